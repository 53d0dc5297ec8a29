/*
 * Runs the screen that binds a phone number to an account. It reads a "ticket" intent extra, lets
 * the user request an SMS code, and then submits the number and code. The SMS and bind request
 * services are built lazily on the first button click and reused afterwards. The SMS success
 * callback copies requestCode and action into the shared bindPhoneRequest, which is the object the
 * bind service sends, and starts a 60-second countdown that drives the get-code button through
 * onTick and onFinish. On bind success the user is stored in UserSessionManager and RESULT_OK is
 * set; the "confirm" parameter then picks either a tip dialog or an immediate finish. Back
 * navigation always goes through a warning dialog first.
 */
package com.meituan.passport;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.meituan.passport.clickaction.ClickActions;
import com.meituan.passport.converter.ErrorCallback;
import com.meituan.passport.converter.ResultCallback;
import com.meituan.passport.dialogs.WarningDialog;
import com.meituan.passport.module.EnableController;
import com.meituan.passport.mtui.widget.PassportToolbar;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.request.BindPhoneRequest;
import com.meituan.passport.pojo.request.SendSmsRequest;
import com.meituan.passport.pojo.response.SendSmsResponse;
import com.meituan.passport.service.RequestService;
import com.meituan.passport.service.ServiceType;
import com.meituan.passport.utils.PassportUtils;
import com.meituan.passport.utils.SmsCountdown;
import com.meituan.passport.view.InputMobileView;
import com.meituan.passport.view.PassportButton;
import com.meituan.passport.view.PassportClearTextView;
import com.meituan.passport.view.PassportEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Implements SmsCountdown.Callback so the countdown started after each SMS send reports back
 * through onTick and onFinish.
 */
public final class BindPhoneActivity extends BaseActivity implements SmsCountdown.Callback {

    //region init fields
    public InputMobileView mobileInput;
    public PassportToolbar toolbar;
    public PassportButton getCodeButton;
    public PassportEditText codeEdit;
    public RequestService<BindPhoneRequest, User> bindPhoneService;
    public RequestService<SendSmsRequest, SendSmsResponse> sendSmsService;
    /**
     * Replaced with a new instance on every successful SMS send, keyed by the mobile number at
     * that moment.
     */
    public SmsCountdown smsCountdown;
    public String ticket;
    /**
     * Taken from getCodeButton in initView, so the countdown callbacks toggle the get-code button
     * through it rather than through the button directly.
     */
    public EnableController enableController;
    public UserSessionManager userSessionManager;
    /**
     * Created in onCreate before any click handler can run. The same object is written by
     * sendSmsCallback and handed to bindPhoneService.setRequest, which lets the SMS response's
     * requestCode and action reach the bind call.
     */
    public BindPhoneRequest bindPhoneRequest;
    //endregion
    //region aop init
    /*PT-CHECKSTYLE-OFF*/
    public static ChangeQuickRedirect changeQuickRedirect;
    /*PT-CHECKSTYLE-ON*/
    //endregion
    public ResultCallback<SendSmsResponse> sendSmsCallback =
            sendSmsResponse -> {
                // Moves focus to the code field once the SMS request succeeds, so the user can
                // type the code straight away.
                codeEdit.requestFocus();
                // Stores the server's requestCode and action on the pending bind request, ahead of
                // the bind button being pressed.
                bindPhoneRequest.requestCode = sendSmsResponse.requestCode;
                bindPhoneRequest.action = ClickActions.of(sendSmsResponse.action);
                startCountdown();
            };

    //region on success error cases
    public ResultCallback<User> bindPhoneCallback =
            user -> {
                // Saves the returned user before setting the result, so whatever reads the session
                // after this activity closes sees the new user.
                userSessionManager.setUser(user);
                setResult(RESULT_OK);
                // getConfirmType returns 1 or 2 only when the "confirm" parameter parses to that
                // number. Those values show a tip dialog whose button finishes the activity; any
                // other value, including the 0 fallback, finishes at once.
                switch (getConfirmType()) {
                    case 1:
                        showTip(getResources().getString(R.string.passport_bind_confirm_type_1_tip));
                        break;
                    case 2:
                        showTip(getResources().getString(R.string.passport_bind_confirm_type_2_tip));
                        break;
                    default:
                        finish();
                        break;
                }
            };

