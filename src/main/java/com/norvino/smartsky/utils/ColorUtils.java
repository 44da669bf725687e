/*
 * Produces random opaque colours from one shared Random: either ARGB with each channel kept in the
 * upper half of its range, or HSV with limited saturation and high brightness.
 */
package com.norvino.smartsky.utils;

import android.graphics.Color;

import java.util.Random;

public class ColorUtils {

    public static Random rand = new Random();

    public static int generateRandomColor() {
        int a = 255;
        // nextFloat in [0,1) is halved and shifted to [0.5,1), scaled by 255, and 0.5 is added for
        // rounding, giving 128 to 255; e.g. 0.4 gives 0.7*255+0.5=179.0, so 179.
        int r = (int) ((rand.nextFloat() / 2f + 0.5f) * a + 0.5f);
        int g = (int) ((rand.nextFloat() / 2f + 0.5f) * a + 0.5f);
        int b = (int) ((rand.nextFloat() / 2f + 0.5f) * a + 0.5f);

        int color = (a<<24) | (r<<16) | (g << 8) | b;
        return color;
    }

    public static int generateLightRandomColor() {
        // Hue runs from 0 to 358; saturation spans 0.3 to 0.6 and brightness 0.85 to 1.0, each in
        // 101 even steps.
        int angle = rand.nextInt(359);
        float saturation = 0.3f + (float) rand.nextInt(101) / 100 * 0.3f;
        float brightness = 0.85f + (float) rand.nextInt(101) / 100 * 0.15f;
        float[] hsb = new float[]{angle, saturation, brightness};
        return Color.HSVToColor(hsb);
    }
}
