// Stand-in for the maker's hot-fix runtime (Robust): the list of classes a patch replaces, implemented by a class inside each patch.
package com.meituan.robust;

import java.util.List;

public interface PatchesInfo {
    List<PatchedClassInfo> getPatchedClassesInfo();
}
