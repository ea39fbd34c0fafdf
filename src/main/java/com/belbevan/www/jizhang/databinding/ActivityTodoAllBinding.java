/*
 * Gives typed access to the views of the activity_todo_all layout: a RecyclerView and a title
 * TextView. The inflate overloads create the tree from R.layout.activity_todo_all, and bind wraps
 * an existing one. Each path hands the layout id to ViewDataBinding, which builds the concrete
 * subclass that assigns the final, non-null fields.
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

public abstract class ActivityTodoAllBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only a subclass calls this, passing the located views and the observed-field count for the
   * base class.
   */
  protected ActivityTodoAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityTodoAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTodoAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is attached to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityTodoAllBinding>inflateInternal(inflater, R.layout.activity_todo_all, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTodoAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTodoAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give an unattached root with no parent-derived layout parameters.
    return ViewDataBinding.<ActivityTodoAllBinding>inflateInternal(inflater, R.layout.activity_todo_all, null, false, component);
  }

  public static ActivityTodoAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTodoAllBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when view came from activity_todo_all; the cast fails otherwise.
    return (ActivityTodoAllBinding)bind(component, view, R.layout.activity_todo_all);
  }
}
