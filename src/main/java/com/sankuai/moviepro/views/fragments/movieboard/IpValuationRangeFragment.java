/*
 * Shows a bottom-anchored dialog where the user types a minimum and a maximum value on an
 * in-layout keypad, checks both against a fixed range, and hands the parsed pair to a listener.
 * Keypad views tagged with strings feed handleKey, which edits whichever field has focus. Each
 * edit fires MinMaxTextWatcher, which rewrites the field to its sanitized form through
 * setTextSilently and then reruns refreshValidation to recolor the fields and the tip. The
 * updatingText flag is the shared state that stops that rewrite from re-entering the watcher.
 * confirm parses both fields again, and it notifies the listener and dismisses only when
 * isValidRange accepts them.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseDialogFragment;

import java.util.Locale;

public class IpValuationRangeFragment extends BaseDialogFragment {
    /**
     * Every method first asks PatchProxy.isSupport about this field and its id; if that returns
     * true, the result of PatchProxy.accessDispatch is used and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public EditText minEditText;
    public EditText maxEditText;
    public TextView tipView;
    /**
     * May stay null, in which case confirm still dismisses but reports nothing.
     */
    public RangeConfirmListener listener;
    /**
     * True only inside setTextSilently; afterTextChanged does nothing while it is set.
     */
    public boolean updatingText;

    /**
     * A null bound is left out of the bundle, so onContentViewCreated finds no key for it and
     * leaves that field empty rather than showing zero.
     */
    public static IpValuationRangeFragment newInstance(@Nullable Double minValue, @Nullable Double maxValue) {
        Object[] objArr = {minValue, maxValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3192774)) {
            return (IpValuationRangeFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3192774);
        }
        IpValuationRangeFragment fragment = new IpValuationRangeFragment();
        Bundle args = new Bundle();
        if (minValue != null) {
            args.putDouble("default_min", minValue);
        }
        if (maxValue != null) {
            args.putDouble("default_max", maxValue);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8882731)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8882731)).intValue();
        }
        return R.layout.af6;
    }

    @Override
    public int getThemeRes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13037925)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13037925)).intValue();
        }
        return R.style.a0e;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3871019)) {
            return (Dialog) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3871019);
        }
        // The soft input mode is set here and again in onStart, so it is in place both before and
        // after the window is shown.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(51);
        }
        return dialog;
    }

    @Override
    public void onContentViewCreated(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6262282)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6262282);
            return;
        }
        // The fields must be bound before anything below runs, because formatNumber output, the
        // watchers and refreshValidation all read or write them.
        this.minEditText = (EditText) view.findViewById(R.id.cka);
        this.maxEditText = (EditText) view.findViewById(R.id.ck_);
        this.tipView = (TextView) view.findViewById(R.id.c6j);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("default_min")) {
                // Defaults are written before the watchers are attached, so they are not run
                // through sanitizeInput; formatNumber keeps them to at most two decimals anyway.
                this.minEditText.setText(formatNumber(args.getDouble("default_min")));
            }
            if (args.containsKey("default_max")) {
                this.maxEditText.setText(formatNumber(args.getDouble("default_max")));
            }
        }
        configureDigitsInput(this.minEditText);
        configureDigitsInput(this.maxEditText);
        // Wires every string-tagged view under this container as a key of the in-layout keypad.
        bindKeyListeners(view.findViewById(R.id.cmj));
        this.minEditText.addTextChangedListener(new MinMaxTextWatcher(true));
        this.maxEditText.addTextChangedListener(new MinMaxTextWatcher(false));
        ((ImageView) view.findViewById(R.id.adb)).setOnClickListener(v -> onCloseClick(v));
        ((TextView) view.findViewById(R.id.l6)).setOnClickListener(v -> onConfirmClick(v)); // 确认点击监听
        // Called once by hand because the defaults were set before any watcher could validate
        // them.
        refreshValidation(false);
        this.minEditText.requestFocus();
    }

    @Override
    public void onStart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2426962)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2426962);
            return;
        }
        super.onStart();
        Dialog dialog = getDialog();
        // The minEditText check skips the window setup when the content view was never created.
        if (dialog != null && dialog.getWindow() != null && this.minEditText != null) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.dimAmount = 0.4f;
            layoutParams.y = 0;
            window.setAttributes(layoutParams);
            window.setSoftInputMode(51);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            View dialogView = getView();
            if (dialogView != null) {
                // Clears only the bottom padding, so the sheet sits flush against the screen edge
                // while its other padding is kept.
                dialogView.setPadding(dialogView.getPaddingLeft(), dialogView.getPaddingTop(), dialogView.getPaddingRight(), 0);
            }
            this.minEditText.setFocusableInTouchMode(true);
            this.minEditText.requestFocus();
            // Posted so that it runs after the focus request has been handled and the window has a
            // token; hideKeyboard does nothing without one.
            this.minEditText.post(() -> hideKeyboard());
        }
    }

    /**
     * Walks the view tree depth first; nested groups are searched, and only leaf views whose tag
     * is a String become keys, with that tag as the key text.
     */
    public final void bindKeyListeners(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10203051)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10203051);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof ViewGroup) {
                    bindKeyListeners(child);
                } else if (child.getTag() instanceof String) {
                    String key = (String) child.getTag();
                    child.setOnClickListener(v -> onKeyClick(key, v));
                }
            }
        }
    }

    public final void handleKey(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2806181)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2806181);
        } else if ("del".equals(key)) {
            deleteChar();
        } else {
            insertText(key);
        }
    }

    public final void confirm() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9048601)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9048601);
            return;
        }
        // Reads the field text again rather than trusting the last validation, so a press right
        // after an edit still sees the latest text.
        Double minValue = parseInput(this.minEditText.getText().toString());
        Double maxValue = parseInput(this.maxEditText.getText().toString());
        // An invalid pair leaves the dialog open and reruns validation with showError true, which
        // also highlights the tip when both fields are empty.
        if (!isValidRange(minValue, maxValue)) {
            refreshValidation(true);
            return;
        }
        RangeConfirmListener rangeConfirmListener = this.listener;
        if (rangeConfirmListener != null) {
            // Either value may be null when its field is empty; for example min "5" and max ""
            // pass isValidRange and arrive as (5.0, null).
            rangeConfirmListener.onRangeConfirmed(minValue, maxValue);
        }
        dismissAllowingStateLoss();
    }

    public void setListener(RangeConfirmListener listener) {
        this.listener = listener;
    }

    public final void configureDigitsInput(EditText editText) {
        Object[] objArr = {editText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1356265)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1356265);
            return;
        }
        // Keeps the system keyboard from opening on focus, so the tagged keypad views are the only
        // on-screen input.
        editText.setShowSoftInputOnFocus(false);
        editText.setInputType(8194);
        // DigitsKeyListener with sign false and decimal true accepts only digits and a decimal
        // point, so hardware or pasted keys cannot type a minus sign.
        editText.setKeyListener(DigitsKeyListener.getInstance(false, true));
    }

    public final void deleteChar() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6282499)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6282499);
            return;
        }
        // Works on whichever field getFocusedEditText returns, so the same keypad serves both
        // fields.
        EditText editText = getFocusedEditText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // A negative selection means there is no cursor, and then nothing is deleted.
        if (start >= 0 && end >= 0) {
            // A selected span is removed as a whole; with a bare cursor one character before it is
            // removed, and a cursor at position 0 leaves the text unchanged.
            if (start != end) {
                editText.getText().delete(Math.min(start, end), Math.max(start, end));
            } else if (start > 0) {
                editText.getText().delete(start - 1, start);
            }
        }
    }

    public final void insertText(String value) {
        Object[] objArr = {value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2057229)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2057229);
            return;
        }
        EditText editText = getFocusedEditText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // With no cursor the key text goes to the end; otherwise it replaces the selection, or is
        // inserted at the cursor when the selection is empty.
        if (start < 0 || end < 0) {
            editText.append(value);
        } else {
            editText.getText().replace(Math.min(start, end), Math.max(start, end), value);
        }
    }

    public final void setTextSilently(EditText editText, String text) {
        Object[] objArr = {editText, text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7640624)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7640624);
            return;
        }
        // suppresses the text watchers while the text is replaced
        this.updatingText = true;
        editText.setText(text);
        // Moves the cursor to the end because setText would otherwise leave it at the start of the
        // rewritten text.
        editText.setSelection(text.length());
        // setText triggers afterTextChanged again on this same call stack, and the flag is still
        // true at that point, which is what stops the watcher from recursing.
        this.updatingText = false;
    }

    // keeps digits and a single dot, with at most two decimal places
    public final String sanitizeInput(String raw) {
        Object[] objArr = {raw};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12185557)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12185557);
        }
        if (TextUtils.isEmpty(raw)) {
            return "";
        }
        // Scans once, dropping every character that is neither a digit nor the first dot. For
        // example ".123a4" becomes "0." then "0.1" and "0.12", after which 3, a and 4 are dropped;
        // and "12.3.4" gives "12.34" because the second dot is skipped.
        StringBuilder builder = new StringBuilder();
        boolean hasDot = false;
        int decimals = 0;
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            if (c >= '0' && c <= '9') {
                if (hasDot) {
                    // Once two digits follow the dot, any further digit is dropped instead of
                    // ending the scan.
                    if (decimals >= 2) {
                        continue;
                    }
                    decimals++;
                }
                builder.append(c);
            } else if (c == '.' && !hasDot) {
                // A leading dot gets a 0 in front, so the result never starts with ".".
                if (builder.length() == 0) {
                    builder.append('0');
                }
                builder.append('.');
                hasDot = true;
            }
        }
        return builder.toString();
    }

    public final EditText getFocusedEditText() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 97242)) {
            return (EditText) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 97242);
        }
        // Input goes to the max field only while it has focus; in every other case, including when
        // neither field is focused, it goes to the min field.
        if (this.maxEditText != null && this.maxEditText.hasFocus()) {
            return this.maxEditText;
        }
        return this.minEditText;
    }

    public final void hideKeyboard() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3895948)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3895948);
        } else if (this.minEditText != null && this.minEditText.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) this.minEditText.getContext().getSystemService("input_method");
            if (imm != null) {
                imm.hideSoftInputFromWindow(this.minEditText.getWindowToken(), 0);
            }
        }
    }

    public final void refreshValidation(boolean showError) {
        Object[] objArr = {Byte.valueOf(showError ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14064738)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14064738);
            return;
        }
        Double minValue = parseInput(this.minEditText.getText().toString());
        Double maxValue = parseInput(this.maxEditText.getText().toString());
        // An empty or unparsable field gives null, and isOutOfRange treats null as in range, so an
        // empty field is never painted as an error.
        boolean minOutOfRange = isOutOfRange(minValue);
        boolean maxOutOfRange = isOutOfRange(maxValue);
        // The min-over-max conflict is checked only when both values exist and both are in range,
        // so an out-of-range value takes priority in both the colors and the tip.
        boolean conflict = minValue != null && maxValue != null && !minOutOfRange && !maxOutOfRange && minValue.doubleValue() > maxValue.doubleValue();
        this.minEditText.setTextColor(getTextColor(minOutOfRange));
        // The max field also turns to the error color on a conflict, while the min field keeps its
        // normal color.
        this.maxEditText.setTextColor(getTextColor(maxOutOfRange || conflict));
        if (minOutOfRange || maxOutOfRange) {
            showTip(R.string.awf, true);
        } else if (conflict) {
            showTip(R.string.awd, true);
        } else if (!showError || minValue != null || maxValue != null) {
            showTip(R.string.awf, false);
        } else {
            showTip(R.string.awf, true);
        }
    }

    public final void showTip(int textRes, boolean highlight) {
        Object[] objArr = {Integer.valueOf(textRes), Byte.valueOf(highlight ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11826804)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11826804);
            return;
        }
        this.tipView.setText(textRes);
        // The tip uses the same highlight color resource as getTextColor uses for errors, so a
        // highlighted tip matches the red-flagged field.
        this.tipView.setTextColor(ContextCompat.getColor(this.tipView.getContext(), highlight ? R.color.jr : R.color.i_));
    }

    public final int getTextColor(boolean isError) {
        Object[] objArr = {Byte.valueOf(isError ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10447158)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10447158)).intValue();
        }
        return ContextCompat.getColor(this.minEditText.getContext(), isError ? R.color.jr : R.color.gm);
    }

    public final boolean isValidRange(@Nullable Double minValue, @Nullable Double maxValue) {
        Object[] objArr = {minValue, maxValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13957570)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13957570)).booleanValue();
        } else if ((minValue == null && maxValue == null) || isOutOfRange(minValue) || isOutOfRange(maxValue) || (minValue != null && maxValue != null && !(minValue.doubleValue() <= maxValue.doubleValue()))) {
            return false;
        } else {
            return true;
        }
    }

    public final boolean isOutOfRange(@Nullable Double value) {
        Object[] objArr = {value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15011966)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15011966)).booleanValue();
        }
        // The accepted range is 0.05 through 9999.99 inclusive; for example 0.04 is out, 0.05 is
        // in, and 10000 is out.
        if (value != null && (value.doubleValue() < 0.05d || value.doubleValue() > 9999.99d)) {
            return true;
        }
        return false;
    }

    @Nullable
    public final Double parseInput(String raw) {
        Object[] objArr = {raw};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10235006)) {
            return (Double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10235006);
        } else if (TextUtils.isEmpty(raw)) {
            return null;
        } else {
            // Empty text returns null before parseDoubleSafe is reached.
            return parseDoubleSafe(raw);
        }
    }

    @Nullable
    public final Double parseDoubleSafe(String raw) {
        Object[] objArr = {raw};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9786422)) {
            return (Double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9786422);
        } else if (TextUtils.isEmpty(raw) || ".".equals(raw) || raw.endsWith(".")) {
            if (!TextUtils.isEmpty(raw) && raw.endsWith(".") && raw.length() > 1) {
                try {
                    return Double.valueOf(Double.parseDouble(raw.substring(0, raw.length() - 1)));
                } catch (NumberFormatException ignored) {
                    return null;
                }
            }
            return null;
        } else {
            try {
                return Double.valueOf(Double.parseDouble(raw));
            } catch (NumberFormatException ignored) {
                return null;
            }
        }
    }

    /**
     * Whole values within 1e-7 of an integer print without decimals, so 3.0 gives "3" and
     * 0.999999999 gives "1".
     */
    public static String formatNumber(double value) {
        Object[] objArr = {Double.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8285078)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8285078);
        } else if (Math.abs(value - Math.rint(value)) < 1.0E-7d) {
            return String.valueOf((long) Math.rint(value));
        } else {
            // Otherwise the value is rounded to two places and trailing zeros are trimmed; 2.5
            // gives "2.50" and then "2.5", and 2.999 gives "3.00", then "3." and finally "3".
            String formatted = String.format(Locale.US, "%.2f", Double.valueOf(value));
            // The dot check ends the loop once the dot itself is removed, so zeros in the integer
            // part survive; "10.00" stops at "10".
            while (formatted.contains(".") && (formatted.endsWith("0") || formatted.endsWith("."))) {
                formatted = formatted.substring(0, formatted.length() - 1);
            }
            return formatted;
        }
    }

    /**
     * These static accessors give MinMaxTextWatcher a way to reach fragment state and methods by
     * passing the fragment explicitly.
     */
    public static boolean isUpdatingText(IpValuationRangeFragment fragment) {
        return fragment.updatingText;
    }

    public static String sanitizeInput(IpValuationRangeFragment fragment, String raw) {
        return fragment.sanitizeInput(raw);
    }

    public static EditText getMinEditText(IpValuationRangeFragment fragment) {
        return fragment.minEditText;
    }

    public static EditText getMaxEditText(IpValuationRangeFragment fragment) {
        return fragment.maxEditText;
    }

    public static void setTextSilently(IpValuationRangeFragment fragment, EditText editText, String text) {
        fragment.setTextSilently(editText, text);
    }

    public static void refreshValidation(IpValuationRangeFragment fragment, boolean showError) {
        fragment.refreshValidation(showError);
    }

    private void onKeyClick(String key, View view) {
        Object[] objArr = {key, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11057040)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11057040);
            return;
        }
        handleKey(key);
    }

    private void onCloseClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5261420)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5261420);
            return;
        }
        dismissAllowingStateLoss();
    }

    private void onConfirmClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3558353)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3558353);
            return;
        }
        confirm();
    }

    public interface RangeConfirmListener {
        void onRangeConfirmed(@Nullable Double minValue, @Nullable Double maxValue);
    }

    /**
     * The watcher on a field rewrites only that field, selected by isMin, and then revalidates
     * both.
     */
    public class MinMaxTextWatcher implements TextWatcher {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean isMin;

        public MinMaxTextWatcher(boolean isMin) {
            Object[] objArr = {IpValuationRangeFragment.this, Byte.valueOf(isMin ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect changeQuickRedirect = MinMaxTextWatcher.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2478717)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2478717);
            } else {
                this.isMin = isMin;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            Object[] objArr = {editable};
            ChangeQuickRedirect changeQuickRedirect = MinMaxTextWatcher.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1979398)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1979398);
            } else if (!updatingText) {
                // A null editable is treated as empty text, which sanitizes to "" and matches, so
                // no rewrite happens.
                String raw = editable == null ? "" : editable.toString();
                String sanitized = sanitizeInput(raw);
                // The rewrite runs only when sanitizing changed something; this avoids a setText
                // on every keystroke and keeps the cursor where the user put it.
                if (!TextUtils.equals(sanitized, raw)) {
                    IpValuationRangeFragment ipValuationRangeFragment = IpValuationRangeFragment.this;
                    setTextSilently(ipValuationRangeFragment, isMin ? getMinEditText(ipValuationRangeFragment) : getMaxEditText(ipValuationRangeFragment), sanitized);
                }
                // Validation always runs with showError false here, so typing never highlights an
                // empty-field tip; only confirm does that.
                refreshValidation(IpValuationRangeFragment.this, false);
            }
        }
    }
}
