package com.sankuai.moviepro.common.utils;

import android.text.TextUtils;

import java.util.List;

/** Null-safe string helpers. */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static String trim(String text) {
        return text == null ? null : text.trim();
    }

    /** Trims and folds each run of whitespace into one space, as search queries are sent. */
    public static String normalize(String text) {
        return text == null ? null : text.trim().replaceAll("\\s+", " ");
    }

    public static String join(List<String> parts, char separator) {
        if (parts == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(parts.get(i));
        }
        return sb.toString();
    }
}
