/*
 * Subclasses supply a data binding layout id and the data hooks. This class inflates that layout
 * into the content area under the title bar, routes title clicks and switches the LoadLayout
 * between loading, success and failed. Both retry paths, the failed view's listener and a network
 * event, set loading and call refreshPageData, which must end in showContentView or showErrorView.
 */
package com.belbevan.www.jizhang.base;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.app.data.api.model.event.NotifyNetStateChange;
import com.belbevan.www.jizhang.interfaces.OnTitleAreaCliclkListener;
import com.belbevan.www.jizhang.utils.ViewUtils;
import com.belbevan.www.jizhang.view.loadlayout.LoadLayout;
import com.belbevan.www.jizhang.view.loadlayout.State;

import org.greenrobot.eventbus.Subscribe;

/**
 * Wraps the subclass layout in the shared title bar and a LoadLayout, like BaseFragment. The page
 * starts in the progress state; initView, initData and initEvent then run in that order.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends ParentActivity {
    /**
     * Binding of the subclass layout; it is null until onCreate sets it just before initView runs.
     */
    public B mBinding;
    private View rootView, llMainTitle, lineDivider;
    private TextView tvMainTitle, tvMainRight;
    private LoadLayout mLoadLayout;
    /**
     * Receives every title bar click, back included; when null, only back does anything.
     */
    private OnTitleAreaCliclkListener onTitleAreaCliclkListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and set as the whole content view, so the title bar and load
        // layout wrap every subclass page.
        rootView = getLayoutInflater().inflate(R.layout.layout_base_activity, null);
        setContentView(rootView);
        llMainTitle = rootView.findViewById(R.id.ll_main_title);
        // When isKitkat is set, the title bar is padded down by the status bar height so its
        // content sits below the status bar.
        if (isKitkat) {
            llMainTitle.setPadding(0, ViewUtils.getStatusBarHeights(this), 0, 0);
        }
        lineDivider = rootView.findViewById(R.id.line_divider);
        tvMainTitle = rootView.findViewById(R.id.tv_title_info);
        tvMainRight = rootView.findViewById(R.id.tv_right);
        // Back leaves the page, then every title click goes to the listener.
        View.OnClickListener titleClick = v -> {
            if (v.getId() == R.id.tv_back) {
                onBackPressed();
            }
            if (onTitleAreaCliclkListener != null) {
                onTitleAreaCliclkListener.onTitleAreaClickListener(v);
            }
        };
        rootView.findViewById(R.id.tv_back).setOnClickListener(titleClick);
        rootView.findViewById(R.id.iv_right).setOnClickListener(titleClick);
        tvMainRight.setOnClickListener(titleClick);

        mLoadLayout = rootView.findViewById(R.id.ll_base);
        // The page stays in the progress state until a subclass calls showContentView or
        // showErrorView.
        mLoadLayout.setLayoutState(State.LOADING);
        // Checked before inflating, so a subclass returning 0 fails here with a clear message
        // instead of inside DataBindingUtil.
        if (getContentViewId() == 0) {
            throw new RuntimeException("请设置布局文件");
        }
        FrameLayout mainContainer = rootView.findViewById(R.id.main_container);
        // Passing mainContainer with attachToRoot false gives the root the container's layout
        // params without adding it; it is added on the next lines.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), getContentViewId(), mainContainer, false);
        // DataBindingUtil returns null when the layout has no data binding root element.
        if (mBinding == null) {
            throw new RuntimeException("布局文件需要支持DataBinding");
        }
        mainContainer.addView(mBinding.getRoot());
        // Tapping the failed view shows progress again before reloading, so a second tap cannot
        // hit the failed view.
        mLoadLayout.setLoadFailedListener(() -> {
            mLoadLayout.setLayoutState(State.LOADING);
            refreshPageData();
        });

        // Runs after the binding root is attached, so initView can reach views through mBinding or
        // the passed root.
        initView(mBinding.getRoot());
        initData();
        initEvent();
    }

    /**
     * Reloads when the network comes back while the page shows the error view.
     */
    @Subscribe
    public void notifyNetState(NotifyNetStateChange stateChange) {
        // A connected event while loading or showing content does nothing, and a disconnect never
        // changes the state; EventBus delivers this only while the activity is registered as a
        // subscriber.
        if (stateChange.isState() && mLoadLayout.getState() == State.FAILED) {
            mLoadLayout.setLayoutState(State.LOADING);
            refreshPageData();
        }
    }

    protected abstract int getContentViewId();

    protected abstract void initData();

    protected void initEvent() {
    }

    /**
     * 刷新当前的页面的数据
     */
    protected abstract void refreshPageData();

    @Override
    public void showContentView() {
        // Ends the progress or failed state and shows the subclass layout.
        mLoadLayout.setLayoutState(State.SUCCESS);
    }

    @Override
    public void showErrorView() {
        mLoadLayout.setLayoutState(State.FAILED);
    }

    public TextView getMainTitle() {
        return tvMainTitle;
    }

    /**
     * A null or empty title keeps the old text.
     */
    public void setMainTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvMainTitle.setText(title);
        }
    }

    /**
     * Shows the right-hand text; an empty text hides it.
     */
    public void setMainTitleRightContent(String content) {
        // TextUtils.isEmpty treats null as empty, so null both hides the text and clears it.
        tvMainRight.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tvMainRight.setText(content);
    }

    public void setOnTitleAreaCliclkListener(OnTitleAreaCliclkListener onTitleAreaCliclkListener) {
        this.onTitleAreaCliclkListener = onTitleAreaCliclkListener;
    }

    public void hidTitleView() {
        // Hides the whole title row, including the back control and both right-hand controls.
        llMainTitle.setVisibility(View.GONE);
    }

    public void hidLineDivider() {
        lineDivider.setVisibility(View.GONE);
    }

    public View getHeadView() {
        return llMainTitle;
    }

    public void setMainBgTransparent() {
        setMainRootBackgroundColor(Color.TRANSPARENT);
    }

    public void setMainRootBackgroundColor(int color) {
        // Colors the outer root, which holds both the title bar and the load layout.
        rootView.setBackgroundColor(color);
    }
}
