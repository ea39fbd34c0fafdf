package com.belbevan.www.jizhang.ui.todo

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.app.data.api.model.event.NotifyTaskInfoUpdate
import com.belbevan.www.jizhang.base.BaseActivity
import com.belbevan.www.jizhang.databinding.ActivityTodoItemDetailsBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.interfaces.OnTitleAreaCliclkListener
import com.belbevan.www.jizhang.model.response.TodoItemDetailsModel
import com.belbevan.www.jizhang.utils.TicklingUtils
import com.belbevan.www.jizhang.utils.dialog.CommDialogUtils
import com.belbevan.www.jizhang.view.widget.pop.xpop.KeyboardUtils
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

class TodoItemDetailsActivity : BaseActivity<ActivityTodoItemDetailsBinding>() {
    override fun initData() {
        showContentView()
    }

    /**
     * Stays null until initView reads the extra; afterwards saves and toggles change it in place,
     * so refreshIcon and checkSubmit always compare against the latest known server state.
     */
    private var item: TodoItemDetailsModel.ListBean? = null
    override fun initView(view: View?) {
        // The "item" key must match the one written by start in the companion object.
        item = intent?.getParcelableExtra("item")
        // Returning here skips attaching every listener, so no handler can run with a missing
        // item.
        if (null == item) {
            toastHelper.show("详情不存在")
            finish()
            return
        }
        setMainTitle("任务详情")
        setOnTitleAreaCliclkListener(object : OnTitleAreaCliclkListener {
            override fun onTitleAreaClickListener(view: View) {
                when (view.id) {
                    R.id.tv_right -> {
                        // Both values are trimmed before sending, and checkSubmit trims the same
                        // way, so added trailing spaces alone never show the save action.
                        val content = mBinding.tvContent.text.toString().trim()
                        val backup = mBinding.tvBackup.text.toString().trim()
                        if (TextUtils.isEmpty(content)) {
                            toastHelper.show("内容不能为空")
                            return
                        }
                        // The current isStar is sent along so that saving text does not change the
                        // star state; a null item would send id 0.
                        doNetWorkNoErrView(
                            apiService.editTodoItem(
                                item?.id ?: 0, backup, content, item?.isStar ?: 0
                            ),
                            object : HttpListener<ResultModel<Any>>() {
                                override fun onData(t: ResultModel<Any>?) {
                                    toastHelper.show("保存成功")
                                    // Writing the saved text back into item makes checkSubmit see
                                    // no difference, so the save action stays hidden until the
                                    // next edit.
                                    item?.content = content
                                    item?.backup = backup
                                    setMainTitleRightContent("")
                                    mBinding.tvBackup.requestFocus()
                                    mBinding.tvContent.requestFocus()
                                    mBinding.tvContent.isCursorVisible = false
                                    mBinding.tvBackup.isCursorVisible = false
                                    KeyboardUtils.hideSoftInput(mBinding.tvBackup)
                                    KeyboardUtils.hideSoftInput(mBinding.tvContent)
                                    // The event carries this class's simple name as its source so
                                    // subscribers can refresh after the edit.
                                    EventBus.getDefault().post(NotifyTaskInfoUpdate(TodoItemDetailsActivity::class.java.simpleName))
                                }
                            })
                    }
                    else -> {
                    }
                }
            }
        })
        // Fields are filled before the text watchers are attached at the end of initView, so this
        // initial setText does not trigger checkSubmit.
        mBinding.tvContent.setText(item?.content)
        refreshIcon()
        // Joda's DateTime constructor treats a null instant as the current time, so a missing
        // createTime shows the time the page was opened.
        mBinding.tvTime.setText(
            "创建时间：${
                DateTime(
                    item?.createTime
                ).toString("yyyy-MM-dd HH:mm:ss")
            }"
        )
        mBinding.tvTimeUpdate.setText(
            "更新时间：${
                DateTime(
                    item?.updateTime
                ).toString("yyyy-MM-dd HH:mm:ss")
            }"
        )
        // A null backup is shown as an empty field, which matches the orEmpty comparison in
        // checkSubmit.
        mBinding.tvBackup.setText(if (null == item?.backup) "" else item?.backup)
        mBinding.ivStar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                TicklingUtils.tickling(this@TodoItemDetailsActivity)
                val isStar: Boolean
                // The flag is flipped before the request, e.g. isStar 1 becomes 0 and false is
                // sent, and the icon updates at once without waiting for the server.
                if (item?.isStar == 1) {
                    item?.isStar = 0
                    isStar = false
                } else {
                    item?.isStar = 1
                    isStar = true
                }
                refreshIcon()
                doNetWorkNoDialogNoErrView(
                    apiService.starItem(
                        item?.id ?: 0, isStar
                    ),
                    object : HttpListener<ResultModel<Any>>() {
                        override fun onData(t: ResultModel<Any>?) {
                            EventBus.getDefault()
                                .post(NotifyTaskInfoUpdate(TodoItemDetailsActivity::class.java.simpleName))
                        }

                        // The server kept the old state, so the star flips back.
                        override fun onFail(t: ResultModel<Any>?) = onError(null)
                        override fun onError(e: Throwable?) {
                            // Restores the value from before the tap: if true was sent, isStar
                            // goes back to 0, and the icon is redrawn to match.
                            item?.isStar = if (isStar) 0 else 1
                            refreshIcon()
                        }
                    })
            }
        })
        mBinding.ivFlag.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                TicklingUtils.tickling(this@TodoItemDetailsActivity)
                val isComplete: Boolean
                // Works like the star toggle: the flag flips and the icon refreshes first, then
                // the new state is sent.
                if (item?.isComplete == 1) {
                    item?.isComplete = 0
                    isComplete = false
                } else {
                    item?.isComplete = 1
                    isComplete = true
                }
                refreshIcon()
                doNetWorkNoDialogNoErrView(
                    apiService.completeItem(
                        item?.id ?: 0, isComplete
                    ),
                    object : HttpListener<ResultModel<Any>>() {
                        override fun onData(t: ResultModel<Any>?) {
                            EventBus.getDefault()
                                .post(NotifyTaskInfoUpdate(TodoItemDetailsActivity::class.java.simpleName))
                        }

                        // A failed result goes through onError, so both kinds of failure undo the
                        // local flip the same way.
                        override fun onFail(t: ResultModel<Any>?) = onError(null)
                        override fun onError(e: Throwable?) {
                            item?.isComplete = if (isComplete) 0 else 1
                            refreshIcon()
                        }
                    })
            }
        }

        )
        mBinding.tvDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The delete request is sent only from the dialog's positive button, so cancelling
                // leaves the item untouched.
                val dialog = CommDialogUtils.CommDialog(
                    this@TodoItemDetailsActivity, "提示", "删除将无法恢复，确定删除吗？"
                )
                dialog.setOnClickListener(object : CommDialogUtils.CommDialog.OnPositiveClickListener {
                    override fun onPositiveClickListener(view: View) {
                        doNetWorkNoErrView(apiService.deleteTodoItem(
                            item?.id ?: 0
                        ), object : HttpListener<ResultModel<Any>>() {
                            override fun onData(t: ResultModel<Any>?) {
                                toastHelper.show("删除成功")
                                EventBus.getDefault().post(
                                    NotifyTaskInfoUpdate(
                                        TodoItemDetailsActivity::class.java.simpleName
                                    )
                                )
                                // The page closes only after a successful delete and after the
                                // update event has been posted.
                                finish()
                            }
                        })
                    }
                })
                dialog.show()
            }
        })
        // One shared watcher serves both fields, so an edit in either one re-evaluates the save
        // action against both values.
        mBinding.tvBackup.addTextChangedListener(listener)
        mBinding.tvContent.addTextChangedListener(listener)
    }

    /**
     * Only the value 1 counts as set; 0, null or any other value shows the unset icon.
     */
    private fun refreshIcon() {
        if (item?.isComplete == 1) {
            mBinding.ivFlag.setImageResource(R.mipmap.selected)
        } else {
            mBinding.ivFlag.setImageResource(R.mipmap.select)
        }
        if (item?.isStar == 1) {
            mBinding.ivStar.setImageResource(R.mipmap.biaoxing)
        } else {
            mBinding.ivStar.setImageResource(R.mipmap.biaoxin_grey)
        }
    }

    // Shows the save action only when content or backup differ from the loaded item
    private fun checkSubmit() {
        val content = mBinding.tvContent.text.toString().trim()
        val backup = mBinding.tvBackup.text.toString().trim()
        // orEmpty lets a null backup or content on the item equal an empty field, so an untouched
        // page never shows the save action.
        if (backup == item?.backup.orEmpty().trim() && content == item?.content.orEmpty().trim()) {
            setMainTitleRightContent("")
        } else {
            setMainTitleRightContent("保存")
        }
    }

    /**
     * Only onTextChanged does work; the other two callbacks are required by TextWatcher and are
     * left empty.
     */
    private val listener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            checkSubmit()
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_todo_item_details
    }

    /**
     * Left empty: all data comes from the intent extra, so there is nothing to reload.
     */
    override fun refreshPageData() {
    }

    companion object {
        /**
         * The item is passed as a Parcelable extra under "item", the key that initView reads back.
         */
        fun start(context: Context, item: TodoItemDetailsModel.ListBean) {
            var intent = Intent(context, TodoItemDetailsActivity::class.java)
            intent.putExtra("item", item)
            context.startActivity(intent)
        }
    }
}
