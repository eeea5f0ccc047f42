/*
 * Shows the help layout under a toolbar titled "Aide" with an up arrow, and closes the page when
 * that arrow is pressed. onCreate inflates the layout before it calls initToolbar, because the
 * toolbar is looked up inside that layout.
 */
package com.draradex.wari_app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.draradex.wari_app.utils.Tools;

/**
 * Help page, opened from both operator menus: its layout shows the help text.
 */
public class AppHelpPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_help_page);

        //Toolbar
        initToolbar();
    }


    //initToolbar
    private void initToolbar(){
        // findViewById finds the toolbar only after setContentView has inflated the layout, so
        // initToolbar must run after it.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns this toolbar only because setSupportActionBar ran just
        // before.
        getSupportActionBar().setTitle("Aide");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Tools.setSystemBarColor(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this page.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            // Any other menu item only shows its title as a short toast.
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

}
