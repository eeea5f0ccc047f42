/*
 * Activity that reads two text boxes and, on a button tap, places a phone call to a tel: URI built
 * from a fixed star-and-hash code with the box values inserted. onCreate inflates the layout,
 * binds the views in initialisation, sets up the toolbar, and only then attaches the click
 * listener, which needs the bound views. The CALL_PHONE permission is checked on every tap. While
 * it is missing, a tap only asks for it and places no call.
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

public class OrangeMoneyPaiementCanalPage extends AppCompatActivity
{
    TextInputEditText savingNumberBox = null;
    TextInputEditText lastDigitsBox = null;
    Button buyingButton = null;

    /**
     * Overwritten from the boxes at each tap; they stay empty until the first one.
     */
    String savingNumber = "";
    String lastDigits = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orange_money_paiement_canal_page);

        // Has to come before the listener below, since buyingButton stays null until this assigns
        // it.
        initialisation();

        initToolbar();

        buyingButton.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Read at tap time so the latest typing is used, and nothing is validated.
                        // With "123" and "45" the dialed string becomes
                        // "%23144%233*1*1*123*45%23".
                        savingNumber = savingNumberBox.getText().toString();
                        lastDigits   = lastDigitsBox.getText().toString();

                        if (ContextCompat.checkSelfPermission(
                                OrangeMoneyPaiementCanalPage.this,
                                Manifest.permission.CALL_PHONE
                        )!= PackageManager.PERMISSION_GRANTED)
                        {
                            // No call is placed in this tap; once the user grants the permission,
                            // they must tap again.
                            ActivityCompat.requestPermissions(
                                    OrangeMoneyPaiementCanalPage.this,
                                    new String[]{Manifest.permission.CALL_PHONE},
                                    6191
                            );
                        }
                        else
                        {
                            // URLEncoder turns each '#' into "%23" and leaves '*' as is. An
                            // unescaped '#' in a tel: URI would start a fragment and cut the code
                            // short. The box values follow the prefix, as on the other form pages.
                            String canalPaiementID = URLEncoder.encode( "#144#3*1*1*")
                                     +savingNumber+'*'+lastDigits+URLEncoder.encode("#");

                            // ACTION_CALL dials at once without showing the dialer, which is why
                            // CALL_PHONE is required first.
                            Intent callIntent = new Intent(
                                    Intent.ACTION_CALL,
                                    Uri.parse("tel:"+ canalPaiementID)
                            );

                            startActivity(callIntent);
                        }
                    }

                }
        );
    }

    private void initialisation()
    {
        savingNumberBox = (TextInputEditText)findViewById(R.id.ompc_savingNumberBox);
        lastDigitsBox   = (TextInputEditText)findViewById(R.id.ompc_lastDigitsBox);

        buyingButton = (Button)findViewById(R.id.ompc_buyingButton);
    }

    private void initToolbar()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran just above.
        getSupportActionBar().setTitle("Paiement Canal");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Tools.setSystemBarColor(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The home item is the up arrow enabled in initToolbar.
        if (item.getItemId() == android.R.id.home)
        {
            this.finish();
        }
        else
        {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }
}
