/*
 * Runs a three-step phone-number signup inside one host fragment. Step1 takes a mobile number and
 * a terms checkbox and submits an apply request. Step2 verifies the number and submits an SMS
 * code. Step3 takes a password twice and submits the signup. Each step is a static nested fragment
 * placed in the host's container, and a step moves on by replacing itself there, passing mobile,
 * requestCode and responseCode forward in an arguments Bundle; each step calls the host's showStep
 * from onViewCreated to update the indicator. Most methods first ask PatchProxy whether a loaded
 * patch takes the call and, if so, return the patch's result instead of running their own body.
 */
package com.meituan.passport;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meituan.passport.callback.ResultCallback;
import com.meituan.passport.intercept.YodaIntercept;
import com.meituan.passport.param.ParamUtils;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.YodaCodeInfo;
import com.meituan.passport.pojo.request.LoginParams;
import com.meituan.passport.pojo.request.ValueParams;
import com.meituan.passport.pojo.request.VerifyCodeParams;
import com.meituan.passport.pojo.response.YodaCodeResult;
import com.meituan.passport.pojo.response.YodaResult;
import com.meituan.passport.request.LoginRequest;
import com.meituan.passport.request.LoginType;
import com.meituan.passport.utils.Analytics;
import com.meituan.passport.utils.KeyboardUtils;
import com.meituan.passport.utils.SmsCountdown;
import com.meituan.passport.utils.ToastUtils;
import com.meituan.passport.view.PassportButton;
import com.meituan.passport.view.PassportEditText;
import com.meituan.passport.yoda.Yoda;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Host fragment that owns the step indicator, the divider and tips views, and the R.id.container
 * into which Step1, Step2 and Step3 are swapped through its child FragmentManager.
 */
