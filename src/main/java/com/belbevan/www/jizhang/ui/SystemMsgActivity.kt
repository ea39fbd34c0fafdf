/*
 * Shows the user's messages from the server as a paged list with pull-to-refresh and
 * scroll-to-load-more. initData builds the adapter before the first fetch. currentIndex holds the
 * next page to ask for: refresh resets it to 1, and each reply sets it to the following page. A
 * reply for page 1 replaces the list, while later pages are appended. Tapping a message of type 1
 * opens AddAccountActivity. Tapping type 2 checks login, then either confirms and requests a data
 * export by email, or sends the user to bind an email first.
 */
package com.belbevan.www.jizhang.ui

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.model.ResultListModel
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.base.BaseActivity
import com.belbevan.www.jizhang.databinding.LayoutRecyclerviewWithRefreshBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.model.cache.UserManager
import com.belbevan.www.jizhang.model.response.SystemMsgModel
import com.belbevan.www.jizhang.utils.ResUtils
import com.belbevan.www.jizhang.utils.dialog.CommDialogUtils
import com.belbevan.www.jizhang.utils.expand.TimeUtils
import com.belbevan.www.zhulishitidian.utils.expand.bindColor

class SystemMsgActivity : BaseActivity<LayoutRecyclerviewWithRefreshBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SystemMsgActivity::class.java))
        }
    }

    /**
     * Filled in place by fetchData and handed to the adapter in initAdapter, while the click
     * handler indexes it by position, so reassigning it would leave the adapter and the click
     * handler reading different lists.
     */
    var list: MutableList<SystemMsgModel> = mutableListOf()
    override fun initData() {
        initAdapter()
        // The adapter must exist before the first reply arrives, or the null-safe adapter calls in
        // onData are skipped and no rows are shown.
        fetchData()
    }

    override fun refreshPageData() {
        // Resetting to 1 makes the next reply clear the list instead of appending. For example,
        // after pages 1 to 3 have loaded, currentIndex is 4 and drops back to 1.
        currentIndex = 1
        fetchData()
    }

    override fun initView(view: View?) {
        setMainTitle("我的消息")
        mBinding.swipeRefresh.bindColor()
        mBinding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refreshPageData()
            }
        })
        mBinding.recyclerView.setBackgroundColor(ResUtils.getColor(R.color.white))

    }

    /**
     * Next page number to request; it starts at 1 and only moves forward when a reply arrives.
     */
    private var currentIndex = 1

    private fun fetchData() {
        // The reply is handled as the page it asked for, even if a refresh started meanwhile.
        val page = currentIndex
        doNetWorkNoDialog(
            apiService.systemMsg(page),
            object : HttpListener<ResultListModel<SystemMsgModel>>() {
                override fun onComplete() {
                    // Stops the pull-to-refresh spinner once the request finishes.
                    mBinding.swipeRefresh.isRefreshing = false
                }

                override fun onData(t: ResultListModel<SystemMsgModel>?) {
                    if (page == 1) {
                        list.clear()
                    }
                    // A null reply or a missing list adds nothing, but the footer and page counter
                    // below are still updated.
                    list.addAll(t?.list ?: arrayListOf())
                    // A missing total counts as 0, so any page ends loading. For example, with
                    // totalPage 3, page 2 calls loadMoreComplete and sets currentIndex to 3, and
                    // page 3 calls loadMoreEnd.
                    val totalPage = t?.data?.totalPage ?: 0
                    if (totalPage <= page) {
                        adapter?.loadMoreEnd()
                    } else {
                        adapter?.loadMoreComplete()
                    }
                    adapter?.notifyDataSetChanged()
                    // Advancing from the reply's own page, not from the field, keeps the counter
                    // tied to what was actually loaded.
                    currentIndex = page + 1
                }

                // A failed page ends the loading row, so scrolling asks for it again.
                override fun onError(e: Throwable?) {
                    adapter?.loadMoreFail()
                }
            }
        )
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_recyclerview_with_refresh
    }

    fun initAdapter() {
        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        // Scrolling near the end calls fetchData with the current currentIndex, and that is how
        // pages after the first are requested.
        adapter?.setEnableLoadMore(true)
        // Shown in place of rows while the list is empty.
        adapter?.setEmptyView(R.layout.empty_view, mBinding.recyclerView)
        adapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                fetchData()
            }

        }, mBinding.recyclerView)
        adapter?.setOnItemClickListener { adapter, view, position ->
            if (list[position].type == 1) {
                AddAccountActivity.start(this, null)
            } else if (list[position].type == 2) {
                // The export steps run only when doItAfterLogin returns true.
                if (mActivity.doItAfterLogin()) {
                    if (UserManager.isBindEmail()) {
                        // The export request is sent only after the user confirms this dialog,
                        // which names the bound email.
                        val dialog = CommDialogUtils.showCommDialog(
                            mActivity,
                            "提示",
                            "您将导出一份全部账单数据到${UserManager.getUser().email}邮箱中，确定现在导出吗？"
                        )
                        dialog.setOnClickListener(object :
                            CommDialogUtils.CommDialog.OnPositiveClickListener {
                            override fun onPositiveClickListener(v: View?) {
                                // Only success is handled here, and it opens a second dialog
                                // telling the user the data will arrive by email.
                                doNetWorkNoErrView(
                                    apiService.export_data(),
                                    object : HttpListener<ResultModel<Any>>() {
                                        override fun onData(t: ResultModel<Any>?) {
                                            CommDialogUtils.showCommDialog(
                                                mActivity,
                                                "提示",
                                                "数据导出请求已发出，稍后会将数据发送至您的邮箱，请注意查收【如未收到请查看垃圾邮箱里的垃圾邮件】"
                                            )
                                                .show()
                                        }
                                    })
                            }
                        })
                        dialog.show()
                    } else {
                        // Without a bound email, confirming this dialog opens BindEmailActivity
                        // instead of exporting.
                        val dialog = CommDialogUtils.showCommDialog(
                            mActivity, "提示", "请先绑定邮箱才能导出数据？"
                        )
                        dialog.setOnClickListener(object :
                            CommDialogUtils.CommDialog.OnPositiveClickListener {
                            override fun onPositiveClickListener(v: View?) {
                                BindEmailActivity.start(mActivity)
                            }
                        })
                        dialog.show()
                    }
                }

            }
        }
    }

    private var adapter: RecyclerViewAdapter? = null

    inner class RecyclerViewAdapter(data: List<SystemMsgModel>) :
        BaseQuickAdapter<SystemMsgModel, BaseViewHolder>( R.layout.user_item_rv_system_msg_new_normal,data) {

        override fun convert(helper: BaseViewHolder, item: SystemMsgModel) {
            helper.setText(R.id.tv_title, item.title)
            // SpanUtils styles the most recently appended span, so only the appended creation time
            // is grey and the content keeps the default color.
            helper.setText(
                R.id.content, SpanUtils().append(item.content)
                    .append(" " + TimeUtils.convert(item.createTime))
                    .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                    .create()
            )
        }

    }


}
