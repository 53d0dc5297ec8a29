/*
 * Base screen for the passport flows. onCreate applies the theme, hides the action bar and pins
 * the font scale, then reads the request key and intent extras. It then inflates the subclass
 * layout, wires the toolbar back button and registers a receiver for verification results. Request
 * errors go to the shared loginCallback, which routes each PassportException by displayType to a
 * toast, the inline errorText or the bottom tip dialog built in showLoginError. sendSmsCode uses
 * that same error callback and, on success, opens VerifyCodeActivity for a result. Most methods
 * first let PatchProxy dispatch to an installed patch, and skip their own body when it does.
 */
package com.movie.passport;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.converter.ErrorPredicate;
import com.movie.passport.converter.SuccessCallback;
import com.movie.passport.country.phonecontroler.PhoneFormatterProvider;
import com.movie.passport.dialog.BaseDialogFragment;
import com.movie.passport.dialog.BottomTipDlg;
import com.movie.passport.exception.PassportException;
import com.movie.passport.plugins.PluginManager;
import com.movie.passport.pojo.request.MyPstRequestBody;
import com.movie.passport.service.RequestTask;
import com.movie.passport.service.RequestType;
import com.movie.passport.utils.DebugUtils;
import com.movie.passport.utils.PassportLog;
import com.movie.passport.utils.ToastUtils;
import com.movie.passport.utils.Utils;
import com.movie.passport.utils.VerifyArgsBuilder;
import com.movie.passport.view.PassportToolbar;
import com.movie.passport.view.page.VerifyCodeActivity;
import com.sankuai.moviepro.permission.privacy.SystemPrivacyProxy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public abstract class BasePassportActivity extends AppCompatActivity {

    /**
     * Static hook shared by all instances; every PatchProxy.isSupport call in this class reads it
     * to decide whether the call is redirected to a patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gates the Sniffer failure report in loginCallback. It is cleared after the first error
     * handled while it is true, so at most one report is sent each time it is set.
     */
    public static boolean loginFailureReported;
    public PassportToolbar toolbar;
    public TextView errorText;
    /**
     * Created lazily by showLoginError or showServicePhoneDialog and then reused, which is why
     * both check isAdded before showing it again.
     */
    public BottomTipDlg tipDialog;
    /**
     * Read in onCreate from the plugin request config and passed into every SMS request body; it
     * is null until onCreate runs.
     */
    public String requestKey;

    /**
     * Created and registered in onCreate, then unregistered and nulled in onDestroy.
     */
    public BroadcastReceiver verifyReceiver;

    /**
     * Shared error handler attached to request tasks; shouldRetry always returns false, so it only
     * presents the error and never asks for a retry.
     */
    public ErrorPredicate loginCallback;

    public BasePassportActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch handles the constructor, the setup below is skipped and loginCallback stays
        // null.
        boolean isSupported = PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15854538);
        if (isSupported) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15854538);
            return;
        }
        verifyReceiver = null;
        loginCallback = new ErrorPredicate() {
            @Override
            public boolean shouldRetry(PassportException error, boolean finalTry) {
                // A null error is ignored, but the method still answers false.
                if (error != null) {
                    if (loginFailureReported) {
                        // The report is sent only for codes that PassportException.shouldReport
                        // accepts, but the flag is cleared either way, so a first failure that
                        // isn't reportable still uses up the report.
                        if (PassportException.shouldReport(error.code)) {
                            Sniffer
                                    .smell("my_account", "myaccount_login", "login_fail", "base login fail", "code = " + error.code + ",exception msg = " + error.getMessage() + ", key : " + PluginManager
                                            .getInstance().getKeyProvider().getKey());
                        }
                        loginFailureReported = false;
                    }
                    // displayType 10 shows a toast, 11 shows the text inline and 12 opens the tip
                    // dialog; any other value goes to handleOtherError, with a toast as fallback
                    // when that returns false.
                    switch (error.displayType) {
                        case 10:
                            ToastUtils.showToast(error.getMessage());
                            break;
                        case 11:
                            // Type 11 shows nothing unless the subclass has set errorText.
                            if (errorText != null) {
                                errorText.setVisibility(View.VISIBLE);
                                errorText.setText(error.getMessage());
                                // A subclass that returns, for example, 16 from getErrorMarginTop
                                // gets Utils.dp2px(16) as the top margin; this applies only when
                                // errorText sits in a LinearLayout.
                                if (getErrorMarginTop() > 0) {
                                    ViewGroup.LayoutParams layoutParams = errorText.getLayoutParams();
                                    if (layoutParams instanceof LinearLayout.LayoutParams) {
                                        LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) layoutParams;
                                        lParams.topMargin = Utils.dp2px(getErrorMarginTop());
                                        errorText.setLayoutParams(layoutParams);
                                    }
                                }
                            }
                            break;
                        case 12:
                            showLoginError(error);
                            break;
                        default: {
                            if (!handleOtherError(error)) {
                                ToastUtils.showToast(error.getMessage());
                            }
                        }
                    }

                }
                return false;
            }
        };
    }

    /**
     * Leaves the URL unchanged when its language parameter is non-empty and otherwise appends
     * language=zh. For example, a query of a=1 becomes a=1&language=zh. An empty language= value
     * counts as missing, so a second language parameter is appended.
     */
    public static String appendDefaultLanguage(String url) {
        Object[] objArr = {url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean isSupported = PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 10488356);
        if (isSupported) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 10488356);
        }
        Uri uri = Uri.parse(url);
        if (!TextUtils.isEmpty(uri.getQueryParameter("language"))) {
            return url;
        }
        return uri.buildUpon().appendQueryParameter("language", "zh").build().toString();
    }

    /**
     * Sends an SMS code through a task from PhoneFormatterProvider. The body carries the current
     * requestKey and a null third field, and errors go through loginCallback. Only a true result
     * opens the code-entry screen; extra is forwarded only when it is non-empty.
     */
    public void sendSmsCode(final String mobile, final String countryCode, final int verifyType,
                            final String extra) {
        Object[] objArr = {mobile, countryCode, new Integer(verifyType), extra};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean isSupported = PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4619114);
        if (isSupported) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4619114);
            return;
        }
        RequestTask task = PhoneFormatterProvider.getInstance().obtainTask(
                RequestType.TYPE_SEND_SMS_CODE);
        task.setParam(new MyPstRequestBody(mobile, countryCode, null, verifyType, requestKey));
        task.attach(this);
        task.setErrorCallback(loginCallback);
        task.setResultCallback(new SuccessCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    Intent verifyCodeInput = new Intent(BasePassportActivity.this, VerifyCodeActivity.class);
                    VerifyArgsBuilder builder = new VerifyArgsBuilder();
                    builder.setMobile(mobile);
                    builder.setCountryCode(countryCode);
                    builder.setVerifyType(verifyType);
                    if (!TextUtils.isEmpty(extra)) {
                        builder.setExtra(extra);
                    }
                    verifyCodeInput.putExtras(builder.build());
                    // verifyType doubles as the request code, so subclasses tell verification
                    // results apart by verify type in onActivityResult.
                    startActivityForResult(verifyCodeInput, verifyType);
                }
            }
        });
        task.start();
    }

    /**
     * The default of 0 leaves the inline error margin untouched; subclasses return a dp value to
     * set it.
     */
    public int getErrorMarginTop() {
        return 0;
    }

    /**
     * Presents a displayType 12 error. The message is split on '#' into title and content, so
     * "Locked#Try later" gives title "Locked" and content "Try later", while "Locked" gives empty
     * content. The content is set only when there are exactly two parts.
     */
    public void showLoginError(PassportException error) {

        Object[] objArr = {error};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean isSupported = PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6772783);
        if (isSupported) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6772783);
            return;
        }
        if (tipDialog == null) {
            tipDialog = new BottomTipDlg();
        }
        String errorMessage = error.getMessage();
        // The message carries "title#content"
        String[] split = errorMessage.split("#");
        final String title = split[0];
        final String meg = split.length == 2 ? split[1] : "";

        // For code 801 the whole message, not the title, is used as a web address: the default
        // language is added and the result is passed as the url parameter of an in-app web link
        // restricted to this package.
        if (error.code == 801) {
            Intent privacy = new Intent();
            Uri.Builder builder = Uri.parse("moviepro://www.host.example/web").buildUpon();
            builder.appendQueryParameter("autoTitle", "false");
            builder.appendQueryParameter("url", appendDefaultLanguage(errorMessage));
            privacy.setData(builder.build());
            privacy.setPackage(getPackageName());
            PackageManager pm = getPackageManager();
            List<ResolveInfo> activities = SystemPrivacyProxy.INSTANCE.queryIntentActivities
                    (pm, privacy, 0);
            // The link starts only if an activity in this package resolves it; otherwise nothing
            // is shown for this error.
            if (activities != null && activities.size() > 0) {
                startActivity(privacy);
            }
        } else if (error.code == 100012) {
            // Showing a fragment that is already added would fail, so a second error arriving
            // while the dialog is up is dropped.
            if (tipDialog.isAdded()) {
                return;
            }
            tipDialog.setData(DialogStringRes.mypst_dlg_service, title, meg, true, 100012);
            tipDialog.showWithConfirm(getString(ResourceIds.mypst_phone_call),
                    new BaseDialogFragment.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse("tel:5550100"));
                            startActivity(intent);
                            tipDialog.dismissDialog();
                        }
                    });
            tipDialog.show(getSupportFragmentManager(), "BottomTipDlg");
        } else {
            if (tipDialog.isAdded()) {
                return;
            }

            // Multi-line content passes false as the fourth setData argument, and single-line
            // content passes true.
            if (meg.contains("\n")) {
                tipDialog.setData(DialogStringRes.mypst_dlg_tip, title, meg, false, error.code);
            } else {
                tipDialog.setData(DialogStringRes.mypst_dlg_tip, title, meg, true, error.code);
            }
            // Subclass hook that runs after the dialog data is set and before it is shown.
            onTipShown(error, title, meg);
            tipDialog.show(getSupportFragmentManager(), "BottomTipDlg");
        }
    }

    public boolean onTipShown(PassportException error, String title, String meg) {
        return false;
    }

    /**
     * Opens the same service dialog as the 100012 branch, but with title and number text taken
     * from resources and code -1.
     */
    public void showServicePhoneDialog() {

        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean isSupported = PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4867570);
        if (isSupported) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 4867570);
            return;
        }
        if (tipDialog == null) {
            tipDialog = new BottomTipDlg();
        }
        if (tipDialog.isAdded()) {
            return;
        }
        tipDialog.setData(DialogStringRes.mypst_dlg_service, getString(ResourceIds.mypst_service_dlg_title), getString(ResourceIds.mypst_service_phone), true, -1);
        tipDialog.showWithConfirm(getString(ResourceIds.mypst_phone_call),
                new BaseDialogFragment.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100"));
                        startActivity(intent);
                        tipDialog.dismissDialog();
                    }
                });
        tipDialog.show(getSupportFragmentManager(), "BottomTipDlg");
    }

    /**
     * Inflated in onCreate after readIntentExtras, so a subclass can pick its layout from the
     * intent extras.
     */
    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean isSupported = PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10101916);
        if (isSupported) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10101916);
            return;
        }
        // The theme is set before super.onCreate and setContentView so that it applies to the
        // window and to every inflated view.
        applyPassportTheme();
        // On API 26 the orientation of translucent activities is left unspecified
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentActivity()) {
            // This has to run before super.onCreate, where API 26 rejects a translucent activity
            // that declares a fixed orientation.
            unlockScreenOrientation();
        }
        super.onCreate(savedInstanceState);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // Screens use their own PassportToolbar, so the support action bar is hidden.
            supportActionBar.hide();
        }

        Utils.initWindow(getWindow());
        // Runs before setContentView so layouts are inflated at font scale 1.
        resetFontScale(this);

        // Loaded before readIntentExtras and the layout, so subclasses can rely on requestKey in
        // both.
        requestKey = PluginManager.getInstance().getRequestConfig().getRequestKey();
        readIntentExtras(getIntent().getExtras());

        setContentView(getLayoutId());
        // The toolbar is optional; a layout without tool_bar gets no left-button handling here.
        toolbar = findViewById(PassportIds.tool_bar);
        initViews();
        if (toolbar != null) {
            // The left button goes through closeActivity, which only finishes and does not send
            // the cancel notification that onBackPressed sends.
            toolbar.findViewById(PassportIds.left_btn).setOnClickListener(this::onLeftButtonClick);
        }
        // Result of the risk-control verification; on success the held request is started again
        verifyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The "data" extra holds JSON shaped like {"res":{"data":{"status":n}}}, where
                // status 0 means the check passed.
                String code = intent.getStringExtra("data");
                if (code == null) {
                    return;
                }
                JsonParser parser = new JsonParser();
                JsonElement result = parser.parse(code);
                // A payload that isn't a JSON object, or that has no "res" key, is ignored.
                if (result.isJsonObject()) {
                    JsonObject obj = result.getAsJsonObject();
                    if (obj.get("res") == null) {
                        return;
                    }
                    int status = obj.get("res").getAsJsonObject().get("data").getAsJsonObject().get
                            ("status").getAsInt();
                    PassportLog.log("BAccountSdk.MtsiReceiver", "风控滑块返回的信息", obj.toString());
                    if (status == 0) {
                        RequestTask currentTask = PhoneFormatterProvider.getInstance().getCurrentTask();
                        RequestTask pendingTask = PhoneFormatterProvider.getInstance().getPendingTask();
                        // The held task is restarted only when it differs from the running task,
                        // and is then cleared so that a later broadcast cannot start it again.
                        if (currentTask != pendingTask) {
                            pendingTask.start();
                            PhoneFormatterProvider.getInstance().clearPendingTask();
                        }
                        Sniffer.normal("my_account", "myaccount_sdk", "myaccount_risk_succ");
                    } else {
                        Sniffer
                                .smell("my_account", "myaccount_sdk", "myaccount_risk_fail",
                                        "账户SDK风控校验没通过",
                                        "result is : " + obj.toString() + " ， key : " + PluginManager.getInstance().getKeyProvider().getKey());
                    }
                }
            }

        };
        // Registered as not exported, so only broadcasts from this app with the action
        // "verifyCaptureResult" reach it.
        IntentFilter verifyIFilter = new IntentFilter("verifyCaptureResult");
        ContextCompat.registerReceiver(this, verifyReceiver, verifyIFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Hook that runs after the layout and toolbar are in place and before the toolbar listener is
     * set; subclasses find their views here.
     */
    public void initViews() {

    }

    /**
     * Receives getIntent().getExtras(), which is null when the intent carries no extras.
     */
    public void readIntentExtras(Bundle bundle) {

    }

    private void onLeftButtonClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean isSupported = PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11380384);
        if (isSupported) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11380384);
        } else {
            closeActivity();
        }
    }

    /**
     * Overridable theme choice; onCreate calls it before the translucency check and before
     * super.onCreate.
     */
    public void applyPassportTheme() {

        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean isSupported = PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2597098);
        if (isSupported) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2597098);
            return;
        }
        setTheme(StyleRes2.PassportBase);
    }

    /**
     * Return true when the error has been handled, to suppress the default toast in loginCallback.
     */
    public boolean handleOtherError(PassportException error) {
        return false;
    }

    /**
     * Plain finish with no login-cancel notification; the toolbar button and the back key use it.
     */
    public void closeActivity() {

        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean isSupported = PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7651348);
        if (isSupported) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7651348);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {

        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean isSupported = PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15808050);
        if (isSupported) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15808050);
        } else {
            // Back key presses consumed in onKeyDown go to closeActivity instead of reaching this
            // method.
            leaveAndLogout();
        }
    }

    public void leaveAndLogout() {

        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean isSupported = PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13809434);
        if (isSupported) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13809434);
        } else {
            // The transition override follows the finish done by super.onBackPressed so that the
            // exit runs without animation. Listeners are then told that login was cancelled.
            super.onBackPressed();
            overridePendingTransition(0, 0);
            MyPstUserCenter.getInstance(this).notifyLoginCancel();
        }
    }

    /**
     * Forces fontScale to 1.0 on the context's resources so that text ignores the system font
     * size; a system scale of 1.3, for example, is reset to 1.0. The tolerance skips the update
     * when the scale is already 1, and any failure is swallowed.
     */
    public final void resetFontScale(Context context) {

        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean isSupported = PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12437807);
        if (isSupported) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12437807);
            return;
        }
        try {
            Resources res = context.getResources();
            Configuration config = res.getConfiguration();
            float targetFontScale = 1.0f;
            if (Math.abs(config.fontScale - targetFontScale) > 0.0000001f) {
                config.fontScale = targetFontScale;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean isSupported = PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7826582);
        if (isSupported) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7826582);
            return;
        }
        super.onDestroy();
        // Pairs with the registration in onCreate; nulling the field makes a repeated call do
        // nothing.
        if (this.verifyReceiver != null) {
            unregisterReceiver(verifyReceiver);
            verifyReceiver = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Object[] objArr = {new Integer(keyCode), event};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean isSupported = PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16374656);
        if (isSupported) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16374656)).booleanValue();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Uses reflection on Activity.mActivityInfo to reset its declared screenOrientation to
     * unspecified. It returns true on success; on any failure it passes the exception to
     * DebugUtils.rethrowIfDebug and returns false.
     */
    @SuppressLint("BlockedPrivateApi")
    public final boolean unlockScreenOrientation() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean isSupported = PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12474128);
        if (isSupported) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12474128)).booleanValue();
        }
        try {
            Field mActivityInfo = Activity.class.getDeclaredField("mActivityInfo");
            mActivityInfo.setAccessible(true);
            ActivityInfo origActivityInfo = (ActivityInfo) mActivityInfo.get(this);
            origActivityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            mActivityInfo.setAccessible(false);
            return true;
        } catch (Exception e) {
            DebugUtils.rethrowIfDebug(e);
            return false;
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        Object[] objArr = new Object[]{new Integer(requestedOrientation)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean isSupported = PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5038494);
        if (isSupported) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5038494);
            return;
        }
        // On API 26 translucent activities ignore orientation requests
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentActivity()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Reads the platform Window styleable through reflection, resolves it against the current
     * theme and asks ActivityInfo.isTranslucentOrFloating. The TypedArray is recycled in finally,
     * and any failure leaves the answer false.
     */
    @SuppressLint("PrivateApi")
    public final boolean isTranslucentActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean isSupported = PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14184323);
        if (isSupported) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14184323)).booleanValue();
        }
        boolean isTranslucentActivity = false;
        try {
            Class<?> styleableClass = Class.forName("com.android.internal.R$styleable");
            Field windowField = styleableClass.getField("Window");
            int[] windowStyleable = (int[]) windowField.get(null);
            final TypedArray ta = obtainStyledAttributes(windowStyleable);
            try {
                Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                        TypedArray.class);
                method.setAccessible(true);
                isTranslucentActivity = ((boolean) method.invoke(null, ta));
                method.setAccessible(false);
            } finally {
                ta.recycle();
            }

        } catch (Exception e) {
            DebugUtils.rethrowIfDebug(e);
        }
        return isTranslucentActivity;
    }
}
