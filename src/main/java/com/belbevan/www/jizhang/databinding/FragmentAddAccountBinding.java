/*
 * Gives typed access to the views of the fragment_add_account layout: a backup EditText, a
 * KeyboardView, a RecyclerView and three TextViews for type, money and a money tip. An instance
 * comes from inflating the layout or from binding an existing root. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which
 * hand R.layout.fragment_add_account to ViewDataBinding.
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
import com.belbevan.www.jizhang.view.KeyboardView;

public abstract class FragmentAddAccountBinding extends ViewDataBinding {
  @NonNull
  public final EditText edBackup;

  @NonNull
  public final KeyboardView keyboard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyTips;

  @NonNull
  public final TextView tvType;

  /**
   * Only subclasses call this, with all six views already located; the fields are final and never
   * reassigned.
   */
  protected FragmentAddAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edBackup, KeyboardView keyboard, RecyclerView recyclerView, TextView tvMoney,
      TextView tvMoneyTips, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edBackup = edBackup;
    this.keyboard = keyboard;
    this.recyclerView = recyclerView;
    this.tvMoney = tvMoney;
    this.tvMoneyTips = tvMoneyTips;
    this.tvType = tvType;
  }

  @NonNull
  public static FragmentAddAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only measured against its
    // layout parameters.
    return ViewDataBinding.<FragmentAddAccountBinding>inflateInternal(inflater, R.layout.fragment_add_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with no parent means the root's layout_ attributes are not applied until the view
    // is attached.
    return ViewDataBinding.<FragmentAddAccountBinding>inflateInternal(inflater, R.layout.fragment_add_account, null, false, component);
  }

  public static FragmentAddAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a fragment_add_account tree; a view from another layout cannot produce
    // this binding type.
    return (FragmentAddAccountBinding)bind(component, view, R.layout.fragment_add_account);
  }
}
