package com.sankuai.moviepro.mvp.views;

import com.sankuai.moviepro.model.entities.company.CompanyMainMovie;

/**
 * A company's main-works list (CompanyMainWorkFragment): the works come through setData, the
 * summary above them through showMovie.
 */
public interface CompanyMainWorkView extends DataView {
    void showMovie(CompanyMainMovie companyMainMovie);
}
