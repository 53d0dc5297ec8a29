/*
 * Declares a provider-loadable hook taking an Activity, an MrnCodeException and an RxJava
 * subscriber of String.
 */
package com.drarevel.android.mrn.bridge;

import android.app.Activity;

import androidx.annotation.Keep;

import com.drarevel.android.mrn.exception.MrnCodeException;
import com.drarevel.android.serviceloader.IProvider;

import rx.Subscriber;

@Keep
public interface TokenExpireCallBack extends IProvider {
    void onCallBack(Activity activity, MrnCodeException exception, Subscriber<? super String> subscriber);
}
