/*
 * Shows a company's celebrity list in CompanyCelebrityFragment, titled by whether the list is of
 * members. newIntent writes the company_id and is_member extras that onCreate reads back. onCreate
 * finishes at once when the intent, its extras or a positive company_id is missing, and otherwise
 * puts the fragment into container st.
 */
package com.sankuai.moviepro.views.activities.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.fragments.company.CompanyCelebrityFragment;

public class CompanyCelebrityActivity extends MovieProBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent newIntent(@NonNull Context context, int companyId, boolean isMember) {
        // The boolean is passed to PatchProxy as a Byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{context, new Integer(companyId), new Byte(isMember ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, 8566679)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, new Integer(companyId), new Byte(isMember ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, 8566679);
        }
        return new Intent(context, CompanyCelebrityActivity.class).putExtra("company_id", companyId).putExtra("is_member", isMember);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 11924135)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 11924135);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.bk);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        Bundle extras = intent.getExtras();
        // getInt returns 0 for an absent key, so a missing id and an id of 0 or below both close
        // the page. For example, company_id -3 finishes before any fragment is added.
        if (extras == null || extras.getInt("company_id") <= 0) {
            finish();
            return;
        }
        int companyId = extras.getInt("company_id");
        boolean isMember = intent.getBooleanExtra("is_member", false);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // true selects title string vc and false selects ve.
            supportActionBar.setTitle(isMember ? R.string.vc : R.string.ve);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.st, CompanyCelebrityFragment.newInstance(companyId, isMember)).commit();
    }
}
