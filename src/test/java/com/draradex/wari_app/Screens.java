/*
 * Shared base for the Robolectric screen tests. start builds an activity through its lifecycle,
 * grantCall gives the app CALL_PHONE, and the readers take the next intent that a click started
 * from the activity's shadow. Each reader consumes one intent, so tests call one reader per click,
 * in click order. choices and pick drive AlertDialog lists, and pressUp clicks the toolbar's
 * navigation button.
 */
package com.draradex.wari_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.ListView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the screen tests share: start a screen, grant CALL_PHONE, read what a click started. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

    /**
     * setup() runs create, start and resume and makes the activity visible, so its views can be
     * clicked right away.
     */
    static <T extends Activity> T start(Class<T> page) {
        return Robolectric.buildActivity(page).setup().get();
    }

    static void grantCall() {
        // The grant is made on the application's shadow, so it holds for every activity started
        // afterward in the same test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    /** The tel: data of a USSD code, '#' written as "%23" as URLEncoder does. */
    static String tel(String code) {
        // Only '#' is replaced, so "*166#" becomes "tel:*166%23" while '*' and digits pass
        // unchanged.
        return "tel:" + code.replace("#", "%23");
    }

    /** The number that the last click dialed; fails when it started no call. */
    static String dialed(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(Intent.ACTION_CALL, intent.getAction());
        // Returns the whole data URI, tel: scheme included, for comparison with tel().
        return intent.getData().toString();
    }

    /** The class of the screen that the last click opened. */
    static String opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return intent.getComponent().getClassName();
    }

    /** Clicks the view that opens a choice dialog and returns the dialog's list. */
    static ListView choices(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        // Running the main looper's pending work lets anything the click posted finish, so the
        // dialog exists before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast requires the newest dialog to be a support AlertDialog; any other kind throws
        // ClassCastException.
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    static void pick(ListView list, int which) {
        // No item view is passed, and the position doubles as the row id.
        list.performItemClick(null, which, which);
    }

    /** Clicks the toolbar's up arrow. */
    static void pressUp(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The up arrow is the toolbar's ImageButton child. Every ImageButton child gets
            // clicked, so a toolbar with several of them would get several clicks.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }
}
