/*
 * Gives typed, final references to the five views of the about screen, four ItemView rows and one
 * logo ImageView, set once by the constructor. Callers get an instance only through the static
 * inflate and bind methods. The overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated Object-typed overloads, which pass
 * R.layout.activity_about to ViewDataBinding. ActivityAboutBindingImpl finds the views in the
 * inflated tree and hands them to the constructor.
 */
package com.belbevan.www.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.view.ItemView;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ItemView itemHezuo;

  @NonNull
  public final ItemView itemMxn;

  @NonNull
  public final ItemView itemQq;

  @NonNull
  public final ItemView itemZhuye;

  @NonNull
  public final ImageView ivLogo;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemView itemHezuo, ItemView itemMxn, ItemView itemQq, ItemView itemZhuye, ImageView ivLogo) {
    // _localFieldCount is the number of observable fields ViewDataBinding will watch; the subclass
    // passes 0, so no field listeners are set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHezuo = itemHezuo;
    this.itemMxn = itemMxn;
    this.itemQq = itemQq;
    this.itemZhuye = itemZhuye;
    this.ivLogo = ivLogo;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and the caller attaches getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_about, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root view is detached and must be placed by the
    // caller, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_about, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a tree inflated from activity_about; the cast relies on
    // ViewDataBinding resolving that layout id to this binding type.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
