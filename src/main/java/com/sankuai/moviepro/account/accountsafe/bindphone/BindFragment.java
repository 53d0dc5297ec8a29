/*
 * Runs the screen for binding a new mobile phone to the account, or replacing one, using a
 * two-step flow of requesting a verification code and then submitting it. Clicks on the get-code
 * and bind buttons go through one shared listener that validates the inputs, then calls
 * BindPhonePresenter with a RequestCallbacks whose success and error actions come back into this
 * fragment. codeRequestedPhone and codeTimer are the shared state between the steps: a successful
 * code request records the phone number, and binding is refused until one is recorded. Server
 * error codes are turned into toasts, dialogs or a captcha prompt, and a successful bind updates
 * the stored mobile number and finishes the host activity with RESULT_OK.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.common.time.CodeCountDownTimer;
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

public class BindFragment extends BaseFragment
{
    /**
     * Hot-patch hook shared by the methods here: when PatchProxy.isSupport reports a redirect,
     * accessDispatch runs in place of the method body and the body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    @BindView(R.id.old_mobile_phone)
    public EditText oldPhoneText;
    @BindView(R.id.new_mobile_phone)
    public EditText phoneText;
    @BindView(R.id.code)
    public EditText codeText;
    @BindView(R.id.get_code)
    public Button getCode;
    @BindView(R.id.bind)
    public Button bindPhone;
    /**
     * Phone number passed in through the "phone" argument; null or empty means the account has no
     * phone yet.
     */
    private String phone;
    /**
     * Stays empty until a code request succeeds, then holds the number that the bind request
     * submits; validateBindInputs refuses to bind while it is empty.
     */
    private String codeRequestedPhone;
    /**
     * Created in onViewCreated; it is started when a code is requested and cancelled by
     * resetCodeButton, so it must exist before any text watcher fires.
     */
    private CodeCountDownTimer codeTimer;
    /**
     * Created on the first captcha error and then reused for the life of the fragment.
     */
    private CaptchaDialog captchaDialog;
    /**
     * True when there is no current phone to replace; it hides the old-phone field, skips the
     * old-phone checks and picks the success message.
     */
    private boolean isFirstBind;
    private boolean fromAddress;
    private BindPhonePresenter presenter;

    public BindFragment()
    {
        // If a patch handles the constructor, none of the fields below are initialised here.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c19de79d47bdfbbbf0a2c9aa35fd115f", 4611686018427387904L, new Class[0], Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c19de79d47bdfbbbf0a2c9aa35fd115f", new Class[0], Void.TYPE);
            return;
        }
        this.phone = "";
        this.codeRequestedPhone = "";
        this.captchaDialog = null;
        // Attached to the new-phone field and, when an old phone exists, to the old-phone field,
        // so any edit cancels a running countdown and re-enables the code button.
        this.phoneWatcher = new TextWatcher()
        {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void afterTextChanged(Editable editable)
            {
                if (PatchProxy.isSupport(new Object[]{editable}, this, patchRedirect, false, "32ac70b70bb2c9528908a88033971791", 4611686018427387904L, new Class[]{Editable.class},
                                Void.TYPE))
                {
                    PatchProxy.accessDispatch(new Object[]{editable}, this, patchRedirect, false, "32ac70b70bb2c9528908a88033971791", new Class[]{Editable.class},
                                    Void.TYPE);
                    return;
                }
                BindFragment.this.resetCodeButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }
        };
        // Passed to the bind-success alert; pressing its button closes the screen with RESULT_OK.
        this.dialogClickListener = new DialogInterface.OnClickListener()
        {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, patchRedirect,
                                false, "3f2912b290660637876b3983a1a838c5", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE))
                {
                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, patchRedirect,
                                    false, "3f2912b290660637876b3983a1a838c5", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                BindFragment.this.finishWithResult();
            }
        };
        // Shared by getCode and bindPhone and dispatched on the view id; other ids are ignored.
        this.clickListener = new View.OnClickListener()
        {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View view)
            {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "3bb7b14e3f0beb11c36826fbfeb2c095", 4611686018427387904L, new Class[]{View.class}, Void.TYPE))
                {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "3bb7b14e3f0beb11c36826fbfeb2c095", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                switch (view.getId())
                {
                    default:
                        return;
                    case R.id.get_code:
                        // A first request goes out with type 0 and an empty captcha; retries from
                        // the dialogs below send other values.
                        if (BindFragment.this.validatePhoneInputs())
                        {
                            BindFragment.this.requestBindCode(BindFragment.this.phoneText.getText().toString(), 0, "");
                            return;
                        }
                        break;
                    case R.id.bind:
                        // Binding needs valid phone fields, a successful earlier code request and
                        // a non-empty code, all checked in validateBindInputs.
                        if (BindFragment.this.validateBindInputs())
                        {
                            BindFragment.this.submitBindRequest();
                            return;
                        }
                        break;
                }
            }
        };
    }

    /**
     * These three are declared after the constructor but are assigned inside it, so they are ready
     * before onViewCreated attaches them.
     */
    private DialogInterface.OnClickListener dialogClickListener;
    private TextWatcher phoneWatcher;
    private View.OnClickListener clickListener;

    /**
     * Puts only "phone" in the arguments; "fromAddress" is read in onCreate, and when it is absent
     * Bundle.getBoolean returns false.
     */
    public static BindFragment newInstance(String phone) {
        if (PatchProxy.isSupport(new Object[]{phone}, null, patchRedirect, true, "f7eaeea25805e39816107664bf130199", 4611686018427387904L, new Class[] {String.class}, BindFragment.class)) {
            return (BindFragment)PatchProxy.accessDispatch(new Object[]{phone}, null, patchRedirect, true, "f7eaeea25805e39816107664bf130199", new Class[] {String.class}, BindFragment.class);
        } else {
            BindFragment fragment = new BindFragment();
            Bundle bundle = new Bundle();
            bundle.putString("phone", phone);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "1a59f6ff0ab516ee76e7696e34b6ce37", 4611686018427387904L, new Class[] {Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "1a59f6ff0ab516ee76e7696e34b6ce37", new Class[] {Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // The presenter is kept if one already exists, so it is created only once.
            if (this.presenter == null) {
                this.presenter = new BindPhonePresenter();
            }

            this.phone = this.getArguments().getString("phone");
            this.fromAddress = this.getArguments().getBoolean("fromAddress");
            // For example, newInstance("") gives an empty phone, so isFirstBind is true; with a
            // non-empty phone and no fromAddress it is false, and the old-phone field must be
            // filled in.
            this.isFirstBind = this.fromAddress || TextUtils.isEmpty(this.phone);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "35483ab3b9d7b0e73b2e3fc047e05be8", 4611686018427387904L, new Class[] {LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "35483ab3b9d7b0e73b2e3fc047e05be8", new Class[] {LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = inflater.inflate(R.layout.bind_mobile_phone_activity, container, false);
        // Fills the @BindView fields; they are null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "3dd4060549085a0edeec652c8d473202", 4611686018427387904L, new Class[] {View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "3dd4060549085a0edeec652c8d473202", new Class[] {View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
            // The timer is built before the watchers are attached, because resetCodeButton calls
            // codeTimer.cancel() and would otherwise fail.
            this.codeTimer = new CodeCountDownTimer(60000L, this.getCode);
            // On a first bind there is no old number to confirm, so its whole layout is hidden and
            // gets no watcher.
            if (this.isFirstBind) {
                this.getView().findViewById(R.id.old_mobile_phone_layout).setVisibility(View.GONE);
            } else {
                this.oldPhoneText.addTextChangedListener(this.phoneWatcher);
            }

            this.phoneText.addTextChangedListener(this.phoneWatcher);
            // Disabled until the new-phone field has text; resetCodeButton re-enables it.
            this.getCode.setEnabled(false);
            this.getCode.setOnClickListener(this.clickListener);
            this.codeText.addTextChangedListener(new TextWatcher() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void afterTextChanged(Editable s) {
                    if (PatchProxy.isSupport(new Object[]{s}, this, patchRedirect, false, "b00b056718871f354dee5a08d2829fc8", 4611686018427387904L, new Class[] {Editable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{s}, this, patchRedirect, false, "b00b056718871f354dee5a08d2829fc8", new Class[] {Editable.class}, Void.TYPE);
                    } else {
                        // Bind stays enabled only while the code field is non-empty; clearing the
                        // field disables it again.
                        BindFragment.this.bindPhone.setEnabled(BindFragment.this.codeText.getText().length() != 0);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
            this.bindPhone.setEnabled(false);
            this.bindPhone.setOnClickListener(this.clickListener);
            // This runs after phoneWatcher is attached, so setText triggers resetCodeButton; a
            // non-empty phone therefore enables getCode straight away.
            if (this.fromAddress && !TextUtils.isEmpty(this.phone)) {
                this.phoneText.setText(this.phone);
            }

        }
    }

    /**
     * Enables the button based only on the new-phone field, restores its label and stops the
     * countdown; it leaves codeRequestedPhone as it is.
     */
    private void resetCodeButton()

{
if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f31bd3afac746abe9980b9f6ce7eb487", 4611686018427387904L, new Class[0], Void.TYPE))

{
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f31bd3afac746abe9980b9f6ce7eb487", new Class[0], Void.TYPE);
        return;
        }
        // For example, an empty new-phone field gives length 0, so the button stays disabled even
        // if the old-phone field has text.
        this.getCode.setEnabled(this.phoneText.getText().length() != 0);
        this.getCode.setText(R.string.get_verify_code);
        this.codeTimer.cancel();

        }

    /**
     * type and captcha go to the presenter unchanged and are also captured for the failure
     * handler, so a retry from an error dialog can reuse them.
     */
    private void requestBindCode(final String phone, final int type, final String captcha) {
        if (PatchProxy.isSupport(new Object[]{phone, new Integer(type), captcha}, this, patchRedirect, false, "452c333dfa4de7b87d830f3c68f347c5", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{phone, new Integer(type), captcha}, this, patchRedirect, false, "452c333dfa4de7b87d830f3c68f347c5", new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // The countdown starts before the request is sent; the failure path cancels it through
        // resetCodeButton, while on success it keeps running.
        this.codeTimer.startCountDown();
        RequestCallbacks<LongSuccess> requestCallback = new RequestCallbacks<LongSuccess>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public Action0 onStartAction() {
                // No start or terminate action is supplied, only success and error actions.
                return null;
            }

            @Override
            public Action1<LongSuccess> onNextAction() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cba6367d35ec4771e5c49f1d969e6301", 4611686018427387904L, new Class[0], Action1.class)) {
                    return (Action1) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cba6367d35ec4771e5c49f1d969e6301", new Class[0], Action1.class);
                }
                return new Action1<LongSuccess>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void call(LongSuccess longSuccess) {
                        // Each call is forwarded to onSuccess so that it can also be redirected by
                        // a patch.
                        onSuccess(longSuccess);
                    }

                    public void onSuccess(LongSuccess longSuccess) {
                        if (PatchProxy.isSupport(new Object[]{longSuccess}, this, patchRedirect, false, "d49dacc5e08b10462fb450b61c461b90", 4611686018427387904L, new Class[]{LongSuccess.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{longSuccess}, this, patchRedirect, false, "d49dacc5e08b10462fb450b61c461b90", new Class[]{LongSuccess.class}, Void.TYPE);
                        } else {
                            BindFragment.this.onCodeRequested(longSuccess);
                        }
                    }
                };
            }

            @Override
            public Action1<Throwable> onErrorAction() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fc7920638349f0ec4180e9e6162a190a", 4611686018427387904L, new Class[0], Action1.class)) {
                    return (Action1) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fc7920638349f0ec4180e9e6162a190a", new Class[0], Action1.class);
                }
                return new Action1<Throwable>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "9a5654ea30a9aebc4adedd7b7d7f1f59", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "9a5654ea30a9aebc4adedd7b7d7f1f59", new Class[]{Throwable.class}, Void.TYPE);
                        } else {
                            // Passes on the type and captcha of this request so that
                            // onCodeRequestFailed can retry with them.
                            BindFragment.this.onCodeRequestFailed(throwable, type, captcha);
                        }
                    }
                };
            }

            @Override
            public Action0 onTerminateAction() {
                return null;
            }
        };
        // The callbacks above are the only path back into this fragment once the request finishes.
        this.presenter.requestCode(phone, captcha, type, requestCallback);
    }

    private void onCodeRequested(LongSuccess longSuccess)

{
if (PatchProxy.isSupport(new Object[]{longSuccess}, this, patchRedirect, false, "bb04ca728f98aae3227ec66d8d0a847d", 4611686018427387904L, new Class[]{LongSuccess.class}, Void.TYPE))

{
        PatchProxy.accessDispatch(new Object[]{longSuccess}, this, patchRedirect, false, "bb04ca728f98aae3227ec66d8d0a847d", new Class[]{LongSuccess.class}, Void.TYPE);
        return;
        }
        // The response can arrive after the fragment has left its activity; it is dropped then,
        // with no toast and no dialog change.
        if (getActivity() == null)

{
        return;
        }
        if (longSuccess != null && longSuccess.success()) {
        // The number is read from the field when the response arrives, and this is the value
        // submitBindRequest sends later.
        this.codeRequestedPhone = this.phoneText.getText().toString();
        ToastUtils.showShort(this.getActivity(), this.getString(R.string.bind_getcode_success));
        }
        // The captcha dialog is closed after any delivered response, whether or not success() is
        // true.
        if (this.captchaDialog != null && this.captchaDialog.getDialog().isShowing()) {
        this.captchaDialog.getDialog().dismiss();
        }

        }

private void onCodeRequestFailed(Throwable throwable, int type, final String captcha)

{
if (PatchProxy.isSupport(new Object[]{throwable, new Integer(type), captcha}, this, patchRedirect, false, "802d6d9ea03a1d1d4ce02e1ff2e6f6ff", 4611686018427387904L, new Class[]{Throwable.class, Integer.TYPE, String.class}, Void.TYPE))

{
        PatchProxy.accessDispatch(new Object[]{throwable, new Integer(type), captcha}, this, patchRedirect, false, "802d6d9ea03a1d1d4ce02e1ff2e6f6ff", new Class[]{Throwable.class, Integer.TYPE, String.class}, Void.TYPE);
        return;
        }
        // When detached, only the button and countdown are reset; no message is shown.
        if (getActivity() == null) {
        this.resetCodeButton();
        return;
        }
        // Only a RetrofitException with kind 1 has its serverCode checked here; every other
        // failure goes to presenter.handleError.
        if ((!(throwable instanceof RetrofitException)) || (((RetrofitException) throwable).kind != 1)) {
        this.presenter.handleError(throwable);
        } else {
        RetrofitException e = (RetrofitException) throwable;
        int errorCode = e.serverCode;
        String msg = e.getMessage();
        String info = e.serverInfo;
        if (errorCode == 101069) {
        // Server code 101069 shows a two-button dialog; its first button opens the
        // customer-service intent, and the second has no action.
        DialogUtils.buildDialog(getActivity(), getString(R.string.phone_binded_meesage), null, 0, getString(R.string.button_connect_custom), getString(R.string.button_known), new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "af38a4289bdcb17e1cd9e9050ed6f5f3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "af38a4289bdcb17e1cd9e9050ed6f5f3", new Class[0], Void.TYPE);
                } else {
                    BindFragment.this.startActivity(UrlUtils.getCustomerServiceIntent());
                }
            }
        }, null).show();
        } else if (errorCode == 101055) {
        // The text falls back to serverInfo when the exception message is empty; the first button
        // asks for the code again with type 1 and the same captcha.
        DialogUtils.buildDialog(getActivity(), !TextUtils.isEmpty(msg) ? msg : info, null, 0, getString(R.string.button_goon), getString(R.string.button_giveup), new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "85c2ad207b8762febab46dafecce04f3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "85c2ad207b8762febab46dafecce04f3", new Class[0], Void.TYPE);
                } else {
                    BindFragment.this.requestBindCode(BindFragment.this.phoneText.getText().toString(), 1, captcha);
                }
            }
        }, null).show();
        } else if (errorCode == 101067) {
        // The final argument 1 is passed to ToastUtils for each of these toasts; each of these
        // codes only shows a message.
        ToastUtils.showRes(this.getActivity(), R.string.get_verify_code_later, 1);
        } else if (errorCode == 101090) {
        ToastUtils.showRes(this.getActivity(), R.string.bind_getcode_more_times, 1);
        } else if (errorCode == 101056) {
        ToastUtils.showRes(this.getActivity(), R.string.phone_already_binded, 1);
        } else if (errorCode == 101070) {
        ToastUtils.showRes(this.getActivity(), R.string.verify_old_phone, 1);
        } else if (errorCode == 101091) {
        // Codes 101091 and 101092 show a message and then open the captcha dialog with the current
        // type.
        ToastUtils.showRes(this.getActivity(), R.string.bind_code_label, 1);
        this.showCaptchaDialog(type);
        } else if (errorCode == 101092) {
        ToastUtils.showRes(this.getActivity(), R.string.bind_mobile_captcha_error, 1);
        this.showCaptchaDialog(type);
        } else {
        // Codes not listed above show the server message, or serverInfo when that message is
        // empty.
        String toastStr = msg;
        if (TextUtils.isEmpty(toastStr)) {
        toastStr = info;
        }

        ToastUtils.showMessage(this.getActivity(), toastStr, 1);
        }
        }

        // Reached after every branch except the detached case, so the button comes back and the
        // countdown stops; this happens even while an error dialog or the captcha dialog is open.
        this.resetCodeButton();

        }

