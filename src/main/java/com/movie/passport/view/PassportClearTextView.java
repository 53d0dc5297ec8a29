/*
 * Pairs a clear icon with one EditText. A text watcher shows the icon while the text is non-empty
 * and hides it otherwise, and a tap empties the text, which in turn hides the icon.
 */
package com.movie.passport.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/** The clear button beside an input: shown while the input has text, and empties it on a tap. */
public class PassportClearTextView extends ImageView {
    public EditText controlerView;

    public PassportClearTextView(Context context) {
        this(context, null);
    }

    public PassportClearTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stays hidden until an input is attached and has text.
        setVisibility(View.GONE);
    }

    public void setControlerView(EditText editText) {
        this.controlerView = editText;
        setOnClickListener(v -> editText.setText(""));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        // The watcher reacts only to later edits, so the icon's state is set here from the text
        // already present.
        setVisibility(TextUtils.isEmpty(editText.getText()) ? View.GONE : View.VISIBLE);
    }

    public void setClearTextBtnContent(String content) {
        // Sets the accessibility label that is read out for the icon.
        setContentDescription(content);
    }
}
