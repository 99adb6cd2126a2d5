/*
 * Shows a one-button notice dialog, rounded and with a transparent background, that returns
 * nothing to the caller.
 */
package com.cynemex.ai11_1.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hcsc.ai.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogTipAiFirst extends AbsBaseCircleDialog {


    public static DialogTipAiFirst newInstance(){
        DialogTipAiFirst dialog = new DialogTipAiFirst();
        // Neither the back key nor a touch outside closes it, so the tvPrimary button is the only
        // way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.TRANSPARENT);
        return dialog;
    }
    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_tip_ai_first, parent, false);
        view.findViewById(R.id.tvPrimary).setOnClickListener(v -> onDismissClick(v));
        return view;
    }

    private void onDismissClick(View view) {
        // Closes without notifying anyone, since this dialog holds no callback.
        dismiss();
    }
}
