/*
 * Drives a two-step phone binding screen. The user enters a new number, plus the current one when
 * the account already has a number, and the fragment asks the presenter to start a bind. The
 * server reply supplies a mobile number and a code, which are shown in a hint. A second press of
 * the same button opens the up-mode SMS screen under request code 0. Its return starts a waiting
 * screen under request code 1, and a successful result passes the formatted new number to
 * presenter.updatePhone and closes the host activity with RESULT_OK. The fields firstBind,
 * daMobile, daCode, newPhone and codeSent carry state between these steps, so onCreate must run
 * before the views are wired.
 */
package com.sankuai.moviepro.account.accountsafe.bindphone;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.register.RegisterPresenter;
import com.sankuai.moviepro.account.register.upmode.UpModeWaitingForResultActivity;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.usercenter.BindBean;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.RequestCallbacks;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.utils.ExceptionUtils;
import com.sankuai.moviepro.utils.PhoneUtils;
import com.sankuai.moviepro.views.base.BaseFragment;

import rx.functions.Action0;
import rx.functions.Action1;

public class UpSmsBindFragment extends BaseFragment {
    /**
     * Static hook read by the PatchProxy check at the top of each non-empty method here; when
     * isSupport reports a redirect, accessDispatch takes the call and the body after it is
     * skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * These four views are filled by UpSmsBindFragment_ViewBinding during ButterKnife.bind in
     * onCreateView, so they are null before that call.
     */
    @BindView(R.id.old_mobile_phone)
    public EditText oldPhoneText;
    @BindView(R.id.sms_send_hint)
    public TextView sendHint;
    @BindView(R.id.new_mobile_phone)
    public EditText phoneText;
    @BindView(R.id.send)
    public Button button;
    /**
     * Created in onCreate and used for the bind request, generic error handling and the final
     * updatePhone call.
     */
    private RegisterPresenter presenter;
    /**
     * Holds the number passed through newInstance and only decides firstBind; checkInput reads the
     * old number from the field into a local of the same name instead.
     */
    private String oldPhone;
    /**
     * Captured when the server accepts the bind request; onActivityResult formats it for
     * presenter.updatePhone, so it stays "" until a request succeeds.
     */
    private String newPhone;
    /**
     * True when no current number was passed in; then the old-number row is hidden, skipped in
     * validation and sent as "" to requestBind, and scene 4 is used instead of 5.
     */
    private boolean firstBind;
    /**
     * Mobile number and code from the server reply; both are passed to the up-mode screen and to
     * the waiting screen.
     */
    private String daMobile;
    private String daCode;
    /**
     * Set only after a successful reply and never cleared in this class; once true, the button
     * opens the up-mode screen instead of validating and requesting again.
     */
    private boolean codeSent;

    /**
     * One watcher is shared by both phone fields, so an edit to either one re-evaluates the button
     * state.
     */
    private TextWatcher textWatcher;
    /**
     * Accept handler for the dialog shown on server code 101055.
     */
    private DialogInterface.OnClickListener dialogListener;

