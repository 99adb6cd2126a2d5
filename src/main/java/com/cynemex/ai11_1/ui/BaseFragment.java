/*
 * Base for data-bound fragments that keep their inflated view when the view is re-created.
 * onCreateView inflates and binds only once; on later calls it detaches the cached rootView from
 * its old parent before returning it. Ads and EventBus are opt-in through isUserADControl and
 * useEventBus, and onViewCreated then calls initData for subclass setup. The ad is released and
 * EventBus unregistered in onDestroy rather than onDestroyView, matching the reused view.
 */
package com.cynemex.ai11_1.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mylhyl.circledialog.BaseCircleDialog;

import org.greenrobot.eventbus.EventBus;

import ad.AdControl;

import dialog.CircleDialogParams;

public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {

    private BaseCircleDialog circleDialog;
    public V viewBinding;
    public View rootView;
    public Context context;
    /**
     * Set to true at the end of every onCreateView call; nothing here resets it.
     */
    public boolean mFlagInit;
    public AdControl adControl;

    /**
     * 隐藏加载
     */
    public void hideLoadDialog() {
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
    }

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                        @Nullable Bundle savedInstanceState);

    public boolean isUserADControl() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached view must be removed from its previous parent, because a View can have only one
        // parent and adding it to the new container would otherwise throw.
        if (rootView == null) {
            rootView = inflater.inflate(initContentView(inflater, container, savedInstanceState), container, false);
            // bind returns the binding for an already inflated root. adControl is created only on
            // first inflation, so it survives view re-creation.
            viewBinding = DataBindingUtil.bind(rootView);
            if (isUserADControl()) {
                adControl = new AdControl();
            }
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // the view may be created again without onDestroy, so register only once
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        context = getContext();
        mFlagInit = true;
        return viewBinding.getRoot();
    }

    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adControl != null) {
            adControl.destroy();
            adControl = null;
        }
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * 显示加载
     *
     * @param isCancel true 可以取消加载页面
     */
    public void showLoadDialog(boolean isCancel) {
        // Uses the child fragment manager, so the dialog is tied to this fragment. A new call
        // replaces circleDialog without dismissing the previous one.
        circleDialog = new CircleDialogParams.Builder()
                .setWidth(0.5f)
                .setCanceledOnTouchOutside(isCancel)//点击空白是否能够取消
                .setCancelable(isCancel)//设置dialog是否可取消
                .setText("努力加载中")
                .setStyle(1)
                .show(getChildFragmentManager());
    }

    public boolean useEventBus() {
        return false;
    }
}
