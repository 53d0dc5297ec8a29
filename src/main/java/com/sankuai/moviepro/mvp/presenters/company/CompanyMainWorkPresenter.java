package com.sankuai.moviepro.mvp.presenters.company;

import android.os.Bundle;

import com.sankuai.moviepro.model.entities.company.CompanyMainMovie;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.CompanyMainWorkView;

import java.util.ArrayList;

/**
 * One year of a company's main works of one work type (CompanyMainWorkFragment). One answer holds
 * the header summary, handed to showMovie, and the works, handed to setData.
 */
public class CompanyMainWorkPresenter extends AbstractListPresenter<CompanyMainWorkView> {
    public int companyId;
    public int workType;
    public int year;
    /**
     * Whether the presenter loads by itself when its screen is created. Screens that load on their
     * own (PageRcFragment) switch it off.
     */
    public boolean autoLoad = true;

    public CompanyMainWorkPresenter(int companyId, int workType) {
        this.companyId = companyId;
        this.workType = workType;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        if (autoLoad) {
            setLoading(false);
        }
    }

    @Override
    public void setLoading(boolean isPulling) {
        // The whole year comes in one answer, so there is never a further page.
        hasMore = false;
        subscribeDefault(companyUseCase.fetchCompanyMainWorks(isPulling, companyId, workType, year));
    }

    @Override
    public Object transformData(Object data) {
        CompanyMainMovie movie = (CompanyMainMovie) data;
        if (isViewAttached()) {
            getView().showMovie(movie);
        }
        items = movie.list == null ? new ArrayList() : movie.list;
        return items;
    }
}
