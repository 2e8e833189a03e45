/*
 * Stand-in for the accessibility and intent engine's number helper (com.xiaoyi.intentsdklibrary.Utils):
 * a random whole number in a closed range, and lenient number reading from user or screen text
 * (the first number found in the text; 0 when there is none).
 */
package com.xiaoyi.intentsdklibrary.Utils;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MathUtils {
    private static final Random RANDOM = new Random();
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");

    /**
     * A random number from min to max, both included; the bounds may come in either order.
     */
    public static int randomNum(int min, int max) {
        if (max < min) {
            int t = min;
            min = max;
            max = t;
        }
        long span = (long) max - (long) min + 1L;
        return (int) (min + (long) (RANDOM.nextDouble() * span));
    }

    public static int getIntValue(String text) {
        if (text == null) {
            return 0;
        }
        String s = text.trim();
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            Matcher m = NUMBER.matcher(s);
            if (m.find()) {
                try {
                    return (int) Double.parseDouble(m.group());
                } catch (NumberFormatException ignored) {
                    return 0;
                }
            }
            return 0;
        }
    }

    public static float getFloat(String text) {
        if (text == null) {
            return 0f;
        }
        String s = text.trim();
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            Matcher m = NUMBER.matcher(s);
            if (m.find()) {
                try {
                    return Float.parseFloat(m.group());
                } catch (NumberFormatException ignored) {
                    return 0f;
                }
            }
            return 0f;
        }
    }
}
