/*
 * ViewBinding holder for a LinearLayout root; getRoot returns the public rootView field, which
 * stays null until a caller assigns it.
 */
package com.cynemex.ai11_1.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogFirstProtocolBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
