/*
 * Shows a page where the user confirms a bank card by typing its digits. After the view is
 * created, the page info request fills the bank name, holder name, grouped card number and bank
 * icon from the response's "prompt" map, then shows the block view. A six-slot numeric input
 * records each value change, and when it is full it reports to onEvent. onEvent encodes or
 * encrypts the digits and calls verify. The verify callbacks hide the loading indicator, and
 * onVerifyError may also toast and reset the slots. Most methods start with a PatchProxy.isSupport
 * check; when it passes, the call goes to accessDispatch and the local body is skipped.
 */
package com.meituan.android.yoda.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.yoda.Resources2;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.horn.HornConfig;
import com.meituan.android.yoda.interfaces.RequestCallback;
import com.meituan.android.yoda.interfaces.ResultCallback;
import com.meituan.android.yoda.model.behavior.BehaviorRecorder;
import com.meituan.android.yoda.util.DisplayUtils;
import com.meituan.android.yoda.util.EncryptUtils;
import com.meituan.android.yoda.widget.view.BaseImageView;
import com.meituan.android.yoda.widget.view.BaseTextView;
import com.meituan.android.yoda.widget.view.TextInputView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements ResultCallback<Boolean> so the slot input can report back through onEvent, because
 * setupViews registers this fragment with setFullListener.
 */
public class CompleteBankCardFragment extends BaseFragment implements ResultCallback<Boolean> {

    /**
     * Static field handed to every PatchProxy.isSupport and accessDispatch call in this class,
     * including those in the static helpers.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The view fields stay null until setupViews runs from onViewCreated, and the request callback
     * checks most of them for null before use.
     */
    public BaseImageView bankIconView;
    public BaseTextView bankNameView;
    public BaseTextView userNameView;
    public BaseTextView cardNumberView;
    public TextInputView cardInputView;
    public RelativeLayout blockView;

