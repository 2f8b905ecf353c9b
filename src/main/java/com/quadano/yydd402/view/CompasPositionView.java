/*
 * Draws a compass dial sized to the shorter side of the view. setDegree stores the heading and
 * invalidates the view, so each update leads to a redraw. onDraw draws the ring, rotates the
 * canvas by -degree, draws N, E, S and W at 90° steps, restores the canvas and then draws the
 * rounded degree at the centre.
 */
package com.quadano.yydd402.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Compass dial: a circle with N/E/S/W turned by -degree so N points north, and the degree in the
 * middle.
 */
public class CompasPositionView extends View {
    private static final String[] LETTERS = {"N", "E", "S", "W"};

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The heading in degrees set by setDegree, which onDraw reads on the next draw.
     */
    private float degree;

    public CompasPositionView(Context context) {
        this(context, null);
    }

    public CompasPositionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(4);
        circlePaint.setColor(Color.DKGRAY);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDegree(float degree) {
        this.degree = degree;
        invalidate();
    }

    public float getDegree() {
        return degree;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting the stroke width keeps the ring inside the bounds, e.g. a 200×300 view gives
        // a radius of 100 - 4 = 96.
        float radius = Math.min(cx, cy) - circlePaint.getStrokeWidth();
        // A view with no size yet, or one smaller than the stroke, gives a radius of 0 or less,
        // and nothing is drawn.
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, circlePaint);

        textPaint.setTextSize(radius / 5);
        // ascent is negative, so (descent + ascent) / 2 is the distance from the baseline to the
        // middle of the glyphs. Subtracting it centres each label vertically on its target y.
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.save();
        // Turning the canvas by -degree moves the letters against the heading: at 90° (facing
        // east), N is drawn on the left and E at the top.
        canvas.rotate(-degree, cx, cy);
        for (int i = 0; i < LETTERS.length; i++) {
            // Only N, the first letter, is red. The colour is set on each pass and set back to
            // DKGRAY after the loop for the centre text.
            textPaint.setColor(i == 0 ? Color.RED : Color.DKGRAY);
            canvas.drawText(LETTERS[i], cx, cy - radius * 0.75f - textOffset, textPaint);
            // Each letter is drawn at the top, and then the canvas turns 90° clockwise, so E, S
            // and W land at the right, bottom and left before the heading turn is applied.
            canvas.rotate(90, cx, cy);
        }
        // restore undoes the -degree turn and all four 90° turns, so the degree text comes out
        // upright.
        canvas.restore();

        textPaint.setColor(Color.DKGRAY);
        canvas.drawText(Math.round(degree) + "°", cx, cy - textOffset, textPaint);
    }
}
