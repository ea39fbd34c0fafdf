/*
 * Callback base whose onFail, onError and onComplete do nothing by default, so subclasses override
 * only what they need.
 */
package com.belbevan.www.jizhang.di;

/**
 * Callbacks of the doNetWork helpers; only onData must be implemented.
 */
public abstract class HttpListener<T> {

    public abstract void onData(T t);

    public void onFail(T t) {
    }

    public void onError(Throwable e) {
    }

    public void onComplete() {
    }
}