    @Override
    public String getPageCid() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                false, "b6d692e62ca75109b9622243e15ca197", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this,
                    changeQuickRedirect, false, "b6d692e62ca75109b9622243e15ca197");
        }
        // The same page id string is passed again to writeModelClick in onEvent, so change both
        // together.
        return "c_techportal_739etd3c";
    }

    @Override
    public int getType() {
        return 111;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                false, "ab34de8e9cfd1b76c91e25719423b78b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this,
                    changeQuickRedirect, false, "ab34de8e9cfd1b76c91e25719423b78b");
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState},
                this, changeQuickRedirect, false, "fc24f585083d8bcaea4b6c3a515e71ef",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this,
                    changeQuickRedirect, false, "fc24f585083d8bcaea4b6c3a515e71ef");
        }
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(Resources2.LayoutRes.yoda_fragment_complete_bank_card_layout, container, false);
    }


    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect,
                false, "6e4ee77b8fba389837e935a32456780b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this,
                    changeQuickRedirect, false, "6e4ee77b8fba389837e935a32456780b");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // All view lookups and the page info request happen here, so none of the fields are usable
        // before this call.
        setupViews(view);
    }

    private void setupViews(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect,
                false, "03a1339024d579a952e06f3d7c33d7b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this,
                    changeQuickRedirect, false, "03a1339024d579a952e06f3d7c33d7b4");
            return;
        }
        // blockView's visibility is not touched here; it only becomes VISIBLE once the request
        // callback reaches its end.
        blockView = (RelativeLayout) view.findViewById(Resources2.IdRes.yoda_complete_bank_block_view);

        bankNameView = (BaseTextView) view.findViewById(Resources2.IdRes.yoda_bank_card_name);
        // The texts start empty so nothing from the layout shows before the response arrives and
        // fills them in.
        bankNameView.setText("");
        userNameView = (BaseTextView) view.findViewById(Resources2.IdRes.yoda_bank_card_user_name);
        userNameView.setText("");
        cardNumberView = (BaseTextView) view.findViewById(Resources2.IdRes.yoda_bank_card_number);
        cardNumberView.setText("");
        cardInputView = (TextInputView) view.findViewById(Resources2.IdRes.yoda_bank_card_input_text_view);
        bankIconView = (BaseImageView) view.findViewById(Resources2.IdRes.yoda_bank_icon);
        // The icon starts GONE; the request callback only hands bankIconView to the image calls
        // and does not change its visibility.
        bankIconView.setVisibility(View.GONE);

        // Sizes are given in dp and converted to pixels by dpToPx, for example a half-dp stroke
        // and 37dp slots. The value listener records every change, and the full listener is this
        // fragment, so a full input lands in onEvent. The submit listener only logs.
        cardInputView.setFrameColor(Color.parseColor("#999999"))
                .setFilledColor(Color.parseColor("#000000"))
                .setStrokeWidth(DisplayUtils.dpToPx(1f / 2f))
                .setSlotSpacing(DisplayUtils.dpToPx(11f))
                .setSlotWidth(DisplayUtils.dpToPx(37f))
                .setTextSize(DisplayUtils.dpToPx(27f))
                .setSlotStyle(1)
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setValueListener(value -> setInputText(this, value))
                .setHideKeyboardOnFull(true)
                .setFullListener(this)
                .setSubmitListener(() -> onKeyEnter(this));
        // Set after the builder chain; the value that onEvent later reads with getFullStr comes
        // from these six slots.
        cardInputView.setSlotCount(6);

        // Called last so every view field is assigned before the asynchronous callback can touch
        // it.
        loadBankCardInfo();
    }

    /**
     * Static so the value listener lambda can call it with the fragment instance; it passes the
     * input view and its shown value to BehaviorRecorder.
     */
    public static void setInputText(CompleteBankCardFragment f, final String display) {
        if (PatchProxy.isSupport(new Object[]{f, display}, null, changeQuickRedirect, true,
                "11b8c5a8a08b9649b42087f895f99981", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{f, display}, null,
                    changeQuickRedirect, true, "11b8c5a8a08b9649b42087f895f99981");
            return;
        }
        BehaviorRecorder.record(f.cardInputView, display);
    }

    public static void onKeyEnter(CompleteBankCardFragment f) {
        if (PatchProxy.isSupport(new Object[]{f}, null, changeQuickRedirect, true,
                "94d748f75a466a1031b8efd36c383e4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{f}, null,
                    changeQuickRedirect, true, "94d748f75a466a1031b8efd36c383e4e");
            return;
        }
        // Only writes a debug log, so the enter key does not start verification; verification
        // starts from the full listener instead.
        Log.d(f.tag, "keyEnter: ");
    }

    private void loadBankCardInfo() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                false, "c0085995bf1b1596d2c7fa77668de18d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this,
                    changeQuickRedirect, false, "c0085995bf1b1596d2c7fa77668de18d");
            return;
        }
        // Both onSuccess and onError call hideLoading first, so the indicator is cleared on either
        // path.
        showLoading();
        requestPageInfo(
                null, new RequestCallback<YodaResult>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(final String requestCode, final YodaResult response) {
                        hideLoading();

                        // The catch below is empty, so any cast or null failure, such as a
                        // non-String value or a missing data map, skips every remaining step,
                        // including making blockView visible.
                        try {
                            final Map<String, Object> data = response.data;
                            // When there is no "prompt" map, all filling is skipped but blockView
                            // is still made visible below.
                            final Map<String, Object> prompt = (Map<String, Object>) data.get("prompt");
                            if (null != prompt) {

                                String userName = null;
                                if (prompt.containsKey("name")) {
                                    userName = (String) prompt.get("name");
                                    // An empty or missing name leaves the text at the "" set in
                                    // setupViews.
                                    if (!TextUtils.isEmpty(userName) && null != userNameView) {
                                        userNameView.setText(userName);
                                    }
                                }

                                String bankName = null;
                                String bankShortName = null;
                                if (prompt.containsKey("bankName")) {
                                    bankName = (String) prompt.get("bankName");
                                }
                                if (prompt.containsKey("bankNameShorthand")) {
                                    bankShortName = (String) prompt.get("bankNameShorthand");
                                }
                                // With a bank name, the holder name gets a 25dp left margin to sit
                                // beside it. The margin is only set when it is 0, so a non-zero
                                // margin from the layout is kept. Without a bank name, the margin
                                // is forced back to 0.
                                if (!TextUtils.isEmpty(bankName)) {
                                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) userNameView.getLayoutParams();
                                    if (lp.leftMargin == 0) {
                                        lp.leftMargin = (int) DisplayUtils.dpToPx(25f);
                                        userNameView.setLayoutParams(lp);
                                    }
                                    if (null != bankNameView) {
                                        bankNameView.setText(bankName);
                                    }
                                } else {
                                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) userNameView.getLayoutParams();
                                    lp.leftMargin = 0;
                                    userNameView.setLayoutParams(lp);
                                }
                                // The icon address is a fixed base path followed by the short name
                                // and ".png", so a short name of "ABC" ends in "ABC.png".
                                if (!TextUtils.isEmpty(bankShortName)) {
                                    final String imgUrl = "http://static.cdn.example/v1/bucket/yoda-resources/"
                                            + bankShortName + ".png";
                                    if (null != bankIconView) {
                                        // Two separate try blocks, so a failure in the first call
                                        // is printed and the second call with imgUrl and
                                        // bankIconView still runs.
                                        try {
                                            com.squareup.picasso.o.f(getContext());
                                        } catch (final Throwable e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            com.squareup.picasso.o.h(getContext()).c(imgUrl).a(bankIconView);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                // Read without containsKey; a missing key gives null, which
                                // TextUtils.isEmpty treats as empty, so the number view keeps "".
                                String cardNum = (String) prompt.get("bankCard");
                                if (!TextUtils.isEmpty(cardNum)) {
                                    // For example, "6222021234" becomes "6222 0212 34".
                                    cardNum = groupDigits(cardNum);
                                    if (null != cardNumberView) {
                                        cardNumberView.setText(cardNum);
                                    }
                                }

                            }

                            // Reached whether or not a prompt was present, but not if an exception
                            // was thrown above.
                            if (null != blockView) {
                                blockView.setVisibility(View.VISIBLE);
                            }
                        } catch (final Exception e) {
                        }

                    }

                    @Override
                    public void onError(String arg0, com.meituan.android.yoda.retrofit.Error error) {
                        hideLoading();
                        // Passes false as the last handleError argument, whereas onVerifyError
                        // passes true.
                        handleError(arg0, error, false);
                    }
                }
        );
    }

    // Inserts a space after every fourth character.
    private String groupDigits(String number) {
        if (PatchProxy.isSupport(new Object[]{number}, this, changeQuickRedirect, false,
                "8b543870cad5533319b8277b9d97083b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{number}, this,
                    changeQuickRedirect, false, "8b543870cad5533319b8277b9d97083b");
        }
        // Walks the characters once and adds a space after indices 3, 7, 11 and so on. For
        // example, "12345678" gives "1234 5678 " with a trailing space, and "" gives "".
        final StringBuilder sb = new StringBuilder();
        final char[] chars = number.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            sb.append(chars[i]);
            if (i % 4 == 3) {
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    @Override
    public void onEvent(Boolean valid) {
        if (PatchProxy.isSupport(new Object[]{valid}, this, changeQuickRedirect,
                false, "05afb0a1c1685919d470f66198104f3c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{valid}, this,
                    changeQuickRedirect, false, "05afb0a1c1685919d470f66198104f3c");
            return;
        }
        // Only a true value starts verification; any other value returns without effect.
        if (valid) {
            // Logs the click with the same page id that getPageCid returns.
            Statistics.getChannel("techportal").writeModelClick(AppUtil.generatePageInfoKey(this), "b_techportal_0jjqthz3_mc", null, "c_techportal_739etd3c");
            com.meituan.android.yoda.model.LogTracker.log(tag,
                    "start verify.", true);
            // Focus is cleared before loading is shown and the request goes out.
            cardInputView.clearFocus();
            final HashMap<String, String> params = new HashMap<>();
            // If the simple encrypt switch is on, the digits are passed through encode. Otherwise
            // they are encrypted with the request code's bytes and a fixed hex constant. The
            // birthday page uses the same scheme.
            params.put("bankCardNumber", HornConfig.getInstance().isSimpleEncryptEnabled() ? EncryptUtils.encode(cardInputView.getFullStr()) : EncryptUtils
                    .encrypt(cardInputView.getFullStr(), getRequestCode().getBytes(),
                            EncryptUtils.hexToBytes("15161718191a1b1c1d1e1f2021222324")));
            showLoading();
            // verifyListener comes from the base class; the callbacks below are where the loading
            // indicator is hidden again.
            verify(params, verifyListener);
        }
    }

    @Override
    public void onReset(boolean backgroundIgnored) {
        //do nothing
    }

    @Override
    public int getRequestBiz() {
        return 0;
    }

    @Override
    public void onNextVerify(final String requestCode, final int state, final Bundle data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, new Integer(state), data},
                this, changeQuickRedirect, false, "6768a46b95f719309d6e3d28d3772ee9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, new Integer((int) state), data}, this,
                    changeQuickRedirect, false, "6768a46b95f719309d6e3d28d3772ee9");
            return;
        }
        // Like onVerifyStateChange and onVerifySuccess, this only hides the loading indicator
        // shown in onEvent, and the slots keep their digits.
        hideLoading();
    }

    @Override
    public void onShown() {
        //do nothing
    }

    @Override
    public void onVerifyStateChange(final String requestCode, final int biz_token, final Bundle data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, new Integer(biz_token), data},
                this, changeQuickRedirect, false, "4978981086f6026e6eab5ae6da5fad58",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, new Integer((int) biz_token), data}, this,
                    changeQuickRedirect, false, "4978981086f6026e6eab5ae6da5fad58");
            return;
        }
        hideLoading();
    }

    @Override
    public void onVerifyCancel(final String requestCode) {
        //do nothing
    }

    @Override
    public void onVerifySuccess(final String requestCode, final String stepAuthToken) {
        if (PatchProxy.isSupport(new Object[]{requestCode, stepAuthToken},
                this, changeQuickRedirect, false, "9eb2a44bd801226b36a4521f8cc3b89c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, stepAuthToken}, this,
                    changeQuickRedirect, false, "9eb2a44bd801226b36a4521f8cc3b89c");
            return;
        }
        hideLoading();
    }

    @Override
    public void onVerifyError(final String requestCode, final com.meituan.android.yoda.retrofit.Error error) {
        if (PatchProxy.isSupport(new Object[]{requestCode, error},
                this, changeQuickRedirect, false, "9432c45d6171383484be19607b50789f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, error}, this,
                    changeQuickRedirect, false, "9432c45d6171383484be19607b50789f");
            return;
        }
        hideLoading();
        // When shouldToastError holds, the message is shown and the slots are cleared.
        // Independently, a false result from handleError also clears them, so the user can type
        // again in either case.
        if (shouldToastError(requestCode, error)) {
            DisplayUtils.showToast(getActivity(), error.message);
            cardInputView.reset();
        }
        if (!handleError(requestCode, error, true)) {
            cardInputView.reset();
        }
    }
}
