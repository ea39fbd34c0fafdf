/*
 * Formats a past time as a relative Chinese phrase or as a date.
 */
package com.belbevan.www.jizhang.utils.expand;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * A message time as "刚刚", "N分钟前", "N小时前", "N天前" (under 30 days) or "yyyy-MM-dd".
     * The time may be unix seconds or milliseconds; null gives "".
     */
    public static String convert(Long time) {
        if (time == null) {
            return "";
        }
        // Values below 100000000000 are taken as seconds, so 1600000000 seconds and 1600000000000
        // ms become the same millis.
        long millis = time < 100000000000L ? time * 1000 : time;
        long seconds = (System.currentTimeMillis() - millis) / 1000;
        // A future time gives negative seconds and also lands here as "刚刚"; a time 7200 seconds
        // ago gives 7200 / 3600 = "2小时前".
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 3600) {
            return seconds / 60 + "分钟前";
        } else if (seconds < 86400) {
            return seconds / 3600 + "小时前";
        } else if (seconds < 86400 * 30) {
            return seconds / 86400 + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
