/*
 * Connects the four text views of BoxFestivalRecordView to the inflated layout and later clears
 * them. The super constructor binds the base card's views before this class binds its own, and
 * unbind releases them in the reverse order. The target field marks a live binding: it is set at
 * the end of the constructor and nulled on the first unbind.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class BoxFestivalRecordView_ViewBinding extends BaseBreakingNewsView_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BoxFestivalRecordView target;

    /**
     * If PatchProxy dispatches the constructor, the return skips the lookups, and target and the
     * four fields stay unset.
     */
    public BoxFestivalRecordView_ViewBinding(BoxFestivalRecordView boxFestivalRecordView, View view) {
        super(boxFestivalRecordView, view);
        Object[] objArr = {boxFestivalRecordView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7852088)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7852088);
            return;
        }
        this.target = boxFestivalRecordView;
        // ButterKnife's findRequiredViewAsType throws IllegalStateException, naming the field in
        // the quoted text, when the id is missing or the view is not a TextView.
        boxFestivalRecordView.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        boxFestivalRecordView.mTvSub1 = Utils.findRequiredViewAsType(view, R.id.c5p, "field 'mTvSub1'", TextView.class);
        boxFestivalRecordView.mTvSub2 = Utils.findRequiredViewAsType(view, R.id.c5q, "field 'mTvSub2'", TextView.class);
        boxFestivalRecordView.mTvTitle1 = Utils.findRequiredViewAsType(view, R.id.c6r, "field 'mTvTitle1'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4731852)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4731852);
            return;
        }
        BoxFestivalRecordView boxFestivalRecordView = this.target;
        if (boxFestivalRecordView != null) {
            this.target = null;
            boxFestivalRecordView.mTvTitle = null;
            boxFestivalRecordView.mTvSub1 = null;
            boxFestivalRecordView.mTvSub2 = null;
            boxFestivalRecordView.mTvTitle1 = null;
            // Runs only after target has been cleared, so the base binding is released once for
            // each successful unbind.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
