/*
 * Shows a fixed customer-services screen by inflating one layout. Every callback from the
 * verification flow is accepted but ignored. onCreate, getFragmentTag and onCreateView first ask
 * PatchProxy whether a patch handles that call, passing the shared redirect field and a per-method
 * constant. If one does, its result is returned and the method's own body is skipped.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.meituan.android.yoda.YodaResource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CustomerServicesFragment extends BaseFragment {

    /**
     * Shared by every instance; each guarded method hands it to PatchProxy.isSupport before
     * running its own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch takes this call, super.onCreate is never reached, so the patch is
        // responsible for it.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4492462)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4492462);
            return;
        }
        super.onCreate(savedInstanceState);
        // Retention is requested only for a top-level fragment, because Android rejects
        // setRetainInstance on a fragment nested in another.
        if (getParentFragment() == null) {
            this.setRetainInstance(true);
        }
    }

    @Override
    public int getFragmentType() {
        // Returns type 0 directly, with no patch check.
        return 0;
    }

    @Override
    public String getFragmentTag() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15273579)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15273579);
        }
        // The fully qualified class name is the tag, so every instance shares the same tag.
        return CustomerServicesFragment.class.getName();
    }

    /**
     * This and the callbacks below are empty; the screen does not react to task results, value
     * changes, visibility or retry.
     */
    @Override
    public void onResultStart(String taskName) {
    }

    @Override
    public void onResultSuccess(String taskName, int requestCode, @Nullable Bundle data) {
    }

    @Override
    public void onRequestFailed(String taskName, com.meituan.android.yoda.retrofit.Error error) {
    }

    @Override
    public void onRequestCode(String taskName, int requestCode, @Nullable Bundle data) {
    }

    @Override
    public void onValueChanged(String key, String data) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object[] objArr = {inflater, container, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15911250)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15911250);
        }
        // attachToRoot is false because the fragment manager inserts the returned view into the
        // container itself.
        return inflater.inflate(YodaResource.yoda_fragment_customerservices, container, false);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
    }

    @Override
    public void onRetry() {
    }
}
