/*
 * Keeps five final view references for the chat layout, set once in the constructor from views
 * that the generated Impl subclass has looked up.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityChatAiBinding extends ViewDataBinding {
  @NonNull
  public final EditText a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final RecyclerView d;

  @NonNull
  public final SwipeRefreshLayout f;

  /**
   * The arguments are taken in declaration order, not in the order of their slots in the view
   * array; the subclass translates between the two.
   */
  public ActivityChatAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText a,
      ImageView b,
      TextView c,
      RecyclerView d,
      SwipeRefreshLayout f) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.f = f;
  }
}
