/*
 * Runs an SMS verification-code page. It reads the phone number and a verifyType from the saved
 * login, a link path or intent extras, shows which number the code goes to, and counts down before
 * another SMS may be requested. When the four-character code is submitted, verifyType picks one of
 * five request kinds (dynamic login, phone binding, phone change, second-step login or a plain
 * code check) and the success callback that goes with it. One shared error handler clears the
 * input and updates the resend and error views. Success paths log the user in, open the password
 * or phone-change page with the returned encrypt token, or save a changed number and broadcast the
 * change. Most methods first offer the call to PatchProxy and run their own body only when that
 * dispatch is not supported.
 */
package com.movie.passport.view.page;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.BasePassportActivity;
import com.movie.passport.LayoutRes2;
import com.movie.passport.MyPstUserCenter;
import com.movie.passport.PassportIds;
import com.movie.passport.ResourceIds;
import com.movie.passport.converter.ErrorPredicate;
import com.movie.passport.converter.SuccessCallback;
import com.movie.passport.country.phonecontroler.PhoneFormatterProvider;
import com.movie.passport.exception.PassportException;
import com.movie.passport.login.LoginManager;
import com.movie.passport.plugins.PassportTracker;
import com.movie.passport.plugins.PluginManager;
import com.movie.passport.pojo.SimpleResult;
import com.movie.passport.pojo.User;
import com.movie.passport.pojo.request.MyPstChangePhoneBody;
import com.movie.passport.pojo.request.MyPstRequestBody;
import com.movie.passport.service.RequestTask;
import com.movie.passport.service.RequestType;
import com.movie.passport.successcallback.ActivitySuccessCallback;
import com.movie.passport.utils.BundleArguments;
import com.movie.passport.utils.LaunchUtils;
import com.movie.passport.utils.PhoneFormatUtils;
import com.movie.passport.utils.SmsCountdown;
import com.movie.passport.utils.ToastUtils;
import com.movie.passport.utils.UserPersistence;
import com.movie.passport.utils.Utils;
import com.movie.passport.utils.VerifyArgsBuilder;
import com.movie.passport.view.VerificationFrameView;
import com.sankuai.common.utils.ColorUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the SmsCountdown listener, so onTick and onFinish drive the resend button while a
 * countdown runs.
 */
