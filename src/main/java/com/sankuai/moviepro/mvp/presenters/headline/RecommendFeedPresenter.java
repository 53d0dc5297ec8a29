/*
 * Drives the recommended headline feed with cursor paging. setLoading passes hasLoaded and
 * cursorId to getRecommendFeeds, filters the new feeds, appends them to the inherited items, runs
 * HeadLineUtils.markNewsLines over the list and gives the whole list to the view. cursorId
 * normally holds the last positive feed id of the latest page. reset instead sets it to the first
 * positive id already shown, before dropping the list. loadFollowState fetches MyFollow for a flag
 * and clears the feed state whichever way that ends, while loadShareInfo joins a share request
 * with a short link lookup.
 */
package com.sankuai.moviepro.mvp.presenters.headline;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.domain.newhost.NewHostUsecaseImpl;
import com.sankuai.moviepro.model.entities.common.ShortUrlBean;
import com.sankuai.moviepro.model.entities.headline.HeadLineTemplate;
import com.sankuai.moviepro.model.entities.headline.HeadLineTextId;
import com.sankuai.moviepro.model.entities.headline.MyFollow;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.model.entities.headline.RecommendFeedData;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.manager.HeadLineTemplateManager;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.headline.RecommendFollowView;
import com.sankuai.moviepro.utils.HeadLineUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

