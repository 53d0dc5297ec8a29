/*
 * Base for QQ share targets. share either shares at once or starts a login, and a login that
 * succeeds stores its token and then shares. isSessionValid builds a new Tencent instance on every
 * call and loads token, expiry and open id from OAuthCache. login uses that instance, which share
 * has always created just before. Subclasses supply doShare. SDK results reach the listeners only
 * through onActivityResult, which subclasses may override.
 */
package com.sankuai.moviepro.modules.share.type;

import android.app.Activity;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.service.OAuthCache;
import com.sankuai.moviepro.common.utils.ToastUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public abstract class TencentShareBase extends BaseShareType {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by a login that succeeds; while it is null, saveLoginInfo writes nothing.
     */
    public com.tencent.connect.auth.QQToken qqToken;
    public com.tencent.tauth.Tencent tencent;
    /**
     * Holds the listener of the latest login so it stays referenced while the SDK screen is open.
     */
    public AuthListener authListener;
    public String appId;

    /**
     * Called only once a session exists, either straight from share or from
     * AuthListener.onComplete after a login that succeeds.
     */
    public abstract void doShare(Activity activity);

    public TencentShareBase() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 3959028)) {
            PatchProxy.accessDispatch(params, this, redirect, 3959028);
            return;
        }
        this.appId = "YOUR_QQ_APP_ID";
        this.qqToken = null;
        this.authListener = null;
    }

    @Override
    public void share(Activity activity) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{activity}, this, redirect, 2351140)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, redirect, 2351140);
        } else if (isSessionValid(activity)) {
            doShare(activity);
        } else {
            login(activity);
        }
    }

    public void initTencent(Activity activity) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{activity}, this, redirect, 13449059)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, redirect, 13449059);
            return;
        }
        // Each call replaces the previous instance and passes the application context, not the
        // activity.
        this.tencent = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext(), "com.sankuai.moviepro.fileprovider");
    }

    public boolean isSessionValid(Activity activity) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{activity}, this, redirect, 12216687)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{activity}, this, redirect, 12216687)).booleanValue();
        }
        initTencent(activity);
        OAuthCache instance = OAuthCache.getInstance();
        // Session validity rests on the cached token and expiry; an empty cache makes
        // isSessionValid false, so share falls through to login.
        this.tencent.setAccessToken(instance.getQqSsoAccessToken(), instance.getQqSsoExpiresIn());
        this.tencent.setOpenId(instance.getQqSsoOpenId());
        return this.tencent.isSessionValid();
    }

    public void saveLoginInfo(Activity activity) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{activity}, this, redirect, 2778950)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, redirect, 2778950);
            return;
        }
        if (this.qqToken != null) {
            OAuthCache instance = OAuthCache.getInstance();
            instance.setQqSsoAccessToken(this.qqToken.getAccessToken());
            // The expiry is stored as its decimal string, the same form getQqSsoExpiresIn hands
            // back to setAccessToken.
            instance.setQqSsoExpiresIn(String.valueOf(this.qqToken.getExpireTimeInSecond()));
            instance.setQqSsoOpenId(this.qqToken.getOpenId());
        }
    }

    public void login(Activity activity) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{activity}, this, redirect, 16127604)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, redirect, 16127604);
            return;
        }
        this.authListener = new AuthListener(activity);
        // Asks for the get_user_info and upload_pic scopes; the outcome arrives at authListener.
        this.tencent.login(activity, "get_user_info,upload_pic", this.authListener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, redirect, 4984843)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, redirect, 4984843);
            return;
        }
        // No listener is passed here, so results in the base path go only to listeners the SDK
        // already holds, such as a pending login or share listener.
        com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, (com.tencent.tauth.IUiListener) null);
    }

    public class AuthListener implements com.tencent.tauth.IUiListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Weak, so a pending login does not keep the activity alive; each callback stops or skips
         * its toast once the activity is gone.
         */
        public WeakReference<Activity> activityRef;

        public AuthListener(Activity activity) {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{TencentShareBase.this, activity}, this, redirect, 1841054)) {
                PatchProxy.accessDispatch(new Object[]{TencentShareBase.this, activity}, this, redirect, 1841054);
            } else {
                this.activityRef = new WeakReference<>(activity);
            }
        }

        @Override
        public void onCancel() {
            Object[] params = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(params, this, redirect, 15801853)) {
                PatchProxy.accessDispatch(params, this, redirect, 15801853);
                return;
            }
            Activity activity = this.activityRef.get();
            if (activity != null) {
                ToastUtils.showResWithDuration(activity, R.string.v4, 1);
            }
        }

        @Override
        public void onError(com.tencent.tauth.UiError uiError) {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{uiError}, this, redirect, 14783080)) {
                PatchProxy.accessDispatch(new Object[]{uiError}, this, redirect, 14783080);
                return;
            }
            Activity activity = this.activityRef.get();
            if (activity != null) {
                ToastUtils.showWithDuration(activity, uiError.errorMessage, 1);
            }
        }

        @Override
        public void onWarning(int code) {
        }

        @Override
        public void onComplete(Object obj) {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{obj}, this, redirect, 3918763)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, redirect, 3918763);
                return;
            }
            Activity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }
            // A missing ret defaults to -1 and counts as failure; only 0 goes on. For example
            // {"ret":0,...} proceeds, while {} shows the v6 toast and shares nothing.
            if (((JSONObject) obj).optInt("ret", -1) != 0) {
                ToastUtils.showResWithDuration(activity, R.string.v6, 1);
                return;
            }
            TencentShareBase tencentShareBase = TencentShareBase.this;
            // The token is built from the response's access_token, expires_in and openid fields.
            tencentShareBase.qqToken = new com.tencent.connect.auth.QQToken("YOUR_QQ_APP_ID");
            TencentShareBase.this.qqToken.setAccessToken(((JSONObject) obj).optString("access_token"), ((JSONObject) obj).optString("expires_in"));
            TencentShareBase.this.qqToken.setOpenId(((JSONObject) obj).optString("openid"));
            // Saving comes before doShare so that the next share finds a valid session in
            // OAuthCache and skips login.
            TencentShareBase.this.saveLoginInfo(activity);
            TencentShareBase.this.doShare(activity);
        }
    }
}