/**
 * Shows the captcha prompt, whose submit repeats the code request with the entered captcha text.
 */
private void showCaptchaDialog(final int type)

{
if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, patchRedirect, false, "7ae68624d261e824353ecde6aec492af", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE))

{
        PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, patchRedirect, false, "7ae68624d261e824353ecde6aec492af", new Class[]{Integer.TYPE}, Void.TYPE);
        return;
        }
        // The dialog and its submit listener are built only on the first call, so later calls
        // reuse the type captured then, even if a different type is passed.
        if (this.captchaDialog == null) {
        this.captchaDialog = new CaptchaDialog(this.getContext());
        // The captcha address carries the app uuid as a query parameter.
        this.captchaDialog.setCaptchaUrl(UrlUtils.appendParam("https://captcha.example/account/appcaptcha", "uuid", AppConfig.getUuid()));
        this.captchaDialog.setOnSubmitListener(new Runnable() {
public static ChangeQuickRedirect patchRedirect;

@Override
public void run()

{
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0b024153147a25c737a3499d9603a592", 4611686018427387904L, new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0b024153147a25c737a3499d9603a592", new Class[0], Void.TYPE);
        } else {
        // The phone is re-read from the field when the user submits, not taken from the failed
        // request.
        BindFragment.this.requestBindCode(BindFragment.this.phoneText.getText().toString(), type, BindFragment.this.captchaDialog.getCaptchaCode());
        }
        }
        });
        }
        // The image is refreshed on every call, including when the dialog is already showing after
        // a wrong captcha.
        this.captchaDialog.refreshCaptcha();
        // The check keeps show() from being called on a dialog that is already visible.
        if (!this.captchaDialog.getDialog().isShowing()) {
        this.captchaDialog.getDialog().show();
        }

        }

