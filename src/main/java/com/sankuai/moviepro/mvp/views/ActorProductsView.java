package com.sankuai.moviepro.mvp.views;

import com.sankuai.moviepro.model.entities.zyfw.CelebrityWorksData;

import java.util.List;

/**
 * The celebrity's works pages: the works list with its category tags and review header, and the
 * delete page with its deletable works. Each page implements the calls for what it shows; the
 * others do nothing there.
 */
public interface ActorProductsView extends DataView {
    default void setWorksCount(int count) {
    }

    default void showCategories(List<CelebrityWorksData.WorksStatBean.CategoryStatBean> categories) {
    }

    default void updateHeader(int count, int waitForCheck, String imgUrl) {
    }

    default void setCount(int count) {
    }

    default void onItemsLoaded(List<Object> items, boolean afterDelete) {
    }

    default void onDeleteSuccess() {
    }

    default void onDeleteError(Throwable throwable) {
    }
}
