/*
 * Holds final references to the five views of its layout: a FrameLayout, an ImageView, a TextView,
 * a LinearLayout and a RecyclerView. The subclass constructor supplies them already cast, so
 * callers use them as fields.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHistoryRecordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Views come in the parent's parameter order, which is not the order of the id table in the
   * subclass. _localFieldCount passes to ViewDataBinding unchanged.
   */
  public ActivityHistoryRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      ImageView backButton,
      TextView clearButton,
      LinearLayout emptyView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }
}
