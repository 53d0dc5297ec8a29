/*
 * Fetches the big-search guidance data and passes it to the attached view. setLoading subscribes
 * to the request from the inherited newHostUseCase through subscribeTo. The success callback
 * forwards the result only while a view is still attached, and the empty error handler means a
 * failure reaches no view.
 */
package com.sankuai.moviepro.mvp.presenters;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.bigsearch.BigSearchGuidance;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.mvp.views.SimpleView;

import rx.functions.Action1;

public class BigSearchGuidancePresenter extends BasePresenter<SimpleView> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void setLoading(boolean isRetry) {
        // When PatchProxy.isSupport reports true, the boolean is boxed as a Byte (1 or 0) and the
        // call goes to accessDispatch, which skips the request below.
        if (PatchProxy.isSupport(new Object[]{new Byte(isRetry ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10171866)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isRetry ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10171866);
            return;
        }
        subscribeTo(newHostUseCase.requestBigSearchGuidance(),
                new Action1<BigSearchGuidance>() {
                    @Override
                    public void call(BigSearchGuidance bigSearchGuidance) {
                        // The response can arrive after the view has gone, so attachment and a
                        // non-null view are both checked before setData.
                        if (BigSearchGuidancePresenter.this.isViewAttached()) {
                            DataView view = getView();
                            if (view != null) {
                                view.setData(bigSearchGuidance);
                            }
                        }
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }


}
