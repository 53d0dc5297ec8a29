package com.sankuai.moviepro.mvp.presenters.calendar;

/** The span of the range calendar for a page: the same days as the single-day calendar. */
public class CustomDatePresenter extends DayDatePresenter {

    public CustomDatePresenter(int page) {
        super(page);
    }
}
