/*
 * Application subclass that enables MultiDex, records itself as a static singleton and initializes
 * utility, cache, analytics and startup libraries in a fixed order. Baidu map and location setup
 * lives in initBaiduSdk, apart from onCreate, so it can run once privacy consent is given.
 */
package com.quadano.yydd402;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import core.runtime.app.startup.StartupInitializer;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.quadano.yydd402.model.PoiModel;
import com.quadano.yydd402.net.CacheUtils;
import com.quadano.yydd402.net.NetApplication;
import com.quadano.yydd402.net.util.PublicUtil;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends NetApplication {
    /**
     * Assigned in onCreate, so it is still null during attachBaseContext.
     */
    public static MyApplication instance;
    public static MyApplication getInstance() {
        return instance;
    }

    public PoiModel poiModel;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed after super so the base context exists when MultiDex runs.
        MultiDex.install(this);
    }

    /**
     * Creates the model on the first call and returns that same object afterwards.
     */
    public PoiModel getPoiModel() {
        if (poiModel == null) {
            poiModel = new PoiModel();
        }
        return poiModel;
    }

    public void initBaiduSdk() {
        try {
            // 同意隐私政策后再初始化百度定位与地图 SDK
            boolean isChangePrivacy = true;
            LocationClient.setAgreePrivacy(isChangePrivacy);
            SDKInitializer.setAgreePrivacy(this.getApplicationContext(), isChangePrivacy);
            SDKInitializer.initialize(this.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            // Retries initialization with the Application itself as the context.
            SDKInitializer.initialize(this);
        }
        // 使用百度坐标系
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        CacheUtils.init(this);
        // Only preInit runs here, with the key and channel read by PublicUtil.metadata.
        UMConfigure.preInit(this,
                PublicUtil.metadata(this, "UMENG_APPKEY"),
                PublicUtil.metadata(this, "UMENG_CHANNEL"));
        StartupInitializer.init(this);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Android 7.0 及以上调用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }
}
