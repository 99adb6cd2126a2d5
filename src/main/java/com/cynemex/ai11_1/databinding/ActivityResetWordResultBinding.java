/*
 * Holds typed references to a frame container and two EditTexts, passwordInput and
 * confirmPasswordInput, set once by the subclass.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityResetWordResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final EditText passwordInput;

  /**
   * The two EditTexts share a type, so swapping them would compile and bind each field to the
   * other input.
   */
  public ActivityResetWordResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      EditText confirmPasswordInput,
      EditText passwordInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.confirmPasswordInput = confirmPasswordInput;
    this.passwordInput = passwordInput;
  }
}
