/*
 * Runs the phone-binding step where the user enters a mobile number and a country code, then moves
 * on to the SMS code verification step. initViews wires together the input view, the get-code
 * button and the country-code picker. The button reads the number and code from the input view
 * when it is clicked and passes them, with the ticket, loginType and currentPage, to the next
 * page. Choosing a country code opens a picker page and registers a local broadcast receiver once;
 * the result comes back through onCountryCodeSelected, and onDestroy unregisters the receiver.
 */
package com.meituan.passport.bindphone;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.meituan.passport.BasePassportFragment;
import com.meituan.passport.LayoutIds;
import com.meituan.passport.PassportResources;
import com.meituan.passport.ViewIds;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.exception.babel.BabelReporter;
import com.meituan.passport.pojo.CountryData;
import com.meituan.passport.utils.DisplayUtils;
import com.meituan.passport.utils.ParamsBuilder;
import com.meituan.passport.utils.PassportManager;
import com.meituan.passport.utils.Utils;
import com.meituan.passport.view.PassportButton;
import com.meituan.passport.view.PassportMobileInputViewV2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Uses ticket, loginType, currentPage, countryId, phoneNumber and displayMode from
 * BaseBindPhoneFragment, since none of them is declared here.
 */
public class BindPhoneMobileIndexFragment extends BaseBindPhoneFragment {
    /**
     * Every method below passes this field, with its own id, to PatchProxy.isSupport; when that
     * returns true, accessDispatch runs in place of the whole method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public PassportMobileInputViewV2 mobileInputView;
    /**
     * Set to true in the constructor and cleared by the text watcher after the first non-empty
     * text, so the mobile-input report is sent at most once per instance.
     */
    public boolean firstTextChange;
    /**
     * Created and registered on the first country-code choice and kept non-null afterwards, so
     * later choices reuse it; onDestroy unregisters it and sets it back to null.
     */
    public BasePassportFragment.CountryInfoBroadcastReceiver countryInfoReceiver;

    public BindPhoneMobileIndexFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5963486)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5963486);
        } else {
            this.firstTextChange = true;
        }
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.passport_fragment_bindphone_dynamic;
    }

    @Override
    public void onFragmentCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11597096)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11597096);
        } else {
            super.onFragmentCreate(bundle);
        }
    }

    @Override
    public void initViews(View view, Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14145300)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14145300);
            return;
        }
        super.initViews(view, bundle);
        PassportButton passportButton = (PassportButton) view.findViewById(ViewIds.bind_phone_get_dynamic_btn);
        passportButton.setClickAction(new ClickAction() {
            @Override
            public void onClick(View view2) {
                // Number and country code are read at click time, not when the view is built, so
                // the bundle carries whatever the user last typed or picked.
                Bundle b = new ParamsBuilder().setTicket(BindPhoneMobileIndexFragment.this.ticket).setPhoneNumber(BindPhoneMobileIndexFragment.this.mobileInputView.getParam().number).setCountryCode(BindPhoneMobileIndexFragment.this.mobileInputView.getParam().countryCode).build();
                b.putString("loginType", BindPhoneMobileIndexFragment.this.loginType);
                b.putString("currentPage", BindPhoneMobileIndexFragment.this.currentPage);
                // Navigation comes before the reports; the two PassportManager reports get the
                // stat login type derived from loginType, while BabelReporter gets the raw
                // loginType.
                Utils.navigate(BindPhoneMobileIndexFragment.this.getActivity(), BindPhoneStep.BindDynamicVerify.getPageTag(), b);
                PassportManager.getInstance().reportGetCodeClick(BindPhoneMobileIndexFragment.this.getContext(), BaseBindPhoneFragment.getStatLoginType(BindPhoneMobileIndexFragment.this.loginType));
                BabelReporter.reportClick(BindPhoneMobileIndexFragment.this.loginType, "短信绑定输入手机号", "获取验证码");
            }
        });
        this.mobileInputView = (PassportMobileInputViewV2) view.findViewById(ViewIds.bind_phone_input);
        // Stores the mode in the inherited displayMode as a side effect; only mode 1 enlarges the
        // hint, prefix and edit text to 22, and other modes keep the layout's sizes.
        if ((this.displayMode = DisplayUtils.getDisplayMode()) == 1) {
            this.mobileInputView.setHintTextSize(22);
            this.mobileInputView.setLeftTextSize(22.0f);
            this.mobileInputView.setEditTextSize(22);
        }
        this.mobileInputView.setReportParams(this.loginType, "手机号", "短信绑定输入手机号");
        this.mobileInputView.setMobileInputTextWatcher(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Report only the first non-empty input
                if (BindPhoneMobileIndexFragment.this.firstTextChange && !TextUtils.isEmpty(editable)) {
                    BindPhoneMobileIndexFragment.this.firstTextChange = false;
                    Map<String, Object> hashMap = new HashMap<>();
                    hashMap.put("login_type", BaseBindPhoneFragment.getStatLoginType(BindPhoneMobileIndexFragment.this.loginType));
                    PassportManager.getInstance().reportMobileInput(BindPhoneMobileIndexFragment.this.getActivity(), hashMap);
                }
            }
        });
        // Tapping the country code only sends an analytics report through onCountryCodeClick;
        // opening the picker is handled by the separate choose listener below.
        this.mobileInputView.setContryCodeClickListener(view2 -> onCountryCodeClick(view2));
        this.mobileInputView.setCountryCodeChooseListener(new PassportMobileInputViewV2.CountryCodeChooseListener() {
            @Override
            public void onChooseCountryCode(View view2) {
                IntentFilter intentFilter;
                // The null check means the receiver is registered once, however often the picker
                // is opened; without a context nothing is registered, but the picker URL is still
                // opened.
                if (BindPhoneMobileIndexFragment.this.countryInfoReceiver == null && BindPhoneMobileIndexFragment.this.getContext() != null) {
                    intentFilter = new IntentFilter("country_info");
                    BindPhoneMobileIndexFragment.this.countryInfoReceiver = new BasePassportFragment.CountryInfoBroadcastReceiver(BindPhoneMobileIndexFragment.this);
                    LocalBroadcastManager.getInstance(BindPhoneMobileIndexFragment.this.getContext()).registerReceiver(BindPhoneMobileIndexFragment.this.countryInfoReceiver, intentFilter);
                }
                Map<String, String> hashMap = new HashMap<>();
                // The class name set as "from" is what onCountryCodeSelected compares against, so
                // country results tagged for any other page are ignored here.
                hashMap.put("from", BindPhoneMobileIndexFragment.this.getClass().getName());
                hashMap.put("noTitleBar", "true");
                Utils.openUrl(BindPhoneMobileIndexFragment.this.getContext(), BindPhoneMobileIndexFragment.this.getString(PassportResources.passport_choose_country_code_url), hashMap);
                // The 0 marks opening the picker; onCountryCodeSelected reports 1 once a choice
                // has arrived.
                BabelReporter.reportCountryCodeChoose(BindPhoneMobileIndexFragment.this.loginType, 0);
            }
        });
        // The view is initialised only after all listeners are set; it is then prefilled with the
        // inherited countryId and phoneNumber, and only after that is the button bound to it.
        this.mobileInputView.init();
        this.mobileInputView.setCountryCodeAndPhone(this.countryId, this.phoneNumber);
        passportButton.bindInputView(this.mobileInputView);
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4868722)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4868722);
            return;
        }
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity instanceof BindPhoneActivity) {
            // The bind-source label is set only when the host is a BindPhoneActivity, and is set
            // again on every resume.
            BindPhoneActivity.setBindSource("输入手机号绑定");
        }
        PassportManager.getInstance().reportPageView(BaseBindPhoneFragment.getStatLoginType(this.loginType), "c_group_dgqohdu0");
    }

    @Override
    public void onStop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5901771)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5901771);
            return;
        }
        super.onStop();
        // Hides the soft keyboard whenever the page stops being visible, for example after
        // navigating to the verification step.
        Utils.hideKeyboard(this);
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4545608)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4545608);
            return;
        }
        super.onDestroy();
        Context context = getContext();
        // Returns without doing anything if no receiver was ever created; otherwise it unregisters
        // the receiver and clears the field so no stale reference is kept.
        if (this.countryInfoReceiver == null || context == null) {
            return;
        }
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this.countryInfoReceiver);
        this.countryInfoReceiver = null;
    }

    @Override
    public void onCountryCodeSelected(CountryData countryData) {
        Object[] objArr = {countryData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5611549)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5611549);
            return;
        }
        super.onCountryCodeSelected(countryData);
        // Drops null data and results whose "from" does not match this class name, as set when the
        // picker was opened.
        if (countryData == null || !TextUtils.equals(countryData.getFrom(), getClass().getName())) {
            return;
        }
        String code = countryData.getCode();
        countryData.getName();
        // Only the country code changes; the digits already typed are read back and kept, so a
        // typed 123456 stays in the field when a new code is picked.
        this.mobileInputView.setCountryCodeAndPhone(code, this.mobileInputView.getPhoneNumber());
        BabelReporter.reportCountryCodeChoose(this.loginType, 1);
    }

    private void onCountryCodeClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12921264)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12921264);
        } else {
            // Reports the country-code tap with a fixed page id; nothing else happens on this tap.
            PassportManager.getInstance().reportCountryCodeClick(this, "c_edycunb");
        }
    }
}
