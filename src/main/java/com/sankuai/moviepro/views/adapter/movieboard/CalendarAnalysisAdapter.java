/*
 * Renders a table whose first adapter position is a row of column tabs and whose remaining
 * positions are movie rows, laid out in one of two modes chosen by displayMode. Mode 1 shows four
 * figures from MoviePreSellVO and mode 2 shows two figures from WishNumVO. setData stores the list
 * and mode, onCreateViewHolder sizes the columns from screen-width fractions computed in the
 * constructor, and onBindViewHolder fills the text and colours the column that matches
 * selectedTag. Tapping a tab updates selectedTag, re-marks every registered tab view and reports
 * the key through OnTabListener. Tapping a row logs a click event and opens the movie page, but
 * only when the row's id is positive.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.FourItemGridBinding;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.databinding.MultiTextItemBinding;
import com.sankuai.moviepro.model.entities.movieboard.CalendarAnalysisData;
import com.sankuai.moviepro.model.entities.movieboard.MoviePreSellVO;
import com.sankuai.moviepro.model.entities.movieboard.WishNumVO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CalendarAnalysisAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The keys double as the tab tags and as the values selectedTag can take. Because
     * LinkedHashMap keeps insertion order, the first key is given to the first registered tab
     * view, the second key to the second, and so on.
     */
    public static final LinkedHashMap<String, String> boxLabels = new LinkedHashMap<>();
    public static final LinkedHashMap<String, String> wishLabels = new LinkedHashMap<>();
    /**
     * All four widths are fixed once in the constructor from the screen width and are only read
     * when views are built.
     */
    public int columnWidth;
    public Context context;
    /**
     * Only 1 and 2 have layouts. Any other value leaves rows at their layout widths and gives the
     * header row no tabs.
     */
    public int displayMode;
    /**
     * createTabRow appends tab views here or to secondTabViews, depending on isWishMode.
     * onTabClick re-marks every view in both lists.
     */
    public List<ConstraintLayout> firstTabViews;
    public int firstColumnWidth;
    public List<CalendarAnalysisData> items;
    public OnTabListener onTabListener;
    public List<ConstraintLayout> secondTabViews;
    /**
     * An empty value means no explicit choice, in which case the default column is highlighted:
     * "box" in mode 1 and "sumWishNum" in mode 2.
     */
    public String selectedTag;
    public int screenWidth;
    public int wideColumnWidth;
    public int narrowColumnWidth;

    public interface OnTabListener {
        /**
         * onTabClick passes the tapped tab's key and always passes false for isBox.
         */
        void onTabSelected(String tag, boolean isBox);

        void onTabsCleared();
    }

    /**
     * Holds one movie row. The row's text views are looked up again through MultiTextItemBinding
     * on every bind.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ItemViewHolder(View view) {
            super(view);
            Object[] objArr = {view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When PatchProxy.isSupport reports a handler for this constructor, the call is
            // forwarded to it. Because super has already run, the view is attached either way.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1538270)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1538270);
            }
        }
    }

    /**
     * Wraps the tab row built by createTabRow, which is only used at adapter position 0.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public HeaderViewHolder(View view) {
            super(view);
            Object[] objArr = {view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13142022)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13142022);
            }
        }
    }

    // Column keys mapped to their header labels, in display order.
    static {
        boxLabels.put("box", "首日票房");
        boxLabels.put("showNum", "首日排片\n场次");
        boxLabels.put("showRateValue", "首日排片\n占比");
        boxLabels.put("sumBox", "总票房");
        wishLabels.put("sumWishNum", "想看累计");
        wishLabels.put("yesterdayWishNum", "昨日新增");
    }

    public CalendarAnalysisAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Every method here starts with this guard. When PatchProxy takes the call, the body is
        // skipped, so none of the fields below are initialised.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 640575)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 640575);
            return;
        }
        this.items = new ArrayList<>();
        this.screenWidth = DensityUtils.getScreenWidth();
        // For a 1080 px wide screen these are 187, 164, 250 and 216 px. Mode 1 uses 187 + 3 × 164
        // = 679 px for its four columns, and mode 2 uses 250 + 216 = 466 px for its two.
        this.firstColumnWidth = (int) (this.screenWidth * 0.17333333f);
        this.columnWidth = (int) (this.screenWidth * 0.152f);
        this.wideColumnWidth = (int) (this.screenWidth * 0.232f);
        this.narrowColumnWidth = (int) (this.screenWidth * 0.2f);
        this.firstTabViews = new ArrayList<>();
        this.secondTabViews = new ArrayList<>();
        // Starting empty makes the first tab row and the first bound rows show the mode's default
        // column as selected.
        this.selectedTag = "";
    }

    private void onTabClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9105547)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9105547);
            return;
        }
        // createTabRow tags each labelled tab with its column key. A click on a view without a
        // String tag changes nothing.
        Object tag = view.getTag();
        if (tag instanceof String) {
            this.selectedTag = (String) tag;
            if (this.onTabListener != null) {
                // The listener is told about the new key before the views are re-marked. isBox is
                // passed as false whichever list the tab came from.
                this.onTabListener.onTabSelected(this.selectedTag, false);
            }
            // Both lists are scanned so that tab rows registered in either list stay in step. Only
            // the view whose tag equals the key is selected. Once selectedTag is non-empty, the
            // default-column rule in createTabRow no longer applies.
            for (ConstraintLayout constraintLayout : this.secondTabViews) {
                Object tabTag = constraintLayout.getTag();
                if (tabTag instanceof String) {
                    if (tabTag.equals(this.selectedTag)) {
                        constraintLayout.setSelected(true);
                    } else {
                        constraintLayout.setSelected(false);
                    }
                }
            }
            for (ConstraintLayout constraintLayout : this.firstTabViews) {
                Object tabTag = constraintLayout.getTag();
                if (tabTag instanceof String) {
                    if (tabTag.equals(this.selectedTag)) {
                        constraintLayout.setSelected(true);
                    } else {
                        constraintLayout.setSelected(false);
                    }
                }
            }
        }
    }

    private void onPreSellClick(MoviePreSellVO moviePreSellVO, View view) {
        Object[] objArr = {moviePreSellVO, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11366331)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11366331);
            return;
        }
        long movieId = moviePreSellVO.movieId;
        // A zero or negative id does nothing: no event is logged and no page is opened.
        if (movieId > 0) {
            EventTracker.writeClickWithArgs("c_qoics0e2", "b_s0xygtrs", "movie_id", movieId);
            KnbNavigator.getInstance().openMovie(this.context, moviePreSellVO.movieId);
        }
    }

    private void onWishClick(WishNumVO wishNumVO, View view) {
        Object[] objArr = {wishNumVO, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8615211)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8615211);
            return;
        }
        // The id here is an int, while MoviePreSellVO's is a long. The same rule applies: only ids
        // above 0 log and navigate.
        int movieId = wishNumVO.movieId;
        if (movieId > 0) {
            EventTracker.writeClickWithArgs("c_qoics0e2", "b_1uomzvpq", "movie_id", movieId);
            KnbNavigator.getInstance().openMovie(this.context, wishNumVO.movieId);
        }
    }

    @Override
    public int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14412318)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14412318)).intValue();
        }
        // The count includes position 0, which getItemViewType turns into the tab row. The list
        // element at index 0 is therefore bound to a HeaderViewHolder and only receives the
        // background colour.
        return ListUtils.isEmpty(this.items) ? 0 : this.items.size();
    }

    public View createTabRow(Context context, boolean isWishMode) {
        // The boolean is boxed as a byte, 1 or 0, to fit PatchProxy's argument array.
        Object[] objArr = {context, Byte.valueOf(isWishMode ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10027314)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10027314);
        }
        // The row is given a fixed height of 34 dp and spans the parent's width.
        View row = View.inflate(context, R.layout.h6, null);
        row.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(34.0f)));
        FourItemGridBinding bind = FourItemGridBinding.bind(row);
        // Tab views are appended to the chosen list, never replacing what is already there.
        // onTabClick later re-marks them through this list.
        List<ConstraintLayout> tabViews = isWishMode ? this.secondTabViews : this.firstTabViews;
        int mode = this.displayMode;
        // In mode 1, all four slots become tabs. The first slot is wider, matching the first data
        // column in onCreateViewHolder.
        if (mode == 1) {
            bind.linearLayout.setPadding(0, DensityUtils.dpToPx(2.0f), 0, 0);
            bind.firstItem.getRoot().getLayoutParams().width = this.firstColumnWidth;
            bind.secondItem.getRoot().getLayoutParams().width = this.columnWidth;
            bind.thirdItem.getRoot().getLayoutParams().width = this.columnWidth;
            bind.fourthItem.getRoot().getLayoutParams().width = this.columnWidth;
            bind.firstItem.getRoot().setVisibility(View.VISIBLE);
            bind.secondItem.getRoot().setVisibility(View.VISIBLE);
            bind.thirdItem.getRoot().setVisibility(View.VISIBLE);
            bind.fourthItem.getRoot().setVisibility(View.VISIBLE);
            tabViews.add(bind.firstItem.getRoot());
            tabViews.add(bind.secondItem.getRoot());
            tabViews.add(bind.thirdItem.getRoot());
            tabViews.add(bind.fourthItem.getRoot());
        } else if (mode == 2) {
            bind.thirdItem.getRoot().getLayoutParams().width = this.wideColumnWidth;
            bind.fourthItem.getRoot().getLayoutParams().width = this.narrowColumnWidth;
            bind.thirdItem.getRoot().setVisibility(View.VISIBLE);
            bind.fourthItem.getRoot().setVisibility(View.VISIBLE);
            tabViews.add(bind.thirdItem.getRoot());
            tabViews.add(bind.fourthItem.getRoot());
            ViewGroup.LayoutParams layoutParams = bind.apTextView.getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) layoutParams).bottomToBottom = 0;
            }
            ViewGroup.LayoutParams thirdLabelParams = bind.thirdItem.getRoot().findViewById(R.id.bww).getLayoutParams();
            if (thirdLabelParams instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams thirdConstraintParams = (ConstraintLayout.LayoutParams) thirdLabelParams;
                thirdConstraintParams.topToTop = 0;
                thirdConstraintParams.bottomToBottom = 0;
            }
            ViewGroup.LayoutParams fourthLabelParams = bind.fourthItem.getRoot().findViewById(R.id.bww).getLayoutParams();
            if (fourthLabelParams instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams fourthConstraintParams = (ConstraintLayout.LayoutParams) fourthLabelParams;
                fourthConstraintParams.topToTop = 0;
                fourthConstraintParams.bottomToBottom = 0;
            }
        }
        // Labels are handed out by index in map order. Mode 1 pairs 4 labels with the 4 views just
        // added, and mode 2 pairs 2 labels with 2 views.
        if (!ListUtils.isEmpty(tabViews)) {
            int tabIndex = 0;
            if (this.displayMode == 1 && !boxLabels.isEmpty()) {
                for (Map.Entry<String, String> entry : boxLabels.entrySet()) {
                    TextView textView = tabViews.get(tabIndex).findViewById(R.id.bww);
                    textView.setText(entry.getValue());
                    // Only mode 1 labels are right-aligned; mode 2 labels keep the gravity set in
                    // the layout.
                    textView.setGravity(Gravity.RIGHT);
                    tabViews.get(tabIndex).setTag(entry.getKey());
                    tabIndex++;
                }
            } else if (this.displayMode == 2 && !wishLabels.isEmpty()) {
                for (Map.Entry<String, String> entry : wishLabels.entrySet()) {
                    ((TextView) tabViews.get(tabIndex).findViewById(R.id.bww)).setText(entry.getValue());
                    tabViews.get(tabIndex).setTag(entry.getKey());
                    tabIndex++;
                }
            }
            // Example: in mode 1 with selectedTag empty, only the "box" tab is set selected and
            // the others keep their default state. With selectedTag "sumBox", the fourth tab is
            // selected and the other three are cleared.
            for (ConstraintLayout constraintLayout : tabViews) {
                Object tag = constraintLayout.getTag();
                if (tag instanceof String) {
                    String key = (String) tag;
                    if (key.equals(this.selectedTag)) {
                        constraintLayout.setSelected(true);
                    } else if (TextUtils.isEmpty(this.selectedTag)) {
                        if (this.displayMode == 2 && "sumWishNum".equals(key)) {
                            constraintLayout.setSelected(true);
                        }
                        if (this.displayMode == 1 && "box".equals(key)) {
                            constraintLayout.setSelected(true);
                        }
                    } else {
                        constraintLayout.setSelected(false);
                    }
                }
                // Every registered tab, labelled or not, gets the click listener. onTabClick
                // ignores views that have no String tag.
                constraintLayout.setOnClickListener(v -> onTabClick(v));
            }
        }
        return row;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        Object[] objArr = {holder, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11619138)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11619138);
            return;
        }
        // The bounds check guards against positions beyond the current list after a data change.
        if (this.items != null && i < this.items.size()) {
            CalendarAnalysisData calendarAnalysisData = this.items.get(i);
            if (holder instanceof ItemViewHolder && !ListUtils.isEmpty(this.items)) {
                MultiTextItemBinding bind = MultiTextItemBinding.bind(holder.itemView);
                if (calendarAnalysisData instanceof MoviePreSellVO) {
                    MoviePreSellVO moviePreSellVO = (MoviePreSellVO) calendarAnalysisData;
                    bind.sixthText.setText(moviePreSellVO.name);
                    bind.fifthText.setText(moviePreSellVO.releaseInfo);
                    // The highlighted column is drawn in colour b4 and the others in gm. The first
                    // column also counts as highlighted when nothing has been chosen yet, matching
                    // the "box" default in createTabRow.
                    if (TextUtils.isEmpty(this.selectedTag) || "box".equals(this.selectedTag)) {
                        bind.firstText.setTextColor(bind.firstText.getContext().getColor(R.color.b4));
                    } else {
                        bind.firstText.setTextColor(bind.firstText.getContext().getColor(R.color.gm));
                    }
                    if ("showNum".equals(this.selectedTag)) {
                        bind.secondText.setTextColor(bind.secondText.getContext().getColor(R.color.b4));
                    } else {
                        bind.secondText.setTextColor(bind.secondText.getContext().getColor(R.color.gm));
                    }
                    if ("showRateValue".equals(this.selectedTag)) {
                        bind.thirdText.setTextColor(bind.thirdText.getContext().getColor(R.color.b4));
                    } else {
                        bind.thirdText.setTextColor(bind.thirdText.getContext().getColor(R.color.gm));
                    }
                    if ("sumBox".equals(this.selectedTag)) {
                        bind.fourthText.setTextColor(bind.fourthText.getContext().getColor(R.color.b4));
                    } else {
                        bind.fourthText.setTextColor(bind.fourthText.getContext().getColor(R.color.gm));
                    }
                    bind.firstText.setText(moviePreSellVO.boxDesc);
                    bind.secondText.setText(moviePreSellVO.showNumDesc);
                    bind.thirdText.setText(moviePreSellVO.showRate);
                    bind.fourthText.setText(moviePreSellVO.sumBoxDesc);
                    // The lambda captures this row's item. Rebinding a recycled view replaces the
                    // listener, so a click always refers to the item that is currently shown.
                    holder.itemView.setOnClickListener(v -> onPreSellClick(moviePreSellVO, v));
                } else if (calendarAnalysisData instanceof WishNumVO) {
                    WishNumVO wishNumVO = (WishNumVO) calendarAnalysisData;
                    bind.sixthText.setText(wishNumVO.name);
                    bind.fifthText.setText(wishNumVO.releaseInfo);
                    bind.thirdText.setText(wishNumVO.sumWishNumDesc);
                    bind.fourthText.setText(wishNumVO.yesterdayWishNumDesc);
                    // Mode 2 rows fill only the third and fourth text views. "sumWishNum" is the
                    // default highlight when selectedTag is empty, mirroring the tab row.
                    if (TextUtils.isEmpty(this.selectedTag) || "sumWishNum".equals(this.selectedTag)) {
                        bind.thirdText.setTextColor(bind.firstText.getContext().getColor(R.color.b4));
                    } else {
                        bind.thirdText.setTextColor(bind.firstText.getContext().getColor(R.color.gm));
                    }
                    if ("yesterdayWishNum".equals(this.selectedTag)) {
                        bind.fourthText.setTextColor(bind.firstText.getContext().getColor(R.color.b4));
                    } else {
                        bind.fourthText.setTextColor(bind.firstText.getContext().getColor(R.color.gm));
                    }
                    holder.itemView.setOnClickListener(v -> onWishClick(wishNumVO, v));
                }
            }
            // Position 0 uses k4. After that, colours alternate by parity: positions 1 and 3 get
            // kw, and positions 2 and 4 get ka.
            if (i == 0) {
                holder.itemView.setBackgroundColor(this.context.getColor(R.color.k4));
                return;
            } else if (i % 2 == 0) {
                holder.itemView.setBackgroundColor(this.context.getColor(R.color.ka));
                return;
            } else {
                holder.itemView.setBackgroundColor(this.context.getColor(R.color.kw));
                return;
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] objArr = {parent, new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15299113)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15299113);
        }
        // The context is stored here and used later by the click handlers and the background
        // colours in onBindViewHolder. Binding therefore relies on at least one holder having been
        // created first.
        this.context = parent.getContext();
        if (viewType == 1) {
            // View type 1 is returned only for position 0. The tab row always registers its views
            // in firstTabViews.
            return new HeaderViewHolder(createTabRow(this.context, false));
        }
        // Movie rows are 58 dp tall and span the parent's width.
        View itemView = View.inflate(parent.getContext(), R.layout.aeu, null);
        itemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(58.0f)));
        MultiTextItemBinding bind = MultiTextItemBinding.bind(itemView);
        int mode = this.displayMode;
        // Widths and tags are applied only when a holder is created. Recycled holders keep the
        // layout of the displayMode that was in effect when they were made.
        if (mode == 1) {
            bind.firstText.getLayoutParams().width = this.firstColumnWidth;
            // These tags repeat the keys of boxLabels, column by column.
            bind.firstText.setTag("box");
            bind.secondText.getLayoutParams().width = this.columnWidth;
            bind.secondText.setTag("showNum");
            bind.thirdText.getLayoutParams().width = this.columnWidth;
            bind.thirdText.setTag("showRateValue");
            bind.fourthText.getLayoutParams().width = this.columnWidth;
            bind.fourthText.setTag("sumBox");
        } else if (mode == 2) {
            // In mode 2 only the third and fourth text views are resized; the first two keep the
            // widths from the layout.
            bind.thirdText.getLayoutParams().width = this.wideColumnWidth;
            bind.fourthText.getLayoutParams().width = this.narrowColumnWidth;
        }
        return new ItemViewHolder(itemView);
    }

    public void setData(List<CalendarAnalysisData> items, int displayMode) {
        Object[] objArr = {items, new Integer(displayMode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 444276)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 444276);
            return;
        }
        // A null list is replaced with an empty one, so getItemCount returns 0 and the
        // getItemCount and onBindViewHolder paths never read a null list. The mode is stored
        // before notifyDataSetChanged so that holders created afterwards use it.
        this.items = items == null ? new ArrayList<>() : items;
        this.displayMode = displayMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6781736)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6781736)).intValue();
        }
        // 1 marks the tab row and 2 marks a movie row. onCreateViewHolder treats any type other
        // than 1 as a movie row.
        return position == 0 ? 1 : 2;
    }

    public void setTabListener(OnTabListener onTabListener) {
        this.onTabListener = onTabListener;
    }
}
