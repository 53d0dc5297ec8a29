package com.sankuai.moviepro.views.block;

/**
 * Listeners of the list header blocks.
 */
public class BlockListeners {

    /**
     * Told by a date block when the user steps to another date: onLoading first, then onDateChanged with the new date
     * (yyyy-MM-dd) and whether it is today's real-time figure.
     */
    public interface DateChangeListener {
        void onDateChanged(String date, boolean isRealTime);

        void onLoading();
    }
}
