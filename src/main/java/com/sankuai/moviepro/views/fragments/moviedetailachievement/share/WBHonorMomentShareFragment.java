/*
 * Builds a share card for an honor moment from JSON passed in the arguments, then saves the card
 * as an image once its remote images have loaded. onCreate parses the ShareMoment. onViewCreated
 * either shows an error toast and finishes the host when nothing was parsed, or sizes a
 * CountDownLatch and then fills the header, the counts, the award list and the honor groups. Each
 * image load reports to the shared imageCallback, which counts the latch down; when the count
 * reaches zero, a capture of footerLayout is posted and saved to the share image path. A later
 * ShareStatusEvent makes a ShareFragmentToImageActivity host display that saved image.
 */
package com.sankuai.moviepro.views.fragments.moviedetailachievement.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.NestedScrollLayoutBinding;
import com.sankuai.moviepro.model.entities.headline.HonorMoment;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.base.ViewBindingFragment;
import com.sankuai.moviepro.views.block.headline.wbhonortime.HonorShareView;
import com.sankuai.moviepro.views.customviews.BezelImageView;

import java.text.MessageFormat;
import java.util.concurrent.CountDownLatch;

public class WBHonorMomentShareFragment extends ViewBindingFragment<NestedScrollLayoutBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until onCreate parses the arguments, and still null when the JSON is missing, empty or
     * fails to parse.
     */
    public ShareMoment honorData;

    /**
     * Created by initLatch before any image load starts, so callbacks always find a latch.
     */
    public CountDownLatch imageLatch;
    public BezelImageView.ImageLoadListener imageCallback;

    public WBHonorMomentShareFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10209634)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10209634);
            return;
        }
        // Success and failure both count down, so a broken image still lets the capture happen
        // instead of holding it back.
        imageCallback = new BezelImageView.ImageLoadListener() {

            @Override
            public void onFailed() {
                onImageFinished();
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                onImageFinished();
            }

            // Shares once every pending image has finished loading, successfully or not.
            public final void onImageFinished() {
                getImageLatch(WBHonorMomentShareFragment.this).countDown();
                // The capture is posted when this count reaches zero; with a count of 8, the
                // eighth finished load triggers it.
                if (getImageLatch(WBHonorMomentShareFragment.this).getCount() == 0) {
                    postShare();
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 3296123)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 3296123);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            String shareData = args.getString("share_data_gson");
            if (!TextUtils.isEmpty(shareData)) {
                try {
                    Gson gson = new Gson();
                    ShareMoment data = gson.fromJson(shareData, ShareMoment.class);
                    honorData = data;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getReportType() {
        return 1;
    }

    /**
     * The event's contents are ignored. Any delivered ShareStatusEvent shows the image at the
     * share path, but only when the host activity is a ShareFragmentToImageActivity.
     */
    public void onEventMainThread(ShareStatusEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 5315844)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 5315844);
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof ShareFragmentToImageActivity) {
            ShareFragmentToImageActivity shareFragmentToImageActivity = (ShareFragmentToImageActivity) activity;
            shareFragmentToImageActivity.showShareBitmap(ShareUtils.getShareImagePath(activity));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 10644659)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 10644659);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Without data the card cannot be built: a "参数错误" (parameter error) toast is shown and the
        // host is finished when it is an AppCompatActivity.
        if (honorData == null) {
            Context context = view.getContext();
            ToastUtils.show(context, "参数错误");
            if (context instanceof AppCompatActivity) {
                ((AppCompatActivity) context).finish();
            }
            return;
        }
        // initLatch must come first, because the binders below start image loads whose callbacks
        // count down imageLatch; a null latch would throw NullPointerException.
        initLatch();
        bindHeader();
        bindCounts();
        setupRankList();
        addHonorGroups();
    }

    /**
     * The count must equal the number of loads that report to imageCallback. Too low and the
     * capture runs before every image is in; too high and it never runs. Example: platformIcon set and 3
     * honor groups give 1 + 1 + 6 = 8.
     */
    public final void initLatch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7965170)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7965170);
            return;
        }
        int latchCount = 1; // main image
        if (!TextUtils.isEmpty(honorData.platformIcon)) { // small icon image
            latchCount++;
        }
        if (!CollectionUtils.isEmpty(honorData.shareHonorGroups)) { // two images per honor group
            latchCount += 2 * honorData.shareHonorGroups.size();
        }
        imageLatch = new CountDownLatch(latchCount);
    }

    public final void bindHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11911108)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11911108);
            return;
        }
        // The main image is always loaded at 345x385 with a 15 radius and reports to
        // imageCallback, which matches the unconditional count of 1 in initLatch.
        String url = ImageUrlBuilder.buildDefaultImageUrl(honorData.image, 345, 385, 1);
        binding.secondAvatar.setRadius(15.0F).setImageUrl(url).setLoadListener(imageCallback).loadImage();

        binding.textViewFour.setText(honorData.movieName);

        binding.textViewSix.setText(honorData.platformDesc);

        // Hidden when platformIcon is empty, matching initLatch, which only counts this image when platformIcon is
        // non-empty.
        if (TextUtils.isEmpty(honorData.platformIcon)) {
            binding.firstAvatar.setVisibility(View.GONE);
        } else {
            binding.firstAvatar.setVisibility(View.VISIBLE);
            String likerUrl = ImageUrlBuilder.buildDefaultImageUrl(honorData.platformIcon, 12, 12);
            binding.firstAvatar.setRadius(12.0F).setImageUrl(likerUrl).setLoadListener(imageCallback).loadImage();
        }

        binding.textViewThree.setText(honorData.updateDesc);
    }

    public final void bindCounts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3063500)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3063500);
            return;
        }
        // Both numbers are shown only when both are positive; otherwise both views are hidden.
        // MessageFormat's "{0}" formats them with the locale's digit grouping, so 12345 appears as
        // "12,345" in an English locale.
        if (honorData.awardNum > 0 && honorData.honorNum > 0) {
            binding.titleView.setText(MessageFormat.format("{0}", honorData.awardNum));
            binding.titleView.setVisibility(View.VISIBLE);
            binding.textViewFive.setText(MessageFormat.format("{0}", honorData.honorNum));
            binding.textViewFive.setVisibility(View.VISIBLE);
        } else {
            binding.titleView.setVisibility(View.GONE);
            binding.textViewFive.setVisibility(View.GONE);
        }
    }

    public final void setupRankList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10506065)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10506065);
            return;
        }
        // With no awards the list is hidden and gets no adapter; addHonorGroups then starts the
        // first group without a top margin.
        if (CollectionUtils.isEmpty(honorData.awards)) {
            binding.recyclerView.setVisibility(View.GONE);
            return;
        }
        // setHasFixedSize tells the RecyclerView that adapter changes do not change its own size.
        // Nested scrolling is turned off so the list does not take part in nested scrolling on its
        // own.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Puts 5dp above every award row except the first.
                int position = parent.getChildAdapterPosition(view);
                if (position != 0) {
                    outRect.top = DensityUtils.dp2px(5.0F);
                }
            }
        });
        ShareAwardAdapter shareAdapter = new ShareAwardAdapter(honorData.awards);
        binding.recyclerView.setAdapter(shareAdapter);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    public final void addHonorGroups() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10654223)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10654223);
            return;
        }
        // With no groups the container is hidden, which matches initLatch adding nothing for
        // groups.
        if (CollectionUtils.isEmpty(honorData.shareHonorGroups)) {
            binding.containerLayout.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < honorData.shareHonorGroups.size(); i++) {
            HonorMoment.Honor.ShareHonorGroup honorGroup = honorData.shareHonorGroups.get(i);
            HonorShareView honorShareView = new HonorShareView(binding.containerLayout.getContext());
            // Every group view reports its image loads to the same imageCallback; initLatch
            // budgets two loads for each group.
            honorShareView.bindShareGroup(honorGroup, imageCallback);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first group gets a 25dp top margin only when the award list above it is shown;
            // every later group always gets 25dp.
            if (!CollectionUtils.isEmpty(honorData.awards) && i == 0) {
                layoutParams.topMargin = DensityUtils.dp2px(25.0F);
            } else if (i != 0) {
                layoutParams.topMargin = DensityUtils.dp2px(25.0F);
            } else {
                layoutParams.topMargin = DensityUtils.dp2px(0.0F);
            }
            binding.containerLayout.addView(honorShareView, layoutParams);
        }
    }

    private void loadShareImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1613954)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1613954);
            return;
        }
        // binding can be null by the time the posted task runs if the view has been destroyed; in
        // that case nothing is captured. Otherwise footerLayout is captured with its background
        // and saved to the share image path.
        if (binding != null) {
            ShareUtils.saveImageAndNotify(0L, ShotImageUtils.captureViewWithBackground(binding.footerLayout),
                    ShareUtils.getShareImagePath(binding.getRoot().getContext()));
        }
    }

    public void postShare() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11674385)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11674385);
            return;
        }
        if (binding != null) {
            // Posting to footerLayout's queue delays the capture until the views already queued
            // for layout have been laid out.
            binding.footerLayout.post(() -> loadShareImage());
        }
    }

    /**
     * Static accessor that the anonymous imageCallback uses to read the latch of its enclosing
     * fragment.
     */
    public static CountDownLatch getImageLatch(WBHonorMomentShareFragment fragment) {
        return fragment.imageLatch;
    }

    @Override
    public NestedScrollLayoutBinding createBinding(ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, 5208199)) {
            return (NestedScrollLayoutBinding) PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, 5208199);
        }
        // Inflates with the fragment's own inflater; the container argument is not used.
        return NestedScrollLayoutBinding.inflate(getLayoutInflater());
    }
}
