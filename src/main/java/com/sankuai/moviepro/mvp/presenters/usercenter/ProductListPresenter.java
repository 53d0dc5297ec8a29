/*
 * Collects a user's works page by page into items, taking the next offset and hasMore from each
 * response's paging, and gives the view a copy after every page. setLoading and loadNextPage share
 * load. refresh resets offset, hasMore and items before asking for the first page again. A work's
 * picture list can contain the WEB_LINK marker, which getProductImages leaves out. A delete result
 * only goes to the view; the list itself is not changed here.
 */
package com.sankuai.moviepro.mvp.presenters.usercenter;

import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.model.entities.usercenter.Product;
import com.sankuai.moviepro.model.entities.usercenter.ProductListResult;
import com.sankuai.moviepro.model.restapi.YsqApiProvider;
import com.sankuai.moviepro.model.restapi.api.UserAPI;
import com.sankuai.moviepro.mvp.presenters.PagePresenter;
import com.sankuai.moviepro.mvp.views.usercenter.ProductListView;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Pages the works of one user (ProductListFragment) and deletes one of them.
 */
public class ProductListPresenter extends PagePresenter<ProductListView> {
    /**
     * This is the requested size, and isFirstPage also compares offset against it.
     */
    public static final int PAGE_SIZE = 20;
    /** Stands in a work's picture list for its web link (ProductListAdapter, UserProfileTabView). */
    public static final String WEB_LINK = "product_web_link";

    public final UserAPI service = YsqApiProvider.create(UserAPI.class);
    public final int userId;
    public int offset;

    public ProductListPresenter(int userId) {
        this.userId = userId;
    }

    /** True until a page beyond the first has been loaded. */
    public boolean isFirstPage() {
        // offset is where the next request starts. It is 0 before any load. After a first page
        // with paging offset 0 and limit 20 it is 20, so this is true. After the second page it is
        // 40, so this is false.
        return offset <= PAGE_SIZE;
    }

    @Override
    public void reset() {
        // items is emptied in place rather than set to null, so load keeps appending to the same
        // list.
        super.reset();
        offset = 0;
        hasMore = false;
        if (items != null) {
            items.clear();
        }
    }

    @Override
    public void setLoading(boolean refresh) {
        load(refresh);
    }

    @Override
    public void loadNextPage(boolean footerShowing) {
        load(false);
    }

    /** Loads the first page again, after the list was changed. */
    public void refresh() {
        reset();
        load(true);
    }

    private void load(boolean refresh) {
        subscribeTo(service.getProducts(refresh, userId, offset, PAGE_SIZE), new Action1<ProductListResult>() {
            @Override
            public void call(ProductListResult result) {
                if (items == null) {
                    items = new ArrayList<Product>();
                }
                if (result != null && result.getData() != null) {
                    items.addAll(result.getData());
                    hasMore = result.paging != null && result.hasMore();
                    // For example, a page with offset 20 and limit 20 moves offset to 40. With no
                    // paging, items.size() is used as the next offset.
                    offset = result.paging != null ? result.getOffset() + result.getLimit() : items.size();
                } else {
                    // A missing result ends paging while keeping the works already loaded.
                    hasMore = false;
                }
                if (isViewAttached() && getView() != null) {
                    // A copy is passed, so the view is not affected when the next page is
                    // appended.
                    getView().setData(new ArrayList<Product>(items));
                }
            }
        }, createErrorAction());
    }

    /** The pictures of a work, without its web link entry. */
    public ArrayList<String> getProductImages(Product product) {
        // Always a new list; it stays empty when the work has no pictures.
        ArrayList<String> images = new ArrayList<String>();
        if (product.images != null) {
            for (String image : product.images) {
                // Every WEB_LINK entry is skipped, so ["a", WEB_LINK, "b"] gives ["a", "b"].
                if (!WEB_LINK.equals(image)) {
                    images.add(image);
                }
            }
        }
        return images;
    }

    public void deleteProduct(long id) {
        subscribeTo(service.deleteProduct(id), new Action1<ResponseResult>() {
            @Override
            public void call(ResponseResult result) {
                if (!isViewAttached() || getView() == null) {
                    return;
                }
                // A null response, or one without success, is reported through onDeleteFailed, the
                // same as an error.
                if (result != null && result.success) {
                    getView().onDeleteSuccess();
                } else {
                    getView().onDeleteFailed();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached() && getView() != null) {
                    getView().onDeleteFailed();
                }
            }
        });
    }
}
