/*
 * Alerts the user with a 100 ms vibration and, when the stored PLAY_TIPS_SOUND flag allows (true
 * if unset), a success sound; any exception is swallowed.
 */
package com.belbevan.www.jizhang.utils;

import android.content.Context;

import com.blankj.utilcode.util.VibrateUtils;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.app.KV;

/**
 * 提醒
 */

public class TicklingUtils {
    /**
     * 提醒：振动，并按设置播放提示音
     */
    public static void tickling(Context context) {

        try {
            VibrateUtils.vibrate(100L);
            if (KV.get("PLAY_TIPS_SOUND", true)) {
                SoundUtils.playSound(context, R.raw.take_order_success);
            }

        } catch (Exception e) {

        }

    }
}
