/*
 * Copies resource ids from the app's R into nested holder classes: colors, styleable data, view
 * ids and one layout. Every field is assigned straight from the R field it names when the class
 * loads, so within one build the values match R. Many view ids here repeat those in
 * ComponentResources, with equal values.
 */
package com.sankuai.moviepro.components;

import com.sankuai.moviepro.R;

/** Resource ids under the names this package's code uses; each one is the id of the same-named resource in R. */
public final class R2 {

    /**
     * Color ids only; the actual color takes a lookup such as ContextCompat.getColor.
     */
    public static final class Colors {
        public static final int hex_cccccc = R.color.hex_cccccc;
        public static final int main_red = R.color.main_red;
    }

    /**
     * Holds styleable data, not view ids: component_DescComponentSet is the attribute array given
     * to obtainStyledAttributes, and the two ints are indexes into the TypedArray it returns, for
     * descMaxLine and show_arrow.
     */
    public static final class Id {
        public static final int[] component_DescComponentSet = R.styleable.component_DescComponentSet;
        public static final int component_DescComponentSet_component_descMaxLine = R.styleable.component_DescComponentSet_component_descMaxLine;
        public static final int component_DescComponentSet_component_show_arrow = R.styleable.component_DescComponentSet_component_show_arrow;
    }

    /**
     * View ids summary_title, summary_content and arrow; arrow equals ComponentResources.Id.arrow
     * because both copy R.id.arrow.
     */
    public static final class Ids {
        public static final int arrow = R.id.arrow;
        public static final int summary_content = R.id.summary_content;
        public static final int summary_title = R.id.summary_title;
    }

    /**
     * One layout id, kept apart from the view ids in the classes around it.
     */
    public static final class Layouts {
        public static final int component_vertical_desc_layout = R.layout.component_vertical_desc_layout;
    }

    /**
     * A nested class separate from Id above, since Java names are case-sensitive. It repeats most
     * of ComponentResources.Id with equal values, and adds circle_view, component_ll_header and
     * component_rcv_introduce, which that class lacks.
     */
    public static final class id {
        public static final int actor_name = R.id.actor_name;
        public static final int artist_avatar = R.id.artist_avatar;
        public static final int artist_name = R.id.artist_name;
        public static final int artist_position = R.id.artist_position;
        public static final int artist_work = R.id.artist_work;
        public static final int audience_rating = R.id.audience_rating;
        public static final int circle_view = R.id.circle_view;
        public static final int component_iv_img = R.id.component_iv_img;
        public static final int component_ll_header = R.id.component_ll_header;
        public static final int component_rcv_introduce = R.id.component_rcv_introduce;
        public static final int component_tv_all = R.id.component_tv_all;
        public static final int component_tv_bottom_desc = R.id.component_tv_bottom_desc;
        public static final int component_tv_bottom_desc2 = R.id.component_tv_bottom_desc2;
        public static final int component_tv_name = R.id.component_tv_name;
        public static final int component_tv_short_info = R.id.component_tv_short_info;
        public static final int component_tv_title = R.id.component_tv_title;
        public static final int component_tv_to_all = R.id.component_tv_to_all;
        public static final int component_tv_top_desc = R.id.component_tv_top_desc;
        public static final int director_name = R.id.director_name;
        public static final int item_line = R.id.item_line;
        public static final int iv_left = R.id.iv_left;
        public static final int iv_right = R.id.iv_right;
        public static final int line_view = R.id.line_view;
        public static final int ll_box_left = R.id.ll_box_left;
        public static final int ll_box_right = R.id.ll_box_right;
        public static final int movie_name = R.id.movie_name;
        public static final int movie_poster = R.id.movie_poster;
        public static final int orange_color_text = R.id.orange_color_text;
        public static final int orange_color_text_end = R.id.orange_color_text_end;
        public static final int release_date = R.id.release_date;
        public static final int rl_parent = R.id.rl_parent;
        public static final int tag_text_view = R.id.tag_text_view;
        public static final int tv_left_box = R.id.tv_left_box;
        public static final int tv_left_unit = R.id.tv_left_unit;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_right_box = R.id.tv_right_box;
        public static final int tv_right_unit = R.id.tv_right_unit;
        public static final int tv_title = R.id.tv_title;
        public static final int wish_number = R.id.wish_number;
    }
}
