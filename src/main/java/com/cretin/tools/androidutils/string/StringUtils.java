/*
 * Static checks that treat a string as empty when it is null or has only characters that
 * String.trim strips, such as spaces, tabs and newlines; the three varargs methods each apply
 * isEmpty to every element.
 */
package com.cretin.tools.androidutils.string;

import android.text.TextUtils;

public class StringUtils {
    /**
     * 判断字符串是否为空，会使用在字符串两端Trim("\t \n")
     *
     * @param str 目标字符串
     * @return 字符串是否为空
     */
    public static boolean isEmpty(String str) {
        return str == null || TextUtils.isEmpty(str.trim());
    }

    /**
     * 是否都为空字符串，只要一个不为空就返回false
     *
     * @param strings 目标字符串
     * @return 是否都为空字符串，只要一个不为空就返回false
     */
    public static boolean isAllEmpty(String... strings) {
        // A null array counts as all empty, and so does a zero-length array, because the loop
        // never runs.
        if (strings == null)
            return true;
        for (String string : strings) {
            if (!isEmpty(string))
                return false;
        }
        return true;
    }

    /**
     * 判断是否有空字符串
     *
     * @param strings 目标字符串
     * @return 是否有空字符串
     */
    public static boolean isSomeOneEmpty(String... strings) {
        // A null array returns true, but a zero-length array reaches the final false.
        if (strings == null)
            return true;
        for (String string : strings) {
            if (isEmpty(string))
                return true;
        }
        return false;
    }

    /**
     * 是否都不为空字符串，只要有一个为空就返回false
     *
     * @param strings 目标字符串
     * @return 是否都不为空字符串，只要有一个为空就返回false
     */
    public static boolean isAllNotEmpty(String... strings) {
        // A null array returns false, while a zero-length array returns true because no element
        // fails.
        if (strings == null)
            return false;
        for (String string : strings) {
            if (isEmpty(string))
                return false;
        }
        return true;
    }
}
