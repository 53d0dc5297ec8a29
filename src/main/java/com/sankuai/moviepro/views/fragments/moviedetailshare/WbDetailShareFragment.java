/*
 * Builds a static share image of a web-series detail. onCreate parses the series data from the
 * "share_data_gson" argument. onViewCreated fills the bound container with a header, optional
 * summary blocks, optional bottom blocks and a QR-code footer. When the header poster loads or
 * fails, a capture of the container is scheduled and saved to the share image path. The fragment
 * registers with RxEventBus when its view is created and unregisters in onDestroy; a
 * ShareStatusEvent delivered in between makes the hosting ShareFragmentToImageActivity show that
 * saved file.
 */
package com.sankuai.moviepro.views.fragments.moviedetailshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.WbBasicInfoBinding;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.WbDetailData;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.modules.share.views.MovieShareFooterBlock;
import com.sankuai.moviepro.utils.QrCodeUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.base.ViewBindingFragment;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailStorylineBlock;
import com.sankuai.moviepro.views.block.wbdetail.CelebrityView;
import com.sankuai.moviepro.views.block.wbdetail.CompanyBlockView;
import com.sankuai.moviepro.views.block.wbdetail.HonorMomentView;
import com.sankuai.moviepro.views.block.wbdetail.HotSearchHeatView;
import com.sankuai.moviepro.views.block.wbdetail.RatingView2;
import com.sankuai.moviepro.views.block.wbdetail.SeriesHeatBlock;
import com.sankuai.moviepro.views.customviews.BezelImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * 网播详情分享
 */
public final class WbDetailShareFragment extends ViewBindingFragment<WbBasicInfoBinding> {

    /**
     * Raw JSON read from the "share_data_gson" argument; it stays null when the fragment has no
     * arguments.
     */
    public String shareDataGson;
    /**
     * Parsed share data. Gson returns null for null JSON, so this can be null; onViewCreated then
     * shows only the timestamp.
     */
    public WbDetailData wbDetailData;

    /**
     * Colour string copied from header basic info and used for both the container and the footer
     * background; it stays null when basic info is missing.
     */
    public String backgroundColor;
    /**
     * Binding kept from createBinding so that posted runnables and helper methods can reach the
     * views after creation.
     */
    public WbBasicInfoBinding binding2;


