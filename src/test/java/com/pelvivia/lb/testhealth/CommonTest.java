/*
 * Checks Common's unit conversions, unit name lists and two-decimal rounding with plain JUnit,
 * with no Android runtime.
 */
package com.pelvivia.lb.testhealth;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class CommonTest {

    private final Common common = new Common();

    @Test
    public void conversionsUseTheirFactors() {
        assertEquals(45.3592, common.Lbs2Kg(100), 1e-9);
        assertEquals(220.462, common.Kg2Lbs(100), 1e-9);
        assertEquals(1.5, common.cm2Meter(150), 1e-9);
        assertEquals(3.28084, common.cm2feet(100), 1e-9);
        // The result implies a factor of 0.0833333 feet per inch: 12 × 0.0833333 = 0.9999996, not
        // exactly 1.
        assertEquals(0.9999996, common.inch2feet(12), 1e-9);
        assertEquals(2.54, common.Inch2Meter(100), 1e-9);
    }

    @Test
    public void unitListsAndRounding() {
        assertArrayEquals(new String[] {"Kg", "Lbs"}, common.Array());
        assertArrayEquals(new String[] {"Centimeter", "Inch", "Meter"}, common.hArray());
        // Delta 0 demands exact equality, so 3.14159 must round to the double 3.14 itself.
        assertEquals(3.14, common.roundTwoDecimals(3.14159), 0);
        assertEquals(2.5, common.roundTwoDecimals(2.50), 0);
    }
}
