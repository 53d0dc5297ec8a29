/*
 * Wraps another DFPInfoProvider and forwards each of its string getters to it, answering with the
 * literal "ret_null" when no delegate is held, so callers get a marker string instead of a
 * NullPointerException. Every method first passes its arguments to PatchProxy together with the
 * static changeQuickRedirect field; when a replacement is reported, its dispatched result is
 * returned and the forwarding body never runs. Values from the delegate pass through unchanged, so
 * a null it returns still reaches the caller.
 */
package com.meituan.android.common.dfingerprint.collection.workers;

import com.meituan.android.common.dfingerprint.DFPInfoProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProviderWorker implements DFPInfoProvider {
    /**
     * Static and shared by all instances; handed to PatchProxy at the top of every method to
     * decide whether that method's body is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Delegate that receives every getter call; while it is null each getter answers "ret_null".
     * It is public, so other code can swap it after construction.
     */
    public DFPInfoProvider worker;

    public ProviderWorker(DFPInfoProvider worker) {
        Object[] objArr = {worker};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is dispatched, the constructor returns before assigning worker, so the
        // field stays null and unpatched getters fall back to "ret_null".
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dfe15d40c35b21a2749c795ea349df3c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dfe15d40c35b21a2749c795ea349df3c");
            return;
        }
        // A null argument leaves the field null, which is the state the getters test for.
        this.worker = null;
        if (worker != null) {
            this.worker = worker;
        }
    }

    /**
     * The checks run in a fixed order: patch dispatch first, then the null-delegate check, then
     * forwarding. For example, new ProviderWorker(null).getMagicNumber() returns "ret_null".
     */
    @Override
    public String getMagicNumber() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "165ca301d17312ec52c6fb566a5e8d24", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "165ca301d17312ec52c6fb566a5e8d24") : this.worker == null ? "ret_null" : this.worker.getMagicNumber();
    }

    /**
     * Same pattern as getMagicNumber; "ret_null" lets a consumer tell a missing provider from an
     * empty token the delegate returned.
     */
    @Override
    public String getPushToken() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd476ea13dc7b5c49f1af7442ca125b3", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cd476ea13dc7b5c49f1af7442ca125b3") : this.worker == null ? "ret_null" : this.worker.getPushToken();
    }

    @Override
    public String getChannel() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "89da101853bce9c871bce16575bbb7d9", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "89da101853bce9c871bce16575bbb7d9") : this.worker == null ? "ret_null" : this.worker.getChannel();
    }

    /**
     * The UUID comes from the delegate unchanged; this wrapper generates no value of its own.
     */
    @Override
    public String getUUID() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4b982ad3f20abb9699f2d72523ee7ca1", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4b982ad3f20abb9699f2d72523ee7ca1") : this.worker == null ? "ret_null" : this.worker.getUUID();
    }

    @Override
    public String source() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "da7ed027122df286d18df58f71e98362", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "da7ed027122df286d18df58f71e98362") : this.worker == null ? "ret_null" : this.worker.source();
    }

    @Override
    public String business() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6623eacb73567869c924c59f3dd78026", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6623eacb73567869c924c59f3dd78026") : this.worker == null ? "ret_null" : this.worker.business();
    }

    @Override
    public String dpid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c5135abeba9992cf041abca261eb4454", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c5135abeba9992cf041abca261eb4454") : this.worker == null ? "ret_null" : this.worker.dpid();
    }

    /**
     * Like the other getters, this reads worker once for the null test and again for the call, so
     * a concurrent swap of the public field between the two reads is not guarded.
     */
    @Override
    public String optional() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "228a015ef96be39d5491aecae0bb2015", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "228a015ef96be39d5491aecae0bb2015") : this.worker == null ? "ret_null" : this.worker.optional();
    }
}
