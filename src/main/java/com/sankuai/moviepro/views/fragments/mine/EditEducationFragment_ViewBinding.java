/*
 * Connects EditEducationFragment's view fields to views found by id in source and releases them in
 * unbind. Each lookup is required, so a missing id or wrong view type fails during construction,
 * with the quoted field name in the error. tv_delete gets a debouncing click listener that
 * forwards to the fragment's onClick, which handles the delete case. doClick and unbind each first
 * ask PatchProxy about the static changeQuickRedirect, and when it reports support they dispatch
 * the call through it instead of running their own body.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.cooperation.DemandItemBlock;
import com.sankuai.moviepro.views.block.cooperation.HorizontalTitleEditBlock;

public class EditEducationFragment_ViewBinding<T extends EditEducationFragment> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;
    /**
     * Kept so that unbind can detach the click listener it set.
     */
    private View deleteView;

    public EditEducationFragment_ViewBinding(final T target, View source) {
        this.target = target;
        target.cptSchool = Utils.findRequiredViewAsType(source, R.id.cpt_school, "field 'cptSchool'", HorizontalTitleEditBlock.class);
        target.cptStarttime = Utils.findRequiredViewAsType(source, R.id.cpt_starttime, "field 'cptStarttime'", DemandItemBlock.class);
        target.cptEndtime = Utils.findRequiredViewAsType(source, R.id.cpt_endtime, "field 'cptEndtime'", DemandItemBlock.class);
        target.cptFaculty = Utils.findRequiredViewAsType(source, R.id.cpt_faculty, "field 'cptFaculty'", HorizontalTitleEditBlock.class);
        target.cptDegree = Utils.findRequiredViewAsType(source, R.id.cpt_degree, "field 'cptDegree'", DemandItemBlock.class);
        View view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        this.deleteView = view;
        // DebouncingOnClickListener ignores rapid repeat taps and passes the rest to doClick,
        // which calls the same onClick the fragment uses for its other views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14296, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 14296, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", ImageView.class);
        target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14190, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14190, new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.cptSchool = null;
        target.cptStarttime = null;
        target.cptEndtime = null;
        target.cptFaculty = null;
        target.cptDegree = null;
        target.tvDelete = null;
        target.title = null;
        target.home = null;
        target.action = null;
        // Removing the listener stops the view from calling into a fragment whose view fields are
        // now null.
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
        this.target = null;
    }
}
