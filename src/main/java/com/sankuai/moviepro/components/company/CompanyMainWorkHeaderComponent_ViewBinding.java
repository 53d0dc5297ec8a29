/*
 * Connects a CompanyMainWorkHeaderComponent to the seven TextViews it fills in setData, and
 * releases them again. The constructor finds each view by id in source and assigns it to the
 * matching field of target, keeping target so unbind can null the same seven fields and itself.
 * The order here differs from the component's declaration order but covers the same fields, so a
 * view added there needs both a lookup here and a matching clear in unbind.
 */
package com.sankuai.moviepro.components.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.components.R;

public class CompanyMainWorkHeaderComponent_ViewBinding<T extends CompanyMainWorkHeaderComponent> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;

    @UiThread
    public CompanyMainWorkHeaderComponent_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // With a patch redirect registered, no lookups run and target stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "033d7d4abb6dfdfe6de2f4538104da48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "033d7d4abb6dfdfe6de2f4538104da48");
            return;
        }
        this.target = target;
        // Every view is required, so an absent id or a view of the wrong type makes construction
        // fail.
        target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
        target.updateTimeInfo = Utils.findRequiredViewAsType(source, R.id.update_time_info, "field 'updateTimeInfo'", TextView.class);
        target.rankingNum = Utils.findRequiredViewAsType(source, R.id.ranking_num, "field 'rankingNum'", TextView.class);
        target.workAllBoxOffice = Utils.findRequiredViewAsType(source, R.id.work_all_box_office, "field 'workAllBoxOffice'", TextView.class);
        target.workCount = Utils.findRequiredViewAsType(source, R.id.work_count, "field 'workCount'", TextView.class);
        target.textDi = Utils.findRequiredViewAsType(source, R.id.text_di, "field 'textDi'", TextView.class);
        target.rankNumUnit = Utils.findRequiredViewAsType(source, R.id.rank_num_unit, "field 'rankNumUnit'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c054a1c5a9e24ff1791f035bf8235fb2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c054a1c5a9e24ff1791f035bf8235fb2");
            return;
        }
        T t = this.target;
        // The stored target is null after the first unbind, so a second call throws here.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.companyName = null;
        t.updateTimeInfo = null;
        t.rankingNum = null;
        t.workAllBoxOffice = null;
        t.workCount = null;
        t.textDi = null;
        t.rankNumUnit = null;
        this.target = null;
    }
}
