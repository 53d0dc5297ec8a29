/*
 * Login-success handler for third-party channels. It passes the user to handleLoginSuccess with a
 * channel-dependent delay and reports success to the bind-phone or login SkyEye module, depending
 * on bind mode. It also notifies LoginResultHelper and records monitoring and tracking through
 * PassportManager, labelling the event "signup" when actionType is 3 and "login" otherwise.
 * Finally it marks the login state as successful.
 */
package com.meituan.passport.successcallback;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.bindphone.BindPhoneActivity;
import com.meituan.passport.exception.skyeyemonitor.module.BindPhoneSkyEyeModule;
import com.meituan.passport.exception.skyeyemonitor.module.LoginSkyEyeModule;
import com.meituan.passport.pojo.User;
import com.meituan.passport.utils.LoginResultHelper;
import com.meituan.passport.utils.LoginStateUtils;
import com.meituan.passport.utils.LoginSuccessUtils;
import com.meituan.passport.utils.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ThirdPartyLoginCallback extends BaseSuccessCallback<User> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * channel 第三方渠道
     * actionType 为3时按注册处理，否则按登录处理
     * timeout 登录成功处理的延时
     */
    public String channel;
    public int actionType;
    public int timeout;
    public String source;

    public ThirdPartyLoginCallback(FragmentActivity activity, int actionType, String channel, String source){
        super(activity);
        if(PatchProxy.isSupport(new Object[]{activity, actionType, channel, source}, this, changeQuickRedirect, 4830704)){
            PatchProxy.accessDispatch(new Object[]{activity, actionType, channel, source}, this, changeQuickRedirect, 4830704);
            return;
        }
        this.actionType = actionType;
        this.channel = channel;
        this.source = source;
        //微信使用较短的延时
        timeout = TextUtils.equals(channel,"weixin")?600:700;
    }

    @Override
    public void onSuccessWithFragment(User user, Fragment fragment) {
        if(PatchProxy.isSupport(new Object[]{user, fragment}, this, changeQuickRedirect, 7645025)){
            PatchProxy.accessDispatch(new Object[]{user, fragment}, this, changeQuickRedirect, 7645025);
            return;
        }
        if(fragment == null)
            return;
        FragmentActivity context = fragment.getActivity();
        if(context == null || context.isFinishing())
            return;
        // monitorLoginResult is always called here, while the SkyEye report and the tracking call
        // can be switched off with setMonitor and setTrack.
        PassportManager.getInstance().monitorLoginResult(context, 1, channel, actionType == 3 ? "signup" : "login");
        if(enableMonitor) {
            PassportManager.getInstance().reportSkyEyeLogin(context, channel, actionType == 3 ? "signup" : "login", 1);
        }
        if(enableTrack){
            PassportManager.getInstance().trackLoginResult(context, channel, actionType == 3 ? "signup" : "login", 1);
        }

        // The fragment path records monitoring before handling success, while the activity path
        // does so after notifying LoginResultHelper. Check both orders when changing either path.
        LoginSuccessUtils.handleLoginSuccess(user, context, 200, timeout, true);
        reportLoginResult();

        LoginResultHelper.getInstance().notifyLoginSuccess(context,source,channel, 2);
        // Set only after success handling and all reports have been issued.
        LoginStateUtils.setLoginSuccess(true);
    }

    @Override
    public void onSuccessWithActivity(User user, FragmentActivity activity) {
        if(PatchProxy.isSupport(new Object[]{user, activity}, this, changeQuickRedirect, 63627)){
            PatchProxy.accessDispatch(new Object[]{user, activity}, this, changeQuickRedirect, 63627);
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LoginSuccessUtils.handleLoginSuccess(user, activity, 200, timeout, true);
        reportLoginResult();
        LoginResultHelper.getInstance().notifyLoginSuccess(activity,source,channel, 2);
        PassportManager.getInstance().monitorLoginResult(activity, 1, channel,  actionType == 3 ? "signup" : "login");
        if(enableMonitor) {
            PassportManager.getInstance().reportSkyEyeLogin(activity, channel, actionType == 3 ? "signup" : "login", 1);
        }
        if(enableTrack){
            PassportManager.getInstance().trackLoginResult(activity, channel, actionType == 3 ? "signup" : "login", 1);
        }
        LoginStateUtils.setLoginSuccess(true);
    }

    /**
     * 上报登录或绑定的成功结果
     */
    public final void reportLoginResult() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9576813)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9576813);
            return;
        }
        // In phone-binding mode the success is credited to the bind-phone module. Otherwise it
        // goes to the login module, whose extra info is then cleared so it does not carry over to
        // a later report.
        if (BindPhoneActivity.isPhoneBindMode()) {
            BindPhoneSkyEyeModule.reportSuccess(channel);
        } else {
            LoginSkyEyeModule.reportSuccess(channel);
            LoginSkyEyeModule.setExtraInfo(null);
        }
    }
}
