/*
 * Receives a PoiModel in the "poi" extra that startIntent sets, and initView fills the title, the
 * address text and the panorama view from it.
 */
package com.quadano.yydd402.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quadano.yydd402.databinding.ActivityBaiduStreetviewBinding;
import com.quadano.yydd402.model.PoiModel;
import com.xxjr.vrqjdt.R;

/**
 * Street view of a searched place: its name as title, its address and the panorama there.
 */
public class SearchStrDetailsActivity402 extends BaseActivity<ActivityBaiduStreetviewBinding> {

    public static void startIntent(Context context, PoiModel poiModel) {
        Intent intent = new Intent(context, SearchStrDetailsActivity402.class);
        intent.putExtra("poi", poiModel);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_baidu_streetview;
    }

    @Override
    public void initView() {
        super.initView();
        // The key must match the one in startIntent. If the screen is started without the extra,
        // this yields null, and getName below throws.
        PoiModel poiModel = (PoiModel) getIntent().getSerializableExtra("poi");
        setTitle(poiModel.getName());
        viewBinding.tvAddress.setText(poiModel.getAddress());
        // The longitude is passed first and the latitude second.
        viewBinding.panoramaView.setPanorama(poiModel.getLongitude(), poiModel.getLatitude());
    }
}
