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
        if (Build.VERSION.SDK_INT < 21) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetWorkState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetWorkState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // These three branches all post the same online event; only the final else shows the
            // toast.
            if (wifiNetWorkState.isConnected() && mobileNetWorkState.isConnected()) {
                //wifi开 数据开 有网络
                EventBus.getDefault().post(new NotifyNetStateChange(true));
            } else if (wifiNetWorkState.isConnected() && !mobileNetWorkState.isConnected()) {
                //wifi开 移动数据关  有网络
                EventBus.getDefault().post(new NotifyNetStateChange(true));
            } else if (!wifiNetWorkState.isConnected() && mobileNetWorkState.isConnected()) {
                //移动数据开 wifi关 有网络
                EventBus.getDefault().post(new NotifyNetStateChange(true));
            } else {
                //wifi关 移动数据关 没网络
                showDialog(context);
            }
        } else {
            // From API 21 onward, having any Network in the list counts as online, whatever its
            // state.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            //系统版本大于21的
            Network[] all = connectivityManager.getAllNetworks();
            // A null or empty array shows the toast; NotifyNetStateChange(false) is never posted,
            // so going offline raises no event.
            if (all == null || all.length == 0) {
                showDialog(context);//没网络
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
