/*
 * Hosts two AddAccountFragment pages, index 0 for expense and index 1 for income, in a tabbed
 * ViewPager. Both pages receive the optional record passed as "bean", so the screen serves both
 * new and existing entries. The title shows the default account book fetched from the server.
 * Tapping the title opens a book picker, and choosing a book fetches the default book again. Entry
 * and exit use paired slide animations.
 */
package com.belbevan.www.jizhang.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.base.BaseActivity
import com.belbevan.www.jizhang.databinding.ActivityAddAccountBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.fragment.add_account.AddAccountFragment
import com.belbevan.www.jizhang.model.response.BookListModel
import com.belbevan.www.jizhang.model.response.HomeRecordsModel
import com.belbevan.www.jizhang.ui.adapter.TabFragmentAdapter
import com.belbevan.www.jizhang.utils.ResUtils
import com.belbevan.www.jizhang.utils.dialog.SelectAccountBookWrap

/**
 * @Description: 编辑账单
 */
class AddAccountActivity : BaseActivity<ActivityAddAccountBinding>() {

    private var mAdapter: TabFragmentAdapter? = null
    private val mTitles: MutableList<String> = ArrayList()
    private val mFragments: MutableList<Fragment> = ArrayList()
    private var bean: HomeRecordsModel.AccoutsModelBean.AccoutsBean? = null
    /**
     * Id of the book named in the title, passed to the picker. It stays 0 until a fetch returns
     * data, and it is also 0 when the response has no data.
     */
    var currentBookId: Int = 0

    override fun finish() {
        super.finish()
        // The exit animation mirrors the entry animation that start applies.
        overridePendingTransition(R.anim.not, R.anim.translate_alpha_push_out)
    }

    override fun refreshPageData() {

    }

    override fun initData() {
        // Null when the screen is opened for a new entry, because start only adds the extra when a
        // record exists.
        bean = intent?.getParcelableExtra<HomeRecordsModel.AccoutsModelBean.AccoutsBean>("bean")
        mFragments.add(AddAccountFragment.newInstance(0, bean))
        mFragments.add(AddAccountFragment.newInstance(1, bean))
        //添加tab数据
        mTitles.add("支出")
        mTitles.add("收入")
        mAdapter = TabFragmentAdapter(supportFragmentManager, mFragments)
        mAdapter?.setTabTitle(mTitles)
        mBinding.viewPager.adapter = mAdapter
        mBinding.tabLayout.setViewPager(mBinding.viewPager)
        // With two pages, a limit of 2 keeps both fragments alive while the user switches tabs.
        mBinding.viewPager.offscreenPageLimit = mFragments.size //设置viewPager 滚动预加载个数
        mBinding.tabLayout.currentTab = 0
        getMainTitle()!!.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            ResUtils.getDrawable(R.mipmap.jiantou), null
        )
        // The cast assumes the title's parent is a RelativeLayout; any other layout type throws
        // ClassCastException here.
        getMainTitle()!!.layoutParams = (getMainTitle()!!.layoutParams as RelativeLayout.LayoutParams).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        getMainTitle()?.setOnClickListener {
            SelectAccountBookWrap.create(currentBookId, mActivity).createMyBookView()
                .setCheckSuccess(object : SelectAccountBookWrap.OnCheckSuccess {
                    override fun onCheck() {
                        // Reloads the default book so that the title and currentBookId update
                        // after the picker reports a choice.
                        featchData()
                    }
                })
        }
        bean?.let {
            if (it.accountType != 1) {
                // This runs after the tab is reset to 0, so a record whose accountType is not 1
                // opens on the income tab. The detail screen uses the same mapping.
                mBinding.tabLayout.currentTab = 1
            }
        }
    }

    fun featchData() {
        doNetWorkNoDialogNoErrView(
            apiService.getDefaultAccountBook(),
            object : HttpListener<ResultModel<BookListModel>>() {
                override fun onData(t: ResultModel<BookListModel>?) {
                    currentBookId = t?.data?.bookId ?: 0
                    setMainTitle(t?.data?.bookName)
                }

                override fun onFail(t: ResultModel<BookListModel>?) {
                    super.onFail(t)
                    // Failures and errors both fall back to a fixed default title, and
                    // currentBookId keeps its previous value.
                    setMainTitle("默认账本")
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    setMainTitle("默认账本")
                }
            })
    }

    override fun initView(contentView: View?) {
        // The pages are built in initData, so here the screen only needs to show its content and
        // start the book fetch.
        showContentView()
        featchData()
    }

    override fun getContentViewId(): Int = R.layout.activity_add_account

    companion object {
        fun start(context: Context, bean: HomeRecordsModel.AccoutsModelBean.AccoutsBean?) {
            context.startActivity(Intent(context, AddAccountActivity::class.java).apply {
                bean?.let {
                    putExtra("bean", it)
                }
                // FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context. The entry
                // animation is applied only when the context is an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
            (context as? Activity)?.overridePendingTransition(R.anim.translate_alpha_push_in, R.anim.not)
        }
    }

}
