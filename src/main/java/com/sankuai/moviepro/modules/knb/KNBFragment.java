/*
 * Web page fragment built on KNBWebFragment that sets the title bar icons, progress and error
 * layout, installs a bridge listener, and passes results from native pickers and city changes back
 * into the page as JavaScript calls. onCreate builds the UIConfig and hands it to webCompat's UI
 * manager; onViewCreated, which runs later, then attaches a title bar, either one given earlier
 * through setTopBar or a new default one. Loading, reloading, URL lookup and screenshots all go
 * through webCompat, its web handler or the web container. Every method first asks PatchProxy
 * whether a replacement is registered under patchRedirect, and if so dispatches there and skips
 * its own body.
 */
package com.sankuai.moviepro.modules.knb;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.dianping.titans.ui.UIConfig;
import com.dianping.titans.widget.DefaultTitleBar;
import com.dianping.titans.widget.TitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBWebFragment;
import com.sankuai.meituan.android.knb.url.UrlProcessor;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.IntentKeys;
import com.sankuai.moviepro.eventbus.events.CityChangedEvent;

public class KNBFragment extends KNBWebFragment {

    /**
     * Title bar registered with the web handler; it stays null until setTopBar runs, which
     * onViewCreated does with a new default bar if nothing was set before.
     */
    private TitleBar topBar;

    /**
     * Icons, progress drawable and error layout built in onCreate and handed to webCompat's UI
     * manager.
     */
    private UIConfig topBarConfig;

    /**
     * Static hook read by PatchProxy.isSupport at the top of each method; a call is rerouted only
     * when PatchProxy reports support for that method.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 11123, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 11123, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // webCompat is used only after super.onCreate has returned, and the config is applied
        // here, before onViewCreated runs.
        topBarConfig = createTopBarConfig();

        webCompat.getUIManager().setConfig(topBarConfig);

        // The bridge listener is given this fragment so it can call back into it.
        webCompat.setBridgeListener(new KNBBridgeListener(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 11124, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 11124, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // A bar supplied through setTopBar before the view existed is kept; otherwise the default
        // bar is built. Either way setTopBar stores it and registers it with the web handler.
        setTopBar(topBar == null ? createTopBar() : topBar);
    }

    /**
     * 创建默认的topbar
     */
    public TitleBar createTopBar() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 11125, new Class[0], TitleBar.class)) {
            return (TitleBar) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 11125, new Class[0], TitleBar.class);
        }
        // Default bar from the KNB widgets, with its title text recoloured to main_red.
        DefaultTitleBar topBarView = new DefaultTitleBar(this.getContext());

        topBarView.titleView.setTextColor(getResources().getColor(R.color.main_red));
        return topBarView;
    }

    public UIConfig createTopBarConfig() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 11126, new Class[0], UIConfig.class)) {
            return (UIConfig) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 11126, new Class[0], UIConfig.class);
        }
        UIConfig topBarConfig = new UIConfig();
        topBarConfig.setBackIcon(R.drawable.back);
        topBarConfig.setNavBackIcon(R.drawable.back);
        topBarConfig.setCloseIcon(R.drawable.knb_close);
        topBarConfig.setShareIcon(R.drawable.topbar_red_share);
        topBarConfig.setProgressDrawable(R.drawable.knb_progress);
        topBarConfig.setErrorLayout(R.layout.knb_error);
        return topBarConfig;
    }

    /**
     * 设置topbar
     */
    public void setTopBar(TitleBar topBar) {
        if (PatchProxy.isSupport(new Object[]{topBar}, this, patchRedirect, false, 11127, new Class[]{TitleBar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{topBar}, this, patchRedirect, false, 11127, new Class[]{TitleBar.class}, Void.TYPE);
            return;
        }
        // Stored so that a later onViewCreated, for example after the view is recreated, reuses
        // this bar instead of building another.
        this.topBar = topBar;
        webCompat.getWebHandler().setTitleBar(topBar);
    }

    /**
     * 加载url
     */
    public void loadUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, patchRedirect, false, 11128, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, patchRedirect, false, 11128, new Class[]{String.class}, Void.TYPE);
        } else {
            // The URL is passed on unchanged; any decoding or encoding must be done by the caller
            // or by the URL processor set in setUrlDecoder.
            webCompat.getWebHandler().loadUrl(url);
        }
    }

    /**
     * 获取当前url
     */
    public String getUrl() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 11129, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 11129, new Class[0], String.class) : webCompat.getWebHandler().getUrl();
    }

    @Override
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 11130, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 11130, new Class[0], Void.TYPE);
        } else {
            // Reloads the current page through webCompat rather than loading a URL again.
            webCompat.reload();
        }
    }

    /**
     * 获取页面截图
     */
    public Bitmap getScreenshot() {
        // Captures the web container's current content as a Bitmap.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 11132, new Class[0], Bitmap.class) ? (Bitmap) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 11132, new Class[0], Bitmap.class) : getWebContainer().capture();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, 11133, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, 11133, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 returns one date: with id 12 and date D the page runs
        // selectDateCallback({id:12,selectedDate:"D"}), the id going in unquoted and the date
        // quoted. When data is null, both branches are skipped and only the super call runs.
        if (requestCode == 4 && data != null) {
            String selectedDate = data.getStringExtra(IntentKeys.SELECTED_DATE);
            String params = data.getStringExtra("id");
            webCompat.getWebHandler().loadJs("javascript:selectDateCallback({id:" + params + ",selectedDate:\"" + selectedDate + "\"})");
        } else if (requestCode == 5 && data != null) {
            String startDate = data.getStringExtra(IntentKeys.START_DATE);
            String endDate = data.getStringExtra(IntentKeys.END_DATE);
            String params = data.getStringExtra("id");
            webCompat.getWebHandler().loadJs("javascript:selectDateCallback({id:" + params + ",startDate:\"" + startDate + "\", endDate:\"" + endDate + "\"})");
        }
    }

    /**
     * 发送城市信息给前端
     */
    public void sendCityToPage(CityChangedEvent eventCity) {
        if (PatchProxy.isSupport(new Object[]{eventCity}, this, patchRedirect, false, 11134, new Class[]{CityChangedEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{eventCity}, this, patchRedirect, false, 11134, new Class[]{CityChangedEvent.class}, Void.TYPE);
        } else {
            // The numeric fields go in bare and only cityName is quoted, so id 3, cityId 10 and
            // tier 2 give {id:3,cityId:10, cityTier:2,cityName:"…"}.
            webCompat.getWebHandler().loadJs("javascript:selectCityCallback({id:" + eventCity.id + ",cityId:" + eventCity.cityId + ", cityTier:" + eventCity.cityTier + ",cityName:\"" + eventCity.cityName + "\"})");
        }
    }

    /**
     * 设置url处理：先解码再编码
     */
    public void setUrlDecoder() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 11135, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 11135, new Class[0], Void.TYPE);
            return;
        }
        // Each URL webCompat processes is decoded and then re-encoded with UrlCodec. Unlike the
        // activity's loadUrl, no UrlCodec.format step follows.
        webCompat.setUrlProcessor(new UrlProcessor() {
            // The anonymous processor has its own patch hook, separate from the fragment's.
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public String process(String url) {
                return PatchProxy.isSupport(new Object[]{url}, this, patchRedirect, false, 11142, new Class[]{String.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{url}, this, patchRedirect, false, 11142, new Class[]{String.class}, String.class) : UrlCodec.encode(UrlCodec.decode(url));
            }
        });
    }

}
