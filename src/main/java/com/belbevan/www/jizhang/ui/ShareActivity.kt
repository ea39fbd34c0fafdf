/*
 * Shows a bottom share sheet over a dimmed background and shares the content in a ShareParams
 * through the Umeng social SDK, the system chooser, saving the picture to the gallery, or copying
 * the link. The "type" extra picks which targets the ShareWidget offers, and each tapped item goes
 * to handlerShare in the companion, which dispatches on the share name. The sheet slides up once
 * viewBg's height has been measured. Cancel, background tap, back key, copy link and missing
 * params all close through doAnimationOut, which finishes the activity when the slide-down ends.
 * Window transitions are suppressed with overridePendingTransition(0, 0) so only this custom
 * animation shows.
 */
package com.belbevan.www.jizhang.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.TargetApi
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Toast

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.ToastUtils
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.base.BaseActivity
import com.belbevan.www.jizhang.databinding.ActivityShareBinding
import com.belbevan.www.jizhang.model.custom.ShareParams
import com.belbevan.www.jizhang.view.ShareWidget
import com.belbevan.www.jizhang.view.ShareWidget.CommonShareWidgetModel
import com.belbevan.www.jizhang.view.ShareWidget.ShareName.COPY_LINK
import com.belbevan.www.jizhang.view.ShareWidget.ShareName.OTHERS
import com.belbevan.www.jizhang.view.ShareWidget.ShareName.QQ
import com.belbevan.www.jizhang.view.ShareWidget.ShareName.QQZONE
import com.belbevan.www.jizhang.view.ShareWidget.ShareName.SAVE
import com.belbevan.www.jizhang.view.ShareWidget.ShareName.WECHAT
import com.belbevan.www.jizhang.view.ShareWidget.ShareName.WECHAT_ZONE
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import java.io.File
import java.io.FileNotFoundException

class ShareActivity : BaseActivity<ActivityShareBinding>() {

    /**
     * Share payload read from the intent in initView; when it is null the sheet shows a toast and
     * closes without binding any targets.
     */
    private var params: ShareParams? = null
    /**
     * Measured height of viewBg in pixels, used both as the hidden translationY of popLayout and
     * as the divisor that maps translation to background alpha; it stays 0 until the first layout
     * pass.
     */
    private var height = 0f
    /**
     * Chooses the target set in initView; a value outside 0..3 leaves the widget with no bound
     * targets.
     */
    private var type = 0

    override fun initData() {
        addTranslateBar()
        // The view height is unknown before layout, so the enter animation is started from a
        // global layout callback rather than here.
        initAnimationHeight()

    }

    override fun initView(view: View?) {
        // A missing extra falls back to type 0.
        type = intent?.getIntExtra("type", 0) ?: 0
        params = intent?.getParcelableExtra("params")

        // Without params nothing can be shared; the close still waits for layout if the height is
        // not measured yet.
        if (params == null) {
            toastHelper.show("分享参数异常")
            doAnimationOut()
            return
        }

        hidTitleView()
        showContentView()
        setMainBgTransparent()

        // Type 0 offers the four platforms plus OTHERS, 1 adds SAVE in front, 2 adds COPY_LINK in
        // front, and 3 adds both.
        when (type) {
            0 -> {
                mBinding.shareWidget.bindType(QQ, WECHAT, QQZONE, WECHAT_ZONE, OTHERS)
            }
            1 -> {
                mBinding.shareWidget.bindType(SAVE, QQ, WECHAT, QQZONE, WECHAT_ZONE, OTHERS)
            }
            2 -> {
                mBinding.shareWidget.bindType(COPY_LINK, QQ, WECHAT, QQZONE, WECHAT_ZONE, OTHERS)
            }
            3 -> {
                mBinding.shareWidget.bindType(COPY_LINK, SAVE, QQ, WECHAT, QQZONE, WECHAT_ZONE, OTHERS)
            }
        }


        mBinding.shareWidget.setListener(object : ShareWidget.OnItemClickListener {
            override fun onItemClick(item: ShareWidget.CommonShareWidgetModel) {
                // Passes this activity's umShareListener, so a platform failure shows a toast.
                handlerShare(this@ShareActivity, params, item, umShareListener)
            }
        })

        mBinding.cancelShare.setOnClickListener {
            doAnimationOut()
        }

        mBinding.backGround.setOnClickListener {
            doAnimationOut()
        }
    }

