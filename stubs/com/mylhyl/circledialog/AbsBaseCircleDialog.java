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
 * Stand-in for the circle dialog library's base dialog, which is not served here: a DialogFragment
 * whose view createView(...) builds. The view gets a background of colour setBackgroundColor(...)
 * with corners of radius setRadius(...) dp, on a see-through window that is setWidth(...) of the
 * screen wide (0.8 unless set) and setHeight(...) of it high (its content's height unless set);
 * setCanceledOnTouchOutside(...) says whether a tap outside closes it.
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

    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup parent);

    /** Corner radius in dp. */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    /** Whether a tap outside the dialog closes it. */
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /** Background colour. */
    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    /** Width as a share of the screen width. */
    public void setWidth(float widthRatio) {
        this.widthRatio = widthRatio;
    }

    /** Height as a share of the screen height. */
    public void setHeight(float heightRatio) {
        this.heightRatio = heightRatio;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(requireContext(), inflater, container);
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
