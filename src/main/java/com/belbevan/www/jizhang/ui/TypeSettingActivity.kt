/*
 * Shows two TypeSettingFragment pages, created with 0 and 1, as tabs of a ViewPager, and opens on
 * the tab chosen by the caller's "type" extra. initData adds fragments and titles in the same
 * order, so index i of mFragments pairs with index i of mTitles in TabFragmentAdapter.
 */
package com.belbevan.www.jizhang.ui

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.base.BaseActivity
import com.belbevan.www.jizhang.databinding.ActivityTypeSettingBinding
import com.belbevan.www.jizhang.fragment.TypeSettingFragment
import com.belbevan.www.jizhang.ui.adapter.TabFragmentAdapter

class TypeSettingActivity : BaseActivity<ActivityTypeSettingBinding>() {
    companion object {
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, TypeSettingActivity::class.java).apply {
                putExtra("type", type)
            })
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_type_setting
    }

    /**
     * This screen has nothing to reload.
     */
    override fun refreshPageData() {
    }

    private var type: Int = 0
    override fun initData() {
        setMainTitle("类别管理")
        // A null intent or a missing extra gives 0, the first tab. The value is used as a tab
        // index, so callers pass 0 or 1.
        type = intent?.getIntExtra("type", 0) ?: 0
        mFragments.add(TypeSettingFragment.newInstance(0))
        mFragments.add(TypeSettingFragment.newInstance(1))
        mTitles.add("支出")
        mTitles.add("收入")
        mAdapter = TabFragmentAdapter(supportFragmentManager, mFragments)
        mAdapter?.setTabTitle(mTitles)
        mBinding.viewPager.adapter = mAdapter
        mBinding.tabLayout.setViewPager(mBinding.viewPager)
        // The limit equals the fragment count (2), so both pages stay created while switching
        // tabs.
        mBinding.viewPager.offscreenPageLimit = mFragments.size
        // This is set last, after the pager has its adapter and is linked to the tab strip.
        mBinding.tabLayout.currentTab = type
    }

    override fun initView(view: View?) {
        showContentView()
    }

    private val mTitles = ArrayList<String>()
    private val mFragments = ArrayList<Fragment>()
    private var mAdapter: TabFragmentAdapter? = null


}
