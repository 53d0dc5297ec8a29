/*
 * Success callback that holds its host weakly and sends each result to an activity hook or a
 * fragment hook. The constructor records the activity. onSuccess passes the data and the
 * dereferenced host, which may be null after garbage collection, to onSuccessActivity or
 * onSuccessFragment.
 */
package com.movie.passport.successcallback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class SuccessCallback<T> implements com.movie.passport.converter.SuccessCallback<T> {

    public WeakReference<Fragment> fragmentRef;

    public WeakReference<FragmentActivity> activityRef;

    /**
     * Only the activity is stored here; fragmentRef stays null unless the public field is assigned
     * directly.
     */
    public SuccessCallback(FragmentActivity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 10245636)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 10245636);
            return;
        }
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onSuccess(final T data) {
        Object[] args = {data};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 3287874)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 3287874);
            return;
        }
        // activityRef is checked first, and fragmentRef is used only when activityRef is null. If
        // the referent has already been collected, that null is passed on to the hook.
        if (activityRef != null) {
            onSuccessActivity(data, activityRef.get());
        } else if (fragmentRef != null) {
            onSuccessFragment(data, fragmentRef.get());
        }
    }

    public void onSuccessActivity(final T data, FragmentActivity activity) {
        throw new NullPointerException();
    }

    public void onSuccessFragment(final T data, Fragment fragment) {
        // ignore by default
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
