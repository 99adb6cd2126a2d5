/*
 * Holds two final view references, the FrameLayout adLayout and the LinearLayout webViewLayout.
 * ActivityWebBindingImpl passes them in from its slots 2 and 1.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final LinearLayout webViewLayout;

  public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adLayout,
      LinearLayout webViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.webViewLayout = webViewLayout;
  }
}
