package com.meituan.passport.interfaces;

import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.pojo.User;

/**
 * 监听用户状态的变化
 */
public interface UserStateListener {

    /**
     * 登录入口登录结果回调
     */
    void onLoginResult(User user, boolean isSuccess, Throwable e);

    /**
     * 登录结束时的回调
     */
    void onLoginFinish(FragmentActivity loginActivity, long resultCode, boolean success, String actionName);

    /**
     * 回到前台时的回调
     */
    void onForeground();

    /**
     * 进入后台时的回调
     */
    void onBackground();
}
