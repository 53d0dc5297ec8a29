package com.sankuai.moviepro.modules.knb;

import android.content.Context;
import android.graphics.Color;

/**
 * The title bar of the net-movie web pages: it lies over the page's dark header, so its title is
 * white.
 */
public class NetMovieTitleBar extends DefaultTitleBar {
    public NetMovieTitleBar(Context context) {
        super(context);
        g_3.setTextColor(Color.WHITE);
    }
}
