/*
 * Chooses, for each request, which of two RawCall factories builds the call. The nv factory is
 * used only when a shared-preferences flag is on, an nv factory was supplied, and the request URL
 * contains a whitelisted path; every other request goes to the ok factory. One shared instance is
 * kept in sInstance and built by the first getInstance call, whose arguments later calls ignore.
 * The Context stored by the constructor is static and is what isSharkEnable and setSharkEnable
 * read, so a constructor must have run before either is called.
 */
package com.sankuai.moviepro.model.restapi;

import android.content.Context;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.RawCall;

public final class OkNvCallFactory implements RawCall.Factory {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional route; when null, get always falls back to okCallFactory.
     */
    private RawCall.Factory nvCallFactory;
    /**
     * Default route, used for any request the nv checks reject, so it must not be null.
     */
    private RawCall.Factory okCallFactory;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance to another thread.
     */
    private static volatile OkNvCallFactory sInstance;

    private static final String SP_SHARK_CONFIG = "sp_shark_config";
    private static final String SHARK_KEY = "shark_enable";
    /**
     * Static and overwritten by every constructor call, so the last constructed instance decides
     * which preferences the flag methods use.
     */
    private static Context mContext;

    /**
     * Path fragments matched as substrings of the full request URL, not as exact paths.
     */
    private static String[] sharkWhiteList;

    static {
        // Fills the whitelist unless a PatchProxy redirect takes over the static initialisation.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cb0f403c5494e5a291f1613d3047635f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cb0f403c5494e5a291f1613d3047635f", new Class[0], Void.TYPE);
        } else {
            sharkWhiteList = new String[]{
                    "/api/cinema/yxBox/filter/list.json"
            };
        }
    }

    public static OkNvCallFactory getInstance(RawCall.Factory nvCallFactory, RawCall.Factory okCallFactory, Context context) {
        if (PatchProxy.isSupport(new Object[]{nvCallFactory, okCallFactory, context}, null, changeQuickRedirect, true, "d32a430c8e721a7424d312b699b401c6", 4611686018427387904L, new Class[]{RawCall.Factory.class, RawCall.Factory.class, Context.class}, OkNvCallFactory.class))
            return (OkNvCallFactory) PatchProxy.accessDispatch(new Object[]{nvCallFactory, okCallFactory, context}, null, changeQuickRedirect, true, "d32a430c8e721a7424d312b699b401c6", new Class[]{RawCall.Factory.class, RawCall.Factory.class, Context.class}, OkNvCallFactory.class);
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two racing first callers from each building one.
        if (sInstance == null) {
            synchronized (OkNvCallFactory.class) {
                if (sInstance == null) {
                    sInstance = new OkNvCallFactory(nvCallFactory, okCallFactory, context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Public, so callers can build extra instances beside the shared one, each replacing the
     * static mContext.
     */
    public OkNvCallFactory(RawCall.Factory nvCallFactory, RawCall.Factory okCallFactory, Context context) {
        if (PatchProxy.isSupport(new Object[]{nvCallFactory, okCallFactory, context}, this, changeQuickRedirect, false, "27fc08796e3c031cfd16207034b789fe", 4611686018427387904L, new Class[]{RawCall.Factory.class, RawCall.Factory.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{nvCallFactory, okCallFactory, context}, this, changeQuickRedirect, false, "27fc08796e3c031cfd16207034b789fe", new Class[]{RawCall.Factory.class, RawCall.Factory.class, Context.class}, Void.TYPE);
        } else {
            this.nvCallFactory = nvCallFactory;
            this.okCallFactory = okCallFactory;
            mContext = context;
        }
    }

    @Override
    public RawCall get(Request request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "5b68ee542a23a907790c3910214b3a22", 4611686018427387904L, new Class[]{Request.class}, RawCall.class))
            return (RawCall) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "5b68ee542a23a907790c3910214b3a22", new Class[]{Request.class}, RawCall.class);
        // The preference is read on every request, so toggling the flag changes routing
        // immediately without rebuilding the factory.
        if (isSharkEnable() && nvCallFactory != null && isInSharkWhiteList(request.url())) {
            Log.d(":request", "nvCallFactory");
            return nvCallFactory.get(request);
        } else {
            Log.d(":request", "okCallFactory");
            return okCallFactory.get(request);
        }
    }

    public static boolean isSharkEnable() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2280219f281a98ad9c8ba6ebcd785047", 4611686018427387904L, new Class[0], Boolean.TYPE))
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2280219f281a98ad9c8ba6ebcd785047", new Class[0], Boolean.TYPE)).booleanValue();

        // Returns false when the key has never been written, so the ok route is the default.
        return mContext.getSharedPreferences(SP_SHARK_CONFIG, Context.MODE_PRIVATE).getBoolean(SHARK_KEY, false);
    }

    public static void setSharkEnable(boolean isEnable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isEnable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "518361f8d9ca6eb91e22c8d93660443d", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isEnable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "518361f8d9ca6eb91e22c8d93660443d", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the next isSharkEnable call already sees the new value.
            mContext.getSharedPreferences(SP_SHARK_CONFIG, Context.MODE_PRIVATE).edit().putBoolean(SHARK_KEY, isEnable).apply();
        }
    }

    private static boolean isInSharkWhiteList(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "152232e85a3aab2faffa985e35e05c27", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE))
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "152232e85a3aab2faffa985e35e05c27", new Class[]{String.class}, Boolean.TYPE)).booleanValue();

        // A URL whose path is a whitelisted entry followed by a query string still matches,
        // because contains checks for any substring.
        for (String curUrl : sharkWhiteList) {
            if (url.contains(curUrl))
                return true;
        }
        return false;
    }
}
