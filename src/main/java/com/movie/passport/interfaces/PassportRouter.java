package com.movie.passport.interfaces;

import com.movie.passport.country.phonecontroler.PhoneFormatter;
import com.movie.passport.service.RequestTask;
import com.movie.passport.service.RequestType;

/**
 * Creates the passport's request tasks and remembers the current one and one held back (for
 * example while a risk check runs), and gives the phone number formatter of a country.
 */
public interface PassportRouter {
    <N extends RequestTask> N createRequest(RequestType requestType);

    PhoneFormatter formatterFor(int areaCode);

    void saveCurrentRequest();

    RequestTask getCurrentRequest();

    RequestTask getPreviousRequest();

    void clearPreviousRequest();

    default <N extends RequestTask> N createTask(RequestType requestType) {
        return createRequest(requestType);
    }

    default <N extends RequestTask> N obtainTask(RequestType requestType) {
        return createRequest(requestType);
    }

    default RequestTask getCurrentTask() {
        return getCurrentRequest();
    }

    default RequestTask getPendingTask() {
        return getPreviousRequest();
    }

    default void clearPendingTask() {
        clearPreviousRequest();
    }

    default PhoneFormatter getFormatterForCountry(int areaCode) {
        return formatterFor(areaCode);
    }
}
