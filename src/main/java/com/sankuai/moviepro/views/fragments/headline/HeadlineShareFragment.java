/*
 * Builds a shareable card for a headline recommendation, then screenshots it once every image on
 * the card has finished loading. onViewCreated reads a RecommendShare from the arguments.
 * bindRecommendShare copies its fields into movieInfo and styles the header. renderShareView then
 * fills in the text, the QR code and a HeadlineContentView built from the share templates. A
 * CountDownLatch sized to the expected image count drops on every load success or failure, and the
 * last drop schedules binding.bottom.shareScreenshot.
 */
package com.sankuai.moviepro.views.fragments.headline;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.databinding.HeadlineShareBinding;
import com.sankuai.moviepro.model.entities.cinemabox.MovieInfo;
import com.sankuai.moviepro.model.entities.headline.FeedTemplate;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.utils.QrCodeUtils;
import com.sankuai.moviepro.utils.ScreenUtils;
import com.sankuai.moviepro.views.base.ViewBindingFragment;
import com.sankuai.moviepro.views.block.headline.HeadlineContentView;
import com.sankuai.moviepro.views.customviews.BezelImageView;

import java.util.concurrent.CountDownLatch;

public class HeadlineShareFragment extends ViewBindingFragment<HeadlineShareBinding> {

    /**
     * Null until renderShareView creates it, so scheduleBlockRefresh does nothing before then.
     */
    public HeadlineContentView shareBlock; // 分享内容区

    public RecommendShare recommendShare;

    /**
     * Used only as a counter of pending image loads and never awaited; it is recreated in
     * renderShareView.
     */
    public CountDownLatch imageLatch; // 图片加载的锁

    public MovieInfo movieInfo = new MovieInfo();

    /**
     * A hex value without a leading '#', which bindRecommendShare resets from likeType.
     */
    public String themeColor = "eb0029"; // 主题色

    /**
     * Passed to Color.parseColor unchanged, so a non-empty value must carry its own '#' or parsing
     * throws IllegalArgumentException.
     */
    public String backgroundColor; // 背景色
    public int avatarFade; // 人物是否去色
    public int likeType;   // 喜好类型

    public HeadlineShareFragment() {
        super();
    }

