/*
 * Holds the name and label text views of one table row; the constructor fills both annotated
 * fields from the given row view through ButterKnife.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.moviepro.R;

class CinemaBusinessAdapter$ViewHolder {
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_label) TextView tvLable;

    public CinemaBusinessAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);

    }
}
