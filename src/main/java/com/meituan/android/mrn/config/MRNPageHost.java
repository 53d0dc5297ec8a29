/*
 * Contract for a page host in which only destroy must be implemented. The other hooks default to
 * doing nothing, a null parameter map, an empty page name and no loading indicator.
 */
package com.meituan.android.mrn.config;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.meituan.android.mrn.container.MRNContainerSession;

import java.util.Map;

/**
 * MRN页面宿主
 */
public interface MRNPageHost {

    //生命周期

    /**
     * 销毁
     */
    void destroy();

    default void handleUri(Uri uri) {}

    default Map<String, String> getPageParams() {
        return null;
    }

    default String getPageName() {
        return "";
    }

    default boolean shouldShowLoading() {
        return false;
    }

    @NonNull
    default View createPageView(Context context, Uri mrnUri, Activity activity, MRNContainerSession containerSession) {
        return new View(context);
    }
}
