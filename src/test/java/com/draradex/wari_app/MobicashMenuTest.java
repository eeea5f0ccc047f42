/*
 * Checks the Mobicash menu: the menu card dials *166#, each of the payment dialog's five items
 * dials its own code, and the other entries open their pages. Each test starts from a fresh menu
 * with CALL_PHONE granted.
 */
package com.draradex.wari_app;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;

public class MobicashMenuTest extends Screens {

    MobicashMenu menu;

    @Before
    public void openMenu() {
        grantCall();
        menu = start(MobicashMenu.class);
    }

    @Test
    public void menuCardDialsTheMobicashMenu() {
        menu.findViewById(R.id.mobicashMenuButton).performClick();
        assertEquals(tel("*166#"), dialed(menu));
    }

    @Test
    public void paiementItemsDialTheirCodes() {
        String[] codes = {"*166#6*1*1#", "*166#6*4#", "*166#6*2#", "*166#6*3#", "*166#6*5#"};
        // choices clicks the button again on every pass, so each item is picked from a newly shown
        // dialog. dialed consumes that pass's intent, so the next pass reads a fresh one.
        for (int which = 0; which < codes.length; which++) {
            ListView list = choices(menu, R.id.mobicashPaiementButton);
            assertEquals(5, list.getAdapter().getCount());
            pick(list, which);
            assertEquals(tel(codes[which]), dialed(menu));
        }
    }

    @Test
    public void entriesOpenTheirPages() {
        // opened takes the next started intent, so each click is checked right after it is made,
        // in click order.
        menu.findViewById(R.id.mobicashRetraitButton).performClick();
        assertEquals(MobicashRetraitPage.class.getName(), opened(menu));
        menu.findViewById(R.id.mobicashTransferButton).performClick();
        assertEquals(MobicashTransferPage.class.getName(), opened(menu));
        menu.findViewById(R.id.mobicashHelpButton).performClick();
        assertEquals(AppHelpPage.class.getName(), opened(menu));
    }
}
