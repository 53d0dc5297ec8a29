/*
 * Shows a table of series movies: a fixed-width title or content column beside a horizontally
 * scrolling strip of index cells. setHeaderBinding and setIndexItems must both be called before
 * setNewData. A non-empty list gets a synthetic header item with movieId 0 inserted at the front,
 * and that item is also drawn into the separate header binding. getItemViewType treats any item
 * with movieId 0 as that header row (type 1) and all others as data rows (type 2). buildLabelItems
 * turns indexItems into one cell per index for either kind of row. Clicks on data rows open the
 * movie's jumpUrl and record a tracking event.
 */
package com.sankuai.moviepro.views.adapter.moviedetail.seriesmovie;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.RecyclerViewUtils;
import com.sankuai.moviepro.databinding.HorizontalListBinding;
import com.sankuai.moviepro.model.entities.movie.SeriesIndexItem;
import com.sankuai.moviepro.model.entities.movie.SeriesListItem;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.MixRecyclerAdapter;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.TextLabelAdapter;

import java.util.ArrayList;
import java.util.List;

public class SeriesMovieAdapter extends MixRecyclerAdapter<SeriesListItem> {

    public float titleWidth;
    public float indexWidth;
    public HorizontalListBinding headerBinding;
    public int headerHeight;
    public List<SeriesIndexItem> indexItems;

    /**
     * Widths are fixed fractions of the screen. On a 1080 px screen titleWidth is about 414.7 px
     * and indexWidth about 192.96 px, cast to 414 and 192 where used.
     */
    public SeriesMovieAdapter() {
        headerHeight = DensityUtils.dp2px(34.0F);
        titleWidth = screenWidth * 0.384f;
        indexWidth = screenWidth * 0.17866667f;
    }

    @Override
    public void setNewData(@Nullable List<SeriesListItem> items) {
        // A null or empty list is passed on unchanged, with no header row and no header rebinding.
        if (!ListUtils.isEmpty(items)) {
            SeriesListItem headerItem = new SeriesListItem();
            headerItem.movieId = 0;
            headerItem.movieName = mContext.getString(R.string.dz);
            // The header goes into the caller's own list at index 0, so that list grows by one.
            items.add(0, headerItem);
            bindHeader(headerItem, headerHeight);
        }
        super.setNewData(items);
    }

    @Override
    public void convertItem(QuickViewHolder holder, SeriesListItem item, int position, int viewType) {
        super.convertItem(holder, item, position, viewType);
        TextView titleView = (TextView) holder.getView(R.id.tv_title);
        ConstraintLayout contentView = (ConstraintLayout) holder.getView(R.id.cl_content);
        // The title view and the content view both get titleWidth, so header and data rows line up
        // whichever of the two is shown.
        titleView.getLayoutParams().width = (int) titleWidth;
        contentView.getLayoutParams().width = (int) titleWidth;
        if (viewType == 1) {
            titleView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            holder.itemView.getLayoutParams().height = headerHeight;
            titleView.setText(item.movieName);
        } else {
            titleView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Only the last row shows the footer spacer at the footer height. Every other row hides
        // it, which also resets recycled views.
        if (position == getData().size() - 1) {
            holder.getView(R.id.ajp).getLayoutParams().height = RecyclerViewUtils.getFooterHeight();
            holder.getView(R.id.ajp).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ajp).setVisibility(View.GONE);
        }
        // Click listeners are attached only to data rows held by the inner-list holder. Header
        // rows get none.
        if (holder instanceof MixRecyclerAdapter.InnerListViewHolder) {
            MixRecyclerAdapter.InnerListViewHolder holder1 = (MixRecyclerAdapter.InnerListViewHolder) holder;
            if (viewType == 2) {
                holder1.getView(R.id.cl_content).setOnClickListener(v -> onContentClick(item, v));
                holder1.recyclerView.setOnClickListener(v -> onDetailClick(item, v));
            }
        }
        HeadLineUtils.setTextOrGone(item.movieName, (TextView) holder.getView(R.id.c1y));
        HeadLineUtils.setTextOrGone(item.releaseInfo, (TextView) holder.getView(R.id.c41));
    }

