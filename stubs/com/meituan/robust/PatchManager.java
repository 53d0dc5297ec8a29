// Stand-in for the maker's hot-fix runtime (Robust): patches are never loaded here, so no patch has a class loader.
package com.meituan.robust;

public final class PatchManager {
    private PatchManager() {
    }

    public static ClassLoader getPatchClassLoader(Patch patch) {
        return null;
    }
}
