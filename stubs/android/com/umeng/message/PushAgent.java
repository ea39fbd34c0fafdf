// Stand-in for Umeng push PushAgent: no push service here; registration yields a device token made on the device.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {
    private static PushAgent sInstance;
    private String mRegistrationId;
    private UmengNotificationClickHandler mClickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) sInstance = new PushAgent();
        return sInstance;
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setNotificationPlaySound(int mode) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mClickHandler = handler;
    }

    /** Answers onSuccess on the main thread with a token that stays the same for the process. */
    public void register(final IUmengRegisterCallback callback) {
        synchronized (this) {
            if (mRegistrationId == null) mRegistrationId = UUID.randomUUID().toString().replace("-", "");
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(mRegistrationId));
    }

    /** Null until register has been called. */
    public String getRegistrationId() {
        return mRegistrationId;
    }

    public void onAppStart() {
    }

    /**
     * enable and disable always answer onSuccess at once, on the calling thread, while Umeng asks
     * its push service first and may answer onFailure.
     */
    public void enable(IUmengCallback callback) {
        callback.onSuccess();
    }

    public void disable(IUmengCallback callback) {
        callback.onSuccess();
    }
}
