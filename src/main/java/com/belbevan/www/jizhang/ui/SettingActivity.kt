/*
 * Runs the settings screen. Two switches start from KV.get values and pass every change to KV.put,
 * and the push switch also calls PushServiceWrap.enable or disable. Account items open their
 * screens only when doItAfterLogin() returns true, and logout calls UserManager.logout and then
 * closes the screen. onResume re-reads the login state each time the screen comes back, so the
 * logout button shows only while logged in.
 */
package com.belbevan.www.jizhang.ui

import android.content.Intent
import android.view.View
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.KV
import com.belbevan.www.jizhang.base.BaseActivity
import com.belbevan.www.jizhang.databinding.ActivitySettingBinding
import com.belbevan.www.jizhang.model.cache.UserManager
import com.belbevan.www.jizhang.push.PushServiceWrap

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    override fun getContentViewId(): Int = R.layout.activity_setting

    override fun initView(view: View?) {
        setMainTitle("设置")
        showContentView()
        mBinding.itemPush.hidRightIndicator()
        mBinding.itemSound.hidRightIndicator()
        // Assigning isChecked fires any attached change listener, so these lines must run before
        // initEvent attaches the listeners; otherwise opening the screen would call KV.put and
        // PushServiceWrap again.
        mBinding.switchPush.isChecked = KV.get("PUSH_ENABLE", true)
        mBinding.switchSound.isChecked = KV.get("PLAY_TIPS_SOUND", true)
    }

    override fun initData() {
    }

    override fun refreshPageData() {
    }

    override fun initEvent() {
        mBinding.itemChengjiu.setOnClickListener {
            if (doItAfterLogin()) ChengjiuActivity.start(this)
        }
        mBinding.itemChangePsw.setOnClickListener {
            if (doItAfterLogin()) ChangePswActivity.start(this)
        }
        mBinding.itemCloseAccount.setOnClickListener {
            if (doItAfterLogin()) startActivity(Intent(this, CloseAccountActivity::class.java))
        }
        // About is the only item that opens without the login check.
        mBinding.itemAbout.setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        mBinding.switchPush.setOnCheckedChangeListener { _, isChecked ->
            KV.put("PUSH_ENABLE", isChecked)
            if (isChecked) PushServiceWrap.enable(this) else PushServiceWrap.disable(this)
        }
        mBinding.switchSound.setOnCheckedChangeListener { _, isChecked ->
            KV.put("PLAY_TIPS_SOUND", isChecked)
        }
        mBinding.tvLogout.setOnClickListener {
            UserManager.logout()
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.tvLogout.visibility = if (UserManager.isLogin()) View.VISIBLE else View.GONE
    }
}
