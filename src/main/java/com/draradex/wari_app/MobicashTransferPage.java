/*
 * Collects a secret, a phone number and an amount, and on a button tap dials a single code built
 * from them. It has the same structure as the withdrawal page and differs only in the layout ids,
 * the toolbar title and the fixed "*2*" segment. The values are read when the button is tapped,
 * the CALL_PHONE grant is checked, and then an ACTION_CALL intent is started with the encoded tel:
 * URI.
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

public class MobicashTransferPage extends AppCompatActivity {

    TextInputEditText secretBox = null;
    TextInputEditText phoneNumberBox = null;
    TextInputEditText amountBox = null;
    Button transferButton = null;

    /**
     * Refreshed from the boxes on every tap; they are empty until the first tap and never saved
     * across recreation.
     */
    String secret = "";
    String phoneNumber = "";
    String amount = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobicash_transfer_page);


        //initialisation
        initialisation();

        //Toolbar
        initToolbar();


        //transferButton
        transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //get the data
                secret = secretBox.getText().toString();
                // The text is taken as typed, with no trimming or digit check, so spaces or other
                // characters go straight into the dial string.
                phoneNumber = phoneNumberBox.getText().toString();
                amount = amountBox.getText().toString();

                //get CALL_PHONE permission
                if(ContextCompat.checkSelfPermission(MobicashTransferPage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                {
                    // The request code is shared with the other pages; returning leaves the call
                    // unmade for this tap.
                    ActivityCompat.requestPermissions(MobicashTransferPage.this, new String[]{Manifest.permission.CALL_PHONE}, 6191);
                    return;
                } else {
                    // With secret "1234", phone "12345678" and amount "500", the code becomes
                    // "*166%231234*2*12345678*500*1234%23"; only the constant prefix and the
                    // closing '#' are escaped.
                    String code = URLEncoder.encode("*166#")+ secret +"*2*"+ phoneNumber + "*" + amount +"*"+secret+ URLEncoder.encode("#");
                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+code));
                    startActivity(callIntent);
                }


            }
        });

    }

    //initialisation
    private void initialisation(){
        secretBox = (TextInputEditText)findViewById(R.id.mt_secretBox);
        phoneNumberBox = (TextInputEditText)findViewById(R.id.mt_phoneNumberBox);
        amountBox = (TextInputEditText)findViewById(R.id.mt_amountBox);
        transferButton = (Button)findViewById(R.id.mt_transferButton);
    }


    //initToolbar
    private void initToolbar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must come after setSupportActionBar, otherwise getSupportActionBar() has no toolbar to
        // return.
        getSupportActionBar().setTitle("Transfert d'argent");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Tools.setSystemBarColor(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity; other items show a toast with their title before the
        // item is passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

}
