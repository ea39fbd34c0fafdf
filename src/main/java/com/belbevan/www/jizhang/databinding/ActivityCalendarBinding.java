/*
 * Gives typed access to the activity_calendar layout: it holds two plain views, a pop-up
 * LinearLayout, a RecyclerView, two TextViews and a ViewPager as final fields, and offers static
 * inflate and bind entry points. Overloads without a component pass DataBindingUtil's default one,
 * and every path ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_calendar, which returns this type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belbevan.www.jizhang.R;

public abstract class ActivityCalendarBinding extends ViewDataBinding {
  /**
   * Set from the view with id back_ground, a plain View with no narrower type.
   */
  @NonNull
  public final View backGround;

  /**
   * Typed as a TextView because the view with id iv_close is a TextView in this layout.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvYear;

  /**
   * Set from the view with id view_bg, a second plain View distinct from backGround.
   */
  @NonNull
  public final View viewBg;

  /**
   * The pager found under id viewPager; adapters are attached to it directly.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the seven views already found by the concrete subclass; the protected constructor limits
   * creation to inflate and bind.
   */
  protected ActivityCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backGround, TextView ivClose, LinearLayout popLayout, RecyclerView recyclerview,
      TextView tvYear, View viewBg, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backGround = backGround;
    this.ivClose = ivClose;
    this.popLayout = popLayout;
    this.recyclerview = recyclerview;
    this.tvYear = tvYear;
    this.viewBg = viewBg;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root has no layout params until added.
    return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, null, false, component);
  }

  public static ActivityCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Matches the given view against this layout id, so the view must come from activity_calendar.
    return (ActivityCalendarBinding)bind(component, view, R.layout.activity_calendar);
  }
}
