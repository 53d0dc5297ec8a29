/*
 * Turns the editor's values into what the user API takes: picture Uris become URL strings, a year
 * becomes a Date at that year's first instant and back, and positions become names joined by '/'.
 * addProduct, updateProduct and deleteProduct each build one UserAPI request and pass it to save.
 * save reports both outcomes the same way: onRequestFinished first, then setData with the response
 * or showError with the failure. cancelRequest drops the running request through the base class's
 * cancelRequests.
 */
package com.sankuai.moviepro.mvp.presenters.mine;

import android.net.Uri;

import com.sankuai.moviepro.common.utils.StringUtils;
import com.sankuai.moviepro.model.entities.meta.Position;
import com.sankuai.moviepro.model.entities.usercenter.Product;
import com.sankuai.moviepro.model.restapi.YsqApiProvider;
import com.sankuai.moviepro.model.restapi.api.UserAPI;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.mine.EditProductView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * Saves, updates and deletes one work (product) of the user's résumé for EditProductActivity.
 */
public class EditProductPresenter extends BasePresenter<EditProductView> {
    public final UserAPI service = YsqApiProvider.create(UserAPI.class);
    /** The picture URLs the product already had when the editor opened. */
    public final List<String> imageUrls = new ArrayList<>();
    private boolean editMode;

    @Override
    public void setLoading(boolean pullToRefresh) {
        // Nothing to load: the editor starts from the product it was given.
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /** The picture addresses to send: the grid's pictures as URL strings, the "add" cell skipped. */
    public List<String> toImageUrls(List<Uri> uris) {
        // A null list yields an empty list, not null, so callers can join the result without a
        // check.
        List<String> urls = new ArrayList<>();
        if (uris != null) {
            for (Uri uri : uris) {
                if (uri != null) {
                    urls.add(uri.toString());
                }
            }
        }
        return urls;
    }

    /**
     * clear() zeroes every field before the year is set, so 2015 gives 1 January 2015 at
     * 00:00:00.000 in the default time zone, not today's day and time moved to 2015.
     */
    public Date yearToDate(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        return calendar.getTime();
    }

    /**
     * Reads the year in the default time zone, so it undoes yearToDate:
     * dateToYear(yearToDate(2015)) is 2015.
     */
    public int dateToYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * The list is iterated directly, so it must not be null; names keep the list's order.
     */
    public List<String> toPositionNames(List<Position> positions) {
        List<String> names = new ArrayList<>();
        for (Position position : positions) {
            names.add(position.name);
        }
        return names;
    }

    /**
     * Example: positions named Director and Writer give "Director/Writer".
     */
    public String formatPositions(List<Position> positions) {
        return StringUtils.join(toPositionNames(positions), '/');
    }

    public void onCategorySelected(String category) {
        if (isViewAttached() && getView() != null) {
            getView().showCategory(category);
        }
    }

    /**
     * Topics and positions go joined by '/', pictures by ','; name, category, year and link go as
     * they are. No id is sent here; updateProduct sends the same fields plus product.id.
     */
    public void addProduct(Product product) {
        save(service.addProduct(product.name, product.category, StringUtils.join(product.topics, '/'),
                StringUtils.join(product.positions, '/'), product.year, product.link, StringUtils.join(product.images, ',')));
    }

    public void updateProduct(Product product) {
        save(service.updateProduct(product.id, product.name, product.category, StringUtils.join(product.topics, '/'),
                StringUtils.join(product.positions, '/'), product.year, product.link, StringUtils.join(product.images, ',')));
    }

    /**
     * Only the product's id is sent.
     */
    public void deleteProduct(Product product) {
        save(service.deleteProduct(product.id));
    }

    /**
     * onRequestFinished comes before the outcome in both callbacks, so the view can end its
     * progress state whether the request worked or failed. Nothing reaches a detached view.
     */
    private void save(rx.Observable<?> request) {
        subscribeTo(request, new Action1<Object>() {
            @Override
            public void call(Object result) {
                if (isViewAttached() && getView() != null) {
                    getView().onRequestFinished();
                    getView().setData(result);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached() && getView() != null) {
                    getView().onRequestFinished();
                    getView().showError(throwable);
                }
            }
        });
    }

    /** Drops the running request. */
    public void cancelRequest() {
        cancelRequests();
    }
}
