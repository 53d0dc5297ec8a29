/*
 * Ordered registry of members, each of which decides through isAllowed whether it handles a given
 * key. get returns the first member that accepts the key, scanning from newest to oldest
 * registration, or null if none does. Each method first checks the Robust patch hook; if a patch
 * applies, its dispatch runs in place of the method body.
 */
package com.meituan.android.common.aidata.ai;

import androidx.annotation.Nullable;

import com.meituan.android.common.aidata.ai.base.IRegisteredMember;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RegisterManager<K, T extends IRegisteredMember<K>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Newest registration is at index 0; register never adds nulls or duplicates.
     */
    public List<T> mList;

    public RegisterManager() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = RegisterManager.changeQuickRedirect;
        // If a patch applies, it replaces the constructor body and mList is not created here.
        if (PatchProxy.isSupport(args, this, redirect, 7628993)) {
            PatchProxy.accessDispatch(args, this, redirect, 7628993);
            return;
        }
        mList = new ArrayList<>();
    }

    @Nullable
    public synchronized T get(K model) {
        Object[] args = {model};
        ChangeQuickRedirect redirect = RegisterManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 10903087)) {
            return (T) PatchProxy.accessDispatch(args, this, redirect, 10903087);
        }
        // Null entries are skipped. When two members accept the same key, the later one wins:
        // after registering A then B, the list is [B, A] and B is returned.
        for (T t : mList) {
            if (t != null && t.isAllowed(model)) {
                return t;
            }
        }
        return null;
    }

    public synchronized void register(T t) {
        Object[] args = {t};
        ChangeQuickRedirect redirect = RegisterManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7884196)) {
            PatchProxy.accessDispatch(args, this, redirect, 7884196);
            return;
        }
        // most recently registered members are checked first
        if (t != null && !mList.contains(t)) {
            // Duplicates are detected with equals; inserting at the front keeps the newest-first
            // order.
            mList.add(0, t);
        }
    }

    public Iterator<T> iterate() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = RegisterManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 11175155)) {
            return (Iterator<T>) PatchProxy.accessDispatch(args, this, redirect, 11175155);
        }
        // Iterates in the same newest-first order that get uses.
        return mList.iterator();
    }
}
