/*
 * Activity that hosts the KNB web page. It builds the deep-link Intent that opens it, rewrites the
 * incoming Intent's url parameter, and reloads the page or pushes data into it when the user logs
 * in, returns from another screen with a result, or changes city. onCreate initialises KNB,
 * records push launch stats, normalises the url, and may enable whole-document drawing for page
 * caching; it calls super.onCreate only after that, so the rewritten Intent data is in place
 * before the parent's onCreate runs. It then registers on the event bus, and onDestroy
 * unregisters. The knbFragment field, inherited from the parent class, receives the screenshot,
 * URL and city calls.
 */
package com.sankuai.moviepro.modules.knb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.meituan.android.common.analyse.MtAnalyzer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBInitializer;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.event.LoginEvent;
import com.sankuai.moviepro.account.manager.AccountManager;
import com.sankuai.moviepro.account.store.AccountStore;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.config.LaunchStats;
import com.sankuai.moviepro.eventbus.EventBusHelper;
import com.sankuai.moviepro.eventbus.events.CityChangedEvent;
import com.sankuai.moviepro.util.StringUtils;

import java.net.URLDecoder;
import java.util.Map;

public class MYproKNBActivity extends BaseKNBActivity {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Assigned only in onCreate after the super call; onDestroy unregisters through it.
     */
    protected EventBusHelper eventBus;

    /**
     * Read from the autoTitle query parameter of the launching Intent; false when that parameter
     * is absent.
     */
    protected boolean autoTitle = false;

    /**
     * Read from the page URL's own query rather than from the outer Intent URI; it decides whether
     * slow whole-document drawing is turned on.
     */
    protected boolean usePageCache = false;

    /**
     * Decoded page URL that getPageName inspects; it stays null when the Intent has no url
     * parameter.
     */
    private String pageUrl;


