/*
 * Base activity for screens. onCreate injects dependencies from the application component, hides
 * the action bar, sets up the status bar through ImmersionBar, registers with EventBus and reads
 * the page-close flag from the launching Intent. onDestroy undoes the dialog and EventBus parts.
 * Network calls all go through doNetWorkReal, which binds the Observable to the activity
 * lifecycle, shows and hides the shared progress dialog, and routes each emitted item to an
 * HttpListener by its result type. The public doNetWork variants only fix its flags, and the
 * static mActivity tracks the resumed instance.
 */
package com.belbevan.www.jizhang.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.barlibrary.ImmersionBar;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.app.data.api.model.ResultListModel;
import com.belbevan.www.jizhang.app.data.api.model.ResultModel;
import com.belbevan.www.jizhang.app.data.api.model.event.NotifyPageClose;
import com.belbevan.www.jizhang.app.data.api.service.ApiService;
import com.belbevan.www.jizhang.di.ApplicationComponent;
import com.belbevan.www.jizhang.di.HasComponent;
import com.belbevan.www.jizhang.di.HttpListener;
import com.belbevan.www.jizhang.di.Injectable;
import com.belbevan.www.jizhang.manager.RootActivityManager;
import com.belbevan.www.jizhang.model.cache.UserManager;
import com.belbevan.www.jizhang.ui.LoginActivity;
import com.belbevan.www.jizhang.utils.RxUtils;
import com.belbevan.www.jizhang.utils.ToastHelper;
import com.belbevan.www.jizhang.view.CustomProgressDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Subclasses supply initView, showErrorView and showContentView; doNetWorkReal calls the last two
 * on error and after each emitted item.
 */
