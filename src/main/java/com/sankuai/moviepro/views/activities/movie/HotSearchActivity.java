/*
 * Shows the hot-search achievement screen for one movie. onCreate sets up the title bar, then
 * reads movieId, followeeType and movieType either from the launch URI's query string or from
 * plain intent extras. It then places an AchievementHotSearchFragment built from those three
 * values into the R.id.st container.
 */
package com.sankuai.moviepro.views.activities.movie;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.fragments.moviedetailachievement.AchievementHotSearchFragment;

public class HotSearchActivity extends MovieProBaseActivity {
    /**
     * Filled in onCreate and passed to the fragment; any value the intent does not supply stays 0.
     */
    public long movieId;
    public int followeeType;
    public int movieType;
    /**
     * Hot-patch hook: when PatchProxy.isSupport finds a patch for a method through this field,
     * that method dispatches to the patch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 6026854)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 6026854);
            return;
        }
        super.onCreate(savedInstanceState);
        initActionBar();
        setContentView(R.layout.bk);
        Intent intent = getIntent();
        if (intent != null) {
            // A data URI takes precedence, so an intent launched by URI never has its extras read;
            // extras are the fallback only when there is no URI.
            if (getIntent().getData() != null) {
                Uri uri = getIntent().getData();
                String movieIdString = uri.getQueryParameter("movieId");
                // A missing or empty parameter leaves the field at 0, e.g. ?movieId=42 sets 42
                // while absent followeeType and movieType stay 0.
                if (!TextUtils.isEmpty(movieIdString)) {
                    movieId = Long.parseLong(movieIdString);
                }
                String followeeTypeString = uri.getQueryParameter("followeeType");
                if (!TextUtils.isEmpty(followeeTypeString)) {
                    followeeType = Integer.parseInt(followeeTypeString);
                }
                String movieTypeString = uri.getQueryParameter("movieType");
                if (!TextUtils.isEmpty(movieTypeString)) {
                    movieType = Integer.parseInt(movieTypeString);
                }
            } else {
                movieId = intent.getLongExtra("movieId", 0);
                followeeType = intent.getIntExtra("followeeType", 0);
                movieType = intent.getIntExtra("movieType", 0);
            }
        }
        // Runs even when the intent is null, in which case the fragment receives 0 for all three
        // values.
        getSupportFragmentManager().beginTransaction().replace(R.id.st, AchievementHotSearchFragment.newInstance(movieId, followeeType, movieType)).commit();
    }

    @Override
    public boolean shouldIgnoreMessage(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, 12962566)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, 12962566);
        }
        // Logs a page-view event each time this hook is called, then leaves the return value to
        // the base class.
        EventTracker.writeViewWithArgs("c_moviepro_fxa2dos4", "b_moviepro_imu0vh75_mv", "object_type", 0, "object_id", 0);
        return super.shouldIgnoreMessage(message);
    }

    public final void initActionBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8913102)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8913102);
            return;
        }
        // Binds the shared title bar with a back icon that finishes the activity, and gives the
        // bar and the status bar the same R.color.gi color.
        commonTitleBar.attachToActionBar(this, false);
        commonTitleBar.setLeftIcon(this::onBackClick, null, true);
        commonTitleBar.setActionBarBackGroundColor(ContextCompat.getColor(this, R.color.gi));
        Window window = getWindow();
        if (window != null) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.gi));
        }
    }

    private void onBackClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 1740369)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 1740369);
            return;
        }
        finish();
    }
}
