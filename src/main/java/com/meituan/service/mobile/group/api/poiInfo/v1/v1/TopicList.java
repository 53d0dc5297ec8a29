/*
 * Declares a StructBase record with a single optional Integer count, field id 1, initialised to 0
 * on construction.
 */
package com.meituan.service.mobile.group.api.poiInfo.v1.v1;

import android.os.Parcelable;

import com.meituan.firefly.android.StructBase;
import com.meituan.firefly.annotations.Field;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TopicList extends StructBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Parcelable.Creator CREATOR = new a<TopicList>(TopicList.class);

    @Field(id = 1, name = "count", required = false)
    public Integer count;

    public TopicList(){
        // A constructor replaced through the patch hook skips the assignment, leaving count null
        // instead of 0.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f365334ea0241334c2c1d683c6daea01", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f365334ea0241334c2c1d683c6daea01");
        } else {
            count = 0;
        }
    }
}
