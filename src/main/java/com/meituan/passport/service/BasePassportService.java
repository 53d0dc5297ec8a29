/*
 * Base class for passport request services: it holds the request, weak references to the host
 * activity or fragment, the converters and the result callback. Callers fill these in through the
 * setters before execute or onClick. execute goes ahead only when the request's canExecute allows
 * it, calls its onExecute hook and then the subclass's doExecute. The error-handler builders chain
 * a dialog handler ahead of a toast handler, both using the same error converter. getActivity and
 * getFragment return a host only while it is still live.
 */
package com.meituan.passport.service;

import android.view.View;

import androidx.annotation.RestrictTo;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.converter.ErrorConverter;
import com.meituan.passport.converter.ResultConverter;
import com.meituan.passport.handler.HandlerChainBuilder;
import com.meituan.passport.handler.exception.ErrorDialogHandler;
import com.meituan.passport.handler.exception.ErrorToastHandler;
import com.meituan.passport.handler.exception.ExceptionHandler;
import com.meituan.passport.pojo.request.BaseRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

@RestrictTo(value = RestrictTo.Scope.LIBRARY_GROUP)
public abstract class BasePassportService<T extends BaseRequest, R> implements PassportService<T, R> {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The request, set by setRequest. execute dereferences it without a null check, so setRequest
   * must be called before execute.
   */
  public T pingbackOfPage;

  /**
   * Held weakly so a pending service does not keep a destroyed screen from being collected.
   */
  public WeakReference<FragmentActivity> activityRef;
  public WeakReference<Fragment> fragmentRef;

  public ErrorConverter errorConverter;
  public ResultConverter dataConverter;
  /**
   * Receives results typed as R.
   */
  public ResultConverter<R> callback;

  @Override
  public void execute() {
    Object[] objects = {};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, redirect, 13072867)) {
      PatchProxy.accessDispatch(objects, this, redirect, 13072867);
      return;
    }

    // When canExecute is false, neither onExecute nor doExecute runs.
    if (pingbackOfPage.canExecute()) {
      pingbackOfPage.onExecute();
      doExecute();
    }
  }

  /**
   * Subclasses send the actual request here. It is reached only through execute's gate.
   */
  public abstract void doExecute();

  public ExceptionHandler buildErrorHandler(Fragment fragment) {
    Object[] objects = {fragment};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, redirect, 8690911)) {
      return (ExceptionHandler)
          PatchProxy.accessDispatch(objects, this, redirect, 8690911);
    }

    // The dialog handler is appended first and the toast handler second, so the chain is in that
    // order.
    return (ExceptionHandler) HandlerChainBuilder.Builder.create()
        .append(new ErrorDialogHandler(fragment, getErrorConverter()))
        .append(new ErrorToastHandler(fragment, getErrorConverter()))
        .build();
  }

  public ExceptionHandler buildActivityErrorHandler(FragmentActivity activity) {
    Object[] objects = {activity};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, redirect, 5599152)) {
      return (ExceptionHandler)
          PatchProxy.accessDispatch(objects, this, redirect, 5599152);
    }

    return (ExceptionHandler) HandlerChainBuilder.Builder.create()
        .append(new ErrorDialogHandler(activity, getErrorConverter()))
        .append(new ErrorToastHandler(activity, getErrorConverter()))
        .build();
  }

  /**
   * The error code goes only to the dialog handler; the toast handler gets only the converter.
   */
  public ExceptionHandler buildErrorHandlerWithCode(FragmentActivity activity, int errorCode) {
    Object[] objects = {activity, errorCode};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, redirect, 14527078)) {
      return (ExceptionHandler)
          PatchProxy.accessDispatch(objects, this, redirect, 14527078);
    }

    return (ExceptionHandler) HandlerChainBuilder.Builder.create()
        .append(new ErrorDialogHandler(activity, getErrorConverter(), errorCode))
        .append(new ErrorToastHandler(activity, getErrorConverter()))
        .build();
  }

  /**
   * The code and message go only to the dialog handler, the same as in buildErrorHandlerWithCode.
   */
  public ExceptionHandler buildErrorHandlerWithMessage(FragmentActivity activity, int errorCode, String message) {
    Object[] objects = {activity, errorCode, message};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, redirect, 3380740)) {
      return (ExceptionHandler)
          PatchProxy.accessDispatch(objects, this, redirect, 3380740);
    }

    return (ExceptionHandler) HandlerChainBuilder.Builder.create()
        .append(new ErrorDialogHandler(activity, getErrorConverter(), errorCode, message))
        .append(new ErrorToastHandler(activity, getErrorConverter()))
        .build();
  }

  @Override
  public void onClick(View view) {
    Object[] objects = {view};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, redirect, 10753460)) {
      PatchProxy.accessDispatch(objects, this, redirect, 10753460);
      return;
    }

    // Lets the service act as a click listener that runs the same gated path as execute.
    execute();
  }

  /**
   * Does nothing here.
   */
  public void onResult(Object result) {

  }

  public FragmentActivity getActivity() {
    Object[] objects = {};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, redirect, 4259117)) {
      return (FragmentActivity)
          PatchProxy.accessDispatch(objects, this, redirect, 4259117);
    }

    FragmentActivity activity = null;
    // When activityRef is set it takes priority: if that activity was collected, the result is
    // null even though fragmentRef may still hold a live fragment.
    if (activityRef != null) {
      activity = activityRef.get();
    } else if (fragmentRef != null) {
      Fragment fragment = fragmentRef.get();
      // A fragment that is not added has no usable activity, so activity stays null.
      if (fragment != null && fragment.isAdded()) {
        activity = fragment.getActivity();
      }
    }

    // A finishing activity is treated the same as a missing one, so callers see null.
    return activity == null || activity.isFinishing() ? null : activity;
  }

  public Fragment getFragment() {
    Object[] objects = {};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, redirect, 3630010)) {
      return (Fragment)
          PatchProxy.accessDispatch(objects, this, redirect, 3630010);
    }

    if (fragmentRef != null) {
      Fragment fragment = fragmentRef.get();
      // Returns the fragment only while it is non-null and added; otherwise the result is null.
      if (fragment != null && fragment.isAdded()) {
        return fragment;
      }
    }
    return null;
  }

  @Override
  public void setActivity(FragmentActivity activity) {
    Object[] objects = {activity};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, redirect, 7150825)) {
      PatchProxy.accessDispatch(objects, this, redirect, 7150825);
      return;
    }

    // Replaces any earlier activity reference.
    activityRef = new WeakReference<>(activity);
  }

  @Override
  public void setRequest(T request) {
    this.pingbackOfPage = request;
  }

  @Override
  public void setFragment(Fragment fragment) {
    Object[] objects = {fragment};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, redirect, 15371085)) {
      PatchProxy.accessDispatch(objects, this, redirect, 15371085);
      return;
    }

    fragmentRef = new WeakReference<>(fragment);
  }

  @Override
  public void setErrorConverter(ErrorConverter errorConverter) {
    this.errorConverter = errorConverter;
  }

  @Override
  public void setDataConverter(ResultConverter dataConverter) {
    this.dataConverter = dataConverter;
  }

  @Override
  public void setCallback(ResultConverter<R> callback) {
    this.callback = callback;
  }

  public ResultConverter getDataConverter() {
    return dataConverter;
  }

  public ErrorConverter getErrorConverter() {
    return errorConverter;
  }

  public ResultConverter<R> getCallback() {
    return callback;
  }
}
