/*
 * A full-window dialog in which the user enters a new password twice and submits it. onViewCreated
 * reads the "user" and "code" arguments and wires both inputs to one enable controller. It also
 * attaches a RequestAction to the submit button; that action chooses the plain or risk reset API
 * by the "resetpasswordType" argument and runs through RequestChain with results delivered on the
 * main thread. On success, onResetSuccess shows a snackbar, emits the returned token on
 * resultSubject, completes it and closes the dialog, while onDestroy pushes a LockException
 * carrying the "message" argument into the same subject. The fragment is also the Stateful target
 * of the submit button and passes each ViewState to both inputs.
 */
package com.meituan.passport;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.passport.action.RequestAction;
import com.meituan.passport.api.OpenApi;
import com.meituan.passport.api.OpenApiFactory;
import com.meituan.passport.dialogs.UserLockDialogFragment;
import com.meituan.passport.exception.PassportException;
import com.meituan.passport.pojo.Result;
import com.meituan.passport.request.RequestChain;
import com.meituan.passport.utils.SchedulerUtils;
import com.meituan.passport.utils.Snackbars;
import com.meituan.passport.view.PassportButton;
import com.meituan.passport.view.PassportEditText;
import com.meituan.passport.viewstate.ViewState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ResetPasswordFragment extends DialogFragment implements com.meituan.passport.viewstate.Stateful {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PassportEditText passwordInput;
    private PassportEditText confirmPasswordInput;
    /**
     * Created in the constructor, so it exists before any lifecycle callback. It gets onNext with
     * the reset token and onCompleted from onResetSuccess, and onError from onDestroy.
     */
    public rx.g.b_2<String> resultSubject;

    public ResetPasswordFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45c1e2c5cb62949e247f8983cddfc573", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45c1e2c5cb62949e247f8983cddfc573", new Class[0], Void.TYPE);
        } else {
            this.resultSubject = rx.g.b_2.m();
        }
    }

    // Accessors used by the request action created in onViewCreated
    public static PassportEditText getPasswordInput(ResetPasswordFragment fragment) {
        return fragment.passwordInput;
    }

    /**
     * Like the accessor above, it returns null until onViewCreated has looked up the field.
     */
    public static PassportEditText getConfirmPasswordInput(ResetPasswordFragment fragment) {
        return fragment.confirmPasswordInput;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "599bac3b27cfa78cc345c034dd872fbf", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "599bac3b27cfa78cc345c034dd872fbf", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The dialog theme is set here, in onCreate, before onCreateDialog builds the dialog that
        // uses it.
        setStyle(0, R.style.PassportDialogFragment);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2460864048cfc7541ef5e70c98c57973", 4611686018427387904L, new Class[]{Bundle.class}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2460864048cfc7541ef5e70c98c57973", new Class[]{Bundle.class}, Dialog.class);
        }
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // The attributes are changed only when the dialog has a window; otherwise the dialog keeps
        // its default layout.
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = 17;
            attributes.copyFrom(dialog.getWindow().getAttributes());
            attributes.width = -1;
            attributes.height = -1;
            window.setAttributes(attributes);
        }
        // Touching outside the dialog does not cancel it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "7744f687b56bc4193b1b9976679132e5", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "7744f687b56bc4193b1b9976679132e5", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View root = inflater.inflate(R.layout.passport_fragment_reset_password, container, false);
        // The minimum size is 90% of the display in each dimension, with the fraction dropped by
        // the int cast. For example, a 1920 by 1080 pixel display gives at least 1728 px of height
        // and 972 px of width.
        root.setMinimumHeight((int) (getResources().getDisplayMetrics().heightPixels * 0.9));
        root.setMinimumWidth((int) (getResources().getDisplayMetrics().widthPixels * 0.9));
        return root;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "45d045377a9a8917e3744f656e1488e5", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "45d045377a9a8917e3744f656e1488e5", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Both values are read once here and captured by the request action; a missing key yields
        // null.
        final String user = getArguments().getString("user");
        final String code = getArguments().getString("code");
        this.passwordInput = (PassportEditText) view.findViewById(R.id.password);
        // Focus goes to the first password field when the view appears.
        this.passwordInput.requestFocus();
        this.confirmPasswordInput = (PassportEditText) view.findViewById(R.id.confirm_password);
        PassportButton submit = (PassportButton) view.findViewById(R.id.submit);
        // The button reports its view states to this fragment, and applyState forwards them to
        // both inputs.
        submit.setStateListener(this);
        // A single controller is shared by both fields, so both follow the same enable rule.
        PassportEditText.EnableController controller = InputControllers.create(this);
        this.passwordInput.setEnableControler(controller);
        this.confirmPasswordInput.setEnableControler(controller);
        // One API instance per view, shared by run, which passes it to RequestFactory, and by
        // request, which receives it as a parameter.
        final OpenApi api = OpenApiFactory.getInstance().create();
        RequestAction<com.meituan.passport.pojo.request.ResetParams, Result> resetAction = new RequestAction<com.meituan.passport.pojo.request.ResetParams, Result>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Chooses the endpoint on each call: a resetpasswordType of 0 calls resetPassword, and
            // any other value calls riskResetPassword, which also sends token. A missing key reads
            // as 0 from getInt, so it takes the resetPassword path. The passwords are read from
            // the fields at call time, and the parameter user shadows the captured argument of the
            // same name.
            public rx.d_2 request(OpenApi api, String user, String token, String authCode, String passwordToken) {
                if (PatchProxy.isSupport(new Object[]{api, user, token, authCode, passwordToken}, this, changeQuickRedirect, false, "39e377eb9793bc71c1d51e27c8d2eaf4", 4611686018427387904L, new Class[]{OpenApi.class, String.class, String.class, String.class, String.class}, rx.d_2.class)) {
                    return (rx.d_2) PatchProxy.accessDispatch(new Object[]{api, user, token, authCode, passwordToken}, this, changeQuickRedirect, false, "39e377eb9793bc71c1d51e27c8d2eaf4", new Class[]{OpenApi.class, String.class, String.class, String.class, String.class}, rx.d_2.class);
                } else if (ResetPasswordFragment.this.getArguments().getInt("resetpasswordType") == 0) {
                    return api.resetPassword(user, ResetPasswordFragment.getPasswordInput(ResetPasswordFragment.this).getParam(), ResetPasswordFragment.getConfirmPasswordInput(ResetPasswordFragment.this).getParam(), authCode, passwordToken);
                } else {
                    return api.riskResetPassword(user, ResetPasswordFragment.getPasswordInput(ResetPasswordFragment.this).getParam(), ResetPasswordFragment.getConfirmPasswordInput(ResetPasswordFragment.this).getParam(), authCode, passwordToken, token);
                }
            }

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e53f00e48b07f938d909c253cf58d52", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e53f00e48b07f938d909c253cf58d52", new Class[0], Void.TYPE);
                    return;
                }
                // The observable comes from RequestFactory, given this action, the shared api and
                // the captured user and code, and passes through SchedulerUtils.applySchedulers.
                // RequestChain then delivers results on the main thread to this action's observer.
                rx.d_2 ob = SchedulerUtils.applySchedulers(RequestFactory.create(this, api, user, code));
                RequestChain.instance().source(wrap(source())).observable(ob).scheduler(schedulers().mainThread()).callback(observer()).execute();
            }
        };
        // The action is fully configured with an empty ResetParams, success callbacks and error
        // callbacks before setClickAction, so it is complete by the time the button can start it.
        resetAction.attach(this);
        resetAction.setParams(new com.meituan.passport.pojo.request.ResetParams());
        resetAction.setOnSuccess(SuccessCallbacks.create(this));
        resetAction.setOnError(ErrorCallbacks.create(this));
        submit.setClickAction(resetAction);
    }

    /**
     * Returns false when either field is empty (null or zero length, per TextUtils.isEmpty) or
     * when the two lengths differ; otherwise it returns true.
     */
    public boolean validateInputs(Editable s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "74871e9e4dd542f6d8cca439eb6b2c5b", 4611686018427387904L, new Class[]{Editable.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "74871e9e4dd542f6d8cca439eb6b2c5b", new Class[]{Editable.class}, Boolean.TYPE)).booleanValue();
        }
        String password = this.passwordInput.getParam();
        String confirmPassword = this.confirmPasswordInput.getParam();
        // Only lengths are compared here; both fields are sent to the server
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword) || password.length() != confirmPassword.length()) {
            return false;
        }
        return true;
    }

    /**
     * Whatever ex and validateFailed hold, it clears both fields, puts focus back on the first one
     * and returns true.
     */
    public boolean onInputChanged(PassportException ex, boolean validateFailed) {
        if (PatchProxy.isSupport(new Object[]{ex, new Byte(validateFailed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "29438bf3711111c17b676868fad99db8", 4611686018427387904L, new Class[]{PassportException.class, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ex, new Byte(validateFailed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "29438bf3711111c17b676868fad99db8", new Class[]{PassportException.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        this.passwordInput.setText("");
        this.confirmPasswordInput.setText("");
        this.passwordInput.requestFocus();
        return true;
    }

    public void onResetSuccess(Result result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "3e3f0e4553a9dda50d51023c97f69053", 4611686018427387904L, new Class[]{Result.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "3e3f0e4553a9dda50d51023c97f69053", new Class[]{Result.class}, Void.TYPE);
        } else if (getActivity() != null && !getActivity().isFinishing()) {
            View snackbarContainer = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            // The snackbar is anchored to the activity's content view, not to this dialog's view.
            Snackbars.make(snackbarContainer, (int) R.string.passport_reset_password_success).show();
            // The token is emitted before completion. The dialog is then dismissed with state loss
            // allowed, so the dismissal does not fail if the activity has already saved its state.
            this.resultSubject.onNext(result.getToken());
            this.resultSubject.onCompleted();
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "07862c14df68654d715fad49c47aef13", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "07862c14df68654d715fad49c47aef13", new Class[]{DialogInterface.class}, Void.TYPE);
            return;
        }
        super.onCancel(dialog);
        // A cancel also dismisses with state loss allowed; resultSubject gets nothing here, and
        // its next signal comes from onDestroy.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f1300e512cab78b3c08f0fb1d314aaa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f1300e512cab78b3c08f0fb1d314aaa", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // resultSubject receives onError with a LockException built from the "message" argument,
        // which is null when that key is absent.
        this.resultSubject.onError(new UserLockDialogFragment.LockException(getArguments().getString("message")));
    }

    @Override
    public void applyState(ViewState state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "c4dc02716666867f16e575d78a41725e", 4611686018427387904L, new Class[]{ViewState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "c4dc02716666867f16e575d78a41725e", new Class[]{ViewState.class}, Void.TYPE);
            return;
        }
        // Both fields get the same ViewState that the submit button reports, so the two inputs
        // change state together.
        this.passwordInput.applyState(state);
        this.confirmPasswordInput.applyState(state);
    }
}
