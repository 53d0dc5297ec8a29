/*
 * Runs an account-and-password login request and recovers from its failures. doExecute needs a
 * live activity and a request. It builds a chain of resume handlers, fills in a default success
 * callback if none is set, and submits the password-login observable through RequestSubmitter with
 * a loading text and an error handler that uses code 100. The first handler in the chain can redo
 * the login with a ticket pair through createLoginObservable. Both login paths call loginv7 with
 * the request's login params; the plain password path passes empty ticket strings.
 */
package com.meituan.passport.service;

import androidx.annotation.RestrictTo;
import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.PassportConfig2;
import com.meituan.passport.PassportResources;
import com.meituan.passport.converter.RequestSubmitter;
import com.meituan.passport.converter.ResultConverter;
import com.meituan.passport.handler.HandlerChainBuilder;
import com.meituan.passport.handler.resume.BaseResumeHandler;
import com.meituan.passport.handler.resume.CaptchaResumeHandler;
import com.meituan.passport.handler.resume.PasswordResumeHandler;
import com.meituan.passport.handler.resume.ResumeCallbackHandler;
import com.meituan.passport.handler.resume.SecondaryVerificationResumeHandler;
import com.meituan.passport.handler.resume.SmsResumeHandler;
import com.meituan.passport.handler.resume.recommend.DefaultErrorResumeHandler;
import com.meituan.passport.handler.resume.recommend.LoginCommonErrorResumeHandler;
import com.meituan.passport.handler.resume.recommend.NotBindPhoneErrorResumeHandler;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.request.LoginRequest;
import com.meituan.passport.successcallback.DefaultSuccessCallback;
import com.meituan.passport.utils.ApiClientProvider;
import com.meituan.passport.utils.ObservableFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

@RestrictTo(value = RestrictTo.Scope.LIBRARY_GROUP)
public class ResumeLoginService extends BasePassportService<LoginRequest, User> {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void doExecute() {
    Object[] objects = {};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, redirect, 1966482)) {
      PatchProxy.accessDispatch(objects, this, redirect, 1966482);
      return;
    }

    final FragmentActivity activity = getActivity();
    // If there is no live, non-finishing activity or no request, nothing is submitted.
    if (activity == null || pingbackOfPage == null) {
      return;
    }

    // Given to ResumeCallbackHandler; from a ticket and ticket extra it builds a fresh login
    // observable.
    final ResumeCallbackHandler.ResumeCallback loginCallback = new ResumeCallbackHandler.ResumeCallback() {
      @Override
      public Observable perform(String ticket, String ticketExtra) {
        return createLoginObservable(ticket, ticketExtra);
      }
    };
    // "-999" when the config hides the source, otherwise "account". Only the first three handlers
    // get this value; SecondaryVerificationResumeHandler and SmsResumeHandler always get the
    // literal "account".
    final String source = PassportConfig2.getInstance().isSourceHidden() ? "-999" : "account";
    // Resume handlers are tried in this order when the login request fails
    final BaseResumeHandler resumeChain = (BaseResumeHandler) HandlerChainBuilder.Builder.create()
        .append(new ResumeCallbackHandler<>(activity, loginCallback, source, "login"))
        .append(new PasswordResumeHandler(activity, getCallback(), getDataConverter(), pingbackOfPage.loginInfo, "", source, "login"))
        .append(new CaptchaResumeHandler(activity, pingbackOfPage.loginInfo, 100, "", source, "login"))
        .append(new SecondaryVerificationResumeHandler(activity, pingbackOfPage.loginInfo, "account", getCallback(), "login"))
        .append(new SmsResumeHandler(activity, getCallback(), getDataConverter(), "account", "login"))
        .append(new LoginCommonErrorResumeHandler<>(activity))
        .append(new NotBindPhoneErrorResumeHandler<>(activity, 100, getCallback()))
        .append(new DefaultErrorResumeHandler<>(activity)).build();

    // When no callback was supplied, a DefaultSuccessCallback is stored with setCallback so later
    // getCallback calls return it too.
    ResultConverter<User> callback = getCallback();
    if (callback == null) {
      callback = new DefaultSuccessCallback(activity);
      setCallback(callback);
    }
    // The lambda takes the captcha pair from ObservableFactory and builds the plain password login
    // with no ticket.
    Observable observable = ObservableFactory.create((captcha, captchaExtra) -> createPasswordObservable(captcha, captchaExtra));
    // Combines the resume chain, the dialog-then-toast error handler with code 100, the activity's
    // fragment manager, the login observable and the callback into one submission.
    RequestSubmitter.create()
        .setResumeHandler(resumeChain)
        .setExceptionHandler(buildErrorHandlerWithCode(activity, 100))
        .setFragmentManager(activity.getSupportFragmentManager())
        .setObservable(observable)
        .setCallback(callback)
        .setLoadingText(PassportResources.passport_login_loading)
        .submit();
  }

  /**
   * Keeps the ticket pair fixed and lets ObservableFactory supply the captcha pair through
   * loginWithCredentials.
   */
  private Observable createLoginObservable(final String ticket, final String ticketExtra) {
    Object[] objects = {ticket, ticketExtra};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, redirect, 1172929)) {
      return (Observable)
          PatchProxy.accessDispatch(objects, this, redirect, 1172929);
    }

    return ObservableFactory.create((captcha, captchaExtra) -> loginWithCredentials(ticket, ticketExtra, captcha, captchaExtra));
  }

  private Observable loginWithCredentials(String ticket, String ticketExtra, String captcha, String captchaExtra) {
    Object[] objects = {ticket, ticketExtra, captcha, captchaExtra};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, redirect, 8843631)) {
      return (Observable)
          PatchProxy.accessDispatch(objects, this, redirect, 8843631);
    }

    // Login parameters come from the request given to setRequest, together with the ticket and
    // captcha pairs.
    return ApiClientProvider.getApi().loginv7(pingbackOfPage.getLoginParams(), ticket, ticketExtra, captcha, captchaExtra);
  }

  private Observable createPasswordObservable(final String captcha, final String captchaExtra) {
    Object[] objects = {captcha, captchaExtra};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, redirect, 3037070)) {
      return (Observable)
          PatchProxy.accessDispatch(objects, this, redirect, 3037070);
    }

    // Empty strings take the ticket slots, so this is the first attempt before any resume handler
    // supplies a ticket.
    return ApiClientProvider.getApi().loginv7(pingbackOfPage.getLoginParams(), "", "", captcha, captchaExtra);
  }

}
