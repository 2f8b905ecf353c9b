/*
 * Presents a login screen. It checks the typed user name, the password and the agreement checkbox,
 * then shows a progress dialog that the user cannot cancel and starts LoginNet.login. It then
 * waits on the main thread for an AutoLoginEvent, which dismisses the dialog and either shows the
 * error or finishes the screen. The circleDialog field links each request to its result handler. A
 * RegEvent that carries a name runs the same login with the registered credentials. It ticks the
 * agreement box first so the check passes. Other taps open the agreement or privacy pages or the
 * registration screen, or close this screen.
 */
package com.quadano.yydd402.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.common.lib.util.ToastUtil;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigProgress;
import com.mylhyl.circledialog.params.ProgressParams;
import com.quadano.yydd402.databinding.ActivityLoginBinding;
import com.quadano.yydd402.net.InterfaceManager.LoginNet;
import com.quadano.yydd402.net.event.AutoLoginEvent;
import com.quadano.yydd402.net.event.RegEvent;
import com.xxjr.vrqjdt.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginSingActivity402 extends BaseActivity<ActivityLoginBinding> implements View.OnClickListener{

    /**
     * Holds the progress dialog of the login in flight. login sets it and onLoginEvent dismisses
     * it; it stays null until the first attempt.
     */
    private BaseCircleDialog circleDialog;

    private void onFinishClick(View view) {
        finish();
    }
    private void onCloseClick(View view) {
        finish();
    }
    private void openRegister(View view) {
        startActivity(new Intent(this,RegisterSingeActivity402.class));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.clickFinish).setOnClickListener(view -> onFinishClick(view));
        findViewById(R.id.tvClick).setOnClickListener(view -> onCloseClick(view));
        findViewById(R.id.tvAgr).setOnClickListener(this);
        findViewById(R.id.tvPri).setOnClickListener(this);

        findViewById(R.id.regGs).setOnClickListener(view -> openRegister(view));

        findViewById(R.id.tvLo).setOnClickListener(this);
    }

    /**
     * The checks run in order, and any failing one shows a toast and returns before a dialog or
     * request is made. For example, with both fields empty only the user-name message appears.
     */
    private void login(String userName,String password){
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showRes(this, R.string.not_empty, Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showRes(this, R.string.pass_not_empty, Toast.LENGTH_SHORT);
            return;
        }

        if (!viewBinding.cbAgree.isChecked()){
            ToastUtil.showText(this,"请阅读并同意用户协议", Toast.LENGTH_SHORT);
            return;
        }

        // Both cancel options are off, so the user cannot hide the dialog; only the dismiss in
        // onLoginEvent removes it.
        CircleDialog.Builder builder = new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setWidth(0.6f)
                .setProgressText("正在登陆...")
                .configProgress(new ConfigProgress() {
                    @Override
                    public void onConfig(ProgressParams params) {
                        params.indeterminateColor = Color.parseColor("#E9AD44");
                    }
                }).setProgressStyle(1);
        // The dialog is kept in a field so that onLoginEvent can dismiss it when the login result
        // arrives.
        circleDialog = builder.show(getSupportFragmentManager());

        LoginNet.login(userName, password);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterEvent(RegEvent event) {
        // Only a non-null name starts a login. An empty name or password still goes through the
        // checks in login, which reject it with a toast.
        if (event.name != null) {
            viewBinding.cbAgree.setChecked(true);
            login(event.name,event.password);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(AutoLoginEvent event) {
        // The dialog is dismissed before the event is checked, so it also closes when the event is
        // null or failed. A failed event shows its message; a null message prints as "null"
        // because of the string concatenation.
        if (circleDialog != null)
            circleDialog.dismiss();
        if (event != null) {
            if (!event.isSuccess()) {
                ToastUtil.showText(this, event.getMsg() + "", Toast.LENGTH_SHORT);
            } else {
                finish();
            }
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAgr:
                HttpPrivacy2Activity.startIntent(this, HttpPrivacy2Activity.USER_AGREEMENT);
                break;
            case R.id.tvPri:
                HttpPrivacy2Activity.startIntent(this, HttpPrivacy2Activity.PROTOCOL);
                break;
            case R.id.tvLo:
                // Both fields are trimmed, so input of only spaces counts as empty and login
                // rejects it.
                String user =  viewBinding.etUserName.getText().toString().trim();
                String pw =  viewBinding.etPassword.getText().toString().trim();

                login(user,pw);

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public boolean isUseAdControl() {
        return true;
    }
}
