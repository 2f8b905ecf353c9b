package common.tools.base.utils;

import android.content.Context;
import android.location.LocationManager;

public final class LocationHelper {

    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private LocationHelper() {
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Direction for a heading of 0–360 degrees; each name covers the 45° centred on it, e.g. 北 for
     * [337.5, 360) and [0, 22.5).
     */
    public static String getDirection(float degree) {
        return DIRECTIONS[(int) ((degree + 22.5f) / 45f) % 8];
    }
}
