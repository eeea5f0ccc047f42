/*
 * Shows a menu of five views, each with its own action. The retrait, transfer and help views start
 * other activities of the app. The menu view dials a fixed code at once. The payment view opens a
 * dialog whose five entries each dial their own fixed code. Every dialing path follows the same
 * order: check the CALL_PHONE grant, request it and stop if it is missing, otherwise encode the
 * dial string and start an ACTION_CALL intent.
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

public class MobicashMenu extends AppCompatActivity {


    /**
     * Filled by initialisation(); the first three are CardViews and the last two LinearLayouts,
     * and each cast there must match the view type in the layout.
     */
    CardView menuButton = null;
    CardView retraitButton = null;
    CardView transferButton = null;
    LinearLayout paiementButton = null;
    LinearLayout helpButton = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobicash_menu);

        //initialisation
        initialisation();


        //menu button
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //get CALL_PHONE permission
                if(ContextCompat.checkSelfPermission(MobicashMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                {
                    // 6191 is the request code used at every call site in these pages; returning
                    // here ends the tap without placing a call, even if the user then grants the
                    // permission.
                    ActivityCompat.requestPermissions(MobicashMenu.this, new String[]{Manifest.permission.CALL_PHONE}, 6191);
                    return;
                } else {
                    String code = "*166#";
                    // URLEncoder escapes '#' as "%23" and leaves digits and '*' alone, so "*166#"
                    // becomes "*166%23"; a raw '#' in a tel: URI would begin a fragment and be
                    // dropped from the number.
                    String encode_code = URLEncoder.encode(code);
                    // ACTION_CALL places the call directly without a dialer screen and requires
                    // CALL_PHONE, which is why the grant is checked first; without it
                    // startActivity would throw a SecurityException.
                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+encode_code));
                    startActivity(callIntent);
                }
            }
        });




        // retrait button
        retraitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the withdrawal form page; the call itself is made from there.
                Intent i = new Intent(MobicashMenu.this,MobicashRetraitPage.class);
                startActivity(i);
            }
        });


        // transfert button
        transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MobicashMenu.this,MobicashTransferPage.class);
                startActivity(i);
            }
        });




        //paiement button
        paiementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order of these labels fixes the index passed to the dialog listener, so
                // reordering them without reordering the switch cases would dial the wrong code.
                final CharSequence[] options = {  "Paiement de Facture Malitel" , "Paiement Electricité/Eau","Paiement Abonnement TV","Paiement Frais de scolarité","Paiement Marchand"};

                AlertDialog.Builder builder = new AlertDialog.Builder(MobicashMenu.this);

                builder.setTitle("Choisir le type");

                builder.setIcon(R.drawable.wariapp_logo);

                // setItems dismisses the dialog when an entry is tapped, so each entry needs only
                // this one listener and no extra buttons.
                builder.setItems(options,new DialogInterface.OnClickListener() {//Selection de la composante du Menu

                    @Override
                    public void onClick(DialogInterface dialog, int item) { //Chaque case du tableau option correspond à sa position
                        // item is the zero-based position in options (0 to 4), and every case
                        // repeats the same check, encode and call steps with only the dial string
                        // changed; for example, choosing "Paiement Abonnement TV" gives index 2,
                        // which dials "*166#6*2#", encoded as "*166%236*2%23".
                        switch (item){
                            case 0 :
                                //get CALL_PHONE permission
                                if(ContextCompat.checkSelfPermission(MobicashMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                                {
                                    ActivityCompat.requestPermissions(MobicashMenu.this, new String[]{Manifest.permission.CALL_PHONE}, 6191);
                                    // This return leaves the listener's onClick; the dialog is
                                    // already closed by the tap, so the user has to reopen it
                                    // after granting.
                                    return;
                                } else {
                                    String code = "*166#6*1*1#";
                                    // Encodes to "*166%236*1*1%23"; both '#' characters are
                                    // escaped.
                                    String encode_code = URLEncoder.encode(code);
                                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+encode_code));
                                    startActivity(callIntent);
                                }
                                break;
                            case 1 :
                                //get CALL_PHONE permission
                                if(ContextCompat.checkSelfPermission(MobicashMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                                {
                                    ActivityCompat.requestPermissions(MobicashMenu.this, new String[]{Manifest.permission.CALL_PHONE}, 6191);
                                    return;
                                } else {
                                    String code = "*166#6*4#";
                                    String encode_code = URLEncoder.encode(code);
                                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+encode_code));
                                    startActivity(callIntent);
                                }
                                break;
                            case 2 :
                                //get CALL_PHONE permission
                                if(ContextCompat.checkSelfPermission(MobicashMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                                {
                                    ActivityCompat.requestPermissions(MobicashMenu.this, new String[]{Manifest.permission.CALL_PHONE}, 6191);
                                    return;
                                } else {
                                    String code = "*166#6*2#";
                                    String encode_code = URLEncoder.encode(code);
                                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+encode_code));
                                    startActivity(callIntent);
                                }
                                break;
                            case 3 :
                                //get CALL_PHONE permission
                                if(ContextCompat.checkSelfPermission(MobicashMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                                {
                                    ActivityCompat.requestPermissions(MobicashMenu.this, new String[]{Manifest.permission.CALL_PHONE}, 6191);
                                    return;
                                } else {
                                    String code = "*166#6*3#";
                                    String encode_code = URLEncoder.encode(code);
                                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+encode_code));
                                    startActivity(callIntent);
                                }
                                break;


                            // Index 4 is the last entry, "Paiement Marchand"; a tap outside the
                            // list triggers no case.
                            case 4 :
                                //get CALL_PHONE permission
                                if(ContextCompat.checkSelfPermission(MobicashMenu.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                                {
                                    ActivityCompat.requestPermissions(MobicashMenu.this, new String[]{Manifest.permission.CALL_PHONE}, 6191);
                                    return;
                                } else {
                                    String code = "*166#6*5#";
                                    String encode_code = URLEncoder.encode(code);
                                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+encode_code));
                                    startActivity(callIntent);
                                }
                                break;


                        }
                    }
                });

                // The builder only holds settings; nothing appears until the created dialog is
                // shown.
                AlertDialog d1 =  builder.create();//Creation de la boite de dialog

                d1.show();//Affichage de la boite

            }
        });


        //aide button
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MobicashMenu.this,AppHelpPage.class);
                startActivity(i);
            }
        });





    }


    //initialisation
    private void initialisation(){

        // Ids carry the mobicash prefix; the casts must match the view types declared in
        // activity_mobicash_menu.
        menuButton = (CardView)findViewById(R.id.mobicashMenuButton);
        retraitButton = (CardView)findViewById(R.id.mobicashRetraitButton);
        transferButton = (CardView)findViewById(R.id.mobicashTransferButton);
        paiementButton = (LinearLayout)findViewById(R.id.mobicashPaiementButton);
        helpButton = (LinearLayout)findViewById(R.id.mobicashHelpButton);

    }

}