    public static Intent createIntent(Context context, String url, boolean autoTitle) {
        if (PatchProxy.isSupport(new Object[]{context, url, new Byte(autoTitle ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 11106, new Class[]{Context.class, String.class, Boolean.TYPE}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, url, new Byte(autoTitle ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 11106, new Class[]{Context.class, String.class, Boolean.TYPE}, Intent.class);
        }
        Intent intent = new Intent();
        Uri.Builder uri = Uri.parse(context.getResources().getString(R.string.intent_scheme) + "://www.app.example/web").buildUpon();
        uri.appendQueryParameter("autoTitle", String.valueOf(autoTitle));
        uri.appendQueryParameter("url", url);

        intent.setData(uri.build());
        intent.setPackage(context.getPackageName());
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 11107, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 11107, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        // KNB is initialised on every onCreate, with a callback handler and a config backed by a
        // new AccountManager and AccountStore on the application context.
        KNBInitializer.init(this.getApplicationContext(), new KNBCallbackHandler(), "com.sankuai.moviepro", new KNBConfig(new AccountManager(this.getApplicationContext()), new AccountStore(getApplicationContext())));

        Intent intent = getIntent();
        if (null != intent && null != intent.getData()) {
            // Push launch stats are read from the URI as it arrived, before the query is rebuilt
            // below.
            handlePushUri(intent.getData());
            Uri uri = intent.getData();
            Uri.Builder uriBuilder = uri.buildUpon();

            autoTitle = uri.getBooleanQueryParameter("autoTitle", false);

            try {
                if (!TextUtils.isEmpty(uri.getQueryParameter("url"))) {
                    // getQueryParameter has already decoded the value once, and URLDecoder decodes
                    // it a second time, so a url that was encoded twice arrives in plain form and
                    // any plus sign becomes a space.
                    String url = URLDecoder.decode(uri.getQueryParameter("url"), "utf-8");
                    pageUrl = url;
                    // Uri.getBooleanQueryParameter gives false when the key is missing or its
                    // value is "false" or "0", and true for any other value.
                    usePageCache = Uri.parse(url).getBooleanQueryParameter("usePageCache", false);
                    // Same decode, encode and format normalisation that loadUrl applies.
                    String removeAppendUrl = UrlCodec.format(UrlCodec.encode(UrlCodec.decode(url)));
                    String appendUrl = removeAppendUrl;
                    // The query is cleared and url is written first, then the remaining keys are
                    // re-added in their original order. A key that appears more than once keeps
                    // only its first value, since getQueryParameter returns the first.
                    uriBuilder.clearQuery();
                    uriBuilder.appendQueryParameter("url", appendUrl);
                    for (String key : uri.getQueryParameterNames()) {
                        if (!key.equals("url")) {
                            uriBuilder.appendQueryParameter(key, uri.getQueryParameter(key));
                        }
                    }
                }
            } catch (Exception e) {
                // If decoding throws before the query is cleared, the builder still holds the
                // original query, so the Intent's data is written back unchanged.
                e.printStackTrace();
            }
            intent.setData(uriBuilder.build());
        }
        // WebView.enableSlowWholeDocumentDraw has to be called before any WebView is created,
        // which is why it runs ahead of super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && usePageCache) {
            WebView.enableSlowWholeDocumentDraw();
        }
        super.onCreate(savedInstanceState);
        eventBus = EventBusHelper.getInstance();

        eventBus.register(this);
    }

    /**
     * 对url先解码再编码后加载
     */
    @Override
    public void loadUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, patchRedirect, false, 11108, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, patchRedirect, false, 11108, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // A null or empty URL is ignored, so nothing is loaded.
        if (!TextUtils.isEmpty(url)) {
            String decodeUrl = UrlCodec.decode(url);
            String encodeUrl = UrlCodec.encode(decodeUrl);
            String formatUrl = UrlCodec.format(encodeUrl);
            super.loadUrl(formatUrl);
        }
    }

    public static void logPageEvent(String name, String content) {
        if (PatchProxy.isSupport(new Object[]{name, content}, null, patchRedirect, true, 11109, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, content}, null, patchRedirect, true, 11109, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            // Event map with type page and the given name; content is added only when it is
            // non-empty.
            Map<String, Object> map = new ArrayMap<>();
            map.put("type", "page");
            map.put("name", name);

            if (!TextUtils.isEmpty(content)) {
                map.put("content", content);
            }
            MtAnalyzer.getInstance().logEvent("MPT", map);

            // A toast echoing the event shows only in debug mode and when the mpttoast flag in the
            // settings preferences is on.
            if (StringUtils.isDebugMode() && MovieProApplication.getAppContext().getSharedPreferences("settings", Context.MODE_WORLD_READABLE).getBoolean("mpttoast", false)) {
                ToastUtils.show(MovieProApplication.getAppContext(), "name=" + name + "\n" + "content=" + content, Toast.LENGTH_SHORT);
            }
        }
    }

    private void handlePushUri(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, patchRedirect, false, 11110, new Class[]{Uri.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, patchRedirect, false, 11110, new Class[]{Uri.class}, Void.TYPE);
            return;
        }
        //判断PUSH调取H5,处理Lch值及Pushid
        if ((uri.getQueryParameter("lch")) != null && "push".equals(LaunchStats.lch = uri.getQueryParameter("lch")) && null != uri.getQueryParameter("pushid")) {
            LaunchStats.pushId = uri.getQueryParameter("pushid");
            LaunchStats.report();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, 11111, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, 11111, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Code 1 reloads only when an account manager exists
        // and reports a login; code 3 reloads with no check.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    AccountManager accountManager = MovieProApplication.instance.accountManager;
                    if (accountManager != null && accountManager.isLogin()) {
                        reloadIfLoggedIn();
                    }
                    break;
                case 3:
                    reloadIfLoggedIn();
                    break;
            }
        }
    }

    public Bitmap getScreenshot() {
        // Delegates to the fragment, which captures its web container.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 11112, new Class[0], Bitmap.class) ? (Bitmap) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 11112, new Class[0], Bitmap.class) : knbFragment.getScreenshot();
    }

    public void onEventMainThread(LoginEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 11113, new Class[]{LoginEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 11113, new Class[]{LoginEvent.class}, Void.TYPE);
            return;
        }
        // The page reloads only if the shared account manager exists and reports a login.
        AccountManager accountManager = MovieProApplication.instance.accountManager;
        if (accountManager != null && accountManager.isLogin()) {
            reloadIfLoggedIn();
        }
    }

    /**
     * This method checks no login state itself; the callers do that. It reloads the fragment's
     * current URL through this activity's loadUrl, so the URL is normalised again, and an empty
     * URL loads nothing. It does nothing when knbFragment is null.
     */
    public void reloadIfLoggedIn() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 11114, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 11114, new Class[0], Void.TYPE);
        } else if (knbFragment != null) {
            loadUrl(knbFragment.getUrl());
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 11115, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 11115, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The event bus unregisters after super.onDestroy; the LoginEvent and CityChangedEvent
        // handlers then stop receiving events.
        eventBus.unregister(this);
    }

    @Override
    public boolean needToolbar() {
        return false;
    }

    @Override
    public String getPageName() {
        // The demands check runs before the projects check. A URL containing connect/demands gives
        // knbPageDemanDetail, one containing connect/projects gives knbPageProjectDetail, and an
        // empty pageUrl or any other URL falls back to the parent's name.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 11116, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 11116, new Class[0], String.class) : TextUtils.isEmpty(pageUrl) ? super.getPageName() : pageUrl.contains("connect/demands") ? "knbPageDemanDetail" : pageUrl.contains("connect/projects") ? "knbPageProjectDetail" : super.getPageName();
    }

    public void onEventMainThread(CityChangedEvent eventCity) {
        if (PatchProxy.isSupport(new Object[]{eventCity}, this, patchRedirect, false, 11117, new Class[]{CityChangedEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{eventCity}, this, patchRedirect, false, 11117, new Class[]{CityChangedEvent.class}, Void.TYPE);
        } else {
            // Forwards the event to the fragment, which passes it to the page's
            // selectCityCallback.
            knbFragment.sendCityToPage(eventCity);
        }
    }
}
