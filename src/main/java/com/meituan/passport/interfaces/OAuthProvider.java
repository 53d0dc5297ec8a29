/*
 * Contract for third-party login: isSupported gates the flow, createIntent builds the Intent for
 * one OAuth type, and handleActivityResult receives that page's result in the hosting Fragment.
 */
package com.meituan.passport.interfaces;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public interface OAuthProvider {
    /**
     * 是否走三方登录流程
     */
    boolean isSupported();

    /**
     * 返回指定三方登录方式的Intent
     */
    Intent createIntent(String oauthType);

    /**
     * 处理三方登录页面返回的结果
     */
    void handleActivityResult(Fragment fragment, String provider, int requestCode, int resultCode, Intent data);
}
