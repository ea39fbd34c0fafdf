/*
 * Gives typed access to the two id-bearing views of activity_edit_info, the EditText edContent and
 * the TextView tvOk. It also offers static inflate and bind entry points for that layout. Every
 * overload forwards to ViewDataBinding with the layout id fixed and either the supplied component
 * or DataBindingUtil's default.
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

public abstract class ActivityEditInfoBinding extends ViewDataBinding {

  @NonNull
  public final EditText edContent;

  @NonNull
  public final TextView tvOk;

  /**
   * Stores the two views in the order the concrete subclass passes them. Both fields are final and
   * are set only here.
   */
  protected ActivityEditInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edContent, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edContent = edContent;
    this.tvOk = tvOk;
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and the caller attaches the
    // returned tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A deprecated overload that lets a caller pick the binding component for this inflation only.
    return ViewDataBinding.<ActivityEditInfoBinding>inflateInternal(inflater, R.layout.activity_edit_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree with no parent.
    return ViewDataBinding.<ActivityEditInfoBinding>inflateInternal(inflater, R.layout.activity_edit_info, null, false, component);
  }

  /**
   * The view must be the root of an activity_edit_info tree. Use this when that tree was inflated
   * without data binding.
   */
  public static ActivityEditInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditInfoBinding)bind(component, view, R.layout.activity_edit_info);
  }
}
