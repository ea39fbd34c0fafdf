/*
 * Holds typed references to the eight id-bearing views of activity_class_type_details, among them
 * a RecyclerView and a NumTextView. It also exposes the static inflate and bind entry points for
 * that layout. Each overload passes through to ViewDataBinding with the layout id fixed and either
 * the caller's component or the default one. The constructor stores the views in the order the
 * concrete subclass passes them and keeps no other state.
 */
package com.belbevan.www.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.view.NumTextView;

public abstract class ActivityClassTypeDetailsBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ImageView iconBook;

  @NonNull
  public final ImageView iconNum;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final NumTextView tvMoney;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  /**
   * The parameter order must match the subclass's casts of its binding array. Swapping two views
   * of the same type, such as tvBook and tvNum, would still compile but would bind the wrong view.
   */
  protected ActivityClassTypeDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout headerContainer, ImageView iconBook, ImageView iconNum,
      RecyclerView recyclerView, TextView tvBook, NumTextView tvMoney, TextView tvNum,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.iconBook = iconBook;
    this.iconNum = iconNum;
    this.recyclerView = recyclerView;
    this.tvBook = tvBook;
    this.tvMoney = tvMoney;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller attaches the
   * returned root view.
   */
  @NonNull
  public static ActivityClassTypeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassTypeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A caller-supplied component replaces the default binding component for this inflation only.
    return ViewDataBinding.<ActivityClassTypeDetailsBinding>inflateInternal(inflater, R.layout.activity_class_type_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassTypeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassTypeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent and does not attach it anywhere.
    return ViewDataBinding.<ActivityClassTypeDetailsBinding>inflateInternal(inflater, R.layout.activity_class_type_details, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_class_type_details; the view must come from
   * that layout.
   */
  public static ActivityClassTypeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassTypeDetailsBinding bind(@NonNull View view, @Nullable Object component
      ) {
    return (ActivityClassTypeDetailsBinding)bind(component, view, R.layout.activity_class_type_details);
  }
}
