/*
 * Holds typed references to the id-bearing views of the activity_chengjiu layout, so callers reach
 * them without lookups by id. The static inflate methods build a new view tree from that layout
 * and return its binding. The bind methods wrap a tree that was already inflated from the same
 * layout. Every overload ends in ViewDataBinding's internal inflate or bind, with either the
 * caller's component or DataBindingUtil's default. The constructor only stores the views in the
 * fixed order the concrete subclass passes them.
 */
package com.belbevan.www.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.view.AvatarView;
import com.belbevan.www.jizhang.view.NumTextView;
import com.belbevan.www.jizhang.view.ShareWidget;

/**
 * Abstract because the data binding runtime picks the concrete implementation for the layout id;
 * that implementation is the one that finds each view in the tree.
 */
public abstract class ActivityChengjiuBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container01;

  @NonNull
  public final LinearLayout container02;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final AvatarView ivAvatar1;

  @NonNull
  public final ImageView ivErweima;

  @NonNull
  public final ImageView ivErweima1;

  @NonNull
  public final ImageView ivTubiao;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ConstraintLayout llBottom1;

  @NonNull
  public final ConstraintLayout rootShareView;

  @NonNull
  public final ConstraintLayout rootShareViewStatistics;

  @NonNull
  public final ShareWidget shareWidget;

  @NonNull
  public final TextView tvCenter1;

  @NonNull
  public final TextView tvCenter2;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvLeft1;

  @NonNull
  public final TextView tvLeft2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final NumTextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. The arguments must line up with the view types in exactly this order, because the
   * subclass builds them by casting slots of its binding array.
   */
  protected ActivityChengjiuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container01, LinearLayout container02, AvatarView ivAvatar,
      AvatarView ivAvatar1, ImageView ivErweima, ImageView ivErweima1, ImageView ivTubiao,
      ConstraintLayout llBottom, ConstraintLayout llBottom1, ConstraintLayout rootShareView,
      ConstraintLayout rootShareViewStatistics, ShareWidget shareWidget, TextView tvCenter1,
      TextView tvCenter2, TextView tvDesc, TextView tvDesc1, TextView tvLeft1, TextView tvLeft2,
      TextView tvName, TextView tvName1, TextView tvTips, TextView tvTips1, NumTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container01 = container01;
    this.container02 = container02;
    this.ivAvatar = ivAvatar;
    this.ivAvatar1 = ivAvatar1;
    this.ivErweima = ivErweima;
    this.ivErweima1 = ivErweima1;
    this.ivTubiao = ivTubiao;
    this.llBottom = llBottom;
    this.llBottom1 = llBottom1;
    this.rootShareView = rootShareView;
    this.rootShareViewStatistics = rootShareViewStatistics;
    this.shareWidget = shareWidget;
    this.tvCenter1 = tvCenter1;
    this.tvCenter2 = tvCenter2;
    this.tvDesc = tvDesc;
    this.tvDesc1 = tvDesc1;
    this.tvLeft1 = tvLeft1;
    this.tvLeft2 = tvLeft2;
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.tvTips = tvTips;
    this.tvTips1 = tvTips1;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates with the default binding component. When attachToRoot is true the new tree is added
   * to root; otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static ActivityChengjiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChengjiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a component instead of the default lets the caller supply its own binding adapters
    // for this one inflation.
    return ViewDataBinding.<ActivityChengjiuBinding>inflateInternal(inflater, R.layout.activity_chengjiu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChengjiuBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the caller must attach getRoot() itself, for example
    // through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChengjiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChengjiuBinding>inflateInternal(inflater, R.layout.activity_chengjiu, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_chengjiu, such as one set by an
   * activity's own setContentView, instead of inflating a new one.
   */
  public static ActivityChengjiuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChengjiuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_chengjiu, because the cast assumes the runtime returns the
    // binding for that layout id.
    return (ActivityChengjiuBinding)bind(component, view, R.layout.activity_chengjiu);
  }
}
