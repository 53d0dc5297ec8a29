/*
 * Sends a third-party login request to the helper matching the "type" intent extra, then turns the
 * outcome into this activity's result. onCreate registers with the RxEventBus and starts
 * WeixinLogin, TencentLogin or SinaLogin with this activity, or opens OauthLogin for any other
 * type. Outcomes come back two ways. onActivityResult hands OK results to the Sina or Tencent
 * helper. onEventMainThread takes a LoginResultEvent of the same type, sets RESULT_OK with type,
 * token and openid on success, and then finishes. onDestroy undoes the bus registration made in
 * onCreate.
 */
package com.sankuai.moviepro.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.event.LoginResultEvent;
import com.sankuai.moviepro.account.service.SinaLogin;
import com.sankuai.moviepro.account.service.TencentLogin;
import com.sankuai.moviepro.account.service.WeixinLogin;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.eventbus.RxEventBus;

public class LoginTransitActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Patch hook checked at the top of each method. When PatchProxy.isSupport reports a patch,
     * PatchProxy.accessDispatch runs it and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fetched in the constructor and registered in onCreate, so this activity receives
     * LoginResultEvents in onEventMainThread.
     */
    public RxEventBus eventBus;
    /**
     * Read once from the "type" extra. onEventMainThread also compares incoming events against it,
     * so events for other login types are ignored.
     */
    public String loginType;
    /**
     * These helpers are kept as fields because onActivityResult forwards results to them. Each
     * stays null unless its type was chosen in onCreate.
     */
    public SinaLogin sinaLogin;
    public TencentLogin tencentLogin;

    public LoginTransitActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = LoginTransitActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6e9da9551c62023ab906b5c77db79fba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6e9da9551c62023ab906b5c77db79fba");
        } else {
            // The bus must exist before onCreate, which calls isRegistered and register on it.
            this.eventBus = RxEventBus.getInstance();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect = LoginTransitActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "22a58f27a156c9620c4a3a73ce4c215e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "22a58f27a156c9620c4a3a73ce4c215e");
            return;
        }
        super.onCreate(bundle);
        // The isRegistered check stops the same instance from being registered twice.
        if (!this.eventBus.isRegistered(this)) {
            this.eventBus.register(this);
        }
        this.loginType = getIntent().getStringExtra("type");
        // A non-null bundle means the activity is being recreated, and the login flow is not
        // started again. That case and a missing type both show the toast and call finish().
        if (bundle != null || TextUtils.isEmpty(this.loginType)) {
            ToastUtils.showToast(this, getString(R.string.tip_login_type_empty));
            finish();
            return;
        }
        // The string switch first maps the type to an index, and any unknown type leaves c at -1.
        // For example, "baidu" gives -1 and takes the default branch to OauthLogin.
        String str = this.loginType;
        int c = -1;
        switch (str) {
            case "weixin":
                c = 0;
                break;
            case "tencent":
                c = 1;
                break;
            case "sina":
                c = 2;
                break;
        }
        switch (c) {
            case 0:
                // No reference is kept for Weixin, since onActivityResult has no branch for it;
                // its outcome is handled in onEventMainThread.
                new WeixinLogin().login(this);
                return;
            case 1:
                this.tencentLogin = new TencentLogin();
                this.tencentLogin.login(this);
                return;
            case 2:
                this.sinaLogin = new SinaLogin();
                this.sinaLogin.login(this);
                return;
            default:
                // "login" set to true makes OauthLogin also call LoginApi with the captured token.
                // This activity stays open until OauthLogin's LoginResultEvent reaches
                // onEventMainThread.
                Intent intent = new Intent(this, OauthLogin.class);
                intent.putExtra("type", this.loginType);
                intent.putExtra("login", true);
                startActivity(intent);
                return;
        }
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = LoginTransitActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a68fb7bcf8d96eca74eed27ccc620e16", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a68fb7bcf8d96eca74eed27ccc620e16");
            return;
        }
        super.onDestroy();
        // Unregisters so the bus stops delivering events to a destroyed activity.
        if (this.eventBus.isRegistered(this)) {
            this.eventBus.unregister(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Object[] objArr = {menuItem};
        ChangeQuickRedirect changeQuickRedirect = LoginTransitActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d7b9848dfc83160b58bb7aae3fba6540", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d7b9848dfc83160b58bb7aae3fba6540")).booleanValue();
        } else if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            finish();
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Object[] objArr = {new Integer(requestCode), new Integer(resultCode), intent};
        ChangeQuickRedirect changeQuickRedirect = LoginTransitActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c952035c354bcbcf3e4123b747b3b0d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c952035c354bcbcf3e4123b747b3b0d1");
        } else if (resultCode != Activity.RESULT_OK) {
            finish();
        } else if (this.sinaLogin != null) {
            this.sinaLogin.onActivityResult(requestCode, resultCode, intent);
        } else {
            TencentLogin tencentLogin = this.tencentLogin;
            if (tencentLogin != null) {
                tencentLogin.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    public void onEventMainThread(LoginResultEvent loginResultEvent) {
        Object[] objArr = {loginResultEvent};
        ChangeQuickRedirect changeQuickRedirect = LoginTransitActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7f7ebe2411a851724c05e34b91edffdd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7f7ebe2411a851724c05e34b91edffdd");
        } else if (loginResultEvent != null && loginResultEvent.loginType.equals(this.loginType)) {
            if (loginResultEvent.success) {
                Intent intent = new Intent();
                intent.putExtra("type", this.loginType);
                intent.putExtra("token", loginResultEvent.token);
                intent.putExtra("openid", loginResultEvent.openId);
                setResult(Activity.RESULT_OK, intent);
            }
            // finish() is queued on the Handler instead of being called directly, so it runs after
            // this event callback has returned.
            new Handler().post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e5b3700eecc77f8d465a91ccd37520eb", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e5b3700eecc77f8d465a91ccd37520eb");
                    } else {
                        LoginTransitActivity.this.finish();
                    }
                }
            });
        }
    }
}
