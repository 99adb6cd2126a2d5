/*
 * Holds final references to the three views of its layout, a FrameLayout, an EditText and a
 * TextView, so callers can use them directly as fields.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final TextView tvFeedbackCount;

  /**
   * The subclass supplies the views already cast, in this order, and _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  public ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      EditText etFeedback,
      TextView tvFeedbackCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.etFeedback = etFeedback;
    this.tvFeedbackCount = tvFeedbackCount;
  }
}
