// Stand-in for MPAndroidChart's ColorTemplate: ready-made colour lists for data sets.
package com.github.mikephil.chart.utils;

public class ColorTemplate {
    public static final int[] LIBERTY_COLORS = {0xFF9FD8DF, 0xFF7FB3C8, 0xFF5E8FA8, 0xFF3F6D88, 0xFF254E68};
    public static final int[] JOYFUL_COLORS = {0xFFE2577E, 0xFFF39A2B, 0xFFF6E05E, 0xFF5DB37E, 0xFF3DA5D9};
    public static final int[] PASTEL_COLORS = {0xFF4A6FA5, 0xFF76A68F, 0xFFC4B07C, 0xFFB0596A, 0xFF8F7562};
    public static final int[] COLORFUL_COLORS = {0xFFD1344E, 0xFFF07A1A, 0xFFE8C31C, 0xFF5E9E2F, 0xFFA4623E};
    public static final int[] VORDIPLOM_COLORS = {0xFFB5F28F, 0xFFF9EE8F, 0xFFF8C98A, 0xFF93DDF2, 0xFFF59AA8};

    public static int getHoloBlue() {
        return 0xFF33B5E5;
    }
}
