/*
 * Hosts a shadow search fragment and seeds an instance map of selected ShadowYx entries from the
 * "shadows" serializable extra. Each SchManagerBean in that list becomes a ShadowYx built from its
 * commonId and name and is mapped to 1. The Back key and the toolbar home item both leave with
 * RESULT_CANCELED. The "business_type" extra is passed to the fragment, defaulting to 1.
 */
package com.sankuai.moviepro.views.activities.schedule;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.BackgroundLibrary;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.cinemabox.ShadowYx;
import com.sankuai.moviepro.model.entities.movie.SchManagerBean;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;
import com.sankuai.moviepro.views.fragments.search.ShadowSearchFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class SchAddShadowActivity extends BaseToolbarActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Per-instance map, unlike the cinema activity's static one; seeded entries hold the value 1.
     */
    public HashMap<ShadowYx, Integer> selectedShadows ;

    public SchAddShadowActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14806523)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14806523);
            return;
        }
        selectedShadows = new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 11982140)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 11982140);
            return;
        }
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        MovieProUtils.setLightStatusBar(getWindow());
        hideActionBar();

        // Cleared before seeding, so only the current intent's shadows remain.
        selectedShadows.clear();
        final Fragment schFragment = new ShadowSearchFragment();
        if (getIntent() != null) {
            // Only the ArrayList part of this cast is checked at runtime; element types are
            // checked as the loop reads each bean.
            ArrayList<SchManagerBean> shadows = (ArrayList<SchManagerBean>) getIntent().getSerializableExtra("shadows");
            if (!ListUtils.isEmpty(shadows)) {
                for (SchManagerBean bean : shadows) {
                    // The second and third constructor arguments are fixed at 0 and "". For
                    // example, two beans in the extra give two keys, each mapped to 1.
                    selectedShadows.put(new ShadowYx(bean.commonId, 0, "", bean.name), 1);
                }
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("business_type", getIntent().getIntExtra("business_type", 1));
        schFragment.setArguments(bundle);
        // The keyboard state is set before the fragment is committed.
        keyboardHelper.setKeyboardShowing();
        getSupportFragmentManager().beginTransaction().replace(R.id.st, schFragment).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{keyCode, event}, this, changeQuickRedirect, 5365629)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{keyCode, event}, this, changeQuickRedirect, 5365629);
        }
        // Back is consumed here, so the base class never sees it; the caller receives
        // RESULT_CANCELED.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, 7333412)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, 7333412);
        }
        switch (item.getItemId()) {
            // The toolbar home item ends the screen the same way Back does.
            case android.R.id.home:
                setResult(RESULT_CANCELED);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