public class SignupFragment extends BaseFragment {
    // Robust hot-patch redirect; when a patch is loaded, calls are dispatched to it.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Keeps a public no-argument constructor, which the framework needs to re-create the fragment;
     * apart from offering the call to a patch, the body does nothing.
     */
    public SignupFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "daa568d97c328426152c3d9152b9edff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "daa568d97c328426152c3d9152b9edff", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4a56a547af1ca6594bbdbde2bd612f24", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4a56a547af1ca6594bbdbde2bd612f24", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // A retained instance survives activity re-creation such as rotation, so onCreate is
            // not rerun then and the instance is reattached as it was.
            setRetainInstance(true);
        }
    }

    /**
     * Checks the radio button for a 1-based step and switches between divider and tips. The step
     * must be 1, 2 or 3: step 2 reads stepids[1], which is R.id.step2, while 0 or 4 throws
     * ArrayIndexOutOfBoundsException. The view must already exist, since getView() is dereferenced
     * without a check.
     */
    public void showStep(int step) {
        if (PatchProxy.isSupport(new Object[]{new Integer(step)}, this, changeQuickRedirect, false, "05468e22c5f5b050774453534da0af13", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(step)}, this, changeQuickRedirect, false, "05468e22c5f5b050774453534da0af13", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            int[] stepids = {R.id.step1, R.id.step2, R.id.step3};
            ((RadioGroup) getView().findViewById(R.id.step_tip)).check(stepids[step - 1]);
            if (step == 3) {
                // 8 and 0 are View.GONE and View.VISIBLE. On the final step the divider is hidden
                // and the tips are shown; steps 1 and 2 do the reverse.
                getView().findViewById(R.id.signup_divider).setVisibility(8);
                getView().findViewById(R.id.signup_tips).setVisibility(0);
            } else {
                getView().findViewById(R.id.signup_divider).setVisibility(0);
                getView().findViewById(R.id.signup_tips).setVisibility(8);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "035bff6ad29d00ac497abb6259c5a2fa", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "035bff6ad29d00ac497abb6259c5a2fa", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View v = inflater.inflate(R.layout.passport_fragment_signup, container, false);
        // One color state list is shared by all three step labels. Its first color comes from the
        // theme attribute passportProcessTextColor, falling back to KeyboardUtils.defaultColor,
        // and its second is passport_black2. Which view state gets which color is decided inside
        // KeyboardUtils.createColorStateList.
        ColorStateList processColor = KeyboardUtils.createColorStateList(KeyboardUtils.resolveColor(getContext(), R.attr.passportProcessTextColor, KeyboardUtils.defaultColor(getContext())), ContextCompat.getColor(getContext(), R.color.passport_black2));
        ((RadioButton) v.findViewById(R.id.step1)).setTextColor(processColor);
        ((RadioButton) v.findViewById(R.id.step2)).setTextColor(processColor);
        ((RadioButton) v.findViewById(R.id.step3)).setTextColor(processColor);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "48a981ca9e7c660ffa9b7e82c3d605f3", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "48a981ca9e7c660ffa9b7e82c3d605f3", new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
            Analytics.pageView(this, "b_lznbqrpw", "c_qp2mua3o");
            getActivity().setTitle(R.string.passport_signup);
            // Step1 is added only when the container is empty. After the view is re-created, the
            // child FragmentManager already holds whichever step was current, and adding again
            // would put a second fragment into the same container.
            if (getChildFragmentManager().findFragmentById(R.id.container) == null) {
                Step1 step1 = new Step1();
                // Step1 receives the host's own arguments, so a mobile value passed to the host
                // pre-fills the number field.
                step1.setArguments(getArguments());
                getChildFragmentManager().beginTransaction().add(R.id.container, step1).commit();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e721b76ebe4abf71ea0c57f5131fe86d", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e721b76ebe4abf71ea0c57f5131fe86d", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Logs a back-click event chosen by the first fragment in the child list: Step1 and Step3
        // each have their own event, and Step2 logs nothing. getFragments() is checked for null
        // and emptiness before indexing. Handling of the back press itself is always left to
        // BaseFragment.
        List<Fragment> list = getChildFragmentManager().getFragments();
        if (list != null && list.size() > 0) {
            if (list.get(0) instanceof Step1) {
                Analytics.clickEvent(list.get(0), "b_sqhnvono", "c_qp2mua3o");
            } else if (list.get(0) instanceof Step3) {
                Analytics.clickEvent(list.get(0), "b_9zwe3oh6", "c_naug4lra");
            }
        }
        return super.onBackPressed();
    }

    /**
     * Final step. It collects a password and its confirmation and submits the signup request,
     * built from the mobile, requestCode and responseCode carried in its arguments. On success it
     * stores the user and closes the activity.
     */
    public static class Step3 extends Fragment implements ResultCallback<User> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Signup request, created and configured in onViewCreated, submitted from
         * validatePasswords, and reporting back through onSuccess.
         */
        private LoginRequest<LoginParams, User> presenter;

        public Step3() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b2d0af4a0ec6ef026a6020cc68345db", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b2d0af4a0ec6ef026a6020cc68345db", new Class[0], Void.TYPE);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ddc5c4bb80244b4e3b79bcf312dbfa4a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ddc5c4bb80244b4e3b79bcf312dbfa4a", new Class[]{Bundle.class}, Void.TYPE);
            } else {
                super.onCreate(savedInstanceState);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "5d01cb6dc6514f484bbc8550d556c258", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "5d01cb6dc6514f484bbc8550d556c258", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
            }
            return inflater.inflate(R.layout.passport_fragment_signup_step3, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "53c9eee1638e6d88453f5ee548ea5e21", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "53c9eee1638e6d88453f5ee548ea5e21", new Class[]{View.class, Bundle.class}, Void.TYPE);
            } else {
                super.onViewCreated(view, savedInstanceState);
                Analytics.pageView(this, "b_380zwdt0", "c_naug4lra");
                ((SignupFragment) getParentFragment()).showStep(3);
                // Arguments here come from Step2.goToStep3, which always sets these three keys. A
                // Step3 shown without arguments would throw NullPointerException at
                // args.getString.
                Bundle args = getArguments();
                String mobile = args.getString("mobile");
                String requestCode = args.getString("requestCode");
                String smsCode = args.getString("responseCode");
                final PassportEditText passport = (PassportEditText) view.findViewById(R.id.password);
                passport.requestFocus();
                KeyboardUtils.showKeyboard(getContext(), passport);
                final PassportEditText confirm = (PassportEditText) view.findViewById(R.id.confirm_password);
                PassportButton submit = (PassportButton) view.findViewById(R.id.submit);
                // The submit button tracks both password fields, and both get the same
                // setEnableLength value of 8.
                submit.addInput(passport);
                submit.addInput(confirm);
                passport.setEnableLength(8);
                confirm.setEnableLength(8);
                // The presenter is bound to this fragment and reports to this Step3 as its
                // callback.
                this.presenter = LoginRequestFactory.getInstance().create(LoginType.TYPE_SIGNUP);
                this.presenter.setFragment(this);
                this.presenter.setCallback(this);
                // Parameters are built once, before any typing. The password enters through the
                // field's getParamAction() rather than a copy of its text taken now, while the
                // mobile and both codes are fixed values from the arguments. requestCode and
                // responseCode go in as extra named params.
                LoginParams params = new LoginParams();
                params.mobile = ParamUtils.wrap(mobile);
                params.action = ParamUtils.wrap(passport.getParamAction());
                params.putParam("requestCode", ParamUtils.wrap(requestCode));
                params.putParam("responseCode", ParamUtils.wrap(smsCode));
                this.presenter.setParams(params);
                // The click action checks the two fields and may submit; trackClick is registered
                // separately as the after-click listener for analytics.
                submit.setClickAction(v -> validatePasswords(passport, confirm, v));
                submit.setAfterClickActionListener(v -> trackClick(v));
            }
        }

        /**
         * Submits only when both fields return equal params. TextUtils.equals treats two nulls as
         * equal and a single null as unequal. For example, "abc12345" against "abc12346" differs,
         * so a toast appears and no request is sent.
         */
        private void validatePasswords(PassportEditText passport, PassportEditText confirm, View view) {
            if (PatchProxy.isSupport(new Object[]{passport, confirm, view}, this, changeQuickRedirect, false, "d102aa0f04c9153b51581701e1ae0cc6", 4611686018427387904L, new Class[]{PassportEditText.class, PassportEditText.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{passport, confirm, view}, this, changeQuickRedirect, false, "d102aa0f04c9153b51581701e1ae0cc6", new Class[]{PassportEditText.class, PassportEditText.class, View.class}, Void.TYPE);
            } else if (TextUtils.equals(passport.getParam(), confirm.getParam())) {
                this.presenter.submit();
            } else {
                ToastUtils.makeText(getActivity(), R.string.passport_signup_tips_passwords_not_equal).show();
            }
        }

        private void trackClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3e724c018901c05f4b7970b4be82f2d9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3e724c018901c05f4b7970b4be82f2d9", new Class[]{View.class}, Void.TYPE);
            } else {
                Analytics.clickEvent(this, "b_g3eplwvr", "c_naug4lra");
            }
        }

        @Override
        public void onSuccess(User u) {
            if (PatchProxy.isSupport(new Object[]{u}, this, changeQuickRedirect, false, "b0f1248f7b7bf73be6adbb0d27c9c539", 4611686018427387904L, new Class[]{User.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{u}, this, changeQuickRedirect, false, "b0f1248f7b7bf73be6adbb0d27c9c539", new Class[]{User.class}, Void.TYPE);
                return;
            }
            UserStore.get(getActivity()).save(u);
            getActivity().setResult(16);
            getActivity().finish();
        }
    }

    /**
     * Middle step. A Yoda Verifier checks the mobile, and its response triggers an SMS send with a
     * countdown on the resend button. A Yoda Submitter then sends the typed code, and the flow
     * moves to Step3 when the response carries a responseCode.
     */
    public static class Step2 extends Fragment implements SmsCountdown.Listener, Yoda.Listener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * View and argument state shared between onViewCreated and the countdown and Yoda
         * callbacks. All of it is assigned in onViewCreated before the countdown is created and
         * before the verifier is started.
         */
        private Button resendButton;
        private String mobile;
        private String requestCode;
        private PassportEditText smsInput;

        public Step2() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6fe4a22140424410233bba1da5c24c84", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6fe4a22140424410233bba1da5c24c84", new Class[0], Void.TYPE);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "c866f5fa102cad74763014764b49ac24", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "c866f5fa102cad74763014764b49ac24", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
            }
            return inflater.inflate(R.layout.passport_fragment_signup_step2, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "a02046820d00c7ae3f951a22a7ffd9a9", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "a02046820d00c7ae3f951a22a7ffd9a9", new Class[]{View.class, Bundle.class}, Void.TYPE);
            } else {
                super.onViewCreated(view, savedInstanceState);
                Analytics.pageView(this, "b_zf3xgd8n", "c_pprb5534");
                ((SignupFragment) getParentFragment()).showStep(2);
                this.resendButton = (Button) view.findViewById(R.id.resend_code);
                PassportButton submit = (PassportButton) view.findViewById(R.id.submit);
                this.smsInput = (PassportEditText) view.findViewById(R.id.code);
                this.mobile = getArguments().getString("mobile");
                this.requestCode = getArguments().getString("requestCode");
                // The countdown updates the resend button through onCountdownTick and
                // onCountdownFinished. sendCode is called on it only from the verifier's response
                // callback below.
                final SmsCountdown countdown = new SmsCountdown(this.mobile, this);
                // The same params object serves both the Verifier and the Submitter, so both carry
                // this mobile and requestCode.
                VerifyCodeParams params = new VerifyCodeParams();
                params.mobile = ParamUtils.wrap(this.mobile);
                params.scene = 3;
                params.requestCode = ParamUtils.wrap(this.requestCode);
                params.countryCode = ParamUtils.wrap("86");
                params.needCaptcha = ParamUtils.wrap(Boolean.valueOf(false));
                // Kind 1 is cast to Yoda.Verifier here, and kind 2 is cast to Yoda.Submitter
                // below.
                Yoda.Verifier verifier = (Yoda.Verifier) Yoda.create(getActivity(), params, 1);
                verifier.setListener(new Yoda.Listener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean onVerifyIntercept(YodaIntercept intercept) {
                        // z starts as true and is replaced only by a patch's result. Without a
                        // patch, this listener therefore returns true whether or not the fragment
                        // is still attached.
                        boolean z = true;
                        if (PatchProxy.isSupport(new Object[]{intercept}, this, changeQuickRedirect, false, "7ffcff7916a645a5f6336bada02d17d6", 4611686018427387904L, new Class[]{YodaIntercept.class}, Boolean.TYPE)) {
                            z = ((Boolean) PatchProxy.accessDispatch(new Object[]{intercept}, this, changeQuickRedirect, false, "7ffcff7916a645a5f6336bada02d17d6", new Class[]{YodaIntercept.class}, Boolean.TYPE)).booleanValue();
                        } else if (Step2.this.isAdded()) {
                            Step2.this.resendButton.setText(R.string.passport_retrieve_verify_code);
                            Step2.this.resendButton.setClickable(true);
                        }
                        return z;
                    }

                    @Override
                    public void onVerifyResponse(YodaResult result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "1979bc02228ce4d5f886827615f5bbd7", 4611686018427387904L, new Class[]{YodaResult.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "1979bc02228ce4d5f886827615f5bbd7", new Class[]{YodaResult.class}, Void.TYPE);
                        } else {
                            // Any verify response triggers the SMS send, tagged "signup", whatever
                            // the result holds.
                            countdown.sendCode("signup");
                        }
                    }
                });
                // Verification starts as soon as the view is created, without a user tap. The
                // resend button restarts this same verifier.
                verifier.start();
                this.resendButton.setOnClickListener(v -> performYodaVerify(verifier, v));
                // The Submitter reports to Step2 itself, so its responses arrive in Step2's own
                // onVerifyIntercept and onVerifyResponse.
                Yoda.Submitter s = (Yoda.Submitter) Yoda.create(getActivity(), params, 2);
                s.setListener(this);
                submit.setClickAction(v -> submitCode(s, v));
                submit.setAfterClickActionListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "9b5d81a848a5b09e97a2575b3423ab13", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "9b5d81a848a5b09e97a2575b3423ab13", new Class[]{View.class}, Void.TYPE);
                        } else {
                            Analytics.clickEvent(Step2.this, "b_k997r5kc", "c_pprb5534");
                        }
                    }
                });
                // The submit button tracks the code field, which gets an enable length of 6. Focus
                // and keyboard go to the field last, after all listeners are in place.
                submit.addInput(this.smsInput);
                this.smsInput.setEnableLength(6);
                this.smsInput.requestFocus();
                KeyboardUtils.showKeyboard(getContext(), this.smsInput);
            }
        }

        /**
         * A static helper, so its patch check passes null as the target and true for the static
         * flag. It restarts the verifier given by onViewCreated.
         */
        private static void performYodaVerify(Yoda.Verifier verifier, View view) {
            if (PatchProxy.isSupport(new Object[]{verifier, view}, null, changeQuickRedirect, true, "e02c886183ab2d8ee802f867a04273dc", 4611686018427387904L, new Class[]{Yoda.Verifier.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{verifier, view}, null, changeQuickRedirect, true, "e02c886183ab2d8ee802f867a04273dc", new Class[]{Yoda.Verifier.class, View.class}, Void.TYPE);
            } else {
                verifier.start();
            }
        }

        @Override
        public void onCountdownTick(int countdown) {
            if (PatchProxy.isSupport(new Object[]{new Integer(countdown)}, this, changeQuickRedirect, false, "b33987b9f20b8fef967f8628fb90bda9", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(countdown)}, this, changeQuickRedirect, false, "b33987b9f20b8fef967f8628fb90bda9", new Class[]{Integer.TYPE}, Void.TYPE);
            } else if (isAdded()) {
                this.resendButton.setText(getString(R.string.passport_retrieve_again) + "(" + countdown + ")");
                this.resendButton.setClickable(false);
            }
        }

        @Override
        public void onCountdownFinished() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c87f9a69a32721de140139993385f909", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c87f9a69a32721de140139993385f909", new Class[0], Void.TYPE);
            } else if (isAdded()) {
                this.resendButton.setText(R.string.passport_retrieve_verify_code);
                this.resendButton.setClickable(true);
            }
        }

        @Override
        public boolean onVerifyIntercept(YodaIntercept intercept) {
            return false;
        }

        @Override
        public void onVerifyResponse(YodaResult yodaResult) {
            if (PatchProxy.isSupport(new Object[]{yodaResult}, this, changeQuickRedirect, false, "66ba3c464a69e399b8e863717dc7ccf9", 4611686018427387904L, new Class[]{YodaResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{yodaResult}, this, changeQuickRedirect, false, "66ba3c464a69e399b8e863717dc7ccf9", new Class[]{YodaResult.class}, Void.TYPE);
            } else if (yodaResult instanceof YodaCodeResult) {
                goToStep3(yodaResult.mobile, yodaResult.requestCode, ((YodaCodeResult) yodaResult).responseCode);
            }
        }

        /**
         * Sends the text of the code field as it stands at click time.
         */
        private void submitCode(Yoda.Submitter submitter, View view) {
            if (PatchProxy.isSupport(new Object[]{submitter, view}, this, changeQuickRedirect, false, "925168448a228bed00aff59708d1a473", 4611686018427387904L, new Class[]{Yoda.Submitter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{submitter, view}, this, changeQuickRedirect, false, "925168448a228bed00aff59708d1a473", new Class[]{Yoda.Submitter.class, View.class}, Void.TYPE);
            } else {
                submitter.submit(this.smsInput.getText().toString());
            }
        }

        /**
         * Replaces this step in the host's container with Step3, handing over the three values
         * under the keys Step3 reads. For a nested fragment, getFragmentManager() is the host's
         * child FragmentManager. No back stack entry is added, so back navigation does not return
         * to this step.
         */
        private void goToStep3(String mobile, String requestCode, String smsCode) {
            if (PatchProxy.isSupport(new Object[]{mobile, requestCode, smsCode}, this, changeQuickRedirect, false, "d53d7adc9fb3e067858590eff832de03", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{mobile, requestCode, smsCode}, this, changeQuickRedirect, false, "d53d7adc9fb3e067858590eff832de03", new Class[]{String.class, String.class, String.class}, Void.TYPE);
                return;
            }
            Fragment step3 = new Step3();
            Bundle args = new Bundle();
            args.putString("mobile", mobile);
            args.putString("requestCode", requestCode);
            args.putString("responseCode", smsCode);
            step3.setArguments(args);
            getFragmentManager().beginTransaction().replace(R.id.container, step3).commit();
        }
    }

    /**
     * First step. It takes the mobile number and requires the terms checkbox before sending the
     * apply request. On success it passes the number and the returned code to Step2.
     */
    public static class Step1 extends Fragment implements ResultCallback<YodaCodeInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Apply request for the entered number, with ValueParams<String> as input and YodaCodeInfo
         * as result; it answers through onSuccess.
         */
        private LoginRequest<ValueParams<String>, YodaCodeInfo> presenter;
        private PassportEditText mobileInput;

        public Step1() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7aaedab3818f3e142d37d7d82c84c3a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7aaedab3818f3e142d37d7d82c84c3a", new Class[0], Void.TYPE);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f984c3182671c96813c3a8f7c516ed15", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f984c3182671c96813c3a8f7c516ed15", new Class[]{Bundle.class}, Void.TYPE);
            } else {
                super.onCreate(savedInstanceState);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "2b23112c9d3c1bfea640798fa1a8228c", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "2b23112c9d3c1bfea640798fa1a8228c", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
            }
            return inflater.inflate(R.layout.passport_fragment_signup_step1, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "529b9c03bb3b99f33d7b27291498a093", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "529b9c03bb3b99f33d7b27291498a093", new Class[]{View.class, Bundle.class}, Void.TYPE);
            } else {
                super.onViewCreated(view, savedInstanceState);
                ((SignupFragment) getParentFragment()).showStep(1);
                // term is an image whose selected state serves as the terms flag. The label text
                // forwards its taps to the image, so tapping either one flips the same flag that
                // checkTermsAndSubmit reads.
                final AppCompatImageView term = (AppCompatImageView) view.findViewById(R.id.term);
                TextView text = (TextView) view.findViewById(R.id.text);
                this.mobileInput = (PassportEditText) view.findViewById(R.id.mobile);
                // The tint list pairs the theme's textColorLink with passport_black3. Which state
                // gets which color is decided inside KeyboardUtils.createTintColorList.
                ImageViewCompat.setImageTintList(term, KeyboardUtils.createTintColorList(KeyboardUtils.resolveColor(getContext(), android.R.attr.textColorLink), ContextCompat.getColor(getContext(), R.color.passport_black3)));
                text.setMovementMethod(PassportMovementMethod.create());
                text.setOnClickListener(v -> performTermClick(term, v));
                term.setOnClickListener(v -> toggleTermSelected(term, v));
                PassportButton nextStep = (PassportButton) view.findViewById(R.id.get_verify_code);
                // The field is pre-filled from the host's arguments when there are any, and starts
                // empty otherwise. A Bundle without a "mobile" key gives null from getString.
                this.mobileInput.setText(getArguments() != null ? getArguments().getString("mobile") : "");
                this.mobileInput.requestFocus();
                KeyboardUtils.showKeyboard(getContext(), this.mobileInput);
                nextStep.addInput(this.mobileInput);
                // isMobileValid serves as the field's enable check, and the next-step button
                // tracks the field.
                this.mobileInput.setEnableControler(editable -> isMobileValid(editable));
                this.presenter = LoginRequestFactory.getInstance().create(LoginType.TYPE_SIGNUP_APPLY);
                // The request takes the number through the field's getParamAction(), not a copy of
                // its text taken now, since the text can still change before submit.
                this.presenter.setParams(new ValueParams(ParamUtils.wrap(this.mobileInput.getParamAction())));
                this.presenter.setCallback(this);
                this.presenter.setFragment(this);
                nextStep.setClickAction(v -> checkTermsAndSubmit(term, v));
                nextStep.setAfterClickActionListener(v -> trackClick(v));
            }
        }

        /**
         * A null editable counts as invalid. Otherwise the result is KeyboardUtils.isValidMobile
         * applied to its string.
         */
        private static boolean isMobileValid(Editable editable) {
            return !PatchProxy.isSupport(new Object[]{editable}, null, changeQuickRedirect, true, "2576c4ede66cd15d611ae26c40f473e5", 4611686018427387904L, new Class[]{Editable.class}, Boolean.TYPE) ? editable != null && KeyboardUtils.isValidMobile(editable.toString()) : ((Boolean) PatchProxy.accessDispatch(new Object[]{editable}, null, changeQuickRedirect, true, "2576c4ede66cd15d611ae26c40f473e5", new Class[]{Editable.class}, Boolean.TYPE)).booleanValue();
        }

        /**
         * Flips the selected flag: a selected image becomes unselected, and an unselected one
         * becomes selected.
         */
        private static void toggleTermSelected(AppCompatImageView term, View view) {
            boolean z = true;
            if (PatchProxy.isSupport(new Object[]{term, view}, null, changeQuickRedirect, true, "80cde1561580109dec20ae51f0037a1a", 4611686018427387904L, new Class[]{AppCompatImageView.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{term, view}, null, changeQuickRedirect, true, "80cde1561580109dec20ae51f0037a1a", new Class[]{AppCompatImageView.class, View.class}, Void.TYPE);
                return;
            }
            if (term.isSelected()) {
                z = false;
            }
            term.setSelected(z);
        }

        /**
         * Forwards a tap on the label to the image, which runs the image's own click listener,
         * toggleTermSelected.
         */
        private static void performTermClick(AppCompatImageView term, View v) {
            if (PatchProxy.isSupport(new Object[]{term, v}, null, changeQuickRedirect, true, "772bdfc0df7e6819c9bdf8dd6bf2e589", 4611686018427387904L, new Class[]{AppCompatImageView.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{term, v}, null, changeQuickRedirect, true, "772bdfc0df7e6819c9bdf8dd6bf2e589", new Class[]{AppCompatImageView.class, View.class}, Void.TYPE);
            } else {
                term.performClick();
            }
        }

        /**
         * Submits only while the terms image is selected; otherwise it shows a toast and sends
         * nothing.
         */
        private void checkTermsAndSubmit(AppCompatImageView term, View view) {
            if (PatchProxy.isSupport(new Object[]{term, view}, this, changeQuickRedirect, false, "ac4b26d402bf02d7ca27b7d6774182ee", 4611686018427387904L, new Class[]{AppCompatImageView.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{term, view}, this, changeQuickRedirect, false, "ac4b26d402bf02d7ca27b7d6774182ee", new Class[]{AppCompatImageView.class, View.class}, Void.TYPE);
            } else if (term.isSelected()) {
                this.presenter.submit();
            } else {
                ToastUtils.makeText(getActivity(), R.string.passport_signup_select_term_before).show();
            }
        }

        private void trackClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "337abb30a522deb899407ada3594f91b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "337abb30a522deb899407ada3594f91b", new Class[]{View.class}, Void.TYPE);
            } else {
                Analytics.clickEvent(this, "b_ddybrgpg", "c_qp2mua3o");
            }
        }

        /**
         * Same handoff as Step2.goToStep3. It replaces this step in the host's container without a
         * back stack entry, passing the mobile and requestCode under the keys Step2 reads.
         */
        private void goToStep2(String mobile, String requestCode) {
            if (PatchProxy.isSupport(new Object[]{mobile, requestCode}, this, changeQuickRedirect, false, "3877b73ef9a9aa810d1505a002ff307b", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{mobile, requestCode}, this, changeQuickRedirect, false, "3877b73ef9a9aa810d1505a002ff307b", new Class[]{String.class, String.class}, Void.TYPE);
                return;
            }
            Fragment newStep = new Step2();
            Bundle args = new Bundle();
            args.putString("mobile", mobile);
            args.putString("requestCode", requestCode);
            newStep.setArguments(args);
            getFragmentManager().beginTransaction().replace(R.id.container, newStep).commit();
        }

        @Override
        public void onSuccess(YodaCodeInfo yodaCodeInfo) {
            if (PatchProxy.isSupport(new Object[]{yodaCodeInfo}, this, changeQuickRedirect, false, "a6cd836c6e5d81f262a6cc18675a24a4", 4611686018427387904L, new Class[]{YodaCodeInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{yodaCodeInfo}, this, changeQuickRedirect, false, "a6cd836c6e5d81f262a6cc18675a24a4", new Class[]{YodaCodeInfo.class}, Void.TYPE);
            } else {
                goToStep2(this.mobileInput.getText().toString(), yodaCodeInfo.code);
            }
        }
    }
}
