/*
 * Fills a two-part table: a title row shows the names of the chosen indicators, and each following
 * row shows a movie name, optional release or time text and one value cell per indicator.
 * setData(movies, indexItems, title) stores the indicators and title and derives the indicator
 * column width from the screen width. It then inserts the shared titleItem at the head of the
 * list, binds the header through bindTitle and hands the list to the base adapter. The base
 * adapter asks getItemViewType and createItemView for each row, and convertItem plus
 * buildLabelItems fill it. setBinding must run before setData, because bindTitle reads binding,
 * and getBrowseIndex with filterIndexItems lets a caller reorder indicators by a stored index
 * array.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.TitleRecyclerBinding;
import com.sankuai.moviepro.model.entities.cinema.IndexItem;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBoxListV1;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.MixRecyclerAdapter;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.TextLabelAdapter;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CinemaBusinessBoxAdapter extends MixRecyclerAdapter<CinemaBusinessBoxListV1.MovieList> {
    public Context context;
    public int displayMode;
    public TitleRecyclerBinding binding;
    public List<IndexItem> indexItems;
    public String title;
    /**
     * Both sizes are fixed fractions of screenWidth, read when the adapter is built; itemHeight
     * also serves as the minimum indicator column width in setData.
     */
    public float titleWidth = screenWidth * 0.23466666F;
    /**
     * Set only by setData; until then it is 0, so label cells built earlier get zero width.
     */
    public float itemWidth;
    public float itemHeight = screenWidth * 0.17066666F;
    /**
     * One header row reused across setData calls; setData checks the list for it before inserting,
     * so passing the same list again does not add a second header.
     */
    public CinemaBusinessBoxListV1.MovieList titleItem = new CinemaBusinessBoxListV1.MovieList();
    /**
     * Maps a page type to the storage key used by getBrowseIndex; types without an entry, such as
     * 2, yield a null key.
     */
    public HashMap<Integer, String> pageKeys = new HashMap<>();
    private ColorStateList defaultTitleColors;
    private float defaultTitleSize;

    public CinemaBusinessBoxAdapter(CalendarDateController controller, Context context, int displayMode) {
        this.context = context;
        this.displayMode = displayMode;
        if (pageKeys.size() < 1) {
            pageKeys.put(0, "bussiness_page_v1");
            pageKeys.put(1, "bussiness_page_vip_v1");
            pageKeys.put(3, "box_page_v1");
            pageKeys.put(4, "box_page_vip_v1");
            pageKeys.put(5, "arrangment_page_v1");
            pageKeys.put(6, "arrangment_page_vip_v1");
        }
    }

    @Override
    public View createItemView(int itemType, ViewGroup viewGroup) {
        // Type 1 is the header and -1 an empty placeholder, each with its own layout; type 2 rows
        // use the base adapter's layout.
        if (itemType == 1) {
            return LayoutInflater.from(context).inflate(R.layout.sx, viewGroup, false);
        } else if (itemType == -1) {
            return LayoutInflater.from(context).inflate(R.layout.a78, viewGroup, false);
        }
        return super.createItemView(itemType, viewGroup);
    }

    @Override
    public void convertItem(QuickViewHolder holder, CinemaBusinessBoxListV1.MovieList movie, int position, int itemType) {
        super.convertItem(holder, movie, position, itemType);
        if (itemType == 1) {
            holder.getView(R.id.cl_title).getLayoutParams().width = (int) titleWidth;
            holder.setText(R.id.tv_title, title);
            holder.getView(R.id.ac9).setVisibility(View.GONE);
            bindTitle(movie);
        } else if (itemType == 2) {
            ConstraintLayout layout = holder.getView(R.id.sc);
            layout.setMinHeight(DensityUtils.dpToPx(58));
            // Rows are recycled, so every bind resets title lines, typeface, color and size before
            // the time branch below may change them.
            TextView titleText = holder.getView(R.id.tv_title);
            titleText.setMaxLines(2);
            titleText.setTypeface(Typeface.DEFAULT);
            // The first bound title view's color and size are kept as defaults, so later binds can
            // undo the smaller time styling on a recycled view.
            if (defaultTitleColors == null) {
                defaultTitleColors = titleText.getTextColors();
                defaultTitleSize = titleText.getTextSize();
            }
            titleText.setTextColor(defaultTitleColors);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize);
            titleText.getLayoutParams().width = (int) titleWidth;

            holder.setText(R.id.tv_title, movie.movieName);
            LinearLayout linearLayout = holder.getView(R.id.ll_sub_title);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) linearLayout.getLayoutParams();
            // Removes sub-title views added by an earlier bind of this recycled view.
            if (linearLayout.getChildCount() > 0) {
                linearLayout.removeAllViews();
            }
            String timeInfo = movie.timeInfo;
            // The time layout is used only when displayMode is 0 or 1 and timeInfo is non-empty.
            // Otherwise releaseInfo, if present, becomes the sub-title, and the top margin drops
            // to 0 when it is absent.
            if (TextUtils.isEmpty(timeInfo) || displayMode != 0 && displayMode != 1) {
                if (!TextUtils.isEmpty(movie.releaseInfo)) {
                    //上映信息
                    layoutParams.topMargin = DensityUtils.dpToPx(3);
                    TextView subTextView = new APTextView(context);
                    subTextView.setMaxLines(2);
                    subTextView.setEllipsize(TextUtils.TruncateAt.END);
                    subTextView.setTextSize(11);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.topMargin = DensityUtils.dpToPx(1);
                    subTextView.setLayoutParams(lp);
                    // An explicit releaseInfoColor string wins over the resource color.
                    if (!TextUtils.isEmpty(movie.releaseInfoColor)) {
                        subTextView.setTextColor(MovieChartUtils.parseColor(movie.releaseInfoColor));
                    } else {
                        subTextView.setTextColor(context.getColor(R.color.hs));
                    }
                    subTextView.setText(movie.releaseInfo);
                    linearLayout.addView(subTextView);
                } else {
                    layoutParams.topMargin = DensityUtils.dpToPx(0);
                }
            } else {
                // The first space-separated part replaces the movie name in the title and the
                // second part, if any, becomes the sub-title. For timeInfo "A B" the title shows A
                // and the sub-title B; with no space only the title changes, and parts after the
                // second are dropped.
                String[] strings = timeInfo.split(" ");
                String timeText = strings[0];
                int defaultColor = ContextCompat.getColor(context, R.color.gm);
                titleText.setTextColor(defaultColor);
                titleText.setText(timeText);
                titleText.setTextSize(12);
                titleText.setTypeface(FontUtils.getTypeface(context, "fonts/maoyanheiti_light.otf"));
                linearLayout.removeAllViews();

                if (strings.length > 1) {
                    String dateText = strings[1];
                    TextView subTextView = new TextView(context);
                    subTextView.setMaxLines(1);
                    subTextView.setEllipsize(TextUtils.TruncateAt.END);
                    subTextView.setTextSize(11);
                    // The sub-title takes the weekend color when DateUtils.isWeekend accepts the
                    // first part; otherwise it keeps the title's color.
                    subTextView.setTextColor(DateUtils.isWeekend(timeText) ? ContextCompat.getColor(context, R.color.jz) : defaultColor);
                    linearLayout.addView(subTextView);
                    subTextView.setPadding(0, DensityUtils.dpToPx(4), 0, 0);
                    subTextView.setText(dateText);
                }
            }
            // Both the row and the view a9c log the same click and open the same movie page; a
            // movieId of 0 makes them do nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (movie.movieId == 0) {
                        return;
                    }
                    EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_53tsj2iz_mc", "movie_id", movie.movieId);
                    knbModule.openMovie(context, movie.movieId);
                }
            });

            holder.getView(R.id.a9c).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (movie.movieId == 0) {
                        return;
                    }
                    EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_53tsj2iz_mc", "movie_id", movie.movieId);
                    knbModule.openMovie(context, movie.movieId);
                }
            });
        }
    }

    @Override
    public List<TextLabelAdapter.LabelItem> buildLabelItems(int itemType, CinemaBusinessBoxListV1.MovieList movie) {
        List<TextLabelAdapter.LabelItem> result = new ArrayList<>();
        // Type 1 gets one name label per indicator for the header, and every other type gets the
        // movie's values in the same indicator order, so the columns line up.
        if (itemType == 1) {
            List<TextLabelAdapter.LabelItem> tempList = buildNameItems();
            for (int i = 0; i < tempList.size(); i++) {
                result.add(tempList.get(i));
            }
        } else {
            List<TextLabelAdapter.LabelItem> tempList = buildValueItems(movie);
            for (int i = 0; i < tempList.size(); i++) {
                result.add(tempList.get(i));
            }
        }
        return result;
    }

    @Override
    public int getItemViewType(int position, CinemaBusinessBoxListV1.MovieList item) {
        // isTitle is checked first, so a row flagged as both title and empty is drawn as the
        // header.
        if (item.isTitle) {
            return 1;
        } else {
            if (item.isEmpty) {
                return -1;
            }
            return 2;
        }
    }

    /**
     * Needs movie.indexItemData to hold an entry for every indicator key, since that entry's
     * valueInfo is read directly. Returns an empty list when indexItems is null or empty.
     */
    public final List<TextLabelAdapter.LabelItem> buildValueItems(CinemaBusinessBoxListV1.MovieList movie) {
        List<TextLabelAdapter.LabelItem> result = new ArrayList<>();
        if (!ListUtils.isEmpty(indexItems)) {
            for (int i = 0, size = indexItems.size(); i < size; i++) {
                IndexItem item = indexItems.get(i);
                TextLabelAdapter.LabelItem labelItem = new TextLabelAdapter.LabelItem();
                labelItem.viewType = 2;
                labelItem.textSize = 12;
                labelItem.text = movie.indexItemData.get(item.key).valueInfo;
                labelItem.width = (int) itemWidth;
                if (!TextUtils.isEmpty(item.color)) {
                    labelItem.textColor = item.color;
                } else {
                    // Indicators without a color fall back to #222222, as in buildNameItems.
                    labelItem.textColor = "#222222";
                }
                result.add(labelItem);
            }
        }
        return result;
    }

    public final List<TextLabelAdapter.LabelItem> buildNameItems() {
        List<TextLabelAdapter.LabelItem> result = new ArrayList<>();
        if (!ListUtils.isEmpty(indexItems)) {
            for (int i = 0, size = indexItems.size(); i < size; i++) {
                IndexItem item = indexItems.get(i);
                TextLabelAdapter.LabelItem labelItem = new TextLabelAdapter.LabelItem();
                labelItem.viewType = 1;
                labelItem.text = item.name;
                labelItem.width = (int) itemWidth;
                if (!TextUtils.isEmpty(item.color)) {
                    labelItem.textColor = item.color;
                } else {
                    labelItem.textColor = "#222222";
                }
                result.add(labelItem);
            }
        }
        return result;
    }

    /**
     * Styles the header held in binding and fills its recycler with the name labels; binding must
     * already be set.
     */
    public void bindTitle(CinemaBusinessBoxListV1.MovieList item) {
        binding.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.k4));
        binding.divider.setBackground(DrawableUtils.createDefaultGradientDrawable(context, GradientDrawable.Orientation.LEFT_RIGHT, R.color.g2, R.color.fv));
        binding.titleLayout.getLayoutParams().width = (int) titleWidth;
        binding.titleText.setText(title);
        binding.icon.setVisibility(View.GONE);
        bindRecyclerView(binding.recyclerView, buildLabelItems(1, item));
    }

    @Override
    public void setData(@Nullable List<CinemaBusinessBoxListV1.MovieList> items) {
        super.setData(items);
    }

    /**
     * 根据页面设置下标得到下标数组
     */
    public SparseIntArray getBrowseIndex(int type) {
        // Returns the stored index array for the page when there is one. Otherwise it builds an
        // array that maps each list position to that indicator's index and stores it, but only if
        // indicators exist; with null or empty indexItems an empty array is returned and nothing
        // is saved.
        String pageKey = pageKeys.get(type);
        SparseIntArray indexArray = MovieProUtils.getSparseIntArray("browse_index", pageKey);
        if (indexArray == null) {
            indexArray = new SparseIntArray();
            if (indexItems != null && indexItems.size() > 0) {
                for (int i = 0; i < indexItems.size(); i++) {
                    indexArray.put(i, indexItems.get(i).index);
                }
                MovieProUtils.saveSparseIntArray("browse_index", pageKey, indexArray);
            }
        }
        return indexArray;
    }

    /**
     * 按下标数组的顺序排列指标，下标数组为空时原样返回
     */
    public List<IndexItem> filterIndexItems(SparseIntArray indexArray, List<IndexItem> original) {
        if (indexArray == null || indexArray.size() == 0) return original;
        List<IndexItem> result = new ArrayList<>();
        Map<Integer, IndexItem> indexMap = new HashMap<>();
        // When two items share an index, the later one wins.
        for (IndexItem item : original) {
            indexMap.put(item.index, item);
        }

        // Output follows the array's values in key order; values with no matching item are
        // skipped, and items not named are left out. For values 5 then 2 and items with indexes 2,
        // 5 and 7, the result is the 5 item then the 2 item.
        for (int i = 0; i < indexArray.size(); i++) {
            IndexItem item = indexMap.get(indexArray.valueAt(i));
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    public void setData(List<CinemaBusinessBoxListV1.MovieList> movies, List<IndexItem> indexItems, String title) {
        this.indexItems = indexItems;
        this.title = title;
        // 屏幕放得下时指标列平分剩余宽度，否则用最小列宽
        float width = titleWidth + itemHeight * indexItems.size() + DensityUtils.dpToPx(30);
        if (screenWidth > width) {
            itemWidth = (screenWidth - titleWidth - DensityUtils.dpToPx(30)) / indexItems.size();
        } else {
            itemWidth = itemHeight;
        }
        // A null or empty movie list leaves the previous data in place. A non-empty list must be
        // mutable, since the header is inserted at index 0.
        if (!ListUtils.isEmpty(movies)) {
            if (!movies.contains(titleItem)) {
                titleItem.isTitle = true;
                movies.add(0, titleItem);
                bindTitle(titleItem);
            }
            setData(movies);
        }
    }

    public void setBinding(TitleRecyclerBinding binding) {
        this.binding = binding;
        // Registers the header recycler with the base adapter's scrollSyncHelper.
        scrollSyncHelper.bind(binding.recyclerView);
    }

    public void setDisplayMode(int displayMode) {
        // Takes effect on rows bound afterwards; nothing is refreshed here.
        this.displayMode = displayMode;
    }
}
