/*
 * Drives a paged headline feed for one channel. setLoading asks getChannelList for 20 feeds of
 * channelId at the current offset, filters out feeds that cannot be shown, appends the rest to the
 * inherited items list and hands the whole list to the view. The offset, hasLoaded and items
 * fields carry paging state between calls, and reset clears all three so the next setLoading
 * starts from the first page again. loadShareInfo runs on its own path, joining a share request
 * with a short link lookup into one RecommendShare for the view. Each callback checks
 * isViewAttached before touching the view, so results that arrive after detach are dropped.
 */
package com.sankuai.moviepro.mvp.presenters.headline;

import android.text.TextUtils;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.domain.newhost.NewHostUsecaseImpl;
import com.sankuai.moviepro.model.entities.common.ShortUrlBean;
import com.sankuai.moviepro.model.entities.headline.HeadLineTemplate;
import com.sankuai.moviepro.model.entities.headline.HeadLineTextId;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.model.entities.headline.RecommendFeedData;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.manager.HeadLineTemplateManager;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.headline.RecommendFeedView;
import com.sankuai.moviepro.utils.HeadLineUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

public class ChannelFeedPresenter extends AbstractListPresenter<RecommendFeedView> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Offset of the next page. It grows by the page size of 20 after each page that reports more
     * data, and reset puts it back to 0.
     */
    public int offset;
    /**
     * Becomes true once any non-empty page has arrived; reset sets it back to false.
     */
    public boolean hasLoaded;
    /**
     * Channel sent with every page request. Nothing in this class assigns it, so it stays 0 unless
     * a caller sets it before setLoading.
     */
    public int channelId;
    /**
     * Source of the short link request made by loadShareInfo.
     */
    public NewHostUsecaseImpl shortUrlDomain;

    /**
     * When PatchProxy.isSupport returns true, accessDispatch takes the call and the body is
     * skipped. The same guard opens the methods below; otherwise paging starts at offset 0.
     */
    public ChannelFeedPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11198804)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11198804);
        } else {
            this.offset = 0;
            this.shortUrlDomain = new NewHostUsecaseImpl();
        }
    }


    /**
     * Success target of loadShareInfo; the share reaches the view only while one is attached.
     */
    private void showRecommendShare(RecommendShare data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 11797597)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 11797597);
            return;
        }
        if (isViewAttached()) {
            this.getView().showShare(data);
        }
    }

    /**
     * Error target of loadShareInfo, reached only when the share request itself fails.
     */
    private void showShareError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, 14367858)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, 14367858);
            return;
        }
        if (isViewAttached()) {
            getView().showError(error);
        }
    }

    @Override
    public void setLoading(boolean isLoadMore) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2601270)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2601270);
            return;
        }
        // isLoadMore goes to getChannelList unchanged, together with channelId, the current offset
        // and a page size of 20.
        subscribeTo(movieUseCase.getChannelList(isLoadMore, channelId, offset, 20), new Action1<RecommendFeedData>() {
            @Override
            public void call(RecommendFeedData data) {
                if (!isViewAttached()) {
                    return;
                }
                // A null response, missing data or an empty list is reported as
                // EmptyDataException, and items, offset and hasMore stay as they were.
                if (data == null || data.data == null || ListUtils.isEmpty(data.data.list)) {
                    getView().showError(new EmptyDataException());
                    return;
                }
                // reset sets items to null, so the first page after a reset creates a fresh list.
                if (items == null) {
                    items = new ArrayList<>();
                }
                getView().onLikeChanged(MovieProApplication.getAppContext().getString(R.string.akb), true);
                List<RecommendFeed> newItems = data.data.list;
                hasLoaded = true;
                hasMore = data.paging.hasMore;
                // offset only moves when the server reports more data. For example, offset 0 with
                // hasMore true becomes 20, while hasMore false keeps it at 0.
                if (hasMore) {
                    offset += 20;
                }
                // Filtering changes newItems in place before they are appended, so removed feeds
                // never enter items. offset still follows the page size, not the count kept: 20
                // returned with 3 removed still adds 20.
                filterFeeds(newItems);
                items.addAll(newItems);
                // The view always gets the full accumulated list, not just the new page.
                getView().setData(items);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (!isViewAttached()) {
                    return;
                }
                // onLikeChanged is only called when earlier pages are already on screen; a
                // first-page failure only reaches showError. RetrofitException of kind 1 selects
                // the pk string, EmptyDataException the akb string, and anything else pg.
                if (!ListUtils.isEmpty(items)) {
                    if (throwable instanceof RetrofitException && ((RetrofitException) throwable).kind == 1) {
                        getView().onLikeChanged(MovieProApplication.getAppContext().getString(R.string.pk), false);
                    } else if (throwable instanceof EmptyDataException) {
                        getView().onLikeChanged(MovieProApplication.getAppContext().getString(R.string.akb), false);
                    } else {
                        getView().onLikeChanged(MovieProApplication.getAppContext().getString(R.string.pg), false);
                    }
                }
                getView().showError(throwable);
            }
        });
    }

    @Override
    public void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15887793)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15887793);
            return;
        }
        // After super.reset, dropping items and returning offset to 0 makes the next successful
        // setLoading rebuild the list from the first page.
        super.reset();
        hasLoaded = false;
        items = null;
        offset = 0;
    }

    /**
     * zip2 joins the share response with the short link result through attachShortUrl, and the
     * merged RecommendShare goes to showRecommendShare.
     */
    public void loadShareInfo(boolean isLoadMore, String feedIds, int shareSourceType, int subFeedType, String shareSchema) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isLoadMore ? (byte) 1 : (byte) 0), feedIds, new Integer(shareSourceType), new Integer(subFeedType), shareSchema}, this, changeQuickRedirect, 9720046)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isLoadMore ? (byte) 1 : (byte) 0), feedIds, new Integer(shareSourceType), new Integer(subFeedType), shareSchema}, this, changeQuickRedirect, 9720046);
            return;
        }
        // A short link failure becomes a null bean, so the share still shows with shareSchema as
        // its link. Only a share request failure reaches showShareError.
        subscribeTo(zip2(movieUseCase.getRecommendShare(isLoadMore, feedIds, shareSourceType, subFeedType), shortUrlDomain.getShortUrl(shareSchema).onErrorReturn(throwable -> ignoreShortUrlError(throwable)), (data, shortUrlBean) -> attachShortUrl(shareSchema, data, shortUrlBean)), (Action1<RecommendShare>) data -> showRecommendShare(data), (Action1<Throwable>) throwable -> showShareError(throwable));
    }

    /**
     * Removes unrenderable feeds through the iterator, so the caller's list itself shrinks.
     * Template-based feeds that remain get their feed and share template lists filled in.
     */
    public final void filterFeeds(List<RecommendFeed> feeds) {
        if (PatchProxy.isSupport(new Object[]{feeds}, this, changeQuickRedirect, 15616306)) {
            PatchProxy.accessDispatch(new Object[]{feeds}, this, changeQuickRedirect, 15616306);
            return;
        }
        Iterator<RecommendFeed> iterator = feeds.iterator();
        while (iterator.hasNext()) {
            RecommendFeed feed = iterator.next();
            // Negative event types, and the types 1006 and 1007, are dropped before any template
            // work.
            if (feed.feedEventType < 0) {
                iterator.remove();
                continue;
            }
            if (feed.feedEventType == 1006 || feed.feedEventType == 1007) {
                iterator.remove();
                continue;
            }

            // For template-based feeds, a template missing from HeadLineTemplateManager drops the
            // feed, because neither its feed text nor its share text can be built.
            if (HeadLineTextId.isUseTemplate(feed.templateId)) {
                HeadLineTemplate template = HeadLineTemplateManager.getInstance().getTemplate(feed.templateId);
                if (template == null) {
                    iterator.remove();
                    continue;
                }
                // feedTemplateList is set before getFeedCustomType reads the feed. Custom types 10
                // through 14 are then dropped when subContent is empty.
                feed.feedTemplateList = HeadLineUtils.buildFeedTemplates(template.feedTemplate, feed.content, false);
                int type = HeadLineUtils.getFeedCustomType(feed);
                if ((type == 10 || type == 11
                        || type == 12 || type == 13
                        || type == 14) && TextUtils.isEmpty(feed.subContent)) {
                    iterator.remove();
                    continue;
                }
                // Share templates are only built for feeds that pass every check. The final
                // argument is true here and false for the feed text.
                feed.shareTemplateList = HeadLineUtils.buildFeedTemplates(template.shareTemplate, feed.content, true);
            }
        }
    }

    // A failed short link request yields no bean, so the original link is used.
    public static ShortUrlBean ignoreShortUrlError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, null, changeQuickRedirect, 11425753)) {
            return (ShortUrlBean) PatchProxy.accessDispatch(new Object[]{error}, null, changeQuickRedirect, 11425753);
        }
        return null;
    }

    /**
     * Writes bean.data into result.shortQrcodeUrl, or url when bean is null, for example after
     * ignoreShortUrlError. The same result object is returned.
     */
    public static RecommendShare attachShortUrl(String url, RecommendShare result, ShortUrlBean bean) {
        if (PatchProxy.isSupport(new Object[]{url, result, bean}, null, changeQuickRedirect, 1936716)) {
            return (RecommendShare) PatchProxy.accessDispatch(new Object[]{url, result, bean}, null, changeQuickRedirect, 1936716);
        }
        result.shortQrcodeUrl = bean != null ? bean.data : url;
        return result;
    }

    /**
     * Returns the HEADLINE scene of CodeLogScene.MoviePro for this presenter.
     */
    public String getCodeLogScene() {
        return CodeLogScene.MoviePro.HEADLINE;
    }

}
