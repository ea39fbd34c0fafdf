/*
 * Shows one to-do list, identified by a title id, and lets the user add, complete, star, open,
 * delete and rename its items and title. fetchData loads the title and items into cacheTitle and
 * cacheList. convert rebuilds the adapter's backing list from cacheList as pending items, a count
 * row, then completed items. Local edits change cacheList or its items first and call convert,
 * then send the request, so the screen updates before the server answers. Each successful request
 * posts NotifyTaskInfoUpdate tagged with this class's simple name, and event() refetches only for
 * updates posted by other screens.
 */
package com.belbevan.www.jizhang.ui.todo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.app.data.api.model.event.NotifyTaskInfoUpdate
import com.belbevan.www.jizhang.base.BaseActivity
import com.belbevan.www.jizhang.databinding.ActivityTodoListBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.interfaces.OnTitleAreaCliclkListener
import com.belbevan.www.jizhang.model.response.TodoItemDetailsModel
import com.belbevan.www.jizhang.model.response.TodoItemDetailsModel.ListBean
import com.belbevan.www.jizhang.utils.ResUtils
import com.belbevan.www.jizhang.utils.TicklingUtils
import com.belbevan.www.jizhang.utils.dialog.CommDialogUtils
import com.belbevan.www.jizhang.view.widget.input.CommentFun
import io.reactivex.Observable
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TodoListActivity : BaseActivity<ActivityTodoListBinding>() {
    /**
     * Created in initAdapter over the same list instance held in list, so refreshing list and
     * notifying is enough to redraw.
     */
    var adapter: RecyclerViewAdapter? = null
    /**
     * Read from the "titleId" extra in initView and sent with the fetch, add and rename requests.
     * It stays -1 when the extra is missing.
     */
    var titleId = -1
    /**
     * The last title loaded or saved. The title TextWatcher compares the edit text against it to
     * decide whether the save action shows.
     */
    var cacheTitle: String? = ""
    /**
     * The adapter's data. It is cleared and refilled in place, never reassigned, so the adapter
     * keeps seeing the same instance.
     */
    var list = mutableListOf<ListBean>()
    /**
     * Items as loaded, plus local adds, edits and deletes. convert derives list from it.
     */
    var cacheList = mutableListOf<ListBean>()
    override fun getContentViewId(): Int = R.layout.activity_todo_list

    override fun initData() {
        // The adapter is bound to list before the first fetch fills it.
        initAdapter()
        OverScrollDecoratorHelper.setUpOverScroll(mBinding.recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        fetchData()
    }

    private fun fetchData() {

        doNetWorkNoDialog(
            apiService.getItemList(titleId),
            object : HttpListener<ResultModel<TodoItemDetailsModel>>() {
                override fun onData(t: ResultModel<TodoItemDetailsModel>?) {
                    // cacheTitle is set before setText. The watcher fires on setText, finds the
                    // text equal to cacheTitle and hides the save action.
                    cacheTitle=t?.data?.title
                    mBinding.edTitle.setText(t?.data?.title)
                    // Puts the cursor at the end of the title, or at 0 when the title is null.
                    mBinding.edTitle.setSelection(t?.data?.title?.length?:0)
                    cacheList.clear()
                    // A null list becomes empty, so convert then yields only the count row showing
                    // 0.
                    cacheList.addAll(t?.data?.list?: mutableListOf())
                    convert()
                    adapter?.notifyDataSetChanged()

                }
            })
    }

    // Pending items first, then a title row with the completed count, then the completed items
    fun convert() {
        // No scheduler is given, so map and subscribe run synchronously on the calling thread, and
        // list is updated before convert returns.
        Observable.just(0)
            .map {
                val tempListBeans = mutableListOf<ListBean>()
                val tempcompleteListBeans = mutableListOf<ListBean>()

                cacheList.forEach {
                    // Only isComplete == 1 counts as done; any other value is treated as pending.
                    if (it.isComplete == 1) {
                        tempcompleteListBeans.add(it)
                    } else {
                        tempListBeans.add(it)
                    }
                }
                // This row is always added, even with no items, and the adapter's non-zero type
                // branch renders its finishCount. Example: items A(pending), B(done), C(pending)
                // give [A, C, count row showing 1, B], four rows.
                tempListBeans.add(TodoItemDetailsModel.ListBean(1,tempcompleteListBeans.size))
                tempListBeans.addAll(tempcompleteListBeans)
                tempListBeans

            }.subscribe({
                // Clearing and refilling keeps the adapter's reference valid.
                list.clear()
                list.addAll(it)
                adapter?.notifyDataSetChanged()
            },{
                // Errors are only printed, and list keeps its previous contents.
                it.printStackTrace()
            })
    }

    override fun refreshPageData() {
        fetchData()
    }

    override fun initView(view: View?) {
        setMainTitle("任务列表")
       showContentView()
        // -1 when the intent is null or has no "titleId".
        titleId = intent?.getIntExtra("titleId",-1)?:-1
        headView.setBackgroundColor(Color.parseColor("#daeaf5"))
        hidLineDivider()
        mBinding.tvAdd.setOnClickListener {
            // Opens the input dialog. On commit, it creates the item with the star flag mapped to
            // 1 or 0 under this titleId.
            CommentFun().inputComment(this,"",object :
                CommentFun.InputCommentListener {
                override fun onCommitComment(isSucces: Boolean, content: String, is_star: Boolean) {
                    doNetWorkNoErrView(
                        apiService.addTodoItem(
                            content,
                            if (is_star) 1 else 0,
                            titleId
                        ),
                        object : HttpListener<ResultModel<ListBean>>() {
                            override fun onData(t: ResultModel<ListBean>?) {
                                t?.data?.run {
                                    // The new item goes to the front of cacheList. After convert
                                    // it therefore shows first among the pending or completed
                                    // items, whichever it belongs to.
                                    cacheList .add(0,t.data!!)
                                    convert()
                                }?: throw NullPointerException()

                                // Tagged with this class's name so this screen's own event()
                                // ignores it.
                                EventBus.getDefault().post(NotifyTaskInfoUpdate(this@TodoListActivity::class.java.simpleName))
                            }
                        }
                    )
                }

                override fun onTextChanged(text: String?) {
                }
            })

        }

        mBinding.edTitle .addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // The save action follows the text, not the edit history. Example: with cacheTitle
            // "A", typing "AB" shows 保存, and deleting back to "A" hides it again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val str=s?.toString()?:""
                if(str!=cacheTitle){
                    setMainTitleRightContent("保存")
                }else{
                    setMainTitleRightContent("")
                }
            }

        })

        mBinding.edTitle .setOnClickListener {
            // Shows the cursor again, since a successful save hides it.
            mBinding.edTitle.isCursorVisible = true

        }


        setOnTitleAreaCliclkListener(object :
            OnTitleAreaCliclkListener {
            override fun onTitleAreaClickListener(view: View) {

                // Only the right title-bar text, the save action, is handled.
                when (view.id) {
                    R.id.tv_right -> {
                        // The title is trimmed, so a whitespace-only title is rejected before any
                        // request.
                        val title=mBinding.edTitle.text.toString().trim()
                        if(TextUtils.isEmpty(title)){
                            toastHelper.show("内容不能为空")
                            return
                        }
                        doNetWorkNoErrView(
                            apiService.editTodoTitle(
                                titleId,
                                title
                            ),
                            object : HttpListener<ResultModel<Any>>() {
                                override fun onData(t: ResultModel<Any>?) {
                                    // Stores the trimmed title as the new baseline for the
                                    // watcher.
                                    cacheTitle=title
                                    toastHelper.show("保存成功")

                                    // Hidden directly, because saving changes no text and the
                                    // watcher does not fire.
                                    setMainTitleRightContent("")
                                    mBinding.edTitle.requestFocus()
                                    mBinding.edTitle.isCursorVisible = false
                                    EventBus.getDefault().post(NotifyTaskInfoUpdate(this@TodoListActivity::class.java.simpleName))

                                }
                            }
                        )
                    }

                }

            }
        })
    }

    private fun initAdapter() {

        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        // The empty view appears only while list is empty. That is only before the first convert,
        // since convert always adds the count row.
        adapter?.setEmptyView(R.layout.empty_view,mBinding.recyclerView)
        adapter?.setEnableLoadMore(false)
        // An empty handler. Row actions are wired per view in the adapter's convert.
        adapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
        })
    }



    /**
     * Declared inner so its listeners can reach the activity's lists, apiService, convert and
     * request helpers.
     */
    inner class RecyclerViewAdapter(data: List<ListBean>?) :
        BaseMultiItemQuickAdapter<ListBean, BaseViewHolder>(data) {
        init {
            // BaseMultiItemQuickAdapter picks the layout by each item's type: 0 for a to-do row, 1
            // for the completed-count row.
            addItemType(0, R.layout.item_recyclervierw_todo_list)
            addItemType(1, R.layout.item_recyclervierw_todo_list_title)
        }

        /**
         * Listeners are set again on every bind because row views are recycled. Each one captures
         * the item currently bound.
         */
        override fun convert(helper: BaseViewHolder, item: ListBean) {

            when (item.type) {
                0 -> {
                    helper.setText(R.id.tv_content,item.content)
                    if (item.isStar == 1) {
                        helper.setImageResource(R.id.iv_star, R.mipmap.biaoxing)
                    } else {
                        helper.setImageResource(R.id.iv_star, R.mipmap.biaoxin_grey)
                    }
                    if (item.isComplete == 1) {
                        helper.getView<TextView>(R.id.tv_content).setTextColor(Color.parseColor("#999999"))
                        helper.setImageResource(R.id.iv_flag, R.mipmap.selected)
                        // This replaces all paint flags with strike-through plus anti-alias.
                        helper.getView<TextView>(R.id.tv_content).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    } else {
                        helper.setImageResource(R.id.iv_flag, R.mipmap.select)
                        helper.getView<TextView>(R.id.tv_content).setTextColor(ResUtils.getColor(R.color.text_color))

                        // Clears only the strike-through bit, so a recycled row that last showed a
                        // completed item does not stay struck out.
                        helper.getView<TextView>(R.id.tv_content).paintFlags =helper.getView<TextView>(R.id.tv_content).paintFlags and  Paint.STRIKE_THRU_TEXT_FLAG.inv()

                    }

                    if (TextUtils.isEmpty(item.backup)) {
                        // In BaseViewHolder, setGone(id, false) hides the view as GONE and true
                        // makes it visible. The backup indicator shows only when backup is
                        // non-empty.
                        helper.setGone(R.id.ll_backup,false)
                    } else {
                        helper.setGone(R.id.ll_backup,true)
                    }
                    helper.getView<ImageView>(R.id.iv_flag).setOnClickListener(
                        object:View.OnClickListener{
                            override fun onClick(view: View) {
                                TicklingUtils.tickling(this@TodoListActivity)
                                // flag is true when the item has just become complete, and it is
                                // sent as the new state.
                                var flag = false
                                if (item.isComplete == 1) {
                                    item.isComplete = 0
                                } else {
                                    item.isComplete = 1
                                    flag = true
                                }
                                // The item object is shared with cacheList, so convert immediately
                                // moves it to the other section and updates the count.
                                convert()
                                doNetWorkNoDialogNoErrView(
                                    apiService.completeItem(item.id,flag),
                                    object : HttpListener<ResultModel<Any>>() {
                                        override fun onData(t: ResultModel<Any>?) {
                                            EventBus.getDefault().post(NotifyTaskInfoUpdate(this@TodoListActivity::class.java.simpleName))
                                        }
                                    }
                                )
                            }
                        }
                    )
                    helper.getView<ImageView>(R.id.iv_star).setOnClickListener(
                        object:View.OnClickListener{
                            override fun onClick(view: View) {
                                TicklingUtils.tickling(this@TodoListActivity)
                                var flag = false
                                // Toggles the star the same way; flag is true when the item
                                // becomes starred.
                                if (item.isStar == 1) {
                                    item.isStar = 0
                                } else {
                                    item.isStar = 1
                                    flag = true
                                }
                                // Starring does not change the order, but the rebuild rebinds the
                                // row so the star icon updates.
                                convert()
                                doNetWorkNoDialogNoErrView(
                                    apiService.starItem(item.id,flag),
                                    object : HttpListener<ResultModel<Any>>() {
                                        override fun onData(t: ResultModel<Any>?) {
                                            EventBus.getDefault().post(NotifyTaskInfoUpdate(this@TodoListActivity::class.java.simpleName))
                                        }
                                    }
                                )
                            }
                        }
                    )

                    helper.getView<ConstraintLayout>(R.id.content).setOnClickListener(object:View.OnClickListener{
                        override  fun onClick(view: View) {
                            // The row body and the edit button both open the detail screen for
                            // this item.
                            TodoItemDetailsActivity.start(this@TodoListActivity,item)
                        }
                    })
                    helper.getView<TextView>(R.id.tv_edit).setOnClickListener(object:View.OnClickListener{
                        override  fun onClick(view: View) {
                            TodoItemDetailsActivity.start(this@TodoListActivity,item)
                        }
                    })

                    helper.getView<TextView>(R.id.tv_delete).setOnClickListener(object:View.OnClickListener{
                        override  fun onClick(view: View) {
                            // Takes the adapter position at click time, not at bind time.
                            deleteItem(item.id,helper.adapterPosition,item)
                        }
                    })

                }

                else -> {
                    helper.setText(R.id.tv_content,"已完成 "+item.finishCount.toString())
                }
            }

        }


        fun deleteItem(id : Int ,adapterPosition:Int , item: ListBean) {
            val commDialog = CommDialogUtils.CommDialog(
                this@TodoListActivity, "提示", "删除将无法恢复，确定删除吗？"
            )
            commDialog.setOnClickListener(object :
                CommDialogUtils.CommDialog.OnPositiveClickListener {


                override fun onPositiveClickListener(view: View) {
                    // Removes the row from list by position and from cacheList by item. convert
                    // then rebuilds list, so the count row reflects the deletion.
                    adapter?.notifyItemRemoved(adapterPosition)
                    list.removeAt(adapterPosition)
                    cacheList.remove(item)
                    convert()
                    doNetWorkNoDialogNoErrView(
                        apiService.deleteTodoItem( id ),
                        object : HttpListener<ResultModel<Any>>() {
                            override fun onData(t: ResultModel<Any>?) {
                                EventBus.getDefault().post(NotifyTaskInfoUpdate(this@TodoListActivity::class.java.simpleName))
                            }
                        }
                    )
                }
            })
            commDialog.show()

        }
    }


    @Subscribe
    fun event(event: NotifyTaskInfoUpdate) {
        // Refetches when another screen reports a change. Updates this screen posted itself are
        // skipped, since its lists were already changed locally.
        if(event.className!=TodoListActivity::class.java.simpleName) {
            fetchData()
        }
    }






    companion object{
        /**
         * Puts the "titleId" extra that initView reads.
         */
        fun start(context: Context,titleId: Int ){
            val intent=Intent(context, TodoListActivity::class.java)
            intent.putExtra("titleId",titleId)
            context.startActivity(intent)

        }

    }

}
