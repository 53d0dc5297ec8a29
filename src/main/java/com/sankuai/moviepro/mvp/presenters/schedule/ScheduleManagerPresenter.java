/*
 * Loads a paged schedule-management list and sends monitor updates for it, both keyed by the
 * shared queryType and pageNum fields. setLoading fetches a SchManagerDataBean and passes only its
 * focusList to the view; errors are handled by the inherited createErrorAction. updateMonitor
 * sends monitorType with the same queryType and pageNum, routing success to showResult and failure
 * to showFailure. Each callback first checks that the view is still attached.
 */
package com.sankuai.moviepro.mvp.presenters.schedule;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.movie.SchManagerDataBean;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.ResultView;

import rx.functions.Action1;

public class ScheduleManagerPresenter extends AbstractListPresenter<ResultView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int pageNum;
    public int queryType;

    public ScheduleManagerPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16455632)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16455632);
            return;
        }
        this.queryType = 1;
        this.pageNum = 1;
        // Starts on query type 1 and page 1; this class never changes either value, so callers set
        // them before loading. The inherited needLoad flag is set false.
        this.needLoad = false;
    }

    @Override
    public void setLoading(boolean active) {
        if (PatchProxy.isSupport(new Object[]{new Byte(active ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12062372)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(active ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12062372);
        } else {
            // active is ignored; each call starts a new request, so calling again re-fetches the
            // same page unless pageNum was changed.
            subscribeTo(movieUseCase.getScheduleManagerData(true, this.queryType, this.pageNum), new Action1<SchManagerDataBean>() {
                public void call(SchManagerDataBean schManagerDataBean) {
                    if (ScheduleManagerPresenter.this.isViewAttached()) {
                        // Only focusList reaches the view; the bean's other fields are not used
                        // here.
                        ScheduleManagerPresenter.this.getView().setData(schManagerDataBean.focusList);
                    }
                }
            }, createErrorAction());
        }
    }

    public void updateMonitor(String monitorType) {
        if (PatchProxy.isSupport(new Object[]{monitorType}, this, changeQuickRedirect, 1648114)) {
            PatchProxy.accessDispatch(new Object[]{monitorType}, this, changeQuickRedirect, 1648114);
        } else {
            // A raw Action1 is used because the success payload is passed to showResult as a plain
            // Object.
            subscribeTo(cinemaUseCase.updateMonitors(this.queryType, monitorType, this.pageNum), new Action1() {
                public void call(Object obj) {
                    if (ScheduleManagerPresenter.this.isViewAttached()) {
                        ScheduleManagerPresenter.this.getView().showResult(obj);
                    }
                }
            }, new Action1<Throwable>() {
                public void call(Throwable th) {
                    if (ScheduleManagerPresenter.this.isViewAttached()) {
                        ScheduleManagerPresenter.this.getView().showFailure(th);
                    }
                }
            });
        }
    }
}
