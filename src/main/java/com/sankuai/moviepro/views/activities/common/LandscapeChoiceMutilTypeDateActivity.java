/*
 * Runs the inherited ChoiceMutilTypeDateActivity date chooser full-screen with style h4.
 */
package com.sankuai.moviepro.views.activities.common;

import android.os.Bundle;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;

public class LandscapeChoiceMutilTypeDateActivity extends ChoiceMutilTypeDateActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 11361510)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 11361510);
            return;
        }
        // The fullscreen flag and setTheme both come before super.onCreate, so they are in place
        // before the parent builds its views. A theme set after views are inflated does not
        // restyle them.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setTheme(R.style.h4);
        super.onCreate(bundle);
    }
}
