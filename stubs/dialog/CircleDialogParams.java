package dialog;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.BaseCircleDialog;

/**
 * Stand-in for the circle dialog library's progress-dialog builder, which is not served here:
 * Builder collects the width share, dim, cancel rules, text and style (1 is a spinning wheel), and
 * show puts up a BaseCircleDialog with them.
 */
public class CircleDialogParams {
    private CircleDialogParams() {
    }

    public static class Builder {
        private final BaseCircleDialog dialog = new BaseCircleDialog();

        public Builder setWidth(float widthRatio) {
            dialog.setWidth(widthRatio);
            return this;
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

        public Builder setStyle(int style) {
            dialog.setProgressStyle(style);
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            dialog.show(manager, "circleDialog");
            return dialog;
        }
    }
}
