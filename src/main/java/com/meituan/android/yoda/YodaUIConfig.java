/*
 * Collects display options for a verification screen (a theme style resource, title, tip, face
 * mask mode and a JSON extras object) and exposes them through UiConfig getters. Instances come
 * from create or the constructor and are filled by chained setters that return this. Of the
 * setters, only setFaceMaskMode logs and only setExtras filters its input.
 */
package com.meituan.android.yoda;

import androidx.annotation.StyleRes;

import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.monitor.log.LogMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class YodaUIConfig implements UiConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;
    public int themeRes;
    public String title;
    public String tip;
    public int faceMaskMode;
    public JSONObject extras;

    public YodaUIConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15018569)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15018569);
            return;
        }
        // themeRes starts at -1, which is not a valid Android resource id. extras starts as an
        // empty object, so getExtras returns non-null unless the public field is assigned null
        // directly.
        this.type = 1;
        this.themeRes = -1;
        this.title = null;
        this.tip = null;
        this.faceMaskMode = 0;
        this.extras = new JSONObject();
    }

    public YodaUIConfig setFaceMaskMode(int mode) {
        // Guarded methods first offer the call to PatchProxy, and when a redirect applies its
        // result is returned without running the body.
        if (PatchProxy.isSupport(new Object[]{mode}, this, changeQuickRedirect, 4226546)) {
            return (YodaUIConfig) PatchProxy.accessDispatch(new Object[]{mode}, this, changeQuickRedirect, 4226546);
        }

        // Every mode change is logged under the "YodaUIConfig" tag before it is stored.
        LogMonitor.log("YodaUIConfig", "setFaceMaskMode, mode = " + mode, true);
        this.faceMaskMode = mode;
        return this;
    }

    public static YodaUIConfig create() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 12878305)) {
            return (YodaUIConfig) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 12878305);
        }
        return new YodaUIConfig();
    }

    @Override
    public int getThemeRes() {
        return themeRes;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getFaceMaskMode() {
        return faceMaskMode;
    }

    @Override
    public String getTip() {
        return tip;
    }

    @Override
    public JSONObject getExtras() {
        return extras;
    }

    public YodaUIConfig setTip(String tip) {
        this.tip = tip;
        return this;
    }

    public YodaUIConfig setThemeRes(@StyleRes int themeRes) {
        this.themeRes = themeRes;
        return this;
    }

    public YodaUIConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public YodaUIConfig setExtras(JSONObject extras) {
        if (PatchProxy.isSupport(new Object[]{extras}, this, changeQuickRedirect, 2733537)) {
            return (YodaUIConfig) PatchProxy.accessDispatch(new Object[]{extras}, this, changeQuickRedirect, 2733537);
        }
        // A null argument is ignored, so setExtras(null) keeps the previous object, such as the
        // empty default, instead of clearing it.
        if (extras != null) {
            this.extras = extras;
        }
        return this;
    }
}
