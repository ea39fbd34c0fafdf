/*
 * Lists the user's account books and lets the user switch the active one. fetchData replaces the
 * contents of the shared list in place and notifies the adapter built on it. It runs at start,
 * after a successful switch and on each NotifyAddAccountSuccess event. A tap opens
 * AddAccountBookActivity with the chosen book, the title's right button opens it with null, and a
 * long press asks for confirmation before calling selectAccountBook.
 */
package com.belbevan.www.jizhang.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.app.data.api.model.event.NotifyAddAccountSuccess
import com.belbevan.www.jizhang.base.BaseActivity
import com.belbevan.www.jizhang.base.ParentActivity
import com.belbevan.www.jizhang.databinding.LayoutRecyclerviewOnlyBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.interfaces.OnTitleAreaCliclkListener
import com.belbevan.www.jizhang.model.response.BookListModel
import com.belbevan.www.jizhang.utils.ResUtils
import com.belbevan.www.jizhang.utils.dialog.CommDialogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AccountBookListActivity : BaseActivity<LayoutRecyclerviewOnlyBinding>() {
    /**
     * Handed to the adapter in initAdapter. fetchData edits this same instance rather than
     * assigning a new list.
     */
    var list: MutableList<BookListModel> = ArrayList()
    private var adapter: RecyclerViewAdapter? = null
    override fun initView(view: View?) {
        setMainTitle("我的账本")
        setMainTitleRightContent("创建账本")
        setOnTitleAreaCliclkListener(OnTitleAreaCliclkListener {
            if (it.id == R.id.tv_right) {
                AddAccountBookActivity.start(ParentActivity.mActivity, null)
            }
        })
        mBinding.recyclerView.setBackgroundColor(ResUtils.getColor(R.color.white))
        // The adapter is created before the first fetch so that the response has an adapter to
        // notify.
        initAdapter()
        fetchData()
    }

    override fun initData() {}

    fun fetchData() {
        doNetWorkNoDialogNoErrView(
            apiService?.bookList,
            object : HttpListener<ResultModel<MutableList<BookListModel>?>?>() {
                override fun onData(t: ResultModel<MutableList<BookListModel>?>?) {
                    list.clear()
                    // A null response or null data empties the list, which lets the adapter's
                    // empty view show.
                    list.addAll(t?.data ?: ArrayList())
                    adapter?.notifyDataSetChanged()
                }
            })
    }

    private fun initAdapter() {
        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        adapter?.setEmptyView(R.layout.empty_view, mBinding.recyclerView)
        adapter?.setEnableLoadMore(false)
        adapter?.setOnItemClickListener { adapter, view, position ->
            AddAccountBookActivity.start(this, list[position])
        }
        adapter?.setOnItemLongClickListener(BaseQuickAdapter.OnItemLongClickListener { adapter, view, position ->
            val dialog = CommDialogUtils.showCommDialog(
                mActivity,
                "提示",
                "将【${list[position].bookName}】设为当前使用中的账本？"
            )
            dialog.setOnClickListener(
                CommDialogUtils.CommDialog.OnPositiveClickListener { clickedView: View? ->
                    doNetWorkNoErrView(
                        apiService?.selectAccountBook(list[position].bookId),
                        object : HttpListener<ResultModel<Any?>?>() {
                            override fun onData(t: ResultModel<Any?>?) {
                                toastHelper?.show("账本切换成功")
                                // Tells subscribers that the current book changed, then reloads
                                // this list so the in-use indicator moves to the chosen book.
                                EventBus.getDefault().post(NotifyAddAccountSuccess())
                                fetchData()
                            }
                        })
                })
            dialog.show()
            // Consuming the long press keeps it from also triggering the tap handler that opens
            // the editor.
            true
        })
    }

    @Subscribe
    fun event(event: NotifyAddAccountSuccess) {
        fetchData()
    }

    override fun refreshPageData() {}
    override fun getContentViewId(): Int {
        return R.layout.layout_recyclerview_only
    }

    inner class RecyclerViewAdapter(data: List<BookListModel>?) :
        BaseQuickAdapter<BookListModel, BaseViewHolder>(R.layout.item_ercyclerview_my_account_book_list, data) {
        override fun convert(helper: BaseViewHolder, item: BookListModel) {
            helper.setText(R.id.tv_name, item.bookName)
                .setText(R.id.tv_num, "共有" + item.accountRecordNum + "笔账单")
            // setGone shows the indicator when isUsing is true and hides it otherwise, so only
            // in-use books carry it.
            helper.setGone(R.id.view_indicator, item.isUsing)
        }
    }
}
