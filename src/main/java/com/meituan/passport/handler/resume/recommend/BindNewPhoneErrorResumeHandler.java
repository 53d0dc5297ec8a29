/*
 * Turns the two binding-mismatch errors of recommended login into a blocking three-button dialog,
 * and passes every other error on unchanged. handleApiException builds the message from the masked
 * mobile in the error data and shows the dialog on the UI thread. It then returns resultSubject's
 * observable, which emits no items and only completes when a button is clicked. The confirm button
 * installs a TryDynamicLoginPresenter on recommendLoginFragment, seeded with the error's mobile.
 * The other button starts another-account login, and close just completes. Both constructors run
 * initFragment; without a RecommendLoginFragment every error is rethrown.
 */
package com.meituan.passport.handler.resume.recommend;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.PassportConfig2;
import com.meituan.passport.LayoutIds;
import com.meituan.passport.PassportResources;
import com.meituan.passport.clickaction.ActionParam;
import com.meituan.passport.dialogs.ConfirmDialog;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.babel.BabelReporter;
import com.meituan.passport.exception.babel.ErrorLogHelper;
import com.meituan.passport.exception.skyeyemonitor.module.SendCodeMonitor;
import com.meituan.passport.exception.skyeyemonitor.module.VerifyLoginMonitor;
import com.meituan.passport.handler.resume.BaseResumeHandler;
import com.meituan.passport.handler.resume.recommend.data.BindNewPhoneData;
import com.meituan.passport.login.fragment.RecommendLoginFragment;
import com.meituan.passport.login.fragment.presenter.TryDynamicLoginPresenter;
import com.meituan.passport.pojo.Mobile;
import com.meituan.passport.pojo.request.RecommendMobileParams;
import com.meituan.passport.utils.OAuthTypeUtils;
import com.meituan.passport.utils.PassportLogger;
import com.meituan.passport.utils.PassportManager;
import com.meituan.passport.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.subjects.PublishSubject;

