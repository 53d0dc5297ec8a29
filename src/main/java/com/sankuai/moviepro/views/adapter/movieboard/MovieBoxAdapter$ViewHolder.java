/*
 * Holds the movie name and release label views of one row; the constructor fills both annotated
 * fields from the row view through ButterKnife.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.moviepro.R;

class MovieBoxAdapter$ViewHolder {
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_label) TextView tvLable;

    public MovieBoxAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
