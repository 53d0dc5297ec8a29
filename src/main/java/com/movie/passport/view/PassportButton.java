package com.movie.passport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

/** The submit button of a passport screen: enabled only while all its bound inputs are complete. */
public class PassportButton extends Button {
    public final List<PassportInput> inputs = new ArrayList<>();

    public PassportButton(Context context) {
        this(context, null);
    }

    public PassportButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindInput(PassportInput input) {
        if (input == null || inputs.contains(input)) {
            return;
        }
        inputs.add(input);
        input.addInputStateListener(() -> {
            if (inputs.contains(input)) {
                updateState();
            }
        });
        updateState();
    }

    public void setInputView(PassportInput input) {
        bindInput(input);
    }

    /** Forgets the bound inputs (when the screen switches between password and SMS login). */
    public void clearSelection() {
        inputs.clear();
        updateState();
    }

    public void updateState() {
        boolean complete = true;
        for (PassportInput input : inputs) {
            complete &= input.isInputComplete();
        }
        setEnabled(complete);
    }
}
