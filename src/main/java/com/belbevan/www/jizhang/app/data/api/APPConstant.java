package com.belbevan.www.jizhang.app.data.api;

/**
 * 常量工具类
 **/
public class APPConstant {

    /**
     * 默认 时间格式
     */
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * 默认 时间格式—— 日期
     */
    public static final String TIME_FORMAT_DATE = "yyyy-MM-dd";
    /**
     * 默认 时间格式—— 周
     */
    public static final String TIME_FORMAT_DATE_WEEK = TIME_FORMAT_DATE + " EEE";
    /**
     * 默认 时间格式—— 年月
     */
    public static final String TIME_FORMAT_YEAR_MONTH = "yyyy-MM";

}
