/*
 * Checked exception that carries one caller-supplied object in the public obj field; the
 * no-argument constructor leaves obj null, and neither constructor sets a message or cause.
 */
package com.sankuai.moviepro.model.exception;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EmptyDataException extends Exception {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Object obj;

    public EmptyDataException() {
    }

    public EmptyDataException(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, 16440744)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, 16440744);
            return;
        }
        this.obj = obj;
    }
}
