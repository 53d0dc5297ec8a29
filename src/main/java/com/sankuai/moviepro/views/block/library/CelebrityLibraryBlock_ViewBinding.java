/*
 * Connects a CelebrityLibraryBlock's annotated view fields to the views found under a given root,
 * and later clears them. The constructor looks up each id in the root view and stores the result
 * on the target; unbind nulls the same fields and drops the target, and may be called only once.
 * Both methods go through the PatchProxy check first, like the block itself.
 */
package com.sankuai.moviepro.views.block.library;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.RemoteImageView;

public class CelebrityLibraryBlock_ViewBinding<T extends CelebrityLibraryBlock> implements Unbinder {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Block being bound; set by the constructor and cleared by unbind, which uses null to detect a
     * second call.
     */
    public T target;

    public CelebrityLibraryBlock_ViewBinding(T t, View view) {
        if (PatchProxy.isSupport(new Object[]{t, view}, this, quickRedirect, false, "43ebcd03c9f287b1a79b2a06bfec5b56", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{t, view}, this, quickRedirect, false, "43ebcd03c9f287b1a79b2a06bfec5b56");
            return;
        }
        this.target = t;
        // ButterKnife's findRequiredViewAsType throws when the id is missing under the root or the
        // view is not of the given class; the quoted field name goes into that error message.
        t.companyAvatar = Utils.findRequiredViewAsType(view, R.id.company_avatar, "field 'companyAvatar'", RemoteImageView.class);
        t.companyName = Utils.findRequiredViewAsType(view, R.id.company_name, "field 'companyName'", TextView.class);
        t.companyNatrue = Utils.findRequiredViewAsType(view, R.id.company_natrue, "field 'companyNatrue'", TextView.class);
        t.workCount = Utils.findRequiredViewAsType(view, R.id.work_count, "field 'workCount'", TextView.class);
        t.representativeWork = Utils.findRequiredViewAsType(view, R.id.representative_work, "field 'representativeWork'", TextView.class);
        t.boxinfoUnit = Utils.findRequiredViewAsType(view, R.id.boxinfo_unit, "field 'boxinfoUnit'", TextView.class);
        t.boxinfo = Utils.findRequiredViewAsType(view, R.id.boxinfo, "field 'boxinfo'", TextView.class);
        t.workCountTmp = Utils.findRequiredViewAsType(view, R.id.work_count_tmp, "field 'workCountTmp'", TextView.class);
        // lineView is bound as a plain View, so no class check is made for it.
        t.lineView = Utils.findRequiredView(view, R.id.line_view, "field 'lineView'");
        t.rankNumText = Utils.findRequiredViewAsType(view, R.id.rank_num_text, "field 'rankNumText'", TextView.class);
        t.aliasTxt = Utils.findRequiredViewAsType(view, R.id.alias, "field 'aliasTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "bc50a3dd14a52c2b678cb2705ac8a85e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "bc50a3dd14a52c2b678cb2705ac8a85e");
            return;
        }
        T t = this.target;
        // A second unbind finds target already null and fails here rather than silently doing
        // nothing.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling every field drops the block's references to the bound views; target itself is
        // cleared last.
        t.companyAvatar = null;
        t.companyName = null;
        t.companyNatrue = null;
        t.workCount = null;
        t.representativeWork = null;
        t.boxinfoUnit = null;
        t.boxinfo = null;
        t.workCountTmp = null;
        t.lineView = null;
        t.rankNumText = null;
        t.aliasTxt = null;
        this.target = null;
    }
}
