/*
 * Feeds a RecyclerView with a two-column marketing table. Position 0 is a header row with two
 * tappable column tabs, and every later position is a movie row whose look depends on the
 * ScheduleMarketing subtype: Baidu, Weibo, Weixin or Wuliao. displayType picks one of four key
 * pairs from VALUE_KEYS, and setupTabs puts those keys on the header tabs as view tags.
 * selectedKeys remembers the chosen key for each type; a tab tap stores the key, marks the
 * matching tab layouts selected and tells the OnTabListener. The row binders read selectedKeys to
 * colour whichever value column is active. onCreateViewHolder must run before any row is bound,
 * because it captures the context that the binders and the click handler use.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.FourItemGridBinding;
import com.sankuai.moviepro.databinding.MovieInfoPanelBinding;
import com.sankuai.moviepro.model.entities.movieboard.ScheduleMarketing;
import com.sankuai.moviepro.model.entities.movieboard.ScheduleMarketingBaiduVO;
import com.sankuai.moviepro.model.entities.movieboard.ScheduleMarketingWeiboVO;
import com.sankuai.moviepro.model.entities.movieboard.ScheduleMarketingWeixinVO;
import com.sankuai.moviepro.model.entities.movieboard.ScheduleMarketingWuliaoVO;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Header and rows share one adapter: getItemViewType sends position 0 to the header holder and
 * every other position to a movie row, both using holder classes declared in
 * CalendarAnalysisAdapter.
 */
