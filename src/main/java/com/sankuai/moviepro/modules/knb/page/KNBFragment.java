/*
 * Hosts a web page in a fragment and links it to native code. Before the base onCreate runs, it
 * binds a set of JavaScript bridge names to handler classes and hands t.a a performer and an
 * environment built from the login store and a city locator. After the base onCreate, it builds
 * and links a UI config and title bar, wraps the web client so page start and finish are reported,
 * and applies the theme color and background drawable. Later calls go through the knbHelper field:
 * running script, reading the URL, reloading, the celebrity reload callback and scroll-to-top.
 */
package com.sankuai.moviepro.modules.knb.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dianping.titans.js.g;
import com.dianping.titans.ui.e;
import com.meituan.passport.jsbridge.UIConfigJSHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.t;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.city.CityLocator;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.model.entities.usercenter.CelebrityDetailReloadEvent;
import com.sankuai.moviepro.modules.knb.KnbEnvironment;
import com.sankuai.moviepro.modules.knb.KnbJsPerformer;
import com.sankuai.moviepro.modules.knb.KnbUrlHelper;
import com.sankuai.moviepro.modules.knb.KnbWebClient;
import com.sankuai.moviepro.modules.knb.jsbrige.DownloadFileJsHandler;
import com.sankuai.moviepro.modules.knb.jsbrige.DownloadPictrueJsHandler;
import com.sankuai.moviepro.modules.knb.jsbrige.EditTextJsHandler;
import com.sankuai.moviepro.modules.knb.jsbrige.GetRecentCityListJsHandler;
import com.sankuai.moviepro.modules.knb.jsbrige.GetSelectCinemaListJsHandler;
import com.sankuai.moviepro.modules.knb.jsbrige.KNBSetTitleAndLogoJsHandler;
import com.sankuai.moviepro.modules.knb.jsbrige.MYPTitansNamespace;
import com.sankuai.moviepro.modules.knb.jsbrige.PreviewPictureJsHandler;
import com.sankuai.moviepro.modules.knb.jsbrige.PublishProjectJsHandler;
import com.sankuai.moviepro.modules.knb.jsbrige.ReloadWebJsHandler;
import com.sankuai.moviepro.modules.knb.jsbrige.SelectCalendarJsHandler;
import com.sankuai.moviepro.modules.knb.jsbrige.SelectCityJsHandler;
import com.sankuai.moviepro.modules.knb.jsbrige.SelectDateJsHandler;
import com.sankuai.moviepro.modules.knb.jsbrige.SelectProductTypeJsHandler;
import com.sankuai.moviepro.modules.knb.jsbrige.ShareProJsHandler;
import com.sankuai.moviepro.modules.knb.jsbrige.ShowDailogJsHandler;
import com.sankuai.moviepro.modules.knb.jsbrige.UploadPictureJsHandler;
import com.sankuai.moviepro.utils.DebugUtils;
import com.sankuai.moviepro.views.fragments.ticketbox.PageListCallback;

