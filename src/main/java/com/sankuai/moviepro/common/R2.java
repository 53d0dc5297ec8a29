package com.sankuai.moviepro.common;

import com.sankuai.moviepro.R;

/** Resource ids under the names this package's code uses; each one is the id of the same-named resource in R. */
public final class R2 {

    public static final class Id {
        public static final int btnCancel = R.id.btnCancel;
        public static final int btnSubmit = R.id.btnSubmit;
        public static final int optionspicker = R.id.optionspicker;
        public static final int tvTitle = R.id.tvTitle;
    }

    public static final class Layout {
        public static final int pickerview_options = R.layout.pickerview_options;
    }

    public static final class Style {
        public static final int anim_bottomInOut = R.style.anim_bottomInOut;
        public static final int picker_dialog = R.style.picker_dialog;
    }
}
