/*
 * Hosts the dialog shown after a 401. NetErrorUtils parks a LoginStateCallback in the static
 * pendingCallback slot before launching. onCreate or onNewIntent then moves it into the instance
 * field and clears the slot. The sure button starts login through the ILoginSession from
 * ProviderLoader and hands the callback to a LoginResultHandler. Every close reports false to any
 * callback still held and finishes the activity.
 */
package com.drarevel.android.net.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.drarevel.android.service.login.ILoginSession;
import com.drarevel.android.serviceimpl.cachednet.CachedNetLayouts;
import com.drarevel.android.serviceimpl.cachednet.CachedNetStyles;
import com.drarevel.android.serviceimpl.cachednet.ResourceIds;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.drarevel.utils.DisplayUtils;

public class TokenFailTransitActivity extends Activity {
    /**
     * Cleared when handed to LoginResultHandler so the dismiss that follows does not also report
     * false.
     */
    public NetErrorUtils.LoginStateCallback callback;
    /**
     * Static handoff between setPendingCallback and the next onCreate or onNewIntent, shared by
     * all instances.
     */
    public static NetErrorUtils.LoginStateCallback pendingCallback;

    /**
     * A replaced callback is told false first; for example, two 401s before the activity starts
     * give the first callback false and leave the second pending.
     */
    public static void setPendingCallback(NetErrorUtils.LoginStateCallback callback) {
        if (pendingCallback != null) {
            pendingCallback.onLoginResult(false);
        }
        pendingCallback = callback;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final void showTokenFailDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                CachedNetStyles.drarevel_cachednet_token_failed_activity);
        // Not cancelable, but the key listener dismisses on any key event and consumes it, so Back
        // still closes the dialog through onDismiss.
        builder.setCancelable(false)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Every close path ends here; callback is non-null only if the sure button
                        // has not taken it.
                        if (callback != null) {
                            callback.onLoginResult(false);
                        }
                        finish();
                    }
                }).setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        dialogInterface.dismiss();
                        return true;
                    }
                });

        final Dialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int width = DisplayUtils.dpToPx(285.0F);
        window.setLayout(width, params.height);
        window.setBackgroundDrawable(new ColorDrawable(0));
        View dialogView = LayoutInflater.from(this).inflate(CachedNetLayouts.drarevel_cachednet_token_failed_dialog,
                null);
        dialogView.findViewById(ResourceIds.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nulling callback before dismiss() keeps onDismiss from reporting false; the
                // result now belongs to the handler, which is null when no callback was waiting.
                LoginResultHandler r2LoginCallback = null;
                if (callback != null) {
                    r2LoginCallback = new LoginResultHandler(callback);
                    callback = null;
                }
                loginSession.login(TokenFailTransitActivity.this, r2LoginCallback);
                dialog.dismiss();
            }
        });
        dialogView.findViewById(ResourceIds.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        window.setContentView(dialogView);
    }

    public ILoginSession loginSession;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginSession = ProviderLoader.getProvider(this, ILoginSession.class);
        // Taking and clearing the slot means a later setPendingCallback will not report false to
        // this callback.
        callback = pendingCallback;
        pendingCallback = null;
        showTokenFailDialog();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a newly parked callback changes anything: the old one gets false, and the dialog
        // already on screen stays up.
        if (pendingCallback != null) {
            if (callback != null) {
                callback.onLoginResult(false);
            }
            callback = pendingCallback;
            pendingCallback = null;
        }
    }

    /**
     * Holds the caller's LoginStateCallback for the login call; ILoginSession.LoginCallback
     * declares no methods, so this class only stores it.
     */
    public static class LoginResultHandler implements ILoginSession.LoginCallback {
        public NetErrorUtils.LoginStateCallback callback;

        public LoginResultHandler(NetErrorUtils.LoginStateCallback callback) {
            this.callback = callback;
        }
    }
}
