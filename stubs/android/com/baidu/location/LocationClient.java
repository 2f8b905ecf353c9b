// Stand-in for the Baidu location SDK's client (the real one talks to the phone's location service
// natively). It takes fixes from Android's LocationManager: on start() the last known fix at once,
// then updates every scan span, each handed to the registered listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener updateListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.scanSpan == 0) {
                locationManager.removeUpdates(this);
            }
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * Hands over the last known fix (GPS, else network, else passive), posted, then asks for
     * updates every scan span on the main looper; with a scan span of 0 only one fix is handed
     * over. Without location permission no fix comes.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        try {
            Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) {
                last = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (last == null) {
                last = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            }
            if (last != null) {
                final Location fix = last;
                mainHandler.post(() -> deliver(fix));
                if (option.scanSpan == 0) {
                    return;
                }
            }
            List<String> providers = locationManager.getAllProviders();
            if (option.openGps && providers.contains(LocationManager.GPS_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.scanSpan, 0f, updateListener, Looper.getMainLooper());
            }
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, option.scanSpan, 0f, updateListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        started = false;
        locationManager.removeUpdates(updateListener);
    }

    public boolean isStarted() {
        return started;
    }

    private void deliver(Location location) {
        if (!started) {
            return;
        }
        BDLocation bdLocation = new BDLocation();
        bdLocation.setLatitude(location.getLatitude());
        bdLocation.setLongitude(location.getLongitude());
        bdLocation.setRadius(location.getAccuracy());
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(bdLocation);
        }
    }
}
