/*
 * Shows a ledger's income or expense statistics for a chosen date range and book, with a header
 * holding a pie chart and a line chart above a collapsible ranking list. Every control that
 * changes the range or the book, and every refresh, ends in fetchData. fetchData stores the
 * server's StatisticsMainModel and calls fotmatListData, which turns the stored model into list
 * rows, pie entries and two line series; the income/expense toggle also calls it. The header view
 * is inflated in initAdapter, so every header lookup depends on that having run. list is what the
 * adapter shows, while cacheList keeps every row so expandItem can rebuild list when a group is
 * collapsed or opened.
 */
package com.belbevan.www.jizhang.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.ViewPortHandler
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.app.data.api.model.event.LoginStateChange
import com.belbevan.www.jizhang.app.data.api.model.event.NotifyAddAccountSuccess
import com.belbevan.www.jizhang.base.BaseFragment
import com.belbevan.www.jizhang.databinding.FragmentStatisticsBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.model.response.BookListModel
import com.belbevan.www.jizhang.model.response.StatisticsMainModel
import com.belbevan.www.jizhang.ui.ChengjiuActivity
import com.belbevan.www.jizhang.ui.ClassTypeDetailsActivity
import com.belbevan.www.jizhang.utils.CalculateWrap
import com.belbevan.www.jizhang.utils.PickerUtils
import com.belbevan.www.jizhang.utils.ResUtils
import com.belbevan.www.jizhang.utils.RxUtils
import com.belbevan.www.jizhang.view.AvatarView
import com.belbevan.www.jizhang.view.FloatView
import com.belbevan.www.jizhang.view.SelectBookFloatView
import com.belbevan.www.jizhang.view.widget.chart.FMCustomLineChart
import com.belbevan.www.jizhang.view.widget.chart.FMCustomPieChart
import com.scwang.smart.refresh.header.ClassicsHeader

import io.reactivex.Observable

import org.greenrobot.eventbus.Subscribe
import org.joda.time.DateTime

class StatisticsFragment : BaseFragment<FragmentStatisticsBinding>() {
    /**
     * Last server response. It is null until the first successful fetch, and fotmatListData does
     * nothing while it is null. The share subtitle also reads its totals.
     */
    private var statisticsMainModel: StatisticsMainModel? = null
    /**
     * Anchor month for the single-month view; the arrows shift it by one month and the range
     * picker resets it to now.
     */
    private var currentTime = DateTime.now()
    /**
     * Range bounds in Unix seconds (millis / 1000). They are sent with the statistics request and
     * passed on to the class detail screen.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * -1 stands for all books; it is restored when the book picker returns a null item.
     */
    private var currentBookId = -1
    /**
     * false shows expenses and true shows income. It picks which group list fotmatListData reads
     * and the sign shown on title rows.
     */
    private var isIncome = false
    /**
     * Rows the adapter displays; expandItem may leave out child rows of collapsed groups.
     */
    private var list: MutableList<StatisticsMainModel.IncomelistBean.ChildrensBean> =
        mutableListOf()
    /**
     * Full row set from the last fotmatListData run; expandItem filters it to rebuild list.
     */
    private var cacheList: MutableList<StatisticsMainModel.IncomelistBean.ChildrensBean> =
        mutableListOf()
    private var adapter: RecyclerViewAdapter? = null
    /**
     * Header holding both charts, the chart switch icons, the book selector and the ranking title;
     * null until initAdapter inflates it.
     */
    private var haderView: View? = null
    override fun getContentViewId(): Int = R.layout.fragment_statistics

