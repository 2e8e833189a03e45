package com.zenmeza.ycjiejin.Util;

/**
 * Number parsing for what the user types into number fields.
 */
public class MathUtils {

    /**
     * The whole number in the text; a decimal is cut to its whole part, and text that holds no
     * number gives 0.
     */
    public static int parseInt(String text) {
        if (text == null) {
            return 0;
        }
        String value = text.trim();
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(value);
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }
}
