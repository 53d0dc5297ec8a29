package com.sankuai.moviepro.mvp.presenters.cinema.attention;

import android.content.Context;

import com.sankuai.moviepro.model.cache.CinemaNoticeCache;
import com.sankuai.moviepro.model.dao.AttentionCinema;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.cinema.attention.AttentionCinemaView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Followed cinemas kept on the device (CinemaNoticeCache): loads them for the edit list and
 * deletes the ones the user picks.
 */
public class AttentionCinemaPresenter extends BasePresenter<AttentionCinemaView> {
    private final CinemaNoticeCache noticeCache;

    public AttentionCinemaPresenter(Context context) {
        this.noticeCache = new CinemaNoticeCache(context);
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        subscribeDefault(justObservable(noticeCache.getHistoryList()));
    }

    /** Removes the given cinemas (matched by cinema id) from the stored list. */
    public void deleteCinemas(List<AttentionCinema> cinemas) {
        ArrayList<AttentionCinema> stored = noticeCache.getHistoryList();
        Iterator<AttentionCinema> iterator = stored.iterator();
        while (iterator.hasNext()) {
            long cinemaId = iterator.next().cinemaId;
            for (AttentionCinema cinema : cinemas) {
                if (cinema.cinemaId == cinemaId) {
                    iterator.remove();
                    break;
                }
            }
        }
        noticeCache.saveHistory(stored);
    }
}
