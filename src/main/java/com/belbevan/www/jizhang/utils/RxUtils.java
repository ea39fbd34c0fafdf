/*
 * Provides thread-switching transformers applied with compose(); each call returns a new
 * transformer for the caller's element type.
 */
package com.belbevan.www.jizhang.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * Work on the io thread, results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Work and results both on the io thread.
     */
    public static <T> ObservableTransformer<T, T> Schedulers_io() {
        // observeOn(io) still moves downstream onto an io worker, so results never reach the main
        // thread and must not touch views.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }
}
