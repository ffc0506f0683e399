/*
 * Converts strings without throwing: null becomes "" and any unparsable number becomes 0, so "12a"
 * gives 0 and "42" gives 42.
 */
package com.obdeno.bookkeeping.util;

public class StringUtils {

    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }
    
    public static int parseIntOrZero(String intString) {
        int result = 0;
        try {
            result = Integer.parseInt(intString);
        } catch (Exception e) {
        }
        return result;
    }
}
