/*
 * Loads a cinema's detail info for one day offset. A caller sets dayOffset first, and setLoading
 * then subscribes to the fetch for that offset, whose scene constant getLogTag reports.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;

public class CinemaYxDetailPresenter extends BasePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays 0 until setDayOffset is called, and is read only when setLoading builds the request.
     */
    public int dayOffset;

    public void setDayOffset(int dayOffset) {
        this.dayOffset = dayOffset;
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        if(PatchProxy.isSupport(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16521180)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16521180);
            return;
        }
        subscribeDefault(cinemaUseCase.fetchCinemaYxInfo(pullToRefresh, dayOffset));
    }

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.YX_DETAIL;
    }
}
