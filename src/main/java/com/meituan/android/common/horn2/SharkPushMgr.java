/*
 * Connects Horn to a push channel so that a server push makes the manager fetch configuration
 * again. init registers this object as listener for COMMAND on the configured ISharkPushService,
 * only in the main process and only until one attempt succeeds. onReceive then parses each
 * matching push and hands the named source to HornManager.reFetchConfig. Failures while handling a
 * push go to mErrReporter instead of propagating.
 */
package com.meituan.android.common.horn2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.meituan.android.common.horn.extra.sharkpush.ISharkPushListener;
import com.meituan.android.common.horn.extra.sharkpush.ISharkPushService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ProcessUtils;

import org.json.JSONObject;

public class SharkPushMgr implements ISharkPushListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both push commands joined by '|', passed as one string to registerPush and also used to test
     * incoming commands.
     */
    public static final String COMMAND = "horn_single|horn_multiple";

    public HornManager mManager;
    public Context mContext;
    /**
     * Set only after initInner succeeds; volatile so the unlocked first check in init sees a value
     * written inside the lock.
     */
    public volatile boolean mInited;
    public HornInnerReporter mErrReporter;


    /**
     * When a patch takes over the constructor, the fields below are left unset.
     */
    public SharkPushMgr(@NonNull HornManager manager, @NonNull final Context context) {
        Object[] objArr = {manager, context};
        ChangeQuickRedirect changeQuickRedirect = SharkPushMgr.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, 361539)) {
            mErrReporter = new HornInnerReporter("SharkPushMgr", 4);
            this.mManager = manager;
            this.mContext = context;
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 361539);
        }
    }


    /**
     * Returns whether registration worked; false when no push service is configured or init or
     * registerPush throws, which leaves mInited false so a later init() tries again.
     */
    private boolean initInner() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SharkPushMgr.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3914723)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3914723)).booleanValue();
        }
        if (!ProcessUtils.isMainProcess(mContext)) {
            return true; // 非主进程视为初始化成功
        }

        ISharkPushService pushService = InnerHorn.getConfig().sharkPushService();
        if (pushService == null) {
            return false;
        }
        try {
            pushService.init(mContext);
            pushService.registerPush(COMMAND, this);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public void init() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SharkPushMgr.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 896184)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 896184);
            return;
        }

        if (!ProcessUtils.isMainProcess(mContext)) { // 只在主进程初始化
            return;
        }
        // Double-checked: the volatile read skips the lock once initialized, and the second check
        // inside the lock keeps two threads from both registering.
        if (mInited) {
            return;
        }

        synchronized(this) {
            if (mInited) {
                return;
            }
            if (initInner()) {
                mInited = true;
            }
        }
    }

    @Override
    public void onReceive(String cmd, byte[] data) {
        Object[] objArr = {cmd, data};
        ChangeQuickRedirect changeQuickRedirect = SharkPushMgr.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10663319)) {
            // A substring test on the combined string, so either "horn_single" or "horn_multiple"
            // passes.
            if (!COMMAND.contains(cmd)) {
                return;
            }

            try {
                // The payload is decoded as JSON text with a "from" field; malformed JSON or a
                // missing field throws and is reported below, and an empty "from" is ignored.
                String action = new String(data);
                JSONObject object = new JSONObject(action);
                String type = object.getString("from");
                if (type != null && type.length() > 0) {
                    mManager.reFetchConfig(type, "sharkpush");
                }
            } catch (Throwable e) {
                mErrReporter.reportException(e);
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10663319);
        }
    }

    @Override
    public void onError(String cmd, int statusCode, String errorContent) {

    }
}
