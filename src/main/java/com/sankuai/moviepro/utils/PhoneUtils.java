package com.sankuai.moviepro.utils;

import android.text.TextUtils;

/**
 * Checks and shows the mobile numbers the account pages take.
 */
public class PhoneUtils {
    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isValidPhone(String phone) {
        return DialogUtils.isMobile(phone);
    }

    /** Hides the middle four digits of an 11-digit number (138****1234); other text stays as it is. */
    public static String formatPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
