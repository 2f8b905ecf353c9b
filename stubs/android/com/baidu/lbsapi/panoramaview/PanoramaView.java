// Stand-in for the Baidu panorama SDK's street-view view (the real one renders panorama images
// natively). It names the place it shows as text on a dark background.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

public class PanoramaView extends TextView {
    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x20, 0x28, 0x30));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public void setPanorama(double longitude, double latitude) {
        setText(String.format(Locale.US, "全景 %.6f, %.6f", latitude, longitude));
    }
}
