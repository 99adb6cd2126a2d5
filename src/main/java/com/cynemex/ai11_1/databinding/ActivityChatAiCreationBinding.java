/*
 * Holds four final view references for the creation chat layout, given once to the constructor by
 * the generated Impl, which looks them up by id.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityChatAiCreationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivModelIcon;

  @NonNull
  public final TextView ivRightIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Parameter order follows the fields, not the view array; to fit it, the subclass passes slot 4
   * before slot 3.
   */
  public ActivityChatAiCreationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivModelIcon,
      TextView ivRightIcon,
      RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivModelIcon = ivModelIcon;
    this.ivRightIcon = ivRightIcon;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
