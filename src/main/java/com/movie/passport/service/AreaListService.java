/*
 * Loads the list of selectable areas. start builds an observable with
 * RxUtils.combineLatestFlatMap, whose mapper calls loadAreas and so the account API's getAreas. It
 * then hands that observable to ObservableHelper with an error handler, the activity's fragment
 * manager, a loading text and the result callback. Nothing runs when no activity is attached.
 */
package com.movie.passport.service;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.converter.ObservableHelper;
import com.movie.passport.pojo.AreaDatas;
import com.movie.passport.utils.NetworkUtils;
import com.movie.passport.utils.RxUtils;

import java.util.List;

import rx.Observable;

public class AreaListService extends BasePresenter<Void, List<AreaDatas>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8887917)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8887917);
            return;
        }
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            Observable observable = RxUtils.combineLatestFlatMap((first, second) -> loadAreas(first, second));
            // Unlike the other services, it passes the callback through resultCallback, and it
            // does not require a request body.
            ObservableHelper.builder().errorHandler(this.buildErrorHandler(activity, 100)).fragmentManager(activity.getSupportFragmentManager()).observable(observable).loadingText(com.movie.passport.ResourceIds.mypst_loading).resultCallback(this.getCallback()).execute();
        }
    }

    public static Observable loadAreas(String encrypt, String fingerprint) {
        return PatchProxy.isSupport(new Object[]{encrypt, fingerprint}, null, changeQuickRedirect, 5562830) ? (Observable) PatchProxy.accessDispatch(new Object[]{encrypt, fingerprint}, null, changeQuickRedirect, 5562830) : NetworkUtils.getAccountApi().getAreas();
    }
}
