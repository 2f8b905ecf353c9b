/*
 * Connects a CompassHelper, whose heading updates drive showDegree, to a Baidu LocationClient,
 * whose fixes reach showLocation through locationListener. Both are created in initView, started
 * in onResume and stopped in onPause, so sensors and location run only while the screen is in the
 * foreground. The listener is unregistered in onDestroy.
 */
package com.quadano.yydd402.ui;

import android.os.Bundle;

import common.tools.base.utils.CompassHelper;
import common.tools.base.utils.LocationHelper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.quadano.yydd402.databinding.ActivitySouthgBinding;
import com.xxjr.vrqjdt.R;

/**
 * Compass: the heading in whole degrees with its direction, and the current location.
 */
public class SouthGActivity402 extends BaseActivity<ActivitySouthgBinding> {

    private CompassHelper compassHelper;
    private LocationClient mLocClient;

    /**
     * Held in a field so that onDestroy can unregister the same instance that initView registered.
     */
    private final BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            showLocation(bdLocation);
        }
    };

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_southg;
    }

    @Override
    public boolean isUseAdControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("指南针");
        compassHelper = new CompassHelper(this);
        compassHelper.setListener(this::showDegree);
        mLocClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        // "bd09ll" requests Baidu's BD-09 latitude and longitude, so the shown coordinates are in
        // that system.
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        // Requests a fix every 10000 ms, which is every 10 seconds while the client is started.
        option.setScanSpan(10000);
        mLocClient.setLocOption(option);
        mLocClient.registerLocationListener(locationListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
        // Sensor listening and location requests start here and stop in onPause, which keeps each
        // start paired with a stop.
        compassHelper.register();
        mLocClient.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        compassHelper.unregister();
        mLocClient.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocClient.unRegisterLocationListener(locationListener);
    }

    private void showDegree(float degree) {
        viewBinding.compassView.setDegree(degree);
        // Rounding first and then taking % 360 keeps a heading that rounds up from showing 360,
        // e.g. 359.6 rounds to 360 and shows 0°.
        viewBinding.tvDegree.setText(Math.round(degree) % 360 + "°");
        viewBinding.tvDirection.setText(LocationHelper.getDirection(degree));
    }

    private void showLocation(BDLocation location) {
        // A null location is ignored, which leaves the last shown latitude and longitude on
        // screen.
        if (location == null) {
            return;
        }
        viewBinding.tvLatitude.setText("纬度：" + location.getLatitude());
        viewBinding.tvLongitude.setText("经度：" + location.getLongitude());
    }
}
