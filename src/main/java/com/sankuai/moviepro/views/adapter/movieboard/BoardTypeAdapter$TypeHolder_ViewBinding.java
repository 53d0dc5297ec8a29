/*
 * Copies four TextViews and one ImageView from a row view into BoardTypeAdapter's TypeHolder, and
 * hands back the holder's fields on unbind. findRequiredViewAsType throws, naming the field, when
 * an id is missing from the view or has another type. Because of that, any layout given to this
 * holder must contain all five ids with those view types.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.moviepro.R;

/**
 * ButterKnife 10 binder of the row holder (the ids and fields of its older $$ViewBinder): binds the five row views;
 * unbind clears them.
 */
public class BoardTypeAdapter$TypeHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; its nullness tells whether the bindings are still live.
     */
    private BoardTypeAdapter$TypeHolder target;

    public BoardTypeAdapter$TypeHolder_ViewBinding(BoardTypeAdapter$TypeHolder target, View source) {
        this.target = target;
        target.firstRow = Utils.findRequiredViewAsType(source, R.id.first_row, "field 'firstRow'", TextView.class);
        target.firRightRow = Utils.findRequiredViewAsType(source, R.id.first_right_row, "field 'firRightRow'", TextView.class);
        target.secondRow = Utils.findRequiredViewAsType(source, R.id.second_row, "field 'secondRow'", TextView.class);
        target.secRightRow = Utils.findRequiredViewAsType(source, R.id.second_right_row, "field 'secRightRow'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.board_title_img, "field 'img'", ImageView.class);
    }

    @Override
    public void unbind() {
        BoardTypeAdapter$TypeHolder target = this.target;
        // Unbinding a second time throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.firstRow = null;
        target.firRightRow = null;
        target.secondRow = null;
        target.secRightRow = null;
        target.img = null;
    }
}
