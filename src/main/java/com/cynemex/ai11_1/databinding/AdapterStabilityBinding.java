/*
 * ViewBinding holder for a TextView root; nothing here assigns rootView, so getRoot returns null
 * until a caller stores the view.
 */
package com.cynemex.ai11_1.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterStabilityBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
