package com.sankuai.moviepro.model.restapi.api;

import com.dianping.nvnetwork.cache.CacheType;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.moviepro.model.entities.company.CompanyAllMovieBean;
import com.sankuai.moviepro.model.entities.company.CompanyAllMovieCountBean;
import com.sankuai.moviepro.model.entities.company.CompanyCelebrity;
import com.sankuai.moviepro.model.entities.company.CompanyInfo;
import com.sankuai.moviepro.model.entities.company.CompanyMainMovie;
import com.sankuai.moviepro.model.entities.company.CompanyTags;
import com.sankuai.moviepro.model.entities.movie.MovieSearchResult;

import java.util.List;

import rx.Observable;

/**
 * Retrofit interface for company endpoints under /vista/api. The refresh and cache_type values are
 * headers and do not affect the URL. In getCompanyWorks the year, category, class and paging
 * arguments are nullable Integers and are left out of the query when null, while companyId and
 * movieType are always sent.
 */
public interface CompanyApi {
    @GET("/vista/api/company/{companyId}/info2.json")
    Observable<CompanyInfo> getCompanyInfo(@Header("refresh") boolean isRequestUpdate, @Header("cache_type") CacheType cType, @Path("companyId") int companyId);

    /***
     * 公司下艺人列表
     *
     * @param isRequestUpdate
     * @param cType
     * @param companyId
     */
    @GET("/vista/api/company/{companyId}/artist.json")
    Observable<List<CompanyCelebrity>> getCompanyArtistList(@Header("refresh") boolean isRequestUpdate, @Header("cache_type") CacheType cType, @Path("companyId") int companyId);

    /**
     * This returns the same CompanyInfo type as getCompanyInfo, but companyId travels as a query
     * parameter on a different path rather than as a path segment.
     */
    @GET("/vista/api/company/detail.json")
    Observable<CompanyInfo> getCompanyDetail(@Header("refresh") boolean isRequestUpdate, @Header("cache_type") CacheType cType, @Query("companyId") int companyId);

    /***
     * 公司图谱人员列表
     *
     * @param isRequestUpdate
     * @param cType
     * @param companyId
     */
    @GET("/vista/api/company/{companyId}/staff.json")
    Observable<List<CompanyCelebrity>> getCompanyStaffList(@Header("refresh") boolean isRequestUpdate, @Header("cache_type") CacheType cType, @Path("companyId") int companyId);


    /***
     * 项目搜索的公司标签
     *
     * @param isRequestUpdate
     * @param cType
     * @param workType
     */
    @GET("/vista/api/company/tags.json")
    Observable<CompanyTags> getCompanyTags(@Header("refresh") boolean isRequestUpdate, @Header("cache_type") CacheType cType, @Query("workType") int workType);

    /***
     * 公司筛选请求
     * @param isRequestUpdate
     * @param cType
     * @param companyId
     * @param movieType
     * @param fromYear
     * @param toYear
     * @param companyCat
     * @param companyClass
     * @param offset
     * @param limit
     */
    @GET("/vista/api/company/filter/works.json")
    Observable<MovieSearchResult> getCompanyWorks(@Header("refresh") boolean isRequestUpdate, @Header("cache_type") CacheType cType, @Query("companyId") int companyId, @Query("movieType") int movieType,
                                                  @Query("fromYear") Integer fromYear,
                                                  @Query("toYear") Integer toYear,
                                                  @Query("companyCat") Integer companyCat,
                                                  @Query("companyClass") Integer companyClass,
                                                  @Query("offset") Integer offset,
                                                  @Query("limit") Integer limit);

    /**
     * The company's work count for each work type (the tabs of the all-works page). The path is a
     * guess: no caller in the tree names it.
     */
    @GET("/vista/api/company/{companyId}/allworks/count.json")
    Observable<List<CompanyAllMovieCountBean>> getCompanyAllWorkCount(@Header("refresh") boolean isRequestUpdate, @Header("cache_type") CacheType cType, @Path("companyId") int companyId);

    /**
     * The company's works of one type, newest year first. The path is a guess: no caller in the
     * tree names it.
     */
    @GET("/vista/api/company/{companyId}/allworks.json")
    Observable<List<CompanyAllMovieBean>> getCompanyAllWorks(@Header("refresh") boolean isRequestUpdate, @Header("cache_type") CacheType cType, @Path("companyId") int companyId, @Query("typeId") int typeId);

    /**
     * A company's main works of one work type in one year, with the summary its header shows. The
     * path is a guess: no caller in the tree names it.
     */
    @GET("/vista/api/company/{companyId}/mainworks.json")
    Observable<CompanyMainMovie> getCompanyMainWorks(@Header("refresh") boolean isRequestUpdate, @Header("cache_type") CacheType cType, @Path("companyId") int companyId, @Query("type") int type, @Query("year") int year);
}
