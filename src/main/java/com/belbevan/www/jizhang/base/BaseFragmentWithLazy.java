/*
 * Lazy-loading base for pager pages: fetchData runs the first time the page is both visible and
 * has its view, whichever of the two happens last. Later reloads from retry, network recovery or
 * resume go through refreshPageData, which calls fetchData directly.
 */
package com.belbevan.www.jizhang.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

/**
 * 描述：懒加载数据的基类，主要用于ViewPager，页面对用户可见时才加载数据
 */

public abstract class BaseFragmentWithLazy<B extends ViewDataBinding> extends BaseFragment {
    protected B mBinding;

    /**
     * The raw base passes the binding here before initView; the unchecked cast stores it in a
     * field of type B that hides the base's mBinding.
     */
    @Override
    protected void createBinding(ViewDataBinding binding) {
        mBinding = (B) binding;
    }

    private boolean isViewInitiated;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before the re-check below so the condition in setUserVisibleHint can pass once the
        // view exists.
        isViewInitiated = true;
        // The pager may have made this page visible before its view existed; check again now.
        setUserVisibleHint(getUserVisibleHint());
    }

    private boolean isDataInitiated;

    @Override
    protected void refreshPageData() {
        // Ignores isDataInitiated, so retries and reconnects always reload.
        fetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //判断，如果页面是显示的，并且ui已经加载，并且之前没有加载过，那么就加载。
        if (isVisibleToUser && isViewInitiated && !isDataInitiated) {
            fetchData();
            // Stays true for this instance, so later visibility changes never fetch again.
            isDataInitiated = true;
        }
    }

    /**
     * 加载数据
     */
    public abstract void fetchData();

}
