package com.sankuai.moviepro.views.block.fliter.filter;

import com.sankuai.moviepro.model.entities.meta.Category;

/** Told which category was tapped in a CategoryComponent. */
public interface OnCategoryClickListener {
    void onCategoryClick(Category category);
}
