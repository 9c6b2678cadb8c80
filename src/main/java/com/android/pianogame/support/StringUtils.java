/*
 * Capitalizes the first letter of each space-separated word and leaves the rest of each word
 * unchanged.
 */
package com.android.pianogame.support;

import android.graphics.Canvas;

public final class StringUtils {

    static {
        new Canvas();
    }

    public static String toTitleCase(String input) {
        input = input.trim();
        // Splitting on single spaces gives empty tokens for runs of spaces, and these are skipped,
        // so "a  b" gives "A B"; a null input throws at trim.
        String[] words = input.split(" ");
        StringBuilder titleCase = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            if (words[i].trim().length() > 0) {
                titleCase.append(Character.toUpperCase(words[i].trim().charAt(0)));
                titleCase.append(words[i].trim().substring(1));
                if (i < words.length - 1) {
                    titleCase.append(' ');
                }
            }
        }
        return titleCase.toString();
    }
}
