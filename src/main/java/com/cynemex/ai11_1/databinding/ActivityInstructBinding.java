/*
 * Holds final references to the eight views of its layout: one FrameLayout, adContainer, and seven
 * TextViews, btnCopy1 to btnCopy7. The subclass constructor passes them in already cast.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityInstructBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView btnCopy1;

  @NonNull
  public final TextView btnCopy2;

  @NonNull
  public final TextView btnCopy3;

  @NonNull
  public final TextView btnCopy4;

  @NonNull
  public final TextView btnCopy5;

  @NonNull
  public final TextView btnCopy6;

  @NonNull
  public final TextView btnCopy7;

  /**
   * Parameters run adContainer first and then btnCopy1 through btnCopy7 in number order.
   * _localFieldCount goes to ViewDataBinding unchanged, and all eight fields are final.
   */
  public ActivityInstructBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      TextView btnCopy1,
      TextView btnCopy2,
      TextView btnCopy3,
      TextView btnCopy4,
      TextView btnCopy5,
      TextView btnCopy6,
      TextView btnCopy7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnCopy1 = btnCopy1;
    this.btnCopy2 = btnCopy2;
    this.btnCopy3 = btnCopy3;
    this.btnCopy4 = btnCopy4;
    this.btnCopy5 = btnCopy5;
    this.btnCopy6 = btnCopy6;
    this.btnCopy7 = btnCopy7;
  }
}