    override fun initView(v: View?, savedInstanceState: Bundle?) {
        showContentView()
        hidTitleView()
        mBinding.rootView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        // Must come before the header lookups below. haderView is only inflated inside
        // initAdapter, and without it every ?. call here would silently attach nothing.
        initAdapter()
        // The two summary texts double as the income/expense switch. Each only sets the flag and
        // lets toggle recolour and rebuild from the stored model without a new request.
        mBinding.tvZhichu.setOnClickListener {
            isIncome = false
            toggle()
        }
        mBinding.tvShouru.setOnClickListener {
            isIncome = true
            toggle()
        }
        // The line-chart icon passes false and the pie-chart icon passes true.
        haderView?.findViewById<ImageView>(R.id.iv_flag_zhexian)?.setOnClickListener {
            tubiao(false)
        }

        haderView?.findViewById<ImageView>(R.id.iv_flag_bingzhuang)?.setOnClickListener {
            tubiao(true)
        }


        // Steps one month back and recomputes the whole-month range. Joda clamps the day, so 31
        // March minus one month gives 28 or 29 February; the first and last days are then taken
        // from that month.
        mBinding.ivLeft.setOnClickListener {
            currentTime = currentTime.minusMonths(1)
            mBinding.tvTime.text = currentTime.toString("yyyy-MM")
            val min = currentTime.dayOfMonth().withMinimumValue()
            val max = currentTime.dayOfMonth().withMaximumValue()
            startTime =
                DateTime(min.year, min.monthOfYear, min.dayOfMonth, 0, 0, 0).millis / 1000
            endTime =
                DateTime(max.year, max.monthOfYear, max.dayOfMonth, 23, 59, 59).millis / 1000
            fetchData()
        }

        // Same as the left arrow, but one month forward.
        mBinding.ivRight.setOnClickListener {
            currentTime = currentTime.plusMonths(1)
            mBinding.tvTime.text = currentTime.toString("yyyy-MM")
            val min = currentTime.dayOfMonth().withMinimumValue()
            val max = currentTime.dayOfMonth().withMaximumValue()
            startTime =
                DateTime(min.year, min.monthOfYear, min.dayOfMonth, 0, 0, 0).millis / 1000
            endTime =
                DateTime(max.year, max.monthOfYear, max.dayOfMonth, 23, 59, 59).millis / 1000
            fetchData()
        }

        // The pie chart shows this text when initPieChart clears it and returns on an empty entry
        // list.
        haderView?.findViewById<FMCustomPieChart>(R.id.double_bar_chart)?.setNoDataText("暂无统计数据")

        // Opens a book list below the selector. A pick updates the label and currentBookId, closes
        // the popup and refetches with the unchanged range.
        haderView?.findViewById<TextView>(R.id.tv_book)?.setOnClickListener {
            val floatView = FloatView(mActivity)
            val view = SelectBookFloatView(mActivity)
            view.listener = object : SelectBookFloatView.OnItemClick {
                override fun onItemClick(item: BookListModel?) {
                    if (item == null) {
                        currentBookId = -1
                        haderView?.findViewById<TextView>(R.id.tv_book)?.text = "所有账本"
                    } else {
                        haderView?.findViewById<TextView>(R.id.tv_book)?.text =
                            item.bookName
                        currentBookId = item.bookId
                    }
                    floatView.dismiss()
                    fetchData()
                }
            }
            floatView.addContentView(view, ViewGroup.LayoutParams.WRAP_CONTENT)
            floatView.showBelow(haderView?.findViewById<TextView>(R.id.tv_book))
        }

        // Offers five ranges, all ending with the current month.
        mBinding.tvTime.setOnClickListener {
            val datas = ArrayList<String>()
            datas.add("本  月")
            datas.add("最近三月")
            datas.add("最近六月")
            datas.add("最近一年")
            datas.add("最近两年")
            PickerUtils.startOneWheelPicker(
                mActivity, datas,
                object : PickerUtils.OnOneSelectListener<String> {
                    // Every option counts back from the current month, so the range always ends on
                    // the last second of this month. Example in June: option 1 moves min back two
                    // months to 1 April, giving April to June; options 2, 3 and 4 span 6, 12 and
                    // 24 months including the current one.
                    override fun onSelect(position: Int, str: String) {
                        currentTime = DateTime.now()
                        var min = currentTime.dayOfMonth().withMinimumValue()
                        val max = currentTime.dayOfMonth().withMaximumValue()

                        // Month arrows only apply to the single-month range
                        mBinding.ivLeft.visibility = GONE
                        mBinding.ivRight.visibility = GONE
                        mBinding.tvTime.text = datas[position]
                        // Only option 0 restores the arrows and shows the month as yyyy-MM, so
                        // later arrow presses step from the current month. The other options keep
                        // the option text as the label, which is also passed to the detail screen
                        // and the share subtitle.
                        if (position == 0) {
                            mBinding.ivLeft.visibility = VISIBLE
                            mBinding.ivRight.visibility = VISIBLE
                            mBinding.tvTime.text = currentTime.toString("yyyy-MM")
                        } else if (position == 1) {
                            min = min.minusMonths(2)
                        } else if (position == 2) {
                            min = min.minusMonths(5)
                        } else if (position == 3) {
                            min = min.minusMonths(11)
                        } else if (position == 4) {
                            min = min.minusMonths(23)
                        }
                        // min keeps the current time of day from withMinimumValue, so it is
                        // rebuilt at 00:00:00 as in the month case.
                        startTime =
                            DateTime(
                                min.year,
                                min.monthOfYear,
                                min.dayOfMonth,
                                0,
                                0,
                                0
                            )
                                .millis / 1000
                        endTime =
                            DateTime(
                                max.year,
                                max.monthOfYear,
                                max.dayOfMonth,
                                23,
                                59,
                                59
                            )
                                .millis / 1000
                        fetchData()
                    }
                })
        }
        // Shares an image of the chart currently shown, together with the range and total.
        mBinding.ivShare.setOnClickListener {
            // Only proceeds when doItAfterLogin returns true. The progress dialog opened here is
            // closed in both the success and the error callback.
            if (mActivity.doItAfterLogin()) {
                showDialog()
                Observable.just(0)
                    .compose(RxUtils.applySchedulers())
                    .map {
                        // Saves whichever chart is on screen: the pie chart when it is VISIBLE,
                        // otherwise the line chart. The returned path becomes the item the
                        // subscriber receives.
                        val fileName =
                            DateTime.now().toString("yyyyMMddHHmmsss") + ".jpg"
                        val result =
                            PathUtils.getExternalAppFilesPath() + "/share/statistics/" + fileName
                        val chart = haderView?.findViewById<FMCustomPieChart>(R.id.double_bar_chart)
                        val lineChart = haderView?.findViewById<FMCustomLineChart>(R.id.line_chart)
                        if (null != chart && chart.getVisibility() == VISIBLE) {
                            ImageUtils.save(
                                ImageUtils.view2Bitmap(chart),
                                result,
                                Bitmap.CompressFormat.PNG
                            )
                        } else {
                            ImageUtils.save(
                                ImageUtils.view2Bitmap(lineChart),
                                result,
                                Bitmap.CompressFormat.PNG
                            )
                        }
                        return@map result
                    }
                    .subscribe({
                        stopDialog()
                        // Combines the range label with the total for the current mode, signed +
                        // for income and - for expense.
                        val subTitle =
                            mBinding.tvTime.text.toString() + "，" +
                                    if (isIncome) "总收入：+" + statisticsMainModel?.income else "总支出：-" + statisticsMainModel?.outcome
                        ChengjiuActivity.startShareStatistics(mActivity, it, subTitle)
                    }, {
                        stopDialog()
                        it.printStackTrace()
                    })
            }
        }
    }

