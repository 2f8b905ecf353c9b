/*
 * Shows the about screen: it sets the title, loads the app icon with rounded corners through
 * Glide, fills in the app name, a fixed version label and a support contact read from manifest
 * metadata, and on each resume shows a banner ad in the binding's banner container.
 */
package com.quadano.yydd402.ui;

import android.os.Bundle;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quadano.yydd402.databinding.ActivityAboutMeBinding;
import com.quadano.yydd402.net.util.PublicUtil;
import com.xxjr.vrqjdt.R;

public class AbActivity402 extends BaseActivity<ActivityAboutMeBinding> {

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_about_me;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("关于我们");
        initIcon();
    }

    //初始化app图标，及版本号
    private void initIcon() {
        // A result of 0 means no icon resource was found, so the image view keeps whatever the
        // layout gives it.
        int drawable = PublicUtil.getIconDrawable(this);
        if (drawable != 0) {
            RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundedCorners(10));
            Glide.with(this).load(drawable).apply(options).into(viewBinding.ivIcon);
        }
        String appName = PublicUtil.getAppName(this);
        viewBinding.tvAppName.setText(appName);
        viewBinding.tvVersion.setText("V3.0.0");
        // The value under the metadata key KEFU_QQ is appended after the label text.
        viewBinding.tvServiceQq.setText("客服QQ："+ PublicUtil.metadata(this, "KEFU_QQ"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // adControl is non-null only because isUseAdControl returns true here.
        adControl.showAd(viewBinding.bannerContainer,this);
    }

    @Override
    public boolean isUseAdControl() {
        return true;
    }


}
