/*
 * Opens the heart-rate form through the options menu before each test, then types an age and
 * resting rate, presses calculate and reads the result panel R.id.hrlinear. The zone figures are
 * shown as text in that panel, which becomes visible only after a valid calculation; invalid input
 * marks the field's layout with Required and leaves the panel invisible.
 */
package com.pelvivia.lb.testhealth;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class HeartRateTest {

    private MainActivity activity;

    @Before
    public void openHeartRate() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // choose idles the main looper, so the heart-rate views exist by the time the tests look
        // them up.
        MainActivityTest.choose(activity, "Heart Rate");
    }

    private EditText field(int id) {
        return (EditText) activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int panel() {
        return activity.findViewById(R.id.hrlinear).getVisibility();
    }

    private void calculate(String age, String restingRate) {
        field(R.id.agehr).setText(age);
        field(R.id.rhr).setText(restingRate);
        activity.findViewById(R.id.calculatehr).performClick();
    }

    @Test
    public void calculateShowsTheZones() {
        calculate("30", "60");
        assertEquals(View.VISIBLE, panel());
        assertEquals("186.0", text(R.id.heartmax));
        assertEquals("123.0", text(R.id.heartmin));
        assertEquals("148.0", text(R.id.heartmod));
        assertEquals("167.0", text(R.id.heartintense));
    }

    @Test
    public void emptyOrNonNumericFieldIsRequiredAndThePanelStaysHidden() {
        // A single space is treated as empty, not as input.
        calculate(" ", "60");
        assertEquals("Required", ((TextInputLayout) activity.findViewById(R.id.input_layout_agehr)).getError());
        assertEquals(View.INVISIBLE, panel());
        // With a valid age, a lone dot as resting rate still keeps the panel hidden and flags its
        // own field.
        calculate("30", ".");
        assertEquals("Required", ((TextInputLayout) activity.findViewById(R.id.input_layout_rhr)).getError());
        assertEquals(View.INVISIBLE, panel());
    }

    @Test
    public void clearHidesThePanelAndEmptiesTheFields() {
        calculate("30", "60");
        activity.findViewById(R.id.clear).performClick();
        // INVISIBLE, not GONE, is the hidden state, so the panel keeps its space in the layout.
        assertEquals(View.INVISIBLE, panel());
        assertEquals("", text(R.id.agehr));
        assertEquals("", text(R.id.rhr));
        assertNull(((TextInputLayout) activity.findViewById(R.id.input_layout_rhr)).getError());
    }
}