/**
 * The checks run in a fixed order, and the first failure shows a toast, focuses the field at fault
 * and returns false.
 */
private boolean validatePhoneInputs()

{
if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b32f4b7571bb08121d9f7839afc094f2", 4611686018427387904L, new Class[0], Boolean.TYPE))

{
        return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b32f4b7571bb08121d9f7839afc094f2", new Class[0], Boolean.TYPE)).booleanValue();
        }
        String phone = this.phoneText.getText().toString();
        String oldPhone = this.oldPhoneText.getText().toString();
        // The old-phone field is checked only when a phone is being replaced, since it is hidden
        // on a first bind.
        if (!this.isFirstBind && !PhoneUtils.isValidPhone(oldPhone)) {
        ToastUtils.showShort(this.getActivity(), this.getString(R.string.bind_old_error));
        this.oldPhoneText.requestFocus();
        return false;
        } else if (!PhoneUtils.isValidPhone(phone)) {
        ToastUtils.showShort(this.getActivity(), this.getString(R.string.bind_new_error));
        this.phoneText.requestFocus();
        return false;
        } else if (!this.isFirstBind && TextUtils.equals(phone, oldPhone)) {
        ToastUtils.showShort(this.getActivity(), this.getString(R.string.tips_phone_unsame));
        this.phoneText.requestFocus();
        return false;
        } else {
        return true;
        }

        }

