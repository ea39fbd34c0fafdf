/*
 * Binds a new email address in two network steps: request a verification code for the address
 * typed in edPhone, then submit that address with the code typed in edPsw. Both click handlers
 * trim their input and stop with a toast on an empty field before any request is sent. The
 * TimeUtils built in initData is tied to the get-code button and starts only after a code request
 * succeeds.
 */
package com.belbevan.www.jizhang.ui

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.base.BaseActivity
import com.belbevan.www.jizhang.databinding.ActivityBindEmailBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.model.cache.UserManager
import com.belbevan.www.jizhang.utils.TimeUtils

class BindEmailActivity: BaseActivity<ActivityBindEmailBinding>() {

    companion object{
        fun start(context: Context){
           context.startActivity(Intent(context,BindEmailActivity::class.java))
        }
    }

    /**
     * Nullable and called with ?., so a success callback arriving before initData assigns it skips
     * the countdown instead of failing.
     */
    private var timeUtils: TimeUtils?=null

    override fun getContentViewId(): Int {
        return R.layout.activity_bind_email
    }

    override fun initData() {
        timeUtils= TimeUtils(mBinding.tvGetCode,"获取验证码",60,1)
    }

    override fun refreshPageData() {

    }

    override fun initView(view: View?) {
        setMainTitle("绑定新邮箱")
        showContentView()
    }

    override fun initEvent() {
        mBinding.tvGetCode.setOnClickListener {
            val email=mBinding.edPhone.text.toString().trim()
            if(TextUtils.isEmpty(email)){
                toastHelper.show("邮箱不能为空")
                return@setOnClickListener
            }
            doNetWorkNoErrView(apiService.getEmailCode(email,1),object :HttpListener<ResultModel<Any>>(){

                override fun onData(t: ResultModel<Any>?) {
                    toastHelper.show("验证码发送成功")
                    // Only onData is overridden, so the countdown starts only on a successful
                    // response; a failed request leaves the button ready for another try.
                    timeUtils?.start()
                }

            })
        }

        mBinding.tvOk.setOnClickListener {
            val email=mBinding.edPhone.text.toString().trim()
            val code=mBinding.edPsw.text.toString().trim()
            if(TextUtils.isEmpty(email)){
                toastHelper.show("邮箱不能为空")
                return@setOnClickListener
            }
            if(TextUtils.isEmpty(code)){
                toastHelper.show("验证码不能为空")
                return@setOnClickListener
            }
            doNetWorkNoErrView(apiService.bindEmail(email,code),object :HttpListener<ResultModel<Any>>(){
                override fun onData(t: ResultModel<Any>?) {
                    // Refreshes the cached user data before this screen closes.
                    UserManager.loadData()
                    toastHelper.show("绑定成功")
                    finish()
                }
            })
        }
    }

}
