/*
 * Process-wide holder of company tags kept in two handlers: requestType 1 reads tagsCache, and 2
 * to 4 read tagsStore. A read that finds its handler empty returns null and starts refreshTags.
 * refreshTags fetches types 1 and 2 from the company use case on io threads and stores each
 * non-null result in the matching handler, so a later read can find data. The single instance
 * lives in the nested holder class and is created when that holder is first initialized.
 */
package com.sankuai.moviepro.modules.manager;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.domain.company.CompanyUseCase;
import com.sankuai.moviepro.domain.company.CompanyUseCaseImpl;
import com.sankuai.moviepro.model.entities.company.CompanyTags;
import com.sankuai.moviepro.modules.manager.handler.MovieCompanyTagsHandler;
import com.sankuai.moviepro.modules.manager.handler.SeriesCompanyTagsHandler;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 发行方标签，管家数据，对其做缓存
 */
public final class CompanyTagsManager {
  public static ChangeQuickRedirect changeQuickRedirect;
  public CompanyUseCase companyRepository;
  public MovieCompanyTagsHandler tagsCache;
  public SeriesCompanyTagsHandler tagsStore;

  public CompanyTagsManager(){
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12395644)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12395644);
      return;
    }
    companyRepository = new CompanyUseCaseImpl();
    tagsCache = new MovieCompanyTagsHandler(new Gson());
    tagsStore = new SeriesCompanyTagsHandler(new Gson());
  }

  public static class CompanyTagsHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The JVM initializes CompanyTagsHolder once, so every caller shares this one manager and its
     * two handlers.
     */
    public static CompanyTagsManager instance = new CompanyTagsManager();

    public static CompanyTagsManager getInstance() {
      return instance;
    }
  }

  public static CompanyTagsManager getInstance(){
    // When PatchProxy reports a redirect, the patched result is returned instead of the holder's
    // instance.
    if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 16313143)) {
      return (CompanyTagsManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 16313143);
    }
    return CompanyTagsHolder.getInstance();
  }
  
  public final void subscribeAsync(Observable<CompanyTags> tagsObservable, Action1<CompanyTags> callback){
    if (PatchProxy.isSupport(new Object[]{tagsObservable, callback}, this, changeQuickRedirect, 7974911)) {
      PatchProxy.accessDispatch(new Object[]{tagsObservable, callback}, this, changeQuickRedirect, 7974911);
      return;
    }
    // Both subscription and delivery use the io scheduler, so callback runs on an io thread rather
    // than the caller's. The empty onError ignores failures, which leaves the handlers unchanged,
    // and the next empty read starts another fetch.
    tagsObservable.subscribeOn(Schedulers.io()).
        observeOn(Schedulers.io())
        .subscribe(new Subscriber<CompanyTags>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(CompanyTags tags) {
            // A null callback still subscribes, so the fetch runs but its result is discarded.
            if (callback != null) callback.call(tags);
          }
        });
  }

  @Nullable
  public CompanyTags getTags(int requestType) {
    if (PatchProxy.isSupport(new Object[]{requestType}, this, changeQuickRedirect, 14835020)) {
      return (CompanyTags) PatchProxy.accessDispatch(new Object[]{requestType}, this, changeQuickRedirect, 14835020);
    }
    // Example: getTags(3) falls through to getStoreTags, while getTags(0) or getTags(5) reaches
    // default and returns null without starting a refresh.
    switch (requestType) {
      case 1:
        return getCacheTags();
      case 2:
      case 3:
      case 4:
        return getStoreTags();
      default:
        break;
    }
    return null;
  }
  
  @Nullable
  public final CompanyTags getCacheTags(){
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5045075)) {
      return (CompanyTags) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5045075);
    }
    CompanyTags item = tagsCache.getItem();
    // The refresh is only started here and is not awaited, so this call still returns null.
    // Repeated empty reads each start another refresh until a result is stored.
    if (item == null) refreshTags();
    return item;
  }

  @Nullable
  public final CompanyTags getStoreTags(){
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2586607)) {
      return (CompanyTags) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2586607);
    }
    CompanyTags item = tagsStore.getItem();
    // An empty tagsStore refreshes both handlers, not only this one.
    if (item == null) refreshTags();
    return item;
  }

  /**
   * 拉取发行方筛选项并缓存
   */
  public void refreshTags(){
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12078356)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12078356);
      return;
    }
    //储存cache
    Observable<CompanyTags> cacheObservable = companyRepository.fetchCompanyTags(true, 1);
    // Type 1 results go to tagsCache, matching getTags, where requestType 1 reads tagsCache.
    subscribeAsync(cacheObservable, new Action1<CompanyTags>() {
      @Override
      public void call(CompanyTags models) {
        // Null results are not stored, so the handler keeps its previous item.
        if (models != null) {
          tagsCache.putItem(models);
        }
      }
    });
    //储存store
    Observable<CompanyTags> storeObservable = companyRepository.fetchCompanyTags(true, 2);
    // Type 2 results go to tagsStore, which getTags reads for requestType 2 to 4.
    subscribeAsync(storeObservable, new Action1<CompanyTags>() {
      @Override
      public void call(CompanyTags models) {
        if (models != null) {
          tagsStore.putItem(models);
        }
      }
    });
  }
}
