/*
 * Checks that the options menu swaps both the form and the action bar title; its choose helper
 * also lets HeartRateTest reach the heart-rate form.
 */
package com.pelvivia.lb.testhealth;

import android.os.Looper;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Picks the options menu item with this title, as a person would. */
    static void choose(MainActivity activity, String title) {
        // A detached MenuBuilder is filled through the activity's own onCreateOptionsMenu, so
        // items can be picked without the toolbar's UI.
        Menu menu = new MenuBuilder(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        for (int i = 0; i < menu.size(); i++) {
            if (title.equals(menu.getItem(i).getTitle())) {
                assertTrue(activity.onOptionsItemSelected(menu.getItem(i)));
                // The fragment transaction commits asynchronously; idling the main looper runs it,
                // so the new form's views and title are in place on return.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    @Test
    public void menuSwitchesBetweenTheForms() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Calorie Meter", activity.getSupportActionBar().getTitle());
        assertNotNull(activity.findViewById(R.id.weight));

        choose(activity, "Heart Rate");
        assertEquals("Heart Rate", activity.getSupportActionBar().getTitle());
        assertNotNull(activity.findViewById(R.id.agehr));
        // Null here proves the calorie form was replaced, not overlaid.
        assertNull(activity.findViewById(R.id.weight));

        choose(activity, "Calorie Meter");
        assertEquals("Calorie Meter", activity.getSupportActionBar().getTitle());
        assertNotNull(activity.findViewById(R.id.weight));
        assertNull(activity.findViewById(R.id.agehr));
    }
}
