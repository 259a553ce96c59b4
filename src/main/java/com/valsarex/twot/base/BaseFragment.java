/*
 * Base for QMUI fragments: onCreateView inflates getLayoutId, binds ButterKnife to that view and
 * calls initView; onViewCreated then calls lazyLoad once per fragment instance.
 */
package com.valsarex.twot.base;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;

public abstract class BaseFragment extends QMUIFragment {
    /**
     * Cleared after the first lazyLoad, so later view recreations of the same instance skip it.
     */
    private boolean firstLoad = true;
    private Dialog progressDialog;
    private Dialog alertDialog;

    @Override
    protected View onCreateView() {
        // With a null root, layout_ attributes on the layout's root element are ignored.
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void onViewCreated(View pageRoot) {
        super.onViewCreated(pageRoot);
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
            progressDialog.cancel();
        }
        if (null != alertDialog) {
            alertDialog.cancel();
        }
    }
}
