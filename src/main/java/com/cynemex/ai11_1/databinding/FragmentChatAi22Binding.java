/*
 * Abstract ViewDataBinding base for a chat layout of 17 identified views. It declares no view
 * fields, and its constructor forwards only the binding component, root and local field count to
 * ViewDataBinding. The subclass decides which mapped view reaches each positional parameter.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentChatAi22Binding extends ViewDataBinding {
  public FragmentChatAi22Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aiLayout, LinearLayout aiWaitingLayout, LinearLayout answerCompleteLayout,
      LinearLayout historyLayout, LinearLayout historyLayoutClick2, LinearLayout imgCopyVisibleAi,
      ImageView ivLoadAiMessage, LinearLayout linClickText2, LinearLayout linShowAIFirst,
      RelativeLayout meLayout, TextView tvAiContent, TextView tvClick3, TextView tvClick4,
      TextView tvHistoryContent, TextView tvMeContent, TextView tvTime, TextView tvTitles) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
