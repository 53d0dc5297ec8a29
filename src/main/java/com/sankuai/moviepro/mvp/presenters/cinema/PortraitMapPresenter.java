package com.sankuai.moviepro.mvp.presenters.cinema;

/**
 * Presenter of the older heat-map page (PortraitMapActivity): it is built with the page it serves.
 * The page asks nothing of it beyond that.
 */
public class PortraitMapPresenter {
    /** The page a PortraitMapPresenter serves. */
    public interface View {
    }

    private final View view;

    public PortraitMapPresenter(View view) {
        this.view = view;
    }
}
