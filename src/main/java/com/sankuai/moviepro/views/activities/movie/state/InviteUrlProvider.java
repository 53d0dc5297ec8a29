/*
 * Returns the two invitation page addresses on the shared https host: the primary is the
 * /my/invite/send path and the secondary is /my/invite/receive. Both are constants.
 */
package com.sankuai.moviepro.views.activities.movie.state;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InviteUrlProvider implements UrlProvider{
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPrimaryUrl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15806062)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15806062);
        }
        return "https://movies.example" + "/my/invite/send";
    }

    @Override
    public String getSecondaryUrl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13038053)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13038053);
        }
        return "https://movies.example" + "/my/invite/receive";
    }
}
