/*
 * Runs the password-retrieval web page in a WebView and, when the page reports success, moves the
 * user on to ResetPasswordFragment. onViewCreated waits for the device uuid from AccountManager,
 * turns it into the risk-reset URL with buildRiskResetUrl and loads it. If that chain fails, an
 * ErrorTipDialog is shown, and cancelling it pops this fragment. Each page start is pushed into a
 * local subject, checked by isRiskResetOk and handed to openResetPassword, which reads the user
 * value out of the URL. The load and error paths go through bindLifecycle, so they are held back
 * until the fragment is started.
 */
package com.meituan.passport;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.SafeWebView;
import com.meituan.passport.core.AccountManager;
import com.meituan.passport.core.UserInfo;
import com.meituan.passport.dialogs.AlertDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RetrievePasswordFragment extends RxFragment {
    /**
     * Used only by the outer class's own methods; ErrorTipDialog and the anonymous listeners each
     * keep a separate patchRedirect field.
     */
    public static ChangeQuickRedirect patchRedirect2;

    /**
     * Tip shown when the uuid-to-URL chain reports an error; closing it also leaves the retrieval
     * page.
     */
    public static class ErrorTipDialog extends AlertDialogFragment.SimpleTipsWithKnownButton {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void configureDialog(AlertDialog.Builder builder) {
            if (PatchProxy.isSupport(new Object[]{builder}, this, patchRedirect, false, 6767, new Class[]{AlertDialog.Builder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{builder}, this, patchRedirect, false, 6767, new Class[]{AlertDialog.Builder.class}, Void.TYPE);
                return;
            }
            super.configureDialog(builder);
            // The button cancels rather than dismisses, so onCancel below runs and the back stack
            // is popped.
            builder.setNegativeButton(R.string.passport_known, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, 7249, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, 7249, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        dialogInterface.cancel();
                    }
                }
            }).setMessage(R.string.passport_tips_io_error);
        }

        @Override
        public void onCancel(DialogInterface dialogInterface) {
            if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, patchRedirect, false, 6768, new Class[]{DialogInterface.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialogInterface}, this, patchRedirect, false, 6768, new Class[]{DialogInterface.class}, Void.TYPE);
            } else {
                // Runs for the button and for any other cancel of the dialog. The immediate pop
                // removes this page synchronously, before the handler returns.
                getFragmentManager().popBackStackImmediate();
            }
        }
    }

    /**
     * Builds the page URL from the device uuid and the current account. The content parameter
     * holds the JSON
     * {"method":"riskreset","params":{"platform":4,"partner":P,"uuid":U,"os":"android"}}, followed
     * by f=android and utm_term; Uri.Builder percent-encodes the JSON. For uuid "abc" and partner
     * 7, params carries "uuid":"abc" and "partner":7.
     */
    static String buildRiskResetUrl(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, patchRedirect2, true, 8572, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, null, patchRedirect2, true, 8572, new Class[]{String.class}, String.class);
        }
        // getUserInfo must return a non-null UserInfo here, because getPartner and getUtmTerm are
        // read from it without a check.
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        Uri.Builder buildUpon = Uri.parse("https://i.portal.example/platform/webview").buildUpon();
        JsonObject jsonObject = new JsonObject();
        JsonObject jsonObject2 = new JsonObject();
        jsonObject2.addProperty("platform", Integer.valueOf(4));
        jsonObject2.addProperty("partner", Integer.valueOf(userInfo.getPartner()));
        jsonObject2.addProperty("uuid", str);
        jsonObject2.addProperty("os", "android");
        jsonObject.addProperty("method", "riskreset");
        jsonObject.add("params", jsonObject2);
        buildUpon.appendQueryParameter("content", new Gson().toJson(jsonObject));
        buildUpon.appendQueryParameter("f", "android");
        buildUpon.appendQueryParameter("utm_term", String.valueOf(userInfo.getUtmTerm()));
        return buildUpon.toString();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect2, false, 8573, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect2, false, 8573, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The view is built in code, not inflated. The id lets onViewCreated find it with
        // findViewById. viewGroup must be non-null, since its context is used.
        View safeWebView = new SafeWebView(viewGroup.getContext());
        safeWebView.setId(R.id.webview);
        return safeWebView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, patchRedirect2, false, 8574, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, patchRedirect2, false, 8574, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        getActivity().setTitle(R.string.passport_retrieve_password);
        // Receives every page-start URL from the WebViewClient below; a new subject is made for
        // each view.
        final rx.g.b_2 pageStartedSubject = rx.g.b_2.n();
        WebView webView = (WebView) view.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(2);
        // Saving of passwords and form data is off, so entries typed into the retrieval page are
        // not stored by the WebView.
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                if (PatchProxy.isSupport(new Object[]{webView, str}, this, patchRedirect, false, 6599, new Class[]{WebView.class, String.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{webView, str}, this, patchRedirect, false, 6599, new Class[]{WebView.class, String.class}, Boolean.TYPE)).booleanValue();
                }
                Uri parse = Uri.parse(str);
                String scheme = parse.getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    return false;
                }
                try {
                    RetrievePasswordFragment.this.startActivity(new Intent("android.intent.action.VIEW", parse));
                } catch (Exception e) {
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                if (PatchProxy.isSupport(new Object[]{webView, str, bitmap}, this, patchRedirect, false, 6598, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{webView, str, bitmap}, this, patchRedirect, false, 6598, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE);
                } else {
                    // The success URL is http or https, so it loads normally through
                    // shouldOverrideUrlLoading and reaches this subject here like any other page.
                    pageStartedSubject.onNext(str);
                }
            }
        });
        // Each page-start URL is passed to isRiskResetOk, and openResetPassword is the handler at
        // the end of this chain.
        pageStartedSubject.e(url -> isRiskResetOk((String) url)).a(d()).a(url -> openResetPassword((String) url));
        // buildRiskResetUrl turns the uuid into the page URL. The resulting notifications stream
        // feeds both chains below: one keyed on isOnNext, one on isOnError.
        rx.d_2 notifications = AccountManager.getInstance().getUuidProvider().observeUuid().g(uuid -> buildRiskResetUrl((String) uuid)).f().k();
        // A URL reaches webView.loadUrl only after bindLifecycle lets it through, that is, once
        // the fragment's latest event is START, RESUME or PAUSE.
        notifications.e(notification -> ((rx.c_2) notification).isOnNext()).g(notification -> ((rx.c_2) notification).getValue()).a(bindLifecycle()).a(url -> webView.loadUrl((String) url));
        // An error becomes a new ErrorTipDialog, shown through showErrorTip under the same
        // lifecycle hold, so it is not shown into a stopped fragment.
        notifications.e(notification -> ((rx.c_2) notification).isOnError()).g(notification -> createErrorTipDialog((rx.c_2) notification)).a(bindLifecycle()).a(dialog -> showErrorTip((ErrorTipDialog) dialog));
    }

    /**
     * Takes the text between "user=" and the next "&" and opens ResetPasswordFragment with it. For
     * "a?user=bob&k=v", "user" is at 2 and "&" at 10, so substring(7, 10) gives "bob"; the offset
     * 5 skips "user=". A URL where "user" is missing or sits at index 0 is ignored.
     */
    final void openResetPassword(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect2, false, 8577, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect2, false, 8577, new Class[]{String.class}, Void.TYPE);
            return;
        }
        int indexOf = str.indexOf("user");
        if (indexOf > 0) {
            int indexOf2 = str.indexOf("&", indexOf);
            if (indexOf2 + 5 > indexOf) {
                String substring = str.substring(indexOf + 5, indexOf2);
                // This web page is popped first, so back from the reset page returns to what
                // preceded it rather than to the web page. The replace then puts the new fragment
                // into activity_container under the back-stack name resetPassword.
                getFragmentManager().popBackStack();
                Fragment resetPasswordFragment = new ResetPasswordFragment();
                Bundle bundle = new Bundle();
                bundle.putString("user", substring);
                bundle.putInt("resetpasswordType", 0);
                resetPasswordFragment.setArguments(bundle);
                getFragmentManager().beginTransaction().replace(R.id.activity_container, resetPasswordFragment).addToBackStack("resetPassword").commit();
            }
        }
    }

    /**
     * Returns false for null. Returns true only when the URL starts with the webview ok path
     * carrying method riskreset and status 0, over either http or https, so a page reporting
     * another status such as 1 does not match.
     */
    static Boolean isRiskResetOk(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, patchRedirect2, true, 8578, new Class[]{String.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, patchRedirect2, true, 8578, new Class[]{String.class}, Boolean.class);
        }
        return Boolean.valueOf(str == null ? false : (str.startsWith("http://i.portal.example/platform/webview/ok?method=riskreset&status=0") || str.startsWith("https://i.portal.example/platform/webview/ok?method=riskreset&status=0")));
    }

    final void showErrorTip(ErrorTipDialog errorTipDialog) {
        if (PatchProxy.isSupport(new Object[]{errorTipDialog}, this, patchRedirect2, false, 8575, new Class[]{ErrorTipDialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{errorTipDialog}, this, patchRedirect2, false, 8575, new Class[]{ErrorTipDialog.class}, Void.TYPE);
        } else {
            // Shown with the tag "tips" on this fragment's manager; the lifecycle hold has already
            // waited for a started fragment before this runs.
            errorTipDialog.show(getFragmentManager(), "tips");
        }
    }

    /**
     * Each error gets a fresh dialog; its message and button come from
     * ErrorTipDialog.configureDialog.
     */
    static ErrorTipDialog createErrorTipDialog(rx.c_2 notification) {
        if (PatchProxy.isSupport(new Object[]{notification}, null, patchRedirect2, true, 8576, new Class[]{rx.c_2.class}, ErrorTipDialog.class)) {
            return (ErrorTipDialog) PatchProxy.accessDispatch(new Object[]{notification}, null, patchRedirect2, true, 8576, new Class[]{rx.c_2.class}, ErrorTipDialog.class);
        }
        return new ErrorTipDialog();
    }
}
