/*
 * Shows a shareable card in one of two modes, chosen by the chartPath extra. With no path, it
 * shows an achievement card with the user's avatar, name, signature, share QR code and four
 * running totals. With a path, it shows a statistics card with that chart image under a title.
 * initView picks the visible root view and wires the share widget, and initData and
 * refreshPageData both call fetchData, whose response fills whichever card is shown. Tapping a
 * share target renders the visible root view to a JPEG under the app's external files directory
 * and passes that file to ShareActivity.handlerShare.
 */
package com.belbevan.www.jizhang.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.base.BaseActivity
import com.belbevan.www.jizhang.databinding.ActivityChengjiuBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.model.custom.ShareParams
import com.belbevan.www.jizhang.model.response.AchievementInfoModel
import com.belbevan.www.jizhang.utils.zxing.QrCreaterUtils
import com.belbevan.www.jizhang.view.ShareWidget
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import org.joda.time.DateTime

class ChengjiuActivity : BaseActivity<ActivityChengjiuBinding>() {
    /**
     * This is set only in statistics mode, from the "title" extra, and is shown in tvTitle.
     */
    private var title: String = ""
    // Empty: achievement share card; otherwise the statistics chart share card
    private var chartPath: String = ""

    override fun initData() {
        fetchData()
    }

    /**
     * Each call requests achievementInfo again without a loading dialog. Missing fields leave name
     * and description as null text, while the counts fall back to 0.
     */
    private fun fetchData(){
        doNetWorkNoDialog(apiService.achievementInfo(),object  : HttpListener<ResultModel<AchievementInfoModel>>(){
            override fun onData(t: ResultModel<AchievementInfoModel>?) {
                if(TextUtils.isEmpty(chartPath)){
                    mBinding.ivAvatar.setAvatar(t?.data?.avatar)
                    mBinding.tvName.text = t?.data?.nickname
                    // An empty or null signature shows a fixed placeholder line instead.
                    mBinding.tvDesc.text = if(!TextUtils.isEmpty(t?.data?.signature)) t?.data?.signature else "TA很懒，啥都没留下~~~"
                    val qrStr = t?.data?.shareQrcode
                    // This builds an 800 by 800 pixel QR bitmap from shareQrcode.
                    val qrcodeBitmap = QrCreaterUtils.createQrByContent(qrStr,800,800)
                    mBinding.ivErweima.setImageBitmap(qrcodeBitmap)

                    // Each stat is a label line followed by the number on the next line. The size
                    // and bold setters apply only to the last appended segment, so only the number
                    // is 18dp bold. For example, accountDay 12 gives the label and then a bold 12.
                    mBinding.tvLeft1.text = SpanUtils().append("累计记账天数\n").append("${t?.data?.accountDay ?: 0}" + "").setFontSize(18,true).setBold().create()

                    mBinding.tvCenter1.text = SpanUtils().append("累计记账笔数\n").append("${t?.data?.accountCount ?: 0}" + "").setFontSize(18,true).setBold().create()

                    mBinding.tvLeft2.text = SpanUtils().append("累计待办条数\n").append("${t?.data?.todoCount ?: 0}" + "").setFontSize(18,true).setBold().create()

                    mBinding.tvCenter2.text = SpanUtils().append("累计打卡天数\n").append("${t?.data?.allSigninCount ?: 0}" + "").setFontSize(18,true).setBold().create()

                    // The 12dp size applies only to the second line.
                    mBinding.tvTips.text = SpanUtils().append("霸气云天").append("\n3秒极速记账").setFontSize(12,true).create()
                }else{
                    mBinding.ivAvatar1.setAvatar(t?.data?.avatar)
                    mBinding.tvName1.text = t?.data?.nickname
                    mBinding.tvDesc1.text = if(!TextUtils.isEmpty(t?.data?.signature)) t?.data?.signature else "TA很懒，啥都没留下~~~"
                    val qrStr = t?.data?.shareQrcode
                    val qrcodeBitmap = QrCreaterUtils.createQrByContent(qrStr,800,800)
                    mBinding.ivErweima1.setImageBitmap(qrcodeBitmap)
                    // In this mode Glide loads the chart image from chartPath into ivTubiao. The
                    // four achievement totals are not filled on the statistics card.
                    Glide.with(this@ChengjiuActivity)
                        .load(chartPath)
                        .into(mBinding.ivTubiao)
                    mBinding.tvTips1.text = SpanUtils().append("霸气云天").append("\n3秒极速记账").setFontSize(12,true).create()
                }
            }

        })
    }

