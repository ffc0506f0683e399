/*
 * Performs decimal arithmetic on BigDecimal, taking strings and returning strings, with each
 * result rounded half up (mode 4) to a chosen number of decimal places. The $default bridges fill
 * in omitted arguments from a bitmask and then call the real method.
 */
package com.obdeno.bookkeeping.util;

import java.math.BigDecimal;

public final class DecimalCalculator {
    public static final DecimalCalculator INSTANCE = new DecimalCalculator();

    private DecimalCalculator() {
    }

    /**
     * Both strings are parsed with new BigDecimal, so a null argument throws NullPointerException
     * and non-numeric text throws NumberFormatException. A negative scale throws
     * IllegalArgumentException, while zero is accepted. Example: add("1.005", "2", 2) gives 3.005,
     * which rounds half up to "3.01".
     */
    public final String add(String b1, String b2, int scale) {
        if (scale >= 0) {
            BigDecimal value1 = new BigDecimal(b1);
            BigDecimal value2 = new BigDecimal(b2);
            String result = value1.add(value2).setScale(scale, 4).toString();
            return result;
        }
        throw new IllegalArgumentException("保留的小数位数必须大于零");
    }

    // Default-argument bridge: bit 4 of mask selects a scale of 2
    public static String add$default(DecimalCalculator calculator, String b1, String b2, int scale, int mask, Object marker) {
        // The marker argument is never read; only bit 4 is checked.
        if ((mask & 4) != 0) {
            scale = 2;
        }

        return calculator.add(b1, b2, scale);
    }

    /**
     * Example: multiply2("0.123", "100", 2) gives 12.300, which is rounded to "12.30".
     */
    public static final String multiply2(String b1, String b2, int scale) {
        if (scale >= 0) {
            BigDecimal value1 = new BigDecimal(b1);
            BigDecimal value2 = new BigDecimal(b2);
            String result = value1.multiply(value2).setScale(scale, 4).toString();
            return result;
        } else {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
    }

    // Default-argument bridge: bit 2 selects "100" as second operand, bit 4 a scale of 2
    public static String multiply2$default(String b1, String b2, int scale, int mask, Object marker) {
        // With mask 6 (bits 2 and 4), the passed b2 and scale are both ignored, so the first
        // operand is multiplied by 100 and kept to 2 places.
        if ((mask & 2) != 0) {
            b2 = "100";
        }

        if ((mask & 4) != 0) {
            scale = 2;
        }

        return multiply2(b1, b2, scale);
    }

    /**
     * Subtracts, rounds to the scale, then divides by 100 and rounds again to the same scale.
     * Example with scale 2: "10.5" minus "0.25" is 10.25; divided by 100 that is 0.1025, which
     * rounds half up to "0.10".
     */
    public static final String subtractAndScale(String b1, String b2, int scale) {
        if (scale >= 0) {
            BigDecimal value1 = new BigDecimal(b1);
            BigDecimal value2 = new BigDecimal(b2);
            String result = value1.subtract(value2).setScale(scale, 4).divide(new BigDecimal("100"), scale, 4).toString();
            return result;
        } else {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
    }

    // Default-argument bridge: bit 4 of mask selects a scale of 2
    public static String subtractAndScale$default(String b1, String b2, int scale, int mask, Object marker) {
        if ((mask & 4) != 0) {
            scale = 2;
        }

        return subtractAndScale(b1, b2, scale);
    }

    public static String add2(String b1, String b2) { return INSTANCE.add(b1, b2, 2); }

    /**
     * Delegates to DecimalCalculatorExtKt, so its rounding is decided by that function.
     */
    public static String add2(String b1) { return DecimalCalculatorExtKt.add2(b1); }

    public static String subtract(String b1, String b2) { return DecimalCalculatorExtKt.subtract2(b1, b2); }
}
