/*
 * Does startup work and then hands off. It initialises the Baidu SDK through MyApplication, starts
 * the main screen and finishes itself, so pressing back on the main screen does not come back
 * here.
 */
package com.quadano.yydd402.ui;

import android.content.Intent;
import android.os.Bundle;

import com.quadano.yydd402.MyApplication;
import com.quadano.yydd402.databinding.ActivitySplLaunchBinding;
import com.xxjr.vrqjdt.R;

/**
 * Launcher: initialises the Baidu SDK, opens the main screen and closes itself.
 */
public class SplLaunchActivity402 extends BaseActivity<ActivitySplLaunchBinding> {

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_spl_launch;
    }

    @Override
    public void initView() {
        super.initView();
        // This runs before MainActivity402 is started.
        MyApplication.getInstance().initBaiduSdk();
        startActivity(new Intent(this, MainActivity402.class));
        finish();
    }
}
