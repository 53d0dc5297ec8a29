package com.sankuai.moviepro.mvp.views;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * The splash screen's timer: when its delayed message comes, the splash opens the main screen.
 * The splash is held weakly, so a closed splash is not kept alive until the message is due.
 */
public class DelayHandler extends Handler {
    private final WeakReference<WelcomeActivity> activity;

    public DelayHandler(WelcomeActivity activity) {
        super(Looper.getMainLooper());
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        WelcomeActivity welcome = activity.get();
        if (welcome != null && !welcome.isFinishing()) {
            welcome.openMainActivity();
        }
    }
}
