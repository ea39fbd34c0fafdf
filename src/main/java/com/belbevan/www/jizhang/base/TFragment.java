package com.belbevan.www.jizhang.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.belbevan.www.jizhang.app.data.api.service.ApiService;
import com.belbevan.www.jizhang.di.ApplicationComponent;
import com.belbevan.www.jizhang.di.HasComponent;
import com.belbevan.www.jizhang.di.Injectable;
import com.belbevan.www.jizhang.utils.ToastHelper;
import com.trello.rxlifecycle2.components.support.RxFragment;

import javax.inject.Inject;

/**
 * Base fragment that injects its dependencies from the application component
 * and keeps a reference to its holding {@link ParentActivity}.
 */
public abstract class TFragment extends RxFragment implements
        HasComponent<ApplicationComponent>, Injectable {

    @Inject
    public ToastHelper toastHelper;

    @Inject
    public ApiService apiService;

    public ParentActivity mActivity;

    @Override
    public ApplicationComponent getComponent() {
        // Depends on mActivity, which onAttach sets. Fragments attach before onCreate, so
        // injection in onCreate can reach the component.
        return APP.from(mActivity).getComponent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectMembers();
    }

    /**
     * Injects required dependencies
     */
    @Override
    public void injectMembers() {
        getComponent().inject(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not extend ParentActivity.
        mActivity = (ParentActivity) activity;
    }

    /**
     * Gets called Activity provided by {@link #onAttach(Activity)}.
     *
     * @return activity that holds this fragment.
     */
    protected ParentActivity getHoldingActivity() {
        return mActivity;
    }
}
