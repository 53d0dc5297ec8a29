/*
 * Shows a series of related movies as one block: a header row of index labels, one row per series
 * movie in rightLayout followed by a divider, and a counter row that opens the whole series. The
 * constructor inflates the row binding through initView, and bindData must run after it, since
 * every other method reads binding. bindIndexViews fills both kinds of labels. Header labels take
 * each index item's name. Row labels take the value stored under that item's key in the movie's
 * indexItemData, so each column shows the same index in the header and in every row. Row and
 * counter clicks are logged first and then opened as links through the supplied KnbNavigator.
 */
package com.sankuai.moviepro.views.block.moviedetail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.RecyclerViewUtils;
import com.sankuai.moviepro.databinding.ItemRowBinding;
import com.sankuai.moviepro.databinding.RoundImageTextBinding;
import com.sankuai.moviepro.model.entities.movie.SeriesIndexItem;
import com.sankuai.moviepro.model.entities.movie.SeriesListItem;
import com.sankuai.moviepro.model.entities.movie.SeriesMovieData;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Movie detail block listing the movies of a series.
 */
public class MDSeriesMoviesBlock extends LinearLayout {

    public ItemRowBinding binding;
    /**
     * Share of the screen width given to each label column; on a 1080 px wide screen this is (int)
     * (0.168 * 1080) = 181 px.
     */
    public float imageWidthRatio = 0.168f;

    /**
     * Row click handler: it logs the block's own movie id, not the clicked row's, then opens that
     * row's jumpUrl.
     */
    private void onSeriesItemClick(long movieId, KnbNavigator knbNavigator, SeriesListItem item, View view) {
        EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_sakkzia6_mc", "movie_id", movieId);
        knbNavigator.openLink(getContext(), item.jumpUrl);
    }

    /**
     * Counter row click handler: it opens the series-wide jumpUrl, not the link of a single movie.
     */
    private void onMoreClick(long movieId, KnbNavigator knbNavigator, SeriesMovieData seriesMovieData, View view) {
        EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_vec0sv1i_mc", "movie_id", movieId);
        knbNavigator.openLink(getContext(), seriesMovieData.jumpUrl);
    }

    /**
     * Null, empty and unparseable input all fall back to the same fixed color, so callers never
     * receive the IllegalArgumentException that Color.parseColor throws.
     */
    public static int parseColorOrDefault(String colorString) {
        if (!TextUtils.isEmpty(colorString)) {
            try {
                return Color.parseColor(colorString);
            } catch (IllegalArgumentException ignore) {
                return 0xFF222222; // default color when colorString is invalid.
            }
        } else {
            return 0xFF222222;  // default color when colorString is null or empty.
        }
    }

    public final void bindIndexViews(TextView[] textViews, List<SeriesIndexItem> seriesIndexItems, @Nullable Map<String, String> indexItemData) {
        int textViewIndex;
        // the leading views without a matching index item are hidden
        int delta = textViews.length - Math.min(seriesIndexItems.size(), textViews.length);
        for (textViewIndex = 0; textViewIndex < textViews.length; ++textViewIndex) {
            if (textViewIndex < delta) {
                textViews[textViewIndex].setVisibility(GONE);
                continue;
            }

            SeriesIndexItem indexItem = seriesIndexItems.get(textViewIndex - delta);
            TextView textView = textViews[textViewIndex];

            // Visibility is set back explicitly because the header views are reused across binds,
            // and a view hidden by an earlier bind with fewer items must reappear.
            textView.setVisibility(VISIBLE);
            String text;
            // A null map selects header mode, which shows the index item's name; otherwise the
            // label is whatever the map holds under the item's key.
            if (indexItemData == null) {
                text = indexItem.name;
            } else {
                text = indexItemData.get(indexItem.key);
            }
            textView.setText(text);
            textView.setTextColor(parseColorOrDefault(indexItem.color));
        }
    }

