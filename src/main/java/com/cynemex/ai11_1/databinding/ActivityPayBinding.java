/*
 * Keeps typed references to seven views of a payment layout: a title, a price, a pay button, an
 * agreement text, a LinearLayout panel and two more texts. The subclass resolves them from the
 * inflated tree, and the final fields never change afterwards.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Pay screen. payResult is the root of the included pay_result layout; tvPayResult and
 * tvPayResultBack sit inside it.
 */
public abstract class ActivityPayBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final LinearLayout payResult;

  @NonNull
  public final TextView tvPayResult;

  @NonNull
  public final TextView tvPayResultBack;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * Six parameters are TextViews, so their order is the only thing tying each argument to its
   * field. A swap compiles and binds the wrong view.
   */
  public ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPay,
      LinearLayout payResult,
      TextView tvPayResult,
      TextView tvPayResultBack,
      TextView tvVipAgreement,
      TextView tvVipPrice,
      TextView tvVipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.payResult = payResult;
    this.tvPayResult = tvPayResult;
    this.tvPayResultBack = tvPayResultBack;
    this.tvVipAgreement = tvVipAgreement;
    this.tvVipPrice = tvVipPrice;
    this.tvVipTitle = tvVipTitle;
  }
}
