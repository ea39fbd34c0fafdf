/*
 * Provides two countdown helpers and a set of static date formatters. An instance drives a
 * CountDownTimer that disables a TextView, writes the remaining seconds into it on each tick, and
 * on finish restores its title and re-enables it, forwarding both events to an optional listener.
 * The static getCountDownTime keeps one shared timer that splits the remaining time into
 * zero-padded hours, minutes and seconds across three views, cancelling any earlier one. The other
 * static methods turn epoch-millisecond strings or longs into text in various patterns, in the
 * default time zone except where noted.
 */
package com.belbevan.www.jizhang.utils;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    private CountDownTimer countDownTimer;
    private TextView button;
    private OnFinishListener listener;

    /**
     * 倒计时
     *
     * @param button   调用者
     * @param title    倒计时结束后显示的文字
     * @param second   总时间 单位s
     * @param interval 间隔时间 单位s
     */
    public TimeUtils(final TextView button, final String title, int second,
                     int interval) {
        this.button = button;
        // The tick interval is shortened by 10 ms; for example, second=60 and interval=1 give a
        // 60000 ms timer ticking every 990 ms.
        countDownTimer = new CountDownTimer(second * 1000,
                (interval * 1000) - 10) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 15 ms before the integer division rounds readings just under a second
                // boundary up: 59990 ms shows 60秒, while 59980 ms shows 59秒.
                button.setText(((millisUntilFinished + 15) / 1000) + "秒");

                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }

            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(title);
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    /**
     * Must be called to begin the countdown; the view stays disabled until onFinish re-enables it.
     */
    public void start() {
        button.setEnabled(false);
        countDownTimer.start();
    }

    /**
     * CountDownTimer.cancel does not run onFinish, so the view keeps its disabled state and its
     * last countdown text, and the listener's finish is not called.
     */
    public void cancel() {
        countDownTimer.cancel();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener {
        void finish();

        void onTick(long time);
    }

    /**
     * Like the other string-based formatters below, this treats the argument as epoch
     * milliseconds: a null or empty string yields "", and a non-numeric one makes Long.parseLong
     * throw NumberFormatException.
     */
    public static String getFormatYearDate(String time) {
        if (TextUtils.isEmpty(time))
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(Long.parseLong(time));
        return sdf.format(date);
    }

    public static String getFormatSDate(String time) {
        if (TextUtils.isEmpty(time))
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(Long.parseLong(time));
        return sdf.format(date);
    }

    public static String getDate(long time) {
        Date nowTime = new Date();
        nowTime.setTime(time);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(nowTime);
    }

    public static String getDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static String getFormatDate(String date) {
        if (TextUtils.isEmpty(date))
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        Date time = new Date(Long.parseLong(date));
        return sdf.format(time);
    }

    public static String getFormatMonthDate(String date) {
        if (TextUtils.isEmpty(date))
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        Date time = new Date(Long.parseLong(date));
        return sdf.format(time);
    }

    public static String getFormatHourDate(String date) {
        if (TextUtils.isEmpty(date))
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        Date time = new Date(Long.parseLong(date));
        return sdf.format(time);
    }

    public static String getFormatLineHourDate(String date) {
        if (TextUtils.isEmpty(date))
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date time = new Date(Long.parseLong(date));
        return sdf.format(time);
    }

    /**
     * Gives a compact 14-digit form of the current time with no separators, ordered from year down
     * to seconds.
     */
    public static String getTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        return sdf.format(date);
    }

    public static String getTimeHour(String date) {
        if (TextUtils.isEmpty(date))
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date time = new Date(Long.parseLong(date));
        return sdf.format(time);
    }

    /**
     * 获取date的字符串表示
     */
    public static String getDateStr(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }


    /**
     * 毫秒转时间
     */
    public static String msToss(long ms) {

        SimpleDateFormat formatter = new SimpleDateFormat("HHmmss");


        // Formatting a duration as a time of day in UTC maps 0 ms to 000000, so 3725000 ms gives
        // 010205 (1 h 2 min 5 s); a duration of a day or more wraps because HH only covers 0 to
        // 23.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(ms);


    }

    public static String getString2Date(String mEndTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:sss");

        // The current time is formatted and then re-parsed with the same pattern, which drops its
        // milliseconds so both operands have whole-second precision.
        String mCurrentTime = sdf.format(new Date(System.currentTimeMillis()));// 当前时间
        try {
            // The result is end time minus now in milliseconds, as a string; it is negative when
            // the end has passed, and null when either parse throws ParseException.
            return String.valueOf(sdf.parse(mEndTime).getTime() - sdf.parse(mCurrentTime).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shared by every getCountDownTime call, so at most one such countdown runs at a time.
     */
    private static CountDownTimer timer;

    // 倒计时的方法
    public static void getCountDownTime(String mCount, final TextView mTvCountH, final TextView mTvCountM, final TextView mTvCountS) {

        // 如果以前的倒计时还存在就销毁
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // mCount: 倒计时的总毫秒值，每 1000 毫秒更新一次
        timer = new CountDownTimer(Long.valueOf(mCount), 1000) {

            // For example, 3725000 ms left gives mSec 3725, sec 5, min 2 and h 1, shown as 01, 02
            // and 05; hours are not capped, so 100 h shows 100. A non-numeric mCount makes
            // Long.valueOf throw before any timer starts.
            @Override
            public void onTick(long millisUntilFinished) {

                // 剩余秒
                int mSec = (int) (millisUntilFinished / 1000);
                // 秒
                int sec = mSec % 60;
                // 分
                int min = (mSec / 60) % 60;
                // 时
                int h = mSec / (60 * 60);

                // 设置时间
                if (sec < 10) {
                    mTvCountS.setText("0" + sec);
                } else {
                    mTvCountS.setText("" + sec);
                }
                // 设置分钟
                if (min < 10) {
                    mTvCountM.setText("0" + min);
                } else {
                    mTvCountM.setText("" + min);
                }
                // 设置小时
                if (h < 10) {
                    mTvCountH.setText("0" + h);
                } else {
                    mTvCountH.setText("" + h);
                }

            }

            // Nothing is written at the end, so the three views keep whatever the last tick set.
            @Override
            public void onFinish() {
            }
        };

        timer.start();
    }

    /**
     * Gives each thread its own SimpleDateFormat, since SimpleDateFormat instances are not
     * thread-safe; it is used only for the same-day test in friendly_time.
     */
    private final static ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    /**
     * 显示友好时间
     */
    public static String friendly_time(long time) {

        String ftime;
        Date ctime = new Date(time);
        Calendar calendar = Calendar.getInstance();

        //判断是否是同一天
        String cur_date = dateFormater2.get().format(calendar.getTime());
        String paramDate = dateFormater2.get().format(ctime);

        // On the same local date, a gap under an hour is shown in whole minutes with a minimum of
        // 1: 150 s ago gives 2分钟前 and 20 s ago gives 1分钟前, while 2 h 30 min ago gives 2小时前.
        if (cur_date.equals(paramDate)) {
            int hour = (int) ((calendar.getTimeInMillis() - ctime.getTime()) / 3600000);
            if (hour == 0) {
                long min = Math.max((calendar.getTimeInMillis() - ctime
                        .getTime()) / 60000, 1);
                if (min < 1) {
                    ftime = "刚刚";
                } else {
                    ftime = min + "分钟前";
                }
            } else {
                ftime = hour + "小时前";
            }
            return ftime;
        }

        // Otherwise the day gap is the difference between whole days since the epoch, counted in
        // UTC rather than the local zone: 1 gives 昨天, 2 gives 前天, and larger values such as 5 give
        // 5天前.
        long lt = time / 86400000;

        int day = (int) (calendar.getTimeInMillis() / 86400000 - lt);

        // A zero gap here means a different local date that falls on the same UTC day; it is then
        // shown in minutes or hours like the same-day case.
        if (day == 0) {
            int hour = (int) ((calendar.getTimeInMillis() - ctime.getTime()) / 3600000);

            if (hour == 0) {
                long min = (calendar.getTimeInMillis() - ctime.getTime()) / 60000;
                ftime = Math.max(min, 1) + "分钟前";
            } else {
                ftime = hour + "小时前";
            }
        } else if (day == 1) {
            ftime = "昨天";
        } else if (day == 2) {
            ftime = "前天";
        } else {
            ftime = day + "天前";
        }

        return ftime;

    }

    /**
     * Returns the year and month one calendar month before now as yyyyMM; Calendar.add moves
     * January back to December of the previous year.
     */
    public static String getMonthAgo() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        Calendar now = Calendar.getInstance();
        Date date = new Date();
        date.toLocaleString();
        now.setTime(date);
        now.add(Calendar.MONTH, -1);
        return sdf.format(now.getTime());
    }

    public static String getNextMonthAgo(String str) {
        // Strings shorter than six characters, or whose first six characters are not numeric, are
        // returned unchanged; any characters after the sixth are dropped from the result.
        if (str.length() < 6) return str;
        try {
            int year = Integer.parseInt(str.substring(0, 4));
            int month = Integer.parseInt(str.substring(4, 6));
            // Month 12 rolls over to 01 of the following year, and other months simply increase,
            // e.g. 09 becomes 10.
            if (month == 12) {
                year++;
                month = 1;
            } else {
                month++;
            }
            // Pads single-digit months with a leading zero so the result keeps the yyyyMM shape.
            return year + (month < 10 ? "0" + month : month + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
