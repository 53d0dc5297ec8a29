/*
 * Defines the contract each area-specific formatter meets: spacing a number for display, masking
 * it, reporting a length and supplying the TextWatcher that keeps an EditText formatted.
 */
package com.movie.passport.country.phonecontroler;

import android.text.TextWatcher;
import android.widget.EditText;

public interface PhoneFormatter {

    String format(String phoneNumber);

    /**
     * Delegates to format, so implementations only need to supply format.
     */
    default String formatNumber(String phoneNumber) {
        return format(phoneNumber);
    }

    String mask(String phoneNumber);

    int getMaxLength();

    TextWatcher createTextWatcher(EditText editText);
}
