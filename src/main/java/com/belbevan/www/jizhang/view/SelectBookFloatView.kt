/*
 * Shows a list of books in a hidden panel that becomes visible once a book list request succeeds.
 * The host context must be a ParentActivity, whose network helper and apiService load the list. A
 * null entry placed first stands for all books. A tap passes the entry at that position, possibly
 * null, to listener.
 */
package com.belbevan.www.jizhang.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.Nullable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.base.ParentActivity
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.model.response.BookListModel

import kotlin.jvm.JvmOverloads

class SelectBookFloatView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var recyclerView: RecyclerView? = null

    interface OnItemClick {
        fun onItemClick(item: BookListModel?)
    }

    var listener:OnItemClick ?= null

    private var adapter: RecyclerViewAdapter? = null

    private var list: ArrayList<BookListModel?>? = null

    init {
        View.inflate(context, R.layout.layout_select_statistics_book, this)
        recyclerView = findViewById(R.id.recyclerView)
        // Stays hidden until data arrives, so a failed request leaves the panel invisible.
        visibility = View.GONE
        initAdapter()
        // Throws ClassCastException if the view is inflated in any other kind of context.
        val activity = context as ParentActivity
        activity.doNetWorkNoDialogNoErrView(activity.apiService?.getBookList(), object: HttpListener<ResultModel<List<BookListModel>>>(){
            override fun onData(t: ResultModel<List<BookListModel>>?) {
                // leading null entry stands for "all books"
                list?.add(null)
                // A null response or null data still leaves the single all-books entry, so the
                // list is never empty after a successful load.
                list?.addAll(t?.data ?: arrayListOf())
                adapter?.notifyDataSetChanged()
                visibility = View.VISIBLE
            }
        })
    }

    private fun initAdapter() {
        // initAdapter must run before the request in init, because onData writes into this list
        // and adapter.
        list = ArrayList()
        adapter = RecyclerViewAdapter(list!!)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        adapter?.setEnableLoadMore(false)
        // Position 0 yields null, meaning all books. Later positions are offset by one from the
        // response data.
        adapter?.setOnItemClickListener { _, _, position ->
            listener?.onItemClick(list?.get(position))
        }
    }

    inner class RecyclerViewAdapter(
            @Nullable data: List<BookListModel?>
    ) : BaseQuickAdapter<BookListModel?, BaseViewHolder>(R.layout.item_recyclerview_select_statistics_book, data) {

        override fun convert(helper: BaseViewHolder, item: BookListModel?) {
            // A null item is the all-books entry and gets a fixed label instead of a book name.
            if (item == null) {
                helper.setText(R.id.tv_title, "所有账本")
            } else {
                helper.setText(R.id.tv_title, item.bookName)
            }
        }
    }
}
