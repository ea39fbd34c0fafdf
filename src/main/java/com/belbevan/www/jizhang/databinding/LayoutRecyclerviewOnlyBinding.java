/*
 * Exposes the RecyclerView of R.layout.layout_recyclerview_only as a single final field, set by
 * the protected constructor from the view the subclass maps. The inflate overloads build the tree
 * from that layout, and bind wraps an existing one. Forms without a component pass
 * DataBindingUtil's default component on to the deprecated ones, which call ViewDataBinding.
 */
package com.belbevan.www.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevan.www.jizhang.R;

public abstract class LayoutRecyclerviewOnlyBinding extends ViewDataBinding {
  /**
   * The RecyclerView is the whole layout. The subclass fills this field from slot 0, the root.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected LayoutRecyclerviewOnlyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutRecyclerviewOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerviewOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecyclerviewOnlyBinding>inflateInternal(inflater, R.layout.layout_recyclerview_only, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecyclerviewOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerviewOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the tree detached and without parent layout params.
    return ViewDataBinding.<LayoutRecyclerviewOnlyBinding>inflateInternal(inflater, R.layout.layout_recyclerview_only, null, false, component);
  }

  public static LayoutRecyclerviewOnlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerviewOnlyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_recyclerview_only.
    return (LayoutRecyclerviewOnlyBinding)bind(component, view, R.layout.layout_recyclerview_only);
  }
}
