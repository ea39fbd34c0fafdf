/*
 * Plays a short raw sound through one shared static MediaPlayer, so starting a new sound releases
 * whatever was playing before. Playback only proceeds when the ringer mode is normal, the keyguard
 * is not showing and the screen is on, and the player releases itself when the clip completes.
 */
package com.belbevan.www.jizhang.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.PowerManager;

import androidx.annotation.RawRes;

public class SoundUtils {
    private static MediaPlayer mMediaPlayer;
    private static long createTime;

    static {
        createTime = System.currentTimeMillis();
    }

    /**
     * Releases and clears the shared player so the next call creates a fresh one; it does nothing
     * when no player exists.
     */
    private static void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private static boolean is60Second() {
        return System.currentTimeMillis() - createTime >= 60000L;
    }

    /**
     * 播放声音，仅在响铃模式正常、未锁屏且屏幕点亮时播放
     */
    public static void playSound(Context context, @RawRes int soundRawId) {
        if (context != null) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // A null AudioManager does not block playback; only a known ringer mode other than
            // normal (silent or vibrate) returns early.
            if (null != audioManager && audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                return;
            }
            boolean isDeviceLock = false;
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (null != keyguardManager) {
                isDeviceLock = keyguardManager.inKeyguardRestrictedInputMode();
            }
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            boolean isScreenOn = false;
            if (null != powerManager) {
                isScreenOn = powerManager.isScreenOn();
            }
            // A missing KeyguardManager leaves isDeviceLock false and so allows playback, but a
            // missing PowerManager leaves isScreenOn false and so suppresses it.
            if (isDeviceLock || !isScreenOn) {

                return;
            }
        }


        // Any earlier sound is released even when context is null, before the null check below
        // returns.
        stop();

        if (context == null) {
            return;
        }

        mMediaPlayer = MediaPlayer.create(context, soundRawId);
        // MediaPlayer.create returns null when the resource cannot be prepared; the field then
        // stays null and nothing plays.
        if (mMediaPlayer == null) {
            return;
        }
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
            }
        });
        mMediaPlayer.start();
    }
}
