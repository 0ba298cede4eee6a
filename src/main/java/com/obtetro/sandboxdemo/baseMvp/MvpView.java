package com.obtetro.sandboxdemo.baseMvp;

/**
 * The view side of a presenter: BaseMvpActivity attaches itself to its presenter as one.
 */
public interface MvpView {
}
