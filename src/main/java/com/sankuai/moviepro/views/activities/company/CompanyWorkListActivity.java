/*
 * Shows the works of one company in CompanyWorkListFragment, titled by movie type. Parameters come
 * from the intent's data URI when it has one, and otherwise from extras such as those launch
 * writes. onCreate sets up the title bar, picks the title from movieType, and adds the fragment
 * only on a fresh start.
 */
package com.sankuai.moviepro.views.activities.company;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.fragments.company.CompanyWorkListFragment;

public final class CompanyWorkListActivity extends MovieProBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Opens the work list of one company through the extras onCreate reads. The company blocks
     * pass true as the last argument; the page reads no extra for it.
     */
    public static void launch(Context context, int companyId, int movieType, boolean flag) {
        // Writes no yearId, so pages opened this way read yearId 0.
        Intent intent = new Intent(context, CompanyWorkListActivity.class);
        intent.putExtra("companyId", companyId);
        intent.putExtra("movieType", movieType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 5210849)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 5210849);
            return;
        }
        super.onCreate(savedInstanceState);
        commonTitleBar.attachToActionBarDefault(this);
        commonTitleBar.setLeftIcon(null, null, true);
        MovieProUtils.setLightStatusBar(getWindow());

        // Each value stays 0 when its source does not supply it.
        int companyId = 0;
        int movieType = 0;
        int yearId = 0;
        int companyCat = 0;
        int companyClass = 0;
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            // When a URI is present the extras are not read. companyCat and companyClass come only
            // from the URI, so the extras path always passes 0 for them.
            if (data != null) {
                String companyIdStr = data.getQueryParameter("companyId");
                if (!TextUtils.isEmpty(companyIdStr)) {
                    companyId = Integer.parseInt(companyIdStr);
                }
                String movieTypeStr = data.getQueryParameter("movieType");
                if (!TextUtils.isEmpty(movieTypeStr)) {
                    movieType = Integer.parseInt(movieTypeStr);
                }
                String yearIdStr = data.getQueryParameter("yearId");
                if (!TextUtils.isEmpty(yearIdStr)) {
                    yearId = Integer.parseInt(yearIdStr);
                }
                String companyCatStr = data.getQueryParameter("companyCat");
                if (!TextUtils.isEmpty(companyCatStr)) {
                    companyCat = Integer.parseInt(companyCatStr);
                }
                String companyClassStr = data.getQueryParameter("companyClass");
                if (!TextUtils.isEmpty(companyClassStr)) {
                    companyClass = Integer.parseInt(companyClassStr);
                }
            } else {
                companyId = intent.getIntExtra("companyId", 0);
                movieType = intent.getIntExtra("movieType", 0);
                yearId = intent.getIntExtra("yearId", 0);
            }
        }

        // movieType 1 uses title ka, and 2 to 4 use kd. Any other value, including the 0 left when
        // none was given, closes the page before a fragment is added; for example, launch(context,
        // 7, 5, true) finishes at once.
        switch (movieType) {
            case 1:
                commonTitleBar.setTitle(getResources().getString(R.string.ka), false, false);
                break;
            case 2:
            case 3:
            case 4:
                commonTitleBar.setTitle(getResources().getString(R.string.kd), false, false);
                break;
            default:
                finish();
                return;
        }
        // On recreation the fragment manager restores the fragment already tagged with this class
        // name, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // commitAllowingStateLoss does not throw if the activity state has already been saved.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, CompanyWorkListFragment.newInstance(companyId, movieType, yearId, companyCat, companyClass),
                            CompanyWorkListFragment.class.getName()).commitAllowingStateLoss();
        }
    }

}
