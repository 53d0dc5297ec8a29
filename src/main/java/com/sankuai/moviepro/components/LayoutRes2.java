/*
 * A flat list of layout ids copied from R.layout, with no nested classes. Ten of its fifteen
 * fields repeat ids also held in ComponentResources.Layout; because both copy the same R field,
 * their values agree, and a layout renamed in R must be changed in both places. Each value is the
 * id used for inflation, not a view.
 */
package com.sankuai.moviepro.components;

import com.sankuai.moviepro.R;

/** Resource ids under the names this package's code uses; each one is the id of the same-named resource in R. */
public final class LayoutRes2 {
    public static final int component_color_border_text = R.layout.component_color_border_text;
    public static final int component_company_child_info_cell = R.layout.component_company_child_info_cell;
    public static final int component_company_info_cell = R.layout.component_company_info_cell;
    public static final int component_company_module_title = R.layout.component_company_module_title;
    public static final int component_contract_artist_cell = R.layout.component_contract_artist_cell;
    public static final int component_mine_item = R.layout.component_mine_item;
    public static final int component_mutil_markerview_item = R.layout.component_mutil_markerview_item;
    /**
     * component_popup_layout and component_popup_up are separate layout ids; BubblePopup does not
     * use either, since it builds its views in code.
     */
    public static final int component_popup_layout = R.layout.component_popup_layout;
    public static final int component_popup_up = R.layout.component_popup_up;
    public static final int component_recommon_compare_vs = R.layout.component_recommon_compare_vs;
    public static final int component_short_list_intro_item_header = R.layout.component_short_list_intro_item_header;
    public static final int component_short_list_intro_item_movie = R.layout.component_short_list_intro_item_movie;
    public static final int component_short_list_intro_item_toall = R.layout.component_short_list_intro_item_toall;
    public static final int component_short_list_introduce = R.layout.component_short_list_introduce;
    public static final int component_tab_layout = R.layout.component_tab_layout;
}
