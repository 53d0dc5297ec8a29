package com.sankuai.moviepro.views.adapter.movieboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sankuai.moviepro.R;

/**
 * Name and label views of one row, kept as the row's tag by MovieBoxAdapter.
 */
class MovieBoxAdapter$ViewHolder {
    @Bind(R.id.tv_name) TextView tvName;
    @Bind(R.id.tv_label) TextView tvLable;

    public MovieBoxAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
