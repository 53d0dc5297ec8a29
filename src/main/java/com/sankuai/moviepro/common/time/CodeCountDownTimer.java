package com.sankuai.moviepro.common.time;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down after a verification code was requested: the button is disabled and shows the
 * seconds left; when the time is up it is enabled again with its first text. cancel stops the
 * count and gives back the text, leaving the enabled state to the caller.
 */
public class CodeCountDownTimer {
    private final TextView button;
    private final CountDownTimer timer;
    private CharSequence text;

    public CodeCountDownTimer(long millisInFuture, TextView button) {
        this.button = button;
        this.timer = new CountDownTimer(millisInFuture, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                CodeCountDownTimer.this.button.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                restoreText();
                CodeCountDownTimer.this.button.setEnabled(true);
            }
        };
    }

    public void startCountDown() {
        text = button.getText();
        button.setEnabled(false);
        timer.start();
    }

    public void cancel() {
        timer.cancel();
        restoreText();
    }

    private void restoreText() {
        if (text != null) {
            button.setText(text);
            text = null;
        }
    }
}