    @Override
    public List<TextLabelAdapter.LabelItem> buildLabelItems(int viewType, SeriesListItem dataItem) {
        List<TextLabelAdapter.LabelItem> labelItems = new ArrayList<>();
        // A null row yields no cells. Otherwise there is one cell per entry of indexItems, which
        // must already be set.
        if (dataItem == null) {
            return labelItems;
        }
        if (viewType == 1) {
            for (SeriesIndexItem item : indexItems) {
                TextLabelAdapter.LabelItem labelItem = new TextLabelAdapter.LabelItem();
                labelItem.viewType = 1;
                labelItem.text = item.name;
                labelItem.textColor = item.color;
                labelItem.width = (int) indexWidth;
                labelItems.add(labelItem);
            }
        } else {
            for (SeriesIndexItem item : indexItems) {
                TextLabelAdapter.LabelItem labelItem = new TextLabelAdapter.LabelItem();
                // Data rows need a non-null indexItemData map. A missing or empty value becomes an
                // empty cell.
                String indexText = dataItem.indexItemData.get(item.key);
                labelItem.viewType = 2;
                labelItem.text = TextUtils.isEmpty(indexText) ? "" : indexText;
                labelItem.textColor = item.color;
                labelItem.width = (int) indexWidth;
                labelItems.add(labelItem);
            }
        }
        return labelItems;
    }

    /**
     * Styles the header bar separately from the list: fixed height, content area hidden, gradient
     * divider, title width, and type-1 index labels. headerBinding must already be set.
     */
    public final void bindHeader(SeriesListItem headerItem, int headerHeight) {
        headerBinding.getRoot().setBackgroundColor(ContextCompat.getColor(mContext, R.color.k4));
        headerBinding.getRoot().getLayoutParams().height = headerHeight;
        headerBinding.contentLayout.setVisibility(View.GONE);
        headerBinding.bottomDivider.setBackground(DrawableUtils.createDefaultGradientDrawable(mContext, GradientDrawable.Orientation.LEFT_RIGHT,
                R.color.g2, R.color.fv));
        headerBinding.titleText.getLayoutParams().width = (int) titleWidth;
        headerBinding.titleText.setText(headerItem.movieName);
        bindRecyclerView(headerBinding.recyclerView, buildLabelItems(1, headerItem));
    }

    public void setHeaderBinding(HorizontalListBinding headerBinding) {
        this.headerBinding = headerBinding;
        // Links the header's horizontal list to scrollSyncHelper, the same helper that handles the
        // row strips.
        scrollSyncHelper.bind(headerBinding.recyclerView);
    }

    /**
     * Opens the link first, then logs a click event carrying the movie id. Both click paths on a
     * row use this.
     */
    public final void jumpAndTrack(Context context, String url, long movieId) {
        knbModule.openUrl(context, url);
        EventTracker.writeClickWithArgs("c_moviepro_vy99d7ds", "b_moviepro_xx61yyct_mc", "movie_id", movieId);
    }

    private void onContentClick(SeriesListItem item, View v) {
        jumpAndTrack(v.getContext(), item.jumpUrl, item.movieId);
    }

    private void onDetailClick(SeriesListItem item, View v) {
        jumpAndTrack(v.getContext(), item.jumpUrl, item.movieId);
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        // The view is inflated against the parent without being attached. This gives it layout
        // params, which convertItem then edits for height and width.
        return android.view.LayoutInflater.from(mContext).inflate(R.layout.sm, parent, false);
    }

    @Override
    public int getItemViewType(int position, SeriesListItem dataItem) {
        // Matches the movieId 0 given to the synthetic header in setNewData.
        if (dataItem.movieId == 0) {
            return 1;
        }
        return 2;
    }

    /**
     * buildLabelItems iterates this list without a null check, so it must be set before any rows
     * or the header are bound.
     */
    public void setIndexItems(List<SeriesIndexItem> indexItems) {
        this.indexItems = indexItems;
    }
}
