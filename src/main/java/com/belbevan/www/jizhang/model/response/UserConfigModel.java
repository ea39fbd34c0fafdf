/*
 * Plain holder for per-user settings: a notice time, a month-report switch and a login-user flag.
 */
package com.belbevan.www.jizhang.model.response;

public class UserConfigModel {

    /**
     * Kept as a String; no format is parsed or checked here.
     */
    private String accountNoticeTime;
    /**
     * Both booleans read false until set.
     */
    private boolean monthReportSwitch;
    private boolean loginUser;

    public String getAccountNoticeTime() {
        return accountNoticeTime;
    }

    public void setAccountNoticeTime(String accountNoticeTime) {
        this.accountNoticeTime = accountNoticeTime;
    }

    public boolean isMonthReportSwitch() {
        return monthReportSwitch;
    }

    public void setMonthReportSwitch(boolean monthReportSwitch) {
        this.monthReportSwitch = monthReportSwitch;
    }

    public boolean isLoginUser() {
        return loginUser;
    }

    public void setLoginUser(boolean loginUser) {
        this.loginUser = loginUser;
    }
}
