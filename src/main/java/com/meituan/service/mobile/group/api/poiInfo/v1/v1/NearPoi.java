/*
 * Declares a StructBase record with two optional Integer fields, count (id 1) and distance (id 3).
 * The constructor sets both to 0, so an unset field reads as zero rather than null.
 */
package com.meituan.service.mobile.group.api.poiInfo.v1.v1;

import android.os.Parcelable;

import com.meituan.firefly.android.StructBase;
import com.meituan.firefly.annotations.Field;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NearPoi extends StructBase {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Parcelable.Creator CREATOR = new a<NearPoi>(NearPoi.class);

    @Field(id = 1, name = "count", required = false)
    public Integer count;

    @Field(id = 3, name = "distance", required = false)
    public Integer distance;

    public NearPoi() {
        // When the patch hook takes over, the zero defaults are skipped and both fields stay null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b48185f7d381029cb8a7cfaa69f1e524", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b48185f7d381029cb8a7cfaa69f1e524");
        } else {
            count = 0;
            distance = 0;
        }
    }
}
