// Stand-in for the maker's hot-fix runtime (Robust): the redirect that an installed patch would put in a class's
// changeQuickRedirect field. No patch is ever installed here, so the fields stay null.
package com.meituan.robust;

public interface ChangeQuickRedirect {
    boolean isSupport(String methodKey, Object[] args);

    Object accessDispatch(String methodKey, Object[] args);
}
