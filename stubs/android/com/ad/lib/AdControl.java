// Stand-in for the ad SDK (com.ad.lib): shows no ad.
package com.ad.lib;

import android.app.Activity;
import android.view.ViewGroup;

public class AdControl {
    public void showAd(ViewGroup container, Activity activity) {
    }

    public void showBannerAd(ViewGroup container, Activity activity) {
    }

    public void destroy() {
    }
}
