/*
 * Fills the view fields of an ActorBoardHeaderBlock from an inflated root, then clears them again.
 * The constructor looks up each child under the given root by resource id, casts it to the field's
 * type where one is given, and stores it on the block. unbind sets every one of those fields back
 * to null and drops the binding's own reference to the block. A binding must be built once the
 * root view exists, and unbind can succeed only once, because a second call finds no target and
 * throws IllegalStateException.
 */
package com.sankuai.moviepro.views.block;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.MutButtonLayout;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;

/**
 * Implements butterknife.Unbinder, so whoever holds this object releases the block's views through
 * unbind rather than nulling fields one by one.
 */
public class ActorBoardHeaderBlock_ViewBinding implements Unbinder {
    /**
     * Static hook read at the start of each method: when PatchProxy.isSupport accepts it for the
     * call, the arguments go to PatchProxy.accessDispatch and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Block whose fields this binding owns; non-null from a normally completed constructor until
     * unbind, and unbind treats null as "already cleared".
     */
    public ActorBoardHeaderBlock target;

    /**
     * Precondition: the root view must contain every id looked up below, with a matching type, or
     * the Utils lookup throws and the remaining fields stay unset.
     */
    public ActorBoardHeaderBlock_ViewBinding(ActorBoardHeaderBlock actorBoardHeaderBlock, View view) {
        Object[] objArr = {actorBoardHeaderBlock, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On the patched path the method returns before target is set, so a later unbind on this
        // binding reaches the IllegalStateException.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6795216)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6795216);
            return;
        }
        // target is stored before any lookup, so if a lookup throws partway, target is already
        // non-null while only the earlier fields are filled.
        this.target = actorBoardHeaderBlock;
        // The quoted text only names the field in the error message raised when the view is
        // missing or of another type.
        actorBoardHeaderBlock.dateView = Utils.findRequiredViewAsType(view, R.id.bey, "field 'dateView'", SimpleDateView.class);
        actorBoardHeaderBlock.tvPreDate = Utils.findRequiredViewAsType(view, R.id.c36, "field 'tvPreDate'", TextView.class);
        actorBoardHeaderBlock.tvNextDate = Utils.findRequiredViewAsType(view, R.id.c2_, "field 'tvNextDate'", TextView.class);
        // Each ranked entry is bound as a group of avatar, name, tag, pro and val views; the order
        // of the lookups does not matter because each one reads only the root view.
        actorBoardHeaderBlock.avatar2Img = Utils.findRequiredViewAsType(view, R.id.gr, "field 'avatar2Img'", RoundImageView.class);
        actorBoardHeaderBlock.name2Txt = Utils.findRequiredViewAsType(view, R.id.axa, "field 'name2Txt'", TextView.class);
        actorBoardHeaderBlock.tag2Txt = Utils.findRequiredViewAsType(view, R.id.bla, "field 'tag2Txt'", TextView.class);
        actorBoardHeaderBlock.pro2Txt = Utils.findRequiredViewAsType(view, R.id.b6i, "field 'pro2Txt'", TextView.class);
        actorBoardHeaderBlock.val2Txt = Utils.findRequiredViewAsType(view, R.id.cac, "field 'val2Txt'", TextView.class);
        actorBoardHeaderBlock.avatar1Img = Utils.findRequiredViewAsType(view, R.id.gq, "field 'avatar1Img'", RoundImageView.class);
        actorBoardHeaderBlock.name1Txt = Utils.findRequiredViewAsType(view, R.id.ax_, "field 'name1Txt'", TextView.class);
        actorBoardHeaderBlock.tag1Txt = Utils.findRequiredViewAsType(view, R.id.bl_, "field 'tag1Txt'", TextView.class);
        actorBoardHeaderBlock.pro1Txt = Utils.findRequiredViewAsType(view, R.id.b6h, "field 'pro1Txt'", TextView.class);
        actorBoardHeaderBlock.val1Txt = Utils.findRequiredViewAsType(view, R.id.cab, "field 'val1Txt'", TextView.class);
        actorBoardHeaderBlock.avatar3Img = Utils.findRequiredViewAsType(view, R.id.gs, "field 'avatar3Img'", RoundImageView.class);
        actorBoardHeaderBlock.name3Txt = Utils.findRequiredViewAsType(view, R.id.axb, "field 'name3Txt'", TextView.class);
        actorBoardHeaderBlock.tag3Txt = Utils.findRequiredViewAsType(view, R.id.blb, "field 'tag3Txt'", TextView.class);
        actorBoardHeaderBlock.pro3Txt = Utils.findRequiredViewAsType(view, R.id.b6j, "field 'pro3Txt'", TextView.class);
        actorBoardHeaderBlock.val3Txt = Utils.findRequiredViewAsType(view, R.id.cad, "field 'val3Txt'", TextView.class);
        actorBoardHeaderBlock.typeBtn = Utils.findRequiredViewAsType(view, R.id.c99, "field 'typeBtn'", MutButtonLayout.class);
        actorBoardHeaderBlock.occarLayout = Utils.findRequiredViewAsType(view, R.id.azx, "field 'occarLayout'", LinearLayout.class);
        actorBoardHeaderBlock.dateLayout = Utils.findRequiredViewAsType(view, R.id.v4, "field 'dateLayout'", RelativeLayout.class);
        actorBoardHeaderBlock.typeLayout = Utils.findRequiredViewAsType(view, R.id.c9b, "field 'typeLayout'", LinearLayout.class);
        actorBoardHeaderBlock.rank1Layout = Utils.findRequiredViewAsType(view, R.id.b98, "field 'rank1Layout'", LinearLayout.class);
        actorBoardHeaderBlock.rank2Layout = Utils.findRequiredViewAsType(view, R.id.b99, "field 'rank2Layout'", LinearLayout.class);
        actorBoardHeaderBlock.rank3Layout = Utils.findRequiredViewAsType(view, R.id.b9_, "field 'rank3Layout'", LinearLayout.class);
        actorBoardHeaderBlock.rank1Image = Utils.findRequiredViewAsType(view, R.id.c9w, "field 'rank1Image'", ImageView.class);
        actorBoardHeaderBlock.rank2Image = Utils.findRequiredViewAsType(view, R.id.c9x, "field 'rank2Image'", ImageView.class);
        actorBoardHeaderBlock.rank3Image = Utils.findRequiredViewAsType(view, R.id.c9y, "field 'rank3Image'", ImageView.class);
        actorBoardHeaderBlock.rank1Txt = Utils.findRequiredViewAsType(view, R.id.b95, "field 'rank1Txt'", TextView.class);
        actorBoardHeaderBlock.rank2Txt = Utils.findRequiredViewAsType(view, R.id.b96, "field 'rank2Txt'", TextView.class);
        actorBoardHeaderBlock.rank3Txt = Utils.findRequiredViewAsType(view, R.id.b97, "field 'rank3Txt'", TextView.class);
        actorBoardHeaderBlock.ruleTxt = Utils.findRequiredViewAsType(view, R.id.bqx, "field 'ruleTxt'", TextView.class);
        // These three use findRequiredView without a type, so the fields receive plain View
        // references with no cast check.
        actorBoardHeaderBlock.oneLayout = Utils.findRequiredView(view, R.id.b05, "field 'oneLayout'");
        actorBoardHeaderBlock.twoLayout = Utils.findRequiredView(view, R.id.c85, "field 'twoLayout'");
        actorBoardHeaderBlock.threeLayout = Utils.findRequiredView(view, R.id.bnh, "field 'threeLayout'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10112210)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10112210);
            return;
        }
        ActorBoardHeaderBlock actorBoardHeaderBlock = this.target;
        // A null target means unbind already ran or the constructor took the patched path; both
        // fall through to the exception.
        if (actorBoardHeaderBlock != null) {
            // target is cleared before the fields so that any repeat call fails instead of
            // clearing twice.
            this.target = null;
            actorBoardHeaderBlock.dateView = null;
            actorBoardHeaderBlock.tvPreDate = null;
            actorBoardHeaderBlock.tvNextDate = null;
            actorBoardHeaderBlock.avatar2Img = null;
            actorBoardHeaderBlock.name2Txt = null;
            actorBoardHeaderBlock.tag2Txt = null;
            actorBoardHeaderBlock.pro2Txt = null;
            actorBoardHeaderBlock.val2Txt = null;
            actorBoardHeaderBlock.avatar1Img = null;
            actorBoardHeaderBlock.name1Txt = null;
            actorBoardHeaderBlock.tag1Txt = null;
            actorBoardHeaderBlock.pro1Txt = null;
            actorBoardHeaderBlock.val1Txt = null;
            actorBoardHeaderBlock.avatar3Img = null;
            actorBoardHeaderBlock.name3Txt = null;
            actorBoardHeaderBlock.tag3Txt = null;
            actorBoardHeaderBlock.pro3Txt = null;
            actorBoardHeaderBlock.val3Txt = null;
            actorBoardHeaderBlock.typeBtn = null;
            actorBoardHeaderBlock.occarLayout = null;
            actorBoardHeaderBlock.dateLayout = null;
            actorBoardHeaderBlock.typeLayout = null;
            actorBoardHeaderBlock.rank1Layout = null;
            actorBoardHeaderBlock.rank2Layout = null;
            actorBoardHeaderBlock.rank3Layout = null;
            actorBoardHeaderBlock.rank1Image = null;
            actorBoardHeaderBlock.rank2Image = null;
            actorBoardHeaderBlock.rank3Image = null;
            actorBoardHeaderBlock.rank1Txt = null;
            actorBoardHeaderBlock.rank2Txt = null;
            actorBoardHeaderBlock.rank3Txt = null;
            actorBoardHeaderBlock.ruleTxt = null;
            actorBoardHeaderBlock.oneLayout = null;
            actorBoardHeaderBlock.twoLayout = null;
            actorBoardHeaderBlock.threeLayout = null;
            return;
        }
        // Thrown on every call after the first successful one, so callers must not unbind the same
        // binding twice.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
