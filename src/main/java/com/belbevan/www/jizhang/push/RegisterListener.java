/*
 * Callback that receives the device token when push registration succeeds.
 */
package com.belbevan.www.jizhang.push;

public interface RegisterListener {
    void onSuccess(String deviceToken);
}
