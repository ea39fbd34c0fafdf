/*
 * Renders the profile page: a header with avatar, nickname, signature and level, three counters
 * for days, entries and to-dos, and a list of entries that open other screens or call the API.
 * `loadUserData` asks `UserManager` for the user and fills the views from either its success or
 * its failure callback. It runs on every `onResume`, on each `LoginStateChange` event and after
 * the check-in dialog closes. A successful load stores the user in `userinfo`, which the check-in
 * and avatar-preview clicks read before acting, and the QQ group key is kept in `qqGroupKey` after
 * its first fetch.
 */
package com.belbevan.www.jizhang.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.ApiConfig
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.app.data.api.model.event.LoginStateChange
import com.belbevan.www.jizhang.base.BaseFragment
import com.belbevan.www.jizhang.databinding.FragmentMeBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.model.cache.UserManager
import com.belbevan.www.jizhang.model.custom.ShareParams
import com.belbevan.www.jizhang.model.response.QqGroupInfoResp
import com.belbevan.www.jizhang.model.response.UserInfoModel
import com.belbevan.www.jizhang.ui.AccountBookListActivity
import com.belbevan.www.jizhang.ui.FeedbackActivity
import com.belbevan.www.jizhang.ui.LoginActivity
import com.belbevan.www.jizhang.ui.SettingActivity
import com.belbevan.www.jizhang.ui.ShareActivity
import com.belbevan.www.jizhang.ui.SystemMsgActivity
import com.belbevan.www.jizhang.ui.TypeSettingActivity
import com.belbevan.www.jizhang.ui.UserInfoActivity
import com.belbevan.www.jizhang.utils.GlideEngine
import com.belbevan.www.jizhang.utils.ResUtils
import com.belbevan.www.jizhang.utils.dialog.CommDialogUtils
import com.belbevan.www.jizhang.utils.expand.startWebView
import com.belbevan.www.jizhang.utils.joinQQGroup
import org.greenrobot.eventbus.Subscribe

class MeFragment : BaseFragment<FragmentMeBinding>() {

    /**
     * Set only by a successful load; while it is null, check-in and avatar-preview taps do
     * nothing.
     */
    private var userinfo: UserInfoModel? = null
    /**
     * Cache for the group key: empty means not fetched yet, so the next tap asks the server again.
     */
    var qqGroupKey = ""
    override fun getContentViewId() = R.layout.fragment_me
    override fun initView(v: View?, savedInstanceState: Bundle?) {
        hidTitleView()
        showContentView()
        // Pads the header down by the status-bar height so its content starts below the system
        // bar.
        mBinding.headerView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        initListener()

        // 20dp is converted to pixels once, and the same square size goes to all seven list
        // entries' icons.
        val px = ConvertUtils.dp2px(20f)
        mBinding.itemDaka.setIconSize(px, px)
        mBinding.itemMessage.setIconSize(px, px)
        mBinding.itemAccountBookManager.setIconSize(px, px)
        mBinding.itemAccountTypeManager.setIconSize(px, px)
        mBinding.itemShareApp.setIconSize(px, px)
        mBinding.itemQqFeedBack.setIconSize(px, px)
        mBinding.itemFeedBack.setIconSize(px, px)
    }


    private fun initListener() {
        mBinding.llCount.setOnClickListener {

        }

        mBinding.ivAvatar.setOnClickListener(userInfoListener)
        mBinding.vNickname.setOnClickListener(userInfoListener)
        mBinding.tvDengji.setOnClickListener(userInfoListener)
        // The level label opens a web page built from the API base URL, not a native screen.
        mBinding.tvLevel.setOnClickListener {
            mActivity.startWebView(ApiConfig.BASE_URL + "/web/rank_role")
        }
    }

