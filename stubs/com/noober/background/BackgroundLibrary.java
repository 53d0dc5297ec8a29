// Stand-in for BackgroundLibrary (com.noober.background, not served): inject(context) is where the
// real library installs a layout factory that builds backgrounds from its bl_* view attributes.
// No layout here uses those attributes, so the activity's own inflater is handed back unchanged.
package com.noober.background;

import android.content.Context;
import android.view.LayoutInflater;

public final class BackgroundLibrary {
    private BackgroundLibrary() {
    }

    public static LayoutInflater inject(Context context) {
        return LayoutInflater.from(context);
    }
}
