/*
 * Drives the calorie form inside a real MainActivity under Robolectric: helpers type values into
 * the five fields, pick a gender and press calculate, then read the Intent the form tried to
 * start, or null when validation stopped it. The Intent's six string extras are checked against
 * fixed figures, then fed to a Result activity to check that each figure lands in its view and
 * that its theme follows the default shared preferences.
 */
package com.pelvivia.lb.testhealth;

import android.content.Intent;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Calorie Meter and the Result screen it starts. */
@RunWith(RobolectricTestRunner.class)
public class CalorieTest {

    /**
     * JUnit makes a new test instance per test method, so every test starts from a freshly created
     * activity showing the calorie form.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /**
     * Index i of FIELDS, MALE_FORM and any fill arguments all refer to the same field: weight,
     * height, age, meals, target weight.
     */
    private static final int[] FIELDS = {R.id.weight, R.id.height, R.id.age, R.id.meals, R.id.weightloss};
    /** Weight, height, age, meals and target weight of the male example. */
    private static final String[] MALE_FORM = {"80", "5.9", "30", "4", "70"};
    /**
     * Extra keys in the same order as the expected figures and the Result views they are compared
     * with.
     */
    private static final String[] EXTRAS = {"sum", "sum1", "sum2", "sum3", "sum4", "sum5"};

    /** Types each value into its field, in screen order; a null leaves that field untouched. */
    private void fill(String... values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                ((EditText) activity.findViewById(FIELDS[i])).setText(values[i]);
            }
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private CharSequence error(int id) {
        return ((TextInputLayout) activity.findViewById(id)).getError();
    }

    /**
     * Returns null when nothing was started; getNextStartedActivity also consumes the Intent, so a
     * later call only sees activities started after this one.
     */
    private Intent calculate(int gender, String... values) {
        fill(values);
        click(gender);
        click(R.id.calculate);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Shared by two tests to show that, with every field valid, a missing gender alone blocks the
     * calculation.
     */
    private void assertFilledFormAsksForGender() {
        fill(MALE_FORM);
        click(R.id.calculate);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please Select Gender", ShadowToast.getTextOfLatestToast());
    }

    private static int colorPrimary(Resources.Theme theme) {
        TypedValue value = new TypedValue();
        theme.resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    /**
     * Builds a fresh theme from just the given style, giving the expected primary colour to
     * compare with the theme Result actually applied.
     */
    private static int colorPrimary(Result result, int style) {
        Resources.Theme theme = result.getResources().newTheme();
        theme.applyStyle(style, true);
        return colorPrimary(theme);
    }

    @Test
    public void maleCalculationStartsResultWithTheFigures() {
        Intent intent = calculate(R.id.male, MALE_FORM);
        assertEquals(Result.class.getName(), intent.getComponent().getClassName());
        String[] expected = {"1853.0", "22.0", "2298.0", "574.0", "575.0", "2872.0"};
        for (int i = 0; i < EXTRAS.length; i++) {
            assertEquals(EXTRAS[i], expected[i], intent.getStringExtra(EXTRAS[i]));
        }
    }

    @Test
    public void femaleUsesItsOwnConstants() {
        Intent intent = calculate(R.id.female, "60", "5.5", "25", "3", "55");
        assertEquals("1414.0", intent.getStringExtra("sum"));
        assertEquals("2192.0", intent.getStringExtra("sum5"));
    }

    @Test
    public void firstEmptyOrNonNumericFieldIsRequiredAndNothingStarts() {
        // Height and meals are both left empty: only height, the first failing field in screen
        // order, gets the error, and the fields after it keep none.
        assertNull(calculate(R.id.male, "80", null, "30", null, "70"));
        assertEquals("Required", error(R.id.input_layout_height));
        assertNull(error(R.id.input_layout_meals));
        assertNull(error(R.id.input_layout_weightt));
        // A lone dot is not a number, so meals fails even though its field holds text.
        assertNull(calculate(R.id.male, "80", "5.9", "30", ".", "70"));
        assertEquals("Required", error(R.id.input_layout_meals));
    }

    @Test
    public void noGenderShowsToastAndNothingStarts() {
        assertFilledFormAsksForGender();
    }

    @Test
    public void clearEmptiesTheFormAndTheGender() {
        calculate(R.id.male, MALE_FORM);
        click(R.id.calclear);
        for (int field : FIELDS) {
            assertEquals("", ((EditText) activity.findViewById(field)).getText().toString());
        }
        assertNull(error(R.id.input_layout_weightt));
        assertNull(error(R.id.input_layout_weightloss));
        // -1 is RadioGroup's answer when no button is checked.
        assertEquals(-1, ((RadioGroup) activity.findViewById(R.id.myRadioGroup)).getCheckedRadioButtonId());
        assertFilledFormAsksForGender();
    }

    @Test
    public void resultShowsTheFiguresCalorieSends() {
        Intent intent = calculate(R.id.male, MALE_FORM);
        Result result = Robolectric.buildActivity(Result.class, intent).setup().get();
        int[] views = {R.id.bmr, R.id.week, R.id.calori, R.id.caloridef, R.id.calorimeal, R.id.actbmr};
        for (int i = 0; i < views.length; i++) {
            assertEquals(intent.getStringExtra(EXTRAS[i]),
                    ((TextView) result.findViewById(views[i])).getText().toString());
        }
        // With no stored preference, Result ends up with AppTheme's primary colour.
        assertEquals(colorPrimary(result, R.style.AppTheme), colorPrimary(result.getTheme()));
    }

    @Test
    public void resultTakesTheStoredTheme() {
        Intent intent = calculate(R.id.male, MALE_FORM);
        // Written after the calorie run but before Result is built, under the key held in
        // R.string.theme.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(activity.getString(R.string.theme), "NightMode").commit();
        Result result = Robolectric.buildActivity(Result.class, intent).setup().get();
        assertEquals(colorPrimary(result, R.style.NightMode), colorPrimary(result.getTheme()));
    }
}
