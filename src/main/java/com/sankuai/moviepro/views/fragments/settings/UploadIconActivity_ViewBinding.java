/*
 * Assigns seven views of the icon upload screen to fields of an UploadIconActivity, found in a
 * root view by id, and nulls them in unbind(). The target is kept in a field named fragment even
 * though its type is an activity. No click listeners are set here. Unbinding twice throws.
 */
package com.sankuai.moviepro.views.fragments.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class UploadIconActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public UploadIconActivity fragment;

    public UploadIconActivity_ViewBinding(UploadIconActivity fragment, View source) {
        Object[] objArr = {fragment, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If an installed patch reports support, it runs instead and none of the seven fields is
        // set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3481916)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3481916);
            return;
        }
        this.fragment = fragment;
        // Each typed lookup throws if the id is absent or the view has another class, quoting the
        // field name.
        fragment.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        fragment.takePictrue = Utils.findRequiredViewAsType(source, R.id.bm5, "field 'takePictrue'", TextView.class);
        fragment.getFromAlbum = Utils.findRequiredViewAsType(source, R.id.a6g, "field 'getFromAlbum'", TextView.class);
        fragment.cancel = Utils.findRequiredViewAsType(source, R.id.mn, "field 'cancel'", TextView.class);
        fragment.content = Utils.findRequiredViewAsType(source, R.id.sn, "field 'content'", RelativeLayout.class);
        fragment.photoExample = Utils.findRequiredViewAsType(source, R.id.b4e, "field 'photoExample'", RelativeLayout.class);
        // lineSpace is fetched without a type check, unlike the six typed lookups above.
        fragment.lineSpace = Utils.findRequiredView(source, R.id.ak7, "field 'lineSpace'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2617838)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2617838);
            return;
        }
        UploadIconActivity uploadIconActivity = this.fragment;
        // A null target means unbind() already ran, so execution falls through to the exception.
        if (uploadIconActivity != null) {
            this.fragment = null;
            uploadIconActivity.title = null;
            uploadIconActivity.takePictrue = null;
            uploadIconActivity.getFromAlbum = null;
            uploadIconActivity.cancel = null;
            uploadIconActivity.content = null;
            uploadIconActivity.photoExample = null;
            uploadIconActivity.lineSpace = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
