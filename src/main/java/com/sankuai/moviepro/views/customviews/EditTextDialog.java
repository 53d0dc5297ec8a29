/*
 * Builds the dialog's view in code. A vertical column holds the optional description, then a row
 * that gives the edit field all spare width and adds the optional unit label after it. When there
 * is no EditTextData, the dialog still opens with an empty field and the default buttons. For
 * numeric input, a filter checks every edit against the text it would produce. The confirm button
 * reads the field only when it is pressed.
 */
package com.sankuai.moviepro.views.customviews;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.StringEvent;
import com.sankuai.moviepro.modules.knb.jsbrige.EditTextJsHandler;
import com.sankuai.moviepro.modules.knb.jsbrige.data.EditTextData;

/**
 * Text editing dialog opened by EditTextJsHandler: shows the page's title, description, placeholder,
 * default value and unit, and on confirm posts the entered text as a StringEvent.
 * A type of 1 takes a number, limited to maxValue and decimalLength decimals.
 */
public class EditTextDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditTextData data = getArguments() == null ? null
                : (EditTextData) getArguments().getParcelable(EditTextJsHandler.EDIT_TEXT_DATA);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        // Left, top and right get 16dp; no bottom padding, because the dialog's buttons follow the
        // view.
        root.setPadding(pad, pad, pad, 0);
        LinearLayout row = new LinearLayout(getActivity());
        row.setOrientation(LinearLayout.HORIZONTAL);
        final EditText editText = new EditText(getActivity());
        row.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (data != null) {
            builder.setTitle(data.title);
            if (!TextUtils.isEmpty(data.textDesTitle)) {
                TextView des = new TextView(getActivity());
                des.setText(data.textDesTitle);
                root.addView(des);
            }
            editText.setHint(data.placeholder);
            if (!TextUtils.isEmpty(data.textDefaultValue)) {
                editText.setText(data.textDefaultValue);
                // Puts the cursor after the default value so typing appends to it.
                editText.setSelection(editText.getText().length());
            }
            // A size of 0 or less keeps the EditText's default text size.
            if (data.textFontSize > 0) {
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, data.textFontSize);
            }
            if (data.type == 1) {
                // The decimal key is offered only when decimals are allowed.
                editText.setInputType(data.decimalLength > 0
                        ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                        : InputType.TYPE_CLASS_NUMBER);
                editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
                    // Builds the text as it would look after the edit. The filter returns null to
                    // accept the edit, or "" to drop the inserted characters.
                    String next = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
                    // An empty field or a lone dot is allowed, so the user can clear the field or
                    // begin a decimal.
                    if (next.isEmpty() || ".".equals(next)) {
                        return null;
                    }
                    int dot = next.indexOf('.');
                    // Counts the digits after the dot: with decimalLength 2, typing "1" after
                    // "3.14" gives "3.141" with 3 decimals, so it is refused.
                    if (dot >= 0 && next.length() - dot - 1 > data.decimalLength) {
                        return "";
                    }
                    try {
                        // A maxValue of 0 or less sets no upper limit; with maxValue 100, typing
                        // "1" after "10" gives 101, which is refused.
                        if (data.maxValue > 0 && Float.parseFloat(next) > data.maxValue) {
                            return "";
                        }
                    } catch (NumberFormatException e) {
                        // Text that Float cannot parse is refused instead of entered.
                        return "";
                    }
                    return null;
                }});
            }
            if (!TextUtils.isEmpty(data.textUnit)) {
                TextView unit = new TextView(getActivity());
                unit.setText(data.textUnit);
                row.addView(unit);
            }
        }
        root.addView(row);
        builder.setView(root);
        // Cancel only closes the dialog; no event is posted.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) ->
                RxEventBus.getInstance().post(new StringEvent(editText.getText().toString())));
        return builder.create();
    }
}
