/*
 * Extends the page-list binding with the views of AddScheduleMovieActivity. The parent constructor
 * binds its own views first, then this constructor adds back and search icons, a movie container,
 * a bottom button, its bottom bar and a bottom sheet. unbind reverses this order: it nulls this
 * class's six fields before calling the parent's unbind, so the parent cleanup runs only on the
 * first call. Construction must come before unbind, and each binding can be unbound once.
 */
package com.sankuai.moviepro.views.activities.schedule;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.bottomsheet.BottomSheetLayout;
import com.sankuai.moviepro.ptrbase.activity.PageRcActivity_ViewBinding;
import com.sankuai.moviepro.views.customviews.BottomCommonButton;

public class AddScheduleMovieActivity_ViewBinding extends PageRcActivity_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AddScheduleMovieActivity boundActivity;

    public AddScheduleMovieActivity_ViewBinding(AddScheduleMovieActivity addScheduleMovieActivity, View view) {
        // Java requires this call first, so the parent's views are bound even when the patch check
        // below takes over the rest of the constructor.
        super(addScheduleMovieActivity, view);
        Object[] objArr = {addScheduleMovieActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2902795)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2902795);
            return;
        }
        this.boundActivity = addScheduleMovieActivity;
        addScheduleMovieActivity.back = Utils.findRequiredViewAsType(view, R.id.a8x, "field 'back'", ImageView.class);
        addScheduleMovieActivity.search = Utils.findRequiredViewAsType(view, R.id.b9, "field 'search'", ImageView.class);
        addScheduleMovieActivity.moviesLayout = Utils.findRequiredViewAsType(view, R.id.avv, "field 'moviesLayout'", FrameLayout.class);
        addScheduleMovieActivity.btnBottom = Utils.findRequiredViewAsType(view, R.id.l1, "field 'btnBottom'", BottomCommonButton.class);
        addScheduleMovieActivity.llBottom = Utils.findRequiredViewAsType(view, R.id.al8, "field 'llBottom'", LinearLayout.class);
        addScheduleMovieActivity.bottomSheetLayout = Utils.findRequiredViewAsType(view, R.id.jd, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    }

    @Override // com.sankuai.moviepro.ptrbase.activity.PageRcActivity_ViewBinding, butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 345420)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 345420);
            return;
        }
        // Read into a local so the field can be nulled before the activity's views are cleared.
        AddScheduleMovieActivity addScheduleMovieActivity = this.boundActivity;
        if (addScheduleMovieActivity != null) {
            this.boundActivity = null;
            addScheduleMovieActivity.back = null;
            addScheduleMovieActivity.search = null;
            addScheduleMovieActivity.moviesLayout = null;
            addScheduleMovieActivity.btnBottom = null;
            addScheduleMovieActivity.llBottom = null;
            addScheduleMovieActivity.bottomSheetLayout = null;
            // Called only after this class's fields are cleared and only on the first unbind; a
            // second call throws before it reaches the parent.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