public abstract class ParentActivity extends RxAppCompatActivity
        implements HasComponent<ApplicationComponent>, Injectable {


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode,data);
    }

    @Inject
    public ToastHelper toastHelper;

    @Inject
    public ApiService apiService;

    /**
     * ParentActivity_MembersInjector fills this from the same ApiService provider as apiService.
     */
    @Inject
    ApiService userService;

    /**
     * Created on the first showDialog(String, boolean) call and reused afterwards; stopDialog
     * dismisses it but keeps the reference.
     */
    private CustomProgressDialog dialog;
    /**
     * onCreate sets this to true on API 19 and above whether or not needStatusBarInit is true;
     * nothing here sets it back to false.
     */
    public static boolean isKitkat = false;

    // 是否需要结束本页面通过EventBus设置
    private boolean isNeedPageClose = false;
    /**
     * onResume sets this and onPause clears it, so it is null between a pause and the next resume.
     */
    public static ParentActivity mActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before initView and before any network call, so toastHelper and
        // apiService are assigned by the time they are used.
        injectMembers();
        if(getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }
        // When needStatusBarInit returns false, ImmersionBar setup is skipped, but the else branch
        // still sets isKitkat.
        if (needStatusBarInit()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                isKitkat = true;
            }
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(R.color.transparent)
                    .fitsSystemWindows(false)
                    .keyboardEnable(false)
                    .init();

        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            isKitkat = true;
        }
        // BaseActivity instances skip this call; every other subclass gets initView with a null
        // view.
        if (!(this instanceof BaseActivity)) {
            initView(null);
        }
        // isNeedEventBus always returns true, so each instance registers here and is unregistered
        // in onDestroy; registering is what lets notifyPageClose receive events.
        if (isNeedEventBus()) {
            EventBus.getDefault().register(this);
        }
        if (getIntent() != null) {
            // toFragment writes this key; an absent extra defaults to false.
            isNeedPageClose = getIntent().getBooleanExtra("isNeedPageClose", false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mActivity=this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mActivity=null;
    }

    protected abstract void initView(View view);

    public abstract void showErrorView();

    public abstract void showContentView();

    /**
     * Override to return false to skip the ImmersionBar setup.
     */
    public boolean needStatusBarInit() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here because a pending network call may still have the dialog open.
        stopDialog();
        if (isNeedEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Shared engine for every doNetWork variant. isNeedDialog shows the progress dialog using
     * isCancelable, and a non-null function maps each item. isNoErr suppresses showErrorView on
     * error. The listener may be null, since every callback is guarded.
     */
    private <T> void doNetWorkReal(Observable<T> observable, boolean isNoErr, boolean isNeedDialog, boolean isCancelable, Function<? super T, ? extends T> function,
                                   HttpListener<T> httpListener) {
        if (isNeedDialog) {
            showDialog(isCancelable);
        }
        // Lifecycle binding is applied first, so RxLifecycle disposes the subscription at the
        // matching lifecycle event and no callbacks run after that.
        Observable<T> observableTmp = observable.compose(bindToLifecycle());
        if (function != null) {
            observableTmp = observableTmp.map(function);
        }
        observableTmp.compose(RxUtils.applySchedulers())
                .subscribe(t -> {

                    // Example: a ResultModel whose isSuccess is false calls onFail and toasts its
                    // getMsg(); a successful one goes to onData.
                    if (t instanceof ResultModel) {
                        ResultModel resultModel = (ResultModel) t;
                        if (!resultModel.isSuccess()) {
                            if (httpListener != null) {
                                httpListener.onFail(t);
                            }
                            toastHelper.show(resultModel.getMsg());
                        } else {
                            if (httpListener != null) {
                                httpListener.onData(t);
                            }
                        }
                    } else if (t instanceof ResultListModel) {
                        // A failed ResultListModel only has its message shown; the listener gets
                        // neither onFail nor onData for it.
                        ResultListModel resultListModel = (ResultListModel) t;
                        if (!resultListModel.isSuccess()) {
                            toastHelper.show(resultListModel.getMsg());
                        } else {
                            if (httpListener != null) {
                                httpListener.onData(t);
                            }
                        }
                    } else {
                        // Any other type goes to onData without a success check.
                        if (httpListener != null) {
                            httpListener.onData(t);
                        }
                    }
                    // These steps run after every emitted item, not on stream completion. An
                    // Observable that completes without emitting never reaches them, so the dialog
                    // stays up until stopDialog runs elsewhere, such as in onDestroy.
                    stopDialog();
                    showContentView();
                    if (httpListener != null) {
                        httpListener.onComplete();
                    }
                }, e -> {
                    // On error onComplete is not called: the listener gets onError, then the error
                    // view is shown unless isNoErr, then the dialog closes.
                    if (httpListener != null) {
                        httpListener.onError(e);
                    }
                    if (!isNoErr) {
                        showErrorView();
                    }
                    stopDialog();
                });
    }

    /**
     * Flags are passed in the order isNoErr, isNeedDialog, isCancelable. This pair shows a
     * cancelable dialog and the error view.
     */
    public <T> void doNetWork(Observable<T> observable, Function<? super T, ? extends T> function,
                              HttpListener<T> httpListener) {
        doNetWorkReal(observable, false, true, true, function, httpListener);
    }

    public <T> void doNetWork(Observable<T> observable, HttpListener<T> httpListener) {
        doNetWorkReal(observable, false, true, true, null,
                httpListener);
    }

    /**
     * Same as doNetWork, but errors never reach showErrorView.
     */
    public <T> void doNetWorkNoErrView(Observable<T> observable, HttpListener<T> httpListener) {
        doNetWorkReal(observable, true, true, true, null,
                httpListener);
    }

    public <T> void doNetWorkNoErrView(Observable<T> observable, Function<? super T, ? extends T> function,
                                       HttpListener<T> httpListener) {
        doNetWorkReal(observable, true, true, true, function,
                httpListener);
    }

    /**
     * These variants make the dialog non-cancelable and also pass isNoErr as true, so errors do
     * not show the error view.
     */
    public <T> void doNetWorkNoCancel(Observable<T> observable, Function<? super T, ? extends T> function,
                                      HttpListener<T> httpListener) {
        doNetWorkReal(observable, true, true, false, function,
                httpListener);
    }

    public <T> void doNetWorkNoCancel(Observable<T> observable,
                                      HttpListener<T> httpListener) {
        doNetWorkReal(observable, true, true, false, null,
                httpListener);
    }

    /**
     * No dialog is shown, but errors still call showErrorView.
     */
    public <T> void doNetWorkNoDialog(Observable<T> observable, Function<? super T, ? extends T> function,
                                      HttpListener<T> httpListener) {
        doNetWorkReal(observable, false, false, true, function,
                httpListener);
    }

    public <T> void doNetWorkNoDialog(Observable<T> observable,
                                      HttpListener<T> httpListener) {
        doNetWorkReal(observable, false, false, true, null,
                httpListener);
    }

    /**
     * Example: the flags are (true, false, true), so neither a dialog nor the error view appears
     * and only the listener reacts.
     */
    public <T> void doNetWorkNoDialogNoErrView(Observable<T> observable, Function<? super T, ? extends T> function,
                                               HttpListener<T> httpListener) {
        doNetWorkReal(observable, true, false, true, function,
                httpListener);
    }

    public <T> void doNetWorkNoDialogNoErrView(Observable<T> observable,
                                               HttpListener<T> httpListener) {
        doNetWorkReal(observable, true, false, true, null,
                httpListener);
    }

    @Override
    public ApplicationComponent getComponent() {
        return APP.from(this).getComponent();
    }

    /**
     * Injects required dependencies
     */
    @Override
    public void injectMembers() {
        // Fills the fields assigned in ParentActivity_MembersInjector.injectMembers.
        getComponent().inject(this);
    }

    /**
     * A null or empty message leaves the dialog's current text unchanged; cancelability is reset
     * on every call.
     */
    public void showDialog(String message, boolean isCancelable) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createDialog(this);
        }
        if (message != null && !message.equals("")) {
            dialog.setMessage(message);
        }
        dialog.setCancelable(isCancelable);
        dialog.show();
    }

    public void showDialog(boolean isCancelable) {
        if (dialog != null && !dialog.isShowing()) {
            showDialog("加载中...", isCancelable);
        } else {
            showDialog("加载中...", isCancelable);
        }
    }

    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            showDialog("加载中...", true);
        } else {
            showDialog("加载中...", true);
        }
    }

    /**
     * If the dialog is already showing, only its text changes and its cancelable setting is kept;
     * otherwise it is shown as cancelable.
     */
    public void showDialog(String message) {
        if (dialog != null && dialog.isShowing()) {
            dialog.setMessage(message);
        } else {
            showDialog(message, true);
        }
    }

    /**
     * Does nothing when no dialog exists yet or when it is hidden.
     */
    public void stopDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 跳转到 Fragment打开页面
     *
     * @param isNeedPageClose
     */
    public void toFragment(String tagFragment, boolean isNeedPageClose) {
        // Starts RootActivityManager with the fragment tag and with the flag that
        // ParentActivity.onCreate reads under the same key.
        Intent intent = new Intent(this, RootActivityManager.class);
        intent.putExtra("isNeedPageClose", isNeedPageClose);
        intent.putExtra("tag_fragment", tagFragment);
        startActivity(intent);
    }

    public void toFragment(String tagFragment) {
        Intent intent = new Intent(this, RootActivityManager.class);
        intent.putExtra("isNeedPageClose", false);
        intent.putExtra("tag_fragment", tagFragment);
        startActivity(intent);
    }

    /**
     * A BackFragmentActivity with isNeedPageClose true adds the fragment in place. Otherwise only
     * a BaseFragment is opened, by its tag, in a new RootActivityManager page with isNeedPageClose
     * false; any other Fragment is ignored.
     */
    public void toFragment(Fragment fragment, boolean isNeedPageClose) {
        if (this instanceof BackFragmentActivity && isNeedPageClose) {
            BackFragmentActivity act = (BackFragmentActivity) this;
            act.addFragment(fragment, true, true);
        } else {
            if (fragment instanceof BaseFragment) {
                toFragment(((BaseFragment) fragment).getFragmentTag());
            }
        }
    }

    public void toFragment(Fragment fragment) {
        // Defaults isNeedPageClose to true, so a BackFragmentActivity adds the fragment in place.
        toFragment(fragment, true);
    }

    @Subscribe
    public void notifyPageClose(NotifyPageClose notifyPageClose) {
        // Matches by simple class name. For example, an event whose getPageClass() equals
        // "LoginActivity" closes only instances of a class with that simple name, and only when
        // the Intent flag or isNeedPageClose() is true.
        if (notifyPageClose != null && notifyPageClose.getPageClass().equals(this.getClass().getSimpleName())) {
            if (isNeedPageClose) {
                finish();
            } else if (isNeedPageClose()) {
                finish();
            }
        }
    }

    private boolean isNeedEventBus() {
        return true;
    }

    /**
     * Override to return true so this page closes on a matching NotifyPageClose even without the
     * Intent flag.
     */
    protected boolean isNeedPageClose() {
        return false;
    }

    /**
     * Emits the single value 1 with the RxUtils schedulers and lifecycle binding applied, so
     * callers can chain work onto it.
     */
    public Observable<Integer> doSqlWork() {
        return Observable.just(1)
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle());
    }

    public void toLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * Returns false after opening LoginActivity when UserManager reports no login; callers
     * continue only on true.
     */
    public boolean doItAfterLogin() {
        if (!UserManager.isLogin()) {
            toLogin();
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Normal back handling happens only when APP reports that the main fragment activity
        // exists; otherwise JumpToMain opens it and finishes this page.
        if (APP.isContainsMainFragmentActivity()) {
            super.onBackPressed();
        } else {
            JumpToMain();
        }
    }

    private void JumpToMain() {
        if (!APP.isContainsMainFragmentActivity()) {
            APP.toMainFragmentActivity(this, 0);
        }
        finish();
    }

}
