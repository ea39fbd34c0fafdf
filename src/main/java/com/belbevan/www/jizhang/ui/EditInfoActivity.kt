/*
 * Lets the user edit one profile text, a nickname or a signature, chosen by the integer "type"
 * extra that start passes in together with the current value as "hint". initView fills the editor
 * with that value and sets the title. On confirm it checks the trimmed text against the rules for
 * that type, then update sends the type and value to the server. The screen closes only after a
 * successful response, and a failed check shows a toast and leaves the screen open.
 */
package com.belbevan.www.jizhang.ui

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.base.BaseActivity
import com.belbevan.www.jizhang.databinding.ActivityEditInfoBinding
import com.belbevan.www.jizhang.di.HttpListener

class EditInfoActivity : BaseActivity<ActivityEditInfoBinding>() {

    override fun initData() {
    }

    override fun initView(view: View?) {
        val type = intent?.getIntExtra("type", 0)
        val hint = intent?.getStringExtra("hint")
        showContentView()
        mBinding.edContent.setText(hint)
        // Puts the cursor after the filled-in text, and a missing hint gives position 0.
        mBinding.edContent.setSelection(hint?.length ?: 0)
        // Types other than 2 and 3 keep the default title.
        when (type) {
            2 -> setMainTitle("修改昵称")
            3 -> setMainTitle("修改签名")
        }
        mBinding.tvOk.setOnClickListener {
            // Lengths are checked on the trimmed text, so outer spaces neither count nor get
            // saved: "  abc  " is sent as "abc".
            val content = mBinding.edContent.text.toString().trim()
            when (type) {
                2 -> {//昵称
                    if (TextUtils.isEmpty(content)) {
                        toastHelper.show("昵称不能为空")
                        return@setOnClickListener
                    }
                    if (content.length > 10) {
                        toastHelper.show("昵称超过10个字符")
                        return@setOnClickListener
                    }
                }
                3 -> {//签名
                    if (TextUtils.isEmpty(content)) {
                        toastHelper.show("签名不能为空")
                        return@setOnClickListener
                    }
                    if (content.length > 80) {
                        toastHelper.show("签名超过80个字符")
                        return@setOnClickListener
                    }
                }
            }
            // Types other than 2 and 3 reach this call without any checks.
            update(type!!, content)
        }
    }

    private fun update(type: Int, value: String) {
        doNetWorkNoErrView(apiService.updateUserInfo(type, value), object : HttpListener<ResultModel<Any>>() {
            override fun onData(data: ResultModel<Any>?) {
                // The toast and finish run only in onData, so a failed request leaves the edited
                // text on screen.
                toastHelper.show("保存成功")
                finish()
            }
        })
    }


    override fun getContentViewId(): Int {
        return R.layout.activity_edit_info
    }

    override fun refreshPageData() {
    }

    companion object {
        /**
         * type picks both the title and the checks (2 nickname, 3 signature), and hint is the
         * current value shown for editing.
         */
        fun start(type: Int, hint: String, context: Context) {
            val intent = Intent(context, EditInfoActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("hint", hint)
            context.startActivity(intent)
        }
    }
}
