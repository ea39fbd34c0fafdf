/*
 * Keeps the signed-in user's token, login flag and profile in static fields shared across the app,
 * seeded from the "token" entry in KV when the class is first used. loadData fetches the profile
 * from the server and, on success, hands it to async, which writes the token to KV and to memory.
 * logout clears both and broadcasts a LoginStateChange over EventBus. getUser never returns null,
 * so the helpers that read from it work before any load.
 */
package com.belbevan.www.jizhang.model.cache;

import android.text.TextUtils;

import com.belbevan.www.jizhang.app.KV;
import com.belbevan.www.jizhang.app.data.api.HttpManager;
import com.belbevan.www.jizhang.app.data.api.model.event.LoginStateChange;
import com.belbevan.www.jizhang.di.RetryWithDelay;
import com.belbevan.www.jizhang.model.response.UserInfoModel;
import com.belbevan.www.jizhang.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

public class UserManager {

    private static boolean isLogin;
    private static String token;
    private static UserInfoModel user;

    static {
        // Runs once, on first use of the class; isLogin is true only when a non-empty token was
        // stored.
        token = KV.get("token", "");
        isLogin = !TextUtils.isEmpty(KV.get("token", ""));
    }

    public static boolean isLogin() {
        return isLogin;
    }

    public static String getToken(){
        return token;
    }

    /**
     * 是否绑定邮箱
     *
     * @return boolean
     */
    public static boolean isBindEmail() {
        // TextUtils.isEmpty treats null and "" alike, so an unloaded or empty profile reports not
        // bound.
        return !TextUtils.isEmpty(getUser().getEmail());
    }

    public static int getUserId() {
        return getUser().getUserId();
    }

    public static void loadData() {
        loadData(null);
    }

    public static void loadData(LoadUserInfoListener infoListener) {
        HttpManager.getInstance().getDataApi().getUserInfo()
                .compose(RxUtils.applySchedulers())
                .retryWhen(new RetryWithDelay(3, 1000))
                .subscribe(data -> {
                    if (data.isSuccess() && data.getData().isLogin()) {
                        if (infoListener != null) {
                            infoListener.loadDataSuccess(data.getData().getUser());
                        }
                        // The listener runs before async, so inside loadDataSuccess getToken and
                        // getUser still return the previous values.
                        async(data.getData().getUser().getToken(),data.getData().getUser());
                    } else {
                        if (infoListener != null) {
                            infoListener.loadDataFail(data.getData().getUser());
                        }
                    }
                    // These checks run after either branch, so even a successful load can end in
                    // logout; with code -1 two events go out, TYPE_LOGOUT from logout first, then
                    // TYPE_LOGIN_EXPIRE.
                    if (data.getData().isClose()) {
                        logout();
                    }

                    if(data.getCode() == -1){
                        logout();
                        EventBus.getDefault().post(new LoginStateChange(LoginStateChange.TYPE_LOGIN_EXPIRE));
                    }
                }, throwable -> {
                    if (infoListener != null) {
                        // An error that gets past retryWhen leaves the stored login state
                        // untouched.
                        infoListener.loadDataFail(null);
                    }
                });
    }

    public static void async(String newToken,UserInfoModel userResp) {
        KV.put("token",newToken);
        user = userResp;
        token = newToken;
        isLogin = true;
    }
    public static void asyncToken(String newToken) {
        // Empty or null tokens are skipped; the server reply and any error are ignored, and local
        // state never changes here.
        if(TextUtils.isEmpty(newToken)){
            return;
        }
        HttpManager.getInstance().getDataApi().asyncToken(newToken)
                .compose(RxUtils.applySchedulers())
                .retryWhen(new RetryWithDelay(3, 1000))
                .subscribe(data -> {

                }, throwable -> {

                });
    }

    public static void logout() {
        user = null;
        token = "";
        KV.remove("token");
        isLogin = false;
        EventBus.getDefault().post(new LoginStateChange(LoginStateChange.TYPE_LOGOUT));
    }

    public static UserInfoModel getUser() {
        // After logout this hands out a fresh empty model rather than null.
        if (user == null) {
            user = new UserInfoModel();
        }
        return user;
    }

    /**
     * 用户数据加载完毕的时候回调这个接口，用这个拿数据进行页面初始化
     */
    public interface LoadUserInfoListener {
        void loadDataSuccess(UserInfoModel user);

        void loadDataFail(UserInfoModel user);
    }
}
