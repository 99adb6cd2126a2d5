package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Stand-in for the circle dialog library's base dialog, which is not served here, with the short
 * member names the app's files call: a DialogFragment whose view i(...) builds. The view gets a
 * background of colour m(...) with corners of radius u(...) dp, on a see-through window that is
 * x(...) of the screen wide (0.8 unless set) and s(...) of it high (its content's height unless
 * set); n(...) says whether a tap outside closes it.
 */
public abstract class AbsBaseCircleDialog extends DialogFragment {
    private int radius;
    private int backgroundColor = Color.WHITE;
    private boolean canceledOnTouchOutside = true;
    private float widthRatio = 0.8f;
    private float heightRatio;

    public AbsBaseCircleDialog() {
        setStyle(STYLE_NO_TITLE, 0);
    }

    public abstract View i(Context context, LayoutInflater inflater, ViewGroup parent);

    /** Corner radius in dp. */
    public void u(int radius) {
        this.radius = radius;
    }

    /** Whether a tap outside the dialog closes it. */
    public void n(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /** Background colour. */
    public void m(int color) {
        backgroundColor = color;
    }

    /** Width as a share of the screen width. */
    public void x(float widthRatio) {
        this.widthRatio = widthRatio;
    }

    /** Height as a share of the screen height. */
    public void s(float heightRatio) {
        this.heightRatio = heightRatio;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = i(requireContext(), inflater, container);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(radius * getResources().getDisplayMetrics().density);
        view.setBackground(background);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        window.setLayout((int) (metrics.widthPixels * widthRatio),
                heightRatio > 0 ? (int) (metrics.heightPixels * heightRatio) : ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
