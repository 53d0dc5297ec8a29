/*
 * Hosts the password-retrieval screen inside LoginActivity. showRetrievePassword creates this
 * fragment with the username in its arguments and places it in activity_container. On first
 * creation the fragment puts an InputAccountFragment into its own container and forwards those
 * same arguments to it. Back presses report an analytics event chosen by the first child
 * fragment's type and then defer to the base class. setPendingPop sets a flag, and each later
 * onResume checks it and pops the parent back stack. Every method except setPendingPop first asks
 * PatchProxy; if a patch supports the method, it runs instead and the body is skipped.
 */
package com.meituan.passport.mtui.retrievepassword;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.passport.BaseFragment;
import com.meituan.passport.LoginActivity;
import com.meituan.passport.mtui.R;
import com.meituan.passport.utils.Analytics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class RetrievePasswordFragment extends BaseFragment {
    // Hotfix redirect; when a patch supports a method, the call is dispatched to it instead.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only setPendingPop sets this flag, and nothing shown clears it, so once set every onResume
     * calls popBackStack.
     */
    public boolean pendingPop;

    public RetrievePasswordFragment() {
        // When the patch runs instead, this assignment is skipped, but the field still starts as
        // false by Java default.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "494bf665d6380ac4c08521568a94e804",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "494bf665d6380ac4c08521568a94e804", new Class[0], void.class);
        } else {
            pendingPop = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect,
                false, "9247fb8726b947dbd760c73b08fc695a", 4611686018427387904L,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this,
                    changeQuickRedirect, false, "9247fb8726b947dbd760c73b08fc695a",
                    new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.passport_fragment_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false,
                "c258a1e8805b1764bb7e46206cccfd4f", 4611686018427387904L,
                new Class[]{View.class, Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false,
                    "c258a1e8805b1764bb7e46206cccfd4f", new Class[]{View.class, Bundle.class}, void.class);
            return;
        }
        // Hides the passport_container_term_argee view, which this screen's copy of the shared
        // container layout does not show.
        view.findViewById(R.id.passport_container_term_argee).setVisibility(View.GONE);
        // The cast assumes the host is a LoginActivity, so any other host throws
        // ClassCastException here.
        ActionBar supportActionBar = ((LoginActivity) getActivity()).getSupportActionBar();
        // The title is set only when an action bar exists.
        if (supportActionBar != null) {
            getActivity().setTitle(R.string.passport_retrieve_login_password);
            supportActionBar.b(true);
        }
        // On a restore the child manager brings back its saved child, so adding another here would
        // stack a duplicate.
        if (savedInstanceState == null) {
            InputAccountFragment inputAccountFragment = new InputAccountFragment();
            // Forwards this fragment's arguments, which hold "username" when it was opened through
            // showRetrievePassword.
            inputAccountFragment.setArguments(getArguments());
            getChildFragmentManager().a().b(R.id.passport_container_container,
                    inputAccountFragment).c();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76ec666a4786de029c767b8040f80553",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "76ec666a4786de029c767b8040f80553", new Class[0], void.class);
            return;
        }
        super.onResume();
        if (pendingPop) {
            popBackStack();
        }
    }

    @Override
    public boolean onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65dc198392319e25d0e7056056394993",
                4611686018427387904L, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "65dc198392319e25d0e7056056394993", new Class[0], boolean.class);
        }
        List<Fragment> fragments = getChildFragmentManager().f();
        // Only the first fragment in the list is checked; a null or empty list, or another type,
        // reports nothing.
        if (fragments != null && fragments.size() > 0) {
            if (fragments.get(0) instanceof InputAccountFragment) {
                Analytics.reportEvent(fragments.get(0), "b_lzv0w5ux", "c_sgffsxqd");
            } else if (fragments.get(0) instanceof InputNewPassportFragment) {
                Analytics.reportEvent(fragments.get(0), "b_vo49p0c6", "c_qsjvllrt");
            }
        }
        // The analytics call never changes the result, which comes entirely from the base class.
        return super.onBackPressed();
    }

    public static void showRetrievePassword(FragmentManager fragmentManager, String username) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, username}, null, changeQuickRedirect, true,
                "a127bfc9351e5273928d312c343c1a9a", 4611686018427387904L,
                new Class[]{FragmentManager.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, username}, null, changeQuickRedirect, true,
                    "a127bfc9351e5273928d312c343c1a9a", new Class[]{FragmentManager.class, String.class}, void.class);
            return;
        }
        // A null manager makes the call do nothing.
        if (fragmentManager != null) {
            RetrievePasswordFragment retrievePasswordFragment = new RetrievePasswordFragment();
            Bundle bundle = new Bundle();
            // The username is stored as given, even if null, and reaches InputAccountFragment
            // through onViewCreated.
            bundle.putString("username", username);
            retrievePasswordFragment.setArguments(bundle);
            fragmentManager.a().b(R.id.activity_container, retrievePasswordFragment)
                    .a("retrievePassword").c();
        }
    }

    public void popBackStack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07a43e28a89fb476f4873b1d00ed396a",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "07a43e28a89fb476f4873b1d00ed396a", new Class[0], void.class);
            return;
        }
        // getFragmentManager is the manager that holds this fragment, not the child manager, so
        // this acts on the stack this fragment was added to.
        getFragmentManager().c();
    }

    public void setPendingPop() {
        // Unlike the other methods there is no patch check here, and nothing pops right away; the
        // effect comes at the next onResume.
        pendingPop = true;
    }
}
