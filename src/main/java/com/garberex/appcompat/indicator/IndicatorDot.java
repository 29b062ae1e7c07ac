/*
 * Holds one indicator dot's geometry (center, radius and a horizontal shift) and derives its
 * square bounds from them; dump logs all of it when debugging is enabled.
 */
package com.garberex.appcompat.indicator;

import android.graphics.RectF;

import logging.DebugLog;

public final class IndicatorDot {
    public final RectF bounds;
    public final int dotId;
    public float radius;
    public float centerX = 0.0f;
    public float centerY = 0.0f;
    public int position;
    public float offsetX = 0.0f;

    public IndicatorDot(int id) {
        this.radius = 0.0f;
        this.bounds = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        this.dotId = id;
    }

    /**
     * The shown code sets bounds nowhere else, so call this after changing the center, radius or
     * offset.
     */
    public final void updateBounds() {
        RectF bounds = this.bounds;
        float offsetX = this.offsetX;
        float centerX = this.centerX;
        float radius = this.radius;
        float centerY = this.centerY;
        // For example, center (10, 5), offsetX 4 and radius 3 give the rectangle (11, 2, 17, 8).
        bounds.set(offsetX + centerX - radius, centerY - radius, offsetX + centerX + radius, centerY + radius);
    }

    public final void dump() {
        boolean debug = COUIPageIndicator.debug;
        DebugLog.log("id = " + this.dotId + " dot = (" + this.centerX + ", " + this.centerY + ", " + this.radius + ") bounds = " + this.bounds + " offsetX = " + this.offsetX, debug);
    }
}
