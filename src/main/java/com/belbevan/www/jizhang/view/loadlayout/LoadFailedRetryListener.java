/*
 * Declares one no-argument callback, onLoadFailed, for a failed load.
 */
package com.belbevan.www.jizhang.view.loadlayout;

public interface LoadFailedRetryListener {
    void onLoadFailed();
}
