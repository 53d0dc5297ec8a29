/*
 * Runs a step where the user types a six-slot pay order number, shown alongside a date and pay
 * number loaded from the server. onViewCreated binds the views first, then loadPayInfo requests
 * the prompt and fills the title, date, number, remaining-count refresh button and tip. Filling
 * every slot of textInputView schedules requestOrderId, which posts the typed value to orderUrl. A
 * refresh click calls loadPayInfo again, and so does an onFailure with error code 121072. Every
 * other failure, including a null error, clears the input and goes to handleError.
 */
package com.meituan.android.yoda.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.android.yoda.Resources2;
import com.meituan.android.yoda.bean.Prompt;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.interfaces.RequestCallback;
import com.meituan.android.yoda.model.behavior.BehaviorRecorder;
import com.meituan.android.yoda.plugins.PluginManager;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.ClipboardUtils;
import com.meituan.android.yoda.util.DisplayUtils;
import com.meituan.android.yoda.util.KeyboardUtils;
import com.meituan.android.yoda.widget.view.BaseTextView;
import com.meituan.android.yoda.widget.view.TextInputView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class MerchantTradeNumber extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;
    public View refreshView;
    public TextView refreshTextView;
    public View contentView;
    public TextView dateView;
    public TextView numberView;
    public TextInputView textInputView;
    public TextView findHowTipView;
    public BaseTextView findHowView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Resources2.LayoutRes.yoda_fragment_merchanttradenumber, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        loadPayInfo();
        // Runs after initViews because the callback hides the keyboard of textInputView, a field
        // that initViews assigns.
        bindUnLoginClick(view, Resources2.IdRes.yoda_merchantTradeNumber_choose_other_type, "", () -> hideKeyboard(this));
    }

    /**
     * Closes the soft keyboard attached to number.textInputView. This is the callback given to
     * bindUnLoginClick for the choose_other_type view.
     */
    public static void hideKeyboard(MerchantTradeNumber number) {
        if (PatchProxy.isSupport(new Object[]{number}, null, changeQuickRedirect, true, "e429f2db1c93631d628f04d47027676a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{number}, null, changeQuickRedirect, true, "e429f2db1c93631d628f04d47027676a");
            return;
        }
        KeyboardUtils.hideKeyboard(number.textInputView);
    }

    private void initViews(View view) {
        this.titleView = (TextView) view.findViewById(Resources2.IdRes.yoda_merchantTradeNumber_title);
        this.refreshView = view.findViewById(Resources2.IdRes.yoda_merchantTradeNumber_refresh_viewGroup);
        // A refresh click reloads the prompt, which replaces the date, number, remaining count and
        // tip.
        this.refreshView.setOnClickListener(v -> onRefreshClick(this, v));
        this.refreshTextView = (TextView) view.findViewById(Resources2.IdRes.yoda_merchantTradeNumber_refresh_textView);
        // Under the default theme the refresh text keeps its layout color. Otherwise it takes the
        // configured theme color, whereas findHowView below takes the theme color in both cases.
        if (!UiConfig.getInstance().isDefaultTheme()) {
            this.refreshTextView.setTextColor(UiConfig.getInstance().getThemeColor());
        }
        this.contentView = view.findViewById(Resources2.IdRes.yoda_merchantTradeNumber_content_viewGroup);
        this.dateView = (TextView) view.findViewById(Resources2.IdRes.yoda_merchantTradeNumber_date);
        this.numberView = (TextView) view.findViewById(Resources2.IdRes.yoda_merchantTradeNumber_number);
        this.findHowView = (BaseTextView) view.findViewById(Resources2.IdRes.yoda_merchantTradeNumber_findHow);
        setBid(this.findHowView, "b_x17z9t6v");
        this.findHowView.setTextColor(UiConfig.getInstance().getThemeColor());
        this.textInputView = (TextInputView) view.findViewById(Resources2.IdRes.yoda_merchantTradeNumber_textInputView);
        // The input has six slots of 38 by 45 dp, 15 dp apart, with 25 sp text, and it hides the
        // keyboard once full. The full listener drives onInputFull, and the value listener hands
        // the typed string to recordInput.
        this.textInputView.setSlotHeight(DisplayUtils.dpToPx(45.0f)).setSlotWidth(DisplayUtils.dpToPx(38.0f)).setStrokeWidth(DisplayUtils.dpToPx(0.5f)).setCornerRadius(DisplayUtils.dpToPx(1.0f)).setFrameColor(Color.parseColor("#DCDCDC")).setBackgroundColor(-1).setTextSize(DisplayUtils.spToPx(25.0f)).setSlotSpacing(DisplayUtils.dpToPx(15.0f)).setInputType(2).setHideKeyboardOnFull(true).setSlotCount(6)
                .setFullListener(full -> onInputFull(this, full)).setValueListener(input -> recordInput(this, input));
        this.findHowTipView = (TextView) view.findViewById(Resources2.IdRes.yoda_merchantTradeNumber_findHow_tip);
    }

    public static void onRefreshClick(MerchantTradeNumber number, View view) {
        if (PatchProxy.isSupport(new Object[]{number, view}, null, changeQuickRedirect, true, "d66acbfa19335588ed526f7cb69f4691", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{number, view}, null, changeQuickRedirect, true, "d66acbfa19335588ed526f7cb69f4691");
            return;
        }
        number.loadPayInfo();
    }

    public static void onInputFull(MerchantTradeNumber number, Boolean full) {
        if (PatchProxy.isSupport(new Object[]{number, full}, null, changeQuickRedirect, true, "22551a3e7672228c7cafdc7796e92e72", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{number, full}, null, changeQuickRedirect, true, "22551a3e7672228c7cafdc7796e92e72");
            return;
        }
        // Only a true value acts, and the order request is posted with a 66 ms delay rather than
        // run inline. A false value does nothing.
        if (full) {
            number.postDelayed(number::requestOrderId, 66L);
        }
    }

    public static void recordInput(MerchantTradeNumber number, String input) {
        if (PatchProxy.isSupport(new Object[]{number, input}, null, changeQuickRedirect, true, "f287c6427dc3a5252421bd3b7c514fb6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{number, input}, null, changeQuickRedirect, true, "f287c6427dc3a5252421bd3b7c514fb6");
            return;
        }
        // Passes the input view and its current string to BehaviorRecorder.recordInput.
        BehaviorRecorder.recordInput(number.textInputView, input);
    }

    private void loadPayInfo() {
        // Loading is shown before the request, and both callbacks below hide it as their first
        // step.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("version", "v1");
        requestData(params, new RequestCallback<YodaResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String tag, YodaResult result) {
                MerchantTradeNumber.this.hideLoading();
                // parseResult turns the result into a Prompt. A null Prompt falls through to the
                // error checks that follow.
                Prompt prompt = MerchantTradeNumber.this.parseResult(result, Map.class);
                if (prompt != null) {
                    // 0 is VISIBLE. The content is shown before it is filled, and the keyboard is
                    // requested last, once the input view is on screen.
                    MerchantTradeNumber.this.contentView.setVisibility(0);
                    try {
                        MerchantTradeNumber.this.updatePayTypeUi(prompt.paytype);
                    } catch (Exception e) {
                        // the rest of the prompt is still shown
                    }
                    MerchantTradeNumber.this.setDate(prompt.paydate);
                    MerchantTradeNumber.this.setPayNoText(prompt.payno);
                    MerchantTradeNumber.this.updateRemainCount(prompt.remaincount);
                    MerchantTradeNumber.this.setFindHowTip(prompt.guideDesc);
                    MerchantTradeNumber.this.textInputView.requestKeyboard();
                } else if (result.status == 0 && result.error != null) {
                    MerchantTradeNumber.this.hideContent();
                    MerchantTradeNumber.this.handleError(tag, result.error, false);
                } else if (!MerchantTradeNumber.this.isNetworkConnected()) {
                    DisplayUtils.showToast(MerchantTradeNumber.this.getActivity(), Resources2.StringRes.yoda_error_net);
                }
            }

            @Override
            public void onFailure(String tag, Error error) {
                MerchantTradeNumber.this.hideLoading();
                // hideContent sets the content GONE and closes the keyboard. The next line then
                // sets it INVISIBLE (4), so on failure the area ends hidden but keeps its layout
                // space.
                MerchantTradeNumber.this.hideContent();
                MerchantTradeNumber.this.contentView.setVisibility(4);
                MerchantTradeNumber.this.handleError(tag, error, false);
            }
        });
    }

    private void requestOrderId() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        // getFullStr supplies the contents of all slots. They are sent as payOrderId to the
        // inherited orderUrl.
        params.put("payOrderId", this.textInputView.getFullStr());
        requestUrl(params, this.orderUrl);
    }

    @Override
    public void onDialogDismissed(String tag, int dialogType, Bundle result) {
        // Dismissing or cancelling a dialog only hides loading. The typed input and the content
        // stay as they are.
        hideLoading();
    }

    @Override
    public void onDialogCancelled(String tag, int dialogType, Bundle result) {
        hideLoading();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public int getMode() {
        return 0;
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public int getPageType() {
        return 97;
    }

    @Override
    public String getPageCode() {
        return "c_ju1938mx";
    }

    @Override
    public void onPageEnter() {
    }

    @Override
    public void onSuccess(String requestCode, String result) {
        // A successful order result only hides loading; nothing in this class moves the page on.
        hideLoading();
    }

    @Override
    public void onFailure(String requestCode, Error error) {
        hideLoading();
        // this error code means the pay info has to be loaded again
        if (error == null || error.code != 121072) {
            // The slots are cleared so the user types again, and handleError gets true as its last
            // argument, unlike the false used from loadPayInfo.
            this.textInputView.clear();
            handleError(requestCode, error, true);
            return;
        }
        loadPayInfo();
    }

    private void hideContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df29ca49c08287684cac62de6ede8f8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df29ca49c08287684cac62de6ede8f8d");
            return;
        }
        // 8 is GONE, so the content stops taking layout space, and the keyboard is closed along
        // with it.
        this.contentView.setVisibility(8);
        KeyboardUtils.hideKeyboard(this.textInputView);
    }

    private void updatePayTypeUi(String payType) {
        if (PatchProxy.isSupport(new Object[]{payType}, this, changeQuickRedirect, false, "2ebb57e44a20d29db69815ead320ae56", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{payType}, this, changeQuickRedirect, false, "2ebb57e44a20d29db69815ead320ae56");
        } else if (DisplayUtils.getString(Resources2.StringRes.yoda_complete_merchant_trade_number_use_zhifubao).equalsIgnoreCase(payType)) {
            this.titleView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(Resources2.DrawableRes.yoda_icon_alipay), null, null, null);
            this.titleView.setText(Resources2.StringRes.yoda_complete_merchant_trade_number_via_order_info);
            // The listener captures payType, so a later click builds the URL for the type that was
            // shown when this prompt loaded.
            this.findHowView.setOnClickListener(v -> onAlipayFindHowClick(this, payType, v));
        } else {
            this.titleView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(Resources2.DrawableRes.yoda_icon_wechat), null, null, null);
            this.titleView.setText(Resources2.StringRes.yoda_complete_merchant_trade_number_use_wechat);
            this.findHowView.setOnClickListener(v -> onWechatFindHowClick(this, payType, v));
        }
    }

    public static void onAlipayFindHowClick(MerchantTradeNumber number, String payType, View view) {
        if (PatchProxy.isSupport(new Object[]{number, payType, view}, null, changeQuickRedirect, true, "52966acd3ed469d5d72e2f8fd244ca01", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{number, payType, view}, null, changeQuickRedirect, true, "52966acd3ed469d5d72e2f8fd244ca01");
            return;
        }
        // Nothing is copied while getCurrentPayInfo returns null. Otherwise the URL for the
        // captured payType is put on the clipboard.
        if (number.getCurrentPayInfo() != null) {
            String url = number.buildPayUrl(payType);
            ClipboardUtils.copyToClipboard(number.getActivity(), url);
        }
    }

    public static void onWechatFindHowClick(MerchantTradeNumber number, String payType, View view) {
        if (PatchProxy.isSupport(new Object[]{number, payType, view}, null, changeQuickRedirect, true, "989b62f9ed39df49d650b97bf4414314", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{number, payType, view}, null, changeQuickRedirect, true, "989b62f9ed39df49d650b97bf4414314");
            return;
        }
        // Same flow as onAlipayFindHowClick, bound for the non-matching branch of updatePayTypeUi.
        if (number.getCurrentPayInfo() != null) {
            String url = number.buildPayUrl(payType);
            ClipboardUtils.copyToClipboard(number.getActivity(), url);
        }
    }

    private String buildPayUrl(String payType) {
        if (PatchProxy.isSupport(new Object[]{payType}, this, changeQuickRedirect, false, "99e90ca41b1f02d6bcc407700f054945", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{payType}, this, changeQuickRedirect, false, "99e90ca41b1f02d6bcc407700f054945");
        } else if (DisplayUtils.getString(Resources2.StringRes.yoda_complete_merchant_trade_number_use_zhifubao).equalsIgnoreCase(payType)) {
            return PluginManager.getInstance().getBaseUrl() + "payno/orderidexa?requestCode=j32f-42&payordertype=alipay&appType=4";
        } else {
            return PluginManager.getInstance().getBaseUrl() + "payno/orderidexa?requestCode=j32f-42&payordertype=wxpay&appType=4";
        }
    }

    private void setFindHowTip(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "0f87520b331d862ec748f8ece443bf77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "0f87520b331d862ec748f8ece443bf77");
        } else if (!TextUtils.isEmpty(message)) {
            this.findHowTipView.setText(message);
            this.findHowTipView.setVisibility(0);
        } else {
            this.findHowTipView.setVisibility(4);
        }
    }

    private void setDate(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "af778d7351299369bbae188322091086", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "af778d7351299369bbae188322091086");
        } else {
            this.dateView.setText(date);
        }
    }

    private void setPayNoText(String payNo) {
        if (PatchProxy.isSupport(new Object[]{payNo}, this, changeQuickRedirect, false, "fff9032e730a9a52bab803a798bc6481", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{payNo}, this, changeQuickRedirect, false, "fff9032e730a9a52bab803a798bc6481");
            return;
        }
        this.numberView.setText(payNo);
        try {
            // A failure while sizing is only logged, and the number keeps whatever size it had
            // reached.
            fitNumberTextSize();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fitNumberTextSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4477ffdc4a2ce681f51a2ff008f892fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4477ffdc4a2ce681f51a2ff008f892fd");
            return;
        }
        // The fragment must be attached. A null getActivity throws here, and setPayNoText catches
        // the exception.
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The available width is the screen width minus 34 dp. For example, a 1080 px screen where
        // dpToPxSize(34) is 102 leaves 978 px.
        float screenWidth = dm.widthPixels - DisplayUtils.dpToPxSize(34.0f);
        // shrink the number until it fits on one line
        while (this.numberView.getPaint().measureText(this.numberView.getText().toString()) > screenWidth) {
            // Each pass lowers the paint size by 1 px and measures again. A number that measures
            // wider than 978 px keeps shrinking until its width is at most 978 px.
            this.numberView.getPaint().setTextSize(this.numberView.getPaint().getTextSize() - 1.0f);
        }
        // The date takes the final size of the number so that both lines render at the same size.
        this.dateView.getPaint().setTextSize(this.numberView.getPaint().getTextSize());
    }

    private void updateRemainCount(int remainCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(remainCount)}, this, changeQuickRedirect, false, "f3fc2790a727d3b6fd7153ec312d8b39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(remainCount)}, this, changeQuickRedirect, false, "f3fc2790a727d3b6fd7153ec312d8b39");
        } else if (remainCount >= 3) {
            this.refreshTextView.setText(Resources2.StringRes.yoda_complete_merchant_trade_number_another_group);
            this.refreshView.setVisibility(0);
            this.refreshView.setEnabled(true);
        } else if (remainCount > 0) {
            this.refreshTextView.setText(String.format(DisplayUtils.getString(Resources2.StringRes.yoda_complete_merchant_trade_number_left_group), Integer.valueOf(remainCount)));
            this.refreshView.setVisibility(0);
            this.refreshView.setEnabled(true);
        } else {
            this.refreshView.setVisibility(4);
            this.refreshView.setEnabled(false);
        }
    }
}
