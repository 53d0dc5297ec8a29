/*
 * Runs a passport request in one of two ways. Builder.execute serves a screen: it shows
 * LoadingDialog through the given FragmentManager, subscribes, and dismisses the dialog on either
 * outcome before calling back. Wrapped.subscribe runs a request with no screen. Both subscribe on
 * the io scheduler and deliver on the Android main thread. Builder fields are filled through
 * chained setters, several of which are aliases, and execute must come last once observable is
 * set.
 */
package com.movie.passport.converter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.movie.passport.exception.handler.ErrorHandler;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a passport request: off the main thread, with a loading dialog while it runs, the result
 * to the success callback and a failure through the error handlers (the first one, then the
 * screen's chain).
 */
public class ObservableHelper {
    /**
     * The tag the loading dialog is added under in the FragmentManager.
     */
    public static final String LOADING_TAG = "passport_loading";
    public static final ObservableHelper INSTANCE = new ObservableHelper();

    public static ObservableHelper getInstance() {
        return INSTANCE;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** A request run without a screen: its errors go through the mapper only. */
    public <T> Wrapped<T> wrap(Observable<T> observable) {
        return new Wrapped<>(observable);
    }

    public static class Wrapped<T> {
        public final Observable<T> observable;

        public Wrapped(Observable<T> observable) {
            this.observable = observable;
        }

        /**
         * With a null callback or mapper, that outcome is dropped. Unsubscribing the returned
         * Subscription stops both callbacks.
         */
        public Subscription subscribe(ErrorMapper errorMapper, SuccessCallback<T> callback) {
            return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    data -> {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    },
                    throwable -> {
                        if (errorMapper != null) {
                            errorMapper.transform(throwable);
                        }
                    });
        }
    }

    /**
     * Uses raw types, so the success callback receives the data without a type check.
     */
    public static class Builder {
        public ErrorHandler firstErrorHandler;
        public ErrorHandler errorHandler;
        public FragmentManager fragmentManager;
        public Observable observable;
        public SuccessCallback callback;
        /**
         * A string resource id. 0, the default, shows the dialog with no message (see
         * onCreateDialog).
         */
        public int loadingText;

        public Builder errorHandler(ErrorHandler handler) {
            this.errorHandler = handler;
            return this;
        }

        public Builder withErrorHandler(ErrorHandler handler) {
            return errorHandler(handler);
        }

        public Builder withFirstErrorHandler(ErrorHandler handler) {
            this.firstErrorHandler = handler;
            return this;
        }

        public Builder fragmentManager(FragmentManager manager) {
            this.fragmentManager = manager;
            return this;
        }

        public Builder withFragmentManager(FragmentManager manager) {
            return fragmentManager(manager);
        }

        public Builder observable(Observable observable) {
            this.observable = observable;
            return this;
        }

        public Builder withObservable(Observable observable) {
            return observable(observable);
        }

        public Builder successCallback(SuccessCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder resultCallback(SuccessCallback callback) {
            return successCallback(callback);
        }

        public Builder withCallback(SuccessCallback callback) {
            return successCallback(callback);
        }

        public Builder loadingText(int textRes) {
            this.loadingText = textRes;
            return this;
        }

        public Builder withMessage(int textRes) {
            return loadingText(textRes);
        }

        @SuppressWarnings("unchecked")
        public Subscription execute() {
            // The dialog is shown on the calling thread before the subscription starts, so it is
            // already up when the request begins on the io thread.
            final LoadingDialog dialog = showLoading();
            return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    data -> {
                        dismiss(dialog);
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    },
                    throwable -> {
                        dismiss(dialog);
                        Throwable error = (Throwable) throwable;
                        // A true from firstErrorHandler ends handling there. The return value of
                        // errorHandler is not used.
                        if (firstErrorHandler != null && firstErrorHandler.handle(error)) {
                            return;
                        }
                        if (errorHandler != null) {
                            errorHandler.handle(error);
                        }
                    });
        }

        private LoadingDialog showLoading() {
            // Showing a fragment after its host saved state throws IllegalStateException, so the
            // request then runs with no dialog, and dismiss gets null.
            if (fragmentManager == null || fragmentManager.isStateSaved()) {
                return null;
            }
            LoadingDialog dialog = LoadingDialog.newInstance(loadingText);
            dialog.show(fragmentManager, LOADING_TAG);
            return dialog;
        }

        private static void dismiss(LoadingDialog dialog) {
            // getFragmentManager is null when the dialog is not attached, for example when its
            // host is gone. dismissAllowingStateLoss still works after state was saved.
            if (dialog != null && dialog.getFragmentManager() != null) {
                dialog.dismissAllowingStateLoss();
            }
        }
    }

    /** The loading dialog shown while a request runs. */
    public static class LoadingDialog extends DialogFragment {
        public static LoadingDialog newInstance(int textRes) {
            LoadingDialog dialog = new LoadingDialog();
            Bundle args = new Bundle();
            args.putInt("text", textRes);
            dialog.setArguments(args);
            // Back and outside taps cannot close it, so only the request's end removes it.
            dialog.setCancelable(false);
            return dialog;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ProgressDialog dialog = new ProgressDialog(requireContext());
            // Missing arguments act like text 0, so no message is set.
            int textRes = getArguments() != null ? getArguments().getInt("text") : 0;
            if (textRes != 0) {
                dialog.setMessage(getString(textRes));
            }
            return dialog;
        }
    }
}
