/*
 * Stand-in for the jaydenxiao common library's BasePresenter (not served by any registry):
 * holds the view and model that a screen hands it.
 */
package com.jaydenxiao.common.base;

public abstract class BasePresenter<T, E> {
    public E mModel;
    public T mView;

    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
    }
}
