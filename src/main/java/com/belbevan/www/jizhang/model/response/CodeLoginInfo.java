/*
 * Pairs the user model returned by a code login with the regist flag, which reads false until set.
 */
package com.belbevan.www.jizhang.model.response;

/**
 * 登录信息
 */

public class CodeLoginInfo {
    private UserInfoModel userResp;

    private boolean regist;

    public UserInfoModel getUserResp() {
        return userResp;
    }

    public void setUserResp(UserInfoModel userResp) {
        this.userResp = userResp;
    }

    public boolean isRegist() {
        return regist;
    }

    public void setRegist(boolean regist) {
        this.regist = regist;
    }
}
