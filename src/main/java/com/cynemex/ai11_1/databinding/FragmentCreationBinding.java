/*
 * Abstract base binding for a screen of six entries, each made of an image, a label and a
 * clickable RelativeLayout. Only the six layouts are kept, as final fields set once after the
 * ViewDataBinding setup.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCreationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout gzzjLayout;

  @NonNull
  public final RelativeLayout lwbxLayout;

  @NonNull
  public final RelativeLayout pptdgLayout;

  @NonNull
  public final RelativeLayout xsxzLayout;

  @NonNull
  public final RelativeLayout yjgLayout;

  @NonNull
  public final RelativeLayout ztLayout;

  /**
   * Layout parameters come in alphabetical order (gzzj, lwbx, pptdg, xsxz, yjg, zt), and a
   * subclass must pass them positionally in that order.
   */
  public FragmentCreationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAlg1, ImageView imgAlg2, ImageView imgAlg3, ImageView imgAlg4,
      ImageView imgAlg5, ImageView imgAlg6, RelativeLayout gzzjLayout, RelativeLayout lwbxLayout,
      RelativeLayout pptdgLayout, RelativeLayout xsxzLayout, RelativeLayout yjgLayout,
      RelativeLayout ztLayout, TextView tvAlg1, TextView tvAlg2, TextView tvAlg3, TextView tvAlg4,
      TextView tvAlg5, TextView tvAlg6) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each layout is copied straight to the field of the same name.
    this.gzzjLayout = gzzjLayout;
    this.lwbxLayout = lwbxLayout;
    this.pptdgLayout = pptdgLayout;
    this.xsxzLayout = xsxzLayout;
    this.yjgLayout = yjgLayout;
    this.ztLayout = ztLayout;
  }
}
