/*
 * Shows a GlobalShareFragment. On creation it gives the launching intent's extras to a new
 * fragment as its arguments and places it in the container with id R.id.st, replacing any fragment
 * already there.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity3;
import com.sankuai.moviepro.views.fragments.ticketbox.GlobalShareFragment;

public class TestEmptyActivity extends BaseActivity3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A patch registered for this id runs instead, and no fragment is added.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2096588)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2096588);
            return;
        }
        super.onCreate(savedInstanceState);
        GlobalShareFragment fragment = new GlobalShareFragment();
        // If the intent carries no extras, getExtras returns null and the fragment gets no
        // arguments.
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.st, fragment)
                .commit();
    }
}
