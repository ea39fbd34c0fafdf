/*
 * Lets the user enter or edit one bookkeeping record: an amount typed on a custom keypad, a date,
 * a note and a type picked from a grid. initView reads the type and an optional existing record
 * from the arguments. When the record's accountType equals type + 1, it prefills the fields, then
 * wires the keypad to a CalculateWrap that echoes the draft amount and total into the money views.
 * Each onResume reloads the type list into the list the grid adapter shows, with a trailing null
 * entry that opens type settings. Saving goes through addAccount, which sends an add request when
 * no record was passed and an edit request otherwise, then posts NotifyAddAccountSuccess and
 * closes the host activity.
 */
package com.belbevan.www.jizhang.fragment.add_account

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.app.data.api.model.event.NotifyAddAccountSuccess
import com.belbevan.www.jizhang.base.BaseFragment
import com.belbevan.www.jizhang.databinding.FragmentAddAccountBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.model.response.HomeRecordsModel.AccoutsModelBean.AccoutsBean
import com.belbevan.www.jizhang.model.response.UserTypesModel
import com.belbevan.www.jizhang.ui.AddAccountActivity
import com.belbevan.www.jizhang.ui.CalendarActivity
import com.belbevan.www.jizhang.ui.TypeSettingActivity
import com.belbevan.www.jizhang.utils.CalculateWrap
import com.belbevan.www.jizhang.utils.ResUtils
import com.belbevan.www.jizhang.view.CircleImageView
import com.belbevan.www.jizhang.view.KeyboardView
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

