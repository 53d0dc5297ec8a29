/*
 * Decides, for each message the main-thread handler hook passes in, whether to run that message
 * itself inside a try block and absorb selected failures. Four predicates match on the message's
 * what code combined with the SDK level, and for one also the device brand; intercept tests them
 * in a fixed order and the first match wins. Failures that fit an expected type or message text
 * are reported and dropped, others are rethrown, and unmatched messages return false so normal
 * handling continues.
 */
package com.sankuai.moviepro.aurora;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.DeadObjectException;
import android.os.DeadSystemException;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dianping.networklog.Logan;
import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.drarevel.android.monitor.codelog.DrarevelCodeLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressLint({"NewApi"})
public class CrashGuardInterceptor implements MessageHandlerHook.MessageInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Only used as the context argument for crash logging.
    public Context context;

    public CrashGuardInterceptor(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 13547129)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 13547129);
        } else {
            this.context = context;
        }
    }

    // Handles the matched messages directly and swallows the known system crashes they cause.
    @Override
    public boolean intercept(Handler targetHandler, Handler.Callback originalCallback, Message msg) {
        Object[] objArr = {targetHandler, originalCallback, msg};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 1560928)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, 1560928)).booleanValue();
        } else if (isAndroid9ServiceMessage(msg)) {
            try {
                // Calling handleMessage directly and returning true means Handler.dispatchMessage
                // skips its own handleMessage, so the message runs once, inside this try.
                targetHandler.handleMessage(msg);
            } catch (Throwable throwable) {
                // The failure is reported first on every API level; on any level other than API 33
                // it is then dropped, whatever its type.
                reportCrash("handleScheduleCrash", throwable);
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    // On API 33 only failures whose message contains the broadcast-delivery text
                    // are kept; a null message also leads to a rethrow.
                    if (throwable.getMessage() == null || !throwable.getMessage().contains("can't deliver broadcast")) {
                        throw throwable;
                    }
                    reportCrash("handleRemoteServiceException", throwable);
                }
            }
            return true;
        } else if (isAndroid10BroadcastMessage(msg)) {
            try {
                targetHandler.handleMessage(msg);
            } catch (Throwable e) {
                // Two known texts are absorbed, each under its own report name; anything else,
                // including a null message, is rethrown.
                if (e.getMessage() != null && e.getMessage().contains("ClassNotFoundException when unmarshalling: android.support.v4.app.FragmentManagerState")) {
                    reportCrash("handleBadParcelableException", e);
                } else if (e.getMessage() == null || !e.getMessage().contains("Activity top position already set to onTop=")) {
                    throw e;
                } else {
                    reportCrash("handleActivityTopResumeCrash", e);
                }
            }
            return true;
        } else if (isBrandSpecificMessage(msg)) {
            try {
                targetHandler.handleMessage(msg);
            } catch (Throwable e) {
                if (e.getMessage() == null || !e.getMessage().contains("Activity top position already set to onTop=")) {
                    throw e;
                }
                reportCrash("handleActivityTopResumeCrash", e);
            }
            return true;
        } else if (!isSleepMessage(msg)) {
            return false;
        } else {
            try {
                targetHandler.handleMessage(msg);
            } catch (Throwable throwable) {
                // Any RuntimeException, or a dead-system or dead-object failure, is absorbed;
                // other checked exceptions and Errors are rethrown.
                if ((throwable instanceof RuntimeException) || (throwable instanceof DeadSystemException) || (throwable instanceof DeadObjectException)) {
                    reportCrash("handleMessageSleepingCrash", throwable);
                } else {
                    throw throwable;
                }
            }
            return true;
        }
    }

    public final void reportCrash(String crashType, Throwable throwable) {
        Object[] objArr = {crashType, throwable};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 5613202)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 5613202);
            return;
        }
        // Records the failure with DrarevelCodeLog under the given crash type, then writes the
        // type followed by the full stack trace to Logan.
        DrarevelCodeLog.e(this.context, CodeLogScene.Movie.DEFAULT, crashType, throwable);
        Logan.w(crashType + Log.getStackTraceString(throwable), 3);
    }

    public final boolean isBrandSpecificMessage(Message msg) {
        Object[] objArr = {msg};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isSupport = PatchProxy.isSupport(objArr, this, redirect, 4942318);
        if (isSupport) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, 4942318)).booleanValue();
        }
        try {
            // Matches what 159 on API 29 and above, but only for the three brands below, compared
            // ignoring case.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || msg.what != 159) {
                return false;
            }
            String brand = Build.BRAND;
            if (!"OnePlus".equalsIgnoreCase(brand)) {
                if (!"vivo".equalsIgnoreCase(brand)) {
                    if (!"meizu".equalsIgnoreCase(brand)) {
                        return false;
                    }
                }
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public final boolean isAndroid10BroadcastMessage(Message msg) {
        Object[] objArr = {msg};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 10476846)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, 10476846)).booleanValue();
        }
        try {
            if (msg.what != 159) {
                return false;
            }
            // Matches what 159 on API 29 only.
            return Build.VERSION.SDK_INT == Build.VERSION_CODES.Q;
        } catch (Throwable e) {
            return false;
        }
    }

    public final boolean isAndroid9ServiceMessage(Message msg) {
        Object[] objArr = {msg};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 3478690)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, 3478690)).booleanValue();
        }
        try {
            // Matches what 134 on API 28 or any later level.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || msg.what != 134) {
                return false;
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public final boolean isSleepMessage(Message msg) {
        Object[] objArr = {msg};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 15271041)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, 15271041)).booleanValue();
        }
        try {
            // Matches what 137 only on API 28 or 29.
            if (msg.what != 137 || (Build.VERSION.SDK_INT != Build.VERSION_CODES.P && Build.VERSION.SDK_INT != Build.VERSION_CODES.Q)) {
                return false;
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
