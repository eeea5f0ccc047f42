/*
 * Starts the app from the launch intent the package manager reports, checks that it names
 * MainActivity, and follows both cards to their menus. Each menu is then built from the exact
 * intent its card started, so whatever the card put into that intent reaches the menu's onCreate.
 * The main activity must still be alive at the end.
 */
package com.draradex.wari_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does; `mvn -B test -Dtest=StartTest` is the README's start. */
public class StartTest extends Screens {

    @Test
    public void launcherStartsMainActivityWhoseCardsOpenBothMenus() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Class.forName with asSubclass throws if the launcher entry names a missing class or a
        // class that is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(MainActivity.class, launcher);
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();

        main.findViewById(R.id.orangeMoneyCard).performClick();
        // getNextStartedActivity returns and removes the card's intent, so the second card below
        // reads only its own.
        Intent orange = shadowOf(main).getNextStartedActivity();
        assertEquals(OrangeMoneyMenu.class.getName(), orange.getComponent().getClassName());
        // setup() runs the menu's lifecycle with that intent, and the test fails if the menu
        // throws while starting.
        Robolectric.buildActivity(OrangeMoneyMenu.class, orange).setup();

        main.findViewById(R.id.mobicashCard).performClick();
        Intent mobicash = shadowOf(main).getNextStartedActivity();
        assertEquals(MobicashMenu.class.getName(), mobicash.getComponent().getClassName());
        Robolectric.buildActivity(MobicashMenu.class, mobicash).setup();

        // MainActivity stays below the menus, so Back comes back to it.
        assertFalse(main.isFinishing());
    }
}