    override fun refreshPageData() {
        fetchData()
    }

    override fun initView(view: View?) {
        setMainTitle("我的成就")
        // A missing extra becomes an empty string, which selects the achievement card.
        chartPath = intent?.getStringExtra("chartPath") ?: ""
        if(TextUtils.isEmpty(chartPath)){
            mBinding.rootShareViewStatistics.visibility = View.GONE
            mBinding.rootShareView.visibility = View.VISIBLE
        }else{
            mBinding.rootShareViewStatistics.visibility = View.VISIBLE
            mBinding.rootShareView.visibility = View.GONE
            title = intent?.getStringExtra("title") ?: ""
            mBinding.tvTitle.text = title
        }

        // The widget offers saving plus the listed share targets, and every tap is handled by the
        // listener set below.
        mBinding.shareWidget.bindType(
            ShareWidget.ShareName.SAVE,
            ShareWidget.ShareName.QQ,
            ShareWidget.ShareName.WECHAT,
            ShareWidget.ShareName.QQZONE,
            ShareWidget.ShareName.WECHAT_ZONE,
            ShareWidget.ShareName.OTHERS
        )
        mBinding.shareWidget.setListener(object : ShareWidget.OnItemClickListener {
            override fun onItemClick(item: ShareWidget.CommonShareWidgetModel) {
                val date = DateTime.now()
                // The file name comes from the current time, so each tap writes a new JPEG under
                // share/qrcode in the app's external files directory instead of overwriting an
                // earlier one.
                val path = "${date.toString("yyyyMMddHHmmsss")}.jpg"
                val picUrl = PathUtils.getExternalAppFilesPath() + "/share/qrcode/" + path
                if(TextUtils.isEmpty(chartPath)){
                    // This captures whichever root view is currently visible, so the saved image
                    // matches the card the user sees.
                    ImageUtils.save(ImageUtils.view2Bitmap(mBinding.rootShareView),picUrl,
                        Bitmap.CompressFormat.JPEG)
                }else
                    ImageUtils.save(ImageUtils.view2Bitmap(mBinding.rootShareViewStatistics),picUrl,
                        Bitmap.CompressFormat.JPEG)

                // handlerShare receives the path of the saved file, not the bitmap itself.
                val params = ShareParams()
                params.isFilePic = true
                params.picUrl = picUrl
                ShareActivity.handlerShare(this@ChengjiuActivity,params,item,object :UMShareListener{
                    override fun onStart(platform: SHARE_MEDIA) {
                    }

                    override fun onResult(platform: SHARE_MEDIA) {
                    }

                    override fun onCancel(platform: SHARE_MEDIA) {
                    }

                    // Only failures give feedback. Start, result and cancel are ignored, so a
                    // successful share shows nothing here.
                    override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                        Toast.makeText(this@ChengjiuActivity, "$platform 分享失败", Toast.LENGTH_SHORT).show()
                    }

                })
            }

        })
    }

    override fun getContentViewId(): Int = R.layout.activity_chengjiu

    companion object{
        /**
         * context is cast to Activity to play the enter animation, so callers must pass an
         * Activity.
         */
        fun start(context: Context){
            Intent(context,ChengjiuActivity::class.java).apply {
                context.startActivity(this)
                (context as Activity).overridePendingTransition(R.anim.translate_alpha_push_in, R.anim.not)
            }
        }

        /**
         * This opens statistics mode. chartPath must be non-empty, because an empty value falls
         * back to the achievement card and the title is then never shown.
         */
        fun startShareStatistics(context: Context,chartPath:String,title: String){
            Intent(context,ChengjiuActivity::class.java).apply {
                putExtra("chartPath",chartPath)
                putExtra("title",title)
                context.startActivity(this)
                (context as Activity).overridePendingTransition(R.anim.translate_alpha_push_in, R.anim.not)
            }
        }
    }

    /**
     * The exit slide plays after super.finish, so closing mirrors the push-in animation used by
     * both launchers.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.not, R.anim.translate_alpha_push_out)
    }
}
