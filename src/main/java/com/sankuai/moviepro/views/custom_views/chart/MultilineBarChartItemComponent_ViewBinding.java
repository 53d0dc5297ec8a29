/*
 * Does the ButterKnife view lookups for MultilineBarChartItemComponent. The constructor finds four
 * views by id under source and assigns them to the target's fields, and unbind sets those fields
 * back to null. Keeping target in a field is what lets unbind tell whether it has already run.
 */
package com.sankuai.moviepro.views.custom_views.chart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class MultilineBarChartItemComponent_ViewBinding implements Unbinder {

    public MultilineBarChartItemComponent target;
    public static ChangeQuickRedirect changeQuickRedirect;

    public MultilineBarChartItemComponent_ViewBinding(MultilineBarChartItemComponent target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "ec31fb2694f344b4eb840ab3c839a6a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "ec31fb2694f344b4eb840ab3c839a6a4");
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws, with the quoted field description in its message, when
        // the id is missing or the view has another type; binding therefore fails at once instead
        // of leaving a null field.
        target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", MovieSingleBarTextChart.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'label'", TextView.class);
        target.subLabel = Utils.findRequiredViewAsType(source, R.id.tv_sub_label, "field 'subLabel'", TextView.class);
        target.leftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftText'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MultilineBarChartItemComponent target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the component's bound fields read null, so it must not touch its views again
        // without a new bind.
        target.barChart = null;
        target.label = null;
        target.subLabel = null;
        target.leftText = null;
    }
}
