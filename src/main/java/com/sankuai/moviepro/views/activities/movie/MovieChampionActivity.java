/*
 * Hosts the champion-list screen. onCreate replaces the action bar contents with a custom header
 * whose back control calls onBackPressed. It makes the bar and the status bar transparent, with
 * content laid out beneath the status bar. It then loads MovieChampionFragment with the showDate
 * and type taken from the launch URI.
 */
package com.sankuai.moviepro.views.activities.movie;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.fragments.movie.MovieChampionFragment;

/**
 * 冠军榜榜单
 */
public class MovieChampionActivity extends MovieProBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Parsed from the URI's type parameter; stays 0 when that parameter is absent or empty.
     */
    public int type;
    public String showDate;

    public View headerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 9861601)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 9861601);
            return;
        }
        super.onCreate(savedInstanceState);

        // Inflated without a parent because the action bar becomes its parent through
        // setCustomView below.
        headerView = LayoutInflater.from(this).inflate(R.layout.aes, null);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(headerView);
            actionBar.setElevation(0);
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

            // Zero insets let the custom header span the full toolbar width instead of starting
            // after the default left inset.
            if (headerView.getParent() instanceof Toolbar) {
                ((Toolbar) headerView.getParent()).setContentInsetsAbsolute(0, 0);
            }

            RelativeLayout backButton = actionBar.getCustomView().findViewById(R.id.a8x);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // This image starts fully transparent; nothing in this class raises its alpha.
            ImageView backImage = actionBar.getCustomView().findViewById(R.id.bgn);
            backImage.setAlpha(0.0F);
        }

        // Called after the action bar setup; this layout holds the R.id.st container the fragment
        // goes into.
        setContentView(R.layout.bk);

        Window window = getWindow();
        if (window != null) {
            // LAYOUT_STABLE combined with LAYOUT_FULLSCREEN draws content behind the status bar,
            // which is made transparent on the next line.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // The fragment is added only when the intent has a data URI; without one the container
        // stays empty. showDate is null if the parameter is missing.
        if (getIntent() != null && getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            showDate = uri.getQueryParameter("showDate");
            String strType = uri.getQueryParameter("type");
            if (!TextUtils.isEmpty(strType)) {
                type = Integer.parseInt(strType);
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.st, MovieChampionFragment.newInstance(showDate, type)).commit();
        }
    }
}
