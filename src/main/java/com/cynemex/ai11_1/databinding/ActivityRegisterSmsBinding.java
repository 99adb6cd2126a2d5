/*
 * Holds typed references to the views of a phone registration layout: phone, code and two password
 * inputs, a check image, and six text views named for getting a code, registering, going back,
 * agree, agreement and privacy. The subclass resolves them, and the final fields never change
 * afterwards.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterSmsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRegister;

  /**
   * Four EditTexts and six TextViews share types, so only the parameter order ties each argument
   * to its field. A swap compiles silently.
   */
  public ActivityRegisterSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode,
      EditText etPassword,
      EditText etPasswordAgain,
      EditText etPhone,
      ImageView imgCheck,
      TextView tvAgree,
      TextView tvAgreement,
      TextView tvBack,
      TextView tvGetCode,
      TextView tvPrivacy,
      TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.etPhone = etPhone;
    this.imgCheck = imgCheck;
    this.tvAgree = tvAgree;
    this.tvAgreement = tvAgreement;
    this.tvBack = tvBack;
    this.tvGetCode = tvGetCode;
    this.tvPrivacy = tvPrivacy;
    this.tvRegister = tvRegister;
  }
}
