/*
 * Builds the UI-check screen: a static factory creates the fragment, onCreateView inflates its
 * layout, and showBottomHint fills the bottom text view with a formatted hint that names the
 * foreground activity. Each method first asks PatchProxy whether a hot patch replaces it; when one
 * does, the patched result is returned and the body below is skipped.
 */
package com.meituan.android.uitool.biz.uitest.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.meituan.android.uitool.library.LibraryResources;
import com.meituan.android.uitool.plugin.PxeBoardTextView;
import com.meituan.android.uitool.utils.ActivityUtils;
import com.meituan.android.uitool.utils.AppContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PxeUiCheckFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Takes no arguments, so the fragment is created without an argument bundle.
     */
    public static PxeUiCheckFragment newInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13303286)) {
            return (PxeUiCheckFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13303286);
        }
        PxeUiCheckFragment fragment = new PxeUiCheckFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object[] objArr = {inflater, container, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14553085)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14553085);
        }
        LayoutInflater layoutInflater = inflater;
        ViewGroup viewGroup = container;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would insert it twice.
        View rootView = layoutInflater.inflate(LibraryResources.LayoutResources.pxe_ui_test_layout, viewGroup, false);
        // The hint is filled before the view is returned, so it shows the activity that is current
        // when the view is created.
        showBottomHint(rootView);
        return rootView;
    }

    private void showBottomHint(View root) {
        Object[] objArr = {root};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8523767)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8523767);
            return;
        }
        String name = "";
        Activity activity = ActivityUtils.getCurrentActivity();
        // With no current activity, or one that ActivityUtils.shouldSkip rejects, name keeps its
        // initial value and the hint names no activity class. The hint's format string receives
        // two arguments in order: the text "5" and this label.
        if (activity != null && !ActivityUtils.shouldSkip(activity)) {
            name = "ui检测 / " + activity.getClass().getName();
        }
        ((PxeBoardTextView) root.findViewById(LibraryResources.IdResources.pxe_view_info)).setText(AppContextHolder.getContext().getString(LibraryResources.StringResources.pxe_measure_bottom_hint, new Object[]{String.valueOf(5), name}));
    }
}
