/*
 * Lets the user change their password. The submit button reads the old, new and confirmation
 * fields, checks the new value locally, then sends both old and new passwords, each passed through
 * DubSha1Md5.MD5, to apiService.changePsw through doNetWorkNoErrView. Only the HttpListener's
 * onData closes the screen, after a success toast. initData and refreshPageData load nothing
 * because the screen has no remote content of its own.
 */
package com.belbevan.www.jizhang.ui

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.base.BaseActivity
import com.belbevan.www.jizhang.databinding.ActivityChangePswBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.utils.DubSha1Md5
import com.belbevan.www.jizhang.utils.PwdCheckUtil

class ChangePswActivity : BaseActivity<ActivityChangePswBinding>() {
    override fun initData() {

    }

    override fun refreshPageData() {

    }

    override fun initView(view: View?) {
        setMainTitle("修改密码")
        showContentView()
        mBinding.tvTijao.setOnClickListener{
            KeyboardUtils.hideSoftInput(this@ChangePswActivity)
            KeyboardUtils.hideSoftInput(mBinding.edNew)
            KeyboardUtils.hideSoftInput(mBinding.edOld)
            KeyboardUtils.hideSoftInput(mBinding.edNewConfirm)
            val oldPsw = mBinding.edOld.text.toString()
            val newPsw = mBinding.edNew.text.toString()
            val newConfirmPsw = mBinding.edNewConfirm.text.toString()
            // The checks run in order and each returns at its first failure, so at most one toast
            // appears per tap and no request is sent until all of them pass.
            if(TextUtils.isEmpty(newPsw)){
                toastHelper.show("新密码不能为空")
                return@setOnClickListener
            }
            if(TextUtils.isEmpty(newConfirmPsw)){
                toastHelper.show("确认密码不能为空")
                return@setOnClickListener
            }
            if(newPsw != newConfirmPsw){
                toastHelper.show("两次密码不一致")
                return@setOnClickListener
            }
            // PwdCheckUtil.isPwd holds the actual strength rule. The toast text promises 8 to 32
            // characters with at least two of digits, letters and symbols, so change the two
            // together.
            if(!PwdCheckUtil.isPwd(newPsw)){
                toastHelper.show("密码长度8~32位，必须包括数字、字母、符号至少两种")
                return@setOnClickListener
            }
            doNetWorkNoErrView(apiService.changePsw(DubSha1Md5.MD5(oldPsw),DubSha1Md5.MD5(newPsw)),object : HttpListener<ResultModel<Any>>(){
                override fun onData(t: ResultModel<Any>?) {
                    toastHelper.show("密码修改成功")
                    finish()
                }

            })

        }
    }

    override fun getContentViewId(): Int = R.layout.activity_change_psw

    companion object{
        /**
         * The intent carries no extras, and nothing in this activity reads the intent.
         */
        fun start(context: Context){
            Intent(context,ChangePswActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }
}
