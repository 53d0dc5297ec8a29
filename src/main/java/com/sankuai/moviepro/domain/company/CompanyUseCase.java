/*
 * Declares company lookups, each returned as an rx Observable: detail, works, tags, staff,
 * artists, and work counts and lists by type or year. Every method starts with a boolean named
 * needCache, dbCache or refresh.
 */
package com.sankuai.moviepro.domain.company;

import com.sankuai.moviepro.model.entities.company.CompanyAllMovieBean;
import com.sankuai.moviepro.model.entities.company.CompanyAllMovieCountBean;
import com.sankuai.moviepro.model.entities.company.CompanyCelebrity;
import com.sankuai.moviepro.model.entities.company.CompanyInfo;
import com.sankuai.moviepro.model.entities.company.CompanyMainMovie;
import com.sankuai.moviepro.model.entities.company.CompanyTags;
import com.sankuai.moviepro.model.entities.movie.MovieSearchResult;

import java.util.List;

import rx.Observable;

public interface CompanyUseCase {
    /**
     * CompanyUseCaseImpl names this int companyId and forwards it to getCompanyDetail.
     */
    Observable<CompanyInfo> fetchCompanyInfo(boolean needCache, int totalBoxPriceUnit);

    /**
     * After the flag come two ints and six boxed Integers that may be null; the implementation
     * names them companyId, companyType, queryType, sortItem, sortType, page, size and
     * showPublish, in that order.
     */
    Observable<MovieSearchResult> fetchCompanyWorks(boolean dbCache, int page, int totalBoxPriceUnit, Integer todayBoxOffice, Integer pageSize, Integer filter3, Integer filter4, Integer filter5, Integer filter6);

    Observable<CompanyTags> fetchCompanyTags(boolean needCache, int companyId);

    /**
     * CompanyUseCaseImpl treats the single int here and in fetchCompanyArtists as companyId.
     */
    Observable<List<CompanyCelebrity>> fetchCompanyStaff(boolean dbCache, int filter3);

    Observable<List<CompanyCelebrity>> fetchCompanyArtists(boolean dbCache, int page);

    Observable<List<CompanyAllMovieCountBean>> fetchCompanyAllWorkCount(boolean refresh, int companyId);

    Observable<List<CompanyAllMovieBean>> fetchCompanyAllWorks(boolean refresh, int companyId, int typeId);

    Observable<CompanyMainMovie> fetchCompanyMainWorks(boolean refresh, int companyId, int type, int year);
}
