package com.quadano.yydd402.net;

import android.app.Application;

import com.baidu.location.BDLocation;

import core.common.app.util.Utils;

/**
 * Base application of the net layer: keeps the instance whose context the requests use.
 */
public class NetApplication extends Application {
    private static NetApplication app;

    public static NetApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    /**
     * The last location fix, or null before the first one.
     */
    public BDLocation getLocation() {
        return Utils.getLocation();
    }
}
