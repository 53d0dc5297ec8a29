package com.sankuai.moviepro.common.views.ecogallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.Gallery;

/**
 * Adapter view base of {@link EcoGallery}: holds the gallery's own click and fling listener types,
 * which hand the gallery itself to the callback.
 */
@SuppressWarnings("deprecation")
public abstract class EcoGalleryAdapterView<T extends Adapter> extends Gallery {

    public EcoGalleryAdapterView(Context context) {
        super(context);
    }

    public EcoGalleryAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EcoGalleryAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** A tap on an item of the gallery. */
    public interface OnItemClickListener {
        void onItemClick(EcoGalleryAdapterView<?> parent, View view, int position, long id);
    }

    /** A fling: {@code onFling} when it starts moving to a new item, {@code onFlingEnd} when it settles there. */
    public interface OnFlingListener {
        default void onFling(EcoGalleryAdapterView<?> parent, View view, int position, long id) {
        }

        default void onFlingEnd(EcoGalleryAdapterView<?> parent, View view, int position, long id) {
        }
    }
}
