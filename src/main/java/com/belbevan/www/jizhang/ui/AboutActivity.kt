/*
 * Shows the about screen, where fixed entries open a partnership dialog or the phone browser and
 * one entry is filled from a group-info request. That entry's click handler is attached only
 * inside the request's onData, so tapping it does nothing until the response arrives. The number
 * shown and the key used both fall back to empty strings when the response or its data is null.
 */
package com.belbevan.www.jizhang.ui

import android.view.View
import com.cretin.tools.androidutils.openapp.OpenAppUtils
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.base.BaseActivity
import com.belbevan.www.jizhang.databinding.ActivityAboutBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.model.response.QqGroupInfoResp
import com.belbevan.www.jizhang.utils.dialog.CommDialogUtils
import com.belbevan.www.jizhang.utils.joinQQGroup

class AboutActivity : BaseActivity<ActivityAboutBinding>() {
    /**
     * Holds the number from the group-info response. It stays empty until onData runs, and also
     * when the response carries no number.
     */
    var qqNum = ""

    override fun initView(view: View?) {
        setMainTitle("关于我们")
        showContentView()

        mBinding.itemHezuo.setOnClickListener {
            CommDialogUtils.showCommDialog(
                mActivity,
                "提示",
                "如您有合作意向，请联系官方商务微信：" +
                        "demo_biz进行上午洽谈！"
            ).show()
        }
        mBinding.itemMxn.setRightContent("DEMO-SITE.EXAMPLE")
        mBinding.itemMxn.setOnClickListener {
            OpenAppUtils.openPhoneBrowser(this, "https://www.demo-site.example")
        }

        // QQ群
        doNetWorkNoDialogNoErrView(apiService.qqgroup(), object : HttpListener<ResultModel<QqGroupInfoResp?>?>() {
            override fun onData(t: ResultModel<QqGroupInfoResp?>?) {
                qqNum = t?.data?.qqNum ?: ""
                mBinding.itemQq.setRightContent(qqNum)
                mBinding.itemQq.setOnClickListener {
                    // Reads the key from the response captured when the page loaded, so every
                    // later tap uses that same response.
                    joinQQGroup(this@AboutActivity, t?.data?.qqGroupKey ?: "")
                }
            }

        })

        mBinding.itemZhuye.setOnClickListener {
            OpenAppUtils.openPhoneBrowser(this, "https://static.demo-site.example/fool_account/web/index/index.html")
        }
    }

    override fun initData() {}
    override fun refreshPageData() {}
    override fun getContentViewId(): Int {
        return R.layout.activity_about
    }
}
