/*
 * Wraps the service's add-award and update-award calls. Each reports only a boolean to the view,
 * and thrown errors go through one shared action to onError. The view is attached in the
 * constructor, and every callback checks isViewAttached before it uses the view. setLoading is
 * empty, so the base's load requests do nothing here.
 */
package com.sankuai.moviepro.mvp.presenters;

import com.sankuai.moviepro.model.entities.zyfw.ZfNoDataBean;
import com.sankuai.moviepro.mvp.views.mine.AwardEditView;

import rx.functions.Action1;

/**
 * Saves one award of the signed-in celebrity for AddAwardActivity: adds a new one, or updates the
 * one being edited. The view learns whether the server accepted it.
 */
public class AwardPresenter extends BasePresenter<AwardEditView> {

    public AwardPresenter(AwardEditView view) {
        attachView(view);
    }

    @Override
    public void setLoading(boolean refresh) {
    }

    public void addAward(String festival, String award, Integer year, String work, String role, Integer awardType) {
        subscribeTo(commonUseCase.service.addCelebrityAward(festival, award, year, work, role, awardType),
                new Action1<ZfNoDataBean>() {
                    @Override
                    public void call(ZfNoDataBean result) {
                        if (isViewAttached()) {
                            // A null result counts as a failure, the same as success being false.
                            getView().onAwardAdded(result != null && result.success);
                        }
                    }
                }, errorAction());
    }

    public void updateAward(int id, String festival, String award, Integer year, String work, String role,
                            Integer awardType, Integer auditStatus) {
        subscribeTo(commonUseCase.service.updateCelebrityAward(id, festival, award, year, work, role, awardType, auditStatus),
                new Action1<ZfNoDataBean>() {
                    @Override
                    public void call(ZfNoDataBean result) {
                        if (isViewAttached()) {
                            getView().onAwardUpdated(result != null && result.success);
                        }
                    }
                }, errorAction());
    }

    /**
     * Errors go to onError, not to onAwardAdded or onAwardUpdated with false, so the view can tell
     * a failed request from a rejected save.
     */
    private Action1<Throwable> errorAction() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                if (isViewAttached()) {
                    getView().onError(e);
                }
            }
        };
    }
}
