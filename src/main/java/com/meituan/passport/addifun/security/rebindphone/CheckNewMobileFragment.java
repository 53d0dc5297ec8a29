/*
 * Runs the second step of changing or binding an account's phone number: it sends an SMS code to
 * the new number, runs a resend countdown, fills in the code when it can read incoming SMS,
 * verifies the code and then rebinds the account. onCreate starts the SMS reader. onViewCreated
 * then loads the stored phone info and request code and builds the SMS sender. That order matters,
 * because the keyboard choice reads autoReadSms. A missing request code is first fetched from the
 * server, and setRequestCode then triggers the send. Once the entered code is verified,
 * onDataReceived calls rebindMobile, and handleRebindResult saves the new mobile and token to the
 * stored user. Timer ticks and SMS reads arrive as Handler messages, which check the shared paused
 * and countdown fields.
 */
package com.meituan.passport.addifun.security.rebindphone;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.passport.AccountStore;
import com.meituan.passport.BaseFragment;
import com.meituan.passport.PassportRegistry;
import com.meituan.passport.addifun.R;
import com.meituan.passport.callback.DataCallback;
import com.meituan.passport.callback.ErrorCallback;
import com.meituan.passport.exception.PassportException;
import com.meituan.passport.param.Params;
import com.meituan.passport.pojo.BaseResult;
import com.meituan.passport.pojo.Result;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.YodaCodeInfo;
import com.meituan.passport.pojo.request.MobileParams;
import com.meituan.passport.pojo.request.SmsRequestParams;
import com.meituan.passport.pojo.response.SmsInfo;
import com.meituan.passport.service.Request;
import com.meituan.passport.service.RequestType;
import com.meituan.passport.sms.SmsSender;
import com.meituan.passport.smsreader.SmsCodeReceiver;
import com.meituan.passport.utils.ColorUtils;
import com.meituan.passport.utils.PassportRequests;
import com.meituan.passport.view.VerificationFrameView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Acts as the callback for several stages at once: it receives the verify-code result as a
 * DataCallback, the send result as an SmsSender listener, and input events from the verification
 * view.
 */
public class CheckNewMobileFragment extends BaseFragment implements DataCallback<BaseResult<YodaCodeInfo>>, SmsSender.Listener, VerificationFrameView.VerifyListener {
    /**
     * Every method begins with the same guard: when PatchProxy reports a replacement for that
     * signature, the call goes through accessDispatch and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set between onPause and onResume; the handler then skips UI updates and ignores auto-filled
     * codes.
     */
    private boolean paused;
    /**
     * Seconds left before a resend is allowed. It counts from 59 down to 0 on screen, and reaching
     * -1 ends the countdown.
     */
    private int countdown;
    private TextView phoneNumberView;
    private VerificationFrameView verifyView;
    private TextView timeView;
    private MobileParams phoneInfo;
    /**
     * Dialing prefix without the plus sign. It defaults to "86" and is replaced by the stored
     * country code when that is non-empty; parseInt is called on it, so it must hold digits.
     */
    private String countryCode;
    /**
     * Request code from the server that ties the SMS send, the verification and the rebind
     * together. When it is empty, a check-new-mobile request must fetch one before any SMS can go
     * out.
     */
    private String requestCode;
    private SmsCodeReceiver smsReceiver;
    /**
     * True only when the SMS reader started successfully, which makes an auto-filled code
     * possible; the soft keyboard is then not opened.
     */
    private boolean autoReadSms;
    private SmsSender.CodeSender smsController;
    private DataCallback<Result> rebindCallback;
    /**
     * Created on the first code request and reused for later taps, so its callbacks and params are
     * set only once.
     */
    private Request<MobileParams, String> mobileRequest;
    private Handler handler;
    private SmsRequestParams verifyRequest;
    private DataCallback<String> codeCallback;
    private ErrorCallback errorCallback;

