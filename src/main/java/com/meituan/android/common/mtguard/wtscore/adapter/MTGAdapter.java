/*
 * Abstract base for a guard implementation: subclasses supply the primitive hooks (onCrypt,
 * onDetect, onDetectDyn, storage, fingerprint, signing and siua calls), and this class turns them
 * into simple public calls. The constructor stores the application context and four identifier
 * strings in public fields that subclasses share. enc and dec both route through onCrypt with a
 * mode ordinal, and each environment check passes one Env value to onDetect and reduces the int it
 * returns. Every concrete method except pkgSig_force first asks PatchProxy, and if a replacement
 * is reported it returns that result without running its own body.
 */
package com.meituan.android.common.mtguard.wtscore.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.meituan.android.common.dfingerprint.DFPDataCallBack;
import com.meituan.android.common.dfingerprint.DFPIdCallBack;
import com.meituan.android.common.dfingerprint.DFPInfoProvider;
import com.meituan.android.common.mtguard.wtscore.plugin.collection.siua.SIUACallBack;
import com.meituan.android.common.mtguard.wtscore.plugin.detection.Env;
import com.meituan.android.common.mtguard.wtscore.plugin.encryption.WTCrypt;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public abstract class MTGAdapter {
    /**
     * Every guarded method in this class hands this to PatchProxy; pkgSig_force never reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The constructor fills these five fields, but they are public, so subclasses and callers can
     * read or overwrite them.
     */
    public String mAppKey;
    public Context mContext;
    public String mPicName;
    public String mSecName;
    public String mVN;

    public abstract String accInfo();

    public abstract boolean accStatus();

    public abstract void afterInit();

    public abstract void beforeInit();

    /**
     * Fingerprint data has two forms: this one returns it directly, and the next one delivers it
     * to a DFPDataCallBack.
     */
    public abstract String dfpdata(DFPInfoProvider provider);

    public abstract void dfpdata(DFPInfoProvider provider, DFPDataCallBack callBack);

    public abstract void dfpid(DFPInfoProvider provider, DFPIdCallBack callBack);

    public abstract void doInit();

    public abstract byte[] encLoad(String key, String name);

    /**
     * Paired with encLoad above; success is reported only as this boolean.
     */
    public abstract boolean encStore(String key, byte[] data, String name);

    /**
     * mode receives WTCrypt.MODE.ENC or DEC as an ordinal from enc and dec, so reordering that
     * enum changes the ints that implementations see.
     */
    public abstract byte[] onCrypt(byte[] data, String key, int mode);

    /**
     * Backs every check from emu to uiAutomatorCount: most treat nonzero as detected, pkgSig
     * treats zero as a pass, pkgSig_force needs exactly 1, and uiAutomatorCount returns the raw
     * value.
     */
    public abstract int onDetect(Env env);

    public abstract String onDetectDyn(Env env);

    public abstract void onInit();

    public abstract Map<String, String> sig4babel(String part1, String part2, String part3, String part4, String part5, byte[] data);

    public abstract Map<String, String> sig4webview(String part1, String part2, String part3, String part4, String part5, byte[] data);

    /**
     * siua has three forms: delivery to a callback, a direct byte array, and siuaCache; whether
     * any of them reuses data is up to the subclass.
     */
    public abstract void siua(SIUACallBack callBack);

    public abstract byte[] siua();

    public abstract byte[] siuaCache();

    public abstract void uiAutomatorCheck(Activity activity);

    public abstract void uiAutomatorCheck(View view);

    public abstract void uploadDeviceInfo(DFPInfoProvider provider, DFPIdCallBack callBack, boolean flag);

    public MTGAdapter(Context context, String vn, String appKey, String picName, String secName) {
        Object[] args = {context, vn, appKey, picName, secName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a6deac85b25f12dd05213bf21bbba488", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a6deac85b25f12dd05213bf21bbba488");
            // The patched path returns here, so this body sets none of the fields below.
            return;
        }
        // Keeps the application context rather than the context passed in, so an Activity given
        // here is not held by the adapter; a null context throws NullPointerException on this
        // call.
        this.mContext = context.getApplicationContext();
        this.mVN = vn;
        this.mAppKey = appKey;
        this.mPicName = picName;
        this.mSecName = secName;
    }

    public byte[] enc(byte[] data, String key) {
        Object[] args = {data, key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "71d7e18581b8e8cbee87360b5c8b89b4", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(args, this, redirect, false, "71d7e18581b8e8cbee87360b5c8b89b4");
        }
        // Encryption and decryption share one hook and differ only in the mode ordinal; dec below
        // mirrors this.
        return onCrypt(data, key, WTCrypt.MODE.ENC.ordinal());
    }

    public byte[] dec(byte[] data, String key) {
        Object[] args = {data, key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "fb875530f25d20bcb5a42babf332545f", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(args, this, redirect, false, "fb875530f25d20bcb5a42babf332545f");
        }
        return onCrypt(data, key, WTCrypt.MODE.DEC.ordinal());
    }

    /**
     * Pattern for the boolean checks below: result starts false and becomes true only when
     * onDetect returns nonzero, so 1 and -1 both give true and only 0 gives false.
     */
    public boolean emu() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean result = false;
        // These checks take no arguments, so a fresh empty array is built for both the check and
        // the dispatch.
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "102edc273ecb4cdbcaab095886693ee7", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "102edc273ecb4cdbcaab095886693ee7")).booleanValue();
        }
        if (onDetect(Env.EMU) != 0) {
            result = true;
        }
        return result;
    }

    public boolean root() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean result = false;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "fdeb9d286f32c20d6c8ed3dd9057bb56", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "fdeb9d286f32c20d6c8ed3dd9057bb56")).booleanValue();
        }
        if (onDetect(Env.ROOT) != 0) {
            result = true;
        }
        return result;
    }

    /**
     * mal, rom, remote, sandbox and the checks after them repeat the emu pattern, each with its
     * own Env constant and patch key.
     */
    public boolean mal() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean result = false;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "0134362c147af214618d0c59f6992fa9", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "0134362c147af214618d0c59f6992fa9")).booleanValue();
        }
        if (onDetect(Env.MAL) != 0) {
            result = true;
        }
        return result;
    }

    public boolean rom() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean result = false;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "87d1a2451c518d4eace13e51bab27013", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "87d1a2451c518d4eace13e51bab27013")).booleanValue();
        }
        if (onDetect(Env.ROM) != 0) {
            result = true;
        }
        return result;
    }

    public boolean virtualLocation() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean result = false;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "f5c8d159642fd3005db53a78fa7a1e89", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "f5c8d159642fd3005db53a78fa7a1e89")).booleanValue();
        }
        if (onDetect(Env.VIR_LOC) != 0) {
            result = true;
        }
        return result;
    }

    public boolean remote() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean result = false;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "1cf84adaafd0812a00d2cf56ab216a5d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "1cf84adaafd0812a00d2cf56ab216a5d")).booleanValue();
        }
        if (onDetect(Env.REMOTE) != 0) {
            result = true;
        }
        return result;
    }

    public boolean pkgSig() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean result = false;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "dfbd5d5649fe0beef0c14a286cddf3be", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "dfbd5d5649fe0beef0c14a286cddf3be")).booleanValue();
        }
        // Inverted compared with the other checks: true means onDetect returned exactly 0, so any
        // nonzero code, such as 1 or 2, reports false.
        if (onDetect(Env.SIG) == 0) {
            result = true;
        }
        return result;
    }

    /**
     * Stricter than pkgSig, it is true only for exactly 1, so 0, 2 and -1 all give false, and with
     * no PatchProxy check it always runs this body.
     */
    public boolean pkgSig_force() {
        return onDetect(Env.SIG_FORCE) == 1;
    }

    public boolean sandbox() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean result = false;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "6df45ed74ef1360e0efa02db24a3f9c9", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "6df45ed74ef1360e0efa02db24a3f9c9")).booleanValue();
        }
        if (onDetect(Env.SANDBOX) != 0) {
            result = true;
        }
        return result;
    }

    public boolean hook() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean result = false;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "1bef671afe22d00d8704ba68fd75420d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "1bef671afe22d00d8704ba68fd75420d")).booleanValue();
        }
        // This method asks about Env.XPOSED, so the method name and the Env constant differ;
        // search by the constant when tracing callers of onDetect.
        if (onDetect(Env.XPOSED) != 0) {
            result = true;
        }
        return result;
    }

    public boolean debug() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean result = false;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "e3dcb94f03deb98b5513937da4436cba", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "e3dcb94f03deb98b5513937da4436cba")).booleanValue();
        }
        if (onDetect(Env.DEBUG) != 0) {
            result = true;
        }
        return result;
    }

    public boolean proxy() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean result = false;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "63fb99e2e449ba942968c5faad6467d2", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "63fb99e2e449ba942968c5faad6467d2")).booleanValue();
        }
        if (onDetect(Env.PROXY) != 0) {
            result = true;
        }
        return result;
    }

    public boolean camera() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean result = false;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "abbd8a81a09d29612c144af47c8df4fa", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "abbd8a81a09d29612c144af47c8df4fa")).booleanValue();
        }
        if (onDetect(Env.CAMERA) != 0) {
            result = true;
        }
        return result;
    }

    /**
     * Returns the onDetect value unchanged instead of reducing it to a boolean; its range is
     * whatever the subclass reports.
     */
    public int uiAutomatorCount() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "a4a005719164418635a7da48135a52dc", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "a4a005719164418635a7da48135a52dc")).intValue();
        }
        return onDetect(Env.UI_COUNT);
    }

    /**
     * String counterpart of the checks: it sends Env.ENV_DYN to onDetectDyn and passes the result
     * straight through, null included.
     */
    public String getEnvCheckDyn() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "eac1e26b4ba16ccde9dce49976f7ae9c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "eac1e26b4ba16ccde9dce49976f7ae9c");
        }
        return onDetectDyn(Env.ENV_DYN);
    }
}
