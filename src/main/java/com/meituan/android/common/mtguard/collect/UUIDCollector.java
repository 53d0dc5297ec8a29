/*
 * Keeps the current UUID from the GetUUID singleton cached in one shared instance and calls
 * NBridge.main3 with code 50 and UUID_INDEX whenever a new value arrives through a callback. The
 * constructor registers two callbacks that update mUUID, one when a UUID is delivered and one when
 * it changes, while getUUID fetches the value on demand when none is cached yet. start is a
 * guarded call of getUUID that logs any failure instead of throwing.
 */
package com.meituan.android.common.mtguard.collect;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.mtguard.NBridge;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.uuid.GetUUID;
import com.meituan.uuid.UUIDChangedListener;
import com.meituan.uuid.UUIDListener;

public class UUIDCollector {
    /**
     * Passed to NBridge.main3 with each UUID update from a callback.
     */
    public static final int UUID_INDEX = 153;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Empty until getUUID or a callback supplies a non-empty value; both callbacks and getUUID
     * write it.
     */
    public String mUUID = "";
    public Context mContext;

    public static UUIDCollector sInstance;

    /**
     * The context is used only when the first instance is created; later calls return that
     * instance whatever they pass.
     */
    public static UUIDCollector getInstance(Context context) {
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = UUIDCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "9cc2336dbd8b6952b00cade0b2ef8989",
                4611686018427387904L)) {
            return (UUIDCollector) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "9cc2336dbd8b6952b00cade0b2ef8989");
        }
        if (sInstance == null) {
            synchronized (UUIDCollector.class) {
                if (sInstance == null) {
                    sInstance = new UUIDCollector(context);
                }
            }
        }
        return sInstance;
    }

    public UUIDCollector(Context context) {
        this.mContext = context;

        GetUUID.getInstance().registerUUIDListener(new UUIDListener() {
            @Override
            public void notify(Context context, String uuid) {
                // Skips empty values and repeats of the cached UUID, so the bridge is called only
                // when the value differs.
                if (!TextUtils.isEmpty(uuid) && !uuid.equals(mUUID)) {
                    mUUID = uuid;
                    NBridge.main3(50, new Object[]{UUID_INDEX});
                }
            }
        });
        GetUUID.getInstance().registerUUIDChangedListener(new UUIDChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void notifyChanged(String oldUUID, String newUUID) {
                Object[] os = {oldUUID, newUUID};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "be62695c4995b4a15eb69d4342392e31",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false, "be62695c4995b4a15eb69d4342392e31");
                    return;
                }
                // Unlike notify, there is no comparison with the cached value: any non-empty new
                // UUID is stored and signalled, even if equal.
                if (!TextUtils.isEmpty(newUUID)) {
                    mUUID = newUUID;
                    NBridge.main3(50, new Object[]{UUID_INDEX});
                }
            }
        });
    }

    public void start() {
        try {
            getUUID();
        } catch (Throwable throwable) {
            // Failures are logged, not rethrown, so start itself does not throw.
            MTGuardLog.setErrorLogan(throwable);
        }
    }


    public String getUUID() {
        // Only an empty cache triggers a fetch; an empty or null result leaves the next call to
        // fetch again.
        if (TextUtils.isEmpty(mUUID)) {
            mUUID = GetUUID.getInstance().getUUID(mContext);
        }
        return mUUID;
    }

}
