// Stand-in for MPAndroidChart (customised 3.0.x) ColorTemplate: colour palettes for data sets.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {
    public static final int[] VORDIPLOM_COLORS = {0xFFA5D6A7, 0xFFFFF59D, 0xFFFFCC80, 0xFF81D4FA, 0xFFF48FB1};
    public static final int[] JOYFUL_COLORS = {0xFFE57373, 0xFFFFB74D, 0xFFFFD54F, 0xFF4DB6AC, 0xFF64B5F6};
    public static final int[] COLORFUL_COLORS = {0xFFD32F2F, 0xFF1976D2, 0xFF388E3C, 0xFFFBC02D, 0xFF7B1FA2};
    public static final int[] LIBERTY_COLORS = {0xFF90CAF9, 0xFF80CBC4, 0xFFB0BEC5, 0xFF9FA8DA, 0xFFCE93D8};
    public static final int[] PASTEL_COLORS = {0xFFBCAAA4, 0xFFE6EE9C, 0xFFFFAB91, 0xFFB39DDB, 0xFF80DEEA};

    /** Android's holo blue (#33B5E5). */
    public static int getHoloBlue() {
        return Color.rgb(0x33, 0xB5, 0xE5);
    }
}
