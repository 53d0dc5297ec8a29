/*
 * Process-wide cache of headline templates backed by one HeadLineTemplateHandler. getTemplate
 * looks a template up by id in the handler's list. If that list is empty, getTemplate first starts
 * refreshTemplates, which fetches templates on io threads and stores any non-null list. The fetch
 * is asynchronous, so the lookup in that same call does not wait for it. The singleton is created
 * by the nested holder class on first use.
 */
package com.sankuai.moviepro.modules.manager;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.domain.movie.MovieDomainImpl;
import com.sankuai.moviepro.domain.movie.MovieService;
import com.sankuai.moviepro.model.entities.headline.HeadLineTemplate;
import com.sankuai.moviepro.modules.manager.handler.HeadLineTemplateHandler;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class HeadLineTemplateManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieService movieRepository;
    public HeadLineTemplateHandler headLineCache;

    public HeadLineTemplateManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12343522)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12343522);
            return;
        }
        movieRepository = new MovieDomainImpl();
        headLineCache = new HeadLineTemplateHandler(new Gson());
    }

    public static class HeadLineTemplateHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Built when HeadLineTemplateHolder is first initialized, once per process, so every
         * caller shares the same handler.
         */
        public static HeadLineTemplateManager instance = new HeadLineTemplateManager();

        public static HeadLineTemplateManager getInstance() {
            return instance;
        }
    }

    public static HeadLineTemplateManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 4800797)) {
            return (HeadLineTemplateManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 4800797);
        }
        return HeadLineTemplateHolder.getInstance();
    }

    /**
     * The raw Observable and Action1 types let any element type through. Each value from onNext
     * reaches callback without a type check, so the callback's type must match what the observable
     * emits.
     */
    public final void subscribeAsync(Observable tagsObservable, Action1 callback) {
        if (PatchProxy.isSupport(new Object[]{tagsObservable, callback}, this, changeQuickRedirect, 3735476)) {
            PatchProxy.accessDispatch(new Object[]{tagsObservable, callback}, this, changeQuickRedirect, 3735476);
            return;
        }
        // Subscribes and delivers on io threads. onError and onCompleted are empty, so a failed
        // fetch leaves the cache untouched and a later empty lookup tries again.
        tagsObservable.subscribeOn(Schedulers.io()).
                observeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object tags) {
                        if (callback != null) callback.call(tags);
                    }
                });
    }


    /**
     * 拉取头条模板并缓存
     */
    public void refreshTemplates() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13204756)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13204756);
            return;
        }
        //储存cache
        Observable<List<HeadLineTemplate>> cacheObservable = movieRepository.getFeedTemplates(true);
        subscribeAsync(cacheObservable, new Action1<List<HeadLineTemplate>>() {
            @Override
            public void call(List<HeadLineTemplate> models) {
                // A null list is skipped, so any list already cached is kept.
                if (models != null) {
                    headLineCache.putList(models);
                }
            }
        });


    }


    public HeadLineTemplate getTemplate(int requestType) {
        if (PatchProxy.isSupport(new Object[]{requestType}, this, changeQuickRedirect, 2445660)) {
            return (HeadLineTemplate) PatchProxy.accessDispatch(new Object[]{requestType}, this, changeQuickRedirect, 2445660);
        }
        // An empty list starts a fetch, but the loop below reads the list as it is now rather than
        // waiting for the result.
        if (ListUtils.isEmpty(headLineCache.getList())) refreshTemplates();
        // Linear scan where the first template whose id equals requestType wins. Example:
        // requestType 3 returns the earliest template with id 3, and no match yields null.
        for (HeadLineTemplate template : headLineCache.getList()) {
            if (template.id == requestType) return template;
        }
        return null;
    }

}