/**
 * Adds two checks on top of validatePhoneInputs: a code request must have succeeded, and a code
 * must have been entered.
 */
private boolean validateBindInputs()

{
if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9fe7f6b40ede47d0623f135dc1794a26", 4611686018427387904L, new Class[0], Boolean.TYPE))

{
        return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9fe7f6b40ede47d0623f135dc1794a26", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (!this.validatePhoneInputs()) {
        return false;
        } else if (TextUtils.isEmpty(this.codeRequestedPhone)) {
        ToastUtils.showShort(this.getActivity(), this.getString(R.string.bind_getcode_first));
        this.phoneText.requestFocus();
        return false;
        } else if (TextUtils.isEmpty(this.codeText.getText().toString())) {
        ToastUtils.showShort(this.getActivity(), this.getString(R.string.bind_code_empty));
        this.codeText.requestFocus();
        return false;
        } else {
        return true;
        }

        }

/**
 * Sends codeRequestedPhone and the typed code to the presenter, with callbacks that lead to
 * onBindSuccess or onBindFailed.
 */
private void submitBindRequest()

{
if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4110022bace222b9daf5a78b6d4ca2b9", 4611686018427387904L, new Class[0], Void.TYPE))

{
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4110022bace222b9daf5a78b6d4ca2b9", new Class[0], Void.TYPE);
        return;
        }
        RequestCallbacks<LongSuccess> requestCallback = new RequestCallbacks<LongSuccess>() {
public static ChangeQuickRedirect patchRedirect;

@Override
public Action0 onStartAction()

{
        return null;
        }

@Override
public Action1<LongSuccess> onNextAction()

{
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d75729ede35b13c8596a56528114633b", 4611686018427387904L, new Class[0], Action1.class)) {
        return (Action1) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d75729ede35b13c8596a56528114633b", new Class[0], Action1.class);
        }
        return new Action1<LongSuccess>() {
public static ChangeQuickRedirect patchRedirect;

        @Override
        public void call(LongSuccess longSuccess)

        {
        onSuccess(longSuccess);
        }

        public void onSuccess(LongSuccess longSuccess) {
        if (PatchProxy.isSupport(new Object[]{longSuccess}, this, patchRedirect, false, "4150a121989bcad7a162e3b96bb64085", 4611686018427387904L, new Class[]{LongSuccess.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{longSuccess}, this, patchRedirect, false, "4150a121989bcad7a162e3b96bb64085", new Class[]{LongSuccess.class}, Void.TYPE);
        } else {
        BindFragment.this.onBindSuccess(longSuccess);
        }
        }
        };
        }

@Override
public Action1<Throwable> onErrorAction()

{
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "41da7b4665220409ba00a7a1b3afed83", 4611686018427387904L, new Class[0], Action1.class)) {
        return (Action1) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "41da7b4665220409ba00a7a1b3afed83", new Class[0], Action1.class);
        }
        return new Action1<Throwable>() {
public static ChangeQuickRedirect patchRedirect;

        @Override
        public void call(Throwable throwable)

        {
        onError(throwable);
        }

        public void onError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "81c5132f85b88ce87f80da8d35c81bda", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "81c5132f85b88ce87f80da8d35c81bda", new Class[]{Throwable.class}, Void.TYPE);
        } else {
        BindFragment.this.onBindFailed(throwable);
        }
        }
        };
        }

