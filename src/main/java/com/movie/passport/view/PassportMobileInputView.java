/*
 * Builds a horizontal row of a tappable area-code label and a phone-number field, and reports to a
 * bound PassportButton when the number changes. The area code, stored without '+', picks a
 * formatter from PhoneFormatterProvider. That formatter's maximum length caps what can be typed
 * and, for 86, is the exact digit count required; other areas need only one digit. Each text
 * change calls the optional text watcher and then every state listener, and setCountryAndPhone
 * updates the label, the length cap and the number together.
 */
package com.movie.passport.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.movie.passport.country.phonecontroler.PhoneFormatter;
import com.movie.passport.country.phonecontroler.PhoneFormatterProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone number input: the area code ("+86", tap to choose another) and the number. The number
 * counts as complete when it has as many digits as the area's formatter allows.
 */
public class PassportMobileInputView extends LinearLayout implements PassportInput {
    public interface CountryCodeChooseListener {
        /**
         * By default a tap is passed on to onChooseCountryCode, which does nothing unless
         * overridden, so implementers may override either method.
         */
        default void onCountryCodeClick(View view) {
            onChooseCountryCode(view);
        }

        default void onChooseCountryCode(View view) {
        }
    }

    public interface MobileInputTextWatcher {
        void afterTextChanged(Editable s);
    }

    public final TextView countryCodeView;
    public final EditText phoneEdit;
    /**
     * Holds digits only, with no leading '+'; showCountryCode adds it for display.
     */
    public String countryCode = "86";
    public CountryCodeChooseListener countryCodeChooseListener;
    public MobileInputTextWatcher mobileInputTextWatcher;
    public final List<Runnable> stateListeners = new ArrayList<>();

    public PassportMobileInputView(Context context) {
        this(context, null);
    }

    public PassportMobileInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        countryCodeView = new TextView(context);
        countryCodeView.setOnClickListener(v -> {
            if (countryCodeChooseListener != null) {
                countryCodeChooseListener.onCountryCodeClick(v);
            }
        });
        addView(countryCodeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        phoneEdit = new EditText(context);
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneEdit.setSingleLine(true);
        // Zero width with weight 1 lets the number take all the width the label leaves.
        addView(phoneEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mobileInputTextWatcher != null) {
                    mobileInputTextWatcher.afterTextChanged(s);
                }
                notifyState();
            }
        });
        // Must follow the creation of phoneEdit, because it sets that field's length filter.
        showCountryCode();
    }

    private PhoneFormatter formatter() {
        int code;
        try {
            code = Integer.parseInt(countryCode);
        } catch (NumberFormatException e) {
            // A code that is not a number falls back to the 86 formatter.
            code = 86;
        }
        return PhoneFormatterProvider.getFormatter().formatterFor(code);
    }

    private void showCountryCode() {
        countryCodeView.setText("+" + countryCode);
        // Replaces any earlier filters. The cap counts every character, spaces included, while
        // getPhoneNumber strips spaces.
        phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(formatter().getMaxLength())});
    }

    private void notifyState() {
        for (Runnable listener : stateListeners) {
            listener.run();
        }
    }

    public String getCountryCode() {
        return countryCode;
    }

    /** The number as typed, without spaces. */
    public String getPhoneNumber() {
        return phoneEdit.getText().toString().replace(" ", "");
    }

    public void setCountryAndPhone(String code, String phone) {
        // Null or empty codes become 86, and '+86' is stored as 86.
        countryCode = TextUtils.isEmpty(code) ? "86" : code.replace("+", "");
        showCountryCode();
        phoneEdit.setText(phone == null ? "" : phone);
        // Puts the cursor after the last character.
        phoneEdit.setSelection(phoneEdit.getText().length());
        // setText has already run the listeners through the watcher, so they run twice per call.
        notifyState();
    }

    public void setCountryCodeAndPhone(String code, String phone) {
        setCountryAndPhone(code, phone);
    }

    /** Empties the number; the area code stays. */
    public void reset() {
        // This goes through the watcher, so the state listeners see the empty number.
        phoneEdit.setText("");
    }

    public void setCountryCodeChooseListener(CountryCodeChooseListener listener) {
        this.countryCodeChooseListener = listener;
    }

    public void setMobileInputTextWatcher(MobileInputTextWatcher watcher) {
        this.mobileInputTextWatcher = watcher;
    }

    @Override
    public boolean isInputComplete() {
        String number = getPhoneNumber();
        // For 86 the number without spaces must equal the formatter's maximum length exactly; any
        // other area accepts any non-empty number.
        return "86".equals(countryCode) ? number.length() == formatter().getMaxLength() : number.length() > 0;
    }

    @Override
    public void addInputStateListener(Runnable listener) {
        stateListeners.add(listener);
    }
}
