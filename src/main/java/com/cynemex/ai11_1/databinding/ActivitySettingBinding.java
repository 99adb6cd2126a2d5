/*
 * Holds final, typed references to twelve views of one layout: eleven TextViews plus the
 * accountSection LinearLayout. The constructor sets them once, and no data variables are declared.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutMe;

  @NonNull
  public final LinearLayout accountSection;

  @NonNull
  public final TextView agreementEntry;

  @NonNull
  public final TextView collect;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView privacyEntry;

  @NonNull
  public final TextView report;

  @NonNull
  public final TextView shareApp;

  /**
   * Parameters come in alphabetical field order, which is not the layout's slot order;
   * ActivitySettingBindingImpl passes slot 7 as aboutMe and slot 1 as login. A new view must be
   * added as a field, as a parameter here and at the same position in the Impl's call.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutMe,
      LinearLayout accountSection,
      TextView agreementEntry,
      TextView collect,
      TextView deleteAccount,
      TextView feedback,
      TextView history,
      TextView login,
      TextView logout,
      TextView privacyEntry,
      TextView report,
      TextView shareApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutMe = aboutMe;
    this.accountSection = accountSection;
    this.agreementEntry = agreementEntry;
    this.collect = collect;
    this.deleteAccount = deleteAccount;
    this.feedback = feedback;
    this.history = history;
    this.login = login;
    this.logout = logout;
    this.privacyEntry = privacyEntry;
    this.report = report;
    this.shareApp = shareApp;
  }
}
