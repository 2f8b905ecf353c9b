/*
 * Base for data-binding fragments. The root view is inflated once and kept in rootView, so when
 * the fragment's view is created again the same view, binding and AdControl are reused after it is
 * detached from its old parent. EventBus registration happens in onCreateView and ends in
 * onDestroy, initViews runs from onViewCreated, and one ProgressDialog is shared by the show and
 * hide helpers.
 */
package com.quadano.yydd402.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.ad.lib.AdControl;
import com.base.lib.event.LocationEvent;
import core.common.app.util.PermissionMessages;
import core.common.app.util.PermissionUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：Fragment基类
 */
public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {
    public V viewBinding;
    public View rootView;
    public ProgressDialog loadingDialog;
    public AdControl adControl;
    public Context context;

    /**
     * Returns the layout id; it is asked for only while rootView is still null.
     */
    public abstract int createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            // A view can have only one parent, so a reused root must leave its old container
            // before it is returned again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(createContentView(inflater, container, savedInstanceState), container, false);
            // Binds to the view inflated just above rather than inflating a second time.
            viewBinding = DataBindingUtil.bind(rootView);
            if (isUseAdControl()) {
                adControl = new AdControl();
            }
        }
        // Registration sits in onCreateView, which can run more than once, so isRegistered stops a
        // second registration.
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Refreshed on each view creation.
        context = getContext();
        return viewBinding.getRoot();
    }

    //是否使用广告，默认不使用
    public boolean isUseAdControl() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, including a reused root, so anything set up in initViews is
        // set up again.
        initViews();
    }

    public void initViews() {

    }

    //需要使用eventBus，请重写到当前方法返回true
    public boolean isUseEventBus(){
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyProgress();
        if (adControl != null) {
            adControl.destroy();
            // Cleared so a later onDestroy does not destroy it twice.
            adControl = null;
        }
        if (isUseEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void destroyProgress() {
        hideProgress();
        loadingDialog = null;
    }

    public void showDefaultProgress() {
        // Cancelable, unlike the activity's default progress dialog.
        showProgressDialog("", "加载中...", true);
    }

    public synchronized void showProgressDialog(String title, String msg, boolean cancel) {
        if (loadingDialog == null) {
            // Takes its context from rootView, so this must not run before the first onCreateView.
            loadingDialog = new ProgressDialog(rootView.getContext());
        }
        loadingDialog.setTitle(title);
        loadingDialog.setMessage(msg);
        loadingDialog.setCancelable(cancel);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same 9007 handling as the activity, with a map-related hint text.
        if (requestCode == 9007) {
            PermissionUtils.requestPermissionWithHint(requireActivity(),
                    PermissionUtils.LOCATION,
                    "用于初始化地图及获取地图位置信息",

                    PermissionMessages.DEFAULT,
                    new PermissionUtils.Callback() {
                        @Override
                        public void onGranted() {
                            EventBus.getDefault().post(new LocationEvent());
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
        }
    }
}
