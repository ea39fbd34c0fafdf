/*
 * Exposes the views of the activity_setting layout as typed, non-null final fields: six ItemView
 * rows, two SwitchCompat toggles and a TextView. The static inflate overloads create the views
 * from R.layout.activity_setting, and bind wraps a view tree that already exists. Both routes pass
 * the layout id to ViewDataBinding, which builds the concrete subclass that assigns these fields.
 * Callers keep the returned object and use its fields instead of repeated view lookups.
 */
package com.belbevan.www.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.view.ItemView;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ItemView itemAbout;

  @NonNull
  public final ItemView itemChangePsw;

  @NonNull
  public final ItemView itemChengjiu;

  @NonNull
  public final ItemView itemCloseAccount;

  @NonNull
  public final ItemView itemPush;

  @NonNull
  public final ItemView itemSound;

  @NonNull
  public final SwitchCompat switchPush;

  @NonNull
  public final SwitchCompat switchSound;

  @NonNull
  public final TextView tvLogout;

  /**
   * Called only by the concrete subclass. Six parameters share the type ItemView and two share
   * SwitchCompat, so swapped arguments would still compile; callers must keep this exact order.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemView itemAbout, ItemView itemChangePsw, ItemView itemChengjiu, ItemView itemCloseAccount,
      ItemView itemPush, ItemView itemSound, SwitchCompat switchPush, SwitchCompat switchSound,
      TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAbout = itemAbout;
    this.itemChangePsw = itemChangePsw;
    this.itemChengjiu = itemChengjiu;
    this.itemCloseAccount = itemCloseAccount;
    this.itemPush = itemPush;
    this.itemSound = itemSound;
    this.switchPush = switchPush;
    this.switchSound = switchSound;
    this.tvLogout = tvLogout;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers who never set one get the same result as calling the
    // four-argument overload with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is added to root only when attachToRoot is true; otherwise root only
    // shapes its layout parameters.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a tree with no parent and no parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
