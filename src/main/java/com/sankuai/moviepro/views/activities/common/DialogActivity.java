/*
 * Shows one alert dialog whose title, message and OK action come from query parameters of the
 * launching intent's data URI, and closes the activity when that dialog is dismissed. onCreate
 * reads the parameters into the fields and builds the dialog; its OK button passes consumeType and
 * consumeContext to onConsume.
 */
package com.sankuai.moviepro.views.activities.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.customviews.dialog.CustomAlertDialogBuilder;

public class DialogActivity extends MovieProBaseActivity {

    /**
     * Filled from the URI in onCreate; they stay null, and consumeType stays 0, when the intent
     * has no data.
     */
    public String title;
    public String message;
    public String consumeContext;
    public int consumeType;
    /**
     * Each method first asks PatchProxy.isSupport whether a replacement is registered for it; if
     * so, the call is handed to that replacement and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 10957293)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 10957293);
            return;
        }
        super.onCreate(bundle);
        Intent intent = getIntent();
        try {
            Uri data = intent.getData();
            if (data != null) {
                title = data.getQueryParameter("title");
                message = data.getQueryParameter("message");
                consumeContext = data.getQueryParameter("consumeContext");
                // An absent or empty value gives 0. A non-numeric one such as consumeType=abc
                // makes parseInt throw and the catch below logs it. title, message and
                // consumeContext were read first, so they stay set and consumeType stays 0.
                consumeType = TextUtils.isEmpty(data.getQueryParameter("consumeType")) ? 0 :
                        Integer.parseInt(data.getQueryParameter("consumeType"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dialog is shown even when the intent had no data, using whatever the fields hold at
        // that point.
        new CustomAlertDialogBuilder(this).addTitle(title).addMessage(message).addButtonFromResource(android.R.string.ok,
                new Runnable() {
                    @Override
                    public void run() {
                        // Both this action and the dismiss listener check isFinishing, so neither
                        // acts on an activity that is already closing.
                        if (!isFinishing()) {
                            onConsume(consumeType, consumeContext);
                        }
                    }
                }).setDismissListener(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    // Dismissing the dialog ends the activity, so it lives only as long as its
                    // dialog.
                    finish();
                }
            }
        }).show();
    }

    public final void onConsume(int type, String content) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), content}, this, changeQuickRedirect, 7726914)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), content}, this, changeQuickRedirect, 7726914);
            return;
        }
        // Only type 1 opens the link in consumeContext; 0, the default when consumeType is absent, does
        // nothing. A web link opens as the app opens links; any other link opens only a screen of this app.
        if (type == 1 && !TextUtils.isEmpty(content)) {
            // getScheme is null for a string without a scheme, so both checks fail and the link
            // takes the in-app branch.
            String scheme = Uri.parse(content).getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                knbModule.openLink(this, content);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(content)).setPackage(getPackageName());
                // When no activity in this package matches, nothing is started and startActivity
                // cannot throw ActivityNotFoundException.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        }
    }

}
