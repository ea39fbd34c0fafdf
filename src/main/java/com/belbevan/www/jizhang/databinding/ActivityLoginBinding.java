/*
 * Holds typed references to the login layout's two EditTexts, nine TextViews and root
 * LinearLayout. It also offers the static ways to obtain a binding: inflate
 * R.layout.activity_login with or without a parent, or bind a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or bind and return the subclass
 * instance for this layout.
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

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edPsw;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLoginTips;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvProto;

  @NonNull
  public final TextView tvPswTips;

  @NonNull
  public final TextView tvToRegister;

  /**
   * Parameters follow the fields' alphabetical order. Nine of them share the TextView type, so a
   * subclass passing them out of order would still compile and wire the wrong views.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edPhone, EditText edPsw, TextView ivClose, LinearLayout rootView, TextView tvCode,
      TextView tvForget, TextView tvGetCode, TextView tvLoginTips, TextView tvOk, TextView tvProto,
      TextView tvPswTips, TextView tvToRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edPhone = edPhone;
    this.edPsw = edPsw;
    this.ivClose = ivClose;
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvForget = tvForget;
    this.tvGetCode = tvGetCode;
    this.tvLoginTips = tvLoginTips;
    this.tvOk = tvOk;
    this.tvProto = tvProto;
    this.tvPswTips = tvPswTips;
    this.tvToRegister = tvToRegister;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters for the returned view.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which binding to build for the given view.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
