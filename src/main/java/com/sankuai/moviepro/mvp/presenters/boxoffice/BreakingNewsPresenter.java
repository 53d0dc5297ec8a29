package com.sankuai.moviepro.mvp.presenters.boxoffice;

import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.model.entities.cinemabox.BreakingNewsResult;
import com.sankuai.moviepro.model.entities.cinemabox.BreakingNewsTagType;
import com.sankuai.moviepro.model.entities.cinemabox.SingleEventVO;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.boxoffice.BreakingNewsView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Loads the breaking-news events of one movie, all of them or those of one tag (BreakingNewsTagType). A load of
 * all events also gives the view the movie's header, the tags its events carry and their number.
 */
public class BreakingNewsPresenter extends AbstractListPresenter<BreakingNewsView> {
    /** Tag names by BreakingNewsTagType value. */
    public static final String[] TAG_NAMES = {"全部", "票房相关", "票房里程碑", "口碑", "亿元俱乐部"};

    /** The movie's web page (set by the screen from its route). */
    public String pageUrl;
    public long movieId;
    public int tagType;

    public BreakingNewsPresenter() {
        this.needLoad = false;
    }

    /** Pull to refresh reloads the movie and tag of the last load. */
    @Override
    public void setLoading(boolean refresh) {
        loadData(refresh, this.movieId, this.tagType);
    }

    public void loadData(boolean refresh, long movieId, final int tagType) {
        this.movieId = movieId;
        this.tagType = tagType;
        addSubscription(subscribeWithDefaults(movieBoardUseCase.getBreakingNews(refresh, movieId, tagType), new Action1<BreakingNewsResult>() {
            @Override
            public void call(BreakingNewsResult result) {
                if (!isViewAttached()) {
                    return;
                }
                List<SingleEventVO> events = result.list != null ? new ArrayList<>(result.list) : new ArrayList<SingleEventVO>();
                if (result.movieInfo != null) {
                    getView().setMovieInfo(result.movieInfo);
                }
                if (tagType == BreakingNewsTagType.ALL) {
                    getView().setTags(tagsOf(events));
                    getView().setTotal(events.size());
                }
                items = events;
                getView().setData(events);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showError(throwable);
                }
            }
        }));
    }

    /** "All" first, then each tag that one of the events carries, in tag order; the item's index is the tag value. */
    public static List<HorizontalScrollComponent.TabItem> tagsOf(List<SingleEventVO> events) {
        boolean[] present = new boolean[TAG_NAMES.length];
        present[BreakingNewsTagType.ALL] = true;
        for (SingleEventVO event : events) {
            if (event.tagTypeList != null) {
                for (Integer tag : event.tagTypeList) {
                    if (tag != null && tag > 0 && tag < TAG_NAMES.length) {
                        present[tag] = true;
                    }
                }
            }
        }
        List<HorizontalScrollComponent.TabItem> tags = new ArrayList<>();
        for (int tag = 0; tag < TAG_NAMES.length; tag++) {
            if (present[tag]) {
                tags.add(new HorizontalScrollComponent.TabItem(tag, TAG_NAMES[tag]));
            }
        }
        return tags;
    }
}
