/*
 * Base for data-bound screens. onCreate applies the status-bar style from getImmersionTag, binds
 * the layout id from initContentView into viewBinding, and optionally creates adControl and
 * registers with EventBus. It then calls init, so subclasses can rely on viewBinding there. The
 * title-bar helpers look up shared ids (mTitle, imgClickFinish, imgClickRight) in whatever layout
 * was set. One circleDialog field tracks the latest loading dialog, and loginOrVip gates features
 * behind login and payment.
 */
package com.cynemex.ai11_1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.hcsc.ai.R;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.yalantis.ucrop.util.DensityUtil;
import com.cynemex.ai11_1.dialog.PublicDialog;
import com.cynemex.ai11_1.entity.IDialogCallBack;
import com.cynemex.ai11_1.net.CacheUtils;
import com.cynemex.ai11_1.net.constants.FeatureEnum;

import org.greenrobot.eventbus.EventBus;

import ad.AdControl;

import service.ServiceInitializer;

import dialog.CircleDialogParams;

/**
 * V is the generated binding type for the layout returned by initContentView; viewBinding stays
 * null until onCreate assigns it.
 */
public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {

    public V viewBinding;
    private BaseCircleDialog circleDialog;
    /**
     * Stays null unless isUserADControl returns true, so only subclasses that override it to true
     * may use it.
     */
    public AdControl adControl;

    /**
     * Maps a style code to an ImmersionBar setup. Codes 0 and 2 to 8 each configure the bar, and
     * any other value, such as 1, leaves the system default. Code 8 sits in a separate if, which
     * cannot overlap the earlier branches.
     */
    private void setImmersion(int value) {
        if (value == 0) {//暗色字体
            ImmersionBar.with(this).statusBarDarkFont(true).navigationBarEnable(false).init();
        } else if (value == 2) {//透明背景，白色字体
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).navigationBarEnable(false).init();
        } else if (value == 3) { //透明背景，白色字体
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0f).navigationBarEnable(false).init();
        } else if (value == 4) {//灰色背景，暗色字体
            // Only code 4 sets a fixed colour and fitsSystemWindows, so its content is laid out
            // below the status bar rather than behind it.
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.color_bgf8).navigationBarEnable(false).fitsSystemWindows(true).init();
        } else if (value == 5) {//透明背景，白色字体
            ImmersionBar.with(this).statusBarDarkFont(false).transparentStatusBar().navigationBarEnable(false).init();
        } else if (value == 6) {//透明背景，暗色字体
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).transparentStatusBar().navigationBarEnable(false).init();
        } else if (value == 7) {//透明背景，白色字体
            ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).transparentStatusBar().navigationBarEnable(false).init();
        }
        if (value == 8) {//白色字体
            ImmersionBar.with(this).statusBarDarkFont(false).navigationBarEnable(false).init();
        }
    }

    abstract void init();

    public abstract int initContentView(Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersion(getImmersionTag());
        // DataBindingUtil both sets the content view and returns the binding for the layout id the
        // subclass supplies.
        viewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        if (isUserADControl()) {
            adControl = new AdControl();
        }
        // The isRegistered check avoids a second register call, which EventBus rejects for a
        // subscriber that is already registered.
        if (isUserEvent() && !EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        init();
    }

    public boolean isUserADControl() {
        return false;
    }

    public boolean isUserEvent(){
        return false;
    }

    /**
     * 设置沉浸式状态栏
     */
    public int getImmersionTag() {
        return 0;
    }

    /**
     * Dismisses any loading dialog and drops the reference, so a later hideLoadDialog does
     * nothing.
     */
    public void destroyProgress() {
        hideLoadDialog();
        circleDialog = null;
    }

    /**
     * 主标题
     */
    public void setCustomTitle(String title) {
        // Both views are optional; if the layout lacks mTitle or imgClickFinish, that part is
        // skipped.
        TextView mTitle = findViewById(R.id.mTitle);
        ImageView imgFinish = findViewById(R.id.imgClickFinish);
        if (mTitle != null)
            mTitle.setText(title);
        if (imgFinish != null)
            imgFinish.setOnClickListener(view -> {
                finish();
            });
    }

    public ImageView getRightImage() {
        return findViewById(R.id.imgClickRight);
    }

    /**
     * The icon is set even when hiding, so a later call with true shows the downimgclick image.
     */
    public void setChatVipRightIconVisible(boolean isVisible) {
        ImageView imgImageView = findViewById(R.id.imgClickRight);
        if (imgImageView != null) {
            imgImageView.setImageResource(R.mipmap.downimgclick);
            imgImageView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Replaces the finish() listener that setCustomTitle puts on imgClickFinish. Call this after
     * setCustomTitle, or that listener wins.
     */
    public void setChatRightRole(ChatActionListener listener) {
        ImageView imageView = findViewById(R.id.imgClickFinish);
        if (imageView != null) {
            imageView.setOnClickListener(view -> {
                listener.onAction(1);
            });
        }
    }

    public PopupWindow popupWindow;

    /**
     * Unlike the other helpers, this one does not null-check imgClickRight, so the layout must
     * contain that id.
     */
    public ImageView setChatRightHistoryDelete(ChatActionListener listener) {
        ImageView imgImageView = findViewById(R.id.imgClickRight);
        imgImageView.setImageResource(R.mipmap.img_deletes);
        imgImageView.setOnClickListener(view -> {
            listener.onAction(1);
        });
        return imgImageView;
    }

    /**
     * Each tap inflates a fresh pop_layout and replaces popupWindow. Its two rows dismiss the
     * window and report action 1 or 2.
     */
    public void setChatRightEdit(ChatActionListener listener) {
        ImageView imgImageView = findViewById(R.id.imgClickRight);
        imgImageView.setImageResource(R.mipmap.editchats);
        imgImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                View popView = getLayoutInflater().inflate(R.layout.pop_layout, null);
                popView.findViewById(R.id.linEdit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        listener.onAction(1);
                    }
                });
                popView.findViewById(R.id.linEdi2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        listener.onAction(2);
                    }
                });
                popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                // Shifts the drop-down 35dp left and 8dp up from the icon's bottom-left corner,
                // converted to pixels for the current density.
                popupWindow.showAsDropDown(imgImageView, -DensityUtil.dip2px(BaseActivity.this, 35), -DensityUtil.dip2px(BaseActivity.this, 8));
            }
        });
    }

    /**
     * Callback for title-bar actions; the int tells which action fired, 1 or 2 as sent by the
     * helpers above.
     */
    public interface ChatActionListener {
        void onAction(int action);
    }

    /**
     * 显示加载
     *
     * @param isCancel true 可以取消加载页面
     */
    public void showLoadDialog(boolean isCancel) {
        // Each call replaces circleDialog, so hideLoadDialog can hide only the latest dialog; an
        // earlier one left open keeps showing.
        circleDialog = new CircleDialogParams
                .Builder()
                .setWidth(0.8f)
                .setCanceledOnTouchOutside(isCancel)//点击空白是否能够取消
                .setCancelable(isCancel)//设置dialog是否可取消
                .setText("加载中...")
                .setStyle(1)
                .show(getSupportFragmentManager());
    }

    public void showLoadDialog(boolean isCancel, String text) {
        circleDialog = new CircleDialogParams
                .Builder()
                .setWidth(0.8f)
                .setCanceledOnTouchOutside(isCancel)//点击空白是否能够取消
                .setCancelable(isCancel)//设置dialog是否可取消
                .setText(text)
                .setStyle(1)
                .show(getSupportFragmentManager());
    }

    /**
     * 隐藏加载
     */
    public void hideLoadDialog() {
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
    }

    // 当用户登录或者已经购买vip，则可以实现android支持的功能
    public boolean loginOrVip() {
        // An empty stored user name counts as logged out. Dialog type 7 is shown, its ok callback
        // opens LoginActivity, and the caller gets false.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            PublicDialog dialog = PublicDialog.newInstance(7);
            dialog.setCallback(new IDialogCallBack() {
                @Override
                public void ok(String msg) {
                    startActivity(new Intent(BaseActivity.this, LoginActivity.class));
                }
            });
            dialog.show(getSupportFragmentManager(), "PublicDialog");
            return false;
        }
        // A user allowed the AI_TOOL feature passes without any payment check.
        if (CacheUtils.canUse(FeatureEnum.AI_TOOL)) return true;

        // Otherwise PayActivity opens if either ServiceInitializer or CacheUtils reports payment
        // as required; if neither does, access is granted.
        if (ServiceInitializer.isPayRequired() || CacheUtils.isNeedPay()) {
            startActivity(new Intent(BaseActivity.this, PayActivity.class));
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup mirrors onCreate: the dialog is dismissed, the ad is released, and EventBus is
        // unregistered only if this instance was registered.
        destroyProgress();
        if (adControl != null) {
            adControl.destroy();
        }
        if (isUserEvent() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
