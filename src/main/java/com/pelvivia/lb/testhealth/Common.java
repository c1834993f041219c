/*
 * Holds the unit names offered for weight and height and conversion helpers between those units,
 * plus the isNumber check that both fragments' validators call before parsing.
 */
package com.pelvivia.lb.testhealth;

import java.text.DecimalFormat;

public class Common {
    public String[] Array() {
        String [] spinnerunit = {"Kg","Lbs"};
        return spinnerunit;

    }
    public String[] hArray() {
        String [] spinnerunits = {"Centimeter","Inch","Meter"};
        return spinnerunits;

    }

    double roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#.##");
        // DecimalFormat "#.##" keeps at most two decimals and drops trailing zeros, so 3.14159
        // becomes 3.14 and 2.5 stays 2.5.
        return Double.valueOf(twoDForm.format(d));
    }

    /** True when the text parses as a number; blank text does not. */
    static boolean isNumber(String text) {
        try {
            // Double.parseDouble trims surrounding whitespace and also accepts forms such as "NaN"
            // and "Infinity", so those count as numbers too.
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public double Lbs2Kg(double lbs) {
        double kg;

        kg=lbs * 0.453592;
        return kg;
    }

    public double Kg2Lbs(double kg) {
        double lbs;

        lbs= kg * 2.20462;
        return lbs;
    }

    public double cm2Meter(double cm) {
        double meter;

        meter=cm * 0.01;
        return meter;
    }

    public double cm2feet(double cm) {
        double feet;

        feet=cm * 0.0328084;
        return feet;
    }

    public double inch2feet(double inch) {
        double feet;

        feet=(inch * 0.0833333);
        return feet;
    }

    public double Inch2Meter(double inch) {
        double meter;

        meter=(inch * 0.0254);
        return meter;
    }
}
