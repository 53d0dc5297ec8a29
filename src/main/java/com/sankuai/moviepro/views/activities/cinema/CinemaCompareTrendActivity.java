/*
 * Hosts CompareTrendFragment in a full-screen activity under a titled bar and passes it the
 * comparison parameters that the launcher put in the extras under "data". Before the fragment gets
 * the parameters, dateType is set to 37 and readOnly to false. With no extras or no parameters,
 * the page shows only its title bar.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.os.Bundle;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.fragments.cinema.compare.CompareTrendFragment;

public class CinemaCompareTrendActivity extends MovieProBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2631922)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2631922);
        }
        return "c_28pul1h";
    }

    @Override
    public boolean shouldUseMrn() {
        return false;
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 3717913)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 3717913);
            return;
        }
        // The fullscreen flag is set on the window before super.onCreate and setContentView, so it
        // is in place before the first layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        setTheme(R.style.h4);
        setContentView(R.layout.bk);
        commonTitleBar.attachToActionBar(this, false);
        commonTitleBar.setTitle("趋势对比", false, false);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // Whatever dateType and readOnly the launcher sent are overwritten, so every fragment
        // opened from this screen starts with these two values.
        CompareTrendFragment.CompareParams compareParams = (CompareTrendFragment.CompareParams) extras.getSerializable("data");
        if (compareParams != null) {
            compareParams.dateType = 37;
            compareParams.readOnly = false;
            // The fragment replaces anything already in the R.id.st container of the layout set
            // above.
            getSupportFragmentManager().beginTransaction().replace(R.id.st, CompareTrendFragment.newInstance(compareParams)).commit();
        }
    }
}
