package com.belbevan.www.jizhang.app.data.api.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.TextView;

import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.app.data.api.model.event.NotifyNetStateChange;
import com.belbevan.www.jizhang.utils.dialog.CommDialogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络变化监听
 **/
public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Below API 21 wifi and mobile are checked separately; any connected one counts as online.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetWorkState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetWorkState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // A device without wifi or without a mobile radio has no info for it: that one counts
            // as off.
            boolean wifiConnected = wifiNetWorkState != null && wifiNetWorkState.isConnected();
            boolean mobileConnected = mobileNetWorkState != null && mobileNetWorkState.isConnected();
            // These three branches all post the same online event; only the final else shows the
            // toast and posts the offline event.
            if (wifiConnected && mobileConnected) {
                //wifi开 数据开 有网络
                EventBus.getDefault().post(new NotifyNetStateChange(true));
            } else if (wifiConnected && !mobileConnected) {
                //wifi开 移动数据关  有网络
                EventBus.getDefault().post(new NotifyNetStateChange(true));
            } else if (!wifiConnected && mobileConnected) {
                //移动数据开 wifi关 有网络
                EventBus.getDefault().post(new NotifyNetStateChange(true));
            } else {
                //wifi关 移动数据关 没网络
                showDialog(context);
                EventBus.getDefault().post(new NotifyNetStateChange(false));
            }
        } else {
            // From API 21 onward, any connected Network in the list counts as online.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            //系统版本大于21的
            Network[] all = connectivityManager.getAllNetworks();
            boolean connected = false;
            for (int i = 0; all != null && i < all.length; i++) {
                NetworkInfo info = connectivityManager.getNetworkInfo(all[i]);
                connected |= info != null && info.isConnected();
            }
            // With no connected network the toast shows and the offline event is posted.
            if (!connected) {
                showDialog(context);//没网络
                EventBus.getDefault().post(new NotifyNetStateChange(false));
            } else {
                EventBus.getDefault().post(new NotifyNetStateChange(true));
            }
        }
    }

    /**
     * Reuses the login toast layout, overwriting its tv_info text.
     */
    private void showDialog(Context context) {
        CommDialogUtils.showCustomToast(context, R.layout.view_toast_login, view -> {
            ((TextView) view.findViewById(R.id.tv_info)).setText("网络似乎不畅...");
        });
    }
}
