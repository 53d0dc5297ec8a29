/*
 * Holds two values of independent types T and P as one object; the constructor stores each
 * reference as given.
 */
package com.sankuai.moviepro.model.entities.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ObservableZipData<T, P> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T tObject;
    public P pObject;

    public ObservableZipData(T tObject, P pObject) {

        Object[] args = {tObject, pObject};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7772748)) {
            PatchProxy.accessDispatch(args, this, redirect, 7772748);
            return;
        }
        // Skipped when PatchProxy takes the call, which leaves both references null.
        this.tObject = tObject;
        this.pObject = pObject;
    }
}
