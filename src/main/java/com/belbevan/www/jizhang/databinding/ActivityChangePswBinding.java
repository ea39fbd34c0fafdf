/*
 * Gives typed access to the activity_change_psw layout: it holds three EditText fields, edNew,
 * edNewConfirm and edOld, and one TextView, tvTijao, and offers static inflate and bind entry
 * points. Overloads without a component pass DataBindingUtil's default one, and every path ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_change_psw.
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

public abstract class ActivityChangePswBinding extends ViewDataBinding {
  /**
   * Final and non-null, so it refers to the same EditText for the life of the binding.
   */
  @NonNull
  public final EditText edNew;

  @NonNull
  public final EditText edNewConfirm;

  @NonNull
  public final EditText edOld;

  /**
   * The only TextView in this binding; click handling is attached to it directly.
   */
  @NonNull
  public final TextView tvTijao;

  /**
   * Views arrive already found by a concrete subclass; the protected constructor restricts
   * creation to inflate and bind.
   */
  protected ActivityChangePswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edNew, EditText edNewConfirm, EditText edOld, TextView tvTijao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edNew = edNew;
    this.edNewConfirm = edNewConfirm;
    this.edOld = edOld;
    this.tvTijao = tvTijao;
  }

  @NonNull
  public static ActivityChangePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set app-wide through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller adds the view; root then only supplies layout params.
    return ViewDataBinding.<ActivityChangePswBinding>inflateInternal(inflater, R.layout.activity_change_psw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no layout params yet.
    return ViewDataBinding.<ActivityChangePswBinding>inflateInternal(inflater, R.layout.activity_change_psw, null, false, component);
  }

  public static ActivityChangePswBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePswBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, matched by this layout id, so it must come from
    // activity_change_psw.
    return (ActivityChangePswBinding)bind(component, view, R.layout.activity_change_psw);
  }
}
