/*
 * Hosts a web page inside the app, supplying the container's icons, loading indicator and error
 * layout, and a single delegate bound to this fragment. On creation it copies push launch
 * parameters from the arguments into AppConfig and keeps the "url" argument. getPageName maps that
 * URL to a page name, which onResume uses for the page-view report. An optional ResultListener is
 * told about each resume and each activity result before this class does its own handling. Several
 * methods first ask PatchProxy whether a redirect is active; if so, the dispatched call runs and
 * its result is returned instead of the local body.
 */
package com.sankuai.moviepro.modules.knb.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dianping.titans.ui.e;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.modules.knb.UrlUtils;
import com.sankuai.moviepro.modules.knb.delegates.KNBDelegate;
import com.sankuai.moviepro.modules.knb.delegates.KnbFragmentDelegate;
import com.sankuai.moviepro.views.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 自定义的KNBFragment
 */
public class ProKNBFragment extends KNBFragment {
    /**
     * Callback set through onProEvent: onPageResumed runs after super.onResume, and onResult
     * receives every activity result, whatever its result code, before the screenshot handling.
     */
    public interface ResultListener {
        void onPageResumed();
        void onResult(int requestCode, int resultCode, Intent data);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Taken from the "url" argument in onCreate and "" when that key is absent; it stays null
     * before onCreate, and getPageName treats null and empty the same way.
     */
    public String url;

    public ResultListener resultListener;

    /**
     * 设置页面恢复及页面结果的回调
     */
    @Override
    public void onProEvent(ResultListener resultListener) {
        // Keeps a single listener, so a later call replaces the earlier one, and passing null
        // turns off both callbacks.
        this.resultListener = resultListener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The arguments bundle must be present, because handlePushArguments and the url lookup
        // both read from it directly.
        super.onCreate(bundle);
        // 推送相关参数
        handlePushArguments(getArguments());
        url = getArguments().getString("url", "");
    }

    @Override
    public e createUiConfig() {
        // When a redirect is active, the dispatched object is cast and returned, and none of the
        // configuration below is built.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26722701f8c5b64bcc9f61bec09cde7d", 4611686018427387904L)) {
            return (e) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26722701f8c5b64bcc9f61bec09cde7d");
        }
        e condfig = new e();

        // 顶部栏返回按钮图标
        condfig.a(R.drawable.back_new_black);
        // 顶部栏左侧返回按钮图标
        condfig.d(R.drawable.back_new_black);
        // 顶部栏左侧关闭按钮图标
        condfig.e(R.drawable.knb_close);
        // 顶部栏分享按钮图标
        condfig.b(R.drawable.share_new_black);
        // 加载指示器
        condfig.f(R.drawable.knb_progress);
        // 自定义错误界面
        condfig.g(R.layout.knb_error);
        condfig.i(R.drawable.transparent_onedp);

        return condfig;
    }

    @Override
    public List<KNBDelegate> createDelegates() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "979108f10f1de1fcd9b01e35d03e5341", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "979108f10f1de1fcd9b01e35d03e5341");
        }
        List<KNBDelegate> delegates = new ArrayList<>();
        // Only one delegate is installed, and it receives this fragment so it can act on it.
        delegates.add(new KnbFragmentDelegate(this));
        return delegates;
    }


    @Override
    public void onResume() {
        // The page view is reported before super.onResume, using the key from AppUtil and the name
        // that getPageName derives from url.
        BaseActivity.reportPageView(getPageInfoKey(), getPageName(), null);
        super.onResume();
        if (resultListener != null) {
            resultListener.onPageResumed();
        }
    }

    @Override
    public void executeJs(String jsString) {
        // The caller's script goes through UrlUtils.toJsUrl before it reaches the helper, so
        // callers pass the script text without any wrapping.
        String javaScript = UrlUtils.toJsUrl(jsString);
        knbHelper.i().a(javaScript);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The listener sees cancelled and failed results too, because this call comes before the
        // RESULT_OK check.
        if (resultListener != null) {
            resultListener.onResult(requestCode, resultCode, data);
        }
        // Only successful results are handled: request 1 clears the screenshot only when the
        // account service exists and reports a login, request 3 clears it in every case, and all
        // other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    final LoginStore accountManager = MovieProApplication.instance.accountService;
                    if (accountManager != null && accountManager.isLoggedIn()) {
                        clearScreenshot();
                    }
                    break;
                case 3:
                    clearScreenshot();
                    break;
            }
        }
    }

    private void handlePushArguments(Bundle pushBundle) {
        if (PatchProxy.isSupport(new Object[]{pushBundle}, this, changeQuickRedirect, false, "b5a0c283a3cda340b357dfe582c3f3d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pushBundle}, this, changeQuickRedirect, false, "b5a0c283a3cda340b357dfe582c3f3d7");
            return;
        }
        String from = pushBundle.getString("lch", null);
        if (from != null) {
            // AppConfig.pushLch is assigned inside the condition, so any non-null "lch" is stored,
            // but pushId is updated only when lch is "push" and "pushid" is present. For example,
            // lch "share" sets pushLch to "share" and leaves the previous pushId as it was.
            if ("push".equals(AppConfig.pushLch = pushBundle.getString("lch"))) {
                if (pushBundle.getString("pushid", null) != null) {
                    AppConfig.pushId = pushBundle.getString("pushid");
                }
            }
        }
    }

    public String getPageName() {
        if (TextUtils.isEmpty(url)) {
            return "MYproKNBActivity";
        }

        // The demands check runs first, so a URL that contains both fragments is named the demand
        // detail page. For example, ".../connect/projects/12" gives knbPageProjectDetail, and any
        // other URL falls back to the default name.
        if (url.contains("connect/demands")) {
            return "knbPageDemanDetail";
        } else if (url.contains("connect/projects")) {
            return "knbPageProjectDetail";
        }

        return "MYproKNBActivity";
    }

    public String getPageInfoKey() {
        return AppUtil.generatePageInfoKey(this);
    }
}
