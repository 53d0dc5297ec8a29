package com.sankuai.moviepro.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.knb.KnbNavigator;

public class IntentUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both values are read once, when the class is initialized, so the application context must
     * already be available at first use.
     */
    public static final String scheme = MovieProApplication.getAppContext().getResources().getString(R.string.t3);

    public static final String authority = MovieProApplication.getAppContext().getResources().getString(R.string.t2);

    /**
     * Parameters map onto query keys as they stand: getCode goes to consumeContext, mode to
     * consumeType and postCode to dialogType. For example, mode 2 becomes consumeType=2.
     */
    public static Intent buildDialogIntent(String title, String content, String getCode, int mode, int postCode) {
        if (PatchProxy.isSupport(new Object[]{title, content, getCode, new Integer(mode), new Integer(postCode)}, null, changeQuickRedirect, 7331473)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{title, content, getCode, new Integer(mode), new Integer(postCode)}, null, changeQuickRedirect, 7331473);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(buildUri("dialog_activity",
                "title", title,
                "message", content,
                "consumeContext", getCode,
                "consumeType", String.valueOf(mode),
                "dialogType", String.valueOf(postCode)));
        return intent;
    }

    /**
     * The movie detail page's link (moviepro://.../moviedetail?movieId=..), with the names the old
     * search lists pass along when they have them.
     */
    public static Intent buildMovieDetail(Context context, String movieId, String movieName, String movieEnName) {
        // buildUpon keeps the movieId query from buildUri, so the optional names are appended
        // after it; a null name is left out entirely.
        Uri.Builder builder = buildUri("moviedetail", "movieId", movieId).buildUpon();
        if (movieName != null) {
            builder.appendQueryParameter("movieName", movieName);
        }
        if (movieEnName != null) {
            builder.appendQueryParameter("movieEnName", movieEnName);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        // Setting the package keeps this ACTION_VIEW link from resolving to another app's
        // activity.
        intent.setPackage(context.getPackageName());
        return intent;
    }

    /**
     * params is read as alternating key and value. For example, buildUri("moviedetail", "movieId",
     * "42") gives a URI with path moviedetail and query movieId=42.
     */
    public static Uri buildUri(String path, String... params) {
        if (PatchProxy.isSupport(new Object[]{path, params}, null, changeQuickRedirect, 15903365)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{path, params}, null, changeQuickRedirect, 15903365);
        }
        Uri.Builder builder = new Uri.Builder();
        // appendEncodedPath takes the path as already encoded, so callers must encode it
        // themselves; the query keys and values below are encoded by appendQueryParameter.
        builder.scheme(scheme).authority(authority).appendEncodedPath(path);
        if (params != null) {
            int paramsSize = params.length;
            // An odd count would leave a key without a value, so it is rejected before any pair is
            // added.
            if (paramsSize % 2 != 0)
                throw new IllegalArgumentException("params size must be even number");
            for (int i = 0; i < paramsSize; i += 2) {
                String key = params[i];
                String value = params[i + 1];
                builder.appendQueryParameter(key, value);
            }
        }
        return builder.build();
    }

    public static void openUrl(Context context, String url) {
        if (PatchProxy.isSupport(new Object[]{context, url}, null, changeQuickRedirect, 5682455)) {
            PatchProxy.accessDispatch(new Object[]{context, url}, null, changeQuickRedirect, 5682455);
            return;
        }
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // A URL that starts with neither app prefix is handled only if it begins with http,
            // which also covers https; any other scheme is silently ignored.
            if (!url.startsWith("moviepro://www.company.example") && !url.startsWith("cinemapro://www.company.example")) {
                if (url.startsWith("http")) {
                    KnbNavigator.getInstance().openLink(context, url);
                }
            } else {
                Uri uri = Uri.parse(url);
                // The intent carries only the data URI and no action, and a missing target
                // activity is swallowed by the catch below.
                Intent mMoviePlayIntent = new Intent();
                mMoviePlayIntent.setData(uri);
                context.startActivity(mMoviePlayIntent);
            }
        } catch (ActivityNotFoundException e) {
        }
    }

    public static boolean startActivitySafely(Context context, Intent params) {
        if (PatchProxy.isSupport(new Object[]{context, params}, null, changeQuickRedirect, 8995830)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, params}, null, changeQuickRedirect, 8995830);
        }

        // A null intent counts as success, so callers get true even though nothing started.
        if (params == null) {
            return true;
        }

        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK; the flag is added to the caller's own intent object.
        if (!(context instanceof Activity)) {
            params.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        try {
            context.startActivity(params);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    public static void startActivityWithAnim(Activity activity, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{activity, intent}, null, changeQuickRedirect, 6960868)) {
            PatchProxy.accessDispatch(new Object[]{activity, intent}, null, changeQuickRedirect, 6960868);
            return;
        }
        activity.startActivity(intent);
        // This must follow startActivity directly so the two animations apply to this transition.
        activity.overridePendingTransition(R.anim.bm, R.anim.bn);
    }

    public static String getFilePathFromUri(Context context, Uri uri) {
        if (PatchProxy.isSupport(new Object[]{context, uri}, null, changeQuickRedirect, 3034940)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, uri}, null, changeQuickRedirect, 3034940);
        }
        // A null context falls back to the application context, so only the uri is required.
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            try {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index != -1 && cursor.moveToFirst()) {
                    String absolutePath = cursor.getString(index);
                    return "file://" + absolutePath;
                }
            } finally {
                // This also runs on the return path, so the cursor is closed whether or not a path
                // was found.
                cursor.close();
            }
        }
        return "";
    }
}
