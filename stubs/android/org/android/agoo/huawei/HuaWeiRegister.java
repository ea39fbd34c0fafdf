// Stand-in for the Umeng Huawei push channel registration: there is no Huawei push service, so nothing registers.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
