/*
 * Holds typed references to the views of a registration layout: three text inputs for user name,
 * password and confirmation, close and register buttons, two policy texts, a check image, and a
 * LinearLayout named layoutAgree. A subclass resolves the views and passes them in, and the final
 * fields never change afterwards.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterDaohang19Binding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnPolicy1;

  @NonNull
  public final TextView btnPolicy2;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final LinearLayout layoutAgree;

  /**
   * Four TextViews and three EditTexts share types, so a reordered argument would compile and bind
   * the wrong view.
   */
  public ActivityRegisterDaohang19Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose,
      TextView btnPolicy1,
      TextView btnPolicy2,
      TextView btnRegister,
      EditText etConfirmPassword,
      EditText etPassword,
      EditText etUserName,
      ImageView imgCheck,
      LinearLayout layoutAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnPolicy1 = btnPolicy1;
    this.btnPolicy2 = btnPolicy2;
    this.btnRegister = btnRegister;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.imgCheck = imgCheck;
    this.layoutAgree = layoutAgree;
  }
}
