/*
 * Shows movie comparison results and lets the user share them as an image. onCreate passes the
 * movie_id string extra into a MovieCompareResultFragment's arguments and keeps that fragment in
 * resultFragment. The share menu item gets a bitmap from the fragment through getShareBitmap and
 * opens or refreshes one reusable ShareDialog. It then logs a click event chosen by the fragment's
 * current page index.
 */
package com.sankuai.moviepro.views.activities.movieboard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.modules.share.dialog.ShareDialog;
import com.sankuai.moviepro.views.base.ActionBarHost;
import com.sankuai.moviepro.views.fragments.movieboard.MovieCompareResultFragment;

public class MovieCompareResultActivity extends ActionBarHost {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first share with a bitmap and reused afterwards; later shares pass the new
     * bitmap in through update.
     */
    ShareDialog shareHelper;
    /**
     * Kept so share handling can reach the fragment; assigned only in onCreate.
     */
    MovieCompareResultFragment resultFragment;

    @Override
    public void onCreate(Bundle bundle) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 13499)) {
            PatchProxy.accessDispatchVoid(new Object[]{bundle}, this, changeQuickRedirect, false, 13499);
            return;
        }
        super.onCreate(bundle);
        setActionBarTitle("影片对比分析");
        Intent intent = getIntent();
        String movieId = intent.getStringExtra("movie_id");
        resultFragment = new MovieCompareResultFragment();
        Bundle arguments = new Bundle();
        // movie_id is passed on as read; a missing extra stores null under the key.
        arguments.putString("movie_id", movieId);
        resultFragment.setArguments(arguments);
        getSupportFragmentManager().a().b(R.id.content_layout, resultFragment).a();
    }

    public void setActionBarTitle(String str) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 13500)) {
            PatchProxy.accessDispatchVoid(new Object[]{str}, this, changeQuickRedirect, false, 13500);
        } else {
            getSupportActionBar().a(str);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, 13501)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, 13501);
        }
        getMenuInflater().inflate(R.menu.activity_menu_text, menu);
        // The inflated text action is shown with a share icon, and its id action_text is the one
        // onOptionsItemSelected matches.
        menu.findItem(R.id.action_text).setIcon(R.drawable.topbar_red_share);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, 13502)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, 13502);
        }
        switch (menuItem.getItemId()) {
            default:
                return super.onOptionsItemSelected(menuItem);
            case R.id.action_text:
                // The bitmap is requested once for this check and again below for the dialog; when
                // it is null the tap is still consumed but no dialog appears.
                if (getShareBitmap() != null) {
                    if (this.shareHelper == null) {
                        this.shareHelper = new ShareDialog(this, getShareBitmap(), "影院对比结果页");
                    } else {
                        this.shareHelper.update(getShareBitmap(), "影院对比结果页");
                    }
                    this.shareHelper.show();
                    // Page 0 and page 1 each log their own click event, while any other index logs
                    // nothing; every path returns true.
                    if (this.resultFragment.getCurrentPageIndex() == 0) {
                        AnalyticsTracker.trackClick("b_rrmD8");
                        return true;
                    } else if (this.resultFragment.getCurrentPageIndex() != 1) {
                        return true;
                    } else {
                        AnalyticsTracker.trackClick("b_0G2dx");
                        return true;
                    }
                } else {
                    return true;
                }
        }
    }

    private Bitmap getShareBitmap() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13503)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13503);
        }
        // Returns null before onCreate has assigned the fragment or while it is not attached, so
        // sharing is skipped rather than asking an unattached fragment to draw.
        if (this.resultFragment == null || !this.resultFragment.isAdded()) {
            return null;
        }
        return this.resultFragment.createShareBitmap();
    }
}
