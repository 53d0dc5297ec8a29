/*
 * Shows an image captcha in a dialog when a passport API call fails with one of four captcha error
 * codes, then retries that call with the text the user enters. handleCaptchaError is the entry
 * point: it adds the dialog fragment and returns a stream built on cancelSignal, so the caller's
 * retry runs only after the dialog gives a result. Inside the dialog, onCreateDialog wires
 * reactive streams that fetch a captcha image for the model's identifier, swap the progress view
 * and the image while loading, and clear the input on each reload. cancelSubject is the shared
 * channel: the confirm button sends non-empty input into it and onCancel sends an empty string,
 * and both the dismissal logic and the waiting caller read from it.
 */
package com.meituan.passport.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.meituan.passport.R;
import com.meituan.passport.RxDialogFragment;
import com.meituan.passport.api.ApiService;
import com.meituan.passport.api.CaptchaApi;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.manager.PassportManager;
import com.meituan.passport.manager.PassportModel;
import com.meituan.passport.util.RxUtils;
import com.meituan.passport.util.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.trello.rxlifecycle.FragmentEvent;

import rx.Notification;
import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

@Deprecated
public class CaptchaDialogFragment extends RxDialogFragment {
    /**
     * Checked at the top of every method through PatchProxy.isSupport; when support is reported,
     * accessDispatch's result replaces the method body and the normal path below it is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Bundle key for the message string resource id; it is written by handleCaptchaError and read
     * back in onCreateDialog.
     */
    private static String messageKey;
    /**
     * Carries the dialog's outcome: a non-empty string is the entered captcha text, and an empty
     * string means the dialog was cancelled.
     */
    private rx.g.b_2<String> cancelSubject;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "fb1d2a250f964d15768bdbbee4426212", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "fb1d2a250f964d15768bdbbee4426212", new Class[0], Void.TYPE);
        } else {
            messageKey = "message";
        }
    }

    public CaptchaDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5846ca06634dc97404dc26e30bfad0dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5846ca06634dc97404dc26e30bfad0dd", new Class[0], Void.TYPE);
        } else {
            // Each instance gets its own subject, so a caller waiting on one dialog never sees
            // another dialog's result.
            this.cancelSubject = rx.g.b_2.n();
        }
    }

    private Observable<String> cancelSignal() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7535c6abac5ce5a66920064c4c91999f", 4611686018427387904L, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7535c6abac5ce5a66920064c4c91999f", new Class[0], Observable.class);
        }
        // handleCaptchaError reads the outcome of the fragment it just created through this
        // stream.
        return this.cancelSubject.c(1);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "b7cca068bc3b00388022a6a872fd85a0", 4611686018427387904L, new Class[]{Bundle.class}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "b7cca068bc3b00388022a6a872fd85a0", new Class[]{Bundle.class}, Dialog.class);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.a(R.string.passport_entry_image_content);
        // Arguments come from handleCaptchaError; without them the dialog shows its title but no
        // message.
        if (getArguments() != null) {
            builder.b(getArguments().getInt(messageKey));
        }
        PassportModel passportModel = PassportManager.getInstance().getModel();
        CaptchaApi api = ApiService.getInstance().create(CaptchaApi.class);
        View view = getActivity().getLayoutInflater().inflate(R.layout.passport_dialog_captcha, null);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 24 dp becomes pixels for the current density,
        // e.g. 48 px at density 2.0; the padding is applied on the left and right only.
        int padding = (int) TypedValue.applyDimension(1, 24.0f, getResources().getDisplayMetrics());
        view.setPadding(padding, 0, padding, 0);
        builder.b(view).a(R.string.passport_confirm, null).b(R.string.passport_cancel, null);
        ImageView captchaImage = (ImageView) view.findViewById(R.id.captcha_image);
        View loadingProgress = view.findViewById(R.id.captcha_loading_progress);
        EditText editText = (EditText) view.findViewById(R.id.captcha);
        // refreshSubject receives the fetch results, being passed as the Observer of the fetch
        // chain below, and also feeds back into refresh, so the load pipeline and the UI streams
        // share it.
        rx.g.b_2<Notification<Bitmap>> refreshSubject = rx.g.b_2.n();
        // Image clicks and finished loads trigger a reload; an initial item loads the first image
        Observable<Object> refresh = RxUtils.combine(com.jakewharton.rxbinding.a.a_2.a(captchaImage).k(), refreshSubject).a(Object.class).e(new Object());
        // Each trigger starts a fresh captcha fetch; fetchCaptchaOnTrigger ignores the trigger
        // value itself. Subscriptions here and below are tied to the fragment lifecycle through
        // bindToLifecycle.
        refresh.k(trigger -> fetchCaptchaOnTrigger(passportModel, api, trigger)).a(bindToLifecycle()).a((Observer) refreshSubject);
        // Notifications that pass isOnNext carry a Bitmap, which is then set on captchaImage.
        Observable<Bitmap> startFetchCaptcha = refreshSubject.e(Notification::isOnNext).g(Notification::getValue).a(bindToLifecycle());
        startFetchCaptcha.b(RxUtils.wrap(captchaImage::setImageBitmap));
        // true while an image is loading, false once the load has ended
        Observable<Boolean> loadingStates = refresh.g(CaptchaDialogFragment::toLoading).e(refreshSubject.e(CaptchaDialogFragment::isTerminal).g(CaptchaDialogFragment::toLoaded));
        // Every trigger empties the input, so text typed for an earlier image is not submitted
        // with a new one.
        refresh.a(bindToLifecycle()).b(RxUtils.wrap(trigger -> clearInput(editText, trigger)));
        Observable<Integer> progressVisibilities = loadingStates.g(CaptchaDialogFragment::progressVisibility).a(bindToLifecycle());
        progressVisibilities.b(RxUtils.wrap(loadingProgress::setVisibility));
        Observable<Integer> imageVisibilities = loadingStates.g(CaptchaDialogFragment::imageVisibility).a(bindToLifecycle());
        imageVisibilities.b(RxUtils.wrap(captchaImage::setVisibility));
        // The confirm button is bound in the show listener rather than here, once the built dialog
        // has been shown.
        AlertDialog dialog = builder.b();
        dialog.setOnShowListener(dialogInterface -> bindConfirmButton(dialog, editText, dialogInterface));
        // Only a non-empty result dismisses; hasResult drops the empty string pushed by onCancel,
        // since a cancelled dialog is already closing.
        this.cancelSubject.e(CaptchaDialogFragment::hasResult).b(RxUtils.wrap(this::dismissOnResult));
        return dialog;
    }

    /**
     * Requests the image for raw from the primary CaptchaApi; the error function handed to h
     * switches to fetchBackupCaptcha with the same raw value.
     */
    private static Observable fetchCaptcha(CaptchaApi api, String raw) {
        if (PatchProxy.isSupport(new Object[]{api, raw}, null, patchRedirect, true, "541a1c8fe1a9c15c32ecb5165dcfdc8b", 4611686018427387904L, new Class[]{CaptchaApi.class, String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{api, raw}, null, patchRedirect, true, "541a1c8fe1a9c15c32ecb5165dcfdc8b", new Class[]{CaptchaApi.class, String.class}, Observable.class);
        }
        return api.captcha(raw).a(0L).h(error -> fetchBackupCaptcha(raw, error));
    }

    /**
     * The trigger is ignored; the fetch uses whatever identifier the model reports through
     * observeIdentifier.
     */
    private static Observable fetchCaptchaOnTrigger(PassportModel passportModel, CaptchaApi api, Object ignored) {
        if (PatchProxy.isSupport(new Object[]{passportModel, api, ignored}, null, patchRedirect, true, "8c1230bc7e90d71c048b1e4112201a4e", 4611686018427387904L, new Class[]{PassportModel.class, CaptchaApi.class, Object.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{passportModel, api, ignored}, null, patchRedirect, true, "8c1230bc7e90d71c048b1e4112201a4e", new Class[]{PassportModel.class, CaptchaApi.class, Object.class}, Observable.class);
        }
        return passportModel.observeIdentifier().f(identifier -> fetchCaptcha(api, identifier)).f();
    }

    /**
     * Builds the backup CaptchaApi on each call and requests with the same raw value; the error
     * that led here is not inspected.
     */
    private static Observable fetchBackupCaptcha(String raw, Throwable error) {
        if (PatchProxy.isSupport(new Object[]{raw, error}, null, patchRedirect, true, "07d0eb002eaa38f4f55747a6700756fb", 4611686018427387904L, new Class[]{String.class, Throwable.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{raw, error}, null, patchRedirect, true, "07d0eb002eaa38f4f55747a6700756fb", new Class[]{String.class, Throwable.class}, Observable.class);
        }
        return ApiService.getInstance().createBackUp(CaptchaApi.class).captchaBackup(raw);
    }

    /**
     * Every refresh trigger counts as the start of a load, whatever its value.
     */
    private static Boolean toLoading(Object ignored) {
        if (PatchProxy.isSupport(new Object[]{ignored}, null, patchRedirect, true, "45bc253e04fdd79e847fe753ed9cf3d5", 4611686018427387904L, new Class[]{Object.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{ignored}, null, patchRedirect, true, "45bc253e04fdd79e847fe753ed9cf3d5", new Class[]{Object.class}, Boolean.class);
        }
        return true;
    }

    /**
     * Any terminal notification marks the load as ended; its content is not read.
     */
    private static Boolean toLoaded(Notification captchaInfo) {
        if (PatchProxy.isSupport(new Object[]{captchaInfo}, null, patchRedirect, true, "c654d83417d04d18e1210c78d6035685", 4611686018427387904L, new Class[]{Notification.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{captchaInfo}, null, patchRedirect, true, "c654d83417d04d18e1210c78d6035685", new Class[]{Notification.class}, Boolean.class);
        }
        return false;
    }

    /**
     * A notification counts as terminal when either its h or its g check holds; loadingStates
     * turns these into false.
     */
    private static Boolean isTerminal(Notification captchaInfo) {
        if (PatchProxy.isSupport(new Object[]{captchaInfo}, null, patchRedirect, true, "af904fe93d80c895f15483c6ea422012", 4611686018427387904L, new Class[]{Notification.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{captchaInfo}, null, patchRedirect, true, "af904fe93d80c895f15483c6ea422012", new Class[]{Notification.class}, Boolean.class);
        }
        return Boolean.valueOf(captchaInfo.h() || captchaInfo.g());
    }

    private static void clearInput(EditText captchaEdit, Object event) {
        if (PatchProxy.isSupport(new Object[]{captchaEdit, event}, null, patchRedirect, true, "c1b3a0723eb32dcb9168d5396f05a281", 4611686018427387904L, new Class[]{EditText.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{captchaEdit, event}, null, patchRedirect, true, "c1b3a0723eb32dcb9168d5396f05a281", new Class[]{EditText.class, Object.class}, Void.TYPE);
        } else {
            captchaEdit.setText("");
        }
    }

    // The progress view is shown (0) while loading, otherwise invisible (4)
    private static Integer progressVisibility(Boolean bool) {
        if (PatchProxy.isSupport(new Object[]{bool}, null, patchRedirect, true, "3a2f38e03afa73504b7242ba88c3879a", 4611686018427387904L, new Class[]{Boolean.class}, Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{bool}, null, patchRedirect, true, "3a2f38e03afa73504b7242ba88c3879a", new Class[]{Boolean.class}, Integer.class);
        }
        return Integer.valueOf(bool.booleanValue() ? 0 : 4);
    }

    // The image is invisible (4) while loading, otherwise shown (0)
    private static Integer imageVisibility(Boolean bool) {
        if (PatchProxy.isSupport(new Object[]{bool}, null, patchRedirect, true, "8dd82a170cd1d86910eb8c8d45555be1", 4611686018427387904L, new Class[]{Boolean.class}, Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{bool}, null, patchRedirect, true, "8dd82a170cd1d86910eb8c8d45555be1", new Class[]{Boolean.class}, Integer.class);
        }
        return Integer.valueOf(bool.booleanValue() ? 4 : 0);
    }

    /**
     * Called from the show listener. An empty input leads to showEmptyInputTip, while non-empty
     * text from readInput is sent to cancelSubject, where the hasResult subscription dismisses the
     * dialog and the waiting caller receives it. Clicks stop being observed at DESTROY_VIEW.
     */
    private void bindConfirmButton(AlertDialog dialog, EditText captchaEdit, DialogInterface dialogInterface) {
        if (PatchProxy.isSupport(new Object[]{dialog, captchaEdit, dialogInterface}, this, patchRedirect, false, "cfd36f0cfc10cb102d51c787a2151429", 4611686018427387904L, new Class[]{AlertDialog.class, EditText.class, DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, captchaEdit, dialogInterface}, this, patchRedirect, false, "cfd36f0cfc10cb102d51c787a2151429", new Class[]{AlertDialog.class, EditText.class, DialogInterface.class}, Void.TYPE);
            return;
        }
        Observable<Void> confirmClicks = com.jakewharton.rxbinding.a.a_2.a(dialog.a(-1)).k().a(bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        confirmClicks.e(event -> isInputEmpty(captchaEdit, event)).b(RxUtils.wrap(this::showEmptyInputTip));
        confirmClicks.g(event -> readInput(captchaEdit, event)).e(CaptchaDialogFragment::isNotEmpty).a((Observer) this.cancelSubject);
    }

    /**
     * Reads the live editable text at click time, so the check reflects what is typed when confirm
     * is pressed.
     */
    private static Boolean isInputEmpty(EditText captchaEdit, Void event) {
        if (PatchProxy.isSupport(new Object[]{captchaEdit, event}, null, patchRedirect, true, "05c65c80e94a6d7f173ea717da5e7600", 4611686018427387904L, new Class[]{EditText.class, Void.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{captchaEdit, event}, null, patchRedirect, true, "05c65c80e94a6d7f173ea717da5e7600", new Class[]{EditText.class, Void.class}, Boolean.class);
        }
        return Boolean.valueOf(TextUtils.isEmpty(captchaEdit.getText()));
    }

    /**
     * Anchors the toast on the dialog window's decor view, so getDialog() must be non-null when a
     * click arrives.
     */
    private void showEmptyInputTip(Void event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, "b801900998efde098dc494a5b7c1caae", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, "b801900998efde098dc494a5b7c1caae", new Class[]{Void.class}, Void.TYPE);
        } else {
            ToastUtils.make(getDialog().getWindow().getDecorView(), R.string.passport_captcha_is_null).show();
        }
    }

    private static String readInput(EditText captchaEdit, Void event) {
        if (PatchProxy.isSupport(new Object[]{captchaEdit, event}, null, patchRedirect, true, "be4c9b4e791b09e22ed8073e2f85671d", 4611686018427387904L, new Class[]{EditText.class, Void.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{captchaEdit, event}, null, patchRedirect, true, "be4c9b4e791b09e22ed8073e2f85671d", new Class[]{EditText.class, Void.class}, String.class);
        }
        return captchaEdit.getText().toString();
    }

    /**
     * Keeps an empty string out of cancelSubject, because there an empty value means cancellation.
     */
    private static Boolean isNotEmpty(String result) {
        if (PatchProxy.isSupport(new Object[]{result}, null, patchRedirect, true, "aeb49063191396933bd2ee92d13e3f2d", 4611686018427387904L, new Class[]{String.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{result}, null, patchRedirect, true, "aeb49063191396933bd2ee92d13e3f2d", new Class[]{String.class}, Boolean.class);
        }
        return Boolean.valueOf(!TextUtils.isEmpty(result));
    }

    /**
     * The result value is not used; dismissing is the only effect.
     */
    private void dismissOnResult(String result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, patchRedirect, false, "ceb57afd2e057c4a040767b928add36c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, patchRedirect, false, "ceb57afd2e057c4a040767b928add36c", new Class[]{String.class}, Void.TYPE);
        } else {
            dismiss();
        }
    }

    /**
     * Same test as isNotEmpty, applied on the reading side so the empty string from onCancel does
     * not call dismiss.
     */
    private static Boolean hasResult(String result) {
        if (PatchProxy.isSupport(new Object[]{result}, null, patchRedirect, true, "ee59bccb1f9776e4af9d172a48f66386", 4611686018427387904L, new Class[]{String.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{result}, null, patchRedirect, true, "ee59bccb1f9776e4af9d172a48f66386", new Class[]{String.class}, Boolean.class);
        }
        return Boolean.valueOf(!TextUtils.isEmpty(result));
    }

    /**
     * After the base handling, emits an empty string so a waiting handleCaptchaError caller learns
     * of the cancel.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, patchRedirect, false, "07418ce1e3f67dabf2503a7323202650", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, patchRedirect, false, "07418ce1e3f67dabf2503a7323202650", new Class[]{DialogInterface.class}, Void.TYPE);
            return;
        }
        super.onCancel(dialog);
        this.cancelSubject.onNext("");
    }

    /**
     * Only an ApiException with code 101039, 101040, 101091 or 101092 opens the dialog; every
     * other error, ApiException or not, is passed unchanged to Observable.a. Example: code 101092
     * selects passport_captcha_error as the message, while 101039 keeps the default
     * passport_safety_verify_click_change_image.
     */
    public static <T> Observable<T> handleCaptchaError(Throwable error, FragmentActivity activity, Func1<String, Observable<T>> retry) {
        if (PatchProxy.isSupport(new Object[]{error, activity, retry}, null, patchRedirect, true, "300a477d81e6a85de8bca6f73dfe7b39", 4611686018427387904L, new Class[]{Throwable.class, FragmentActivity.class, Func1.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{error, activity, retry}, null, patchRedirect, true, "300a477d81e6a85de8bca6f73dfe7b39", new Class[]{Throwable.class, FragmentActivity.class, Func1.class}, Observable.class);
        } else if (error instanceof ApiException) {
            ApiException passportException = (ApiException) error;
            if (101039 == passportException.code || 101040 == passportException.code || 101091 == passportException.code || 101092 == passportException.code) {
                CaptchaDialogFragment fragment = new CaptchaDialogFragment();
                int msgId = R.string.passport_safety_verify_click_change_image;
                switch (passportException.code) {
                    case 101040:
                    case 101092:
                        msgId = R.string.passport_captcha_error;
                        break;
                }
                // The message id travels through arguments because onCreateDialog reads it back
                // under messageKey.
                Bundle arguments = new Bundle();
                arguments.putInt(messageKey, msgId);
                fragment.setArguments(arguments);
                // The fragment is added under the tag captcha; the returned stream then waits on
                // that fragment's cancelSignal before calling retryWithCaptcha.
                activity.getSupportFragmentManager().a().a(fragment, "captcha").c();
                return fragment.cancelSignal().f(data -> retryWithCaptcha(retry, activity, data));
            } else {
                return Observable.a(error);
            }
        } else {
            return Observable.a(error);
        }
    }

    /**
     * Non-empty data is the user's captcha text and is passed to retry; an error from that call
     * goes to handleRetryError, so another captcha error code opens a new dialog and repeats the
     * cycle.
     */
    private static Observable retryWithCaptcha(Func1 retry, FragmentActivity activity, String data) {
        if (PatchProxy.isSupport(new Object[]{retry, activity, data}, null, patchRedirect, true, "035249642b591b3794f198dfb0267f21", 4611686018427387904L, new Class[]{Func1.class, FragmentActivity.class, String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{retry, activity, data}, null, patchRedirect, true, "035249642b591b3794f198dfb0267f21", new Class[]{Func1.class, FragmentActivity.class, String.class}, Observable.class);
        }
        // An empty result means the dialog was cancelled
        return TextUtils.isEmpty(data) ? Observable.b() : ((Observable<?>) retry.call(data)).h(error -> handleRetryError(activity, retry, error));
    }

    /**
     * Re-enters handleCaptchaError with the same activity and retry, making the loop recursive: it
     * ends when retry succeeds, the user cancels, or the error is not one of the four codes.
     */
    private static Observable handleRetryError(FragmentActivity activity, Func1 retry, Throwable error) {
        if (PatchProxy.isSupport(new Object[]{activity, retry, error}, null, patchRedirect, true, "bfe6d6b8b0b29bbd189b2676a682ffbd", 4611686018427387904L, new Class[]{FragmentActivity.class, Func1.class, Throwable.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{activity, retry, error}, null, patchRedirect, true, "bfe6d6b8b0b29bbd189b2676a682ffbd", new Class[]{FragmentActivity.class, Func1.class, Throwable.class}, Observable.class);
        }
        return handleCaptchaError(error, activity, retry);
    }
}
