/*
 * Loads the top-rank list and the tab list together, joins them through zip2 into one
 * ObservableZipData, and passes it to the view in a single setData call. A failing rank request is
 * replaced by the value from emptyListOnError. A failing tab request passes through logError and
 * then reaches the error callback, which shows it when the view is attached.
 */
package com.sankuai.moviepro.mvp.presenters.boxoffice;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.common.ObservableZipData;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.boxoffice.ObservableView;

import java.util.List;

import rx.functions.Action1;

public class RankTabPresenter extends BasePresenter<ObservableView> {

    /**
     * Robust patch hook shared by the instance and static methods; the static ones pass null as
     * the target.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.GLOBAL;
    }

    @Override
    public void setLoading(boolean b) {
        if (PatchProxy.isSupport(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16747726)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16747726);
            return;
        }
        subscribeTo(zip2(
                newHostUseCase.requestTopRank().onErrorReturn(e -> emptyListOnError(e)),
                newHostUseCase.requestTabList().doOnError(e -> logError(e)),
                ObservableZipData::new
        ), new Action1<ObservableZipData>() {
            @Override
            public void call(ObservableZipData data) {
                // A null zip result is skipped, and so is any result that arrives after the view
                // is detached.
                if (isViewAttached() && data != null) {
                    getView().setData(data);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showError(throwable);
                }
            }
        });
    }

    /**
     * When no patch is installed this returns null, so after a rank error the zipped data holds
     * null for the rank list.
     */
    public static List emptyListOnError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, null, changeQuickRedirect, 12469269)) {
            return (List) PatchProxy.accessDispatch(new Object[]{e}, null, changeQuickRedirect, 12469269);
        }

        return null;
    }

    public static void logError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, 13106405)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, 13106405);
            return;
        }
    }
}
