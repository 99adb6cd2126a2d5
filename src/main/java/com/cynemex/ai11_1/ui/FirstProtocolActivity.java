/*
 * Shows the first-launch consent text with the app name and two tappable document titles. The
 * titles open HttpPrivacy3Activity with type 1 or 2. Agreeing, declining or going back each post a
 * SecondaryEventbus tagged "tvPrimary" or "tvSecondary" and then close the screen.
 */
package com.cynemex.ai11_1.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hcsc.ai.R;
import com.cynemex.ai11_1.databinding.ActivityFirstProtocalBinding;
import com.cynemex.ai11_1.entity.SecondaryEventbus;

import metadata.MetaDataReader;

import org.greenrobot.eventbus.EventBus;

public class FirstProtocolActivity extends BaseActivity<ActivityFirstProtocalBinding> implements View.OnClickListener {

    @Override
    public int getImmersionTag() {
        return 8;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_first_protocal;
    }


    @Override
    public void init() {
        TextView tvContent = findViewById(R.id.tvContent);

        // Routes the back button through onBackPressed, so it posts the same "tvSecondary" event
        // as the decline button.
        viewBinding.btnBack.setOnClickListener(v -> onBackPressed());

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The name length shifts every span offset below.
        String name = MetaDataReader.getAppName(this);
        spannableStringBuilder.append("欢迎您使用")
                .append(name).append("\n")
                .append("我们非常重视您的隐私和个人信息保护，请您充分阅读并理解《用户协议》和《隐私政策》，我们将按照前述政策为您提供更好的服务，点击同意按钮表示您同意以上协议。");
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                HttpPrivacy3Activity.startIntent(FirstProtocolActivity.this, 1);
            }
        };
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                HttpPrivacy3Activity.startIntent(FirstProtocolActivity.this, 2);
            }
        };


        // Positions of 《用户协议》 and 《隐私政策》 in the text, shifted by the app name length
        int target1Start = name.length() + 33;
        // Offsets are counted from "欢迎您使用" (5 chars), then the name, then "\n" (1 char): 《 sits at
        // index 27 of the long sentence, so it lands at name.length()+33. With a 4-character name
        // the first span covers 37..43 and the second 44..50. Editing either literal means
        // recounting both pairs.
        int target1End = name.length() + 39;
        spannableStringBuilder.setSpan(userAgreementSpan, target1Start, target1End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int target2Start = name.length() + 40;
        int target2End = name.length() + 46;
        spannableStringBuilder.setSpan(privacyPolicySpan, target2Start, target2End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableStringBuilder);

        // These colour spans cover the same ranges as the click spans.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#1A33DE")), target1Start, target1End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#1A33DE")), target2Start, target2End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // This setText call displays the text with both the click spans and the colour spans.
        tvContent.setText(spannableStringBuilder);

        findViewById(R.id.tvPrimary).setOnClickListener(this);
        findViewById(R.id.tvSecondary).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Leaving by back counts as declining, so listeners get the same "tvSecondary" tag as the
        // decline button.
        EventBus.getDefault().post(new SecondaryEventbus("tvSecondary"));
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Both buttons post the event before finish(), so receivers can tell the two choices apart
        // only by the tag string.
        if (v.getId() == R.id.tvPrimary) {
            EventBus.getDefault().post(new SecondaryEventbus("tvPrimary"));
            finish();
        } else if (v.getId() == R.id.tvSecondary) {
            EventBus.getDefault().post(new SecondaryEventbus("tvSecondary"));
            finish();
        }
    }
}
