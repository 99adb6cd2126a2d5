/*
 * Base for a binding that keeps seven RelativeLayout views as public final fields. A subclass
 * supplies them through this constructor, which also passes the binding component, root and
 * observed-field count up to ViewDataBinding.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWritingBinding extends ViewDataBinding {
  /**
   * Set once from the clickGzzjLayout argument; the other six layout fields follow the same
   * pattern.
   */
  @NonNull
  public final RelativeLayout clickGzzjLayout;

  @NonNull
  public final RelativeLayout clickLwbxLayout;

  @NonNull
  public final RelativeLayout clickPptdgLayout;

  @NonNull
  public final RelativeLayout clickSgLayout;

  @NonNull
  public final RelativeLayout clickXsxzLayout;

  @NonNull
  public final RelativeLayout clickYjgLayout;

  @NonNull
  public final RelativeLayout clickZtLayout;

  public FragmentWritingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAlg1, ImageView imgAlg2, ImageView imgAlg3, ImageView imgAlg4, ImageView imgAlg5,
      ImageView imgAlg6, ImageView imgAlg7, RelativeLayout clickGzzjLayout,
      RelativeLayout clickLwbxLayout, RelativeLayout clickPptdgLayout, RelativeLayout clickSgLayout,
      RelativeLayout clickXsxzLayout, RelativeLayout clickYjgLayout, RelativeLayout clickZtLayout,
      TextView tvAlg1, TextView tvAlg2, TextView tvAlg3, TextView tvAlg4, TextView tvAlg5,
      TextView tvAlg6, TextView tvAlg7) {
    // ViewDataBinding must be constructed before the final fields are assigned; each field takes
    // its argument as given, null included, and cannot change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.clickGzzjLayout = clickGzzjLayout;
    this.clickLwbxLayout = clickLwbxLayout;
    this.clickPptdgLayout = clickPptdgLayout;
    this.clickSgLayout = clickSgLayout;
    this.clickXsxzLayout = clickXsxzLayout;
    this.clickYjgLayout = clickYjgLayout;
    this.clickZtLayout = clickZtLayout;
  }
}
