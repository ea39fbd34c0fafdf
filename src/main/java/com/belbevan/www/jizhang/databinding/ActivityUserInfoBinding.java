/*
 * Gives typed access to the views of the activity_user_info layout: six ItemView rows, an
 * AvatarView and the LinearLayout that holds the avatar. The inflate overloads create the tree
 * together with its binding. The bind overloads wrap a tree that was already inflated from this
 * layout. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart, which passes
 * R.layout.activity_user_info to ViewDataBinding.
 */
package com.belbevan.www.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.view.AvatarView;
import com.belbevan.www.jizhang.view.ItemView;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ItemView itemBirthday;

  @NonNull
  public final ItemView itemEmail;

  @NonNull
  public final ItemView itemNickname;

  @NonNull
  public final ItemView itemPhone;

  @NonNull
  public final ItemView itemSex;

  @NonNull
  public final ItemView itemSignature;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final LinearLayout llAvatar;

  /**
   * A subclass passes in the views it has already found; the parameter order here differs from
   * their slot order in the tree mapping.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemView itemBirthday, ItemView itemEmail, ItemView itemNickname, ItemView itemPhone,
      ItemView itemSex, ItemView itemSignature, AvatarView ivAvatar, LinearLayout llAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBirthday = itemBirthday;
    this.itemEmail = itemEmail;
    this.itemNickname = itemNickname;
    this.itemPhone = itemPhone;
    this.itemSex = itemSex;
    this.itemSignature = itemSignature;
    this.ivAvatar = ivAvatar;
    this.llAvatar = llAvatar;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree becomes a child of root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent, so the root view's layout_ attributes stay unresolved
    // until the caller adds it somewhere.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of a tree inflated from activity_user_info; the cast assumes the
    // lookup yields that layout's binding.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