    public final View createItemView(List<SeriesIndexItem> seriesIndexItems, SeriesListItem item, int index) {
        // Passing rightLayout as parent without attaching gives the root layout params of that
        // parent's type; bindData adds the view itself and attaches the click listener.
        RoundImageTextBinding binding = RoundImageTextBinding.inflate(
                LayoutInflater.from(getContext()),
                this.binding.rightLayout,
                false);
        binding.getRoot().setTag(item.movieId);
        binding.avatarImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(item.image, 29, 40))
                .loadImage();
        binding.avatarImage.setRadius(5f);
        binding.subtitleView.setText(item.movieName);
        if (TextUtils.isEmpty(item.releaseInfo)) {
            binding.infoTextOne.setVisibility(View.GONE);
        } else {
            binding.infoTextOne.setText(item.releaseInfo);
        }
        // Odd positions 1, 3, 5 get a light background so rows alternate. Each row is a freshly
        // inflated view, so even rows need no reset.
        if (index % 2 != 0) {
            binding.getRoot().setBackgroundColor(0xfffbfbfb);
        }

        // These widths match the header label widths set in initView, so each row's labels line up
        // under the header.
        binding.titleView.getLayoutParams().width = (int) (imageWidthRatio * DensityUtils.getScreenWidth());
        binding.infoTextTwo.getLayoutParams().width = (int) (imageWidthRatio * DensityUtils.getScreenWidth());
        binding.infoTextThree.getLayoutParams().width = (int) (imageWidthRatio * DensityUtils.getScreenWidth());

        TextView[] textViews = new TextView[] {
                binding.titleView,
                binding.infoTextTwo,
                binding.infoTextThree };
        // An empty map instead of null keeps bindIndexViews in row mode, so a row without
        // indexItemData never shows the header names.
        Map<String, String> indexItemDataMap = item.indexItemData == null
                ? Collections.emptyMap()
                : item.indexItemData;
        bindIndexViews(textViews, seriesIndexItems, indexItemDataMap);

        return binding.getRoot();
    }

    public final void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // Must run before any bind call; binding stays null until this line.
        binding = ItemRowBinding.inflate(LayoutInflater.from(context), this);

        //调整行间距
        binding.titleText.setLineSpacing(-6f, 1.0f);
        binding.primaryText.setLineSpacing(-6f, 1.0f);
        binding.secondaryText.setLineSpacing(-6f, 1.0f);

        // Fixes the header label widths to the same ratio used for each row's labels.
        binding.titleText.getLayoutParams().width = (int) (imageWidthRatio * DensityUtils.getScreenWidth());
        binding.primaryText.getLayoutParams().width = (int) (imageWidthRatio * DensityUtils.getScreenWidth());
        binding.secondaryText.getLayoutParams().width = (int) (imageWidthRatio * DensityUtils.getScreenWidth());
    }

    public MDSeriesMoviesBlock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Rebuilds the whole block from data. It can be called again because rightLayout is emptied
     * first, so rows are not duplicated.
     */
    public void bindData(SeriesMovieData data, KnbNavigator knbNavigator, long movieId, int widthPx) {
        /* header views */

        EventTracker.writeViewWithArgs("c_moviepro_x4p4flhs", "b_moviepro_wjsumwt0_mv", "movie_id", movieId);

        bindIndexViews(new TextView[] {
                this.binding.titleText,
                this.binding.primaryText,
                this.binding.secondaryText },
                data.indexItems, null);

        /* right layout */

        this.binding.rightLayout.removeAllViews();
        int len = Math.min(data.list.size(), widthPx);
        for (int i = 0; i < len; ++i) {
            SeriesListItem item = data.list.get(i);
            View view = createItemView(data.indexItems, item, i);
            // Each lambda captures that iteration's item, so every row opens its own link.
            view.setOnClickListener(v -> MDSeriesMoviesBlock.this.onSeriesItemClick(movieId, knbNavigator, item, v));
            binding.rightLayout.addView(view);
        }

        /* divider */

        View divider = new View(getContext());
        divider.setBackgroundColor(Color.parseColor("#ffeeeeee"));
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                RecyclerViewUtils.getDividerHeight()));
        // Added after the rows, so the divider sits at the end of rightLayout.
        binding.rightLayout.addView(divider);

        /* middle layout */

        int count = data.total;
        // A non-positive total falls back to the number of listed movies; for example, a total of
        // 0 with 4 listed movies shows 4.
        if (count <= 0) {
            count = data.list.size();
        }

        binding.counterText.setText(
                getContext().getString(
                        R.string.ax0, count));
        binding.middleLayout.setOnClickListener(
                view -> MDSeriesMoviesBlock.this.onMoreClick(movieId, knbNavigator, data, view));
    }
}
