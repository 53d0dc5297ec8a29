/*
 * Builds two per-movie page addresses from a movie id taken from the launching intent. The
 * constructor stores two path templates that each hold one %s slot, and reads movieId from the
 * movieId query parameter of the data URI. getPrimaryUrl fills the marketing template and
 * getSecondaryUrl fills the want template, then prefixes the shared https host.
 */
package com.sankuai.moviepro.views.activities.movie.state;

import android.content.Intent;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MovieUrlProvider implements UrlProvider{
    public static ChangeQuickRedirect changeQuickRedirect;
    public String marketingPath;
    public String wantPath;
    /**
     * Stays null when the intent has no data URI or the query has no movieId.
     */
    public String movieId;

    public MovieUrlProvider(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5324719)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5324719);
            return;
        }
        marketingPath = "/movie/%s/marketing";
        wantPath = "/movie/%s/wantindex";
        Uri uri = intent.getData();
        if (uri != null) {
            movieId = uri.getQueryParameter("movieId");
        }
    }

    @Override
    public String getPrimaryUrl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10020410)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10020410);
        }
        marketingPath = String.format(marketingPath, movieId);
        return "https://movies.example" + marketingPath;
    }

    @Override
    public String getSecondaryUrl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13482318)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13482318);
        }
        wantPath = String.format(wantPath, movieId);
        return "https://movies.example" + wantPath;
    }
}
