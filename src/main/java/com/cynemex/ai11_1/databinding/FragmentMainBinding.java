/*
 * Abstract base binding for a main screen built from a banner, sixteen item layouts, two history
 * rows, several text views, two icons and sixteen dividers. The constructor takes one positional
 * argument per view and copies them into public final fields after the ViewDataBinding setup.
 * Because every argument is matched by position, a subclass passing views in another order fills
 * the wrong fields without any error. No methods are declared, so nothing is bound after
 * construction.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.kelin.banner.view.BannerView;

public abstract class FragmentMainBinding extends ViewDataBinding {
  /**
   * Banner from the com.kelin.banner library; it is the 17th view argument, right after the
   * sixteen leading TextViews.
   */
  @NonNull
  public final BannerView bannerView;

  /**
   * The three divider views arrive together after the banner, in the order top, middle, bottom.
   */
  @NonNull
  public final View topDividerView;

  @NonNull
  public final View middleDividerView;

  @NonNull
  public final View bottomDividerView;

  /**
   * leftIconView and rightIconView are the two ImageView arguments that follow the three divider
   * views.
   */
  @NonNull
  public final ImageView leftIconView;

  @NonNull
  public final ImageView rightIconView;

  /**
   * itemLayout1 to itemLayout16 are filled from sixteen consecutive RelativeLayout arguments in
   * the same numeric order.
   */
  @NonNull
  public final RelativeLayout itemLayout1;

  @NonNull
  public final RelativeLayout itemLayout2;

  @NonNull
  public final RelativeLayout itemLayout3;

  @NonNull
  public final RelativeLayout itemLayout4;

  @NonNull
  public final RelativeLayout itemLayout5;

  @NonNull
  public final RelativeLayout itemLayout6;

  @NonNull
  public final RelativeLayout itemLayout7;

  @NonNull
  public final RelativeLayout itemLayout8;

  @NonNull
  public final RelativeLayout itemLayout9;

  @NonNull
  public final RelativeLayout itemLayout10;

  @NonNull
  public final RelativeLayout itemLayout11;

  @NonNull
  public final RelativeLayout itemLayout12;

  @NonNull
  public final RelativeLayout itemLayout13;

  @NonNull
  public final RelativeLayout itemLayout14;

  @NonNull
  public final RelativeLayout itemLayout15;

  @NonNull
  public final RelativeLayout itemLayout16;

  /**
   * Assigned from the topLinearLayout argument; historyItem2 gets bottomLinearLayout.
   */
  @NonNull
  public final LinearLayout historyItem1;

  @NonNull
  public final LinearLayout historyItem2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Gets the textView5 argument, and historyNoMore gets textView6.
   */
  @NonNull
  public final TextView historyMore;

  @NonNull
  public final TextView historyNoMore;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * divider1 to divider16 are the last sixteen parameters, copied in numeric order.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider11;

  @NonNull
  public final View divider12;

  @NonNull
  public final View divider13;

  @NonNull
  public final View divider14;

  @NonNull
  public final View divider15;

  @NonNull
  public final View divider16;

  /**
   * Order after the three setup arguments: 16 TextViews, the banner, three divider views, two
   * icons, 16 item layouts, two LinearLayouts, otherLayout, nine TextViews with otherTextView
   * third, and 16 dividers, 66 views in all.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAffectivePrompt, TextView tvIntimateMessage, TextView tvLoveEvaluation,
      TextView tvLoveLetter, TextView tvNameFusion, TextView tvPPTOutline, TextView tvReadingCard,
      TextView tvRomanticPlay, TextView tvAffective, TextView tvAnimal, TextView tvCard,
      TextView tvConstellation, TextView tvDate, TextView tvDream, TextView tvRomance,
      TextView tvTalent, BannerView bannerView, View topDividerView, View middleDividerView,
      View bottomDividerView, ImageView leftIconView, ImageView rightIconView,
      RelativeLayout itemLayout1, RelativeLayout itemLayout2, RelativeLayout itemLayout3,
      RelativeLayout itemLayout4, RelativeLayout itemLayout5, RelativeLayout itemLayout6,
      RelativeLayout itemLayout7, RelativeLayout itemLayout8, RelativeLayout itemLayout9,
      RelativeLayout itemLayout10, RelativeLayout itemLayout11, RelativeLayout itemLayout12,
      RelativeLayout itemLayout13, RelativeLayout itemLayout14, RelativeLayout itemLayout15,
      RelativeLayout itemLayout16, LinearLayout topLinearLayout, LinearLayout bottomLinearLayout,
      RelativeLayout otherLayout, TextView textView1, TextView textView2, TextView otherTextView,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, TextView textView8, View divider1, View divider2, View divider3,
      View divider4, View divider5, View divider6, View divider7, View divider8, View divider9,
      View divider10, View divider11, View divider12, View divider13, View divider14,
      View divider15, View divider16) {
    // Every kept field is assigned from its parameter. No null check is made
    // despite @NonNull.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.topDividerView = topDividerView;
    this.middleDividerView = middleDividerView;
    this.bottomDividerView = bottomDividerView;
    this.leftIconView = leftIconView;
    this.rightIconView = rightIconView;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
    this.itemLayout4 = itemLayout4;
    this.itemLayout5 = itemLayout5;
    this.itemLayout6 = itemLayout6;
    this.itemLayout7 = itemLayout7;
    this.itemLayout8 = itemLayout8;
    this.itemLayout9 = itemLayout9;
    this.itemLayout10 = itemLayout10;
    this.itemLayout11 = itemLayout11;
    this.itemLayout12 = itemLayout12;
    this.itemLayout13 = itemLayout13;
    this.itemLayout14 = itemLayout14;
    this.itemLayout15 = itemLayout15;
    this.itemLayout16 = itemLayout16;
    // The field names differ from the parameter names here, so any change to the parameter list
    // must keep topLinearLayout and bottomLinearLayout in these positions.
    this.historyItem1 = topLinearLayout;
    this.historyItem2 = bottomLinearLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    // The lookup is by position: since otherTextView sits between textView2 and textView3, the
    // sixth TextView in that group becomes historyMore.
    this.historyMore = textView5;
    this.historyNoMore = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.divider10 = divider10;
    this.divider11 = divider11;
    this.divider12 = divider12;
    this.divider13 = divider13;
    this.divider14 = divider14;
    this.divider15 = divider15;
    // The final divider completes the assignments; no other state is set after this.
    this.divider16 = divider16;
  }
}
