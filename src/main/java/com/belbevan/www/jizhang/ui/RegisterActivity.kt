/*
 * Drives the sign-up screen. The user types a phone number, requests an SMS code and enters a
 * password. Registration starts either from the confirm button or by itself once the code field
 * reaches six characters. initView builds the agreement text and wires the buttons, and initData
 * creates the countdown helper and the code-field watcher. Both the button and the watcher end in
 * doRegister. On success the session is cached, the phone remembered and a login event broadcast,
 * and then both this screen and LoginActivity close.
 */
package com.belbevan.www.jizhang.ui

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.KV
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.app.data.api.model.event.LoginStateChange
import com.belbevan.www.jizhang.base.BaseActivity
import com.belbevan.www.jizhang.databinding.ActivityRegisterBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.model.cache.UserManager
import com.belbevan.www.jizhang.model.response.UserInfoModel
import com.belbevan.www.jizhang.utils.DubSha1Md5
import com.belbevan.www.jizhang.utils.PwdCheckUtil
import com.belbevan.www.jizhang.utils.ResUtils
import com.belbevan.www.jizhang.utils.TimeUtils
import com.belbevan.www.jizhang.utils.expand.startWebView
import com.belbevan.www.zhulishitidian.utils.expand.setOnClick
import org.greenrobot.eventbus.EventBus

class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RegisterActivity::class.java))
        }
    }

    /**
     * Countdown helper bound to tvGetCode. It is null until initData runs, which is why every use
     * goes through ?.
     */
    private var timeUtils:TimeUtils ? = null

    override fun getContentViewId(): Int = R.layout.activity_register

    override fun initData() {
        // Created here, but started only in getVariCode after the code request succeeds.
        timeUtils = TimeUtils(mBinding.tvGetCode,"获取验证码",60,1)
        mBinding.edCode.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Register automatically once a full 6-digit code has been entered
                if(s==null || s.length!=6){
                    return
                }
                val phone=mBinding.edPhone.text.toString().trim()
                val psw=mBinding.edPsw.text.toString().trim()
                if(TextUtils.isEmpty(phone)){
                    return
                }
                if(TextUtils.isEmpty(psw)){
                    return
                }
                if(psw.length<6 || psw.length>18){
                    return
                }
                doRegister()
            }

        })
    }


    override fun refreshPageData() {
    }

    override fun initView(view: View?) {
        hidTitleView()
        mBinding.rootView.setPadding(0,BarUtils.getStatusBarHeight(),0,0)
        showContentView()
        // Without LinkMovementMethod, the ClickableSpans below would be drawn but would never
        // receive taps.
        mBinding.tvProto.movementMethod= LinkMovementMethod.getInstance()
        mBinding.tvProto.text=SpanUtils()
            .append("登录/注册代表您同意青木记账")
            .append("《隐私政策》")
            .setForegroundColor(ResUtils.getColor(R.color.common_color))
            .setClickSpan(object: ClickableSpan(){
                override fun onClick(widget: View) {
                    startWebView("https://web.example/index/secret")
                }

                // Replaces ClickableSpan's default drawing without calling super, so no underline
                // is applied. The text keeps the colour set by setForegroundColor, on a white
                // background.
                override fun updateDrawState(ds: TextPaint) {
                    ds.linkColor =ResUtils.getColor(R.color.common_color)
                    ds.bgColor=ResUtils.getColor(R.color.white)
                }

            })
            .append("\n和")
            .append("《用户服务协议》")
            .setForegroundColor(ResUtils.getColor(R.color.common_color))
            .setClickSpan(object: ClickableSpan(){
                override fun onClick(widget: View) {
                    startWebView("https://web.example/index/service")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.linkColor =ResUtils.getColor(R.color.common_color)
                    ds.bgColor=ResUtils.getColor(R.color.white)
                }

            })
            .create()
        mBinding.tvGetCode.setOnClickListener { getVariCode() }
        mBinding.ivClose.setOnClick { finish() }
        mBinding.tvOk.setOnClickListener { doRegister() }
        mBinding.tvToLogin.setOnClickListener { finish() }
    }

    /**
     * Shared by the confirm button and the code watcher. It validates in a fixed order: phone,
     * code and password presence, then the 6 to 18 length. It stops at the first failure with a
     * toast, so only one message shows.
     */
    private fun doRegister() {
        val phone=mBinding.edPhone.text.toString().trim()
        val code=mBinding.edCode.text.toString().trim()
        val psw=mBinding.edPsw.text.toString().trim()
        if(TextUtils.isEmpty(phone)){
            toastHelper.show("手机号不能为空")
            return
        }
        if(TextUtils.isEmpty(code)){
            toastHelper.show("验证码不能为空")
            return
        }
        if(TextUtils.isEmpty(psw)){
            toastHelper.show("密码不能为空")
            return
        }
        if(psw.length<6 || psw.length>18){
            toastHelper.show("密码长度为6~18位")
            return
        }
        // The password is sent after passing through DubSha1Md5.MD5, never as typed. Only onData
        // is overridden, so only the success path is handled here.
        doNetWorkNoErrView(apiService.register(phone, DubSha1Md5.MD5(psw),code),object:HttpListener<ResultModel<UserInfoModel>>(){
            override fun onData(t: ResultModel<UserInfoModel>?) {
                toastHelper.show("注册成功")
                // t or its data may be null, in which case a null token and user are passed on.
                // The phone is then stored under LOGIN_USER_PHONE, and the event tells listeners
                // the login state changed before LoginActivity and this screen are closed.
                UserManager.async(t?.data?.token,t?.data)
                KV.put("LOGIN_USER_PHONE",phone)
                EventBus.getDefault().post(LoginStateChange(LoginStateChange.TYPE_LOGIN))
                ActivityUtils.finishActivity(LoginActivity::class.java)
                finish()
            }
        })
    }

    private fun getVariCode() {
        val phone=mBinding.edPhone.text.toString().trim()
        // Here the phone must pass PwdCheckUtil.isMobileNO, whereas doRegister only requires it to
        // be non-empty.
        if (!PwdCheckUtil.isMobileNO(phone)) {
            toastHelper.show("请输入正确手机号")
            return
        }
        doNetWorkNoErrView(apiService.getPhoneCode(phone,1),object:HttpListener<ResultModel<*>>(){
            override fun onData(t: ResultModel<*>?) {
                toastHelper.show("验证码发送成功")
                timeUtils?.start()
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown started in getVariCode once the screen is destroyed.
        timeUtils?.cancel()
    }

}
