/*
 * Gives typed access to the SlidingTabLayout and ViewPager in the activity_type_setting layout.
 * Callers get an instance either by inflating the layout through one of the inflate overloads or
 * by binding an existing root view. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads then delegate
 * to ViewDataBinding with R.layout.activity_type_setting.
 */
package com.belbevan.www.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belbevan.www.jizhang.R;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityTypeSettingBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only subclasses call this; both views arrive already found in the inflated tree and are fixed
   * for the binding's lifetime.
   */
  protected ActivityTypeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityTypeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTypeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false leaves it detached while still using
    // root's layout parameters.
    return ViewDataBinding.<ActivityTypeSettingBinding>inflateInternal(inflater, R.layout.activity_type_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTypeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTypeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent means the root view's layout_ attributes have nothing to resolve
    // against.
    return ViewDataBinding.<ActivityTypeSettingBinding>inflateInternal(inflater, R.layout.activity_type_setting, null, false, component);
  }

  public static ActivityTypeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTypeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an activity_type_setting tree; the cast relies on the
    // returned binding belonging to that layout.
    return (ActivityTypeSettingBinding)bind(component, view, R.layout.activity_type_setting);
  }
}
