/*
 * Gives typed access to the activity_add_user_type layout: it exposes the class name field, the
 * icon, the list and the main class name label as final fields, and offers static inflate and bind
 * entry points. Each overload without a component supplies DataBindingUtil's default one, and
 * every path ends in ViewDataBinding's inflateInternal or bind with this layout id.
 */
package com.belbevan.www.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevan.www.jizhang.R;

public abstract class ActivityAddUserTypeBinding extends ViewDataBinding {
  /**
   * Set from the view with id ed_class_name; being final, it refers to that same view for the life
   * of the binding.
   */
  @NonNull
  public final EditText edClassName;

  @NonNull
  public final ImageView ivClassIcon;

  /**
   * The list view found under id recycler_view; callers attach adapters to it directly.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMainClassName;

  /**
   * Receives views already looked up by the concrete subclass; the constructor is protected, so
   * instances come only from inflate or bind.
   */
  protected ActivityAddUserTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edClassName, ImageView ivClassIcon, RecyclerView recyclerView,
      TextView tvMainClassName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edClassName = edClassName;
    this.ivClassIcon = ivClassIcon;
    this.recyclerView = recyclerView;
    this.tvMainClassName = tvMainClassName;
  }

  @NonNull
  public static ActivityAddUserTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddUserTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityAddUserTypeBinding>inflateInternal(inflater, R.layout.activity_add_user_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddUserTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddUserTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<ActivityAddUserTypeBinding>inflateInternal(inflater, R.layout.activity_add_user_type, null, false, component);
  }

  public static ActivityAddUserTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddUserTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the binding is looked up by this layout id, so the
    // view must come from activity_add_user_type.
    return (ActivityAddUserTypeBinding)bind(component, view, R.layout.activity_add_user_type);
  }
}
