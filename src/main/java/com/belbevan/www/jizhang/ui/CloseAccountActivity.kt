/*
 * Lets the logged-in user delete their account after phone verification. The phone field shows the
 * stored number and cannot be edited, and the get-code button requests a code for that number. The
 * confirm button opens a warning dialog whose positive action checks the typed code and then calls
 * closeAccount. On success the screen closes SettingActivity and itself, and logs the user out.
 */
package com.belbevan.www.jizhang.ui

import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.base.BaseActivity
import com.belbevan.www.jizhang.databinding.ActivityCloseAccountBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.model.cache.UserManager
import com.belbevan.www.jizhang.utils.TimeUtils
import com.belbevan.www.jizhang.utils.dialog.CommDialogUtils
import com.belbevan.www.jizhang.utils.formatPhone
import com.belbevan.www.zhulishitidian.utils.expand.setOnClick

class CloseAccountActivity : BaseActivity<ActivityCloseAccountBinding>() {

    override fun getContentViewId(): Int = R.layout.activity_close_account

    /**
     * Built in initView around tvGetCode and started only after a code has been sent.
     */
    private var timeUtils: TimeUtils? = null

    override fun initData() {

    }

    override fun refreshPageData() {

    }

    override fun initView(view: View?) {
        hidTitleView()
        showContentView()
        // The title view is hidden, so the root is padded by the status bar height to keep the
        // content below the bar.
        mBinding.rootView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        mBinding.edPhone.setText(formatPhone(UserManager.getUser().telephone))
        mBinding.edPhone.isEnabled = false
        timeUtils = TimeUtils(mBinding.tvGetCode, "获取验证码", 60, 1)
        mBinding.tvGetCode.setOnClickListener {
            getVariCode()
        }
        mBinding.ivClose.setOnClick(block = {
            finish()
        })
        mBinding.tvOk.setOnClickListener {
            val dialog = CommDialogUtils.showCommDialog(mActivity, "提示", "注销账号操作不可逆，注销之后将无法再次使用此账号，确定注销吗？")
            dialog.setOnClickListener(CommDialogUtils.CommDialog.OnPositiveClickListener {
                // The code is read when the dialog's positive button is pressed, not when tvOk is
                // tapped.
                val code = mBinding.edCode.text.toString().trim()
                if (TextUtils.isEmpty(code)) {
                    toastHelper.show("验证码不能为空")
                    // With an empty code the action stops here and no request is sent.
                    return@OnPositiveClickListener
                }
                doNetWorkNoErrView(apiService.closeAccount(code), object : HttpListener<ResultModel<*>>() {
                    override fun onData(t: ResultModel<*>?) {
                        toastHelper.show("账号注销成功")
                        // Closes SettingActivity, then clears the stored user through
                        // UserManager.logout before this screen finishes.
                        ActivityUtils.finishActivity(SettingActivity::class.java)
                        UserManager.logout()
                        finish()
                    }
                })
            })
            dialog.show()
        }
    }

    private fun getVariCode() {
        doNetWorkNoErrView(apiService.getPhoneCode(UserManager.getUser().telephone, 4), object : HttpListener<ResultModel<*>>() {
            override fun onData(t: ResultModel<*>?) {
                toastHelper.show("验证码发送成功")
                // The countdown starts only after a successful send, so a failed request leaves
                // the button as it was.
                timeUtils?.start()
                mBinding.edCode.requestFocus()
            }
        })
    }
}
