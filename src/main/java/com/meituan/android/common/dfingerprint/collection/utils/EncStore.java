/*
 * Keeps one identifier string with its expiry time, plus battery and first-launch values, in the
 * storage set up by BaseFileStore. saveDfp prepends an MD5 of the content and "@", encrypts the
 * result when the manager's getCyhper returns a cipher, and writes it Base64-encoded under
 * "dfp_id" with the expiry under "dfp_exp_time". getDfp reverses these steps and deletes both keys
 * when the checksum check fails. isOutDate combines the expiry check with getDfp. getInstance
 * creates one shared instance lazily, and reads pass through the cipher only if getCyhper is
 * non-null at read time.
 */
package com.meituan.android.common.dfingerprint.collection.utils;

import android.util.Base64;

import com.meituan.android.common.dfingerprint.DFPManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.charset.Charset;

public class EncStore extends BaseFileStore {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object.
     */
    public static volatile EncStore instance;
    /**
     * Supplies the context and, through getCyhper, the optional cipher used by saveDfp and getDfp.
     * It must be non-null, because the constructor calls getContext on it.
     */
    public DFPManager manager = null;

    /**
     * Removes both keys together so a rejected id never leaves its expiry behind. getDfp calls
     * this on every failed integrity check.
     */
    private void clearDfp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95473bc9e9c043bd531c3b183a8c1e24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95473bc9e9c043bd531c3b183a8c1e24");
            return;
        }
        clear("dfp_id");
        clear("dfp_exp_time");
    }

    public EncStore(DFPManager manager) {
        // The super call must come first, so BaseFileStore opens the storage before PatchProxy is
        // consulted.
        super(manager.getContext(), "mtdfp");
        if (PatchProxy.isSupport(new Object[]{manager}, this, changeQuickRedirect, false, "594ea63999ce9280f9aa8367fa3d5774", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{manager}, this, changeQuickRedirect, false, "594ea63999ce9280f9aa8367fa3d5774");
            return;
        }
        this.manager = manager;
    }

    /**
     * Builds the instance from the given manager on the first call only. Later calls return that
     * instance and ignore their argument.
     */
    public static EncStore getInstance(DFPManager manager) {
        if (PatchProxy.isSupport(new Object[]{manager}, null, changeQuickRedirect, true, "1b8d3be470c2c517ee67657ad9a06d03", 4611686018427387904L)) {
            return (EncStore) PatchProxy.accessDispatch(new Object[]{manager}, null, changeQuickRedirect, true, "1b8d3be470c2c517ee67657ad9a06d03");
        }
        if (instance == null) {
            // Locks on BaseFileStore.class, the same lock NormalStore.getInstance uses.
            synchronized (BaseFileStore.class) {
                if (instance == null) {
                    instance = new EncStore(manager);
                }
            }
        }
        return instance;
    }

    /**
     * Returns true when no expiry is stored (readLong gives -1), when the expiry is not after the
     * current time in milliseconds, or when the stored id fails to decode or verify. For example,
     * an expiry of 1000 with the clock at 2000 returns true.
     */
    public boolean isOutDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b19dcd762853e47f9ef6a2fd58b6e70", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b19dcd762853e47f9ef6a2fd58b6e70")).booleanValue();
        }
        long timeStamp = getExpireTime();
        if (timeStamp <= 0) {
            return true;
        }
        // getDfp is reached only for a future expiry, and it may clear both keys as a side effect.
        if (timeStamp <= System.currentTimeMillis() || getDfp() == null) {
            return true;
        }
        return false;
    }

    /**
     * Returns false without writing when the context is null, appData is null or empty, or
     * timeStamp is not positive. timeStamp is stored as given and later compared with
     * System.currentTimeMillis, so it is an absolute time.
     */
    public boolean saveDfp(String appData, long timeStamp) {
        if (PatchProxy.isSupport(new Object[]{appData, new Long(timeStamp)}, this, changeQuickRedirect, false, "5fdfd056dc05a912b9c6ee75f9aee65d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{appData, new Long(timeStamp)}, this, changeQuickRedirect, false, "5fdfd056dc05a912b9c6ee75f9aee65d")).booleanValue();
        } else if (this.mContext == null || appData == null || appData.isEmpty() || timeStamp <= 0) {
            return false;
        } else {
            byte[] bytes = appData.getBytes();
            // stored as "md5(content)@content", encrypted when a cipher is available
            String md5 = StringUtils.md5(appData);
            if (md5.isEmpty()) {
                return false;
            }
            // For content "abc", the payload is the 32-hex-digit MD5 of "abc", then "@", then
            // "abc". getDfp splits on "@" and recomputes the MD5 of the second part.
            String payload = md5 + "@" + appData;
            bytes = payload.getBytes();
            if (this.manager.getCyhper() != null) {
                bytes = this.manager.getCyhper().encrypt(payload.getBytes());
            }
            // Rejects empty cipher output so an empty id is never written.
            if (bytes.length == 0) {
                return false;
            }
            // Flag 0 is Base64.DEFAULT, the same flag getDfp decodes with. The id is written
            // before its expiry, in two separate writes.
            writeString("dfp_id", Base64.encodeToString(bytes, 0));
            writeLong("dfp_exp_time", timeStamp);
            return true;
        }
    }

    public String getDfp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2e4145b8ffbe15d11030be036efa446", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2e4145b8ffbe15d11030be036efa446");
        }
        if (this.mContext == null) {
            return null;
        }
        String stored = readString("dfp_id");
        if (stored == null) {
            return null;
        }
        byte[] decode = Base64.decode(stored, 0);
        if (decode == null) {
            return null;
        }
        byte[] result = decode;
        // The cipher is applied only if getCyhper is non-null now, whatever held when the value
        // was saved.
        if (this.manager.getCyhper() != null) {
            result = this.manager.getCyhper().decrypt(decode);
        }
        if (result == null || result.length == 0) {
            return null;
        }
        String res = new String(result, Charset.forName("UTF-8"));
        // A payload without "@", or one whose first part is not exactly 32 hex digits, counts as
        // corrupt. Both keys are cleared and null is returned, so the next isOutDate call reports
        // true.
        if (res.contains("@")) {
            String md5 = res.split("@")[0];
            String content = res.split("@")[1];
            if (!StringUtils.isMatch(md5, "[0-9a-fA-F]{32}")) {
                clearDfp();
                return null;
            }
            // Recomputing the MD5 over the content and comparing it with the stored prefix catches
            // altered or wrongly decrypted data. The comparison uses equals and is case-sensitive,
            // even though the pattern above accepts either case.
            String calcMd5 = StringUtils.md5(content);
            if (calcMd5.isEmpty()) {
                clearDfp();
                return null;
            } else if (!calcMd5.equals(md5)) {
                clearDfp();
                return null;
            } else {
                return content;
            }
        } else {
            clearDfp();
            return null;
        }
    }

    public long getExpireTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6f5c01318a3cd4f0d028ca109a0dbae", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6f5c01318a3cd4f0d028ca109a0dbae")).longValue();
        } else if (this.mContext == null) {
            return -1;
        } else {
            // -1 from readLong means the key is absent or storage is unavailable.
            long timeStamp = readLong("dfp_exp_time");
            return timeStamp != -1 ? timeStamp : -1;
        }
    }

    /**
     * Returns -1 until setLastBattery stores a positive value. The key "dfp_lastB" stays separate
     * from NormalStore's "lastB" even though both live in the same storage.
     */
    public long getLastBattery() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71ed6f7a6a8c2beac094fef23cea17c7", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71ed6f7a6a8c2beac094fef23cea17c7")).longValue();
        }
        return readLong("dfp_lastB");
    }

    public void setLastBattery(long battery) {
        if (PatchProxy.isSupport(new Object[]{new Long(battery)}, this, changeQuickRedirect, false, "8b05c341882eade09a6e417c575f120c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(battery)}, this, changeQuickRedirect, false, "8b05c341882eade09a6e417c575f120c");
        } else if (battery > 0) {
            writeLong("dfp_lastB", battery);
        }
    }

    /**
     * Stored under "dfp_flt", separate from NormalStore's "flt". Non-positive times are ignored,
     * so getFirstLaunchTime returns -1 until a positive time is saved.
     */
    public void setFirstLaunchTime(long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "a4d029df52ef387e57d836abaef068fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "a4d029df52ef387e57d836abaef068fd");
        } else if (time > 0) {
            writeLong("dfp_flt", time);
        }
    }

    public long getFirstLaunchTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f53d5d806dd26f28ceddcb94910bb917", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f53d5d806dd26f28ceddcb94910bb917")).longValue();
        }
        return readLong("dfp_flt");
    }
}
