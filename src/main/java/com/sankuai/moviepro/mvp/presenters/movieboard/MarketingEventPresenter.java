package com.sankuai.moviepro.mvp.presenters.movieboard;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

/**
 * Loads marketing events either for the schedule only or for all dates, optionally narrowed by
 * movieId and date.
 */
public class MarketingEventPresenter extends BasePresenter<DataView> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String date;
    public boolean scheduleOnly;
    public String movieId;

    public MarketingEventPresenter() {
        // Java requires this(false) to come first, so the one-argument constructor, including its
        // own patch check, has already run before this check. scheduleOnly ends up false.
        this(false);
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13695343)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13695343);
        }
    }

    @Override
    public void setLoading(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11705057)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11705057);
        } else if (this.scheduleOnly) {
            subscribeTo(this.movieBoardUseCase.getScheduleMarketingEvent(z), createDataAction(), createErrorAction());
        } else {
            // An empty or null movieId or date is sent as null, never as an empty string.
            subscribeTo(this.movieBoardUseCase.getAllDateMarketingEvent(z, TextUtils.isEmpty(this.movieId) ? null : this.movieId, TextUtils.isEmpty(this.date) ? null : this.date), createDataAction(), createErrorAction());
        }
    }

    public void loadMarketingEvent(boolean z, int i, int i2, int i3, int i4) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : (byte) 0), Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13626481)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13626481);
        } else {
            subscribeTo(this.movieBoardUseCase.getMarketingEvents(z, i, i2, i3, i4), createDataAction(), createErrorAction());
        }
    }

    public MarketingEventPresenter(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2726681)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2726681);
            return;
        }
        this.scheduleOnly = z;
    }
}
