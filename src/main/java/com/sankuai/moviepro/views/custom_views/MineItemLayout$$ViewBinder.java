/*
 * Wires a MineItemLayout's three child views by id and forwards clicks on the whole item,
 * debounced, to its toBoardDetail method; unbind clears the view references again.
 */
package com.sankuai.moviepro.views.custom_views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.moviepro.R;

public class MineItemLayout$$ViewBinder<T extends MineItemLayout> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // The views are looked up as required, so the mine_item children must already be inflated
        // into source before bind runs.
        target.left = finder.castView((View) finder.findRequiredView(source, R.id.left_txt, "field 'left'"), R.id.left_txt, "field 'left'");
        target.right = finder.castView((View) finder.findRequiredView(source, R.id.right_txt, "field 'right'"), R.id.right_txt, "field 'right'");
        target.arrow = finder.castView((View) finder.findRequiredView(source, R.id.arrow, "field 'arrow'"), R.id.arrow, "field 'arrow'");
        target.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toBoardDetail();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears only the view references.
        target.left = null;
        target.right = null;
        target.arrow = null;
    }
}
