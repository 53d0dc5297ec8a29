/*
 * Builds a shareable picture of a movie's champion achievement and hands it to the hosting share
 * activity. The achievement data arrives as a JSON string in the fragment arguments, is parsed in
 * onViewCreated and bound into the layout by bindAchievementInfos, which also starts loading the
 * title and movie images. Each image that loads, or is skipped for lacking a URL, counts down
 * readyLatch through onPartLoaded. When the count reaches zero, shareImage captures the container
 * view and saves it to the share image path. A later ShareStatusEvent makes the activity display
 * that saved file, while any image load failure closes the activity with a toast instead.
 */
package com.sankuai.moviepro.views.fragments.movie;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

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
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.databinding.ItemShareMinorIndexBinding;
import com.sankuai.moviepro.databinding.MovieChampionShareBinding;
import com.sankuai.moviepro.model.entities.movie.MovieChampionReport;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.base.ViewBindingFragment;
import com.sankuai.moviepro.views.customviews.BezelImageView;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * 冠军榜单分享页
 */
public class MovieChampionShareFragment extends ViewBindingFragment<MovieChampionShareBinding> {
    /**
     * Robust patch hook: every method except getReportType first asks PatchProxy.isSupport whether
     * a patch covers it. If so, it dispatches the call to the patch and skips its own body, and
     * createBinding returns the patch's result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Raw JSON read from the "share_data_gson" argument in onCreate. It stays null when there are
     * no arguments, and Gson returns null for null input, so nothing is bound and the latch never
     * reaches zero.
     */
    public String shareDataGson;
    /**
     * Parsed form of shareDataGson; addMinorIndexViews reads its shareMinorIndex list for the loop
     * bound, so it must be set before that method runs.
     */
    public MovieChampionReport.AchievementInfos achievementInfos;
    public CountDownLatch readyLatch;// 保证分享图片和图标都加载后才能分享出去

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 14097291)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 14097291);
            return;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            shareDataGson = bundle.getString("share_data_gson");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Takes no data from the event itself: when the host is a ShareFragmentToImageActivity, the
     * activity is told to show the image stored at the share path, the same path shareImage writes
     * to. Under any other host the event is ignored.
     */
    public void onEventMainThread(ShareStatusEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 9024391)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 9024391);
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof ShareFragmentToImageActivity) {
            ((ShareFragmentToImageActivity) activity).showShareBitmap(ShareUtils.getShareImagePath(activity));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 2975855)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 2975855);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        Type type = new TypeToken<MovieChampionReport.AchievementInfos>() {
        }.getType();
        // Parsing happens here rather than in onCreate because binding writes into views, which
        // exist only once the view has been created.
        achievementInfos = new Gson().fromJson(shareDataGson, type);
        bindAchievementInfos(achievementInfos, view.getContext());
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public MovieChampionShareBinding createBinding(ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, 14936118)) {
            return (MovieChampionShareBinding) PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, 14936118);
        }
        // Inflates without a parent, so the container argument is not used.
        return MovieChampionShareBinding.inflate(getLayoutInflater());
    }

    public MovieChampionShareFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 23603)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 23603);
            return;
        }
        // The latch starts at 2, one count per image: the title image and the movie image. Sharing
        // starts only once both have loaded or been skipped for lacking a URL, so the captured picture never shows a half-loaded
        // view. Each fragment instance gets its own latch, and it is never reset.
        readyLatch = new CountDownLatch(2);
    }

    /**
     * 分享图片
     */
    public final void shareImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8975356)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8975356);
            return;
        }
        // Nothing to capture once the binding is gone.
        if (binding == null) {
            return;
        }
        final View container = binding.container;
        // Posting defers the capture until the UI thread reaches this message, behind work already
        // queued. The checks are repeated inside because the fragment can be destroyed before the
        // runnable runs.
        container.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || binding == null) {
                    return;
                }
                // The capture includes the container's background, so the colour set for pageType
                // 2 in bindAchievementInfos appears in the saved picture.
                ShareUtils.saveImageAndNotify(0L, ShotImageUtils.captureViewWithBackground(container), ShareUtils.getShareImagePath(getContext()));
            }
        });
    }

    public final void finishActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15154871)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15154871);
            return;
        }
        // getActivity returns null once the fragment is detached, so finishing is skipped then.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 分享图片以及当前榜单图片加载完成后回调
     */
    public final void onPartLoaded() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3553447)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3553447);
            return;
        }
        if (readyLatch != null) {
            // Called once per image part; countDown on a latch already at zero has no effect, so
            // the count cannot go negative.
            readyLatch.countDown();
        }
        // 未绑定视图，即fragment销毁，不进行下一步。
        if (readyLatch != null && readyLatch.getCount() == 0 && binding != null) {
            // For example, the title image loads first (2 to 1), then the movie URL is found empty
            // (1 to 0), and that second call triggers the share.
            shareImage();
        }
    }

    /**
     * 绑定生效数据
     *
     * @param achievementInfos pojo
     */
    public final void bindAchievementInfos(MovieChampionReport.AchievementInfos achievementInfos, final Context context) {
        if (PatchProxy.isSupport(new Object[]{achievementInfos, context}, this, changeQuickRedirect, 6569238)) {
            PatchProxy.accessDispatch(new Object[]{achievementInfos, context}, this, changeQuickRedirect, 6569238);
            return;
        }
        // A null pojo leaves the layout as inflated and never counts down the latch, so no picture
        // is captured.
        if (achievementInfos != null) {
            // pageType 2 swaps in another background colour, background drawable and champion
            // icon; any other value keeps the layout defaults.
            if (achievementInfos.pageType == 2) {
                binding.container.setBackgroundColor(Color.parseColor("#9E0000"));
                binding.backgroundView.setBackground(ContextCompat.getDrawable(context, R.drawable.atr));
                Drawable championIcon = ContextCompat.getDrawable(context, R.drawable.at3);
                // Only a BitmapDrawable can be unwrapped to a bitmap; any other drawable type
                // leaves the icon from the layout untouched.
                if (championIcon instanceof BitmapDrawable) {
                    Bitmap championIconBitmap = ((BitmapDrawable) championIcon).getBitmap();
                    this.binding.championIcon.setImageBitmap(championIconBitmap);
                }
            }
            // Each image branch counts down exactly once: success counts through the listener and
            // a missing URL counts at once, which balances the latch of two. A failed load
            // finishes the activity and shows a toast without counting down, so no half-loaded
            // picture is shared.
            if (!TextUtils.isEmpty(achievementInfos.shareTitleImageUrl)) {
                String titleImgUrl = achievementInfos.shareTitleImageUrl;
                // The listener is attached before loadImage is called, so a load that completes
                // right away still reaches onPartLoaded.
                binding.titleImage.setLoadListener(new BezelImageView.ImageLoadListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        onPartLoaded();
                    }

                    @Override
                    public void onFailed() {
                        finishActivity();
                        ToastUtils.showToast(context, R.string.a_v);
                    }
                });
                // The request width is the screen width passed through DensityUtils.px2dp, handed
                // to the URL builder to size the title image.
                int imageWidth = DensityUtils.px2dp(DensityUtils.getScreenWidth());
                this.binding.titleImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(titleImgUrl, imageWidth)).loadImage();
            } else {
                onPartLoaded();
            }
            if (!TextUtils.isEmpty(achievementInfos.movieImageUrl)) {
                this.binding.movieImage.setLoadListener(new BezelImageView.ImageLoadListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        onPartLoaded();
                    }

                    @Override
                    public void onFailed() {
                        finishActivity();
                        ToastUtils.showToast(context, R.string.a_v);
                    }
                });
                // The movie image is requested with caching enabled and at the fixed
                // MOVIE_IMAGE_SIZE from ImageSizeConfig.
                this.binding.movieImage.setHasCache(true);
                this.binding.movieImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(achievementInfos.movieImageUrl, ImageSizeConfig.MOVIE_IMAGE_SIZE)).loadImage();
            } else {
                onPartLoaded();
            }
            if (!TextUtils.isEmpty(achievementInfos.movieName)) {
                // Wraps the name in CJK title brackets, so "Hero" is shown as 《Hero》.
                String movieNameText = "\u300a" + achievementInfos.movieName + "\u300b";
                binding.movieName.setText(movieNameText);
            }
            if (!TextUtils.isEmpty(achievementInfos.showDate)) {
                binding.showDate.setText(achievementInfos.showDate);
            }
            if (!TextUtils.isEmpty(achievementInfos.shareAchievementDesc)) {
                binding.achievementDesc.setText(achievementInfos.shareAchievementDesc);
            } else {
                // 没有达成描述时隐藏描述区域，并调整次要指标布局的约束
                binding.achievementDescContainer.setVisibility(View.GONE);
                ((ConstraintLayout.LayoutParams) binding.minorIndexLayout.getLayoutParams()).topToBottom = R.id.kb;
            }
            if (!TextUtils.isEmpty(achievementInfos.majorIndexName)) {
                binding.majorIndexName.setText(achievementInfos.majorIndexName);
            }
            if (!TextUtils.isEmpty(achievementInfos.majorIndexValueDesc)) {
                binding.majorIndexValue.setText(achievementInfos.majorIndexValueDesc);
                // The plain text is set first, then DrawableUtils applies a gradient between the
                // two given colours to the same text.
                DrawableUtils.setGradientText(binding.majorIndexValue, achievementInfos.majorIndexValueDesc, "#FFE5B7", "#FFB963");
            }
            if (!ListUtils.isEmpty(achievementInfos.shareMinorIndex)) {
                addMinorIndexViews(achievementInfos.shareMinorIndex, context);
            }
            if (!TextUtils.isEmpty(achievementInfos.shareNationalBoxName)) {
                String nationalBoxName = achievementInfos.shareNationalBoxName;
                // For name "Box" and desc "1.2B", totalName is "Box 1.2B". The span covers indices
                // 0 to 3 and colours only the name, and INCLUSIVE_EXCLUSIVE extends it to text
                // inserted at its start but not at its end.
                String totalName = nationalBoxName + " " + achievementInfos.shareNationalBoxDesc;
                SpannableString spannableString = new SpannableString(totalName);
                spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.ic)), 0, nationalBoxName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.nationalBoxText.setText(spannableString);
            } else {
                // Without a name, the text and its divider are hidden together so no lone divider
                // is left.
                binding.nationalBoxText.setVisibility(View.GONE);
                binding.nationalBoxDivider.setVisibility(View.GONE);
            }
        }
    }

    public final void addMinorIndexViews(List<MovieChampionReport.AchievementInfos.ShareMinorIndex> shareMinorIndexList, Context context) {
        if (PatchProxy.isSupport(new Object[]{shareMinorIndexList, context}, this, changeQuickRedirect, 9878724)) {
            PatchProxy.accessDispatch(new Object[]{shareMinorIndexList, context}, this, changeQuickRedirect, 9878724);
            return;
        }
        // Each entry inflates one item layout with no parent and appends it to minorIndexLayout in
        // list order.
        for (int i = 0; i < achievementInfos.shareMinorIndex.size(); i++) {
            View minorView = View.inflate(context, R.layout.yh, null);
            ItemShareMinorIndexBinding minorIndexBinding = ItemShareMinorIndexBinding.bind(minorView);
            MovieChampionReport.AchievementInfos.ShareMinorIndex shareMinorIndex = shareMinorIndexList.get(i);
            minorIndexBinding.indexName.setText(shareMinorIndex.name);
            minorIndexBinding.indexValue.setText(shareMinorIndex.valueDesc);
            // Params are built here because a view inflated without a root carries no layout
            // params of its own.
            ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every item after the first gets a 15 dp left margin converted to pixels, giving
            // space between items but none before the first. With three items the margins are 0,
            // 15 and 15 dp.
            if (i != 0) {
                layoutParams.leftMargin = DensityUtils.dip2px(15.0F);
            }
            binding.minorIndexLayout.addView(minorView, layoutParams);
        }
    }
}
