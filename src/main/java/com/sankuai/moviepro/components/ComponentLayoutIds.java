package com.sankuai.moviepro.components;

import com.sankuai.moviepro.R;

/** Layout ids of the components, as ComponentDrawableIds holds their drawables. */
public final class ComponentLayoutIds {
    public static final int component_debug = R.layout.component_debug;

    private ComponentLayoutIds() {
    }
}
