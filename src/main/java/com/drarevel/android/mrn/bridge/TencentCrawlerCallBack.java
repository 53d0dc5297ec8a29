/*
 * Declares a provider-loadable hook taking an Activity, an MrnDetailException and an RxJava
 * subscriber of String.
 */
package com.drarevel.android.mrn.bridge;

import android.app.Activity;

import androidx.annotation.Keep;

import com.drarevel.android.mrn.exception.MrnDetailException;
import com.drarevel.android.serviceloader.IProvider;

import rx.Subscriber;

@Keep
public interface TencentCrawlerCallBack extends IProvider {
    void onCallBack(Activity activity, MrnDetailException exception, Subscriber<? super String> subscriber);
}
