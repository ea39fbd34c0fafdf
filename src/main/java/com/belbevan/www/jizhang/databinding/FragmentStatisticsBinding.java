/*
 * Exposes eleven views of R.layout.fragment_statistics as final fields, among them a
 * SmartRefreshLayout, a RecyclerView and the root LinearLayout. The protected constructor sets
 * each field once from the views the subclass has mapped. The inflate overloads build the tree
 * from that layout, and bind attaches to an existing tree. The forms without a component forward
 * DataBindingUtil's default component to the deprecated ones, which do the work through
 * ViewDataBinding.
 */
package com.belbevan.www.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevan.www.jizhang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentStatisticsBinding extends ViewDataBinding {
  /**
   * Both ivJiantou fields are typed as plain View, so only View methods such as setVisibility or
   * setRotation are available without a cast.
   */
  @NonNull
  public final View ivJiantouShouru;

  @NonNull
  public final View ivJiantouZhichu;

  /**
   * ivLeft, ivRight and ivShare are typed as TextView, despite their prefix.
   */
  @NonNull
  public final TextView ivLeft;

  @NonNull
  public final TextView ivRight;

  @NonNull
  public final TextView ivShare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is the layout's root itself, not a child, so it is the same object the binding reports as
   * its root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvShouru;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZhichu;

  /**
   * The parameters follow alphabetical field order, and the subclass must pass its slots in
   * exactly this order.
   */
  protected FragmentStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivJiantouShouru, View ivJiantouZhichu, TextView ivLeft, TextView ivRight,
      TextView ivShare, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LinearLayout rootView, TextView tvShouru, TextView tvTime, TextView tvZhichu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivJiantouShouru = ivJiantouShouru;
    this.ivJiantouZhichu = ivJiantouZhichu;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivShare = ivShare;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.tvShouru = tvShouru;
    this.tvTime = tvTime;
    this.tvZhichu = tvZhichu;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params, and the caller must add the returned
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStatisticsBinding>inflateInternal(inflater, R.layout.fragment_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the root element without parent layout params.
    return ViewDataBinding.<FragmentStatisticsBinding>inflateInternal(inflater, R.layout.fragment_statistics, null, false, component);
  }

  public static FragmentStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_statistics.
    return (FragmentStatisticsBinding)bind(component, view, R.layout.fragment_statistics);
  }
}
