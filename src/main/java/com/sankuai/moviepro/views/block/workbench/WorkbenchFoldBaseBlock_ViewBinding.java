/*
 * Binds and clears the view fields of a WorkbenchFoldBaseBlock by id lookup within a source view.
 * Unless PatchProxy redirects it, the constructor stores the target and assigns each field with a
 * required lookup. unbind nulls the same fields and the stored target, so calling unbind a second
 * time throws.
 */
package com.sankuai.moviepro.views.block.workbench;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.DrawableCenterTextView;

public class WorkbenchFoldBaseBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null while bound; set to null by unbind, which marks the binding as cleared.
     */
    public WorkbenchFoldBaseBlock target;

    public WorkbenchFoldBaseBlock_ViewBinding(WorkbenchFoldBaseBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "da95f2692a9e44f98f2f5be486eb4d04", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "da95f2692a9e44f98f2f5be486eb4d04");
            return;
        }
        // The target is stored before the lookups so that unbind clears the same instance later.
        this.target = target;

        // Each lookup throws if the id is absent from source or the found view is not of the given
        // class; the quoted field name appears in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_want_add = Utils.findRequiredViewAsType(source, R.id.tv_want_add, "field 'tv_want_add'", TextView.class);
        target.tv_boy_girl = Utils.findRequiredViewAsType(source, R.id.tv_boy_girl, "field 'tv_boy_girl'", TextView.class);
        target.tv_column1 = Utils.findRequiredViewAsType(source, R.id.tv_column1, "field 'tv_column1'", TextView.class);
        target.tv_column2 = Utils.findRequiredViewAsType(source, R.id.tv_column2, "field 'tv_column2'", TextView.class);
        target.tv_column3 = Utils.findRequiredViewAsType(source, R.id.tv_column3, "field 'tv_column3'", TextView.class);
        target.tv_column4 = Utils.findRequiredViewAsType(source, R.id.tv_column4, "field 'tv_column4'", TextView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.tv_bottom_arrow = Utils.findRequiredViewAsType(source, R.id.tv_bottom_arrow, "field 'tv_bottom_arrow'", DrawableCenterTextView.class);
        target.fl_title_right_layout = Utils.findRequiredViewAsType(source, R.id.fl_title_right_layout, "field 'fl_title_right_layout'", FrameLayout.class);
        target.ll_title_want_layout = Utils.findRequiredViewAsType(source, R.id.ll_title_want_layout, "field 'll_title_want_layout'", LinearLayout.class);
        target.tv_title_no = Utils.findRequiredViewAsType(source, R.id.tv_title_no, "field 'tv_title_no'", TextView.class);
        target.ll_second_title_layout = Utils.findRequiredViewAsType(source, R.id.ll_second_title_layout, "field 'll_second_title_layout'", LinearLayout.class);
        // lineView is looked up as a plain View, so no type check is made.
        target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    }

    @Override
    public void unbind() {

        WorkbenchFoldBaseBlock target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the block's references to the view tree; the block's methods
        // would then fail on the null views.
        target.tv_title = null;
        target.tv_want_add = null;
        target.tv_boy_girl = null;
        target.tv_column1 = null;
        target.tv_column2 = null;
        target.tv_column3 = null;
        target.tv_column4 = null;
        target.ll_content = null;
        target.tv_bottom_arrow = null;
        target.fl_title_right_layout = null;
        target.ll_title_want_layout = null;
        target.tv_title_no = null;
        target.ll_second_title_layout = null;
        target.lineView = null;
    }
}
