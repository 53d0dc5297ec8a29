/*
 * Gathers the R ids used by the URL-editing screen, its layout and its text field, in one place.
 */
package com.sankuai.meituan.switchtestenv;

import com.sankuai.moviepro.R;

/** The resources of the test-environment screens. */
final class ResourceIds {

    private ResourceIds() {
    }

    static final class LayoutIds {
        static final int dev_onekeyswitch_edit_url_layout = R.layout.dev_onekeyswitch_edit_url_layout;
    }

    static final class ViewIds {
        static final int editurl = R.id.editurl;
    }
}
