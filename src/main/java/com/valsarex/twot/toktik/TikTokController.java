// The feed's video controller: holds no views of its own; each page's controls are added to it.
package com.valsarex.twot.toktik;

import android.content.Context;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public class TikTokController extends BaseVideoController {

    public TikTokController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
