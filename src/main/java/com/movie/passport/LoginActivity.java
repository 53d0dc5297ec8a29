/*
 * Runs the passport login screen, which offers SMS-code login, account-plus-password login, QQ
 * login and WeChat login, and switches the form between the first two modes. initViews wires the
 * views and starts in DYNAMIC mode; clicks go through an agreement check, and then doLogin,
 * startQqAuthorize or startWxLogin. Each path builds a RequestTask whose success callback either
 * saves the User and leaves, or opens a follow-up screen for result (request 4 for a second check,
 * 9 for phone binding). A RESULT_OK from those screens makes onActivityResult finish this
 * activity. QQ results arrive through qqLoginListener; WeChat results arrive as a local broadcast
 * that WechatLoginReceiver listens for, and that receiver must be unregistered again on success
 * and in onDestroy.
 */
package com.movie.passport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.country.phonecontroler.PhoneFormatterProvider;
import com.movie.passport.dialog.AgreeTipDlg;
import com.movie.passport.dialog.BaseDialogFragment;
import com.movie.passport.encryption.Encryptor;
import com.movie.passport.exception.PassportException;
import com.movie.passport.login.LoginManager;
import com.movie.passport.login.LoginManager.LoginType;
import com.movie.passport.plugins.AppConfig;
import com.movie.passport.plugins.PassportTracker;
import com.movie.passport.plugins.PluginManager;
import com.movie.passport.pojo.User;
import com.movie.passport.pojo.request.MyPstRequestBody;
import com.movie.passport.pojo.request.MyPstThirdLoginBody;
import com.movie.passport.service.RequestTask;
import com.movie.passport.service.RequestType;
import com.movie.passport.successcallback.SuccessCallback;
import com.movie.passport.utils.ActivityNavigator;
import com.movie.passport.utils.AppContextHolder;
import com.movie.passport.utils.LinkMovementFactory;
import com.movie.passport.utils.PassportLog;
import com.movie.passport.utils.SpannableHelper;
import com.movie.passport.utils.ToastUtils;
import com.movie.passport.utils.UserPersistence;
import com.movie.passport.utils.Utils;
import com.movie.passport.utils.VerifyArgsBuilder;
import com.movie.passport.utils.WeChatAppIdProvider;
import com.movie.passport.view.PassportButton;
import com.movie.passport.view.PassportClearTextView;
import com.movie.passport.view.PassportEditText;
import com.movie.passport.view.PassportMobileInputView;
import com.movie.passport.view.PassportPasswordEye;
import com.movie.passport.view.PassportToolbar;
import com.movie.passport.view.page.AreaSelectActivity;
import com.movie.passport.view.page.BindPhoneActivity;
import com.movie.passport.view.page.FindPswPhoneActivity;
import com.movie.passport.view.page.VerifyCodeActivity;
import com.sankuai.moviepro.permission.privacy.SystemPrivacyProxy;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds view references, the current login mode and three long-lived callbacks; the callbacks are
 * built in the constructor so every request task created later can share them.
 */
public class LoginActivity extends BasePassportActivity {

    /**
     * Static hook read by the PatchProxy.isSupport checks at the top of most methods; when a check
     * succeeds, the call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Third-party platform number of the most recent third-party request; in this class QQ passes
     * 8 and WeChat passes 7. thirdLoginCallback forwards it to the binding screen, so it must be
     * set before that task starts.
     */
    public int loginType;

    public TextView tvOtherLogin;

    public PassportMobileInputView mobileInput;
    public TextView forgetPassText;
    public PassportButton loginButton;
    public LinearLayout pswLayout;
    public PassportEditText passwordEdit;
    public ImageView qqLoginView;
    public ImageView wxLoginView;
    public TextView agreeLinkText;
    public LinearLayout accountCenterTips;
    public CheckBox agreeCheckBox;

    /**
     * Form mode shown on screen. It is set to DYNAMIC in initViews, toggled by onOtherLoginClick
     * and may be replaced by onNewIntent; doLogin, refreshAccountInput and getErrorMarginTop all
     * branch on it.
     */
    public LoginType currentLoginType;
    /**
     * A new instance is created on each QQ authorization; qqLoginListener writes the returned
     * token and open id into it.
     */
    public Tencent tencentAuth;
    /**
     * Stays null until the first WeChat login attempt, so registerWxReceiver and
     * unregisterWxReceiver do nothing before then.
     */
    public WechatLoginReceiver wxLoginReceiver;
    /**
     * Shared by the login, QQ and WeChat handlers; each click without consent replaces it with a
     * new dialog, and each confirm callback dismisses whichever dialog the field holds at that
     * moment.
     */
    public AgreeTipDlg agreeTipDlg; //官方协议提示弹窗
    public PassportTracker tracker;
    /**
     * Last saved number read from LoginManager; a value containing "**" is replaced by an empty
     * string before it reaches the input view.
     */
    public String phoneNumber;
    public String countryCode;
    /**
     * Success path for QQ and WeChat login: binds a phone when the server asks for it, otherwise
     * saves the user and leaves.
     */
    public SuccessCallback<User> thirdLoginCallback;
    /**
     * Success path for password login: opens SMS verification when the server asks for a second
     * check, otherwise saves the user and leaves.
     */
    public SuccessCallback<User> passwordLoginCallback;
    /**
     * Receives the QQ SDK's authorization outcome and turns a completed authorization into a
     * server login request.
     */
    public IUiListener qqLoginListener;

