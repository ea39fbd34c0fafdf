/*
 * Declares typed references to the forgot-password layout's inputs, buttons and root container. It
 * also provides static factories that either inflate R.layout.activity_forget_psw or wrap a view
 * already inflated from it. The overloads without a component parameter pass DataBindingUtil's
 * default component to the deprecated ones, which call ViewDataBinding.inflateInternal or bind.
 * Every path returns an instance whose fields were filled by a subclass constructor.
 */
package com.belbevan.www.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbevan.www.jizhang.R;

public abstract class ActivityForgetPswBinding extends ViewDataBinding {
  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edPsw1;

  @NonNull
  public final EditText edPsw2;

  @NonNull
  public final TextView ivClose;

  /**
   * The layout's root LinearLayout, exposed as a field. It is the same view the subclass
   * constructor reads from slot 0.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvOk;

  /**
   * Parameters arrive in alphabetical field order. A subclass must pass each view in exactly this
   * order: several parameters share the EditText or TextView type, so a swap would still compile
   * and wire the wrong view.
   */
  protected ActivityForgetPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edCode, EditText edPhone, EditText edPsw1, EditText edPsw2, TextView ivClose,
      LinearLayout rootView, TextView tvGetCode, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.edPsw1 = edPsw1;
    this.edPsw2 = edPsw2;
    this.ivClose = ivClose;
    this.rootView = rootView;
    this.tvGetCode = tvGetCode;
    this.tvOk = tvOk;
  }

  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPswBinding>inflateInternal(inflater, R.layout.activity_forget_psw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPswBinding>inflateInternal(inflater, R.layout.activity_forget_psw, null, false, component);
  }

  public static ActivityForgetPswBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPswBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgetPswBinding)bind(component, view, R.layout.activity_forget_psw);
  }
}
