/*
 * Holds typed references to the views of a search layout: a frame container, a search EditText, a
 * TextView named imgClear, two LinearLayouts named layoutEmpty and layoutResult, a RecyclerView
 * and two more TextViews. The subclass resolves them, and the final fields never change after
 * construction.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView imgClear;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearch;

  /**
   * Three TextViews and two LinearLayouts share types here, so only the parameter order keeps each
   * argument on its field.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      EditText etSearch,
      TextView imgClear,
      LinearLayout layoutEmpty,
      LinearLayout layoutResult,
      RecyclerView recyclerView,
      TextView tvCancel,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.etSearch = etSearch;
    this.imgClear = imgClear;
    this.layoutEmpty = layoutEmpty;
    this.layoutResult = layoutResult;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvSearch = tvSearch;
  }
}
