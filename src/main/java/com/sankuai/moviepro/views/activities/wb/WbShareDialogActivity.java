/*
 * Builds a full-screen share card for a ranked list passed in the launching Intent and hands a
 * screenshot of it to MovieShareBottomBlock. onCreate reads the extras, then initViews binds the
 * views. With more than three entries, the first three go to ShortplayTopBlock and the rest to a
 * RecyclerView numbered from 4; otherwise every entry goes to the RecyclerView numbered from 1 and
 * the top block is hidden. The screenshot is scheduled through scheduleBlockShow: at once for
 * short lists, or after the top block reports three completed loads through loadListener and
 * imageLatch. The activity registers on RxEventBus in initViews and unregisters in onDestroy, and
 * it forwards ShareStatusEvent messages and activity results to the bottom block.
 */
package com.sankuai.moviepro.views.activities.wb;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.databinding.ShareDialogBinding;
import com.sankuai.moviepro.databinding.PlatformLogoBinding;
import com.sankuai.moviepro.databinding.RoundCoverItemBinding;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.model.entities.netcasting.ShortPlayShare;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.block.headline.MovieShareBottomBlock;
import com.sankuai.moviepro.views.block.netcasting.ShortplayTopBlock;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * 热度榜分享弹窗
 */
public class WbShareDialogActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ConstraintLayout bottomContainer;
    public APTextView timeTextView;
    public APTextView bottomTextView;
    public ConstraintLayout rootLayout;
    public ShortplayTopBlock shortplayTopBlock;
    public RecyclerView recyclerView;
    public ConstraintLayout closeLayout;
    /**
     * Entries read from the "heatRankList" extra, possibly null. When ListUtils.isEmpty reports it
     * empty, initViews skips both branches, so no rows are bound and no screenshot is scheduled.
     */
    public List<ShortPlayShare> rankShares;
    public String topText;
    public String bottomText;
    public String shareTime;
    public MovieShareBottomBlock shareBottomBlock;
    public NestedScrollView scrollView;
    /**
     * Read from "share_date_type" (default 0) and passed unchanged to ShortplayTopBlock.setData.
     */
    public int shareDateType;
    /**
     * Read from "series_type" (default 0) and also passed to the top block. In initViews, 1 and 2
     * select analytics ids and any other value sends none.
     */
    public int seriesType;
    /**
     * Counts the outstanding top-block loads. It is created with a count of 3 only in the
     * more-than-three branch of initViews, so until then loadListener ignores callbacks.
     */
    public CountDownLatch imageLatch;

    public WbShareDialogActivity() {
        // When PatchProxy reports a replacement for this method, that replacement runs and the
        // body below is skipped; every method here and in the inner classes starts with the same
        // guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 772925)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 772925);
            return;
        }
        // Each completion decrements imageLatch, and when the third one brings the count to 0 the
        // screenshot is scheduled. Callbacks that arrive while imageLatch is still null do
        // nothing.
        loadListener = new CompletionListener() {
            @Override
            public void onComplete() {
                if (imageLatch != null) {
                    imageLatch.countDown();
                    if (imageLatch.getCount() == 0) {
                        scheduleBlockShow();
                    }
                }
            }
        };
    }

    /**
     * Pulls the visible text and the color value out of a single tag such as <font
     * color='#eb0029'>新剧</font> and returns them as (content, color). For that input, colorStart
     * is 6 and the content runs from after the first '>' up to "</", giving 新剧; the color runs up
     * to "'>", giving #eb0029. The input must contain "</", otherwise contentEnd is -1 and
     * substring throws. Without a color attribute, or when it starts at index 0, the second value
     * is null.
     */
    public static Pair<String, String> parseColoredText(String input) {
        Object[] objArr = new Object[]{input};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3819199)) {
            return (Pair) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3819199);
        }
        String color = null;

        int colorStart = input.indexOf("color='");
        int contentStart = input.indexOf('>') + 1;
        int contentEnd = input.indexOf("</");

        String content = input.substring(contentStart, contentEnd);
        // Adding 7, the length of "color='", moves the start onto the first character of the
        // value.
        if (colorStart > 0) {
            int colorEnd = input.indexOf("'>");
            color = input.substring(colorStart + 7, colorEnd);
        }

        return new Pair<>(content, color);
    }

    /**
     * Uses the top block's measured height, less 14dp, as bottomContainer's top margin. It must
     * run after layout, which is why initViews posts it; before layout getHeight returns 0 and the
     * margin would be negative. Example: a 300px block with 14dp equal to 42px gives a margin of
     * 258px.
     */
    private void adjustBottomMargin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11148383)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11148383);
            return;
        }
        // 获取 shortplayTopBlock 的高度并减去 14dp
        int offset = 14;
        int newHeight = shortplayTopBlock.getHeight() - DensityUtils.dp2px(offset);

        // 设置 bottomContainer 的顶部边距
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) bottomContainer.getLayoutParams();
        params.topMargin = newHeight;
        bottomContainer.setLayoutParams(params); // 更新布局参数
    }

    /**
     * Binds the views from the generated binding and fills them from the fields set in onCreate,
     * so it must run after the extras are read. Registering on RxEventBus here is how
     * onEventMainThread receives ShareStatusEvent.
     */
    public final void initViews(ShareDialogBinding binding) {
        if (PatchProxy.isSupport(new Object[]{binding}, this, changeQuickRedirect, 11768304)) {
            PatchProxy.accessDispatch(new Object[]{binding}, this, changeQuickRedirect, 11768304);
            return;
        }
        RxEventBus.getInstance().register(this);
        rootLayout = binding.rootLayout;
        recyclerView = binding.resourceRecyclerView;
        bottomContainer = binding.thirdLayout;
        scrollView = binding.scrollView;
        shareBottomBlock = binding.bottomBlock;

        bottomTextView = binding.firstText;

        // With no bottom text, nothing is set and the view's bottom margin is zeroed on its
        // existing params object, so it adds no spacing.
        if (!TextUtils.isEmpty(bottomText)) {
            bottomTextView.setText(bottomText);
        }else{
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bottomTextView.getLayoutParams();
            params.bottomMargin = 0; // 移除底部外边距
        }

        timeTextView = binding.thirdText;
        timeTextView.setText(shareTime);
        shortplayTopBlock = binding.topBlock;
        closeLayout = binding.fourthLayout;
        closeLayout.setOnClickListener(view -> onCloseClicked(view));

        if (!ListUtils.isEmpty(rankShares)) {
            // The first three entries go to the top block, which reports its loads through
            // loadListener, and the rest go to the list with offsetRank true so numbering
            // continues at 4. Example: 10 entries give a top block of 3 and list rows ranked 4 to
            // 10. The latch is created before setData so that no callback arrives while it is
            // still null.
            if (rankShares.size() > 3) {
                imageLatch = new CountDownLatch(3); // 倒数计数器，初始化为3
                shortplayTopBlock.setData(rankShares.subList(0, 3), loadListener, shareDateType, "", "", seriesType);
                setupRecyclerView(rankShares.subList(3, rankShares.size()), true);
                // Posted so the margin is computed only after the top block has been measured.
                shortplayTopBlock.post(() -> adjustBottomMargin());
            } else {
                // One to three entries: there are no top-block loads to wait for, so the
                // screenshot is scheduled at once. bottomContainer is then re-anchored below the
                // view R.id.a7m with no top margin, and all entries go to the list ranked from 1.
                shortplayTopBlock.setVisibility(View.GONE);
                scheduleBlockShow();
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bottomContainer.getLayoutParams();
                int marginTopInDp = 0;
                params.topToBottom = R.id.a7m;
                params.setMargins(params.leftMargin, marginTopInDp, params.rightMargin, params.bottomMargin);
                bottomContainer.setLayoutParams(params); // 应用调整后的布局参数
                setupRecyclerView(rankShares, false);
            }
        }
        styleTitle(binding);
        shareBottomBlock.fadeInView(binding.firstLayout).slideInView(scrollView);
        // Only seriesType 1 and 2 report analytics, each with its own first id and a shared second
        // id; any other value reports nothing.
        if (seriesType == 1) {
            shareBottomBlock.trackAnalytics("c_moviepro_pu23r9j4", "b_moviepro_7yv8szbq_mc");
        } else if (seriesType == 2) {
            shareBottomBlock.trackAnalytics("c_moviepro_s7djh0h0", "b_moviepro_7yv8szbq_mc");
        }
    }

    /**
     * Sets the title from topText and paints it with a horizontal gold gradient between two icons.
     * Titles longer than 10 characters are set to size 25, in sp as setTextSize(float) uses.
     */
    public final void styleTitle(ShareDialogBinding binding) {
        if (PatchProxy.isSupport(new Object[]{binding}, this, changeQuickRedirect, 13377839)) {
            PatchProxy.accessDispatch(new Object[]{binding}, this, changeQuickRedirect, 13377839);
            return;
        }
        APTextView titleTextView = binding.secondText;
        titleTextView.setText(topText);
        titleTextView.setLetterSpacing(-0.05f);
        if (!TextUtils.isEmpty(topText) && topText.length() > 10) {
            titleTextView.setTextSize(25);
        }

        Drawable leftIcon = getDrawable(R.drawable.aeu); // 图标1
        Drawable rightIcon = getDrawable(R.drawable.aev); // 图标2

        // setCompoundDrawables draws each drawable at its own bounds, so the bounds must be set
        // first; without them the icons would have no size.
        leftIcon.setBounds(0, 0, DensityUtils.dp2px(10), DensityUtils.dp2px(25)); // 设置大小，10表示宽度，25表示高度
        rightIcon.setBounds(0, 0, DensityUtils.dp2px(10), DensityUtils.dp2px(25)); // 设置大小，10表示宽度，25表示高度

        titleTextView.setCompoundDrawables(leftIcon, null, rightIcon, null);

        // 设置渐变颜色
        int[] colors = new int[]{
                Color.parseColor("#FFDD9C"), // 金色
                Color.parseColor("#FFFDE1"), // 浅金色
                Color.parseColor("#FFDD9C")  // 金色
        };

        float[] positions = new float[]{0f, 0.5f, 1f};

        // The gradient spans the text size times the character count, an estimate of the text
        // width in pixels. It is read after the size change above, so long titles get a span
        // matching the smaller size. Example: 8 characters at 60px give a 480px span, with the
        // darker gold at 0 and 480px and the lighter tone at 240px; CLAMP keeps the edge color
        // beyond that.
        Shader shader = new LinearGradient(
                0, 0,
                titleTextView.getPaint().getTextSize() * titleTextView.getText().length(), 0,
                colors, positions,
                Shader.TileMode.CLAMP);

        // A shader on the view's own Paint takes the place of the text color when drawing, and
        // invalidate forces a redraw with it.
        titleTextView.getPaint().setShader(shader);
        titleTextView.invalidate();
    }

    /**
     * Installs a vertical list of the given entries with a new ShareAdapter; offsetRank decides
     * whether row numbers start at 1 or at 4. Nested scrolling is turned off on the RecyclerView,
     * and setHasFixedSize tells it that adapter changes do not alter its own size.
     */
    public final void setupRecyclerView(List<ShortPlayShare> shortPlayShares, boolean offsetRank) {
        if (PatchProxy.isSupport(new Object[]{shortPlayShares, Byte.valueOf(offsetRank ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5249288)) {
            PatchProxy.accessDispatch(new Object[]{shortPlayShares, Byte.valueOf(offsetRank ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5249288);
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new ShareAdapter(shortPlayShares, offsetRank));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, 10381852)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, 10381852);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // shareBottomBlock is only assigned in initViews, hence the null check before forwarding
        // the result.
        if (shareBottomBlock != null) {
            shareBottomBlock.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 16616138)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 16616138);
            return;
        }
        super.onCreate(savedInstanceState);
        // Extras are read before initViews because every bound value comes from these fields.
        // Missing string extras leave fields null, and missing int extras default to 0.
        if (getIntent() != null) {
            rankShares = getIntent().getParcelableArrayListExtra("heatRankList");
            bottomText = getIntent().getStringExtra("share_bottom");
            topText = getIntent().getStringExtra("share_top");
            shareTime = getIntent().getStringExtra("share_time");
            shareDateType = getIntent().getIntExtra("share_date_type", 0);
            seriesType = getIntent().getIntExtra("series_type", 0);
        }
        // requestWindowFeature must precede setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = View.inflate(this, R.layout.l8, null);
        // The same inflated tree backs both the binding and the activity content.
        ShareDialogBinding binding = ShareDialogBinding.bind(inflate);
        setContentView(inflate);
        MovieProUtils.setTransparentStatusBar(getWindow());
        initViews(binding);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12058551)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12058551);
            return;
        }
        super.onDestroy();
        RxEventBus.getInstance().unregister(this);  // 确保销毁时注销 EventBus
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4625203)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4625203);
            return;
        }
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, and relies on
        // initViews having already assigned shareBottomBlock.
        shareBottomBlock.finishAfterShare();
    }

    /**
     * Static accessor through which the delayed runnable in scheduleBlockShow reads rootLayout.
     */
    public static ConstraintLayout getRootLayout(WbShareDialogActivity activity) {
        return activity.rootLayout;
    }

    /**
     * Waits one second on the root layout's message queue, then passes the whole root layout to
     * shareBottomBlock.shareScreenshot. In this class it is called at creation for short lists, or
     * from loadListener when the third top-block load completes.
     */
    public void scheduleBlockShow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7427526)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7427526);
            return;
        }
        rootLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                shareBottomBlock.shareScreenshot(getRootLayout(WbShareDialogActivity.this));
            }
        }, 1000L);
    }

    /**
     * Created in the constructor, before any view exists, and handed to ShortplayTopBlock.setData
     * in initViews.
     */
    public CompletionListener loadListener;

    /**
     * Bound to closeLayout's click and simply finishes the activity.
     */
    private void onCloseClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 3776823)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 3776823);
            return;
        }
        finish();
    }

    /**
     * Receives share status events from RxEventBus while registered, between initViews and
     * onDestroy, and passes each one to the bottom block.
     */
    public void onEventMainThread(ShareStatusEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 8784446)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 8784446);
            return;
        }
        shareBottomBlock.onShareStatus(event);
    }

    // 顶部榜单前三项加载完成的回调
    public interface CompletionListener {
        /**
         * In this activity each call counts imageLatch down by one.
         */
        void onComplete();
    }

    /**
     * Binds each list entry to one row: cover, rank badge, name, optional colored tag,
     * description, heat text and up to three platform logos.
     */
    public class ShareAdapter extends RecyclerView.Adapter<ShareViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<ShortPlayShare> shares;
        /**
         * True when the top block shows ranks 1 to 3, so list positions map to ranks from 4.
         */
        public boolean offsetRank;

        public ShareAdapter(List<ShortPlayShare> shares, boolean offsetRank) {
            if (PatchProxy.isSupport(new Object[]{WbShareDialogActivity.this, shares, Byte.valueOf(offsetRank ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11945765)) {
                PatchProxy.accessDispatch(new Object[]{WbShareDialogActivity.this, shares, Byte.valueOf(offsetRank ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11945765);
                return;
            }
            this.shares = shares;
            this.offsetRank = offsetRank;
        }

        @Override
        public void onBindViewHolder(@NonNull ShareViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, 9674706)) {
                PatchProxy.accessDispatch(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, 9674706);
                return;
            }
            ShortPlayShare share = shares.get(position);
            // Without an image URL, the cover is filled with a color resource instead of a loaded
            // image.
            if (!TextUtils.isEmpty(share.imageUrl)) {
                holder.binding.coverImage
                        .setRadius(3)
                        .setPlaceholderResId(R.drawable.alq);

                holder.binding.coverImage.setBorderResInt(R.color.g7, DensityUtils.dp2px(0.5f));

                holder.binding.coverImage
                        .setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(share.imageUrl, ImageSizeConfig.SHARE_COVER_SIZE))
                        .loadImage();
            } else {
                holder.binding.coverImage.setImageResource(R.color.kw);
            }

            int rank;
            // Example: with offsetRank, position 0 shows 4 and position 6 shows 10; without it,
            // position 0 shows 1.
            if (offsetRank) {
                rank = position + 4;
            } else {
                rank = position + 1;
            }

            // Two-digit ranks (10 and above) get a smaller font and 1dp instead of 3dp left
            // padding on the same badge background.
            if (rank > 9) {
                holder.binding.subtitleText.setTextSize(7);
                holder.binding.subtitleText.setPadding(DensityUtils.dp2px(1), 0, 0, 0);
            } else {
                holder.binding.subtitleText.setTextSize(8);
                holder.binding.subtitleText.setPadding(DensityUtils.dp2px(3), 0, 0, 0);
            }
            holder.binding.subtitleText.setText(Integer.toString(rank));
            holder.binding.subtitleText.setBackgroundResource(R.drawable.al3);

            holder.binding.textFive.setText(share.name);

            // With an extInfo tag, the name switches to WRAP_CONTENT capped at a computed width
            // and the tag is shown beside it. Without one, the name fills the row and the tag is
            // hidden. extInfo must hold a closing tag for parseColoredText.
            if (!TextUtils.isEmpty(share.extInfo)) {
                ConstraintLayout.LayoutParams paramsFive = (ConstraintLayout.LayoutParams) holder.binding.textFive.getLayoutParams();
                // 切换到 WRAP_CONTENT 模式
                paramsFive.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                // The screen width less 100dp of fixed spacing is scaled to 55%, then reduced by
                // another 78dp to cap the name. Example: on a 360dp-wide screen that gives 260dp,
                // then 143dp, then 65dp for the name.
                float totalWidth = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(40 + 14) - DensityUtils.dp2px(25) - DensityUtils.dp2px(13) - DensityUtils.dp2px(8));
                float maxWidth = totalWidth * 0.55f;
                float leftWidth = maxWidth - DensityUtils.dp2px(40) - DensityUtils.dp2px(38);
                holder.binding.textFive.setMaxWidth((int) leftWidth);
                holder.binding.textThree.setVisibility(View.VISIBLE);

                Pair<String, String> result = parseColoredText(share.extInfo);
                if (!TextUtils.isEmpty(result.first)) {
                    holder.binding.textThree.setText(result.first);
                }
                if (!TextUtils.isEmpty(result.second)) {
                    // mutate gives this view its own copy of the background state, so the stroke
                    // color does not spill onto other rows sharing the drawable. The stroke width
                    // of 1 is in pixels.
                    GradientDrawable gr = (GradientDrawable) holder.binding.textThree.getBackground().mutate();
                    gr.setStroke(1, Color.parseColor(result.second));
                    holder.binding.textThree.setTextColor(Color.parseColor(result.second));
                }
            } else {
                ConstraintLayout.LayoutParams paramsFive = (ConstraintLayout.LayoutParams) holder.binding.textFive.getLayoutParams();
                paramsFive.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                holder.binding.textFive.setMaxWidth(ConstraintLayout.LayoutParams.MATCH_PARENT);
                holder.binding.textThree.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(share.sharePubDesc)) {
                // <red> and </red> are rewritten to a font tag with color #eb0029 so that
                // Html.fromHtml renders that span in red.
                String processedText = share.sharePubDesc.replaceAll("<red>", "<font color='#eb0029'>")
                        .replaceAll("</red>", "</font>");
                holder.binding.textFour.setText(Html.fromHtml(processedText));
            } else {
                // Empty text is set explicitly because rows are reused and would otherwise keep
                // the previous entry's text.
                holder.binding.textFour.setText("");
            }

            if (!TextUtils.isEmpty(share.currHeatDesc)) {
                holder.binding.titleText.setText(share.currHeatDesc);
            } else {
                holder.binding.titleText.setText("");
            }

            if (!ListUtils.isEmpty(share.platformLogoList)) {
                holder.binding.contentLayout.setVisibility(View.VISIBLE);
                // Holders are reused, so a logo row added by an earlier bind is found by its tag
                // and removed before a fresh one is inflated; otherwise rows would stack up.
                View oldLogos = holder.binding.contentLayout.findViewWithTag("platform_logos");
                if (oldLogos != null) {
                    holder.binding.contentLayout.removeView(oldLogos);
                }
                PlatformLogoBinding logosBinding = PlatformLogoBinding.inflate(layoutInflater);
                logosBinding.getRoot().setTag("platform_logos");
                // Four or more logos show a count label, such as 等5个 for five; fewer logos hide
                // it.
                if (share.platformLogoList.size() < 4) {
                    logosBinding.titleText.setVisibility(View.GONE);
                } else {
                    logosBinding.titleText.setText("等" + share.platformLogoList.size() + "个");
                    logosBinding.titleText.setVisibility(View.VISIBLE);
                }
                // The list is cut to its first three entries, one per image slot; the cut is
                // stored back on the entry itself.
                if (share.platformLogoList.size() > 3) {
                    share.platformLogoList = share.platformLogoList.subList(0, 3);
                }
                for (int index = 0; index < share.platformLogoList.size(); index++) {
                    RoundImageView imageView;
                    // Indexes 0 and 1 pick the first two slots and any later index picks the
                    // third, which after the cut can only be index 2.
                    if (index == 0) {
                        imageView = logosBinding.firstImage;
                    } else if (index == 1) {
                        imageView = logosBinding.secondImage;
                    } else {
                        imageView = logosBinding.thirdImage;
                    }
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageUrl(share.platformLogoList.get(index)).loadImage();
                }
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                );
                // Constraining both top and bottom to the parent centers the logo row vertically
                // in contentLayout.
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

                holder.binding.contentLayout.addView(logosBinding.getRoot(), layoutParams);
            } else {
                holder.binding.contentLayout.setVisibility(View.GONE);

            }
        }

        @NonNull
        @Override
        public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, 12820389)) {
                return (ShareViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, 12820389);
            }
            // Inflating with no parent drops the layout root's own params, so full width, a 52dp
            // height and an 8dp right margin are set here instead.
            View view = View.inflate(viewGroup.getContext(), R.layout.a8m, null);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(52)
            );
            layoutParams.rightMargin = DensityUtils.dp2px(8);
            view.setLayoutParams(layoutParams);
            return new ShareViewHolder(RoundCoverItemBinding.bind(view));
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2918146)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2918146);
            }
            return shares.size();
        }
    }

    /**
     * Holds the row binding so that onBindViewHolder reaches the row's views without lookups.
     */
    public class ShareViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RoundCoverItemBinding binding;

        public ShareViewHolder(@NonNull RoundCoverItemBinding binding) {
            super(binding.getRoot());
            if (PatchProxy.isSupport(new Object[]{WbShareDialogActivity.this, binding}, this, changeQuickRedirect, 6940714)) {
                PatchProxy.accessDispatch(new Object[]{WbShareDialogActivity.this, binding}, this, changeQuickRedirect, 6940714);
                return;
            }
            this.binding = binding;
        }
    }
}
