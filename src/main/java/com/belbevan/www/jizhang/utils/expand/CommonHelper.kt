/*
 * Extension helpers for activities and result intents: reading the chosen image path from a
 * picture-selector result, opening a URL in a themed in-app web page, and checking the server for
 * an app update. The update check passes the server's version data to the auto-update library,
 * which decides whether the app is current, and an optional toast reports when it is.
 */
package com.belbevan.www.jizhang.utils.expand

import android.app.Activity
import android.content.Intent
import android.widget.Toast

import com.cretin.tools.openwebview.OpenWebActivity
import com.cretin.tools.openwebview.WebUtilsConfig
import com.cretin.www.cretinautoupdatelibrary.interfaces.AppUpdateInfoListener
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils
import com.luck.picture.lib.PictureSelector
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.base.ParentActivity
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.model.response.UpdateInfoModel
import com.belbevan.www.jizhang.utils.ResUtils

// Prefers the compressed path, then the cropped path, then the original path
val Intent.path: String? get() =
    PictureSelector.obtainMultipleResult(this)[0].compressPath.takeIf { !it.isNullOrEmpty() }
        ?: PictureSelector.obtainMultipleResult(this)[0].cutPath.takeIf { !it.isNullOrEmpty() }
        ?: PictureSelector.obtainMultipleResult(this)[0].path

fun Activity.startWebView(url: String) {
    // The builder gives a white back arrow and white title text on the common-color bar, with
    // light status-bar text, and goes straight into openWebView.
    WebUtilsConfig()
        .setBackBtnRes(R.mipmap.arrow_left_white)
        .setShowBackText(false)
        .setShowMoreBtn(false) //是否显示点击查看更多的按钮
        .setShowTitleLine(false) //是否显示标题下面的线
        .setShowTitleView(true) //是否显示标题
        .setTitleBackgroundRes(R.color.common_color) //标题背景
        .setTitleLineColor(ResUtils.getColor(R.color.line)) //设置线的颜色
        .setBackTextColor(R.color.white)
        .setTitleTextColor(R.color.white)
        .setStateBarTextColorDark(false) //状态栏文字是否为深色
        .let {
        OpenWebActivity.openWebView(this, url, it)
    }
}

fun ParentActivity.checkUpdate(showToast: Boolean = false) {
    // The request runs with no loading dialog and no error view, so a failed check shows nothing
    // from this method.
    doNetWorkNoDialogNoErrView(apiService.checkUpdate(), object : HttpListener<ResultModel<UpdateInfoModel>>() {
        override fun onData(t: ResultModel<UpdateInfoModel>?) {
            // Missing data falls back: size 0, version code 0 and force flag 0, while the URL,
            // name and log stay null.
            DownloadInfo().setApkUrl(t?.data?.downurl)
                .setFileSize(t?.data?.size ?: 0L)
                .setProdVersionCode(t?.data?.versionCode ?: 0)
                .setProdVersionName(t?.data?.versionName)
                .setForceUpdateFlag(t?.data?.isForceupdate ?: 0)
                .setUpdateLog(t?.data?.updateLog)
                .let {
                // Each call adds a fresh listener to the library singleton, then hands the built
                // DownloadInfo to its checkUpdate.
                AppUpdateUtils.getInstance().addAppUpdateInfoListener(object : AppUpdateInfoListener {
                    override fun isLatestVersion(latest: Boolean) {
                        // Shows only when the caller asked for it and the library reports the
                        // installed version as latest.
                        if (showToast && latest) Toast.makeText(this@checkUpdate, "已是最新版本", Toast.LENGTH_SHORT).show()
                    }
                }).checkUpdate(it)
            }
        }

    })
}
