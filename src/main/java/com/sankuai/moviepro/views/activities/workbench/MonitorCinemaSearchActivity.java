/*
 * Hosts MonitorCinemaSearchFragment, passing it a city, coordinates and the caller's current
 * cinema list. createIntent packs these into extras under fixed keys, and onCreate reads the same
 * keys back, so the key strings in both methods must stay in step.
 */
package com.sankuai.moviepro.views.activities.workbench;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.workbench.WorkCinema;
import com.sankuai.moviepro.views.base.BaseSupportActivity;
import com.sankuai.moviepro.views.fragments.workbench.MonitorCinemaSearchFragment;

import java.util.ArrayList;

public class MonitorCinemaSearchActivity extends BaseSupportActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Parameters take longitude before latitude, while the fragment below receives latitude first;
     * the extras are stored under named keys, so the order does not mix them up.
     */
    public static Intent createIntent(Context context, int cityId, String cityName, double lon, double lat, ArrayList<WorkCinema> workCinema) {
        // When PatchProxy reports a replacement, the intent it returns is used instead of the one
        // built below.
        if (PatchProxy.isSupport(new Object[]{context, new Integer(cityId), cityName, new Double(lon), new Double(lat), workCinema}, null, changeQuickRedirect, true, "26600ddbf5d08d08ccaf19df9467adeb", 4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, new Integer(cityId), cityName, new Double(lon), new Double(lat), workCinema}, null, changeQuickRedirect, true, "26600ddbf5d08d08ccaf19df9467adeb");
        }
        Intent intent = new Intent(context, MonitorCinemaSearchActivity.class);
        intent.putExtra("lon",lon);
        intent.putExtra("lat",lat);
        intent.putExtra("cityId",cityId);
        intent.putExtra("cityName",cityName);
        intent.putExtra("workCinema",workCinema);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(getString(R.string.cinema_choose));
        // Missing extras default to 0 for the coordinates and the city id; a missing cityName
        // arrives as null.
        double latitude = getIntent().getDoubleExtra("lat",0);
        double longitude = getIntent().getDoubleExtra("lon",0);
        MonitorCinemaSearchFragment fragment = MonitorCinemaSearchFragment.newInstance(getIntent().getIntExtra("cityId",0),getIntent().getStringExtra("cityName"),latitude,longitude,getIntent().getParcelableArrayListExtra("workCinema"));
        // The fragment replaces anything already in content_layout.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout,fragment).commit();

    }
}
