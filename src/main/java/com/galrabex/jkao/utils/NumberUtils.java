package com.galrabex.jkao.utils;

import java.util.Random;

/**
 * Safe number parsing: null, blank or malformed text gives 0.
 */
public class NumberUtils {

    private static final Random RANDOM = new Random();

    public static int toInt(String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static float toFloat(String text) {
        try {
            return text == null ? 0f : Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static long toLong(String text) {
        try {
            return text == null ? 0L : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** A random number from 1 to max (inclusive); 0 when max is below 1. */
    public static int getRandom(int max) {
        return max < 1 ? 0 : RANDOM.nextInt(max) + 1;
    }
}
