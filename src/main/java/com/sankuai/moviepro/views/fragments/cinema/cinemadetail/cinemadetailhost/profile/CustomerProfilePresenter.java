/*
 * Holds the cinema id for the customer-profile request. Each setLoading call subscribes to the use
 * case request and sends the result to the view through the data or error action.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.profile;

import com.sankuai.moviepro.model.entities.cinemabox.CustomerProfile;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

public class CustomerProfilePresenter extends BasePresenter<DataView<CustomerProfile>> {

    public int cinemaId;

    public CustomerProfilePresenter(int cinemaId) {
        this.cinemaId = cinemaId;
    }

    @Override
    public void setLoading(boolean isPullToRefresh) {
        // The argument is ignored. Each call adds a new subscription that uses the cinemaId
        // current at that moment.
        addSubscription(subscribeWithDefaults(cinemaUseCase.requestCinemaCustomerProfile(cinemaId), createDataAction(), createErrorAction()));
    }

    public int getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(int cinemaId) {
        this.cinemaId = cinemaId;
    }
}
