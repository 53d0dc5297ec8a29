/*
 * Re-exports four layout ids of the ad module as constants, each read from the app's generated R
 * class.
 */
package com.drarevel.android.adx;

import com.sankuai.moviepro.R;

/**
 * The layouts of the ad module, taken from the app's resources.
 */
public final class AdLayouts {
    public static final int drarevel_adx_popup_adview = R.layout.drarevel_adx_popup_adview;
    public static final int drarevel_adx_home_diamond_item_view = R.layout.drarevel_adx_home_diamond_item_view;
    public static final int drarevel_adx_home_diamond_overseas_item_view = R.layout.drarevel_adx_home_diamond_overseas_item_view;
    public static final int drarevel_adx_thridparty_fragment = R.layout.drarevel_adx_thridparty_fragment;

    private AdLayouts() {
    }
}
