package com.belbevan.www.jizhang.utils

import android.annotation.TargetApi
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.base.APP
import com.belbevan.www.jizhang.model.response.AppMarketInfoModel
import com.belbevan.www.jizhang.view.dialog.RectRoundBottomSheetTextDialog

class GotoMarketManager {
    companion object {
        /**
         * FLAG_ACTIVITY_NEW_DOCUMENT, used below, exists only from API 21, which this annotation
         * matches.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        fun gotoMarket(context: Context) {
            // The package name comes from the application object; the passed context is only used
            // to start the activity.
            val mAppContext = APP.getApp()
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mAppContext.getPackageName()))
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ToastUtils.showLong("您未安装应用市场")
            }
        }

        /**
         * A null list does nothing, and a list with no usable market shows a toast instead of the
         * dialog.
         */
        fun showAlaiableMarket(context: Context, list: List<AppMarketInfoModel>?) {
            list?.let {
                val marketPkgs = getMarketPackageList(context)
                val tempList = arrayListOf<AppMarketInfoModel>()
                val builder = RectRoundBottomSheetTextDialog(context).showTopLayoutDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
                // The listener is attached before tempList is filled but reads it only on click,
                // when it holds exactly the market rows in display order, so postion indexes it
                // directly.
                builder?.setItemTagClickListener(object : RectRoundBottomSheetTextDialog.ItemClickWithTagListener{
                    override fun onClick(dialog: Dialog?, itemView: View?, postion: Int, tag: Any?) {
                        dialog?.dismiss()
                        // The cancel row comes after the last market, so its position equals
                        // tempList.size and would be out of range below.
                        if (tag is Int && tag == R.id.cancel) {
                            return
                        }
                        // The page opened is always this app's own details page, shown in the
                        // chosen market.
                        val packageName = AppUtils.getAppPackageName()

                        val model = tempList[postion]
                        launchAppDetail(context, packageName, model.getPackageName())
                    } })
                list.forEach {
                    // For example, if the server lists three markets, two are online and one of
                    // those is installed, the sheet shows one market row.
                    if (it.isOnline && marketPkgs.contains(it.packageName)) {
                        tempList.add(it)
                    }
                }
                if (tempList.isEmpty()) {
                    ToastHelper(context).show("您未安装应用市场")
                    return
                }
                tempList.forEach {
                    builder?.addText(it.channelDesc, context.resources.getColorStateList(R.color.color_common_popupwindow), ResUtils.getDimension(R.dimen.dp17), 0, RectRoundBottomSheetTextDialog.TextItemBean.TOP_VIEW_TYPE)
                }
                // Market rows go in the top section and cancel alone in the bottom one; the dialog
                // is built and shown only here, after the empty check.
                builder?.addText("取消",context.resources.getColorStateList(R.color.color_common_popupwindow), ResUtils.getDimension(R.dimen.dp17), R.id.cancel, RectRoundBottomSheetTextDialog.TextItemBean.BOTTOM_VIEW_TYPE)?.build()?.show()

            }
        }

        /**
         * 获取所有已安装应用的包名
         */
        fun getMarketPackageList(context: Context): List<String> {
            // Collects every installed package, not only markets; the caller matches these names
            // against the server list.
            val infos = context.packageManager.getInstalledPackages(0)
            return arrayListOf<String>().also { list ->
                infos?.forEach {
                    list.add(it.packageName)
                }
            }
        }

        fun launchAppDetail(mContext: Context, appPkg: String, marketPkg: String) {
            try {
                // With an empty app package nothing is launched.
                if (TextUtils.isEmpty(appPkg)) {
                    return;
                }
                val uri = Uri.parse("market://details?id=$appPkg");
                val intent = Intent(Intent.ACTION_VIEW, uri);
                // Without a market package, the system may resolve the URI to any matching
                // handler.
                if (!TextUtils.isEmpty(marketPkg)) {
                    intent.setPackage(marketPkg);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                mContext.startActivity(intent);
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the companion methods, this needs an instance, and it has no try, so a URL that
     * nothing can open throws ActivityNotFoundException to the caller.
     */
    fun toHomePage(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        val content_url = Uri.parse(url);
        intent.data = content_url;
        context.startActivity(intent);
    }
}