    override fun refreshPageData() {

    }


    /**
     *  初始化动画所需的view 的高度
     */
    private fun initAnimationHeight() {

        mBinding.viewBg.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            override fun onGlobalLayout() {
                // The listener removes itself on the first callback, so the enter animation runs
                // only once.
                mBinding.viewBg.viewTreeObserver.removeGlobalOnLayoutListener(this)
                height = mBinding.viewBg.measuredHeight.toFloat()
                addAnimation()
            }
        })
    }

    /**
     * 沉浸式任务栏
     */
    private fun addTranslateBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * 添加进入动画
     */
    private fun addAnimation() {
        // Slides popLayout from height (off screen) up to 0; with height 600, a translation of 300
        // gives value 0.5 and background alpha 0.5, so the dim layer fades in as the sheet rises.
        val translateAnimator = ObjectAnimator.ofFloat(mBinding.popLayout, "translationY", height, 0f)
        translateAnimator.addUpdateListener { animation ->
            if (animation.animatedValue is Float) {
                val value = (animation.animatedValue as Float) / height
                mBinding.viewBg.alpha = 1 - value
            }
        }
        translateAnimator.duration = 300
        translateAnimator.start()
    }

    /**
     * 添加退出动画
     */
    private fun animationOut() {
        // The reverse of addAnimation: translation goes 0 to height, so background alpha falls
        // from 1 to 0.
        val translateAnimator = ObjectAnimator.ofFloat(mBinding.popLayout, "translationY", 0f, height)
        translateAnimator.addUpdateListener { animation ->
            if (animation.animatedValue is Float) {
                val value = (animation.animatedValue as Float) / height
                mBinding.viewBg.alpha = 1 - value
            }
        }
        translateAnimator.duration = 300
        translateAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // The activity finishes only after the slide-down; a cancelled animation leaves it
                // open.
                finish()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

        })
        translateAnimator.start()

    }

    private fun doAnimationOut() {
        // A height of 0 means layout has not run yet, for example when params are missing in
        // initView, so the exit animation is deferred until viewBg is measured.
        if (height != 0f) {
            animationOut()
        } else {
            mBinding.viewBg.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                @TargetApi(Build.VERSION_CODES.KITKAT)
                override fun onGlobalLayout() {
                    mBinding.viewBg.viewTreeObserver.removeGlobalOnLayoutListener(this)
                    height = mBinding.viewBg.measuredHeight.toFloat()
                    animationOut()
                }
            })
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed so the sheet animates out instead of the activity finishing at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doAnimationOut()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun getContentViewId(): Int {
        return R.layout.activity_share
    }

    /**
     * Only onError reacts, with a toast of the platform name and a failure message; start, result
     * and cancel are ignored.
     */
    private val umShareListener = object : UMShareListener {
        override fun onResult(platform: SHARE_MEDIA) {
        }

        override fun onCancel(platform: SHARE_MEDIA) {

        }

        override fun onStart(platform: SHARE_MEDIA) {
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            Toast.makeText(
                    this@ShareActivity,
                    platform.toString() + " 分享失败",
                    Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onPause() {
        // Suppresses the system transition when leaving, matching onCreate and start.
        overridePendingTransition(0, 0)
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to the Umeng share API, which handles returns from the platform
        // apps through this callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        /**
         * Launches the share sheet with no window animation when the caller is an Activity.
         */
        public fun start(context: Context, type: Int, params: ShareParams) {
            val intent = Intent(context, ShareActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("params", params)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(0, 0)
            }
        }

        fun handlerShare(context: Activity, params: ShareParams?, item: CommonShareWidgetModel, listener: UMShareListener) {
            // The four platform names go to the Umeng SDK; OTHERS sends a local picture file
            // through sharePic and anything else as plain text; SAVE writes picUrl to the gallery;
            // COPY_LINK copies url.
            if (item.shareName == QQ || item.shareName == WECHAT || item.shareName == QQZONE || item.shareName == WECHAT_ZONE) {
                // 第三方 进行分享
                shareWithThirdWay(context, params, item, listener)
            } else if (item.shareName == ShareWidget.ShareName.OTHERS) {
                if (TextUtils.isEmpty(params?.picUrl)) {
                    shareTextBySystem(context,
                            params?.title ?: "",
                            params?.text ?: "",
                            params?.url ?: "",
                            params?.picUrl ?: "")
                } else {
                    // A remote picture URL is not sent as a stream; it is appended to the shared
                    // text instead.
                    if (params?.isFilePic() == true) {
                        sharePic(context, params?.picUrl ?: "")
                    } else {
                        shareTextBySystem(context,
                                params?.title ?: "",
                                params?.text ?: "",
                                params?.url ?: "",
                                params?.picUrl ?: "")
                    }
                }

            } else if (item.shareName == ShareWidget.ShareName.SAVE) {
                try {
                    // The gallery title is the part after the last slash: "/a/b/c.png" gives
                    // "c.png", and a path with no slash gives -1 + 1 = 0, so the whole string is
                    // used.
                    MediaStore.Images.Media.insertImage(context.contentResolver, params?.picUrl, params?.picUrl?.substring((params?.picUrl?.lastIndexOf("/")
                            ?: 0) + 1), null)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    // A missing file ends here with no toast and no scan broadcast.
                    return
                }

                val uri = Uri.fromFile(File(params?.picUrl))
                // Asks the media scanner to index the file so it shows up in gallery apps.
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                context.sendBroadcast(intent)
                ToastUtils.showLong("保存成功")

            } else if (item.shareName == ShareWidget.ShareName.COPY_LINK) {
                val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("shaguajizhang", params?.url))
                ToastUtils.showLong("复制成功")
                // Only the share sheet itself is closed; other callers stay open.
                if (context is ShareActivity) {
                    context.doAnimationOut()
                }
            }
        }

        private fun shareWithThirdWay(context: Activity, params: ShareParams?, item: CommonShareWidgetModel, listener: UMShareListener) {
            // A local picture file is shared as an image alone; otherwise a web card is built from
            // url, title and text, with picUrl as its thumbnail.
            if (params?.isFilePic() == true) {
                val picUrl = params?.picUrl
                val image = UMImage(context, File(picUrl))
                ShareAction(context)
                        .setPlatform(getPlatformByType(item.shareName))
                        .withMedia(image)
                        .setCallback(listener)
                        .share()
            } else {
                val thumb = UMImage(context, params?.picUrl)
                val web = UMWeb(params?.url)
                web.setTitle(params?.title)
                web.setThumb(thumb)
                web.description = params?.text
                ShareAction(context)
                        .setPlatform(getPlatformByType(item.shareName))
                        .withMedia(web)
                        .setCallback(listener)
                        .share()
            }

        }

        /**
         * Maps the four platform names to Umeng media; any other name falls back to WEIXIN.
         */
        private fun getPlatformByType(type: ShareWidget.ShareName): SHARE_MEDIA {
            return when (type) {
                QQ -> SHARE_MEDIA.QQ
                WECHAT -> SHARE_MEDIA.WEIXIN
                QQZONE -> SHARE_MEDIA.QZONE
                WECHAT_ZONE -> SHARE_MEDIA.WEIXIN_CIRCLE
                else -> SHARE_MEDIA.WEIXIN
            }
        }

        fun sharePic(context: Context, picFilePath: String) {
            val file = File(picFilePath)
            // A missing file gives a failure toast and nothing is launched.
            if (!file.exists()) {
                ToastUtils.showLong("图片分享失败")
                return
            }

            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            val path: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                path = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                path = Uri.fromFile(file);
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, path)
            shareIntent.type = "image/*"

            val chooser = Intent.createChooser(shareIntent, "分享图片")
            // The chooser is started only if some activity can handle the send intent.
            if (shareIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(chooser)
            }
        }

        /**
         * Joins the non-empty parts, each followed by a newline: title "A", text "" and link "L"
         * give "A\nL\n". The chooser is titled with shareTitle, and unlike sharePic there is no
         * resolve check before starting it.
         */
        fun shareTextBySystem(context: Context, shareTitle: String, shareText: String, shareLink: String, shareImage: String) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            val builder = StringBuilder()
            appendShareContent(builder, shareTitle)
            appendShareContent(builder, shareText)
            appendShareContent(builder, shareLink)
            appendShareContent(builder, shareImage)
            intent.putExtra(Intent.EXTRA_TEXT, builder.toString())
            context.startActivity(Intent.createChooser(intent, shareTitle))
        }

        private fun appendShareContent(builder: StringBuilder, str: String) {

            // Empty parts are skipped, so no blank lines appear in the shared text.
            if (!TextUtils.isEmpty(str)) {
                builder.append(str)
                builder.append("\n")
            }
        }
    }
}
