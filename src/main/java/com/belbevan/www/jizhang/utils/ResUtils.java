/*
 * Reads colors, dimensions, drawables and mipmap ids through Utils.getApp(), so callers need no
 * Context of their own.
 */
package com.belbevan.www.jizhang.utils;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * Resource lookups through the application context.
 */
public class ResUtils {

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(Utils.getApp(), id);
    }

    public static float getDimension(@DimenRes int id) {
        return Utils.getApp().getResources().getDimension(id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(Utils.getApp(), id);
    }

    /**
     * @return the id of the mipmap with this name, or 0 if there is none
     */
    public static int getMipmapID(String name) {
        // Looks a resource up by name at run time, which lets a stored base name such as a
        // category icon become an id; the name must not include a file extension.
        return Utils.getApp().getResources().getIdentifier(name, "mipmap", Utils.getApp().getPackageName());
    }
}
