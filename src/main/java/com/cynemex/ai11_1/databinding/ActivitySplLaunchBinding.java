/*
 * Holds one final reference, the FrameLayout industryActivityLayout, which
 * ActivitySplLaunchBindingImpl passes in from slot 1.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplLaunchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout industryActivityLayout;

  public ActivitySplLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout industryActivityLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.industryActivityLayout = industryActivityLayout;
  }
}
