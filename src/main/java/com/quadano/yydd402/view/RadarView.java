/*
 * Holds its own list of satellites and a heading, both replaced by setData, and redraws after each
 * setter. For each satellite, onDraw turns the elevation into a distance from the centre and the
 * azimuth minus the heading into a clockwise angle from the top. It then draws a dot coloured by
 * colorOf with the svid above it.
 */
package com.quadano.yydd402.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.GnssStatus;
import android.util.AttributeSet;
import android.view.View;

import com.quadano.yydd402.model.SatelliteInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Sky plot: rings at 0°, 30° and 60° elevation, satellites placed by azimuth (turned by -degree)
 * and elevation (90° at the centre, 0° at the rim), each with its svid. With types on, GPS,
 * GLONASS and BeiDou have their own colours; otherwise all share one.
 */
public class RadarView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * setData copies the list itself, but not its elements, into this list. Later changes to the
     * caller's list don't move the dots until the next setData.
     */
    private final List<SatelliteInfo> satellites = new ArrayList<>();
    private boolean haveSatelliteType;
    /**
     * Subtracted from every azimuth, so a satellite whose azimuth equals degree is drawn straight
     * above the centre.
     */
    private float degree;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3);
        ringPaint.setColor(Color.GRAY);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setHaveSatelliteType(boolean haveSatelliteType) {
        this.haveSatelliteType = haveSatelliteType;
        invalidate();
    }

    public void setData(float degree, List<SatelliteInfo> satellites) {
        this.degree = degree;
        this.satellites.clear();
        this.satellites.addAll(satellites);
        invalidate();
    }

    /**
     * With types off every dot is blue, the same colour GPS gets with types on. Any constellation
     * besides the three listed is grey.
     */
    private int colorOf(SatelliteInfo info) {
        if (!haveSatelliteType) {
            return Color.BLUE;
        }
        switch (info.getConstellationType()) {
            case GnssStatus.CONSTELLATION_GPS:
                return Color.BLUE;
            case GnssStatus.CONSTELLATION_GLONASS:
                return Color.MAGENTA;
            case GnssStatus.CONSTELLATION_BEIDOU:
                return Color.RED;
            default:
                return Color.GRAY;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        // Rings at radius/3, 2·radius/3 and radius; under the elevation mapping below, these are
        // 60°, 30° and 0°.
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, radius * i / 3, ringPaint);
        }
        canvas.drawLine(cx - radius, cy, cx + radius, cy, ringPaint);
        canvas.drawLine(cx, cy - radius, cx, cy + radius, ringPaint);

        // Dots and labels scale with the view: radius 200 gives dots of radius 10 px and text of
        // 16 px.
        float dotRadius = radius / 20;
        textPaint.setTextSize(dotRadius * 1.6f);
        for (SatelliteInfo info : satellites) {
            // Elevation 90 gives distance 0 (the centre), 45 gives radius/2, and 0 gives the full
            // radius.
            float distance = (90 - info.getElevation()) / 90 * radius;
            double angle = Math.toRadians(info.getAzimuth() - degree);
            // sin for x and minus cos for y put angle 0 at the top and 90 to the right. For
            // example, angle 90° gives (cx + distance, cy).
            float x = cx + (float) (distance * Math.sin(angle));
            float y = cy - (float) (distance * Math.cos(angle));
            dotPaint.setColor(colorOf(info));
            canvas.drawCircle(x, y, dotRadius, dotPaint);
            // The label sits 1.3 dot radii above the dot's centre and is centred horizontally by
            // the CENTER alignment set in the constructor.
            canvas.drawText(String.valueOf(info.getSvid()), x, y - dotRadius * 1.3f, textPaint);
        }
    }
}
