/*
 * Wraps the user with two independent booleans, both false until set, so an unset response reads
 * as logged out and not closed; user stays null until set.
 */
package com.belbevan.www.jizhang.model.response;

/**
 * Data of app/user/userinfo: whether the token belongs to a logged-in user, whether that account
 * has been closed, and the user itself.
 */
public class UserInfoApiModel {

    private boolean login;
    private boolean close;
    private UserInfoModel user;

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public UserInfoModel getUser() {
        return user;
    }

    public void setUser(UserInfoModel user) {
        this.user = user;
    }
}
