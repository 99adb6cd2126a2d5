/*
 * Holds a final reference to btnBack, the one ImageView its layout exposes, passed in by the
 * subclass constructor.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFirstProtocalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  public ActivityFirstProtocalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
  }
}
