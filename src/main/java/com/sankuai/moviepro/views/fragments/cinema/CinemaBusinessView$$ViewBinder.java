/*
 * Connects each annotated field of CinemaBusinessView to its view in the inflated layout, attaches
 * two click listeners, and clears those fields on unbind. bind looks up every id through the
 * ButterKnife finder, and findRequiredView throws when an id is missing, so the layout must
 * contain all of these ids before the view can be used. castView converts each found view to the
 * field's declared type.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.view.View;

import butterknife.ButterKnife;

import com.sankuai.moviepro.R;

/**
 * It is typed on CinemaBusinessView so it can write that class's package-private fields directly
 * from the same package.
 */
public class CinemaBusinessView$$ViewBinder<T extends CinemaBusinessView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.comp_layout, "field 'compLayout'");
        target.compLayout = finder.castView(view, R.id.comp_layout, "field 'compLayout'");
        view = finder.findRequiredView(source, R.id.title_comp, "field 'tvCompTitle'");
        target.tvCompTitle = finder.castView(view, R.id.title_comp, "field 'tvCompTitle'");
        view = finder.findRequiredView(source, R.id.comp_date, "field 'tvCompDate'");
        target.tvCompDate = finder.castView(view, R.id.comp_date, "field 'tvCompDate'");
        view = finder.findRequiredView(source, R.id.score_comp, "field 'scoreComp'");
        target.scoreComp = finder.castView(view, R.id.score_comp, "field 'scoreComp'");
        view = finder.findRequiredView(source, R.id.box_comp, "field 'boxComp'");
        target.boxComp = finder.castView(view, R.id.box_comp, "field 'boxComp'");
        view = finder.findRequiredView(source, R.id.viewer_comp, "field 'viewerComp'");
        target.viewerComp = finder.castView(view, R.id.viewer_comp, "field 'viewerComp'");
        view = finder.findRequiredView(source, R.id.day_comp, "field 'dayComp'");
        target.dayComp = finder.castView(view, R.id.day_comp, "field 'dayComp'");
        view = finder.findRequiredView(source, R.id.dateList, "field 'dataContainer'");
        target.dataContainer = finder.castView(view, R.id.dateList, "field 'dataContainer'");
        view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        // emptyView is declared as a plain View, so the found view is assigned without castView.
        target.emptyView = view;
        view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
        view = finder.findRequiredView(source, R.id.date_view, "field 'dateView'");
        target.dateView = finder.castView(view, R.id.date_view, "field 'dateView'");
        view = finder.findRequiredView(source, R.id.linechart, "field 'lineChart'");
        target.lineChart = finder.castView(view, R.id.linechart, "field 'lineChart'");
        // These two ids are only looked up and given listeners built from this binder and the
        // target. They are not stored in fields, so unbind does not touch them.
        view = finder.findRequiredView(source, R.id.tv_more_indicant, "method 'clickMore'");
        view.setOnClickListener(new ClickMoreListener(this,target));
        view = finder.findRequiredView(source, R.id.tip_img, "method 'clickTip'");
        view.setOnClickListener(new ClickTipListener(this,target));
    }

    /**
     * It only nulls the twelve field references. The target must not use those fields after this
     * call until bind runs again.
     */
    @Override public void unbind(T target) {
        target.compLayout = null;
        target.tvCompTitle = null;
        target.tvCompDate = null;
        target.scoreComp = null;
        target.boxComp = null;
        target.viewerComp = null;
        target.dayComp = null;
        target.dataContainer = null;
        target.emptyView = null;
        target.contentLayout = null;
        target.dateView = null;
        target.lineChart = null;
    }
}
