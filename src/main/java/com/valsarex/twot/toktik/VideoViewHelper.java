// Takes the shared VideoView off the page that holds it, so another page can take it.
package com.valsarex.twot.toktik;

import android.view.View;
import android.view.ViewGroup;

public class VideoViewHelper {

    public static void release(View videoView) {
        if (videoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
    }
}
