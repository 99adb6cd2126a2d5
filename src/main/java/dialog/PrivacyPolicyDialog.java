package dialog;

import android.content.Context;
import android.content.Intent;

import com.cynemex.ai11_1.entity.SecondaryEventbus;
import com.cynemex.ai11_1.ui.FirstProtocolActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Consent to the user agreement and the privacy policy, asked by the splash on a first start: it
 * starts FirstProtocolActivity and hands its answer on to the listener ("tvPrimary" agrees,
 * "tvSecondary" rejects), listening on the EventBus only while it waits.
 */
public class PrivacyPolicyDialog {

    private final Context context;

    private ConsentListener listener;

    public PrivacyPolicyDialog(Context context) {
        this.context = context;
    }

    public void setListener(ConsentListener listener) {
        this.listener = listener;
    }

    public void show() {
        EventBus.getDefault().register(this);
        context.startActivity(new Intent(context, FirstProtocolActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswer(SecondaryEventbus event) {
        if ("tvPrimary".equals(event.action)) {
            EventBus.getDefault().unregister(this);
            listener.onConsent();
        } else if ("tvSecondary".equals(event.action)) {
            EventBus.getDefault().unregister(this);
            listener.onReject();
        }
    }

    public abstract static class ConsentListener {
        public abstract void onConsent();

        public abstract void onReject();
    }
}
