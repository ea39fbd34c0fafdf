package com.belbevan.www.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.belbevan.www.jizhang.R;

/**
 * Holds the tab strip and pager of R.layout.activity_add_account. Both are final and set only by
 * the subclass. They are kept as separate fields, so linking the tabs to the pager is up to the
 * caller.
 */
public abstract class ActivityAddAccountBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters are in field-name order: tabLayout comes from slot 1 and viewPager from slot 2 of
   * the subclass's bindings array.
   */
  protected ActivityAddAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_add_account, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAccountBinding>inflateInternal(inflater, R.layout.activity_add_account, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no layout params until it is added.
   */
  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_add_account, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAccountBinding>inflateInternal(inflater, R.layout.activity_add_account, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_add_account layout, because the result is
   * cast to this type.
   */
  public static ActivityAddAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAddAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddAccountBinding)bind(component, view, R.layout.activity_add_account);
  }
}
