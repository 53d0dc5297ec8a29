/*
 * Holds three strings, movies, series and accounts, set together by the only constructor. Before
 * assigning, the constructor offers the call to PatchProxy; when a redirect is reported it
 * dispatches and returns, leaving all three fields null.
 */
package com.sankuai.moviepro.model.entities.headline;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FollowBody {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String movies;
    public String series;
    public String accounts;

    public FollowBody(String movies, String series, String accounts) {
        if (PatchProxy.isSupport(new Object[]{movies, series, accounts}, this, changeQuickRedirect, 15652392)) {
            PatchProxy.accessDispatch(new Object[]{movies, series, accounts}, this, changeQuickRedirect, 15652392);
            return;
        }
        this.movies = movies;
        this.series = series;
        this.accounts = accounts;
    }
}
