/*
 * Keeps four final view references for the creation layout, among them ivCollect, each set once by
 * the constructor from the generated Impl.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCreationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView a;

  @NonNull
  public final RecyclerView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final ImageView ivCollect;

  /**
   * Arguments follow field order; the Impl passes slots 1 to 4 straight through.
   */
  public ActivityCreationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView a,
      RecyclerView b,
      TextView c,
      ImageView ivCollect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.ivCollect = ivCollect;
  }
}
