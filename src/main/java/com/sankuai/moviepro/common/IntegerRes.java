/*
 * Int constants held as static fields of a final class.
 */
package com.sankuai.moviepro.common;

public final class IntegerRes {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int bottomsheet_is_tablet;
    public static final int mtrl_btn_textappearance_all_caps = 2131034115;

    static {
        // Assigned here rather than inline, so this field is not a compile-time constant.
        bottomsheet_is_tablet = 2131034114;
    }
}
