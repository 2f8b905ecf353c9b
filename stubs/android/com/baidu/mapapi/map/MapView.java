// Stand-in for the Baidu map SDK's map view (the real one renders map tiles natively). It shows the
// state of its BaiduMap as text on a dark background.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class MapView extends FrameLayout {
    private static final String KEY_MAP_TYPE = "com.baidu.mapapi.map.MapView.mapType";
    private static final String KEY_LATITUDE = "com.baidu.mapapi.map.MapView.latitude";
    private static final String KEY_LONGITUDE = "com.baidu.mapapi.map.MapView.longitude";
    private static final String KEY_ZOOM = "com.baidu.mapapi.map.MapView.zoom";

    private final TextView stateText;
    private final BaiduMap baiduMap;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x20, 0x28, 0x30));
        stateText = new TextView(context);
        stateText.setTextColor(Color.WHITE);
        stateText.setGravity(Gravity.CENTER);
        addView(stateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        baiduMap = new BaiduMap(this);
        showState();
    }

    public BaiduMap getMap() {
        return baiduMap;
    }

    /** There are no zoom controls to draw. */
    public void showZoomControls(boolean show) {
    }

    /** Restores the map type and status saved by onSaveInstanceState, if any. */
    public void onCreate(Context context, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_MAP_TYPE)) {
            LatLng target = new LatLng(savedInstanceState.getDouble(KEY_LATITUDE), savedInstanceState.getDouble(KEY_LONGITUDE));
            baiduMap.restoreState(savedInstanceState.getInt(KEY_MAP_TYPE), new MapStatus(target, savedInstanceState.getFloat(KEY_ZOOM)));
        }
    }

    /** Nothing renders in the background, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing renders in the background, so there is nothing to pause. */
    public void onPause() {
    }

    /** Nothing renders natively, so there is nothing to release. */
    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
        MapStatus status = baiduMap.getMapStatus();
        outState.putInt(KEY_MAP_TYPE, baiduMap.getMapType());
        outState.putDouble(KEY_LATITUDE, status.target.latitude);
        outState.putDouble(KEY_LONGITUDE, status.target.longitude);
        outState.putFloat(KEY_ZOOM, status.zoom);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        baiduMap.onAttachedToWindow();
    }

    void showState() {
        MapStatus status = baiduMap.getMapStatus();
        String type = baiduMap.getMapType() == BaiduMap.MAP_TYPE_SATELLITE ? "卫星地图" : "普通地图";
        stateText.setText(String.format(Locale.US, "%s\n%.6f, %.6f\n缩放 %.1f  标记 %d", type,
                status.target.latitude, status.target.longitude, status.zoom, baiduMap.getOverlays().size()));
    }
}
