/*
 * Butter Knife binder that looks up six required views by id on the source and assigns them to
 * MainBoardFragment fields. It also attaches BoardTypeItemClickListener to the board type list,
 * and unbind sets the same six fields back to null.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.LineExpandableGridView;
import com.sankuai.moviepro.views.custom_views.ListInScrollView;

public class MainBoardFragment$$ViewBinder<T extends com.sankuai.moviepro.views.fragments.movieboard.MainBoardFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when an id is absent, so each of
        // these ids must exist in the inflated layout.
        target.contentLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.board_layout, "field 'contentLayout'"), R.id.board_layout, "field 'contentLayout'");
        // The board_types view is fetched once and serves as both the field value and the click
        // source, which is why its description names both.
        view = (View) finder.findRequiredView(source, R.id.board_types, "field 'typeListView' and method 'onItemClick'");
        // The same view is then cast to AdapterView so the item click listener can be attached,
        // and that listener receives both the binder and the target.
        target.typeListView = (ListInScrollView) finder.castView(view, R.id.board_types, "field 'typeListView'");
        ((AdapterView<?>) view).setOnItemClickListener(new BoardTypeItemClickListener(this, target));
        target.typeTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bar_type, "field 'typeTxt'"), R.id.bar_type, "field 'typeTxt'");
        target.areaTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bar_area, "field 'areaTxt'"), R.id.bar_area, "field 'areaTxt'");
        target.typeGrid = (LineExpandableGridView) finder.castView((View) finder.findRequiredView(source, R.id.type_grid, "field 'typeGrid'"), R.id.type_grid, "field 'typeGrid'");
        target.areaGrid = (LineExpandableGridView) finder.castView((View) finder.findRequiredView(source, R.id.area_grid, "field 'areaGrid'"), R.id.area_grid, "field 'areaGrid'");
    }

    @Override
    public void unbind(T target) {
        // This must clear every field that bind assigned, so no view references remain on the
        // fragment.
        target.contentLayout = null;
        target.typeListView = null;
        target.typeTxt = null;
        target.areaTxt = null;
        target.typeGrid = null;
        target.areaGrid = null;
    }
}
