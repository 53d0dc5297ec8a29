/*
 * loadData replaces both lists on every response and then passes the full list to the view, and
 * setLoading sends every base load through it. deleteAwards reports only a boolean, and a thrown
 * error is reported the same way as a rejected delete. Both lists are new objects after each load,
 * so references taken earlier no longer follow updates.
 */
package com.sankuai.moviepro.mvp.presenters;

import android.text.TextUtils;

import com.sankuai.moviepro.model.entities.zyfw.CelebrityAward;
import com.sankuai.moviepro.model.entities.zyfw.ZfNoDataBean;
import com.sankuai.moviepro.mvp.views.mine.AwardsView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Loads the signed-in celebrity's awards for AwardsListAcitivity and deletes the selected ones.
 * displayAwards holds every entry the server sends; editableAwards only those that may be deleted.
 */
public class AwardsPresenter extends BasePresenter<AwardsView> {
    public List<CelebrityAward> displayAwards = new ArrayList<>();
    public List<CelebrityAward> editableAwards = new ArrayList<>();

    public AwardsPresenter(AwardsView view) {
        attachView(view);
    }

    @Override
    public void setLoading(boolean refresh) {
        loadData(refresh);
    }

    public void loadData(boolean refresh) {
        subscribeTo(commonUseCase.service.getCelebrityAwards(refresh), new Action1<List<CelebrityAward>>() {
            @Override
            public void call(List<CelebrityAward> awards) {
                // A null response becomes an empty list, so setData never receives null.
                displayAwards = awards != null ? awards : new ArrayList<CelebrityAward>();
                editableAwards = new ArrayList<>();
                for (CelebrityAward award : displayAwards) {
                    // An entry with id -1 stays out even when canDelete is true. For example, {id
                    // -1, canDelete true} is shown but cannot be selected for deletion.
                    if (award.id != -1 && award.canDelete) {
                        editableAwards.add(award);
                    }
                }
                if (isViewAttached()) {
                    getView().setData(displayAwards);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                if (isViewAttached()) {
                    getView().showError(e);
                }
            }
        });
    }

    /** Deletes the awards whose ids (as strings) are given. */
    public void deleteAwards(List<String> ids) {
        // For ids ["3", "7"] the request carries "3,7".
        subscribeTo(commonUseCase.service.deleteCelebrityAwards(TextUtils.join(",", ids)), new Action1<ZfNoDataBean>() {
            @Override
            public void call(ZfNoDataBean result) {
                if (isViewAttached()) {
                    getView().onDeleteResult(result != null && result.success);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                if (isViewAttached()) {
                    // The view gets the same false for a thrown error as for a refused delete.
                    getView().onDeleteResult(false);
                }
            }
        });
    }
}
