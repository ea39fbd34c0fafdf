/*
 * Gives typed access to the views of the activity_todo_list layout: a title EditText, a
 * RecyclerView and an add TextView. The inflate overloads build the view tree and its binding in
 * one step. The bind overloads attach a binding to a tree already inflated from this layout. The
 * non-deprecated overloads pass DataBindingUtil.getDefaultComponent() to their deprecated twins,
 * which hand the layout id to ViewDataBinding.
 */
package com.belbevan.www.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevan.www.jizhang.R;

public abstract class ActivityTodoListBinding extends ViewDataBinding {
  @NonNull
  public final EditText edTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAdd;

  /**
   * Only a subclass calls this, passing views it has already located; _localFieldCount sizes the
   * base class's table of observed fields.
   */
  protected ActivityTodoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edTitle, RecyclerView recyclerView, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edTitle = edTitle;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
  }

  @NonNull
  public static ActivityTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityTodoListBinding>inflateInternal(inflater, R.layout.activity_todo_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTodoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new tree detached, so the root view's layout_
    // attributes are not resolved against any parent.
    return ViewDataBinding.<ActivityTodoListBinding>inflateInternal(inflater, R.layout.activity_todo_list, null, false, component);
  }

  public static ActivityTodoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTodoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_todo_list, or the lookup cannot
    // yield this binding type.
    return (ActivityTodoListBinding)bind(component, view, R.layout.activity_todo_list);
  }
}
