/*
 * Shows a movie's box-office milestone posters in a pull-to-refresh vertical list, over a
 * background image tinted with a color overlay, and opens a gallery when a poster is tapped.
 * onCreate binds the views, gives the presenter the movie id from the intent params, wires
 * pull-to-refresh to a forced reload and starts the first load. The presenter's result comes back
 * through setData to showMilestone, and failures come back through showError. showMilestone keeps
 * the milestone in a field so onImageClick can later hand every poster URL to the gallery.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.drarevel.android.imageloader.glide.transformations.ColorOverlayTransformation;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.model.entities.cinemabox.BoxMilestone;
import com.sankuai.moviepro.model.entities.cinemabox.MovieMilestone;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.boxoffice.MilePosterPicturePresenter;
import com.sankuai.moviepro.mvp.views.MvpView2;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.utils.pull.PtrUtils;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.views.adapter.boxoffice.MilePosterPictureAdapter;
import com.sankuai.moviepro.views.base.MvpActivity;

import java.util.ArrayList;
import java.util.List;

public class MilePosterPictureActivity extends MvpActivity implements MvpView2, MilePosterPictureAdapter.ImageClickListener {

    /**
     * Checked at the top of each method here: when PatchProxy.isSupport accepts it, accessDispatch
     * handles the call and the method body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.ptr_root)
    PtrDrarevelFrameLayout root;
    @BindView(R.id.recycler_view)
    RecyclerView rcView;
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    private MilePosterPictureAdapter posterAdapter;

    private TextView headerText;

    /**
     * The last value passed to showMilestone, stored even when it is null or empty; onImageClick
     * reads it to build the gallery's URL list.
     */
    private MovieMilestone milestone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17065, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17065, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mile_post);
        // The older base bound the views when the layout was set; this base does not.
        ButterKnife.bind(this);
        getSupportActionBar().setTitle(R.string.milepost);

        ((MilePosterPicturePresenter) presenter).movieId = intentParams.getIntOrDefault("movieId", 334620);

        // A pull asks the presenter for a forced reload with loadData(true), while the first load
        // below passes false. movieId is assigned just above, so both loads ask for the same
        // movie.
        root.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                return PtrUtils.checkCanDoRefresh(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrame ptrFrameLayout) {
                if (PatchProxy.isSupport(new Object[]{ptrFrameLayout}, this, changeQuickRedirect, false, 17034, new Class[]{PtrFrame.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{ptrFrameLayout}, this, changeQuickRedirect, false, 17034, new Class[]{PtrFrame.class}, Void.TYPE);
                    return;
                }
                ((MilePosterPicturePresenter) presenter).loadData(true);
            }
        });

        // posterAdapter has to exist before the first load starts, because both result paths,
        // showMilestone and showError, call into it.
        initRecyclerView();

        ((MilePosterPicturePresenter) getPresenter()).loadData(false);

        // These icons are stored on statusViewManager, which supplies the empty and error views
        // that showError installs.
        statusViewManager.errorIcon = R.drawable.network_error_new;
        statusViewManager.emptyIcon = R.drawable.get_lost_new;
    }

    /**
     * Sets up a vertical linear list, registers this activity as the adapter's image-click
     * listener, and installs a status container as the empty view that shows until data arrives.
     */
    private void initRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17066, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17066, new Class[0], Void.TYPE);
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcView.setLayoutManager(layoutManager);
        posterAdapter = new MilePosterPictureAdapter(this);
        rcView.setAdapter(posterAdapter);
        posterAdapter.setClickListener(this);

        posterAdapter.setEmptyView(statusViewManager.createContainer(this, null));
    }

    /**
     * Does nothing until showMilestone has inflated the header and set headerText.
     */
    private void setHeaderTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 17067, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, 17067, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (headerText != null) {
            headerText.setText(title);
        }
    }

    /**
     * Returns a new presenter on each call; createPresenter delegates here.
     */
    @NonNull
    public MilePosterPicturePresenter newPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17068, new Class[0], MilePosterPicturePresenter.class)) {
            return (MilePosterPicturePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17068, new Class[0], MilePosterPicturePresenter.class);
        }
        return new MilePosterPicturePresenter();
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public void showMilestone(MovieMilestone milestone) {
        if (PatchProxy.isSupport(new Object[]{milestone}, this, changeQuickRedirect, false, 17069, new Class[]{MovieMilestone.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{milestone}, this, changeQuickRedirect, false, 17069, new Class[]{MovieMilestone.class}, Void.TYPE);
            return;
        }

        this.milestone = milestone;
        // Both spinners are stopped on every result, so they also stop when the data turns out to
        // be empty.
        root.refreshComplete();
        posterAdapter.loadMoreComplete();
        // A null milestone, a null list, a null movieInfo or an empty list all count as no data.
        // They go through showError with EmptyDataException, which installs the empty view. The
        // milestone field was already set above.
        if (milestone == null || milestone.boxMilestoneList == null || milestone.movieInfo == null || milestone.boxMilestoneList.size() == 0) {
            showError(new EmptyDataException());
            return;
        }

        // Replaces the adapter's rows with one row per milestone, in list order.
        posterAdapter.setNewData(buildPosterItems(milestone));

        // A header is inflated and added on the first successful load; later loads reuse it.
        // headerText is pointed at it before setHeaderTitle so the movie name lands in this header.
        if (headerText == null) {
            View headerView = layoutInflater.inflate(R.layout.header_mile_post, rcView, false);
            headerText = (TextView) headerView.findViewById(R.id.tv_header);
            posterAdapter.addHeaderView(headerView);
        }
        setHeaderTitle(milestone.movieInfo.name);

        // Width and height in pixels for the background request, converted from the poster dp
        // sizes in ScreenConfig.
        int[] size = {DensityUtils.dpToPx(ScreenConfig.POSTER_WIDTH), DensityUtils.dpToPx(ScreenConfig.POSTER_HEIGHT)};

        // The background is requested only when the movie has an image URL. mile_poster_bg is the
        // placeholder, and the overlay tints the image with the color resource hex_E6201E25. With
        // no URL, ivBg keeps whatever it showed before.
        if (!TextUtils.isEmpty(milestone.movieInfo.imageUrl)) {
            imageLoader.load(ivBg, ImageUrlBuilder.build(this, milestone.movieInfo.imageUrl, size), R.drawable.mile_poster_bg, 0, new ColorOverlayTransformation(this, getResources().getColor(R.color.hex_E6201E25)));
        }

    }

    @Override
    public void showError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 17070, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 17070, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }

        // Stops the refresh, marks load-more as failed and clears the rows, so the adapter shows
        // whichever empty view is chosen below.
        root.refreshComplete();
        posterAdapter.loadMoreFail();
        posterAdapter.setNewData((List) null);
        // A RetrofitException of kind SERVER gets the server-error view, and an EmptyDataException
        // gets the empty view. Anything else, including other RetrofitException kinds, gets the
        // general error view.
        if (throwable instanceof RetrofitException && ((RetrofitException) throwable).kind == RetrofitException.SERVER) {
            posterAdapter.setEmptyView(statusViewManager.getServerErrorView(root));
        } else if (throwable instanceof EmptyDataException) {
            posterAdapter.setEmptyView(statusViewManager.getEmptyView(root));
        } else {
            posterAdapter.setEmptyView(statusViewManager.getErrorView(root, true));
        }
    }

    /**
     * Maps each BoxMilestone to a PosterInfo holding its image URL, box copy and date copy,
     * keeping the order. For example, three milestones give three items. The caller must pass a
     * non-null milestone with a non-null list.
     */
    public List<MilePosterPictureAdapter.PosterInfo> buildPosterItems(MovieMilestone milestone) {
        if (PatchProxy.isSupport(new Object[]{milestone}, this, changeQuickRedirect, false, 17071, new Class[]{MovieMilestone.class}, List.class)) {
            return (List<MilePosterPictureAdapter.PosterInfo>) PatchProxy.accessDispatch(new Object[]{milestone}, this, changeQuickRedirect, false, 17071, new Class[]{MovieMilestone.class}, List.class);
        }
        List<MilePosterPictureAdapter.PosterInfo> list = new ArrayList<>();
        for (BoxMilestone each : milestone.boxMilestoneList) {
            list.add(new MilePosterPictureAdapter.PosterInfo(each.imageUrl, each.boxCopy, each.dateTimeCopy));
        }
        return list;
    }

    @Override
    public void onImageClick(String url, int position, int width, int height) {
        if (PatchProxy.isSupport(new Object[]{url, new Integer(position), new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 17072, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Integer(position), new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 17072, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Logs the tap before the gallery opens.
        AnalyticsTracker.logEvent("b_5jkuy3ho");

        Intent intent = new Intent(this, MilePostGalleryActivity.class);

        // position is the index the adapter reports and is passed on unchanged.
        intent.putExtra("mile_position", position);

        ArrayList<String> imageUrlList = new ArrayList<>();
        // The URL list is attached only when the milestone list is non-empty; otherwise the
        // gallery gets no "mile_image" extra.
        if (milestone != null) {
            if (!CollectionUtils.isEmpty(milestone.boxMilestoneList)) {
                for (BoxMilestone each : milestone.boxMilestoneList) {
                    imageUrlList.add(each.imageUrl);
                }
                intent.putStringArrayListExtra("mile_image", imageUrlList);
            }
        }
        intent.putExtra("width", width);
        // The height is put under the key "heigh", so the gallery has to read that same key.
        intent.putExtra("heigh", height);
        startActivity(intent);
    }

    /**
     * Entry point for MvpView2 results. Any object that is not a MovieMilestone throws
     * ClassCastException, while null passes through and ends in the empty view.
     */
    @Override
    public void setData(Object o) {
        showMilestone((MovieMilestone) o);
    }
}
