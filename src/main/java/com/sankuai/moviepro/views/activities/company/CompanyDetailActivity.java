/*
 * Opens one company's detail page with a transparent custom header in the action bar, content
 * drawn under the status bar, and a CompanyDetailFragment that receives the company id. onCreate
 * configures the bar first and then sets the content view and window flags. It then works out the
 * id from the route URI or the intent extra and adds the fragment to container st.
 * shouldIgnoreMessage logs a view event on every call before deferring to the base class.
 */
package com.sankuai.moviepro.views.activities.company;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;
import com.sankuai.moviepro.views.fragments.company.CompanyDetailFragment;

/**
 * Description:公司页
 */
public class CompanyDetailActivity extends BaseToolbarActivity {
    public View headerView;
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public boolean shouldIgnoreMessage(String string) {
        // Whatever the message, each call logs the view event with object type and id 0 and then
        // returns the base class's answer.
        if (PatchProxy.isSupport(new Object[]{string}, this, changeQuickRedirect, 9257036)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{string}, this, changeQuickRedirect, 9257036);
        }

        EventTracker.writeViewWithArgs("c_nwclvvv", "b_moviepro_imu0vh75_mv", "object_type", 0, "object_id", 0);
        return super.shouldIgnoreMessage(string);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 8351105)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 8351105);
            return;
        }
        super.onCreate(savedInstanceState);
        // Inflated with no parent, then installed below as the action bar's custom view.
        headerView = LayoutInflater.from(this).inflate(R.layout.aes, null);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Home button and title are turned off so the custom header is the bar's only content.
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(headerView);
            actionBar.setElevation(0f);
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
            // The header's parent is the Toolbar only after setCustomView. Clearing its content
            // insets lets the header reach both edges.
            if (headerView.getParent() instanceof Toolbar) {
                ((Toolbar) headerView.getParent()).setContentInsetsAbsolute(0, 0);
            }
        }

        setContentView(R.layout.bk);

        Window window = getWindow();
        if (window != null) {
            // With LAYOUT_FULLSCREEN and a transparent status bar, the content extends under the
            // status bar.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // A nonzero companyId in the route (moviepro://www.app.example/companydetail?companyId=) wins over anything the caller passed; if both are 0 the
        // fragment still gets 0.
        android.net.Uri data = getIntent().getData();
        String companyIdParam = data != null ? data.getQueryParameter("companyId") : null;
        int companyId = 0;
        if (companyIdParam != null) {
            try {
                // A value such as companyId=abc is caught and treated as 0, so the extra below
                // decides. With route abc and extra 42, the fragment gets 42.
                companyId = Integer.parseInt(companyIdParam);
            } catch (NumberFormatException e) {
                companyId = 0;
            }
        }
        // Fall back to the intent extra when no stored id is found
        if (companyId == 0) {
            // Reached when the route has no companyId, a non-numeric one, or 0.
            companyId = getIntent().getIntExtra("companyId", 0);
        }
        Fragment fragment = new CompanyDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("companyId", companyId);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.st, fragment).commit();
    }
}
