/*
 * Connects an HPHeaderOldBlock to its heading text and inner award block, and sends clicks on the
 * share view to toShare. The constructor looks each view up by id, failing if one is missing or
 * has the wrong type. unbind clears the fields, removes the click listener and drops both stored
 * references.
 */
package com.sankuai.moviepro.views.block.headline;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class HPHeaderOldBlock_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public HPHeaderOldBlock target;

    /**
     * Kept so that unbind can remove the click listener added here; it is set only in the
     * constructor.
     */
    public View shareView;

    public HPHeaderOldBlock_ViewBinding(HPHeaderOldBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 15938266)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 15938266);
            return;
        }
        this.target = target;

        target.tvTagTitle = Utils.findRequiredViewAsType(source, R.id.c64, "field 'tvTagTitle'", TextView.class);
        target.tagLayout = Utils.findRequiredViewAsType(source, R.id.bl9, "field 'tagLayout'", HeadLineAwardBlock.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ap5, "method 'toShare'");
        shareView = view;
        // DebouncingOnClickListener ignores a further click that arrives before it resets, so a
        // quick double tap calls toShare once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toShare();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3806494)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3806494);
            return;
        }
        HPHeaderOldBlock target = this.target;
        // The null check on target stops a second call before it reaches shareView, which the
        // first call set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTagTitle = null;
        target.tagLayout = null;

        shareView.setOnClickListener(null);
        shareView = null;
    }
}
