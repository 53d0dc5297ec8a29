/*
 * Hosts a cinema search fragment and holds the cinema selection it works against. When launched
 * with a data URI whose "type" query parameter is "redpackage", it switches to red-package mode,
 * clears both selection maps and preloads them from a JSON list in the "cinemaInfo" parameter,
 * marking each cinema with the value 1. The static selectedFocusCinemas map lives longer than any
 * one activity, so it is emptied on entry to red-package mode and again on Back. The "single" and
 * "business_type" intent extras are passed through to the fragment as arguments.
 */
package com.sankuai.moviepro.views.activities.schedule;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.BackgroundLibrary;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import com.sankuai.moviepro.model.entities.cinema.MrnCinema;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;
import com.sankuai.moviepro.views.fragments.search.SchCinemaSearchFragment;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.HashMap;
import java.util.List;

public class SchAddCinemaActivity extends BaseToolbarActivity {


    public static ChangeQuickRedirect changeQuickRedirect;

    //影城选择结果
    @SuppressFBWarnings("MS_MUTABLE_COLLECTION")
    public final static HashMap<FocusCinema, Integer> selectedFocusCinemas = new HashMap<>();
    /**
     * Per-instance selection of MrnCinema objects, filled in parallel with the static map during
     * the red-package preload.
     */
    public HashMap<MrnCinema, Integer> selectedCinemas;

    /**
     * Becomes true only when the URI type is "redpackage"; nothing in this class sets it back to
     * false.
     */
    public boolean redPackageMode;

    public SchAddCinemaActivity() {
        // When a patch redirect is registered for this method id, the call goes to it and the rest
        // of the body is skipped, including creation of the map.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 961967)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 961967);
            return;
        }
        selectedCinemas = new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 13336877)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 13336877);
            return;
        }
        // BackgroundLibrary.inject runs before super.onCreate, ahead of any layout inflation.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        hideActionBar();

        MovieProUtils.setLightStatusBar(getWindow());
        // The null checks guard the query lookups; launches without a data URI skip the preload
        // entirely.
        if (getIntent() != null && getIntent().getData() != null
                && "redpackage".equals(getIntent().getData().getQueryParameter("type"))) {
            redPackageMode = true;
            // Both maps are cleared before preloading so entries left in the static map by an
            // earlier instance do not mix in.
            selectedCinemas.clear();
            selectedFocusCinemas.clear();
            String cinemaInfoStr = getIntent().getData().getQueryParameter("cinemaInfo");
            if (!TextUtils.isEmpty(cinemaInfoStr)) {
                // A TypeToken is needed for Gson to build a generic List<MrnCinema>; malformed
                // JSON makes Gson throw here.
                List<MrnCinema> mrnCinemas = new Gson().fromJson(cinemaInfoStr, new TypeToken<List<MrnCinema>>() {
                }.getType());
                if (!ListUtils.isEmpty(mrnCinemas)) {
                    for (int i = 0; i < mrnCinemas.size(); i++) {
                        MrnCinema cinema = mrnCinemas.get(i);
                        // Each entry goes into both maps: a FocusCinema built from its id, name
                        // and address, and the MrnCinema itself. For example, a cinemaInfo list of
                        // two distinct cinemas gives two keys in each map, each mapped to 1.
                        FocusCinema focusCinema = new FocusCinema(cinema.cinemaId, cinema.cinemaName, cinema.address);
                        selectedFocusCinemas.put(focusCinema, 1);
                        selectedCinemas.put(cinema, 1);
                    }
                }
            }
        }
        keyboardHelper.setKeyboardShowing();
        Fragment schFragment = new SchCinemaSearchFragment();
        Bundle bundle = new Bundle();
        // "single" defaults to false and "business_type" to 1 when the extras are absent.
        bundle.putBoolean("single", getIntent().getBooleanExtra("single", false));
        bundle.putInt("business_type", getIntent().getIntExtra("business_type", 1));
        schFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.st, schFragment).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{keyCode, event}, this, changeQuickRedirect, 5167662)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{keyCode, event}, this, changeQuickRedirect, 5167662);
        }
        // Back empties the static map so the next opening starts with no selection, reports
        // RESULT_CANCELED and finishes; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            selectedFocusCinemas.clear();
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
