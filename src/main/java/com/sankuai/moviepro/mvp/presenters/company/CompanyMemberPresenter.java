package com.sankuai.moviepro.mvp.presenters.company;

import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

/**
 * A company's members (its staff list), for CompanyMemberActivity: each load hands the list to the
 * screen, a pull forcing a fresh request.
 */
public class CompanyMemberPresenter extends BasePresenter<DataView> {
    public int companyId;

    public CompanyMemberPresenter(int companyId) {
        this.companyId = companyId;
    }

    @Override
    public void setLoading(boolean isPulling) {
        subscribeDefault(companyUseCase.fetchCompanyStaff(isPulling, companyId));
    }
}