public class KNBFragment extends BaseKNBWebFragment implements PageListCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by setTitleBar, applyBackgroundColor and applyBackgroundDrawable; a bar assigned
     * before onCreate is kept instead of a newly built one.
     */
    public com.dianping.titans.widget.a titleBar;
    public e uiConfig;
    public Context context;
    /**
     * Read only inside onCreate, so setThemeColor must be called before it; null or empty leaves
     * the title bar and status bar unchanged.
     */
    public String themeColor;
    /**
     * Read only inside onCreate; when null, the title bar keeps whatever the color step gave it.
     */
    public Drawable background;

    public String getPageTitle() {
        String url = (getArguments() == null) ? null : getArguments().getString("url");
        if (url == null) {
            return null;
        }
        if (url.startsWith("https://web.example/movie/")) {
            return "影片详情页";
        }
        if (url.startsWith("https://web.example/news/index")) {
            return "行业头条";
        }
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Runs before super.onCreate, so the bindings already exist when the base class sets
        // itself up.
        registerJsHandlers();
        LoginStore accountManager = LoginStore.getInstance(MovieProApplication.getAppContext());
        // The performer and the environment each take the LoginStore from getInstance on the
        // application context; the environment also gets a new CityLocator.
        t.a(MovieProApplication.getAppContext(), new KnbJsPerformer(accountManager), "com.sankuai.moviepro", 53,
                new KnbEnvironment(LoginStore.getInstance(MovieProApplication.getAppContext()),
                new CityLocator(MovieProApplication.getAppContext())));
        if (DebugUtils.isDebug()) {
            t.a(true);
        }
        super.onCreate(bundle);
        // Must be set before createTitleBar below, which builds the bar on this.context.
        this.context = getContext();
        // Overridable; KNBWorkDetailFragment supplies its own icon set through this call.
        this.uiConfig = createUiConfig();
        // knbHelper is initialized from the host activity's intent only when the base onCreate
        // left it null; the listener installed with it answers true for every string it is given.
        if (this.knbHelper == null) {
            initKNB(getActivity(), KnbUrlHelper.intentToBundle(getActivity().getIntent()));
            t.a(new com.sankuai.meituan.android.knb.listener.c() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean a(String str) {
                    return true;
                }
            });
        }
        // From here on the code expects knbHelper to be non-null; every later method in this class
        // dereferences it.
        this.knbHelper.h().a(this.uiConfig);
        // Each override runs the KnbWebClient behavior first and then reports an event: the
        // one-argument a reports webview_page_finished, and the URL-and-Bitmap a reports
        // webview_page_started.
        this.knbHelper.a(new KnbWebClient(this, this.knbHelper) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void a(String url) {
                super.a(url);
                KNBFragment.this.reportWebViewEvent("webview_page_finished");
            }

            @Override
            public void a(String str, Bitmap bitmap) {
                super.a(str, bitmap);
                KNBFragment.this.reportWebViewEvent("webview_page_started");
            }
        });
        com.dianping.titans.widget.a bar = this.titleBar;
        if (bar == null) {
            bar = createTitleBar();
        }
        setTitleBar(bar);
        // Must come after setTitleBar, because applyBackgroundColor dereferences titleBar.
        applyBackgroundColor(this.themeColor);
        applyStatusBarColor(this.themeColor);
        // Applied last, so when both are set the drawable replaces the color background set just
        // above.
        Drawable drawable = this.background;
        if (drawable != null) {
            applyBackgroundDrawable(drawable);
        }
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    private void applyBackgroundColor(String str) {
        // When PatchProxy.isSupport returns true for this method's key, accessDispatch handles the
        // call and the body is skipped; the other methods that open with this check work the same
        // way.
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "69f95b87603b92fc1d0dff6a40239738", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "69f95b87603b92fc1d0dff6a40239738");
        } else if (!TextUtils.isEmpty(str)) {
            this.titleBar.setBackgroundColor(Color.parseColor(str));
        }
    }

    public void applyBackgroundDrawable(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "71e3edfb2a4b90731617de8ca42409bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "71e3edfb2a4b90731617de8ca42409bf");
        } else if (drawable != null) {
            // A null drawable leaves the current title bar background in place.
            this.titleBar.setBackground(drawable);
        }
    }

    private void applyStatusBarColor(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "34c99aba93ad18bd80192c523fdb4b28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "34c99aba93ad18bd80192c523fdb4b28");
            return;
        }
        if (TextUtils.isEmpty(str)) {
            return;
        }
        try {
            // Status bar coloring needs API 21 or later; on older versions this block is skipped
            // and only the title bar gets the color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getHostActivity().getWindow();
                // setStatusBarColor takes effect only when the window draws system bar backgrounds
                // and is not using a translucent status bar, hence these two flag changes first.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor(str));
            }
        } catch (Exception e) {
            // A color string that does not parse, or a missing host window, is logged here and the
            // status bar keeps its current color.
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    private void registerJsHandlers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e9e20f7a32dce99a4f6c2523453164c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e9e20f7a32dce99a4f6c2523453164c");
            return;
        }
        // Handlers are paired: a plain name with g.a(name, class), and a moviepro.-prefixed name
        // with an extra string argument. getRecentCityList, setTitleWithLogo, getSelectCinemaList,
        // shareDownloadFile and selectLocation have only the three-argument form.
        // meituan.getUIConfig appears in both forms under one name.
        g.a("selectCity", SelectCityJsHandler.class);
        g.a("moviepro.selectCity", "gNa4bNdVVdH6D0yvqo4SmaMrjztonhumAsVMvrdKLqo8pbt6y2dNbq/zjNb6nF9w1QwnfBZIqE+VrGjEknlRDQ==", SelectCityJsHandler.class);
        g.a("selectCalendar", SelectCalendarJsHandler.class);
        g.a("moviepro.selectCalendar", "CXEOOWM6plIT8RWW46a4eZRaDymxHIblJ4I1QVlu6xrH3i95mDnovssfkD7+5I/onAiqzEaplCumYt61U2bbeg==", SelectCalendarJsHandler.class);
        g.a("selectProductType", SelectProductTypeJsHandler.class);
        g.a("moviepro.selectProductType", "P3nbyYwnScgTvpy53MUj4+FwBHGQBjpYANqNB4CFIcVQz2CZz1VXCTDum223boE+3cWMjei3sESNHqSXlwqJ+A==", SelectProductTypeJsHandler.class);
        g.a("sharePro", ShareProJsHandler.class);
        g.a("moviepro.sharePro", "gPJ3BVSWLpb4pMQgN5dC5FObCm5K7iR6lL3NloOfWP9mDIlFrqg2+fVH5KZQenZN2iMxcW1321nJtDHbgRd3AQ==", ShareProJsHandler.class);
        g.a("selectDate", SelectDateJsHandler.class);
        g.a("moviepro.selectDate", "TSWA5gt+VBKIv5XvzcMO8wjlheuDZmy2lTHgwJQTeEEDvps0eRpkTsLLHRajYq4JjAm447fgnwHXajkIQfoM7w==", SelectDateJsHandler.class);
        g.a("showDailog", ShowDailogJsHandler.class);
        g.a("moviepro.showDailog", "snutK5oIs5YyGSuXrLNO+qHkAEtWjQRqZRPj1+DwRD/gx7yp9MxKeEm0Da11Pfv3jeubOu/wOY5f8YvDCBnG6g==", ShowDailogJsHandler.class);
        g.a("downloadPictrue", DownloadPictrueJsHandler.class);
        g.a("moviepro.downloadPictrue", "p//LBWd1FvwIOjln84lUCQCxl9BZwWFXGti/8Fdic/5iSvwUHxaTbVeOR1rXdg5v7UO/pWz48ypki4dOYGFLTQ==", DownloadPictrueJsHandler.class);
        g.a("reloadWeb", ReloadWebJsHandler.class);
        g.a("moviepro.reloadWeb", "LZsvQPid7FTcGYmL9yMJfLOfEj1WarAXWTFw8rJkbDmpw0aFaLjph0hVTxypfTC37clQTxF1ddpDucN53tUO/w==", ReloadWebJsHandler.class);
        g.a("uploadPicture", UploadPictureJsHandler.class);
        g.a("moviepro.uploadPicture", "ODd49YwWsE4z5rQsc6TrNcAOephWkysj7CR0TcOma5VLsQsBeP3DofQp2TbH/TkAHAoXzfxW26kVX/G+Ab3Q6g==", UploadPictureJsHandler.class);
        g.a("previewPicture", PreviewPictureJsHandler.class);
        g.a("moviepro.previewPicture", "HQpVvUf4/+CODoLv37ijRT+hZLL3WytWQDVrxwogvWyr8yGacZH70Yk4BMzzNHg6vz6cQX/0UD7HAS24uz7SRg==", PreviewPictureJsHandler.class);
        g.a("publishProject", PublishProjectJsHandler.class);
        g.a("moviepro.publishProject", "okPjfezIEYgacPl2A7UwrCchN/X1SzSR9tlGupeS8tuLuTze2UdP+xfwRwp5/14LXnKZ+1JqQbSHxn2/LDNsrA==", PublishProjectJsHandler.class);
        g.a("editText", EditTextJsHandler.class);
        g.a("moviepro.editText", "d0fKoyViQd33BNovDpSO4H21M9fibqnyQkMXyE9o3/tniuWj+Ra/blRWBsrSfHeEkBQUCC+zaB9ZL7993z7q/Q==", EditTextJsHandler.class);
        g.a("moviepro.getRecentCityList", "cUSLclzUxcwqps7OCQgei+5gde5AACnzZZ27h9fqGbJ8cWR/XqenzYMP8i9m39MJpFFYjg79fws6uDVJr1xItQ==", GetRecentCityListJsHandler.class);
        g.a("meituan.getUIConfig", UIConfigJSHandler.class);
        g.a("meituan.getUIConfig", "heqWMQ2v+za4lB25jG8a9E5PMZDT4R7chj5PpLby3egyd8Hs54mveo832aEwUqd4ukBQVDSC4pT7/91jHbvW5A==", UIConfigJSHandler.class);
        g.a("moviepro.setTitleWithLogo", "VLL5fSePO6e+d+is5fvPqzUJSdH00doff2oyjZzp04EzuHjvhB/51tnR1+lGEPnCLcbcKuTqeAuK+5qiSF0v5Q==", KNBSetTitleAndLogoJsHandler.class);
        g.a("moviepro.getSelectCinemaList", "hmatT0+onPFESODwmjqMayMBMf84bx0OCfOUYFt2zY7aqfXz5zCmnTVVzLFx/MSTIv9tIPZhDaaZfNvpK7REpg==", GetSelectCinemaListJsHandler.class);
        g.a("moviepro.shareDownloadFile", "r2cf4rWKRYPSvT5DeFlFu1p9FPJETPxxxtz+rtC09CPOMOFAGil/exNZg9RCjpOxG/X6TUw+Pfcr7yzyYf1+gA==", DownloadFileJsHandler.class);
        // selectLocation is bound to MYPTitansNamespace rather than to a handler class named after
        // it.
        g.a("moviepro.selectLocation", "hVVXqE/1l4Z5ZsKQgjz5xe6+o8MnuFTZeZ30gQwLj0DlJ7ILe3DoMwdToxzVR71jIWiec9UpPTEdBFVhKIVhFw==", MYPTitansNamespace.class);
    }

    public com.dianping.titans.widget.a createTitleBar() {
        // Built on this.context, so onCreate must set context before this runs; its g_3 text is
        // colored with main_red.
        com.dianping.titans.widget.b bar = new com.dianping.titans.widget.b(this.context);
        bar.g_3.setTextColor(this.context.getResources().getColor(R.color.main_red));
        return bar;
    }

    public e createUiConfig() {
        // Each setter receives a drawable or layout resource; subclasses override this method to
        // swap the set.
        e config = new e();
        config.a(R.drawable.knb_back);
        config.d(R.drawable.knb_back);
        config.e(R.drawable.knb_close);
        config.b(R.drawable.knb_share);
        config.f(R.drawable.knb_progress);
        config.g(R.layout.knb_error);
        return config;
    }

    public void setTitleBar(com.dianping.titans.widget.a titleBar) {
        if (PatchProxy.isSupport(new Object[]{titleBar}, this, changeQuickRedirect, false, "86736ca664e33f0eaacb647ab6be8b19", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{titleBar}, this, changeQuickRedirect, false, "86736ca664e33f0eaacb647ab6be8b19");
            return;
        }
        this.titleBar = titleBar;
        e config = this.uiConfig;
        if (config != null) {
            // When uiConfig is still null, only the field is updated; onCreate creates uiConfig
            // first so the bar reaches it.
            config.a(this.titleBar);
        }
    }

    public void executeJs(String jsString) {
        // Both this method and getCurrentUrl rely on knbHelper, so they must not be called before
        // onCreate has set it up.
        this.knbHelper.i().a(jsString);
    }

    public String getCurrentUrl() {
        return this.knbHelper.i().a();
    }

    @Override
    public void refreshKNB() {
        this.knbHelper.f();
    }

    public Bitmap getScreenshot() {
        return getWebConfig().b();
    }

    public void clearScreenshot() {
        getWebConfig().c();
    }

    public void onCelebrityDetailReload(CelebrityDetailReloadEvent celebrityDetailReloadEvent) {
        if (PatchProxy.isSupport(new Object[]{celebrityDetailReloadEvent}, this, changeQuickRedirect, false, "33c032c793b86536736ec393dc866e1b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{celebrityDetailReloadEvent}, this, changeQuickRedirect, false, "33c032c793b86536736ec393dc866e1b");
            return;
        }
        // The id is put between double quotes inside a javascript: URL; e.g. callBackId "cb1"
        // yields javascript:celebrityDetailReload("cb1").
        this.knbHelper.i().b("javascript:celebrityDetailReload(\"" + celebrityDetailReloadEvent.callBackId + "\")");
    }

    @Override
    public void scrollToTop() {
        // Any exception, including a null knbHelper, is swallowed, so a failure leaves the page
        // where it is.
        try {
            this.knbHelper.i().b("javascript:__pageScrollToTop()");
        } catch (Exception e) {
        }
    }

    public void onProEvent(ProKNBFragment.ResultListener resultListener) {
    }
}
