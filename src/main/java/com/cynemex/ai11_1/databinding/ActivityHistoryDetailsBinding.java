/*
 * Holds final references to a LinearLayout a and a RecyclerView b from its layout, each set once
 * through the constructor.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHistoryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout a;

  @NonNull
  public final RecyclerView b;

  /**
   * Parameters arrive cast by the subclass, a first and b second.
   */
  public ActivityHistoryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout a,
      RecyclerView b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
  }
}
