/*
 * Returns a fixed pair of page addresses on one https host: the primary is the /mewindex path and
 * the secondary is /boxletters/lastest. Neither method reads any state, so a call returns the same
 * string every time unless a patch replaces it.
 */
package com.sankuai.moviepro.views.activities.movie.state;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DefaultUrlProvider implements UrlProvider{
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPrimaryUrl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, the replacement's result is
        // returned and the literal below is skipped; the same guard appears throughout these
        // files.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5326753)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5326753);
        }
        return "https://movies.example" + "/mewindex";
    }

    @Override
    public String getSecondaryUrl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6428526)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6428526);
        }
        return "https://movies.example" + "/boxletters/lastest";
    }
}
