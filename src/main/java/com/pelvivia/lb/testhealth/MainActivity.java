/*
 * Hosts one form at a time in R.id.container, starting with the calorie form and switching between
 * the calorie and heart-rate forms from the options menu, each time building a new fragment.
 */
package com.pelvivia.lb.testhealth;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

public class MainActivity extends AppCompatActivity
        implements Calorie.OnFragmentInteractionListener, HeartRate.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the form that was showing, and a replace
        // here would throw it and its input away.
        if (savedInstanceState == null) {
            showFragment(new Calorie());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_calorie:
                showFragment(new Calorie());
                return true;
            case R.id.menu_heart_rate:
                showFragment(new HeartRate());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showFragment(Fragment fragment) {
        // replace drops whatever form the container holds, and commit runs later on the main
        // looper, not during this call.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    public void setActionBarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }
}