    /**
     * Shows exactly one of the two charts and swaps the switch icons, so the active chart gets the
     * coloured icon and the other the grey one. showBingzhuang true selects the pie chart.
     */
    private fun tubiao(showBingzhuang: Boolean) {
        if (showBingzhuang) {
            haderView?.findViewById<FMCustomPieChart>(R.id.double_bar_chart)?.visibility =
                VISIBLE
            haderView?.findViewById<FMCustomLineChart>(R.id.line_chart)?.visibility = GONE
            haderView?.findViewById<ImageView>(R.id.iv_flag_zhexian)
                ?.setImageResource(R.mipmap.zhexiantu_grey)
            haderView?.findViewById<ImageView>(R.id.iv_flag_bingzhuang)
                ?.setImageResource(R.mipmap.bingzhuangtu)
        } else {
            haderView?.findViewById<FMCustomPieChart>(R.id.double_bar_chart)?.visibility =
                GONE
            haderView?.findViewById<FMCustomLineChart>(R.id.line_chart)?.visibility =
                VISIBLE
            haderView?.findViewById<ImageView>(R.id.iv_flag_zhexian)
                ?.setImageResource(R.mipmap.zhexiantu)
            haderView?.findViewById<ImageView>(R.id.iv_flag_bingzhuang)
                ?.setImageResource(R.mipmap.bingzhuangtu_grey)
        }
    }

