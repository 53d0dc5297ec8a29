/*
 * Holds one process-wide instance each of a fingerprint-info provider, a magic-number provider and
 * an RSA-public-key provider in static fields, so code elsewhere can install an implementation
 * once and read it back later. Each setter overwrites its field and each getter returns whatever
 * was last stored, or null if nothing has been set yet. Every member first asks PatchProxy whether
 * changeQuickRedirect handles it; if so, the call goes to accessDispatch and the normal body is
 * skipped, so a getter then returns the dispatched result instead of the field.
 */
package com.meituan.android.common.fingerprint;

import com.meituan.android.common.fingerprint.provider.FingerprintInfoProvider;
import com.meituan.android.common.fingerprint.provider.MagicNumberProvider;
import com.meituan.android.common.fingerprint.provider.RSAPublicKeyProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Providers {
    /**
     * Passed to every PatchProxy.isSupport check in this class; being public and static, it can be
     * assigned from outside the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until setFingerprintInfoProvider runs, because the class never fills it with a
     * default.
     */
    private static FingerprintInfoProvider fingerprintInfoProvider;
    private static MagicNumberProvider magicNumberProvider;
    private static RSAPublicKeyProvider rsaPublicKeyProvider;

    /**
     * All members are static, so an instance carries no state. Because nothing follows the patch
     * check, dispatching or not dispatching ends the same way.
     */
    public Providers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "048280cca04df51e2eaf1cc44e150ca5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "048280cca04df51e2eaf1cc44e150ca5", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns the stored reference as is, so callers must handle null when no setter has run.
     */
    public static FingerprintInfoProvider getFingerprintInfoProvider() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1d97f933b071e6a17f9b869e2f68f9ef", 4611686018427387904L, new Class[0], FingerprintInfoProvider.class)) {
            return (FingerprintInfoProvider) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1d97f933b071e6a17f9b869e2f68f9ef", new Class[0], FingerprintInfoProvider.class);
        }
        return fingerprintInfoProvider;
    }

    /**
     * Replaces any earlier provider without notice, and passing null clears it. The return after
     * dispatch keeps a patched call from also writing the field.
     */
    public static void setFingerprintInfoProvider(FingerprintInfoProvider fingerprintInfoProvider) {
        if (PatchProxy.isSupport(new Object[]{fingerprintInfoProvider}, null, changeQuickRedirect, true, "27cde390c95eb212fba90e68105568b4", 4611686018427387904L, new Class[]{FingerprintInfoProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fingerprintInfoProvider}, null, changeQuickRedirect, true, "27cde390c95eb212fba90e68105568b4", new Class[]{FingerprintInfoProvider.class}, Void.TYPE);
            return;
        }
        Providers.fingerprintInfoProvider = fingerprintInfoProvider;
    }

    /**
     * Returns null until setMagicNumberProvider has stored a provider.
     */
    public static MagicNumberProvider getMagicNumberProvider() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "35b3060f89e069591afd8bacc78f91c8", 4611686018427387904L, new Class[0], MagicNumberProvider.class)) {
            return (MagicNumberProvider) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "35b3060f89e069591afd8bacc78f91c8", new Class[0], MagicNumberProvider.class);
        }
        return magicNumberProvider;
    }

    /**
     * The last call wins, and the early return stops a dispatched call from also overwriting the
     * field.
     */
    public static void setMagicNumberProvider(MagicNumberProvider magicNumberProvider) {
        if (PatchProxy.isSupport(new Object[]{magicNumberProvider}, null, changeQuickRedirect, true, "ae413c54f45b0feb30d087275f33bfe4", 4611686018427387904L, new Class[]{MagicNumberProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{magicNumberProvider}, null, changeQuickRedirect, true, "ae413c54f45b0feb30d087275f33bfe4", new Class[]{MagicNumberProvider.class}, Void.TYPE);
            return;
        }
        Providers.magicNumberProvider = magicNumberProvider;
    }

    /**
     * Returns null until setRsaPublicKeyProvider has stored a provider.
     */
    public static RSAPublicKeyProvider getRsaPublicKeyProvider() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9e979ab1d51f65d09fe2445a4be5bea9", 4611686018427387904L, new Class[0], RSAPublicKeyProvider.class)) {
            return (RSAPublicKeyProvider) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9e979ab1d51f65d09fe2445a4be5bea9", new Class[0], RSAPublicKeyProvider.class);
        }
        return rsaPublicKeyProvider;
    }

    /**
     * Overwrites the shared key provider for every later getRsaPublicKeyProvider caller. The early
     * return keeps a patched call from also writing the field.
     */
    public static void setRsaPublicKeyProvider(RSAPublicKeyProvider rsaPublicKeyProvider) {
        if (PatchProxy.isSupport(new Object[]{rsaPublicKeyProvider}, null, changeQuickRedirect, true, "13ae448353e57972bfc3e640c107c7be", 4611686018427387904L, new Class[]{RSAPublicKeyProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rsaPublicKeyProvider}, null, changeQuickRedirect, true, "13ae448353e57972bfc3e640c107c7be", new Class[]{RSAPublicKeyProvider.class}, Void.TYPE);
            return;
        }
        Providers.rsaPublicKeyProvider = rsaPublicKeyProvider;
    }
}