    public CheckNewMobileFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3f931ccd3e6a20b0ff46c548a964f2a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3f931ccd3e6a20b0ff46c548a964f2a", new Class[0], Void.TYPE);
            return;
        }
        this.paused = false;
        this.countdown = 59;
        this.countryCode = "86";
        this.autoReadSms = false;
        this.rebindCallback = this::handleRebindResult;
        // The no-argument Handler binds to the looper of the thread that builds this fragment, so
        // all three message kinds run on that thread. Every message reads the phone number first,
        // so phoneInfo has to be loaded before any message arrives.
        this.handler = new Handler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleMessage(Message msg) {
                if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "e601b02097645e22ac4840a409692edd", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "e601b02097645e22ac4840a409692edd", new Class[]{Message.class}, Void.TYPE);
                    return;
                }
                super.handleMessage(msg);
                String number = CheckNewMobileFragment.this.phoneInfo.mobile.getValue().number;
                // 6: code filled in, 8: countdown tick, 291: SMS code received
                switch (msg.what) {
                    case 6:
                        // A filled-in code is ignored while paused or when the stored number fails
                        // the phone check.
                        if (CheckNewMobileFragment.this.paused || !ColorUtils.isValidPhone(number)) {
                            return;
                        }
                        // Cancelling the pending tick stops the countdown, so the resend link
                        // becomes active at once. countdown keeps its value here and is reset by
                        // the next onCodeSent.
                        removeMessages(8);
                        CheckNewMobileFragment.this.timeView.setText(CheckNewMobileFragment.this.getString(R.string.passport_retrieve_verify_code));
                        CheckNewMobileFragment.this.timeView.setTextColor(ColorUtils.getThemeColor(CheckNewMobileFragment.this.getContext(), android.R.attr.textColorLink));
                        CheckNewMobileFragment.this.timeView.setClickable(true);
                        return;
                    case 8:
                        // Trace after onCodeSent posts the first tick at 1s: the screen shows 59,
                        // then 58, and so on down to 0 at 60s. The tick at 61s finds -1 and takes
                        // the reset branch below.
                        if (CheckNewMobileFragment.this.countdown >= 0) {
                            // While paused or detached, the tick still decrements and reposts, so
                            // time keeps running with no UI change.
                            if (!CheckNewMobileFragment.this.paused && CheckNewMobileFragment.this.isAdded()) {
                                CheckNewMobileFragment.this.timeView.setText(CheckNewMobileFragment.this.getString(R.string.passport_retry_delay_certain_seconds, new Object[]{Integer.valueOf(CheckNewMobileFragment.this.countdown)}));
                                CheckNewMobileFragment.this.timeView.setTextColor(ContextCompat.getColor(CheckNewMobileFragment.this.getContext(), R.color.passport_black3));
                                CheckNewMobileFragment.this.timeView.setClickable(false);
                            }
                            CheckNewMobileFragment.this.countdown--;
                            sendEmptyMessageDelayed(8, 1000L);
                            return;
                        }
                        // Resetting to 59 lets a later tick start a full countdown again. This
                        // branch does not repost, so the loop ends here.
                        CheckNewMobileFragment.this.countdown = 59;
                        CheckNewMobileFragment.this.timeView.setClickable(true);
                        CheckNewMobileFragment.this.timeView.setText(CheckNewMobileFragment.this.getString(R.string.passport_retrieve_again));
                        CheckNewMobileFragment.this.timeView.setTextColor(ColorUtils.getThemeColor(CheckNewMobileFragment.this.getContext(), android.R.attr.textColorLink));
                        return;
                    case 291:
                        if (CheckNewMobileFragment.this.paused || !ColorUtils.isValidPhone(number)) {
                            return;
                        }
                        // msg.obj holds the code text posted by the SMS reader.
                        CheckNewMobileFragment.this.verifyView.setCode(msg.obj.toString());
                        // Removing any pending message 6 first means that codes read in quick
                        // succession leave only one delayed message, fired 1s after the last fill.
                        removeMessages(6);
                        sendEmptyMessageDelayed(6, 1000L);
                        return;
                    default:
                        return;
                }
            }
        };
        // Bound in the constructor so the same callback objects are handed to the request built in
        // startCodeRequest.
        this.codeCallback = this::setRequestCode;
        this.errorCallback = this::onVerifyFailed;
    }

    @Override
    public void onDataReceived(BaseResult<YodaCodeInfo> baseResult) {
        // Delegates to handleYodaResult, which moves on to the rebind call.
        handleYodaResult(baseResult);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "0f8dfa9fb7eb9bbbf1595a7561ed9c2d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "0f8dfa9fb7eb9bbbf1595a7561ed9c2d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The receiver posts codes it reads to this fragment's handler as message 291. onDestroy
        // stops it.
        this.smsReceiver = new SmsCodeReceiver(getActivity(), this.handler);
        ColorUtils.hideKeyboard(getActivity(), null);
        // start gets requestSmsPermission as the way to ask for READ_SMS. The grant result comes
        // back through onRequestPermissionsResult to smsReceiver.onPermissionResult.
        this.autoReadSms = this.smsReceiver.start(this::requestSmsPermission);
    }

    public void requestSmsPermission(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "f3adab159d2aad7eb0944975f5f3474d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "f3adab159d2aad7eb0944975f5f3474d", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // The permission request goes through the fragment, so the result returns to this
            // fragment's onRequestPermissionsResult with the same request code i.
            requestPermissions(new String[]{"android.permission.READ_SMS"}, i);
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50874fc1fca9617ef680bbd01f1f68fe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50874fc1fca9617ef680bbd01f1f68fe", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        // Read by every handler message type. Setting the flag only gates UI work and leaves
        // queued ticks in place.
        this.paused = true;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0dd2900551dae1aff04c2f56c972c793", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0dd2900551dae1aff04c2f56c972c793", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        this.paused = false;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6b7385ef370ed2d5b9a06b82b411f93", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6b7385ef370ed2d5b9a06b82b411f93", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Clearing all three message types stops delayed ticks and fills from touching views after
        // the fragment is gone.
        if (this.handler != null) {
            this.handler.removeMessages(291);
            this.handler.removeMessages(6);
            this.handler.removeMessages(8);
        }
        if (this.smsReceiver != null) {
            this.smsReceiver.stop();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "5dbe81031cb1093177a6cf7b7b420a2c", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "5dbe81031cb1093177a6cf7b7b420a2c", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        return layoutInflater.inflate(R.layout.passport_fragment_check_new_mobile, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "fce5c6ccc47422678cd99ba7db22f4fa", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "fce5c6ccc47422678cd99ba7db22f4fa", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // Defaults to true, which means the account already has a mobile. The title then reads
        // change mobile; false reads bind mobile. showCodeSentHint and onCodeSent make the same
        // choice for the hint text.
        boolean booleanValue = getStoredValueOrDefault("hasMobile", Boolean.valueOf(true)).booleanValue();
        if (actionBar != null) {
            actionBar.setTitle(booleanValue ? R.string.passport_change_mobile : R.string.passport_bind_mobile);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.passport_actionbar_back);
        }
        this.phoneNumberView = (TextView) view.findViewById(R.id.phone_number);
        this.timeView = (TextView) view.findViewById(R.id.time);
        this.verifyView = (VerificationFrameView) view.findViewById(R.id.verify_layout);
        this.verifyView.setVerifyListener(this);
        getArguments();
        // Both values come from storage that earlier steps fill. Here requestCode may be empty; in
        // that case showCodeSentHint leads to a server request for one.
        this.requestCode = (String) getStoredValue("requestCode2");
        this.phoneInfo = (MobileParams) getStoredValue("phone_number");
        // Without a non-empty number the flow cannot continue, so the host activity is closed and
        // nothing below runs, including the SMS sender setup.
        if (this.phoneInfo == null || this.phoneInfo.mobile == null || this.phoneInfo.mobile.getValue() == null || TextUtils.isEmpty(this.phoneInfo.mobile.getValue().number)) {
            getActivity().finish();
            return;
        }
        if (!TextUtils.isEmpty(this.phoneInfo.mobile.getValue().countryCode)) {
            this.countryCode = this.phoneInfo.mobile.getValue().countryCode;
        }
        // Sets the confirm param to null on the same object that startCodeRequest later passes as
        // request params.
        this.phoneInfo.putParam("confirm", null);
        // Tapping the time label always starts a fresh check-new-mobile request. It does not call
        // smsController directly.
        this.timeView.setOnClickListener(this::onSendCodeClick);
        if (!this.autoReadSms) {
            this.verifyView.showKeyboard();
        }
        this.verifyRequest = new SmsRequestParams();
        this.verifyRequest.mobile = Params.wrap(this.phoneInfo.mobile.getValue());
        // Passes getRequestCode rather than the current value. The method reference reads the
        // field when called, so a code stored later by setRequestCode can still be read.
        this.verifyRequest.requestCodeProvider = Params.wrap(this::getRequestCode);
        this.verifyRequest.extraFlag = Params.wrap(false);
        this.verifyRequest.type = 1;
        // The sender is cast to CodeSender and reports back to this fragment through onCodeSent
        // and onRequestFailed.
        this.smsController = (SmsSender.CodeSender) SmsSender.create(getActivity(), this.verifyRequest, 1);
        this.smsController.setListener(this);
        // Runs last because it may call smsController, which is only ready after the lines above.
        showCodeSentHint();
    }

    public String getRequestCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c57224cb39a783a90c5e14739b60a98f", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c57224cb39a783a90c5e14739b60a98f", new Class[0], String.class);
        }
        // Read by the SMS sender through the provider set up in onViewCreated.
        return this.requestCode;
    }

    @Override
    public void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f8ec335a7b00ef6272b695a2bd14bd4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f8ec335a7b00ef6272b695a2bd14bd4", new Class[0], Void.TYPE);
        } else {
            // Reruns verification with whatever code the verification view currently holds.
            requestVerifyCode();
        }
    }

    private void requestVerifyCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c3cfe891bb985fc9fca6b24cf104c3a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c3cfe891bb985fc9fca6b24cf104c3a", new Class[0], Void.TYPE);
            return;
        }
        // This fragment is both the container and the result callback. A successful response lands
        // in onDataReceived and from there in handleYodaResult.
        PassportRequests.verifySmsCode(this, this, this.phoneInfo.mobile.getValue().number, this.phoneInfo.mobile.getValue().countryCode, this.requestCode, this.verifyView.getParam());
    }

    public void handleYodaResult(BaseResult<YodaCodeInfo> baseResult) {
        if (PatchProxy.isSupport(new Object[]{baseResult}, this, changeQuickRedirect, false, "b0196dc17f4f373d4b488784b9710d68", 4611686018427387904L, new Class[]{BaseResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseResult}, this, changeQuickRedirect, false, "b0196dc17f4f373d4b488784b9710d68", new Class[]{BaseResult.class}, Void.TYPE);
            return;
        }
        // The ticket must already be stored in phoneInfo's params, since getValue is called on it
        // without a check.
        String str = (String) this.phoneInfo.getParam("ticket").getValue();
        // Sends the new mobile, the same request code, the code from the verification response and
        // the ticket. The result goes to handleRebindResult through rebindCallback.
        PassportRequests.rebindMobile(this.rebindCallback, this, this.phoneInfo.mobile.getValue(), this.requestCode, baseResult.data.code, str);
    }

    private void startCodeRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05e8dc5cd7d6c65aa6ff1225ac61a1e8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05e8dc5cd7d6c65aa6ff1225ac61a1e8", new Class[0], Void.TYPE);
            return;
        }
        // The first call builds the request and later calls reuse it. Because phoneInfo is passed
        // by reference, later changes to its params are what the next start sends.
        if (this.mobileRequest == null) {
            this.mobileRequest = PassportRegistry.getInstance().createRequest(RequestType.TYPE_RP_CHECK_NEW_MOBILE);
            this.mobileRequest.setContainer((Fragment) this);
            this.mobileRequest.setSuccessCallback(this.codeCallback);
            this.mobileRequest.setErrorCallback(this.errorCallback);
            this.mobileRequest.setParams(this.phoneInfo);
        }
        // On success codeCallback calls setRequestCode, which triggers the SMS send; on failure
        // errorCallback calls onVerifyFailed.
        this.mobileRequest.start();
    }

    private void onCodeRequested() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08e67061cc390fb6e066ffd951445c18", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08e67061cc390fb6e066ffd951445c18", new Class[0], Void.TYPE);
            return;
        }
        // With no request code the server must supply one first, and the SMS is sent from
        // setRequestCode. With a code already stored the SMS goes out at once.
        if (TextUtils.isEmpty(this.requestCode)) {
            startCodeRequest();
        } else {
            this.smsController.send();
        }
        // The label text is set right away, and the countdown begins only when onCodeSent fires.
        this.timeView.setText(getString(R.string.passport_retrieve_verify_code));
    }

    private void showCodeSentHint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f209f1bd127a2782977058393f6e8416", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f209f1bd127a2782977058393f6e8416", new Class[0], Void.TYPE);
            return;
        }
        boolean booleanValue = getStoredValueOrDefault("hasMobile", Boolean.valueOf(true)).booleanValue();
        // Shows the code-sent hint before any send result is known. onVerifyFailed or
        // onRequestFailed overwrite it if the send fails.
        this.phoneNumberView.setText(getString(booleanValue ? R.string.passport_rebind_code_has_send : R.string.passport_bind_code_has_send, formatPhoneWithCode()));
        onCodeRequested();
    }

    private void handleRebindResult(Result result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "c0e1c0322a9b904a00325edca150cd76", 4611686018427387904L, new Class[]{Result.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "c0e1c0322a9b904a00325edca150cd76", new Class[]{Result.class}, Void.TYPE);
        } else {
            // Ignores a result that arrives after the fragment is detached or that is null.
            if (!isAdded() || result == null) {
                return;
            }
            ColorUtils.hideKeyboard(getActivity(), null);
            // Passing null clears the entered code once the rebind has succeeded.
            this.verifyView.setCode((String) null);
            User user = AccountStore.getInstance(getActivity()).getUser();
            String number = this.phoneInfo.mobile.getValue().number;
            int parseInt = Integer.parseInt(this.countryCode);
            String formatted = PassportRegistry.getInstance().getPhoneFormatter(parseInt).formatForAccount(number);
            // Stored numbers for country 86 get no prefix. Any other country gets "+" plus the
            // code and a space, so country 44 gives "+44 " followed by the formatted number. The
            // display format in formatPhoneWithCode always keeps the prefix.
            user.mobile = parseInt == 86 ? formatted : ("+" + this.countryCode) + " " + formatted;
            // The token from the rebind response replaces the stored one, and saveUser persists
            // both changes together.
            user.token = result.getToken();
            AccountStore.getInstance(getActivity()).saveUser(user);
            // Only a RebindPhoneActivity host is told about success; other hosts get the saved
            // user and nothing else.
            if (getActivity() instanceof RebindPhoneActivity) {
                ((RebindPhoneActivity) getActivity()).onRebindSuccess(this.phoneInfo.mobile.getValue());
            }
        }
    }

    public void setRequestCode(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "c101728c2324da58a1d993ddb6710890", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "c101728c2324da58a1d993ddb6710890", new Class[]{String.class}, Void.TYPE);
        } else if (isAdded()) {
            this.requestCode = str;
            // The sender reads this new code through the getRequestCode provider.
            this.smsController.send();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56103026fbd5add31fed91fe289ed135", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56103026fbd5add31fed91fe289ed135", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        ColorUtils.hideKeyboard(getActivity(), null);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), strArr, iArr}, this, changeQuickRedirect, false, "18cf2a222cfaddf45d717db1db0eb258", 4611686018427387904L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), strArr, iArr}, this, changeQuickRedirect, false, "18cf2a222cfaddf45d717db1db0eb258", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (this.smsReceiver != null) {
            // The permission result is passed to the SMS reader whether it was granted or not, and
            // input focus is then restored to the code field.
            this.smsReceiver.onPermissionResult(i, iArr);
        }
        this.verifyView.focusInput();
    }

    private String formatPhoneWithCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6db8977e66e0e0fbb8d787f1d0989030", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6db8977e66e0e0fbb8d787f1d0989030", new Class[0], String.class);
        }
        // Always prefixes "+" and the country code, so country 86 shows "+86 " and the
        // display-formatted number.
        return ("+" + this.countryCode) + " " + PassportRegistry.getInstance().getPhoneFormatter(Integer.parseInt(this.countryCode)).formatForDisplay(this.phoneInfo.mobile.getValue().number);
    }

    public void onSendCodeClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9f78a39eee6de774e2305db4709a0638", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9f78a39eee6de774e2305db4709a0638", new Class[]{View.class}, Void.TYPE);
        } else {
            startCodeRequest();
        }
    }

    /**
     * Handles errors from the check-new-mobile request. It shows the send-failed text and makes
     * the resend label clickable, and it returns true in every case, including when detached.
     */
    public boolean onVerifyFailed(PassportException passportException, boolean z) {
        if (PatchProxy.isSupport(new Object[]{passportException, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4c8491317181fd9ad44999ce8bd833e2", 4611686018427387904L, new Class[]{PassportException.class, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{passportException, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4c8491317181fd9ad44999ce8bd833e2", new Class[]{PassportException.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (!isAdded()) {
            return true;
        }
        this.phoneNumberView.setText(getString(R.string.passport_sms_send_failue));
        this.timeView.setText(getString(R.string.passport_retrieve_again));
        this.timeView.setTextColor(ColorUtils.getThemeColor(getContext(), android.R.attr.textColorLink));
        this.timeView.setClickable(true);
        return true;
    }

    @Override
    public boolean onRequestFailed(PassportException passportException) {
        if (PatchProxy.isSupport(new Object[]{passportException}, this, changeQuickRedirect, false, "6b01641c98d8e416993f400fec44e614", 4611686018427387904L, new Class[]{PassportException.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{passportException}, this, changeQuickRedirect, false, "6b01641c98d8e416993f400fec44e614", new Class[]{PassportException.class}, Boolean.TYPE)).booleanValue();
        }
        if (!isAdded()) {
            return true;
        }
        this.phoneNumberView.setText(getString(R.string.passport_sms_send_failue));
        this.timeView.setText(getString(R.string.passport_retrieve_again));
        this.timeView.setTextColor(ColorUtils.getThemeColor(getContext(), android.R.attr.textColorLink));
        this.timeView.setClickable(true);
        return true;
    }

    @Override
    public void onCodeSent(SmsInfo smsInfo) {
        if (PatchProxy.isSupport(new Object[]{smsInfo}, this, changeQuickRedirect, false, "b32183f7dd6566e60a0c9f49d0083f04", 4611686018427387904L, new Class[]{SmsInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{smsInfo}, this, changeQuickRedirect, false, "b32183f7dd6566e60a0c9f49d0083f04", new Class[]{SmsInfo.class}, Void.TYPE);
        } else {
            if (!isAdded()) {
                return;
            }
            // The hint text follows the same hasMobile choice as in showCodeSentHint.
            boolean booleanValue = getStoredValueOrDefault("hasMobile", Boolean.valueOf(true)).booleanValue();
            this.phoneNumberView.setText(getString(booleanValue ? R.string.passport_rebind_code_has_send : R.string.passport_bind_code_has_send, formatPhoneWithCode()));
            // Cancels any running tick before resetting to 59, so repeated sends never leave two
            // tick chains reposting at once.
            this.handler.removeMessages(8);
            this.countdown = 59;
            // The first tick comes after 1s and shows 59, which starts the trace described in the
            // handler.
            this.handler.sendEmptyMessageDelayed(8, 1000L);
        }
    }
}
