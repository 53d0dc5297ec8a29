/*
 * Gathers resource ids from the app's R into nested holder classes grouped by kind (colors,
 * dimens, drawables, view ids, layouts, strings), so code can write names such as
 * ComponentResources.Id.tv_name. No value is computed: each field takes the value of the
 * same-named R field when the class loads, and the classes hold no other state and have no
 * methods. Several holders repeat one id under another class (Color and Color2, Id and Ids, Layout
 * and LayoutRes2), so two names can reach the same resource. Renaming a resource in R means
 * changing every holder that copies it.
 */
package com.sankuai.moviepro.components;

import com.sankuai.moviepro.R;

/** Resource ids under the names this package's code uses; each one is the id of the same-named resource in R. */
public final class ComponentResources {

    /**
     * Two color ids; Color2 below holds the same two fields with the same values, so either class
     * gives the same id.
     */
    public static final class Color {
        public static final int component_ffffff = R.color.component_ffffff;
        public static final int hex_ffffff = R.color.hex_ffffff;
    }

    /**
     * Same fields and values as Color, since both copy the same R.color fields.
     */
    public static final class Color2 {
        public static final int component_ffffff = R.color.component_ffffff;
        public static final int hex_ffffff = R.color.hex_ffffff;
    }

    /**
     * Holds the dimension id, not a size; getting pixels takes a Resources lookup such as
     * getDimensionPixelSize.
     */
    public static final class DimenIds {
        public static final int page_margin = R.dimen.page_margin;
    }

    /**
     * Drawable ids for the open and close buttons, the default avatar,
     * component_movie_defalut_logo and a rect shape; component_module_placeholder is held apart,
     * in Drawables.
     */
    public static final class Drawable {
        public static final int component_close_btn = R.drawable.component_close_btn;
        public static final int component_member_default_avatar = R.drawable.component_member_default_avatar;
        public static final int component_movie_defalut_logo = R.drawable.component_movie_defalut_logo;
        public static final int component_open_btn = R.drawable.component_open_btn;
        public static final int component_shape_rect_f2f2f2 = R.drawable.component_shape_rect_f2f2f2;
    }

    /**
     * A second drawable holder with one id that Drawable does not repeat.
     */
    public static final class Drawables {
        public static final int component_module_placeholder = R.drawable.component_module_placeholder;
    }

    /**
     * View ids for findViewById. R ids are shared across layouts, so one id can name views in
     * several layouts. Fields here that share a name with a field in Ids or ViewIds (tv_name,
     * tv_title, component_tv_title) hold the same value, because each copies the one R.id field.
     */
    public static final class Id {
        public static final int actor_name = R.id.actor_name;
        public static final int arrow = R.id.arrow;
        public static final int artist_avatar = R.id.artist_avatar;
        public static final int artist_name = R.id.artist_name;
        public static final int artist_position = R.id.artist_position;
        public static final int artist_work = R.id.artist_work;
        public static final int audience_rating = R.id.audience_rating;
        public static final int btn_image = R.id.btn_image;
        public static final int btn_text = R.id.btn_text;
        public static final int cell_line = R.id.cell_line;
        public static final int child_company_layout = R.id.child_company_layout;
        public static final int child_name = R.id.child_name;
        public static final int company_child_info_layout = R.id.company_child_info_layout;
        public static final int company_nature_layout = R.id.company_nature_layout;
        public static final int company_parent_info_layout = R.id.company_parent_info_layout;
        public static final int company_parent_layout = R.id.company_parent_layout;
        public static final int company_type_layout = R.id.company_type_layout;
        public static final int component_intro_list = R.id.component_intro_list;
        public static final int component_iv_img = R.id.component_iv_img;
        public static final int component_tv_all = R.id.component_tv_all;
        public static final int component_tv_bottom_desc = R.id.component_tv_bottom_desc;
        public static final int component_tv_bottom_desc2 = R.id.component_tv_bottom_desc2;
        public static final int component_tv_name = R.id.component_tv_name;
        public static final int component_tv_short_info = R.id.component_tv_short_info;
        public static final int component_tv_title = R.id.component_tv_title;
        public static final int component_tv_to_all = R.id.component_tv_to_all;
        public static final int component_tv_top_desc = R.id.component_tv_top_desc;
        public static final int director_name = R.id.director_name;
        public static final int img_sys_unread = R.id.img_sys_unread;
        public static final int item_line = R.id.item_line;
        public static final int iv_left = R.id.iv_left;
        public static final int iv_right = R.id.iv_right;
        public static final int left_txt = R.id.left_txt;
        public static final int line = R.id.line;
        public static final int line1 = R.id.line1;
        public static final int line2 = R.id.line2;
        public static final int line3 = R.id.line3;
        public static final int line_view = R.id.line_view;
        public static final int ll_box_left = R.id.ll_box_left;
        public static final int ll_box_right = R.id.ll_box_right;
        public static final int ll_header = R.id.ll_header;
        public static final int module_more = R.id.module_more;
        public static final int module_title = R.id.module_title;
        public static final int movie_name = R.id.movie_name;
        public static final int movie_poster = R.id.movie_poster;
        public static final int natrue_info = R.id.natrue_info;
        public static final int open_colose_btn = R.id.open_colose_btn;
        public static final int orange_color_text = R.id.orange_color_text;
        public static final int orange_color_text_end = R.id.orange_color_text_end;
        public static final int release_date = R.id.release_date;
        public static final int right_txt = R.id.right_txt;
        public static final int rl_parent = R.id.rl_parent;
        public static final int tag_text_view = R.id.tag_text_view;
        public static final int tv_left_box = R.id.tv_left_box;
        public static final int tv_left_unit = R.id.tv_left_unit;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_right_box = R.id.tv_right_box;
        public static final int tv_right_unit = R.id.tv_right_unit;
        public static final int tv_tip = R.id.tv_tip;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_value = R.id.tv_value;
        public static final int txt_msg_unread = R.id.txt_msg_unread;
        public static final int type_info = R.id.type_info;
        public static final int wish_number = R.id.wish_number;
    }

