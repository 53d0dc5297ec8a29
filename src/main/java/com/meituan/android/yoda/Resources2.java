/*
 * Groups the verification screens' ids by kind in nested holders that mirror R's own classes
 * (style, string, layout, id, color, drawable and styleable), so code writes Resources2.IdRes.name
 * where it would write R.id.name. Each holder is a static final class that holds only constants,
 * and nothing refers back to Resources2 from R.
 */
package com.meituan.android.yoda;

/** Resource ids of the verification screens under the names their code uses; each is the same-named resource in R. */
public final class Resources2 {
    /**
     * The private constructor keeps the holder from being created; only its static constants are
     * used.
     */
    private Resources2() {
    }

    public static final class StyleRes {
        public static final int YodaAlertDialogStyle = R.style.YodaAlertDialogStyle;
    }

    public static final class StringRes {
        public static final int yoda_verify_common_text1 = R.string.yoda_verify_common_text1;
    }

    public static final class LayoutRes {
        public static final int yoda_fragment_infoerrordialog = R.layout.yoda_fragment_infoerrordialog;
        public static final int yoda_new_img_selection_caption_layout = R.layout.yoda_new_img_selection_caption_layout;
    }

    public static final class IdRes {
        /**
         * Views of the info-error dialog: its message text and its left and right buttons.
         */
        public static final int yoda_infoerror_content = R.id.yoda_infoerror_content;
        public static final int yoda_infoerror_button_left = R.id.yoda_infoerror_button_left;
        public static final int yoda_infoerror_button_right = R.id.yoda_infoerror_button_right;
        /**
         * The status banner's icon, text and container, which take the success, warning or error
         * colors and drawables below.
         */
        public static final int img_verify_states = R.id.img_verify_states;
        public static final int tv_verify_states = R.id.tv_verify_states;
        public static final int rl_states_banner = R.id.rl_states_banner;
    }

    public static final class ColorRes {
        /**
         * Text colors for the three verify states; each state also has matching status drawables
         * below.
         */
        public static final int yoda_new_img_selection_verify_text_state_success = R.color.yoda_new_img_selection_verify_text_state_success;
        public static final int yoda_new_img_selection_verify_text_state_warning = R.color.yoda_new_img_selection_verify_text_state_warning;
        public static final int yoda_new_img_selection_verify_text_state_error = R.color.yoda_new_img_selection_verify_text_state_error;
    }

    public static final class DrawableRes {
        /**
         * yoda_verify_status_* and yoda_new_img_selection_state_* are two icon sets for the same
         * three states.
         */
        public static final int yoda_verify_status_success = R.drawable.yoda_verify_status_success;
        public static final int yoda_verify_status_warning = R.drawable.yoda_verify_status_warning;
        public static final int yoda_verify_status_error = R.drawable.yoda_verify_status_error;
        public static final int yoda_new_img_selection_state_success = R.drawable.yoda_new_img_selection_state_success;
        public static final int yoda_new_img_selection_state_warning = R.drawable.yoda_new_img_selection_state_warning;
        public static final int yoda_new_img_selection_state_error = R.drawable.yoda_new_img_selection_state_error;
    }

    public static final class StyleableRes {
        /**
         * The attribute array of RoundRectFrameLayout. The int constants after it are indexes into
         * this array, as obtainStyledAttributes results are read, not attribute ids.
         */
        public static final int[] RoundRectFrameLayout = R.styleable.RoundRectFrameLayout;
        /**
         * A radius for all corners, next to four radii for single corners, each read by its index
         * in the array above.
         */
        public static final int RoundRectFrameLayout_cornerRadius = R.styleable.RoundRectFrameLayout_cornerRadius;
        public static final int RoundRectFrameLayout_leftTopRadius = R.styleable.RoundRectFrameLayout_leftTopRadius;
        public static final int RoundRectFrameLayout_leftBottomRadius = R.styleable.RoundRectFrameLayout_leftBottomRadius;
        public static final int RoundRectFrameLayout_rightTopRadius = R.styleable.RoundRectFrameLayout_rightTopRadius;
        public static final int RoundRectFrameLayout_rightBottomRadius = R.styleable.RoundRectFrameLayout_rightBottomRadius;
    }
}
