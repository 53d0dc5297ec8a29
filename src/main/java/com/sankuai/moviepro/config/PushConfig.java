/*
 * Supplies the push service base class with device identifiers, notification resource ids, a
 * display string and a fixed default target. b() and c() read AppConfig.imei and
 * AppConfig.macAddress at call time, so they reflect only what AppConfig has filled in by then;
 * before initMacAddress runs, c() returns null.
 */
package com.sankuai.moviepro.config;

import android.content.Context;

import com.dianping.base.push.pushservice.i_2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class PushConfig extends i_2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so g() can resolve its string resource; the string follows this context's locale.
     */
    public Context context;

    public PushConfig(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 11337112)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 11337112);
            return;
        }
        this.context = context;
    }

    @Override
    public String b() {
        return AppConfig.imei;
    }

    @Override
    public String c() {
        return AppConfig.macAddress;
    }

    /**
     * d(), f() and i() all return the same drawable resource id, so changing one does not change
     * the others.
     */
    @Override
    public int d() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5997734)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5997734);
        }
        return R.drawable.a9n;
    }

    @Override
    public int e() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5590325)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5590325);
        }
        // A resource id, not a resolved color value; the caller must resolve it through a Context.
        return R.color.un;
    }

    @Override
    public int f() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3706329)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3706329);
        }
        return R.drawable.a9n;
    }

    @Override
    public String g() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8953919)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8953919);
        }
        // Resolved on each call through the stored context, so a locale applied after construction
        // shows up in later calls.
        return context.getResources().getString(R.string.bw);
    }

    @Override
    public String h() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8783391)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8783391);
        }
        // A fixed string returned without consulting any setting.
        return "dianping://home";
    }

    @Override
    public boolean m() {
        // A constant false that this class returns in place of the base class result.
        return false;
    }

    @Override
    public int i() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13086095)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13086095);
        }

        return R.drawable.a9n;
    }
}