    /**
     * Shared by the avatar, nickname and signature views: a logged-in user goes to the profile
     * editor, anyone else to the login screen.
     */
    var userInfoListener = View.OnClickListener {
        if (UserManager.isLogin()) {
            UserInfoActivity.start(mActivity)
        } else {
            LoginActivity.start(mActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume makes changes made on other screens, such as the profile editor
        // or login, show up when the user returns.
        loadUserData()
    }

    override fun refreshPageData() {

    }

    override fun initData() {

    }

    override fun initEvent() {
        mBinding.itemMessage.setOnClickListener {
            // Continues only when `doItAfterLogin` returns true; otherwise this tap does nothing
            // more.
            if (mActivity.doItAfterLogin()) {
                SystemMsgActivity.start(mActivity)
            }
        }

        mBinding.llCount.setOnClickListener {

        }
        mBinding.itemAccountTypeManager.setOnClickListener {
            TypeSettingActivity.start(mActivity, 0)
        }
        mBinding.ivSetting.setOnClickListener {
            startActivity(Intent(mActivity, SettingActivity::class.java))
        }
        mBinding.itemQqFeedBack.setOnClickListener {
            // The first tap fetches the key from the server and then joins; later taps reuse the
            // stored key without a network call.
            if (TextUtils.isEmpty(qqGroupKey)) {
                doNetWorkNoDialogNoErrView(apiService.qqgroup(), object : HttpListener<ResultModel<QqGroupInfoResp>>() {
                    override fun onData(t: ResultModel<QqGroupInfoResp>?) {
                        // A null response or null data stores an empty string, so the next tap
                        // fetches again.
                        qqGroupKey = t?.data?.qqGroupKey ?: ""
                        joinQQGroup(mActivity, qqGroupKey)
                    }
                })
            } else {
                joinQQGroup(mActivity, qqGroupKey)
            }
        }
        mBinding.itemFeedBack.setOnClickListener {
            startActivity(Intent(mActivity, FeedbackActivity::class.java))
        }
        mBinding.itemAccountBookManager.setOnClickListener {
            startActivity(Intent(mActivity, AccountBookListActivity::class.java))
        }
        mBinding.itemShareApp.setOnClickListener {
            // Share parameters are fetched on every tap; nothing is cached.
            doNetWorkNoDialogNoErrView(apiService.shareinfo(), object : HttpListener<ResultModel<ShareParams>>() {
                override fun onData(t: ResultModel<ShareParams>?) {
                    // With no data in the response, a default `ShareParams` is still passed on, so
                    // the share screen opens anyway.
                    val shareParams = t?.data ?: ShareParams()
                    ShareActivity.start(mActivity, 2, shareParams)
                }
            })
        }


        mBinding.itemDaka.setOnClickListener {
            if (mActivity.doItAfterLogin()) {
                // `userinfo` is null until a load has succeeded, so a check-in tap before that is
                // ignored.
                if (userinfo == null) {
                    return@setOnClickListener
                }
                showQiandao()
            }
        }

        // Replaces any earlier avatar listener: when the user is logged in and loaded, a tap shows
        // a full-screen preview rather than the profile editor.
        mBinding.ivAvatar.setOnClickListener {
            if (mActivity.doItAfterLogin()) {
                if (userinfo != null) {
                    // The preview list holds a single item, the avatar URL or an empty path if it
                    // is null, and opens at index 0.
                    val previewList = mutableListOf<LocalMedia>(LocalMedia().apply {
                        setPath(userinfo?.avatar ?: "")
                    })
                    PictureSelector.create(this@MeFragment)
                        .themeStyle(R.style.picture_default_style) // xml设置主题
                        .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .openExternalPreview(0, previewList)


                }
            }
        }

    }

    /**
     * Every refresh of this page goes through here: resume, login-state events and closing the
     * check-in dialog.
     */
    internal fun loadUserData() {
        UserManager.loadData(object : UserManager.LoadUserInfoListener {
            // On failure the header falls back to the login prompt, the level and unread dot are
            // hidden, and the check-in tip is cleared. The counters still read the `user` passed
            // in, with 0 for any missing value.
            override fun loadDataFail(user: UserInfoModel?) {
                mBinding.vNickname.text = "登录/注册"
                mBinding.ivAvatar.setDefault()
                mBinding.tvDengji.text = "登录是为了更好的同步数据~"
                mBinding.tvLevel.visibility = View.GONE
                mBinding.itemMessage.showRightCenterRedPoint(false)
                mBinding.itemDaka.setRightTips("")

                // Each counter is a two-line span: the number at 18dp in the text colour, then a
                // label on the next line.
                mBinding.tvLeft.text = SpanUtils()
                    .append((user?.accountDay ?: 0).toString() + "\n")
                    .setFontSize(18, true)
                    .setForegroundColor(ResUtils.getColor(R.color.text_color))
                    .append("记账总天数")
                    .create()
                mBinding.tvCenter.text = SpanUtils()
                    .append((user?.accountCount ?: 0).toString() + "\n")
                    .setFontSize(18, true)
                    .setForegroundColor(ResUtils.getColor(R.color.text_color))
                    .append("记账总笔数")
                    .create()

                mBinding.tvRight.text = SpanUtils()
                    .append((user?.todoCount ?: 0).toString() + "\n")
                    .setFontSize(18, true)
                    .setForegroundColor(ResUtils.getColor(R.color.text_color))
                    .append("待办总条数")
                    .create()

            }

            override fun loadDataSuccess(data: UserInfoModel?) {
                setUserData(data)
            }

            private fun setUserData(data: UserInfoModel?) {
                // Saved into the fragment so the check-in and avatar click handlers can see it.
                this@MeFragment.userinfo = data
                mBinding.ivAvatar.setAvatar(data?.avatar)
                mBinding.vNickname.text = data?.nickname
                // An empty or null signature shows a placeholder line instead of a blank.
                mBinding.tvDengji.text = if (TextUtils.isEmpty(data?.signature)) {
                    "生活这么美好，写点什么吧~"
                } else {
                    data?.signature
                }
                mBinding.tvLevel.visibility = View.VISIBLE
                mBinding.tvLevel.text = "Lv." + userinfo?.signinInfo?.level

                mBinding.tvLeft.text = SpanUtils()
                    .append(data?.accountDay.toString() + "\n")
                    .setFontSize(18, true)
                    .setForegroundColor(ResUtils.getColor(R.color.text_color))
                    .append("记账总天数")
                    .create()
                mBinding.tvCenter.text = SpanUtils()
                    .append(data?.accountCount.toString() + "\n")
                    .setFontSize(18, true)
                    .setForegroundColor(ResUtils.getColor(R.color.text_color))
                    .append("记账总笔数")
                    .create()

                mBinding.tvRight.text = SpanUtils()
                    .append(data?.todoCount.toString() + "\n")
                    .setFontSize(18, true)
                    .setForegroundColor(ResUtils.getColor(R.color.text_color))
                    .append("待办总条数")
                    .create()

                //签到信息
                val signinInfo = data?.signinInfo


                // "Not checked in today" is chosen when there is no user, no sign-in info, or
                // `isSignin` is false. Otherwise the total count of check-in days is shown.
                if (data == null || signinInfo == null || !signinInfo.isSignin) {
                    mBinding.itemDaka.setRightTips("今日未打卡")
                } else {
                    mBinding.itemDaka.setRightTips("累计打卡${data.signinInfo?.totalDay}天")
                }
                // The red dot shows only for an unread count above 0; a null count counts as 0 and
                // hides it.
                mBinding.itemMessage.showRightCenterRedPoint((data?.unreadCount ?: 0) > 0)

            }
        })
    }

    /**
     * Posts the check-in and, on a reply, opens a dialog showing the experience gained and the
     * experience still needed for the next level.
     */
    private fun showQiandao() {
        doNetWorkNoDialogNoErrView(apiService?.signin(),
            object : HttpListener<ResultModel<UserInfoModel.SigninInfoBean>>() {
                @SuppressLint("SetTextI18n")
                override fun onData(t: ResultModel<UserInfoModel.SigninInfoBean>?) {
                    val showView =
                        View.inflate(mActivity, R.layout.layout_qiandao_view, null)
                    val showCommonDialog =
                        CommDialogUtils.showCommDialog(mActivity, showView)
                    showCommonDialog.show()
                    //窗口大小须在 show 之后设置：宽为屏幕宽度的 90%，高按 752:563 的比例

                    showCommonDialog.window?.attributes?.let {
                        // For a 1080px-wide screen: 1080 * 90 / 100 = 972, then 972 * 752 / 563 =
                        // 1298 with integer division. Multiplying before dividing keeps the
                        // rounding loss small.
                        it.width = ScreenUtils.getScreenWidth() * 90 / 100
                        it.height = it.width * 752 / 563
                        // The changed attributes are assigned back to the window so the new size
                        // takes effect.
                        showCommonDialog.window?.attributes = it
                    }
                    val tvTips = showView.findViewById<TextView>(R.id.tv_tips)
                    val tvInfo = showView.findViewById<TextView>(R.id.tv_info)
                    val tvBack = showView.findViewById<TextView>(R.id.tv_back)
                    val tvExperience = showView.findViewById<TextView>(R.id.tv_experience)
                    tvBack?.setOnClickListener {
                        showCommonDialog.dismiss()
                    }
                    tvTips?.text = "恭喜您，打卡成功"
                    // Shows the experience gained, prefixed with a plus sign.
                    tvExperience?.text = "+${t?.data?.obtainExperience}"

                    // Remaining experience is next-level experience minus current experience: 100
                    // and 70 give 30. A missing value counts as 0.
                    tvInfo?.text =
                        "距离下次升级还需${(t?.data?.nextLevelExperience ?: 0) - (t?.data?.experience ?: 0)}经验值"

                    // Reloads after the dialog closes so the check-in tip and level reflect this
                    // check-in.
                    showCommonDialog.setOnDismissListener {
                        loadUserData()
                    }
                }

            })

    }

    /**
     * EventBus handler: any login or logout event reloads the page so the header matches the new
     * state.
     */
    @Subscribe
    fun event(event: LoginStateChange) {
        loadUserData()
    }


}
