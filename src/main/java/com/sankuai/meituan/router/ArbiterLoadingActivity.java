/*
 * Hosts a routed page while a launch is resolved. onCreate either relaunches a wrapped original
 * intent when the componentChanged extra is set and the intent passes
 * RouterIntentUtils.isIntentSafe, or finds a RouterPage for a URI, applies the page's theme and
 * view, and hands it the route intent. Outcomes go to RouterEventCenter.reportResult, with 1 on
 * success paths and 0 plus an error type on failures. The pageHandler and routeIntent set in
 * onCreate are reused by onDestroy and onActivityResult, and every startActivity call finishes
 * this activity after launching.
 */
package com.sankuai.meituan.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.arbiter.hook.ArbiterHook;
import com.sankuai.meituan.router.event.LogEvent;
import com.sankuai.meituan.router.event.RouterEventCenter;

public class ArbiterLoadingActivity extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The page found in onCreate; it stays null when onCreate returned early, and the lifecycle
     * callbacks below then skip it.
     */
    public RouterPage pageHandler;
    /**
     * The intent handed to the page: a copy of the launch intent, the wrapped intent from an
     * extra, or an empty Intent, so it is non-null once a page has been found.
     */
    public Intent routeIntent;

    public final int dpToPx(float dp) {
        Object[] args = {new Float(dp)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 13180960)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, redirect, 13180960)).intValue();
        }
        // Unit 1 of applyDimension is dip, so the value scales by display density and the cast
        // truncates: 26 dp at density 1.5 gives 39 px, at 2.0 gives 52 px.
        return (int) TypedValue.applyDimension(1, dp, getResources().getDisplayMetrics());
    }

    public final void reportRouteError(Intent intent, String uri, int type, String errMsg) {
        Object[] args = {intent, uri, new Integer(type), errMsg};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 395769)) {
            PatchProxy.accessDispatch(args, this, redirect, 395769);
            return;
        }
        // A null message becomes empty so both the exception and reportResult receive a string.
        if (errMsg == null) {
            errMsg = "";
        }
        Bundle bundle = new Bundle();
        if (intent != null) {
            bundle.putParcelable("err_info_intent", intent);
            String pageFrom = RouterIntentUtils.getPageFrom(intent);
            if (!TextUtils.isEmpty(pageFrom)) {
                bundle.putString("router_page_from", pageFrom);
            }
        }
        RuntimeException throwable = new RuntimeException(errMsg);
        // The report key is NORMAL- plus the URI, with an empty or null URI replaced, so a failed
        // lookup without a URI reports as NORMAL-default.
        StringBuilder builder = new StringBuilder().append("NORMAL-");
        if (TextUtils.isEmpty(uri)) {
            uri = "default";
        }
        ArbiterHook.reportError(builder.append(uri).toString(), throwable, bundle);
        RouterEventCenter.getInstance().reportResult(intent, 0, type, errMsg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] args = {savedInstanceState};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 4822925)) {
            PatchProxy.accessDispatch(args, this, redirect, 4822925);
            return;
        }
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Feature 1 removes the title bar and flag 1024 makes the window fullscreen; a window
        // feature has to be requested before setContentView, which comes later in this method.
        window.requestFeature(1);
        window.setFlags(1024, 1024);
        Intent intent = getIntent();
        // The class loader is set before any extra is read, so that parcelable extras holding the
        // router's classes can be unmarshalled.
        intent.setExtrasClassLoader(LogEvent.class.getClassLoader());
        // A changed component means this activity only forwards: after the isIntentSafe check the
        // wrapped originIntent is started, and the startActivity override then finishes this
        // activity.
        if (intent.getBooleanExtra("componentChanged", false)) {
            if (!RouterIntentUtils.isIntentSafe(this, intent)) {
                rejectInsecureIntent(intent, null);
                finish();
                return;
            }
            startActivity((Intent) intent.getParcelableExtra("originIntent"));
            RouterEventCenter.getInstance().reportResult(intent, 1, 0, null);
            return;
        }
        String uri = intent.getStringExtra(":k:i:r:");
        if (TextUtils.isEmpty(uri)) {
            Uri uriData = intent.getData();
            if (uriData != null) {
                uri = uriData.getScheme() + "://" + uriData.getAuthority() + uriData.getPath();
            }
            PageRegistry.initialize();
            this.routeIntent = new Intent(intent);
        } else {
            // With the URI extra present, the intent must pass isIntentSafe before the wrapped
            // route intent is taken from it.
            if (!RouterIntentUtils.isIntentSafe(this, intent)) {
                rejectInsecureIntent(intent, uri);
                finish();
                return;
            }
            this.routeIntent = (Intent) intent.getParcelableExtra(":k:i:e:o:i:");
        }
        this.pageHandler = PageRegistry.findPage(uri);
        // An unknown URI is reported with type 3, and the activity closes without showing
        // anything.
        if (this.pageHandler == null) {
            String problem = "No page router found:" + intent;
            reportRouteError(intent, uri, 3, problem);
            finish();
            return;
        }
        int themeResId = this.pageHandler.getThemeResId();
        // -1 is the RouterPage default and means no extra theme is applied.
        if (themeResId != -1) {
            getTheme().applyStyle(themeResId, true);
        }
        View body = this.pageHandler.createView(this);
        if (body == null) {
            // Fallback content: a centered progress indicator on a transparent background
            LinearLayout ll = new LinearLayout(this);
            ll.setOrientation(1);
            // Both sizes of -1 mean MATCH_PARENT and gravity 17 is center, so the 26 dp spinner
            // sits in the middle of the screen.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
            params.gravity = 17;
            ll.setLayoutParams(params);
            ll.setVerticalGravity(17);
            ll.setHorizontalGravity(17);
            ll.setBackgroundColor(0);
            ll.addView(new ProgressBar(this), dpToPx(26.0f), dpToPx(26.0f));
            body = ll;
        }
        setContentView(body);
        if (this.routeIntent == null) {
            this.routeIntent = new Intent();
        }
        // The page receives the route intent only after its content is shown. RouterPage's base
        // version of this call finishes the activity, so a subclass decides whether the page stays
        // open.
        this.pageHandler.onSecurityRejected(this, this.routeIntent);
        RouterEventCenter.getInstance().reportResult(intent, 1, 0, null);
    }

    @Override
    public void onDestroy() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3177677)) {
            PatchProxy.accessDispatch(args, this, redirect, 3177677);
            return;
        }
        super.onDestroy();
        if (this.pageHandler != null) {
            this.pageHandler.onPageDestroyed(this, this.routeIntent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] args = {new Integer(requestCode), new Integer(resultCode), data};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 6353908)) {
            PatchProxy.accessDispatch(args, this, redirect, 6353908);
            return;
        }
        if (this.pageHandler != null) {
            // Either the page handles the result or the result passes straight through to the
            // caller; in both cases this activity then finishes.
            this.pageHandler.onPageResult(this, this.routeIntent, requestCode, resultCode, data);
        } else {
            setResult(resultCode, data);
        }
        finish();
    }

    @Override
    public void startActivity(Intent intent) {
        Object[] args = {intent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7133616)) {
            PatchProxy.accessDispatch(args, this, redirect, 7133616);
        } else {
            // Delegates to the two-argument form, so both entry points share the
            // finish-after-launch behaviour.
            startActivity(intent, null);
        }
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        Object[] args = {intent, options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3704107)) {
            PatchProxy.accessDispatch(args, this, redirect, 3704107);
            return;
        }
        super.startActivity(intent, options);
        // Finishing after every launch removes this transit activity once it has handed off to the
        // next one.
        finish();
    }

    public final void rejectInsecureIntent(Intent intent, String uri) {
        Object[] args = {intent, uri};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 10890436)) {
            PatchProxy.accessDispatch(args, this, redirect, 10890436);
            return;
        }
        // Rejected intents are reported with type 4, distinct from the type 3 used when no page is
        // found.
        String problem = "Security error illegal params:" + intent;
        reportRouteError(intent, uri, 4, problem);
    }
}
