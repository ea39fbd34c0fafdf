/*
 * Gives typed, final references to the account record details screen: an AvatarView icon and ten
 * TextViews, set once by the constructor. Instances come only from the static inflate and bind
 * methods, which resolve R.layout.activity_account_record_details through ViewDataBinding. The
 * overloads without a component argument supply DataBindingUtil's default component.
 * ActivityAccountRecordDetailsBindingImpl locates the eleven views in the inflated tree and passes
 * them in the parameter order declared here.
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

import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.view.AvatarView;

public abstract class ActivityAccountRecordDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView ivIcon;

  @NonNull
  public final TextView tvBeizhu;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFenlei;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Parameters follow field-name order, not layout order; the subclass picks each view from the
   * slot of its id, so adding a view means changing this list, the fields and that mapping
   * together.
   */
  protected ActivityAccountRecordDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarView ivIcon, TextView tvBeizhu, TextView tvBook, TextView tvDate,
      TextView tvDelete, TextView tvEdit, TextView tvFenlei, TextView tvMoney, TextView tvName,
      TextView tvTime, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvBeizhu = tvBeizhu;
    this.tvBook = tvBook;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvFenlei = tvFenlei;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @NonNull
  public static ActivityAccountRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must attach
    // getRoot(); with true the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_account_record_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAccountRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountRecordDetailsBinding>inflateInternal(inflater, R.layout.activity_account_record_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout parameters are not resolved against a
    // container and the caller must attach getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_account_record_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAccountRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountRecordDetailsBinding>inflateInternal(inflater, R.layout.activity_account_record_details, null, false, component);
  }

  public static ActivityAccountRecordDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAccountRecordDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a tree inflated from activity_account_record_details; the
    // cast depends on ViewDataBinding mapping that layout id to this binding type.
    return (ActivityAccountRecordDetailsBinding)bind(component, view, R.layout.activity_account_record_details);
  }
}
