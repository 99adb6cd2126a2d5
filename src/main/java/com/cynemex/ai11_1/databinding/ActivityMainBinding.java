/*
 * Holds final references to ten views of the main layout: a FrameLayout, an ImageView, two
 * LinearLayouts and six TextViews. The subclass constructor supplies them already cast. Because
 * the fields are final, a tab view or container reference cannot be replaced after construction.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Main screen: search bar and settings icon on top, the tab fragments in fragmentContainer, five
 * tabs below.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final TextView tabChat;

  @NonNull
  public final TextView tabCreation;

  @NonNull
  public final TextView tabHome;

  @NonNull
  public final TextView tabMine;

  @NonNull
  public final TextView tabWriting;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvSearch;

  /**
   * Parameters arrive in this order, which is not the id table's slot order. For example, topBar
   * is the ninth parameter but sits in slot 1, and tabHome is the sixth but sits in slot 6.
   * _localFieldCount passes to ViewDataBinding unchanged.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer,
      ImageView imgSetting,
      LinearLayout tabBar,
      TextView tabChat,
      TextView tabCreation,
      TextView tabHome,
      TextView tabMine,
      TextView tabWriting,
      LinearLayout topBar,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.imgSetting = imgSetting;
    this.tabBar = tabBar;
    this.tabChat = tabChat;
    this.tabCreation = tabCreation;
    this.tabHome = tabHome;
    this.tabMine = tabMine;
    this.tabWriting = tabWriting;
    this.topBar = topBar;
    this.tvSearch = tvSearch;
  }
}
