/*
 * Shows the records of one category in one account book over a time range. The launcher passes the
 * range, ids and a heading as intent extras, and initView copies them into fields. fetchData sends
 * those fields to getClassTypeDetailsInfo. onData fills the header texts, stores the category icon
 * and refills list, which initAdapter handed to the RecyclerView adapter. Every row then draws
 * that one shared icon, and tapping a row opens that record's details by its id.
 */
package com.belbevan.www.jizhang.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.base.BaseActivity
import com.belbevan.www.jizhang.databinding.ActivityClassTypeDetailsBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.model.response.ClassTypeDetailsModel
import com.belbevan.www.jizhang.utils.ResUtils

class ClassTypeDetailsActivity : BaseActivity<ActivityClassTypeDetailsBinding>() {

    /**
     * 结束时间
     */
    private var endTime = 0L

    /**
     * 开始时间
     */
    private var startTime = 0L

    /**
     * 当前账本id
     */
    private var currentBookId = -1

    /**
     * 账户id
     */
    private var classTypeId = -1

    /**
     * 标题
     */
    private var title = ""

    /**
     * 分类icon
     */
    private var icon = ""

    /**
     * Created once in initAdapter and null until then, so every call on it uses the safe-call
     * operator.
     */
    private var adapter: RecyclerViewAdapter? = null

    /**
     * onData clears and refills it in place and never reassigns it; the item click listener
     * indexes into it by adapter position.
     */
    private var list: MutableList<ClassTypeDetailsModel.ItemsBean> = ArrayList()

    override fun getContentViewId(): Int = R.layout.activity_class_type_details

    /**
     * The adapter has to exist before the first response arrives, because onData only notifies it.
     */
    override fun initData() {
        initAdapter()
        fetchData()
    }

    override fun refreshPageData() {
        fetchData()
    }

    override fun initView(view: View?) {
        headView.setBackgroundColor(Color.parseColor("#f4ea2a"))
        showContentView()
        setMainTitle("统计详情")
        // Missing extras fall back to 0, so when no id is passed the -1 initial values of the id
        // fields become 0.
        startTime = intent?.getLongExtra("startTime", 0) ?: 0
        endTime = intent?.getLongExtra("endTime", 0) ?: 0
        currentBookId = intent?.getIntExtra("currentBookId", 0) ?: 0
        classTypeId = intent?.getIntExtra("classTypeId", 0) ?: 0
        // icon is not read from the intent; onData fills it later from the response.
        title = intent?.getStringExtra("title") ?: ""
    }

    /**
     * The request sends whatever startTime, endTime, classTypeId and currentBookId hold at call
     * time, so it expects initView to have filled them. refreshPageData repeats the same call.
     */
    private fun fetchData() {
        doNetWorkNoDialog(
            apiService.getClassTypeDetailsInfo(
                startTime,
                endTime,
                classTypeId,
                currentBookId
            ), object : HttpListener<ResultModel<ClassTypeDetailsModel>>() {
                override fun onData(t: ResultModel<ClassTypeDetailsModel>?) {
                    // Builds one styled line from the heading, "，在", the main and sub category
                    // names joined by " > ", "共 " and a type word. The heading, the names and the
                    // type word are drawn in text_color. For example, accountType 1 ends the line
                    // with 支出 and any other value ends it with 收入.
                    mBinding.tvTime.text = SpanUtils().append("${title}")
                        .setForegroundColor(ResUtils.getColor(R.color.text_color))
                        .append("，在")
                        .append(" ${t?.data?.mainAccountTypeName} > ${t?.data?.accountTypeName} ")
                        .setForegroundColor(ResUtils.getColor(R.color.text_color))
                        .append("共 ")
                        .append(if (t?.data?.accountType == 1) "支出" else "收入")
                        .setForegroundColor(ResUtils.getColor(R.color.text_color)).create()

                    icon = t?.data?.accountTypeIcon?:""
                    // A null allMoney leaves only the ￥ sign. The sign is set to size 24, and the
                    // true argument makes that a dp value.
                    mBinding.tvMoney.text = SpanUtils()
                        .append("￥").setFontSize(24, true)
                        .append("${t?.data?.allMoney ?: ""}")
                        .create()
                    mBinding.tvBook.text = t?.data?.accountBookName
                    mBinding.tvNum.text = "共${t?.data?.accountNums}笔"

                    // Replacing the contents instead of appending keeps a refresh from duplicating
                    // rows. A null items list leaves the list empty.
                    list.clear()
                    list.addAll(t?.data?.items ?: ArrayList())
                    adapter?.notifyDataSetChanged()
                }
            }
        )
    }

    private fun initAdapter() {
        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        // R.layout.empty_view is shown while list has no items.
        adapter?.setEmptyView(R.layout.empty_view, mBinding.recyclerView)
        adapter?.setEnableLoadMore(false)
        adapter?.setOnItemClickListener { _, _, position ->
            AccountRecordDetailsActivity.start(this,list[position].id)
        }
    }


    inner class RecyclerViewAdapter(data: List<ClassTypeDetailsModel.ItemsBean>?) :
        BaseQuickAdapter<ClassTypeDetailsModel.ItemsBean, BaseViewHolder>(
            R.layout.item_recyclerview_statistics_details,
            data
        ) {
        override fun convert(helper: BaseViewHolder, item: ClassTypeDetailsModel.ItemsBean) {
            //加载图标
            if (icon.startsWith("http")) {
                // icon values that start with "http" are loaded as remote images through Glide.
                Glide.with(this@ClassTypeDetailsActivity).load(icon).into(helper.getView<ImageView>(R.id.iv_icon))
            } else {
                // Any other value is looked up as a local mipmap with a "_normal" suffix, so
                // "food" becomes "food_normal".
                helper.setImageResource(R.id.iv_icon, ResUtils.getMipmapID(icon + "_normal"))
            }
            helper.setText(R.id.tv_time, item.accountTimeStr)
                .setText(R.id.tv_money, item.money)
        }
    }


    companion object {
        /**
         * time is stored under the "title" extra and becomes the first part of the summary line.
         */
        fun start(context: Context, startTime: Long, endTime: Long, classTypeId: Int, currentBookId: Int, time: String) {
            val intent = Intent(context, ClassTypeDetailsActivity::class.java)
            intent.putExtra("startTime", startTime)
            intent.putExtra("endTime", endTime)
            intent.putExtra("classTypeId", classTypeId)
            intent.putExtra("currentBookId", currentBookId)
            intent.putExtra("title", time)
            context.startActivity(intent)
        }
    }


}
