/*
 * Presenter for a company list page. It keeps a page type and a ranking flag, and on each load it
 * subscribes to either the staff fetch or the artists fetch of the company use case for that page
 * type. The constructor sets the inherited needLoad flag to false.
 */
package com.sankuai.moviepro.mvp.presenters.company;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.DataView;

/**
 * 公司列表排行榜
 */
public class CompanyRankingListPresenter<V extends DataView> extends AbstractListPresenter<V> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int pageType;
    public boolean showRanking;

    /**
     * pageType becomes pageType and showRanking chooses ranking over the plain list. Both are kept in public fields
     * and read on every load.
     */
    public CompanyRankingListPresenter(int pageType, boolean showRanking) {
        Object[] objArr = {new Integer(pageType), new Byte(showRanking ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A supporting Robust patch replaces the whole constructor, so the fields then keep their
        // defaults unless the patch sets them.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16008843)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16008843);
            return;
        }
        this.pageType = pageType;
        this.showRanking = showRanking;
        this.needLoad = false;
    }

    @Override
    public void setLoading(boolean isLoading) {
        Object[] objArr = {new Byte(isLoading ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11972157)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11972157);
        } else if (this.showRanking) {
            // True selects fetchCompanyStaff and false selects fetchCompanyArtists; isLoading is
            // passed on unchanged in both cases.
            subscribeDefault(companyUseCase.fetchCompanyStaff(isLoading, this.pageType));
        } else {
            subscribeDefault(companyUseCase.fetchCompanyArtists(isLoading, this.pageType));
        }
    }
}