@Override
public Action0 onTerminateAction()

{
        return null;
        }
        };
        // The number sent is the one recorded when the code request succeeded; editing the phone
        // field afterwards does not change it, because resetCodeButton does not clear
        // codeRequestedPhone.
        this.presenter.bindPhone(this.codeRequestedPhone, this.codeText.getText().toString(), requestCallback);

        }

private void onBindSuccess(LongSuccess longSuccess)

{
if (PatchProxy.isSupport(new Object[]{longSuccess}, this, patchRedirect, false, "086c4fc53f33af251753ccf11b191b1f", 4611686018427387904L, new Class[]{LongSuccess.class}, Void.TYPE))

{
        PatchProxy.accessDispatch(new Object[]{longSuccess}, this, patchRedirect, false, "086c4fc53f33af251753ccf11b191b1f", new Class[]{LongSuccess.class}, Void.TYPE);
        return;
        }
        // A response that is null or reports no success, or one that arrives after detaching, is
        // ignored without any message.
        if (getActivity() != null && longSuccess != null && longSuccess.success()) {
        this.showBindSuccessDialog();
        }

        }

private void onBindFailed(Throwable throwable)

{
if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "a1fb8598c6eb2d8ea3a2e818073dabf5", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE))

{
        PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "a1fb8598c6eb2d8ea3a2e818073dabf5", new Class[]{Throwable.class}, Void.TYPE);
        return;
        }
        // The same split as for code requests: only RetrofitException with kind 1 is handled here
        // by serverCode.
        if ((!(throwable instanceof RetrofitException)) || (((RetrofitException) throwable).kind != 1)) {
        this.presenter.handleError(throwable);
        } else {
        RetrofitException e = (RetrofitException) throwable;
        int errorCode = e.serverCode;
        String msg = e.getMessage();
        String info = e.serverInfo;
        // Each listed server code maps to its own string resource; some of these codes are also
        // handled in onCodeRequestFailed.
        if (errorCode == 101067) {
        ToastUtils.showRes(this.getActivity(), R.string.get_verify_code_later, 1);
        } else if (errorCode == 101093) {
        ToastUtils.showRes(this.getActivity(), R.string.verify_code_overdue, 1);
        } else if (errorCode == 101094) {
        ToastUtils.showRes(this.getActivity(), R.string.verify_code_input_wrong, 1);
        } else if (errorCode == 101095) {
        ToastUtils.showRes(this.getActivity(), R.string.verify_code_wrong, 1);
        } else if (errorCode == 101070) {
        ToastUtils.showRes(this.getActivity(), R.string.verify_old_phone, 1);
        } else if (errorCode == 101090) {
        ToastUtils.showRes(this.getActivity(), R.string.bind_getcode_more_times, 1);
        } else {
        // Any other server code shows the exception message, or serverInfo when that message is
        // empty.
        if (TextUtils.isEmpty(msg)) {
        msg = info;
        }

        ToastUtils.showMessage(this.getActivity(), msg, 1);
        }
        }

        }

