/*
 * Runs a two-step phone-binding screen: an old-phone step shows the stored number in a disabled
 * field, and a new-phone step lets the user type a number, request a verification code and submit
 * it. The Get Code button goes through isPhoneValid and requestVerifyCode to the presenter. A
 * successful request stores the number in newPhone, and a failed one is mapped from the server
 * code to a toast, a dialog or a captcha retry. The Bind button goes through isInputValid and
 * verifyNewPhone, and on success bindNewPhone saves the formatted number and finishes the activity
 * with RESULT_OK. isOldPhoneStep selects the step, and one CodeCountDownTimer locks the Get Code
 * button while a request runs.
 */
package com.sankuai.moviepro.account.accountsafe.bindphone;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.common.time.CodeCountDownTimer;
import com.sankuai.moviepro.common.utils.TextHighlightUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.model.entities.LongSuccess;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.RequestCallbacks;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.utils.PhoneUtils;
import com.sankuai.moviepro.utils.UrlUtils;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.custom_views.dialog.CaptchaDialog;

import rx.functions.Action0;
import rx.functions.Action1;

public class TwoStepBindFragment extends BaseFragment {
    /**
     * Static patch slot read by PatchProxy.isSupport at the top of most methods below; while it
     * routes nothing, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled from the "phone" argument in onCreate and shown only by the old-phone branch of
     * updateStepView.
     */
    private String initialPhone = "";
    /**
     * Holds the phone text captured when a code request succeeds; verifyNewPhone and bindNewPhone
     * send this value rather than the current field text, and isInputValid refuses to bind while
     * it is empty.
     */
    private String newPhone = "";
    private int mode;
    /**
     * Mode passed on by the captcha dialog's submit action, rewritten on every showCaptchaDialog
     * call so a reused dialog retries with the latest mode.
     */
    private int captchaMode;
    @BindView(R.id.title_first)
    public TextView first;

    @BindView(R.id.title_second)
    public TextView second;

    @BindView(R.id.phone)
    public EditText phoneText;

    @BindView(R.id.phone_label)
    public TextView phoneLabel;

    @BindView(R.id.bind)
    public Button bindPhone;

    @BindView(R.id.get_code)
    public Button getCode;

    @BindView(R.id.code)
    public EditText codeText;

    @BindView(R.id.bind_des)
    public TextView bindDes;

    /**
     * Presenter behind every network call here: requestCode, bindPhone, updatePhone and
     * handleError.
     */
    private BindPhonePresenter bindModel;
    /**
     * Stays null until the first captcha error, so onGetCodeSuccess checks it before dismissing.
     */
    private CaptchaDialog captchaDialog = null;
    /**
     * Created in onViewCreated; resetGetCodeButton, updateStepView and requestVerifyCode all
     * dereference it, so none of them may run before the view is created.
     */
    private CodeCountDownTimer countDownTimer;

    /**
     * Selects the branch taken by updateStepView, isPhoneValid and isInputValid; it starts false,
     * which puts the screen in the new-phone step.
     */
    private boolean isOldPhoneStep = false;

