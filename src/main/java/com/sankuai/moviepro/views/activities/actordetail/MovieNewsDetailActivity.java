/*
 * Shows one news item in a web view placed in the base activity's content area. onCreate reads the
 * item id from the launch intent and builds the web view and its ActorNewsBlock before calling the
 * base onCreate. createPresenter returns an ActorNewsPresenter built from that id. A detail passed
 * to setData is turned into an HTML page by ResourcePool off the main thread, and the page is
 * handed to the block on the main thread. The lifecycle methods forward resume and pause to the
 * web view, while onDestroy destroys it and clears pending work held in the CompositeSubscription.
 */
package com.sankuai.moviepro.views.activities.actordetail;

import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.actordetail.ActorNewsDetail;
import com.sankuai.moviepro.model.entities.actordetail.HtmlTemplate;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.moviedetail.ActorNewsPresenter;
import com.sankuai.moviepro.utils.movie.ResourcePool;
import com.sankuai.moviepro.views.base.MvpBasicActivity;
import com.sankuai.moviepro.views.block.actordetail.ActorNewsBlock;
import com.sankuai.moviepro.webview.NewsWebView;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MovieNewsDetailActivity extends MvpBasicActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the "id" extra from the launch intent, or -1 when that extra is absent.
     */
    public long newsId;
    public NewsWebView webView;
    public ActorNewsBlock newsBlock;
    /**
     * Holds the render subscription so onDestroy can cancel it. If the PatchProxy branch in the
     * constructor is taken, this stays null, and onDestroy checks for that.
     */
    public CompositeSubscription subscriptions;

    public MovieNewsDetailActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5009953)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5009953);
        } else {
            this.subscriptions = new CompositeSubscription();
        }
    }

    /**
     * Static accessor that the render callback in loadNewsDetail uses to reach newsBlock.
     */
    public static ActorNewsBlock getNewsBlock(MovieNewsDetailActivity movieNewsDetailActivity) {
        return movieNewsDetailActivity.newsBlock;
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void setData(Object data) {
        // Unchecked cast: anything other than an ActorNewsDetail throws ClassCastException here.
        loadNewsDetail((ActorNewsDetail) data);
    }

    private void initWebView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 636661)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 636661);
            return;
        }
        this.webView = new NewsWebView(this);
        // Lets pages loaded in this web view read file URLs, before the ActorNewsBlock wraps it.
        this.webView.getSettings().setAllowFileAccess(true);
        this.newsBlock = new ActorNewsBlock(this.webView);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3067566)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3067566);
            return;
        }
        // newsId and webView are prepared before super.onCreate. contentLayout, tvTitle, ivBack
        // and divider are used only after that call returns.
        this.newsId = getIntent().getLongExtra("id", -1);
        initWebView();
        super.onCreate(bundle);
        this.contentLayout.addView(this.webView);
        this.tvTitle.setText("资讯");
        this.tvTitle.setTextColor(getResources().getColor(R.color.gx));
        this.ivBack.setImageResource(R.drawable.agk);
        this.divider.setVisibility(View.VISIBLE);
    }

    public void loadNewsDetail(ActorNewsDetail actorNewsDetail) {
        Object[] objArr = {actorNewsDetail};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13627051)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13627051);
            return;
        }
        // The base class receives the detail first. Rendering then runs asynchronously, so the
        // page appears some time after this method returns.
        super.setData(actorNewsDetail);
        // Builds the news HTML page in the background, then shows it on the main thread
        this.subscriptions.add(Observable.just(actorNewsDetail).flatMap(new Func1() {
            @Override
            public Object call(Object newsDetail) {
                return buildHtml((ActorNewsDetail) newsDetail);
            }

            public Observable<String> buildHtml(ActorNewsDetail newsDetail) {
                // Copies the title, styles, scripts, body and theme into a template. A null entity
                // throws inside the stream and ends in the error callback below.
                HtmlTemplate htmlTemplate = new HtmlTemplate();
                htmlTemplate.title = newsDetail.entity.title;
                htmlTemplate.css = newsDetail.styles;
                htmlTemplate.script = newsDetail.scripts;
                htmlTemplate.bodyResponse = newsDetail.bodyResponse;
                htmlTemplate.theme = newsDetail.theme;
                // renderTemplate emits the HTML string. The outer subscribeOn(Schedulers.io())
                // also moves the flatMap itself, so building the template stays off the main
                // thread.
                return ResourcePool.getInstance(MovieNewsDetailActivity.this).renderTemplate(htmlTemplate).subscribeOn(Schedulers.io());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            @Override
            public void call(Object html) {
                showHtml((String) html);
            }

            public void showHtml(String html) {
                MovieNewsDetailActivity.getNewsBlock(MovieNewsDetailActivity.this).loadHtml(html);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Render failures are only printed, and the web view keeps whatever it showed
                // before.
                throwable.printStackTrace();
            }
        }));
    }

    public ActorNewsPresenter buildPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10388659)) {
            return (ActorNewsPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10388659);
        }
        // finish() only schedules the close. A presenter is still returned, in that case built
        // with id -1.
        if (this.newsId == -1) {
            finish();
        }
        return new ActorNewsPresenter(this.newsId, new HashMap());
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15438198)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15438198);
            return;
        }
        super.onResume();
        // Forwarding onResume and onPause lets the web view pause and resume its own work along
        // with the activity.
        this.webView.onResume();
    }

    @Override
    public void onPause() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10079842)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10079842);
            return;
        }
        super.onPause();
        this.webView.onPause();
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9128144)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9128144);
            return;
        }
        super.onDestroy();
        // removeAllViews runs before destroy. clear() then unsubscribes any render still in
        // flight, so its callback does not reach the destroyed web view.
        NewsWebView newsWebView = this.webView;
        if (newsWebView != null) {
            newsWebView.removeAllViews();
            this.webView.destroy();
        }
        CompositeSubscription compositeSubscription = this.subscriptions;
        if (compositeSubscription != null) {
            compositeSubscription.clear();
        }
    }

    @Override
    public int getActionBarColor() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2654304)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2654304)).intValue();
        }
        // Returns a colour resource id, not a resolved colour value.
        return R.color.k9;
    }
}
