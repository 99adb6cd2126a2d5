/*
 * getRoot returns whatever the public rootLayout field holds at call time, so reassigning that
 * field changes the reported root.
 */
package com.cynemex.ai11_1.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCreation1Binding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
