package com.sankuai.moviepro.modules.image.pickimages;

import android.database.Cursor;
import com.sankuai.moviepro.mvp.views.DataView;

/**
 * The grid of one bucket's images that ImageGridPresenter fills: it gets the loaded cursor, and
 * is cleared when the loader resets.
 */
public interface ImageGridView extends DataView {
    void setData(Cursor cursor);

    void clearData();
}
