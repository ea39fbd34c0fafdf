/*
 * Shows one saved bookkeeping record fetched from the server by id and lets the user edit it or
 * delete it. The id comes from the "recordId" intent extra in initView. fetchData runs on every
 * onResume, so the page reloads whenever it returns to the foreground, including after the edit
 * screen closes. Each response is kept in currentData, which the edit button hands to
 * AddAccountActivity. A confirmed delete posts NotifyAddAccountSuccess on EventBus and then closes
 * the screen.
 */
package com.belbevan.www.jizhang.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.app.data.api.model.event.NotifyAddAccountSuccess
import com.belbevan.www.jizhang.base.BaseActivity
import com.belbevan.www.jizhang.databinding.ActivityAccountRecordDetailsBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.model.response.HomeRecordsModel
import com.belbevan.www.jizhang.utils.CalculateWrap
import com.belbevan.www.jizhang.utils.ResUtils
import com.belbevan.www.jizhang.utils.dialog.CommDialogUtils
import org.greenrobot.eventbus.EventBus

/**
 * @Description: 记录详情
 */
class AccountRecordDetailsActivity : BaseActivity<ActivityAccountRecordDetailsBinding>() {

    /**
     * Last record loaded. It stays null until the first response with data arrives, and until then
     * the edit button does nothing.
     */
    private var currentData: HomeRecordsModel.AccoutsModelBean.AccoutsBean? = null

    /**
     * Defaults to 0 when the extra is missing. The same id is used for both the detail request and
     * the delete request.
     */
    var recordId: Int = 0

    override fun onResume() {
        super.onResume()
        // Fetching here rather than once in initData makes the page show fresh values after an
        // edit.
        fetchData()
    }

    private fun fetchData() {
        doNetWorkNoDialog(
            apiService?.getRecordDetails(recordId),
            object :
                HttpListener<ResultModel<HomeRecordsModel.AccoutsModelBean.AccoutsBean>>() {
                override fun onData(t: ResultModel<HomeRecordsModel.AccoutsModelBean.AccoutsBean>?) {
                    // Overwritten even when the response has no data, which makes the edit button
                    // inert again.
                    currentData = t?.data
                    t?.data?.let {
                        // A value starting with "http" is loaded as a remote image. Any other
                        // value is treated as a local mipmap name with "_normal" appended, so
                        // "food" becomes the "food_normal" resource.
                        if (it.classTypeIcon.startsWith("http")) {
                            Glide.with(this@AccountRecordDetailsActivity)
                                .load(it.classTypeIcon)
                                .into(mBinding.ivIcon)
                        } else {
                            mBinding.ivIcon.setImageResource(ResUtils.getMipmapID("${it.classTypeIcon}_normal"))
                        }
                        mBinding.tvName.text = it.classTypeName
                        mBinding.tvTime.text = it.createTimeStr
                        // Each row is a fixed label followed by the value. The grey colour is set
                        // right after the value is appended, so it styles the value span.
                        mBinding.tvDate.text = SpanUtils().append("账单日期：").append(it.accountTimeStr).setForegroundColor(ResUtils.getColor(R.color.color_666666)).create()
                        // Only accountType 1 shows the expense label; every other value shows the
                        // income label.
                        mBinding.tvType.text = SpanUtils().append("记账类型：").append(if(it.accountType==1)"支出" else "收入").setForegroundColor(ResUtils.getColor(R.color.color_666666)).create()
                        mBinding.tvMoney.text = SpanUtils().append("记账金额：").append(CalculateWrap.formatStringToMoneyString(it.money)).setForegroundColor(ResUtils.getColor(R.color.color_666666)).create()
                        mBinding.tvBook.text = SpanUtils().append("所属账本：").append(it.accountBookName).setForegroundColor(ResUtils.getColor(R.color.color_666666)).create()
                        mBinding.tvFenlei.text = SpanUtils().append("所属分类：").append(it.mainClassTypeName).setForegroundColor(ResUtils.getColor(R.color.color_666666)).create()
                        mBinding.tvBeizhu.text = SpanUtils().append("备注信息：").append(it.backup).setForegroundColor(ResUtils.getColor(R.color.color_666666)).create()

                    }
                }

            })
    }


    override fun refreshPageData() = fetchData()

    override fun initView(contentView: View?) {
        setMainTitle("详情")
        // fetchData sends this id, so it must be set before the first onResume fetch.
        recordId = intent?.getIntExtra("recordId", 0) ?: 0
        mBinding.tvEdit.setOnClickListener {
            currentData?.let {
                AddAccountActivity.start(this@AccountRecordDetailsActivity, it)
            }
        }
        mBinding.tvDelete.setOnClickListener {
            // The delete request is sent only from the dialog's positive button.
            val commDialog = CommDialogUtils.showCommDialog(mActivity, "提示", "删除将无法恢复，确定删除吗？")
            commDialog.setOnClickListener(CommDialogUtils.CommDialog.OnPositiveClickListener {
                doNetWorkNoDialogNoErrView(
                    apiService?.deleteAccountRecord(recordId),
                    object : HttpListener<ResultModel<Any?>>() {
                        override fun onData(t: ResultModel<Any?>?) {
                            // Any EventBus subscriber to NotifyAddAccountSuccess is told the data
                            // changed before this screen finishes.
                            EventBus.getDefault().post(NotifyAddAccountSuccess())
                            finish()
                        }

                    })

            })
            commDialog.show()
        }
    }

    override fun initData() {

    }

    override fun getContentViewId(): Int = R.layout.activity_account_record_details


    companion object {
        /**
         * The only input is the record id, which is stored under the same "recordId" key that
         * initView reads.
         */
        fun start(context: Context, recordId: Int) {
            context.startActivity(Intent(context, AccountRecordDetailsActivity::class.java).apply {
                putExtra("recordId", recordId)
            })
        }
    }
}
