/*
 * Reads an amount and a secret and, on a button tap, dials a code built from a fixed "#144#2*1*"
 * prefix, the amount, a fixed "*1*" and the secret. There is no phone number box, unlike the other
 * credit page. The CALL_PHONE grant is checked before dialing, and the toolbar's up arrow finishes
 * the page.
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

public class OrangeMoneyCreditMoi extends AppCompatActivity {

    TextInputEditText amountBox = null;
    TextInputEditText secretBox = null;
    Button buyingButton = null;

    /**
     * Set on each tap from the two boxes; empty until the first tap.
     */
    String amount = "";
    String secret = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orange_money_credit_moi);

        //initialisation
        initialisation();


        //Toolbar
        initToolbar();

        //buyingButton
        buyingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //get the data
                amount = amountBox.getText().toString();
                // Empty boxes leave empty segments, for example "*1*" directly followed by the
                // encoded final '#'.
                secret = secretBox.getText().toString();

                //get CALL_PHONE permission
                if(ContextCompat.checkSelfPermission(OrangeMoneyCreditMoi.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                {
                    // Without the grant, the tap only requests CALL_PHONE and returns.
                    ActivityCompat.requestPermissions(OrangeMoneyCreditMoi.this, new String[]{Manifest.permission.CALL_PHONE}, 6191);
                    return;
                } else {
                    // With amount "1000" and secret "1234" the string is
                    // "%23144%232*1*1000*1*1234%23"; the two fixed '*1*'-style segments sit on
                    // either side of the amount.
                    String code = URLEncoder.encode("#144#2*1*")+ amount +"*1*"+secret+URLEncoder.encode("#");
                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+code));
                    startActivity(callIntent);
                }
          }
        });

    }

    //initialisation
    private void initialisation(){
        amountBox = (TextInputEditText)findViewById(R.id.omcm_amountBox);
        secretBox = (TextInputEditText)findViewById(R.id.omcm_secretBox);
        buyingButton = (Button)findViewById(R.id.omcm_buyingButton);
    }


    //initToolbar
    private void initToolbar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Works only because setSupportActionBar ran just before it.
        getSupportActionBar().setTitle("Achat de credit (soi-même)");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Tools.setSystemBarColor(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the page; other items show their title in a toast, and super is
        // still called for both.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

}
