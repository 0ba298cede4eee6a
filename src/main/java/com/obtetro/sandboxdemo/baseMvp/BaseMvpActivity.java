/*
 * Creates the presenter and attaches this view before super.onCreate, so the presenter exists when
 * initViews and initData run. It is detached before super.onDestroy, and a null presenter skips
 * both steps.
 */
package com.obtetro.sandboxdemo.baseMvp;

import android.os.Bundle;

import com.obtetro.sandboxdemo.activity.BaseActivity;

public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements MvpView {
    protected T presenter;

    protected abstract T createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initPresenter();
        super.onCreate(savedInstanceState);
    }

    private void initPresenter() {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