    /**
     * Another set of view ids; component_tv_title, tv_name and tv_title equal the fields of those
     * names in Id, so a view lookup by either class finds the same view.
     */
    public static final class Ids {
        public static final int component_iv_arrow = R.id.component_iv_arrow;
        public static final int component_tv_desc = R.id.component_tv_desc;
        public static final int component_tv_title = R.id.component_tv_title;
        public static final int etv_desc = R.id.etv_desc;
        public static final int iv_icon = R.id.iv_icon;
        public static final int tv_edit = R.id.tv_edit;
        public static final int tv_left = R.id.tv_left;
        public static final int tv_mark = R.id.tv_mark;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_right = R.id.tv_right;
        public static final int tv_title = R.id.tv_title;
    }

    /**
     * Layout resource ids. Ten of these thirteen also appear in LayoutRes2 with identical values;
     * component_company_all_work_cell, component_company_main_work_cell and component_top_tip
     * appear only here.
     */
    public static final class Layout {
        public static final int component_company_all_work_cell = R.layout.component_company_all_work_cell;
        public static final int component_company_child_info_cell = R.layout.component_company_child_info_cell;
        public static final int component_company_info_cell = R.layout.component_company_info_cell;
        public static final int component_company_main_work_cell = R.layout.component_company_main_work_cell;
        public static final int component_company_module_title = R.layout.component_company_module_title;
        public static final int component_contract_artist_cell = R.layout.component_contract_artist_cell;
        public static final int component_mutil_markerview_item = R.layout.component_mutil_markerview_item;
        public static final int component_recommon_compare_vs = R.layout.component_recommon_compare_vs;
        public static final int component_short_list_intro_item_header = R.layout.component_short_list_intro_item_header;
        public static final int component_short_list_intro_item_movie = R.layout.component_short_list_intro_item_movie;
        public static final int component_short_list_intro_item_toall = R.layout.component_short_list_intro_item_toall;
        public static final int component_short_list_introduce = R.layout.component_short_list_introduce;
        public static final int component_top_tip = R.layout.component_top_tip;
    }

    /**
     * A single layout id kept apart from Layout; it is not repeated there.
     */
    public static final class LayoutIds {
        public static final int component_experience = R.layout.component_experience;
    }

    /**
     * String ids; the text itself comes from a lookup such as Context.getString, so it follows the
     * device locale while the id stays the same.
     */
    public static final class Str {
        public static final int component_all_box_office = R.string.component_all_box_office;
        public static final int component_cinema_movie_score = R.string.component_cinema_movie_score;
        public static final int component_cinema_people_wish = R.string.component_cinema_people_wish;
        public static final int component_company_close = R.string.component_company_close;
        public static final int component_empty_box = R.string.component_empty_box;
        public static final int component_expand_all = R.string.component_expand_all;
        public static final int component_movie_dir = R.string.component_movie_dir;
        public static final int component_movie_stars = R.string.component_movie_stars;
        public static final int component_tab_boxoffice = R.string.component_tab_boxoffice;
        public static final int component_two_bar = R.string.component_two_bar;
    }

    /**
     * View ids for calendar, description and edit rows; tv_edit equals Ids.tv_edit, and tv_name
     * equals Id.tv_name and Ids.tv_name.
     */
    public static final class ViewIds {
        public static final int calendar_icon = R.id.calendar_icon;
        public static final int text_cal = R.id.text_cal;
        public static final int text_desc = R.id.text_desc;
        public static final int tv_edit = R.id.tv_edit;
        public static final int tv_left_desc = R.id.tv_left_desc;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_right_desc1 = R.id.tv_right_desc1;
        public static final int tv_right_desc2 = R.id.tv_right_desc2;
        public static final int view_line = R.id.view_line;
    }
}
