/*
 * Holds final references to the seven views of its layout, one FrameLayout and six TextViews, so
 * callers reach each view as a field instead of looking it up by id.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCreationResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView exportButton;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSendData;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes each view already cast, in this parameter order. _localFieldCount goes to
   * ViewDataBinding unchanged. Since every field is final, these references are fixed for the life
   * of the binding.
   */
  public ActivityCreationResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      TextView copyButton,
      TextView exportButton,
      TextView tvResult,
      TextView tvSendData,
      TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.copyButton = copyButton;
    this.exportButton = exportButton;
    this.tvResult = tvResult;
    this.tvSendData = tvSendData;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }
}
