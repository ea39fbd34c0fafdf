/*
 * Validates a password's length and character mix, and a mobile number's shape, with regular
 * expressions.
 */
package com.belbevan.www.jizhang.utils;

public class PwdCheckUtil {

    /**
     * 8 to 32 characters, with at least two of: digits, letters, other symbols.
     */
    public static boolean isPwd(String pwd) {
        if (pwd == null || pwd.length() < 8 || pwd.length() > 32) {
            return false;
        }
        int kinds = 0;
        if (pwd.matches(".*[0-9].*")) kinds++;
        if (pwd.matches(".*[a-zA-Z].*")) kinds++;
        if (pwd.matches(".*[^0-9a-zA-Z].*")) kinds++;
        // "abcdefgh" has one kind and fails; "abcd-efg" has two and passes.
        return kinds >= 2;
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNO(String mobile) {
        // String.matches must match the whole text, so spaces or a country prefix fail.
        return mobile != null && mobile.matches("1[3-9][0-9]{9}");
    }
}