    public UpSmsBindFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0420dfe4a7ec1202f7ee3a0b042f9e14", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0420dfe4a7ec1202f7ee3a0b042f9e14", new Class[0], Void.TYPE);
        } else {
            // Start as "" rather than null until onCreate or a successful reply sets them.
            this.oldPhone = "";
            this.newPhone = "";
            this.textWatcher = new TextWatcher() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (PatchProxy.isSupport(new Object[]{s}, this, patchRedirect, false, "358cee0a55885b03673d38a2cb37a31c", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{s}, this, patchRedirect, false, "358cee0a55885b03673d38a2cb37a31c", new Class[]{Editable.class}, Void.TYPE);
                    } else {
                        // On a first bind only the new field must be non-empty; otherwise both
                        // must be. Example: on a rebind with the old field filled and the new one
                        // empty the button stays disabled, and typing one digit enables it, with
                        // no format check until checkInput runs on click.
                        button.setEnabled(firstBind ? phoneText.getText().length() != 0 : oldPhoneText.getText().length() != 0 && phoneText.getText().length() != 0);
                    }
                }
            };

            this.dialogListener = new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "2c5b1ba02a54d05e9f1b69a03e2c8edb", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "2c5b1ba02a54d05e9f1b69a03e2c8edb", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        // Retries the bind request with bindMobile set to true after the user
                        // accepts the verification-failure dialog.
                        requestSmsCode(true);
                    }
                }
            };
        }
    }

    /**
     * Stores the current number under the "phone" argument; pass null or "" for an account without
     * a number, which onCreate treats as a first bind.
     */
    public static UpSmsBindFragment newInstance(String phone) {
        if (PatchProxy.isSupport(new Object[]{phone}, null, patchRedirect, true, "dfa6071a113b0c765dee7760de54908d", 4611686018427387904L, new Class[]{String.class}, UpSmsBindFragment.class)) {
            return (UpSmsBindFragment) PatchProxy.accessDispatch(new Object[]{phone}, null, patchRedirect, true, "dfa6071a113b0c765dee7760de54908d", new Class[]{String.class}, UpSmsBindFragment.class);
        }
        UpSmsBindFragment fragment = new UpSmsBindFragment();
        Bundle arguments = new Bundle();
        arguments.putString("phone", phone);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "26ddfe865c84bace12edf43e09e7b8ca", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "26ddfe865c84bace12edf43e09e7b8ca", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // getArguments() must be non-null here, so the fragment has to be built through
            // newInstance.
            this.oldPhone = getArguments().getString("phone");
            // TextUtils.isEmpty covers both null and "", so either one makes this a first bind.
            this.firstBind = TextUtils.isEmpty(this.oldPhone);
            this.presenter = new RegisterPresenter();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "af8146bec823ac39a48ccd8d9255b41a", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "af8146bec823ac39a48ccd8d9255b41a", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Binding here fills the @BindView fields that onActivityCreated then configures.
        View view = inflater.inflate(R.layout.fragment_upsms_bind, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "a75cd5967ff994288658c205f5c0f440", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "a75cd5967ff994288658c205f5c0f440", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // On a first bind the whole old-number row is hidden and gets no watcher, so only the new
        // number gates the button.
        if (firstBind) {
            getView().findViewById(R.id.old_mobile_phone_layout).setVisibility(View.GONE);
        } else {
            oldPhoneText.addTextChangedListener(textWatcher);
        }
        phoneText.addTextChangedListener(textWatcher);
        // The watcher fires only on edits, so the initial disabled state has to be set explicitly.
        button.setEnabled(false);
        button.setText(R.string.signup_verify_phone);

        button.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "617f33c0aeeb0a87c5656d976822da3c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "617f33c0aeeb0a87c5656d976822da3c", new Class[]{View.class}, Void.TYPE);
                } else if (codeSent) {
                    try {
                        moduleManager.startUpModeForResult(UpSmsBindFragment.this, 0, daMobile, daCode, true);
                    } catch (Exception e) {
                        ExceptionUtils.log(e);
                    }
                } else if (checkInput()) {
                    requestSmsCode(false);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, "5d8e00579adb6797817c55fedf4c7caa", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, "5d8e00579adb6797817c55fedf4c7caa", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if (requestCode == 0) { //短信验证
            Bundle b = new Bundle();
            b.putString("damobile", daMobile);
            b.putString("dacode", daCode);
            // Scene 4 for a first bind, 5 when changing an existing number.
            b.putInt("scene", firstBind ? 4 : 5);
            moduleManager.startFragmentActivityForResultOf(this, 1, UpModeWaitingForResultActivity.class, b);
        } else if (requestCode == 1) { //等待结果
            // Success formats the saved newPhone for presenter.updatePhone and shows a dialog
            // whose accept button returns RESULT_OK; any other result closes the host activity
            // without setting a result here.
            if (resultCode == Activity.RESULT_OK) {
                String tip = firstBind ?
                        getString(R.string.bind_mobile_phone_for_the_first_time_dialog_msg) :
                        getString(R.string.bind_mobile_phone_dialog_msg);
                presenter.updatePhone(PhoneUtils.formatPhone(this.newPhone));
                DialogUtils.showDialog(getActivity(), getString(R.string.bind_bindphone_success), tip, 0,
                        getString(R.string.button_accept), new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect patchRedirect;

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "ccfdddf05809d718acce9ec50b41c8fa", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "ccfdddf05809d718acce9ec50b41c8fa", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                } else {
                                    finishWithResult();
                                }
                            }
                        });
            } else {
                getActivity().finish();
            }

        }
    }

    //输入验证
    private boolean checkInput() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2bc46898eb937da50619b706734c9181", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2bc46898eb937da50619b706734c9181", new Class[0], Boolean.TYPE);
        }
        // 检验 oldPhone, newPhone
        String newPhone = this.phoneText.getText().toString();
        String oldPhone = this.oldPhoneText.getText().toString();
        // Checks run old number, then new number, then equality, and the first failure toasts,
        // focuses its field and returns false. Example: a rebind with both fields holding the same
        // valid number passes the first two checks, fails the third and focuses the new-number
        // field.
        if (!firstBind && !PhoneUtils.isValidPhone(oldPhone)) {
            ToastUtils.show(getActivity(), getString(R.string.bind_old_error));
            this.oldPhoneText.requestFocus();
            return false;
        }
        if (!PhoneUtils.isValidPhone(newPhone)) {
            ToastUtils.show(getActivity(), getString(R.string.bind_new_error));
            this.phoneText.requestFocus();
            return false;
        }
        if (!firstBind && TextUtils.equals(newPhone, oldPhone)) {
            ToastUtils.show(getActivity(), R.string.two_phone_numbers_can_not_same);
            this.phoneText.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * bindMobile is false on the first button press and true when retrying from the
     * verification-failure dialog; the value goes straight to requestBind.
     */
    private void requestSmsCode(final boolean bindMobile) {
        if (PatchProxy.isSupport(new Object[]{new Byte(bindMobile ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "38566780436cd62b04a876046554aefc", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(bindMobile ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "38566780436cd62b04a876046554aefc", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        RequestCallbacks<BindBean> callback = new RequestCallbacks<BindBean>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public Action1<BindBean> onNextAction() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ee821e7d0770c026cf6c0f9501422490", 4611686018427387904L, new Class[0], Action1.class)) {
                    return (Action1<BindBean>) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ee821e7d0770c026cf6c0f9501422490", new Class[0], Action1.class);
                }
                return new Action1<BindBean>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void call(BindBean result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, patchRedirect, false, "e6964d37d4810eb92f76d77ec549ebc9", 4611686018427387904L, new Class[]{BindBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{result}, this, patchRedirect, false, "e6964d37d4810eb92f76d77ec549ebc9", new Class[]{BindBean.class}, Void.TYPE);
                        } else if (getActivity() != null) {
                            daMobile = result.damobile;
                            daCode = result.code;

                            sendHint.setVisibility(View.VISIBLE);
                            // The code and mobile from the reply are inserted into the hint string
                            // as dark-colored HTML spans.
                            sendHint.setText(Html.fromHtml(getString(R.string.signup_sms_send_hint,
                                    String.format("<font color=\"#222222\">%s</font>", result.code),
                                    String.format("<font color=\"#222222\">%s</font>", result.damobile))));
                            button.setText(R.string.signup_sms_send);
                            // From here on the button opens the up-mode screen. The inputs are
                            // locked and the new number is captured at the same moment, so later
                            // edits can't change what updatePhone receives.
                            codeSent = true;

                            if (!firstBind) {
                                oldPhoneText.setEnabled(false);
                            }
                            phoneText.setEnabled(false);
                            newPhone = phoneText.getText().toString();
                        }
                    }
                };
            }

            @Override
            public Action1<Throwable> onErrorAction() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "dcf9e577cfa4df4a881298fca0d38a56", 4611686018427387904L, new Class[0], Action1.class)) {
                    return (Action1<Throwable>) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "dcf9e577cfa4df4a881298fca0d38a56", new Class[0], Action1.class);
                }
                return new Action1<Throwable>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void call(Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, patchRedirect, false, "5ae907a901a828a865254016866b65d4", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{e}, this, patchRedirect, false, "5ae907a901a828a865254016866b65d4", new Class[]{Throwable.class}, Void.TYPE);
                        } else if (getActivity() == null) {
                            // Errors after the fragment is detached are ignored.
                            return;
                        } else if (e == null || !(e instanceof RetrofitException)
                                || ((RetrofitException) e).kind != 1) {
                            presenter.handleError(e);
                        } else if (((RetrofitException) e).serverCode == 101055) {
                            DialogUtils.showDialog(getActivity(), getString(R.string.bind_verify_fail), e.getMessage(), 0,
                                    getString(R.string.button_accept), getString(R.string.button_cancel), dialogListener, null);
                        } else {
                            DialogUtils.createDialog(getActivity(), getString(R.string.text_dialog_title), e.getMessage(), 0, getString(R.string.button_accept), "", null, null).show();
                        }
                    }
                };
            }

            @Override
            public Action0 onTerminateAction() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b66139fb12bd4e21d8b5989696bfca55", 4611686018427387904L, new Class[0], Action0.class)) {
                    return (Action0) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b66139fb12bd4e21d8b5989696bfca55", new Class[0], Action0.class);
                }
                return new Action0() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void call() {
                        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7802ffaddb63a4aa68288c92e6408d0f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7802ffaddb63a4aa68288c92e6408d0f", new Class[0], Void.TYPE);
                        } else {
                            // Closes the loading dialog that onStartAction opened.
                            dismissLoadingDialog();
                        }
                    }
                };
            }

            @Override
            public Action0 onStartAction() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e2a02b9f0ce0726d19f0154380c7b5bf", 4611686018427387904L, new Class[0], Action0.class)) {
                    return (Action0) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e2a02b9f0ce0726d19f0154380c7b5bf", new Class[0], Action0.class);
                }
                return new Action0() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void call() {
                        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d68e691e10ede4e8901681d4afeca7dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d68e691e10ede4e8901681d4afeca7dd", new Class[0], Void.TYPE);
                        } else {
                            showLoadingDialog(getString(R.string.bind_verify_progress));
                        }
                    }
                };
            }
        };
        // On a first bind the old number is sent as ""; both numbers are read from the fields when
        // the request is built.
        presenter.subscribe(presenter.requestBind(phoneText.getText().toString(),
                firstBind ? "" : oldPhoneText.getText().toString(), bindMobile), callback);
    }

    private void finishWithResult() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ad883e93aa492308bd30b6d4e667700c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ad883e93aa492308bd30b6d4e667700c", new Class[0], Void.TYPE);
        } else {
            // Reports success to whoever started the host activity before closing it.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }
}
