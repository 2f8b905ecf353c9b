/*
 * Draws an outer ring, an inner ring the size of the bubble, and a filled bubble offset from the
 * centre in proportion to the stored angles. setAngle and setCenter only store values and call
 * invalidate, and onDraw reads those fields on the next frame.
 */
package com.quadano.yydd402.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bubble level: a circle with a bubble moved by roll (x) and pitch (y), both in radians. A tilt of
 * MAX_ANGLE or more puts the bubble at the rim. The bubble turns green when level.
 */
public class LevelView extends View {
    /**
     * Tilt that maps to the full offset; π/4 radians is 45°.
     */
    private static final float MAX_ANGLE = (float) (Math.PI / 4);

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Chooses the bubble colour only; the bubble's position still comes from roll and pitch.
     */
    private boolean center;
    private float roll;
    private float pitch;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(4);
        circlePaint.setColor(Color.DKGRAY);
    }

    public void setCenter(boolean center) {
        this.center = center;
        invalidate();
    }

    public void setAngle(float roll, float pitch) {
        this.roll = roll;
        this.pitch = pitch;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting the stroke width keeps the ring's stroke inside the view. A view smaller
        // than twice the stroke gives radius <= 0, and then nothing is drawn.
        float radius = Math.min(cx, cy) - circlePaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        float bubbleRadius = radius / 6;
        // With radius 120, bubbleRadius is 20 and maxOffset is 100, so the bubble's edge can reach
        // the ring but not cross it.
        float maxOffset = radius - bubbleRadius;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        canvas.drawCircle(cx, cy, bubbleRadius, circlePaint);

        // Linear mapping: with maxOffset 100, a roll of π/8 gives dx = 50, and a roll of π/2 gives
        // 200 before the clamp.
        float dx = roll / MAX_ANGLE * maxOffset;
        float dy = pitch / MAX_ANGLE * maxOffset;
        float distance = (float) Math.hypot(dx, dy);
        // Scales the vector back to length maxOffset but keeps its direction, so a diagonal tilt
        // stops on the circle. For example, dx = dy = 100 has length about 141 and becomes about
        // 70.7 each.
        if (distance > maxOffset) {
            dx = dx / distance * maxOffset;
            dy = dy / distance * maxOffset;
        }
        bubblePaint.setColor(center ? Color.GREEN : Color.RED);
        canvas.drawCircle(cx + dx, cy + dy, bubbleRadius, bubblePaint);
    }
}
