/*
 * Activity for a domestic transfer by phone code, laid out like the international page but with
 * its own layout, view IDs and code shape. A button tap reads recipient number, amount and secret
 * code. Once CALL_PHONE is granted, it dials them between a fixed encoded prefix and an encoded
 * closing '#', with an extra fixed "*1*" between amount and secret. Without the permission a tap
 * only requests it, and no call is made until a later tap. View binding and the toolbar are set up
 * in onCreate before the listener that uses them.
 */
package com.draradex.wari_app;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.draradex.wari_app.utils.Tools;

import java.net.URLEncoder;

public class OrangeMoneyTransferNationalPage extends AppCompatActivity
{
    TextInputEditText destinataireBox = null;
    TextInputEditText sommeBox = null;
    TextInputEditText secretBox = null;
    Button transferButton = null;

    String phoneNumber = "";
    String amount = "";
    String secret = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orange_money_transfer_national_page);

        // Runs before the listener is attached, because transferButton is null until assigned
        // here.
        initialisation();

        initToolbar();

        transferButton.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Values are re-read on every tap and are neither validated nor trimmed.
                        phoneNumber = destinataireBox.getText().toString();
                        amount      = sommeBox.getText().toString();
                        secret      = secretBox.getText().toString();

                        // Checked per tap because the user can revoke the permission in system
                        // settings at any time.
                        if (ContextCompat.checkSelfPermission(
                                OrangeMoneyTransferNationalPage.this,
                                Manifest.permission.CALL_PHONE
                        )!= PackageManager.PERMISSION_GRANTED)
                        {
                            ActivityCompat.requestPermissions(
                                    OrangeMoneyTransferNationalPage.this,
                                    new String[]{Manifest.permission.CALL_PHONE},
                                    6191
                            );
                        }
                        else
                        {
                            // For recipient "12", amount "500" and secret "0000" this yields
                            // "%23144%231*1*12*500*1*0000%23".
                            String nationalTransferID = URLEncoder.encode("#144#1*1*")
                                     +phoneNumber+'*'+amount+"*1*"+secret+URLEncoder.encode("#");

                            Intent callIntent = new Intent(
                                    Intent.ACTION_CALL,
                                    Uri.parse("tel:"+ nationalTransferID)
                            );

                            // ACTION_CALL starts the call directly, with no dialer screen for the
                            // user to confirm.
                            startActivity(callIntent);
                        }
                    }
                }
        );
    }

    private void initialisation()
    {
        destinataireBox = (TextInputEditText)findViewById(R.id.omtn_numeroDestinataireBox);
        sommeBox = (TextInputEditText)findViewById(R.id.omtn_numeroSommeBox);
        secretBox = (TextInputEditText)findViewById(R.id.omtn_numeroSecretCodeBox);

        transferButton = (Button)findViewById(R.id.omtn_transferButton);
    }

    private void initToolbar()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Transfert d'argent national");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Tools.setSystemBarColor(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home)
        {
            finish(); // close this activity and return to the previous one
        }
        else
        {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        // super is called after either branch, so the base class still sees the item.
        return super.onOptionsItemSelected(item);
    }
}
