package com.sankuai.moviepro.views.adapter.movieboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sankuai.moviepro.R;

/**
 * Per-row cache of the five views, kept as the row's tag by BoardTypeAdapter.
 */
class BoardTypeAdapter$TypeHolder {
    @Bind(R.id.first_row) TextView firstRow;
    @Bind(R.id.first_right_row) TextView firRightRow;
    @Bind(R.id.second_row) TextView secondRow;
    @Bind(R.id.second_right_row) TextView secRightRow;
    @Bind(R.id.board_title_img) ImageView img;

    public BoardTypeAdapter$TypeHolder(View view) {
        ButterKnife.bind(this,view);
    }
}
