/*
 * Declares typed references to the registration layout's three EditTexts, five TextViews and root
 * LinearLayout. It also provides static factories that produce a binding for
 * R.layout.activity_register, either by inflating it or by binding a view already inflated from
 * it. Overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones. Those reach ViewDataBinding.inflateInternal or bind, which construct the subclass that
 * fills these fields.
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

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edPsw;

  @NonNull
  public final TextView ivClose;

  /**
   * The layout's root LinearLayout, exposed as a field. It is the same view that getRoot returns
   * for a binding built from this layout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvProto;

  @NonNull
  public final TextView tvToLogin;

  /**
   * Parameters follow the fields' alphabetical order. Three share the EditText type and five share
   * TextView, so passing any of them out of order would compile and attach the wrong view.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edCode, EditText edPhone, EditText edPsw, TextView ivClose, LinearLayout rootView,
      TextView tvGetCode, TextView tvOk, TextView tvProto, TextView tvToLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.edPsw = edPsw;
    this.ivClose = ivClose;
    this.rootView = rootView;
    this.tvGetCode = tvGetCode;
    this.tvOk = tvOk;
    this.tvProto = tvProto;
    this.tvToLogin = tvToLogin;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root carries no parent layout
   * parameters until it is added somewhere.
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
