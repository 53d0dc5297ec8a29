// Stand-in for the maker's UI kit toast tip under its real name (d_2 is the obfuscated form callers elsewhere use): shows the text as a plain Toast.
package com.sankuai.meituan.android.ui.widget;

import android.app.Activity;
import android.widget.Toast;

public class MessageToast {
    private final Activity activity;
    private final CharSequence text;
    private final int duration;

    /** duration: -1 / 0 short, anything else long. */
    public MessageToast(Activity activity, CharSequence text, int duration) {
        this.activity = activity;
        this.text = text;
        this.duration = duration;
    }

    public void show() {
        Toast.makeText(activity, text, duration == -1 || duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
