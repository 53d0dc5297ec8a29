/*
 * Shortens a URL for a box office view and reports the result. The request runs on the IO
 * scheduler and its callbacks run on the Android main thread. Success shows the shortened data,
 * and a service-reported failure shows the original URL. A request error passes the original URL
 * to showBoxError.
 */
package com.sankuai.moviepro.mvp.presenters.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.domain.newhost.NewHostUsecaseImpl;
import com.sankuai.moviepro.model.entities.common.ShortUrlBean;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.boxoffice.BoxOfficeDataView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ShortUrlPresenter extends BasePresenter<BoxOfficeDataView> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public void requestShortUrl(final String url) {
    if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, 1743794)) {
      PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, 1743794);
      return;
    }
    // A new NewHostUsecaseImpl is made for each call and the subscription is not stored, so each
    // callback checks that the view is still attached before using it.
    new NewHostUsecaseImpl().getShortUrl(url).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ShortUrlBean>() {
      @Override
      public void call(ShortUrlBean bean) {
        if (ShortUrlPresenter.this.isViewAttached()) {
          // When success is false, the original url is shown in place of the shortened data.
          if (bean.success) {
            ShortUrlPresenter.this.getView().showBoxNotice(bean.data);
          } else {
            ShortUrlPresenter.this.getView().showBoxNotice(url);
          }
        }
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        if (ShortUrlPresenter.this.isViewAttached()) {
          ShortUrlPresenter.this.getView().showBoxError(url);
        }
      }
    });
  }

  @Override
  public void setLoading(boolean isPulling) {
  }
}
