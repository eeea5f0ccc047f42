/*
 * Presents a menu screen whose tiles either open another screen or run a USSD code through the
 * phone dialer. onCreate inflates the layout, lets initialisation bind every tile field to its
 * view, and then attaches one click listener per tile; those fields are the only state the
 * listeners share. Dial tiles check the CALL_PHONE permission first: when it is missing they
 * request it and stop, otherwise they percent-encode a fixed code and start an ACTION_CALL intent.
 * Three tiles open a list dialog, two of which map the chosen row index to a code, while the
 * remaining tiles act directly on tap.
 */
package com.draradex.wari_app;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import java.net.URLEncoder;

/**
 * Holds no state beyond view references, and every action starts a new intent without finishing,
 * so this menu stays on the back stack beneath whatever it opens.
 */
public class OrangeMoneyMenu extends AppCompatActivity {

    /**
     * The three card tiles start null and are assigned only in initialisation; a listener attached
     * before that call would throw a NullPointerException.
     */
    CardView soldeButton = null;
    CardView nationalTransferButton = null;
    CardView internationalTransferButton = null;

    /**
     * Row tiles typed as LinearLayout; the cast in initialisation throws ClassCastException if the
     * layout puts a view that is not a LinearLayout under any of these ids.
     */
    LinearLayout creditBuyingButton = null;
    LinearLayout paiementsButton = null;
    LinearLayout produitsOrangeButton = null;
    LinearLayout assuranceButton = null;
    LinearLayout fraisScolariteButton = null;
    LinearLayout peageRoutierButton = null;
    LinearLayout saniWebButton = null;
    LinearLayout orangeFunButton = null;
    LinearLayout operationBancaireButton = null;
    LinearLayout siniTononButton = null;
    LinearLayout livraisonCashButton = null;
    LinearLayout checksButton = null;
    LinearLayout gestionButton = null;
    LinearLayout saraliButton = null;
    LinearLayout helpButton = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initialisation, because findViewById only searches the content view set
        // here; called earlier it would return null for every tile.
        setContentView(R.layout.activity_orange_money_menu);
        // Binding has to finish before the listeners below are attached, since each
        // setOnClickListener call dereferences a field that is null until now.
        initialisation();

