/*
 * Builds each screen from a shared base layout holding a title bar and a load-state container,
 * into which the subclass's data-binding layout is inflated. onCreateView sets up the header
 * first, then the content, then calls initData and initEvent, so subclass hooks run in that order.
 * Requests go through doNetWorkReal, which can show a progress dialog, checks ResultModel and
 * ResultListModel success flags, moves the LoadLayout to the content or failed state, and ends
 * with onComplete. The failed state is left by the retry listener or by a NotifyNetStateChange
 * event; both call refreshPageData. The fragment is registered with EventBus from onCreate until
 * onDestroy.
 */
package com.belbevan.www.jizhang.base;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.app.data.api.model.ResultListModel;
import com.belbevan.www.jizhang.app.data.api.model.ResultModel;
import com.belbevan.www.jizhang.app.data.api.model.event.NotifyNetStateChange;
import com.belbevan.www.jizhang.di.HttpListener;
import com.belbevan.www.jizhang.interfaces.OnTitleAreaCliclkListener;
import com.belbevan.www.jizhang.utils.RxUtils;
import com.belbevan.www.jizhang.utils.ViewUtils;
import com.belbevan.www.jizhang.view.CustomProgressDialog;
import com.belbevan.www.jizhang.view.loadlayout.LoadLayout;
import com.belbevan.www.jizhang.view.loadlayout.State;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * B is the binding type of the subclass's layout; mBinding holds it once initContentView has
 * inflated the content.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends TFragment {
    private LoadLayout mLoadLayout;
    private CustomProgressDialog dialog;
    private TextView tvMainTitle, tvMainBack, tvMainRight;
    private LinearLayout llMainTitle;
    private ImageView ivMainRight;
    private View lineDivider;
    public B mBinding;
    private OnTitleAreaCliclkListener onTitleAreaCliclkListener;

    public String getFragmentTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for notifyNetState to receive events, and it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe()
    public void notifyNetState(NotifyNetStateChange stateChange) {
        // Only retries when the connection is back (isState true) and the page currently shows the
        // failed view; pages that are loading or showing content are left alone.
        if (stateChange.isState() && mLoadLayout.getState() == State.FAILED) {
            mLoadLayout.setLayoutState(State.LOADING);
            refreshPageData();
        }
    }

    /**
     * Skips the first onResume because onCreateView has just run initData. For example, opening
     * the page causes no refresh, but coming back to it calls refreshPageData, and only when
     * autoRefresh returns true.
     */
    private boolean isFirstIn = true;

    @Override
    public void onResume() {
        super.onResume();
        if (autoRefresh()) {
            if (isFirstIn) {
                isFirstIn = false;
            } else {
                refreshPageData();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_base_activity, null);
        titleViewArea = rootView.findViewById(R.id.ll_main_title);
        ParentActivity activity = (ParentActivity) getActivity();
        // The title bar is padded down by the status bar height so its content starts below the
        // status bar.
        if (ParentActivity.isKitkat) {
            int paddingTop = ViewUtils.getStatusBarHeights(mActivity);
            titleViewArea.setPadding(0, paddingTop, 0, 0);

        }
        // The listener returns true for every touch, so touches on empty areas are consumed here
        // instead of reaching views behind this fragment.
        rootView.setOnTouchListener((v, event) -> true);
        //加载头部视图
        initHeadView(rootView);
        //加载内容视图
        initContentView(rootView, container, savedInstanceState);

        // initData runs after initView and after the header views are found, so subclasses can use
        // mBinding and the title views in it.
        initData();

        initEvent();

        return rootView;
    }

    public View getTitleViewArea() {
        return titleViewArea;
    }

    public TextView getTvMainRight() {
        return tvMainRight;
    }

    /**
     * titleViewArea and llMainTitle both refer to the ll_main_title view.
     */
    private View rootView, titleViewArea;

    private boolean isFirstLoad = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes any dialog opened by a request so it does not stay on screen once the view is
        // gone.
        stopDialog();

    }

    private void initContentView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout mainContainer = rootView.findViewById(R.id.main_container);
        mLoadLayout = rootView.findViewById(R.id.ll_base);
        // The page starts in LOADING and stays there until showContentView or showErrorView is
        // called, normally from doNetWorkReal.
        mLoadLayout.setLayoutState(State.LOADING);
        llMainTitle = rootView.findViewById(R.id.ll_main_title);
        lineDivider = rootView.findViewById(R.id.line_divider);
        // Precondition: subclasses must return a nonzero layout id, or view creation fails here.
        if (getContentViewId() == 0) {
            throw new RuntimeException("请设置布局文件");
        }

        // DataBindingUtil.inflate returns null when the layout is not a data-binding layout (no
        // <layout> root), which is caught by the check below.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), getContentViewId(), null, false);
        if (mBinding == null) {
            throw new RuntimeException("布局文件需要支持DataBinding");
        }
        // Runs before initView so a subclass can keep a typed reference to the binding before
        // using it.
        createBinding(mBinding);
        mainContainer.addView(mBinding.getRoot(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(mBinding.getRoot(), savedInstanceState);

        // Tapping retry on the failed view shows the loading state again and reloads through
        // refreshPageData.
        mLoadLayout.setLoadFailedListener(() -> {
            showProgressView();
            refreshPageData();
        });
    }

    protected void createBinding(B binding) {
    }

    /**
     * Searches the whole base layout, including the header and the content, and returns null
     * before onCreateView has run.
     */
    protected View findView(int viewId) {
        if (rootView != null) {
            return rootView.findViewById(viewId);
        } else {
            return null;
        }
    }

    public void hidLineDivider() {
        if (lineDivider.getVisibility() == View.VISIBLE) {
            lineDivider.setVisibility(View.GONE);
        }
    }

    public View getHeadView() {
        return llMainTitle;
    }

    /**
     * 内容视图id
     *
     * @return 布局文件id
     */
    protected abstract int getContentViewId();

    /**
     * 初始化内容视图
     *
     * @param rootView 根视图
     */
    protected abstract void initView(View rootView, Bundle savedInstanceState);

    /**
     * 添加数据
     */
    protected abstract void initData();

    /**
     * 添加事件
     */
    protected void initEvent() {
    }

    /**
     * 刷新当前的页面的数据
     */
    protected abstract void refreshPageData();


    /**
     * 显示内容的视图
     */
    public void showContentView() {
        mLoadLayout.setLayoutState(State.SUCCESS);
    }

    /**
     * 显示进度条
     */
    public void showProgressView() {
        mLoadLayout.setLayoutState(State.LOADING);
    }

    /**
     * 隐藏标题所在的视图
     */
    public void hidTitleView() {
        if (llMainTitle != null) {
            llMainTitle.setVisibility(View.GONE);
        }

    }

    public void hidBackTv() {
        if (tvMainBack != null && tvMainBack.getVisibility() == View.VISIBLE) {
            tvMainBack.setVisibility(View.GONE);
        }
    }

    /**
     * 显示错误的视图
     */
    public void showErrorView() {
        mLoadLayout.setLayoutState(State.FAILED);
    }

    public void removeLeftListener() {
        leftBtnClickable = false;
    }

    /**
     * When false, tapping back no longer closes anything, but the title area listener is still
     * told about the tap.
     */
    private boolean leftBtnClickable = true;

    /**
     * 加载头部的视图
     *
     * @param headView 头视图
     */
    private void initHeadView(View headView) {
        if (headView != null) {
            tvMainTitle = headView.findViewById(R.id.tv_title_info);
            tvMainBack = headView.findViewById(R.id.tv_back);
            ivMainRight = headView.findViewById(R.id.iv_right);
            tvMainRight = headView.findViewById(R.id.tv_right);
            // If back is enabled, this pops the fragment inside a BackFragmentActivity or
            // otherwise finishes the host activity; either way the title area listener then gets
            // the clicked view.
            tvMainBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (leftBtnClickable) {
                        if (getActivity() instanceof BackFragmentActivity) {
                            ((BackFragmentActivity) getActivity()).removeFragment();
                        } else {
                            getActivity().finish();
                        }
                    }
                    if (onTitleAreaCliclkListener != null) {
                        onTitleAreaCliclkListener.onTitleAreaClickListener(v);
                    }
                }
            });
            ivMainRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTitleAreaCliclkListener != null) {
                        onTitleAreaCliclkListener.onTitleAreaClickListener(v);
                    }
                }
            });
            tvMainRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTitleAreaCliclkListener != null) {
                        onTitleAreaCliclkListener.onTitleAreaClickListener(v);
                    }
                }
            });
        }
    }

    /**
     * noErrView keeps the current layout on errors instead of switching to FAILED, canShow opens
     * the dialog, cancelable controls whether it can be dismissed, map transforms each item after
     * lifecycle binding, and isShowToast shows the server message on failure. The returned
     * Disposable is discarded by every wrapper below.
     */
    private <T> Disposable doNetWorkReal(Observable<T> observable, boolean noErrView, boolean canShow, boolean cancelable, Function<? super T, ? extends T> map, boolean isShowToast, HttpListener<T> httpListener) {
        if (canShow) {
            showDialog(cancelable);
        }
        // bindToLifecycle from the parent ties the stream to the fragment's lifecycle before the
        // optional map and the schedulers are applied.
        Observable<T> o = observable.compose(this.bindToLifecycle());
        if (map != null) {
            o = o.map(map);
        }
        return o.compose(RxUtils.applySchedulers())
                .subscribe(data -> {
                    // A failed ResultModel calls onFail and may show a toast, while a failed
                    // ResultListModel only shows the toast and never calls onFail. Items of any
                    // other type are passed to onData unchecked.
                    if (data instanceof ResultModel) {
                        ResultModel model = ((ResultModel) data);
                        if (!model.isSuccess()) {
                            if (httpListener != null) {
                                httpListener.onFail(data);
                            }
                            if (isShowToast) {
                                toastHelper.show(model.getMsg());
                            }
                        } else {
                            if (httpListener != null) {
                                httpListener.onData(data);
                            }
                        }
                    } else if (data instanceof ResultListModel) {
                        ResultListModel model = ((ResultListModel) data);
                        if (!model.isSuccess()) {
                            if (isShowToast) {
                                toastHelper.show(model.getMsg());
                            }
                        } else {
                            if (httpListener != null) {
                                httpListener.onData(data);
                            }
                        }
                    } else {
                        if (httpListener != null) {
                            httpListener.onData(data);
                        }
                    }
                    // Runs for every delivered item, even after a business failure, so the dialog
                    // closes, the content view shows and onComplete fires once per item.
                    stopDialog();
                    showContentView();
                    if (httpListener != null) {
                        httpListener.onComplete();
                    }
                }, throwable -> {
                    // On a stream error the listener gets onError, the failed view appears unless
                    // noErrView is set, and onComplete still fires, so onComplete is called on
                    // both paths.
                    if (httpListener != null) {
                        httpListener.onError(throwable);
                    }
                    if (!noErrView) {
                        showErrorView();
                    }
                    stopDialog();
                    if (httpListener != null) {
                        httpListener.onComplete();
                    }
                });
    }

    /**
     * Default request: cancelable dialog, failed view on error, toast on failure.
     */
    protected <T> void doNetWork(Observable<T> observable, Function<? super T, ? extends T> map, HttpListener<T> httpListener) {
        doNetWorkReal(observable, false, true, true, map, true, httpListener);
    }

    protected <T> void doNetWork(Observable<T> observable, HttpListener<T> httpListener) {
        doNetWorkReal(observable, false, true, true, null, true, httpListener);
    }

    public <T> void doNetWorkNoErrView(Observable<T> observable, HttpListener<T> httpListener) {
        doNetWorkReal(observable, true, true, true, null, true, httpListener);
    }

    protected <T> void doNetWorkNoErrView(Observable<T> observable, Function<? super T, ? extends T> map, HttpListener<T> httpListener) {
        doNetWorkReal(observable, true, true, true, map, true, httpListener);
    }

    /**
     * Besides the dialog not being cancelable, both NoCancel variants also pass noErrView true, so
     * errors leave the layout as it is.
     */
    protected <T> void doNetWorkNoCancel(Observable<T> observable, Function<? super T, ? extends T> map, HttpListener<T> httpListener) {
        doNetWorkReal(observable, true, true, false, map, true, httpListener);
    }

    protected <T> void doNetWorkNoCancel(Observable<T> observable, HttpListener<T> httpListener) {
        doNetWorkReal(observable, true, true, false, null, true, httpListener);
    }

    /**
     * No dialog, but errors still switch the page to the failed view.
     */
    protected <T> void doNetWorkNoDialog(Observable<T> observable, Function<? super T, ? extends T> map, HttpListener<T> httpListener) {
        doNetWorkReal(observable, false, false, true, map, true, httpListener);
    }

    protected <T> void doNetWorkNoDialog(Observable<T> observable, HttpListener<T> httpListener) {
        doNetWorkReal(observable, false, false, true, null, true, httpListener);
    }

    protected <T> void doNetWorkNoDialogNoErrView(Observable<T> observable, Function<? super T, ? extends T> map, HttpListener<T> httpListener) {
        doNetWorkReal(observable, true, false, true, map, true, httpListener);
    }

    public <T> void doNetWorkNoDialogNoErrView(Observable<T> observable, HttpListener<T> httpListener) {
        doNetWorkReal(observable, true, false, true, null, true, httpListener);
    }

    /**
     * The only variant that turns the failure toast off; it also has no dialog and no error view.
     */
    protected <T> void doNetWorkNoDialogNoErrViewNotoast(Observable<T> observable, HttpListener<T> httpListener) {
        doNetWorkReal(observable, true, false, true, null, false, httpListener);
    }

    /**
     * 显示对话框
     */
    public void showDialog(String content, boolean canCanceled) {
        // The dialog is created once and reused; the message is replaced only for non-empty
        // content, so an empty string keeps the earlier text.
        if (dialog == null) {
            dialog = CustomProgressDialog.createDialog(mActivity);
        }
        if (content != null && !content.equals("")) {
            dialog.setMessage(content);
        }
        dialog.setCancelable(canCanceled);
        dialog.show();
    }

    /**
     * 显示对话框
     */
    public void showDialog(String content) {
        showDialog(content, true);
    }

    /**
     * 显示对话框
     */
    public void showDialog(boolean canCanceled) {
        if (dialog != null && !dialog.isShowing()) {
            showDialog("加载中...", canCanceled);
        } else {
            showDialog("加载中...", canCanceled);
        }
    }

    /**
     * 显示对话框
     */
    public void showDialog() {
        showDialog("加载中...", true);
    }

    /**
     * 关闭对话框
     */
    public void stopDialog() {
        // Safe to call before any dialog exists or when it is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public TextView getMainTitle() {
        return tvMainTitle;
    }

    public TextView getLeftBackView() {
        return tvMainBack;
    }

    public TextView getRightTv() {
        return tvMainRight;
    }

    public ImageView getRightIv() {
        return ivMainRight;
    }

    public void setOnTitleAreaCliclkListener(OnTitleAreaCliclkListener onTitleAreaCliclkListener) {
        this.onTitleAreaCliclkListener = onTitleAreaCliclkListener;
    }

    protected void setMainTitle(String title) {
        // Null or empty titles are ignored and the previous text stays.
        if (!TextUtils.isEmpty(title)) {
            tvMainTitle.setText(title);
        }
    }

    protected void setMainTitleColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws
            // IllegalArgumentException for strings it cannot parse.
            setMainTitleColor(Color.parseColor(color));
        }
    }

    protected void setMainTitleColor(int color) {
        tvMainTitle.setTextColor(color);
    }

    protected void setMainTitleRightColor(int color) {
        tvMainRight.setTextColor(color);
    }

    protected void setMainTitleRightColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            setMainTitleRightColor(Color.parseColor(color));
        }
    }

    protected void setMainTitleRightSize(int sp) {
        // TextView.setTextSize takes the value in sp, so 14 gives 14sp.
        tvMainRight.setTextSize(sp);
    }

    protected void setMainTitleRightContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            // Only a GONE view is made visible; an INVISIBLE one stays hidden while its text
            // changes.
            if (tvMainRight.getVisibility() == View.GONE) {
                tvMainRight.setVisibility(View.VISIBLE);
            }
            tvMainRight.setText(content);
        }
    }

    protected void setMainRightIvRes(int res) {
        if (ivMainRight.getVisibility() == View.GONE) {
            ivMainRight.setVisibility(View.VISIBLE);
        }
        ivMainRight.setImageResource(res);
    }

    public Observable<Integer> doSqlWork() {
        // Emits the single value 1 with the shared schedulers and lifecycle binding, as a starting
        // point for chaining other work onto.
        return Observable.just(1).compose(RxUtils.applySchedulers()).compose(this.bindToLifecycle());
    }

    public boolean autoRefresh() {
        // Subclasses return true to refresh on every resume after the first one.
        return false;
    }

}
