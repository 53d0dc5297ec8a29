/*
 * Keeps in memory the times, as millisecond strings, of the five most recent change notifications
 * for the internal and external MediaStore image tables. getInstance creates one process-wide
 * instance whose constructor registers two MediaContentObserver objects on a main-looper Handler.
 * Both observers append to the same LinkedList, and getTimeList hands callers a copy of it.
 */
package com.meituan.android.common.dfingerprint.collection.workers;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.meituan.android.common.dfingerprint.utils.log.DFPLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;
import java.util.List;

public class ScreenCaptureUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * checkAndValidate compares against the literal 5 rather than this constant, so editing this
     * value alone does not change the cap.
     */
    public static final int MAX_QUEUE_SIZE = 5;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile ScreenCaptureUtil sInstance;
    public ContentResolver contentResolver;
    public ContentObserver externalObserver;
    public Handler mHandler;
    /**
     * One list shared by both observers, holding at most five timestamps with the oldest first.
     */
    public LinkedList<String> mLinkedList;
    public ContentObserver internalObserver;

    /**
     * Records the current time on every notification; each instance keeps a reference to the
     * caller's list, so all observers built with the same list write into it.
     */
    static class MediaContentObserver extends ContentObserver {
        public static ChangeQuickRedirect changeQuickRedirect;
        public LinkedList<String> mLinkedList;

        public MediaContentObserver(Handler handler, LinkedList<String> linkedList) {
            super(handler);
            Object[] objArr = {handler, linkedList};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4e3f18f1c8fb2960170dea682a163b2e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4e3f18f1c8fb2960170dea682a163b2e");
            } else {
                this.mLinkedList = linkedList;
            }
        }

        /**
         * Makes room before an add: at exactly five entries it drops the oldest. Example: with
         * t1..t5 stored, a change at t6 removes t1, and the add leaves t2..t6.
         */
        public void checkAndValidate() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d3d61c09cd9706b4f3d463852419ab9a", 4611686018427387904L)) {
                if (this.mLinkedList != null && this.mLinkedList.size() == 5) {
                    this.mLinkedList.removeFirst();
                    return;
                }
                return;
            }
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d3d61c09cd9706b4f3d463852419ab9a");
        }

        @Override // android.database.ContentObserver
        public void onChange(boolean z, Uri uri) {
            // The boolean is boxed as a Byte because PatchProxy takes its arguments as an Object
            // array.
            Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), uri};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a3920039ac316c077ce6634c7e64735f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a3920039ac316c077ce6634c7e64735f");
                return;
            }
            super.onChange(z, uri);
            // Trimming must come before the add, or the list would briefly hold six entries. The
            // uri is not inspected, so any change notification for either table, insert or delete,
            // records a time.
            checkAndValidate();
            // Wall-clock time, so entries can appear out of order if the system clock is changed.
            this.mLinkedList.add(String.valueOf(System.currentTimeMillis()));
        }
    }

    /**
     * Only the first call's context is used to build the instance; contexts passed later are
     * ignored.
     */
    public static ScreenCaptureUtil getInstance(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "044db8d89d1bc531930ead5041c24e3a", 4611686018427387904L)) {
            return (ScreenCaptureUtil) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "044db8d89d1bc531930ead5041c24e3a");
        }
        if (sInstance == null) {
            synchronized (ScreenCaptureUtil.class) {
                if (sInstance == null) {
                    sInstance = new ScreenCaptureUtil(context);
                }
            }
        }
        return sInstance;
    }

    public ScreenCaptureUtil(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b6f81592d3b7689eb37d78abc99a4a07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b6f81592d3b7689eb37d78abc99a4a07");
            return;
        }
        // The list is created before the context check, so with a null context getTimeList still
        // works and returns an empty list.
        this.mLinkedList = new LinkedList<>();
        this.mHandler = null;
        if (context != null) {
            try {
                this.contentResolver = context.getContentResolver();
                // Observers bound to the main looper receive their onChange callbacks on the main
                // thread.
                this.mHandler = new Handler(Looper.getMainLooper());
                this.externalObserver = new MediaContentObserver(this.mHandler, this.mLinkedList);
                this.internalObserver = new MediaContentObserver(this.mHandler, this.mLinkedList);
                // notifyForDescendants is false, so notifications sent only for child URIs of
                // these tables do not reach the observers.
                this.contentResolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, this.internalObserver);
                this.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, this.externalObserver);
            } catch (Throwable th) {
                DFPLog.error(th);
            }
        }
    }

    /**
     * Returns a new list on every call, empty or copied entry by entry, so callers cannot change
     * the shared history.
     */
    public List<String> getTimeList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b82988b38f951eee59078b93d253138", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b82988b38f951eee59078b93d253138");
        } else if (this.mLinkedList.isEmpty()) {
            return new LinkedList<>();
        } else {
            LinkedList linkedList = new LinkedList();
            for (int i = 0; i < this.mLinkedList.size(); i++) {
                linkedList.add(this.mLinkedList.get(i));
            }
            return linkedList;
        }
    }
}
