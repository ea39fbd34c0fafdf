/*
 * Gives typed, non-null access to the views of the activity_set_psw layout: two EditTexts, two
 * TextViews and the root LinearLayout. A caller gets an instance in one of two ways: an inflate
 * method builds the views from the layout, and bind wraps a view tree that was already inflated
 * from it. Every overload ends in a ViewDataBinding helper called with R.layout.activity_set_psw,
 * and that helper creates the concrete subclass that fills the final fields once. Callers then
 * read the fields directly instead of looking views up again.
 */
package com.belbevan.www.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbevan.www.jizhang.R;

public abstract class ActivitySetPswBinding extends ViewDataBinding {
  @NonNull
  public final EditText edPsw1;

  @NonNull
  public final EditText edPsw2;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPhoneTips;

  /**
   * Only a subclass calls this, passing the views it has already found; _localFieldCount goes to
   * the base class as the number of observed fields.
   */
  protected ActivitySetPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edPsw1, EditText edPsw2, LinearLayout rootView, TextView tvOk,
      TextView tvPhoneTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edPsw1 = edPsw1;
    this.edPsw2 = edPsw2;
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvPhoneTips = tvPhoneTips;
  }

  @NonNull
  public static ActivitySetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_set_psw and returns the binding made for it. When
    // attachToRoot is false, root only supplies layout parameters and the tree is not added to it.
    return ViewDataBinding.<ActivitySetPswBinding>inflateInternal(inflater, R.layout.activity_set_psw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is returned unattached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivitySetPswBinding>inflateInternal(inflater, R.layout.activity_set_psw, null, false, component);
  }

  public static ActivitySetPswBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetPswBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from activity_set_psw.
    return (ActivitySetPswBinding)bind(component, view, R.layout.activity_set_psw);
  }
}