    public ErrorCallback errorCallback =
            (apiException, silent) -> {
                // For these two error codes the typed code is cleared, but only when the error is
                // not silent. Other codes leave the field as it is.
                if (!silent && (apiException.code == 121008 || apiException.code == 121019)) {
                    codeEdit.setText("");
                }
                // Returns true for every error, whatever its code or silent flag.
                return true;
            };

    //endregion

    private int getConfirmType() {
        //aop patch
        /*PT-CHECKSTYLE-OFF*/
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "077ccb1aa9420204c120efc518807968", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "077ccb1aa9420204c120efc518807968");
        }
        /*PT-CHECKSTYLE-ON*/
        //aop patch end
        ClickActions<String> clickAction = bindPhoneRequest.getParam("confirm");
        // Stays null when the request has no "confirm" parameter, which leads to the 0 fallback
        // below.
        String v = null;
        if (!(clickAction == null)) {
            v = clickAction.getValue();
        }
        // Example: "2" yields 2, while "abc" throws inside parseInt, the exception is swallowed,
        // and 0 is returned. Null or empty values skip parsing entirely.
        if (!TextUtils.isEmpty(v)) {
            try {
                return Integer.parseInt(v);
            } catch (Exception ignored) {
            }
        }
        return 0;
    }

    private RequestService getSendSmsService() {
        //aop patch
        /*PT-CHECKSTYLE-OFF*/
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c4dd1529c5c8cba07d3248406b5a3db", 4611686018427387904L)) {
            return (RequestService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c4dd1529c5c8cba07d3248406b5a3db");
        }
        /*PT-CHECKSTYLE-ON*/
        //aop patch end
        if (sendSmsService == null) {
            // Built only on the first get-code click; later clicks reuse this service and the
            // request configured here.
            sendSmsService = CountryCodes.getInstance().createService(ServiceType.TYPE_BP_SEND_SMS_CODE);
            sendSmsService.setContainer(this);
            SendSmsRequest sendSmsRequest = new SendSmsRequest();
            sendSmsRequest.mobile = ClickActions.of(mobileInput);
            // The ticket read in onCreate is sent along with the SMS request.
            sendSmsRequest.addParam("ticket", ClickActions.of(ticket));
            sendSmsService.setRequest(sendSmsRequest);
            sendSmsService.setSuccessCallback(sendSmsCallback);
        }
        return sendSmsService;
    }

    private RequestService getBindPhoneService() {
        //aop patch
        /*PT-CHECKSTYLE-OFF*/
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b13b9e8b58edaffa77b479207dac3e31", 4611686018427387904L)) {
            return (RequestService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b13b9e8b58edaffa77b479207dac3e31");
        }
        /*PT-CHECKSTYLE-ON*/
        //aop patch end
        if (bindPhoneService == null) {
            // Built only on the first bind click, configuring the shared bindPhoneRequest rather
            // than a fresh request.
            bindPhoneService = CountryCodes.getInstance().createService(ServiceType.TYPE_BIND_PHONE);
            bindPhoneService.setContainer(this);
            bindPhoneRequest.mobile = ClickActions.of(mobileInput);
            bindPhoneRequest.addParam("ticket", ClickActions.of(ticket));
            // The code comes from the code field's parameter action, the same field that
            // isValidCode gates to six characters.
            bindPhoneRequest.smsCode = ClickActions.of(codeEdit.getParamAction());
            // Every bind request from this screen sends forceBind as false.
            bindPhoneRequest.forceBind = ClickActions.of(false);
            bindPhoneService.setRequest(bindPhoneRequest);
            bindPhoneService.setSuccessCallback(bindPhoneCallback);
            // Only the bind service gets errorCallback; the SMS service is given a success
            // callback only.
            bindPhoneService.setErrorCallback(errorCallback);
        }
        return bindPhoneService;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //aop patch
        /*PT-CHECKSTYLE-OFF*/
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "380028dbdee55a3afda7d9ff146f0c92", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "380028dbdee55a3afda7d9ff146f0c92");
            return;
        }
        /*PT-CHECKSTYLE-ON*/
        //aop patch end
        super.onCreate(savedInstanceState);
        // Reads the ticket first. finish() only schedules closing, so the rest of onCreate still
        // runs and the views are still set up when the ticket is missing.
        readTicket();
        setContentView(R.layout.passport_acticity_bind_phone);
        // Created before initView wires the buttons, so the callbacks and getBindPhoneService
        // never meet a null request.
        bindPhoneRequest = new BindPhoneRequest();
        userSessionManager = UserSessionManager.getInstance(this);
        initToolbar();
        initView();
    }

    @Override
    public void onResume() {
        //aop patch
        /*PT-CHECKSTYLE-OFF*/
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ce18ddff45e1e2c4d0fdc7a007ee792", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ce18ddff45e1e2c4d0fdc7a007ee792");
            return;
        }
        /*PT-CHECKSTYLE-ON*/
        //aop patch end
        super.onResume();
        // Refreshes the mobile input each time the screen returns to the foreground.
        mobileInput.refresh();
    }

    private void startCountdown() {
        //aop patch
        /*PT-CHECKSTYLE-OFF*/
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "191bcdc3aeb67406b196b6f1c903c1c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "191bcdc3aeb67406b196b6f1c903c1c0");
            return;
        }
        /*PT-CHECKSTYLE-ON*/
        //aop patch end
        smsCountdown =
                new SmsCountdown(
                        mobileInput.getParam().number, this);
        // A 60-second duration is why onTick treats values above 59 as the first tick.
        smsCountdown.setDuration(60);
        // Starts the countdown with the "bpa" tag; ticks arrive through onTick and the end through
        // onFinish.
        smsCountdown.start("bpa");
    }

    private void readTicket() {
        //aop patch
        /*PT-CHECKSTYLE-OFF*/
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2ccab08cb5487b18ed631fe62042d98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2ccab08cb5487b18ed631fe62042d98");
            return;
        }
        /*PT-CHECKSTYLE-ON*/
        //aop patch end
        ticket = getIntent().getStringExtra("ticket");
        // A null or empty ticket closes the screen, since both requests send the ticket.
        if (TextUtils.isEmpty(ticket)) {
            finish();
        }
    }

    private void initToolbar() {
        //aop patch
        /*PT-CHECKSTYLE-OFF*/
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f63464ce491a191aea35b23ae4c720ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f63464ce491a191aea35b23ae4c720ea");
            return;
        }
        /*PT-CHECKSTYLE-ON*/
        //aop patch end
        toolbar = (PassportToolbar) findViewById(com.meituan.passport.mtui.R.id.toolbar);
        a(toolbar);
        i().c(false);
        // The toolbar's back button uses onBackPressed, so it also shows the warning dialog.
        toolbar.setBackButton(R.drawable.passport_actionbar_back, v -> onBackPressed());
        toolbar.setTitle(R.string.passport_bind_phone);
    }

    private void initView() {
        //aop patch
        /*PT-CHECKSTYLE-OFF*/
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51564ac29627fb436276375252bf827a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51564ac29627fb436276375252bf827a");
            return;
        }
        /*PT-CHECKSTYLE-ON*/
        //aop patch end
        mobileInput = (InputMobileView) findViewById(R.id.mobile);
        getCodeButton = (PassportButton) findViewById(R.id.getCode);
        PassportButton loginButton = (PassportButton) findViewById(R.id.login);
        codeEdit = (PassportEditText) findViewById(R.id.dynamicCode);
        // Sets the code field's hint text, passing 18 as an extra argument to
        // PassportUtils.setHint.
        PassportUtils.setHint(codeEdit, getString(R.string.passport_enter_code), 18);
        PassportClearTextView passportClearTextView = (PassportClearTextView) findViewById(R.id.clear_code);
        // The code field counts as valid only at exactly six characters, through isValidCode.
        codeEdit.setEnableControler(BindPhoneActivity::isValidCode);
        // The bind button depends on both the mobile input and the code field, while the get-code
        // button depends only on the mobile input.
        loginButton.addControlView(mobileInput);
        loginButton.addControlView(codeEdit);
        getCodeButton.addControlView(mobileInput);
        enableController = getCodeButton.getEnableControler();
        // Starts the get-code controller enabled; after that only the countdown callbacks change
        // it.
        enableController.setEnabled(true);
        passportClearTextView.setControlerView(codeEdit);
        // Each click calls execute on the lazily built service, so the first click also builds and
        // configures it.
        loginButton.setClickAction(v -> getBindPhoneService().execute());
        getCodeButton.setClickAction(v -> getSendSmsService().execute());
    }

    /**
     * Checks length only. "123456" passes, while "12345" and "1234567" fail, and characters are
     * not checked to be digits.
     */
    public static boolean isValidCode(Editable editable) {
        //aop patch
        /*PT-CHECKSTYLE-OFF*/
        if (PatchProxy.isSupport(new Object[]{editable}, null, changeQuickRedirect, true, "86a30a8d4e9427a4cd722fee588b31fb", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{editable}, null, changeQuickRedirect, true, "86a30a8d4e9427a4cd722fee588b31fb");
        }
        /*PT-CHECKSTYLE-ON*/
        //aop patch end
        return editable.length() == 6;
    }

    private void showTip(String msg) {
        //aop patch
        /*PT-CHECKSTYLE-OFF*/
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "0c18a77a89e9ae5fcc2ca1c4c97845ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "0c18a77a89e9ae5fcc2ca1c4c97845ac");
            return;
        }
        /*PT-CHECKSTYLE-ON*/
        //aop patch end
        if (!isFinishing() && !TextUtils.isEmpty(msg)) {
            new android.support.v7.app.b.a(this)
                    .a(R.string.passport_tip)
                    .b(msg)
                    .b(R.string.passport_bind_success, (dialog, which) -> finish())
                    .c();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //aop patch
        /*PT-CHECKSTYLE-OFF*/
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "20da39d8684e980ad7f7fd747998882c", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "20da39d8684e980ad7f7fd747998882c");
        }
        /*PT-CHECKSTYLE-ON*/
        //aop patch end
        if (item.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        // Other menu items fall through to the base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Never leaves directly; the user must confirm quitting in the warning dialog.
     */
    @Override
    public void onBackPressed() {
        //aop patch
        /*PT-CHECKSTYLE-OFF*/
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84891d5db31a4e87edc61acc20508dea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84891d5db31a4e87edc61acc20508dea");
            return;
        }
        /*PT-CHECKSTYLE-ON*/
        //aop patch end
        showBackWarning();
    }

    //region count down callback
    @Override
    public void onTick(int num) {
        //aop patch
        /*PT-CHECKSTYLE-OFF*/
        if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "161655f4ef46860d78166a8d4cd94a54", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "161655f4ef46860d78166a8d4cd94a54");
            return;
        }
        /*PT-CHECKSTYLE-ON*/
        //aop patch end
        if (num > 59) {
            getCodeButton.setText(getString(R.string.passport_message_send));
            enableController.setEnabled(false);
        } else {
            enableController.setEnabled(false);
            getCodeButton.setText(getString(R.string.passport_retry_delay_certain_seconds, num));
        }
    }

    @Override
    public void onFinish() {
        //aop patch
        /*PT-CHECKSTYLE-OFF*/
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42ec06110c6726c1a136fa1c2fa11391", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42ec06110c6726c1a136fa1c2fa11391");
            return;
        }
        /*PT-CHECKSTYLE-ON*/
        //aop patch end
        enableController.setEnabled(true);
        getCodeButton.setText(R.string.passport_retrieve_verify_code);
    }
    //endregion

    private void showBackWarning() {
        //aop patch
        /*PT-CHECKSTYLE-OFF*/
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab902c3d229ad641106000fdd11c24e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab902c3d229ad641106000fdd11c24e2");
            return;
        }
        /*PT-CHECKSTYLE-ON*/
        //aop patch end
        if (!isFinishing()) {
            WarningDialog.Builder.newBuilder()
                    .setMessage(getString(R.string.passport_bind_continue_tip_login_not_complete))
                    .setCancelText(getString(R.string.passport_bind_continue_login))
                    .setButtonClickListener(null)
                    .setConfirmText(getString(R.string.passport_bind_quit))
                    .setButtonClickListener(new View.OnClickListener() {
                           @Override
                            public void onClick(View v) {
                                // The quit button finishes only if the activity is not already
                                // finishing; the cancel button keeps the user on this screen.
                                if (!isFinishing()) {
                                    finish();
                                }
                            }
                        }).setButtonCount(2)
                    .build()
                    .show(s_(), "bindPhoneTipsDialog");
        }
    }
}
