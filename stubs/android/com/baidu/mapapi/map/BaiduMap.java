// Stand-in for the Baidu map SDK's map controller (the real one drives a native renderer). It keeps
// the map type, the map status, the overlays and whether my-location is on, shows them on its MapView
// and calls the app's listeners.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private final MapView mapView;
    private int mapType = MAP_TYPE_NORMAL;
    private MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private final List<MarkerOptions> overlays = new ArrayList<>();
    private boolean myLocationEnabled;
    private OnMapStatusChangeListener mapStatusChangeListener;
    private OnMapLoadedCallback mapLoadedCallback;
    private boolean loaded;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        mapView.showState();
    }

    public int getMapType() {
        return mapType;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /** Applies the change at once; the listener sees start, change and finish in turn. */
    public void animateMapStatus(MapStatusUpdate update) {
        if (mapStatusChangeListener != null) {
            mapStatusChangeListener.onMapStatusChangeStart(mapStatus);
        }
        MapStatus status = update.applyTo(mapStatus);
        mapStatus = status;
        mapView.showState();
        if (mapStatusChangeListener != null) {
            mapStatusChangeListener.onMapStatusChange(status);
            mapStatusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    public void addOverlay(MarkerOptions options) {
        overlays.add(options);
        mapView.showState();
    }

    public List<MarkerOptions> getOverlays() {
        return overlays;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** The my-location layer is not drawn, so its settings are not kept. */
    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mapStatusChangeListener = listener;
    }

    /** The callback runs, posted, once the MapView is attached to a window (at once if it already was). */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        if (loaded) {
            mapView.post(this::runMapLoadedCallback);
        }
    }

    void restoreState(int mapType, MapStatus mapStatus) {
        this.mapType = mapType;
        this.mapStatus = mapStatus;
        mapView.showState();
    }

    void onAttachedToWindow() {
        if (!loaded) {
            loaded = true;
            mapView.post(this::runMapLoadedCallback);
        }
    }

    private void runMapLoadedCallback() {
        if (mapLoadedCallback != null) {
            mapLoadedCallback.onMapLoaded();
        }
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChangeStart(MapStatus mapStatus, int reason);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }
}
