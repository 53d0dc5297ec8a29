// Stand-in for the maker's hot-fix runtime (Robust): the patches downloaded to this device, sorted; none are ever downloaded here.
package com.meituan.robust.assistant;

import com.meituan.robust.Patch;

import java.util.ArrayList;
import java.util.List;

public final class PatchManipulateImpl {
    private PatchManipulateImpl() {
    }

    public static List<Patch> getSortedPatches() {
        return new ArrayList<>();
    }
}
