/*
 * Binds a LinearLayout-rooted bar by looking up three required child views, and fails with an
 * error naming the first one not found.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hcsc.ai.R;

public final class IncludeBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public IncludeBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClickFinish,
      @NonNull ImageView imgClickRight, @NonNull TextView mTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * id is set before each lookup, so a break out of the labeled block leaves it naming the missing
   * view. Lookups run in the order finish, right, title, so with imgClickRight absent the message
   * names that id even if mTitle is absent too.
   */
  @NonNull
  public static IncludeBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgClickFinish;
      ImageView imgClickFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgClickFinish == null) {
        break missingId;
      }

      id = R.id.imgClickRight;
      ImageView imgClickRight = ViewBindings.findChildViewById(rootView, id);
      if (imgClickRight == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new IncludeBarBinding((LinearLayout) rootView, imgClickFinish, imgClickRight, mTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