class AddAccountFragment : BaseFragment<FragmentAddAccountBinding>() {
    override fun initView(v: View?, savedInstanceState: Bundle?) {
        // The arguments come from newInstance; with none, type is 0 and bean is null, which means
        // a new record.
        type = arguments?.getInt("type") ?: 0
        bean = arguments?.getParcelable("bean")
        //获取键盘的日期View
        aimView = mBinding.keyboard.getDateView()
        hidTitleView()
        showContentView()
        initOriginData()
        initListener()
        // ADJUST_NOTHING keeps the system keyboard from resizing the layout, so the custom keypad
        // stays where it is.
        mActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        //设置光标不可见
        mBinding.edBackup.isCursorVisible = false
        // Tapping the amount or its total line opens the custom keypad and closes the system
        // keyboard for both the note field and the activity.
        mBinding.tvMoney.setOnClickListener {
            mBinding.keyboard.expand()
            //隐藏系统键盘
            KeyboardUtils.hideSoftInput(mBinding.edBackup)
            KeyboardUtils.hideSoftInput(mActivity)
        }
        mBinding.tvMoneyTips.setOnClickListener {
            mBinding.keyboard.expand()
            //隐藏系统键盘
            KeyboardUtils.hideSoftInput(mBinding.edBackup)
            KeyboardUtils.hideSoftInput(mActivity)
        }
        // The keypad's date view opens CalendarActivity; the picked date comes back through
        // onActivityResult.
        mBinding.keyboard?.viewClickListener = object : KeyboardView.OnViewClickListener {
            override fun viewClick(view: View) {
                CalendarActivity.start(this@AddAccountFragment)
            }
        }
        // The Done action on the note field saves through complete; the listener returns true for
        // every action, so each editor event is consumed.
        mBinding.edBackup.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE){
                complete()
            }
            true
        }
    }


    private var type = 0
    //日期View
    private var aimView: TextView? = null
    private var bean: AccoutsBean? = null
    private fun initOriginData() {
        // Only a record of the same kind is prefilled: with type 0, a bean whose accountType is 1.
        // Otherwise the fields and the default calculator stay as they are.
        if (bean != null && bean?.accountType == type + 1) {
            calcuUtils = CalculateWrap.create(bean?.money)
            mBinding.edBackup.setText(bean?.backup)
            mBinding.tvType.setText(bean?.classTypeName)
            mBinding.tvMoney.setText(CalculateWrap.formatStringToMoneyString(bean?.money))
            // accountTime is in seconds, so it is multiplied by 1000 for DateTime; a null time
            // becomes 0.
            dateString = DateTime((bean?.accountTime?:0) * 1000L).toString("yyyy-MM-dd")
            aimView?.setText(dateString)
        }
        // The listener is attached after any reassignment above, so it sits on the calculator
        // actually in use.
        calcuUtils.setResultListener(object : CalculateWrap.OnResultListener {
            override fun onResult(draft: String?, total: String?, isComp: Boolean) {
                // Without isComp only the draft shows and the total line is hidden; with it the
                // total appears under the draft.
                if (!isComp) {
                    mBinding.tvMoney.setText(draft)
                    mBinding.tvMoneyTips.visibility = View.GONE
                } else {
                    mBinding.tvMoney.setText(draft)
                    mBinding.tvMoneyTips.visibility = View.VISIBLE
                    mBinding.tvMoneyTips.setText(total)
                }
            }

        })
    }

    /**
     * Unlike the keypad's OK key, this shows no message when the amount is 0; it only hides the
     * keyboards.
     */
    private fun complete() {
        KeyboardUtils.hideSoftInput(mBinding.edBackup)
        KeyboardUtils.hideSoftInput(mActivity)

        if (calcuUtils.result.toDouble() != 0.0) {
            addAccount()
        }
    }

    //复合计算工具类
    private var calcuUtils: CalculateWrap = CalculateWrap.create()
    /**
     * Defaults to today; addAccount splits it on "-" and reads three parts as year, month and day,
     * so any value stored here must keep the yyyy-MM-dd form.
     */
    private var dateString: String? = DateTime.now().toString("yyyy-MM-dd")


    private fun initListener() {
        // Any key that is neither OK nor delete, including add and reduce, is passed as its
        // content to appendInput; isAdd and isReduce are not read.
        mBinding.keyboard.itemClickListener = KeyboardView.OnItemClickListener { content, isAdd, isReduce, isOk, isDelete ->
            //点击了完成
            if (isOk) {
                //功能：保存信息
                if (calcuUtils.result.toDouble() != 0.0) {
                    addAccount()
                } else {
                    toastHelper.show("金额不能为0")

                }

            } else if (isDelete) {
                //点击了删除
                calcuUtils.deleteInput()
            } else {
                //点击了 输入数字
                calcuUtils.appendInput(content)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a CalendarActivity result with code 100 and data changes the date; the same string
        // goes to the visible date view and to dateString used for saving.
        if (requestCode == CalendarActivity.CODE && resultCode == 100 && data != null) {
            aimView?.setText(data.getStringExtra("date"))

            dateString = data.getStringExtra("date")
        }
    }

    private fun addAccount() {
        //校验 classTypeId
        val typeItem = list[currentPosition]
        if (typeItem?.id ?: 0 == 0) {
            toastHelper.show("请先选择或创建记账类型")
            return
        }
        var y = 0
        var m = 0
        var d = 0
        //时间戳回传
        var time = 0L
        // The three parts become year, month and day; the time is one second past midnight in the
        // default zone, and millis / 1000 gives seconds, e.g. 86,401,000 ms becomes 86,401.
        dateString!!.split("-").apply {
            y = this[0].toInt()
            m = this[1].toInt()
            d = this[2].toInt()
        }
        time = org.joda.time.DateTime(y, m, d, 0, 0, 1).millis / 1000
        // Without a bean this adds a record; with one it edits the record with bean's id. Both
        // send type + 1 as the account type and the amount parsed from the money text shown, not
        // calcuUtils.result.
        if (bean == null) {

            doNetWorkNoDialogNoErrView(apiService.addAccount(
                    time.toString(),
                    type + 1,
                    mBinding.edBackup.text.toString().trim(),
                    list[currentPosition]?.id ?: 0,
                    CalculateWrap.formatToDoubleString(mBinding.tvMoney.text.toString())
            ), object : HttpListener<ResultModel<*>?>() {
                override fun onData(t: ResultModel<*>?) {
                    toastHelper.show("记账成功")
                    // Subscribers learn of the change through this event; the host must be an
                    // AddAccountActivity for the cast below to succeed.
                    EventBus.getDefault().post(NotifyAddAccountSuccess())
                    ((mActivity) as AddAccountActivity).onBackPressed()
                }

            })
        } else {
            doNetWorkNoDialogNoErrView(apiService.editAccount(
                    time.toString(),
                    type + 1,
                    mBinding.edBackup.text.toString().trim(),
                    list[currentPosition]?.id ?: 0,
                    CalculateWrap.formatToDoubleString(mBinding.tvMoney.text.toString()),
                    bean?.id ?: 0
            ), object : HttpListener<ResultModel<*>?>() {
                override fun onData(t: ResultModel<*>?) {
                    toastHelper.show("编辑成功")
                    EventBus.getDefault().post(NotifyAddAccountSuccess())
                    ((mActivity) as AddAccountActivity).onBackPressed()
                }

            })
        }
    }


    private fun fetchData() {
        // Type 0 asks for list 1, any other type for list 2.
        val param = if (type == 0) 1 else 2
        doNetWorkNoDialogNoErrView(apiService.getUserAccountTypesList(param), object : HttpListener<ResultModel<MutableList<UserTypesModel?>?>?>() {
            override fun onData(t: ResultModel<MutableList<UserTypesModel?>?>?) {
                // This runs on every onResume, so types changed in TypeSettingActivity are
                // reloaded. The list is refilled in place because the adapter holds this same list
                // instance. The type picked before the reload stays picked.
                val selectedId = list.getOrNull(currentPosition)?.id
                list.clear()
                list.addAll(t?.data ?: mutableListOf())
                list.add(null) //设置入口
                // Until a type is selected below, the position is the settings entry, which
                // addAccount rejects.
                currentPosition = list.size - 1
                // In edit mode the earlier pick wins; on a first load the bean's classTypeId is
                // matched, but only when its accountType fits this type. If no id matches, the
                // position stays on the settings entry.
                if (bean != null) {
                    bean?.apply {
                        if (selectedId != null || accountType == type + 1) {
                            list.forEachIndexed { index, userTypesModel ->
                                if (userTypesModel?.id == (selectedId ?: classTypeId)) {
                                    userTypesModel?.isSelect = true
                                    currentPosition = index
                                }
                            }
                        }
                    }
                } else {
                    // indexOfFirst gives -1 when nothing matches, including when nothing was
                    // picked, and maxOf turns that into 0. With ids [5, 7] plus the null entry,
                    // selectedId 7 picks index 1 and a null selectedId picks index 0; with no
                    // types, index 0 is the settings entry and no flag is set.
                    currentPosition = maxOf(0, list.indexOfFirst { it != null && it.id == selectedId })
                    list[currentPosition]?.isSelect = true
                    mBinding.tvType.setText(list[currentPosition]?.typeName)
                }


                // The adapter wraps this same list, so a full refresh is enough after the in-place
                // refill.
                adapter?.notifyDataSetChanged()
            }

        })
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_add_account
    }

    override fun initData() {
        initAdapter()
    }

    override fun onResume() {
        super.onResume()
        fetchData()
    }

    /**
     * Index into list of the picked type; it may point at the trailing null entry, which
     * addAccount rejects.
     */
    private var currentPosition: Int = 0

    private var list: MutableList<UserTypesModel?> = mutableListOf()

    private var adapter: RecyclerViewAdapter? = null

    private fun initAdapter() {
        adapter = RecyclerViewAdapter(list)
        // Five columns; the adapter's last-row padding uses the same count.
        mBinding.recyclerView.layoutManager = GridLayoutManager(mActivity!!, 5)
        mBinding.recyclerView.adapter = adapter
        adapter?.setEmptyView(R.layout.empty_view, mBinding.recyclerView)
        adapter?.setEnableLoadMore(false)
        // Selecting clears every isSelect flag, remembering the last flagged index (0 if none),
        // and redraws only the new and old cells when they differ.
        adapter?.setOnItemClickListener { adapter, view, position ->
            //非最后一项：选择类型；最后一项：进入类型设置
            if (position != list.size - 1) {
                currentPosition = position
                var oldSelectPosition = 0
                list.forEachIndexed { index, userTypesModel ->
                    if (userTypesModel?.isSelect == true) {
                        oldSelectPosition = index
                        userTypesModel?.isSelect = false
                    }
                }
                list[position]?.isSelect = true
                mBinding.tvType.setText(list[position]?.typeName)
                if (oldSelectPosition != position) {
                    adapter.notifyItemChanged(position)
                    adapter.notifyItemChanged(oldSelectPosition)

                }
            } else {
                TypeSettingActivity.start(mActivity, type)
            }


            //隐藏系统键盘
            KeyboardUtils.hideSoftInput(mBinding.edBackup)
            KeyboardUtils.hideSoftInput(mActivity)
        }
    }

    override fun refreshPageData() {


    }

    /**
     * Binds the fragment's list; a null item is drawn as the settings entry.
     */
    inner class RecyclerViewAdapter(data: MutableList<UserTypesModel?>?) :
        BaseQuickAdapter<UserTypesModel, BaseViewHolder>(
            R.layout.item_recyclerview_add_account,
            data
        ) {
        override fun convert(helper: BaseViewHolder, item: UserTypesModel?) {
            // The settings cell gets its own icon and label and no selection border.
            if (item == null) {
                helper.setImageResource(R.id.iv_icon,ResUtils.getMipmapID("tallytype_set"))
                helper.setText(R.id.tv_name, "设置")
                (helper.getView<ImageView>(R.id.iv_icon))?.background = null
            } else {
                val view = (helper.getView<CircleImageView>(R.id.iv_icon))
                val layoutParams = view?.layoutParams
                // Icons starting with "http" are loaded by Glide at 48 dp; others name a mipmap
                // resource with "_normal" appended, at 50 dp. Sizes are set on every bind because
                // holders are reused.
                if (item.typeIcon.startsWith("http")) {
                    Glide.with(this@AddAccountFragment).load(item?.typeIcon).into(helper.getView(R.id.iv_icon))
                    layoutParams?.width = ConvertUtils.dp2px(48F)
                    layoutParams?.height = ConvertUtils.dp2px(48F)
                } else {
                    helper.setImageResource(R.id.iv_icon, ResUtils.getMipmapID(item!!.typeIcon + "_normal"))
                    layoutParams?.width = ConvertUtils.dp2px(50F)
                    layoutParams?.height = ConvertUtils.dp2px(50F)

                }
                view?.layoutParams = layoutParams
                helper.setText(R.id.tv_name, item.typeName)

                // The selected type gets an oval border; otherwise the background is cleared so a
                // reused holder drops an old border.
                if (item.isSelect) {
                    helper.setBackgroundRes(
                        R.id.iv_icon,
                        R.drawable.shape_border_oval_common_color
                    )
                } else {
                    (helper.getView<ImageView>(R.id.iv_icon))?.background = null
                }
            }


            //最后一行增加底部间距
            if (helper.adapterPosition >= ((adapter?.itemCount ?: 0) - 1) / 5 * 5) {
                // (itemCount - 1) / 5 * 5 is the first position of the last grid row: with 12
                // items it is 11 / 5 * 5 = 10, so positions 10 and 11 get 12 dp of bottom padding;
                // other cells are reset to 0 for reused holders.
                helper.getView<TextView>(R.id.tv_name)?.setPadding(0, 0, 0, ConvertUtils.dp2px(12F))

            } else {
                helper.getView<TextView>(R.id.tv_name)?.setPadding(0, 0, 0, 0)
            }

        }
    }

    companion object {
        /**
         * Puts type and bean into the arguments that initView reads back; a null bean opens the
         * screen for a new record.
         */
        fun newInstance(type: Int, bean: AccoutsBean?): AddAccountFragment {
            val arg = Bundle()
            arg.putInt("type", type)
            arg.putParcelable("bean", bean)
            val fragment = AddAccountFragment()
            fragment.arguments = arg
            return fragment
        }
    }
}
