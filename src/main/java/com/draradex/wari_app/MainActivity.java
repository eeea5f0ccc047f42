/*
 * Shows the home layout with two cards and wires each one to open its own screen: the orange money
 * card starts OrangeMoneyMenu and the mobicash card starts MobicashMenu. onCreate must inflate the
 * layout, then look up the cards, and only then attach the listeners.
 */
package com.draradex.wari_app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;

public class MainActivity extends AppCompatActivity {

    /**
     * Both cards stay null until initialisation() fills them, so onCreate must call it before
     * setting listeners, or setOnClickListener throws a NullPointerException.
     */
    CardView orangeMoneyCard = null;
    CardView mobicashCard = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //initialisation
        initialisation();

        //orange money button
        orangeMoneyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this,OrangeMoneyMenu.class);
                startActivity(i);
            }
        });

        //mobicash button
        mobicashCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this,MobicashMenu.class);
                startActivity(i);
            }
        });



    }


    //initialisation
    private void initialisation(){
        // findViewById only finds these ids once setContentView has inflated activity_main, which
        // is why this runs after it.
        orangeMoneyCard = (CardView)findViewById(R.id.orangeMoneyCard);
        mobicashCard = (CardView)findViewById(R.id.mobicashCard);
    }

}
