/*
 * Holds typed references to the id-bearing views of activity_close_account: two EditTexts, an
 * ImageView, the ConstraintLayout root and five TextViews. The static inflate and bind methods
 * create or wrap that layout's view tree and return the binding. Each forwards to ViewDataBinding
 * with the layout id and a component. The root ConstraintLayout is itself exposed as rootView, so
 * callers can reach it there or through getRoot().
 */
package com.belbevan.www.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbevan.www.jizhang.R;

public abstract class ActivityCloseAccountBinding extends ViewDataBinding {

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final ImageView ivClose;

  /**
   * The same view as getRoot(), typed as ConstraintLayout; the subclass fills it from slot 0.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCodeTips;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLoginTips;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPhoneTips;

  /**
   * Both EditTexts share a type, so swapping edCode and edPhone in the subclass call would compile
   * yet bind the fields to the wrong inputs.
   */
  protected ActivityCloseAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edCode, EditText edPhone, ImageView ivClose, ConstraintLayout rootView,
      TextView tvCodeTips, TextView tvGetCode, TextView tvLoginTips, TextView tvOk,
      TextView tvPhoneTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.ivClose = ivClose;
    this.rootView = rootView;
    this.tvCodeTips = tvCodeTips;
    this.tvGetCode = tvGetCode;
    this.tvLoginTips = tvLoginTips;
    this.tvOk = tvOk;
    this.tvPhoneTips = tvPhoneTips;
  }

  /**
   * Inflates with the default component. When attachToRoot is true, the new tree is added to root.
   */
  @NonNull
  public static ActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-default component applies only to this inflation.
    return ViewDataBinding.<ActivityCloseAccountBinding>inflateInternal(inflater, R.layout.activity_close_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is returned detached and the caller decides where to add it.
    return ViewDataBinding.<ActivityCloseAccountBinding>inflateInternal(inflater, R.layout.activity_close_account, null, false, component);
  }

  /**
   * Wraps an activity_close_account tree that already exists, such as one set with setContentView.
   */
  public static ActivityCloseAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCloseAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCloseAccountBinding)bind(component, view, R.layout.activity_close_account);
  }
}
