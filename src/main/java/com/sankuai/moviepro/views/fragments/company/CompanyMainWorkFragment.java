/*
 * Shows a paged list of a company's main works beneath a header that summarizes rank, box office
 * and count. The presenter takes companyId and workType from static fields on
 * CompanyMainWorkActivity. onCreate takes a positive year from the arguments into the static year
 * field, turns off the presenter's autoLoad, passes it that year and sets the empty-state text and
 * icon. createAdapter builds the adapter with a CompanyMainWorkHeaderComponent as header, and
 * showMovie fills that header from a CompanyMainMovie together with the activity's company name.
 * Tapping a CompanyMainMovieBean row opens its movie detail.
 */
package com.sankuai.moviepro.views.fragments.company;

import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.components.company.CompanyMainWorkHeaderComponent;
import com.sankuai.moviepro.model.entities.company.CompanyMainMovie;
import com.sankuai.moviepro.model.entities.company.CompanyMainMovieBean;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.company.CompanyMainWorkPresenter;
import com.sankuai.moviepro.mvp.views.CompanyMainWorkView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.activities.company.CompanyMainWorkActivity;
import com.sankuai.moviepro.views.adapter.company.CompanyMainWorkAdapter;

public class CompanyMainWorkFragment extends PageRcFragment implements CompanyMainWorkView {
    public static ChangeQuickRedirect changeQuickRedirect = null;
    /**
     * Static, so a year set by one instance carries over to later instances whose arguments hold
     * no positive year; starts at 0.
     */
    public static int year = 0;
    /**
     * Holds the typed CompanyMainWorkAdapter built in createAdapter, so header and listener calls
     * need no cast.
     */
    public CompanyMainWorkAdapter adapter;
    public CompanyMainWorkHeaderComponent headerView;
    public CompanyMainWorkPresenter presenter;

    @Override
    public final BasePresenter createPresenter() {
        return initPresenter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 4818950)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 4818950);
            return;
        }
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // A positive value replaces the static year; a missing key or 0 leaves the value a
        // previous instance stored.
        if (arguments != null && arguments.getInt("year") > 0) {
            year = arguments.getInt("year");
        }
        ((CompanyMainWorkPresenter) getPresenter()).autoLoad = false;
        ((CompanyMainWorkPresenter) getPresenter()).setYear(year);
        // text and image shown when the list is empty
        this.viewHelper.emptyText = getResources().getString(R.string.on);
        this.viewHelper.emptyIcon = R.drawable.zw;
    }

    @Override
    public final void onAdapterReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14907500)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14907500);
            return;
        }
        super.onAdapterReady();
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Items of any other type are ignored on tap.
                Object item = CompanyMainWorkFragment.this.adapter.getItem(i);
                if (item instanceof CompanyMainMovieBean) {
                    CompanyMainMovieBean companyMainMovieBean = (CompanyMainMovieBean) item;
                    CompanyMainWorkFragment.this.knbManager.openMovieDetail(CompanyMainWorkFragment.this.getActivity(), companyMainMovieBean.movieId);
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, 16605934)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, 16605934);
            return;
        }
        super.onViewCreated(view, bundle);
        // Asks the adapter to show header and empty view together, so the summary header can stay
        // visible when there are no rows.
        this.adapter.setHeaderAndEmpty(true);
    }

    @Override
    public final BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12428057)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12428057);
        }
        // headerView is created only here, so showMovie relies on createAdapter having run before
        // it; headerView is null until then.
        this.adapter = new CompanyMainWorkAdapter();
        this.headerView = new CompanyMainWorkHeaderComponent(getContext());
        this.adapter.addHeaderView(this.headerView);
        return this.adapter;
    }

    private CompanyMainWorkPresenter initPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4718429)) {
            return (CompanyMainWorkPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4718429);
        }
        // Both values come from static fields of CompanyMainWorkActivity, which must be set before
        // this presenter is built.
        this.presenter = new CompanyMainWorkPresenter(CompanyMainWorkActivity.companyId, CompanyMainWorkActivity.workType);
        return this.presenter;
    }

    @Override
    public final void showMovie(CompanyMainMovie companyMainMovie) {
        if (PatchProxy.isSupport(new Object[]{companyMainMovie}, this, changeQuickRedirect, 786441)) {
            PatchProxy.accessDispatch(new Object[]{companyMainMovie}, this, changeQuickRedirect, 786441);
            return;
        }
        // The header info is built field by field from the loaded movie summary, and its list is
        // passed through unchanged.
        CompanyMainWorkHeaderComponent.WorkHeaderInfo headerInfo = new CompanyMainWorkHeaderComponent.WorkHeaderInfo(companyMainMovie.updateInfo, companyMainMovie.rank, companyMainMovie.boxInfo, companyMainMovie.count, companyMainMovie.boxUnit, companyMainMovie.list);
        this.headerView.setData(headerInfo, CompanyMainWorkActivity.companyName);
    }
}
