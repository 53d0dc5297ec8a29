/*
 * Opens a screen listing all works of one company. It stores the company id and name from the
 * intent in static fields, sets a fixed title and places a CompanyAllWorkRootFragment in the
 * content container. Without an intent it closes at once.
 */
package com.sankuai.moviepro.views.activities.company;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.fragments.company.CompanyAllWorkRootFragment;

public class CompanyAllWorkActivity extends BaseActivity {
    /**
     * These fields are static, so every instance shares them and they outlive the activity. Each
     * onCreate overwrites them, and companyId stays -1 when the intent has no companyId extra.
     */
    public static int companyId = -1;
    public static String companyName;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8232299)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8232299);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.bk);
        Intent intent = getIntent();
        if (intent != null) {
            companyId = intent.getIntExtra("companyId", -1);
            companyName = intent.getStringExtra("companyNm");
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(getString(R.string.m_));
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.st, new CompanyAllWorkRootFragment()).commit();
            return;
        }
        // This line is reached only when getIntent returns null; no content fragment is added
        // then.
        finish();
    }

    @Override // com.sankuai.moviepro.views.base.BaseActivity
    public final String getPageName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Returns the fixed page id unless PatchProxy redirects the call.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3990480) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3990480) : "c_n38fl5e";
    }

    @Override // com.sankuai.moviepro.views.base.BaseActivity
    public final boolean needsPageTrack() {
        return true;
    }
}
