/*
 * Gives typed access to the activity_bind_email layout: it holds two EditText fields, edPhone and
 * edPsw, and two TextView fields, tvGetCode and tvOk, and offers static inflate and bind entry
 * points. Overloads without a component pass DataBindingUtil's default one, and all of them end in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_bind_email.
 */
package com.belbevan.www.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbevan.www.jizhang.R;

public abstract class ActivityBindEmailBinding extends ViewDataBinding {
  /**
   * Set from the view with id ed_phone and fixed for the life of the binding.
   */
  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edPsw;

  /**
   * Set from the view with id tv_get_code; final, so listeners attached to it stay on the same
   * view.
   */
  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvOk;

  /**
   * Views arrive already resolved from the concrete subclass; the protected constructor keeps
   * creation inside inflate or bind.
   */
  protected ActivityBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edPhone, EditText edPsw, TextView tvGetCode, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edPhone = edPhone;
    this.edPsw = edPsw;
    this.tvGetCode = tvGetCode;
    this.tvOk = tvOk;
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set app-wide through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the view
    // itself.
    return ViewDataBinding.<ActivityBindEmailBinding>inflateInternal(inflater, R.layout.activity_bind_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root carries no layout params yet.
    return ViewDataBinding.<ActivityBindEmailBinding>inflateInternal(inflater, R.layout.activity_bind_email, null, false, component);
  }

  public static ActivityBindEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; it is matched by this layout id, so it must come from
    // activity_bind_email.
    return (ActivityBindEmailBinding)bind(component, view, R.layout.activity_bind_email);
  }
}
