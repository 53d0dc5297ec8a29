/*
 * Shows a welcome layout and posts a delayed message to a handler built around this activity.
 * openMainActivity starts MainActivity and finishes this screen.
 */
package com.sankuai.moviepro.mvp.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.sankuai.moviepro.views.activities.MainActivity;
import com.sankuai.moviepro.R;

public class WelcomeActivity extends Activity {
    private int delayMillis = 2 * 1000;
    private final Handler handler = new DelayHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the activity arrives with the brought-to-front flag, the welcome screen closes at
        // once instead of showing again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            setContentView(R.layout.welcome_page);
            // Posts message code 0, delivered after 2000 ms.
            handler.sendEmptyMessageDelayed(0, delayMillis);
        }
    }

    final void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
