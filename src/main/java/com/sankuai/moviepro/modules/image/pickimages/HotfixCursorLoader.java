/*
 * A CursorLoader over a content URI whose onStopLoading has an empty body, so stopping the loader
 * no longer cancels a load that is already running.
 */
package com.sankuai.moviepro.modules.image.pickimages;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.CursorLoader;

/*
 覆写CursorLoader的onStopLoading方法，停止加载时不做任何操作
 */
public class HotfixCursorLoader extends CursorLoader {

    public HotfixCursorLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public void onStopLoading() {
    }


}
