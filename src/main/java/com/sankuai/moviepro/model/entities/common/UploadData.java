/*
 * Carries one int, frontOrBack, with no other state or behavior.
 */
package com.sankuai.moviepro.model.entities.common;

import com.meituan.robust.ChangeQuickRedirect;

public class UploadData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int frontOrBack;
}
