/*
 * Acts as a routing step for the cinema detail screen. It resolves the cinema id, name and tab
 * from intent extras or deep-link query parameters, then forwards to either the VIP or the old
 * detail screen and finishes itself. Logged-out users go straight to the old screen. Logged-in
 * users wait for CinemaAuthPresenter.loadCinemaDetailStatus, whose result arrives in setData
 * (where a PortraitPermission picks the screen) or in showError (where most failures fall back to
 * the old screen). The CinemaInfoView display callbacks are empty, so only setData and showError
 * drive navigation.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.account.AuthErrorUtils;
import com.sankuai.moviepro.model.entities.cinema.AuthCinemalistCinemaInfoZip;
import com.sankuai.moviepro.model.entities.cinema.CinemaInfo;
import com.sankuai.moviepro.model.entities.portrait.PortraitPermission;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaAuthPresenter;
import com.sankuai.moviepro.mvp.views.cinema.CinemaInfoView;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.account.AccountMarker;
import com.sankuai.moviepro.views.base.MvpActivity;

/**
 * 影院详情页
 */

public class CinemaDetailActivity extends MvpActivity<CinemaAuthPresenter> implements CinemaInfoView, AccountMarker {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int cinemaId;

    public String cinemaName;

    public int tabId;

    @NonNull
    @Override
    public CinemaAuthPresenter createPresenter() {
        // When PatchProxy.isSupport reports a replacement for this method, the call is handed to
        // PatchProxy.accessDispatch and the body below is skipped; the same guard opens each
        // method in this class.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4695477)) {
            return (CinemaAuthPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4695477);
        }
        return new CinemaAuthPresenter();
    }


    @Override
    public void showCinemaIndex(int index) {
    }

    @Override
    public void showCinemaInfo(CinemaInfo info) {

    }

    @Override
    public void showAuthCinemas(AuthCinemalistCinemaInfoZip cinemas) {

    }

    @Override
    public void showCinemaError(Throwable e) {

    }

    @Override
    public void setData(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 8505020)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 8505020);
            return;
        }
        // Dialogs are dismissed first because both navigation paths finish this activity.
        dismissDialogs();

        // Only a PortraitPermission result triggers navigation; any other data type leaves the
        // activity open.
        if (data instanceof PortraitPermission) {
            if (((PortraitPermission) data).permission) {
                navigateToVipDetail();
            } else {
                navigateToOldDetail();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 7129408)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 7129408);
            return;
        }
        super.onCreate(savedInstanceState);
        MovieProUtils.setTransparentStatusBar(getWindow());
        if (getIntent() != null) {
            // Missing extras default to 0, which is the value the deep-link fallback below checks
            // for.
            cinemaId = getIntent().getIntExtra("cinemaId", 0);
            cinemaName = getIntent().getStringExtra("cinemaName");
            tabId = getIntent().getIntExtra("tabId", 0);
        }

        // Fall back to the deep link query parameters when no id was passed as an extra
        if (cinemaId == 0) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                String id = uri.getQueryParameter("cinemaId");
                cinemaName = uri.getQueryParameter("cinemaName");
                String tab = uri.getQueryParameter("tabId");
                // A null or non-numeric id throws into the catch. Because the tab is parsed inside
                // the same try, a bad tab also marks the whole link invalid; for example,
                // cinemaId=12&tabId=x ends with cinemaId -1.
                try {
                    cinemaId = Integer.parseInt(id);
                    if (!TextUtils.isEmpty(tab)) {
                        tabId = Integer.parseInt(tab);
                    }
                } catch (Exception e) {
                    cinemaId = -1;
                }
            }
            // Only an unparseable link finishes here; with no extra and no data URI the id stays 0
            // and the flow continues.
            if (cinemaId == -1) {
                finish();
                return;
            }
        }
        // Logged-out users skip the permission lookup and land on the old detail screen.
        if (!(getPresenter().accountService.isLogin())) {
            navigateToOldDetail();
            return;
        }

        showExitConfirm();
        // The result returns through setData or showError, and each of those ends in navigation
        // except on a session error.
        getPresenter().loadCinemaDetailStatus(cinemaId);

    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 6008135)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 6008135);
            return;
        }
        dismissDialogs();
        // A server session error code leaves this activity open without navigating; any other
        // Retrofit error, or any non-Retrofit throwable, falls back to the old detail screen.
        if (e instanceof RetrofitException) {
            if (!(AuthErrorUtils.isSessionErrorCode(((RetrofitException) e).serverCode))) {
                navigateToOldDetail();
            }
        } else {
            navigateToOldDetail();

        }
    }

    public final void navigateToVipDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6104504)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6104504);
            return;
        }
        // The three resolved values are forwarded under the same extra keys onCreate reads, and
        // finish removes this routing screen from the back stack.
        Intent intent = new Intent();
        intent.setClass(this, CinemaDetailActivityVip.class);
        intent.putExtra("cinemaId", cinemaId);
        intent.putExtra("cinemaName", cinemaName);
        intent.putExtra("tabId", tabId);
        startActivity(intent);
        finish();
    }

    public final void navigateToOldDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4258271)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4258271);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, CinemaDetailActivityOld.class);
        intent.putExtra("cinemaId", cinemaId);
        intent.putExtra("cinemaName", cinemaName);
        intent.putExtra("tabId", tabId);
        startActivity(intent);
        finish();
    }
}
