/*
 * Wraps EditText so a PassportButton can track it. After each text change it calls the one
 * optional text listener, then runs every registered state listener. isInputComplete applies the
 * optional EnableChecker or, without one, requires non-empty text. Changing the checker reruns the
 * state listeners so a bound button updates at once.
 */
package com.movie.passport.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/** The passport's text input; it counts as complete when its checker accepts the text. */
public class PassportEditText extends EditText implements PassportInput {
    public interface EnableChecker {
        boolean check(Editable text);
    }

    public interface TextChangedListener {
        void onTextChanged(Editable editable);
    }

    public EnableChecker enableChecker;
    public TextChangedListener textChangedListener;
    public final List<Runnable> stateListeners = new ArrayList<>();

    public PassportEditText(Context context) {
        this(context, null);
    }

    public PassportEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The watcher is added after the superclass constructor returns, so text set from the
        // layout attributes during construction notifies no one.
        addTextChangedListener(new TextWatcher() {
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
                for (Runnable listener : stateListeners) {
                    listener.run();
                }
            }
        });
    }

    public String getParam() {
        // Returns an empty string, never null, when there is no text.
        return getText() != null ? getText().toString() : "";
    }

    public void setEnableControler(EnableChecker checker) {
        this.enableChecker = checker;
        for (Runnable listener : stateListeners) {
            listener.run();
        }
    }

    public void setOnTextChanged(TextChangedListener listener) {
        this.textChangedListener = listener;
    }

    /**
     * Both setters share one field, so the last listener set replaces the earlier one.
     */
    public void setAfterTextChangedListener(TextChangedListener listener) {
        this.textChangedListener = listener;
    }

    @Override
    public boolean isInputComplete() {
        Editable text = getText();
        // With a checker, for example one demanding 6 characters, 5 typed characters keep the
        // input incomplete; without a checker any single character completes it.
        return enableChecker != null ? enableChecker.check(text) : !TextUtils.isEmpty(text);
    }

    @Override
    public void addInputStateListener(Runnable listener) {
        stateListeners.add(listener);
    }
}
