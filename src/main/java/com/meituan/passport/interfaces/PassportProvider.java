/*
 * Contract through which the passport module reaches its host. The host supplies plugins and login
 * presenters, starts login and sends verify codes. It also exposes facts about the environment:
 * debug flag, platform id, country code and user id. Callbacks and listeners are registered
 * through setCallback and registerListener, using the empty PassportCallback and PassportListener
 * types.
 */
package com.meituan.passport.interfaces;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.meituan.passport.LoginActivity;
import com.meituan.passport.login.fragment.presenter.LoginPresenter;
import com.meituan.passport.login.fragment.presenter.LoginPresenterCallback;
import com.meituan.passport.plugins.PluginProvider;

public interface PassportProvider {
    PluginProvider getPlugin(Context context);
    LoginPresenter createPresenter(Fragment fragment, LoginPresenterCallback callback);
    void startLogin(Context context, PassportListener listener);
    /**
     * The result of sending a verify code is delivered through LoginActivity.LoginCallback rather
     * than returned.
     */
    void sendVerifyCode(String phone, LoginActivity.LoginCallback callback);
    /**
     * 获取中国移动的安全手机号
     * @return 手机号
     */
    String getChinaMobileSecurityPhone();
    /**
     * 获取默认国家地区
     *
     * @return 返回默认国家地区
     */
    String getCountryCode();
    /**
     * 设置接入方登录登出的回调
     */
    void setCallback(PassportCallback callback);
    /**
     * 注册事件回调
     */
    void registerListener(PassportListener listener);
    /**
     * @return 是否是测试环境
     */
    boolean isDebug();

    /**
     * @return 接入方id
     */
    int getPlatform();
    /**
     * @return 用户登录id
     */
    long getUserId();
}
