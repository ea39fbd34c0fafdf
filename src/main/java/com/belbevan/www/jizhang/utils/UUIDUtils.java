/*
 * Makes a random version-4 UUID; removing its four dashes leaves 36 - 4 = 32 characters.
 */
package com.belbevan.www.jizhang.utils;

import java.util.UUID;

public class UUIDUtils {

    /**
     * @return a random UUID as 32 hex digits without dashes
     */
    public static String getUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
