/*
 * Hosts a confirmation page in a web view dialog and reports the codes it returns. onCreate reads
 * YodaConfirmData from the arguments, and onCreateView creates the web view. onViewCreated then
 * configures it, subscribes to navigations and POSTs the page request. Each page start is pushed
 * into urlSubject; a URL whose scheme, authority and path match succCallbackUrl is parsed for
 * request_code and response_code, emitted on resultSubject, and the dialog is dismissed, while
 * cancelling sends an error instead. handleTicketError starts this flow for error code 101157 and
 * chains the result through the account status into AccountApi.verifyLogin.
 */
package com.meituan.passport;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonParser;
import com.meituan.SafeWebView;
import com.meituan.passport.api.AccountApi;
import com.meituan.passport.exception.BindPhoneException;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.YodaConfirmData;
import com.meituan.passport.service.AccountRepository;
import com.meituan.passport.service.ServiceProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class YodaConfirmFragment extends RxDialogFragment {
    /**
     * This is the index checked by PatchProxy.isSupport at the head of each method. A true answer
     * hands the call to PatchProxy.accessDispatch and skips the body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * emitResult calls onNext with the parsed codes, and onCancel calls onError(null). Callers
     * read the subject only through resultObservable.
     */
    private final rx.g.b_2<ConfirmResult> resultSubject = rx.g.b_2.n();
    protected YodaConfirmData confirmData;
    /**
     * Fed with every page URL by the WebViewClient's onPageStarted, and read by subscribeUrls.
     */
    protected rx.g.b_2<String> urlSubject = rx.g.b_2.n();
    /**
     * When true, onResume shows the confirmation Snackbar once. YodaConfirmDialog sets it false,
     * so the dialog form never shows it.
     */
    protected boolean toastPending = true;

    /**
     * Both codes come from the callback URL's query and are null when the parameter is missing.
     */
    static class ConfirmResult {
        public String requestCode;
        public String responseCode;
    }



    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 7766, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 7766, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // getView can be null when no view was created. The flag is cleared only after a show, so
        // a later resume that has a view still gets the Snackbar once.
        if (toastPending && getView() != null) {
            // 3000 is passed as a custom duration in milliseconds rather than one of the LENGTH
            // constants.
            Snackbar.make(getView(), R.string.passport_confirm_toast, 3000).show();
            toastPending = false;
        }
    }

    public rx.Observable<ConfirmResult> resultObservable() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 7767, new Class[0], rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 7767, new Class[0], rx.Observable.class);
        }
        // Returns the subject through c(1), typed as an Observable, so callers cannot call onNext
        // or onError on the private subject.
        return this.resultSubject.c(1);
    }

    public static YodaConfirmFragment newInstance(YodaConfirmData data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, patchRedirect, true, 7768, new Class[]{YodaConfirmData.class}, YodaConfirmFragment.class)) {
            return (YodaConfirmFragment) PatchProxy.accessDispatch(new Object[]{data}, null, patchRedirect, true, 7768, new Class[]{YodaConfirmData.class}, YodaConfirmFragment.class);
        }
        // Stored under "confirm_data", the key loadArguments reads in onCreate.
        Bundle args = new Bundle();
        args.putParcelable("confirm_data", data);
        YodaConfirmFragment confirmFragment = new YodaConfirmFragment();
        confirmFragment.setArguments(args);
        return confirmFragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 7769, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 7769, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, because isCallbackUrl and loadConfirmPage read
        // confirmData.
        loadArguments();
        // Style 0 is STYLE_NORMAL, used with the full PassportBase theme.
        setStyle(0, R.style.PassportBase);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 7770, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 7770, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        WebView webView = new SafeWebView(getActivity());
        // setupWebView looks the web view up by this id, so subclasses that wrap it in another
        // layout must keep the id.
        webView.setId(R.id.webview);
        return webView;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 7771, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 7771, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the client that reports page starts is installed first, then the URL
        // subscription is set up, and only then does loading begin, so the first navigation is
        // already observed.
        WebView webView = setupWebView(view);
        subscribeUrls();
        loadConfirmPage(webView);
    }

    public WebView setupWebView(View contentView) {
        if (PatchProxy.isSupport(new Object[]{contentView}, this, patchRedirect, false, 7772, new Class[]{View.class}, WebView.class)) {
            return (WebView) PatchProxy.accessDispatch(new Object[]{contentView}, this, patchRedirect, false, 7772, new Class[]{View.class}, WebView.class);
        }
        WebView webView = (WebView) contentView.findViewById(R.id.webview);
        try {
            // Any exception while enabling JavaScript is swallowed, and setup continues with the
            // remaining settings.
            webView.getSettings().setJavaScriptEnabled(true);
        } catch (Exception e) {
        }
        // 2 is WebSettings.LOAD_NO_CACHE, so every page is fetched from the network.
        webView.getSettings().setCacheMode(2);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);
        // Overview mode with a wide viewport scales the page to fit the dialog's width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        applyMixedContentMode(webView.getSettings());
        webView.setWebViewClient(new WebViewClient() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (PatchProxy.isSupport(new Object[]{view, url, favicon}, this, patchRedirect, false, 7895, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, url, favicon}, this, patchRedirect, false, 7895, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE);
                } else {
                    // Every started page URL goes to urlSubject unfiltered; picking out the
                    // callback happens in subscribeUrls.
                    urlSubject.onNext(url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (PatchProxy.isSupport(new Object[]{view, url}, this, patchRedirect, false, 7896, new Class[]{WebView.class, String.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, url}, this, patchRedirect, false, 7896, new Class[]{WebView.class, String.class}, Boolean.TYPE)).booleanValue();
                }
                // Returning false keeps http and https navigations inside the web view. Any other
                // scheme, or a URL with no scheme, is handed to the system as ACTION_VIEW.
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    return false;
                }
                try {
                    // true is returned even when no activity can handle the intent, so the web
                    // view never tries to load a non-web URL itself.
                    YodaConfirmFragment.this.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return true;
                } catch (Exception e) {
                    return true;
                }
            }
        });
        return webView;
    }

    @TargetApi(21)
    private void applyMixedContentMode(WebSettings settings) {
        if (PatchProxy.isSupport(new Object[]{settings}, this, patchRedirect, false, 7773, new Class[]{WebSettings.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{settings}, this, patchRedirect, false, 7773, new Class[]{WebSettings.class}, Void.TYPE);
        } else if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    public void loadArguments() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 7774, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 7774, new Class[0], Void.TYPE);
            return;
        }
        // getArguments must be non-null, so the fragment has to be created through newInstance or
        // newInstance2.
        this.confirmData = getArguments().getParcelable("confirm_data");
        if (this.confirmData == null) {
            // A missing payload only shows the error tip dialog under the "tips" tag, and creation
            // continues afterwards.
            new RetrievePasswordFragment.ErrorTipDialog().show(getFragmentManager(), "tips");
        }
    }

    private Boolean isCallbackUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, patchRedirect, false, 7785, new Class[]{String.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url}, this, patchRedirect, false, 7785, new Class[]{String.class}, Boolean.class);
        }
        // A null page URL or a null succCallbackUrl counts as no match.
        return Boolean.valueOf(url != null && this.confirmData.succCallbackUrl != null && matchesCallback(Uri.parse(url), Uri.parse(this.confirmData.succCallbackUrl)));
    }

    /**
     * Compares scheme and encoded authority (host, port and user info) ignoring case, and compares
     * the decoded path exactly. Query and fragment are ignored, so a callback URL carrying
     * request_code and response_code still matches. A callback with no scheme or authority never
     * matches, and neither does a page whose path has an extra segment.
     */
    private static boolean matchesCallback(Uri uri, Uri callback) {
        String scheme = callback.getScheme();
        String authority = callback.getEncodedAuthority();
        return scheme != null && scheme.equalsIgnoreCase(uri.getScheme())
                && authority != null && authority.equalsIgnoreCase(uri.getEncodedAuthority())
                && TextUtils.equals(callback.getPath(), uri.getPath());
    }

    /**
     * Each URL from urlSubject goes through isCallbackUrl and then parseResult. A null check
     * screens the result, the chain is bound with bindToLifecycle(), and emitResult receives
     * whatever passes.
     */
    public void subscribeUrls() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 7775, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 7775, new Class[0], Void.TYPE);
            return;
        }
        // Once the page navigates to the success callback URL, parse its result and close the dialog.
        this.urlSubject.e(this::isCallbackUrl).g(YodaConfirmFragment::parseResult).f().k().e(result -> result != null).g(result -> result).a(bindToLifecycle()).a(this::emitResult);
    }

    private void emitResult(ConfirmResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, patchRedirect, false, 7784, new Class[]{ConfirmResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, patchRedirect, false, 7784, new Class[]{ConfirmResult.class}, Void.TYPE);
            return;
        }
        // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
        // state, as when the callback arrives while the app is in the background.
        this.resultSubject.onNext(result);
        dismissAllowingStateLoss();
    }

    public void loadConfirmPage(WebView webView) {
        if (PatchProxy.isSupport(new Object[]{webView}, this, patchRedirect, false, 7776, new Class[]{WebView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{webView}, this, patchRedirect, false, 7776, new Class[]{WebView.class}, Void.TYPE);
            return;
        }
        // The body is param, which must already be form-encoded, followed by the callback.
        // Uri.encode keeps any '&' and '=' inside the callback from splitting it into extra
        // fields. getBytes uses the platform default charset.
        String paramString = this.confirmData.param + "&succCallbackUrl=" + Uri.encode(this.confirmData.succCallbackUrl);
        webView.postUrl(this.confirmData.jumpUrl, paramString.getBytes());
    }

    public static rx.Observable<User> handleTicketError(Throwable throwable, FragmentActivity context) {
        if (PatchProxy.isSupport(new Object[]{throwable, context}, null, patchRedirect, true, 7777, new Class[]{Throwable.class, FragmentActivity.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{throwable, context}, null, patchRedirect, true, 7777, new Class[]{Throwable.class, FragmentActivity.class}, rx.Observable.class);
        } else if (throwable instanceof BindPhoneException) {
            BindPhoneException ex = (BindPhoneException) throwable;
            // Only code 101157 with non-empty data starts confirmation. Every other code, and any
            // other throwable type, is returned unchanged as rx.Observable.error.
            if (ex.code != 101157 || TextUtils.isEmpty(ex.data)) {
                return rx.Observable.error(throwable);
            }
            // The data must be a JSON object. Text that does not parse, or that parses to another
            // JSON type, throws here instead of returning an error Observable.
            final YodaConfirmData confirmData = GsonProvider.getInstance().getGson().fromJson(new JsonParser().parse(ex.data).getAsJsonObject(), YodaConfirmData.class);
            // All four fields are required: jumpUrl and param build the POST, succCallbackUrl is
            // matched against page URLs, and userTicket goes to verifyLogin.
            if (TextUtils.isEmpty(confirmData.jumpUrl) || TextUtils.isEmpty(confirmData.param) || TextUtils.isEmpty(confirmData.succCallbackUrl) || TextUtils.isEmpty(confirmData.userTicket)) {
                return rx.Observable.error(throwable);
            }
            YodaConfirmFragment fragment = newInstance(confirmData);
            // Added without a container, as a dialog tagged "yoda"; commitAllowingStateLoss
            // permits this after the activity has saved its state.
            context.getSupportFragmentManager().beginTransaction().add(fragment, "yoda").commitAllowingStateLoss();
            AccountApi accountApi = ServiceProvider.getInstance().getApiFactory().create(AccountApi.class);
            AccountRepository repository = ServiceProvider.getInstance().getAccountRepository();
            // The onError(null) from cancellation is given to emptyObservable through h. A
            // delivered result is paired with the account status, and the pair feeds
            // verifyLoginRequest.
            return fragment.resultObservable().h(YodaConfirmFragment::emptyObservable).f(result -> loadAccountStatus(repository, result)).f(pair -> verifyLoginRequest(accountApi, confirmData, pair));
        } else {
            return rx.Observable.error(throwable);
        }
    }

    private static rx.Observable emptyObservable(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, null, patchRedirect, true, 7783, new Class[]{Throwable.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{error}, null, patchRedirect, true, 7783, new Class[]{Throwable.class}, rx.Observable.class);
        }
        // Returns rx.Observable.b() whatever the error, including the null sent by onCancel.
        return rx.Observable.b();
    }

    private static Pair<ConfirmResult, String> pairResult(ConfirmResult result, String accountStatus) {
        if (PatchProxy.isSupport(new Object[]{result, accountStatus}, null, patchRedirect, true, 7782, new Class[]{ConfirmResult.class, String.class}, Pair.class)) {
            return (Pair) PatchProxy.accessDispatch(new Object[]{result, accountStatus}, null, patchRedirect, true, 7782, new Class[]{ConfirmResult.class, String.class}, Pair.class);
        }
        return new Pair<>(result, accountStatus);
    }

    private static rx.Observable loadAccountStatus(AccountRepository repository, ConfirmResult result) {
        if (PatchProxy.isSupport(new Object[]{repository, result}, null, patchRedirect, true, 7781, new Class[]{AccountRepository.class, ConfirmResult.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{repository, result}, null, patchRedirect, true, 7781, new Class[]{AccountRepository.class, ConfirmResult.class}, rx.Observable.class);
        }
        // pairResult joins each account status from getAccountStatus with the same ConfirmResult,
        // so verifyLoginRequest gets both in one Pair.
        return repository.getAccountStatus().g(accountStatus -> pairResult(result, accountStatus));
    }

    static rx.Observable verifyLoginRequest(AccountApi accountApi, YodaConfirmData confirmData, Pair pair) {
        if (PatchProxy.isSupport(new Object[]{accountApi, confirmData, pair}, null, patchRedirect, true, 7780, new Class[]{AccountApi.class, YodaConfirmData.class, Pair.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{accountApi, confirmData, pair}, null, patchRedirect, true, 7780, new Class[]{AccountApi.class, YodaConfirmData.class, Pair.class}, rx.Observable.class);
        }
        // The raw Pair is cast back: first is the ConfirmResult and second is the account status
        // string. verifyLogin receives responseCode, userTicket, requestCode and the account
        // status, in that order.
        return accountApi.verifyLogin(((ConfirmResult) pair.first).responseCode, confirmData.userTicket, ((ConfirmResult) pair.first).requestCode, (String) pair.second);
    }

    public static ConfirmResult parseResult(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, patchRedirect, true, 7778, new Class[]{String.class}, ConfirmResult.class)) {
            return (ConfirmResult) PatchProxy.accessDispatch(new Object[]{url}, null, patchRedirect, true, 7778, new Class[]{String.class}, ConfirmResult.class);
        }
        // getQueryParameter decodes the value, so request_code=a%20b gives "a b", and a missing
        // parameter gives null. The returned ConfirmResult itself is always a new, non-null
        // object.
        Uri uri = Uri.parse(url);
        ConfirmResult result = new ConfirmResult();
        result.requestCode = uri.getQueryParameter("request_code");
        result.responseCode = uri.getQueryParameter("response_code");
        return result;
    }

    public void onCancel(DialogInterface dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, patchRedirect, false, 7779, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, patchRedirect, false, 7779, new Class[]{DialogInterface.class}, Void.TYPE);
            return;
        }
        super.onCancel(dialog);
        // A back press or an outside touch reaches callers as an error with a null throwable. The
        // emptyObservable handlers in handleTicketError and handleConfirmError receive it.
        this.resultSubject.onError(null);
    }
}
