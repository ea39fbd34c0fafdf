/*
 * Resets a forgotten password through phone verification. The get-code button checks the phone
 * format and requests a code, and the TimeUtils helper bound to that button starts only once the
 * server confirms the send. The confirm button reads the phone, the code and both password fields
 * and checks them in order. It then sends the phone, the DubSha1Md5.MD5 result of the password and
 * the code to resetPsw, and closes the screen on success. timeUtils is built in initData and used
 * later from the code request's callback.
 */
package com.belbevan.www.jizhang.ui

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.BarUtils
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.base.BaseActivity
import com.belbevan.www.jizhang.databinding.ActivityForgetPswBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.utils.DubSha1Md5
import com.belbevan.www.jizhang.utils.PwdCheckUtil
import com.belbevan.www.jizhang.utils.TimeUtils
import com.belbevan.www.zhulishitidian.utils.expand.setOnClick

class ForgetPswActivity : BaseActivity<ActivityForgetPswBinding>() {
    /**
     * Stays null until initData runs, which is why it is started with a safe call.
     */
    private var timeUtils: TimeUtils? = null

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ForgetPswActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        timeUtils = TimeUtils(mBinding.tvGetCode, "获取验证码", 60, 1)
    }

    override fun initView(view: View?) {
        hidTitleView()
        // The title bar is hidden, so the root is padded by the status bar height to keep content
        // below it.
        mBinding.rootView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        showContentView()
        mBinding.tvGetCode.setOnClickListener { getVariCode() }
        mBinding.ivClose.setOnClick { finish() }
        mBinding.tvOk.setOnClickListener {
            val account = mBinding.edPhone.text.toString().trim()
            val code = mBinding.edCode.text.toString().trim()
            val p1 = mBinding.edPsw1.text.toString().trim()
            val p2 = mBinding.edPsw2.text.toString().trim()
            if (TextUtils.isEmpty(account)) {
                toastHelper.show("手机号不能为空")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(code)) {
                toastHelper.show("验证码不能为空")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(p1)) {
                toastHelper.show("密码不能为空")
                return@setOnClickListener
            }
            // Only the first field is checked for being empty, so an empty second field fails here
            // as a mismatch.
            if (p1 != p2) {
                toastHelper.show("两次密码输入不一致")
                return@setOnClickListener
            }
            // Both bounds are inclusive: 6 and 18 characters pass, while a matching 5-character
            // pair such as "abc12" is rejected.
            if (p1.length < 6 || p1.length > 18) {
                toastHelper.show("密码长度为6~18位")
                return@setOnClickListener
            }
            // Unlike getVariCode, this path only checks that the phone is non-empty, not its
            // format.
            doNetWorkNoErrView(apiService.resetPsw(account, DubSha1Md5.MD5(p1), code), object : HttpListener<ResultModel<*>>() {
                override fun onData(data: ResultModel<*>?) {
                    toastHelper.show("密码重置成功")
                    finish()
                }
            })
        }
    }

    private fun getVariCode() {
        val mobile = mBinding.edPhone.text.toString().trim()
        if (!PwdCheckUtil.isMobileNO(mobile)) {
            toastHelper.show("请输入正确手机号")
            return
        }
        doNetWorkNoErrView(apiService.getPhoneCode(mobile, 2), object : HttpListener<ResultModel<*>>() {
            override fun onData(data: ResultModel<*>?) {
                toastHelper.show("验证码发送成功")
                // Runs only on a successful send, so a failed request never starts the helper.
                timeUtils?.start()
            }
        })
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_forget_psw
    }

    override fun refreshPageData() {
    }

}
