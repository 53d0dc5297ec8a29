/*
 * Declares a StructBase subtype with no fields of its own, only the patch hook and a Parcelable
 * CREATOR for this class.
 */
package com.meituan.service.mobile.group.api.poiInfo.v1.v1;

import android.os.Parcelable;

import com.meituan.firefly.android.StructBase;
import com.meituan.robust.ChangeQuickRedirect;

public class NewPayInfo extends StructBase {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Parcelable.Creator CREATOR = new a<NewPayInfo>(NewPayInfo.class);

}
