/*
 * Feeds a list of presale movies to a mixed recycler in which each row has a fixed title column
 * and a horizontally scrolling set of index cells. A synthetic header item with a negative movieId
 * sits at position 0 and renders the column names. setMoviesAndIndexes builds the list and picks
 * or re-applies the selected index. setSelectedKey sorts the rows in place by that index's value,
 * highest first. setData redraws the separate header binding before handing rows to the base
 * adapter, so setHeaderBinding must be called before any data is set. Tab taps in the inner
 * adapter change the selection and then notify the optional IndexChangeListener.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.businessdata;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.databinding.HorizontalTitleBinding;
import com.sankuai.moviepro.model.entities.cinema.CinemaBusinessData;
import com.sankuai.moviepro.model.entities.cinemabox.IndexItems;
import com.sankuai.moviepro.modules.analyse.AnalyticsUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.TextLabelAdapter;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.MixRecyclerAdapter;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 影院详情预售电影列表Adapter
 * - 需要额外显示 releaseInfo / middleLabel
 * - 支持点击跳转 knb 详情页
 */
public class PresaleMovieAdapter extends MixRecyclerAdapter<CinemaBusinessData.PresaleMoviesListItem.MovieListItem> {

    /**
     * 指标切换后的回调
     */
    public interface IndexChangeListener {
        void onSelectionChanged();
    }

    /**
     * Column widths are fixed fractions of screenWidth and are cast to int when used. On a 1080 px
     * screen, boxInfo is 263.52 → 263, the other index cells are 169.92 → 169, and the title
     * column is 280.8 → 280.
     */
    public float boxInfoWidth;
    public float defaultItemWidth;
    public float titleWidth;

    /**
     * Gives the column order for both the header cells and each movie row's cells.
     */
    public List<IndexItems> indexItems;
    /**
     * Created once and reused on later setMoviesAndIndexes calls, so every list holds the same
     * header instance.
     */
    public CinemaBusinessData.PresaleMoviesListItem.MovieListItem headerItem;
    /**
     * Key of the index the rows are sorted by; it also decides which header and row cells are
     * marked selected.
     */
    public String selectedKey;
    public HorizontalTitleBinding binding;
    public IndexChangeListener listener;

    public PresaleMovieAdapter() {
        boxInfoWidth = screenWidth * 0.244f;
        defaultItemWidth = screenWidth * 0.15733333f;
        titleWidth = screenWidth * 0.26f;
    }

    @Override
    public TextLabelAdapter createInnerAdapter() {
        // setSelectedKey returns early for an empty or unchanged key, but the click is still
        // logged and the listener is still called.
        return new BusinessDataTabAdapter(new BusinessDataTabAdapter.OnTabSelectListener() {
            @Override
            public void onItemSelected(int position, String key) {
                setSelectedKey(key);
                AnalyticsUtils.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_7mxzr44t_mc", "type", key);
                if (listener != null) {
                    listener.onSelectionChanged();
                }
            }
        });
    }