public class BindNewPhoneErrorResumeHandler<T> extends BaseResumeHandler<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Chooses the QQ or the other fixed prefix for the third-party mismatch message. The
     * two-argument constructor leaves it null.
     */
    public String thirdPartyType;

    /**
     * Set only by initFragment, and only when the fragment passed in is a RecommendLoginFragment.
     * While it is null, handleApiException rethrows every error.
     */
    public RecommendLoginFragment recommendLoginFragment;
    /**
     * One subject per handler, shared by every handleApiException call. It never receives onNext,
     * and each dialog button calls onCompleted, so the caller's stream ends empty instead of with
     * the error. Once it has completed, later subscribers only get completion.
     */
    public PublishSubject<T> resultSubject;

    public BindNewPhoneErrorResumeHandler(final FragmentActivity activity,Fragment fragment) {
        super(activity);
        // If PatchProxy reports support for this id, the call is dispatched there and the body is
        // skipped. That leaves resultSubject and recommendLoginFragment null.
        if (PatchProxy.isSupport(new Object[]{activity,fragment}, this, changeQuickRedirect, 14892415)) {
            PatchProxy.accessDispatch(new Object[]{activity,fragment}, this, changeQuickRedirect, 14892415);
            return;
        }
        resultSubject = PublishSubject.create();
        initFragment(activity, fragment);
    }

    @Override
    public Observable<T> handleApiException(final ApiException exception, final FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{exception, activity}, this, changeQuickRedirect, 14359126)) {
            return (Observable<T>) PatchProxy.accessDispatch(new Object[]{exception, activity}, this, changeQuickRedirect, 14359126);
        }

        PassportLogger.log("BindNewPhoneErrorResumeHandler.errorResume",
                "exception = " + (exception != null ? exception.toString() : ""),
                "isMainThread = " + Utils.isMainThread());

        // Recommended login must be active and a RecommendLoginFragment must be known; otherwise
        // the error goes on unchanged.
        if (!PassportConfig2.getInstance().isRecommendLogin() || this.recommendLoginFragment == null) {
            return Observable.error(exception);
        }

        // Only the two mismatch codes with non-empty data get the dialog. Any other code, a null
        // exception or empty data falls through to the error at the end.
        if (exception != null &&
                (exception.code == ErrorLogHelper.CODE_MOBILE_BOUND_ALREADY ||
                        exception.code == ErrorLogHelper.CODE_THIRD_PARTY_BIND_MISMATCH)
                && !TextUtils.isEmpty(exception.data)) {

            final BindNewPhoneData newPhoneData = Utils.parseErrorData(exception, BindNewPhoneData.class);
            int resourceId = LayoutIds.passport_recommend_center_dialog;
            final String text = Utils.getString(PassportResources.passport_recommend_login_other_login_methods);
            final String sign = Utils.getString(PassportResources.passport_recommend_login_try_dynamic_login);
            String maskMobile = newPhoneData.maskMobile;
            // A country code other than 86 is put in front of the masked number. For example,
            // countryCode "852" and maskMobile "5****678" give "+852 5****678". An empty code or
            // 86 leaves the number as it is.
            if (!TextUtils.isEmpty(newPhoneData.countryCode) && !TextUtils.equals("86", newPhoneData.countryCode)) {
                maskMobile = "+" + newPhoneData.countryCode +
                        " " + maskMobile;
            }
            String content;
            String countCode;
            // countCode is the label passed to every BabelReporter call for this dialog, so show
            // and click reports tell the two mismatch cases apart.
            if(exception.code == ErrorLogHelper.CODE_MOBILE_BOUND_ALREADY) {
                 content = String.format(Utils.getString(PassportResources.passport_recommend_dialog_bind_already), maskMobile);
                countCode = "手机号绑定不一致弹窗";
            }else {
                 content = String.format(Utils.getString(PassportResources.passport_recommend_dialog_wechat_qq_fail_prefix), maskMobile);
                 // For the third-party mismatch, the shared message gets a QQ prefix when
                 // thirdPartyType is QQ, and the other fixed prefix otherwise.
                 if (OAuthTypeUtils.isQQ(thirdPartyType)) {
                     content = "QQ" + content;
                 } else {
                     content = "微信" + content;
                 }
                countCode = "三方绑定不一致弹窗";
            }
            final ConfirmDialog dialog = ConfirmDialog.Builder.newBuilder().
                    setContent(content).
                    setOtherText(text).setCloseListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCancelClick(v);
                }
            }).setOtherListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Completing before handing off to another-account login ends the caller's
                    // stream without the original error.
                    resultSubject.onCompleted();
                    PassportManager.getInstance().reportDialogButtonClick(activity, text);
                    PassportConfig2.getInstance().loginWithOtherAccount(activity);
                    BabelReporter.reportDialogClick(countCode, "登录其他账号");
                }
            }).setConfirmText(sign).setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resultSubject.onCompleted();
                    PassportManager.getInstance().reportDialogButtonClick(activity, sign);
                    // The presenter is set on the fragment before start(). Its mobile comes from
                    // the raw maskMobile and countryCode, not the "+code" display form built
                    // above, and it also gets the current recommend login info.
                    TryDynamicLoginPresenter tryLoginPresenter = new TryDynamicLoginPresenter(recommendLoginFragment, recommendLoginFragment);
                    if (recommendLoginFragment != null) {
                        recommendLoginFragment.setPresenter(tryLoginPresenter);
                    }
                    RecommendMobileParams recommendMobileParams = new RecommendMobileParams(true);
                    PassportLogger.log("BindNewPhoneErrorResumeHandler.errorResume",
                            "newPhoneData.maskMobile = " + newPhoneData.maskMobile,
                            "newPhoneData.countryCode = " + newPhoneData.countryCode);
                    recommendMobileParams.mobileParam = ActionParam.of(new Mobile(newPhoneData.maskMobile, newPhoneData.countryCode));
                    recommendMobileParams.loginInfoParam = ActionParam.of(PassportConfig2.getInstance().getRecommendLoginInfo());
                    tryLoginPresenter.setParams(recommendMobileParams);
                    tryLoginPresenter.start();
                    VerifyLoginMonitor.onStart();
                    SendCodeMonitor.onStart();
                    BabelReporter.reportDialogClick(countCode, "验证码登录");
                }
            }).setButtonMode(2).setLayoutId(resourceId).setUseCustomLayout(true).build();

            // Not cancelable, so the dialog closes only through one of its three buttons, each of
            // which completes resultSubject.
            dialog.setCancelable(false);
            // handleApiException may run off the main thread (it logs isMainThread), so showing
            // the dialog and its Babel show report are posted to the UI thread. reportDialogShow
            // below runs on the calling thread.
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog.show(activity.getSupportFragmentManager(), "tryLoginDialog");
                    BabelReporter.reportDialogShow(countCode);
                }
            });

            PassportManager.getInstance().reportDialogShow(activity);

            // resultSubject is null only when a patched constructor skipped creating it; in that
            // case the original error is returned.
            if (resultSubject != null) {
                return resultSubject.asObservable();
            }

        }
        return Observable.error(exception);

    }

    /**
     * Keeps the fragment only when it is a RecommendLoginFragment. Any other type, or null, is
     * just logged and leaves the field unchanged.
     */
    public final void initFragment(final FragmentActivity activity,Fragment fragment) {
        if (PatchProxy.isSupport(new Object[]{activity,fragment}, this, changeQuickRedirect, 9578042)) {
            PatchProxy.accessDispatch(new Object[]{activity,fragment}, this, changeQuickRedirect, 9578042);
            return;
        }
        if(fragment instanceof RecommendLoginFragment){
            this.recommendLoginFragment = (RecommendLoginFragment) fragment;
        }else {
            PassportLogger.log("BindNewPhoneErrorResumeHandler","fragment = null","");
        }
    }

    public BindNewPhoneErrorResumeHandler(final FragmentActivity activity, Fragment fragment ,final String thirdPartyType) {
        super(activity);
        if (PatchProxy.isSupport(new Object[]{activity, fragment,thirdPartyType}, this, changeQuickRedirect, 2374251)) {
            PatchProxy.accessDispatch(new Object[]{activity, fragment,thirdPartyType}, this, changeQuickRedirect, 2374251);
            return;
        }
        resultSubject = PublishSubject.create();
        initFragment(activity, fragment);
        // Assigned after initFragment; this is the only constructor that sets thirdPartyType.
        this.thirdPartyType = thirdPartyType;
    }

    /**
     * Close-button handler: it only completes resultSubject, with no report or navigation.
     */
    private void onCancelClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 15564099)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 15564099);
            return;
        }
        resultSubject.onCompleted();
    }

}
