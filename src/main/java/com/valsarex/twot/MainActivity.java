// The launcher activity: shows the video feed in its one container.
package com.valsarex.twot;

import com.valsarex.twot.base.BaseActivity;
import com.valsarex.twot.feed.VideoFeedFragment;

public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, new VideoFeedFragment())
                .commit();
    }
}
