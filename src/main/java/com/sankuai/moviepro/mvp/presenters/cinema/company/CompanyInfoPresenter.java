/*
 * Loads one company's details for the current tab and converts them into an ordered list of row
 * items for a titled list view. setLoading requests the data for tabIndex. The data action stores
 * the result, passes buildItems' list to the attached view, and sets the title from the Chinese or
 * English name. buildItems appends the company object first, then one section per non-empty field
 * group, with a redirect holder between consecutive sections. It always ends with the base
 * contact-info block.
 */
package com.sankuai.moviepro.mvp.presenters.cinema.company;

import android.text.TextUtils;

import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.components.ModuleTitleView;
import com.sankuai.moviepro.components.company.CompanyInfoView;
import com.sankuai.moviepro.model.entities.common.Status;
import com.sankuai.moviepro.model.entities.company.CompanyInfo;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.TitledListView;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.adapter.company.CompanyDetailAdapter;
import com.sankuai.moviepro.views.block.company.CompanyBaseInfoBlock;
import com.sankuai.moviepro.views.block.company.CompanyCelebrityView;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 公司信息Presenter
 */

public class CompanyInfoPresenter extends AbstractListPresenter<TitledListView> {

    /**
     * Passed to the company request in setLoading; change it through setTabIndex before reloading.
     */
    public int tabIndex;
    /**
     * Stored even when the view is detached, so the latest result stays available to callers after
     * the view reattaches.
     */
    public CompanyInfo companyInfo;

