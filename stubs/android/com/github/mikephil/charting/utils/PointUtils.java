// Stand-in for the customised MPAndroidChart's PointUtils: pixel hit tests used by the free markers.
package com.github.mikephil.charting.utils;

public final class PointUtils {
    private static final float LINE_TOUCH_SLOP = 10f;

    /** True when touch lies within LINE_TOUCH_SLOP px of the segment a-b. */
    public static boolean isTouchInLine(MPPointF touch, MPPointF a, MPPointF b) {
        float dx = b.x - a.x, dy = b.y - a.y, len2 = dx * dx + dy * dy;
        float k = len2 == 0 ? 0 : Math.max(0, Math.min(1, ((touch.x - a.x) * dx + (touch.y - a.y) * dy) / len2));
        return Math.hypot(touch.x - (a.x + k * dx), touch.y - (a.y + k * dy)) <= LINE_TOUCH_SLOP;
    }

    public static boolean isTouchInCircle(MPPointF touch, MPPointF centre, float radius) {
        return Math.hypot(touch.x - centre.x, touch.y - centre.y) <= radius;
    }

    public static boolean isTouchSamePoint(MPPointF a, MPPointF b) {
        return a.x == b.x && a.y == b.y;
    }
}
