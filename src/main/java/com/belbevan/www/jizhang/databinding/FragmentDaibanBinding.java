/*
 * Gives typed access to the views of the fragment_daiban layout: a title LinearLayout, an add
 * TextView, a SmartRefreshLayout and a RecyclerView. The inflate overloads create the tree and its
 * binding together, and the bind overloads wrap a tree that already exists. Each default-component
 * overload forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(), and that
 * twin passes R.layout.fragment_daiban to ViewDataBinding.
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

public abstract class FragmentDaibanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAdd;

  /**
   * Called only by a subclass that has already found the four views; each field is set exactly
   * once here.
   */
  protected FragmentDaibanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTitle, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAdd = tvAdd;
  }

  @NonNull
  public static FragmentDaibanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDaibanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated tree joins root; otherwise root only shapes its layout
    // parameters.
    return ViewDataBinding.<FragmentDaibanBinding>inflateInternal(inflater, R.layout.fragment_daiban, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDaibanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDaibanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view's layout_ attributes are not resolved, so the caller must
    // attach it with suitable parameters.
    return ViewDataBinding.<FragmentDaibanBinding>inflateInternal(inflater, R.layout.fragment_daiban, null, false, component);
  }

  public static FragmentDaibanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDaibanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_daiban tree for the cast to hold.
    return (FragmentDaibanBinding)bind(component, view, R.layout.fragment_daiban);
  }
}
