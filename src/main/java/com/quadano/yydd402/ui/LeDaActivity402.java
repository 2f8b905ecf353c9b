/*
 * Shows a compass heading, a radar of visible satellites and a one-time location accuracy reading.
 * CompassHelper sends headings to onCompassChanged, which moves to the UI thread and redraws the
 * radar with the current satellite list. Satellite counts come from a GnssStatus callback on API
 * 24 and up, or from the legacy GpsStatus listener below that. Both write the shared fields
 * radarSum, radarCalibrationSum and satelliteList. Listeners are registered in onResume and
 * removed in onPause. Once location permission is granted, either at startup or after returning
 * from the GPS settings screen, initMapSdk starts the Baidu client; its first usable fix sets the
 * accuracy text and stops the client.
 */
package com.quadano.yydd402.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.mylhyl.circledialog.CircleDialog;
import common.tools.base.utils.CompassHelper;
import common.tools.base.utils.LocationHelper;
import core.common.app.util.PermissionMessages;
import core.common.app.util.PermissionUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.quadano.yydd402.MyApplication;
import com.quadano.yydd402.databinding.ActivityRadarBinding;
import com.quadano.yydd402.model.SatelliteInfo;
import com.quadano.yydd402.net.util.PublicUtil;
import com.xxjr.vrqjdt.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LeDaActivity402 extends BaseActivity<ActivityRadarBinding> {

    private LocationManager locationManager;

    private CompassHelper compassUtil;
    private SatelliteStatusCallback satelliteCallback;
    /**
     * Total satellites in the latest status update; radarCalibrationSum holds how many of them
     * were used in the fix, and the two are shown as "used/total".
     */
    private int radarSum;
    private int radarCalibrationSum;
    /**
     * Heading last drawn; 0 doubles as "nothing drawn yet", so a heading of exactly 0 is never
     * skipped as a repeat.
     */
    private float lastDegree;
    private static final String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Only the GnssStatus callback fills this list, and only with GPS, GLONASS and BeiDou
     * satellites, so below API 24 it stays empty and the radar never receives data.
     */
    private List<SatelliteInfo> satelliteList = new ArrayList<>();  // 卫星信息

    /**
     * Stays null until initMapSdk runs after location permission is granted, which is why onPause
     * and onDestroy check it.
     */
    private LocationClient mLocClient;


    @Override
    public int initContentView(Bundle paramBundle) {
        return R.layout.activity_radar;
    }

    @Override
    public void initView() {
        super.initView();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        findViewById(R.id.backs).setOnClickListener(this::onBackClicked);
        // The satellite-type legend and radar colouring are enabled only from API 24, where
        // GnssStatus reports the constellation of each satellite.
        viewBinding.satelliteTypeLayout.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? View.VISIBLE : View.GONE);
        viewBinding.radarView.setHaveSatelliteType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);
        initSensorManager();
        // Permission is requested here only when GPS is already on (or below API 23). Otherwise
        // checkGpsOrPrompt shows the settings dialog, and the request happens in onActivityResult
        // instead.
        if(checkGpsOrPrompt())
        PermissionUtils.requestPermission(this, PermissionUtils.LOCATION, "",
                PermissionMessages.DEFAULT, new PermissionUtils.Callback() {
                    @Override
                    public void onGranted() {

                        //开始定位
                        initMapSdk();
                    }

                    @Override
                    public void onDenied() {
                    }
                });
        // Shows the application's last cached location at once; coordinates equal to 0 or
        // Double.MIN_VALUE are treated as unset and leave the location row hidden.
        if(MyApplication.getInstance().getLocation() != null) {
            if (MyApplication.getInstance().getLocation().getLatitude()!=0&&MyApplication.getInstance().getLocation().getLongitude()!=0&&
                    MyApplication.getInstance().getLocation().getLongitude()!=Double.MIN_VALUE&&
                    MyApplication.getInstance().getLocation().getLatitude()!=Double.MIN_VALUE) {
                viewBinding.longitudeText.setText("" + MyApplication.getInstance().getLocation().getLongitude());
                viewBinding.latitudeText.setText("" + MyApplication.getInstance().getLocation().getLatitude());
                viewBinding.locationLayout.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Returns true when GPS is on, or always below API 23. Otherwise it shows a dialog whose
     * "open" button leads to the system location settings, and returns false so initView skips the
     * permission request.
     */
    public boolean checkGpsOrPrompt() {
        // 检测GPS是否开启
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || LocationHelper.isGpsEnabled(this)) {
            return true;
        }
        // 未打开提示打开GPS连接界面
        CircleDialog.Builder bs = new CircleDialog.Builder();
        bs.setTitle("提示");
        bs.configDialog(params -> params.cancelable = true);
        bs.setWidth(0.50f);
        bs.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
        bs.setNegative("暂不", null);
        bs.setPositive("打开", this::onLocationSettingsClicked);
        bs.show(getSupportFragmentManager());

        return false;
    }
    private boolean onLocationSettingsClicked(View v) {
        // 启动手机系统GPS设置界面
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 9007);
        return true;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从GPS设置界面返回

        if (requestCode == 9007) {
            PermissionUtils.requestPermissionWithHint(this, PermissionUtils.LOCATION, "用于初始化地图及获取地图位置信息", PermissionMessages.DEFAULT, new PermissionUtils.Callback() {
                @Override
                public void onGranted() {

                    //开始定位
                    initMapSdk();
                }

                @Override
                public void onDenied() {
                }
            });
        }
    }

    @Override
    public boolean isUseAdControl() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeGpsStatusListener();
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(bdAbstractLocationListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Compass and satellite callbacks are removed and the Baidu client is stopped. onResume
        // re-registers the callbacks but does not restart mLocClient.
        unregisterListener();
        if (mLocClient != null) {
            if (mLocClient.isStarted()) {
                mLocClient.stop();
            }
        }
        removeGpsStatusListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.bannerContainer, this);
        registerListener();
        // This adds the legacy GpsStatus listener below API 24, in addition to whatever
        // registerListener registered.
        registerGspStatusListener();

    }

    private void onBackClicked(View v) {
        finish();
    }

    private void initSensorManager() {
        compassUtil = new CompassHelper(this);
        compassUtil.setListener(getCompassListener());
    }

    /**
     * 罗盘数据监听
     */
    private CompassHelper.CompassListener getCompassListener() {
        return this::onCompassChanged;
    }

    /**
     * 注册罗盘数据监听
     */
    private void registerListener() {
        if (compassUtil != null) {
            compassUtil.register();
        }
        // Runs on every resume. It does nothing until both location permissions are held, so
        // satellite updates start only after permission is granted.
        registerGnssStatusCallback();

    }

    /**
     * 解绑罗盘数据监听
     */
    private void unregisterListener() {
        if (compassUtil != null) {
            compassUtil.unregister();
        }
        unregisterGnssStatusCallback();
    }

    /**
     * 罗盘角度变化回调
     */
    private void onCompassChanged(float degree) {
        // Posts to the UI thread because the refresh writes to views.
        runOnUiThread(() -> refreshCompassView(degree));
    }

    /**
     * 刷新罗盘
     */
    private void refreshCompassView(float degree) {
        setCompassData(degree);
    }

    /**
     * 设置指南针信息
     */
    private void setCompassData(float degree) {
        // Skips redraws while the heading rounds to the same whole degree as the last drawn one:
        // 120.3 then 120.6 differ by -0.3, which rounds to 0 and is skipped, while 120.3 then
        // 121.0 differ by -0.7, which rounds to -1 and is redrawn. lastDegree is not updated on a
        // skip, so a slow drift is measured against the last drawn value.
        if (lastDegree != 0 && Math.abs(Math.round(lastDegree - degree)) == 0) {
            return;
        }
        lastDegree = degree;
        // The compass text updates even when there are no satellites; the radar is updated only
        // once the list has entries.
        if (satelliteList.size()>0)
            viewBinding.radarView.setData(degree, satelliteList);

        viewBinding.compassText.setText(Math.round(degree) + "°" + LocationHelper.getDirection(degree));

    }
    /**
     * 注册卫星状态监听
     */
    @SuppressLint("MissingPermission")
    private void registerGnssStatusCallback() {
        if (locationManager == null) {
            return;
        }
        if (PublicUtil.isAccredit(this, Manifest.permission.ACCESS_COARSE_LOCATION) && PublicUtil.isAccredit(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // 注册卫星状态监听
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (satelliteCallback == null) {
                    satelliteCallback = new SatelliteStatusCallback();
                }
                // One callback instance is created and reused, so unregisterGnssStatusCallback
                // passes the same object that was registered.
                locationManager.registerGnssStatusCallback(satelliteCallback);
            } else {
                locationManager.addGpsStatusListener(statusListener);
            }
        }
    }
    /**
     * 注册GPS状态信息监听
     */
    @SuppressLint("MissingPermission")
    private void registerGspStatusListener() {
        if (locationManager == null) {
            return;
        }
        if (PublicUtil.isAccredit(this, Manifest.permission.ACCESS_COARSE_LOCATION) && PublicUtil.isAccredit(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // GpsStatus APIs throw from Android 12 on; from API 24 the GnssStatus callback counts the satellites.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                locationManager.addGpsStatusListener(statusListener);
            }
        } else {
            Toast.makeText(this, "请打开定位使用权限，否则无法使用功能", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * 解绑卫星状态监听
     */
    private void unregisterGnssStatusCallback() {
        if (locationManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager.unregisterGnssStatusCallback(satelliteCallback);
        } else {
            locationManager.removeGpsStatusListener(statusListener);
        }
    }
    /**
     * 解绑GPS状态信息监听
     */
    private void removeGpsStatusListener() {
        // Acts only below API 24, the only case in which the legacy listener is added.
        if (locationManager == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return;
        }
        locationManager.removeGpsStatusListener(statusListener);
    }
    /**
     * 监听GPS状态发生变化时触发
     */
    private final GpsStatus.Listener statusListener = this::onGpsStatusChanged;

    private void onGpsStatusChanged(int event) {
        if (PublicUtil.isAccredit(this, Manifest.permission.ACCESS_COARSE_LOCATION) && PublicUtil.isAccredit(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            GpsStatus gpsStatus = locationManager.getGpsStatus(null);
            updateGpsStatus(event, gpsStatus);
            // The text is rewritten on every GPS event, but the counts change only on
            // satellite-status events, so other events redisplay the previous numbers.
            viewBinding.satelliteCountText.setText(radarCalibrationSum + "/" + radarSum);
        }
    }
    /**
     * 更新GPS状态信息
     */
    private void updateGpsStatus(int event, GpsStatus gpsStatus) {
        // Counters are reset and recounted only for satellite-status events; start, stop and
        // first-fix events leave them as they were.
        if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            int maxSatellite = gpsStatus.getMaxSatellites();
            Iterator<GpsSatellite> iterator = gpsStatus.getSatellites().iterator();
            radarSum = 0;
            radarCalibrationSum = 0;
            int count = 0;
            // The cap is count <= maxSatellite, so at most maxSatellite + 1 satellites are
            // counted; with a maximum of 2, counts 0, 1 and 2 pass and three satellites are
            // counted.
            while (iterator.hasNext() && count <= maxSatellite) {
                GpsSatellite s = iterator.next();
                if (s.usedInFix()) {
                    radarCalibrationSum++;
                }
                radarSum++;
                count++;
            }
            Log.e("卫星个数", "卫星个数：" + radarSum);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public class SatelliteStatusCallback extends GnssStatus.Callback {
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            super.onSatelliteStatusChanged(status);
            // 获取卫星总数
            int satellites = status.getSatelliteCount();
            // The total covers every constellation, while satelliteList keeps only GPS, GLONASS
            // and BeiDou, so the radar can show fewer satellites than the count.
            radarSum = satellites;
            // 重新统计实际用于定位的卫星个数
            radarCalibrationSum = 0;
            if (satellites > 0) {
                // The list is cleared lazily at the first matching satellite. An update with none
                // of the three constellations keeps the previous list on the radar.
                boolean typeSet = false;
                for (int n = 0; n < satellites; n++) {
                    if (status.usedInFix(n)) {
                        radarCalibrationSum++;
                    }
                    if (status.getConstellationType(n) == GnssStatus.CONSTELLATION_GPS || status.getConstellationType(n) == GnssStatus.CONSTELLATION_GLONASS || status.getConstellationType(n) == GnssStatus.CONSTELLATION_BEIDOU) {
                        if (!typeSet) {
                            satelliteList.clear();
                            typeSet = true;
                        }
                        satelliteList.add(new SatelliteInfo(status.getSvid(n), status.getConstellationType(n), status.getElevationDegrees(n), status.getAzimuthDegrees(n),status.getCn0DbHz(n), status.hasAlmanacData(n), status.hasEphemerisData(n), status.usedInFix(n)));
                    }
                }
            }
            Log.e("卫星个数", "卫星个数：" + radarSum);
            viewBinding.satelliteCountText.setText(radarCalibrationSum + "/" + radarSum);
        }
    }
    /**
     * Called once permission is granted. It requests high-accuracy Baidu fixes in bd09ll
     * coordinates every 10 seconds with GPS on, then registers the satellite callback now that
     * permission is held.
     */
    public void initMapSdk(){
        try {
            mLocClient =  new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");


        //打开GPS
        option.setOpenGps(true);
        //每10S发起定位请求
        option.setScanSpan(10000);
        option.setIsNeedAltitude(true);
        //需要地址信息
        option.setIsNeedAddress(true);
        //需要位置描述信息
        option.setIsNeedLocationDescribe(true);
        option.setLocationNotify(true);
        //获取设备方向信息
        option.setNeedDeviceDirect(true);

        mLocClient.registerLocationListener(bdAbstractLocationListener);
        mLocClient.setLocOption(option);
        mLocClient.start();
        registerGnssStatusCallback();
    }
    private BDAbstractLocationListener bdAbstractLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            showLocation(bdLocation);
        }
    };
    private void showLocation(BDLocation bd) {
        if (bd == null) {
            return;
        }
        double startLatitude = bd.getLatitude();
        double startLongitude = bd.getLongitude();
        // Fixes at 0 or Double.MIN_VALUE are ignored and the client keeps polling every 10
        // seconds. The first usable fix shows its radius rounded to metres and stops the client,
        // so each start gives one reading.
        if (startLatitude==0||startLongitude==0||
                startLongitude==Double.MIN_VALUE||
                startLatitude==Double.MIN_VALUE){

        }else {
            viewBinding.accuracyText.setText(Math.round(bd.getRadius()) + " M");
            mLocClient.stop();
        }
    }
}
