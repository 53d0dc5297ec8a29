/*
 * Keeps one process-wide collector that listens for telephony call state changes and, on each
 * change, passes a fixed index to NBridge.main3 on a background executor. getInstance builds the
 * instance lazily with double-checked locking, and the telephony manager, context and main-looper
 * handler are fixed at that point. start then posts listener creation and registration to the main
 * thread, so nothing is registered until that posted Runnable runs.
 */
package com.meituan.android.common.mtguard.collect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.meituan.android.common.dfingerprint.DFPTask;
import com.meituan.android.common.mtguard.NBridge;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PhoneCollector {
    /**
     * The index passed to NBridge.main3 for every call state change, 255 in decimal.
     */
    public static final int CALL_STATE_INDEX = 255;
    public static ChangeQuickRedirect changeQuickRedirect;

    public PhoneStateListener mCallStateListener;
    public TelephonyManager mManager;
    public Context mContext;
    public Handler mHandler;

    public static PhoneCollector sInstance;

    public PhoneCollector(Context context) {
        mContext = context;
        // getSystemService can return null where the device has no telephony service, and start
        // skips registration in that case.
        mManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Only the first caller's context is kept; later calls return the same instance whatever
     * context they pass.
     */
    public static PhoneCollector getInstance(Context context) {
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = PhoneCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "6a973381dc31145a62d862a61aab927d",
                4611686018427387904L)) {
            return (PhoneCollector) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "6a973381dc31145a62d862a61aab927d");
        }
        if (sInstance == null) {
            synchronized (PhoneCollector.class) {
                // Checked again inside the lock so that two threads which both passed the outer
                // check still build only one instance.
                if (sInstance == null) {
                    sInstance = new PhoneCollector(context);
                }
            }
        }
        return sInstance;
    }

    public void start() {
        try {
            if (mManager != null) {
                // Posting to a handler on the main looper makes the listener get constructed and
                // registered on the main thread, whatever thread called start.
                mHandler.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        // Each run builds a fresh listener and overwrites mCallStateListener with
                        // it.
                        mCallStateListener = new CallStateListener();
                        mManager.listen(mCallStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                    }
                });
            }
        } catch (Throwable e) {
            // Only failures while posting are caught here; the posted Runnable runs later on the
            // main thread, outside this try.
            MTGuardLog.setErrorLogan(e);
        }

    }

    // monitor call state
    private class CallStateListener extends PhoneStateListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CallStateListener() {
            Object[] os = {PhoneCollector.this};
            ChangeQuickRedirect changeQuickRedirect = CallStateListener.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "978db6f1005ed605e7a3aa9ecae9f7f4",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "978db6f1005ed605e7a3aa9ecae9f7f4");
            }
        }

        @Override
        public void onCallStateChanged(final int state, final String incomingNumber) {
            Object[] os = {Integer.valueOf(state), incomingNumber};
            ChangeQuickRedirect changeQuickRedirect = CallStateListener.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "e6c938a1ef79520d197bead708bc22cd",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "e6c938a1ef79520d197bead708bc22cd");
                return;
            }
            // Neither state nor incomingNumber is forwarded; every kind of change, idle, ringing
            // or off-hook alike, leads to the same bridge call with CALL_STATE_INDEX.
            super.onCallStateChanged(state, incomingNumber);
            try {
                // The bridge call runs on DFPTask's executor, so the telephony callback thread
                // does not wait for it.
                DFPTask.obtainExecutor().execute(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        NBridge.main3(50, new Object[]{CALL_STATE_INDEX});
                    }
                });
            } catch (Throwable e) {
                MTGuardLog.setErrorLogan(e);
            }
        }
    }
}
