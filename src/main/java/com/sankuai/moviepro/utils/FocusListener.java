package com.sankuai.moviepro.utils;

/**
 * Told by the activity's input fields (InputPopListenEditText) each time one of them is touched.
 */
public interface FocusListener {
    void notifyTouch();
}
