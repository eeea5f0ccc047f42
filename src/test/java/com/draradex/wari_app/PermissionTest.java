/*
 * Checks that, without CALL_PHONE, a direct menu button, a choice-dialog item and a form button
 * each request the permission instead of calling. Each case uses its own freshly started activity,
 * so that activity's shadow holds only that case's request and intents.
 */
package com.draradex.wari_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

/** CALL_PHONE is not granted here: each kind of dial path asks for it and dials nothing. */
public class PermissionTest extends Screens {

    /**
     * Passes when the last permission request used code 6191 and none of the started intents is an
     * ACTION_CALL. The loop drains every queued intent, not only the first.
     */
    static void assertAskedAndDialedNothing(Activity activity) {
        assertEquals(6191, shadowOf(activity).getLastRequestedPermission().requestCode);
        Intent started;
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            assertNotEquals(Intent.ACTION_CALL, started.getAction());
        }
    }

    @Test
    public void menuEntriesDialogItemsAndFormsAskFirst() {
        OrangeMoneyMenu orange = start(OrangeMoneyMenu.class);
        orange.findViewById(R.id.soldeButton).performClick();
        assertAskedAndDialedNothing(orange);
        // A second menu is started so the dialog case is not judged by the request the button case
        // already recorded.
        OrangeMoneyMenu orangeDialog = start(OrangeMoneyMenu.class);
        pick(choices(orangeDialog, R.id.paiementsButton), 0);
        assertAskedAndDialedNothing(orangeDialog);

        MobicashMenu mobicash = start(MobicashMenu.class);
        pick(choices(mobicash, R.id.mobicashPaiementButton), 0);
        assertAskedAndDialedNothing(mobicash);

        MobicashRetraitPage retrait = start(MobicashRetraitPage.class);
        retrait.findViewById(R.id.mr_retraitButton).performClick();
        assertAskedAndDialedNothing(retrait);
    }
}