    /**
     * Here min holds the first day of the month and max the last. startTime is midnight on day one
     * and endTime is 23:59:59 on the last day, both in Unix seconds. For a 30-day month with no
     * clock change, endTime - startTime = 30 * 86400 - 1 = 2591999.
     */
    override fun initData() {
        var min = currentTime.dayOfMonth().withMinimumValue()
        var max = currentTime.dayOfMonth().withMaximumValue()
        startTime = DateTime(min.year, min.monthOfYear, min.dayOfMonth, 0, 0, 0).millis / 1000
        endTime = DateTime(max.year, max.monthOfYear, max.dayOfMonth, 23, 59, 59).millis / 1000
        mBinding.tvTime.text = currentTime.toString("yyyy-MM")

        fetchData()
    }

    /**
     * Requests totals and lists for startTime to endTime in currentBookId, where -1 means all
     * books. It reuses whatever range the fields hold, so callers that change the range set both
     * bounds first.
     */
    private fun fetchData() {
        doNetWorkNoDialogNoErrView(
            apiService.getStatisticsMainData(startTime, endTime, currentBookId),
            object : HttpListener<ResultModel<StatisticsMainModel>>() {
                // Stops the pull-to-refresh animation that the refresh listener started by calling
                // fetchData.
                override fun onComplete() {
                    super.onComplete()
                    mBinding.refreshLayout.finishRefresh()
                }

                // Stores the model before calling fotmatListData, because that method reads the
                // field and not this argument. Each total is drawn as a 16sp amount with its label
                // on a second line; a missing value leaves only the sign.
                override fun onData(t: ResultModel<StatisticsMainModel>?) {
                    statisticsMainModel = t?.data
                    mBinding.tvShouru.text = SpanUtils().append(
                        "+" + (t?.data?.income ?: "")
                    ).setFontSize(16, true).append("\n总收入").create()
                    mBinding.tvZhichu.text = SpanUtils().append(
                        "-" + (t?.data?.outcome ?: "")
                    ).setFontSize(16, true).append("\n总支出").create()
                    fotmatListData()
                }
            })
    }

    /**
     * Colours the active summary text and shows only its arrow, then rebuilds rows and charts for
     * the new mode from the stored model.
     */
    private fun toggle() {
        if (isIncome) {
            mBinding.tvShouru.setTextColor(ResUtils.getColor(R.color.common_color))
            mBinding.tvZhichu.setTextColor(ResUtils.getColor(R.color.text_color))
            mBinding.ivJiantouZhichu.visibility = INVISIBLE
            mBinding.ivJiantouShouru.visibility = VISIBLE
        } else {
            mBinding.tvShouru.setTextColor(ResUtils.getColor(R.color.text_color))
            mBinding.tvZhichu.setTextColor(ResUtils.getColor(R.color.common_color))

            mBinding.ivJiantouZhichu.visibility = VISIBLE
            mBinding.ivJiantouShouru.visibility = INVISIBLE
        }
        fotmatListData()
    }

