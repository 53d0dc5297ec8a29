/*
 * Holds the views of one board row: two text rows, each with a right-hand text, plus a title
 * image. ButterKnife fills all five from the row view in the constructor.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.moviepro.R;

class BoardTypeAdapter$TypeHolder {
    @BindView(R.id.first_row) TextView firstRow;
    @BindView(R.id.first_right_row) TextView firRightRow;
    @BindView(R.id.second_row) TextView secondRow;
    @BindView(R.id.second_right_row) TextView secRightRow;
    @BindView(R.id.board_title_img) ImageView img;

    public BoardTypeAdapter$TypeHolder(View view) {
        ButterKnife.bind(this,view);
    }
}
