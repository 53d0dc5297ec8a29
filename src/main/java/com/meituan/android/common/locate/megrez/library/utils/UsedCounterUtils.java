/*
 * Reference counter for a shared resource. Subclasses supply onStart, onStop and a name used in
 * debug logs. The first increase starts the resource and the decrease that brings the count back
 * to zero stops it. For example, increase, increase, decrease, decrease calls onStart once, on the
 * first call, and onStop once, on the last.
 */
package com.meituan.android.common.locate.megrez.library.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class UsedCounterUtils {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int UseCount;

    public UsedCounterUtils() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "c2c73c5dfac3c813f3e5ad615fad4714", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "c2c73c5dfac3c813f3e5ad615fad4714");
            return;
        }
        UseCount = 0;
    }

    public int getUseCount() {
        return UseCount;
    }

    public void increase() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "dd89963e483a9a99ab95799e388a4ccb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "dd89963e483a9a99ab95799e388a4ccb");
            return;
        }
        MegrezLogUtils.d(getName() + "increase");
        UseCount++;
        // Only the move from 0 to 1 starts the resource; later increases just count.
        if (UseCount == 1) {
            MegrezLogUtils.d(getName() + "onStart");
            onStart();
        }
    }

    public boolean decrease() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "4954245aed0232908eaca8ec93ed200f", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "4954245aed0232908eaca8ec93ed200f");
        }
        MegrezLogUtils.d(getName() + "decrease");
        // An unmatched decrease at zero leaves the count unchanged, skips onStop and returns
        // false.
        if (UseCount == 0) {
            return false;
        }
        UseCount--;
        // onStop runs only when the last user releases the resource.
        if (UseCount == 0) {
            MegrezLogUtils.d(getName() + "onStop");
            onStop();
        }
        return true;
    }

    public abstract void onStart();

    public abstract void onStop();

    public abstract String getName();
}
