package com.drarevel.android.adx;

import com.sankuai.moviepro.R;

/**
 * The styleable attributes of the ad module's views, taken from the app's resources.
 */
public final class AdxStyleable {
    public static final int[] DrarevelAdxViewPagerIndicator = R.styleable.DrarevelAdxViewPagerIndicator;
    public static final int DrarevelAdxViewPagerIndicator_drarevel_adx_indicator_bg_color = R.styleable.DrarevelAdxViewPagerIndicator_drarevel_adx_indicator_bg_color;
    public static final int DrarevelAdxViewPagerIndicator_drarevel_adx_indicator_selected_color = R.styleable.DrarevelAdxViewPagerIndicator_drarevel_adx_indicator_selected_color;

    private AdxStyleable() {
    }
}
