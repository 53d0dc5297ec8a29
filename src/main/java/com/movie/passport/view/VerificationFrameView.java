/*
 * Wraps a single numeric, single-line EditText whose input is capped at length characters. Every
 * edit is passed to textChangedListener first. Then, if the text has exactly length characters,
 * verifyListener.onSubmit is called, so a full code submits without a button.
 */
package com.movie.passport.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/** The SMS code input: once the code has its full length, the listener submits it. */
public class VerificationFrameView extends FrameLayout {
    public interface VerifyListener {
        void onSubmit();
    }

    public interface TextChangedListener {
        void onTextChanged(Editable editable);
    }

    public final EditText codeEdit;
    /**
     * Should stay equal to the LengthFilter's limit; setLength changes both together.
     */
    public int length = 6;
    public VerifyListener verifyListener;
    public TextChangedListener textChangedListener;

    public VerificationFrameView(Context context) {
        this(context, null);
    }

    public VerificationFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        codeEdit = new EditText(context);
        codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeEdit.setSingleLine(true);
        // Field initializers run before this body, so the filter is built with the default length
        // of 6.
        codeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        addView(codeEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangedListener != null) {
                    textChangedListener.onTextChanged(s);
                }
                // This fires each time the text reaches length. Deleting one digit and typing it
                // again submits again, and so does setting a full code from code.
                if (s.length() == length && verifyListener != null) {
                    verifyListener.onSubmit();
                }
            }
        });
    }

    public void setLength(int length) {
        this.length = length;
        // This replaces the whole filter array, so the input keeps only the new length limit.
        codeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public String getParam() {
        return codeEdit.getText().toString();
    }

    public Editable getParamAction() {
        // This is the field's live Editable, so changes made through it also pass through the
        // watcher above.
        return codeEdit.getText();
    }

    public void clearInput() {
        // This goes through afterTextChanged with empty text, so textChangedListener sees it,
        // while onSubmit does not fire unless length is 0.
        codeEdit.setText("");
    }

    public void focusInput() {
        // Focus comes first so the soft keyboard has a focused field to attach to.
        codeEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(codeEdit, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void setVerifyListener(VerifyListener listener) {
        this.verifyListener = listener;
    }

    public void setTextChangedListener(TextChangedListener listener) {
        this.textChangedListener = listener;
    }
}
