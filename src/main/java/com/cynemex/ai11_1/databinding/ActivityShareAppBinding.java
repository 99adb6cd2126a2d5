/*
 * Keeps final, typed references to three views of one layout. The constructor takes them in
 * alphabetical order (adContainer, qrCodeImage, shareButton), and ActivityShareAppBindingImpl
 * fills them.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShareAppBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView shareButton;

  public ActivityShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      ImageView qrCodeImage,
      TextView shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.qrCodeImage = qrCodeImage;
    this.shareButton = shareButton;
  }
}
