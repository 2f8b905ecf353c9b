/*
 * Fills the header from PublicUtil in initView and shows an ad each time the screen resumes. The
 * share button builds a plain-text ACTION_SEND intent and passes it to a system chooser.
 */
package com.quadano.yydd402.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quadano.yydd402.databinding.ActivityShareAppBinding;
import com.quadano.yydd402.net.util.PublicUtil;
import com.xxjr.vrqjdt.R;

/**
 * Share page: the app icon and name, and a button that shares a text naming the app.
 */
public class ShareAppActivity402 extends BaseActivity<ActivityShareAppBinding> {

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_share_app;
    }

    @Override
    public boolean isUseAdControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("分享应用");
        int drawable = PublicUtil.getIconDrawable(this);
        // Android never uses 0 as a resource id, so a result of 0 means no icon and leaves the
        // image the layout provides.
        if (drawable != 0) {
            viewBinding.ivIcon.setImageResource(drawable);
        }
        viewBinding.tvAppName.setText(PublicUtil.getAppName(this));
        viewBinding.btnShare.setOnClickListener(this::onShareClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs in onResume rather than initView, the ad is requested again every time
        // the user returns to the screen.
        adControl.showAd(viewBinding.adContainer, this);
    }

    private void onShareClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "推荐一款好用的应用：" + PublicUtil.getAppName(this));
        // createChooser shows the picker every time, titled "分享到", instead of using a remembered
        // default target.
        startActivity(Intent.createChooser(intent, "分享到"));
    }
}
