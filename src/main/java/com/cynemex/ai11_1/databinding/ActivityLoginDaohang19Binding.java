/*
 * Holds final references to ten views of the login layout: two EditTexts, an ImageView, a
 * LinearLayout and six TextViews. The subclass constructor passes each one in already cast. Fields
 * are final, so the references stay fixed for the life of the binding.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Login screen. The title bar comes from include_bar and is looked up by BaseActivity, not bound here.
 */
public abstract class ActivityLoginDaohang19Binding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnPolicy1;

  @NonNull
  public final TextView btnPolicy2;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final LinearLayout layoutAgree;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRegisterSms;

  /**
   * The parameter order is the order the subclass must follow when casting. It differs from the id
   * table's slot order, so for example etUserName is the fifth parameter but sits in slot 1.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  public ActivityLoginDaohang19Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogin,
      TextView btnPolicy1,
      TextView btnPolicy2,
      EditText etPassword,
      EditText etUserName,
      ImageView imgCheck,
      LinearLayout layoutAgree,
      TextView tvForgetPassword,
      TextView tvRegister,
      TextView tvRegisterSms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnPolicy1 = btnPolicy1;
    this.btnPolicy2 = btnPolicy2;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.imgCheck = imgCheck;
    this.layoutAgree = layoutAgree;
    this.tvForgetPassword = tvForgetPassword;
    this.tvRegister = tvRegister;
    this.tvRegisterSms = tvRegisterSms;
  }
}