    // 1：表头行，2：电影行
    @Override
    public int getItemViewType(int position, CinemaBusinessData.PresaleMoviesListItem.MovieListItem item) {
        // A negative movieId marks the header item built in setMoviesAndIndexes; every other item
        // is drawn as a movie row.
        if (item.movieId < 0) {
            return 1;
        }
        return 2;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_presale_movie_header, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_presale_movie, parent, false);
        }
        return view;
    }

    @Override
    public void convertItem(QuickViewHolder viewHolder, CinemaBusinessData.PresaleMoviesListItem.MovieListItem item, int position, int viewType) {
        // The base implementation runs first; the header text and title width are then set on top
        // of it.
        super.convertItem(viewHolder, item, position, viewType);
        if (viewType == 1) {
            APTextView title = (APTextView) viewHolder.getView(R.id.title);
            title.setText("影片");
            title.getLayoutParams().width = (int) titleWidth;
        } else {
            ((ConstraintLayout) viewHolder.getView(R.id.cl_title)).getLayoutParams().width = (int) titleWidth;
            ((APTextView) viewHolder.getView(R.id.tv_title)).setText(item.movieName);
            // 显示 releaseInfo
            APTextView releaseInfoView = (APTextView) viewHolder.getView(R.id.tv_release_info);
            releaseInfoView.setText(item.releaseInfo);
            // releaseInfoColor goes through MovieChartUtils.parseColor, whereas middleLabel.color
            // below uses Color.parseColor, which throws on a non-empty string that is not a valid
            // color.
            releaseInfoView.setTextColor(MovieChartUtils.parseColor(item.releaseInfoColor));
            // 显示 middleLabel
            APTextView tag3d = (APTextView) viewHolder.getView(R.id.tv_middle_label);
            if (item.middleLabel != null && !TextUtils.isEmpty(item.middleLabel.desc)) {
                tag3d.setVisibility(View.VISIBLE);
                tag3d.setText(item.middleLabel.desc);
                tag3d.setTextColor(Color.parseColor(TextUtils.isEmpty(item.middleLabel.color) ? "#777777" : item.middleLabel.color));
            } else {
                tag3d.setVisibility(View.GONE);
            }
            // 点击跳转 knb 详情页
            if (!TextUtils.isEmpty(item.jumpUrl)) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        knbModule.openLink(mContext, item.jumpUrl);
                    }
                });
                // The same listener is set on index_list, so taps on the index cell area open the
                // link as well.
                viewHolder.getView(R.id.index_list).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        knbModule.openLink(mContext, item.jumpUrl);
                    }
                });
            } else {
                viewHolder.itemView.setOnClickListener(null);
                viewHolder.getView(R.id.index_list).setOnClickListener(null);
            }
        }
    }

    @Override
    public List<TextLabelAdapter.LabelItem> buildLabelItems(int viewType, CinemaBusinessData.PresaleMoviesListItem.MovieListItem item) {
        List<TextLabelAdapter.LabelItem> items = new ArrayList<>();
        // With no indexes, or no item, the row gets no cells at all.
        if (CollectionUtils.isEmpty(indexItems)) {
            return items;
        }
        if (item == null) {
            return items;
        }
        if (viewType == 2) {
            Map<String, CinemaBusinessData.PresaleMoviesListItem.MovieListItem.IndexItemDataModelVO> indexData = item.indexItemData;
            for (IndexItems index : indexItems) {
                TextLabelAdapter.LabelItem labelItem = new TextLabelAdapter.LabelItem();
                // Keys missing from a movie's indexItemData produce an empty cell, so a movie row
                // keeps the same columns as the header.
                CinemaBusinessData.PresaleMoviesListItem.MovieListItem.IndexItemDataModelVO indexItemData = indexData.get(index.key);
                // A movie cell is marked selected by comparing selectedKey with the data's own key
                // field, not the column key.
                if (indexItemData != null) {
                    labelItem.viewType = 2;
                    labelItem.text = indexItemData.valueInfo;
                    if (!TextUtils.isEmpty(indexItemData.label)) {
                        labelItem.extraText = indexItemData.label;
                    }
                    labelItem.textColor = indexItemData.color;
                    labelItem.width = (int) (TextUtils.equals(index.key, "boxInfo") ? boxInfoWidth : defaultItemWidth);
                    labelItem.selected = TextUtils.equals(selectedKey, indexItemData.key);
                    items.add(labelItem);
                } else {
                    // A placeholder cell keeps the column width, so later cells stay aligned with
                    // the header; it is never marked selected.
                    labelItem.viewType = 2;
                    labelItem.text = "";
                    labelItem.width = (int) (TextUtils.equals(index.key, "boxInfo") ? boxInfoWidth : defaultItemWidth);
                    items.add(labelItem);
                }
            }
        } else {
            // Header cells carry the column's index number and display name, and keep the key in
            // hint; they are selected when the key matches selectedKey.
            for (IndexItems index : indexItems) {
                TextLabelAdapter.LabelItem labelItem = new TextLabelAdapter.LabelItem();
                labelItem.viewType = 1;
                labelItem.index = index.index;
                labelItem.text = index.name;
                labelItem.width = (int) (TextUtils.equals(index.key, "boxInfo") ? boxInfoWidth : defaultItemWidth);
                labelItem.hint = index.key;
                labelItem.selected = TextUtils.equals(selectedKey, index.key);
                items.add(labelItem);
            }
        }
        return items;
    }

    @Override
    public void setData(@Nullable List<CinemaBusinessData.PresaleMoviesListItem.MovieListItem> items) {
        // The header strip is rebuilt before the rows so its selection state and widths match the
        // rows being set. binding must already be set here, or this call fails on null.
        updateHeaderViews();
        super.setData(items);
    }

    public final void updateHeaderViews() {
        binding.getRoot().setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.header_background));
        binding.endDivider.setBackground(DrawableUtils.createDefaultGradientDrawable(binding.getRoot().getContext(),
                GradientDrawable.Orientation.LEFT_RIGHT, R.color.divider_gradient_start, R.color.divider_gradient_end));
        binding.title.getLayoutParams().width = (int) titleWidth;
        binding.title.setText("影片");
        // Passing viewType 1 makes buildLabelItems produce header cells; headerItem is only
        // checked for null.
        bindRecyclerView(binding.list, buildLabelItems(1, headerItem));
    }

    /**
     * 设置当前选中的筛选指标，触发列表重排
     */
    public void setSelectedKey(String key) {
        // Empty or repeated keys do nothing, so a repeated tap on the current tab does not
        // re-sort.
        if (TextUtils.isEmpty(key) || TextUtils.equals(key, selectedKey)) {
            return;
        }
        selectedKey = key;
        // The current data list is sorted in place and then re-set, which also redraws the header
        // with the new selection.
        List<CinemaBusinessData.PresaleMoviesListItem.MovieListItem> tmp = getData();
        if (CollectionUtils.isEmpty(tmp)) {
            return;
        }
        sortMovies(tmp);
        setData(tmp);
    }

    /**
     * 设置电影列表和筛选指标，自动创建并插入 header 行
     */
    public void setMoviesAndIndexes(@NonNull List<CinemaBusinessData.PresaleMoviesListItem.MovieListItem> movies,
                                     List<IndexItems> indexes) {
        // movies is copied, so inserting the header at 0 and sorting never change the caller's
        // list.
        indexItems = indexes;
        List<CinemaBusinessData.PresaleMoviesListItem.MovieListItem> items = new ArrayList<>(movies);
        if (headerItem == null) {
            headerItem = new CinemaBusinessData.PresaleMoviesListItem.MovieListItem();
            headerItem.movieId = -1;
        }
        items.add(0, headerItem);
        // On the first call the first index becomes the selection and the given order is kept;
        // indexes must then be non-empty. Later calls keep the earlier key and re-sort the new
        // rows by it.
        if (TextUtils.isEmpty(selectedKey)) {
            selectedKey = indexes.get(0).key;
        } else {
            sortMovies(items);
        }
        setData(items);
    }

    /**
     * 配置 header 布局的 binding 并挂载到 touchHelper
     */
    public void setHeaderBinding(HorizontalTitleBinding binding) {
        this.binding = binding;
        // The header's horizontal list is registered with scrollSyncHelper alongside the rows.
        scrollSyncHelper.bind(binding.list);
    }

    /**
     * 按当前选中的筛选指标对电影列表排序（降序）
     */
    public void sortMovies(List<CinemaBusinessData.PresaleMoviesListItem.MovieListItem> items) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        // Collections.sort is stable, so movies with equal values keep their previous relative
        // order.
        Collections.sort(items, (o1, o2) -> compareByIndexValue(o1, o2));
    }

    /**
     * 按当前选中指标的数值比较两部电影（降序）
     */
    private int compareByIndexValue(CinemaBusinessData.PresaleMoviesListItem.MovieListItem o1,
                                     CinemaBusinessData.PresaleMoviesListItem.MovieListItem o2) {
        // The header row (movieId < 0) always sorts first, without reading indexItemData.
        if (o1.movieId < 0 || o2.movieId < 0) {
            // The header always comes first. With o1 as header and o2 as a movie, -1 + 0 = -1.
            // With o1 as a movie and o2 as header, 0 + 1 = 1. Two headers give -1 + 1 = 0.
            return (o1.movieId < 0 ? -1 : 0) + (o2.movieId < 0 ? 1 : 0);
        }
        CinemaBusinessData.PresaleMoviesListItem.MovieListItem.IndexItemDataModelVO source =
                o1.indexItemData.get(selectedKey);
        // A movie without a value for the selected key sorts after one that has it; two movies
        // that both lack it compare equal.
        if (source == null) {
            return o2.indexItemData.get(selectedKey) == null ? 0 : 1;
        }
        CinemaBusinessData.PresaleMoviesListItem.MovieListItem.IndexItemDataModelVO target =
                o2.indexItemData.get(selectedKey);
        if (target == null) {
            return -1;
        }
        // The arguments are reversed to get descending order. For source 5 and target 3,
        // Float.compare(3, 5) is negative, so o1 comes first.
        return Float.compare(target.value, source.value);
    }

    /**
     * Only one listener is kept; a later call replaces it, and null turns notification off.
     */
    public void setIndexListener(IndexChangeListener listener) {
        this.listener = listener;
    }
}
