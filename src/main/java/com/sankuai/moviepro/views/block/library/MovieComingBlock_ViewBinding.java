/*
 * Looks up each child view of a MovieComingBlock by resource id and stores it in the matching
 * public field, then clears those fields on unbind. ButterKnife.bind in initView builds this
 * binding with the block itself as the search root, so the lookups succeed only after the row
 * layout has been inflated into it.
 */
package com.sankuai.moviepro.views.block.library;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class MovieComingBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieComingBlock target;

    public MovieComingBlock_ViewBinding(MovieComingBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 10232517)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 10232517);
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type, and
        // the quoted field name identifies which lookup failed.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.wu, "field 'tvDescription'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.qq, "field 'tvComment'", TextView.class);
        target.tvShowings = Utils.findRequiredViewAsType(source, R.id.bhh, "field 'tvShowings'", TextView.class);
        target.tvStress = Utils.findRequiredViewAsType(source, R.id.bji, "field 'tvStress'", TextView.class);
        target.tvSmallStress = Utils.findRequiredViewAsType(source, R.id.bhz, "field 'tvSmallStress'", TextView.class);
        target.riImage = Utils.findRequiredViewAsType(source, R.id.aa8, "field 'riImage'", RoundImageView.class);
        target.tvCutback = Utils.findRequiredViewAsType(source, R.id.bx6, "field 'tvCutback'", TextView.class);
        target.tvIssued = Utils.findRequiredViewAsType(source, R.id.bzw, "field 'tvIssued'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.c7a, "field 'tvType'", TextView.class);
    }


    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13960070)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13960070);
            return;
        }
        MovieComingBlock target = this.target;
        // The target is cleared before the fields are, so the binding works only once and a second
        // unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the block's view fields are null, and a later setData on it would fail at
        // the first field it touches.
        target.tvTitle = null;
        target.tvDescription = null;
        target.tvComment = null;
        target.tvShowings = null;
        target.tvStress = null;
        target.tvSmallStress = null;
        target.riImage = null;
        target.tvCutback = null;
        target.tvIssued = null;
        target.tvType = null;
    }
}
