/*
 * Binds the five views of a BoardTypeAdapter$TypeHolder: bind finds first_row, first_right_row,
 * second_row, second_right_row and board_title_img as required views under source, then casts each
 * into its holder field (four text views and one image view).
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$ViewBinder;

import com.sankuai.moviepro.R;

public class BoardTypeAdapter$TypeHolder$$ViewBinder<T extends BoardTypeAdapter$TypeHolder> implements ButterKnife$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife$Finder finder, final T target, Object source) {

        // Each quoted field name is what ButterKnife puts in its error when that id is not found
        // under source.
        target.firstRow = finder.castView((View) finder.findRequiredView(source, R.id.first_row, "field 'firstRow'"), R.id.first_row, "field 'firstRow'");
        target.firRightRow = finder.castView((View) finder.findRequiredView(source, R.id.first_right_row, "field 'firRightRow'"), R.id.first_right_row, "field 'firRightRow'");
        target.secondRow = finder.castView((View) finder.findRequiredView(source, R.id.second_row, "field 'secondRow'"), R.id.second_row, "field 'secondRow'");
        target.secRightRow = finder.castView((View) finder.findRequiredView(source, R.id.second_right_row, "field 'secRightRow'"), R.id.second_right_row, "field 'secRightRow'");
        target.img = finder.castView((View) finder.findRequiredView(source, R.id.board_title_img, "field 'img'"), R.id.board_title_img, "field 'img'");
    }

    /**
     * Clears every field so the holder stops referencing the row's views.
     */
    @Override
    public void unbind(T target) {
        target.firstRow = null;
        target.firRightRow = null;
        target.secondRow = null;
        target.secRightRow = null;
        target.img = null;
    }
}