public class VerifyCodeActivity extends BasePassportActivity implements SmsCountdown.Listener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Token passed between steps. It is filled from the verify-code result or from type-6 extras.
     * It is then sent with the phone-change request or handed to the next page as its extra.
     */
    public String encrypt;
    public TextView tipView;
    public TextView resendView;
    public VerificationFrameView verifyFrameView;
    /**
     * Number the code is sent to. It starts as the logged-in number from LoginManager and is
     * replaced by intent extras when they carry one.
     */
    public String mobile;
    public String areaCode;
    /**
     * Selects the flow: the request made on submit, the tip text, the tracking values and the
     * success routing all branch on this value.
     */
    public int verifyType;
    /**
     * Last code read from the input. It is reset to empty when a new SMS is requested or a request
     * fails.
     */
    public String verifyParam;
    /**
     * Read from the extras only for type 4, and sent only with the second-verify login request.
     */
    public String encryptPassword;
    /**
     * Read only for types 7 and 8, and sent with the bind-phone request.
     */
    public String encryptThirdPart;
    public PassportTracker pageTracker;
    /**
     * Holds the most recent send-SMS task. Each resend replaces it with a newly built task.
     */
    public RequestTask<MyPstRequestBody, Boolean> sendSmsTask;
    /**
     * Created in initViews. The error handler, onNewIntent and onDestroy check it for null before
     * use.
     */
    public SmsCountdown smsCountdown;

    /**
     * Set when the page opens from the modifyPwd or changePhoneVerify link path. Such entries
     * request an SMS as soon as the views are built, and for type 5 the tip shows the full
     * formatted number.
     */
    public boolean fromDeepLink = false;

    /**
     * Previous number for the type-6 change request. It is read only from type-6 extras, together
     * with oldMobile.
     */
    public String oldAreaCode;
    public String oldMobile;
    //换手机第二次进来
    public boolean secondEntry;

    public VerifyCodeActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2825116)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2825116);
        } else {
            fromDeepLink = false;
        }
    }

    /**
     * Submit handler for the code input. It builds a request whose kind depends on verifyType and
     * runs it with the shared errorHandler.
     */
    public VerificationFrameView.VerifyListener verifyListener = new VerificationFrameView.VerifyListener() {
        @Override
        public void onSubmit() {
            if (pageTracker != null) {
                pageTracker.trackClick("", "");
            }

            // The code is read again at submit time, so the request carries what is currently
            // typed.
            verifyParam = verifyFrameView.getParam();
            MyPstRequestBody param = new MyPstRequestBody(mobile, areaCode, verifyParam, verifyType, requestKey);

            RequestTask task;
            // For the login kinds (types 2, 7, 8 and 4), loginFailureReported is raised before the
            // task starts, so errorHandler reports the first failure of this attempt.
            if (verifyType == 2) {
                BasePassportActivity.loginFailureReported = true;
                task = PhoneFormatterProvider.getFormatter().createTask(RequestType.TYPE_DYNAMIC_LOGIN);
                task.setResultCallback(loginCallback2);
                task.setParam(param);
            } else if (verifyType == 8 || verifyType == 7) {
                BasePassportActivity.loginFailureReported = true;
                task = PhoneFormatterProvider.getFormatter().createTask(RequestType.TYPE_BIND_PHONE);
                param.encryptThirdPart = encryptThirdPart;
                task.setParam(param);
                task.setResultCallback(loginCallback2);
            } else if (verifyType == 6) {
                task = PhoneFormatterProvider.getFormatter().createTask(RequestType.TYPE_CHANGE_PHONE);
                task.setParam(new MyPstChangePhoneBody(oldAreaCode, oldMobile, mobile, areaCode, verifyParam, encrypt, 6, requestKey));
                task.setResultCallback(new ChangePhoneSuccessCallback());
            } else if (verifyType == 4) {
                param.encryptPassword = encryptPassword;
                task = PhoneFormatterProvider.getFormatter().createTask(RequestType.TYPE_SECOND_VERIFY_LOGIN);
                task.setParam(param);
                BasePassportActivity.loginFailureReported = true;
                task.setResultCallback(loginCallback2);
            } else {
                task = PhoneFormatterProvider.getFormatter().createTask(RequestType.TYPE_VERIFY_CODE);
                task.setParam(param);
                task.setResultCallback(verifyCallback);
            }
            // Every branch shares errorHandler, and attach is called before start, as in
            // createSendSmsTask.
            task.setErrorCallback(errorHandler);
            task.attach(VerifyCodeActivity.this);
            task.start();
        }
    };


    /**
     * Success handler for the phone-change request. A new instance is created for each submission.
     */
    public class ChangePhoneSuccessCallback implements SuccessCallback<Boolean> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ChangePhoneSuccessCallback() {
            if (PatchProxy.isSupport(new Object[]{VerifyCodeActivity.this}, this, changeQuickRedirect, 9943204)) {
                PatchProxy.accessDispatch(new Object[]{VerifyCodeActivity.this}, this, changeQuickRedirect, 9943204);
            }
        }

        @Override
        public void onSuccess(Boolean aBoolean) {
            if (PatchProxy.isSupport(new Object[]{aBoolean}, this, changeQuickRedirect, 10019796)) {
                PatchProxy.accessDispatch(new Object[]{aBoolean}, this, changeQuickRedirect, 10019796);
                return;
            }
            // Type 5 moves on to ChangePhoneActivity as type 6, with the encrypt token and the
            // current number. This page finishes before the next one starts, the reverse order
            // from openChangePhoneIfNeeded.
            if (verifyType == 5) {
                Intent intent = new Intent(VerifyCodeActivity.this, ChangePhoneActivity.class);
                VerifyArgsBuilder builder = buildParams();
                builder.setVerifyType(6);
                builder.setExtra(encrypt);
                builder.setCountryCode(areaCode);
                builder.setMobile(mobile);
                intent.putExtras(builder.build());
                finish();
                startActivity(intent);
            } else {
                // Otherwise the change is complete. The new number is stored in LoginManager, and
                // local broadcasts go out for close_web and modify_phone.
                ToastUtils.showToast(getString(ResourceIds.mypst_change_mobile_succ));
                LoginManager.getInstance(VerifyCodeActivity.this).saveMobile(areaCode, mobile);
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(VerifyCodeActivity.this);
                broadcastManager.sendBroadcast(new Intent("close_web"));
                broadcastManager.sendBroadcast(new Intent("modify_phone"));
                // Closing waits 2000 ms on a Handler, so the success toast appears while this page
                // is still open.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The login action opens only on a second entry into the change flow, and
                        // only when some activity in this package resolves it. The result is
                        // RESULT_OK either way.
                        if (secondEntry && !isFinishing()) {
                            Intent intent = new Intent("com.drarevel.android.intent.action.login");
                            intent.setPackage(VerifyCodeActivity.this.getPackageName());
                            boolean works = intent.resolveActivity(getPackageManager()) != null;
                            if (works) {
                                VerifyArgsBuilder builder = buildParams();
                                intent.putExtras(builder.build());
                                startActivity(intent);
                            }
                        }
                        setResult(RESULT_OK);
                        finish();
                    }
                }, 2000);

            }
        }
    }


    /**
     * Success handler for the plain code check. It stores the returned encrypt token before
     * routing.
     */
    public ActivitySuccessCallback verifyCallback = new ActivitySuccessCallback<SimpleResult>(this) {
        @Override
        public void onSuccessActivity(SimpleResult result, FragmentActivity activity) {
            // Nothing is opened when the attached activity is missing or already finishing.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            encrypt = result.encrypt;
            // Types 10 and 3 go to ChangePswActivity with the token as the extra and report
            // RESULT_OK. Any other type goes through openChangePhoneIfNeeded, which acts only for
            // type 5.
            if (verifyType == 10 || verifyType == 3) {
                Intent intent = new Intent(VerifyCodeActivity.this, ChangePswActivity.class);
                VerifyArgsBuilder builder = buildParams();
                builder.setExtra(encrypt);
                intent.putExtras(builder.build());
                startActivity(intent);
                setResult(RESULT_OK);
                finish();
            } else {
                openChangePhoneIfNeeded();
            }
        }
    };

    /**
     * Moves a verified type-5 flow to the phone-change page, relabelled as type 6 and carrying the
     * encrypt token and the current number. For other types this page stays open.
     */
    public final void openChangePhoneIfNeeded() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14103765)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14103765);
        } else {
            if (verifyType == 5) {
                Intent intent = new Intent(this, ChangePhoneActivity.class);
                VerifyArgsBuilder builder = buildParams();
                builder.setVerifyType(6);
                builder.setExtra(encrypt);
                builder.setCountryCode(areaCode);
                builder.setMobile(mobile);
                intent.putExtras(builder.build());
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Starts an argument builder from the current number, area code, type and typed code; callers
     * then override fields. It reads verifyFrameView, so it works only after initViews.
     */
    public final VerifyArgsBuilder buildParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2213122)) {
            return (VerifyArgsBuilder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2213122);
        } else {
            VerifyArgsBuilder builder = new VerifyArgsBuilder();
            builder.setMobile(mobile);
            builder.setCountryCode(areaCode);
            builder.setVerifyType(verifyType);
            builder.setVerifyCode(verifyFrameView.getParamAction().toString());
            return builder;
        }
    }

    /**
     * A successful SMS send only restarts the resend countdown. The activity held by the callback
     * is passed in, so that instance's countdown is the one that runs.
     */
    public ActivitySuccessCallback sendSmsCallback = new ActivitySuccessCallback<Boolean>(this) {
        @Override
        public void onSuccessActivity(Boolean mObject, FragmentActivity activity) {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            VerifyCodeActivity vAc = (VerifyCodeActivity) activity;
            showResendButton(vAc);
        }
    };


    /**
     * Login success for types 2, 4, 7 and 8. It logs a success event and refreshes the persisted
     * update time. When a user is returned, it stores the user with 100 and launches the package.
     * A null user still closes the page with RESULT_OK.
     */
    public ActivitySuccessCallback loginCallback2 = new ActivitySuccessCallback<User>(this) {
        @Override
        public void onSuccessActivity(User user, FragmentActivity activity) {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            Sniffer.normal("my_account", "myaccount_login", "myaccount_request_succ");
            UserPersistence.updateLastUpdateTime(VerifyCodeActivity.this);
            if (user != null) {
                MyPstUserCenter.getInstance(VerifyCodeActivity.this).saveUser(user, 100);
                LaunchUtils.launch(activity, activity.getPackageName());
            }
            setResult(RESULT_OK);
            finish();
        }
    };

    /**
     * Set to true by errorHandler on each non-null failure.
     */
    public boolean hasError;

    /**
     * Shared error handler for the send-SMS and submit tasks. It returns false on every path. For
     * a non-null exception, it clears the code input and leaves the resend view visible.
     */
    public ErrorPredicate errorHandler = new ErrorPredicate() {
        @Override
        public boolean shouldRetry(PassportException exception, boolean continueOnOterError) {

            if (exception == null) {
                return false;
            }
            //如果是登录
            if (BasePassportActivity.loginFailureReported) {
                // Failures go to Sniffer only for codes that PassportException.shouldReport
                // accepts. The flag is cleared afterwards, so a later failure without a new login
                // submit is not reported.
                if (PassportException.shouldReport(exception.code)) {
                    Sniffer.smell("my_account", "myaccount_login", "login_fail", "verify login fail", "code = " + exception.code + ",exception msg = " + exception.getMessage() + ", key : " + PluginManager.getInstance().getKeyProvider().getKey());
                }
                BasePassportActivity.loginFailureReported = false;
            }
            hasError = true;
            // Clears the stored and typed code and moves focus back to the input, ready for a
            // fresh code.
            verifyParam = "";
            verifyFrameView.clearInput();
            verifyFrameView.focusInput();
            // Codes 401 to 405 only change the resend text to the send-failure message, and the
            // action switch below is skipped for them.
            if (Arrays.asList(new Integer[]{401, 402, 403, 404, 405}).contains(exception.code)) {
                resendView.setText(getString(ResourceIds.mypst_sms_send_fail));
            } else {
                // The remaining errors branch on action. 10 clears the inline error and toasts the
                // message. 11 passes code and message to updateResendButton, which writes the
                // message into errorText unless the code equals 30. Any unlisted action goes to
                // handleOtherError, with a toast as the fallback.
                switch (exception.action) {
                    case 10:
                        errorText.setText("");
                        ToastUtils.showToast(exception.getMessage());
                        break;
                    case 11:
                        updateResendButton(exception.code, exception.getMessage());
                        break;
                    // Action 12 resets the resend state. It resets the countdown, shows the login
                    // error, clears the inline error, makes the resend button clickable and tracks
                    // the error code as a page value.
                    case 12:
                        if (smsCountdown != null) {
                            smsCountdown.reset();
                        }
                        showLoginError(exception);
                        errorText.setText("");
                        updateResendButton(30, null);
                        if (pageTracker != null) {
                            Map<String, Object> values = new HashMap<String, Object>();
                            values.put("type", exception.code);
                            pageTracker.trackPage(this, "", values);
                        }
                        break;
                    default:
                        if (!handleOtherError(exception)) {
                            ToastUtils.showToast(exception.getMessage());
                        }
                        break;
                }
                if (!hasError && exception.action != 12 && (fromDeepLink || verifyType == 4)) {
                    showResendButton(VerifyCodeActivity.this);
                }
            }
            // Whichever branch ran, the resend view is shown again.
            resendView.setVisibility(View.VISIBLE);
            return false;
        }
    };

    @Override
    public int getLayoutId() {
        return LayoutRes2.mypst_verify_code;
    }

    /**
     * Reuses this page for a new entry. Type-6 data is reloaded as in readIntentExtras; then the
     * input, countdown, inline error and resend button are reset and the tip is rewritten.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, 10573772)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, 10573772);
        } else {
            super.onNewIntent(intent);
            Bundle extras = getIntent().getExtras();
            verifyType = extras.getInt("verifyType");
            if (verifyType == 6) {
                oldAreaCode = extras.getString("oldAreaCode");
                oldMobile = extras.getString("oldMobile");
                encrypt = extras.getString("encrypt");
                verifyType = extras.getInt("verifyType");
                mobile = extras.getString("mobile");
                areaCode = extras.getString("area");
            }
            verifyFrameView.clearInput();
            if (smsCountdown != null) {
                smsCountdown.reset();
            }
            errorText.setText("");
            updateResendButton(30, null);
            updateTipText();
        }
    }

    /**
     * Hides the soft keyboard before the base class closes the page.
     */
    @Override
    public void closeActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8081193)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8081193);
        } else {
            Utils.hideKeyboard(this);
            super.closeActivity();
        }

    }


    /**
     * Tracks a page view on every resume. Types without a case send an empty value map.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5434188)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5434188);
        } else {
            super.onResume();

            Map<String, Object> values = new HashMap<String, Object>();
            switch (verifyType) {
                case 2:
                case 4:
                    values.put("pageinfo", "");
                    break;
                case 7:
                case 8:
                    values.put("pageinfo", "");
                    break;
                case 5:
                case 6:
                    values.put("pageinfo", "");
                    break;
                case 10:
                    values.put("pageinfo", "");
                    break;
                case 3:
                    values.put("pageinfo", "");
            }
            if (pageTracker != null) {
                pageTracker.trackPage(this, "", values);
            }
        }
    }

    /**
     * Loads the flow's inputs. The number, area code and tracker are set before the intent is
     * checked, so they stay set even when there is no intent. A link path wins over extras:
     * /modifyPwd gives type 3 and /changePhoneVerify gives type 5, and both mark a link entry. Any
     * other non-empty path leaves verifyType at its default of 0.
     */
    @Override
    public void readIntentExtras(Bundle intentExtras) {
        if (PatchProxy.isSupport(new Object[]{intentExtras}, this, changeQuickRedirect, 8760529)) {
            PatchProxy.accessDispatch(new Object[]{intentExtras}, this, changeQuickRedirect, 8760529);
            return;
        }
        super.readIntentExtras(intentExtras);
        mobile = LoginManager.getInstance(this.getApplicationContext()).getMobile();
        areaCode = LoginManager.getInstance(this.getApplicationContext()).getAreaCode();
        pageTracker = PluginManager.getInstance().getTracker();
        if (getIntent() == null) {
            return;
        }
        Uri data = getIntent().getData();
        if (data != null && !TextUtils.isEmpty(data.getPath())) {
            String path = data.getPath();
            if ("/modifyPwd".equals(path)) {
                verifyType = 3;
                fromDeepLink = true;
            } else if ("/changePhoneVerify".equals(path)) {
                verifyType = 5;
                fromDeepLink = true;
            }
        } else if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            verifyType = extras.getInt("verifyType");
            if (verifyType == 6) {
                oldAreaCode = extras.getString("oldAreaCode");
                oldMobile = extras.getString("oldMobile");
                encrypt = extras.getString("encrypt");
                verifyType = extras.getInt("verifyType");
                mobile = extras.getString("mobile");
                areaCode = extras.getString("area");
                secondEntry = extras.getBoolean("secondEntry");
            } else {
                BundleArguments bundleArguments = new BundleArguments(extras);
                verifyType = bundleArguments.getVerifyType();
                mobile = bundleArguments.getMobile();
                areaCode = bundleArguments.getCountryCode();
                if (verifyType == 4) {
                    encryptPassword = bundleArguments.getExtra();
                }
                if (verifyType == 8 || verifyType == 7) {
                    encryptThirdPart = bundleArguments.getExtra();
                }
            }
        }
    }

    /**
     * Writes the hint naming the number the code goes to. Types 3 and 11, and type 5 from a link,
     * use the full formatted phone. Type 5 otherwise uses the old-number text, and type 6 the
     * new-number text, both with the area code joined to the number. All other types use the
     * default text with the joined form.
     */
    public final void updateTipText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3306835)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3306835);
        } else {
            if (verifyType == 3 || verifyType == 11) {
                tipView.setText(Utils.formatString(this, ResourceIds.mypst_sms_will_send_to_mobile, PhoneFormatUtils.formatFullPhone(areaCode, mobile)));
            } else if (verifyType == 5) {
                if (fromDeepLink) {

                    tipView.setText(Utils.formatString(this, ResourceIds.mypst_sms_will_send_to_mobile, PhoneFormatUtils.formatFullPhone(areaCode, mobile)));
                } else {
                    tipView.setText(Utils.formatString(this, ResourceIds.mypst_sms_to_old, PhoneFormatUtils.joinPhoneCode(areaCode, mobile)));
                }
            } else if (verifyType == 6) {
                tipView.setText(Utils.formatString(this, ResourceIds.mypst_sms_to_new, PhoneFormatUtils.joinPhoneCode(areaCode, mobile)));
            } else {
                tipView.setText(Utils.formatString(this, ResourceIds.mypst_sms_will_send_to_mobile, PhoneFormatUtils.joinPhoneCode(areaCode, mobile)));
            }
        }
    }

    /**
     * Asks for a new SMS. It clears the stored code, the inline error and the input, starts a
     * freshly built task and makes the resend button clickable again. The countdown starts only
     * once sendSmsCallback reports success.
     */
    public final void requestSmsCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11777510)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11777510);
        } else {
            verifyParam = "";
            errorText.setText("");
            verifyFrameView.clearInput();
            sendSmsTask = createSendSmsTask();
            sendSmsTask.start();
            updateResendButton(30, null);
        }
    }

    /**
     * Builds a send-SMS task but does not start it. The body carries no code, only the number,
     * area code, type and requestKey.
     */
    public final RequestTask<MyPstRequestBody, Boolean> createSendSmsTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3501555)) {
            return (RequestTask) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3501555);
        } else {
            RequestTask<MyPstRequestBody, Boolean> task = PhoneFormatterProvider.getFormatter().createTask(RequestType.TYPE_SEND_SMS_CODE);
            task.setParam(new MyPstRequestBody(mobile, areaCode, null, verifyType, requestKey));
            task.attach(this);
            task.setResultCallback(sendSmsCallback);
            task.setErrorCallback(errorHandler);
            return task;
        }
    }

    /**
     * Binds the views and starts the flow. It reads verifyType and fromDeepLink, so those must
     * already be set. A missing area code falls back to 86 before the countdown is created for the
     * number. Link entries and type 4 send an SMS at once, and every entry then shows the resend
     * view and starts the countdown.
     */
    @Override
    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4765560)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4765560);
        } else {
            tipView = (TextView) findViewById(PassportIds.action_tip);
            resendView = (TextView) findViewById(PassportIds.sms_again);
            verifyFrameView = (VerificationFrameView) findViewById(PassportIds.verify_layout);
            verifyFrameView.setLength(4);
            errorText = (TextView) findViewById(PassportIds.verify_code_tips);
            if (TextUtils.isEmpty(areaCode)) {
                areaCode = "86";
            }
            smsCountdown = new SmsCountdown(mobile, this);
            resendView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSmsAgainClick(v);
                }
            });
            verifyFrameView.setVerifyListener(verifyListener);

            verifyParam = verifyFrameView.getParam();
            verifyFrameView.focusInput();
            // Any edit to the code clears the inline error message.
            verifyFrameView.setTextChangedListener(editable -> clearCodeInput(editable));
            updateTipText();
            if (fromDeepLink || verifyType == 4) {
                requestSmsCode();
            }

            showResendButton(this);
        }
    }

    /**
     * On a resend click, the click is tracked when a tracker exists, then a new SMS is requested.
     */
    private void onSmsAgainClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 13047788)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 13047788);
        } else {
            if (pageTracker != null) {
                pageTracker.trackClick("", "");
            }
            requestSmsCode();
        }
    }

    private void clearCodeInput(Editable editable) {
        if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, 11896737)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, 11896737);
        } else {
            errorText.setText("");
        }
    }

    /**
     * Each countdown tick locks the resend button and shows the seconds left, through
     * updateCountdown with status 31.
     */
    @Override
    public void onTick(int second) {
        if (PatchProxy.isSupport(new Object[]{second}, this, changeQuickRedirect, 7029344)) {
            PatchProxy.accessDispatch(new Object[]{second}, this, changeQuickRedirect, 7029344);
        } else {
            updateCountdown(31, second);
        }
    }

    /**
     * When the countdown ends, the resend button becomes clickable again with its resend label.
     */
    @Override
    public void onFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6726065)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6726065);
        } else {
            updateResendButton(30, null);
        }
    }

    /**
     * Status 30 makes the resend button clickable with its resend label. Any other status writes
     * message into errorText, so a null message leaves it empty. Nothing happens before errorText
     * is bound.
     */
    public void updateResendButton(int status, String message) {
        if (PatchProxy.isSupport(new Object[]{status, message}, this, changeQuickRedirect, 5808513)) {
            PatchProxy.accessDispatch(new Object[]{status, message}, this, changeQuickRedirect, 5808513);
        } else {
            if (errorText == null) {
                return;
            }
            if (status == 30) {
                resendView.setClickable(true);
                resendView.setText(getString(ResourceIds.mypst_resend_dynamic_code));
            } else {
                errorText.setText(message);
            }
        }
    }

    /**
     * Status 31 locks the resend button and formats second into the retry text; for second 25, the
     * text names 25 seconds. Any other status goes to updateResendButton(30, null). Nothing
     * happens before resendView is bound.
     */
    public void updateCountdown(int status, int second) {
        if (PatchProxy.isSupport(new Object[]{status, second}, this, changeQuickRedirect, 8573136)) {
            PatchProxy.accessDispatch(new Object[]{status, second}, this, changeQuickRedirect, 8573136);
        } else {
            if (resendView == null) {
                return;
            }
            if (status == 31) {
                resendView.setClickable(false);
                resendView.setText(getString(ResourceIds.mypst_retry_after_certain_seconds, second));
                resendView.setTextColor(ColorUtils.parseColor("", Color.BLACK));
            } else {
                updateResendButton(30, null);
            }
        }
    }

    /**
     * Shows this page's resend view first. Then, if the given activity is still open, it makes
     * that activity's button clickable and starts its countdown under the tag sms; each later tick
     * locks the button again through onTick.
     */
    public final void showResendButton(VerifyCodeActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 4482219)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 4482219);
        } else {
            resendView.setVisibility(View.VISIBLE);
            if (null == activity || activity.isFinishing()) return;
            activity.updateResendButton(30, null);
            activity.smsCountdown.start("sms");
        }
    }

    /**
     * Resets the countdown after the base teardown, as the error and new-intent paths also do.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10177497)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10177497);
        } else {
            super.onDestroy();
            if (smsCountdown != null) {
                smsCountdown.reset();
            }
        }
    }
}
