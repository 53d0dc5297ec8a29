/*
 * Shows the confirmation web page as a frameless dialog and turns certain sign-up errors into a
 * confirmation round trip. handleConfirmError builds YodaConfirmData from the error, adds the
 * dialog, and chains its result into verifyConfirm, which goes through ObservableHelper.wrap to
 * requestSignUp and VerifyApi.signUpInfo. Page lifecycle, callback URL matching and result
 * delivery come from YodaConfirmFragment. This class changes only the style, the view, the
 * scrollbars, the toast flag and how the page is loaded.
 */
package com.meituan.passport;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.meituan.SafeWebView;
import com.meituan.passport.api.VerifyApi;
import com.meituan.passport.exception.BindPhoneException;
import com.meituan.passport.pojo.BaseResult;
import com.meituan.passport.pojo.YodaConfirmData;
import com.meituan.passport.service.ServiceProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class YodaConfirmDialog extends YodaConfirmFragment {
    /**
     * Every method first passes this field and its own index to PatchProxy.isSupport. When that
     * returns true, the body is skipped and the value from PatchProxy.accessDispatch is used
     * instead.
     */
    public static ChangeQuickRedirect patchRedirect3;

    public static YodaConfirmDialog newInstance2(YodaConfirmData data) {

        if (PatchProxy.isSupport(new Object[]{data}, null, patchRedirect3, true, 6536, new Class[]{YodaConfirmData.class}, YodaConfirmDialog.class)) {
            return (YodaConfirmDialog) PatchProxy.accessDispatch(new Object[]{data}, null, patchRedirect3, true, 6536, new Class[]{YodaConfirmData.class}, YodaConfirmDialog.class);
        }
        // The "confirm_data" key must match the one YodaConfirmFragment.loadArguments reads,
        // because super.onCreate fills confirmData from it.
        Bundle args = new Bundle();
        args.putParcelable("confirm_data", data);
        YodaConfirmDialog confirmDialog = new YodaConfirmDialog();
        confirmDialog.setArguments(args);
        return confirmDialog;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect3, false, 6537, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect3, false, 6537, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // super.onCreate loads the arguments and sets the full-screen style first. The setStyle
        // call below then replaces that style, so it has to come after.
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.PassportBase_WebDialog);
        // Clearing the flag before the first onResume keeps the inherited onResume from showing
        // its Snackbar in the dialog.
        toastPending = false;
    }

    @Override
    public WebView setupWebView(View contentView) {
        if (PatchProxy.isSupport(new Object[]{contentView}, this, patchRedirect3, false, 6538, new Class[]{View.class}, WebView.class)) {
            return (WebView) PatchProxy.accessDispatch(new Object[]{contentView}, this, patchRedirect3, false, 6538, new Class[]{View.class}, WebView.class);
        }
        // Keeps the parent's settings and WebViewClient, which callback URL detection depends on,
        // and only hides the scrollbars.
        WebView webView = super.setupWebView(contentView);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        return webView;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect3, false, 6539, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect3, false, 6539, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        FrameLayout rootView = new FrameLayout(getActivity());
        WebView webView = new SafeWebView(getActivity());
        // setupWebView finds the web view by this id, so the wrapper layout must keep it.
        webView.setId(R.id.webview);
        float minHeightDp = 198;
        // Converts 198 dp to pixels and truncates the result: at density 2.0 the minimum is 396
        // px, and at 1.5 it is 297 px.
        int minHeight = (int) (getResources().getDisplayMetrics().density * minHeightDp);
        rootView.setMinimumHeight(minHeight);
        // -1 is MATCH_PARENT, so the web view fills the frame in both directions.
        rootView.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        return rootView;
    }

    @Override
    public void loadConfirmPage(final WebView webView) {
        if (PatchProxy.isSupport(new Object[]{webView}, this, patchRedirect3, false, 6540, new Class[]{WebView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{webView}, this, patchRedirect3, false, 6540, new Class[]{WebView.class}, Void.TYPE);
        } else {
            // Loads the page by GET instead of the parent's POST. The added text starts with '&',
            // so jumpUrl must already carry a query. Uri.encode escapes the callback's ':', '/',
            // '?' and '&' so it stays a single parameter value.
            String url = confirmData.jumpUrl + "&forceCallback=true&succCallbackUrl=" + Uri.encode(confirmData.succCallbackUrl);
            webView.loadUrl(url);
        }
    }

    public static rx.Observable<BaseResult> handleConfirmError(Throwable throwable, final String source, final String username, final int actionType, final FragmentActivity context) {
        if (PatchProxy.isSupport(new Object[]{throwable, source, username, new Integer(actionType), context}, null, patchRedirect3, true, 6541, new Class[]{Throwable.class, String.class, String.class, Integer.TYPE, FragmentActivity.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{throwable, source, username, new Integer(actionType), context}, null, patchRedirect3, true, 6541, new Class[]{Throwable.class, String.class, String.class, Integer.TYPE, FragmentActivity.class}, rx.Observable.class);
        }
        // Only a BindPhoneException with code 121048 or 121060 and non-empty data is handled. Any
        // other throwable comes back unchanged as rx.Observable.error.
        if (throwable instanceof BindPhoneException) {
            BindPhoneException ex = (BindPhoneException) throwable;
            if ((ex.code == 121048 || ex.code == 121060) && !TextUtils.isEmpty(ex.data)) {
                final YodaConfirmData cd = new YodaConfirmData();
                // Here the error data is used as the page URL itself, whereas handleTicketError
                // parses its data as JSON.
                cd.jumpUrl = ex.data;
                cd.succCallbackUrl = "https://verify.example/signup/success";
                if (TextUtils.isEmpty(cd.jumpUrl)) {
                    return rx.Observable.error(throwable);
                }
                final YodaConfirmDialog fragment = newInstance2(cd);
                // commitAllowingStateLoss lets the dialog be added even after the activity has
                // saved its state. The "yoda" tag is the same one handleTicketError uses.
                context.getSupportFragmentManager().beginTransaction().add(fragment, "yoda").commitAllowingStateLoss();
                VerifyApi verifyApi = ServiceProvider.getInstance().getApiFactory().create(VerifyApi.class);
                // Cancelling the dialog sends onError(null) into resultObservable, and
                // emptyObservable2 is the handler given to h for that throwable. Arguments shift
                // by position: username lands in verifyConfirm's jumpUrl parameter and source in
                // userTicket. So signUpInfo finally receives username, source and actionType, then
                // the two strings from ObservableHelper.wrap.
                return fragment.resultObservable().h(YodaConfirmDialog::emptyObservable2).f(result -> verifyConfirm(verifyApi, username, source, actionType, result));
            }
            return rx.Observable.error(throwable);
        }
        return rx.Observable.error(throwable);
    }

    /**
     * Ignores the throwable and returns rx.Observable.b() for every input, including the null
     * error sent on cancel.
     */
    static rx.Observable emptyObservable2(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, null, patchRedirect3, true, 6544, new Class[]{Throwable.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{error}, null, patchRedirect3, true, 6544, new Class[]{Throwable.class}, rx.Observable.class);
        }
        return rx.Observable.b();
    }

    static rx.Observable verifyConfirm(VerifyApi verifyApi, String jumpUrl, String userTicket, int captchaType, ConfirmResult result) {
        if (PatchProxy.isSupport(new Object[]{verifyApi, jumpUrl, userTicket, new Integer(captchaType), result}, null, patchRedirect3, true, 6542, new Class[]{VerifyApi.class, String.class, String.class, Integer.TYPE, ConfirmResult.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{verifyApi, jumpUrl, userTicket, new Integer(captchaType), result}, null, patchRedirect3, true, 6542, new Class[]{VerifyApi.class, String.class, String.class, Integer.TYPE, ConfirmResult.class}, rx.Observable.class);
        }
        // ObservableHelper.wrap supplies param and ticket to the lambda, and the three values
        // captured here are passed on by position.
        return ObservableHelper.wrap((param, ticket) -> requestSignUp(verifyApi, jumpUrl, userTicket, captchaType, param, ticket));
    }

    static rx.Observable requestSignUp(VerifyApi verifyApi, String pwd, String originUsername, int type, String param, String userTicket) {
        if (PatchProxy.isSupport(new Object[]{verifyApi, pwd, originUsername, new Integer(type), param, userTicket}, null, patchRedirect3, true, 6543, new Class[]{VerifyApi.class, String.class, String.class, Integer.TYPE, String.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{verifyApi, pwd, originUsername, new Integer(type), param, userTicket}, null, patchRedirect3, true, 6543, new Class[]{VerifyApi.class, String.class, String.class, Integer.TYPE, String.class, String.class}, rx.Observable.class);
        }
        // Passes its values to signUpInfo in the order received: pwd, originUsername and type,
        // then param and userTicket.
        return verifyApi.signUpInfo(pwd, originUsername, type, param, userTicket);
    }
}
