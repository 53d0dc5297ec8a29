/*
 * Declares a StructBase record with one optional Integer field, count with id 1, which the
 * constructor starts at 0.
 */
package com.meituan.service.mobile.group.api.poiInfo.v1.v1;

import android.os.Parcelable;

import com.meituan.firefly.android.StructBase;
import com.meituan.firefly.annotations.Field;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Sparkle extends StructBase {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Parcelable.Creator CREATOR = new a<Sparkle>(Sparkle.class);

    @Field(id = 1, name = "count", required = false)
    public Integer count;

    public Sparkle() {
        // If the patch hook replaces the constructor, count is never set and stays null, so
        // readers must still allow for null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7d8c24b8953389ac9f033db5123c1f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7d8c24b8953389ac9f033db5123c1f1");
        } else {
            count = 0;
        }
    }
}