    /**
     * Converts the stored model into list rows, pie slices and line series for the current mode,
     * then pushes them into the adapter and both charts.
     */
    private fun fotmatListData() {
        val model = statisticsMainModel ?: return
        Observable
            .just(model)
            .map {
                val rows =
                    ArrayList<StatisticsMainModel.IncomelistBean.ChildrensBean>()
                val entries = ArrayList<PieEntry>()
                val yVals1 = java.util.ArrayList<Entry>()
                val yVals2 = java.util.ArrayList<Entry>()
                // Both series are built whatever the mode, so the line chart always shows income
                // and expense together. x is bean.day, and the entry's data is a labelled money
                // string that the line chart's marker displays.
                for (bean in it.incomeStatisticsList ?: ArrayList()) {
                    yVals1.add(Entry(
                        bean.day.toFloat(),
                        bean.value,
                        "收入:" + CalculateWrap.formatStringToMoneyString(bean.value.toString())
                    ))
                }
                for (bean in it.outcomeStatisticsList ?: ArrayList()) {
                    yVals2.add(
                        Entry(
                            bean.day.toFloat(),
                            bean.value, "支出:" + CalculateWrap.formatStringToMoneyString(bean.value.toString())
                        )
                    )
                }
                // Each main class becomes a title row (type 1) followed by its child rows
                if (isIncome) {
                    for (bean in it.getIncomelist() ?: ArrayList()) {
                        // The title row (type 1) carries the group's percent, total and name. It
                        // takes mainCLassTypeId from its first child, and that id links it to its
                        // children in expandItem; a group with no children keeps the default id.
                        val model =
                            StatisticsMainModel.IncomelistBean.ChildrensBean(1)
                        model.percent = bean.percent
                        model.money = bean.allMoney
                        model.classTypeName = bean.mainClassTypeName
                        if (!bean.getChildrens().isNullOrEmpty()) {
                            model.mainCLassTypeId =
                                bean.getChildrens()[0].mainCLassTypeId
                        }
                        rows.add(model)
                        for (child in bean.getChildrens() ?: ArrayList()) {
                            rows.add(child)
                        }
                        // One pie slice per child, sized by percentInAll. The label text is stored
                        // as the entry's data and read back by the pie value formatter.
                        bean.getChildrens()?.let {
                            for (child in it) {
                                entries.add(
                                    PieEntry(
                                        child.percentInAll.toFloat(),
                                        "",
                                        child.classTypeName + " " + child.percentInAll + "%"
                                    )
                                )
                            }
                        }
                    }
                } else {
                    // Same as the income branch, but over the expense groups.
                    for (bean in it.getOutcomelist() ?: ArrayList()) {
                        val model =
                            StatisticsMainModel.IncomelistBean.ChildrensBean(1)
                        model.percent = bean.percent
                        model.money = bean.allMoney
                        model.classTypeName = bean.mainClassTypeName
                        if (!bean.getChildrens().isNullOrEmpty()) {
                            model.mainCLassTypeId =
                                bean.getChildrens()[0].mainCLassTypeId
                        }
                        rows.add(model)

                        for (child in bean.getChildrens() ?: ArrayList()) {
                            rows.add(child)
                        }
                        bean.getChildrens()?.let {
                            for (child in it) {
                                entries.add(
                                    PieEntry(
                                        child.percentInAll.toFloat(),
                                        "",
                                        child.classTypeName + " " + child.percentInAll + "%"
                                    )
                                )
                            }
                        }
                    }
                }
                // Bundles the four results under string keys. The subscriber casts each one back
                // by the same key, so a renamed key or a changed type fails there.
                val result = LinkedHashMap<String, Any>()
                result["datas"] = rows
                result["entries"] = entries
                result["yVals1"] = yVals1
                result["yVals2"] = yVals2
                return@map result
            }
            .subscribe({
                // Both lists are replaced in place; cacheList keeps the full row set for
                // expandItem. Every row is added here, whatever its isClosed value.
                list.clear()
                list.addAll(it["datas"] as MutableList<StatisticsMainModel.IncomelistBean.ChildrensBean>)
                cacheList.clear()
                cacheList.addAll(list)
                adapter?.notifyDataSetChanged()
                initPieChart(it["entries"] as ArrayList<PieEntry>)
                initLineChart(
                    it["yVals1"] as ArrayList<Entry>,
                    it["yVals2"] as java.util.ArrayList<Entry>
                )

                // The ranking title follows the mode, like the rows above it.
                haderView?.findViewById<TextView>(R.id.tv_paihangbang)?.text =
                    if (isIncome) "收入排行榜" else "支出排行榜"
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Re-runs the request with the current range and book.
     */
    override fun refreshPageData() {
        fetchData()
    }

    /**
     * Clears the chart first so stale slices vanish. With no entries the chart is left empty and
     * shows its no-data text.
     */
    private fun initPieChart(entries: ArrayList<PieEntry>?) {
        haderView?.findViewById<FMCustomPieChart>(R.id.double_bar_chart)?.clear()
        if (entries == null || entries.isEmpty()) return
        haderView?.findViewById<FMCustomPieChart>(R.id.double_bar_chart)
            ?.setData(entries, "总支出", object : IValueFormatter {
                override fun getFormattedValue(
                    value: Float,
                    entry: Entry?,
                    dataSetIndex: Int,
                    viewPortHandler: ViewPortHandler?
                ): String {
                    // Returns the label stored as the slice's data instead of the number, for
                    // example a child name followed by its percent and a % sign.
                    return (entry as PieEntry).data.toString()
                }
            })
    }

    private fun initLineChart(
        yVals1: java.util.ArrayList<Entry>,
        yVals2: java.util.ArrayList<Entry>
    ) {
        // Income is the first series, in holo blue, and expenses the second, in orange, matching
        // the two legend names.
        haderView?.findViewById<FMCustomLineChart>(R.id.line_chart)?.clear()

        haderView?.findViewById<FMCustomLineChart>(R.id.line_chart)?.setData(
            arrayOf(
                ColorTemplate.getHoloBlue(), ResUtils.getColor(
                    R.color.orange
                )
            ), arrayOf("收入", "支出"),
            yVals1, yVals2
        )
        // The marker shows the entry's data string built in fotmatListData, a type prefix plus a
        // formatted amount.
        haderView?.findViewById<FMCustomLineChart>(R.id.line_chart)?.setOnMarkerViewSetText { entry, highlight ->
            "" + entry.data.toString()
        }
        // Treats each x value as Unix seconds. It shows MM/dd for dates in the current year and
        // yy/MM/dd otherwise.
        haderView?.findViewById<FMCustomLineChart>(R.id.line_chart)?.xAxis.also {
            it?.valueFormatter = object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    val dateTime =
                        DateTime(value.toLong() * 1000)
                    return if (dateTime.year == DateTime.now().year) {
                        dateTime.toString("MM/dd")
                    } else {
                        dateTime.toString("yy/MM/dd")
                    }
                }
            }
        }
    }

    private fun initAdapter() {
        // Pulling down refetches with the current range and book; the animation stops in
        // fetchData's onComplete.
        mBinding.refreshLayout.setRefreshHeader(ClassicsHeader(mActivity))
        mBinding.refreshLayout.setOnRefreshListener {
            fetchData()
        }
        // The adapter is built on list itself, so later changes mutate list and call
        // notifyDataSetChanged instead of handing over a new list.
        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerView.layoutManager =
            LinearLayoutManager(mActivity)
        mBinding.recyclerView.adapter = adapter
        haderView =
            View.inflate(mActivity, R.layout.header_recyclerview_statistics, null)
        adapter?.setHeaderView(
            haderView
        )
        // With setHeaderAndEmpty(true) the header stays visible alongside the empty view when
        // there are no rows, so the charts and controls stay reachable.
        adapter?.setHeaderAndEmpty(true)
        adapter?.setEmptyView(R.layout.empty_view_top, mBinding.recyclerView)
        adapter?.setEnableLoadMore(false)
        // Only child rows (type 0) open the class detail screen, with the current range, book and
        // range label. Title rows handle taps in convert instead.
        adapter?.setOnItemClickListener { adapter, view, position ->
            run {
                if (list[position].type == 0) {
                    ClassTypeDetailsActivity.start(
                        mActivity,
                        startTime,
                        endTime,
                        list[position].classTypeId,
                        currentBookId,
                        mBinding.tvTime.text.toString()
                    )
                }
            }
        }
    }

    /**
     * Binds two row kinds from one bean type: group title rows and child category rows.
     */
    inner class RecyclerViewAdapter(data: List<StatisticsMainModel.IncomelistBean.ChildrensBean>?) :
        BaseMultiItemQuickAdapter<StatisticsMainModel.IncomelistBean.ChildrensBean, BaseViewHolder>(
            data
        ) {
        init {
            // ChildrensBean(1) creates title rows in fotmatListData; child rows from the server
            // use type 0.
            addItemType(1, R.layout.item_recyclerview_statistics_title)
            addItemType(0, R.layout.item_recyclerview_statistics)
        }

        override fun convert(
            helper: BaseViewHolder,
            item: StatisticsMainModel.IncomelistBean.ChildrensBean
        ) {
            // Child row: category icon, share bar and signed amount.
            if (item.type != 1) {
                helper.getView<AvatarView>(R.id.iv_icon).apply {
                    // Padding is set on every bind because rows are recycled. A URL icon loaded by
                    // Glide gets 2dp padding, and a bundled icon looked up by name plus _normal
                    // gets none.
                    var padding = 0
                    if (item.classTypeIcon.startsWith("http")) {
                        Glide.with(this@StatisticsFragment).load(item.classTypeIcon)
                            .into(helper.getView<ImageView>(R.id.iv_icon))
                        padding = ConvertUtils.dp2px(2f)
                    } else {
                        helper.setImageResource(
                            R.id.iv_icon,
                            ResUtils.getMipmapID(item.classTypeIcon + "_normal")
                        )
                    }
                    setPadding(padding, padding, padding, padding)
                }

                helper.getView<ProgressBar>(R.id.progress).progress = item.percent
                // A child's sign comes from its own accountType, where 1 gives a minus. Title rows
                // below take the sign from isIncome instead.
                if (item.accountType == 1) {
                    helper.setText(R.id.tv_money, "-" + item.money)
                } else {
                    helper.setText(R.id.tv_money, "+" + item.money)
                }
            } else {
                helper.setImageResource(R.id.iv_icon, R.mipmap.main_fenlei_icon)
                // Tapping a title row collapses or opens its group.
                helper.getView<ConstraintLayout>(R.id.container_root)
                    .setOnClickListener {
                        expandItem(item)
                    }

                // The arrow icon reflects the title's own isClosed value.
                if (item.isClosed) {
                    helper.setImageResource(R.id.iv_row, R.mipmap.sanjiao_bottom)
                } else {
                    helper.setImageResource(R.id.iv_row, R.mipmap.sanjiao_top)
                }
                if (!isIncome) {
                    helper.setText(R.id.tv_money, "-" + item.money)
                } else {
                    helper.setText(R.id.tv_money, "+" + item.money)
                }
            }
            // Both row kinds show the name followed by the row's percent.
            helper.setText(R.id.tv_name, item.classTypeName + " " + item.percent + "%")

            // With one header at adapter position 0, the last data row sits at position list.size,
            // so only that row gets 10dp of bottom padding. Other rows are reset to zero because
            // views are reused.
            if (helper.adapterPosition == list.size) {
                helper.getView<ConstraintLayout>(R.id.container_root)
                    .setPadding(0, 0, 0, ConvertUtils.dp2px(10f))
            } else {
                helper.getView<ConstraintLayout>(R.id.container_root).setPadding(0, 0, 0, 0)
            }
        }

        /**
         * Rebuilds list from cacheList after a title tap, hiding or showing that group's child
         * rows.
         */
        @SuppressLint("CheckResult")
        internal fun expandItem(item: StatisticsMainModel.IncomelistBean.ChildrensBean) {
            Observable.just(item)
                .map {
                    // Flips the tapped title first; the loop then copies the new state to every
                    // row sharing its mainCLassTypeId, the title included. Example: title A with
                    // children a1 and a2, and title B with b1. Collapsing A gives [A, B, b1], and
                    // tapping A again restores a1 and a2.
                    item.isClosed = !item.isClosed
                    val result = ArrayList<StatisticsMainModel.IncomelistBean.ChildrensBean>()
                    for (bean in cacheList) {
                        if (bean.mainCLassTypeId == item.mainCLassTypeId) {
                            bean.isClosed = item.isClosed
                        }
                        // Title rows always stay in the result; child rows stay only while open.
                        if (bean.type == 0) {
                            if (!bean.isClosed) {
                                result.add(bean)
                            }
                        } else {
                            result.add(bean)
                        }
                    }
                    return@map result
                }
                .subscribe({
                    // Replaces list in place, since the adapter was built on this same list.
                    list.clear()
                    list.addAll(it)
                    adapter?.notifyDataSetChanged()
                }, {
                    it.printStackTrace()
                })
        }

    }

    /**
     * Adding an account changes the totals, so the current range and book are fetched again.
     */
    @Subscribe
    fun onEvent(event: NotifyAddAccountSuccess) {
        fetchData()
    }

    /**
     * A login change also refetches with the current range and book.
     */
    @Subscribe
    fun onEvent(event: LoginStateChange) {
        fetchData()
    }


}
