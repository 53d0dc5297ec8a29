package com.sankuai.moviepro.feed.filter;

import com.sankuai.moviepro.feed.adapter.FilterItem;
import com.sankuai.moviepro.model.entities.meta.Category;

/** A filter-list entry holding a Category; FeedAdapter shows it with a CategoryItemView. */
public class CategoryFilterItem extends FilterItem {

    public CategoryFilterItem(Category category) {
        super(category);
    }
}
