package com.meituan.android.privacy.locate.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds or adds the invisible SupportRequestManagerFragment of a page, so location requests follow that page's
 * lifecycle. A fragment added but not yet attached is remembered, so two lookups in a row share one fragment.
 */
public class RequestManagerRetriever {
    static final String FRAGMENT_TAG = "com.meituan.android.privacy.locate.lifecycle.manager";
    private static final RequestManagerRetriever INSTANCE = new RequestManagerRetriever();

    final Map<FragmentManager, SupportRequestManagerFragment> pending = new HashMap<>();

    public static RequestManagerRetriever getInstance() {
        return INSTANCE;
    }

    public synchronized SupportRequestManagerFragment getSupportFragment(FragmentManager fm) {
        Fragment existing = fm.findFragmentByTag(FRAGMENT_TAG);
        if (existing instanceof SupportRequestManagerFragment) {
            pending.remove(fm);
            return (SupportRequestManagerFragment) existing;
        }
        SupportRequestManagerFragment fragment = pending.get(fm);
        if (fragment == null) {
            fragment = new SupportRequestManagerFragment();
            pending.put(fm, fragment);
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }
        return fragment;
    }
}
