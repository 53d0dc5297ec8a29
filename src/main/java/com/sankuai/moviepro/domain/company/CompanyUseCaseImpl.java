/*
 * Implements CompanyUseCase by forwarding each call to the service inherited from
 * GenericApiDomain<CompanyApi>, inserting a CacheType right after the refresh flag. Detail, staff
 * and artist lookups pass CacheType.FORCE; works, tags, work counts, all works and main works pass
 * CacheType.HOURLY. The first five methods first ask PatchProxy whether it takes the call and, if
 * so, return its result instead. The last three go straight to the service.
 */
package com.sankuai.moviepro.domain.company;

import com.dianping.nvnetwork.cache.CacheType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.domain.GenericApiDomain;
import com.sankuai.moviepro.model.entities.company.CompanyAllMovieBean;
import com.sankuai.moviepro.model.entities.company.CompanyAllMovieCountBean;
import com.sankuai.moviepro.model.entities.company.CompanyCelebrity;
import com.sankuai.moviepro.model.entities.company.CompanyInfo;
import com.sankuai.moviepro.model.entities.company.CompanyMainMovie;
import com.sankuai.moviepro.model.entities.company.CompanyTags;
import com.sankuai.moviepro.model.entities.movie.MovieSearchResult;
import com.sankuai.moviepro.model.restapi.api.CompanyApi;

import java.util.List;

import rx.Observable;

public class CompanyUseCaseImpl extends GenericApiDomain<CompanyApi> implements CompanyUseCase{
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Observable<CompanyInfo> fetchCompanyInfo(boolean refresh, int companyId){
        // refresh is boxed as a Byte, 1 for true and 0 for false, and companyId as an Integer, so
        // PatchProxy gets all arguments in one Object array; an equal array is built again for
        // accessDispatch.
        if (PatchProxy.isSupport(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0), new Integer(companyId)}, this,changeQuickRedirect,12609022)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0), new Integer(companyId)}, this, changeQuickRedirect, 12609022);
        }
        // FORCE here, as in the staff and artist lookups, whereas the works and tags calls pass
        // HOURLY.
        return service.getCompanyDetail(refresh, CacheType.FORCE,companyId);
    }

    @Override
    public Observable<MovieSearchResult> fetchCompanyWorks(boolean refresh, int companyId, int companyType, Integer queryType, Integer sortItem, Integer sortType, Integer page, Integer size, Integer showPublish){
        // The six boxed Integer arguments enter the array as they are, nulls included, while the
        // flag and the two ints are boxed explicitly.
        if (PatchProxy.isSupport(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0), new Integer(companyId), new Integer(companyType), queryType, sortItem, sortType, page, size, showPublish}, this,changeQuickRedirect,12976414)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0), new Integer(companyId), new Integer(companyType), queryType, sortItem, sortType, page, size, showPublish}, this, changeQuickRedirect, 12976414);
        }
        // All nine arguments keep their order; the only change is CacheType.HOURLY inserted after
        // refresh.
        return service.getCompanyWorks(refresh, CacheType.HOURLY,companyId,companyType, queryType, sortItem, sortType, page, size, showPublish);
    }

    @Override
    public Observable<CompanyTags> fetchCompanyTags(boolean refresh, int companyId){
        if (PatchProxy.isSupport(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0), new Integer(companyId)}, this,changeQuickRedirect,1276690)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0), new Integer(companyId)}, this, changeQuickRedirect, 1276690);
        }
        return service.getCompanyTags(refresh, CacheType.HOURLY,companyId);
    }

    @Override
    public Observable<List<CompanyCelebrity>> fetchCompanyStaff(boolean refresh, int companyId){
        if (PatchProxy.isSupport(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0), new Integer(companyId)}, this,changeQuickRedirect,16150378)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0), new Integer(companyId)}, this, changeQuickRedirect, 16150378);
        }
        return service.getCompanyStaffList(refresh, CacheType.FORCE,companyId);
    }

    @Override
    public Observable<List<CompanyCelebrity>> fetchCompanyArtists(boolean refresh, int companyId){
        if (PatchProxy.isSupport(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0), new Integer(companyId)}, this,changeQuickRedirect,13891856)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0), new Integer(companyId)}, this, changeQuickRedirect, 13891856);
        }
        return service.getCompanyArtistList(refresh, CacheType.FORCE,companyId);
    }

    /**
     * No PatchProxy check comes first here or in the two methods below, so these calls always
     * reach the service directly.
     */
    @Override
    public Observable<List<CompanyAllMovieCountBean>> fetchCompanyAllWorkCount(boolean refresh, int companyId) {
        return service.getCompanyAllWorkCount(refresh, CacheType.HOURLY, companyId);
    }

    @Override
    public Observable<List<CompanyAllMovieBean>> fetchCompanyAllWorks(boolean refresh, int companyId, int typeId) {
        // typeId is passed after companyId, matching the interface order, so the count and list
        // calls can use the same companyId.
        return service.getCompanyAllWorks(refresh, CacheType.HOURLY, companyId, typeId);
    }

    @Override
    public Observable<CompanyMainMovie> fetchCompanyMainWorks(boolean refresh, int companyId, int type, int year) {
        return service.getCompanyMainWorks(refresh, CacheType.HOURLY, companyId, type, year);
    }
}
