/*
 * Packs an activity result's request code, result code and returned Intent into one object with
 * public fields.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShareAuthEvent {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int requestCode;
    public int resultCode;
    public Intent data;

    public ShareAuthEvent(int requestCode, int resultCode, Intent data) {
        // Arguments are boxed into an Object array because the patch dispatch receives them in
        // that form.
        Object[] args = {new Integer(requestCode), new Integer(resultCode), data};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch redirect is installed and claims this constructor, the call goes to it and
        // returns early, leaving the fields at 0, 0 and null.
        if (PatchProxy.isSupport(args, this, redirect, false, "f86c9cb6a6dcfcf406b877d9b5c7da7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f86c9cb6a6dcfcf406b877d9b5c7da7f");
            return;
        }
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
