/*
 * Shows a Baidu map in satellite mode that centres once on the user's position, draws a compass
 * from smoothed accelerometer and magnetic readings, and offers buttons that open other screens
 * after checking GPS and location permission. Control runs from onCreate, which sets up
 * BMapManager, to onViewCreated, which creates the map view, and then to onMapLoaded, which asks
 * for permission and starts the location client. The client's listener filters each fix and passes
 * it to updateLocation, which moves the camera once and then stops the client. The map status
 * listener pulls the zoom back and asks the user to log in when a gated feature is not usable.
 */
package com.quadano.yydd402.ui;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import core.common.app.dialog.LoadingDialog;
import com.base.lib.event.LocationEvent;
import common.tools.base.utils.LocationHelper;
import core.common.app.util.PermissionMessages;
import core.common.app.util.PermissionUtils;
import core.common.app.util.Utils;
import core.support.app.device.DeviceUtils;

import com.baidu.lbsapi.BMapManager;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.mylhyl.circledialog.CircleDialog;
import com.quadano.yydd402.MyApplication;
import com.quadano.yydd402.databinding.FragmentPositionBinding;
import com.quadano.yydd402.dialog.DialogLogHintNew402;
import com.quadano.yydd402.net.CacheUtils;
import com.quadano.yydd402.net.constants.FeatureEnum;
import com.quadano.yydd402.net.util.PublicUtil;
import com.xxjr.vrqjdt.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PositionFragment402 extends BaseFragment<FragmentPositionBinding> implements BaiduMap.OnMapLoadedCallback {
    /**
     * Set in initViews and used without a null check in onPause and onResume, so initViews must
     * run before either of them.
     */
    public BaiduMap baiduMap;
    /**
     * Replaced by a new client each time initLocationClient runs, and stopped after the first
     * accepted fix in updateLocation.
     */
    public LocationClient locationClient;
    /**
     * Each flag starts true and is cleared by the first accepted fix, so later fixes neither move
     * the camera nor add a marker.
     */
    public boolean needMoveMap = true, needZoom = true;
    /**
     * Reuses an existing manager. If init returns false, a long toast is shown on the application
     * context, and the state callback ignores what it receives.
     */
    public void initBMapManager(Context ctx) {
        if (mapManager == null) {
            mapManager = new BMapManager(ctx);
        }
        if (!mapManager.init(state -> {
        })) {
            Toast.makeText(MyApplication.getInstance(), "BMapManager  初始化错误!",Toast.LENGTH_LONG).show();
        }
    }
    public LoadingDialog loadingDialog;//进度条
    public BMapManager mapManager = null;

    public String permissionMessage = "用于初始化地图并且获取地图当前位置信息";

    /**
     * Only the finish callback does work. The other three overrides are empty, so the check runs
     * once per gesture and not on every frame.
     */
    public BaiduMap.OnMapStatusChangeListener mapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i1) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {

            // Zoom 17 is the limit for free use. At 17.0 or below the listener does nothing.
            if (mapStatus.zoom > 17.0f) {
                try {
                    // The gate applies only when payment is needed and FeatureEnum.MAP_VR is not
                    // usable. If either check passes, the zoom is left as it is.
                    if (CacheUtils.isNeedPay()) {
                        if (!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                            // Animates back to 15 before the login prompt, so the map has left the
                            // gated zoom range even if the user dismisses the dialog.
                            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15f));
                            Utils.showLoginDialog(new Utils.Callback() {
                                @Override
                                public void onResult(int callType) {
                                    // A cached user name only shows the loading dialog here. With
                                    // no name, a hint dialog opens, and its callback opens
                                    // LoginSingActivity402.
                                    if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                                        showProgressDialog();//弹出登录加载框
                                    } else {
                                        DialogLogHintNew402 dlhn1 = DialogLogHintNew402.newInstance();
                                        dlhn1.setCallBack(result -> openLogin(result));
                                        dlhn1.show(getChildFragmentManager(), "DialogLogHintNew");
                                    }
                                }
                            }, getChildFragmentManager());
                        }
                    }
                } catch (Exception ex1) {
                    // Any exception from the cache checks or dialogs is only printed, so a failure
                    // never reaches the map's callback.
                    ex1.printStackTrace();
                }
            }

        }
    };


    //方向传感器
    public float[] accelerometerValues = new float[3];
    public float[] magneticValues = new float[3];
    /**
     * Filled by getRotationMatrix on each sensor event. Both arrays are reused, so no new matrix
     * is made per event.
     */
    public float[] rotationMatrix = new float[9];
    public float[] inclinationMatrix = new float[9];
    public SensorManager sensorManager;
    public float lastPressure;//压强值
    public float declination;//磁偏角
    public float azimuth;//水平方向的角度

    /**
     * The result passed by the hint dialog is ignored, and the login screen opens the same way
     * every time.
     */
    private void openLogin(String result) {
        startActivity(new Intent(requireActivity(), LoginSingActivity402.class));
    }

    /**
     * Request code 9007 tags the settings screen's result. Returning true satisfies the dialog
     * button's listener type.
     */
    private boolean openLocationSettings(View v1) {
        startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 9007);
        return true;
    }

    public static PositionFragment402 newInstance() {
        return new PositionFragment402();
    }

    @Override
    public boolean isUseAdControl() {
        return false;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public int createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_position;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        MyApplication app = MyApplication.getInstance();
        // Runs before super.onCreate so the map SDK has a context before the base class inflates
        // any map view.
        initBMapManager(app);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMapLoaded() {
        // Hides the map view's child at index 1 only when it is an ImageView or ZoomControls.
        // INVISIBLE keeps the space it took in the layout.
        View child = viewBinding.mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // Permission is requested only after the map has loaded, so the first fix always finds
        // baiduMap ready to animate.
        requestLocationPermission();
    }

    /**
     * Stops location updates and the my-location layer, then unregisters the compass sensors after
     * super.onPause, so no sensor event runs while the fragment is paused.
     */
    @Override
    public void onPause() {
        viewBinding.mapView.onPause();
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        baiduMap.setMyLocationEnabled(false);
        super.onPause();
        unregisterSensors();
    }

    @Override
    public void onResume() {
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        viewBinding.mapView.onResume();
        // Restarts a client that exists and is stopped. Its next accepted fix reaches
        // updateLocation, which only stops it again once both flags are false.
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.start();
        }
        baiduMap.setMyLocationEnabled(true);
        super.onResume();
        registerSensors();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinding.mapView.onCreate(getActivity(), savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The cached root, map view included, is reused when the view is created again, so the map
        // is released only with the fragment.
        viewBinding.mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Each LocationEvent builds a fresh client through initLocationClient. Any exception is only
     * printed, so a failed restart leaves the old client field in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(LocationEvent event) {
        try {
            initLocationClient();
        } catch (Exception ex1) {
            ex1.printStackTrace();
        }
    }

    @Override
    public void initViews() {
        viewBinding.mapView.showZoomControls(false);//默认隐藏缩放控件
        baiduMap = viewBinding.mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);//卫星地图模式

        baiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);
        baiduMap.setOnMapLoadedCallback(this);
        viewBinding.searchCard.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.GONE);
        viewBinding.searchCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                SearAddressActivity.startIntent(requireActivity());
            }
        });
        // The map number label keeps its layout text when the MAP_NO metadata value is empty or
        // missing.
        String mapNo = PublicUtil.metadata(requireActivity(), "MAP_NO");
        if (!TextUtils.isEmpty(mapNo)) {
            viewBinding.mapNoText.setText(mapNo);
        }
        // INVISIBLE keeps the container's space when ads are off, so the other views do not shift.
        viewBinding.mapNoContainer.setVisibility(!DeviceUtils.isAdEnabled() ? View.INVISIBLE : View.VISIBLE);
        initSensorManager();

        // The compass, satellite and second satellite buttons follow the same steps: a GPS check
        // with a prompt, then a location permission request with a hint. The SPYi button skips
        // both.
        rootView.findViewById(R.id.btnZnz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                // A false result means the GPS dialog is showing, so no permission request is made
                // until the user taps again.
                if (checkGpsOrPrompt()) {
                    PermissionUtils.requestPermissionWithHint(requireActivity(), PermissionUtils.LOCATION, permissionMessage, PermissionMessages.DEFAULT, new PermissionUtils.Callback() {
                        @Override
                        public void onGranted() {
                            startActivity(new Intent(requireActivity(), SouthGActivity402.class));
                        }
                        @Override
                        public void onDenied() {
                        }
                    });
                }
            }
        });

        rootView.findViewById(R.id.btnSpY).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                startActivity(new Intent(requireActivity(), SPYiActivity402.class));
            }
        });

        rootView.findViewById(R.id.btnLD).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                if (checkGpsOrPrompt()) {
                    PermissionUtils.requestPermissionWithHint(requireActivity(), PermissionUtils.LOCATION, permissionMessage, PermissionMessages.DEFAULT, new PermissionUtils.Callback() {
                        @Override
                        public void onGranted() {
                            startActivity(new Intent(requireActivity(), WeiXingInfoActivity402.class));
                        }
                        @Override
                        public void onDenied() {
                        }
                    });
                }
            }
        });

        rootView.findViewById(R.id.btnLD2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                if (checkGpsOrPrompt()) {
                    PermissionUtils.requestPermissionWithHint(requireActivity(), PermissionUtils.LOCATION, permissionMessage, PermissionMessages.DEFAULT, new PermissionUtils.Callback() {
                        @Override
                        public void onGranted() {
                            startActivity(new Intent(requireActivity(), LeDaActivity402.class));
                        }
                        @Override
                        public void onDenied() {
                        }
                    });
                }
            }
        });
    }

    /**
     * Before API 23 this always returns true. From API 23 on, GPS being off shows a cancelable
     * dialog at half the screen width, whose positive button opens the location settings, and
     * returns false.
     */
    public boolean checkGpsOrPrompt() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!LocationHelper.isGpsEnabled(requireActivity())) {
                //弹出引导打开GPS的对话框
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("提示");
                builder.configDialog(params -> params.cancelable = true);
                builder.setWidth(0.5f);
                builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
                builder.setNegative("暂不", null);
                builder.setPositive("打开", v1 -> openLocationSettings(v1));
                builder.show(getChildFragmentManager());
                return false;
            }
            return true;
        }
        return true;
    }

    public final void initSensorManager() {
        sensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Checks GPS the same way as checkGpsOrPrompt but shows no dialog, for the automatic request
     * made after the map loads.
     */
    public boolean isGpsEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return LocationHelper.isGpsEnabled(requireActivity());
        }
        return true;
    }

    /**
     * Passes an empty hint message, and a denial does nothing. When GPS is off no request is made
     * at all, so the map never centres on the user.
     */
    public void requestLocationPermission() {
        if (isGpsEnabled()) {
            PermissionUtils.requestPermission(requireActivity(), PermissionUtils.LOCATION,"", PermissionMessages.DEFAULT, new PermissionUtils.Callback() {
                @Override
                public void onGranted() {
                    initLocationClient();
                }
                @Override
                public void onDenied() {
                }
            });
        }
    }

    //初始化百度定位
    public void initLocationClient() {
        try {
            locationClient = new LocationClient(MyApplication.getInstance());
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度定位模式
            option.setCoorType("bd09ll");//返回百度经纬度坐标
            // The client asks for a fix every 10000 ms, but updateLocation stops it after the
            // first accepted fix, so the interval matters only while fixes are being rejected.
            option.setScanSpan(10000);//定位请求间隔，单位ms
            option.setOpenGps(true);//使用GPS
            option.setIsNeedAltitude(true);//需要海拔高度信息
            option.setIsNeedAddress(true);//需要地址信息
            option.setIsNeedLocationDescribe(true);//需要位置描述
            option.setLocationNotify(true);//GPS有效时输出GPS结果
            option.setNeedDeviceDirect(true);//需要设备方向结果
            MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
            baiduMap.setMyLocationConfiguration(config);
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // A fix is dropped when either coordinate is exactly 0.0 or Double.MIN_VALUE.
                    // For example, a fix at latitude 0.0 and longitude 116.4 is dropped and the
                    // client keeps running.
                    if (bdLocation == null) {
                        return;
                    }
                    if (bdLocation.getLatitude() == 0.0 || bdLocation.getLongitude() == 0.0 || bdLocation.getLatitude() == Double.MIN_VALUE || bdLocation.getLongitude() == Double.MIN_VALUE) {
                        return;
                    }

                    updateLocation(bdLocation);

                }
            });
            locationClient.setLocOption(option);
            // Any failure while building or starting the client is only printed, and the field may
            // then hold a client that never started.
            locationClient.start();
        } catch (Exception ex1) {
            ex1.printStackTrace();
        }
    }

    /**
     * Saves the location, adds a marker and animates the camera only while a flag is set. Zoom 15
     * is applied only when needZoom is set, and both flags are cleared by the end of that branch.
     */
    public final void updateLocation(BDLocation bdLocation) {
        if (bdLocation == null) {
            return;
        }
        if (needZoom || needMoveMap) {
            Utils.saveLocation(bdLocation);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            if (needZoom) {
                builder.zoom(15);
                needZoom = false;
            }
            LatLng point = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.position_drawables);
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            // A new overlay is added for each fix that passes the flag check. Since that check
            // passes only once, one marker is added per fragment instance.
            baiduMap.addOverlay(option);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            needMoveMap = false;
        }
        // Runs for every fix that reaches this method, even when the flags are already clear, so
        // the client stops after the first accepted fix.
        locationClient.stop();
    }

    /**
     * Registered without a handler, so its events arrive on the main thread, where compassView can
     * be updated directly.
     */
    public final SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {//气压传感器
                // When the pressure reading rounded to two places has not changed, the event
                // returns early and skips the compass update. When lastPressure is 0, as it is at
                // first, the reading is always taken.
                float pressure = event.values[0];
                //压强未变化时不再处理
                if (lastPressure != 0 && Math.abs(PublicUtil.round(lastPressure - pressure, 2)) == 0) {
                    return;
                }
                lastPressure = pressure;
            }
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {//加速传感器
                // Low-pass filter with weight 0.97. For example, starting from 0, a reading of
                // 9.81 gives 9.81 × 0.03 = 0.2943, so the smoothed value builds up over many
                // events.
                accelerometerValues[0] = accelerometerValues[0] * 0.97f + event.values[0] * (1 - 0.97f);
                accelerometerValues[1] = accelerometerValues[1] * 0.97f + event.values[1] * (1 - 0.97f);
                accelerometerValues[2] = accelerometerValues[2] * 0.97f + event.values[2] * (1 - 0.97f);
            }
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {//磁场传感器
                magneticValues[0] = magneticValues[0] * 0.97f + event.values[0] * (1 - 0.97f);
                magneticValues[1] = magneticValues[1] * 0.97f + event.values[1] * (1 - 0.97f);
                magneticValues[2] = magneticValues[2] * 0.97f + event.values[2] * (1 - 0.97f);
            }
            // Recomputes the rotation matrix on every event from both smoothed vectors. When
            // getRotationMatrix returns false, the compass keeps its last angle.
            if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, accelerometerValues, magneticValues)) {//由加速度和地磁数据计算旋转矩阵
                float[] values = new float[3];
                SensorManager.getOrientation(rotationMatrix, values);
                // values[0] is the azimuth in radians, and getOrientation returns it in the range
                // −π to π.
                azimuth = (float) (Math.toDegrees(values[0]));//弧度转换成角度
                // Shifts the angle into 0 to 360. For example, −90 with a declination of 0 gives
                // (−90 + 0 + 360) % 360 = 270.
                azimuth = (azimuth + declination + 360) % 360;//水平方向的角度
                viewBinding.compassView.setDegree(azimuth);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            //传感器精度改变时的回调
        }
    };

    /**
     * Called from the zoom gate's login flow when a user name is cached. One dialog is kept, so a
     * later call does not stack another while it shows.
     */
    public final void showProgressDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireActivity());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Accelerometer and magnetic field use the game rate for a smooth compass. Pressure uses the
     * normal rate, since it only gates updates.
     */
    public final void registerSensors() {
        if (sensorManager != null) {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);//加速传感器
            sensorManager.registerListener(sensorEventListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            Sensor magneticField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);//磁场传感器
            sensorManager.registerListener(sensorEventListener, magneticField, SensorManager.SENSOR_DELAY_GAME);
            Sensor pressure = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);//气压传感器
            sensorManager.registerListener(sensorEventListener, pressure, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Removes the one listener from every sensor it was registered for, so a single call undoes
     * all three registrations.
     */
    public final void unregisterSensors() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
    }
}
