/*
 * Base for activities: onCreate plays the slide-in animation, inflates the layout from
 * getLayoutId, asks for a light status bar, binds ButterKnife views, then calls initView and
 * initData in that order; finish plays the matching back animation.
 */
package com.valsarex.twot.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.valsarex.twot.R;

public abstract class BaseActivity extends FragmentActivity {

    protected Activity activity;
    protected Context context;
    private Dialog progressDialog;
    private Dialog alertDialog;

    @Override
    public void finish() {
        super.finish();
        // Must come after super.finish, so that the transition applies to the finish just
        // requested.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(getLayoutId());
        //状态栏字体设置为深色，SYSTEM_UI_FLAG_LIGHT_STATUS_BAR 为SDK23增加
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // LAYOUT_FULLSCREEN lets content draw under the status bar, so layouts must leave room
            // for it; below SDK 23 neither flag is set.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Binding comes after setContentView so the views exist, and before initView so subclasses
        // see bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected void initView() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != alertDialog) {
            alertDialog.cancel();
        }
        if (null != progressDialog) {
            progressDialog.cancel();
        }
    }
}
