/*
 * Shows a paged list of news events for one movie, with a horizontal tag bar above it and the
 * movie poster as a tinted background. onCreate reads the movie id from the launching URI and asks
 * BreakingNewsPresenter for the first page. The presenter answers through the BreakingNewsView
 * callbacks setMovieInfo, setTags, setTotal, setData and showError. Tapping a tag or pulling to
 * refresh reloads with the current movieId and selectedTagId, so those two fields carry the query
 * state between calls. newsAdapter is created in createAdapter and shared by initTagsView and the
 * callbacks that write movie info, totals and image URLs into it.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;

import com.drarevel.android.image.service.quality.ImageQualityUtils;
import com.drarevel.android.imageloader.glide.transformations.ColorOverlayTransformation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.model.entities.cinemabox.MovieInfo;
import com.sankuai.moviepro.model.entities.cinemabox.SingleEventVO;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.boxoffice.BreakingNewsPresenter;
import com.sankuai.moviepro.mvp.views.boxoffice.BreakingNewsView;
import com.sankuai.moviepro.ptrbase.activity.PageRcActivity;
import com.sankuai.moviepro.views.adapter.boxoffice.BreakingNewsAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BreakingNewsActivity extends PageRcActivity implements BreakingNewsView {

    /**
     * When a redirect is set here, PatchProxy.isSupport lets each guarded method pass its call to
     * that redirect instead of running the body below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Parsed from the movieId query parameter in onCreate. It stays 0 when the parameter is
     * absent, and 0 is then what every loadData call sends.
     */
    public long movieId;

    /**
     * tagItems comes from setTags. selectedTagIndex is a position in that list, and selectedTagId
     * is the TabItem.index value at that position, which is the id sent to the presenter.
     */
    public List<HorizontalScrollComponent.TabItem> tagItems;
    public int selectedTagIndex;
    public int selectedTagId;

    public BreakingNewsAdapter newsAdapter;

    public TextView titleView;
    public View tipView;

    @BindView(R.id.bm3)
    public HorizontalScrollComponent tagsChoice;

    @BindView(R.id.acu)
    public ImageView ivBg;

    /**
     * Without a redirect, selection starts at position 0 with tag id 0, which is what the first
     * load in onCreate sends.
     */
    public BreakingNewsActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, redirect, 6758198)) {
            this.selectedTagIndex = 0;
            this.selectedTagId = 0;
            return;
        }
        PatchProxy.accessDispatch(objArr, this, redirect, 6758198);
    }

    @Override
    public final boolean isImmersive() {
        return true;
    }

    @Override
    public final String getPageName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 8246775)) {
            return (String) PatchProxy.accessDispatch(objArr, this, redirect, 8246775);
        }
        // A fixed page identifier, which is also passed to AnalyseTracker when a tag is clicked.
        return "c_qbgtruoy";
    }

    @Override
    public final int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 13121313)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, 13121313)).intValue();
        }
        return R.layout.b6;
    }

    @Override
    public final BasePresenter providePresenter() {
        // Delegates to createPresenter, so a redirect registered on createPresenter also decides
        // the presenter returned here.
        return createPresenter();
    }

    public BreakingNewsPresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 10845092)) {
            return (BreakingNewsPresenter) PatchProxy.accessDispatch(objArr, this, redirect, 10845092);
        }
        return new BreakingNewsPresenter();
    }

    @Override
    public final BaseQuickAdapter createAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 4443183)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(objArr, this, redirect, 4443183);
        }
        // Kept in a field because initTagsView, onDataLoaded, showError, setMovieInfo and setTotal
        // all use this same adapter instance.
        this.newsAdapter = new BreakingNewsAdapter(this);
        return this.newsAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 830889)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 830889);
            return;
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Only a launch with a data URI sets movieId and the presenter's pageUrl. Otherwise
        // pageUrl is left untouched here, and the load below still runs with movieId 0.
        if (!(intent == null || intent.getData() == null)) {
            String movieIdStr = intent.getData().getQueryParameter("movieId");
            if (movieIdStr != null) {
                this.movieId = Long.parseLong(movieIdStr);
            }
            ((BreakingNewsPresenter) this.presenter).pageUrl = "https://boxoffice.example/movie/" + this.movieId + "?_v_=yes&moviepro=android";
        }
        // isAutoLoad returns false, so this explicit call is the first load, with the progress bar
        // shown before it starts.
        showProgressBar();
        ((BreakingNewsPresenter) getPresenter()).loadData(true, this.movieId, this.selectedTagId);
    }

    @Override
    public final void onRefresh() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 14061)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 14061);
            return;
        }
        ((BreakingNewsPresenter) getPresenter()).loadData(true, this.movieId, this.selectedTagId);
    }


    @Override
    public final boolean isAutoLoad() {
        return false;
    }

    @Override
    public final void onViewReady() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 2698233)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 2698233);
            return;
        }
        super.onViewReady();
        // initTagsView works on tagsChoice and newsAdapter, so it runs only after
        // super.onViewReady() has returned.
        initTagsView();
    }

    private void initTagsView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 11636039)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 11636039);
            return;
        }
        // Inflated with no parent and added as the adapter's header. newsAdapter is assigned only
        // in createAdapter, so createAdapter must already have run.
        this.tipView = LayoutInflater.from(this).inflate(R.layout.oj, null);
        this.titleView = (TextView) this.tipView.findViewById(R.id.bz0);
        // Caps the title at the screen width less 90dp. For example, a 1080px screen at density 3
        // gives 1080 - 270 = 810px.
        this.titleView.setMaxWidth(DensityUtils.getScreenWidth() - DensityUtils.dp2px(90.0f));
        // The bar stays hidden until setTags supplies items, and showError keeps it hidden if none
        // have arrived.
        this.tagsChoice.setVisibility(View.GONE);
        this.newsAdapter.addHeaderView(this.tipView);
        // -1 is the int value of opaque white (0xFFFFFFFF).
        this.tagsChoice.setItemTextColor(-1);
        this.tagsChoice.setBackgrounds(createTagBackground(), createTagBorderBackground());
        this.tagsChoice.setItemMargin(DensityUtils.dp2px(5.0f));
        this.tagsChoice.setItemPadding(DensityUtils.dp2px(10.0f));
        this.tagsChoice.setContainerPadding(0, 0, 0, 0);
        this.tagsChoice.setItemClickListener(new HorizontalScrollComponent.ItemClickListener() {
            @Override
            public void onScrolled(int position, View leftView) {
            }

            @Override
            public void onItemClick(int position) {
                AnalyseTracker.trackClick(BreakingNewsActivity.this.getPageName(), "b_xczplx7n", new Object[0]);
                BreakingNewsActivity.this.showProgressBar();
                // The position and its id are stored before loading, so a later refresh or a later
                // setTags call reuses this choice.
                BreakingNewsActivity.this.selectedTagIndex = position;
                BreakingNewsActivity.this.selectedTagId = BreakingNewsActivity.this.tagItems.get(position).index;
                ((BreakingNewsPresenter) BreakingNewsActivity.this.getPresenter()).loadData(false, BreakingNewsActivity.this.movieId, BreakingNewsActivity.this.selectedTagId);
            }
        });
        // Selects position 0 before any tag data exists, which matches the initial
        // selectedTagIndex.
        this.tagsChoice.setSelectedIndex(0);
    }

    private Drawable createTagBackground() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 7047901)) {
            return (Drawable) PatchProxy.accessDispatch(objArr, this, redirect, 7047901);
        }
        // Builds a 13dp-radius shape filled with white at alpha 0x30. createTagBorderBackground
        // uses the same color as a 2px stroke with no fill, and both shapes are handed together to
        // setBackgrounds.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dp2px(13.0f));
        drawable.setColor(Color.parseColor("#30ffffff"));
        return drawable;
    }

    private Drawable createTagBorderBackground() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 10279361)) {
            return (Drawable) PatchProxy.accessDispatch(objArr, this, redirect, 10279361);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dp2px(13.0f));
        drawable.setStroke(2, Color.parseColor("#30ffffff"));
        return drawable;
    }

    @Override
    public final void onDataLoaded(List result) {
        Object[] objArr = {result};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, redirect, 14048725)) {
            // Drop events whose type is outside 0..6
            if (!CollectionUtils.isEmpty(result)) {
                // The iterator removes items from the caller's own list, so super.onDataLoaded and
                // collectImageUrls both see the filtered list. For example, event types [0, 7, 3]
                // leave [0, 3].
                Iterator iterator = result.iterator();
                while (iterator.hasNext()) {
                    SingleEventVO eventVO = (SingleEventVO) iterator.next();
                    if (!(eventVO.eventType == 0 || eventVO.eventType == 1 || eventVO.eventType == 2 || eventVO.eventType == 3 || eventVO.eventType == 4 || eventVO.eventType == 5 || eventVO.eventType == 6)) {
                        iterator.remove();
                    }
                }
            }
            super.onDataLoaded(result);
            // imageUrls is replaced on every delivery, so it holds only the URLs of the list just
            // passed to super.
            this.newsAdapter.imageUrls = collectImageUrls(result);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, redirect, 14048725);
    }

    private ArrayList<String> collectImageUrls(List<SingleEventVO> result) {
        Object[] objArr = {result};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 11563501)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, this, redirect, 11563501);
        }
        // Walks the events in order and keeps each non-empty imageUrl. TextUtils.isEmpty also
        // rejects null, so events without images add no entry; for example, URLs [a, "", null, b]
        // give [a, b].
        ArrayList<String> list = new ArrayList<>();
        for (SingleEventVO data : result) {
            if (!TextUtils.isEmpty(data.imageUrl)) {
                list.add(data.imageUrl);
            }
        }
        return list;
    }

    @Override
    public final void showError(Throwable e) {
        Object[] objArr = {e};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 16131099)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 16131099);
            return;
        }
        super.showError(e);
        // With no tags loaded yet, the bar stays hidden instead of showing an empty strip.
        if (CollectionUtils.isEmpty(this.tagItems)) {
            this.tagsChoice.setVisibility(View.GONE);
        }
        // If movie info never arrived, the action bar title is blanked.
        if (this.newsAdapter.movieInfo == null) {
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle("");
            }
        }
    }

    @Override
    public final void setMovieInfo(MovieInfo info) {
        Object[] objArr = {info};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 9943826)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 9943826);
            return;
        }
        // The action bar title is the f8 string, a space, then the movie name. The header shows
        // the name inside 《》 marks, so a name X gives 《X》.
        setActionBarTitle(getString(R.string.f8) + " " + info.name);
        this.titleView.setText(String.format("《%s》", info.name));
        this.newsAdapter.movieInfo = info;
        // The background loads only when an image URL exists. It is sized to the screen dimensions
        // converted to dp, tinted with the ij color, and shows m2 as its placeholder.
        if (!TextUtils.isEmpty(info.imageUrl)) {
            ColorOverlayTransformation transformation = new ColorOverlayTransformation(this, getResources().getColor(R.color.ij));
            imageLoader.load(this.ivBg, ImageQualityUtils.getSizedUrl(info.imageUrl, new int[]{DensityUtils.px2dp(ScreenConfig.screenWidth), DensityUtils.px2dp(ScreenConfig.screenHeight)}), R.drawable.m2, 0, transformation);
        }
    }

    @Override
    public void setData(Object data) {
        // Presenter data arrives here and goes through the same type filtering and image
        // collection as onDataLoaded. The Object must be a List.
        onDataLoaded((List) data);
    }

    @Override
    public final void setTags(List<HorizontalScrollComponent.TabItem> tags) {
        Object[] objArr = {tags};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 16729609)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 16729609);
            return;
        }
        // TabData starts at position 0, then setSelectedIndex restores selectedTagIndex, so tags
        // delivered after a tag click keep that tag selected.
        this.tagItems = tags;
        this.tagsChoice.setVisibility(View.VISIBLE);
        this.tagsChoice.setData(new HorizontalScrollComponent.TabData(this.tagItems, 0));
        this.tagsChoice.updateItemStyles();
        this.tagsChoice.setSelectedIndex(this.selectedTagIndex);
    }

    @Override
    public final void setTotal(int count) {
        this.newsAdapter.total = count;
    }
}
