/*
 * Adapts the SMS-code account login screen to an elder layout: it swaps the layout, rewrites the
 * SMS hint for one login type, recolors hint text after some tip and SMS state changes, and maps
 * SMS send states to tip messages. Every method here except getLayoutId first asks PatchProxy
 * whether a redirect is supported for its key; if so, it dispatches there and skips its own body.
 * Three of the overrides then run super before adding their elder adjustments, while
 * showSmsCodeTip replaces the base logic outright. showTip is the shared sink that shows or hides
 * tipView.
 */
package com.meituan.passport.login.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.passport.ColorIds;
import com.meituan.passport.LayoutIds;
import com.meituan.passport.PassportResources;
import com.meituan.passport.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ColorUtils;

public class ElderDynamicAccountLoginFragment extends DynamicAccountLoginFragment {
    /**
     * Static redirect hook passed to every PatchProxy check below, paired in each check with a
     * per-method constant.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return LayoutIds.passport_fragment_elder_dynamiclogin;
    }

    @Override
    public void onLoginTypeChanged(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, 3675987)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, 3675987);
            return;
        }
        // Super runs first, so the base handling of the type change is complete before the elder
        // hint text is applied over it.
        super.onLoginTypeChanged(type);
        switch (type) {
            case 21:
                // Only type 21 rewrites the hint, formatting the mobile number into the elder
                // string; when getSmsType() returns 32 the text super set is left in place, and
                // every other type gets only the super behavior.
                if (getSmsType() != 32) {
                    smsHintView.setText(getContext().getResources().getString(PassportResources.passport_elder_sms_will_send_to_mobile, getMobileNumber()));
                }
                break;
        }
    }

    @Override
    public void onTipStateChanged(int currentState) {
        if (PatchProxy.isSupport(new Object[]{new Integer(currentState)}, this, changeQuickRedirect, 8909514)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(currentState)}, this, changeQuickRedirect, 8909514);
            return;
        }
        super.onTipStateChanged(currentState);
        // Recoloring happens only while the fragment is attached and the hint view exists;
        // otherwise the call does nothing beyond super.
        if (isAdded()) {
            if (hintView != null) {
                hintView.setTextColor(ColorUtils.parseColor("", 0xFF000000));
            }
        }
    }

    @Override
    public void onSmsStateChanged(int currentState, int resultCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(currentState), new Integer(resultCode)}, this, changeQuickRedirect, 8757066)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(currentState), new Integer(resultCode)}, this, changeQuickRedirect, 8757066);
            return;
        }
        super.onSmsStateChanged(currentState, resultCode);
        if (isAdded()) {
            if (hintView != null) {
                // Only state 14 recolors the hint; every other state keeps whatever super applied.
                switch (currentState) {
                    case 14:
                        hintView.setTextColor(ColorUtils.parseColor("", 0xFF000000));
                        break;
                }
            }
        }
    }

    @Override
    public void showSmsCodeTip(int state, int result) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state), new Integer(result)}, this, changeQuickRedirect, 8904042)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state), new Integer(result)}, this, changeQuickRedirect, 8904042);
            return;
        }
        // Without a tip view there is nothing to update, so every state is ignored.
        if (tipView == null) {
            return;
        }
        switch (state) {
            // State 0 and any unlisted state behave the same way: when ToolbarHelper.signUpMode is
            // 3, the auto sign-up tip is shown in passport_black3; otherwise showTip receives an
            // empty string and hides the tip.
            case 0: {
                if (ToolbarHelper.signUpMode == 3) {
                    showTip(getString(PassportResources.passport_auto_sign_up_tips));
                    tipView.setTextColor(Utils.getColor(getContext(), ColorIds.passport_black3));
                } else {
                    showTip("");
                }
                break;
            }
            case 2: {
                int message;
                // Example: state 2 with result 121008 shows passport_sms_code_error, while state 2
                // with any other result, such as 0, shows passport_sms_code_timeout.
                if (result == 121008) {
                    message = PassportResources.passport_sms_code_error;
                } else {
                    message = PassportResources.passport_sms_code_timeout;
                }
                showTip(getString(message));
                tipView.setTextColor(ColorUtils.parseColor("", 0xFF000000));
                break;
            }
            case 1:
                showTip(getString(PassportResources.passport_elder_sms_send_too_frequently));
                tipView.setTextColor(ColorUtils.parseColor("", 0xFF000000));
                break;
            default: {
                if (ToolbarHelper.signUpMode == 3) {
                    showTip(getString(PassportResources.passport_auto_sign_up_tips));
                    tipView.setTextColor(Utils.getColor(getContext(), ColorIds.passport_black3));
                } else {
                    showTip("");
                }
                break;
            }
        }
    }

    /**
     * Returns early when tipView is null; a null or empty string sets the view to GONE so it takes
     * no layout space, and any other string makes it visible and sets it as the text.
     */
    public final void showTip(String smsTip) {
        if (PatchProxy.isSupport(new Object[]{smsTip}, this, changeQuickRedirect, 15479058)) {
            PatchProxy.accessDispatch(new Object[]{smsTip}, this, changeQuickRedirect, 15479058);
            return;
        }
        if (tipView == null) {
            return;
        }
        if (TextUtils.isEmpty(smsTip)) {
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(smsTip);
        }
    }
}
