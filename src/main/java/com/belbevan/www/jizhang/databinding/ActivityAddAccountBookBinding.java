/*
 * Gives typed, final references to the add account book form, all set once by the constructor.
 * These are three EditTexts (edName, edBudget, edBackup), a SwitchCompat, three tip TextViews and
 * a tvOk TextView. Static inflate and bind methods create instances for
 * R.layout.activity_add_account_book. Those without a component pass DataBindingUtil's default one
 * on to the deprecated Object-typed overloads, which call ViewDataBinding.
 * ActivityAddAccountBookBindingImpl finds the eight views in the inflated tree and supplies them.
 */
package com.belbevan.www.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbevan.www.jizhang.R;

public abstract class ActivityAddAccountBookBinding extends ViewDataBinding {
  @NonNull
  public final EditText edBackup;

  @NonNull
  public final EditText edBudget;

  @NonNull
  public final EditText edName;

  @NonNull
  public final SwitchCompat switchBtn;

  @NonNull
  public final TextView tvBackupTips;

  @NonNull
  public final TextView tvBudgetTips;

  @NonNull
  public final TextView tvNameTips;

  @NonNull
  public final TextView tvOk;

  /**
   * Eight views arrive in field-name order; the subclass must cast each one from the slot of its
   * own id, so the parameter list and that mapping change together.
   */
  protected ActivityAddAccountBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edBackup, EditText edBudget, EditText edName,
      SwitchCompat switchBtn, TextView tvBackupTips, TextView tvBudgetTips, TextView tvNameTips,
      TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edBackup = edBackup;
    this.edBudget = edBudget;
    this.edName = edName;
    this.switchBtn = switchBtn;
    this.tvBackupTips = tvBackupTips;
    this.tvBudgetTips = tvBudgetTips;
    this.tvNameTips = tvNameTips;
    this.tvOk = tvOk;
  }

  @NonNull
  public static ActivityAddAccountBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters, leaving
    // the caller to attach getRoot().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_add_account_book, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddAccountBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAccountBookBinding>inflateInternal(inflater, R.layout.activity_add_account_book, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAccountBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root view is detached and the XML root's layout parameters are not
    // applied, so the caller attaches getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_add_account_book, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddAccountBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAccountBookBinding>inflateInternal(inflater, R.layout.activity_add_account_book, null, false, component);
  }

  public static ActivityAddAccountBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAddAccountBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_add_account_book tree; the cast relies on
    // ViewDataBinding mapping that layout id to this binding type.
    return (ActivityAddAccountBookBinding)bind(component, view, R.layout.activity_add_account_book);
  }
}
