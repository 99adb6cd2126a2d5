/*
 * Holds typed references to the views of the about-me layout, one final field each, set once by
 * the constructor; the generated Impl subclass finds the views and passes them in.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutMeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutRecord;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvRecordNumber;

  @NonNull
  public final TextView tvServiceQq;

  @NonNull
  public final TextView tvVersion;

  /**
   * The view arguments arrive in the order declared here, which differs from their slots in the
   * view array. The subclass does that mapping, so any reordering here must be matched in its
   * super call.
   */
  public ActivityAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      ImageView ivIcon,
      LinearLayout layoutRecord,
      TextView tvAppName,
      TextView tvRecordNumber,
      TextView tvServiceQq,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivIcon = ivIcon;
    this.layoutRecord = layoutRecord;
    this.tvAppName = tvAppName;
    this.tvRecordNumber = tvRecordNumber;
    this.tvServiceQq = tvServiceQq;
    this.tvVersion = tvVersion;
  }
}
