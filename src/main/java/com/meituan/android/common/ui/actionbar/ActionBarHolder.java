/*
 * An interface for configuring an action bar through setters that each return an ActionBarHolder,
 * so calls can be chained on one holder. Besides the usual home, title, icon and logo options, it
 * declares setters for location, search-box, address-title and double-tab parts. The three
 * listener setters take their target as an int widget argument, and WidgetMark groups int
 * constants alongside them.
 */
package com.meituan.android.common.ui.actionbar;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface ActionBarHolder {

    ActionBarHolder setBackgroundDrawable(Drawable drawable);

    /**
     * @param title The CharSequence to use as the action bar's title.
     */
    ActionBarHolder setTitle(CharSequence title);

    ActionBarHolder setIcon(Drawable icon);

    ActionBarHolder setHomeAsUpIndicator(Drawable indicator);

    ActionBarHolder setDisplayHomeAsUpEnabled(boolean enabled);

    ActionBarHolder setDisplayShowHomeEnabled(boolean enabled);

    ActionBarHolder setHomeButtonEnabled(boolean enabled);

    ActionBarHolder setDisplayUseLogoEnabled(boolean enabled);

    ActionBarHolder setDisplayShowTitleEnabled(boolean enabled);

    ActionBarHolder setHideOnContentScrollEnabled(boolean enabled);

    ActionBarHolder setLocationIcon(Drawable icon);

    ActionBarHolder setDisplayLocationEnabled(boolean enabled);

    ActionBarHolder setLocationText(CharSequence text);

    ActionBarHolder setLocationTextColor(int color);

    ActionBarHolder setSearchBoxIcon(Drawable icon);

    ActionBarHolder setDisplaySearchBoxEnabled(boolean enabled);

    ActionBarHolder setSearchBoxHint(CharSequence hint);

    ActionBarHolder setSearchBoxHintColor(int color);

    ActionBarHolder setSearchBoxBackgroundDrawable(Drawable drawable);

    /**
     * The widget argument is a plain int, so nothing in the signature ties it to the WidgetMark
     * constants.
     */
    ActionBarHolder setOnLongClickListener(View.OnLongClickListener listener, int widget);

    ActionBarHolder setOnClickListener(View.OnClickListener listener, int widget);

    ActionBarHolder setOnTouchListener(View.OnTouchListener listener, int widget);

    ActionBarHolder setAddressIcon(Drawable icon);

    ActionBarHolder setDisplayDoubleTabEnabled(boolean enabled);

    ActionBarHolder setOnDoubleTabSelectedListener(OnDoubleTabSelectedListener listener);

    ActionBarHolder setDisplayAddressTitleEnabled(boolean enabled);

    ActionBarHolder setAddressTitle(CharSequence title);

    ActionBarHolder setAddressTitleColor(int color);

    /**
     * Takes two texts in one call, unlike the other double-tab setters, which each pick one side
     * by an int index.
     */
    ActionBarHolder setDoubleTabText(CharSequence text, CharSequence text1);

    /**
     * The index is an int, and OnDoubleTabSelectedListener reports selection as an int position of
     * the same kind.
     */
    ActionBarHolder setDoubleTabSelected(int index);

    ActionBarHolder setDoubleTabTextColor(int index, int color);

    ActionBarHolder setDoubleTabColor(int index, int color);

    /**
     * The values are not consecutive: LOCATION is 1, while SEARCH_BOX and ADDRESS_TITLE are 101
     * and 102.
     */
    class WidgetMark {
        public static final int LOCATION = 1;
        public static final int SEARCH_BOX = 101;
        public static final int ADDRESS_TITLE = 102;
    }

    public interface OnDoubleTabSelectedListener {
        void onDoubleTabSelected(int position);
    }
}
