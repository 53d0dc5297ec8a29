// Stand-in for the maker's UI kit toast tip (com.sankuai.meituan.android.ui.widget): shows the text as a plain Toast.
package com.sankuai.meituan.android.ui.widget;

import android.app.Activity;
import android.widget.Toast;

public class d_2 {
    private final Activity activity;
    private final CharSequence text;
    private final int duration;

    /** duration: -1 short, -2 long (kept until replaced). */
    public d_2(Activity activity, CharSequence text, int duration) {
        this.activity = activity;
        this.text = text;
        this.duration = duration;
    }

    /** Shows the tip. */
    public void p() {
        Toast.makeText(activity, text, duration == -1 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
