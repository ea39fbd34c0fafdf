/*
 * Plain data holder for a user's profile and activity figures, with one getter and setter per
 * field and no other logic.
 */
package com.belbevan.www.jizhang.model.response;

public class AchievementInfoModel {

    private String avatar;
    private String nickname;
    /**
     * Int fields never set read 0 and String fields read null, so callers cannot tell a missing
     * count from a real zero.
     */
    private int accountDay;
    private int accountCount;
    private int todoCount;
    /**
     * Kept as a plain string; nothing here checks or decodes its contents.
     */
    private String shareQrcode;
    private int allSigninCount;
    private String signature;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getAccountDay() {
        return accountDay;
    }

    public void setAccountDay(int accountDay) {
        this.accountDay = accountDay;
    }

    public int getAccountCount() {
        return accountCount;
    }

    public void setAccountCount(int accountCount) {
        this.accountCount = accountCount;
    }

    public int getTodoCount() {
        return todoCount;
    }

    public void setTodoCount(int todoCount) {
        this.todoCount = todoCount;
    }

    /**
     * Setters do no validation, so negative counts pass straight through.
     */
    public int getAllSigninCount() {
        return allSigninCount;
    }

    public void setAllSigninCount(int allSigninCount) {
        this.allSigninCount = allSigninCount;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getShareQrcode() {
        return shareQrcode;
    }

    public void setShareQrcode(String shareQrcode) {
        this.shareQrcode = shareQrcode;
    }
}
