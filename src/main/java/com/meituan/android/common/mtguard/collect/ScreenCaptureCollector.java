/*
 * Watches the media store's internal and external image tables while the app is in the foreground.
 * For each change whose URI differs from the last one accepted, it records the current time in a
 * shared queue capped at five entries and signals the native bridge with a fixed index. start
 * builds two observers on the main looper that share the static list and subscribes to
 * LifecycleManager. From then on onForeground and onBackground register and unregister both
 * observers, and isRegister makes repeated calls harmless. getTimeList returns the recorded
 * timestamps to readers.
 */
package com.meituan.android.common.mtguard.collect;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.meituan.android.common.mtguard.LifecycleManager;
import com.meituan.android.common.mtguard.NBridge;
import com.meituan.android.common.mtguard.wtscore.plugin.AppStateListener;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;
import java.util.List;

public class ScreenCaptureCollector implements AppStateListener {
    /**
     * Index passed to NBridge.main3 for each accepted change, 253 in decimal.
     */
    public static final int INDEX = 0xfd;
    public static ChangeQuickRedirect changeQuickRedirect;

    public CollectorManager mCollectorManager;
    public ContentResolver mContentResolver;

    public ContentObserver mInternalObserver;
    public ContentObserver mExternalObserver;
    /**
     * Hash of the last accepted URI, read and written by both observers since they are inner
     * instances of this collector.
     */
    public int mLastHashCode = 0;
    public static final int MAX_QUEUE_SIZE = 5;
    /**
     * Static, so it is shared by every collector and both observers; it holds millisecond
     * timestamps as strings, oldest first.
     */
    public static LinkedList<String> mLinkedList = new LinkedList<String>();

    public boolean isRegister = false;

    public Handler mHandler;

    public ScreenCaptureCollector(CollectorManager collectorManager) {
        mCollectorManager = collectorManager;
    }

    public void start() {
        try {
            // start must run before register, because the resolver and observers are only set
            // here; an earlier onForeground reaches register with nulls, and its catch swallows
            // the throw.
            mContentResolver = mCollectorManager.mContext.getContentResolver();

            mHandler = new Handler(Looper.getMainLooper());
            mExternalObserver = new MediaContentObserver(mHandler, mLinkedList);
            mInternalObserver = new MediaContentObserver(mHandler, mLinkedList);

            // Registers at once when already in the foreground; otherwise registration waits for
            // the next onForeground.
            if (LifecycleManager.isInForeground()) {
                register();
            }
            LifecycleManager.addAppStateListener(this);
        } catch (Throwable e) {
            MTGuardLog.setErrorLogan(e);
        }
    }

    private void register() {
        try {
            if (!isRegister) {
                // Passing true delivers changes for any descendant URI under each table, not only
                // the table URI itself.
                mContentResolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, mInternalObserver);
                mContentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mExternalObserver);
                // The flag is set only after both registrations succeed; if the second throws, it
                // stays false and the catch hides the error.
                isRegister = true;
            }
        } catch (Throwable e) {

        }

    }

    private void unRegister() {
        try {
            if (isRegister) {
                mContentResolver.unregisterContentObserver(mInternalObserver);
                mContentResolver.unregisterContentObserver(mExternalObserver);
                isRegister = false;
            }
        } catch (Throwable e) {

        }

    }

    public static List<String> getTimeList() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ScreenCaptureCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "11b3e1b469501857d3ffaa6f1373dd22",
                4611686018427387904L)) {
            return (List<String>) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "11b3e1b469501857d3ffaa6f1373dd22");
        }
        // An empty queue is returned as the live static list itself; a non-empty one is copied
        // element by element in order, so three timestamps give a new three-element list.
        if (mLinkedList.isEmpty()) {
            return mLinkedList;
        } else {
            LinkedList<String> newLinkedList = new LinkedList<String>();
            for (int index = 0; index < mLinkedList.size(); index++) {
                newLinkedList.add(mLinkedList.get(index));
            }
            return newLinkedList;
        }

    }

    class MediaContentObserver extends ContentObserver {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Shadows the outer static list, but start passes that same static list in, so both names
         * point to one object.
         */
        public LinkedList<String> mLinkedList = null;

        public MediaContentObserver(Handler handler, LinkedList<String> linkedList) {
            super(handler);
            Object[] os = {ScreenCaptureCollector.this, handler, linkedList};
            ChangeQuickRedirect changeQuickRedirect = MediaContentObserver.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "f62caaa03ca87a90065f32b24f8fe7d2",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "f62caaa03ca87a90065f32b24f8fe7d2");
                return;
            }
            this.mLinkedList = linkedList;
        }

        private void checkAndValidate() {
            Object[] os = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = MediaContentObserver.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b0c3dd9b56ee264dcbbcbd8bb7505e3a",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "b0c3dd9b56ee264dcbbcbd8bb7505e3a");
                return;
            }
            // Called before each add: at five entries the oldest is dropped, so the size goes 5, 4
            // and back to 5 and never exceeds MAX_QUEUE_SIZE.
            if (mLinkedList != null && mLinkedList.size() == MAX_QUEUE_SIZE) {
                mLinkedList.removeFirst();
            }
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            // Changes delivered while the app is in the background are ignored.
            if (LifecycleManager.isInForeground()) {
                MTGuardLog.debug(MTGuardLog.TAG, "receive screen capture, " + ", " + selfChange + ", " + ((uri == null) ? "null" : uri.hashCode() + ", " + uri.toString()));
                // Only consecutive repeats are filtered: notifications for URIs A, A, B record two
                // timestamps, while A, B, A record three.
                if (uri != null && uri.hashCode() != mLastHashCode) {
                    mLastHashCode = uri.hashCode();
                    checkAndValidate();
                    mLinkedList.add(String.valueOf(System.currentTimeMillis()));
                    // The same fixed index is sent for every accepted change; the URI itself is
                    // not passed.
                    NBridge.main3(50, new Object[]{INDEX});
                }
            }
        }
    }

    @Override
    public void onForeground() {
        register();
    }

    @Override
    public void onBackground() {
        unRegister();
    }
}
