/*
 * Describes an image entry keyed by bucketId, with a name, a count, a Uri and a string id.
 */
package com.sankuai.moviepro.model.entities.common;

import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImgDlgData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int count;
    public String name;
    public Uri url;
    public int bucketId;
    public String id;

    public ImgDlgData(int bucketId, String name) {

        Object[] args = {new Integer(bucketId), name};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 11646874)) {
            PatchProxy.accessDispatch(args, this, redirect, 11646874);
            return;
        }
        // Only bucketId and name are set here, so count stays 0 and url and id stay null until
        // assigned elsewhere. Nothing is set if PatchProxy takes the call.
        this.bucketId = bucketId;
        this.name = name;
    }
}
