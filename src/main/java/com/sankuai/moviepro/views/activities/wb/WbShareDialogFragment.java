/*
 * Builds a ranking card for one short-drama list, fills it from either a JSON string passed from a
 * web page or separate bundle extras, and saves the card as a bitmap for sharing once every cover
 * image has finished loading. onViewCreated reads the arguments into fields, sizes the card, and
 * sets the table headers, subtitle and title. It then splits the list: with more than three
 * entries the first three go to a ShortplayTopBlock and the rest go to the RecyclerView, numbered
 * from 4; otherwise every entry goes to the RecyclerView. A CountDownLatch sized to the whole list
 * is passed through completionListener to both the top block and the adapter, and when it reaches
 * zero shareImage captures and saves the card. A later ShareStatusEvent hands the saved path to
 * the host activity, and an activity result finishes that activity.
 */
package com.sankuai.moviepro.views.activities.wb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.model.entities.netcasting.NativeShareData;
import com.sankuai.moviepro.model.entities.netcasting.ShortPlayShare;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.activities.FloatWindowActivity;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.block.netcasting.ShortplayTopBlock;
import com.sankuai.moviepro.views.customviews.BezelImageView;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/***
 * 网播模块：单个榜单截图
 */

public class WbShareDialogFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the card. shareImage captures this view, so everything inside it ends up in the
     * shared picture.
     */
    public ConstraintLayout shareLayout;
    public ConstraintLayout secondaryLayout;
    public ConstraintLayout containerLayout;
    public RecyclerView recyclerView;
    public ShortplayTopBlock topBlock;
    /**
     * Entries to render in rank order. When it is null or empty, no latch is created and the share
     * is never triggered from this fragment.
     */
    public List<ShortPlayShare> shareList;
    public APTextView bottomView;
    public APTextView timeView;

    // 表头和变量
    public List<APTextView> tableViews;
    /**
     * Optional header texts, applied by position to tableViews after the seriesType adjustment, so
     * they override the fixed third-column text.
     */
    public List<String> tableTitles;
    public String bottomText;
    public String timeText;
    public String topText;
    public String platName;
    /**
     * Forwarded to the top block unchanged. It is filled on both the JSON path and the extras
     * path.
     */
    public String comeTypeStr;
    /**
     * Read only from the extras path, defaulting to 0, and forwarded to the top block.
     */
    public int dateType;

    //短剧分享从h5源榜单分享，原生接收
    public String shareDataGson;
    // 系列类型，-1 为未设置，4 时隐藏第二列
    public int seriesType;
    public String sharePubTopTitle;


    /**
     * Created in onViewCreated with the full list size, covering the rows handed to both the top
     * block and the RecyclerView. It stays null when the list is empty, so early completion
     * callbacks do nothing.
     */
    public CountDownLatch countDownLatch;

    /**
     * Shared by the top block and every adapter row. The call that brings the latch count to zero
     * starts the capture.
     */
    public WbShareDialogActivity.CompletionListener completionListener;

    public WbShareDialogFragment() {
        // Each method opens with this PatchProxy check: if isSupport reports a replacement, the
        // call goes through accessDispatch (returning its result where there is one) and the
        // normal body is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1393905)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1393905);
            return;
        }
        // Header views are collected in on-screen column order in onViewCreated, which indexes
        // them by tableTitles position.
        tableViews = new ArrayList<>();
        seriesType = -1;
        // 所有图片加载结束后再截图分享
        completionListener = new WbShareDialogActivity.CompletionListener() {
            @Override
            public void onComplete() {
                // Counting down before reading getCount means the callback that takes the count
                // from 1 to 0 is the one that calls shareImage. For a list of 5 entries, the fifth
                // completion triggers the capture.
                if (countDownLatch != null) {
                    countDownLatch.countDown();
                    if (countDownLatch.getCount() == 0) {
                        shareImage();
                    }
                }
            }
        };
    }

    @Override
    public int getReportType() {
        return 1;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 934233)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 934233);
        }
        super.onCreateView(inflater, container, savedInstanceState);
        // The content view is inflated with attachToRoot false, so the fragment manager attaches
        // it.
        View view = inflater.inflate(R.layout.l8, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 251679)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 251679);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, every data field keeps its default: lists and strings null,
        // seriesType -1, dateType 0.
        if (getArguments() != null) {
            Bundle bundle = getArguments();

            // h5 传入的榜单数据，直接转原生展示
            String shareDataGsonFromH5 = bundle.getString("share_data_gson_from_h5");
            shareDataGson = shareDataGsonFromH5;
            // A non-empty JSON string takes precedence over all other extras. On this path
            // bottomText, platName, dateType and seriesType are never set and keep their defaults.
            if (!TextUtils.isEmpty(shareDataGsonFromH5)) {
                Gson gson = new Gson();
                NativeShareData nativeShareData = gson.fromJson(shareDataGson, NativeShareData.class);
                if (nativeShareData != null) {
                    // Fields absent from the JSON come back null from Gson. A null list later
                    // skips all row rendering.
                    shareList = nativeShareData.list;
                    timeText = nativeShareData.updateDateDesc;
                    topText = nativeShareData.listTitle;
                    tableTitles = nativeShareData.tableTitles;
                    sharePubTopTitle = nativeShareData.sharePubTopTitle;
                    comeTypeStr = nativeShareData.comeTypeStr;
                }
            } else {
                // The extras path reads each value separately. seriesType defaults to -1 when
                // absent, so the seriesType-4 layout only applies when it is passed explicitly.
                shareList = bundle.getParcelableArrayList("heatRankList");
                bottomText = bundle.getString("share_bottom");
                topText = bundle.getString("share_top");
                timeText = bundle.getString("share_time");
                dateType = bundle.getInt("share_date_type", 0);
                platName = bundle.getString("plat_name");
                comeTypeStr = bundle.getString("come_type_str");
                tableTitles = bundle.getStringArrayList("table_titles");
                seriesType = bundle.getInt("series_type", -1);
            }
        }
        shareLayout = view.findViewById(R.id.st);
        // 宽度按屏幕宽度适配
        ViewGroup.LayoutParams layoutParams = shareLayout.getLayoutParams();
        // The card is 64dp narrower than the screen. On a 1080px screen at density 3 that is 1080
        // - 192 = 888px.
        layoutParams.width = DensityUtils.screenWidth() - DensityUtils.dpToPx(64.f);
        shareLayout.setLayoutParams(layoutParams);
        containerLayout = view.findViewById(R.id.a7m);
        recyclerView = view.findViewById(R.id.b_j);
        secondaryLayout = view.findViewById(R.id.bh4);
        bottomView = view.findViewById(R.id.ju);

        // 添加表格字段
        APTextView table1 = view.findViewById(R.id.bp4);
        tableViews.add(table1);
        APTextView table2 = view.findViewById(R.id.bp5);
        tableViews.add(table2);
        APTextView table3 = view.findViewById(R.id.bp9);
        tableViews.add(table3);
        // seriesType 4 drops the second column and gives the third a fixed header. A tableTitles
        // entry at index 2 still replaces that text, because the loop below runs afterwards.
        if (seriesType == 4) {
            table2.setVisibility(View.GONE);
            table3.setText("星河热度");
        }
        // Titles are matched to header views by index: title 0 to the first column, and so on.
        if (!ListUtils.isEmpty(tableTitles)) {
            for (int i = 0; i < tableTitles.size(); i++) {
                tableViews.get(i).setText(tableTitles.get(i));
            }
        }


        // When there is no footer text, its bottom margin is set to zero so the empty footer
        // leaves no gap under the table.
        if (!TextUtils.isEmpty(bottomText)) {
            bottomView.setText(bottomText);
        } else {
            ConstraintLayout.LayoutParams tableBottomLayoutParams = (ConstraintLayout.LayoutParams) bottomView.getLayoutParams();
            tableBottomLayoutParams.bottomMargin = 0;
        }

        timeView = view.findViewById(R.id.bo0);
        // The platform name is appended after a space and coloured. For a timeText of length 6 and
        // platName "AB", the text is 9 characters long and the span covers indices 6 to 9, which
        // is the space plus the name.
        if (!TextUtils.isEmpty(platName)) {
            String targetText = timeText + " " + platName;
            SpannableString spannableString = new SpannableString(targetText);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFEEC0"));
            spannableString.setSpan(colorSpan, timeText.length(), targetText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            timeView.setText(spannableString);
        } else {
            timeView.setText(timeText);
        }

        topBlock = view.findViewById(R.id.brx);
        if (!ListUtils.isEmpty(shareList)) {
            // The count is the full list size, including the first three entries given to the top
            // block, so the capture waits for those as well as the RecyclerView rows.
            countDownLatch = new CountDownLatch(shareList.size());
            // 如果大于3个，区分处理
            if (shareList.size() > 3) {
                // The first three entries go to the top block, together with the shared listener
                // and the display settings.
                topBlock.setData(shareList.subList(0, 3), completionListener, dateType, sharePubTopTitle, comeTypeStr, seriesType);
                // alt is true, so the adapter numbers these rows from 4 instead of 1.
                setupRecyclerView(shareList.subList(3, shareList.size()), true, completionListener);

                // 需要动态调整topMargin top区域高度不一致的，这里需要自适应下
                float topMarginDp = 178.f;
                // The secondary table is pushed below the top block by a fixed margin of 178dp, or
                // 168dp when seriesType is 4, because the block's height differs between the two
                // modes.
                if (seriesType == 4) {
                    topMarginDp = 168.f;
                }
                int topMargin = DensityUtils.dpToPx(topMarginDp);
                ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) secondaryLayout.getLayoutParams();
                layoutParams1.topMargin = topMargin;
                secondaryLayout.setLayoutParams(layoutParams1);
            } else {
                // With three or fewer entries there is no top block; every entry is shown as a
                // plain row numbered from 1.
                topBlock.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) secondaryLayout.getLayoutParams();
                //顶部的上边距消除
                layoutParams2.topToBottom = R.id.a7m;
                // Only the top margin is cleared. Left, right and bottom margins keep their
                // values, so the table sits directly under the container.
                layoutParams2.setMargins(layoutParams2.leftMargin, 0, layoutParams2.rightMargin, layoutParams2.bottomMargin);
                secondaryLayout.setLayoutParams(layoutParams2);
                setupRecyclerView(shareList, false, completionListener);
            }
        }
        // The title is set last, on both paths, including when the list is empty.
        setupTitle(containerLayout);
    }

    /**
     * Sets the list title with tight letter spacing and a screen-scaled 25 size, and places a
     * decorative drawable on each side of it.
     */
    public final void setupTitle(ConstraintLayout clRankList) {
        if (PatchProxy.isSupport(new Object[]{clRankList}, this, changeQuickRedirect, 15117926)) {
            PatchProxy.accessDispatch(new Object[]{clRankList}, this, changeQuickRedirect, 15117926);
            return;
        }
        APTextView tvList = clRankList.findViewById(R.id.a80);
        tvList.setText(topText);
        tvList.setLetterSpacing(-0.05f);
        tvList.setTextSize(DensityUtils.fontSizeForScreen(25.f, 0.8f));
        // Without an attached activity the drawables can't be loaded. The title text is already
        // set, so it is still shown, just without the side images.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // setCompoundDrawables uses each drawable's own bounds, so both are given explicit 10x25dp
        // bounds first; a null drawable simply leaves that side empty.
        Drawable drawableStart = activity.getDrawable(R.drawable.aeu);
        Drawable drawableEnd = activity.getDrawable(R.drawable.aev);
        if (drawableStart != null) {
            drawableStart.setBounds(0, 0, DensityUtils.dpToPx(10.f), DensityUtils.dpToPx(25.f));
        }
        if (drawableEnd != null) {
            drawableEnd.setBounds(0, 0, DensityUtils.dpToPx(10.f), DensityUtils.dpToPx(25.f));
        }
        tvList.setCompoundDrawables(drawableStart, null, drawableEnd, null);
    }

    /**
     * Attaches a vertical list of rows to the shared RecyclerView. alt selects the rank offset and
     * listener is passed to each row for the latch.
     */
    public final void setupRecyclerView(List<ShortPlayShare> shares, boolean alt, WbShareDialogActivity.CompletionListener listener) {
        if (PatchProxy.isSupport(new Object[]{shares, new Byte(alt ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, 12471098)) {
            PatchProxy.accessDispatch(new Object[]{shares, new Byte(alt ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, 12471098);
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Nested scrolling is turned off so the list does not scroll on its own inside the card
        // that gets captured.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new ShareItemAdapter(shares, alt, listener));
    }

    /**
     * Binds each ShortPlayShare to a 52dp row. Every bind reports one completion to the listener,
     * once the cover image has loaded or failed, or immediately when there is no image URL.
     */
    public class ShareItemAdapter extends RecyclerView.Adapter<ShareItemViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<ShortPlayShare> shares;
        /**
         * True when the first three ranks are shown by the top block, which shifts row numbers by
         * 3.
         */
        public boolean altRankMode;
        public WbShareDialogActivity.CompletionListener listener;

        public ShareItemAdapter(List<ShortPlayShare> shares, boolean altRankMode, WbShareDialogActivity.CompletionListener listener) {
            if (PatchProxy.isSupport(new Object[]{WbShareDialogFragment.this, shares, new Byte(altRankMode ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, 8717426)) {
                PatchProxy.accessDispatch(new Object[]{WbShareDialogFragment.this, shares, new Byte(altRankMode ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, 8717426);
                return;
            }
            this.shares = shares;
            this.altRankMode = altRankMode;
            this.listener = listener;
        }

        @NonNull
        @Override
        public ShareItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, 8779971)) {
                return (ShareItemViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, 8779971);
            }
            // The row is inflated without a parent, so the XML root's layout params are not
            // applied. The fixed 52dp height and the 8dp right margin are therefore set here.
            View mView = View.inflate(parent.getContext(), R.layout.a8m, null);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(52.f));
            layoutParams.rightMargin = DensityUtils.dpToPx(8.f);
            mView.setLayoutParams(layoutParams);
            return new ShareItemViewHolder(mView);
        }

        @Override
        public void onBindViewHolder(@NonNull ShareItemViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, 10761881)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, 10761881);
                return;
            }
            // Rows assume every list entry is non-null; fields on it may be empty.
            ShortPlayShare share = shares.get(position);
            // Both load outcomes count toward the latch, so a failed image still lets the capture
            // happen.
            if (!TextUtils.isEmpty(share.imageUrl)) {
                holder.coverImage.setRadius(3.f).setPlaceholderResId(R.drawable.alq);
                holder.coverImage.setBorderResInt(R.color.g7, DensityUtils.dpToPx(0.5f));
                holder.coverImage.setLoadListener(new BezelImageView.ImageLoadListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        listener.onComplete();
                    }

                    @Override
                    public void onFailed() {
                        listener.onComplete();
                    }
                });
                holder.coverImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(share.imageUrl, ImageSizeConfig.LIST_ITEM_SIZE)).loadImage();
            } else {
                // Rows without an image show a colour fill and report completion right away, since
                // nothing will load.
                holder.coverImage.setImageResource(R.color.kw);
                listener.onComplete();
            }

            // In alt mode position 0 is rank 4, because ranks 1 to 3 are in the top block;
            // otherwise position 0 is rank 1.
            int rank = altRankMode ? position + 4 : position + 1;
            // Two-digit ranks (10 and up) get a smaller text size and less left padding so they
            // fit the same badge. Rank 9 uses size 8 with 3dp padding; rank 10 uses size 7 with
            // 1dp padding.
            if (rank > 9) {
                holder.rankText.setTextSize(7.f);
                holder.rankText.setPadding(DensityUtils.dpToPx(1.f), 0, 0, 0);
            } else {
                holder.rankText.setTextSize(8.f);
                holder.rankText.setPadding(DensityUtils.dpToPx(3.f), 0, 0, 0);
            }
            holder.rankText.setText(Integer.toString(rank));
            holder.rankText.setBackgroundResource(R.drawable.al3);
            holder.titleText.setText(share.name);
            // The title width depends on whether a tag is shown next to it. The params object is
            // changed in place and takes effect at the next layout.
            ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) holder.titleText.getLayoutParams();
            // With a tag, the title wraps its content, capped at 55% of the remaining row width
            // minus 78dp. On a 1080px screen at density 3: 1080 - 300 = 780, 780 x 0.55 = 429, and
            // 429 - 234 = 195px.
            if (!TextUtils.isEmpty(share.extInfo)) {
                titleParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                // 标题过长会截断展示，按比例限制最大宽度
                float targetWidth = (float) (DensityUtils.screenWidth() -
                        DensityUtils.dpToPx(54.f) -
                        DensityUtils.dpToPx(25.f) -
                        DensityUtils.dpToPx(13.f) -
                        DensityUtils.dpToPx(8.f))
                        * 0.55f - DensityUtils.dpToPx(40.f) - DensityUtils.dpToPx(38.f);
                // The float result is truncated to int pixels.
                holder.titleText.setMaxWidth((int) targetWidth);

                holder.tagText.setVisibility(View.VISIBLE);
                // extInfo must have the form of a font tag containing a closing "</", as
                // splitTextAndColor needs.
                Pair<String, String> pair = splitTextAndColor(share.extInfo);
                // Empty tag text leaves whatever text the recycled view had before.
                if (!TextUtils.isEmpty((CharSequence) pair.first)) {
                    holder.tagText.setText((CharSequence) pair.first);
                }
                // mutate keeps the stroke colour change from spreading to other views that share
                // the same background drawable. parseColor accepts the 9-character #AARRGGBB form
                // produced by splitTextAndColor.
                if (!TextUtils.isEmpty(pair.second)) {
                    ((GradientDrawable) holder.tagText.getBackground().mutate()).setStroke(1, Color.parseColor(pair.second));
                    holder.tagText.setTextColor(Color.parseColor(pair.second));
                }

            } else {
                // Without a tag, the title takes the full width, and setMaxWidth(-1) clears a cap
                // left by an earlier bind of this recycled row.
                titleParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                holder.titleText.setMaxWidth(-1);

                holder.tagText.setVisibility(View.GONE);
            }
            // Fields are cleared explicitly when empty, so a recycled row doesn't keep the
            // previous item's text.
            if (TextUtils.isEmpty(share.sharePubDesc)) {
                holder.descText.setText("");
            } else {
                // The custom red tags are turned into font tags, so that "a <red>b</red>" renders
                // "b" in red through Html.fromHtml.
                String content = share.sharePubDesc.replaceAll("<red>", "<font color='#eb0029'>").replaceAll("</red>", "</font>");
                holder.descText.setText(Html.fromHtml(content));
            }
            if (TextUtils.isEmpty(share.currHeatDesc)) {
                holder.heatText.setText("");
            } else {
                holder.heatText.setText(share.currHeatDesc);
            }
            // New params are built on every bind, so a row recycled between the two modes doesn't
            // keep the old horizontal anchor.
            ConstraintLayout.LayoutParams layoutParamsRank = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsRank.topToTop = ConstraintSet.PARENT_ID;
            layoutParamsRank.bottomToBottom = ConstraintSet.PARENT_ID;
            layoutParamsRank.matchConstraintDefaultWidth = ConstraintSet.PARENT_ID;
            // This reads the fragment's seriesType, so every row in the list uses the same
            // placement. In series 4 the heat text is pinned 25dp from the right edge with 10px of
            // right padding; otherwise it is placed to the right of the sibling view aqk.
            if (seriesType == 4) {
                layoutParamsRank.rightToRight = ConstraintSet.PARENT_ID;
                holder.heatText.setPadding(0, 0, 10, 0);
                layoutParamsRank.rightMargin = DensityUtils.dpToPx(25.f);
            } else {
                layoutParamsRank.leftToRight = R.id.aqk;
            }
            holder.heatText.setLayoutParams(layoutParamsRank);

            // Series 4 shows no platform logos.
            if (seriesType == 4) {
                holder.logoLayout.setVisibility(View.GONE);
            } else {
                // 参演平台
                if (!ListUtils.isEmpty(share.platformLogoList)) {
                    // Old logo views are removed first, because the holder may be reused for
                    // another item.
                    holder.logoLayout.removeAllViews();
                    holder.logoLayout.setVisibility(View.VISIBLE);
                    View inflate = View.inflate(getActivity(), R.layout.a8l, null);
                    // The count label appears only with 4 or more logos. With 5 logos it reads
                    // "等5个", and only the first three images are shown.
                    if (share.platformLogoList.size() < 4) {
                        inflate.findViewById(R.id.b4x).setVisibility(View.GONE);
                    } else {
                        ((APTextView) inflate.findViewById(R.id.b4x)).setText("等" + share.platformLogoList.size() + "个");
                        inflate.findViewById(R.id.b4x).setVisibility(View.VISIBLE);
                    }
                    // There are only three image slots, so the entry's list field itself is
                    // replaced with its first three items.
                    if (share.platformLogoList.size() > 3) {
                        share.platformLogoList = share.platformLogoList.subList(0, 3);
                    }
                    // Index 0 and 1 fill the first two slots and index 2 fills the third. Slots
                    // beyond the list size keep their inflated visibility.
                    for (int i = 0; i < share.platformLogoList.size(); i++) {
                        RoundImageView roundImageView;
                        if (i == 0) {
                            roundImageView = inflate.findViewById(R.id.a_a);
                            roundImageView.setVisibility(View.VISIBLE);
                        } else if (i == 1) {
                            roundImageView = inflate.findViewById(R.id.a_b);
                            roundImageView.setVisibility(View.VISIBLE);
                        } else {
                            roundImageView = inflate.findViewById(R.id.a_c);
                            roundImageView.setVisibility(View.VISIBLE);
                        }
                        roundImageView.setImageUrl(share.platformLogoList.get(i)).loadImage();
                    }
                    // The logo strip is centred vertically in logoLayout.
                    ConstraintLayout.LayoutParams layoutParamsLogo = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    layoutParamsLogo.topToTop = ConstraintSet.PARENT_ID;
                    layoutParamsLogo.bottomToBottom = ConstraintSet.PARENT_ID;
                    holder.logoLayout.addView(inflate, layoutParamsLogo);
                } else {
                    holder.logoLayout.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10839595)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10839595)).intValue();
            }
            // Counts only the rows given to this adapter, which does not include the three in the
            // top block.
            return shares.size();
        }
    }

    /**
     * Holds the row's child views, looked up once when the holder is created, so binding doesn't
     * search the view tree again.
     */
    public class ShareItemViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public APTextView rankText;
        public RoundImageView coverImage;
        public APTextView titleText;
        public APTextView heatText;
        public APTextView descText;
        public APTextView tagText;
        public ConstraintLayout logoLayout;

        public ShareItemViewHolder(@NonNull View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{WbShareDialogFragment.this, itemView}, this, changeQuickRedirect, 4687654)) {
                PatchProxy.accessDispatch(new Object[]{WbShareDialogFragment.this, itemView}, this, changeQuickRedirect, 4687654);
                return;
            }
            coverImage = itemView.findViewById(R.id.aqh);
            rankText = itemView.findViewById(R.id.aza);
            titleText = itemView.findViewById(R.id.title);
            descText = itemView.findViewById(R.id.bjs);
            heatText = itemView.findViewById(R.id.a9p);
            logoLayout = itemView.findViewById(R.id.b4z);
            tagText = itemView.findViewById(R.id.bh2);
        }
    }

    // 从 <font color='#xxxxxxxx'>文本</font> 中拆出文本和颜色
    public final Pair<String, String> splitTextAndColor(String htmlContent) {
        // Splits a font-tag string into its inner text and colour. The text runs from after the
        // first '>' to the first "</". For "<font color='#FF112233'>Hot</font>" it returns "Hot"
        // and "#FF112233".
        if (PatchProxy.isSupport(new Object[]{htmlContent}, this, changeQuickRedirect, 14311399)) {
            return (Pair) PatchProxy.accessDispatch(new Object[]{htmlContent}, this, changeQuickRedirect, 14311399);
        }
        // The colour is read only when color=' appears at an index above 0. Otherwise the second
        // value of the pair is null and the caller keeps the default tag colour.
        int colorStartIndex = htmlContent.indexOf("color='");
        String text = htmlContent.substring(htmlContent.indexOf('>') + 1, htmlContent.indexOf("</"));
        String color = null;
        if (colorStartIndex > 0) {
            int colorIndex = colorStartIndex + "color='".length();
            // Exactly 9 characters are taken after the quote, which fits a '#' followed by 8 hex
            // digits.
            color = htmlContent.substring(colorIndex, colorIndex + 9);
        }
        return new Pair<>(text, color);
    }

    /**
     * Any result returned to this fragment closes the host activity, whatever the request or
     * result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, 3716541)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, 3716541);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    // 收到分享事件后展示截图
    public void onEventMainThread(ShareStatusEvent event) {
        // The event's contents are not read. The saved image path comes from ShareUtils, the same
        // path that shareImage writes to.
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 9569083)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 9569083);
            return;
        }
        FragmentActivity activity = getActivity();
        // Hosts of either known type receive the path. For any other activity, or when detached,
        // nothing happens.
        if (activity instanceof FloatWindowActivity) {
            String shareImagePath = ShareUtils.getShareImagePath(activity);
            ((FloatWindowActivity) activity).loadScreenshot(shareImagePath);
        }
        if (activity instanceof ShareFragmentToImageActivity) {
            String shareImagePath = ShareUtils.getShareImagePath(activity);
            ((ShareFragmentToImageActivity) activity).showShareBitmap(shareImagePath);
        }

    }

    /**
     * Captures shareLayout and saves it. This is reached when the latch hits zero.
     */
    public void shareImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 518976)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 518976);
            return;
        }
        // The 200ms delay posted on the list gives the last loaded image a chance to be drawn
        // before the view is captured.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The capture includes the view's background, so the saved image matches the card
                // as shown.
                Bitmap bitmap = ShotImageUtils.captureViewWithBackground(shareLayout);
                // The bitmap is written to the shared image path. The later ShareStatusEvent
                // handler reads the image back from that same path.
                ShareUtils.saveImageAndNotify(0L, bitmap, ShareUtils.getShareImagePath(getActivity()));
            }
        }, 200L);
    }
}
