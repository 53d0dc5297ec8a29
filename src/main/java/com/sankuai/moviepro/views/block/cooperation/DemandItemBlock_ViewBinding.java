/*
 * ButterKnife binding for DemandItemBlock. The constructor copies the three child views into the
 * target's fields and routes taps on the root view to toBoardDetail. unbind reverses all of this
 * and can run only once.
 */
package com.sankuai.moviepro.views.block.cooperation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class DemandItemBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DemandItemBlock target;
    public View sourceView;

    public DemandItemBlock_ViewBinding(final DemandItemBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 9730358)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 9730358);
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view has a different type,
        // and uses the description string in the error message.
        target.left = Utils.findRequiredViewAsType(source, R.id.aji, "field 'left'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.bbm, "field 'right'", TextView.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.fw, "field 'arrow'", ImageView.class);
        sourceView = source;
        // DebouncingOnClickListener drops taps that follow too quickly after the previous one, so
        // toBoardDetail is not run twice by a double tap.
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toBoardDetail();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 1456529)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 1456529);
            return;
        }
        DemandItemBlock target = this.target;
        // A second unbind call throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.left = null;
        target.right = null;
        target.arrow = null;
        // Removes the listener so that the anonymous class stops holding a reference to the
        // target.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
