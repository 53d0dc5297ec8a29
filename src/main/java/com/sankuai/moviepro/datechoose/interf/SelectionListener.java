/*
 * Callback with no arguments, run when a selection happens.
 */
package com.sankuai.moviepro.datechoose.interf;

public interface SelectionListener {
    void onSelected();
}
