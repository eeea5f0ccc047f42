/*
 * Reads a phone number, an amount and a secret, and on a button tap dials a code that combines
 * them after a fixed "#144#2*2*" prefix. The CALL_PHONE grant is checked first; if it is missing,
 * the tap only requests it. The toolbar shows a title and an up arrow that closes the page.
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

public class OrangeMoneyCreditAutrui extends AppCompatActivity {

    TextInputEditText phoneNumberBox = null;
    TextInputEditText amountBox = null;
    TextInputEditText secretBox = null;
    Button buyingButton = null;

    /**
     * Overwritten from the boxes on each tap, so the dial string always uses the current text.
     */
    String phoneNumber = "";
    String amount = "";
    String secret = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orange_money_credit_autrui);

        //initialisation
        initialisation();


        //Toolbar
        initToolbar();


        //buyingButton
        buyingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //get the data
                phoneNumber = phoneNumberBox.getText().toString();
                amount = amountBox.getText().toString();
                // Read in this order to match their order in the dial string: phone, amount,
                // secret.
                secret = secretBox.getText().toString();


                //get CALL_PHONE permission
                if(ContextCompat.checkSelfPermission(OrangeMoneyCreditAutrui.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                {
                    // Requests CALL_PHONE with the shared code 6191 and stops; the user must tap
                    // again once the permission is granted.
                    ActivityCompat.requestPermissions(OrangeMoneyCreditAutrui.this, new String[]{Manifest.permission.CALL_PHONE}, 6191);
                    return;
                } else {
                    // Both '#' in the prefix become "%23", so "#144#2*2*" encodes to
                    // "%23144%232*2*"; with phone "12345678", amount "500" and secret "1234" the
                    // full string is "%23144%232*2*12345678*500*1234%23".
                    String code = URLEncoder.encode("#144#2*2*")+ phoneNumber +"*"+amount+"*"+secret+URLEncoder.encode("#");
                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+code));
                    startActivity(callIntent);
                }


            }
        });

    }


    //initialisation
    private void initialisation(){
        phoneNumberBox = (TextInputEditText)findViewById(R.id.omca_phoneNumberBox);
        amountBox = (TextInputEditText)findViewById(R.id.omca_amountBox);
        secretBox = (TextInputEditText)findViewById(R.id.omca_secretBox);
        buyingButton = (Button)findViewById(R.id.omca_buyingButton);
    }


    //initToolbar
    private void initToolbar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setTitle and setDisplayHomeAsUpEnabled depend on the toolbar having been set as the
        // action bar on the line above.
        getSupportActionBar().setTitle("Achat de credit (Autrui)");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Tools.setSystemBarColor(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow enabled in initToolbar; tapping it closes this page.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

}