public class ScheduleMarketingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backs getItemCount, so the header counts as one of these entries; position 0 is always drawn
     * as the header, so the element at index 0 is never bound as a movie row.
     */
    public List<ScheduleMarketing> items;
    /**
     * Null until onCreateViewHolder first runs; the binders' avk comparisons, the row backgrounds
     * and onMovieClick all read it.
     */
    public Context context;
    /**
     * Created only in setItems, and the binders call format on it for index changes, so setItems
     * must run before such rows bind; "0.0%" scales by 100, so 0.1234 becomes "12.3%".
     */
    public DecimalFormat percentFormat;
    public int screenWidth;
    /**
     * First value column, 23.2% of the screen width; it is applied to both the header's third item
     * and the row's leftPanel so the two line up.
     */
    public int firstColumnWidth;
    /**
     * Second value column, 20% of the screen width, shared by the header's fourth item and the
     * row's rightPanel.
     */
    public int secondColumnWidth;
    /**
     * Maps a display type (0 to 3) to its chosen value key; setupTabs fills in the first key of
     * the pair the first time a type is seen, and the tab taps overwrite it.
     */
    public HashMap<Integer, String> selectedKeys;
    /**
     * Root layouts of the two tab cells of every header built; each createHeaderView call adds two
     * and nothing removes them, so the selection loops walk the tabs of all headers.
     */
    public List<ConstraintLayout> tabLayouts;
    public CalendarAnalysisAdapter.OnTabListener listener;
    /**
     * Every header binding created, so refresh can retag and retitle each of them when the type
     * changes.
     */
    public List<FourItemGridBinding> headerBindings;
    /**
     * Index into VALUE_KEYS and the case chosen in updateColumnTitles; stays 0 until setItems sets
     * it.
     */
    public int displayType;
    /**
     * For each display type, the key tagged on the first value column (index 0) and on the second
     * (index 1).
     */
    public static final HashMap<Integer, List<String>> VALUE_KEYS = new HashMap<>();
    /**
     * When set and PatchProxy.isSupport accepts a method's id, that method's call goes to
     * accessDispatch instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Types pair with binders by the keys they check: 0 with bindWuliaoItem, 1 with
        // bindWeiboItem, 2 with bindWeixinItem and 3 with bindBaiduItem, each reading selectedKeys
        // at that index.
        VALUE_KEYS.put(0, Arrays.asList("playCountValue", "trailerNumValue"));
        VALUE_KEYS.put(1, Arrays.asList("weiboCountValue", "weiboIndexValue"));
        VALUE_KEYS.put(2, Arrays.asList("articleReadNumValue", "weixinIndexValue"));
        VALUE_KEYS.put(3, Arrays.asList("baiduIndexValue", "bigGenderValue"));
    }


    /**
     * default constructor
     */
    public ScheduleMarketingAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Every method opens this way: if the redirect accepts this call, accessDispatch handles
        // it (its result is returned where one is expected) and the body below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3644408)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3644408);
            return;
        }
        items = new ArrayList<>();
        // Column widths are fixed once here, so a screen of 1080 px gives 250 px for the first
        // column and 216 px for the second.
        screenWidth = DensityUtils.getScreenWidth();
        firstColumnWidth = (int) (screenWidth * 0.232f);
        secondColumnWidth = (int) (screenWidth * 0.2f);
        selectedKeys = new HashMap<>();
        tabLayouts = new ArrayList<>();
        headerBindings = new ArrayList<>();
    }

    /**
     * 设置数据
     */
    public void setItems(List<ScheduleMarketing> infos, int type) {
        Object[] objArr = {infos, new Integer(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11796527)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11796527);
            return;
        }
        // The caller's list is kept by reference, not copied, so later changes to it show up at
        // the next bind.
        items = infos;
        displayType = type;
        // Must happen before notifyDataSetChanged, because the rebinding rows format index changes
        // with it.
        percentFormat = new DecimalFormat("0.0%");
        notifyDataSetChanged();
    }

    /**
     * 根据场景刷新header及数据
     */
    public void refresh(int type, List<ScheduleMarketing> infos, boolean isExpand) {
        Object[] objArr = {new Integer(type), infos, new Byte(isExpand ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3147723)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3147723);
            return;
        }
        // Retags every header with the key pair of type and redraws titles; titles follow the
        // displayType field, which refresh does not change, while tags follow the type argument.
        if (!ListUtils.isEmpty(headerBindings)) {
            for (int index = 0; index < headerBindings.size(); index++) {
                setupTabs(headerBindings.get(index), type);
                // Before onCreateViewHolder has run, context is null and updateColumnTitles
                // returns without touching the header.
                updateColumnTitles(headerBindings.get(index), context);
            }
        }
        // Once setupTabs has stored a default key, as the loop above does whenever a header exists
        // and type is 0 to 3, this branch wins and infos and isExpand go unused; only the stored
        // key for type is reselected.
        if (!selectedKeys.isEmpty()) {
            String key = selectedKeys.get(type);
            if (!TextUtils.isEmpty(key)) {
                // selectKey tells the listener about the key and updates tab selection, but it
                // does not touch items.
                selectKey(key);
            }
        } else {
            if (isExpand) {
                items = infos;
            } else {
                // Collapsed view keeps at most four entries as a subList view of infos, e.g. ten
                // entries become positions 0 to 3: the header slot plus three movie rows.
                items = infos.subList(0, Math.min(infos.size(), 4));
            }
            notifyDataSetChanged();
        }
    }

    public final void updateColumnTitles(FourItemGridBinding headerBinding, Context context) {
        Object[] objArr = {headerBinding, context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9460435)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9460435);
            return;
        }
        // context comes from onCreateViewHolder, so refreshing before any holder exists leaves the
        // titles as they are.
        if (context == null) {
            return;
        }
        // Titles come from string resources picked by displayType; only type 3 hides the sort
        // icons, which matches setupTabs hiding them for the bigGenderValue pair.
        switch (displayType) {
            case 0:
                headerBinding.thirdItem.labelText.setText(context.getString(R.string.as7));
                headerBinding.fourthItem.labelText.setText(context.getString(R.string.as8));
                headerBinding.fourthItem.iconView.setVisibility(View.VISIBLE);
                headerBinding.thirdItem.iconView.setVisibility(View.VISIBLE);
                break;
            case 1:
                headerBinding.thirdItem.labelText.setText(context.getString(R.string.ars));
                headerBinding.fourthItem.labelText.setText(context.getString(R.string.art));
                headerBinding.fourthItem.iconView.setVisibility(View.VISIBLE);
                headerBinding.thirdItem.iconView.setVisibility(View.VISIBLE);
                break;
            case 2:
                headerBinding.thirdItem.labelText.setText(context.getString(R.string.arw));
                headerBinding.fourthItem.labelText.setText(context.getString(R.string.ary));
                headerBinding.fourthItem.iconView.setVisibility(View.VISIBLE);
                headerBinding.thirdItem.iconView.setVisibility(View.VISIBLE);
                break;
            case 3:
                headerBinding.thirdItem.labelText.setText(context.getString(R.string.co));
                headerBinding.fourthItem.labelText.setText(context.getString(R.string.cn));
                headerBinding.fourthItem.iconView.setVisibility(View.GONE);
                headerBinding.thirdItem.iconView.setVisibility(View.GONE);
                break;
            // Types outside 0 to 3 keep whatever titles the header already shows.
            default:
                break;
        }
    }

    /**
     * header view
     */
    public View createHeaderView(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13773722)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13773722);
        }
        // Inflated without a parent, so the layout params are set by hand: full width, 34 dp high.
        View headerView = View.inflate(context, R.layout.h6, null);
        headerView.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dipToPx(34.0f)
        ));
        FourItemGridBinding ItemsV4Binding = FourItemGridBinding.bind(headerView);
        // Tab cells get the same widths as the row panels in onCreateViewHolder, so each header
        // tab sits above its value column.
        ItemsV4Binding.thirdItem.getRoot().getLayoutParams().width = firstColumnWidth;
        ItemsV4Binding.fourthItem.getRoot().getLayoutParams().width = secondColumnWidth;
        ItemsV4Binding.thirdItem.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        ItemsV4Binding.fourthItem.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        ItemsV4Binding.thirdItem.getRoot().setVisibility(View.VISIBLE);
        ItemsV4Binding.fourthItem.getRoot().setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = ItemsV4Binding.apTextView.getLayoutParams();
        // 0 is ConstraintLayout.LayoutParams.PARENT_ID, so this pins apTextView's bottom to the
        // header's bottom.
        if (params instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) params).bottomToBottom = 0;
        }
        params = ItemsV4Binding.thirdItem.getRoot().findViewById(R.id.bww).getLayoutParams();
        // Pins the bww child of the first tab to both the top and the bottom of its parent, which
        // centres it vertically.
        if (params instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) params).topToTop = 0;
            ((ConstraintLayout.LayoutParams) params).bottomToBottom = 0;
        }
        params = ItemsV4Binding.fourthItem.getRoot().findViewById(R.id.bww).getLayoutParams();
        // Same vertical centring for the bww child of the second tab.
        if (params instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) params).topToTop = 0;
            ((ConstraintLayout.LayoutParams) params).bottomToBottom = 0;
        }
        // Registered before setupTabs below, so its selection loop can already reach these two
        // tabs.
        tabLayouts.add(ItemsV4Binding.thirdItem.getRoot());
        tabLayouts.add(ItemsV4Binding.fourthItem.getRoot());
        headerBindings.add(ItemsV4Binding);
        // Tags, icons and initial selection follow the displayType current when the header is
        // built.
        setupTabs(ItemsV4Binding, displayType);
        return headerView;
    }

    public final void setupTabs(FourItemGridBinding headerView, int type) {
        Object[] objArr = {headerView, new Integer(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6816426)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6816426);
            return;
        }
        // Runs only for types that have a pair of keys; for any other type the tabs keep their old
        // tags and listeners and only the selection step below applies.
        if (!VALUE_KEYS.isEmpty() && !ListUtils.isEmpty(VALUE_KEYS.get(type)) && VALUE_KEYS.get(type).size() > 1) {
            headerView.thirdItem.getRoot().setTag(VALUE_KEYS.get(type).get(0));
            headerView.fourthItem.getRoot().setTag(VALUE_KEYS.get(type).get(1));
            // The Baidu pair hides both icons; onSecondColumnTabClick also ignores taps on this
            // pair.
            if ("bigGenderValue".equals(VALUE_KEYS.get(type).get(1))) {
                headerView.fourthItem.iconView.setVisibility(View.GONE);
                headerView.thirdItem.iconView.setVisibility(View.GONE);
            } else {
                headerView.fourthItem.iconView.setVisibility(View.VISIBLE);
                headerView.thirdItem.iconView.setVisibility(View.VISIBLE);
            }
            // Stores the first column's key only when nothing is stored for this type, so a user's
            // earlier choice survives retagging.
            if (TextUtils.isEmpty(selectedKeys.get(type))) {
                selectedKeys.put(type, VALUE_KEYS.get(type).get(0));
            }
            // Click handlers read the tab's tag at tap time, so they always act on the latest key
            // that setupTabs wrote.
            headerView.thirdItem.getRoot().setOnClickListener(v -> onFirstColumnTabClick(headerView, v));
            headerView.fourthItem.getRoot().setOnClickListener(v -> onSecondColumnTabClick(headerView, v));
        }
        // Selection spans the tabs of every header: e.g. with selectedKeys {1: "weiboIndexValue"}
        // and type 1, each fourth-item tab tagged with that key is selected and the third items
        // are cleared; tabs with no String tag are skipped.
        if (!selectedKeys.isEmpty() && !TextUtils.isEmpty(selectedKeys.get(type))) {
            for (ConstraintLayout layout2 : tabLayouts) {
                if (layout2.getTag() instanceof String) {
                    if (layout2.getTag().equals(selectedKeys.get(type))) {
                        layout2.setSelected(true);
                    } else {
                        layout2.setSelected(false);
                    }
                }
            }
        } else {
            // Reached only when no key is stored for this type, which the put above prevents for
            // types 0 to 3; the first column is then shown as selected.
            headerView.thirdItem.getRoot().setSelected(true);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] objArr = {parent, new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13500924)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13500924);
        }
        // Captured on every call because the binders, the backgrounds and onMovieClick use this
        // field instead of a holder's own context.
        context = parent.getContext();
        // viewType 1 is what getItemViewType returns for position 0; any other value builds a
        // movie row.
        if (viewType == 1) {
            return new CalendarAnalysisAdapter.HeaderViewHolder(createHeaderView(context));
        }

        // Row layout k2 is inflated without a parent and given full width and a fixed height of 58
        // dp.
        View itemView = View.inflate(parent.getContext(), R.layout.k2, null);
        itemView.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dipToPx(58.0f)
        ));
        // This binding only sets column widths; onBindViewHolder binds the same itemView again to
        // fill it.
        MovieInfoPanelBinding itemsV3Binding = MovieInfoPanelBinding.bind(itemView);
        itemsV3Binding.leftPanel.getLayoutParams().width = firstColumnWidth;
        itemsV3Binding.rightPanel.getLayoutParams().width = secondColumnWidth;
        return new CalendarAnalysisAdapter.ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object[] objArr = {holder, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8003124)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8003124);
            return;
        }
        // Positions beyond items, or a null list, leave the holder as it is, background included.
        if (items != null && position < items.size()) {
            // Stays 0 for any subtype the chain below doesn't match, and then no click listener is
            // set.
            long movieId = 0;
            // The header path needs both position 0 and a header holder; a row holder at position
            // 0 falls to the row branch.
            if (position == 0 && holder instanceof CalendarAnalysisAdapter.HeaderViewHolder) {
                FourItemGridBinding headerBinding = FourItemGridBinding.bind(holder.itemView);
                updateColumnTitles(headerBinding, headerBinding.getRoot().getContext());
            } else {
                MovieInfoPanelBinding binding = MovieInfoPanelBinding.bind(holder.itemView);
                ScheduleMarketing item = items.get(position);
                if (item instanceof ScheduleMarketingBaiduVO) {
                    ScheduleMarketingBaiduVO vo = (ScheduleMarketingBaiduVO) item;
                    movieId = vo.movieId;
                    bindBaiduItem(vo, binding);
                } else if (item instanceof ScheduleMarketingWeiboVO) {
                    ScheduleMarketingWeiboVO vo = (ScheduleMarketingWeiboVO) item;
                    movieId = vo.movieId;
                    bindWeiboItem(vo, binding);
                } else if (item instanceof ScheduleMarketingWeixinVO) {
                    ScheduleMarketingWeixinVO vo = (ScheduleMarketingWeixinVO) item;
                    movieId = vo.movieId;
                    bindWeixinItem(vo, binding);
                } else if (item instanceof ScheduleMarketingWuliaoVO) {
                    ScheduleMarketingWuliaoVO vo = (ScheduleMarketingWuliaoVO) item;
                    movieId = vo.movieId;
                    bindWuliaoItem(vo, binding);
                }
                // Only a positive id opens a movie; an id of 0 or less leaves the row's click
                // listener as it is.
                if (movieId > 0) {
                    // The lambda needs an effectively final copy, because movieId is reassigned
                    // above.
                    long finalMovieId = movieId;
                    binding.getRoot().setOnClickListener(v -> onMovieClick(finalMovieId, v));
                }
            }

            // Header gets k4, and rows alternate by position: e.g. position 1 gets kw, position 2
            // gets ka.
            if (position == 0) {
                holder.itemView.setBackgroundColor(context.getColor(R.color.k4));
            } else if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(context.getColor(R.color.ka));
            } else {
                holder.itemView.setBackgroundColor(context.getColor(R.color.kw));
            }
        }
    }

    /**
     * 营销-百度
     */
    public void bindBaiduItem(ScheduleMarketingBaiduVO item, MovieInfoPanelBinding itemViews) {
        Object[] objArr = {item, itemViews};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13906113)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13906113);
            return;
        }
        // A null or empty name or release text is shown as an empty string instead.
        itemViews.thirdLabel.setText(TextUtils.isEmpty(item.movieName) ? "" : item.movieName);
        itemViews.bottomLabel.setText(TextUtils.isEmpty(item.releaseInfo) ? "" : item.releaseInfo);
        itemViews.firstAvatar.setVisibility(View.GONE);
        itemViews.secondAvatar.setVisibility(View.GONE);
        itemViews.firstIcon.setVisibility(View.GONE);
        itemViews.bottomRightPanel.setVisibility(View.GONE);
        // Both genders are shown only when neither equals the avk string; otherwise
        // footerFirstLabel shows the avk text alone and footerSecondLabel is hidden.
        if (!item.bigGender.equals(context.getString(R.string.avk)) && !item.smallGender.equals(context.getString(R.string.avk))) {
            itemViews.footerFirstLabel.setText(item.bigGender);
            itemViews.footerSecondLabel.setVisibility(View.VISIBLE);
            itemViews.footerSecondLabel.setText(item.smallGender);
        } else {
            itemViews.footerFirstLabel.setText(context.getString(R.string.avk));
            itemViews.footerSecondLabel.setVisibility(View.GONE);
        }
        itemViews.secondLabel.setText(TextUtils.isEmpty(item.baiduIndex) ? "" : item.baiduIndex);
        // Index 3 is Baidu's slot in selectedKeys; the column whose key is chosen gets color b4
        // and the other gets gm, and with nothing stored the colors are left as they are.
        if (!selectedKeys.isEmpty()) {
            String key = selectedKeys.get(3);
            // This local shadows the field and supplies colors from the row's own view; the avk
            // checks below still use the field.
            Context context = itemViews.getRoot().getContext();
            if ("baiduIndexValue".equals(key)) {
                itemViews.secondLabel.setTextColor(context.getColor(R.color.b4));
            } else {
                itemViews.secondLabel.setTextColor(context.getColor(R.color.gm));
            }
            if ("bigGenderValue".equals(key)) {
                itemViews.footerFirstLabel.setTextColor(context.getColor(R.color.b4));
            } else {
                itemViews.footerFirstLabel.setTextColor(context.getColor(R.color.gm));
            }
        }

        // If baiduIndex equals the avk string, the whole footer with the change figure is hidden.
        if (item.baiduIndex.equals(context.getString(R.string.avk))) {
            itemViews.footerPanel.setVisibility(View.GONE);
        } else {
            itemViews.footerPanel.setVisibility(View.VISIBLE);
            itemViews.secondIcon.setVisibility(View.VISIBLE);
            itemViews.thirdIcon.setVisibility(View.GONE);
            itemViews.firstLabel.setVisibility(View.VISIBLE);
            // Sign picks the arrow: positive draws a40, negative draws a3z with the absolute
            // value, so -0.052 shows "5.2%".
            if (item.indexChange > 0) {
                itemViews.firstLabel.setText(percentFormat.format(item.indexChange));
                itemViews.secondIcon.setBackgroundResource(R.drawable.a40);
            } else if (item.indexChange < 0) {
                itemViews.firstLabel.setText(percentFormat.format(Math.abs(item.indexChange)));
                itemViews.secondIcon.setBackgroundResource(R.drawable.a3z);
            } else {
                // At exactly zero, indexChangeExists separates a real zero ("0%" with aja) from a
                // missing change (empty text, with aja on both icons).
                if (item.indexChangeExists) {
                    itemViews.firstLabel.setText("0%");
                    itemViews.secondIcon.setBackgroundResource(R.drawable.aja);
                } else {
                    itemViews.firstLabel.setText("");
                    itemViews.thirdIcon.setVisibility(View.VISIBLE);
                    itemViews.thirdIcon.setBackgroundResource(R.drawable.aja);
                    itemViews.secondIcon.setBackgroundResource(R.drawable.aja);
                }
            }
        }
    }

    /**
     * 营销-微博
     */
    public void bindWeiboItem(ScheduleMarketingWeiboVO item, MovieInfoPanelBinding itemViews) {
        Object[] objArr = {item, itemViews};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8552070)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8552070);
            return;
        }
        itemViews.thirdLabel.setText(TextUtils.isEmpty(item.movieName) ? "" : item.movieName);
        itemViews.bottomLabel.setText(TextUtils.isEmpty(item.releaseInfo) ? "" : item.releaseInfo);
        // Every row uses the same k2 layout and holders are reused across subtypes, so views this
        // subtype doesn't use are hidden first.
        itemViews.thirdIcon.setVisibility(View.GONE);
        itemViews.secondIcon.setVisibility(View.GONE);
        itemViews.firstLabel.setVisibility(View.GONE);
        itemViews.firstAvatar.setVisibility(View.GONE);
        itemViews.secondAvatar.setVisibility(View.GONE);
        itemViews.bottomRightPanel.setVisibility(View.GONE);
        itemViews.footerPanel.setVisibility(View.VISIBLE);
        // weiboCount is set as given, with no empty check.
        itemViews.secondLabel.setText(item.weiboCount);
        if (!selectedKeys.isEmpty()) {
            Context context = itemViews.getRoot().getContext();
            // Index 1 is Weibo's slot in selectedKeys; b4 marks the chosen column and gm the
            // other.
            String key = selectedKeys.get(1);
            if ("weiboCountValue".equals(key)) {
                itemViews.secondLabel.setTextColor(context.getColor(R.color.b4));
            } else {
                itemViews.secondLabel.setTextColor(context.getColor(R.color.gm));
            }
            if ("weiboIndexValue".equals(key)) {
                itemViews.footerFirstLabel.setTextColor(context.getColor(R.color.b4));
            } else {
                itemViews.footerFirstLabel.setTextColor(context.getColor(R.color.gm));
            }
        }
        // If weiboIndex equals the avk string, footerFirstLabel shows that text and both the
        // change icon and footerSecondLabel are hidden.
        if (item.weiboIndex.equals(context.getString(R.string.avk))) {
            itemViews.footerSecondLabel.setVisibility(View.GONE);
            itemViews.footerFirstLabel.setText(item.weiboIndex);
            itemViews.firstIcon.setVisibility(View.GONE);
        } else {
            // Otherwise footerSecondLabel holds the index and footerFirstLabel holds the change
            // percentage, so the weiboIndexValue color applies to the percentage.
            itemViews.footerSecondLabel.setVisibility(View.VISIBLE);
            itemViews.footerSecondLabel.setText(item.weiboIndex);
            itemViews.firstIcon.setVisibility(View.VISIBLE);
            if (item.indexChange > 0) {
                itemViews.footerFirstLabel.setText(percentFormat.format(item.indexChange));
                itemViews.firstIcon.setBackgroundResource(R.drawable.a40);
            } else if (item.indexChange == 0) {
                if (item.indexChangeExists) {
                    itemViews.footerFirstLabel.setText("0%");
                    itemViews.firstIcon.setBackgroundResource(R.drawable.aja);
                } else {
                    // If no change exists, both avatars are shown in place of the change icon.
                    itemViews.footerFirstLabel.setText("");
                    itemViews.firstAvatar.setVisibility(View.VISIBLE);
                    itemViews.secondAvatar.setVisibility(View.VISIBLE);
                    itemViews.firstIcon.setVisibility(View.GONE);
                }
            } else {
                itemViews.footerFirstLabel.setText(percentFormat.format(Math.abs(item.indexChange)));
                itemViews.firstIcon.setBackgroundResource(R.drawable.a3z);
            }
        }
    }

    /**
     * 营销-微信
     */
    public void bindWeixinItem(ScheduleMarketingWeixinVO item, MovieInfoPanelBinding itemViews) {
        Object[] objArr = {item, itemViews};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5538355)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5538355);
            return;
        }
        itemViews.thirdLabel.setText(TextUtils.isEmpty(item.movieName) ? "" : item.movieName);
        itemViews.bottomLabel.setText(TextUtils.isEmpty(item.releaseInfo) ? "" : item.releaseInfo);
        itemViews.thirdIcon.setVisibility(View.GONE);
        itemViews.secondIcon.setVisibility(View.GONE);
        itemViews.firstBadge.setVisibility(View.GONE);
        itemViews.secondBadge.setVisibility(View.GONE);
        itemViews.bottomRightPanel.setVisibility(View.GONE);
        itemViews.firstAvatar.setVisibility(View.GONE);
        itemViews.secondAvatar.setVisibility(View.GONE);
        itemViews.firstLabel.setVisibility(View.VISIBLE);
        // Colors come from this row-local context; the avk checks below use this.context, the
        // field, because this local shadows it.
        Context context = itemViews.getRoot().getContext();
        if (!selectedKeys.isEmpty()) {
            String key = selectedKeys.get(2);
            if ("articleReadNumValue".equals(key)) {
                itemViews.secondLabel.setTextColor(context.getColor(R.color.b4));
            } else {
                itemViews.secondLabel.setTextColor(context.getColor(R.color.gm));
            }
            if ("weixinIndexValue".equals(key)) {
                itemViews.footerFirstLabel.setTextColor(context.getColor(R.color.b4));
            } else {
                itemViews.footerFirstLabel.setTextColor(context.getColor(R.color.gm));
            }
        }

        itemViews.footerPanel.setVisibility(View.VISIBLE);
        // Four cases: both descriptions equal avk, which shows the avk text and hides firstLabel;
        // only the read count equals avk, which shows aja badges in bottomRightPanel and the
        // article count; only the article count equals avk, which shows aja icons in place of
        // firstLabel's text; neither, which shows both values.
        if (item.articleReadNumDesc.equals(this.context.getString(R.string.avk))) {
            if (item.articleNumDesc.equals(this.context.getString(R.string.avk))) {
                itemViews.secondLabel.setText(item.articleReadNumDesc);
                itemViews.firstLabel.setVisibility(View.GONE);
            } else {
                itemViews.bottomRightPanel.setVisibility(View.VISIBLE);
                itemViews.firstBadge.setVisibility(View.VISIBLE);
                itemViews.secondBadge.setVisibility(View.VISIBLE);
                itemViews.firstBadge.setBackgroundResource(R.drawable.aja);
                itemViews.secondBadge.setBackgroundResource(R.drawable.aja);
                itemViews.secondLabel.setText("");
                itemViews.firstLabel.setVisibility(View.VISIBLE);
                itemViews.firstLabel.setText(item.articleNumDesc);
            }
        } else {
            itemViews.secondLabel.setText(item.articleReadNumDesc);
            if (item.articleNumDesc.equals(this.context.getString(R.string.avk))) {
                itemViews.firstLabel.setText("");
                itemViews.firstLabel.setVisibility(View.VISIBLE);
                itemViews.thirdIcon.setVisibility(View.VISIBLE);
                itemViews.secondIcon.setVisibility(View.VISIBLE);
                itemViews.thirdIcon.setBackgroundResource(R.drawable.aja);
                itemViews.secondIcon.setBackgroundResource(R.drawable.aja);
            } else {
                itemViews.firstLabel.setVisibility(View.VISIBLE);
                itemViews.firstLabel.setText(item.articleNumDesc);
            }
        }
        // Same footer logic as bindWeiboItem: an avk index shows the avk text alone, otherwise
        // footerSecondLabel holds the index and footerFirstLabel the signed change.
        if (item.weixinIndex.equals(this.context.getString(R.string.avk))) {
            itemViews.footerFirstLabel.setText(item.weixinIndex);
            itemViews.firstIcon.setVisibility(View.GONE);
            itemViews.footerSecondLabel.setVisibility(View.GONE);
        } else {
            itemViews.footerSecondLabel.setVisibility(View.VISIBLE);
            itemViews.footerSecondLabel.setText(item.weixinIndex);
            itemViews.firstIcon.setVisibility(View.VISIBLE);
            if (item.indexChange > 0) {
                itemViews.footerFirstLabel.setText(percentFormat.format(item.indexChange));
                itemViews.firstIcon.setBackgroundResource(R.drawable.a40);
            } else if (item.indexChange < 0) {
                itemViews.footerFirstLabel.setText(percentFormat.format(Math.abs(item.indexChange)));
                itemViews.firstIcon.setBackgroundResource(R.drawable.a3z);
            } else {
                // At zero change, indexChangeExists separates "0%" from a missing value; a missing
                // value shows both avatars in place of the icon.
                if (item.indexChangeExists) {
                    itemViews.footerFirstLabel.setText("0%");
                    itemViews.firstIcon.setBackgroundResource(R.drawable.aja);
                } else {
                    itemViews.footerFirstLabel.setText("");
                    itemViews.firstAvatar.setVisibility(View.VISIBLE);
                    itemViews.secondAvatar.setVisibility(View.VISIBLE);
                    itemViews.firstIcon.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * 营销-物料曝光
     */
    public void bindWuliaoItem(ScheduleMarketingWuliaoVO item, MovieInfoPanelBinding itemViews) {
        Object[] objArr = {item, itemViews};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13338279)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13338279);
            return;
        }
        itemViews.thirdLabel.setText(TextUtils.isEmpty(item.movieName) ? "" : item.movieName);
        itemViews.bottomLabel.setText(TextUtils.isEmpty(item.releaseInfo) ? "" : item.releaseInfo);
        Context context = itemViews.getRoot().getContext();

        // Index 0 is Wuliao's slot in selectedKeys; b4 marks the chosen column and gm the other.
        if (!selectedKeys.isEmpty()) {
            String key = selectedKeys.get(0);
            if ("playCountValue".equals(key)) {
                itemViews.secondLabel.setTextColor(context.getColor(R.color.b4));
            } else {
                itemViews.secondLabel.setTextColor(context.getColor(R.color.gm));
            }
            if ("trailerNumValue".equals(key)) {
                itemViews.footerFirstLabel.setTextColor(context.getColor(R.color.b4));
            } else {
                itemViews.footerFirstLabel.setTextColor(context.getColor(R.color.gm));
            }
        }

        // Null or empty descriptions become empty strings, so this subtype never shows the avk
        // placeholder text.
        itemViews.secondLabel.setText(TextUtils.isEmpty(item.playCountDesc) ? "" : item.playCountDesc);
        itemViews.footerFirstLabel.setText(TextUtils.isEmpty(item.trailerNumDesc) ? "" : item.trailerNumDesc);
        itemViews.footerPanel.setVisibility(View.VISIBLE);
        // Every optional view that other subtypes show is hidden, so a reused holder shows no
        // leftovers.
        itemViews.footerSecondLabel.setVisibility(View.GONE);
        itemViews.firstLabel.setVisibility(View.GONE);
        itemViews.bottomRightPanel.setVisibility(View.GONE);
        itemViews.thirdIcon.setVisibility(View.GONE);
        itemViews.firstIcon.setVisibility(View.GONE);
        itemViews.secondIcon.setVisibility(View.GONE);
        itemViews.firstAvatar.setVisibility(View.GONE);
        itemViews.secondAvatar.setVisibility(View.GONE);
    }

    /**
     * Called from the row click listener set in onBindViewHolder.
     */
    private void onMovieClick(long movieId, View v) {
        Object[] objArr = {new Long(movieId), v};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11705601)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11705601);
            return;
        }
        // The click event with the movie id is recorded before the movie is opened through the
        // context captured in onCreateViewHolder.
        EventTracker.writeClickWithArgs("c_qoics0e2", "b_8xzw8ju0", "movie_id", movieId);
        KnbNavigator.getInstance().openMovie(context, movieId);
    }

    /**
     * Reads the tag from the header that owns the tapped view, so with several headers the tap
     * acts on its own header's key.
     */
    private void onFirstColumnTabClick(FourItemGridBinding headerView, View v) {
        Object[] objArr = {headerView, v};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2765781)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2765781);
            return;
        }
        Object tag = headerView.thirdItem.getRoot().getTag();
        if (tag instanceof String) {
            // Stored under displayType, not under the type last passed to refresh, so the two must
            // agree for the choice to be found later.
            selectedKeys.put(displayType, (String) tag);
            selectKey((String) tag);
            if (listener != null) {
                // onTabSelected has already fired inside selectKey, so the listener hears the
                // selection before onTabsCleared.
                listener.onTabsCleared();
            }
        }
    }

    /**
     * Handles taps on the second column tab of the given header.
     */
    private void onSecondColumnTabClick(FourItemGridBinding headerView, View v) {
        Object[] objArr = {headerView, v};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12362871)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12362871);
            return;
        }
        Object tag = headerView.fourthItem.getRoot().getTag();
        // Both Baidu keys are ignored, so under type 3 a tap on the second column changes nothing;
        // the first column can still store baiduIndexValue.
        if (tag instanceof String && !"bigGenderValue".equals(tag) && !"baiduIndexValue".equals(tag)) {
            selectedKeys.put(displayType, (String) tag);
            selectKey((String) tag);
            if (listener != null) {
                listener.onTabsCleared();
            }
        }
    }

    /**
     * Does not write selectedKeys or rebind rows, so row colors change only when the rows are
     * bound again.
     */
    public final void selectKey(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4221242)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4221242);
            return;
        }
        if (listener != null) {
            // The listener is always told false as the second argument, before the tabs change
            // their selected state.
            listener.onTabSelected(key, false);
        }
        // Every registered tab whose tag equals key is selected and the rest are cleared; tabs
        // with no String tag keep their state.
        for (ConstraintLayout layout2 : tabLayouts) {
            if (layout2.getTag() instanceof String) {
                if (layout2.getTag().equals(key)) {
                    layout2.setSelected(true);
                } else {
                    layout2.setSelected(false);
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off both tab callbacks.
     */
    public void setOnTabChangeListener(CalendarAnalysisAdapter.OnTabListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1207822)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1207822)).intValue();
        }
        // Counts every entry, including the one in position 0 that is drawn as the header; a null
        // list gives an empty adapter.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14894838)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14894838)).intValue();
        }
        // Returns 1 for the header at position 0 and 2 for every movie row.
        return position == 0 ? 1 : 2;
    }

}
