/*
 * Exposes the RecyclerView and the SwipeRefreshLayout of R.layout.layout_recyclerview_with_refresh
 * as final fields, set once by the protected constructor. The inflate overloads build the tree
 * from that layout, and bind wraps an existing tree. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated forms, which perform the inflation or
 * lookup through ViewDataBinding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belbevan.www.jizhang.R;

public abstract class LayoutRecyclerviewWithRefreshBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the androidx SwipeRefreshLayout, not the SmartRefreshLayout used in
   * fragment_statistics.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The parameter order, recyclerView then swipeRefresh, is the order an implementing subclass
   * must pass its views in.
   */
  protected LayoutRecyclerviewWithRefreshBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static LayoutRecyclerviewWithRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means root only lends layout params, and the caller must add the returned
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecyclerviewWithRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecyclerviewWithRefreshBinding>inflateInternal(inflater, R.layout.layout_recyclerview_with_refresh, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecyclerviewWithRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecyclerviewWithRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false keeps the tree detached and without parent layout params.
    return ViewDataBinding.<LayoutRecyclerviewWithRefreshBinding>inflateInternal(inflater, R.layout.layout_recyclerview_with_refresh, null, false, component);
  }

  public static LayoutRecyclerviewWithRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerviewWithRefreshBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from layout_recyclerview_with_refresh.
    return (LayoutRecyclerviewWithRefreshBinding)bind(component, view, R.layout.layout_recyclerview_with_refresh);
  }
}
