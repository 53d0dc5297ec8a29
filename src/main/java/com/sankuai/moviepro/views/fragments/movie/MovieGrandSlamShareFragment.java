/*
 * Builds a grand-slam achievement share card from JSON passed in the fragment arguments, waits
 * until every remote image on it has loaded, then captures the card as a bitmap and saves it to
 * the share image path. onCreate keeps the JSON, and onViewCreated parses it, counts the images it
 * expects and sizes a CountDownLatch with that count before bindInfo fills the header and lays out
 * the achievement cards two per row through addCardRow and buildAchievementCardLayout. Each
 * image's success callback counts the latch down in onImageLoaded, and reaching zero starts
 * shareImage, while any image failure shows a toast and finishes the host activity. Every method
 * first hands the call to PatchProxy when it reports support for that method, skipping the body.
 */
package com.sankuai.moviepro.views.fragments.movie;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.databinding.ActorShareCardBinding;
import com.sankuai.moviepro.databinding.GradientShareCardBinding;
import com.sankuai.moviepro.model.entities.movie.MovieChampionReport;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.views.base.ViewBindingFragment;
import com.sankuai.moviepro.views.customviews.BezelImageView;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class MovieGrandSlamShareFragment extends ViewBindingFragment<ActorShareCardBinding> {
    private static final String ARG_SHARE_DATA_GSON = "share_data_gson";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Number of image loads expected before the card may be captured; set in onViewCreated and
     * used as the latch count.
     */
    public int loadItem = 0;
    /**
     * Raw JSON of the GrandSlamInfo, read from the arguments in onCreate and parsed in
     * onViewCreated.
     */
    public String shareData;
    public Context context;
    public MovieChampionReport.GrandSlamInfo grandSlamInfo;
    /**
     * Counted down once per successful image load; created in onViewCreated before bindInfo starts
     * any load, so callbacks always find it set.
     */
    public CountDownLatch imageLatch;

    /**
     * Adds one horizontal row view per pair of entries to subtitleLayout; slices are taken from
     * grandSlamInfo.dataList by index, so the row count comes from the list's size.
     */
    public final void addCardRow(final List<MovieChampionReport.GrandSlamInfo.DataList> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2488173)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2488173);
            return;
        }
        if (!ListUtils.isEmpty(list)) {
            int size = list.size();
            boolean isOdd = size % 2 != 0;
            int half = size / 2;
            // two cards per row
            int rowCount = 1;
            // Worked example: size 5 is odd with half 2, giving 3 rows; size 4 gives 2 rows; size
            // 1 gives 1 row.
            if (size != 1) {
                rowCount = isOdd ? half + 1 : half;
            }
            int row = 0;
            int start = 0;
            while (row < rowCount) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int end = start + 2;
                // The last slice is clamped to size, so with 5 entries the rows take [0,2), [2,4)
                // and [4,5), the last row holding a single card.
                View rowView = end > size ? buildAchievementCardLayout(this.grandSlamInfo.dataList.subList(start, size)) : buildAchievementCardLayout(this.grandSlamInfo.dataList.subList(start, end));
                // Only rows after the first get the 8dp gap above them.
                if (row != 0) {
                    layoutParams.topMargin = DensityUtils.dp2px(8.0f);
                }
                this.binding.subtitleLayout.addView(rowView, layoutParams);
                row++;
                start = end;
            }
        }
    }

    /**
     * Returns a horizontal LinearLayout holding one inflated card per entry (one or two), each
     * half of the usable screen width.
     */
    public final View buildAchievementCardLayout(List<MovieChampionReport.GrandSlamInfo.DataList> dataLists) {
        Object[] objArr = {dataLists};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14475398)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14475398);
        }
        // If any card in the row has description text, every card in that row uses the taller
        // height, keeping the pair level.
        boolean hasDescInfo = false;
        for (MovieChampionReport.GrandSlamInfo.DataList dataList : dataLists) {
            if (!TextUtils.isEmpty(dataList.achievementDescInfo)) {
                hasDescInfo = true;
            }
        }
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Screen width minus 40dp, split in two; on a 1080px screen where 40dp is 120px, each card
        // is (1080 - 120) / 2 = 480px wide.
        int itemWidth = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(40.0f)) / 2;
        for (int i = 0; i < dataLists.size(); i++) {
            View itemView = View.inflate(this.context, R.layout.zf, null);
            GradientShareCardBinding itemBinding = GradientShareCardBinding.bind(itemView);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The params object is changed after addView, and the margin and height set below
            // still take effect because the layout keeps this same object.
            linearLayout.addView(itemView, layoutParams);
            if (i != 0) {
                layoutParams.leftMargin = DensityUtils.dp2px(10.0f);
            }
            // Tall rows are 87dp and short rows 62dp; the first and second card in a row each get
            // their own background in both cases.
            if (hasDescInfo) {
                layoutParams.height = DensityUtils.dp2px(87.0f);
                if (i == 0) {
                    itemView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.aie));
                } else {
                    itemView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.aif));
                }
            } else {
                layoutParams.height = DensityUtils.dp2px(62.0f);
                if (i == 0) {
                    itemView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.aig));
                } else {
                    itemView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.aih));
                }
            }
            // Only cards with achievementTitle start a load, which matches how onViewCreated
            // counts them into loadItem.
            if (!TextUtils.isEmpty(dataLists.get(i).achievementTitle)) {
                itemBinding.avatar.setLoadListener(new BezelImageView.ImageLoadListener() {
                    @Override
                    public void onFailed() {
                        ToastUtils.show(MovieGrandSlamShareFragment.this.context, R.string.a_v);
                        MovieGrandSlamShareFragment.this.closeHost();
                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        MovieGrandSlamShareFragment.this.onImageLoaded();
                    }
                });
                // The requested image width is half the screen width, converted to dp.
                itemBinding.avatar.setImageUrl(ImageUrlBuilder.buildWidthUrl(dataLists.get(i).achievementTitle, DensityUtils.px2dp(DensityUtils.getScreenWidth() / 2.0f))).loadImage();
            }
            if (!TextUtils.isEmpty(dataLists.get(i).indexName)) {
                itemBinding.nameText.setText(dataLists.get(i).indexName);
                itemBinding.subtitleText.setText(dataLists.get(i).valueDesc);
            }
            // The description is drawn with a gradient between the two colours; without a
            // description the card's contentLayout is hidden.
            if (!TextUtils.isEmpty(dataLists.get(i).achievementDescInfo)) {
                itemBinding.footerText.setText(dataLists.get(i).achievementDescInfo);
                DrawableUtils.setGradientText(itemBinding.footerText, dataLists.get(i).achievementDescInfo, "#FFFDE1", "#FFDD9C");
            } else {
                itemBinding.contentLayout.setVisibility(View.GONE);
            }
        }
        return linearLayout;
    }

    /**
     * Fills the card header and achievement rows from the parsed info; a null info leaves the
     * layout untouched.
     */
    public final void bindInfo(MovieChampionReport.GrandSlamInfo grandSlamInfo, final Context context) {
        Object[] objArr = {grandSlamInfo, context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8822761)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8822761);
        } else if (grandSlamInfo != null) {
            // The cover load reports back to the latch on success and closes the host on failure,
            // so a broken image never yields a partial card.
            if (!TextUtils.isEmpty(grandSlamInfo.shareTitleImage)) {
                final String coverUrl = grandSlamInfo.shareTitleImage;
                this.binding.coverImage.setLoadListener(new BezelImageView.ImageLoadListener() {
                    @Override
                    public void onFailed() {
                        ToastUtils.show(context, R.string.a_v);
                        MovieGrandSlamShareFragment.this.closeHost();
                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        MovieGrandSlamShareFragment.this.onImageLoaded();
                    }
                });
                this.binding.coverImage.setImageUrl(ImageUrlBuilder.buildWidthUrl(coverUrl, DensityUtils.px2dp(DensityUtils.getScreenWidth()))).loadImage();
            }
            if (!TextUtils.isEmpty(grandSlamInfo.movieImageUrl)) {
                this.binding.avatarImage.setLoadListener(new BezelImageView.ImageLoadListener() {
                    @Override
                    public void onFailed() {
                        ToastUtils.show(context, R.string.a_v);
                        MovieGrandSlamShareFragment.this.closeHost();
                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        MovieGrandSlamShareFragment.this.onImageLoaded();
                    }
                });
                // The poster view is set to use its cache before the load starts, and the URL is
                // built for the MOVIE_POSTER size.
                this.binding.avatarImage.setHasCache(true);
                this.binding.avatarImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(grandSlamInfo.movieImageUrl, ImageSizeConfig.MOVIE_POSTER)).loadImage();
            }
            if (!TextUtils.isEmpty(grandSlamInfo.movieName)) {
                // The movie name is wrapped in 《 》 book-title brackets.
                this.binding.symbolText.setText("《" + grandSlamInfo.movieName + "》");
            }
            // Without a subtitle the border view is hidden and nameText's top constraint is moved
            // to sit below the other view.
            if (!TextUtils.isEmpty(grandSlamInfo.animationGrandSlamSubtitle)) {
                this.binding.titleText.setText(grandSlamInfo.animationGrandSlamSubtitle);
            } else {
                this.binding.borderView.setVisibility(View.GONE);
                ((ConstraintLayout.LayoutParams) this.binding.nameText.getLayoutParams()).topToBottom = R.id.auz;
            }
            if (!TextUtils.isEmpty(grandSlamInfo.showDate)) {
                this.binding.nameText.setText(grandSlamInfo.showDate);
            }
            // Rows are added only for a non-empty dataList, so addCardRow never works on a null
            // list here.
            if (!ListUtils.isEmpty(grandSlamInfo.dataList)) {
                addCardRow(grandSlamInfo.dataList);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13428217)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13428217);
            return;
        }
        // The JSON is read before super.onCreate and kept for onViewCreated, which needs it once
        // the binding exists.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.shareData = arguments.getString(ARG_SHARE_DATA_GSON);
        }
        super.onCreate(bundle);
    }

    /**
     * On a share status event, asks a ShareFragmentToImageActivity host to show the image stored
     * at the share image path; other hosts are ignored.
     */
    public void onEventMainThread(ShareStatusEvent shareStatusEvent) {
        Object[] objArr = {shareStatusEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10819342)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10819342);
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof ShareFragmentToImageActivity) {
            ((ShareFragmentToImageActivity) activity).showShareBitmap(ShareUtils.getShareImagePath(activity));
        }
    }

    @Override
    public int getReportType() {
        return 1;
    }

    /**
     * Called from every image success callback; only the call that brings the count to zero starts
     * the capture.
     */
    public final void onImageLoaded() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2700479)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2700479);
            return;
        }
        CountDownLatch latch = this.imageLatch;
        if (latch != null) {
            latch.countDown();
            // share once every image has finished loading
            if (this.imageLatch.getCount() == 0 && this.binding != null) {
                shareImage();
            }
        }
    }

    /**
     * Captures contentLayout with its background and saves it to the share image path, passing 0
     * as the first argument.
     */
    public final void shareImage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5488250)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5488250);
        } else if (this.binding == null) {
        } else {
            final View view = this.binding.contentLayout;
            // Posting defers the capture to a later pass of the view's message queue, after
            // pending layout, so the bitmap reflects the laid-out card.
            view.post(new Runnable() {
                @Override
                public void run() {
                    // The fragment may have detached between posting and running, so activity and
                    // binding are checked again.
                    if (MovieGrandSlamShareFragment.this.getActivity() == null || MovieGrandSlamShareFragment.this.binding == null) {
                        return;
                    }
                    ShareUtils.saveImageAndNotify(0L, ShotImageUtils.captureViewWithBackground(view), ShareUtils.getShareImagePath(MovieGrandSlamShareFragment.this.getContext()));
                }
            });
        }
    }

    /**
     * Parses the JSON, counts the images to wait for, creates the latch, then binds; the latch has
     * to exist before bindInfo starts any load.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15078388)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15078388);
            return;
        }
        super.onViewCreated(view, bundle);
        this.context = view.getContext();
        // Gson returns null for a null JSON string, leaving grandSlamInfo null and bindInfo doing
        // nothing.
        this.grandSlamInfo = (MovieChampionReport.GrandSlamInfo) new Gson().fromJson(this.shareData, new TypeToken<MovieChampionReport.GrandSlamInfo>() {
        }.getType());
        MovieChampionReport.GrandSlamInfo grandSlamInfo = this.grandSlamInfo;
        // Images are counted only when dataList is non-empty; for example, two cards with titles
        // plus cover and poster give loadItem 4.
        if (grandSlamInfo != null && !ListUtils.isEmpty(grandSlamInfo.dataList)) {
            // one image per card that has one, plus the title and movie images when present
            this.loadItem = 0;
            for (MovieChampionReport.GrandSlamInfo.DataList item : this.grandSlamInfo.dataList) {
                if (!TextUtils.isEmpty(item.achievementTitle)) {
                    this.loadItem++;
                }
            }
            if (!TextUtils.isEmpty(this.grandSlamInfo.shareTitleImage)) {
                this.loadItem++;
            }
            if (!TextUtils.isEmpty(this.grandSlamInfo.movieImageUrl)) {
                this.loadItem++;
            }
            EventTracker.trackView("c_moviepro_9x8vsrl7", "b_moviepro_tf3ljtda_mv", "movie_id", this.grandSlamInfo.movieId, "champion_type", "大满贯");
        }
        // With a non-empty list the count matches the loads bindInfo starts, since both use the
        // same emptiness tests.
        this.imageLatch = new CountDownLatch(this.loadItem);
        bindInfo(this.grandSlamInfo, this.context);
    }

    /**
     * Finishes the host activity, which ends the share flow after an image fails to load; with no
     * activity attached nothing happens.
     */
    public final void closeHost() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16681767)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16681767);
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public ActorShareCardBinding createBinding(ViewGroup viewGroup) {
        Object[] objArr = {viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9852365)) {
            return (ActorShareCardBinding) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9852365);
        }
        // The new binding is stored in the field before returning, so code reaching this.binding
        // sees it straight away.
        ActorShareCardBinding inflatedBinding = ActorShareCardBinding.inflate(getLayoutInflater());
        this.binding = inflatedBinding;
        return inflatedBinding;
    }
}
