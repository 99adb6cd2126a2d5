package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hcsc.ai.R;
import com.cynemex.ai11_1.ui.HttpPrivacy3Activity;

/**
 * Consent to the user agreement and the privacy policy, shown by the splash on a first start. The
 * two links open HttpPrivacy3Activity (type 1 the agreement, type 2 the privacy policy); agree and
 * reject both close the dialog and then tell the listener. Back does not close it, so one of the two
 * answers is always given.
 */
public class PrivacyPolicyDialog extends Dialog {

    private ConsentListener listener;

    public PrivacyPolicyDialog(Context context) {
        super(context);
    }

    public void setListener(ConsentListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_first_protocol);
        setCancelable(false);

        TextView tvContent = findViewById(R.id.tvContent);
        SpannableStringBuilder text = new SpannableStringBuilder(tvContent.getText());
        link(text, "《用户协议》", 1);
        link(text, "《隐私政策》", 2);
        tvContent.setText(text);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.tvAgree).setOnClickListener(v -> {
            dismiss();
            listener.onConsent();
        });
        findViewById(R.id.tvReject).setOnClickListener(v -> {
            dismiss();
            listener.onReject();
        });
    }

    private void link(SpannableStringBuilder text, String name, int type) {
        int start = text.toString().indexOf(name);
        int end = start + name.length();
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                HttpPrivacy3Activity.startIntent(getContext(), type);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#1A33DE")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public abstract static class ConsentListener {
        public abstract void onConsent();

        public abstract void onReject();
    }
}
