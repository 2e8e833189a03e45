package com.zenmeza.ycjiejin.Util;

import java.security.SecureRandom;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

/**
 * Random numbers and strings.
 */
public class RandomUtil {

    private static final Random RANDOM = new SecureRandom();
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * A random number from min to max, both included. The two bounds may come in either order.
     */
    public static int getRandomNum(int min, int max) {
        if (max < min) {
            int t = min;
            min = max;
            max = t;
        }
        return min + (int) (RANDOM.nextDouble() * ((long) max - min + 1));
    }

    /**
     * A string of letters and digits of the given length.
     */
    public static String getRandomString(int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }

    /**
     * count different indexes from 0 to size - 1 (all of them when count is not smaller than size).
     */
    public static Set<Integer> getRandomSet(int count, int size) {
        Set<Integer> set = new LinkedHashSet<>();
        int want = Math.max(0, Math.min(count, size));
        while (set.size() < want) {
            set.add(RANDOM.nextInt(size));
        }
        return set;
    }
}
