/*
 * Contract for deciding, from a context and an intent, whether an interceptor handles a
 * notification's intent.
 */
package com.sankuai.moviepro.modules.notify.notification.interceptor;

import android.content.Context;
import android.content.Intent;

/**
 * 系统消息拦截器
 */
public interface NotificationInterceptor {

    boolean canHandle(Context context, Intent intent);
}
