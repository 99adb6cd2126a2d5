/*
 * Holds typed references to the views of a layout with two tab buttons, each with a label, an
 * indicator and a content text, plus a back image and a frame container. A subclass resolves the
 * views from the inflated tree and passes them in. The fields are final, so they never change
 * after construction.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPassWordHelpBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnTab1;

  @NonNull
  public final LinearLayout btnTab2;

  @NonNull
  public final TextView contentTab1;

  @NonNull
  public final TextView contentTab2;

  @NonNull
  public final View indicatorTab1;

  @NonNull
  public final View indicatorTab2;

  @NonNull
  public final TextView textTab1;

  @NonNull
  public final TextView textTab2;

  /**
   * Several parameters share a type, so the caller must pass the views in exactly this order.
   * Swapping two TextViews would still compile but would bind the wrong view.
   */
  public ActivityPassWordHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      ImageView btnBack,
      LinearLayout btnTab1,
      LinearLayout btnTab2,
      TextView contentTab1,
      TextView contentTab2,
      View indicatorTab1,
      View indicatorTab2,
      TextView textTab1,
      TextView textTab2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.btnTab1 = btnTab1;
    this.btnTab2 = btnTab2;
    this.contentTab1 = contentTab1;
    this.contentTab2 = contentTab2;
    this.indicatorTab1 = indicatorTab1;
    this.indicatorTab2 = indicatorTab2;
    this.textTab1 = textTab1;
    this.textTab2 = textTab2;
  }
}
