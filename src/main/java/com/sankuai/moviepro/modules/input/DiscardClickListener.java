package com.sankuai.moviepro.modules.input;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The confirm button of the "discard changes?" dialog: closes the input page without a result.
 */
public class DiscardClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public DiscardClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
