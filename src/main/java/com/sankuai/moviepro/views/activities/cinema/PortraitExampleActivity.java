/*
 * Shows a static example page from a layout resource, with a light status bar and a title bar
 * whose title is a string resource and whose left icon is a drawable.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;

public class PortraitExampleActivity extends BaseToolbarActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13391312)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13391312);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.cb);
        MovieProUtils.setLightStatusBar(getWindow());
        String string = getResources().getString(R.string.qi);
        commonTitleBar.attachToActionBarDefault(this);
        commonTitleBar.setTitle(string, false, false);
        // Activity.getDrawable(int) needs API level 21 or higher.
        commonTitleBar.setLeftIcon(null, getDrawable(R.drawable.adi), false);
    }
}
