/*
 * Binds the date header block's five text views and gives four of them debounced click listeners.
 * Previous date calls goToPre, next date calls goToNext, and both the date title and the year call
 * goToCalendar, while the range text has no click. Each clickable view is also kept in this
 * binding, so unbind can first null the block's fields and then detach the four listeners through
 * those kept references.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class DateMarketingAnalysisHeaderBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DateMarketingAnalysisHeaderBlock target;
    /**
     * The four View fields hold the clickable views after the block's own fields are cleared, so
     * their listeners can still be removed.
     */
    public View viewNextDate;
    public View viewPreDate;
    public View viewDateTitle;
    public View viewYear;

    public DateMarketingAnalysisHeaderBlock_ViewBinding(final DateMarketingAnalysisHeaderBlock dateMarketingAnalysisHeaderBlock, View view) {
        Object[] objArr = {dateMarketingAnalysisHeaderBlock, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy.isSupport reports a replacement, accessDispatch runs instead, and no field
        // or click is set up.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9114311)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9114311);
            return;
        }
        this.target = dateMarketingAnalysisHeaderBlock;
        // The description names both the field and the method, so a missing id reports both uses.
        View findRequiredView = Utils.findRequiredView(view, R.id.c36, "field 'tvPreDate' and method 'goToPre'");
        // castView checks that the view already found is a TextView and throws if not. The view is
        // looked up only once.
        dateMarketingAnalysisHeaderBlock.tvPreDate = Utils.castView(findRequiredView, R.id.c36, "field 'tvPreDate'", TextView.class);
        this.viewPreDate = findRequiredView;
        // A debounced listener ignores a tap that follows too closely on the last one and
        // otherwise calls goToPre.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.moviepro.views.fragments.movieboard.DateMarketingAnalysisHeaderBlock_ViewBinding.1
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                dateMarketingAnalysisHeaderBlock.goToPre();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.c2_, "field 'tvNextDate' and method 'goToNext'");
        dateMarketingAnalysisHeaderBlock.tvNextDate = Utils.castView(findRequiredView2, R.id.c2_, "field 'tvNextDate'", TextView.class);
        this.viewNextDate = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.moviepro.views.fragments.movieboard.DateMarketingAnalysisHeaderBlock_ViewBinding.2
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                dateMarketingAnalysisHeaderBlock.goToNext();
            }
        });
        // Tapping the title opens the calendar.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.bxh, "field 'tvDateTitle' and method 'goToCalendar'");
        dateMarketingAnalysisHeaderBlock.tvDateTitle = Utils.castView(findRequiredView3, R.id.bxh, "field 'tvDateTitle'", TextView.class);
        this.viewDateTitle = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.moviepro.views.fragments.movieboard.DateMarketingAnalysisHeaderBlock_ViewBinding.3
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                dateMarketingAnalysisHeaderBlock.goToCalendar();
            }
        });
        // The year text is wired to the same goToCalendar as the title, so either tap has the same
        // effect.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.c83, "field 'tvYear' and method 'goToCalendar'");
        dateMarketingAnalysisHeaderBlock.tvYear = Utils.castView(findRequiredView4, R.id.c83, "field 'tvYear'", TextView.class);
        this.viewYear = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.moviepro.views.fragments.movieboard.DateMarketingAnalysisHeaderBlock_ViewBinding.4
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                dateMarketingAnalysisHeaderBlock.goToCalendar();
            }
        });
        // The range text is only displayed. It gets no listener and no kept View field.
        dateMarketingAnalysisHeaderBlock.tvRange = Utils.findRequiredViewAsType(view, R.id.c3m, "field 'tvRange'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3428542)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3428542);
            return;
        }
        DateMarketingAnalysisHeaderBlock dateMarketingAnalysisHeaderBlock = this.target;
        // A second unbind finds target null and throws before any listener is touched.
        if (dateMarketingAnalysisHeaderBlock == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first, and the five block fields are cleared next.
        this.target = null;
        dateMarketingAnalysisHeaderBlock.tvPreDate = null;
        dateMarketingAnalysisHeaderBlock.tvNextDate = null;
        dateMarketingAnalysisHeaderBlock.tvDateTitle = null;
        dateMarketingAnalysisHeaderBlock.tvYear = null;
        dateMarketingAnalysisHeaderBlock.tvRange = null;
        // Listeners are removed through the kept views because the block's fields are already
        // null. Each listener holds the block, so this drops those references.
        this.viewPreDate.setOnClickListener(null);
        this.viewPreDate = null;
        this.viewNextDate.setOnClickListener(null);
        this.viewNextDate = null;
        this.viewDateTitle.setOnClickListener(null);
        this.viewDateTitle = null;
        this.viewYear.setOnClickListener(null);
        this.viewYear = null;
    }
}
