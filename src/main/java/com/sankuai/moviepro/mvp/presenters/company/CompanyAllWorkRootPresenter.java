package com.sankuai.moviepro.mvp.presenters.company;

import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

/**
 * The all-works page of a company (CompanyAllWorkRootFragment): loads the work count of each work
 * type, from which the page builds one tab per type.
 */
public class CompanyAllWorkRootPresenter extends BasePresenter<DataView> {
    public int companyId;

    public CompanyAllWorkRootPresenter(int companyId) {
        this.companyId = companyId;
    }

    @Override
    public void setLoading(boolean isPulling) {
        subscribeDefault(companyUseCase.fetchCompanyAllWorkCount(isPulling, companyId));
    }
}