    /**
     * Appends the footer as the last child of the container with a 10dp top margin. A 56dp square
     * QR code of shareShortUrl.data is drawn only when that string is non-empty; otherwise the
     * image view keeps its layout default.
     */
    public final void addShareFooter(Context context) {
        MovieShareFooterBlock footer = new MovieShareFooterBlock(context);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DensityUtils.dp2px(10.0F);
        footer.applyStyle();
        binding2.container.addView(footer, lp);
        footer.setBackGroundBg(backgroundColor);
        ImageView viewById = footer.findViewById(R.id.afg);
        APTextView textView = footer.findViewById(R.id.c6m);
        textView.setText(R.string.ah2);

        // The right margin is set before the early return, so the spacing is the same whether or
        // not a QR code is drawn.
        ViewGroup.MarginLayoutParams viewById1 = (ViewGroup.MarginLayoutParams) viewById.getLayoutParams();
        viewById1.rightMargin = DensityUtils.dp2px(10.0F);
        if (wbDetailData.shareShortUrl == null || TextUtils.isEmpty(wbDetailData.shareShortUrl.data)){
            return;
        }
        Bitmap bitmap = QrCodeUtils.createQrCode(wbDetailData.shareShortUrl.data, DensityUtils.dp2px(56.0F), DensityUtils.dp2px(56.0F), null, true);
        // QR generation may yield null, in which case the default image is left in place.
        if (bitmap != null) {
            viewById.setImageBitmap(bitmap);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            shareDataGson = arguments.getString("share_data_gson");
        }
        Type type = new TypeToken<WbDetailData>() {
        }.getType();
        // The anonymous TypeToken gives Gson the concrete target type.
        wbDetailData = new Gson().fromJson(shareDataGson, type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxEventBus.getInstance().unregister(this);
    }

    /**
     * Invoked through the RxEventBus registration. It does nothing unless the host activity is
     * ShareFragmentToImageActivity, which is then given the path the capture was saved to.
     */
    public void onEventMainThread(ShareStatusEvent event) {
        FragmentActivity activity = getActivity();
        if (activity instanceof ShareFragmentToImageActivity) {
            ShareFragmentToImageActivity shareFragmentToImageActivity = (ShareFragmentToImageActivity) activity;
            shareFragmentToImageActivity.showShareBitmap(ShareUtils.getShareImagePath(activity));
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RxEventBus.getInstance().register(this);
        // Hyphens in the formatted time are replaced with dots, so the date part uses dot
        // separators.
        String dateStr = DateUtils.formatWithFormat(new Date(), DateUtils.DATE_TIME_FORMAT).replaceAll("-", ".");
        binding2.text.setText("生成时间" + dateStr);

        if (wbDetailData != null && wbDetailData.wbHeaderInfoV1 != null && wbDetailData.wbHeaderInfoV1.basicInfo != null) {
            backgroundColor = wbDetailData.wbHeaderInfoV1.basicInfo.backgroundColor;
            // Series types 2 and 4 switch the header image to an alternate drawable; every other
            // type keeps the layout's default image.
            if (wbDetailData.wbHeaderInfoV1.basicInfo.seriesType == 2 || wbDetailData.wbHeaderInfoV1.basicInfo.seriesType == 4) {
                binding2.image.setImageResource(R.drawable.am7);
            }

            if (!TextUtils.isEmpty(backgroundColor)) {
                try {
                    binding2.container.setBackgroundColor(Color.parseColor(backgroundColor));
                } catch (IllegalArgumentException e) {
                    // Unparseable colour: the container keeps its default background.
                }
            }


            // This poster listener is the only trigger for the capture. If header basic info is
            // missing, no listener is set and no image is saved here.
            binding2.basicInfoBlock.posterImage.setLoadListener(new BezelImageView.ImageLoadListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    shareImageDelayed();
                }

                @Override
                public void onFailed() {
                    shareImageDelayed();
                }
            });
            binding2.basicInfoBlock.interactive = false;
            binding2.basicInfoBlock.setType(wbDetailData.wbHeaderInfoV1.basicInfo.seriesType);
            binding2.basicInfoBlock.setVisibility(View.VISIBLE);

            binding2.basicInfoBlock.bindHeaderInfo(wbDetailData.wbHeaderInfoV1, knbManager, 0L);
        }

        // Everything below the header needs the data. Blocks are appended to the container in the
        // order they appear here.
        if (wbDetailData == null) {
            return;
        }
        Context context = view.getContext();

        if (wbDetailData.summaryInfo != null) {
            //价值播放
            if (wbDetailData.summaryInfo.effectivePlay != null) {
                SeriesHeatBlock customView3 = new SeriesHeatBlock(context);
                customView3.bindModel(wbDetailData.summaryInfo.effectivePlay, true, 1);
                binding2.container.addView(customView3);
            }
            // Type and status default to 0 when header info is missing, and both heat views
            // receive these same values.
            int type = 0;
            int status = 0;
            if (wbDetailData.wbHeaderInfoV1 != null && wbDetailData.wbHeaderInfoV1.basicInfo != null) {
                type = wbDetailData.wbHeaderInfoV1.basicInfo.seriesType;
                status = wbDetailData.wbHeaderInfoV1.basicInfo.seriesStatus;
            }
            //猫眼热度
            if (wbDetailData.summaryInfo.drarevelHotModel != null) {
                HotSearchHeatView customView = new HotSearchHeatView(context);
                // Both heat blocks use the same view class. They differ only in the model and in
                // the last argument, 2 here and 3 for the popular model.
                customView.bind(wbDetailData.summaryInfo.drarevelHotModel, true, wbDetailData.summaryInfo.hotSearchInfo, status, -1L, type,2);
                binding2.container.addView(customView);
            }
            //流行热度
            if (wbDetailData.summaryInfo.popularModel != null) {
                HotSearchHeatView customView = new HotSearchHeatView(context);
                customView.bind(wbDetailData.summaryInfo.popularModel, true, wbDetailData.summaryInfo.hotSearchInfo, status, -1L, type,3);
                binding2.container.addView(customView);
            }
            //高光时刻
            if (wbDetailData.summaryInfo.honorMoment != null) {
                HonorMomentView customView2 = new HonorMomentView(context);
                customView2.bind(wbDetailData.summaryInfo.honorMoment, knbManager, false, -1L);
                binding2.container.addView(customView2);
            }
            //评分
            if (wbDetailData.summaryInfo.rating != null) {
                RatingView2 ratingView2 = new RatingView2(context);
                ratingView2.bindRating(wbDetailData.summaryInfo.rating, true);
                binding2.container.addView(ratingView2);
            }
        }
        //其他=【演职人员；出品、宣传；故事内容】
        if (wbDetailData.bottom == null) {
            return;
        }

        // One LayoutParams object (10dp sides, 24dp top) is passed to every bottom block added
        // below.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DensityUtils.dp2px(10.0F);
        lp.rightMargin = DensityUtils.dp2px(10.0F);
        lp.topMargin = DensityUtils.dp2px(24.0F);

        if (!ListUtils.isEmpty(wbDetailData.bottom.celebrity)) {
            CelebrityView celebrityView = new CelebrityView(context);
            celebrityView.setData(wbDetailData.bottom.celebrity);
            binding2.container.addView(celebrityView, lp);
        }

        if (!ListUtils.isEmpty(wbDetailData.bottom.company)) {
            // The company block is shown only if at least one entry has type 出品 or 宣传. The loop
            // does not stop at the first match, and the full list, including other types, is
            // passed to the view.
            boolean hasCompanyPro = false;
            for (int i = 0; i < wbDetailData.bottom.company.size(); i++) {
                if ("出品".equals(wbDetailData.bottom.company.get(i).type) || "宣传".equals(wbDetailData.bottom.company.get(i).type)) {
                    hasCompanyPro = true;
                }
            }
            if (hasCompanyPro) {
                CompanyBlockView companyBlockView = new CompanyBlockView(context);
                companyBlockView.setData(wbDetailData.bottom.company);
                binding2.container.addView(companyBlockView, lp);
            }
        }

        if (!TextUtils.isEmpty(wbDetailData.bottom.storyline)) {
            MovieDetailStorylineBlock storylineBlock = new MovieDetailStorylineBlock(context);
            storylineBlock.setShareState(true);
            storylineBlock.bindData(wbDetailData.bottom.storyline, 0L, 2);
            // Colour 0 is fully transparent, so the container's parsed background shows through
            // the storyline block.
            storylineBlock.setBackgroundColor(0);
            binding2.container.addView(storylineBlock, lp);
        }

        addShareFooter(context);
    }

    /**
     * Both poster callbacks end here, so an image is produced even when the poster fails. The
     * capture runs on the container's handler 800 ms after the call, and each call schedules its
     * own capture.
     */
    public void shareImageDelayed() {
        binding2.container.postDelayed(new Runnable() {
            @Override
            public void run() {
                ShareUtils.saveImageAndNotify(0L, ShotImageUtils.captureViewWithBackground(binding2.container), ShareUtils.getShareImagePath(getContext()));
            }
        }, 800L);
    }

    @Override
    public WbBasicInfoBinding createBinding(ViewGroup parent) {
        // Inflated without a parent. The binding is stored in binding2 and also returned to the
        // base class.
        binding2 = WbBasicInfoBinding.inflate(getLayoutInflater());
        return binding2;
    }
}
