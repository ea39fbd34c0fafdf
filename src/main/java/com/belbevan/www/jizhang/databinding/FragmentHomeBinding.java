/*
 * Gives typed access to the views of the fragment_home layout: a header LinearLayout, a
 * SmartRefreshLayout around a RecyclerView, and TextViews including ivClose, tvBook, tvDate,
 * tvWeather, tvShouru, tvZhichu, tvJieyu and tvTips. Callers get a binding by inflating the layout
 * or by binding an existing root. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads then call
 * ViewDataBinding with R.layout.fragment_home.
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

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvJieyu;

  @NonNull
  public final TextView tvShouru;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvZhichu;

  /**
   * Only a subclass calls this, passing all eleven views it has already located; the parameter
   * order is not the slot order used when the tree is mapped.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout header, TextView ivClose, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView tvBook, TextView tvDate, TextView tvJieyu,
      TextView tvShouru, TextView tvTips, TextView tvWeather, TextView tvZhichu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvBook = tvBook;
    this.tvDate = tvDate;
    this.tvJieyu = tvJieyu;
    this.tvShouru = tvShouru;
    this.tvTips = tvTips;
    this.tvWeather = tvWeather;
    this.tvZhichu = tvZhichu;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added under root; with false root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view's layout_ attributes are not applied until the caller
    // attaches it.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the root of a tree inflated from fragment_home yields a binding this cast accepts.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
