/*
 * Loads the user's focused cinemas through FocusCinemaManager and hands them to the attached
 * DataView as CinemaAddress items. setLoading is the entry point: it checks login, then
 * requestCinemas subscribes to getFocusList. That result lands in onCinemasLoaded or
 * onCinemasError, and both callbacks do nothing once the view is detached.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import com.sankuai.moviepro.model.entities.compare.CinemaAddress;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.modules.cinemaattention.FocusCinemaManager;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.ArrayList;
import java.util.List;

public class CinemaAddressPresenter extends AbstractListPresenter<DataView<List<CinemaAddress>>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FocusCinemaManager attentionManager;

    public CinemaAddressPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2221835)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2221835);
            return;
        }
        attentionManager = FocusCinemaManager.getInstance();
        // Clears the inherited needLoad flag; requests here start from setLoading.
        needLoad = false;
    }

    private void onCinemasLoaded(List<FocusCinema> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 8471562)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 8471562);
            return;
        }
        // The result arrives through a callback, so it is dropped when no view is attached instead
        // of being pushed to a view that is gone.
        if (isViewAttached()) {
            if (!ListUtils.isEmpty(data)) {
                // Copies only id, name and address from each FocusCinema, keeping order, so two
                // followed cinemas become two CinemaAddress entries in the same order.
                List<CinemaAddress> cinemaAddressList = new ArrayList<>();
                for (FocusCinema cinema : data) {
                    cinemaAddressList.add(new CinemaAddress(cinema.cinemaId, cinema.cinemaName, cinema.address));
                }
                getView().setData(cinemaAddressList);
            } else {
                // An empty result is shown as an EmptyDataException error instead of as an empty
                // list.
                getView().showError(new EmptyDataException());
            }
        }
    }

    private void onCinemasError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 1763124)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 1763124);
            return;
        }
        if (isViewAttached()) {
            getView().showError(throwable);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 500475)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 500475);
            return;
        }
        // The loading argument is never read. A logged-out user gets the empty error and no
        // request is made.
        if (!accountService.isLogin()) {
            getView().showError(new EmptyDataException());
            return;
        }
        requestCinemas();
    }

    public final void requestCinemas() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 904814)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 904814);
            return;
        }
        // Each call starts a fresh getFocusList request and hands the returned subscription to
        // addSubscription.
        addSubscription(attentionManager.getFocusList(this::onCinemasLoaded, this::onCinemasError));
    }
}
