/*
 * Hosts the phone-binding flow: it reads the ticket, page and login type from the launching
 * intent, picks the first step, and starts it in the navigation container. A navigation callback
 * rewires the toolbar back button and help menu each time the step changes. Back presses, from
 * either the toolbar or the system, go through per-step retain flags. The first back on a step
 * shows a quit dialog and clears that step's flag, so a second back really leaves. onCreate must
 * set the toolbar and callback before the first step starts, because the callback uses the
 * toolbar.
 */
package com.meituan.passport.bindphone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.meituan.passport.DrawableRes2;
import com.meituan.passport.IdRes2;
import com.meituan.passport.LayoutIds;
import com.meituan.passport.PassportBaseActivity;
import com.meituan.passport.PassportStyles;
import com.meituan.passport.PassportUIConfig;
import com.meituan.passport.StringRes2;
import com.meituan.passport.dialogs.ConfirmDialog;
import com.meituan.passport.exception.babel.BabelReporter;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.utils.DisplayUtils;
import com.meituan.passport.utils.LoginSession;
import com.meituan.passport.utils.MinorModeLauncher;
import com.meituan.passport.utils.ParamsBuilder;
import com.meituan.passport.utils.PassportLogger;
import com.meituan.passport.utils.PassportManager;
import com.meituan.passport.utils.StatusBarHelper;
import com.meituan.passport.utils.Utils;
import com.meituan.passport.view.PassportToolbar;
import com.sankuai.meituan.navigation.NavigationHelper;
import com.sankuai.meituan.navigation.Navigator;
import com.sankuai.meituan.navigation.common.NavigationEntry;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class BindPhoneActivity extends PassportBaseActivity {
    /**
     * Static, so one value is shared by every instance of this activity; isPhoneBindMode compares
     * it against a fixed literal.
     */
    public static String bindSource = "-999";
    public String ticket;
    public String loginType;
    public String currentPage;
    /**
     * Set to false by showQuitDialog once the dialog has been shown for the China Mobile step, so
     * later backs skip the dialog.
     */
    public boolean chinaMobileRetain = true;
    /**
     * Shared by both the BindDynamic and BindDynamicVerify steps, so a dialog shown on either step
     * suppresses the dialog on the other.
     */
    public boolean dynamicRetain = true;
    public View fragmentContainer;

    public PassportToolbar toolbar;

    public int themeMode;

    /**
     * Declared but never read in this class.
     */
    public boolean backEnabled = true;
    public int errorCode;

    /**
     * Runs on every navigation, so the toolbar's back handler always matches the step just
     * entered. Steps outside the three cases keep whatever back handler was set before.
     */
    public Navigator.Callback navigationCallback = new Navigator.Callback() {
        @Override
        public void onNavigate(@NonNull Navigator navigator, @NonNull NavigationEntry entry) {
            final BindPhoneStep step = BindPhoneStep.fromName(entry.getUri().toString());
            switch (step) {
                case BindDynamic: {
                    toolbar.setBackImage(DrawableRes2.passport_actionbar_back,
                            v -> onDynamicBackClick(step, v));
                    break;
                }
                case BindChinaMobile: {
                    toolbar.setBackImage(DrawableRes2.passport_actionbar_back,
                            v -> onChinaMobileBackClick(step, v));
                    break;
                }
                case BindDynamicVerify: {
                    toolbar.setBackImage(DrawableRes2.passport_actionbar_back,
                            v -> onDynamicVerifyBackClick(step, v));
                    break;
                }
            }
            toolbar.setBackImageColor(Utils.getThemeColor(BindPhoneActivity.this));
            toolbar.setMenuTextColor(Utils.getThemeColor(BindPhoneActivity.this));
            // A help listener from PassportUIConfig takes precedence; otherwise onHelpClick opens
            // help using the bind key for this login type.
            if (PassportUIConfig.isHelpMenuEnabled()) {
                if (PassportUIConfig.getHelpClickListener() != null) {
                    toolbar.setMenuText(StringRes2.passport_menu_help, PassportUIConfig.getHelpClickListener());
                } else {
                    toolbar.setMenuText(StringRes2.passport_menu_help,
                            v -> onHelpClick(step, v));
                }
            }
        }

        // Reports the event, then either shows the retain dialog or leaves the activity through
        // this class's own onBackPressed.
        private void onDynamicBackClick(BindPhoneStep step, View v) {
            reportEvent("短信绑定输入手机号");
            if (dynamicRetain) {
                showQuitDialog(Utils.getString(StringRes2.passport_bind_phone_retain_dialog_content), Utils.getString(StringRes2.passport_bind_continue_login), step);
            } else {
                BindPhoneActivity.this.onBackPressed();
            }
        }

        private void onChinaMobileBackClick(BindPhoneStep step, View v) {
            reportEvent("运营商绑定");
            if (chinaMobileRetain) {
                showQuitDialog(Utils.getString(StringRes2.passport_bind_phone_retain_dialog_content), Utils.getString(StringRes2.passport_bind_continue_login), step);
            } else {
                BindPhoneActivity.this.onBackPressed();
            }
        }

        // With the flag already cleared, this goes back one navigation step to phone entry rather
        // than finishing the activity.
        private void onDynamicVerifyBackClick(BindPhoneStep step, View v) {
            reportEvent("短信绑定输入验证码");
            if (dynamicRetain) {
                showQuitDialog(Utils.getString(StringRes2.passport_bind_phone_retain_dialog_content_v2), Utils.getString(StringRes2.passport_bind_continue_wait_dynamic_code),
                        step);
            } else {
                NavigationHelper.getNavigator(fragmentContainer)
                        .back();
            }
        }

        private void onHelpClick(BindPhoneStep step, View v) {
            String mKey = BaseBindPhoneFragment.getBindKey(loginType);
            Utils.openWithKey(BindPhoneActivity.this, step, mKey);
        }
    };
    public static String getBindSource() {
        return bindSource;
    }

    /**
     * 是否是手机号绑定模式
     *
     * @return 是否手机号绑定
     */
    public static boolean isPhoneBindMode() {
        return "输入手机号绑定".equals(bindSource);
    }

    public static void setBindSource(String source) {
        bindSource = source;
    }

    /**
     * Builds the arguments (ticket, currentPage, loginType) that every first step receives, then
     * starts the step chosen by getFirstFragmentType.
     */
    public void switchToFirstFragment() {
        BindPhoneStep.BindPhoneMode firstFragmentType = getFirstFragmentType();
        if (firstFragmentType == null) {
            return;
        }
        PassportLogger.log("switchToFirstFragment", "node:" + firstFragmentType.getNodeName(), "");

        Bundle bundle = new ParamsBuilder()
                .ticket(ticket)
                .build();

        bundle.putString("currentPage", currentPage);
        bundle.putString("loginType", loginType);
        switch (firstFragmentType) {
            case CHINA_MOBILE:
                Utils.startStep(this, BindPhoneStep.BindChinaMobile.getPath(), bundle);
                break;
            case DYNAMIC:
            // Any mode other than CHINA_MOBILE falls here; static state in
            // DynamicBindPhoneFragment is reset before the step starts, so a new flow does not
            // inherit values from an earlier one.
            default:
                DynamicBindPhoneFragment.resetState();
                Utils.startStep(this, BindPhoneStep.BindDynamic.getPath(), bundle);
                break;
        }
    }

    /**
     * Must run before the layout and the first step, since switchToFirstFragment reads ticket,
     * currentPage and loginType.
     */
    public final void parseIntentArgs() {
        if (getIntent() == null) {
            finish();
        }
        ticket = getIntent().getStringExtra("ticket");
        currentPage = getIntent().getStringExtra("currentPage");
        loginType = getIntent().getStringExtra("loginType");
        // When the intent has no "code" extra, the default value is passed to initBind.
        errorCode = getIntent().getIntExtra("code", 101155);
        PassportManager.getInstance().initBind(this, loginType, "-999", errorCode);
        // A ticket is required; with an empty or missing one the activity is finished.
        if (TextUtils.isEmpty(ticket)) {
            finish();
        }
    }

    /**
     * China Mobile binding is used only when minor mode is on and the login config is not
     * disabled. For example, minor mode on and disabled false gives CHINA_MOBILE, while minor mode
     * on and disabled true gives DYNAMIC.
     */
    public final BindPhoneStep.BindPhoneMode getFirstFragmentType() {
        boolean disabled = PluginManager.getInstance().getLoginConfig().isDisabled();
        if (MinorModeLauncher.isMinorMode() && !disabled) {
            return BindPhoneStep.BindPhoneMode.CHINA_MOBILE;
        } else {
            return BindPhoneStep.BindPhoneMode.DYNAMIC;
        }
    }
    /**
     * Installs the PassportToolbar as the support action bar; the navigation callback later sets
     * its back image and menu.
     */
    public final void setupToolbar() {
        toolbar = (PassportToolbar) findViewById(IdRes2.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().D(false);
    }

    /**
     * Looks up the current navigation entry; when there is no entry or it has no URI, the back
     * press does nothing. Any step other than BindDynamic and BindDynamicVerify is handled by the
     * China Mobile branch.
     */
    public final void handleBackPressed() {
        Navigator navigator = NavigationHelper.getNavigator(fragmentContainer);

        NavigationEntry currentEntry = navigator.getCurrentEntry();
        if (currentEntry != null && currentEntry.getUri() != null) {
            if (BindPhoneStep.fromName(
                    currentEntry.getUri().toString()) == BindPhoneStep.BindDynamic) {
                if (dynamicRetain) {
                    showQuitDialog(Utils.getString(StringRes2.passport_bind_phone_retain_dialog_content), Utils.getString(StringRes2.passport_bind_continue_login), BindPhoneStep.BindDynamic);
                } else {
                    // Calls the superclass onBackPressed rather than this class's override, which
                    // would re-enter handleBackPressed. The session state is then reset.
                    super.onBackPressed();
                    LoginSession.setState(false);
                }
            } else if (BindPhoneStep.fromName(
                    currentEntry.getUri().toString()) == BindPhoneStep.BindDynamicVerify) {
                if (dynamicRetain) {
                    showQuitDialog(Utils.getString(StringRes2.passport_bind_phone_retain_dialog_content_v2), Utils.getString(StringRes2.passport_bind_continue_wait_dynamic_code), BindPhoneStep.BindDynamicVerify);
                } else {
                    // On the verify step the second back returns to the previous step instead of
                    // finishing.
                    NavigationHelper.getNavigator(fragmentContainer).back();
                }
            } else if (chinaMobileRetain) {
                showQuitDialog(Utils.getString(StringRes2.passport_bind_phone_retain_dialog_content), Utils.getString(StringRes2.passport_bind_continue_login), BindPhoneStep.BindChinaMobile);
            } else {
                super.onBackPressed();
                LoginSession.setState(false);
            }
        }
    }

    @Override
    public void applyTheme() {
        themeMode = DisplayUtils.getUiMode();
        // A UI mode of 1 selects the elder theme; every other mode selects the normal theme.
        if (themeMode == 1) {
            setTheme(PassportStyles.BindPhoneThemeElder);
        } else {
            setTheme(PassportStyles.BindPhoneThemeNormal);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setup(this);
        parseIntentArgs();
        setContentView(LayoutIds.passport_activity_login_navigation_bindphone);
        setupToolbar();
        fragmentContainer = findViewById(IdRes2.fragment_container);
        // Registered before switchToFirstFragment, so the very first navigation also configures
        // the toolbar.
        NavigationHelper.getNavigator(fragmentContainer)
                .setCallback(navigationCallback);

        switchToFirstFragment();
    }

    @Override
    public void onBackPressed() {
        // All system back presses, and the dialog's cancel button, go through the retain logic.
        handleBackPressed();
    }

    public final void showQuitDialog(final String title, final String text, BindPhoneStep step) {
        //防连续点击
        if (step == BindPhoneStep.BindChinaMobile) {
            if (!chinaMobileRetain) {
                return;
            }
            setChinaMobileRetain(false);
        } else if (step == BindPhoneStep.BindDynamic || step == BindPhoneStep.BindDynamicVerify) {
            if (!dynamicRetain) {
                return;
            }
            setDynamicRetain(false);
        }

        Utils.hideKeyboard(BindPhoneActivity.this);
        int layoutRes = LayoutIds.passport_fragment_privacy_agreement_dialog;
        final String cancelText = Utils.getString(StringRes2.passport_bind_phone_retain_dialog_cancel_btn);
        ConfirmDialog dialog = ConfirmDialog.Builder.builder()
                .setCancelable(true)
                .setTitle(title)
                .setPositiveText(text)
                .setNegativeText(cancelText)
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm button only reports the choice. The dialog closes and the
                        // user stays on the step, but the retain flag remains cleared.
                        PassportManager.getInstance().onDialogConfirm(BindPhoneActivity.this, BaseBindPhoneFragment.getBindKey(loginType), text, step);
                    }
                })
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PassportManager.getInstance().onDialogConfirm(BindPhoneActivity.this, BaseBindPhoneFragment.getBindKey(loginType), cancelText, step);
                        // 点击取消按钮动作与用户点返回等同
                        // 注意判断条件, 防止连续点击
                        onBackPressed();
                    }
                })
                .setButtonCount(2)
                .setLayoutRes(layoutRes)
                .setCanceledOnTouchOutside(true)
                .build();
        dialog.setAnimated(false);
        dialog.show(getSupportFragmentManager(), "quitAlertDialog");
        // Reports that the retain dialog was shown for this step, using the same bind key as the
        // button callbacks.
        PassportManager.getInstance().onBindStepShown(this, BaseBindPhoneFragment.getBindKey(loginType), step);
    }

    public void setChinaMobileRetain(boolean chinaMobileRetain) {
        this.chinaMobileRetain = chinaMobileRetain;
    }

    public void setDynamicRetain(boolean dynamicRetain) {
        this.dynamicRetain = dynamicRetain;
    }

    public final void reportEvent(String eventName) {
        // Every event is reported under the same fixed "返回" label, with the step-specific event
        // name as its detail.
        BabelReporter.report("返回", eventName);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
