package com.valsarex.twot.base;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.c_2;

public abstract class BaseFragment extends c_2 {
    private boolean firstLoad = true;
    private Dialog progressDialog;
    private Dialog alertDialog;

    @Override
    protected View N() {
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void Y(View pageRoot) {
        super.Y(pageRoot);
        if (firstLoad) {
            lazyLoad();
            firstLoad = false;
        }
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void lazyLoad() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != progressDialog) {
            progressDialog.cancel();;
        }
        if (null != alertDialog) {
            alertDialog.cancel();
        }
    }
}
