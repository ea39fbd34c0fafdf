/*
 * Wraps Hawk's get, get-with-default, put and delete so that each call holds the lock on KV.class.
 * Threads going through these static methods are therefore serialized, and every result comes
 * straight back from Hawk.
 */
package com.belbevan.www.jizhang.app;

import com.orhanobut.hawk.Hawk;

/**
 * 线程安全的离线存储类
 **/
public class KV {

    public static <T> T get(String key) {
        synchronized (KV.class) {
            return Hawk.get(key);
        }
    }

    public static <T> T get(String key, T defaultValue) {
        synchronized (KV.class) {
            return Hawk.get(key, defaultValue);
        }
    }

    public static <T> boolean put(String key, T value) {
        synchronized (KV.class) {
            return Hawk.put(key, value);
        }
    }

    public static <T> boolean remove(String key){
        synchronized (KV.class) {
            return Hawk.delete(key);
        }
    }

}