    public LoginActivity() {
        // If PatchProxy takes over the constructor, none of the three callbacks below are created,
        // so the fields stay null.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 11594459)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 11594459);
            return;
        }
        this.thirdLoginCallback = new SuccessCallback<User>(this) {
            @Override
            public void onSuccessActivity(User user, FragmentActivity activity) {
                // The response can arrive after the screen has gone, so the activity handed back
                // by the callback is checked first and the result is dropped if that activity is
                // null or finishing.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // Saves ACCOUNT as the mode and saves the returned area code and mobile, so the
                // next visit pre-fills this number in password mode.
                LoginManager.getInstance(AppContextHolder.getContext()).setLoginType(LoginManager.LoginType.ACCOUNT);
                LoginManager.getInstance(AppContextHolder.getContext()).saveAccount(user.areaCode, user.mobile);
                // A user with needBind set has no phone linked yet. The encrypted third-party
                // payload and the platform number travel to BindPhoneActivity, and a RESULT_OK for
                // request 9 later finishes this screen through the default branch of
                // onActivityResult.
                if (user.needBind) //新用户，绑定手机号
                {
                    VerifyArgsBuilder builder = new VerifyArgsBuilder();
                    builder.setBindThirdPlatform(loginType);
                    builder.setExtra(user.encryptThirdPart);
                    Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                    intent.putExtras(builder.build());
                    startActivityForResult(intent, 9);

                } else {
                    Sniffer.normal("my_account", "myaccount_login", "myaccount_request_succ");
                    // Code 100 and finish=true are the same values the password path passes, so
                    // both login kinds store the user the same way.
                    saveUserAndFinish(user, activity, 100, true);
                }
            }
        };
        this.passwordLoginCallback = new SuccessCallback<User>(this) {
            @Override
            public void onSuccessActivity(User user, FragmentActivity activity) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                LoginManager.getInstance(AppContextHolder.getContext()).setLoginType(LoginManager.LoginType.ACCOUNT);
                // Area and number are read from the input view when the response arrives, not when
                // the request was sent.
                String area = mobileInput.getCountryCode();
                String mobile = mobileInput.getPhoneNumber();
                // needAuth means the password was accepted but a second check is required. The
                // encrypted password is passed on together with verify type 4; a RESULT_OK for
                // request 4 finishes this activity through the default branch of onActivityResult.
                if (user.needAuth) // 二次验证
                {
                    if (tracker != null) {
                        tracker.trackExposure("c_moviepro_w05foncq", "b_moviepro_745p7chm_mv");
                    }
                    VerifyArgsBuilder builder = new VerifyArgsBuilder();
                    builder.setVerifyType(4);
                    builder.setMobile(mobile);
                    builder.setCountryCode(area);
                    builder.setExtra(user.encryptPassword);
                    Intent intent = new Intent(LoginActivity.this, VerifyCodeActivity.class);
                    intent.putExtras(builder.build());
                    startActivityForResult(intent, 4);
                } else {
                    Sniffer.normal("my_account", "myaccount_login", "myaccount_request_succ");
                    saveUserAndFinish(user, activity, 100, true);
                }
            }
        };
        // Every callback shows feedback through ToastUtils; only onComplete goes on to contact the
        // server.
        this.qqLoginListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                try {
                    // Only a JSONObject response is handled; any other type, or a missing key that
                    // makes getString throw, ends silently in the catch block.
                    if (o instanceof JSONObject) {
                        JSONObject response = (JSONObject) o;
                        String accessToken = response.getString("access_token");
                        String expires = response.getString("expires_in");
                        String openID = response.getString("openid");
                        // The token and open id are stored on the Tencent instance only when all
                        // three values are non-empty.
                        if (!TextUtils.isEmpty(accessToken) &&
                                !TextUtils.isEmpty(expires) &&
                                !TextUtils.isEmpty(openID)) {
                            tencentAuth.setAccessToken(accessToken, expires);
                            tencentAuth.setOpenId(openID);
                        }
                        // 8 marks QQ. The access token is the credential here, so the
                        // authorization-code argument is empty, which is the reverse of the WeChat
                        // call.
                        requestThirdPartyLogin(8, "", accessToken);
                        PassportLog.log("LoginActivity.startLogin", "loginType is ", "QQ_Login");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(UiError uiError) {
                try {
                    ToastUtils.showToast("出错了:" + uiError.errorDetail);
                } catch (Exception e) {
                }
            }

            @Override
            public void onWarning(int code) {
                String message;
                // Codes -21, -20 and -19 get specific hints (QQ not logged in, not installed, file
                // permission missing); every other warning code gets a generic QQ-error toast.
                switch (code) {
                    case -21:
                        message = "请确认QQ已登陆";
                        break;
                    case -20:
                        message = "请确认QQ已安装";
                        break;
                    case -19:
                        message = "请授权QQ访问分享的文件的读写权限";
                        break;
                    default:
                        message = "QQ内部错误";
                        break;
                }
                try {
                    ToastUtils.showToast(message);
                } catch (Exception e) {
                }
            }

            @Override
            public void onCancel() {
                ToastUtils.showToast("取消登录");
            }
        };
    }

    @Override
    public int getErrorMarginTop() {
        // The error text sits in a different position in each mode, so the margin depends on the
        // mode: for example, DYNAMIC returns 7 and ACCOUNT returns 1.
        if (currentLoginType == LoginType.DYNAMIC) {
            return 7;
        }
        return 1;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.mypst_activity_login_navigation;
    }

    @Override
    public void readIntentExtras(Bundle savedInstance) {
        if (PatchProxy.isSupport(new Object[]{savedInstance}, this, changeQuickRedirect, 1996089)) {
            PatchProxy.accessDispatch(new Object[]{savedInstance}, this, changeQuickRedirect, 1996089);
            return;
        }
        // The base class reads its own extras first; then the saved account and the tracker are
        // loaded, and initViews uses both later.
        super.readIntentExtras(savedInstance);
        phoneNumber = LoginManager.getInstance(getApplicationContext()).getPhoneNumber();
        // For example, a stored value like "138****0000" becomes "", so the field starts blank
        // instead of holding a number that cannot be submitted.
        if (phoneNumber.contains("**")) {
            phoneNumber = "";
        }
        countryCode = LoginManager.getInstance(getApplicationContext()).getCountryCode();
        // The tracker may be null, which is why every tracking call in this class is guarded.
        tracker = PluginManager.getInstance().getTracker();
    }

    @Override
    public void initViews() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 3783874)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 3783874);
            return;
        }
        // The window is laid out behind a transparent, light-styled status bar; any Throwable from
        // these window calls is ignored so the screen still builds.
        try {
            final View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } catch (Throwable e) {
        }
        // Because the content now starts under the status bar, a placeholder view is given exactly
        // the status bar height; if that height can't be looked up, it stays 0.
        View fakeBar = findViewById(PassportIds.fake_status_bar);
        int statusBarHeight = getStatusBarHeight();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fakeBar.getLayoutParams();
        params.height = statusBarHeight;
        fakeBar.setLayoutParams(params);
        toolbar = (PassportToolbar) findViewById(PassportIds.tool_bar);
        // Without a custom click listener from UiConfig, the menu opens the built-in help page;
        // with one, the listener is used, and the label falls back to the help string when no hint
        // text is configured.
        if (UiConfig.getClickListener() == null) {
            toolbar.setMenuTextRes(ResourceIds.mypst_menu_help, (v) -> onHelpClick(v));
        } else {
            String hintText = UiConfig.getHintText();
            if (TextUtils.isEmpty(hintText)) {
                hintText = getString(ResourceIds.mypst_menu_help);
            }
            toolbar.setMenuText(hintText, UiConfig.getClickListener());
        }
        toolbar.setBackImageRes(DialogStringRes.mypst_actionbar_close);

        String colorBackStart = "#eb0029";
        String alphaStart = "0.15";
        String alphaEnd = "0";
        View gradientLayout = findViewById(PassportIds.gradientLayout);
        // Applies a top gradient based on the color #eb0029, with alpha going from 0.15 to 0.
        Utils.setGradientBackground(colorBackStart, gradientLayout, alphaStart, alphaEnd, null);

        if (!TextUtils.isEmpty(UiConfig.getNavTitle())) {
            TextView mTvWellBack = (TextView) findViewById(PassportIds.mypst_welcome_text);
            mTvWellBack.setText(UiConfig.getNavTitle());
        }
        if (UiConfig.getBackgroundDrawable() != null) {
            ImageView mLogo = (ImageView) findViewById(PassportIds.mypst_welcome_logo);
            mLogo.setImageDrawable(UiConfig.getBackgroundDrawable());
        }
        if (UiConfig.getMaxLength() > 0) {
            ImageView mLogo = (ImageView) findViewById(PassportIds.mypst_welcome_logo);
            mLogo.setImageResource(UiConfig.getMaxLength());
        }
        //账号协议区域
        errorText = (TextView) findViewById(PassportIds.account_tips);
        // The account-tips view becomes errorText, so the text-change listeners below can clear
        // it.
        forgetPassText = (TextView) findViewById(PassportIds.forget_pass);
        accountCenterTips = (LinearLayout) findViewById(PassportIds.passport_account_center_tips);
        agreeCheckBox = (CheckBox) findViewById(PassportIds.passport_account_checkbox);
        // Consent always starts unchecked on this screen; login, QQ and WeChat clicks all test
        // this box before they proceed.
        agreeCheckBox.setChecked(false);

        Utils.setCheckBoxPadding(agreeCheckBox, Utils.dp2px(10.0F));
        agreeLinkText = (TextView) findViewById(PassportIds.mypst_agree_link_text);
        if (UiConfig.getGravity() > 0) {
            agreeLinkText.setText(UiConfig.getGravity());
        }
        qqLoginView = (ImageView) findViewById(PassportIds.qq_login);
        wxLoginView = (ImageView) findViewById(PassportIds.wx_login);
        // The QQ and WeChat buttons are hidden when the matching app is missing, and an exposure
        // event is tracked only for buttons that remain visible.
        if (!Utils.isQqInstalled()) {
            qqLoginView.setVisibility(View.GONE);
        } else {
            // 有曝光
            if (tracker != null)
                tracker.trackExposure("c_moviepro_w05foncq", "b_moviepro_lbdp790f_mv");
        }

        if (!Utils.isWeChatInstalled()) {
            wxLoginView.setVisibility(View.GONE);
        } else {
            // 有曝光
            if (tracker != null)
                tracker.trackExposure("c_moviepro_w05foncq", "b_moviepro_du6wmowf_mv");
        }
        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (tracker != null)
                    tracker.trackClick("c_moviepro_w05foncq", "b_moviepro_cpjd2x83_mc");
            }

        });
        // 密码登录态布局
        pswLayout = (LinearLayout) findViewById(PassportIds.psw_layout);
        //初始化手机号输入框的时候，尝试下从缓存拿数据
        mobileInput = (PassportMobileInputView) findViewById(PassportIds.passport_index_inputmobile);
        // Picking an area opens AreaSelectActivity with request 257; onActivityResult writes the
        // returned area_code back while keeping the typed number.
        mobileInput.setCountryCodeChooseListener(new PassportMobileInputView.CountryCodeChooseListener() {

            @Override
            public void onCountryCodeClick(View cc) {

                if (tracker != null)
                    tracker.trackClick("c_moviepro_w05foncq", "b_moviepro_qqpnk5hq_mc");
                startActivityForResult(new Intent(LoginActivity.this, AreaSelectActivity.class), 257);
            }
        });
        // Pre-fills the fields loaded in readIntentExtras, so readIntentExtras must have run
        // before this point.
        mobileInput.setCountryAndPhone(countryCode, phoneNumber);
        mobileInput.reset();
        passwordEdit = (PassportEditText) findViewById(PassportIds.edit_password);
        Utils.setupEditText(passwordEdit, getString(ResourceIds.mypst_enter_login_password), 17);
        PassportPasswordEye passwordEye = (PassportPasswordEye) findViewById(PassportIds.password_eye_img);
        passwordEye.setPasswordVisible(false);
        passwordEye.setControlerView(passwordEdit);
        PassportClearTextView passwordClean = (PassportClearTextView) findViewById(PassportIds.password_clean);
        passwordClean.setControlerView(passwordEdit);
        passwordClean.setClearTextBtnContent(Utils.getString(LoginActivity.this, ResourceIds.mypst_accessibility_clear_textview_clear_password));
        passwordEdit.setOnTextChanged((editable) -> onPasswordTextChanged(editable));
        // Whether the password counts as usable is decided by Utils.isValidPassword on the current
        // text; this checker is handed to PassportEditText.
        passwordEdit.setEnableControler(new PassportEditText.EnableChecker() {
            @Override
            public boolean check(Editable text) {
                return Utils.isValidPassword(text.toString());
            }
        });

        // Typing in either the mobile field or the password field hides any previous error
        // message.
        mobileInput.setMobileInputTextWatcher(new PassportMobileInputView.MobileInputTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                errorText.setText("");
                errorText.setVisibility(View.GONE);
            }

        });
        forgetPassText.setOnClickListener((v) -> onForgetPasswordClick(v));
        // 设置登录按钮
        loginButton = (PassportButton) findViewById(PassportIds.login_button);
        // The login button runs either the password request or the SMS send, depending on the mode
        // at the time of the click.
        loginButton.setOnClickListener((v) -> onLoginButtonClick(v));
        tvOtherLogin = (TextView) findViewById(PassportIds.other_login);
        agreeLinkText.setMovementMethod(LinkMovementFactory.create());
        SpannableHelper.removeUnderline(agreeLinkText);
        qqLoginView.setOnClickListener((v) -> onQqLoginClick(v));
        wxLoginView.setOnClickListener((v) -> onWechatLoginClick(v));
        // The screen always opens in SMS mode, whatever mode is saved in LoginManager. This runs
        // last because refreshAccountInput and updateLoginViews use the button, password box,
        // layout and link text assigned above.
        currentLoginType = LoginManager.LoginType.DYNAMIC;
        refreshAccountInput();
        updateLoginViews(currentLoginType, tvOtherLogin);
        tvOtherLogin.setOnClickListener((v) -> onOtherLoginClick(v));
    }

    private void onHelpClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 5400180)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 5400180);
            return;
        }
        if (tracker != null) tracker.trackClick("c_moviepro_w05foncq", "b_moviepro_ck6afcp0_mc");
        AppConfig config = PluginManager.getInstance().getAppConfig();
        // Without an AppConfig, environment 1 is used to pick the base URL.
        int hostEnvironment = config != null ? config.getEnvironment() : 1;
        String url = ServerUrl.getBaseUrl(hostEnvironment) + "/i/account-management/qa";
        Intent intent = new Intent();
        // The help page is opened through this app's web deep link, with the page URL as a query
        // parameter and with the default language appended to that URL.
        Uri.Builder builder = Uri.parse("moviepro://www.host.example/web").buildUpon();
        builder.appendQueryParameter("autoTitle", "false");
        builder.appendQueryParameter("url", BasePassportActivity.appendDefaultLanguage(url));
        intent.setData(builder.build());
        // setPackage limits resolution to this app; the intent is started only if at least one
        // activity in the app matches, so a missing handler leads to no action instead of an
        // exception from startActivity.
        intent.setPackage(getPackageName());
        final PackageManager packageManager = getPackageManager();
        List<ResolveInfo> activities =
                SystemPrivacyProxy.INSTANCE.queryIntentActivities(packageManager, intent, 0);
        boolean isIntentSafe = activities != null && activities.size() > 0;
        if (isIntentSafe) {
            startActivity(intent);
        }
    }

    private void onPasswordTextChanged(Editable editable) {
        if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, 14962829)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, 14962829);
            return;
        }
        // Editing the password clears the error. The log records only whether the field is empty,
        // never its content.
        errorText.setText("");
        errorText.setVisibility(View.GONE);
        PassportLog.log("passwordEditText.afterTextChanged",
                "password is ", TextUtils.isEmpty(passwordEdit.getText().toString()) ? "null" : "not null");
    }

    private void onForgetPasswordClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 6572967)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 6572967);
            return;
        }
        if (tracker != null) tracker.trackClick("c_moviepro_w05foncq", "b_moviepro_5vv7s3mz_mc");
        startActivity(new Intent(LoginActivity.this, FindPswPhoneActivity.class));
    }

    private void onLoginButtonClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 1414051)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 1414051);
            return;
        }
        Utils.hideKeyboard(LoginActivity.this);
        // The number is saved before the consent check, so it is kept even when the user closes
        // the agreement dialog.
        LoginManager.getInstance(getApplicationContext()).saveAccount(
                mobileInput.getCountryCode(), mobileInput.getPhoneNumber());
        // Without consent, a dialog is shown instead; confirming it checks the box and then
        // continues the same login, so the user does not have to tap again.
        if (!agreeCheckBox.isChecked()) {
            // 登录需要先同意下协议
            agreeTipDlg = new AgreeTipDlg();
            agreeTipDlg.setConfirmCallback(new BaseDialogFragment.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    agreeCheckBox.setChecked(true);
                    doLogin();
                    agreeTipDlg.dismiss();
                }
            });
            agreeTipDlg.show(getSupportFragmentManager(), "AgreeTipDlg");

        } else {
            doLogin();
        }
    }

    private void onQqLoginClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 997818)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 997818);
            return;
        }
        // Same consent rule as the login button, but confirming starts QQ authorization.
        if (agreeCheckBox.isChecked()) {
            startQqAuthorize();
        } else {
            agreeTipDlg = new AgreeTipDlg();
            agreeTipDlg.setConfirmCallback(new BaseDialogFragment.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    agreeCheckBox.setChecked(true);
                    startQqAuthorize();
                    agreeTipDlg.dismiss();
                }
            });
            agreeTipDlg.show(getSupportFragmentManager(), "AgreeTipDlg");
        }
    }

    private void onWechatLoginClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 2693448)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 2693448);
            return;
        }
        // Same consent rule again; confirming starts the WeChat authorization request.
        if (agreeCheckBox.isChecked()) {
            startWxLogin();
        } else {
            agreeTipDlg = new AgreeTipDlg();
            agreeTipDlg.setConfirmCallback(new BaseDialogFragment.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    agreeCheckBox.setChecked(true);
                    startWxLogin();
                    agreeTipDlg.dismiss();
                }
            });
            agreeTipDlg.show(getSupportFragmentManager(), "AgreeTipDlg");
        }
    }

    private void onOtherLoginClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 10890142)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 10890142);
            return;
        }
        // The toggle reads currentLoginType, not the mode persisted in LoginManager. The two can
        // differ, since both callbacks persist ACCOUNT on success and onNewIntent sets only the
        // field. After this branch both hold the same value.
        if (currentLoginType == LoginType.ACCOUNT) {
            if (tracker != null)
                tracker.trackClick("c_moviepro_w05foncq", "b_moviepro_ih00xgxv_mc");
            currentLoginType = LoginType.DYNAMIC;
            LoginManager.getInstance(LoginActivity.this).setLoginType(LoginType.DYNAMIC);
        } else {
            if (tracker != null)
                tracker.trackClick("c_moviepro_w05foncq", "b_moviepro_thw07fq1_mc");
            currentLoginType = LoginType.ACCOUNT;
            LoginManager.getInstance(LoginActivity.this).setLoginType(LoginType.ACCOUNT);
        }
        updateLoginViews(currentLoginType, tvOtherLogin);
        refreshAccountInput();
    }

    /**
     * 开始QQ 登录授权
     */
    public final void startQqAuthorize() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 12048821)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 12048821);
            return;
        }
        // Requests the get_user_info and upload_pic scopes; the outcome reaches qqLoginListener,
        // and the result of the QQ activity is passed on through onActivityResult.
        if (tracker != null) tracker.trackClick("c_moviepro_w05foncq", "b_moviepro_lbdp790f_mc");
        String appId = PluginManager.getInstance().getQqConfig().getAppId();
        tencentAuth = Tencent.createInstance(appId, LoginActivity.this);
        tencentAuth.login(LoginActivity.this, "get_user_info,upload_pic", qqLoginListener);
    }

    public final void doLogin() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 11093468)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 11093468);
            return;
        }
        // Password mode builds the task and starts it right away. SMS mode sends a code to the
        // current number with type 2; the SMS flow continues in the inherited sendSmsCode.
        if (currentLoginType == LoginType.ACCOUNT) {
            if (tracker != null) tracker.trackClick("c_moviepro_w05foncq", "b_moviepro_hope2cv7_mc");
            trackLoginType("PWD");
            createPasswordLoginService(passwordEdit).start();
        } else {
            if (tracker != null) tracker.trackClick("c_moviepro_w05foncq", "/b_moviepro_x7w907jp_mc");
            trackLoginType("SMS");
            sendSmsCode(mobileInput.getPhoneNumber(), mobileInput.getCountryCode(), 2, null);
        }
        // The logged label is always ACCOUNT or DYNAMIC, matching the branch taken above.
        String loginStr = "";
        if (currentLoginType == LoginType.ACCOUNT) {
            loginStr = "ACCOUNT";

        } else {
            loginStr = "DYNAMIC";
        }
        PassportLog.log("LoginActivity.login", "loginType is ", loginStr);
    }

    public final void saveUserAndFinish(User user, FragmentActivity activity, int code, boolean finish) {
        if (PatchProxy.isSupport(new Object[]{user, activity, code, Byte.valueOf(finish ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10771066)) {
            PatchProxy.accessDispatch(new Object[]{user, activity, code, Byte.valueOf(finish ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10771066);
            return;
        }
        // The login is recorded as successful even when user is null; only saving the user depends
        // on a non-null value.
        UserPersistence.onLoginSuccess(this);
        MyPstUserCenter center = MyPstUserCenter.getInstance(activity);
        if (user != null) {
            center.saveUser(user, code);
        }
        // With finish set, the app's launch screen is started from the given activity and then
        // that activity is finished, so it leaves the back stack.
        if (finish) {
            ActivityNavigator.launchApp(activity, activity.getPackageName());
            activity.finish();
        }
    }

    @Override
    public void closeActivity() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 15058341)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 15058341);
            return;
        }
        if (tracker != null) tracker.trackClick("c_moviepro_w05foncq", "b_moviepro_4kdu5m5r_mc");
        Utils.hideKeyboard(LoginActivity.this);
        // Closing without logging in goes through leaveAndLogout before finish; the keyboard is
        // hidden first.
        leaveAndLogout();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 7292667)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 7292667);
            return;
        }
        super.onCreate(savedInstanceState);
        // Registration here has an effect only if wxLoginReceiver already exists; on a fresh start
        // it is null, and startWxLogin registers it later.
        registerWxReceiver();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 13371821)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 13371821);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; canceled or other results leave the screen unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // An empty or missing area_code is ignored, so the current country code stays.
                    case 257:
                        if(data!=null)
                        {
                            String area = data.getStringExtra("area_code");
                            if (!TextUtils.isEmpty(area)) {
                                mobileInput.setCountryAndPhone(area, mobileInput.getPhoneNumber());
                            }
                        }

                        break;
                    // Hands the QQ activity result to the Tencent SDK with a null listener.
                    case 11101:
                        Tencent.onActivityResultData(requestCode, resultCode, data, null);
                        break;
                    // Every other request code, including 4 for verification and 9 for phone
                    // binding, means the follow-up finished the login, so this screen closes.
                    default:
                        finish();
                        break;
                }
                break;
        }
    }


    @Override
    public boolean onTipShown(PassportException e, String showTip, String detailTip) {
        if (PatchProxy.isSupport(new Object[]{e, showTip, detailTip}, this, changeQuickRedirect, 9092025)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{e, showTip, detailTip}, this, changeQuickRedirect, 9092025);
        }
        int errorCode = e.errorCode;
        // Only error 101007 gets the custom dialog. Confirming sends an SMS code to the current
        // number with type 2, like SMS login; closing only dismisses the dialog.
        if (errorCode == 101007) {
            tipDialog.showTipDialog(DialogStringRes.mypst_dlg_newmobile, showTip, detailTip, true, errorCode);
            tipDialog.setActions(getString(ResourceIds.mypst_verify_phone), new BaseDialogFragment.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    if (tracker != null)
                        tracker.trackClick("c_moviepro_w05foncq", "b_moviepro_mo3ad547_mc");
                    sendSmsCode(mobileInput.getPhoneNumber(), mobileInput.getCountryCode(), 2, null);
                    tipDialog.dismiss();
                }
            }, new BaseDialogFragment.CloseCallback() {
                @Override
                public void onClose() {
                    if (tracker != null)
                        tracker.trackClick("c_moviepro_w05foncq", "b_moviepro_qgdhoi7l_mc");
                    tipDialog.dismiss();
                }
            });
        }
        // Returns true for every error code, including codes for which no dialog was shown here.
        return true;
    }

    public final void refreshAccountInput() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 9039426)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 9039426);
            return;
        }
        // Writes back the input view's own country code and number, refreshing how the current
        // values are displayed without changing them.
        mobileInput.setCountryAndPhone(mobileInput.getCountryCode(), mobileInput.getPhoneNumber());
        // The button is reset and then given the inputs it depends on: in password mode both the
        // password and the mobile field, in SMS mode only the mobile field.
        if (currentLoginType == LoginType.ACCOUNT) {
            loginButton.clearSelection();
            loginButton.setInputView(passwordEdit);
            loginButton.setInputView(mobileInput);
            return;
        }
        loginButton.clearSelection();
        loginButton.setInputView(mobileInput);
    }

    public final RequestTask<MyPstRequestBody, User> createPasswordLoginService(PassportEditText editText) {
        if (PatchProxy.isSupport(new Object[]{editText}, this, changeQuickRedirect, 7591820)) {
            return (RequestTask) PatchProxy.accessDispatch(new Object[]{editText}, this, changeQuickRedirect, 7591820);
        }
        // The task comes from the phone formatter for the account-login request type; the body
        // carries the number, the area code and requestKey, with nulls in the two other slots.
        RequestTask<MyPstRequestBody, User> loginTask = PhoneFormatterProvider.getFormatter().createTask(RequestType.TYPE_ACCOUNT_LOGIN);
        MyPstRequestBody body = new MyPstRequestBody(
                mobileInput.getPhoneNumber(), mobileInput.getCountryCode(),
                null, null, requestKey);
        // Only the encrypted password is put in the body; the plain text stays in the edit view.
        body.password = Encryptor.encrypt(editText.getParam());
        loginTask.setParam(body);
        loginTask.attach(LoginActivity.this);
        // loginFailureReported is set before the request is sent, in the same way as the
        // third-party path.
        loginFailureReported = true;
        loginTask.setResultCallback(passwordLoginCallback);
        loginTask.setErrorCallback(loginCallback);
        // The task is returned without being started; doLogin calls start on it.
        return loginTask;
    }

    public final void startWxLogin() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 13017615)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 13017615);
            return;
        }
        if (tracker != null) tracker.trackClick("c_moviepro_w05foncq", "b_moviepro_du6wmowf_mc");
        // The app id is registered with the WeChat API, and then an auth request with scope
        // snsapi_userinfo and state my_sdk_login is sent. The result comes back as a local
        // broadcast, not through onActivityResult.
        String weChatAppId = WeChatAppIdProvider.getWeChatAppId(this);
        IWXAPI api = WXAPIFactory.createWXAPI(this, weChatAppId, true);
        api.registerApp(weChatAppId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "my_sdk_login";
        api.sendReq(req);
        try {
            // The receiver is created once and registered after each request; if creating or
            // registering it throws, the field is set back to null, so the later unregister calls
            // do nothing.
            if (wxLoginReceiver == null) {
                wxLoginReceiver = new WechatLoginReceiver();
            }
            registerWxReceiver();
        } catch (Exception e) {
            wxLoginReceiver = null;
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 10133523)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 10133523);
            return;
        }
        super.onResume();
        if (tracker != null)
            tracker.trackPageView(this, "c_moviepro_w05foncq", null);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps the receiver from outliving the activity when
        // a WeChat attempt never completed.
        unregisterWxReceiver();
        super.onDestroy();
    }


    public final void requestThirdPartyLogin(int loginType, String code, String accessToken) {
        if (PatchProxy.isSupport(new Object[]{loginType, code, accessToken}, this, changeQuickRedirect, 16328902)) {
            PatchProxy.accessDispatch(new Object[]{loginType, code, accessToken}, this, changeQuickRedirect, 16328902);
            return;
        }
        // Any platform number other than 8 is tracked as WeChat; in this class only 7 reaches that
        // branch.
        if (loginType == 8) {
            trackLoginType("QQ");
        } else {
            trackLoginType("Wechat");
        }
        // Stored before the task starts, so thirdLoginCallback reads the platform of this request.
        this.loginType = loginType;
        loginFailureReported = true;
        RequestTask<MyPstThirdLoginBody, User> loginTask = PhoneFormatterProvider.getFormatter().createTask(RequestType.TYPE_THIRD_LOGIN);
        // QQ sends an empty code with its access token; WeChat sends its code with an empty token.
        MyPstThirdLoginBody requestThirdLoginBody = new MyPstThirdLoginBody(code, accessToken, requestKey, loginType);
        loginTask.setParam(requestThirdLoginBody);
        loginTask.attach(LoginActivity.this);
        loginTask.setResultCallback(thirdLoginCallback);
        loginTask.setErrorCallback(loginCallback);
        loginTask.start();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, 7022073)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, 7022073);
            return;
        }
        super.onNewIntent(intent);
        // When the screen is opened again on top of itself, the saved number and area are reloaded
        // with the same "**" rule as readIntentExtras and shown if the views already exist.
        phoneNumber = LoginManager.getInstance(getApplicationContext()).getPhoneNumber();
        if (phoneNumber.contains("**")) {
            phoneNumber = "";
        }
        countryCode = LoginManager.getInstance(getApplicationContext()).getCountryCode();
        if (mobileInput != null) {
            mobileInput.setCountryAndPhone(countryCode, phoneNumber);
        }
        // A key_login_type extra switches the mode only after the views exist (tvOtherLogin is
        // non-null); otherwise the extra is ignored.
        if (intent != null && tvOtherLogin != null) {
            if (intent.getSerializableExtra("key_login_type") != null) {
                currentLoginType = (LoginType) intent.getSerializableExtra("key_login_type");
                refreshAccountInput();
                updateLoginViews(currentLoginType, tvOtherLogin);
            }
        }
    }

    public final int getStatusBarHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14840523)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14840523);
        }
        int result = 0;
        // The height is looked up by name among the platform's dimension resources; if that
        // identifier is missing, 0 is returned and the placeholder collapses.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
            result = getResources().getDimensionPixelSize(resourceId);

        return result;
    }

    public final void updateLoginViews(LoginType type, TextView otherLoginText) {
        if (PatchProxy.isSupport(new Object[]{type, otherLoginText}, this, changeQuickRedirect, 800170)) {
            PatchProxy.accessDispatch(new Object[]{type, otherLoginText}, this, changeQuickRedirect, 800170);
            return;
        }
        // Password mode shows the forgot-password link and the password row and makes the other
        // link offer SMS login; SMS mode hides both and labels the button as getting a
        // verification code.
        if (type == LoginType.ACCOUNT) {
            forgetPassText.setVisibility(View.VISIBLE);
            pswLayout.setVisibility(View.VISIBLE);
            loginButton.setText(ResourceIds.mypst_login);
            otherLoginText.setText(getString(ResourceIds.mypst_sms_login));
        } else {
            forgetPassText.setVisibility(View.GONE);
            pswLayout.setVisibility(View.GONE);
            loginButton.setText(ResourceIds.mypst_mobile_get_verify_code);
            otherLoginText.setText(getString(ResourceIds.mypst_password_login));
        }

    }

    public final void registerWxReceiver() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 12912796)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 12912796);
            return;
        }
        IntentFilter intentFilter = new IntentFilter("com.movie.passport.wxlogin");
        // Listens only for the local action com.movie.passport.wxlogin, and only if the receiver
        // has been created.
        if (this.wxLoginReceiver != null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(this.wxLoginReceiver, intentFilter);
        }
        PassportLog.log("LoginActivity.registerBroadcastReceiver", "start register wx", "");
    }

    public final void unregisterWxReceiver() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 13520563)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 13520563);
            return;
        }
        if (this.wxLoginReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.wxLoginReceiver);
        }
    }

    public final void trackLoginType(String type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, 9690305)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, 9690305);
            return;
        }
        // The tracked type is one of PWD, SMS, QQ or Wechat, as passed by doLogin and
        // requestThirdPartyLogin.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        if (this.tracker != null) {
            this.tracker.trackClickWithParams("c_moviepro_w05foncq", "b_moviepro_e6kkrh3k_mc", map);
        }
    }

    /**
     * Inner class, so it can call requestThirdPartyLogin and unregisterWxReceiver on the activity
     * that created it.
     */
    public class WechatLoginReceiver extends BroadcastReceiver {

        public static ChangeQuickRedirect changeQuickRedirect;

        public WechatLoginReceiver() {
            if (PatchProxy.isSupport(new Object[]{LoginActivity.this}, this, changeQuickRedirect, 14821127)) {
                PatchProxy.accessDispatch(new Object[]{LoginActivity.this}, this, changeQuickRedirect, 14821127);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, 12383288)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, 12383288);
                return;
            }
            // Broadcasts without a result extra are ignored; -2 is only the fallback if the value
            // can't be read as an int.
            if (intent.hasExtra("result")) {
                int result = intent.getIntExtra("result", -2);
                String code = intent.getStringExtra("code");
                switch (result) {
                    // Result 0 means authorization was granted. Without a code a toast is shown
                    // and the receiver stays registered; with a code it unregisters first, so a
                    // repeated broadcast can't start a second login, and then requests login with
                    // 7 for WeChat.
                    case 0:
                        // 获取到授权 code，继续登录获取 user
                        if (TextUtils.isEmpty(code)) {
                            ToastUtils.showToast("code为null");
                            return;
                        }
                        unregisterWxReceiver();
                        requestThirdPartyLogin(7, code, "");
                        PassportLog.log("LoginActivity.startLogin", "loginType is ", "WX_Login");
                        break;
                    // -2 counts as a cancel and any other result as a failure; both only show a
                    // toast and keep the receiver registered.
                    case -2:
                        ToastUtils.showToast(getString(ResourceIds.mypst_login_cancel));
                        break;
                    default:
                        ToastUtils.showToast(getString(ResourceIds.mypst_login_fail));
                        break;
                }
            }
        }
    }
}
