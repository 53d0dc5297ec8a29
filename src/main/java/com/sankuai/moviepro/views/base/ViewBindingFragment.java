/*
 * Builds the fragment's view from a ViewBinding that the subclass creates. onCreateView stores
 * createBinding's result in binding and returns its root view, and onDestroyView sets binding back
 * to null.
 */
package com.sankuai.moviepro.views.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class ViewBindingFragment<VB extends ViewBinding> extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Valid only between onCreateView and onDestroyView, and null outside that span.
     */
    public VB binding;

    public abstract VB createBinding(ViewGroup parent);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object[] args = {inflater, container, savedInstanceState};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 10636818)) {
            return (View) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 10636818);
        }
        // Only the container is passed on. The inflater and savedInstanceState are unused, and
        // BaseFragment's onCreateView is never called.
        binding = createBinding(container);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 1291711)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 1291711);
            return;
        }
        super.onDestroyView();
        binding = null;
    }
}
