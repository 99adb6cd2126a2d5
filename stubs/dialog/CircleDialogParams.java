package dialog;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.BaseCircleDialog;

/**
 * Stand-in for the circle dialog library's progress-dialog builder, which is not served here (the
 * app's files call it under several names; this one class serves them all): Builder collects the
 * width share (setScale or setWidth), dim, cancel rules, text (setText, setProgressText or
 * setTitle) and style (setStyle or setProgressStyle; 1 is a spinning wheel), and show puts up a
 * BaseCircleDialog with them.
 */
public class CircleDialogParams {
    private CircleDialogParams() {
    }

    public static class Builder {
        private final BaseCircleDialog dialog = new BaseCircleDialog();

        public Builder setScale(float widthRatio) {
            dialog.setWidth(widthRatio);
            return this;
        }

        public Builder setWidth(float widthRatio) {
            return setScale(widthRatio);
        }

        public Builder setDimAmount(float dimAmount) {
            dialog.setDimAmount(dimAmount);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setText(String text) {
            dialog.setText(text);
            return this;
        }

        public Builder setProgressText(String text) {
            return setText(text);
        }

        public Builder setTitle(String text) {
            return setText(text);
        }

        public Builder setStyle(int style) {
            dialog.setProgressStyle(style);
            return this;
        }

        public Builder setProgressStyle(int style) {
            return setStyle(style);
        }

        public BaseCircleDialog show(FragmentManager manager) {
            dialog.show(manager, "circleDialog");
            return dialog;
        }
    }
}
