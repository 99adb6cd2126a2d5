/*
 * Gives typed access to an EditText and two TextViews of a report layout, passed in by the
 * subclass and fixed once assigned.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Complaint form: counter, text and submit button.
 */
public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final EditText etReport;

  @NonNull
  public final TextView tvCommitNet;

  @NonNull
  public final TextView tvReportCount;

  /**
   * The two TextViews are adjacent in the parameter list, so swapping them would compile and bind
   * the wrong view.
   */
  public ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etReport,
      TextView tvCommitNet,
      TextView tvReportCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etReport = etReport;
    this.tvCommitNet = tvCommitNet;
    this.tvReportCount = tvReportCount;
  }
}
