/*
 * Picks colour ints from the array resource named "mdcolor_random", which is looked up by name at
 * run time. If no such array exists, both getColor methods return -1.
 */
package com.draradex.wari_app.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import java.util.Random;

public class MaterialColor {

    private static Random random = new Random();
    public static int randInt(int max) {
        // nextInt throws IllegalArgumentException when max is zero or negative.
        return random.nextInt(max);
    }

    public static int getColor(Context ctx) {
        int color = -1;
        int resId = ctx.getResources().getIdentifier("mdcolor_random", "array", ctx.getPackageName());
        if (resId != 0) {
            TypedArray a = ctx.getResources().obtainTypedArray(resId);
            // Math.random() is below 1, so the index runs from 0 to length-1.
            int index = (int)(Math.random() * a.length());
            color = a.getColor(index, Color.GRAY);
            a.recycle();
        }

        return color;
    }

    public static int getColor(Context ctx, String color_index, int index) {
        int color = -1;
        int resId = ctx.getResources().getIdentifier("mdcolor_random", "array", ctx.getPackageName());
        if (resId != 0) {
            TypedArray a = ctx.getResources().obtainTypedArray(resId);
            // bring the index back into the array's range
            while (index >= a.length()) { index -= 5; }
            // Runs after the subtracting loop. With 10 entries, index 23 becomes 8 and index -3
            // becomes 1.
            while (index < 0) { index += 2; }
            color = a.getColor(index, Color.GRAY);
            a.recycle();
        }
        return color;
    }
}
