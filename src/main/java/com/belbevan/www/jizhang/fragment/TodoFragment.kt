/*
 * Shows a to-do home screen: a list of to-do titles under a header that carries two counts and
 * three tap areas. fetchData is the single reload path: it refills the shared list that the
 * adapter was built on and writes the header counts. It runs on first load, on pull-to-refresh,
 * after an add or delete, from refreshPageData and on two EventBus events. initData must call
 * initAdapter before fetchData, because the response handler writes through adapter and
 * headerView, which stay null until initAdapter has run.
 */
package com.belbevan.www.jizhang.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.app.data.api.model.event.LoginStateChange
import com.belbevan.www.jizhang.app.data.api.model.event.NotifyTaskInfoUpdate
import com.belbevan.www.jizhang.base.BaseFragment
import com.belbevan.www.jizhang.databinding.FragmentDaibanBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.model.response.TodoMainHomeModel
import com.belbevan.www.jizhang.model.response.TodoMainModel
import com.belbevan.www.jizhang.ui.todo.TodoAllActivity
import com.belbevan.www.jizhang.ui.todo.TodoListActivity
import com.belbevan.www.jizhang.utils.dialog.CommDialogUtils
import com.belbevan.www.jizhang.view.widget.input.CommentFun
import com.scwang.smart.refresh.header.ClassicsHeader
import org.greenrobot.eventbus.Subscribe

class TodoFragment : BaseFragment<FragmentDaibanBinding>() {

    /**
     * The adapter holds this same instance, so it must be changed in place (clear, addAll,
     * removeAt) and never reassigned, or the adapter would keep showing a stale list.
     */
    lateinit var list: MutableList<TodoMainModel>
    private var headerView: View? = null
    var adapter: RecyclerViewAdapter? = null

    init {
        list = ArrayList()
    }

    override fun getContentViewId(): Int = R.layout.fragment_daiban

    override fun initView(v: View?, savedInstanceState: Bundle?) {
        showContentView()
        hidTitleView()
        // Top padding equals the status bar height, so the title row sits below the status bar
        // instead of under it.
        mBinding.llTitle.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        mBinding.tvAdd.setOnClickListener {
            CommentFun().inputComment(mActivity, "添加清单...", object : CommentFun.InputCommentListener {
                override fun onTextChanged(text: String?) {
                }

                override fun onCommitComment(isSucces: Boolean, content: String, is_star: Boolean) {
                    // A successful add reloads everything through fetchData rather than inserting
                    // the new item locally, so counts and order come from the server.
                    doNetWorkNoErrView(apiService.addTodoItem(content), object : HttpListener<ResultModel<Any>>() {
                        override fun onData(t: ResultModel<Any>?) {
                            toastHelper.show("添加成功")
                            fetchData()
                        }
                    })
                }

            })
        }
    }

    override fun initData() {
        initAdapter()
        fetchData()
        mBinding.refreshLayout.run {
            setRefreshHeader(ClassicsHeader(mActivity))
            setOnRefreshListener {
                fetchData()
            }
        }
    }


    fun fetchData() {
        doNetWorkNoDialog(apiService.todoMainData(), object : HttpListener<ResultModel<TodoMainHomeModel>>() {
            override fun onData(t: ResultModel<TodoMainHomeModel>?) {
                // Both header counts go through safe calls, so a missing data object or count sets
                // the text to null.
                headerView?.findViewById<TextView>(R.id.tv_num0)?.text = t?.data?.all?.toString()
                headerView?.findViewById<TextView>(R.id.tv_num1)?.text = t?.data?.important?.toString()
                // Clear then addAll keeps the adapter's list reference; a null server list leaves
                // it empty, and the empty view then shows.
                list.clear()
                list.addAll(t?.data?.list ?: mutableListOf<TodoMainModel>())
                adapter?.notifyDataSetChanged()
            }

            override fun onComplete() {
                super.onComplete()
                // Ends the pull-to-refresh animation when the request completes, including for
                // loads not started by a pull.
                mBinding.refreshLayout.finishRefresh()
            }
        })
    }

    override fun refreshPageData() {
        fetchData()
    }

    inner class RecyclerViewAdapter(data: MutableList<TodoMainModel>) : BaseQuickAdapter<TodoMainModel,
            BaseViewHolder>(R.layout.item_recyclervierw_daiban_main, data) {
        override fun convert(helper: BaseViewHolder, item: TodoMainModel) {

            // A count of 0 shows as blank text rather than "0".
            helper.setText(R.id.tv_num, if (item.unCompleteCount == 0) "" else item.unCompleteCount.toString())
            helper.setText(R.id.tv_content, item.title)
            helper.getView<ConstraintLayout>(R.id.content).setOnClickListener { v ->
                TodoListActivity.start(mActivity, item.id)
            }

            helper.getView<TextView>(R.id.tv_delete).setOnClickListener {
                // adapterPosition is read when the row is tapped, so it reflects the row's
                // position at that moment, counted with the header rows.
                deleteItem(item.id, helper.adapterPosition)
            }
        }

        fun deleteItem(id: Int, adapterPosition: Int) {
            val dialog = CommDialogUtils.CommDialog(mActivity, "提示", "删除将无法恢复，确定删除吗？")
            dialog.setOnClickListener(object : CommDialogUtils.CommDialog.OnPositiveClickListener {
                override fun onPositiveClickListener(view: View) {
                    doNetWorkNoErrView(apiService.deleteTodoTitle(id), object : HttpListener<ResultModel<Any>>() {
                        override fun onData(t: ResultModel<Any>?) {
                            toastHelper.show("删除成功")
                            // Example: with one header, the row at adapter position 3 removes list
                            // index 2; fetchData then reloads the list from the server anyway.
                            adapter?.notifyItemRemoved(adapterPosition)
                            // adapter positions include the header rows, the backing list does not
                            list.removeAt(adapterPosition - (adapter?.headerLayoutCount)!!)
                            fetchData()
                        }
                    })
                }
            })
            dialog.show()
        }
    }

    private fun initAdapter() {
        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mBinding.recyclerView.adapter = adapter
        // Keeps the header visible while the empty view is shown for an empty list.
        adapter?.setHeaderAndEmpty(true)
        adapter?.setEmptyView(R.layout.empty_view_top, mBinding.recyclerView)
        adapter?.setOnLoadMoreListener({

        }, mBinding.recyclerView)
        // Inflated without a parent; it becomes part of the list only through setHeaderView below.
        headerView = View.inflate(mActivity, R.layout.header_recyclerview_daiban, null)

        adapter?.setHeaderView(headerView)
        adapter?.setEnableLoadMore(false)

        // Opens the to-do list for the tapped entry's id.
        adapter?.setOnItemClickListener({ adapter, view, i -> TodoListActivity.start(mActivity, list[i].id) })

        headerView?.findViewById<ConstraintLayout>(R.id.ll_all)?.setOnClickListener {
            TodoAllActivity.start(mActivity, 0)
        }
        headerView?.findViewById<ConstraintLayout>(R.id.ll_wancheng)?.setOnClickListener {
            TodoAllActivity.start(mActivity, 1)
        }
        headerView?.findViewById<ConstraintLayout>(R.id.ll_zhongyao)?.setOnClickListener {
            TodoAllActivity.start(mActivity, 2)
        }
    }

    /**
     * Both subscribers react the same way: any task update or login state change reloads the whole
     * screen.
     */
    @Subscribe
    fun event(event: NotifyTaskInfoUpdate) {
        fetchData()
    }

    @Subscribe
    fun event(event: LoginStateChange) {
        fetchData()
    }

}
