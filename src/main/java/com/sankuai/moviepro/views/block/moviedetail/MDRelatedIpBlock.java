/*
 * Renders related-IP data as a header row followed by up to a given number of item rows, each
 * showing a cover, an optional icon, a type label and up to three value columns. render filters
 * the headers once and passes the same list to both bindHeaders and bindRow, which both go through
 * setColumnValues, so every row's columns line up under the header titles. When there are more
 * items than the row limit, a "more" control opens RelatedIpDialogFragment with the full item and
 * header lists. hasContent applies the same header filter that render uses, so callers can check
 * whether there is anything to draw before calling render.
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
import androidx.fragment.app.FragmentActivity;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.RecyclerViewUtils;
import com.sankuai.moviepro.databinding.ImageTextGridBinding;
import com.sankuai.moviepro.databinding.RelatedIpBinding;
import com.sankuai.moviepro.databinding.ThreeTextLinearBinding;
import com.sankuai.moviepro.model.entities.movie.RelatedIpData;
import com.sankuai.moviepro.model.entities.movie.RelatedIpHeader;
import com.sankuai.moviepro.model.entities.movie.RelatedIpItem;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.fragments.moviedetailip.RelatedIpDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class MDRelatedIpBlock extends LinearLayout {

    /**
     * Created in init; render writes into its header layout, row container and "more" views on
     * every call.
     */
    public RelatedIpBinding binding;

    public MDRelatedIpBlock(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MDRelatedIpBlock(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // The layout is inflated with this view as its parent, so the binding's views become this
        // block's children.
        binding = RelatedIpBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * render reads data.list.size() without a null check, so data and its list must be non-null;
     * hasContent checks both.
     */
    public void render(RelatedIpData data, int maxRowsForDisplay, KnbNavigator urlHandler, String cid) {
        EventTracker.writeViewWithArgs(cid, "b_moviepro_267r7n26_mv");
        List<RelatedIpItem> items = data.list;
        List<RelatedIpHeader> headers = filterHeaders(data.headers);

        bindHeaders(binding.headerLayout, headers);

        // Every row from the previous call, including the trailing divider, is removed so that
        // repeated calls do not stack rows.
        binding.rowContainer.removeAllViews();
        // With 7 items and a limit of 3, three rows are built, hasMore is true and the "more" text
        // is formatted with 7.
        final int showCount = Math.min(items.size(), maxRowsForDisplay);
        for (int i = 0; i < showCount; i++) {
            final RelatedIpItem item = items.get(i);
            ImageTextGridBinding itemBinding = ImageTextGridBinding.inflate(LayoutInflater.from(getContext()), binding.rowContainer, false);
            bindRow(itemBinding, item, i, headers);
            itemBinding.getRoot().setOnClickListener(v -> onItemClick(cid, item, urlHandler, v));
            binding.rowContainer.addView(itemBinding.getRoot());
        }

        // The divider is added after the rows inside rowContainer, so the next call's
        // removeAllViews clears it as well.
        View divider = new View(getContext());
        divider.setBackgroundColor(Color.parseColor("#ffeeeeee"));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RecyclerViewUtils.getDividerHeight());
        divider.setLayoutParams(layoutParams);
        binding.rowContainer.addView(divider);

        boolean hasMore = items.size() > showCount;
        binding.moreText.setVisibility(hasMore ? VISIBLE : GONE);
        binding.moreLayout.setVisibility(hasMore ? VISIBLE : GONE);
        if (hasMore) {
            EventTracker.writeViewWithArgs(cid, "b_moviepro_kaa9kzoh_mv");
            binding.moreText.setText(getContext().getString(R.string.b10, items.size()));
            binding.moreButton.setOnClickListener(v -> onMoreClick(cid, items, headers, v));
        } else {
            // Removing the listener stops a tap from opening the item list of an earlier render
            // that had more items.
            binding.moreButton.setOnClickListener(null);
            binding.moreButton.setClickable(false);
        }
    }

    public static void bindHeaders(ThreeTextLinearBinding headerBinding, List<RelatedIpHeader> headers) {
        setColumnValues(new TextView[]{headerBinding.firstText, headerBinding.secondText, headerBinding.thirdText}, headers, null);
    }

    public static void bindRow(ImageTextGridBinding binding, RelatedIpItem item, int index, List<RelatedIpHeader> headers) {
        if (!TextUtils.isEmpty(item.coverUrl)) {
            binding.avatar.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(item.coverUrl, 29, 40));
        } else {
            // A row with no cover still gets an empty URL, so loadImage always runs with the value
            // for this row.
            binding.avatar.setImageUrl("");
        }
        binding.avatar.setRadius(5);
        binding.avatar.loadImage();
        binding.subtitleText.setText(item.workName);

        if (TextUtils.isEmpty(item.ipIcon)) {
            binding.icon.setVisibility(GONE);
        } else {
            binding.icon.setVisibility(VISIBLE);
            ProviderLoader.getProvider(binding.getRoot().getContext(), ImageLoader.class)
                    .load(binding.icon, ImageUrlBuilder.buildDefaultImageUrl(item.ipIcon, 8, 8), false);
        }
        if (TextUtils.isEmpty(item.worksType)) {
            binding.countText.setVisibility(GONE);
        } else {
            binding.countText.setVisibility(VISIBLE);
            binding.countText.setText(item.worksType);
        }

        setColumnValues(new TextView[]{binding.nameText, binding.ratingText, binding.timeText}, headers, item);

        // Rows alternate colours: index 0 is white, index 1 is light grey, index 2 is white again.
        int color = index % 2 != 0 ? 0xFFFBFBFB : Color.WHITE;
        binding.getRoot().setBackgroundColor(color);
    }

    // Columns are right-aligned: leading columns without a header are hidden.
    public static void setColumnValues(TextView[] columns, List<RelatedIpHeader> headers, @Nullable RelatedIpItem item) {
        // Headers fill the rightmost columns. With 3 columns and 2 headers, emptyStart is 1, so
        // column 0 is hidden and columns 1 and 2 show headers 0 and 1. With 5 headers, only the
        // first 3 are used. With none, every column is hidden.
        int emptyStart = columns.length - Math.min(headers.size(), columns.length);
        for (int index = 0; index < columns.length; index++) {
            if (index < emptyStart) {
                columns[index].setVisibility(GONE);
                continue;
            }
            RelatedIpHeader header = headers.get(index - emptyStart);
            columns[index].setVisibility(VISIBLE);
            setColumnWidth(columns[index]);
            // A null item means the header row, which shows titles; a data row looks up its value
            // by header key and shows "--" when that value is empty.
            if (item == null) {
                columns[index].setText(header.title);
            } else {
                String value = item.getColumnValue(header.key);
                columns[index].setText(TextUtils.isEmpty(value) ? "--" : value);
            }
        }
    }

    private static void setColumnWidth(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Each visible column is 16.8% of the screen width; on a 1080px screen that is 181.44,
        // which is truncated to 181px.
        layoutParams.width = (int) (DensityUtils.getScreenWidth() * .168f);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Drops null headers, headers with an unsupported key and headers with an empty title; a null
     * input gives an empty list, so callers never receive null.
     */
    public static List<RelatedIpHeader> filterHeaders(@Nullable List<RelatedIpHeader> headers) {
        List<RelatedIpHeader> result = new ArrayList<>();
        if (headers == null) {
            return result;
        }
        for (RelatedIpHeader header : headers) {
            if (header == null || !RelatedIpHeader.isSupportedKey(header.key) || TextUtils.isEmpty(header.title)) {
                continue;
            }
            result.add(header);
        }
        return result;
    }

    private void onItemClick(String cid, RelatedIpItem item, KnbNavigator urlHandler, View view) {
        trackItemClick(cid, item);
        // urlHandler is used without a null check, and jumpUrl is passed on unchanged even when it
        // is empty.
        urlHandler.openLink(getContext(), item.jumpUrl);
    }

    private void onMoreClick(String cid, List<RelatedIpItem> items, List<RelatedIpHeader> headers, View view) {
        EventTracker.writeClickWithArgs(cid, "b_moviepro_kaa9kzoh_mc");
        showMore(items, headers, cid);
    }

    public static void trackItemClick(String cid, RelatedIpItem item) {
        EventTracker.writeClickWithArgs(cid, "b_moviepro_ofwul4wj_mc", "ip_id", item.ipId);
    }

    public static boolean hasContent(@Nullable RelatedIpData data) {
        // This matches render's needs: a non-empty item list and at least one header that survives
        // filterHeaders.
        return data != null && !ListUtils.isEmpty(data.list) && !filterHeaders(data.headers).isEmpty();
    }

    public final void showMore(List<RelatedIpItem> items, List<RelatedIpHeader> headers, String cid) {
        // The dialog is shown only when the context is a FragmentActivity; in any other context,
        // tapping "more" logs the click and shows nothing.
        if (getContext() instanceof FragmentActivity) {
            RelatedIpDialogFragment.newInstance(items, headers, cid)
                    .show(((FragmentActivity) getContext()).getSupportFragmentManager(), "RelatedIpDialogFragment");
        }
    }
}
