/*
 * Lets a user set a password for a phone number handed in through the start helper, then logs them
 * in with the response. The phone comes from the "phone" extra, empty if missing, and is shown in
 * the prompt. Tapping tvOk checks that both entries match, then that the length is 6 to 18, and
 * sends the phone with the DubSha1Md5.MD5 form of the password. On success LoginActivity is
 * closed, the session cached, the phone stored under LOGIN_USER_PHONE and a login event posted,
 * and then this screen finishes.
 */
package com.belbevan.www.jizhang.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.KV
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.app.data.api.model.event.LoginStateChange
import com.belbevan.www.jizhang.base.BaseActivity
import com.belbevan.www.jizhang.databinding.ActivitySetPswBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.model.cache.UserManager
import com.belbevan.www.jizhang.model.response.UserInfoModel
import com.belbevan.www.jizhang.utils.DubSha1Md5
import org.greenrobot.eventbus.EventBus

class SetPswActivity:BaseActivity<ActivitySetPswBinding>() {
    /**
     * Filled in initView from the intent, and used by both the prompt and the setPsw request.
     */
    var phone:String = ""
    override fun getContentViewId(): Int = R.layout.activity_set_psw

    override fun initData() {
    }

    override fun initView(view: View?) {
        hidTitleView()
        mBinding.rootView.setPadding(0,BarUtils.getStatusBarHeight(),0,0)
        showContentView()
        phone=intent?.getStringExtra("phone") ?: ""
        mBinding.tvPhoneTips.text = "请给 $phone 设置密码"
        mBinding.tvOk.setOnClickListener {
            val psw1=mBinding.edPsw1.text.toString().trim()
            val psw2=mBinding.edPsw2.text.toString().trim()
            // Match is checked before length, so "abc" and "abcd" report a mismatch rather than a
            // length error. Only psw1 is length-checked, which also covers psw2 once the two are
            // equal.
            if(psw1 != psw2){
                toastHelper.show("两次密码输入不一致")
                return@setOnClickListener
            }
            if(psw1.length<6 || psw1.length>18){
                toastHelper.show("密码长度为6~18")
                return@setOnClickListener
            }
            doNetWorkNoErrView(apiService.setPsw(phone, DubSha1Md5.MD5(psw1)),object:HttpListener<ResultModel<UserInfoModel>>(){
                override fun onData(t: ResultModel<UserInfoModel>?) {
                    toastHelper.show("密码设置成功")
                    ActivityUtils.finishActivity(LoginActivity::class.java)
                    UserManager.async(t?.data?.token,t?.data)
                    KV.put("LOGIN_USER_PHONE",phone)
                    EventBus.getDefault().post(LoginStateChange(LoginStateChange.TYPE_LOGIN))
                    finish()
                }

            })
        }
    }

    override fun refreshPageData() {
    }

    companion object{
        /**
         * The only path shown that supplies the phone extra read in initView.
         */
        fun start(context: Context, phone:String){
            val intent=Intent(context,SetPswActivity::class.java)
            intent.putExtra("phone",phone)
            context.startActivity(intent)
        }
    }
}
