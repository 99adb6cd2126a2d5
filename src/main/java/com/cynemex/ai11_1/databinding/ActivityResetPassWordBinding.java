/*
 * Holds typed references to a frame container, an EditText named orderNumberInput and a
 * passwordHelp TextView, all set once by the subclass constructor.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityResetPassWordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final EditText orderNumberInput;

  @NonNull
  public final TextView passwordHelp;

  /**
   * Each parameter has a distinct type, so a misordered argument list does not compile.
   */
  public ActivityResetPassWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      EditText orderNumberInput,
      TextView passwordHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.orderNumberInput = orderNumberInput;
    this.passwordHelp = passwordHelp;
  }
}
