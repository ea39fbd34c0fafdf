/*
 * Exposes the views of R.layout.fragment_me as public final fields, so a screen can reach the
 * header, the avatar, the nickname and counter texts and the ItemView rows without looking them
 * up. The subclass maps the views and hands them to the protected constructor, which only stores
 * them. inflate creates the tree from the layout, and bind wraps one that already exists.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated
 * variants, which do the inflation or lookup through ViewDataBinding.
 */
package com.belbevan.www.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.view.AvatarView;
import com.belbevan.www.jizhang.view.ItemView;

public abstract class FragmentMeBinding extends ViewDataBinding {
  /**
   * Every field is assigned once in the constructor from the mapped bindings array and cannot
   * change afterwards.
   */
  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final ItemView itemAccountBookManager;

  @NonNull
  public final ItemView itemAccountTypeManager;

  @NonNull
  public final ItemView itemDaka;

  @NonNull
  public final ItemView itemFeedBack;

  @NonNull
  public final ItemView itemMessage;

  @NonNull
  public final ItemView itemQqFeedBack;

  @NonNull
  public final ItemView itemShareApp;

  @NonNull
  public final AvatarView ivAvatar;

  /**
   * Typed as a TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView ivSetting;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvDengji;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView vNickname;

  /**
   * The parameters are in alphabetical order by field name, which differs from the slot order in
   * the subclass's id table. A new view must be added at the matching position here, in the field
   * list and in the subclass call.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerView, ItemView itemAccountBookManager, ItemView itemAccountTypeManager,
      ItemView itemDaka, ItemView itemFeedBack, ItemView itemMessage, ItemView itemQqFeedBack,
      ItemView itemShareApp, AvatarView ivAvatar, TextView ivSetting, LinearLayout llCount,
      TextView tvCenter, TextView tvDengji, TextView tvLeft, TextView tvLevel, TextView tvRight,
      TextView vNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.itemAccountBookManager = itemAccountBookManager;
    this.itemAccountTypeManager = itemAccountTypeManager;
    this.itemDaka = itemDaka;
    this.itemFeedBack = itemFeedBack;
    this.itemMessage = itemMessage;
    this.itemQqFeedBack = itemQqFeedBack;
    this.itemShareApp = itemShareApp;
    this.ivAvatar = ivAvatar;
    this.ivSetting = ivSetting;
    this.llCount = llCount;
    this.tvCenter = tvCenter;
    this.tvDengji = tvDengji;
    this.tvLeft = tvLeft;
    this.tvLevel = tvLevel;
    this.tvRight = tvRight;
    this.vNickname = vNickname;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the tree detached, and the root element gets no parent
    // layout params.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_me, the layout id given here.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
