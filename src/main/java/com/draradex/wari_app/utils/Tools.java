/*
 * Holds static window helpers; setSystemBarColor is called during activity setup, for example from
 * AppHelpPage's toolbar code.
 */
package com.draradex.wari_app.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.draradex.wari_app.R;

public class Tools {

    /**
     * Colours the status bar with colorPrimaryDark. Before Lollipop the status bar can't be
     * coloured, so nothing is done there.
     */
    public static void setSystemBarColor(Activity act) {
        // Window.setStatusBarColor exists only from API 21, so this check keeps older devices from
        // calling it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            act.getWindow().setStatusBarColor(ContextCompat.getColor(act, R.color.colorPrimaryDark));
        }
    }
}
