package com.sankuai.moviepro.eventbus.events;

/**
 * A category the user picked, for a form that shows it (EditProductActivity).
 */
public class SelectedCategoryEvent {
    public String category;

    public SelectedCategoryEvent(String category) {
        this.category = category;
    }
}
