/*
 * Specializes the web fragment for work detail pages. It swaps in a UI config with white back and
 * share icons plus an extra transparent resource, and supplies a single KnbFragmentDelegate.
 * Static helpers classify URLs. Four of them match the part before the first '?' against a regex
 * ending in a numeric id, one is a substring test, and one reads the barTheme query parameter.
 */
package com.sankuai.moviepro.modules.knb.page;

import android.net.Uri;
import android.text.TextUtils;

import com.dianping.titans.ui.e;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.knb.delegates.KNBDelegate;
import com.sankuai.moviepro.modules.knb.delegates.KnbFragmentDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class KNBWorkDetailFragment extends KNBFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public e createUiConfig() {
        // Same resources as the parent except the white back and share icons and the added
        // config.i call with transparent_onedp.
        e config = new e();
        config.a(R.drawable.topbar_return_white);
        config.d(R.drawable.topbar_return_white);
        config.e(R.drawable.knb_close);
        config.b(R.drawable.share_new_white);
        config.f(R.drawable.knb_progress);
        config.g(R.layout.knb_error);
        config.i(R.drawable.transparent_onedp);
        return config;
    }

    @Override
    public List<KNBDelegate> createDelegates() {
        // A fresh list each call, holding only a KnbFragmentDelegate bound to this fragment.
        ArrayList<KNBDelegate> arrayList = new ArrayList<>();
        arrayList.add(new KnbFragmentDelegate(this));
        return arrayList;
    }

    // True for movie, TV and web movie detail pages and for any URL carrying a barTheme parameter.
    public static boolean isWorkDetailUrl(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "aeafe67ed42a2c91e171e33d48937fee", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "aeafe67ed42a2c91e171e33d48937fee")).booleanValue();
        }
        return isMovieUrl(str) || isTvUrl(str) || isNetMovieUrl(str) || hasBarTheme(str);
    }

    public static boolean isMovieUrl(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "3d704d12023df6abf3a861078e3df75d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "3d704d12023df6abf3a861078e3df75d")).booleanValue();
        } else if (str == null) {
            return false;
        } else {
            String[] split = str.split("[?]");
            return Pattern.compile(".com/movie/\\d+$").matcher(split[0]).find();
        }
    }

    public static boolean isTvUrl(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "c3b9289e5d142c0fbbf9e62b6386f5fb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "c3b9289e5d142c0fbbf9e62b6386f5fb")).booleanValue();
        } else if (str == null) {
            return false;
        } else {
            String[] split = str.split("[?]");
            return Pattern.compile(".com/tv/\\d+$").matcher(split[0]).find();
        }
    }

    public static boolean isNetMovieUrl(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "ad869fce5d578826f3bad386c89f594f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "ad869fce5d578826f3bad386c89f594f")).booleanValue();
        } else if (str == null) {
            return false;
        } else {
            String[] split = str.split("[?]");
            // The segment is case-sensitive, so "/netMovie/7" matches but "/netmovie/7" does not.
            return Pattern.compile(".com/netMovie/\\d+$").matcher(split[0]).find();
        }
    }

    public static boolean isCelebrityUrl(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "e9ecda148274a203ec28cb57fdd969eb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "e9ecda148274a203ec28cb57fdd969eb")).booleanValue();
        } else if (str == null) {
            return false;
        } else {
            String[] split = str.split("[?]");
            return Pattern.compile(".com/celebrity/\\d+$").matcher(split[0]).find();
        }
    }

    public static boolean isCelebrityIdUrl(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "c0d6b91bca2626f4e52ea26b4d33d6f7", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "c0d6b91bca2626f4e52ea26b4d33d6f7")).booleanValue();
        }
        // A plain substring test with a literal dot, so id must be the first query parameter:
        // ".com/celebrity?id=9" matches but ".com/celebrity?lang=zh&id=9" does not.
        return !TextUtils.isEmpty(str) && str.contains(".com/celebrity?id=");
    }

    private static boolean hasBarTheme(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "624ba65650761a5a134d9d7cef810098", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "624ba65650761a5a134d9d7cef810098")).booleanValue();
        } else if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            // A present but empty value, as in "?barTheme=", counts as absent; any non-empty value
            // such as "dark" makes the result true.
            String queryParameter = Uri.parse(str).getQueryParameter("barTheme");
            if (TextUtils.isEmpty(queryParameter)) {
                return false;
            }
            return true;
        }
    }
}
