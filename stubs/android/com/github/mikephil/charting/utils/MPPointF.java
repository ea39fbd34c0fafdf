// Stand-in for MPAndroidChart (customised 3.0.x) MPPointF: a mutable float point.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance() {
        // Allocates anew; MPAndroidChart reuses pooled instances.
        return new MPPointF();
    }
}