    public CompanyInfoPresenter() {
        needLoad = false;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    public void setLoading(boolean isLoading) {
        subscribeDefault(companyUseCase.fetchCompanyInfo(isLoading, tabIndex));
    }

    @Override
    public Action1<CompanyInfo> createDataAction() {
        return new Action1<CompanyInfo>() {
            @Override
            public void call(CompanyInfo companyInfo) {
                CompanyInfoPresenter.this.companyInfo = companyInfo;
                if (isViewAttached()) {
                    getView().setData(buildItems(companyInfo));
                    // The English name is used only when the Chinese name is empty. A null result
                    // leaves the title unchanged, while buildItems still yields its status row.
                    if (companyInfo != null && !TextUtils.isEmpty(companyInfo.name)) {
                        getView().setTitle(companyInfo.name);
                    } else if (companyInfo != null) {
                        getView().setTitle(companyInfo.enName);
                    }
                }
            }
        };
    }

    /**
     * Example: only movieList and intro non-empty gives [companyInfo, movie group, RedirectHolder,
     * title, intro, BaseInfoData].
     */
    public final ArrayList<Object> buildItems(CompanyInfo companyInfo) {
        ArrayList<Object> temp = new ArrayList<>(12 + 1);
        if (companyInfo == null) {
            // A null result becomes a single Status row, so the view always gets a non-null list.
            temp.add(new Status(3));
            return temp;
        }
        // Set by each section that gets added, so a RedirectHolder appears only between sections
        // and never before the first one.
        boolean needRedirect = false;
        temp.add(companyInfo);
        if (!ListUtils.isEmpty(companyInfo.movieList)) {
            needRedirect = true;
            String title = getStringRes(R.string.kb);
            // Falls back to a count of 0 when totalWorkCount is missing; the three work sections
            // repeat this pattern with different counts and group types.
            String workCountText = String.format(getStringRes(R.string.bp), companyInfo.totalWorkCount == null ? 0 :
                    companyInfo.totalWorkCount.movieCount);
            Object listData = MovieChartUtils.buildCompanyMovieGroup(5, companyInfo.movieList, title,
                    workCountText);
            temp.add(listData);
        }
        if (!ListUtils.isEmpty(companyInfo.tvAndNetList)) {
            if (needRedirect) {
                temp.add(new CompanyDetailAdapter.RedirectHolder());
            }
            needRedirect = true;
            String title = getStringRes(R.string.kh);
            String workCountText = String.format(getStringRes(R.string.bp), companyInfo.totalWorkCount == null ? 0 :
                    companyInfo.totalWorkCount.tvAndNetCount);
            Object listData = MovieChartUtils.buildCompanyMovieGroup(9, companyInfo.tvAndNetList, title,
                    workCountText);
            temp.add(listData);
        }
        if (!ListUtils.isEmpty(companyInfo.showList)) {
            if (needRedirect) {
                temp.add(new CompanyDetailAdapter.RedirectHolder());
            }
            needRedirect = true;
            String title = getStringRes(R.string.kg);
            String workCountText = String.format(getStringRes(R.string.bp), companyInfo.totalWorkCount == null ? 0 :
                    companyInfo.totalWorkCount.showCount);
            Object listData = MovieChartUtils.buildCompanyMovieGroup(10, companyInfo.showList, title,
                    workCountText);
            temp.add(listData);
        }
        if (!ListUtils.isEmpty(companyInfo.staff)) {
            if (needRedirect) {
                temp.add(new CompanyDetailAdapter.RedirectHolder());
            }
            needRedirect = true;
            temp.add(new ModuleTitleView.ModuleTitleData(getStringRes(R.string.vc),
                    companyInfo.staffCount > 10 ? getStringRes(R.string.bm) : ""));
            temp.add(new CompanyCelebrityView.CelebrityData(companyInfo.staff, true));
        }
        if (!ListUtils.isEmpty(companyInfo.artist)) {
            if (needRedirect) {
                temp.add(new CompanyDetailAdapter.RedirectHolder());
            }
            needRedirect = true;
            temp.add(new ModuleTitleView.ModuleTitleData(getStringRes(R.string.ve),
                    companyInfo.artistCount > 10 ? getStringRes(R.string.br) : ""));
            temp.add(new CompanyCelebrityView.CelebrityData(companyInfo.artist, false));
        }
        if (!TextUtils.isEmpty(companyInfo.intro)) {
            if (needRedirect) {
                temp.add(new CompanyDetailAdapter.RedirectHolder());
            }
            needRedirect = true;
            temp.add(new ModuleTitleView.ModuleTitleData(getStringRes(R.string.k_), ""));
            temp.add(companyInfo.intro);
        }
        // This section appears when any one of scope, nature, parent or subsidiary is present.
        if (!ListUtils.isEmpty(companyInfo.scope) || !TextUtils.isEmpty(companyInfo.nature) ||
                !ListUtils.isEmpty(companyInfo.parent) || !ListUtils.isEmpty(companyInfo.subsidiary)) {
            if (needRedirect) {
                temp.add(new CompanyDetailAdapter.RedirectHolder());
            }
            needRedirect = true;
            temp.add(new CompanyInfoView.CompanyData(companyInfo.id, companyInfo.name, companyInfo.enName,
                    companyInfo.scope, companyInfo.nature, companyInfo.parent, companyInfo.subsidiary));
        }
        // Only the contact title depends on these four fields. This last section does not set
        // needRedirect, because no section follows it.
        if (!TextUtils.isEmpty(companyInfo.address) || !TextUtils.isEmpty(companyInfo.tel) || !TextUtils.isEmpty
                (companyInfo.webSite) || !TextUtils.isEmpty(companyInfo.email)) {
            if (needRedirect) {
                temp.add(new CompanyDetailAdapter.RedirectHolder());
            }
            temp.add(new ModuleTitleView.ModuleTitleData(getStringRes(R.string.lp), ""));
        }
        // Added unconditionally, even when address, tel, webSite and email are all empty.
        temp.add(new CompanyBaseInfoBlock.BaseInfoData(companyInfo.address, companyInfo.tel, companyInfo.webSite,
                companyInfo.email));
        return temp;
    }

    /**
     * Resolves strings through the application context, so buildItems works even when no view is
     * attached.
     */
    public String getStringRes(int resId) {
        return MovieProApplication.getAppContext().getString(resId);
    }
}