        // Dial pattern reused by every USSD tile below: check the permission, then either request
        // it or dial. Only the code string differs between tiles.
        soldeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked on each tap rather than once at startup, because the user can revoke the
                // permission in system settings while this screen stays open.
                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Requests the permission with request code 6191, the same code every dial
                    // tile uses, and returns without dialing. The request is asynchronous, so the
                    // code is sent only by a tap made after the permission has been granted.
                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                } else {
                    // Fixed USSD string; the dial tiles differ from one another only in this
                    // literal.
                    String ussdCode = "#144#6#";
                    // Percent-encodes the string so '#' survives inside a tel: URI, where a bare
                    // '#' would start a fragment and cut the number short. URLEncoder turns '#'
                    // into %23 and leaves digits and '*' unchanged, so "#144#6#" becomes
                    // "%23144%236%23".
                    ussdCode = URLEncoder.encode(ussdCode);
                    // ACTION_CALL places the call straight away without stopping at the dialer
                    // keypad, which is why the CALL_PHONE check above must pass first.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                    // Hands the intent to the system phone app; this activity is not finished, so
                    // the menu is still there when the user returns.
                    startActivity(intent);
                }
            }
        });

        // Navigation tile: opens another activity with an explicit intent and no extras, so the
        // target receives no data from this menu.
        nationalTransferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The explicit intent names the target class, so that class must be registered as
                // an activity for startActivity to succeed; otherwise it throws
                // ActivityNotFoundException.
                Intent intent = new Intent(OrangeMoneyMenu.this, OrangeMoneyTransferNationalPage.class);
                startActivity(intent);
            }
        });

        // Opens a different activity the same way, again with no extras and no permission check.
        internationalTransferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OrangeMoneyMenu.this, OrangeMoneyTransferInternationalPage.class);
                startActivity(intent);
            }
        });

        // Opens a two-row choice dialog whose rows start activities instead of dialing, so this
        // tile needs no permission check.
        creditBuyingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row order matters: each label's index is the case number in the switch below, so
                // reordering this array without reordering the cases sends a row to the wrong
                // screen.
                CharSequence[] options = {"Achat de credit pour soi-même","Achat de credit pour autrui"};
                // A new builder and dialog are made on every tap, so nothing from an earlier
                // choice carries over.
                AlertDialog.Builder builder = new AlertDialog.Builder(OrangeMoneyMenu.this);
                builder.setTitle("Choisir une option");
                builder.setIcon(R.drawable.wariapp_logo);
                // setItems reports the tapped row as 'which', its index in options, and the dialog
                // closes after a row is tapped without any extra code.
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // There is no default case, so an index outside the listed cases would do
                        // nothing; this two-label array only yields 0 or 1.
                        switch (which) {
                            case 0:
                                Intent intent0 = new Intent(OrangeMoneyMenu.this, OrangeMoneyCreditMoi.class);
                                startActivity(intent0);
                                break;

                            case 1:
                                Intent intent1 = new Intent(OrangeMoneyMenu.this, OrangeMoneyCreditAutrui.class);
                                startActivity(intent1);
                                break;
                        }
                    }
                });
                // create() builds the dialog from the settings above and show() displays it; the
                // builder is not kept beyond this tap.
                builder.create().show();
            }
        });

        // Eleven-row dialog whose rows each dial a distinct code. Every case repeats the
        // permission check, because the choice comes after the tile tap and the permission may
        // still be missing at that point.
        paiementsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Labels 0–4 map to codes #144#3*1*1# through #144#3*1*5#, and labels 5–10 to
                // #144#3*2*1# through #144#3*2*6#; for example row 6, the seventh label, dials
                // #144#3*2*2#.
                CharSequence[] options = {"Paiement Canal","Paiement Malivision","Paiement IROKO+","Paiement TNTSAT","Paiement STARTIMES","Paiement SOMAGEP","Paiement EDM","Paiement Office du Niger","Paiement ISAGO","Orange Energie","Recharge Solaire"};
                AlertDialog.Builder builder = new AlertDialog.Builder(OrangeMoneyMenu.this);
                builder.setTitle("Choisir le type");
                builder.setIcon(R.drawable.wariapp_logo);
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each index from 0 to 10 has a case, so every row dials; the case bodies
                        // are identical apart from the code literal.
                        switch (which) {
                            case 0:
                                // When the permission is missing this row only triggers the
                                // request, and the dialog has already closed, so the user must
                                // reopen the list and choose again after granting.
                                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                                } else {
                                    String ussdCode = "#144#3*1*1#";
                                    ussdCode = URLEncoder.encode(ussdCode);
                                    // For this row the URI becomes tel:%23144%233*1*1%23, so the
                                    // phone app receives the literal '#' characters once it
                                    // decodes the number.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                                } else {
                                    String ussdCode = "#144#3*1*2#";
                                    ussdCode = URLEncoder.encode(ussdCode);
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                                } else {
                                    String ussdCode = "#144#3*1*3#";
                                    ussdCode = URLEncoder.encode(ussdCode);
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                                    startActivity(intent);
                                }
                                break;
                            case 3:
                                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                                } else {
                                    String ussdCode = "#144#3*1*4#";
                                    ussdCode = URLEncoder.encode(ussdCode);
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                                    startActivity(intent);
                                }
                                break;
                            case 4:
                                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                                } else {
                                    String ussdCode = "#144#3*1*5#";
                                    ussdCode = URLEncoder.encode(ussdCode);
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                                    startActivity(intent);
                                }
                                break;
                            // First row of the second group: index 5 switches the middle digit
                            // from 1 to 2 and restarts the last digit at 1.
                            case 5:
                                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                                } else {
                                    String ussdCode = "#144#3*2*1#";
                                    ussdCode = URLEncoder.encode(ussdCode);
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                                    startActivity(intent);
                                }
                                break;
                            case 6:
                                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                                } else {
                                    String ussdCode = "#144#3*2*2#";
                                    ussdCode = URLEncoder.encode(ussdCode);
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                                    startActivity(intent);
                                }
                                break;
                            case 7:
                                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                                } else {
                                    String ussdCode = "#144#3*2*3#";
                                    ussdCode = URLEncoder.encode(ussdCode);
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                                    startActivity(intent);
                                }
                                break;
                            case 8:
                                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                                } else {
                                    String ussdCode = "#144#3*2*4#";
                                    ussdCode = URLEncoder.encode(ussdCode);
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                                    startActivity(intent);
                                }
                                break;
                            case 9:
                                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                                } else {
                                    String ussdCode = "#144#3*2*5#";
                                    ussdCode = URLEncoder.encode(ussdCode);
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                                    startActivity(intent);
                                }
                                break;
                            // Last row, index 10, the highest index this options array can
                            // produce.
                            case 10:
                                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                                } else {
                                    String ussdCode = "#144#3*2*6#";
                                    ussdCode = URLEncoder.encode(ussdCode);
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                                    startActivity(intent);
                                }
                                break;
                        }
                    }
                });
                builder.create().show();
            }
        });

        // Six-row dialog built the same way as the payment list, with a fresh builder on each tap.
        produitsOrangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row i dials #144#3*3*(i+1)#; for example row 3, the fourth label, dials
                // #144#3*3*4#.
                CharSequence[] options = {"Facture PostPaid","Reabonnement Internet","Internet Mobile","SmartBox","Recharge Yiriwa","Forfaits Sewa"};
                AlertDialog.Builder builder = new AlertDialog.Builder(OrangeMoneyMenu.this);
                builder.setTitle("Choisir une option");
                builder.setIcon(R.drawable.wariapp_logo);
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cases 0–5 cover all six rows; a label added to the array needs a
                        // matching case, or tapping the new row does nothing.
                        switch (which) {
                            case 0:
                                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                                } else {
                                    String ussdCode = "#144#3*3*1#";
                                    ussdCode = URLEncoder.encode(ussdCode);
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                                } else {
                                    String ussdCode = "#144#3*3*2#";
                                    ussdCode = URLEncoder.encode(ussdCode);
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                                } else {
                                    String ussdCode = "#144#3*3*3#";
                                    ussdCode = URLEncoder.encode(ussdCode);
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                                    startActivity(intent);
                                }
                                break;
                            case 3:
                                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                                } else {
                                    String ussdCode = "#144#3*3*4#";
                                    ussdCode = URLEncoder.encode(ussdCode);
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                                    startActivity(intent);
                                }
                                break;
                            case 4:
                                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                                } else {
                                    String ussdCode = "#144#3*3*5#";
                                    ussdCode = URLEncoder.encode(ussdCode);
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                                    startActivity(intent);
                                }
                                break;
                            // Highest index this six-label array can produce.
                            case 5:
                                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                                } else {
                                    String ussdCode = "#144#3*3*6#";
                                    ussdCode = URLEncoder.encode(ussdCode);
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                                    startActivity(intent);
                                }
                                break;

                        }
                    }
                });
                builder.create().show();
            }
        });

        // From here on each tile dials one fixed code directly, with no dialog, using the same
        // check, request or dial steps as the first tile.
        assuranceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every dial tile asks for the same permission, so a grant given through any of
                // them lets all of them dial.
                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                } else {
                    String ussdCode = "#144#3*4*1#";
                    ussdCode = URLEncoder.encode(ussdCode);
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                    startActivity(intent);
                }
            }
        });

        fraisScolariteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                } else {
                    String ussdCode = "#144#3*4*2#";
                    ussdCode = URLEncoder.encode(ussdCode);
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                    startActivity(intent);
                }
            }
        });

        peageRoutierButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                } else {
                    // Two-segment code, shorter than the three-segment codes used by the dialogs;
                    // the tel: prefix and the encoding work the same for any length.
                    String ussdCode = "#144#3*5#";
                    ussdCode = URLEncoder.encode(ussdCode);
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                    startActivity(intent);
                }
            }
        });

        saniWebButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                } else {
                    String ussdCode = "#144#3*6#";
                    ussdCode = URLEncoder.encode(ussdCode);
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                    startActivity(intent);
                }
            }
        });

        orangeFunButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                } else {
                    // One segment after the prefix, which encodes to %23144%235%23.
                    String ussdCode = "#144#5#";
                    ussdCode = URLEncoder.encode(ussdCode);
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                    startActivity(intent);
                }
            }
        });

        // This tile and the next three use codes #144#4*1# through #144#4*4#, differing only in
        // the last digit.
        operationBancaireButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                } else {
                    String ussdCode = "#144#4*1#";
                    ussdCode = URLEncoder.encode(ussdCode);
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                    startActivity(intent);
                }
            }
        });

        siniTononButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                } else {
                    String ussdCode = "#144#4*2#";
                    ussdCode = URLEncoder.encode(ussdCode);
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                    startActivity(intent);
                }
            }
        });

        livraisonCashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                } else {
                    String ussdCode = "#144#4*3#";
                    ussdCode = URLEncoder.encode(ussdCode);
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                    startActivity(intent);
                }
            }
        });

        // Fourth tile of that group, dialing #144#4*4#.
        checksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                } else {
                    String ussdCode = "#144#4*4#";
                    ussdCode = URLEncoder.encode(ussdCode);
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                    startActivity(intent);
                }
            }
        });

        // Single-segment code like the earlier one-level tiles; nothing in this class asks the
        // user to confirm before the call starts.
        gestionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                } else {
                    String ussdCode = "#144#7#";
                    ussdCode = URLEncoder.encode(ussdCode);
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                    startActivity(intent);
                }
            }
        });

        // Last dial tile; after it only the help tile remains, and that tile opens a screen
        // instead of dialing.
        saraliButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(OrangeMoneyMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(OrangeMoneyMenu.this, new String[]{Manifest.permission.CALL_PHONE},6191);
                } else {
                    String ussdCode = "#144#8#";
                    ussdCode = URLEncoder.encode(ussdCode);
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode));
                    startActivity(intent);
                }
            }
        });

        // The help tile opens a screen with an explicit intent and needs no permission.
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OrangeMoneyMenu.this, AppHelpPage.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Binds each field to its view in the inflated layout; it must run after setContentView and
     * before any field is used. It does no null checks, so a missing id leaves its field null and
     * the matching setOnClickListener call in onCreate throws.
     */
    private void initialisation() {
        // Each cast fails at startup with ClassCastException if the layout holds a different view
        // class under that id, so such a mismatch shows up on launch rather than on a tap.
        soldeButton = (CardView) findViewById(R.id.soldeButton);
        nationalTransferButton = (CardView) findViewById(R.id.nationalTransferButton);
        internationalTransferButton = (CardView) findViewById(R.id.internationalTransferButton);
        creditBuyingButton = (LinearLayout) findViewById(R.id.creditBuyingButton);
        paiementsButton = (LinearLayout) findViewById(R.id.paiementsButton);
        produitsOrangeButton = (LinearLayout) findViewById(R.id.produitsOrangeButton);
        assuranceButton = (LinearLayout) findViewById(R.id.assuranceButton);
        fraisScolariteButton = (LinearLayout) findViewById(R.id.fraisScolariteButton);
        peageRoutierButton = (LinearLayout) findViewById(R.id.peageRoutierButton);
        saniWebButton = (LinearLayout) findViewById(R.id.saniWebButton);
        orangeFunButton = (LinearLayout) findViewById(R.id.orangeFunButton);
        operationBancaireButton = (LinearLayout) findViewById(R.id.operationBancaireButton);
        siniTononButton = (LinearLayout) findViewById(R.id.siniTononButton);
        livraisonCashButton = (LinearLayout) findViewById(R.id.livraisonCashButton);
        checksButton = (LinearLayout) findViewById(R.id.checksButton);
        gestionButton = (LinearLayout) findViewById(R.id.gestionButton);
        saraliButton = (LinearLayout) findViewById(R.id.saraliButton);
        // Last binding. Each of the eighteen fields declared above is assigned once in this
        // method, so a new tile needs both a field and a line here.
        helpButton = (LinearLayout) findViewById(R.id.helpButton);
    }
}
