/*
 * Checks the Orange Money menu: twelve buttons dial fixed codes, two choice dialogs dial codes
 * built from the picked index, and the credit dialog and the remaining buttons open pages. A fresh
 * menu with CALL_PHONE granted is started before each test.
 */
package com.draradex.wari_app;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;

public class OrangeMoneyMenuTest extends Screens {

    OrangeMoneyMenu menu;

    @Before
    public void openMenu() {
        grantCall();
        menu = start(OrangeMoneyMenu.class);
    }

    @Test
    public void directEntriesDialTheirCodes() {
        // Each row pairs a button id with the code it must dial. tel() encodes the '#' signs
        // before the comparison.
        Object[][] entries = {
                {R.id.soldeButton, "#144#6#"},
                {R.id.assuranceButton, "#144#3*4*1#"},
                {R.id.fraisScolariteButton, "#144#3*4*2#"},
                {R.id.peageRoutierButton, "#144#3*5#"},
                {R.id.saniWebButton, "#144#3*6#"},
                {R.id.orangeFunButton, "#144#5#"},
                {R.id.operationBancaireButton, "#144#4*1#"},
                {R.id.siniTononButton, "#144#4*2#"},
                {R.id.livraisonCashButton, "#144#4*3#"},
                {R.id.checksButton, "#144#4*4#"},
                {R.id.gestionButton, "#144#7#"},
                {R.id.saraliButton, "#144#8#"},
        };
        for (Object[] entry : entries) {
            // dialed consumes each click's intent before the next click, so a button that starts
            // no call fails on its own row.
            menu.findViewById((Integer) entry[0]).performClick();
            assertEquals(tel((String) entry[1]), dialed(menu));
        }
    }

    @Test
    public void paiementsItemsDialTwoGroups() {
        for (int which = 0; which < 11; which++) {
            ListView list = choices(menu, R.id.paiementsButton);
            assertEquals(11, list.getAdapter().getCount());
            pick(list, which);
            // Items 0 to 4 dial #144#3*1*1# through #144#3*1*5#. Items 5 to 10 restart at 1 under
            // 3*2, so item 5 gives #144#3*2*1# and item 10 gives #144#3*2*6#.
            String code = which < 5 ? "#144#3*1*" + (which + 1) + "#" : "#144#3*2*" + (which - 4) + "#";
            assertEquals(tel(code), dialed(menu));
        }
    }

    @Test
    public void produitsOrangeItemsDialTheirCodes() {
        for (int which = 0; which < 6; which++) {
            ListView list = choices(menu, R.id.produitsOrangeButton);
            assertEquals(6, list.getAdapter().getCount());
            pick(list, which);
            // Index 0 to 5 maps to a last field of 1 to 6; for example, item 2 dials #144#3*3*3#.
            assertEquals(tel("#144#3*3*" + (which + 1) + "#"), dialed(menu));
        }
    }

    @Test
    public void entriesOpenTheirPages() {
        // The credit dialog's first item opens the own-account page and its second item opens the
        // other-person page. The dialog is reopened for each pick.
        pick(choices(menu, R.id.creditBuyingButton), 0);
        assertEquals(OrangeMoneyCreditMoi.class.getName(), opened(menu));
        pick(choices(menu, R.id.creditBuyingButton), 1);
        assertEquals(OrangeMoneyCreditAutrui.class.getName(), opened(menu));

        menu.findViewById(R.id.nationalTransferButton).performClick();
        assertEquals(OrangeMoneyTransferNationalPage.class.getName(), opened(menu));
        menu.findViewById(R.id.internationalTransferButton).performClick();
        assertEquals(OrangeMoneyTransferInternationalPage.class.getName(), opened(menu));
        menu.findViewById(R.id.helpButton).performClick();
        assertEquals(AppHelpPage.class.getName(), opened(menu));
    }
}
