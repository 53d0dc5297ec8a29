/*
 * Gives the passport module the app id it asks for through AppIdPlugin: a fixed string, unless a
 * patch supplies another value.
 */
package com.sankuai.moviepro.account.passportimpl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.plugins.AppIdPlugin;

public class PassportAppIdPlugin extends AppIdPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getAppId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15022053)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15022053);
        }
        // Returned on every unpatched call; nothing here reads configuration.
        return "YOUR_APP_ID";
    }
}
