/*
 * Shows the calorie figures that the Calorie fragment sends as six string extras, after applying
 * the theme name saved in the default shared preferences.
 */
package com.pelvivia.lb.testhealth;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class  Result extends AppCompatActivity {

    String letter2;
    String letter1;
    String letter3;
    String letter4;
    String letter5;
    String letter6;

    TextView bmrt;
    TextView week;
    TextView calori;
    TextView caldef;
    TextView calcon;
    TextView actbmr;

SharedPreferences pref;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the views are inflated with
        // it; when no theme is saved, "AppTheme" is used, and an unknown name leaves the
        // activity's declared theme in place.
        pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String themename = pref.getString(getString(R.string.theme), "AppTheme");

        if (themename.equals("NightMode")) {
            this.setTheme(R.style.NightMode);
        } else if (themename.equals("AppTheme")) {
            this.setTheme(R.style.AppTheme);
        }
        else if(themename.equals("TealAmber")){
            this.setTheme(R.style.TealAmber);
        }
        else if(themename.equals("BlueAmber")){
            this.setTheme(R.style.BlueAmber);
        }
        else if(themename.equals("Pink")){
            this.setTheme(R.style.Pink);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_result);

        bmrt = (TextView)findViewById(R.id.bmr);
        week = (TextView)findViewById(R.id.week);
        calori = (TextView)findViewById(R.id.calori);
        caldef = (TextView)findViewById(R.id.caloridef);
        calcon = (TextView)findViewById(R.id.calorimeal);
        actbmr = (TextView)findViewById(R.id.actbmr);

        Intent i = getIntent();
        // Keys sum to sum5 must match those Calorie puts; the strings are shown as received, e.g.
        // "1719.0", with no reformatting, and an absent key yields null from getStringExtra.
        letter1 = i.getStringExtra("sum");
        letter2 = i.getStringExtra("sum1");
        letter3 = i.getStringExtra("sum2");
        letter4 = i.getStringExtra("sum3");
        letter5 = i.getStringExtra("sum4");
        letter6 = i.getStringExtra("sum5");

        bmrt.setText(letter1);
        week.setText(letter2);
        calori.setText(letter3);
        caldef.setText(letter4);
        calcon.setText(letter5);
        actbmr.setText(letter6);

    }
}
