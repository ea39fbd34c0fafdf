/*
 * Shows one month of account records on the home screen, with month totals, the current account
 * book and a weather line. featchData requests the month of `now`, and a Function turns the
 * per-day groups into one flat list: a title row (itemType 0) followed by that day's record rows
 * (itemType 1). onData then writes the month totals and refills the shared `list` in place, and
 * RecyclerViewAdapter binds that same list. Reloads come from initData, pull-to-refresh, the date
 * picker, refreshPageData, the two EventBus events and a successful delete. getWeahther is
 * separate: an IP lookup feeds its city into a weather request.
 */
package com.belbevan.www.jizhang.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.app.data.api.model.event.LoginStateChange
import com.belbevan.www.jizhang.app.data.api.model.event.NotifyAddAccountSuccess
import com.belbevan.www.jizhang.base.BaseFragment
import com.belbevan.www.jizhang.databinding.FragmentHomeBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.model.response.HomeRecordsModel
import com.belbevan.www.jizhang.model.response.HomeRecordsModel.AccoutsModelBean.AccoutsBean
import com.belbevan.www.jizhang.model.response.IpInfoModel
import com.belbevan.www.jizhang.model.response.WeatherModel
import com.belbevan.www.jizhang.ui.AccountRecordDetailsActivity
import com.belbevan.www.jizhang.ui.AddAccountActivity
import com.belbevan.www.jizhang.utils.CalculateWrap
import com.belbevan.www.jizhang.utils.PickerUtils
import com.belbevan.www.jizhang.utils.ResUtils
import com.belbevan.www.jizhang.utils.dialog.CommDialogUtils
import com.belbevan.www.jizhang.utils.dialog.SelectAccountBookWrap
import com.belbevan.www.jizhang.utils.getWeekDesc
import com.belbevan.www.jizhang.view.CircleImageView
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.functions.Function
import org.greenrobot.eventbus.Subscribe
import org.joda.time.DateTime

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * The day whose month is loaded. The request key keeps only year and month, so any day in the
     * same month gives the same request.
     */
    var now = DateTime.now()
    /**
     * This is the same instance handed to the adapter in initAdapter. Callers must clear and add
     * to it rather than reassign it, or the adapter would keep showing the old list.
     */
    var list = mutableListOf<AccoutsBean>()
    var adapter: RecyclerViewAdapter? = null
    /**
     * Taken from each month response and passed to the book chooser, so the chooser opens on the
     * current book.
     */
    private var currentBookId = 0
    private var closedTips = false
    override fun getContentViewId(): Int {
        return R.layout.fragment_home;
    }

    override fun initView(v: View?, savedInstanceState: Bundle?) {
        showContentView()
        hidTitleView()

        // The top padding equals the status bar height, so the header content sits below the bar.
        // The 16 dp bottom padding is converted to pixels first.
        mBinding.header.setPadding(0, BarUtils.getStatusBarHeight(), 0, ConvertUtils.dp2px(16f))
        initAdapter()
        mBinding.tvDate.setOnClickListener {
            // The picked date replaces `now` and reloads the rows and totals for that date's
            // month.
            PickerUtils.startDatePicker(mActivity){
                date, v ->
                now=DateTime(date)
                featchData()
            }
        }
        mBinding.tvBook.setOnClickListener {
            SelectAccountBookWrap.create(currentBookId, mActivity)
                .createMyBookView()
                .setCheckSuccess(object : SelectAccountBookWrap.OnCheckSuccess {
                    override fun onCheck() {

                    }
                })

        }
        // The tip text and its close button are hidden together, and closedTips records that this
        // happened.
        mBinding.ivClose.setOnClickListener {
            mBinding.tvTips.visibility = View.GONE
            mBinding.ivClose.visibility = View.GONE
            closedTips=true
        }
        mBinding.tvTips.setOnClickListener {
            mActivity.doItAfterLogin()
        }

    }

    /**
     * The records request and the weather chain start independently, and neither waits for the
     * other.
     */
    override fun initData() {
        featchData()
        getWeahther()
    }

    private fun getWeahther() {
        // The weather request is made only inside the IP lookup's onData, because it needs the
        // city that the lookup returns.
        doNetWorkNoDialogNoErrViewNotoast(apiService.ip,
            object : HttpListener<ResultModel<IpInfoModel>>() {
                override fun onData(t1: ResultModel<IpInfoModel>?) {
                    doNetWorkNoDialogNoErrView(apiService.getWeather(t1?.data?.city),
                        object : HttpListener<ResultModel<WeatherModel>>() {
                            override fun onData(t: ResultModel<WeatherModel>?) {
                                // setFontSize affects only the last appended span, so the
                                // weather/temperature line is drawn at 11 sp under a normal-size
                                // city line. A null city still yields text, because Kotlin string
                                // concatenation prints null as "null".
                                mBinding.tvWeather?.setText(
                                    SpanUtils().append(t1?.data?.city + "\n")
                                        .append(t?.data?.weather + "/" + t?.data?.temp)
                                        .setFontSize(11, true)
                                        .create()
                                )

                            }

                        })
                }

            })
    }

    @SuppressLint("CheckResult")
    fun featchData(refreshHeader:Boolean=false) {
        // The time is midnight of `now`'s day, but toString("yyyy-MM") sends only the year and
        // month.
        val time =
            DateTime(now.year, now.monthOfYear, now.dayOfMonth, 0, 0, 0)
        // The Function transforms the response before the HttpListener receives it, so onData
        // already sees the flattened data.list.
        doNetWorkNoDialogNoErrView(apiService.getAccountList(time.toString("yyyy-MM")),
            object : Function<ResultModel<HomeRecordsModel>, ResultModel<HomeRecordsModel>> {
                // Flattens the per-day groups into one list, with a title row before each day's records
                override fun apply(it: ResultModel<HomeRecordsModel>): ResultModel<HomeRecordsModel> {
                    // A response without data throws here.
                    val data = it.data!!
                    val list = mutableListOf<AccoutsBean>()
                    data.accoutsModel?.forEach {
                        // A title row is added only before index 0. A day with three records
                        // therefore yields four entries, and a day with no records yields none.
                        it.accouts.forEachIndexed { index, accoutsBean ->
                            if (index == 0) {
                                val title = AccoutsBean()
                                title.itemType = 0
                                title.income = it.income
                                title.outcome = it.outcome
                                // The date and weekday are joined by one space, and convert splits
                                // on spaces to fill two views. The weekday comes from the first
                                // record's accountTime, which is multiplied by 1000 to turn
                                // seconds into milliseconds.
                                title.date =
                                    it.date + " " + getWeekDesc(DateTime(accoutsBean.accountTime * 1000L).dayOfWeek)
                                list.add(title)

                            }
                            // The record object itself is reused and marked as a content row, not
                            // copied.
                            val content = accoutsBean
                            content.itemType = 1
                            list.add(content)
                        }


                    }

                    // The flattened list replaces data.list on the response that onData receives.
                    data.list = list
                    return it
                }

            },
            object : HttpListener<ResultModel<HomeRecordsModel>>() {
                override fun onData(t: ResultModel<HomeRecordsModel>?) {
                    val data =
                        t?.data
                            ?: throw NullPointerException();
                    // The month label, income and outcome come straight from the response strings.
                    mBinding.tvDate?.text = data.monthDate
                    mBinding.tvShouru?.text = data.monthIncome
                    mBinding.tvZhichu?.text = data.monthOutcome

                    mBinding?.tvBook?.text = data.currentAccountBook
                    currentBookId = data.currentAccountBookId
                    mBinding?.tvJieyu?.text =
                        "结余：" + t?.data?.budgetSurplus + "(${data.surplusPercent}%)"

                    // A header-only refresh keeps the current rows.
                    if(!refreshHeader) {
                        // The list is refilled in place because the adapter holds this instance,
                        // and notifyDataSetChanged then redraws every row.
                        list.clear()
                        list.addAll(t?.data?.list ?: mutableListOf())
                        adapter?.notifyDataSetChanged()
                    }

                }

                // The refresh animation is stopped when the request finishes, whichever trigger
                // started it.
                override fun onComplete() {
                    super.onComplete()
                    mBinding.refreshLayout.finishRefresh()
                }

            })
    }


    override fun refreshPageData() {
        featchData()
    }

    private fun initAdapter() {
        // A pull-to-refresh calls featchData with the default argument, so it reloads the rows as
        // well as the header.
        mBinding.refreshLayout.setRefreshHeader(ClassicsHeader(mActivity))
        mBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                featchData()
            }
        })

        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mBinding.recyclerView.adapter = adapter
        // The empty layout appears while `list` has no entries. Loading more is turned off because
        // one response carries the whole month.
        adapter?.setEmptyView(R.layout.empty_view, mBinding.recyclerView)
        adapter?.setEnableLoadMore(false)


    }

    /**
     * After a record is added elsewhere, the current month reloads.
     */
    @Subscribe
    fun onEvent(event: NotifyAddAccountSuccess) {
        featchData()
    }

    /**
     * A change in login state reloads the month, since the records shown depend on it.
     */
    @Subscribe
    fun onEvent(event: LoginStateChange) {
        featchData()
    }
    override fun onResume() {
        super.onResume()
    }

    /**
     * Type 0 binds the day title layout and type 1 binds the record layout, matching the itemType
     * values set in featchData's Function.
     */
    inner class RecyclerViewAdapter(data: MutableList<AccoutsBean>?) :
        BaseMultiItemQuickAdapter<AccoutsBean, BaseViewHolder>(data) {

        init {
            addItemType(0, R.layout.item_recyclerview_home_title)

            addItemType(1, R.layout.item_recyclerview_home_content)
        }

        // A payload update only refreshes the expanded/collapsed state of the row
        override fun onBindViewHolder(
            holder: BaseViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // With no payload, the full bind runs through convert. With a payload, only the detail
            // and remark visibility is reset, using the same rules as the end of convert, so the
            // two blocks must change together.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            } else
            {
                // A missing item throws here.
                val bean = getItem(position) ?: throw NullPointerException()
                if (bean.isExpand)
                {
                    holder.setGone(R.id.container_details,true)
                holder.setGone(R.id.tv_backup,false)
                }else
                {
                    holder.setGone(R.id.container_details,false)

                    if(TextUtils.isEmpty(bean.backup))
                    {
                        holder.setGone(R.id.tv_backup,false)
                    }else
                    {
                        holder.setGone(R.id.tv_backup,true)

                    }
                }

            }

        }

        override fun convert(helper: BaseViewHolder, item: AccoutsBean) {
            if (item.itemType == 0) {
                // Index 0 holds the date and index 1 the weekday. A date part with no space would
                // make index 1 out of range.
                val date = item.date.split(" ")
                helper.setText(R.id.tv_date, date[0])
                helper.setText(R.id.tv_week, date[1])
                helper.setText(R.id.tv_income, "收入：" + item.income)
                helper.setText(R.id.tv_outcome, "支出：" + item.outcome)
            } else {
                // Tapping a record opens its detail screen by id.
                helper.getView<ConstraintLayout>(R.id.content).setOnClickListener {
                    AccountRecordDetailsActivity.start(mActivity, item.id)
                }

                val view = helper.getView<CircleImageView>(R.id.iv_icon)
                var padding: Int = 0;
                // A URL icon loads through Glide and gets 2 dp padding. Any other value is treated
                // as a mipmap name with "_normal" appended and gets no padding.
                if (item.classTypeIcon.startsWith("http")) {
                    Glide.with(this@HomeFragment).load(item?.classTypeIcon)
                        .into(helper.getView<ImageView>(R.id.iv_icon))
                    padding = ConvertUtils.dp2px(2f)
                } else {
                    helper.setImageResource(
                        R.id.iv_icon,
                        ResUtils.getMipmapID(item.classTypeIcon + "_normal")
                    )
                }
                // The padding is set on every bind because recycled views keep padding from their
                // previous item.
                view.setPadding(padding, padding, padding, padding)

                helper.setText(R.id.tv_name, item.classTypeName)
                // For accountType 1 the sign of the formatted text is flipped: formatted text of
                // -12.50 shows as "+ 12.50", and 12.50 shows as "- 12.50". Other types always show
                // "+" with a tinted background and green text.
                if (item.accountType == 1) {
                    val formatStringToMoneyString =
                        CalculateWrap.formatStringToMoneyString(item.money)
                    if (formatStringToMoneyString.startsWith("-")) {
                        helper.setText(
                            R.id.tv_money,
                            "+ ${formatStringToMoneyString.replace("-", "")}"
                        )
                    } else {
                        helper.setText(
                            R.id.tv_money,
                            "- ${CalculateWrap.formatStringToMoneyString(item.money)}"
                        )
                    }
                    // The background and text colour are set in both branches so that a recycled
                    // row never keeps the other type's colours.
                    helper.itemView.setBackgroundColor(Color.WHITE)
                    helper.setTextColor(R.id.tv_money, ResUtils.getColor(R.color.text_color))
                } else {
                    helper.setText(
                        R.id.tv_money,
                        "+ ${CalculateWrap.formatStringToMoneyString(item.money)}"
                    )
                    helper.itemView.setBackgroundColor(Color.parseColor("#1af4ea2a"))
                    helper.setTextColor(R.id.tv_money, ResUtils.getColor(R.color.green))
                }

                // Edit passes the whole record to AddAccountActivity.
                helper.getView<TextView>(R.id.tv_edit).setOnClickListener {
                    AddAccountActivity.start(mActivity, item)
                }
                helper.getView<TextView>(R.id.tv_delete).setOnClickListener {
                    deleteAccountRecord(item.id);
                }

                // These labels line up line by line with tv_content_right, so the two four-line
                // strings must stay in the same order.
                helper.setText(
                    R.id.tv_content,
                    "记账时间：" + "\n" + "主分类：" + "\n" + "账本：" + "\n" + "备注："
                )
                // An empty remark shows the fixed 无备注 text instead of a blank line.
                helper.setText(
                    R.id.tv_content_right,
                    item.createTimeStr + "\n" + item.mainClassTypeName + "\n" + item.accountBookName + "\n" + if (TextUtils.isEmpty(
                            item.backup
                        )

                    ) "无备注" else item.backup
                )
                helper.setText(
                    R.id.tv_backup,
                    item.backup
                )
                // Expanded rows show the details block and hide the one-line remark. Collapsed
                // rows hide the details and show the remark only when it is non-empty.
                if (item.isExpand)
                {
                    helper.setGone(R.id.container_details,true)
                    helper.setGone(R.id.tv_backup,false)

                }else
                {
                    helper.setGone(R.id.container_details,false)
                    if(TextUtils.isEmpty(item.backup))
                    {
                        helper.setGone(R.id.tv_backup,false)
                    }else
                    {
                        helper.setGone(R.id.tv_backup,true)

                    }

                }
            }
        }

        /**
         * The delete request is sent only after the dialog's positive button is tapped. When it
         * succeeds, the row is removed locally and the month is then reloaded.
         */
        fun deleteAccountRecord(id: Int) {
            val showCommDialog =
                CommDialogUtils.showCommDialog(mActivity, "提示", "删除将无法恢复，确定删除吗？")
            showCommDialog.setOnClickListener(object : CommDialogUtils.CommDialog.OnPositiveClickListener {
                override fun onPositiveClickListener(view: View?) {
                    doNetWorkNoDialogNoErrView(
                        apiService?.deleteAccountRecord(id),
                        object : HttpListener<ResultModel<Any>>() {
                            override fun onData(t: ResultModel<Any>?) {
                                // The row is found by id, since a reload may have moved it.
                                val index = list.indexOfFirst { it.itemType != 0 && it.id == id }
                                // An index of -1 means the row is already gone, so nothing is
                                // removed or animated.
                                if (index >= 0) {
                                    list.removeAt(index)
                                    adapter?.notifyItemRemoved(index)
                                }
                                // The whole month reloads, so day titles and totals follow.
                                featchData()
                            }

                        })
                }

            })
            // The positive-click listener is attached before the dialog is shown.
            showCommDialog.show()
        }

    }
}
