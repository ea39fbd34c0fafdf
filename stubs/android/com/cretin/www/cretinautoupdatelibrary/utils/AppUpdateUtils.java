// Stand-in for cretin AutoUpdate AppUpdateUtils: compares the newest release with the installed app and offers the update.
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.cretin.www.cretinautoupdatelibrary.interfaces.AppUpdateInfoListener;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateUtils {
    private static AppUpdateUtils sInstance;
    private final List<AppUpdateInfoListener> mListeners = new ArrayList<>();

    public static synchronized AppUpdateUtils getInstance() {
        if (sInstance == null) sInstance = new AppUpdateUtils();
        return sInstance;
    }

    public AppUpdateUtils addAppUpdateInfoListener(AppUpdateInfoListener listener) {
        mListeners.add(listener);
        return this;
    }

    /** Latest when the release's version code is not above the installed one; otherwise a dialog offers the download. */
    public void checkUpdate(DownloadInfo info) {
        Context app = Utils.getApp();
        long installed;
        try {
            installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            installed = 0;
        }
        boolean latest = info.getProdVersionCode() <= installed;
        for (AppUpdateInfoListener l : mListeners) l.isLatestVersion(latest);
        Activity top = ActivityUtils.getTopActivity();
        if (latest || top == null) return;
        boolean force = info.getForceUpdateFlag() != 0;
        AlertDialog.Builder b = new AlertDialog.Builder(top)
                .setTitle("发现新版本 " + (info.getProdVersionName() == null ? "" : info.getProdVersionName()))
                .setMessage(info.getUpdateLog())
                .setCancelable(!force)
                .setPositiveButton("立即更新", (d, w) -> {
                    if (info.getApkUrl() != null && !info.getApkUrl().isEmpty()) {
                        // This stub hands the apk url to whatever app opens it; the library
                        // downloads the apk itself and installs it.
                        top.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getApkUrl())));
                    }
                });
        if (!force) b.setNegativeButton("以后再说", null);
        b.show();
    }
}
