/*
 * A dialog that shows an account-unlock web page in a KNBWebCompat container and reports failures
 * through an UnlockHandler.ResultCallback. onCreate builds the container from the fragment
 * arguments, reads username and message, and installs a URL listener. onViewCreated puts the
 * encoded username into the address chosen by buildUnlockUrl and loads it. Each http or https
 * navigation goes to dispatchUrl, which acts only on status "0": resetPasswordResult closes the
 * host, and any other method reports failure with the stored message. Other schemes are handed to
 * the system, cancelling the dialog also reports failure, and lifecycle callbacks are forwarded to
 * the container.
 */
package com.meituan.passport;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.dianping.titans.ui.ITitleBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.common.horn.Horn;
import com.meituan.passport.utils.ExceptionLogger;
import com.meituan.passport.plugins.PluginRegistry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBWebCompactFactory;
import com.sankuai.meituan.android.knb.KNBWebCompat;
import com.sankuai.meituan.android.knb.listener.AbsOnWebClientListener;

// 用户解锁
public final class UserUnlockFragment extends DialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String username;
    public String message;
    /**
     * Set through setCallback; while it is null, the failure reports below are skipped without any
     * signal.
     */
    public UnlockHandler.ResultCallback callback;
    public KNBWebCompat webCompat;

    public KNBWebCompat.WebHandler webHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.PassportDialogFragment);
        // The container is created and given the fragment arguments here, so it already exists
        // when onCreateView asks it for a view.
        webCompat = KNBWebCompactFactory.getKNBCompact(1);
        webCompat.onCreate(getActivity(), getArguments());
        webCompat.setCloseBtnDisable(false);
        webCompat.getWebSettings().visibleTitleBar();

        webHandler = webCompat.getWebHandler();

        // getArguments() is dereferenced without a check, so the fragment needs arguments; a
        // missing key leaves username or message null.
        username = getArguments().getString("username");
        message = getArguments().getString("message");

        webCompat.setOnWebViewClientListener(new AbsOnWebClientListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean shouldOverrideUrlLoading(String url) {
                // If PatchProxy reports support for this call, its result is returned and the body
                // is skipped; other methods here carry the same preamble.
                if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "081ac7e0077e762b8eff87df0285de48", 4611686018427387904L)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "081ac7e0077e762b8eff87df0285de48");
                }
                // Returning true for a null url marks it as handled, so nothing is loaded.
                if (url == null) {
                    return true;
                }
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();

                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    // Returning false after the check lets the web view go on loading the http or
                    // https page.
                    dispatchUrl(url, username); //解析url里的结果并处理
                    return false;
                } else { //非http链接交给系统打开
                    try {
                        // Other schemes are opened outside the web view; if starting the intent
                        // throws, for example when no app can handle it, the exception is logged
                        // and true still stops the web view from loading it.
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        ExceptionLogger.log(e);
                    }

                    return true;
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.passport_fragment_user_unlock, container, false);
        // The container's web view is added as a child of the inflated layout rather than being
        // the fragment's root.
        viewGroup.addView(webCompat.onCreateView(inflater, viewGroup));   //展示解锁的web页面
        return viewGroup;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String unlockUrl = buildUnlockUrl();
        // The only format specifier in the template is %s, which receives the URL-encoded
        // username; the braces in the template pass through unchanged.
        webHandler.loadUrl(String.format(unlockUrl, Uri.encode(username))); //把用户名拼进url
        ITitleBar titleBar = webCompat.getTitleBarHost();
        // The title bar host may be null, in which case its color is left as it is.
        if (titleBar != null) {
            titleBar.setBackgroundColor(Color.WHITE);
        }
    }

    public void setCallback(UnlockHandler.ResultCallback callback) {
        this.callback = callback;
    }

    //根据web页跳转的url里的method和status处理解锁结果
    private void dispatchUrl(String url, String username) {
        if (PatchProxy.isSupport(new Object[]{url, username}, this, changeQuickRedirect, false, "3c4b92c3835ab867f52ae737db36a5d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url, username}, this, changeQuickRedirect, false, "3c4b92c3835ab867f52ae737db36a5d7");
            return;
        }
        // A url that arrives after the fragment is detached, or a null url, is reported as failure
        // with the stored message.
        if (!isAdded() || url == null) {
            if (callback != null) {
                callback.onResult(false, new Exception(message));
            }
            return;
        }

        Uri uri = Uri.parse(url);
        String status = uri.getQueryParameter("status");
        String method = uri.getQueryParameter("method");
        // Only a non-empty method with status "0" is acted on: method=unlockCancel&status=0
        // reports failure, while method=resetPasswordResult&status=1 does nothing.
        if (!TextUtils.isEmpty(method) && TextUtils.equals("0", status)) {
            switch (method) {
                case "resetPasswordResult":
                    // The host activity is finished only when it is a PassportActivity that is not
                    // already finishing; otherwise the transaction below runs if any activity is
                    // present.
                    if (getActivity() instanceof PassportActivity && !getActivity().isFinishing()) {
                        getActivity().finish();
                    } else if (getActivity() != null) {
                        //移除当前fragment
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().a();
                        ft.a(UserUnlockFragment.this);
                        ft.c(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                        ft.c();
                    }
                    break;
                case "unlockCancel":
                // Any unknown method with status "0" is handled the same as unlockCancel.
                default:
                    if (callback != null) {
                        callback.onResult(false, new Exception(message));
                    }
                    break;
            }
        }
    }

    private String buildUnlockUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4e61978d2f71cd1ca2190badf8ee742", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4e61978d2f71cd1ca2190badf8ee742");
        }
        String unlockURL = null;
        // With the flag off, the fixed legacy address is used whatever the environment.
        if (!isNewUnlockUrlEnabled()) {
            unlockURL = "https://i.mobile.example/platform/webview?f=android&content={method:unlock,v:2,params:{username:%s}}";
        } else {
            // An environment value of 3 or 2 rewrites the account host as shown and switches the
            // scheme to http; any other value keeps the default https address.
            int environment = PluginRegistry.getInstance().getConfig().getEnvironment();
            switch (environment) {
                case 3:
                    unlockURL = "https://account.service.example/useraccount/new/unlock?f=android&content={method:unlock,v:2,params:{username:%s}}"
                            .replace("account.service.example", "account.test.example")
                            .replace("https://", "http://");
                    break;
                case 2:
                    unlockURL = "https://account.service.example/useraccount/new/unlock?f=android&content={method:unlock,v:2,params:{username:%s}}"
                            .replace("account.service.example", "account.staging.example")
                            .replace("https://", "http://");
                    break;
                default:
                    unlockURL = "https://account.service.example/useraccount/new/unlock?f=android&content={method:unlock,v:2,params:{username:%s}}";
            }
        }

        return unlockURL;

    }

    private boolean isNewUnlockUrlEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65365c1f864698004815637d6b0f1bd6", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65365c1f864698004815637d6b0f1bd6");
        }
        boolean isShow = false;

        // The flag is true only when the cached string parses as a JSON object whose
        // isShowNewUnlockURL field reads as true. For example, {"isShowNewUnlockURL":true} gives
        // true. An empty string, unparsable text, a non-object or an unreadable field all leave it
        // false, because their exceptions are swallowed.
        String config = Horn.accessCache("account_isShowNewUnlockURL");
        JsonObject jsonObject = null;
        if (!TextUtils.isEmpty(config)) {
            try {
                jsonObject = new JsonParser().parse(config).getAsJsonObject();
            } catch (Exception e) {
            }
            if (jsonObject != null && jsonObject.get("isShowNewUnlockURL") != null) {
                try {
                    isShow = jsonObject.get("isShowNewUnlockURL").getAsBoolean();//默认为false
                } catch (Exception e) {
                }

            }

        }
        return isShow;
    }

    @Override
    public void onCancel(DialogInterface dialog) {  //取消时回调失败
        super.onCancel(dialog);
        if (callback != null) {
            callback.onResult(false, new Exception(message));
        }
    }
    /**
     * Mix knb compact方法开始
     */

    @Override
    public void onResume() {
        // From here on each callback calls the superclass first and then the container, so the web
        // view pauses, resumes, saves state and is destroyed along with the fragment.
        super.onResume();
        webCompat.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webCompat.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        webCompat.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        webCompat.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webCompat.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        webCompat.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        webCompat.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Mix knb compact方法结束
     */

}