private void showBindSuccessDialog()

{
if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2e5e83aa7f4710f089b7fb2dde28325c", 4611686018427387904L, new Class[0], Void.TYPE))

{
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2e5e83aa7f4710f089b7fb2dde28325c", new Class[0], Void.TYPE);
        return;
        }
        // The success message depends on whether this was a first bind or a replacement.
        String msg = this.isFirstBind ? this.getString(R.string.bind_mobile_phone_for_the_first_time_dialog_msg) : this.getString(R.string.bind_mobile_phone_dialog_msg);
        // The formatted form of the recorded number is what the presenter and LoginStore both
        // receive.
        String boundPhone = PhoneUtils.formatPhone(this.codeRequestedPhone);
        this.presenter.updatePhone(boundPhone);
        // The mobile number is saved to LoginStore before the alert appears, so it is already
        // stored when the screen finishes.
        LoginStore.getInstance(getActivity()).setMobile(boundPhone);
        // The alert's button runs dialogClickListener, which calls finishWithResult.
        DialogUtils.showAlert(this.getActivity(), this.getString(R.string.bind_bindphone_success), msg, 0, this.getString(R.string.button_accept), this.dialogClickListener);

        }

private void finishWithResult()

{
if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "55f9aee8daa0349cec2409eddda7f552", 4611686018427387904L, new Class[0], Void.TYPE))

{
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "55f9aee8daa0349cec2409eddda7f552", new Class[0], Void.TYPE);
        return;
        }
        // The result is set before finish() so that it reaches the caller; this needs the fragment
        // to still be attached, since getActivity() is used here without a null check.
        this.getActivity().setResult(Activity.RESULT_OK);
        this.getActivity().finish();

        }
        }
