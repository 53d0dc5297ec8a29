/*
 * Builds a two-row horizontal tab header: a top row of series types and a bottom row of platforms,
 * both filled from a WbHotTitle. bind stores the data and the SelectionListener, then fills both
 * rows through setupScrollComponent. For short plays it first copies the short-play entries into
 * the series list and keys their platforms by series value in platformsByValue. A tab click in
 * either row calls refresh, which runs updateComponents: that rebuilds both rows from the current
 * selections and reports the selected entries to the listener. Most click handlers also record a
 * tracking event unless the data is a short play.
 */
package com.sankuai.moviepro.views.block.netcasting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.config.ConfigDefaults;
import com.sankuai.moviepro.model.entities.netcasting.ValueDesc;
import com.sankuai.moviepro.model.entities.netcasting.WbHotTitle;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * Most methods begin with a PatchProxy check. When it reports support, the call goes to
 * PatchProxy.accessDispatch instead and the rest of the method body is skipped.
 */
public class WbHorizontalScrollHeader extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps a short-play series value to its platform list. bind fills it and
     * showPlatformsForSeries reads it. Entries are only added or overwritten, so values put by an
     * earlier bind stay for later ones.
     */
    public HashMap<Integer, List<ValueDesc>> platformsByValue;
    /**
     * Set by bind; setSelectedValues, updateComponents and the click callbacks read it, so they
     * depend on bind having run with non-null data.
     */
    public WbHotTitle hotTitle;
    public HorizontalScrollComponent seriesView;
    public HorizontalScrollComponent platformView;
    /**
     * Stored by bind and used by setSelectedValues and by the platform callback built in
     * showPlatformsForSeries.
     */
    public SelectionListener listener;

    public WbHorizontalScrollHeader(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 7501470)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 7501470);
            return;
        }
        // The map is created before init so it exists by the time bind or showPlatformsForSeries
        // runs.
        platformsByValue = new HashMap<>();
        init();
    }

    // 剧集类型枚举值
    @SuppressLint("WrongConstant")
    @Retention(RetentionPolicy.CLASS)
    public @interface SeriesTypeEnum {
        int TV_SERIES = 1;   // 电视剧
        int TV_SHOW = 2;    // 综艺
        int TV_MOVIE = 3;   // 电影
        /**
         * SHORT_PLAY is the one constant this class tests. When networkHotValue equals it, bind
         * takes the short-play path and the click handlers skip event tracking.
         */
        int SHORT_PLAY = 4; // 短剧
        int SERIES_BF_TYPE = -1;
        int SERIES_HOT_TYPE = -2;   //热度
        int TV_SHOW_RANK_TYPE = -3;
    }
    /**
     * Used in place of getSelectedDrawable for the selected tab when the preference flag read in
     * setupScrollComponent is true. All three drawables share the same 3dp corner radius.
     */
    private Drawable getGraySelectedDrawable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2735861)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2735861);
        }
        GradientDrawable selectedDrawable = new GradientDrawable();
        selectedDrawable.setCornerRadius(DensityUtils.dp(3.0F));
        selectedDrawable.setColor(Color.parseColor("#DDDDDD"));
        return selectedDrawable;
    }

    /**
     * Background for the selected tab in normal mode; setupScrollComponent pairs it with
     * getUnSelectedDrawable.
     */
    private Drawable getSelectedDrawable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15610901)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15610901);
        }
        GradientDrawable selectedDrawable = new GradientDrawable();
        selectedDrawable.setCornerRadius(DensityUtils.dp(3.0F));
        selectedDrawable.setColor(Color.parseColor("#FFEFF0"));
        return selectedDrawable;
    }

    private Drawable getUnSelectedDrawable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9302548)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9302548);
        }
        GradientDrawable unSelectedDrawable = new GradientDrawable();
        unSelectedDrawable.setCornerRadius(DensityUtils.dp(3.0F));
        unSelectedDrawable.setColor(Color.parseColor("#F4F4F4"));
        return unSelectedDrawable;
    }

    /**
     * Both rows must be inside the inflated view, because every later method uses seriesView and
     * platformView without checking for null.
     */
    public final void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 10067009)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 10067009);
            return;
        }
        seriesView = (HorizontalScrollComponent) view.findViewById(R.id.cdz);
        platformView = (HorizontalScrollComponent) view.findViewById(R.id.b54);
    }

    /**
     * Selects the tab in each row whose item value matches the argument, falling back to index 0
     * as indexOfValue does. It then reports the resulting entries, but only when a listener is
     * set.
     */
    public void setSelectedValues(int seriesType, int platformType) {
        if (PatchProxy.isSupport(new Object[]{seriesType, platformType}, this, changeQuickRedirect, 7015028)) {
            PatchProxy.accessDispatch(new Object[]{seriesType, platformType}, this, changeQuickRedirect, 7015028);
            return;
        }
        this.seriesView.setSelectedIndex(indexOfValue(seriesType, hotTitle.seriesList));
        this.platformView.setSelectedIndex(indexOfValue(platformType, hotTitle.platformList));

        // Notify the listener of the new selection
        if (listener != null) {
            listener.onSelectionChanged(
                    seriesView.getSelectedEntry() == null ? 0 : seriesView.getSelectedEntry().index,
                    platformView.getSelectedEntry() == null ? 0 : platformView.getSelectedEntry().index,
                    seriesView.getSelectedEntry() == null ? "" : seriesView.getSelectedEntry().text,
                    platformView.getSelectedEntry() == null ? "" : platformView.getSelectedEntry().text
            );
        }
    }

    /**
     * Returns the position of the first item whose value equals value. For values [1, 2, 4], value
     * 4 gives 2, while value 3 gives 0 because nothing matches.
     */
    public final int indexOfValue(int value, List<ValueDesc> list) {
        if (PatchProxy.isSupport(new Object[]{value, list}, this, changeQuickRedirect, 6187172)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{value, list}, this, changeQuickRedirect, 6187172);
        }
        // -1 is treated as "no preference", so bind's delayed call setSelectedValues(-1, ...)
        // always selects the first series tab.
        if (value == -1 || list == null) return 0; // default to first item
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).value == value) {
                return i;
            }
        }
        return 0; // default to first item if value not found
    }

    /**
     * Rebuilds both rows from the current selections and then calls listener.onSelectionChanged.
     * It runs after every tab click through refresh.
     */
    public final void updateComponents(SelectionListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, 12744944)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, 12744944);
            return;
        }
        // The selected entry's index becomes the value to match in the loop below and in
        // setupScrollComponent; 0 is used when a row has no selection.
        int seriesType = seriesView.getSelectedEntry() == null ? 0 : seriesView.getSelectedEntry().index;
        int platformType = platformView.getSelectedEntry() == null ? 0 : platformView.getSelectedEntry().index;
        List<ValueDesc> availablePlatforms = hotTitle.platformList;

        // Takes the platform list of the series whose value matches. If several match, the last
        // one wins. For series values [1, 2] where the second carries list P2, seriesType 2
        // selects P2.
        for (ValueDesc mapEntry2 : hotTitle.seriesList) {
            if (mapEntry2.value == seriesType) {
                availablePlatforms = mapEntry2.platformList;
            }
        }

        // A matching series may have no platformList of its own, so the header's full platform
        // list is used instead.
        if (availablePlatforms == null) {
            availablePlatforms = hotTitle.platformList;
        }

        // 更新剧集组件
        setupScrollComponent(seriesView, hotTitle.seriesList,
                DensityUtils.dp(10.0F), seriesType, new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // Rebuilds the rows before tracking. The tracking call reads seriesList at
                        // the clicked position.
                        refresh(WbHorizontalScrollHeader.this, listener);
                        // 埋点
                        if (getHotTitle(WbHorizontalScrollHeader.this).networkHotValue != SeriesTypeEnum.SHORT_PLAY)
                            EventTracker.writeClickWithArgs(getHotTitle(WbHorizontalScrollHeader.this).seriesList.get(integer).cid, getHotTitle(WbHorizontalScrollHeader.this).seriesList.get(integer).bid, "item", getHotTitle(WbHorizontalScrollHeader.this).seriesList.get(integer).desc);
                    }
                });

        // Captured as final so the platform click callback tracks against the same list that fills
        // the row, not hotTitle.platformList.
        final List<ValueDesc> platforms = availablePlatforms;

        // 更新平台组件
        setupScrollComponent(platformView, availablePlatforms, 0, platformType,
                new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        refresh(WbHorizontalScrollHeader.this, listener);
                        // 埋点
                        if (getHotTitle(WbHorizontalScrollHeader.this).networkHotValue != SeriesTypeEnum.SHORT_PLAY) {
                            EventTracker.writeClickWithArgs(platforms.get(integer).cid, platforms.get(integer).bid, "item", platforms.get(integer).desc);
                        }


                    }
                });

        // Unlike setSelectedValues, the listener here is called without a null check, so callers
        // must pass one.
        listener.onSelectionChanged(seriesView.getSelectedEntry() == null ? 0 : seriesView.getSelectedEntry().index,
                platformView.getSelectedEntry() == null ? 0 : platformView.getSelectedEntry().index,
                seriesView.getSelectedEntry() == null ? "" : seriesView.getSelectedEntry().text,
                platformView.getSelectedEntry() == null ? "" : platformView.getSelectedEntry().text);

    }

    /**
     * Called from the constructor. The inflated layout is attached to this vertical LinearLayout,
     * which gives bindViews both rows.
     */
    public final void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8715099)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8715099);
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        View view = inflate(getContext(), R.layout.ac8, this);
        bindViews(view);
    }

    /**
     * Fills the platform row from platformsByValue for the given series and also replaces
     * hotTitle.platformList with that list. When the series has no platforms, it hides the
     * platform row instead.
     */
    public void showPlatformsForSeries(int seriesValue, int currentPlatformValue) {
        if (PatchProxy.isSupport(new Object[]{seriesValue, currentPlatformValue}, this, changeQuickRedirect, 5603055)) {
            PatchProxy.accessDispatch(new Object[]{seriesValue, currentPlatformValue}, this, changeQuickRedirect, 5603055);
            return;
        }
        // The map is read again rather than cached, so both branches test the same entry. Only one
        // of them takes effect for a given seriesValue.
        if (!ListUtils.isEmpty(platformsByValue.get(seriesValue))) {
            hotTitle.platformList = platformsByValue.get(seriesValue);
            setupScrollComponent(platformView, hotTitle.platformList,
                    0, Math.max(currentPlatformValue, 0), new Action1<Integer>() {
                        @Override
                        public void call(Integer integer) {
                            // 埋点
                            if (getHotTitle(WbHorizontalScrollHeader.this).networkHotValue != SeriesTypeEnum.SHORT_PLAY)
                                EventTracker.writeClickWithArgs(getHotTitle(WbHorizontalScrollHeader.this).platformList.get(integer).cid, getHotTitle(WbHorizontalScrollHeader.this).platformList.get(integer).bid, "item", getHotTitle(WbHorizontalScrollHeader.this).platformList.get(integer).desc);
                            // The callback reads hotTitle.platformList and the listener when
                            // clicked, so it sees whatever bind last stored.
                            refresh(WbHorizontalScrollHeader.this, getListener(WbHorizontalScrollHeader.this));
                        }

                    });
        }
        // 处理没数据时的布局
        if (ListUtils.isEmpty(platformsByValue.get(seriesValue)) && null != seriesView) {
            ((LinearLayout.LayoutParams) seriesView.getLayoutParams()).bottomMargin = 0;
            // With no platform row shown, the series row drops its bottom margin so no gap is left
            // beneath it.
            if (null != platformView)
                platformView.setVisibility(GONE);
        }
    }

    /**
     * Turns items into tabs, styles the component, sets its bottom margin and selects the tab
     * whose value equals currentValue. It then forwards tab clicks as positions to onItemSelected.
     */
    public final void setupScrollComponent(final HorizontalScrollComponent component,
                                      List<ValueDesc> items, int marginBottom,
                                      int currentValue, Action1<Integer> onItemSelected) {
        if (PatchProxy.isSupport(new Object[]{component, items, new Integer(marginBottom), new Integer(currentValue), onItemSelected}, this, changeQuickRedirect, 12273582)) {
            PatchProxy.accessDispatch(new Object[]{component, items, new Integer(marginBottom), new Integer(currentValue), onItemSelected}, this, changeQuickRedirect, 12273582);
            return;
        }
        ArrayList<HorizontalScrollComponent.TabItem> tabList = new ArrayList<>();
        int selectedIndex = 0;

        // An empty list hides the component, but it is still styled and given empty tab data with
        // selection 0.
        if (ListUtils.isEmpty(items)) {
            component.setVisibility(GONE);
        } else {
            component.setVisibility(VISIBLE);
            for (int i = 0; i < items.size(); i++) {
                ValueDesc item = items.get(i);
                int value = item.value;
                // The last item matching currentValue is selected. For values [1, 3] and
                // currentValue 3, selectedIndex is 1; with no match it stays 0.
                if (currentValue == value) {
                    selectedIndex = i;
                }
                tabList.add(new HorizontalScrollComponent.TabItem(value, item.desc));
            }
        }

        // Reads a boolean from the preferences file "gray_control_file" under the key
        // "mourn_config", defaulting to false; true switches the selected-tab background to the
        // gray drawable.
        if (SharedPrefUtils.getBoolean("gray_control_file", "mourn_config", false) ) {
            component.setBackgrounds(getGraySelectedDrawable(), getUnSelectedDrawable());
        }else{
            component.setBackgrounds(getSelectedDrawable(), getUnSelectedDrawable());
        }
        component.setItemMargin(DensityUtils.dp(5.0F));
        component.setFirstLeftMargin(DensityUtils.dp(15.0F));
        component.setContainerPadding(0, 0, 0, 0);
        // The cast requires the component's layout params to be LinearLayout.LayoutParams, as the
        // layout inflated in init provides.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) component.getLayoutParams();
        params.bottomMargin = marginBottom;
        component.setLayoutParams(params);
        component.setItemTextColor(getResources().getColor(R.color.gm));
        component.setItemSelectTextColor(getResources().getColor(R.color.b4));

        // Tab data is set after styling, so the new backgrounds and colors apply to the tabs built
        // from tabList.
        component.setData(new HorizontalScrollComponent.TabData(tabList, selectedIndex));
        component.setItemClickListener(new HorizontalScrollComponent.ItemClickListener() {
            @Override
            public void onScrolled(int scrolledPosition, View scrolled) {
            }

            @Override
            public void onItemClick(int position) {
                // Scroll events are ignored; only clicks reach the callback, and a null callback
                // makes clicks do nothing.
                if (onItemSelected != null) {
                    onItemSelected.call(position);
                }
            }
        });
    }

    /**
     * A null hotTitle hides the whole header and leaves the stored data and listener unchanged.
     */
    public void bind(WbHotTitle hotTitle, KnbNavigator knbNavigator, SelectionListener listener) {
        if (PatchProxy.isSupport(new Object[]{hotTitle, knbNavigator, listener}, this, changeQuickRedirect, 9102470)) {
            PatchProxy.accessDispatch(new Object[]{hotTitle, knbNavigator, listener}, this, changeQuickRedirect, 9102470);
            return;
        }
        if (hotTitle == null) {
            setVisibility(GONE); // Hide the view when no data is provided
            return;
        } else {
            setVisibility(VISIBLE); // Make the view visible once data is bound
        }
        // Both fields are stored before any row is built, because the callbacks and
        // showPlatformsForSeries read them through the static accessors.
        this.listener = listener;
        this.hotTitle = hotTitle;

        // For short plays, the entries are appended to any existing seriesList, so the caller's
        // hotTitle is changed. Each copy keeps value, desc and platformList. Platforms are kept per
        // series value in platformsByValue, and a repeated value overwrites the earlier mapping.
        if (hotTitle.networkHotValue == SeriesTypeEnum.SHORT_PLAY && !ListUtils.isEmpty(hotTitle.shortPlayList)) {

            for (int i = 0; i < hotTitle.shortPlayList.size(); i++) {
                ValueDesc valueDesc = hotTitle.shortPlayList.get(i);
                // Copy each short-play entry into the series list and remember its platforms
                ValueDesc item = new ValueDesc(valueDesc.value, valueDesc.desc);
                item.platformList = valueDesc.platformList;
                if (ListUtils.isEmpty(hotTitle.seriesList)) {
                    hotTitle.seriesList = new ArrayList<>();
                }
                hotTitle.seriesList.add(item);
                if (!ListUtils.isEmpty(valueDesc.platformList)) {
                    platformsByValue.put(valueDesc.value, valueDesc.platformList);
                }
            }
        }


        // The series row starts on the item whose value is 0, or else the first item. Its callback
        // tracks only for non-short-play data before refreshing.
        setupScrollComponent(seriesView, hotTitle.seriesList, DensityUtils.dp(10.0F), 0, new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // 埋点
                if (hotTitle.networkHotValue != SeriesTypeEnum.SHORT_PLAY)
                    EventTracker.writeClickWithArgs(hotTitle.seriesList.get(integer).cid, hotTitle.seriesList.get(integer).bid, "item", hotTitle.seriesList.get(integer).desc);
                refresh(WbHorizontalScrollHeader.this, listener);
            }
        });
        // For short plays, the platform row shows the first series' platforms, preselecting that
        // list's first value. If the first series has no mapped platforms, the platform row is
        // left as it was.
        if (hotTitle.networkHotValue == SeriesTypeEnum.SHORT_PLAY && !ListUtils.isEmpty(hotTitle.seriesList)) {
            int firstItemKey = hotTitle.seriesList.get(0).value;
            if (!ListUtils.isEmpty(platformsByValue.get(firstItemKey))) {
                showPlatformsForSeries(firstItemKey, platformsByValue.get(firstItemKey).get(0).value);
            }
        } else {
        // For other data the platform row lists hotTitle.platformList, and its callback tracks
        // every click without checking the series type.
        setupScrollComponent(platformView, hotTitle.platformList, 0, 0, new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // 埋点
                EventTracker.writeClickWithArgs(hotTitle.platformList.get(integer).cid, hotTitle.platformList.get(integer).bid, "item", hotTitle.platformList.get(integer).desc);
                refresh(WbHorizontalScrollHeader.this, listener);
            }
        });
        }
        // When networkHotValue equals ConfigDefaults.unsetA, a Handler on the current thread's
        // looper resets the selection 100 ms after bind returns.
        if (ConfigDefaults.unsetA == hotTitle.networkHotValue) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // -1 selects the first series tab; the platform tab is matched against
                    // ConfigDefaults.unsetC.
                    setSelectedValues(-1,ConfigDefaults.unsetC);
                }
            }, 100L);
        }
    }

    /**
     * Static accessor used by the anonymous click callbacks to read the current hotTitle at click
     * time.
     */
    public static WbHotTitle getHotTitle(WbHorizontalScrollHeader header) {
        return header.hotTitle;
    }

    public static SelectionListener getListener(WbHorizontalScrollHeader header) {
        return header.listener;
    }

    /**
     * Despite the parameter names, callers pass each row's selected entry index and text, not item
     * values.
     */
    public interface SelectionListener {
        void onSelectionChanged(int seriesType, int platformType, String seriesTime, String platformTime);
    }

    /**
     * Entry point for every tab click; it rebuilds the rows with the given listener through
     * updateComponents.
     */
    public static void refresh(WbHorizontalScrollHeader wbHorizontalScrollHeader, SelectionListener listener) {
        wbHorizontalScrollHeader.updateComponents(listener);
    }

}
