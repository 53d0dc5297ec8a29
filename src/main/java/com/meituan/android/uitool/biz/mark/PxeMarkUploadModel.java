/*
 * Plain data holder for an upload of marks: an id, raw screenshot bytes, a machine type, a mis
 * string and a list of text marks, each placed at a position.
 */
package com.meituan.android.uitool.biz.mark;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class PxeMarkUploadModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    public long id;
    public byte[] screenshot;
    public String machine_type;
    public String mis;
    public List<MarkItem> marks;

    public PxeMarkUploadModel() {
        // Robust hotfix dispatch: a patch may replace this constructor body
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 783540)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 783540);
            return;
        }
        // Default value, so each new instance carries "android" unless a caller overwrites it or
        // the patch branch returns first.
        machine_type = "android";
    }

    /**
     * One mark: its text content at a float left and top position, as filled in by the caller.
     */
    public static class MarkItem {

        public static ChangeQuickRedirect changeQuickRedirect;

        public float left;
        public float top;
        public String content;
    }
}
