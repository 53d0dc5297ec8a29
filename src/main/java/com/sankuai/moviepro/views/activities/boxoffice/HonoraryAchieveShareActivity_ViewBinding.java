/*
 * Wires HonoraryAchieveShareActivity to its layout. The constructor looks up thirteen views inside
 * the given root view and stores each one in a field of the activity. unbind later sets those same
 * fields back to null. Both methods first ask PatchProxy whether a patch takes over; if one does,
 * it runs instead and the method returns early. The target field is the state the two methods
 * share: the constructor sets it and unbind clears it, so each binding can be unbound only once.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.headline.MovieShareBottomBlock;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class HonoraryAchieveShareActivity_ViewBinding implements Unbinder
{
    /**
     * Static hook handed to PatchProxy on every call. It is only read in this class and never
     * assigned here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Activity whose fields this binding fills. It becomes null after unbind, which is how a
     * repeated unbind is detected.
     */
    public HonoraryAchieveShareActivity target;

    public HonoraryAchieveShareActivity_ViewBinding(HonoraryAchieveShareActivity t, View view)
    {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = HonoraryAchieveShareActivity_ViewBinding.changeQuickRedirect;
        // When PatchProxy reports a patch for this method id, the arguments go to the patch and no
        // lookups run. In that case target stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6151975)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6151975);
            return;
        }

        this.target = t;
        // Each lookup throws if the id is not found under view or the view found is not of the
        // given class. The quoted text names the field in that error.
        t.headLayout = Utils.findRequiredViewAsType(view, R.id.a7k, "field 'headLayout'", ConstraintLayout.class);
        t.logoIv = Utils.findRequiredViewAsType(view, R.id.aei, "field 'logoIv'", RoundImageView.class);
        t.nameTv = Utils.findRequiredViewAsType(view, R.id.ax9, "field 'nameTv'", TextView.class);
        t.releaseTv = Utils.findRequiredViewAsType(view, R.id.bai, "field 'releaseTv'", TextView.class);
        t.scoreTv = Utils.findRequiredViewAsType(view, R.id.be8, "field 'scoreTv'", TextView.class);
        t.contentLayout = Utils.findRequiredViewAsType(view, R.id.st, "field 'contentLayout'", LinearLayout.class);
        // Fetched without a class check, so any View found at this id is accepted.
        t.statusLayout = Utils.findRequiredView(view, R.id.bja, "field 'statusLayout'");
        t.progressBar = Utils.findRequiredViewAsType(view, R.id.b6p, "field 'progressBar'", ProgressBar.class);
        t.headTv = Utils.findRequiredViewAsType(view, R.id.a7l, "field 'headTv'", TextView.class);
        t.movieShareBlock = Utils.findRequiredViewAsType(view, R.id.av_, "field 'movieShareBlock'", MovieShareBottomBlock.class);
        t.nestedScrollView = Utils.findRequiredViewAsType(view, R.id.bek, "field 'nestedScrollView'", NestedScrollView.class);
        t.detailContent = Utils.findRequiredViewAsType(view, R.id.x1, "field 'detailContent'", LinearLayout.class);
        t.honoraryShareHead = Utils.findRequiredViewAsType(view, R.id.a9b, "field 'honoraryShareHead'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = HonoraryAchieveShareActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9507721)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9507721);
            return;
        }

        HonoraryAchieveShareActivity t = this.target;
        // A second unbind finds target already null and fails loudly instead of doing nothing.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Marks this binding as spent before the activity's view fields are released.
            this.target = null;

            t.headLayout = null;
            t.logoIv = null;
            t.nameTv = null;
            t.releaseTv = null;
            t.scoreTv = null;
            t.contentLayout = null;
            t.statusLayout = null;
            t.progressBar = null;
            t.headTv = null;
            t.movieShareBlock = null;
            t.nestedScrollView = null;
            t.detailContent = null;
            t.honoraryShareHead = null;
        }
    }
}
