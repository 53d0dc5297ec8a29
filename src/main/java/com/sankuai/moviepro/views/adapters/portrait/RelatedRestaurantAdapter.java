package com.sankuai.moviepro.views.adapters.portrait;

import android.content.Context;

/** The rows of the related-restaurant list: the same bar rows as the hotel list. */
public class RelatedRestaurantAdapter extends RelatedHotelAdapter {

    public RelatedRestaurantAdapter(Context context, BlockListener blockListener) {
        super(context, blockListener);
    }
}
