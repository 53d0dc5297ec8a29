/*
 * The create path works in two steps: setCreateParams stores the form, then setLoading or loadData
 * sends it, so calling loadData first sends the field defaults (0 and null). loadDemand,
 * loadLastDemand and updateDemand take their inputs as arguments and report to their own view
 * callbacks instead of setData/showError. Each callback is dropped if the view has detached by the
 * time the answer arrives.
 */
package com.sankuai.moviepro.mvp.presenters.cooperation;

import com.sankuai.moviepro.model.entities.cooperation.LastDemand;
import com.sankuai.moviepro.model.entities.cooperation.SingleDemand;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.CooperationAPI;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.demand.CreateDemandView;

import rx.functions.Action1;

/**
 * Creates a demand (POST /api/demand/create.json, result to setData/showError), loads one for
 * editing and saves it back (GET/PUT /api/demand/{id}.json), and loads a project's latest demand
 * to prefill the form (GET /api/project/{id}/latestDemand.json).
 */
public class CreateDemandPresenter<V extends CreateDemandView> extends BasePresenter<V> {
    /**
     * Created once per presenter instance; it is public, so a caller can replace it before
     * loading.
     */
    public CooperationAPI service = ApiServiceProvider.create(CooperationAPI.class);

    /** Form values kept by setCreateParams so loadData can send (or resend) them. */
    private long projectId;
    private String startDate;
    private String endDate;
    private int cityId;
    private String language;
    private String position;
    private int salary;
    private String detail;

    /**
     * Routing a reload through loadData means a pull or retry sends the last stored form again
     * rather than reading any new input.
     */
    @Override
    public void setLoading(boolean refresh) {
        loadData(refresh);
    }

    /**
     * Every call replaces all eight stored values at once, so any field the caller leaves out
     * falls back to whatever it passes here, not to an earlier value.
     */
    public void setCreateParams(long projectId, String startDate, String endDate, int cityId, String language,
                                String position, int salary, String detail) {
        this.projectId = projectId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.cityId = cityId;
        this.language = language;
        this.position = position;
        this.salary = salary;
        this.detail = detail;
    }

    public void loadData(boolean refresh) {
        // The result goes through subscribeDefault, so success and failure reach the view's
        // generic setData and showError, unlike the edit calls below.
        subscribeDefault(service.createDemand(refresh, 0, projectId, startDate, endDate, cityId, language, position, salary, detail));
    }

    public void loadDemand(long demandId) {
        // The refresh flag is always true here, so opening a demand for editing asks for a fresh
        // copy on every call.
        subscribeTo(service.getDemand(true, 0, demandId), new Action1<SingleDemand>() {
            @Override
            public void call(SingleDemand demand) {
                // The attach check drops an answer that comes after the screen has gone, so no
                // callback runs on a detached view.
                if (isViewAttached()) {
                    getView().onLoadDemand(demand);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                if (isViewAttached()) {
                    getView().onLoadError(e);
                }
            }
        });
    }

    public void loadLastDemand(boolean refresh, long projectId) {
        // The project id is passed in and not stored, so this prefill request leaves the form
        // values kept by setCreateParams as they were.
        subscribeTo(service.getLastDemandByProject(refresh, 0, projectId), new Action1<LastDemand>() {
            @Override
            public void call(LastDemand lastDemand) {
                if (isViewAttached()) {
                    getView().onLastDemand(lastDemand);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                if (isViewAttached()) {
                    getView().onLastDemandError(e);
                }
            }
        });
    }

    public void updateDemand(boolean refresh, long projectId, String startDate, String endDate, long demandId, int cityId,
                             String language, String position, int salary, String detail) {
        // All values are passed in directly and the stored create fields are neither read nor
        // changed, so editing does not need setCreateParams.
        subscribeTo(service.updateDemand(refresh, 0, projectId, startDate, endDate, demandId, cityId, language, position, salary, detail),
                new Action1<SingleDemand>() {
                    @Override
                    public void call(SingleDemand demand) {
                        if (isViewAttached()) {
                            getView().onSaveDemand(demand);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        if (isViewAttached()) {
                            getView().onSaveError(e);
                        }
                    }
                });
    }
}
