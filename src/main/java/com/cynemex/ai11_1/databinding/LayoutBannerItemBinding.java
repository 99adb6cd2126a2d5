/*
 * getRoot returns whatever FrameLayout the public rootLayout field holds at call time, so
 * reassigning that field changes the reported root.
 */
package com.cynemex.ai11_1.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutBannerItemBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootLayout;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }
}
