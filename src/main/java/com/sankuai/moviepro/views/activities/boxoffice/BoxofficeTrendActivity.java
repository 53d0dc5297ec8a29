/*
 * Hosts BoxofficeTrendFragment under a title bar. It reads the "date" and "type" extras, builds
 * the fragment from them, sets the title and a right icon that calls the fragment's share, and
 * places the fragment in the R.id.st container.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;
import com.sankuai.moviepro.views.fragments.ticketbox.BoxofficeTrendFragment;

import rx.functions.Action1;

public class BoxofficeTrendActivity extends BaseToolbarActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12721391)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12721391);
            return;
        }
        super.onCreate(bundle);
        Intent intent = getIntent();
        // A missing extra becomes 0 and is passed to newInstance unchanged.
        long longExtra = intent.getLongExtra("date", 0L);
        int intExtra = intent.getIntExtra("type", 0);
        MovieProUtils.setLightStatusBar(getWindow());
        final BoxofficeTrendFragment newInstance = BoxofficeTrendFragment.newInstance(longExtra, intExtra);
        commonTitleBar.attachToActionBarDefault(this);
        commonTitleBar.setTitle(getString(R.string.ajd), false, false);
        // The icon click calls share on the same fragment instance that is committed below.
        commonTitleBar.setRightIcon(new Action1<View>() {
            @Override
            public void call(View view) {
                BoxofficeTrendFragment boxofficeTrendFragment = newInstance;
                if (boxofficeTrendFragment != null) {
                    boxofficeTrendFragment.share();
                }
            }
        }, ContextCompat.getDrawable(this, R.drawable.aks));
        // replace removes any fragment already in the container before adding this one.
        getSupportFragmentManager().beginTransaction().replace(R.id.st, newInstance).commit();
    }
}
