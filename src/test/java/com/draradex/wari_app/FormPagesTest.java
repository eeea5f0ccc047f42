/*
 * Robolectric tests that check each form page turns its typed box values into a tel: call intent
 * with a fixed code layout, and that the up arrow closes both form and help pages. CALL_PHONE is
 * granted before every test, so clicks place calls instead of asking for the permission. fill
 * types the values and clicks, and then dialed from Screens reads and consumes the intent that was
 * started. In the expected strings, each '#' is written as %23.
 */
package com.draradex.wari_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FormPagesTest extends Screens {

    /**
     * Runs before each test. Without the grant the pages ask for permission, no ACTION_CALL is
     * started, and dialed fails.
     */
    @Before
    public void grant() {
        grantCall();
    }

    /** Types each value into its box, then clicks the page's button. */
    static void fill(Activity page, int button, Object... boxesAndValues) {
        for (int i = 0; i < boxesAndValues.length; i += 2) {
            ((TextView) page.findViewById((Integer) boxesAndValues[i])).setText((String) boxesAndValues[i + 1]);
        }
        // The click comes only after every box is set, so the page reads all values in the same
        // click.
        page.findViewById(button).performClick();
    }

    @Test
    public void orangeMoneyCreditPages() {
        OrangeMoneyCreditMoi moi = start(OrangeMoneyCreditMoi.class);
        fill(moi, R.id.omcm_buyingButton, R.id.omcm_amountBox, "1000", R.id.omcm_secretBox, "4321");
        // Here the amount comes before the secret code with a fixed 1 between them. The
        // other-person page below has no such 1 and puts the phone number first.
        assertEquals("tel:%23144%232*1*1000*1*4321%23", dialed(moi));

        OrangeMoneyCreditAutrui autrui = start(OrangeMoneyCreditAutrui.class);
        fill(autrui, R.id.omca_buyingButton, R.id.omca_phoneNumberBox, "12345678",
                R.id.omca_amountBox, "500", R.id.omca_secretBox, "4321");
        assertEquals("tel:%23144%232*2*12345678*500*4321%23", dialed(autrui));
    }

    @Test
    public void orangeMoneyTransferPages() {
        OrangeMoneyTransferNationalPage national = start(OrangeMoneyTransferNationalPage.class);
        fill(national, R.id.omtn_transferButton, R.id.omtn_numeroDestinataireBox, "12345678",
                R.id.omtn_numeroSommeBox, "5000", R.id.omtn_numeroSecretCodeBox, "1234");
        // The national transfer puts a fixed 1 between amount and secret code. The international
        // transfer below has none: 12345678, 5000 and 1234 follow 1*2 directly.
        assertEquals("tel:%23144%231*1*12345678*5000*1*1234%23", dialed(national));

        OrangeMoneyTransferInternationalPage international = start(OrangeMoneyTransferInternationalPage.class);
        fill(international, R.id.omti_transferButton, R.id.omti_numeroDestinataireBox, "12345678",
                R.id.omti_numeroSommeBox, "5000", R.id.omti_numeroSecretCodeBox, "1234");
        assertEquals("tel:%23144%231*2*12345678*5000*1234%23", dialed(international));
    }

    /**
     * Unlike the other tests, this one builds the page from an explicit intent. It first checks
     * that the package manager resolves that intent, so the page must be declared as an activity.
     */
    @Test
    public void canalPageIsStartedByItsIntentAndDialsTheBoxValues() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, OrangeMoneyPaiementCanalPage.class.getName());
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        Activity canal = Robolectric.buildActivity(OrangeMoneyPaiementCanalPage.class, intent).setup().get();
        // The saving number and last digits follow the fixed 3*1*1 prefix, so 778899 and 12 give
        // #144#3*1*1*778899*12#.
        fill(canal, R.id.ompc_buyingButton, R.id.ompc_savingNumberBox, "778899", R.id.ompc_lastDigitsBox, "12");
        assertEquals("tel:%23144%233*1*1*778899*12%23", dialed(canal));
    }

    @Test
    public void mobicashPages() {
        MobicashRetraitPage retrait = start(MobicashRetraitPage.class);
        fill(retrait, R.id.mr_retraitButton, R.id.mr_secretBox, "1234", R.id.mr_agentBox, "5678",
                R.id.mr_amountBox, "500");
        // The Mobicash code is *166#, then the secret code, the choice 3, the agent, the amount
        // and the secret code again. Only '#' is encoded; '*' stays as it is.
        assertEquals("tel:*166%231234*3*5678*500*1234%23", dialed(retrait));

        MobicashTransferPage transfer = start(MobicashTransferPage.class);
        fill(transfer, R.id.mt_transferButton, R.id.mt_secretBox, "1234", R.id.mt_phoneNumberBox, "12345678",
                R.id.mt_amountBox, "500");
        // The transfer has the same shape, with choice 2 and the phone number in place of choice 3
        // and the agent.
        assertEquals("tel:*166%231234*2*12345678*500*1234%23", dialed(transfer));
    }

    @Test
    public void upArrowClosesFormAndHelpPages() {
        OrangeMoneyCreditMoi moi = start(OrangeMoneyCreditMoi.class);
        // isFinishing is true once finish() has run on the page.
        pressUp(moi);
        assertTrue(moi.isFinishing());

        AppHelpPage help = start(AppHelpPage.class);
        // The help page's title comes from initToolbar.
        assertEquals("Aide", help.getSupportActionBar().getTitle());
        pressUp(help);
        assertTrue(help.isFinishing());
    }
}
