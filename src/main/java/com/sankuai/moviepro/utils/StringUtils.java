package com.sankuai.moviepro.utils;

/** Text measures of the profile forms' length checks. */
public class StringUtils {
    /** The number of characters of a text (a character outside the BMP counts once); 0 for null. */
    public static int getLength(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length());
    }
}
