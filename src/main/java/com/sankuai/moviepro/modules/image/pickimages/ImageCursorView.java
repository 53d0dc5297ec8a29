/*
 * View contract for cursor data, with an extra callback for an empty result.
 */
package com.sankuai.moviepro.modules.image.pickimages;

import android.database.Cursor;

import com.sankuai.moviepro.mvp.views.DataView;

public interface ImageCursorView extends DataView<Cursor> {

    void onDataEmpty();

}
