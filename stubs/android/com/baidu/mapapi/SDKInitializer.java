// Stand-in for the Baidu map SDK's initializer (the real one loads the phone's native map engine).
// There is no native engine to load, so its calls do nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
    }
}
