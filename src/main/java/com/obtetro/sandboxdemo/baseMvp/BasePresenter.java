/*
 * Subclasses read view, which is null before attachView and again after detachView.
 */
package com.obtetro.sandboxdemo.baseMvp;

/**
 * Holds the view that BaseMvpActivity attaches on create and detaches on destroy.
 */
public abstract class BasePresenter {
    protected MvpView view;

    public void attachView(MvpView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
