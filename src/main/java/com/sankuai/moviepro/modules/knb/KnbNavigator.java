/*
 * Routes in-app navigation either to the app's own web container or to native screens. Web pages
 * are wrapped by buildOpenIntent into a URI that carries the target as its url parameter, with a
 * language parameter added; openUrl and openMovieUrl start that intent only if some activity
 * resolves it. Movie and series URLs are inspected, and when the path holds a numeric id and the
 * conditions fit, the native detail screen opens instead. openLink hands links outside the own
 * domains, and own-domain links without an http(s) scheme, to the system by ACTION_VIEW. Apart
 * from the shared instance made by getInstance, no state is held.
 */
package com.sankuai.moviepro.modules.knb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.permission.privacy.SystemPrivacyProxy;
import com.sankuai.moviepro.views.activities.WebMovieDetailActivity;
import com.sankuai.moviepro.views.activities.actordetail.MovieActorDetailActivity;
import com.sankuai.moviepro.views.activities.movie.MovieDetailActivity;
import com.sankuai.moviepro.views.activities.wb.WbDetailActivity;
import com.sankuai.moviepro.views.customviews.dialog.CustomAlertDialogBuilder;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * Knb页面相关路由
 */
public class KnbNavigator implements KnbBridge, KnbService, KnbRouter, JumpHandler, KnbIntentFactory {
    /**
     * Declared volatile so a thread reading it outside the lock sees a fully built object, which
     * the double-checked locking in getInstance relies on.
     */
    public static volatile KnbNavigator instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static KnbNavigator getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 906450)) {
            return (KnbNavigator) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 906450);
        }
        // Checked again inside the lock, so two threads that both pass the first check still
        // create only one instance.
        if (instance == null) {
            synchronized (KnbNavigator.class) {
                if (instance == null) {
                    instance = new KnbNavigator();
                }
            }
        }
        return instance;
    }

    public static Intent buildOpenIntent(Context context, String url, boolean autoTitle) {
        if (PatchProxy.isSupport(new Object[]{context, url, new Byte(autoTitle ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, 216399)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, url, new Byte(autoTitle ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, 216399);
        }
        Intent intent = new Intent();
        // The scheme comes from a string resource while host and path are fixed; the page itself
        // is not the intent data but a query parameter of it.
        Uri.Builder builder = Uri.parse(context.getResources().getString(R.string.t3) + "://www.groupco.example/web").buildUpon();
        builder.appendQueryParameter("autoTitle", String.valueOf(autoTitle));
        // Example: a page p?x=1 with AppConfig.language zh travels as url=p?x=1&language=zh,
        // encoded by the builder.
        builder.appendQueryParameter("url", appendLanguage(url));
        intent.setData(builder.build());
        // setPackage limits resolution to this app's own activities.
        intent.setPackage(context.getPackageName());
        return intent;
    }

    public static String appendLanguage(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, 13790427)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, 13790427);
        }
        Uri parse = Uri.parse(url);
        // A language that is already present and non-empty is kept; an empty one (language=)
        // counts as absent, and a second language parameter is appended.
        if (!TextUtils.isEmpty(parse.getQueryParameter("language"))) {
            return url;
        }
        return parse.buildUpon().appendQueryParameter("language", AppConfig.language).build().toString();
    }

    /**
     * 根据前后标识获取id
     */
    public final String extractIdAfterSegment(@NotNull String url, String type) {
        if (PatchProxy.isSupport(new Object[]{url, type}, this, changeQuickRedirect, 90602)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url, type}, this, changeQuickRedirect, 90602);
        }
        String extractId = "";
        // The type is inserted into the pattern as is, and the id must be followed by /, ? or |.
        // Example: .../tv/123?_v_=yes with type tv matches /tv/123?, and the second pattern pulls
        // out 123. With no match, the result is an empty string.
        Pattern pattern = Pattern.compile("/" + type + "/[0-9]{1,}[/|?]");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            String msg = matcher.group();
            pattern = Pattern.compile("[0-9]{1,}");
            matcher = pattern.matcher(msg);
            if (matcher.find()) {
                extractId = matcher.group();
            }
        }
        return extractId;
    }

    /**
     * 根据/type/参数 获取URL中的id
     */
    @NotNull
    public final String extractSegment(@NotNull String url, String type) {
        if (PatchProxy.isSupport(new Object[]{url, type}, this, changeQuickRedirect, 3171963)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url, type}, this, changeQuickRedirect, 3171963);
        }
        String extractId = "";
        int firstIndex = url.indexOf("/" + type + "/");
        int lastIndex = url.indexOf("?");
        // Needs the segment after index 0 and a ?. The id runs from 7 characters past the segment
        // start, the length of /movie/, up to the first ?. Example: .../movie/42?_v_=yes gives 42;
        // the callers shown pass only movie.
        if (firstIndex > 0 && lastIndex > 0) {
            extractId = url.substring(firstIndex + 7, lastIndex);
        }
        return extractId;
    }

    public void openUrl(Context context, String url) {
        if (PatchProxy.isSupport(new Object[]{context, url}, this, changeQuickRedirect, 1518863)) {
            PatchProxy.accessDispatch(new Object[]{context, url}, this, changeQuickRedirect, 1518863);
            return;
        }
        if (context != null && !TextUtils.isEmpty(url)) {
            Intent intent = buildOpenIntent(context, url, false);
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // throws, so the flag is added in that case.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            PackageManager packageManager = context.getPackageManager();
            // When nothing resolves the intent, the call ends silently instead of letting
            // startActivity throw ActivityNotFoundException.
            if (ListUtils.isEmpty(SystemPrivacyProxy.INSTANCE.queryIntentActivities(packageManager, intent, 0))) {
                return;
            }
            context.startActivity(intent);
        }
    }

    /**
     * TV-剧集综合页
     */
    public void openTv(Context context, long seriesId) {
        if (PatchProxy.isSupport(new Object[]{context, seriesId}, this, changeQuickRedirect, 9006227)) {
            PatchProxy.accessDispatch(new Object[]{context, seriesId}, this, changeQuickRedirect, 9006227);
            return;
        }
        String url = "https://stats.filmco.example/tv/" + seriesId + "?_v_=yes&moviepro=android";
        if (!TextUtils.isEmpty(url)) {
            Intent intent = buildOpenIntent(context, url, false);
            Uri uri = Uri.parse(url);
            //剧集保底页跳转原生剧集详情页
            if (uri.getQueryParameter("detailPageType") != null && uri.getQueryParameter("detailPageType").equals("1")) {
                String movieId = extractSegment(url, "movie");
                if (TextUtils.isEmpty(movieId)) {
                    return;
                }
                Intent intentMovie = new Intent();
                intentMovie.putExtra("seriesId", Long.parseLong(movieId));
                intentMovie.setClass(context, WbDetailActivity.class);
                context.startActivity(intentMovie);
            } else if (KnbUrlHelper.isTvUrl(url)) { //剧集url
                String showId = extractIdAfterSegment(url, "tv");
                if (TextUtils.isEmpty(showId)) {
                    return;
                }
                Intent intentMovie = new Intent();
                intentMovie.putExtra("seriesId", Long.parseLong(showId));
                intentMovie.setClass(context, WbDetailActivity.class);
                context.startActivity(intentMovie);
            } else {
                // Otherwise the page opens in the web container through the intent built above.
                context.startActivity(intent);
            }
        }
    }

    /**
     * 获取movieId，并跳转电影详情页面
     */
    public final void openMovieUrl(Context context, String url) {
        if (PatchProxy.isSupport(new Object[]{context, url}, this, changeQuickRedirect, 4302954)) {
            PatchProxy.accessDispatch(new Object[]{context, url}, this, changeQuickRedirect, 4302954);
            return;
        }
        if (context != null && !TextUtils.isEmpty(url)) {
            Intent intent = buildOpenIntent(context, url, false);

            PackageManager packageManager = context.getPackageManager();
            // No FLAG_ACTIVITY_NEW_TASK is added on this path, so the context must be an Activity
            // for any start below to succeed.
            if (ListUtils.isEmpty(SystemPrivacyProxy.INSTANCE.queryIntentActivities(packageManager, intent, 0))) {
                return;
            }
            // Stays on the web page unless the wrapped url is present, the URL is a movie URL and
            // the app language is zh; with any other language, every movie link opens as a web
            // page.
            if (TextUtils.isEmpty(intent.getData().getQueryParameter("url")) || !KnbUrlHelper.isMovieUrl(url) || !"zh".equals(AppConfig.language)) {
                context.startActivity(intent);
                return;
            }
            // Empty when the URL lacks /movie/ or a ?, and an empty id never opens a native
            // screen.
            String movieId = extractSegment(url, "movie");//截取对应参数的id方法
            Uri uri = Uri.parse(url);

            // A special=true page opens natively only with detailPageType=2 and an id; any other
            // special page starts nothing at all.
            if (uri.getQueryParameter("special") != null && uri.getQueryParameter("special").equals("true")) {
                if (uri.getQueryParameter("detailPageType") != null && uri.getQueryParameter("detailPageType").equals("2") && !TextUtils.isEmpty(movieId)) {
                    //电影保底页跳转原生电影详情页
                    Intent intentMovie = new Intent();
                    intentMovie.putExtra("movieId", Long.parseLong(movieId));
                    intentMovie.setClass(context, MovieDetailActivity.class);
                    context.startActivity(intentMovie);
                }
            } else {
                // Non-special movie URLs open natively whenever an id was found; without one,
                // nothing starts.
                if (TextUtils.isEmpty(movieId)) {
                    return;
                } else {
                    Intent intentMovie = new Intent();
                    intentMovie.putExtra("movieId", Long.parseLong(movieId));
                    intentMovie.setClass(context, MovieDetailActivity.class);
                    context.startActivity(intentMovie);
                }
            }
        }
    }

    public void openMovie(Context context, long movieId) {
        if (PatchProxy.isSupport(new Object[]{context, movieId}, this, changeQuickRedirect, 8750727)) {
            PatchProxy.accessDispatch(new Object[]{context, movieId}, this, changeQuickRedirect, 8750727);
            return;
        }
        if (context == null) {
            return;
        }
        // Example: movieId 42 gives a /movie/42? URL, which extractSegment turns back into 42.
        String url = "https://stats.filmco.example/movie/" + movieId + "?_v_=yes&moviepro=android";
        openMovieUrl(context, url);
    }

    /**
     * 打开电影详情页并带参数params
     */
    public void openMovieWithParams(Context context, long movieId, String params) {
        if (PatchProxy.isSupport(new Object[]{context, movieId, params}, this, changeQuickRedirect, 2126560)) {
            PatchProxy.accessDispatch(new Object[]{context, movieId, params}, this, changeQuickRedirect, 2126560);
            return;
        }
        String url = "https://stats.filmco.example/movie/" + movieId + "?_v_=yes&moviepro=android";
        if (!TextUtils.isEmpty(params)) {
            // params is pasted right after _v_=yes, so it must begin with & to form its own
            // parameter; &from=home gives ?_v_=yes&from=home&moviepro=android.
            url = "https://stats.filmco.example/movie/" + movieId + "?_v_=yes" + params + "&moviepro=android";
        }
        openMovieUrl(context, url);
    }

    public void openLink(Context context, String url) {
        if (PatchProxy.isSupport(new Object[]{context, url}, this, changeQuickRedirect, 15570759)) {
            PatchProxy.accessDispatch(new Object[]{context, url}, this, changeQuickRedirect, 15570759);
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (context == null) {
            // A null context falls back to the application context, and the intents made below
            // carry FLAG_ACTIVITY_NEW_TASK for that case.
            context = MovieProApplication.getAppContext();
        }
        // There are three routes: a host outside the own domains, or an own-domain URL whose
        // scheme is not http or https, goes to the system by ACTION_VIEW; only own-domain http(s)
        // URLs load in the web container.
        if (!isOwnHost(url)) {
            context.startActivity(viewIntent(context, url));
        } else if (!url.startsWith("http:") && !url.startsWith("https:")) {
            context.startActivity(viewIntent(context, url));
        } else {
            openUrl(context, url);
        }
    }

    private static Intent viewIntent(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private static boolean isOwnHost(String url) {
        // A null or empty host, as in a relative or mailto URI, counts as foreign.
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // Locale.ROOT keeps lowercasing independent of the device locale, so a host written in
        // capitals still matches.
        host = host.toLowerCase(Locale.ROOT);
        // Accepts the exact base domain or a subdomain; the leading dot stops a host that only
        // ends in the same letters, without a dot, from matching.
        return host.equals("filmco.example") || host.endsWith(".filmco.example")
                || host.equals("groupco.example") || host.endsWith(".groupco.example");
    }

    /**
     * 打开对应的名人页
     */
    public void openCelebrity(Context context, long celebrityId) {
        if (PatchProxy.isSupport(new Object[]{context, celebrityId}, this, changeQuickRedirect, 6311968)) {
            PatchProxy.accessDispatch(new Object[]{context, celebrityId}, this, changeQuickRedirect, 6311968);
            return;
        }

        // Id 42 gives "...celebrity?id=42".
        String url = "https://stats.filmco.example/celebrity?id=" + celebrityId;

        // Goes through openUrl, so the page opens in the web container with a language parameter
        // added.
        openUrl(context, url);
    }

    public void openActorDetail(Context context, long celebrityId) {
        if (PatchProxy.isSupport(new Object[]{context, celebrityId}, this, changeQuickRedirect, 7155347)) {
            PatchProxy.accessDispatch(new Object[]{context, celebrityId}, this, changeQuickRedirect, 7155347);
            return;
        }
        if (context == null) {
            return;
        }
        // createIntent takes an int, so the id is narrowed with a cast.
        context.startActivity(MovieActorDetailActivity.createIntent(context, (int) celebrityId));
    }

    /**
     * 邀请认领名人
     */
    public void openCelebrityInvite(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 13633657)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 13633657);
            return;
        }

        String url = "https://stats.filmco.example/celebrity/invite";

        openUrl(context, url);
    }

    /**
     * 打开原生网剧详情页
     */
    public void openWebMovieDetail(Context context, long seriesId) {
        if (PatchProxy.isSupport(new Object[]{context, seriesId}, this, changeQuickRedirect, 12220166)) {
            PatchProxy.accessDispatch(new Object[]{context, seriesId}, this, changeQuickRedirect, 12220166);
            return;
        }
        // Goes straight to the native screen; no web page or resolve check is involved.
        WebMovieDetailActivity.launch(context, seriesId);
    }

    /** Any link: own-domain web pages in the container, everything else by ACTION_VIEW. */
    @Override
    public void open(Context context, String url) {
        openLink(context, url);
    }

    @Override
    public void loadUrl(Context context, String url) {
        // Always uses the web container, even for URLs that open would hand to ACTION_VIEW.
        openUrl(context, url);
    }

    @Override
    public void openMovieDetail(Context context, long movieId) {
        // Same path as openMovie, so the language and movie-URL checks of openMovieUrl apply.
        openMovie(context, movieId);
    }

    /**
     * The server's message of a request refused with code 801 (BasePresenter), in an alert with
     * one confirm button.
     */
    public void showDialog(FragmentActivity activity, String message) {
        // The confirm button's Runnable is empty, so pressing it adds no action of its own.
        new CustomAlertDialogBuilder(activity).addMessage(message).addButton("确定", new Runnable() {
            @Override
            public void run() {
            }
        }).getDialog().show();
    }
}