    /**
     * Posted on the share block's queue with a wait of delay plus 100 ms, so the call from
     * shareBlockListener waits 250 ms before the screenshot.
     */
    public final void scheduleBlockRefresh(int delay) {
        if (shareBlock == null) {
            return;
        }
        // 延迟重新布局
        shareBlock.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may be destroyed before the delayed task runs, and a null binding skips
                // the screenshot.
                if (binding == null) {
                    return;
                }
                binding.bottom.shareScreenshot(binding.thirdLayout);
            }
        }, delay + 100);
    }

    /**
     * Shared by the header image listener and the share block. Each call counts the latch down
     * once, and the call that reaches zero triggers the screenshot.
     */
    public HeadlineContentView.ShareBlockImageListener shareBlockListener = new HeadlineContentView.ShareBlockImageListener() {
        @Override
        public void onImageLoaded() {
            if (imageLatch != null) {
                imageLatch.countDown();
                if (imageLatch.getCount() == 0) {
                    scheduleBlockRefresh(150);
                }
            }
        }
    };

    /**
     * Must run before renderShareView, which reads the movieInfo built here. movieInfo is
     * replaced, so no field from an earlier share carries over.
     */
    public final void bindRecommendShare(Context context) {
        movieInfo = new MovieInfo();
        movieInfo.imageUrl = recommendShare.imageUrl;
        movieInfo.name = recommendShare.name;
        movieInfo.shortQrcodeUrl = recommendShare.shortQrcodeUrl;
        movieInfo.curReleaseInfo = recommendShare.showTime;
        backgroundColor = recommendShare.backgroundColor;
        avatarFade = recommendShare.avatarFade;
        likeType = recommendShare.likeType;
        movieInfo.wishNumOrScoreInfo = recommendShare.extraIndexDesc;
        // 官方号、媒体的处理
        if ("\u5b98\u65b9".equals(recommendShare.publisherType)
                || "\u5a92\u4f53".equals(recommendShare.publisherType)) {
            // For the two publisher types matched above, the header image becomes square, the
            // title may take two lines, the tag replaces showTime and the second text is hidden.
            binding.image.getLayoutParams().height = binding.image.getLayoutParams().width;
            binding.firstText.setMaxLines(2);
            movieInfo.curReleaseInfo = recommendShare.tag;
            binding.secondText.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) binding.thirdText.getLayoutParams()).topMargin = DensityUtils.dp2px(5.0F);
            binding.image.setBorderResInt(R.color.kw, 0);
            binding.pictureInformation.setBackgroundResource(R.drawable.aka);
        } else {
            binding.image.setRadius(5.0F);
        }

        // 人脸去色
        if (avatarFade == 1) {
            // A value of 1 cuts the header image's saturation to 0.30 through a hardware layer
            // paint and picks the other divider drawable.
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0.30f);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            binding.image.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            binding.divider.setBackground(ContextCompat.getDrawable(context, R.drawable.ac7));
        } else {
            binding.divider.setBackground(ContextCompat.getDrawable(context, R.drawable.ac6));
        }

        // likeType 2 selects 5E5E5E; any other value selects eb0029.
        themeColor = likeType == 2 ? "5E5E5E" : "eb0029";

        // An empty or null backgroundColor falls back to themeColor. For example, likeType 2
        // paints both views #5E5E5E.
        if (TextUtils.isEmpty(backgroundColor)) {
            // 主题色不带 "#"，解析前补上
            binding.viewThinDivider.setBackgroundColor(Color.parseColor("#" + themeColor));
            binding.sampleViewLayout.setBackgroundColor(Color.parseColor("#" + themeColor));
        } else {
            binding.viewThinDivider.setBackgroundColor(Color.parseColor(backgroundColor));
            binding.sampleViewLayout.setBackgroundColor(Color.parseColor(backgroundColor));
        }
    }

    // 分享内容的绘制
    public final void renderShareView() {
        //内容区
        binding.firstText.setText(movieInfo.name);
        binding.thirdText.setText(movieInfo.curReleaseInfo);
        if (TextUtils.isEmpty(movieInfo.wishNumOrScoreInfo)) {
            binding.secondText.setText("");
            binding.secondText.setVisibility(View.GONE);
        } else {
            binding.secondText.setVisibility(View.VISIBLE);
            binding.secondText.setText(movieInfo.wishNumOrScoreInfo);
        }

        // 转发时间
        binding.sampleView.setText(recommendShare.feedTime);
        // 渲染二维码
        if (!TextUtils.isEmpty(movieInfo.shortQrcodeUrl)) {
            // A 56 dp square QR code, set only when generation returns a bitmap.
            Bitmap bitmap = QrCodeUtils.createQrCode(movieInfo.shortQrcodeUrl, DensityUtils.dp2px(56.0F), DensityUtils.dp2px(56.0F), null, true);
            if (bitmap != null) {
                ImageView qrCodeView = (ImageView)binding.pictureInformationLayout.getRoot().findViewById(R.id.afg);
                qrCodeView.setImageBitmap(bitmap);
            }
        }

        // 分享扩展内容区
        binding.sampleViewLayout2.setVisibility(View.VISIBLE);
        // Clears the block from any earlier render so only the new one is shown.
        binding.sampleViewLayout2.removeAllViews();

        Context context = getContext();
        // Without a context, no block or latch is created and no screenshot is scheduled.
        if (context == null) {
            return;
        }
        shareBlock = new HeadlineContentView(context);

        // textType 3 or 7 adds one image. textType 4 adds one per comma-separated entry, but only
        // when the content has a comma. Other types add nothing. Example: types 3, 4 with "a,b,c",
        // and 7 give 1 + 3 + 1 = 5, and the header image makes the latch 6.
        int imageCount = 0;
        if (recommendShare.shareTemplate != null) {
            for (int i = 0; i < recommendShare.shareTemplate.size(); i++) {
                FeedTemplate template = recommendShare.shareTemplate.get(i);
                if (template.textType == 3 || template.textType == 7) {
                    imageCount ++;
                } else if (template.textType == 4) {
                    if (template.content != null && template.content.contains(",")) {
                        imageCount += template.content.split(",").length;
                    }
                }
            }
        }

        //imageCount 加上上面movieInfo的imageUrl，图片个数 + 1
        imageLatch = new CountDownLatch(imageCount + 1);
        // Failure also counts down, so a broken header image still lets the screenshot happen.
        binding.image.setErrorResId(R.drawable.i5).setLoadListener(new BezelImageView.ImageLoadListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (shareBlockListener != null) {
                    shareBlockListener.onImageLoaded();
                }
            }

            @Override
            public void onFailed() {
                if (shareBlockListener != null) {
                    shareBlockListener.onImageLoaded();
                }
            }
        });

        if (!TextUtils.isEmpty(movieInfo.imageUrl)) {
            binding.image.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(movieInfo.imageUrl, binding.image.getMeasuredWidth(),
                    binding.image.getMeasuredHeight())).loadImage();
        } else {
            // With no header URL, its latch slot is released at once.
            shareBlockListener.onImageLoaded();
        }

        shareBlock.setShareBlockImageListener(shareBlockListener);

        shareBlock.bindTemplates(recommendShare.shareTemplate, movieInfo.imageUrl);
        binding.sampleViewLayout2.addView(shareBlock);
    }

    /**
     * Only a ShareFragmentToImageActivity host is told to show the image at the share image path;
     * other hosts ignore the event.
     */
    public void onEventMainThread(ShareStatusEvent status) {
        FragmentActivity hostActivity = getActivity();
        if (hostActivity instanceof ShareFragmentToImageActivity) {
            ShareFragmentToImageActivity activity = (ShareFragmentToImageActivity) hostActivity;
            activity.showShareBitmap(ShareUtils.getShareImagePath(activity));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = getHostActivity();
        Bundle bundle = getArguments();
        if (bundle == null || activity == null) {
            return;
        }
        // A null value here finishes the host activity below instead of rendering.
        RecommendShare recommendShare = (RecommendShare) bundle.getSerializable("key_recommend_share");
        this.recommendShare = recommendShare;
        if (ScreenUtils.isLargeScreen(activity)) {
            binding.divider.getLayoutParams().height = DensityUtils.dp2px(15.0F);
        }
        binding.pictureInformationLayout.getRoot().setBackgroundColor(0);
        // 二维码区域的样式
        ShareUtils.bindShareView(2, binding.pictureInformationLayout.getRoot(), "", getResources().getString(R.string.ags));

        if (recommendShare != null) {
            //数据绑定
            bindRecommendShare(binding.getRoot().getContext());
            renderShareView();
        } else {
            activity.finish();
        }
    }

    @Override
    public HeadlineShareBinding createBinding(ViewGroup parent) {
        return HeadlineShareBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
