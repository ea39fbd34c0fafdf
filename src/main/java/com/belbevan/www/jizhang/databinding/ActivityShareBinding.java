/*
 * Holds typed references to the views of the activity_share layout: two plain Views, a
 * LinearLayout, a ShareWidget and a cancel TextView. Instances come either from the inflate
 * overloads, which inflate R.layout.activity_share, or from bind on a tree that is already
 * inflated. Each path ends in a ViewDataBinding helper that constructs the concrete subclass. The
 * fields are final and non-null, fixed when the object is built.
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
import com.belbevan.www.jizhang.view.ShareWidget;

public abstract class ActivityShareBinding extends ViewDataBinding {
  @NonNull
  public final View backGround;

  @NonNull
  public final TextView cancelShare;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final ShareWidget shareWidget;

  @NonNull
  public final View viewBg;

  /**
   * Only subclasses call this, passing the views they located. backGround and viewBg are both
   * plain View, so their order must be kept or they would be silently swapped.
   */
  protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backGround, TextView cancelShare, LinearLayout popLayout, ShareWidget shareWidget,
      View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backGround = backGround;
    this.cancelShare = cancelShare;
    this.popLayout = popLayout;
    this.shareWidget = shareWidget;
    this.viewBg = viewBg;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the tree is returned unattached and root only shapes its layout
    // parameters.
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the returned root has no parent.
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, null, false, component);
  }

  public static ActivityShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only if view was inflated from activity_share; the cast fails for a different layout's
    // binding.
    return (ActivityShareBinding)bind(component, view, R.layout.activity_share);
  }
}
