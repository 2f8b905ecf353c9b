/*
 * Runs the sign-up screen: it validates the email, password and name, shows a progress indicator
 * and sends a registration request. The result comes back as a RegEvent on the main thread through
 * EventBus. An ad is shown in adContainer each time the screen resumes.
 */
package com.quadano.yydd402.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.common.lib.util.ToastUtil;
import core.common.app.util.Utils;

import com.quadano.yydd402.databinding.ActivityGisterBinding;
import com.quadano.yydd402.net.InterfaceManager.LoginNet;
import com.quadano.yydd402.net.event.RegEvent;
import com.xxjr.vrqjdt.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterSingeActivity402 extends BaseActivity<ActivityGisterBinding> implements View.OnClickListener {
    @Override
    public int initContentView(Bundle args) {
        return R.layout.activity_gister;
    }

    @Override
    public boolean isUseAdControl() {
        return true;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    private void finishOnTextClick(View v1) {
        finish();
    }

    private void finishOnLoginLink(View v1) {
        finish();
    }

    private void finishOnCloseClick(View v1) {
        finish();
    }

    private void toggleAgreeCheck(View v1) {
        // Tapping the whole agreement row flips the checkbox, so the user does not have to hit the
        // small box.
        viewBinding.agreeCheck.setChecked(!viewBinding.agreeCheck.isChecked());
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.tvLo).setOnClickListener(v1 -> finishOnLoginLink(v1));
        findViewById(R.id.tvClick).setOnClickListener(v1 -> finishOnTextClick(v1));
        findViewById(R.id.clickFinish).setOnClickListener(v1 -> finishOnCloseClick(v1));
        viewBinding.agreeLayout.setOnClickListener(v1 -> toggleAgreeCheck(v1));
        // regGs, tvAgr and tvPri all go through onClick, which picks the action by view id.
        findViewById(R.id.regGs).setOnClickListener(this);

        findViewById(R.id.tvAgr).setOnClickListener(this);
        findViewById(R.id.tvPri).setOnClickListener(this);
    }

    private void register(String email, String password, String name) {
        // Utils.checkRegister must pass before anything happens, including the agreement checkbox
        // being checked. On failure no progress is shown and no request is sent.
        if (Utils.checkRegister(email, password, name, viewBinding.agreeCheck, this)) {//点击之后的输入检测
            showProgress();//转圈
            LoginNet.registerLogin(email, password);//注册接口
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regGs:
                register(viewBinding.emailEdit.getText().toString().trim(), viewBinding.passwordEdit.getText().toString().trim(), viewBinding.nameEdit.getText().toString().trim());
                break;
            case R.id.tvAgr:
                // USER_AGREEMENT and PROTOCOL select which document HttpPrivacy2Activity opens
                // for tvAgr and tvPri.
                HttpPrivacy2Activity.startIntent(this, HttpPrivacy2Activity.USER_AGREEMENT);
                break;
            case R.id.tvPri:
                HttpPrivacy2Activity.startIntent(this, HttpPrivacy2Activity.PROTOCOL);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(RegEvent event) {//注册结果回调
        hideProgress();
        // A non-null name marks success: a toast is shown and the screen closes. Otherwise the
        // server message is shown, or a fallback text when that message is empty.
        if (event.name != null) {
            ToastUtil.showRes(this, R.string.register_success, Toast.LENGTH_SHORT);//toast提示注册成功
            finish();
        } else {
            ToastUtil.showText(this, TextUtils.isEmpty(event.msg) ? "注册失败" : event.msg, Toast.LENGTH_SHORT);
        }
    }

}
