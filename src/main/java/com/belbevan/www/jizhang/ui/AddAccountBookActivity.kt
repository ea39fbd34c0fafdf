/*
 * A screen for adding or editing an account book. If a BookListModel comes in the "bean" extra,
 * the screen prefills the fields and offers a delete action. Otherwise it opens blank in add mode.
 * On confirm it validates the name, then calls the add or edit API depending on whether bean is
 * null. A successful add, edit or delete posts NotifyAddAccountSuccess through EventBus and closes
 * the screen.
 */
package com.belbevan.www.jizhang.ui

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.app.data.api.model.event.NotifyAddAccountSuccess
import com.belbevan.www.jizhang.base.BaseActivity
import com.belbevan.www.jizhang.databinding.ActivityAddAccountBookBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.interfaces.OnTitleAreaCliclkListener
import com.belbevan.www.jizhang.model.response.BookListModel
import com.belbevan.www.jizhang.utils.dialog.CommDialogUtils
import org.greenrobot.eventbus.EventBus

class AddAccountBookActivity  : BaseActivity<ActivityAddAccountBookBinding>(){
    companion object{
        /**
         * Passing null opens add mode and a non-null bean opens edit mode; initView reads it back
         * under the same "bean" key.
         */
        fun  start(context: Context, bean:BookListModel?){
            val intent=Intent(context,AddAccountBookActivity::class.java)
            intent.putExtra("bean",bean)
            context.startActivity(intent)
        }
    }
    /**
     * Set once in initView and checked again in the confirm handler, so its nullness alone decides
     * between the add and edit calls.
     */
    var bean: BookListModel? = null
    override fun getContentViewId() = R.layout.activity_add_account_book

    override fun refreshPageData() {
    }

    override fun initView(view: View?) {
        bean = intent?.getParcelableExtra<BookListModel>("bean")
        showContentView()
        if (bean != null) {
            setMainTitle("编辑账本")
            mBinding.edBackup.setText(bean?.backup)
            mBinding.edName.setText(bean?.bookName)
        // The switch takes isUsing only in edit mode; in add mode it keeps whatever state the
        // layout gives it.
        mBinding.switchBtn.isChecked = bean != null && bean!!.isUsing
            mBinding.edBudget.setText(bean?.budget)
            // Puts the cursor after the prefilled text, with a null field giving position 0.
            mBinding.edBackup.setSelection(bean?.backup?.length?:0)
            mBinding.edName.setSelection(bean?.bookName?.length?:0)
            mBinding.edBudget.setSelection(bean?.budget?.length?:0)

            setMainTitleRightContent("删除")
            setOnTitleAreaCliclkListener(object : OnTitleAreaCliclkListener {
                override fun onTitleAreaClickListener(view: View) {
                    when (view.id) {
                        R.id.tv_right -> {
                            // A missing bookId falls back to 0 before the confirmation dialog
                            // appears.
                            deleteAccountBook(bean?.bookId ?: 0)
                        }
                    }
                }
            })
        } else {
            setMainTitle("添加账本")
        }
        mBinding.tvOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The inputs are trimmed before validation, so a name of only spaces counts as
                // empty.
                val name = mBinding.edName.text.toString().trim()
                val backup = mBinding.edBackup.text.toString().trim()
                val budget = mBinding.edBudget.text.toString().trim()
                if (TextUtils.isEmpty(name)) {
                    toastHelper.show("名称不能为空")
                    return
                }
                // Length is checked after trimming, so "abcd" passes and "abcde" is rejected;
                // backup and budget are sent without checks.
                if (name.length>4) {
                    toastHelper.show("名称长度不能大于4")
                    return
                }
                // A null bean means no book was passed in, so a new one is created; otherwise the
                // existing bookId is edited.
                if (bean == null) {
                    doNetWorkNoErrView(apiService.addAccountBook(backup, name, mBinding.switchBtn.isChecked, budget),
                        object : HttpListener<ResultModel<Any?>>() {
                            override fun onData(t: ResultModel<Any?>?) {
                                toastHelper.show("添加成功")
                                // The event is built with no arguments, so the same event type
                                // signals add, edit and delete alike.
                                EventBus.getDefault().post(NotifyAddAccountSuccess())
                                finish()
                            }
                        }
                    )
                } else {
                    doNetWorkNoErrView(apiService.editAccountBook(backup, bean?.bookId ?: 0, name,
                        mBinding.switchBtn.isChecked, budget),
                        object : HttpListener<ResultModel<Any?>>() {
                            override fun onData(t: ResultModel<Any?>?) {
                                toastHelper.show("编辑成功")
                                EventBus.getDefault().post(NotifyAddAccountSuccess())
                                finish()
                            }
                        }
                    )
                }
            }
        })
    }

    private fun deleteAccountBook(id:Int){
        // Nothing is sent until the positive button is pressed; the message warns that deleting
        // also removes every bill in the book.
        val dialog = CommDialogUtils.showCommDialog(mActivity,
            "提示", "删除账本将一并删除账本下的所有账单记录切无法恢复，确定删除吗？")
        dialog.setOnClickListener(object :CommDialogUtils.CommDialog.OnPositiveClickListener{
            override fun onPositiveClickListener(v: View?) {
                    doNetWorkNoDialogNoErrView(apiService?.deleteAccountBook(id),
                        object : HttpListener<ResultModel<Any?>>() {
                            override fun onData(t: ResultModel<Any?>?) {
                                toastHelper.show("删除账本成功")
                                EventBus.getDefault().post(NotifyAddAccountSuccess())
                                finish()
                            }
                        }
                    )
            }
        })
        // The dialog is shown only after its positive listener is attached, so the delete request
        // is already wired when it appears.
        dialog.show()
    }
    override fun initData() {
    }



}
