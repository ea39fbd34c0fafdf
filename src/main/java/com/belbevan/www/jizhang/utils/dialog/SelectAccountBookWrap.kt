/*
 * Shows a dialog that lists the user's account books and lets them switch the active book or go
 * add a new one. create stores the current book id and host activity, createMyBookView shows and
 * sizes the dialog, and initBookAdapter fetches the books through that activity and wires the item
 * clicks. A null entry appended after the fetched books stands for the add-book row, which both
 * the adapter and the click handler treat specially. A successful switch calls the optional
 * OnCheckSuccess callback and posts NotifyAddAccountSuccess on the default EventBus.
 */
package com.belbevan.www.jizhang.utils.dialog

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.app.data.api.model.event.NotifyAddAccountSuccess
import com.belbevan.www.jizhang.base.ParentActivity
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.model.response.BookListModel
import com.belbevan.www.jizhang.ui.AddAccountBookActivity
import com.belbevan.www.jizhang.utils.ResUtils
import org.greenrobot.eventbus.EventBus

class SelectAccountBookWrap private constructor(currentBookId:Int, activity: ParentActivity?) {

    private var activity =activity
    /**
     * Compared on click, so tapping the book already in use sends no request.
     */
    private var currentBookId = currentBookId
    companion object {
        fun create(currentBookId:Int,activity: ParentActivity): SelectAccountBookWrap {
            return SelectAccountBookWrap(currentBookId,activity)
        }
    }
    /**
     * Read only when a switch request succeeds, so setting it any time before then is enough.
     */
    private var checkSuccess: OnCheckSuccess? =null
    fun setCheckSuccess(checkSuccess: OnCheckSuccess?) { this.checkSuccess = checkSuccess }

    interface OnCheckSuccess{
        fun onCheck()
    }

    fun createMyBookView(): SelectAccountBookWrap {
        val dialogView = View.inflate(activity, R.layout.layout_my_account_book, null)
        // The dialog is attached to the static ParentActivity.mActivity, while the view was
        // inflated from the stored activity.
        val commDialog = CommDialogUtils.showCommDialog(ParentActivity.mActivity, dialogView)
        commDialog.run {
            // Touching outside does not close it; only the close icon or an item click does.
            setCanceledOnTouchOutside(false)
            show()
        }

        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recyclerView)

        initBookAdapter(recyclerView, commDialog)

        // Params are read after the dialog is shown, because a view inflated with a null root
        // starts with none; for example, a 2000 px tall, 1080 px wide screen gives 900 by 810.
        val layoutParams = dialogView.layoutParams
        layoutParams.height = (ScreenUtils.getScreenHeight() / 20f * 9).toInt()
        layoutParams.width = (ScreenUtils.getScreenWidth() * 0.75f).toInt()
        dialogView.layoutParams = layoutParams
        dialogView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                commDialog.dismiss()
            }
        })
        return this
    }
    private fun initBookAdapter(recyclerView: RecyclerView, commDialog: CommDialogUtils.CommDialog) {
        // Shared by the adapter, the network callback and the click handler; it stays empty until
        // the response arrives.
        val modelList = ArrayList<BookListModel?>()
        val bookRecyclerViewAdapter: BookRecyclerViewAdapter = BookRecyclerViewAdapter(modelList)
        recyclerView.layoutManager = LinearLayoutManager(ParentActivity.mActivity)
        recyclerView.adapter = bookRecyclerViewAdapter
        // With no activity, no request is made and the list stays empty.
        activity?.run {
            doNetWorkNoDialogNoErrView(this.apiService?.bookList, object : HttpListener<ResultModel<MutableList<BookListModel?>?>>() {
                override fun onData(t: ResultModel<MutableList<BookListModel?>?>?) {

                    t?.data?.run {
                        modelList.addAll(this)
                    }
                    // Appended even when data is null, so a successful response always ends the
                    // list with the add-book row.
                    modelList.add(null)
                    bookRecyclerViewAdapter.notifyDataSetChanged()
                }
            })
        }
        // The whole list comes from one request, so paging is turned off.
        bookRecyclerViewAdapter.setEnableLoadMore(false)
        bookRecyclerViewAdapter.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The trailing null row opens the add-book screen instead of switching books.
                if (modelList[position] == null) {
                    AddAccountBookActivity.start(ParentActivity.mActivity, null)
                    commDialog.dismiss()
                    return
                }
                // Choosing the book already in use skips the request and just closes the dialog.
                if (modelList[position] == null || modelList[position]!!.bookId != currentBookId) {
                    activity?.run {
                       this.doNetWorkNoErrView( activity?.apiService?.selectAccountBook(if (modelList[position] == null) 0 else modelList[position]!!.bookId),object : HttpListener<ResultModel<*>>() {
                               // Runs only on success, after the dialog has already closed: toast,
                               // then the callback, then the event.
                               override fun onData(t: ResultModel<*>?) {
                                   activity?.toastHelper?.show("账本切换成功")
                                   checkSuccess?.onCheck()
                                   EventBus.getDefault().post(NotifyAddAccountSuccess())
                               }
                           })
                    }

                }
                // Dismissed at once, without waiting for the switch request to finish.
                commDialog.dismiss()
            }

        })
    }

    inner class BookRecyclerViewAdapter(data:List<BookListModel?>?) : BaseQuickAdapter<BookListModel?, BaseViewHolder>(R.layout.item_recyclerview_my_account_book,data){
        override fun convert(helper: BaseViewHolder, item: BookListModel?) {
            helper.run {
                // The name colour is reset on every bind because rows are reused and the add-book
                // row turns it grey.
                setTextColor(R.id.tv_name, ResUtils.getColor(R.color.text_color))
                if (item == null) {
                    setText(R.id.tv_name,"添加账本")
                    setTextColor(R.id.tv_name, Color.parseColor("#999999"))
                    // A false second argument hides the view, so the add-book row shows neither
                    // the bill count nor the flag.
                    setGone(R.id.tv_desc,false)
                    setGone(R.id.iv_flag,false)
                }else{
                    setGone(R.id.tv_desc,true)
                    setText(R.id.tv_desc,"包含" + item.accountRecordNum + "笔账单")
                    setGone(R.id.iv_flag,true)
                    // isUsing picks the checked or unchecked icon, and the name colour is the same
                    // in both cases.
                    if (item.isUsing) {
                        setTextColor(R.id.tv_name, Color.parseColor("#2C303C"))
                        setImageResource(R.id.iv_flag, R.mipmap.select_checked)
                    } else {
                        setImageResource(R.id.iv_flag, R.mipmap.select_check)
                        setTextColor(R.id.tv_name, Color.parseColor("#2C303C"))
                    }
                    setText(R.id.tv_name,item.bookName)
                }
            }
        }

    }
}
