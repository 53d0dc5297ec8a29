/*
 * An AutoPlayViewPager whose attach and detach hooks leave the timer alone; setAdapter,
 * setAutoPlay and data changes still start it.
 */
package com.drarevel.android.adx;

import android.content.Context;
import android.util.AttributeSet;

public class AutoPlayViewMoviePager extends AutoPlayViewPager {

    public AutoPlayViewMoviePager(Context context) {
        super(context);
        canExecute = false;
    }

    public AutoPlayViewMoviePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        canExecute = false;
    }
}
