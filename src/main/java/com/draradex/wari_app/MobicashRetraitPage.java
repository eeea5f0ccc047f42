/*
 * Collects a secret, an agent value and an amount from three text boxes, and on a button tap dials
 * one composed code that holds them. The toolbar's up arrow closes the page. The values are read
 * only at tap time, after the CALL_PHONE grant check, and are built into a tel: URI.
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

public class MobicashRetraitPage extends AppCompatActivity {

    TextInputEditText secretBox = null;
    TextInputEditText agentBox = null;
    TextInputEditText amountBox = null;
    Button retraitButton = null;

    /**
     * Hold the text read on the latest tap and are overwritten on each one; they stay empty until
     * the first tap.
     */
    String secret = "";
    String agent = "";
    String amount = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobicash_retrait_page);


        //initialisation
        initialisation();

        //Toolbar
        initToolbar();

        //retraitButton
        retraitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //get the data
                secret = secretBox.getText().toString();
                // Empty boxes yield empty strings, which leave adjacent separators in the code,
                // such as "*3**" when the agent box is empty.
                agent = agentBox.getText().toString();
                amount = amountBox.getText().toString();

                //get CALL_PHONE permission
                if(ContextCompat.checkSelfPermission(MobicashRetraitPage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                {
                    // Same request code as the menu pages; the tap ends here and dials nothing.
                    ActivityCompat.requestPermissions(MobicashRetraitPage.this, new String[]{Manifest.permission.CALL_PHONE}, 6191);
                    return;
                } else {
                    // Only the fixed prefix and the final '#' go through URLEncoder, and the field
                    // text is appended as typed; with secret "1234", agent "55" and amount "5000"
                    // the result is "*166%231234*3*55*5000*1234%23".
                    String code = URLEncoder.encode("*166#")+ secret +"*3*"+ agent + "*" + amount +"*"+secret+ URLEncoder.encode("#");
                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+code));
                    startActivity(callIntent);
                }

            }
        });

    }

    //initialisation
    private void initialisation(){
        secretBox = (TextInputEditText)findViewById(R.id.mr_secretBox);
        agentBox = (TextInputEditText)findViewById(R.id.mr_agentBox);
        amountBox = (TextInputEditText)findViewById(R.id.mr_amountBox);
        retraitButton = (Button)findViewById(R.id.mr_retraitButton);
    }


    //initToolbar
    private void initToolbar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() only returns this toolbar after setSupportActionBar, so these two
        // calls must follow it.
        getSupportActionBar().setTitle("Retrait d'argent");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Tools.setSystemBarColor(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the page and returns to the menu that started it; any other item
        // only shows its title in a toast, and both paths still pass the item to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

}
