/*
 * Loads a paged feed of recommendation entries for one id, scene type and sub type, and loads
 * share data for a single item. setParams must set the id and types before setLoading runs.
 * setLoading picks the endpoint by scene type and appends each filtered page to the shared items
 * list. It then advances pageOffset by pageSize while more pages remain and marks the first and
 * last entries. reset clears items and the offset, so the next load starts from offset 0.
 * loadShare runs on its own, pairing share info with a short URL and falling back to the given URL
 * when shortening fails.
 */
package com.sankuai.moviepro.mvp.presenters.movie;

import com.sankuai.moviepro.domain.movie.MovieDomainImpl;
import com.sankuai.moviepro.domain.movie.MovieService;
import android.text.TextUtils;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.domain.newhost.NewHostUsecaseImpl;
import com.sankuai.moviepro.model.entities.headline.HeadLineTemplate;
import com.sankuai.moviepro.model.entities.headline.HeadLineTextId;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.model.entities.movie.MoviePolymerizeVO;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.modules.manager.HeadLineTemplateManager;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.RecommendView;
import com.sankuai.moviepro.utils.HeadLineUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class PolymerizePresenter extends AbstractListPresenter<RecommendView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieService movieUseCase = new MovieDomainImpl();
    public long polymerizeId;
    public int sceneType;
    public int subType;
    public int pageSize;
    /**
     * Offset of the next page to request; it moves only in setLoading and returns to 0 in reset.
     */
    public int pageOffset;
    /**
     * Used only by loadShare to shorten the share URL.
     */
    public NewHostUsecaseImpl newHostApi;

    public PolymerizePresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1560958)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1560958);
            return;
        }
        // Every page request asks for 20 entries, and the offset advances by this same amount.
        this.pageSize = 20;
        this.pageOffset = 0;
        newHostApi = new NewHostUsecaseImpl();
    }

    private void onShareLoaded(RecommendShare shareInfo) {
        if (PatchProxy.isSupport(new Object[]{shareInfo}, this, changeQuickRedirect, 2523744)) {
            PatchProxy.accessDispatch(new Object[]{shareInfo}, this, changeQuickRedirect, 2523744);
            return;
        }
        if (isViewAttached()) {
            getView().showShare(shareInfo);
        }
    }

    private void onShareError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 2913777)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 2913777);
            return;
        }
        if (isViewAttached()) {
            getView().showError(throwable);
        }
    }

    @Override
    public void setLoading(boolean isPulling) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isPulling ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13942067)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isPulling ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13942067);
            return;
        }
        Observable<MoviePolymerizeVO> polymerize;
        // Scene types 2 and 3 use getTvVarietyPolymerize. Any other value, including the default 0
        // when setParams was never called, uses getMoviePolymerize. Both calls get the same
        // arguments.
        if (sceneType == 2 || sceneType == 3) {
            polymerize = movieUseCase.getTvVarietyPolymerize(isPulling, polymerizeId, sceneType, pageOffset, pageSize, subType);
        } else {
            polymerize = movieUseCase.getMoviePolymerize(isPulling, polymerizeId, sceneType, pageOffset, pageSize, subType);
        }

        subscribeTo(polymerize,
                new Action1<MoviePolymerizeVO>() {
                    @Override
                    public void call(MoviePolymerizeVO moviePolymerizeVO) {
                        // The view may have detached while the request ran, so nothing is
                        // delivered then.
                        if (!isViewAttached()) {
                            return;
                        }
                        // A missing body is reported as EmptyDataException, and items, pageOffset
                        // and hasMore stay as they were.
                        if (moviePolymerizeVO == null || moviePolymerizeVO.data == null) {
                            getView().showError(new EmptyDataException());
                            return;
                        }
                        // The header is shown again on every page, with an empty title when
                        // listData is missing.
                        String title = moviePolymerizeVO.data.listData == null ? "" : moviePolymerizeVO.data.listData.title;
                        getView().showHeader(moviePolymerizeVO.data.headerInfo, title);

                        List<RecommendFeed> tempList = new ArrayList<>();
                        if (moviePolymerizeVO.data.listData != null && moviePolymerizeVO.data.listData.list != null) {
                            tempList = moviePolymerizeVO.data.listData.list;
                        }
                        // items is null on first load and after reset, and is recreated here so
                        // addAll and setData always get a list.
                        if (PolymerizePresenter.this.items == null) {
                            PolymerizePresenter.this.items = new ArrayList<>();
                        }
                        // An empty page leaves the earlier items and pageOffset as they were, but
                        // takes hasMore from the paging info.
                        if (ListUtils.isEmpty(tempList)) {
                            if (moviePolymerizeVO.paging != null) {
                                hasMore = moviePolymerizeVO.paging.hasMore;
                            }
                            getView().setData(PolymerizePresenter.this.items);
                            return;
                        }
                        // Unlike the empty-page branch, paging is read here without a null check,
                        // so a non-empty page must carry paging info. With pageSize 20, a first
                        // page at offset 0 with hasMore true moves pageOffset to 20; with hasMore
                        // false the offset stays put.
                        hasMore = moviePolymerizeVO.paging.hasMore;
                        if (hasMore) {
                            pageOffset += pageSize;
                        }

                        // filterFeeds removes entries from the response's own list in place before
                        // it is appended, so dropped feeds never reach items.
                        filterFeeds(tempList);
                        items.addAll(tempList);
                        // Flags are recomputed over the whole accumulated list because appending
                        // moves the end. After a 20-item page and then a 5-item page, index 19
                        // loses isLaster and index 24 gains it. With a single item only isFirst is
                        // set, because the else-if skips index 0.
                        for (int i = 0; i < items.size(); i++) {
                            ((RecommendFeed) items.get(i)).isFirst = false;
                            ((RecommendFeed) items.get(i)).isLaster = false;
                            if (i == 0) {
                                ((RecommendFeed) items.get(i)).isFirst = true;
                            } else if (i == items.size() - 1) {
                                ((RecommendFeed) items.get(i)).isLaster = true;
                            }
                        }

                        // The whole accumulated list is passed, not only the new page.
                        getView().setData(items);

                    }
                },

                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Request errors go to the view unchanged, and paging state is left as it
                        // was.
                        getView().showError(throwable);
                    }
                });
    }

    @Override
    public void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10036538)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10036538);
            return;
        }
        // After the base reset, items and pageOffset are cleared so the next setLoading requests
        // offset 0 and rebuilds the list. polymerizeId, sceneType and subType are kept.
        super.reset();
        items = null;
        pageOffset = 0;
    }

    public void loadShare(boolean refresh, String itemId, int shareType, int shareLevel, final String shortUrl) {
        if (PatchProxy.isSupport(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0), itemId, new Integer(shareType), new Integer(shareLevel), shortUrl}, this, changeQuickRedirect, 14647246)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0), itemId, new Integer(shareType), new Integer(shareLevel), shortUrl}, this, changeQuickRedirect, 14647246);
            return;
        }

        // onErrorReturn turns a getShortUrl error into null, so only a getRecommendShare failure
        // reaches onShareError. A short URL failure still lets the share load.
        subscribeTo(
                zip2(
                        movieUseCase.getRecommendShare(refresh, itemId, shareType, shareLevel),
                        newHostApi.getShortUrl(shortUrl).onErrorReturn(e -> null),
                        (recommendShare, shortUrlBean) -> {
                            // For example, when shortening fails, shortQrcodeUrl becomes the
                            // shortUrl argument itself rather than a shortened address.
                            recommendShare.shortQrcodeUrl = shortUrlBean != null ? shortUrlBean.data : shortUrl;
                            return recommendShare;
                        }), (Action1<RecommendShare>) share -> this.onShareLoaded(share),
                (Action1<Throwable>) throwable -> this.onShareError(throwable));
    }

    /**
     * A feed is kept only if its feedEventType is non-negative. A template feed must also have its
     * template found, and either a custom type outside 10 to 14 or non-empty subContent. Template
     * feeds that survive get both feed and share template lists, while non-template feeds pass
     * through untouched. Entries are removed through the iterator, which avoids
     * ConcurrentModificationException while the list is being walked.
     */
    public final void filterFeeds(List<RecommendFeed> feeds) {
        if (PatchProxy.isSupport(new Object[]{feeds}, this, changeQuickRedirect, 15335682)) {
            PatchProxy.accessDispatch(new Object[]{feeds}, this, changeQuickRedirect, 15335682);
            return;
        }
        Iterator<RecommendFeed> iterator = feeds.iterator();
        while (iterator.hasNext()) {
            RecommendFeed feed = iterator.next();
            //事件类型小于0，直接过滤
            if (feed.feedEventType < 0) {
                iterator.remove();
                continue;
            }
            //非模板形式，不要做处理
            if (!HeadLineTextId.isUseTemplate(feed.templateId)) {
                continue;
            }
            HeadLineTemplate template = HeadLineTemplateManager.getInstance().getTemplate(feed.templateId);
            //如果拿不到模板了，直接过滤
            if (template == null) {
                iterator.remove();
                continue;
            }
            //信息流模板
            feed.feedTemplateList = HeadLineUtils.buildFeedTemplates(template.feedTemplate, feed.content, false);
            //类型为10~14且副内容为空的数据直接过滤
            int customTypeId = HeadLineUtils.getFeedCustomType(feed);
            boolean typeIdToBeFiltered = customTypeId == 10 || customTypeId == 11 ||
                    customTypeId == 12 || customTypeId == 13
                    || customTypeId == 14;
            // Removing here, before the share templates are built, means share templates are only
            // built for feeds that are kept.
            if (typeIdToBeFiltered && TextUtils.isEmpty(feed.subContent)) {
                iterator.remove();
                continue;
            }

            //分享模板
            feed.shareTemplateList = HeadLineUtils.buildFeedTemplates(template.shareTemplate, feed.content, true);

        }
    }

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.POLYMERIZE;
    }

    /**
     * Stores the request keys only and leaves paging as it is. Without a reset, pages for a new id
     * are appended to the old items at the old offset.
     */
    public void setParams(long id, int sceneType, int subType) {
        if (PatchProxy.isSupport(new Object[]{new Long(id), new Integer(sceneType), new Integer(subType)}, this, changeQuickRedirect, 4926882)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id), new Integer(sceneType), new Integer(subType)}, this, changeQuickRedirect, 4926882);
            return;
        }
        this.polymerizeId = id;
        this.sceneType = sceneType;
        this.subType = subType;
    }
}
