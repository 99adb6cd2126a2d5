/*
 * ViewBinding holder for a RelativeLayout root; getRoot returns the public rootView field, which
 * stays null until a caller assigns it.
 */
package com.cynemex.ai11_1.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
