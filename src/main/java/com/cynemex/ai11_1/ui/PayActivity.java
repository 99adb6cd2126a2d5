package com.cynemex.ai11_1.ui;

import android.os.Bundle;
import android.view.View;

import com.hcsc.ai.R;
import com.cynemex.ai11_1.databinding.ActivityPayBinding;
import com.cynemex.ai11_1.net.CacheUtils;
import com.cynemex.ai11_1.net.event.PayEvent;
import com.cynemex.ai11_1.net.event.PayResultEvent;

import org.greenrobot.eventbus.EventBus;

import pay.BillingClient;

/**
 * 开通会员. The offer comes from the server's config; payment goes through the billing client,
 * whose answer is shown in the pay_result part and posted to the mine tab and settings. Nothing
 * here marks the user as paid: that stays with the server.
 */
public class PayActivity extends BaseActivity<ActivityPayBinding> {

    private String vipTitle;
    private String vipPrice;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }

    @Override
    public void init() {
        setCustomTitle("开通会员");
        vipTitle = CacheUtils.getLoginData().getConfig("vip_title", "AI助手会员");
        vipPrice = CacheUtils.getLoginData().getConfig("vip_price", "30");
        viewBinding.tvVipTitle.setText(vipTitle);
        viewBinding.tvVipPrice.setText("¥" + vipPrice);
        viewBinding.tvVipAgreement.setOnClickListener(v -> HttpPrivacy3Activity.startIntent(this, 123123));
        viewBinding.tvPayResultBack.setOnClickListener(v -> finish());
        viewBinding.btnPay.setOnClickListener(v -> {
            showLoadDialog(false, "正在支付...");
            BillingClient.pay(vipTitle, vipPrice, (paid, msg) -> {
                hideLoadDialog();
                viewBinding.tvPayResult.setText(msg);
                viewBinding.payResult.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new PayEvent().setSucceed(paid).setMsg(msg));
                EventBus.getDefault().post(new PayResultEvent().setSuccess(paid).setResult(msg));
            });
        });
    }
}
