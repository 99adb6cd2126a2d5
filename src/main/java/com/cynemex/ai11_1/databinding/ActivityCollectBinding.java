/*
 * Holds final references to four views of the collect layout, each given once to the constructor
 * by the generated Impl.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCollectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes the views in field order; the Impl reads them from slots 4, 3, 2 and 1 in turn, the
   * reverse of their map order.
   */
  public ActivityCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      TextView clearButton,
      LinearLayout emptyLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.clearButton = clearButton;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }
}
