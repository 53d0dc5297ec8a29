/*
 * Runs the one-key binding step, where the user binds the device's own phone number after agreeing
 * to the carrier's terms. initViews reads the carrier type from the operator plugin; that value
 * picks the service tip, the terms text and the carrier name passed to the agreement helpers. It
 * also wires the bind button, the link for binding another number and the agreement views.
 * Pressing bind with the box unchecked shows agreement tips, and agreeing there goes through
 * agreementListener.onAgreed, which checks the box and calls bindOneKey. bindOneKey requests a
 * one-key token and on success navigates to the confirm step; goToDynamicVerify moves to the
 * BindDynamic step instead.
 */
package com.meituan.passport.bindphone;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.AgreementListener;
import com.meituan.passport.DrawableRes2;
import com.meituan.passport.LayoutIds;
import com.meituan.passport.LinkMovement;
import com.meituan.passport.PassportConfig;
import com.meituan.passport.PassportResources;
import com.meituan.passport.ViewIds;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.exception.babel.BabelReporter;
import com.meituan.passport.interfaces.PassportCallback;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.utils.DisplayUtils;
import com.meituan.passport.utils.MinorModeLauncher;
import com.meituan.passport.utils.ParamsBuilder;
import com.meituan.passport.utils.PassportManager;
import com.meituan.passport.utils.SpannableHelper;
import com.meituan.passport.utils.TextFormatter;
import com.meituan.passport.utils.Utils;
import com.meituan.passport.view.PassportButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BindPhoneOperatorFragment extends BaseBindPhoneFragment {
    public static ChangeQuickRedirect changeQuickRedirect = null;
    /**
     * Static, so the value is shared by every instance; when true, initViews ticks the agreement
     * box as soon as the views are set up.
     */
    public static boolean autoCheckAgreement = false;

    public AppCompatCheckBox agreeCheckBox;
    public View privacyTipsView;
    public TextView carrierServiceText;
    public TextView termAgreeText;
    /**
     * The values "0", "1" and "2" select the carrier texts; any other value keeps the layout's
     * default texts and maps to an empty carrier name.
     */
    public String carrierType;
    /**
     * Either the centred tips view or the tips container, depending on PassportConfig; the width
     * sync below always measures the container.
     */
    public View tipsView;

    @Override
    public int getLayoutResId() {
        return LayoutIds.passport_fragment_bindphone_operator;
    }

    @Override
    public void onFragmentCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5921998)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5921998);
            return;
        }
        super.onFragmentCreate(bundle);
        FragmentActivity activity = getActivity();
        if (activity instanceof BindPhoneActivity) {
            // The bind-source label is set once, at creation, and only when the host is a
            // BindPhoneActivity.
            BindPhoneActivity.setBindSource("一键绑定");
        }
    }

    @Override
    public void initViews(View view, Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 936897)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 936897);
            return;
        }
        super.initViews(view, bundle);
        this.carrierServiceText = (TextView) view.findViewById(ViewIds.passport_bind_phone_chinamobile_service);
        TextView userPhoneText = (TextView) view.findViewById(ViewIds.user_phone_text);
        this.termAgreeText = (TextView) view.findViewById(ViewIds.passport_bind_operator_tip_term_agree);
        this.agreeCheckBox = (AppCompatCheckBox) view.findViewById(ViewIds.passport_bind_operator_checkbox);
        this.privacyTipsView = view.findViewById(ViewIds.passport_bind_privacy_tips);
        this.carrierType = PluginManager.getInstance().getOperatorPlugin().getOperatorType();
        // Shows the number from MinorModeLauncher.getSecurityPhone, formatted for display by
        // TextFormatter.
        userPhoneText.setText(TextFormatter.formatPhoneNumber(MinorModeLauncher.getSecurityPhone()));
        ((PassportButton) view.findViewById(ViewIds.bind_phone_operator_btn)).setClickAction(new ClickAction() {
            @Override
            public void onClick(View view2) {
                BabelReporter.reportClick(BindPhoneOperatorFragment.this.loginType, "运营商绑定", "本机号码一键绑定");
                AppCompatCheckBox appCompatCheckBox = BindPhoneOperatorFragment.this.agreeCheckBox;
                // A missing checkbox counts as agreed, so binding goes ahead; an unchecked box
                // shows the agreement tips instead and reports stage 0 rather than binding.
                if (appCompatCheckBox == null || appCompatCheckBox.isChecked()) {
                    BindPhoneOperatorFragment.this.bindOneKey();
                } else {
                    BindPhoneOperatorFragment bindPhoneOperatorFragment = BindPhoneOperatorFragment.this;
                    // Tips are shown against the terms text and the privacy tips view, using both
                    // the raw carrier type and its mapped name.
                    bindPhoneOperatorFragment.showAgreementTips(bindPhoneOperatorFragment.termAgreeText, bindPhoneOperatorFragment.privacyTipsView, bindPhoneOperatorFragment.carrierType, bindPhoneOperatorFragment.toCarrierName(bindPhoneOperatorFragment.carrierType), null);
                    PassportManager.getInstance().reportOneKeyBindClick(BindPhoneOperatorFragment.this.getContext(), BaseBindPhoneFragment.getStatLoginType(BindPhoneOperatorFragment.this.loginType), 0);
                }
            }
        });
        final TextView textView = (TextView) view.findViewById(ViewIds.other_bind_phone_type);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                BindPhoneOperatorFragment.this.goToDynamicVerify();
                BabelReporter.reportClick(BindPhoneOperatorFragment.this.loginType, "运营商绑定", "绑定其他手机号");
            }
        });
        // In display mode 1 the "bind another number" text gets a trailing icon, but only when a
        // context is available to load the drawable.
        if ((this.displayMode = DisplayUtils.getDisplayMode()) == 1) {
            Context context = getContext();
            if (context != null) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, DrawableRes2.passport_recommend_other_login_ic), null);
            }
        }
        // Each carrier code sets a matching service tip and terms text; with any other code both
        // views keep whatever the layout defined.
        if (TextUtils.equals(this.carrierType, "0")) {
            this.carrierServiceText.setText(PassportResources.passport_china_telecom_login_tip);
            this.termAgreeText.setText(PassportResources.passport_bind_phone_china_telecom_term_agreed);
        } else if (TextUtils.equals(this.carrierType, "1")) {
            this.carrierServiceText.setText(PassportResources.passport_china_mobile_login_tip);
            this.termAgreeText.setText(PassportResources.passport_bind_phone_china_mobile_term_agreed);
        } else if (TextUtils.equals(this.carrierType, "2")) {
            this.carrierServiceText.setText(PassportResources.passport_unicom_login_tip);
            this.termAgreeText.setText(PassportResources.passport_bind_phone_china_unicom_term_agreed);
        }
        final View findViewById = view.findViewById(ViewIds.passport_bind_operator_tips_container);
        this.tipsView = PassportConfig.isCenterTipsStyle() ? view.findViewById(ViewIds.passport_bind_operator_center_tips) : findViewById;
        // Match the privacy tips width to the tips container once laid out
        findViewById.post(new Runnable() {
            @Override
            public void run() {
                // Posting delays the read until after layout; reading getWidth directly inside
                // initViews would give 0 before the first measure.
                int width = findViewById.getWidth();
                ViewGroup.LayoutParams layoutParams = BindPhoneOperatorFragment.this.privacyTipsView.getLayoutParams();
                layoutParams.width = width;
                BindPhoneOperatorFragment.this.privacyTipsView.setLayoutParams(layoutParams);
            }
        });
        // All three views share the inherited clickListener, so tapping the tips, the terms text
        // or the box is handled by the same path.
        this.tipsView.setOnClickListener(this.clickListener);
        this.termAgreeText.setOnClickListener(this.clickListener);
        this.agreeCheckBox.setOnClickListener(this.clickListener);
        // Assigns agreementListener before the link and checkbox helpers run, so the listener
        // already exists when they are set up.
        initAgreementListener();
        LinkMovement linkMovement = new LinkMovement();
        this.termAgreeText.setMovementMethod(linkMovement);
        initAgreementLinks(linkMovement, toCarrierName(this.carrierType));
        initAgreementCheckBox(this.agreeCheckBox, toCarrierName(this.carrierType));
        SpannableHelper.applyLinkStyle(this.termAgreeText);
        // Pre-ticking happens after initAgreementCheckBox has set up the box.
        if (autoCheckAgreement) {
            setAgreeChecked(this.agreeCheckBox, true);
        }
        bindPageInfo(userPhoneText, this.loginType, "运营商绑定");
    }

    /**
     * Maps the operator plugin's carrier code to the carrier name used by the agreement helpers
     * and tips.
     */
    public String toCarrierName(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8261084)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8261084);
        }
        if (str == null) {
            // Null gets "-999", which stays separate from the empty name returned for codes that
            // are not recognised.
            return "-999";
        }
        char c = 65535;
        // Switches on hashCode and confirms with equals; "0".hashCode() is 48, so "0" sets c to 0
        // and returns "china_tele". Any other string, such as "3", leaves c at 65535 and ends with
        // "".
        switch (str.hashCode()) {
            case 48:
                if (str.equals("0")) {
                    c = 0;
                    break;
                }
                break;
            case 49:
                if (str.equals("1")) {
                    c = 1;
                    break;
                }
                break;
            case 50:
                if (str.equals("2")) {
                    c = 2;
                    break;
                }
                break;
        }
        if (c != 0) {
            // 1 gives "china_mobile", 2 gives "china_unicom", and the sentinel gives "".
            return c != 1 ? c != 2 ? "" : "china_unicom" : "china_mobile";
        }
        return "china_tele";
    }

    public void initAgreementListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10541565)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10541565);
        } else {
            this.agreementListener = new AgreementListener() {
                @Override
                public void onAgreementClick(View view) {
                    AppCompatCheckBox appCompatCheckBox = BindPhoneOperatorFragment.this.agreeCheckBox;
                    // A null checkbox counts as unchecked, so the toggle below would try to set it
                    // to checked.
                    boolean z = appCompatCheckBox != null && appCompatCheckBox.isChecked();
                    // A checkbox toggles itself; other views toggle it here
                    if (!(view instanceof CompoundButton)) {
                        BindPhoneOperatorFragment bindPhoneOperatorFragment = BindPhoneOperatorFragment.this;
                        bindPhoneOperatorFragment.setAgreeChecked(bindPhoneOperatorFragment.agreeCheckBox, !z);
                        // Sends a view-clicked accessibility event, so accessibility services
                        // announce the toggle as if the box itself had been tapped.
                        BindPhoneOperatorFragment.this.agreeCheckBox.sendAccessibilityEvent(1);
                    }
                }

                @Override
                public void onAgreed(@NonNull String str) {
                    BindPhoneOperatorFragment bindPhoneOperatorFragment = BindPhoneOperatorFragment.this;
                    AppCompatCheckBox appCompatCheckBox = bindPhoneOperatorFragment.agreeCheckBox;
                    if (appCompatCheckBox != null) {
                        bindPhoneOperatorFragment.setAgreeChecked(appCompatCheckBox, true);
                    }
                    BindPhoneOperatorFragment.this.bindOneKey();
                }
            };
        }
    }

    public final void bindOneKey() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13420860)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13420860);
            return;
        }
        // Reports stage 1 when binding starts; stage 0 means the agreement blocked binding, and
        // stage 2 is sent after the token request succeeds.
        PassportManager.getInstance().reportOneKeyBindClick(getContext(), BaseBindPhoneFragment.getStatLoginType(this.loginType), 1);
        FragmentActivity activity = getActivity();
        if (activity instanceof BindPhoneActivity) {
            BindPhoneActivity bindPhoneActivity = (BindPhoneActivity) activity;
            // The retain flag is switched off on the host activity before the token is requested,
            // and only when the host is a BindPhoneActivity.
            bindPhoneActivity.setChinaMobileRetain(false);
        }
        Long startTime = System.currentTimeMillis();
        MinorModeLauncher.requestOneKeyToken(new PassportCallback<String>() {
            // The token string is not used here; only the ticket, loginType and currentPage are
            // passed to the confirm step.
            public void onSuccess(String str) {
                FragmentActivity activity2 = BindPhoneOperatorFragment.this.getActivity();
                Bundle b = new ParamsBuilder().setTicket(BindPhoneOperatorFragment.this.ticket).build();
                b.putString("loginType", BindPhoneOperatorFragment.this.loginType);
                b.putString("currentPage", BindPhoneOperatorFragment.this.currentPage);
                Utils.navigate(activity2, BindPhoneStep.BindConfirm.getPageTag(), b);
                PassportManager.getInstance().reportOneKeyBindClick(BindPhoneOperatorFragment.this.getContext(), BaseBindPhoneFragment.getStatLoginType(BindPhoneOperatorFragment.this.loginType), 2);
            }

            public void onFail(Throwable th) {
                // The user stays here and may bind another number instead.
                Context context = BindPhoneOperatorFragment.this.getContext();
                if (context != null) {
                    // The failure is not reported, and the toast is skipped once the fragment has
                    // no context.
                    Toast.makeText(context, PassportResources.passport_tips_io_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public final void goToDynamicVerify() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3300220)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3300220);
            return;
        }
        FragmentActivity activity = getActivity();
        // Carries the same ticket, loginType and currentPage as the one-key path, but leads to the
        // BindDynamic step.
        Bundle b = new ParamsBuilder().setTicket(this.ticket).build();
        b.putString("loginType", this.loginType);
        b.putString("currentPage", this.currentPage);
        Utils.navigate(activity, BindPhoneStep.BindDynamic.getPageTag(), b);
        PassportManager.getInstance().reportOtherPhoneBindClick(getContext(), BaseBindPhoneFragment.getStatLoginType(this.loginType));
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1422731)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1422731);
        } else {
            super.onResume();
            // Reports the page view on every resume, with this page's own id.
            PassportManager.getInstance().reportPageView(BaseBindPhoneFragment.getStatLoginType(this.loginType), "c_group_aug4qpbz");
        }
    }
}
