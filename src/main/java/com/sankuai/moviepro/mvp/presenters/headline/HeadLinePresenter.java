/*
 * Loads the headline recommendation feed page by page, filters and templates each page, and keeps
 * a one-day cache to fall back on when a load fails. setLoading asks for 20 feeds at the current
 * offset. A result goes through onFeedLoaded to appendFeeds and filterFeeds, then to the view and
 * the cache. An error goes to onFeedError, which may rebuild the list from that cache. offset,
 * items and dataLoaded are shared by these paths and cleared by reset, while loadRecommendShare
 * separately joins a share payload with a short link.
 */
package com.sankuai.moviepro.mvp.presenters.headline;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.common.ShortUrlBean;
import com.sankuai.moviepro.model.entities.headline.HeadLineTemplate;
import com.sankuai.moviepro.model.entities.headline.HeadLineTextId;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.model.entities.headline.RecommendFeedData;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.modules.manager.HeadLineTemplateManager;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.headline.RecommendLoadView;
import com.sankuai.moviepro.utils.HeadLineUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class HeadLinePresenter extends AbstractListPresenter<RecommendLoadView> {

    /**
     * Start index of the next page; appendFeeds moves it forward by 20 only when the server
     * reports more, and onFeedError may overwrite it with the cached value.
     */
    public int offset = 0;
    public boolean dataLoaded;
    public com.sankuai.moviepro.domain.newhost.NewHostUsecaseImpl shortUrlService = new com.sankuai.moviepro.domain.newhost.NewHostUsecaseImpl();

    @Override
    public void setLoading(boolean isAllRefresh) {
        Action1 onNext = ((Action1<RecommendFeedData>) (data) -> {
            onFeedLoaded(data);
        });
        Action1 onError = (Action1<Throwable>) this::onFeedError;
        // The page size of 20 matches the step appendFeeds adds to offset, so each call asks for
        // the page after the last one accepted; for example, offset 40 asks for entries 40 to 59.
        Observable headLineObservable = movieUseCase.getChannelList(isAllRefresh, 0, offset, 20);
        subscribeTo(headLineObservable, onNext, onError);
    }

    @Override
    public void reset() {
        super.reset();
        offset = 0;
        dataLoaded = false;
        // Setting the list to null, rather than clearing it, makes appendFeeds allocate a fresh
        // one and makes onFeedError treat the list as empty, so a cached feed can be restored.
        items = null;
    }

    public void loadRecommendShare(boolean newAccount, String newsId, int newsType, int likeType, String url) {
        Observable<RecommendShare> shareObservable = movieUseCase.getRecommendShare(newAccount, newsId, newsType, likeType);
        Observable<ShortUrlBean> shortUrlObservable = shortUrlService.getShortUrl(url)
                .onErrorReturn(throwable -> fallbackShortUrl(throwable));
        Observable<RecommendShare> combined = zip2(shortUrlObservable, shareObservable,
                (shortUrlBean, recommendShare) -> fillShortUrl(url, shortUrlBean, recommendShare));
        subscribeTo(combined,
                (Action1<RecommendShare>) share -> updateShareLikeType(likeType, share),
                (Action1<Throwable>) this::showShareError);
    }

    private void updateShareLikeType(int likeType, RecommendShare share) {
        if (isViewAttached()) {
            share.likeType = likeType;
            getView().showShare(share);
        }
    }

    private void showShareError(Throwable e) {
        if (isViewAttached()) {
            getView().onLoadMoreError(e);
        }
    }

    private void onFeedLoaded(RecommendFeedData data) {
        if (isViewAttached()) {
            // appendFeeds reports an empty page through getView(), so it relies on the attachment
            // check above.
            appendFeeds(data);
            String msg = MovieProApplication.getAppContext().getString(R.string.akb);
            getView().onLikeChanged(msg, true);
            getView().setData(items);
            //将此次请求结果以及时间缓存起来
            if (data != null && data.data != null && !ListUtils.isEmpty(items)) {
                // Replacing the page with the whole accumulated list makes the cached JSON hold
                // every page shown so far, stored with the offset needed to continue after them.
                data.data.list = items;
                SharedPrefUtils.putString("dataStore", "headline_recommend_cache_data_1", new Gson().toJson(data));
                SharedPrefUtils.putLong("dataStore", "headline_recommend_cache_time_1", System.currentTimeMillis());
                SharedPrefUtils.putLong("dataStore", "headline_recommend_cache_offset_1", offset);
            }
        }

    }

    private void onFeedError(Throwable e) {
        if (isViewAttached()) {
            String feedJson = SharedPrefUtils.getString("dataStore", "headline_recommend_cache_data_1", "");
            long cache_time = SharedPrefUtils.getLong("dataStore", "headline_recommend_cache_time_1", 0L);
            if (TextUtils.isEmpty(feedJson)) {
                getView().onLoadError(e, true);
            } else {//显示缓存数据时就走显示toast逻辑
                getView().showError(e);
                // 24 * 60 * 60 * 1000 is 86,400,000 ms, so a cache written a day or more ago is
                // ignored and the load error is shown instead.
                if (!TextUtils.isEmpty(feedJson) && System.currentTimeMillis() - cache_time < 24 * 60 * 60 * 1000) {
                    RecommendFeedData feedData = new Gson().fromJson(feedJson, RecommendFeedData.class);
                    if (ListUtils.isEmpty(items)) {
                        // appendFeeds re-filters the cached feeds and may move offset, so the
                        // cached offset is read afterwards to replace it; a cache saved at offset
                        // 40 resumes at 40.
                        appendFeeds(feedData);
                        offset = (int) SharedPrefUtils.getLong("dataStore", "headline_recommend_cache_offset_1", offset);
                        getView().setData(items);
                    } else {
                        // A list already on screen is kept as is; the cache only fills an empty
                        // one.
                        getView().setData(items);
                    }
                    ToastUtils.showToast(MovieProApplication.getAppContext(), "当前网络不可用，请稍后再试");
                } else {
                    getView().onLoadError(e, true);
                }
            }
        }
    }

    /**
     * Edits the given list in place through the iterator. It drops feeds with a negative event
     * type, template-based feeds whose template the manager can't supply, and custom types 10 to
     * 14 with empty subContent. Feeds that use no template are kept untouched, and the rest get
     * display templates (flag false) and share templates (flag true) built from the same content.
     */
    public final void filterFeeds(List<RecommendFeed> feeds) {
        Iterator<RecommendFeed> iterator = feeds.iterator();
        while (iterator.hasNext()) {
            RecommendFeed temp = iterator.next();
            if (temp.feedEventType < 0) {
                iterator.remove();
                continue;
            }
            //不是使用模板的类型直接跳过
            if (!HeadLineTextId.isUseTemplate(temp.templateId)) {
                continue;
            }
            //获取模板
            HeadLineTemplate template = HeadLineTemplateManager.getInstance().getTemplate(temp.templateId);
            //找不到模板删除
            if (template == null) {
                iterator.remove();
                continue;
            }
            //替换模板文案
            temp.feedTemplateList = HeadLineUtils.buildFeedTemplates(template.feedTemplate, temp.content, false);
            int customTextId = HeadLineUtils.getFeedCustomType(temp);
            boolean needCheckSubContent = customTextId == 10 || customTextId == 11 || customTextId == 12 || customTextId == 13 || customTextId == 14;
            //这几种类型的卡片subContent为空时直接过滤
            if (needCheckSubContent && TextUtils.isEmpty(temp.subContent)) {
                iterator.remove();
                continue;
            }
            //分享需要更换成分享的模板
            temp.shareTemplateList = HeadLineUtils.buildFeedTemplates(template.shareTemplate, temp.content, true);
        }
    }

    /**
     * Needs an attached view. A missing or empty page is reported as EmptyDataException and leaves
     * items, offset and hasMore unchanged. hasMore is read before filtering, so a page whose feeds
     * are all filtered out still advances offset.
     */
    public final void appendFeeds(RecommendFeedData data) {
        if (data == null || data.data == null || ListUtils.isEmpty(data.data.list)) {
            getView().showError(new EmptyDataException());
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        List<RecommendFeed> feeds = data.data.list;
        dataLoaded = true;
        hasMore = data.paging.hasMore;
        if (hasMore) {
            offset += 20;
        }
        filterFeeds(feeds);
        items.addAll(feeds);
    }

    // A failed short-url request falls back to no short url
    public static ShortUrlBean fallbackShortUrl(Throwable e) {
        return null;
    }

    // Uses the short url when available, otherwise the original url
    public static RecommendShare fillShortUrl(String url, ShortUrlBean shortUrlBean, RecommendShare recommendShare) {
        // With a null bean the full url becomes the QR link, otherwise the bean's data does; the
        // same share object is returned.
        recommendShare.shortQrcodeUrl = shortUrlBean != null ? shortUrlBean.data : url;
        return recommendShare;
    }

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.HEADLINE;
    }
}
