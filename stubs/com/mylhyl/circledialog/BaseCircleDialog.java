package com.mylhyl.circledialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the circle dialog library's BaseCircleDialog, which is not served here: the
 * progress dialog that dialog.CircleDialogParams.Builder shows, a spinning wheel (style 1) or an
 * endless bar (any other style) above its text, with the window dimmed by the given amount.
 */
public class BaseCircleDialog extends AbsBaseCircleDialog {
    public static final int STYLE_SPINNER = 1;

    private CharSequence text;
    private int style = STYLE_SPINNER;
    private float dimAmount = -1f;

    public void setText(CharSequence text) {
        this.text = text;
    }

    public void setProgressStyle(int style) {
        this.style = style;
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        ProgressBar progressBar = style == STYLE_SPINNER
                ? new ProgressBar(context)
                : new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setIndeterminate(true);
        layout.addView(progressBar, new LinearLayout.LayoutParams(
                style == STYLE_SPINNER ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setPadding(0, padding / 2, 0, 0);
        layout.addView(textView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dimAmount >= 0 && getDialog() != null) {
            getDialog().getWindow().setDimAmount(dimAmount);
        }
    }
}
