/*
 * Event carrying a login-state type: login, logout or expired login. Creating one also starts a
 * token sync with the value stored under UMENG_DEVICE_TOKEN.
 */
package com.belbevan.www.jizhang.app.data.api.model.event;

import com.belbevan.www.jizhang.app.KV;
import com.belbevan.www.jizhang.model.cache.UserManager;

public class LoginStateChange {

    public static final int TYPE_LOGIN = 1;
    public static final int TYPE_LOGOUT = 2;
    public static final int TYPE_LOGIN_EXPIRE = 3;

    private int type;

    /**
     * The sync runs on every construction whatever the type, and a later setType does not repeat
     * it.
     */
    public LoginStateChange(int type) {
        this.type = type;

        // 登录/退出时同步友盟设备Token
        UserManager.asyncToken((String) KV.get("UMENG_DEVICE_TOKEN"));
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
