/*
 * Exposes the views of the activity_todo_item_details layout as typed, non-null final fields: two
 * ImageViews, two EditTexts and three TextViews. The inflate overloads create the tree from
 * R.layout.activity_todo_item_details, and bind wraps an existing one. All paths pass the layout
 * id to ViewDataBinding, which builds the concrete subclass that assigns these fields once.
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

import com.belbevan.www.jizhang.R;

public abstract class ActivityTodoItemDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final EditText tvBackup;

  @NonNull
  public final EditText tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeUpdate;

  /**
   * Called only by the concrete subclass. The two ImageView, two EditText and three TextView
   * parameters share types in pairs and triples, so callers must keep this exact order or views
   * would be swapped without a compile error.
   */
  protected ActivityTodoItemDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFlag, ImageView ivStar, EditText tvBackup,
      EditText tvContent, TextView tvDelete, TextView tvTime, TextView tvTimeUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlag = ivFlag;
    this.ivStar = ivStar;
    this.tvBackup = tvBackup;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvTime = tvTime;
    this.tvTimeUpdate = tvTimeUpdate;
  }

  @NonNull
  public static ActivityTodoItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTodoItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the tree stays unattached, and root only informs its layout
    // parameters.
    return ViewDataBinding.<ActivityTodoItemDetailsBinding>inflateInternal(inflater, R.layout.activity_todo_item_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTodoItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTodoItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no parent.
    return ViewDataBinding.<ActivityTodoItemDetailsBinding>inflateInternal(inflater, R.layout.activity_todo_item_details, null, false, component);
  }

  public static ActivityTodoItemDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTodoItemDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_todo_item_details.
    return (ActivityTodoItemDetailsBinding)bind(component, view, R.layout.activity_todo_item_details);
  }
}