public class RecommendFeedPresenter extends AbstractListPresenter<RecommendFollowView> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cursor sent with each request. It holds the last positive id of the latest page while
     * paging, or the first positive id on screen after reset, and 0 when there is no such id.
     */
    public long cursorId;
    /**
     * Sent with each request and set to true after any non-empty page. reset and clearFeeds set it
     * back to false, so the first request after either one carries false.
     */
    public boolean hasLoaded;

    /**
     * Source of the short link request made by loadShareInfo.
     */
    public NewHostUsecaseImpl shortUrlDomain;

    /**
     * When PatchProxy.isSupport returns true, accessDispatch takes the call and the body is
     * skipped, as in the methods below; otherwise the cursor starts at 0.
     */
    public RecommendFeedPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7472597)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7472597);
        } else {
            this.cursorId = 0;
            this.shortUrlDomain = new NewHostUsecaseImpl();
        }
    }

    /**
     * Success target of loadShareInfo; the share reaches the view only while one is attached.
     */
    private void showRecommendShare(RecommendShare data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 10464724)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 10464724);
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
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, 10204043)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, 10204043);
            return;
        }
        if (isViewAttached()) {
            getView().showError(error);
        }
    }

    @Override
    public void setLoading(boolean isLoadMore) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 418597)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 418597);
            return;
        }
        // The second argument is always 0 here. hasLoaded and cursorId carry the paging state into
        // the request.
        subscribeTo(movieUseCase.getRecommendFeeds(isLoadMore, 0, hasLoaded, cursorId), new Action1<RecommendFeedData>() {
            @Override
            public void call(RecommendFeedData data) {
                if (!isViewAttached()) {
                    return;
                }
                // An empty or missing page is reported as EmptyDataException, and cursorId,
                // hasLoaded and items keep their values.
                if (data == null || data.data == null || ListUtils.isEmpty(data.data.list)) {
                    getView().showError(new EmptyDataException());
                    return;
                }
                // Both reset and clearFeeds set items to null, so the first page after either
                // creates a fresh list.
                if (items == null) {
                    items = new ArrayList<>();
                }
                getView().onLikeChanged(MovieProApplication.getAppContext().getString(R.string.akb), true);
                List<RecommendFeed> newItems = data.data.list;
                // The cursor is taken before filtering, so a feed that filterFeeds later drops can
                // still supply it. For example, ids 5, 8, 0 give cursor 8, because the trailing 0
                // is skipped.
                cursorId = findLastFeedId(newItems);
                hasLoaded = true;
                hasMore = data.paging.hasMore;
                // Filtering changes newItems in place, so removed feeds never enter items.
                filterFeeds(newItems);
                items.addAll(newItems);
                // markNewsLines runs over the whole accumulated list after the append, not only
                // the new page.
                HeadLineUtils.markNewsLines(items);
                getView().setData(items);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (!isViewAttached()) {
                    return;
                }
                // onLikeChanged is only called when earlier feeds are on screen. RetrofitException
                // of kind 1 selects pk, EmptyDataException selects akb, and any other error
                // selects pg; showError runs in every case.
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
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15821521)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15821521);
            return;
        }
        // findFirstFeedId must run while items still holds the old list. Nulling items first would
        // always give a cursor of 0.
        super.reset();
        cursorId = findFirstFeedId();
        hasLoaded = false;
        items = null;
    }

    /**
     * Scans items from the front and returns the first positive id. For example, ids 0, 12, 7 give
     * 12. A null or empty list, or one without a positive id, gives 0.
     */
    public final long findFirstFeedId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12847175)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12847175);
        }
        if (ListUtils.isEmpty(items)) {
            return 0;
        }
        for (RecommendFeed feed : (List<RecommendFeed>) items) {
            if (feed.id > 0) {
                return feed.id;
            }
        }
        return 0;
    }

    /**
     * Scans newItems from the back for the last positive id. For example, ids 9, 4, 0 give 4, and
     * a list whose ids are all 0 or negative gives 0.
     */
    public final long findLastFeedId(List<RecommendFeed> newItems) {
        if (PatchProxy.isSupport(new Object[]{newItems}, this, changeQuickRedirect, 3642018)) {
            return (long) PatchProxy.accessDispatch(new Object[]{newItems}, this, changeQuickRedirect, 3642018);
        }
        if (ListUtils.isEmpty(newItems)) {
            return 0;
        }
        for (int i = newItems.size() - 1; i >= 0; i--) {
            if (newItems.get(i).id > 0) {
                return newItems.get(i).id;
            }
        }
        return 0;
    }

    /**
     * zip2 joins the share response with the short link result through attachShortUrl, and the
     * merged RecommendShare goes to showRecommendShare.
     */
    public void loadShareInfo(boolean isLoadMore, String feedIds, int shareSourceType, int subFeedType, String shareSchema) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isLoadMore ? (byte) 1 : (byte) 0), feedIds, new Integer(shareSourceType), new Integer(subFeedType), shareSchema}, this, changeQuickRedirect, 13476454)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isLoadMore ? (byte) 1 : (byte) 0), feedIds, new Integer(shareSourceType), new Integer(subFeedType), shareSchema}, this, changeQuickRedirect, 13476454);
            return;
        }
        // A failed short link request becomes a null bean, so the zip still emits and the share
        // falls back to shareSchema as its link. Only a failure of the share request reaches
        // showShareError.
        subscribeTo(zip2(movieUseCase.getRecommendShare(isLoadMore, feedIds, shareSourceType, subFeedType), shortUrlDomain.getShortUrl(shareSchema).onErrorReturn(throwable -> ignoreShortUrlError(throwable)), (data, shortUrlBean) -> attachShortUrl(shareSchema, data, shortUrlBean)), (Action1<RecommendShare>) data -> showRecommendShare(data), (Action1<Throwable>) throwable -> showShareError(throwable));
    }


    /**
     * When no account is logged in, no request is made and the feed state stays as it is;
     * otherwise getMyFollows is called with the follow flag.
     */
    public void loadFollowState(boolean follow) {
        if (PatchProxy.isSupport(new Object[]{new Byte(follow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11556569)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(follow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11556569);
            return;
        }
        // 未登录情况下直接返回
        if (!MovieProApplication.instance.accountService.isLogin()) {
            return;
        }

        subscribeTo(this.movieUseCase.getMyFollows(follow), new Action1<MyFollow>() {
            @Override
            public void call(MyFollow myFollow) {
                // clearFeeds runs even when no view is attached, so the next setLoading starts
                // with no list and with hasLoaded false.
                clearFeeds();
                if (isViewAttached()) {
                    getView().onFollowChanged(myFollow, follow);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failure clears the feed state too, so the list is rebuilt whether or not
                // getMyFollows succeeds.
                clearFeeds();
                if (isViewAttached()) {
                    getView().onFollowError(throwable);
                }
            }
        });
    }

    /**
     * Works like ChannelFeedPresenter.filterFeeds: it removes feeds in place through the iterator
     * and fills in templates for the rest. Only event type 1006 is dropped here, alongside
     * negative types.
     */
    public final void filterFeeds(List<RecommendFeed> feeds) {
        if (PatchProxy.isSupport(new Object[]{feeds}, this, changeQuickRedirect, 779873)) {
            PatchProxy.accessDispatch(new Object[]{feeds}, this, changeQuickRedirect, 779873);
            return;
        }

        Iterator<RecommendFeed> iterator = feeds.iterator();
        while (iterator.hasNext()) {
            RecommendFeed feed = iterator.next();
            if (feed.feedEventType < 0) {
                iterator.remove();
                continue;
            }
            if (feed.feedEventType == 1006) {
                iterator.remove();
                continue;
            }

            // A template-based feed whose template is missing from HeadLineTemplateManager is
            // removed, because its text cannot be built.
            if (HeadLineTextId.isUseTemplate(feed.templateId)) {
                HeadLineTemplate template = HeadLineTemplateManager.getInstance().getTemplate(feed.templateId);
                if (template == null) {
                    iterator.remove();
                    continue;
                }
                // feedTemplateList is set before getFeedCustomType reads the feed. Custom types 10
                // through 14 with an empty subContent are removed.
                feed.feedTemplateList = HeadLineUtils.buildFeedTemplates(template.feedTemplate, feed.content, false);
                int type = HeadLineUtils.getFeedCustomType(feed);
                if ((type == 10 || type == 11
                        || type == 12 || type == 13
                        || type == 14) && TextUtils.isEmpty(feed.subContent)) {
                    iterator.remove();
                    continue;
                }
                // Share templates are only built for feeds that pass every check.
                feed.shareTemplateList = HeadLineUtils.buildFeedTemplates(template.shareTemplate, feed.content, true);
            }
        }
    }

    /**
     * Unlike reset, this leaves cursorId as it is and does not call super.reset, so the next
     * request keeps the old cursor but sends hasLoaded false.
     */
    public final void clearFeeds() {
        items = null;
        hasLoaded = false;
    }

    // A failed short link request yields no bean, so the original link is used.
    public static ShortUrlBean ignoreShortUrlError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, null, changeQuickRedirect, 722599)) {
            return (ShortUrlBean) PatchProxy.accessDispatch(new Object[]{error}, null, changeQuickRedirect, 722599);
        }
        return null;
    }

    /**
     * Writes bean.data into result.shortQrcodeUrl, or url when bean is null, and returns the same
     * result object.
     */
    public static RecommendShare attachShortUrl(String url, RecommendShare result, ShortUrlBean bean) {
        if (PatchProxy.isSupport(new Object[]{url, result, bean}, null, changeQuickRedirect, 3860015)) {
            return (RecommendShare) PatchProxy.accessDispatch(new Object[]{url, result, bean}, null, changeQuickRedirect, 3860015);
        }
        result.shortQrcodeUrl = bean != null ? bean.data : url;
        return result;
    }

}
