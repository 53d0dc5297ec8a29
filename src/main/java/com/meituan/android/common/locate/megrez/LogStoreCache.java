/*
 * Keeps a bounded, oldest-first buffer of MegrezLogModel entries. add drops the head before
 * appending once the list is over its limit, and clear empties it; both lock on the list itself so
 * concurrent callers don't interleave, and getQueue hands out that same live list.
 */
package com.meituan.android.common.locate.megrez;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;

public class LogStoreCache {

    public static ChangeQuickRedirect changeQuickRedirect;
    public LinkedList<MegrezLogManager.MegrezLogModel> mQueue;
    public int mMaxSize;

    public LogStoreCache(int maxSize) {
        if (PatchProxy.isSupport(new Object[]{new Integer(maxSize)}, this, changeQuickRedirect, false, "33f9fddc6544c11e0500c5d40e17f4ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(maxSize)}, this, changeQuickRedirect, false, "33f9fddc6544c11e0500c5d40e17f4ff");
            return;
        }
        mQueue = new LinkedList<>();
        mMaxSize = maxSize;
    }

    public void add(MegrezLogManager.MegrezLogModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, "773e72754c9275b345b57d6a0aed670a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, "773e72754c9275b345b57d6a0aed670a");
            return;
        }
        synchronized (mQueue) {
            // Only one entry is dropped per add, so the list settles at mMaxSize + 1 items: with
            // mMaxSize 3, sizes run 1, 2, 3, 4, then each add polls back to 3 and appends to 4
            // again.
            if (mQueue.size() > mMaxSize) {
                mQueue.poll();
            }
            mQueue.add(model);
        }
    }


    public void clear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a9ee53b4883ff4ce8d7741a30d6b97b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a9ee53b4883ff4ce8d7741a30d6b97b");
            return;
        }
        synchronized (mQueue) {
            mQueue.clear();
        }
    }

    /**
     * Returns the live list, not a copy, so iterating it outside a synchronized block on it can
     * overlap add or clear.
     */
    public LinkedList<MegrezLogManager.MegrezLogModel> getQueue() {
        return mQueue;
    }
}
