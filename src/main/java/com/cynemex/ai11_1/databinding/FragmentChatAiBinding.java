/*
 * Abstract base binding that keeps four chat views, a text field, a send view, a list and a
 * refresh layout, as final fields. They are assigned once in the constructor, right after the
 * ViewDataBinding setup.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentChatAiBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView ivSend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentChatAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edittext, TextView ivSend, RecyclerView recyclerView, LinearLayout rootLayout,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    // editText takes the edittext argument and swipeRefreshLayout takes swipeRefresh; only these
    // four views become fields of this class.
    this.editText = edittext;
    this.ivSend = ivSend;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefresh;
  }
}
