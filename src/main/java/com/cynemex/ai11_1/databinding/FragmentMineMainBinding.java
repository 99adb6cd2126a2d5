/*
 * Holds fifteen final references to the views of one layout. The constructor copies each parameter
 * into the field of the same name, and this class declares no data variables or rebind logic.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Fields are named as MineNewFragment reads them; the constructor takes the views in the order
 * FragmentMineMainBindingImpl passes them (cancel, click1..4, clickJB, clickOption, imgvips,
 * linVisibleLogin, linVisibleLoginNot, loginOut, tvClickPuy, tvCommitNet, tvvisible5, username).
 */
public abstract class FragmentMineMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancelAccount;

  @NonNull
  public final LinearLayout btnPolicy2;

  @NonNull
  public final LinearLayout btnPolicy1;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final LinearLayout btnAboutUs;

  @NonNull
  public final LinearLayout btnReport;

  @NonNull
  public final LinearLayout btnFeedback;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout layoutLoggedIn;

  @NonNull
  public final LinearLayout layoutNotLoggedIn;

  @NonNull
  public final TextView btnLogout;

  /**
   * The types come from the constructor, not the names: btnOpenVip and layoutVipStatus are
   * ImageViews, layoutHeader is a RelativeLayout, and btnCancelAccount and btnLogout are
   * TextViews. Callers must use them as those types.
   */
  @NonNull
  public final ImageView btnOpenVip;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final ImageView layoutVipStatus;

  @NonNull
  public final TextView tvUserName;

  /**
   * Neighbouring parameters often share a type, such as the six LinearLayouts after
   * btnCancelAccount. A caller that passes them in another order still compiles but points the
   * fields at the wrong views.
   */
  public FragmentMineMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancelAccount,
      LinearLayout btnPolicy2,
      LinearLayout btnPolicy1,
      LinearLayout btnShare,
      LinearLayout btnAboutUs,
      LinearLayout btnReport,
      LinearLayout btnFeedback,
      ImageView imgAvatar,
      LinearLayout layoutLoggedIn,
      LinearLayout layoutNotLoggedIn,
      TextView btnLogout,
      ImageView btnOpenVip,
      RelativeLayout layoutHeader,
      ImageView layoutVipStatus,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelAccount = btnCancelAccount;
    this.btnPolicy2 = btnPolicy2;
    this.btnPolicy1 = btnPolicy1;
    this.btnShare = btnShare;
    this.btnAboutUs = btnAboutUs;
    this.btnReport = btnReport;
    this.btnFeedback = btnFeedback;
    this.imgAvatar = imgAvatar;
    this.layoutLoggedIn = layoutLoggedIn;
    this.layoutNotLoggedIn = layoutNotLoggedIn;
    this.btnLogout = btnLogout;
    this.btnOpenVip = btnOpenVip;
    this.layoutHeader = layoutHeader;
    this.layoutVipStatus = layoutVipStatus;
    this.tvUserName = tvUserName;
  }
}
