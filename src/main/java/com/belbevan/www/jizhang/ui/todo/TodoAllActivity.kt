/*
 * Shows a to-do list filtered by the "type" extra, grouping the server's items under title rows
 * and letting the user complete, star, edit or delete each item. fetchData asks the API for the
 * items of that type, then inserts a title row before each run of items sharing a titleId. It then
 * swaps the result into `list`, the same instance the adapter was built with, so clearing and
 * refilling it is enough before notifying. Row actions change the local item and `list` at once,
 * send the change to the server, and on success post NotifyTaskInfoUpdate tagged with this class's
 * simple name. event() ignores that tag and refetches only for updates posted from elsewhere.
 */
package com.belbevan.www.jizhang.ui.todo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.app.data.api.model.event.NotifyTaskInfoUpdate
import com.belbevan.www.jizhang.base.BaseActivity
import com.belbevan.www.jizhang.databinding.ActivityTodoAllBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.model.response.TodoItemDetailsModel
import com.belbevan.www.jizhang.utils.ResUtils
import com.belbevan.www.jizhang.utils.TicklingUtils
import com.belbevan.www.jizhang.utils.dialog.CommDialogUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TodoAllActivity : BaseActivity<ActivityTodoAllBinding>() {


    /**
     * Created in initAdapter; nullable so click handlers and onData can call it through safe
     * calls.
     */
    var adapter: RecyclerViewAdapter? = null

    companion object {
        /**
         * Callers pass the filter type that initView and fetchData read back from the intent.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, TodoAllActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        // The adapter is built before the first request, so onData always has an adapter to
        // notify.
        initAdapter()
        fetchData()
    }

    override fun refreshPageData() {
        fetchData()
    }

    /**
     * Filter type from the intent. 0 titles the page "全部", 1 "已完成", and any other value "重要". The
     * star handler checks for 2 to decide whether an unstarred row leaves the list.
     */
    var type = 0

    override fun initView(view: View?) {
        type = intent?.getIntExtra("type", 0) ?: 0
        setMainTitle("任务列表")
        headView.setBackgroundColor(Color.parseColor("#daeaf5"))
        showContentView()

        mBinding.tvTitle.text =
            if (type == 0) "全部" else if (type == 1) "已完成" else "重要"
    }

    /**
     * Backing list shared with the adapter. Rows are mutated in place by onData and by the click
     * handlers, never replaced, because the adapter holds this reference.
     */
    var list = mutableListOf<TodoItemDetailsModel.ListBean>()
    /**
     * Receives every grouped result and is appended to on each fetch, never cleared.
     */
    private var cacheList = mutableListOf<TodoItemDetailsModel.ListBean>()


    private fun fetchData() {
        doNetWorkNoDialog(
            apiService.getTodoListType(intent?.getIntExtra("type", 0) ?: 0),
            {
                // This lambda reshapes the response before onData sees it. It replaces `it.data`
                // with the grouped list that includes title rows.
                val data = it.data
                val list = mutableListOf<TodoItemDetailsModel.ListBean>()
                // Group items by their list, each group preceded by a title row
                val groups = mutableMapOf<Any, MutableList<TodoItemDetailsModel.ListBean>>()
                data?.forEach {
                    if (groups.containsKey(it.titleId)) {
                        groups[it.titleId]?.add(it)
                    } else {
                        val list1 =
                            mutableListOf<TodoItemDetailsModel.ListBean>()
                        list1.add(it)
                        groups[it.titleId] = list1
                    }
                }
                groups.forEach {
                    // The group's heading is the title of its first item.
                    val str =
                        if (it.value.isEmpty()) "默认清单" else it.value[0].title
                    // A ListBean built with type 1 is a heading row, drawn with the title layout
                    // registered for item type 1 in the adapter.
                    list.add(
                        TodoItemDetailsModel.ListBean(
                            1,
                            str
                        )
                    )
                    list.addAll(it.value)
                }
                cacheList.addAll(list)
                it.data = list
                it
            },
            object : HttpListener<ResultModel<MutableList<TodoItemDetailsModel.ListBean>>>() {
                override fun onData(t: ResultModel<MutableList<TodoItemDetailsModel.ListBean>>?) {
                    // Clearing and refilling keeps the adapter's reference valid. A null response
                    // or null data leaves the list empty, which shows the empty view.
                    this@TodoAllActivity.list.clear()
                    this@TodoAllActivity.list.addAll(
                        t?.data ?: mutableListOf()
                    )
                    adapter?.notifyDataSetChanged()
                }
            }
        )
    }

    private fun initAdapter() {
        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        // Shows empty_view whenever `list` has no rows. Paging is turned off because every fetch
        // loads the whole list.
        adapter?.setEmptyView(R.layout.empty_view, mBinding.recyclerView)
        adapter?.setEnableLoadMore(false)
    }


    inner class RecyclerViewAdapter(
        data: List<TodoItemDetailsModel.ListBean>?,
    ) :
        BaseMultiItemQuickAdapter<TodoItemDetailsModel.ListBean, BaseViewHolder>(
            data
        ) {

        init {
            // Item type 0 is a task row and type 1 is a group heading. Each row's `type` field
            // selects its layout.
            addItemType(0, R.layout.item_recyclervierw_todo_list)
            addItemType(1, R.layout.item_recyclervierw_todo_list_title)
        }

        override fun convert(helper: BaseViewHolder, item: TodoItemDetailsModel.ListBean) {
            // Views are recycled, so each branch below sets every state it touches, including the
            // colour, icon, strike-through and backup visibility.
            if (item.type == 0) {
                helper.setText(R.id.tv_content, item.content)
                if (item.isStar == 1) {
                    helper.setImageResource(R.id.iv_star, R.mipmap.biaoxing)
                } else {
                    helper.setImageResource(R.id.iv_star, R.mipmap.biaoxin_grey)
                }
                if (item.isComplete == 1) {
                    helper.getView<TextView>(R.id.tv_content)
                        .setTextColor(Color.parseColor("#999999"))
                    helper.setImageResource(R.id.iv_flag, R.mipmap.selected)
                    // Marking a row complete overwrites all paint flags with strike-through and
                    // anti-aliasing. The other branch clears only the strike-through bit.
                    helper.getView<TextView>(R.id.tv_content).paint.flags =
                        Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                } else {
                    helper.setImageResource(R.id.iv_flag, R.mipmap.select)
                    helper.getView<TextView>(R.id.tv_content).setTextColor(
                        ResUtils.getColor(R.color.text_color)
                    )
                    helper.getView<TextView>(R.id.tv_content).setPaintFlags(
                        helper.getView<TextView>(R.id.tv_content).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    )
                }
                // The backup line is shown only when the item has non-empty backup text.
                if (TextUtils.isEmpty(item.backup)) {
                    helper.setGone(R.id.ll_backup, false)
                } else {
                    helper.setGone(R.id.ll_backup, true)
                }
                helper.getView<ImageView>(R.id.iv_flag).setOnClickListener {
                    TicklingUtils.tickling(this@TodoAllActivity)
                    // The flag is flipped on the local item before the request is sent. The new
                    // value is passed to completeItem.
                    val complete = if (item.isComplete == 1) {
                        item.isComplete = 0
                        false
                    } else {
                        item.isComplete = 1
                        true
                    }
                    // Toggling completion removes the row from this screen whatever the filter
                    // type. The position is read at click time, so it reflects earlier removals.
                    val position = helper.adapterPosition
                    adapter?.notifyItemRemoved(position)
                    list.removeAt(position)
                    doNetWorkNoDialogNoErrView(
                        apiService.completeItem(item.id, complete),
                        object : HttpListener<ResultModel<Any>>() {
                            override fun onData(t: ResultModel<Any>?) {
                                // Tagging the event with this class's name lets event() in this
                                // activity skip it, while other screens refetch.
                                EventBus.getDefault().post(
                                    NotifyTaskInfoUpdate(TodoAllActivity::class.java.simpleName)
                                )
                            }
                        }
                    )
                }
                helper.getView<ImageView>(R.id.iv_star).setOnClickListener {
                    TicklingUtils.tickling(this@TodoAllActivity)
                    val isStar = if (item.isStar == 1) {
                        item.isStar = 0
                        false
                    } else {
                        item.isStar = 1
                        true
                    }
                    // Only in the type 2 list does unstarring an item take it off screen. Other
                    // lists just redraw the row with the new star icon.
                    if (type == 2) {
                        val position = helper.adapterPosition
                        adapter?.notifyItemRemoved(position)
                        list.removeAt(position)
                    } else {
                        adapter?.notifyItemChanged(helper.adapterPosition)
                    }
                    doNetWorkNoDialogNoErrView(
                        apiService.starItem(item.id, isStar),
                        object : HttpListener<ResultModel<Any>>() {
                            override fun onData(t: ResultModel<Any>?) {
                                EventBus.getDefault().post(
                                    NotifyTaskInfoUpdate(TodoAllActivity::class.java.simpleName)
                                )
                            }
                        }
                    )
                }
                helper.getView<ConstraintLayout>(R.id.content).setOnClickListener {
                    TodoItemDetailsActivity.start(this@TodoAllActivity, item)
                }
                helper.getView<TextView>(R.id.tv_edit).setOnClickListener {
                    TodoItemDetailsActivity.start(this@TodoAllActivity, item)
                }
                helper.getView<TextView>(R.id.tv_delete).setOnClickListener {
                    deleteItem(item.id, helper.adapterPosition)
                }
            } else {
                // Heading rows show only the group title set in fetchData.
                helper.setText(R.id.tv_content, item.title)
            }
        }

        /**
         * The position is captured when delete is tapped and reused when the dialog is confirmed.
         * The row is removed locally before the delete request is sent.
         */
        fun deleteItem(id: Int, adapterPosition: Int) {
            CommDialogUtils.CommDialog(
                this@TodoAllActivity,
                "提示",
                "删除将无法恢复，确定删除吗？"
            ).apply {
                setOnClickListener(object : CommDialogUtils.CommDialog.OnPositiveClickListener {
                    override fun onPositiveClickListener(view: View?) {
                        adapter?.notifyItemRemoved(adapterPosition)
                        list.removeAt(adapterPosition)
                        doNetWorkNoDialogNoErrView(
                            apiService.deleteTodoItem(id),
                            object : HttpListener<ResultModel<Any>>() {
                                override fun onData(t: ResultModel<Any>?) {
                                    EventBus.getDefault().post(
                                        NotifyTaskInfoUpdate(
                                            TodoAllActivity::class.java.simpleName
                                        )
                                    )
                                }
                            }
                        )
                    }
                })
            }.show()
        }
    }

    /**
     * Refetches when another screen reports a task change. Changes made here were already applied
     * to `list` and are skipped by the class-name check.
     */
    @Subscribe
    fun event(o: NotifyTaskInfoUpdate) {
        if (o.className == TodoAllActivity::class.java.simpleName) {
            return
        }
        fetchData()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_todo_all
    }

}
