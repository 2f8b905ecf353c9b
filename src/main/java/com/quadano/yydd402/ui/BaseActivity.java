/*
 * Base for the app's data-binding activities. It binds the layout, fills the shared title bar
 * views found by id, keeps one reusable ProgressDialog, creates and destroys the optional
 * AdControl, registers and unregisters on EventBus, and offers the VIP and login prompt chain.
 * Subclasses pick features by overriding isUseAdControl and isUseEventBus, give the layout through
 * initContentView and set up their views in initView.
 */
package com.quadano.yydd402.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ad.lib.AdControl;
import com.common.lib.dialog.VipDialog;
import com.base.lib.event.LocationEvent;
import core.common.app.util.PermissionMessages;
import core.common.app.util.PermissionUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.quadano.yydd402.dialog.DialogLogHintNew402;
import com.quadano.yydd402.dialog.DialogVipHint402;
import com.quadano.yydd402.model.IDialogCallBack;
import com.quadano.yydd402.net.CacheUtils;
import com.xxjr.vrqjdt.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：Activity基类
 */
public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Base for data-binding activities. onCreate binds the layout, creates the optional ad
     * control, wires the back button and registers on EventBus, and only then calls initView.
     * Subclasses can therefore use viewBinding and adControl there.
     */
    public V viewBinding;
    /**
     * Created on the first showProgress and reused after that; destroyProgress drops it.
     */
    private ProgressDialog loadingDialog;
    /**
     * Null unless isUseAdControl returns true when onCreate runs.
     */
    public AdControl adControl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // White status bar with dark icons and text.
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f)
                        .statusBarColor(R.color.white).navigationBarEnable(false).init();
        // initContentView is called here, before initView, so it must not rely on state that
        // initView sets.
        viewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        // adControl stays null unless a subclass returns true. Subclasses that touch adControl
        // must override isUseAdControl.
        if (isUseAdControl()) {
            adControl = new AdControl();
        }
        initBackView();
        // The isRegistered check keeps the activity from being registered twice, which EventBus
        // would reject.
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    //通用返回键实现
    public void initBackView() {
        // Layouts without a backs view skip the back wiring without error.
        RelativeLayout backs = findViewById(R.id.backs);
        if (backs != null) {
            backs.setOnClickListener(this::onBackButtonClick);
        }
    }


    private void onBackButtonClick(View view) {
        onBackPressed();
    }


     //设置标题
    @Override
    public void setTitle(CharSequence title) {
        // Writes into the layout's tvTitle instead of calling the framework method, so the window
        // title itself is not set; without that view nothing happens.
        TextView tvTitle = this.findViewById(R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }

    }

    public void setRightImage(int imageResId){
        // Shows the image and sends its clicks to onRightImageClick, which subclasses override;
        // without that view nothing happens.
        ImageView ivRightImage = findViewById(R.id.ivRightImage);
        if(ivRightImage!=null){
            ivRightImage.setVisibility(View.VISIBLE);
            ivRightImage.setImageResource(imageResId);
            ivRightImage.setOnClickListener(this::onRightImageClick);
        }
    }

    public void onRightImageClick(View v) {
        //右边功能图按钮点击事件
    }


    //需要使用eventBus，请重写到当前方法返回true
    public boolean isUseEventBus(){
        return false;
    }
    //是否使用广告服务，默是否，如果使用重写当前方法，返回true
    public boolean isUseAdControl() {
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyProgress();
        if (this.adControl != null) {
            adControl.destroy();
        }
        // Mirrors the registration in onCreate, so only activities that opted in are unregistered.
        if (isUseEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    public void destroyProgress() {
        hideProgress();
        loadingDialog = null;
    }


    /**
     * 网络请求动画
     */
    public void showProgress() {
        // Empty title, loading message, and not cancelable with the back key.
        showProgress("", "加载中...", false);
    }


    /**
     * The dialog is reused, so title, message and cancelable are set again on each call; it is not
     * shown again while visible or once the activity is finishing.
     */
    public synchronized void showProgress(String title, String info, boolean showCancel) {
        if (this.loadingDialog == null) {
            this.loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setTitle(title);
        loadingDialog.setMessage(info);
        loadingDialog.setCancelable(showCancel);
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    //显示VIP提示框
    public void showScaleVipDialog() {
        // Type 1 makes showVipDialog use the zoom-specific title rather than the common prompt.
        showVipDialog(1);
    }


    //显示VIP提示框
    public void showVipDialog(int type) {
        //title 等于null 表示公共提示
        String title =  type == 0 ? null : "想要继续放大，请解锁VIP会员";
        DialogVipHint402 dialogFragment = DialogVipHint402.newInstance(title);
        dialogFragment.setCallBack(res -> handleLoginDialogResult(res));
        dialogFragment.show(getSupportFragmentManager(), "DialogVipHint");
    }

    //VIP对话框点击事件
    private void handleLoginDialogResult(String res) {
        // Only the result "1" acts: a cached user name opens the VIP dialog, otherwise a login
        // hint whose confirm opens LoginSingActivity402.
        if (res.equals("1")) {
            if(!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                new VipDialog(this) {

                }.show();
            } else {
                DialogLogHintNew402 dialogFragment = DialogLogHintNew402.newInstance();
                dialogFragment.setCallBack(new IDialogCallBack() {

                    @Override
                    public void ok(String data) {
                        //打开登录
                        startActivity(new Intent(BaseActivity.this, LoginSingActivity402.class));
                    }
                });
                dialogFragment.show(getSupportFragmentManager(), "DialogLogHintNew");
            }
        }
    }

    //子类初始化

    public void initView() {

    }

    //返回对应的页面
    public abstract int initContentView(Bundle bundle);


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 9007 asks for location permission again with a hint; a grant posts a
        // LocationEvent to subscribers and a denial does nothing.
        if (requestCode == 9007) {
            PermissionUtils.requestPermissionWithHint(this,
                    PermissionUtils.LOCATION,
                    "用于获取GPS信号",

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

    public void goIntentSetting() {
        // Opens the system details page for this app's own package.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        try {
            // If no activity can handle the intent, the exception is only printed.
            startActivityForResult(intent, 111);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
