/*
 * Opens the url carried in the launching intent's query, either in a native screen or in a KNB web
 * fragment. onCreate first checks whether the url names a movie, series, celebrity or net movie.
 * On a match it starts the matching native detail activity, finishes, and builds no fragment.
 * Otherwise it runs global KNB setup while KNBWebManager reports no JS performer. initFragment
 * then picks a work detail or ProKNB fragment and its title bar, and onCreate initialises and adds
 * that fragment and styles its bar from query parameters. A non-exported "disable_return"
 * broadcast sets disableReturn, which onBackPressed checks. Screenshot, JS and result calls go to
 * the fragment, and onDestroy releases the wake lock and the receiver.
 */
package com.sankuai.moviepro.modules.knb.page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBWebManager;
import com.sankuai.meituan.android.knb.t;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.city.CityLocator;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.modules.knb.DefaultTitleBar;
import com.sankuai.moviepro.modules.knb.KnbEnvironment;
import com.sankuai.moviepro.modules.knb.KnbJsPerformer;
import com.sankuai.moviepro.modules.knb.NetMovieTitleBar;
import com.sankuai.moviepro.modules.knb.jsbrige.data.JsBridgeHost;
import com.sankuai.moviepro.modules.knb.jsbrige.data.ScreenshotProvider;
import com.sankuai.moviepro.views.activities.WebMovieDetailActivity;
import com.sankuai.moviepro.views.activities.actordetail.MovieActorDetailActivity;
import com.sankuai.moviepro.views.activities.boxoffice.PredictDailyActivity;
import com.sankuai.moviepro.views.activities.movie.MovieDetailActivity;
import com.sankuai.moviepro.views.activities.wb.WbDetailActivity;
import com.sankuai.moviepro.views.base.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class KNBActivity extends BaseActivity implements ScreenshotProvider, JsBridgeHost, KNBPageCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null when the intent has no url or initFragment throws before assigning it. onProEvent
     * and onBackPressed check for null; executeJs, onActivityResult and the screenshot methods
     * expect it to be set.
     */
    public KNBFragment fragment;
    public BroadcastReceiver disableReceiver = null;
    /**
     * Written only by disableReceiver from the broadcast's disable flag. While it is true, a back
     * press is sent to the page as a user_backpress action and does not navigate.
     */
    public boolean disableReturn;
    /**
     * Both are created lazily by acquireWakeLock and kept so that onDestroy can release the same
     * lock it acquired.
     */
    public PowerManager powerManager;
    public PowerManager.WakeLock wakeLock;

    @Override
    public AppCompatActivity getHostActivity() {
        return getBaseActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disableReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                // The extra is parsed as JSON, for example {"disable":true}; any element that is
                // not an object leaves disableReturn as it was.
                String data = intent.getStringExtra("data");
                JsonElement element = new JsonParser().parse(data);
                if (element.isJsonObject()) {
                    JsonObject jsonObject = element.getAsJsonObject();
                    disableReturn = jsonObject.get("disable").getAsBoolean();
                }

            }
        };
        IntentFilter intentFilter = new IntentFilter("disable_return");
        // Registered as not exported, so broadcasts from other apps don't reach it; it stays
        // registered until onDestroy.
        ContextCompat.registerReceiver(getBaseActivity(), disableReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        String url = getUrlFromIntent();
        // screenOrientation=adjust inside the embedded url lets the sensor choose the orientation;
        // any other value keeps the activity's default.
        if (!TextUtils.isEmpty(url) && "adjust".equals(Uri.parse(url).getQueryParameter("screenOrientation")))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        // The redirects below run in a fixed order, and each one ends with startActivity, finish
        // and return. A matching url therefore never reaches initFragment, and no KNB fragment is
        // built for it.
        if (!TextUtils.isEmpty(url) && KNBWorkDetailFragment.isMovieUrl(url)) {
            String movieId;
            // Movie urls go to the native page only when the app language is zh; in other
            // languages the url falls through to the series, celebrity and net movie checks and
            // then opens as a web page.
            if (AppConfig.language.equals("zh")) {
                if (!TextUtils.isEmpty(url)) {
                    movieId = extractIdFromPath(url, "movie");
                    Uri uri = Uri.parse(url);
                    // With special=true the native page opens only for detailPageType=2 with a
                    // found id. Any other detailPageType falls through, so special=true with
                    // detailPageType=1 still reaches the series redirect below.
                    if (uri.getQueryParameter("special") != null
                            && uri.getQueryParameter("special").equals("true")) {
                        if (uri.getQueryParameter("detailPageType") != null
                                && uri.getQueryParameter("detailPageType").equals("2") && !TextUtils.isEmpty(movieId)) {
                            Intent intent = new Intent();
                            intent.putExtra("movieId", Integer.parseInt(movieId));
                            intent.setClass(this, MovieDetailActivity.class);
                            startActivity(intent);
                            finish();
                            return;
                        }
                    } else {
                        if (!TextUtils.isEmpty(movieId)) {
                            Intent intent = new Intent();
                            intent.putExtra("movieId", Integer.parseInt(movieId));
                            intent.setClass(this, MovieDetailActivity.class);
                            startActivity(intent);
                            finish();
                            return;
                        }
                    }
                }
            }
        }
        String seriesId;
        if (!TextUtils.isEmpty(url)) {
            Uri uri1 = Uri.parse(url);
            // detailPageType=1 marks a series whose id sits in the /movie/ path segment, so the
            // movie extractor is reused and the id is sent as seriesId. For example,
            // /movie/1234?detailPageType=1 gives 1234.
            if (uri1.getQueryParameter("detailPageType") != null
                    && uri1.getQueryParameter("detailPageType").equals("1")) {
                seriesId = extractIdFromPath(url, "movie");
                if (!TextUtils.isEmpty(seriesId)) {
                    Intent intent = new Intent();
                    intent.putExtra("seriesId", Integer.parseInt(seriesId));
                    intent.setClass(this, WbDetailActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }

            } else if (KNBWorkDetailFragment.isTvUrl(url)) {
                seriesId = extractIdByPattern(url, "tv");
                if (!TextUtils.isEmpty(seriesId)) {
                    Intent intent = new Intent();
                    intent.putExtra("seriesId", Integer.parseInt(seriesId));
                    intent.setClass(this, WbDetailActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }
            }
        }


        if (!TextUtils.isEmpty(url) && (KNBWorkDetailFragment.isCelebrityUrl(url) || KNBWorkDetailFragment.isCelebrityIdUrl(url))) {
            // The path form /celebrity/<digits> is tried first; when that yields nothing, the
            // value after the first = following // is used instead.
            String id = extractIdWithPrefix(url, "celebrity");
            if (TextUtils.isEmpty(id)) {
                id = extractQueryValue(url);
            }
            if (!TextUtils.isEmpty(id)) {
                Intent intent = new Intent();
                intent.putExtra("id", Integer.valueOf(id));
                intent.setClass(this, MovieActorDetailActivity.class);
                startActivity(intent);
                finish();
                return;
            }
        }
        if (!TextUtils.isEmpty(url) && KNBWorkDetailFragment.isNetMovieUrl(url)) {
            String netMovieId = extractIdByPattern(url, "netMovie");
            if (!TextUtils.isEmpty(netMovieId)) {
                Intent intent = new Intent();
                intent.putExtra("movieId", Integer.valueOf(netMovieId));
                intent.setClass(this, WebMovieDetailActivity.class);
                startActivity(intent);
                finish();
                return;
            }
        }
        // Global KNB setup runs only while KNBWebManager reports no JS performer; when one is
        // present this block is skipped.
        if (KNBWebManager.getJSBPerformer() == null) {
            LoginStore accountManager = LoginStore.getInstance(MovieProApplication.getAppContext());
            t.a(MovieProApplication.getAppContext(),
                    new KnbJsPerformer(accountManager),
                    "com.sankuai.moviepro",
                    53,
                    new KnbEnvironment(LoginStore.getInstance(MovieProApplication.getAppContext()), new CityLocator(MovieProApplication.getAppContext())));
            // The listener's a(String) returns true for every string it receives.
            t.a(new com.sankuai.meituan.android.knb.listener.c() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.android.knb.listener.c
                public boolean a(String str) {
                    return true;
                }
            });
        }
        initFragment();
        setContentView(R.layout.activity_empty);

        // The fragment's titleBar stands in for the hidden action bar.
        this.getSupportActionBar().hide();
        if (fragment != null) {
            // initKNB must run before the add transaction, because the fragment's onCreateView
            // reads the helper that initKNB creates.
            fragment.initKNB(this, FragmentBuilder.createBundle(getIntent()));
            getSupportFragmentManager().beginTransaction().add(R.id.content_layout, fragment).commit();
            Uri uri = Uri.parse(url);
            String barTheme = uri.getQueryParameter("barTheme");
            if (!TextUtils.isEmpty(barTheme)) {
                //dark 用固定深色,除此之外都需要拼接"#"
                barTheme = barTheme.equals("dark") ? "#191724" : "#" + barTheme;
                fragment.setThemeColor(barTheme);
            } else if (fragment instanceof ProKNBFragment && TextUtils.isEmpty(uri.getQueryParameter("future"))) {
                fragment.applyBackgroundDrawable(getDrawable(R.drawable.title_bar_bg));
                getWindow().setStatusBarColor(Color.WHITE);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

    }

    /**
     * The url travels as the query of the intent data. Everything after the first = is kept,
     * including any further = and & parts, so a query of url=X?a=1 returns X?a=1. A null intent,
     * data or query gives "", so callers only need to test for emptiness. index > 0 leaves a query
     * that starts with = unchanged.
     */
    private String getUrlFromIntent() {
        String url = "";
        if (getIntent() != null && getIntent().getData() != null) {
            url = getIntent().getData().getQuery();
        }
        if (url != null && url.contains("url")) {
            int index = url.indexOf("=");
            if (index > 0) {
                url = url.substring(index + 1);
            }
        }

        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return "";
    }


    private void initFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25d072c73dab18518a738fbcef6aaaa6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25d072c73dab18518a738fbcef6aaaa6");
            return;
        }

        try {
            String url = getUrlFromIntent();
            // An empty url leaves fragment null, so onCreate adds nothing and a back press falls
            // through to the default behaviour.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            //常亮问题
            if (url.contains("https://boxoffice.example/video")) {
                // The lock has no timeout and is held until onDestroy releases it.
                acquireWakeLock();
            }
            if (url.contains("boxoffice.example/boxletters")) {
                // After 200 ms the url is handed to PredictDailyActivity as its data and this
                // activity finishes. The KNB fragment is still created and added in the meantime.
                new Handler().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        Intent intent = new Intent(KNBActivity.this, PredictDailyActivity.class);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        getBaseActivity().finish();
                    }
                }, 200);
            }

            // Work detail urls get KNBWorkDetailFragment and every other url gets ProKNBFragment;
            // both are built from the same intent.
            if (KNBWorkDetailFragment.isWorkDetailUrl(url)) {
                fragment = (KNBWorkDetailFragment) createWorkDetailFragment();

            } else {
                fragment = (ProKNBFragment) createProKNBFragment();
            }

            // Only net movie urls get NetMovieTitleBar; every other url gets DefaultTitleBar, and
            // either one goes into the fragment before initKNB runs in onCreate.
            if (!KNBWorkDetailFragment.isNetMovieUrl(url)) {
                fragment.titleBar = new DefaultTitleBar(getBaseActivity());
            } else {
                fragment.titleBar = new NetMovieTitleBar(getBaseActivity());
            }
            ViewGroup titleBarLayout = (ViewGroup) fragment.titleBar.findViewById(R.id.web_title_bar);
            // The bar's root is fixed at 50dp high with a transparent background, so the page
            // colour shows through until setThemeColor or applyBackgroundDrawable changes it.
            titleBarLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(50)));
            titleBarLayout.setBackgroundColor(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Fragment createWorkDetailFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4575580f622eda766ce8339ac96c6769", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4575580f622eda766ce8339ac96c6769");
        }
        return new FragmentBuilder<>(this, KNBWorkDetailFragment.class).build(getIntent());
    }

    /**
     * Public, so a subclass can override it, but the override must still return a ProKNBFragment
     * because initFragment casts the result.
     */
    public Fragment createProKNBFragment() {
        return new FragmentBuilder<>(this, ProKNBFragment.class).build(getIntent());
    }

    @Override
    public void onProEvent(ProKNBFragment.ResultListener event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "1a5cf8962703ac5142ea028f3c668e40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "1a5cf8962703ac5142ea028f3c668e40");
            return;
        }
        if (fragment != null) {
            fragment.onProEvent(event);
        }
    }

    @Override
    public void executeJs(String funName) {
        fragment.executeJs(funName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // This handler never finishes the activity while a fragment exists: it either hands back
        // to refreshKNB or reports the press to the page.
        if (!disableReturn) {
            if (fragment != null) {
                fragment.refreshKNB();
            } else {
                super.onBackPressed();
            }
        } else {
            try {
                JSONObject data = new JSONObject();
                // The page receives {"action":"user_backpress"} through the titans js call;
                // JSONException can come only from put.
                data.put("action", "user_backpress");
                com.dianping.titans.js.g.a(data);
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
    }

    public void acquireWakeLock() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f5bfe3927fbd473c5bdc2f96bd7d5db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f5bfe3927fbd473c5bdc2f96bd7d5db");
            return;
        }
        // The application context's PowerManager is fetched once and reused on later calls.
        if (this.powerManager == null) {
            this.powerManager = (PowerManager) getApplication()
                    .getSystemService(Context.POWER_SERVICE);
        }
        if (this.wakeLock == null) {
            // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired, and
            // SCREEN_DIM_WAKE_LOCK keeps it on, possibly dimmed; the tag names the lock for the
            // system.
            this.wakeLock = this.powerManager.newWakeLock(
                    PowerManager.ACQUIRE_CAUSES_WAKEUP
                            | PowerManager.SCREEN_DIM_WAKE_LOCK, "KNBActivity");
        }
        if (null != this.wakeLock) {
            this.wakeLock.acquire();
        }
    }

    @Override // ScreenshotProvider
    public Bitmap getScreenshot() {
        return fragment.getScreenshot();
    }

    @Override // ScreenshotProvider
    public void clearScreenshot() {
        fragment.clearScreenshot();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Released only if acquireWakeLock created it, which happens just for the video url.
        if (null != this.wakeLock) {
            this.wakeLock.release();
        }
        if (disableReceiver != null) {
            getBaseActivity().unregisterReceiver(disableReceiver);
        }

    }

    /**
     * The constant 7 is the length of /movie/, so the offset fits type movie, which both callers
     * pass. The id runs up to the first ? in the whole url, so /movie/1234?x=1 gives 1234. With no
     * ?, no match, or a match at index 0, the result is "".
     */
    private String extractIdFromPath(String url, String type) {
        if (PatchProxy.isSupport(new Object[]{url, type}, this, changeQuickRedirect, false, "075975c6c5a67000e4cedb64c36b0add", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url, type}, this, changeQuickRedirect, false, "075975c6c5a67000e4cedb64c36b0add");
        }
        int startIndex;
        int endIndex;
        String id = "";
        startIndex = url.indexOf("/" + type + "/");
        endIndex = url.indexOf("?");

        if (startIndex > 0 && endIndex > 0) {
            id = url.substring(startIndex + 7, endIndex);
        }
        return id;
    }

    /**
     * Only the first digit run inside the matched segment is returned; for example, /tv/88/ gives
     * 88, and no match gives "".
     */
    private String extractIdByPattern(String url, String type) {
        if (PatchProxy.isSupport(new Object[]{url, type}, this, changeQuickRedirect, false, "8fc29ffe30b7661f41b614e2145c3240", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url, type}, this, changeQuickRedirect, false, "8fc29ffe30b7661f41b614e2145c3240");
        }
        String id = "";
        // [/|?] is a character class: the digits must be followed by '/', '|' or '?', so an id at
        // the very end of the url is not found.
        String rule = "/" + type + "/[0-9]{1,}[/|?]";
        Pattern pattern = Pattern.compile(rule);
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            String idUrl = matcher.group();
            Pattern patternId = Pattern.compile("[0-9]{1,}");
            Matcher matcherId = patternId.matcher(idUrl);
            if (matcherId.find()) {
                id = matcherId.group();
            }

        }
        return id;
    }

    //截取 // 之后第一个参数的值
    private String extractQueryValue(String inputValue) {
        if (PatchProxy.isSupport(new Object[]{inputValue}, this, changeQuickRedirect, false, "25a761f2067c608c25451ca58e52fe51", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{inputValue}, this, changeQuickRedirect, false, "25a761f2067c608c25451ca58e52fe51");
        }
        if (!TextUtils.isEmpty(inputValue)) {
            int start = inputValue.indexOf("//");
            if (start == -1) {
                return "";
            }
            String final_url = inputValue.substring(start, inputValue.length());
            String[] result = final_url.split("[=]");
            if (result == null || result.length <= 1) {
                return "";
            }
            int index = result[1].indexOf("&");
            if (index == -1) {
                return result[1];
            }
            return result[1].substring(0, index);
        } else {
            return "";
        }
    }

    //从路径提取整形数据
    private String extractIdWithPrefix(String inputValue, String type) {
        if (PatchProxy.isSupport(new Object[]{inputValue, type}, this, changeQuickRedirect, false, "8f38dc4651b3def324e28e3e45eae387", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{inputValue, type}, this, changeQuickRedirect, false, "8f38dc4651b3def324e28e3e45eae387");
        }
        String id = "";
        // Without any ? in the url, the digits need no trailing character, so /celebrity/42 gives
        // 42. With a ? anywhere in the url, they must be followed by '/', '|' or '?'.
        String rule = !inputValue.contains("?") ? ("/" + type + "/[0-9]{1,}") : ("/" + type + "/[0-9]{1,}[/|?]");
        Pattern pattern = Pattern.compile(rule);
        Matcher matcher = pattern.matcher(inputValue);
        if (matcher.find()) {
            String idUrl = matcher.group();
            Pattern patternId = Pattern.compile("[0-9]{1,}");
            Matcher matcherId = patternId.matcher(idUrl);
            if (matcherId.find()) {
                id = matcherId.group();
            }

        }
        return id;
    }

    /**
     * Returns this activity itself; getHostActivity goes through this method, so both give the
     * same instance.
     */
    @Override
    public BaseActivity getBaseActivity() {
        return KNBActivity.this;
    }
}
