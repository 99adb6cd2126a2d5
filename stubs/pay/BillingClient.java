package pay;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the payment provider behind PayActivity. That provider is an outside service that
 * is not rebuilt here, so no order is placed and no money moves: every payment is answered on the
 * main thread as not paid.
 */
public class BillingClient {

    public interface PayCallback {
        void onResult(boolean paid, String msg);
    }

    public static void pay(String title, String price, PayCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(false, "支付未完成，当前无法支付"));
    }
}
