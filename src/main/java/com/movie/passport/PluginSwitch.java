/*
 * Reports whether the passport plugin is on: isEnabled asks PluginManager for the registered
 * PassportPlugin, gives false when none is registered and otherwise returns the plugin's own
 * isEnabled result, unless a PatchProxy patch answers first.
 */
package com.movie.passport;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.plugins.PassportPlugin;
import com.movie.passport.plugins.PluginManager;

public class PluginSwitch {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean isSupported = PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7275927);
        if (isSupported) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7275927)).booleanValue();
        }
        PassportPlugin passportPlugin = PluginManager.getInstance().getPassportPlugin();
        return passportPlugin != null && passportPlugin.isEnabled();
    }
}
