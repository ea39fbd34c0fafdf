/*
 * Builds a view intent for QQ's group page with the key placed at the end of the URI, and reports
 * whether any app took it.
 */
package com.belbevan.www.jizhang.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ToastUtils

/**
 * Opens QQ's join-group page for the group key. Returns false, with a toast, when no QQ can
 * handle it.
 */
fun joinQQGroup(context: Context, key: String): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(
        "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key"))
    return try {
        context.startActivity(intent)
        true
    } catch (e: Exception) {
        ToastUtils.showShort("未安装手机QQ或安装的版本不支持")
        false
    }
}
