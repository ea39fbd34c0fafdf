/*
 * One user's profile and counters, with no logic, plus the sign-in state nested in SigninInfoBean.
 * The strings and sex are references that stay null until set, while the int counters read 0.
 * Display code must therefore handle null text but can show counters directly. SigninInfoBean
 * doubles as the result of a sign-in call.
 */
package com.belbevan.www.jizhang.model.response;

/**
 * 用户信息. sex: 1 男, 0 女; birthday is "yyyy-MM-dd"; avatar is a full URL or empty.
 */
public class UserInfoModel {

    private int userId;
    /**
     * Session token carried with the profile and stored as given.
     */
    private String token;
    private String avatar;
    private String nickname;
    private String signature;
    /**
     * A boxed Integer, so it can be null besides 1 and 0; unboxing a null value, as in int s =
     * getSex(), throws NullPointerException.
     */
    private Integer sex;
    private String telephone;
    /**
     * Parse with SimpleDateFormat("yyyy-MM-dd"); it is null until set.
     */
    private String birthday;
    private String email;
    /**
     * Counters held as ints, 0 when never set; nothing here keeps them in step with other data.
     */
    private int accountDay;
    private int accountCount;
    private int todoCount;
    private int unreadCount;
    /**
     * Null until set, so check getSigninInfo() before reading its fields.
     */
    private SigninInfoBean signinInfo;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public SigninInfoBean getSigninInfo() {
        return signinInfo;
    }

    public void setSigninInfo(SigninInfoBean signinInfo) {
        this.signinInfo = signinInfo;
    }

    /**
     * 签到信息; also the data of app/user/signin, where obtainExperience is what this sign-in gave.
     */
    public static class SigninInfoBean {

        private int level;
        /**
         * Read through isSignin and written through setSignin; false until set.
         */
        private boolean isSignin;
        private int totalDay;
        /**
         * Meaningful for the sign-in call; in the profile's copy it is 0 if never set.
         */
        private int obtainExperience;
        /**
         * experience and nextLevelExperience are plain ints received together; nothing here
         * derives one from the other or from level.
         */
        private int experience;
        private int nextLevelExperience;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public boolean isSignin() {
            return isSignin;
        }

        public void setSignin(boolean signin) {
            isSignin = signin;
        }

        public int getTotalDay() {
            return totalDay;
        }

        public void setTotalDay(int totalDay) {
            this.totalDay = totalDay;
        }

        public int getObtainExperience() {
            return obtainExperience;
        }

        public void setObtainExperience(int obtainExperience) {
            this.obtainExperience = obtainExperience;
        }

        public int getExperience() {
            return experience;
        }

        public void setExperience(int experience) {
            this.experience = experience;
        }

        public int getNextLevelExperience() {
            return nextLevelExperience;
        }

        public void setNextLevelExperience(int nextLevelExperience) {
            this.nextLevelExperience = nextLevelExperience;
        }
    }
}
