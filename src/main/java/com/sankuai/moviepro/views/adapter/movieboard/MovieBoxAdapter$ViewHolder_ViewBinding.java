package com.sankuai.moviepro.views.adapter.movieboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.moviepro.R;

/**
 * ButterKnife 10 binder of the row holder (the ids and fields of its older $$ViewBinder): binds tv_name and tv_label;
 * unbind clears both fields.
 */
public class MovieBoxAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MovieBoxAdapter$ViewHolder target;

    public MovieBoxAdapter$ViewHolder_ViewBinding(MovieBoxAdapter$ViewHolder target, View source) {
        this.target = target;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLable'", TextView.class);
    }

    @Override
    public void unbind() {
        MovieBoxAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvName = null;
        target.tvLable = null;
    }
}
