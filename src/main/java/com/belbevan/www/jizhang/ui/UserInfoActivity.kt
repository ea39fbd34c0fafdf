/*
 * Shows and edits the signed-in user's profile. Each time the screen resumes, it reloads the user
 * through UserManager and fills the rows; if loading fails, it shows a toast and closes. Taps open
 * a sex picker, a date picker, an image selector or other editing screens. A picked sex or
 * birthday, or the remote URL of an uploaded avatar, goes to update with a numeric type code.
 * update rewrites the sex or birthday row only after the server call reports data.
 */
package com.belbevan.www.jizhang.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.base.BaseActivity
import com.belbevan.www.jizhang.databinding.ActivityUserInfoBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.model.cache.UserManager
import com.belbevan.www.jizhang.model.response.UserInfoModel
import com.belbevan.www.jizhang.utils.PicSelectUtils
import com.belbevan.www.jizhang.utils.PickerUtils
import com.belbevan.www.jizhang.utils.expand.path
import com.belbevan.www.jizhang.utils.oss.OnFileUploadListener
import com.belbevan.www.jizhang.utils.oss.OssUtils
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.luck.picture.lib.config.PictureConfig
import org.joda.time.DateTime

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>() {

    companion object {

        /**
         * Starts the screen with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, UserInfoActivity::class.java))
        }
    }

    /**
     * Remote URL of the last uploaded avatar; it stays empty until an upload succeeds or when the
     * upload reports a null URL.
     */
    private var iconUrl = ""

    override fun getContentViewId(): Int {
        return R.layout.activity_user_info
    }

    override fun initView(v: View?) {
        setMainTitle("个人信息")
        showContentView()
        // initEvent attaches no listener to the phone row.
        mBinding.itemPhone.hidRightIndicator()
    }

    override fun initData() {

    }

    override fun refreshPageData() {

    }

    override fun onResume() {
        super.onResume()
        // Reloading here means changes made in EditInfoActivity or BindEmailActivity appear when
        // this screen comes back to the foreground.
        fetchData()
    }

    private fun fetchData() {
        UserManager.loadData(object : UserManager.LoadUserInfoListener {
            override fun loadDataSuccess(data: UserInfoModel?) {
                setUserData(data)
            }

            private fun setUserData(data: UserInfoModel?) {
                mBinding.ivAvatar.setAvatar(data?.avatar)
                mBinding.itemNickname.rightContent = data?.nickname
                // When the signature is empty, the placeholder is shown; the signature editor
                // receives the stored signature.
                mBinding.itemSignature.rightContent = if (TextUtils.isEmpty(data?.signature)) "生活这么美好，写点什么吧~" else data?.signature
                // A null user or sex counts as 1, so it shows 男; any value other than 1 shows 女.
                mBinding.itemSex.rightContent = if ((data?.sex ?: 1) == 1) "男" else "女"
                mBinding.itemPhone.rightContent = data?.telephone
                mBinding.itemBirthday.rightContent = data?.birthday
                // The 未绑定 fallback applies only to null, not to an empty string.
                mBinding.itemEmail.rightContent = data?.email ?: "未绑定"
            }

            override fun loadDataFail(data: UserInfoModel?) {
                toastHelper.show("用户信息获取失败")
                finish()
            }
        })
    }

    override fun initEvent() {
        mBinding.llAvatar.setOnClickListener {
            // The chosen image comes back through onActivityResult, which acts only on
            // PictureConfig.CHOOSE_REQUEST.
            PicSelectUtils.open(this@UserInfoActivity, 1, true, 50)
        }
        mBinding.itemSex.setOnClickListener {
            // List order sets the code: picking 男 gives pos 1 and sends "1", which matches the 1 =
            // 男 rule used when displaying.
            PickerUtils.startOneWheelPicker(this@UserInfoActivity, listOf("女", "男"), object : PickerUtils.OnOneSelectListener<String> {
                override fun onSelect(pos: Int, data: String) {
                    update(4, pos.toString())
                }
            })
        }
        mBinding.itemBirthday.setOnClickListener {
            PickerUtils.startTimePicker(this@UserInfoActivity, OnTimeSelectListener { date, v ->
                update(5, DateTime(date.time).toString("yyyy-MM-dd"))
            })
        }
        mBinding.itemNickname.setOnClickListener {
            EditInfoActivity.start(2, mBinding.itemNickname.getRightContent() ?: "", this@UserInfoActivity)
        }
        mBinding.itemSignature.setOnClickListener {
            EditInfoActivity.start(3, UserManager.getUser().signature ?: "", this@UserInfoActivity)
        }
        mBinding.itemEmail.setOnClickListener {
            BindEmailActivity.start(this@UserInfoActivity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results for other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            OssUtils.getInstance().uploadFile(data?.path, "user/avatar", object :
                OnFileUploadListener {
                override fun uploadSuccess(remoreUrl: String?, localPath: String?) {
                    iconUrl = remoreUrl ?: ""
                    // The local file is shown at once, while the server receives the remote URL.
                    Glide.with(this@UserInfoActivity)
                        .load("file://" + localPath)
                        .into(mBinding.ivAvatar)
                    // Type 1 sends the avatar URL; onData changes no view for it because the image
                    // is already loaded.
                    update(1, iconUrl)
                }

                override fun uploadFail() {
                    // On failure, iconUrl and the displayed avatar stay unchanged and no update is
                    // sent.
                    toastHelper.show("上传头像失败")

                }
            })
        }
    }

    /**
     * Type codes used in this class: 1 avatar URL, 4 sex as "0" or "1", 5 birthday as yyyy-MM-dd.
     */
    fun update(type: Int, value: String) {
        doNetWorkNoErrView(apiService.updateUserInfo(type, value), object : HttpListener<ResultModel<Any>>() {

            override fun onData(t: ResultModel<Any>?) {
                // Only birthday and sex rows are rewritten here; every successful type still shows
                // the success toast.
                if (type == 5) {
                    mBinding.itemBirthday.rightContent = value
                } else if (type == 4) {
                    mBinding.itemSex.rightContent = if (value == "1") "男" else "女"
                }
                toastHelper.show("更新成功")

            }
        })
    }
}