    /**
     * Factory that stores phone and mode in the arguments bundle, which onCreate reads back;
     * creating the fragment any other way leaves those arguments unset.
     */
    public static TwoStepBindFragment newInstance(String phone, int mode) {
        TwoStepBindFragment bindFragment;
        // When PatchProxy.isSupport reports a patch for this method, accessDispatch runs that
        // patch and its result is used in place of the normal body; the same guard opens most
        // methods below.
        if (PatchProxy.isSupport(new Object[]{phone, new Integer(mode)}, null, changeQuickRedirect, true, "a7055ec3bcc561ec72871217a7ae15cd", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, TwoStepBindFragment.class)) {
            bindFragment = (TwoStepBindFragment) PatchProxy.accessDispatch(new Object[]{phone, new Integer(mode)}, null, changeQuickRedirect, true, "a7055ec3bcc561ec72871217a7ae15cd", new Class[]{String.class, Integer.TYPE}, TwoStepBindFragment.class);
        } else {
            bindFragment = new TwoStepBindFragment();
            Bundle bundle = new Bundle();
            // The keys "phone" and "mode" must match the getString and getInt calls in onCreate.
            bundle.putString("phone", phone);
            bundle.putInt("mode", mode);
            bindFragment.setArguments(bundle);
        }
        return bindFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "63294f5cf297797baf1ab2a61dc97bc4", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "63294f5cf297797baf1ab2a61dc97bc4", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The presenter is built only if the field is still null, so an instance that already
        // holds one keeps it.
        if (bindModel == null) {
            bindModel = new BindPhonePresenter();
        }
        // Requires the bundle set by newInstance; without arguments getArguments() returns null
        // and the next line throws.
        Bundle bundle = getArguments();
        initialPhone = bundle.getString("phone");
        mode = bundle.getInt("mode");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "287e92791b7fa570868422137d54277d", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "287e92791b7fa570868422137d54277d", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View view = inflater.inflate(R.layout.fragment_two_step_bind, container, false);
        // Fills every @BindView field from the inflated view; until this runs those fields are
        // null, so onViewCreated and the other UI methods depend on it.
        ButterKnife.bind(this, view);
        return view;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "055c26267ac4d9db72e5a3180cb18b7c", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "055c26267ac4d9db72e5a3180cb18b7c", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Both buttons share one listener, which dispatches on the view id.
        getCode.setOnClickListener(clickListener);
        bindPhone.setOnClickListener(clickListener);
        phoneText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "2596057e5c4b50a276fd44cf71b3e879", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "2596057e5c4b50a276fd44cf71b3e879", new Class[]{Editable.class}, Void.TYPE);
                } else {
                    // Any edit to the phone field cancels a running countdown and re-enables Get
                    // Code only while the text is non-empty, so a changed number can request a
                    // fresh code at once.
                    resetGetCodeButton();
                }
            }
        });

        codeText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "560302aca541a76e65660d89e7297339", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "560302aca541a76e65660d89e7297339", new Class[]{Editable.class}, Void.TYPE);
                } else {
                    // Bind is enabled only while a code is typed: typing "1" enables it, and
                    // deleting back to "" disables it again.
                    bindPhone.setEnabled(codeText.getText().length() != 0);
                }
            }
        });

        // The countdown runs for 60 * 1000 = 60000 ms, that is 60 seconds, on the getCode button.
        countDownTimer = new CodeCountDownTimer(60 * 1000, getCode);
        // Must come after the timer and both watchers are set up: updateStepView clears phoneText
        // and codeText, which fires afterTextChanged, so resetGetCodeButton cancels the timer and
        // both buttons start disabled because both fields are empty.
        updateStepView();

    }

    /**
     * Returns Get Code to its idle state: enabled only if the phone field has text, with the
     * default label restored and any running countdown cancelled. It is called from the phone
     * watcher and at the end of every code-request error.
     */
    private void resetGetCodeButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc519867197c7efae0dea31fb59bfb09", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc519867197c7efae0dea31fb59bfb09", new Class[0], Void.TYPE);
            return;
        }
        /**重置计时器 为初始状态*/
        getCode.setEnabled(phoneText.getText().length() != 0);
        getCode.setText(R.string.get_verify_code);
        countDownTimer.cancel();
    }

    /**
     * Redraws the titles, label, fields and buttons for the step chosen by isOldPhoneStep,
     * clearing any typed code in both branches.
     */
    private void updateStepView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ea4e0a378f4c3d02cddd6adf69f3c8b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ea4e0a378f4c3d02cddd6adf69f3c8b", new Class[0], Void.TYPE);
        } else if (isOldPhoneStep) {
            /**进入步骤1*/
            first.setBackgroundResource(R.drawable.bg_titlebar_bind_first);
            first.setTextColor(getResources().getColor(R.color.hex_666666));
            second.setTextColor(getResources().getColor(R.color.hex_999999));
            phoneLabel.setText(R.string.old_phone_number);
            // The old number is prefilled and the field disabled, so isPhoneValid skips format
            // checking in this step.
            phoneText.setText(initialPhone);
            phoneText.setEnabled(false);
            codeText.setText("");
            codeText.requestFocus();
            bindPhone.setText(R.string.next);
            // The tel string is formatted into the description and then passed to
            // TextHighlightUtils.setClickableText with the intent from
            // UrlUtils.getCustomerServiceIntent().
            String tel = getString(R.string.kefu_phone);
            bindDes.setText(String.format(getString(R.string.bind_binddes_one), tel));
            TextHighlightUtils.setClickableText(UrlUtils.getCustomerServiceIntent(), bindDes, tel);
        } else {
            /**进入步骤2*/
            first.setBackgroundResource(0);
            second.setBackgroundResource(R.drawable.bg_titlebar_bind_second);
            first.setTextColor(getResources().getColor(R.color.hex_999999));
            second.setTextColor(getResources().getColor(R.color.hex_666666));
            phoneLabel.setText(getString(R.string.new_phone_number));
            phoneText.setHint(R.string.bind_new_lable);
            // Clearing the field triggers the phone watcher, which already disables Get Code and
            // cancels the timer; the explicit cancel below repeats that step.
            phoneText.setText("");
            phoneText.setEnabled(true);
            codeText.setText("");
            phoneText.requestFocus();
            bindPhone.setText(R.string.bind_mobile_phone_bind_button_text);
            countDownTimer.cancel();
            // Set after the watcher has restored get_verify_code, so this label is the one shown
            // when the step opens.
            getCode.setText(R.string.bind_mobile_phone_code_button_text);
            bindDes.setText(R.string.bind_binddes_second);
        }
    }

    /**
     * Starts the countdown, then asks the presenter for a code for phone using the given mode and
     * captcha; mode and captcha are final because the error callback passes them on to
     * onGetCodeError for a retry.
     */
    private void requestVerifyCode(String phone, final int mode, final String captcha) {
        if (PatchProxy.isSupport(new Object[]{phone, new Integer(mode), captcha}, this, changeQuickRedirect, false, "0288522beb85c9ef24dcb5a0b67ec85b", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{phone, new Integer(mode), captcha}, this, changeQuickRedirect, false, "0288522beb85c9ef24dcb5a0b67ec85b", new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // The countdown starts before the request is sent, so the button is locked at once; only
        // onGetCodeError or a phone edit cancels it early.
        countDownTimer.startCountDown();
        RequestCallbacks<LongSuccess> requestCallback = new RequestCallbacks<LongSuccess>() {
            @Override
            public Action1<LongSuccess> onNextAction() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea148abef051d62abe48c7bdd0f0af4f", 4611686018427387904L, new Class[0], Action1.class)) {
                    return (Action1) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea148abef051d62abe48c7bdd0f0af4f", new Class[0], Action1.class);
                } else {
                    return new Action1<LongSuccess>() {
                        @Override
                        public void call(LongSuccess longSuccess) {
                            if (PatchProxy.isSupport(new Object[]{longSuccess}, this, changeQuickRedirect, false, "7c652e57eb7b10a00c498a16341e5dbc", 4611686018427387904L, new Class[]{LongSuccess.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{longSuccess}, this, changeQuickRedirect, false, "7c652e57eb7b10a00c498a16341e5dbc", new Class[]{LongSuccess.class}, Void.TYPE);
                            } else {
                                onGetCodeSuccess(longSuccess);
                            }
                        }
                    };
                }
            }

            @Override
            public Action1<Throwable> onErrorAction() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "319946dc00f7cc5c2aa76d1cdefbe240", 4611686018427387904L, new Class[0], Action1.class)) {
                    return (Action1) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "319946dc00f7cc5c2aa76d1cdefbe240", new Class[0], Action1.class);
                } else {
                    return new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "69b02dd439d21ee51342111b7e7f77b3", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "69b02dd439d21ee51342111b7e7f77b3", new Class[]{Throwable.class}, Void.TYPE);
                            } else {
                                // The original mode and captcha go to onGetCodeError so a retry
                                // dialog or captcha prompt can reuse them.
                                onGetCodeError(throwable, mode, captcha);
                            }
                        }
                    };
                }
            }

            @Override
            public Action0 onTerminateAction() {
                // No start or terminate action is supplied; only the next and error actions are
                // used.
                return null;
            }

            @Override
            public Action0 onStartAction() {
                return null;
            }

        };
        // The presenter receives the captcha before the mode, an argument order different from
        // this method's own.
        bindModel.requestCode(phone, captcha, mode, requestCallback);
    }

    /**
     * Runs only while the fragment is attached; a response with a true success() stores the phone
     * text and shows a toast, and an open captcha dialog is closed whether or not success() is
     * true.
     */
    private void onGetCodeSuccess(LongSuccess data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "33dbc95157a8b88f2e3ea79e253b7367", 4611686018427387904L, new Class[]{LongSuccess.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "33dbc95157a8b88f2e3ea79e253b7367", new Class[]{LongSuccess.class}, Void.TYPE);
        } else if (getActivity() != null) {
            if (data != null && data.success()) {
                // Reads the field at response time, so a number typed while the request was in
                // flight is the one saved.
                newPhone = phoneText.getText().toString();
                ToastUtils.show(getActivity(), getString(R.string.bind_getcode_success));
            }
            // The dialog field may still be null if no captcha was ever needed.
            if (captchaDialog != null && captchaDialog.getDialog().isShowing()) {
                captchaDialog.getDialog().dismiss();
            }
        }
    }

    /**
     * Handles a failed code request: a detached fragment only resets the button; a
     * RetrofitException of kind 1 is mapped by serverCode to a dialog, a toast or a captcha
     * prompt; any other error goes to the presenter. Every attached path ends in
     * resetGetCodeButton.
     */
    private void onGetCodeError(Throwable throwable, final int mode, final String captcha) {
        if (PatchProxy.isSupport(new Object[]{throwable, new Integer(mode), captcha}, this, changeQuickRedirect, false, "f0c71c8b0eab5e1ffa3a62ab311dabe6", 4611686018427387904L, new Class[]{Throwable.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable, new Integer(mode), captcha}, this, changeQuickRedirect, false, "f0c71c8b0eab5e1ffa3a62ab311dabe6", new Class[]{Throwable.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        } else if (getActivity() == null) {
            // The early return skips all UI that needs an activity but still stops the countdown.
            resetGetCodeButton();
            return;
        } else if (throwable instanceof RetrofitException && ((RetrofitException) throwable).kind == 1) {
            // Only exceptions of kind 1 carry serverCode, serverInfo and a message that are read
            // here.
            RetrofitException exception = (RetrofitException) throwable;
            int code = exception.serverCode;
            String message = exception.getMessage();
            String kefuInfo = exception.serverInfo;
            // Shows a confirm dialog whose positive action starts the intent from
            // UrlUtils.getCustomerServiceIntent(); the negative action passes null.
            if (code == 101069) {
                DialogUtils.createConfirmDialog(getActivity(), getString(R.string.phone_binded_meesage), null, 0, getString(R.string.button_connect_custom), getString(R.string.button_known), new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e452f488b97dd8baade66ac5b01ca5f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e452f488b97dd8baade66ac5b01ca5f", new Class[0], Void.TYPE);
                        } else {
                            startActivity(UrlUtils.getCustomerServiceIntent());
                        }
                    }
                }, null).show();
            } else if (code == 101055) {
                // The dialog text is the exception message, or serverInfo when the message is
                // empty.
                DialogUtils.createConfirmDialog(getActivity(), !TextUtils.isEmpty(message) ? message : kefuInfo,
                        null, 0, getString(R.string.button_goon), getString(R.string.button_giveup), new Runnable() {
                            @Override
                            public void run() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "950f991dff93b2ec06f8334db5786ae2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "950f991dff93b2ec06f8334db5786ae2", new Class[0], Void.TYPE);
                                } else {
                                    // Confirming retries with mode 1 and the same captcha,
                                    // re-reading the phone field; for example, a first request
                                    // with mode 0 that gets 101055 becomes a second request with
                                    // mode 1.
                                    requestVerifyCode(phoneText.getText().toString(), 1, captcha);
                                }
                            }
                        }, null).show();
            } else if (code == 101067) {
                ToastUtils.showRes(getActivity(), R.string.get_verify_code_later, Toast.LENGTH_LONG);
            } else if (code == 101090) {
                ToastUtils.showRes(getActivity(), R.string.bind_getcode_more_times, Toast.LENGTH_LONG);
            } else if (code == 101056) {
                ToastUtils.showRes(getActivity(), R.string.phone_already_binded, Toast.LENGTH_LONG);
            } else if (code == 101070) {
                ToastUtils.showRes(getActivity(), R.string.verify_old_phone, Toast.LENGTH_LONG);
            } else if (code == 101091) {
                ToastUtils.showRes(getActivity(), R.string.bind_code_label, Toast.LENGTH_LONG);
                // A toast plus the captcha dialog: for example, mode 0 and code 101091 set
                // captchaMode to 0, and the dialog's submit then calls requestVerifyCode with mode
                // 0 and the typed captcha.
                showCaptchaDialog(mode);
            } else if (code == 101092) {
                ToastUtils.showRes(getActivity(), R.string.bind_mobile_captcha_error, Toast.LENGTH_LONG);
                // Same path as 101091 with a different toast; the dialog is reloaded because it is
                // already open.
                showCaptchaDialog(mode);
            } else {
                // Unlisted server codes show the server message, falling back to serverInfo when
                // the message is empty.
                ToastUtils.showText(getActivity(), !TextUtils.isEmpty(message) ? message : kefuInfo, Toast.LENGTH_LONG);
            }
        } else {
            // Errors that are not of kind 1 are left to the presenter's handleError.
            bindModel.handleError(throwable);
        }
        // Runs after every branch above, including the captcha cases, so the countdown is
        // cancelled; a captcha submit starts it again through requestVerifyCode.
        resetGetCodeButton();
    }

    /**
     * Sends the stored newPhone and the typed code to the presenter; onVerifySuccess or
     * onVerifyError handles the reply.
     */
    private void verifyNewPhone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f63db459380f2f60205276ae514e1918", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f63db459380f2f60205276ae514e1918", new Class[0], Void.TYPE);
            return;
        }
        RequestCallbacks<LongSuccess> requestCallback = new RequestCallbacks<LongSuccess>() {
            @Override
            public Action1<LongSuccess> onNextAction() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "efcbd91eaafa2636b5b94d265486f23b", 4611686018427387904L, new Class[0], Action1.class)) {
                    return (Action1) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "efcbd91eaafa2636b5b94d265486f23b", new Class[0], Action1.class);
                } else {
                    return new Action1<LongSuccess>() {
                        @Override
                        public void call(LongSuccess longSuccess) {
                            if (PatchProxy.isSupport(new Object[]{longSuccess}, this, changeQuickRedirect, false, "1bab6d91e045a91d5bc396fe0a65f2cd", 4611686018427387904L, new Class[]{LongSuccess.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{longSuccess}, this, changeQuickRedirect, false, "1bab6d91e045a91d5bc396fe0a65f2cd", new Class[]{LongSuccess.class}, Void.TYPE);
                            } else {
                                onVerifySuccess(longSuccess);
                            }
                        }
                    };
                }
            }

            @Override
            public Action1<Throwable> onErrorAction() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46d49093fdd728b69b2c2b48debc061e", 4611686018427387904L, new Class[0], Action1.class)) {
                    return (Action1) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46d49093fdd728b69b2c2b48debc061e", new Class[0], Action1.class);
                } else {
                    return new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "f49574619464514c6d13a522bc4a524e", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "f49574619464514c6d13a522bc4a524e", new Class[]{Throwable.class}, Void.TYPE);
                            } else {
                                onVerifyError(throwable);
                            }
                        }
                    };
                }
            }

            @Override
            public Action0 onTerminateAction() {
                return null;
            }

            @Override
            public Action0 onStartAction() {
                return null;
            }
        };
        // newPhone is the text captured at the last successful code request, which may differ from
        // what the phone field now shows.
        bindModel.bindPhone(newPhone, codeText.getText().toString(), requestCallback);
    }

    /**
     * Binds only when the fragment is attached and the response is non-null with success() true;
     * any other response is dropped with no message.
     */
    private void onVerifySuccess(LongSuccess data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "588ce8ed509bc2f6533c05edd74f78fa", 4611686018427387904L, new Class[]{LongSuccess.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "588ce8ed509bc2f6533c05edd74f78fa", new Class[]{LongSuccess.class}, Void.TYPE);
        } else if (getActivity() != null && data != null && data.success()) {
            // newPhone is kept as the number the code was requested for, so bindNewPhone uses
            // the verified number.
            bindNewPhone();
        }
    }

    /**
     * Maps server codes from a failed bind to long toasts, sharing 101067, 101070 and 101090 with
     * the code-request handler; unlike that handler, it leaves the Get Code button and countdown
     * as they are.
     */
    private void onVerifyError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "5fb1bc5fb2dcc1b173c981ab90ead4b4", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "5fb1bc5fb2dcc1b173c981ab90ead4b4", new Class[]{Throwable.class}, Void.TYPE);
        } else if (throwable instanceof RetrofitException && ((RetrofitException) throwable).kind == 1) {
            // As in onGetCodeError, only kind 1 exceptions are mapped by serverCode; other errors
            // fall through to handleError.
            RetrofitException exception = (RetrofitException) throwable;
            int code = exception.serverCode;
            String message = exception.getMessage();
            String kefuInfo = exception.serverInfo;
            if (code == 101067) {
                ToastUtils.showRes(getActivity(), R.string.get_verify_code_later, Toast.LENGTH_LONG);
            } else if (code == 101093) {
                ToastUtils.showRes(getActivity(), R.string.verify_code_overdue, Toast.LENGTH_LONG);
            } else if (code == 101094) {
                ToastUtils.showRes(getActivity(), R.string.verify_code_input_wrong, Toast.LENGTH_LONG);
            } else if (code == 101095) {
                ToastUtils.showRes(getActivity(), R.string.verify_code_wrong, Toast.LENGTH_LONG);
            } else if (code == 101070) {
                ToastUtils.showRes(getActivity(), R.string.verify_old_phone, Toast.LENGTH_LONG);
            } else if (code == 101090) {
                ToastUtils.showRes(getActivity(), R.string.bind_getcode_more_times, Toast.LENGTH_LONG);
            } else {
                // Unlisted codes show the server message, or serverInfo when the message is empty.
                ToastUtils.showText(getActivity(), !TextUtils.isEmpty(message) ? message : kefuInfo, Toast.LENGTH_LONG);
            }
        } else {
            // Errors that are not of kind 1 go to the presenter's generic handler.
            bindModel.handleError(throwable);
        }
    }

    /**
     * Builds the captcha dialog on first use and shows it, reloading the image each time.
     */
    private void showCaptchaDialog(final int mode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, "ffa946dccb9cf16f8843439b1f33954d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, "ffa946dccb9cf16f8843439b1f33954d", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The dialog is built once and reused. Its confirm action uses the mode from the latest
        // call, and later calls only reload it and show it again.
        captchaMode = mode;
        if (captchaDialog == null) {
            captchaDialog = new CaptchaDialog(getContext());
            // The captcha page address carries the uuid from AppConfig as a query parameter.
            captchaDialog.setCaptchaUrl(UrlUtils.appendParam("https://account.example/account/appcaptcha", "uuid", AppConfig.getUuid()));
            captchaDialog.setOnSubmitListener(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "272804a1a8b8756513d2e0afadbfa52b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "272804a1a8b8756513d2e0afadbfa52b", new Class[0], Void.TYPE);
                    } else {
                        // Re-reads the phone field and sends the captcha typed in the dialog; the
                        // dialog stays open until onGetCodeSuccess closes it.
                        requestVerifyCode(phoneText.getText().toString(), captchaMode, captchaDialog.getCaptchaCode());
                    }
                }
            });
        }
        captchaDialog.refreshCaptcha();
        // If the dialog is already open, as on a 101092 retry, it is only reloaded and not shown a
        // second time.
        if (!captchaDialog.getDialog().isShowing()) {
            captchaDialog.getDialog().show();
        }
    }

    /**
     * Returns true in the old-phone step without checking; otherwise it checks the field with
     * PhoneUtils.isValidPhone, and on failure shows a toast, focuses the field and returns false.
     */
    private boolean isPhoneValid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "831bbb7c1cc8e81c9cf3005303b9ef69", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "831bbb7c1cc8e81c9cf3005303b9ef69", new Class[0], Boolean.TYPE);
        }
        if (isOldPhoneStep) {
            return true;
        }
        if (!PhoneUtils.isValidPhone(phoneText.getText().toString())) {
            ToastUtils.show(getActivity(), getString(R.string.bind_new_error));
            phoneText.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Adds code checks on top of isPhoneValid: the old-phone step needs only a typed code, while
     * the new-phone step first needs a successful code request and then a typed code. Each failure
     * shows a toast and focuses the field concerned.
     */
    private boolean isInputValid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d29c7b3ea56f09dc268d91285c6e8b61", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d29c7b3ea56f09dc268d91285c6e8b61", new Class[0], Boolean.TYPE);
        }
        if (isPhoneValid()) {
            if (isOldPhoneStep) {
                if (TextUtils.isEmpty(codeText.getText().toString())) {
                    ToastUtils.show(getActivity(), getString(R.string.bind_code_empty));
                    codeText.requestFocus();
                    return false;
                }
            } else if (TextUtils.isEmpty(newPhone)) {
                ToastUtils.show(getActivity(), getString(R.string.bind_getcode_first));
                phoneText.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(codeText.getText().toString())) {
                ToastUtils.show(getActivity(), getString(R.string.bind_code_empty));
                codeText.requestFocus();
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reports RESULT_OK to the caller and closes the host activity; it needs the fragment to be
     * attached, because getActivity() is dereferenced.
     */
    private void finishWithResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "adf603ee9b868ce492c1a920ef67ac2f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "adf603ee9b868ce492c1a920ef67ac2f", new Class[0], Void.TYPE);
            return;
        }
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Created with the fragment and passed to the success dialog in bindNewPhone, so accepting
     * that dialog ends the flow.
     */
    private DialogInterface.OnClickListener finishListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface arg0, int arg1) {
            if (PatchProxy.isSupport(new Object[]{arg0, new Integer(arg1)}, this, changeQuickRedirect, false, "2747cd4e1f8d0b81c57d4463c25c615b", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0, new Integer(arg1)}, this, changeQuickRedirect, false, "2747cd4e1f8d0b81c57d4463c25c615b", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            finishWithResult();
        }
    };

    /**
     * Formats newPhone once and hands the same string to the presenter and to LoginStore, then
     * shows the success dialog whose accept button calls finishWithResult.
     */
    private void bindNewPhone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e917b6a6c757983a7affc5eba66f325", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e917b6a6c757983a7affc5eba66f325", new Class[0], Void.TYPE);
            return;
        }
        String newPhoneNum = PhoneUtils.formatPhone(newPhone);
        bindModel.updatePhone(newPhoneNum);
        // Stores the formatted number in LoginStore.
        LoginStore.getInstance(getActivity()).setMobile(newPhoneNum);
        DialogUtils.showResultDialog(getActivity(), getString(R.string.bind_bindphone_success), getString(R.string.bind_mobile_phone_dialog_msg),
                0, getString(R.string.button_accept), finishListener);
    }

    /**
     * Routes the two button ids; each case validates first and does nothing when validation fails.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "2e573bafc4ee51eb330f8ad7e55e1e12", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "2e573bafc4ee51eb330f8ad7e55e1e12", new Class[]{View.class}, Void.TYPE);
                return;
            }
            switch (v.getId()) {
                case R.id.bind: {
                    if (isInputValid()) {
                        verifyNewPhone();
                    }
                }
                break;
                case R.id.get_code: {
                    if (isPhoneValid()) {
                        // A plain code request uses mode 0 and an empty captcha; only the retry
                        // paths in onGetCodeError and the captcha dialog send other values.
                        requestVerifyCode(phoneText.getText().toString(), 0, "");
                    }
                }
                break;
            }
        }
    };
}
