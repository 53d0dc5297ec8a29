package com.sankuai.moviepro.mvp.presenters.date;

import android.util.SparseArray;

import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.date.YearDateView;

/**
 * The years of the year picker for a page: the ten years up to this one, keyed from 0 for the
 * oldest, as the view adds them newest on top.
 */
public class YearDatePresenter extends BasePresenter<YearDateView> {
    private static final int YEAR_COUNT = 10;
    private final int page;

    public YearDatePresenter(int page) {
        this.page = page;
    }

    public void load(boolean pullToRefresh) {
        int currentYear = DateUtils.getCurrentYear();
        SparseArray<Integer> years = new SparseArray<>();
        for (int i = 0; i < YEAR_COUNT; i++) {
            years.append(i, currentYear - YEAR_COUNT + 1 + i);
        }
        if (getView() != null) {
            getView().showYears(years);
        }
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        load(pullToRefresh);
    }
}
