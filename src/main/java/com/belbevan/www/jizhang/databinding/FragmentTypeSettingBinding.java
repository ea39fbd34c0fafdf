/*
 * Exposes the RecyclerView and the tvAdd TextView of R.layout.fragment_type_setting as final
 * fields. The protected constructor sets them once from views the subclass maps. The inflate
 * overloads create the tree from that layout, and bind wraps an existing tree. Overloads without a
 * component supply DataBindingUtil's default component and delegate to the deprecated forms, which
 * call ViewDataBinding.
 */
package com.belbevan.www.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevan.www.jizhang.R;

public abstract class FragmentTypeSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAdd;

  /**
   * The order, recyclerView then tvAdd, must match what the subclass passes from slots 1 and 2.
   */
  protected FragmentTypeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
  }

  @NonNull
  public static FragmentTypeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false makes root a source of layout params only, and the caller attaches the
    // result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTypeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTypeSettingBinding>inflateInternal(inflater, R.layout.fragment_type_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTypeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTypeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means no parent layout params and a detached tree.
    return ViewDataBinding.<FragmentTypeSettingBinding>inflateInternal(inflater, R.layout.fragment_type_setting, null, false, component);
  }

  public static FragmentTypeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTypeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from fragment_type_setting.
    return (FragmentTypeSettingBinding)bind(component, view, R.layout.fragment_type_setting);
  }
}
