/*
 * Signs a user in by phone number, either with a password or with a verification code, depending
 * on the isPswLogin flag that the tvCode toggle flips. initView prefills the last phone number and
 * wires the buttons, and initData creates the TimeUtils tied to the get-code button and adds a
 * watcher that submits code logins on its own. login() checks the fields and calls the endpoint
 * for the current mode. On success it hands the token and user to UserManager.async, saves the
 * phone in KV, posts a LoginStateChange event and finishes. A code login for an unregistered
 * number opens SetPswActivity instead.
 */
package com.belbevan.www.jizhang.ui

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.KV
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.app.data.api.model.event.LoginStateChange
import com.belbevan.www.jizhang.base.BaseActivity
import com.belbevan.www.jizhang.databinding.ActivityLoginBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.model.cache.UserManager
import com.belbevan.www.jizhang.model.response.CodeLoginInfo
import com.belbevan.www.jizhang.model.response.UserInfoModel
import com.belbevan.www.jizhang.utils.DubSha1Md5
import com.belbevan.www.jizhang.utils.PwdCheckUtil
import com.belbevan.www.jizhang.utils.ResUtils
import com.belbevan.www.jizhang.utils.TimeUtils
import com.belbevan.www.jizhang.utils.expand.startWebView
import org.greenrobot.eventbus.EventBus

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    companion object {
        /**
         * No extras are passed, so the screen always opens with the saved phone and the default
         * password mode.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    /**
     * Nullable because it is built in initData, not at construction. The safe call in getVariCode
     * skips the timer if initData has not run.
     */
    private var timeUtils: TimeUtils? = null

    override fun initData() {
        // Bound to tvGetCode, the same view whose click requests a code.
        timeUtils = TimeUtils(mBinding.tvGetCode, "获取验证码", 60, 1)
        mBinding.edPsw.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // In code-login mode, a complete 6-digit code triggers login automatically
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires on every text change whose resulting length is exactly 6. Typing the sixth
                // digit triggers login, and so does deleting from 7 characters back to 6. Password
                // mode never auto-submits.
                if (!isPswLogin) {
                    if (null != s) {
                        if (s.length == 6) {
                            if (!TextUtils.isEmpty(mBinding.edPhone.text.toString())) {
                                login()
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    override fun refreshPageData() {
    }

    override fun getContentViewId() = R.layout.activity_login

    override fun initView(view: View?) {
        hidTitleView()
        // The top padding is the status bar height, so content starts below the status bar once
        // the title view is hidden.
        mBinding.rootView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        showContentView()
        // This is the phone saved after the last successful login. The empty default leaves the
        // field blank, and the cursor is placed at the end.
        val phone = KV.get("LOGIN_USER_PHONE", "")
        mBinding.edPhone.setText(phone)
        mBinding.edPhone.setSelection(phone.length)

        // ClickableSpans only receive taps when the TextView has LinkMovementMethod.
        mBinding.tvProto.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvProto.text = SpanUtils().append("登录/注册代表您同意示例记账").append("《隐私政策》").setForegroundColor(
                ResUtils.getColor(R.color.common_color)
        ).setClickSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startWebView("https://web.example/index/secret")
            }

            // super is not called, so the span's default link styling is not applied. Only these
            // colors are set.
            override fun updateDrawState(ds: TextPaint) {
                ds.linkColor = ResUtils.getColor(R.color.common_color)
                ds.bgColor = ResUtils.getColor(R.color.white)
            }

        }).append("\n和").append("《用户服务协议》").setForegroundColor(ResUtils.getColor(R.color.common_color)).setClickSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startWebView("https://web.example/index/service")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.linkColor = ResUtils.getColor(R.color.common_color)
                ds.bgColor = ResUtils.getColor(R.color.white)
            }

        }).create()


        mBinding.tvOk.setOnClickListener {
            login()
        }
        mBinding.ivClose.setOnClickListener {
            finish()
        }
        mBinding.tvToRegister.setOnClickListener {
            RegisterActivity.start(this)
        }

        mBinding.tvForget.setOnClickListener {
            ForgetPswActivity.start(this)
        }
        mBinding.tvCode.setOnClickListener {
            // Only labels, input type, hint and get-code visibility change. Text already typed
            // stays in edPsw and is reused in the new mode.
            isPswLogin = !isPswLogin
            if (isPswLogin) {
                mBinding.tvLoginTips.text = "手机号登录"
                mBinding.tvGetCode.visibility = View.GONE
                mBinding.tvCode.text = "验证码登录"
                mBinding.tvPswTips.text = "密码"
                // The password variation masks the typed characters.
                mBinding.edPsw.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                mBinding.edPsw.hint = "请输入密码"
            } else {
                mBinding.tvLoginTips.text = "验证码登录"
                mBinding.tvGetCode.visibility = View.VISIBLE
                mBinding.tvCode.text = "账号密码登录"
                mBinding.tvPswTips.text = "验证码"
                mBinding.edPsw.inputType = InputType.TYPE_CLASS_NUMBER
                mBinding.edPsw.hint = "请输入验证码"
            }
        }
        mBinding.tvGetCode.setOnClickListener {
            getVariCode()
        }
    }

    /**
     * Starts true, so a login without toggling first takes the password path.
     */
    private var isPswLogin: Boolean = true

    private fun login() {
        val phone = mBinding.edPhone.text.toString().trim()
        val psw = mBinding.edPsw.text.toString().trim()
        // `or` evaluates both checks. If either field is empty, no request is sent and the message
        // matches the current mode.
        if ((TextUtils.isEmpty(phone) or TextUtils.isEmpty(psw))) {
            if (isPswLogin) {
                toastHelper.show("账号或密码不能为空")
            } else {
                toastHelper.show("手机号或验证码不能为空")
            }
            return
        }
        if (isPswLogin) {
            // The password is sent through DubSha1Md5.MD5 rather than as typed. If data is null,
            // UserManager.async receives a null token and user.
            doNetWorkNoErrView(apiService.login(phone, DubSha1Md5.MD5(psw)), object : HttpListener<ResultModel<UserInfoModel>>() {
                override fun onData(t: ResultModel<UserInfoModel>?) {
                     val token = t?.data?.token
                     UserManager.async(token, t?.data)
                     toastHelper.show("登录成功")
                     KV.put("LOGIN_USER_PHONE", phone)
                     // Posted before finish so other screens can react to the new login state.
                     EventBus.getDefault().post(LoginStateChange(LoginStateChange.TYPE_LOGIN))
                     finish()
                }
            })
        } else {
            doNetWorkNoErrView(apiService.codelogin(phone, psw), object : HttpListener<ResultModel<CodeLoginInfo>>() {
                override fun onData(t: ResultModel<CodeLoginInfo>?) {
                    // Only a true isRegist counts as a finished login. False or null opens
                    // SetPswActivity with the phone and leaves this screen open.
                    if (t?.data?.isRegist == true) {
                        val token = t.data?.userResp?.token
                        UserManager.async(token, t.data?.userResp)
                        toastHelper.show("登录成功")
                        KV.put("LOGIN_USER_PHONE", phone)
                        EventBus.getDefault().post(LoginStateChange(LoginStateChange.TYPE_LOGIN))
                        finish()
                    } else {
                        SetPswActivity.start(this@LoginActivity, phone)
                    }

                }

                override fun onFail(t: ResultModel<CodeLoginInfo>?) {
                    super.onFail(t)
                    mBinding.edPsw.text
                }
            })
        }
    }

    private fun getVariCode() {
        val phones = mBinding.edPhone.text.toString().trim()
        // Only this path checks the phone format. login() only checks that the field is not empty.
        if (!PwdCheckUtil.isMobileNO(phones)) {
            toastHelper.show("请输入正确手机号")
            return
        }
        doNetWorkNoErrView(apiService.getPhoneCode(phones, 3), object : HttpListener<ResultModel<Any?>>() {
            override fun onData(t: ResultModel<Any?>?) {
                toastHelper.show("验证码发送成功")
                // The timer starts only after the request succeeds.
                timeUtils?.start()
            }
        })
    }
}
