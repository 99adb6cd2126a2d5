/*
 * Exposes the LinearLayout addLine as a typed, final field, set once through the constructor after
 * ViewDataBinding records the component, root and field count.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addLine;

  public ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLine = addLine;
  }
}
