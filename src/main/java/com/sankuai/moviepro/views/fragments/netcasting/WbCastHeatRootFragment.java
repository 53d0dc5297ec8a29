/*
 * Hosts one network ranking tab where two chip rows, series and platform, decide which child
 * fragment fills R.id.content, and the shared heat child is re-targeted with the chosen ids.
 * onCreate reads a WbHotTitle from the arguments. onViewCreated builds the children once, binds an
 * ad row when networkHotValue is 1, and wires chip taps to switchFragment and then tracking. It
 * also applies any pending choice held in the static NetcastingSelection fields, then sets them
 * back to -1. On TV_MOVIE pages each platform gets its own NetMovieFragment except the
 * excludedPlatform value, which falls back to the heat child, and the share caption and bitmap
 * come from whichever child FragmentSwitcher currently shows.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.CalendarUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.config.AdHelper;
import com.sankuai.moviepro.config.NetcastingSelection;
import com.sankuai.moviepro.model.entities.netcasting.ValueDesc;
import com.sankuai.moviepro.model.entities.netcasting.WbHotTitle;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.mvp.presenters.webcastsandtvprograms.WebcastPresenter;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;
import com.sankuai.moviepro.pull.viewpager.scrollable.ScrollableContainer;
import com.sankuai.moviepro.utils.FragmentSwitcher;
import com.sankuai.moviepro.utils.images.ShareImageBuilder;
import com.sankuai.moviepro.views.base.BaseFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Implements WbCastHeatFragment.Callback, and onViewCreated registers this instance on the heat
 * child through setCallback each time the view is built.
 */
public class WbCastHeatRootFragment extends BaseFragment implements WbCastHeatFragment.Callback {
    /**
     * Redirect slot checked at the start of most methods below: when PatchProxy.isSupport accepts
     * it for that method's key, PatchProxy.accessDispatch handles the call and the method's own
     * body is skipped, returning the dispatched result where there is one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Container that adHelper binds into; only series pages bind it.
     */
    @BindView(R.id.ll_adview)
    public LinearLayout ll_adview;
    @BindView(R.id.webcast_choice)
    public HorizontalScrollComponent wbChoice;
    @BindView(R.id.platform_choice)
    public HorizontalScrollComponent platformChoice;

    /**
     * Inflated once in onCreateView and returned again on later view creations of this instance;
     * setCurrentScrollableContainer tells it which child supplies the scrolling content.
     */
    public StayOffsetHeader header;
    /**
     * Shared ranking child used on every network type; once non-null it also marks that the
     * children were already built, which onViewCreated reads as contentKept.
     */
    public WbCastHeatFragment heatFragment;
    /**
     * Created together with the children and keeps the shown child in current; getShareTitle,
     * createShareBitmap and scrollToTop branch on that child's type.
     */
    public FragmentSwitcher fragmentSwitcher;
    /**
     * Read from the arguments in onCreate; networkHotValue picks the page type, and seriesList and
     * platformList feed the two chip rows.
     */
    public WbHotTitle hotTitle;
    /**
     * Built only on TV_MOVIE pages with a non-empty platform list, index-aligned with
     * hotTitle.platformList; a null slot means that platform is shown by heatFragment, and on
     * other pages the array stays null.
     */
    public Fragment[] fragments;


    /**
     * Created lazily and only when networkHotValue is 1, so refreshAd and onDestroy check it for
     * null.
     */
    public AdHelper adHelper;
    public long adId;
    /**
     * Platform value that gets no NetMovieFragment of its own; createFragments leaves its slot
     * null, and onViewCreated keeps the heat child up when it is the first platform.
     */
    public int excludedPlatform;

    public WbCastHeatRootFragment() {
        Object[] objects = new Object[] {};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "8619771d761e584abb20c80749694ed2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirectTarget, false, "8619771d761e584abb20c80749694ed2");
            return;
        }
        // Defaults are assigned only when the redirect above does not take the call.
        adId = 1271L;
        excludedPlatform = 20;
    }

    /**
     * The only path shown that supplies hotTitle; onViewCreated and most methods read its fields
     * without a null check, so instances need to come from here.
     */
    public static WbCastHeatRootFragment newInstance(WbHotTitle hotTitle) {
        Object[] objects = new Object[] {hotTitle};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, redirectTarget, true, "43bc2f26601484184972120b84ee5516",
                4611686018427387904L)) {
            return (WbCastHeatRootFragment) PatchProxy.accessDispatch(objects, null, redirectTarget, true,
                    "43bc2f26601484184972120b84ee5516");
        }
        WbCastHeatRootFragment fragment = new WbCastHeatRootFragment();
        Bundle args = new Bundle();
        // Stored under the "hotTitle" key that onCreate reads back, so the value is still there
        // when the framework re-creates the fragment from its arguments.
        args.putParcelable("hotTitle", hotTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objects = new Object[] {savedInstanceState};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "669abf3a6aba440bdda4b5fc3622289a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirectTarget, false, "669abf3a6aba440bdda4b5fc3622289a");
            return;
        }
        super.onCreate(savedInstanceState);
        // Arguments are absent only when the fragment was built without newInstance, and then
        // hotTitle stays null.
        if (getArguments() != null) {
            hotTitle = getArguments().getParcelable("hotTitle");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object[] objects = new Object[] {inflater, container, savedInstanceState};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "239998d2fd811ed64e95f868529707a0",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objects, this, redirectTarget, false, "239998d2fd811ed64e95f868529707a0");
        }
        // Reusing the inflated header means a view re-created while this instance lives gets the
        // same hierarchy, with the kept child container, instead of a fresh one.
        if (header == null) {
            header = (StayOffsetHeader) inflater.inflate(R.layout.webcast_platform_root, container, false);
        }


        return header;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Object[] objects = new Object[] {view, savedInstanceState};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "fc29d6054c5d5d932aee673bbd3d0978",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirectTarget, false, "fc29d6054c5d5d932aee673bbd3d0978");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // True when the children survived from an earlier view of this instance; then
        // createFragments and the first switch are skipped and only the chip rows are rebuilt.
        boolean contentKept = heatFragment != null;
        if (!contentKept) {
            createFragments();
            fragmentSwitcher = new FragmentSwitcher();
            fragmentSwitcher.containerId = R.id.content;
            // The first screen is the heat child even on TV_MOVIE pages; the check further down
            // moves to a NetMovieFragment when the first platform has one.
            fragmentSwitcher.switchTo(getChildFragmentManager(), heatFragment);
        }
        // Runs on both paths, so the header follows whichever child is current, including one kept
        // from before.
        header.setCurrentScrollableContainer((ScrollableContainer) fragmentSwitcher.current);
        heatFragment.setCallback(this);

        // The literal 1 equals WbTypeEnum.TV_SERIES, so only series pages get the ad row; the
        // helper is made once per instance and bound again to the new ll_adview on each view
        // creation.
        if (hotTitle.networkHotValue == 1) {
            if (adHelper == null) {
                adHelper = new AdHelper(getContext(), adId, adSource, 35, 4);
            }
            adHelper.bind(ll_adview);
        }
        // The series row gets a 10dp bottom margin and the platform row none. Both tap handlers
        // switch content first and then log the tapped entry.
        setupChoice(wbChoice, hotTitle.seriesList, DensityUtils.dpToPx(10.0F), new Action1<Integer>() {
            // Each anonymous handler has its own redirect slot, checked the same way as the outer
            // class's.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Integer integer) {
                Object[] objects = new Object[] {integer};
                ChangeQuickRedirect redirectTarget = changeQuickRedirect;
                if (PatchProxy.isSupport(objects, this, redirectTarget, false, "189e59e6b505bb29b7932977967a0986",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(objects, this, redirectTarget, false, "189e59e6b505bb29b7932977967a0986");
                    return;
                }
                switchFragment();
                // The tapped position indexes hotTitle.seriesList, while the logged label comes
                // from the chip row's selected entry.
                trackItemSelection(hotTitle.seriesList, integer, wbChoice);
            }
        });
        setupChoice(platformChoice, hotTitle.platformList, 0, new Action1<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Integer integer) {
                Object[] objects = new Object[] {integer};
                ChangeQuickRedirect redirectTarget = changeQuickRedirect;
                if (PatchProxy.isSupport(objects, this, redirectTarget, false, "c7b9c8055be51f73de06aedd9c79b43e",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(objects, this, redirectTarget, false, "c7b9c8055be51f73de06aedd9c79b43e");
                    return;
                }
                switchFragment();
                trackItemSelection(hotTitle.platformList, integer, platformChoice);
            }

        });
        // A pending choice applies only when its network matches this page. Example:
        // selectedNetwork 2 on a page with networkHotValue 2 selects both chips, shows the
        // matching content and is cleared, so it is used once; on a page with value 1 it is left
        // in place.
        if (NetcastingSelection.selectedNetwork == hotTitle.networkHotValue) {
            wbChoice.setSelectedIndex(indexOfValue(NetcastingSelection.selectedSeries, hotTitle.seriesList));
            platformChoice.setSelectedIndex(indexOfValue(NetcastingSelection.selectedPlatform, hotTitle.platformList));
            switchFragment();
            resetSelection();
        }
        // Uses the platform chip's current index, which is 0 unless a pending choice just moved
        // it. Example: with excludedPlatform 20, platform values [5, 20] lead switchFragment to
        // fragments[0], while [20, 5] skip this branch because the first value is excluded.
        if (hotTitle.networkHotValue == 3 && !CollectionUtils.isEmpty(hotTitle.platformList)
                && hotTitle.platformList.get(0).value != excludedPlatform) {
            switchFragment();
        } else if (contentKept) {
            // setupChoice put both chip rows back on their first entry, while the kept content
            // still shows the earlier choice, so the content follows the chips again.
            switchFragment();
        }
    }

    /**
     * Maps a stored value back to its chip index by linear search and takes the first match. It
     * returns 0 for the -1 sentinel, a null list or an absent value. Example: values [10, 11, 12]
     * with idx 12 give 2; idx 99 gives 0, which selects the first chip.
     */
    private int indexOfValue(int idx, List<ValueDesc> list) {
        Object[] objects = new Object[] {Integer.valueOf(idx), list};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "8cc786085aacda4ba48874a0996df1b2",
                4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objects, this, redirectTarget, false, "8cc786085aacda4ba48874a0996df1b2")).intValue();
        }
        if (idx == -1 || list == null) {
            return 0;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).value == idx) {
                return i;
            }
        }
        return 0;
    }

    /**
     * -1 is the no-choice sentinel that createFragments and indexOfValue test for; clearing all
     * three fields stops the choice from being applied again by the next page that is built.
     */
    private void resetSelection() {
        NetcastingSelection.selectedSeries = -1;
        NetcastingSelection.selectedPlatform = -1;
        NetcastingSelection.selectedNetwork = -1;
    }

    /**
     * Logs one chip entry using that entry's own cid and bid. It returns without logging for a
     * list CollectionUtils.isEmpty reports as empty, or an index at or past the end, such as index
     * 3 on a three-item list.
     */
    private void trackItemSelection(List<ValueDesc> list, Integer i, HorizontalScrollComponent component) {
        Object[] objects = new Object[] {list, i, component};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "3a4a0ef6aaef993efe1cdf9c9c337214",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirectTarget, false, "3a4a0ef6aaef993efe1cdf9c9c337214");
            return;
        }
        if (CollectionUtils.isEmpty(list) || list.size() <= i) {
            return;
        }
        ValueDesc valueDesc = list.get(i);
        // The logged label is read from the component's selected entry, not from valueDesc.desc.
        String label = component.getSelectedEntry().label;
        AnalyseTracker.track(valueDesc.cid, valueDesc.bid, "item", label);
    }

    /**
     * Builds heatFragment and, on TV_MOVIE pages, the per-platform fragments, and chooses the heat
     * child's starting ids. Each id defaults to the first entry of its list, or 0 when the list is
     * empty, and a matching pending NetcastingSelection replaces each id that is not -1.
     */
    private void createFragments() {
        Object[] objects = new Object[] {};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "0fd611429edf96440508a2c7c82e2e54",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirectTarget, false, "0fd611429edf96440508a2c7c82e2e54");
            return;
        }
        int seriesId = 0;
        int platformId = 0;
        // Non-TV_MOVIE pages pass excludeSeries true and excludePlatform false. TV_MOVIE pages
        // start with excludeSeries false and set both flags true only if excludedPlatform appears.
        boolean excludeSeries = true;
        boolean excludePlatform = false;
        if (!CollectionUtils.isEmpty(hotTitle.seriesList)) {
            seriesId = hotTitle.seriesList.get(0).value;
        }
        if (!CollectionUtils.isEmpty(hotTitle.platformList)) {
            platformId = hotTitle.platformList.get(0).value;
        }
        if (hotTitle.networkHotValue == WbTypeEnum.TV_MOVIE && !CollectionUtils.isEmpty(hotTitle.platformList)) {
            // Sized to the platform count so that slot i lines up with platformChoice index i.
            // Platform values [7, 20, 9] give slots NetMovieFragment(7), null and
            // NetMovieFragment(9), with both exclude flags true; values [7, 9] leave both flags
            // false.
            fragments = new NetMovieFragment[hotTitle.platformList.size()];
            excludeSeries = false;
            for (int i = 0; i < hotTitle.platformList.size(); i++) {
                // this platform has no own fragment and is shown by heatFragment
                if (hotTitle.platformList.get(i).value == excludedPlatform) {
                    fragments[i] = null;
                    excludeSeries = true;
                    excludePlatform = true;
                } else {
                    fragments[i] = NetMovieFragment.newInstance(hotTitle.platformList.get(i).value, hotTitle.platformList.get(i).desc);
                }
            }
        }

        // Read here but not cleared; onViewCreated clears it after selecting the chips, so both
        // steps see the same pending values.
        if (NetcastingSelection.selectedNetwork == hotTitle.networkHotValue) {
            if (NetcastingSelection.selectedSeries != -1) {
                seriesId = NetcastingSelection.selectedSeries;
            }
            if (NetcastingSelection.selectedPlatform != -1) {
                platformId = NetcastingSelection.selectedPlatform;
            }
        }
        // heatFragment is built on every page type, including TV_MOVIE pages where every platform
        // has its own fragment.
        heatFragment = WbCastHeatFragment.newInstance(seriesId, platformId, hotTitle.networkHotValue, excludeSeries, excludePlatform);
    }

    @Override
    public void onResume() {
        Object[] objects = new Object[] {};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "3fcee7ec31adfeea9ee84f7285125e7e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirectTarget, false, "3fcee7ec31adfeea9ee84f7285125e7e");
            return;
        }
        super.onResume();
        // Drawables are made again on each resume, so a dark-mode change made while paused shows
        // up in both rows.
        if (CalendarUtils.isDarkMode()) {
            wbChoice.setChipDrawables(createDarkChipDrawable(), createGrayChipDrawable());
        } else {
            wbChoice.setChipDrawables(createPinkChipDrawable(), createGrayChipDrawable());
        }
        // The current index is set again after the drawables are swapped, which leaves the chosen
        // entry unchanged.
        wbChoice.setSelectedIndex(wbChoice.getSelectedIndex());
        if (CalendarUtils.isDarkMode()) {
            platformChoice.setChipDrawables(createDarkChipDrawable(), createGrayChipDrawable());
        } else {
            platformChoice.setChipDrawables(createPinkChipDrawable(), createGrayChipDrawable());
        }
        platformChoice.setSelectedIndex(platformChoice.getSelectedIndex());
    }

    /**
     * Rebuilds one chip row from a value list. It hides the row when the list is empty, styles the
     * row for the current mode and sets bottom as its bottom margin in pixels. It then loads the
     * chips with index 0 selected and routes taps to callback.
     */
    private void setupChoice(HorizontalScrollComponent component, List<ValueDesc> list, int bottom, Action1<Integer> callback) {
        Object[] objects = new Object[] {component, list, Integer.valueOf(bottom), callback};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "d6509b47617cca9f25da7f36a3fd942f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirectTarget, false, "d6509b47617cca9f25da7f36a3fd942f");
            return;
        }
        List<HorizontalScrollComponent.ChipItem> items = new ArrayList<>();
        // An empty list hides the row but still styles it and loads it with no chips;
        // applyChoicesToFragment and getShareTitle treat a null selected entry as 0 or an empty
        // label.
        if (CollectionUtils.isEmpty(list)) {
            component.setVisibility(View.GONE);
        } else {
            component.setVisibility(View.VISIBLE);
            for (ValueDesc s : list) {
                items.add(new HorizontalScrollComponent.ChipItem(s.value, s.desc));
            }
        }
        if (CalendarUtils.isDarkMode()) {
            component.setChipDrawables(createDarkChipDrawable(), createGrayChipDrawable());
        } else {
            component.setChipDrawables(createPinkChipDrawable(), createGrayChipDrawable());
        }
        component.setItemMargin(DensityUtils.dpToPx(5.0F));
        component.setContentPadding(0, 0, 0, 0);

        // The cast expects the row to sit in a LinearLayout parent; the margin is changed on the
        // existing params, which are then set again so that the change takes effect.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) component.getLayoutParams();
        params.bottomMargin = bottom;
        component.setLayoutParams(params);
        component.setItemTextColor(getResources().getColor(R.color.hex_222222));
        component.setItemSelectTextColor(getResources().getColor(R.color.brand_color));
        component.setData(new HorizontalScrollComponent.ChipData(items, 0));
        component.refresh();

        component.setItemClickListener(new HorizontalScrollComponent.ItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(int position) {
                ChangeQuickRedirect redirectTarget = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[] {position}, this, redirectTarget, false, "2331b20d1effb708de76c5ea2ca80663", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[] {position}, this, redirectTarget, false, "2331b20d1effb708de76c5ea2ca80663");
                    return;
                }
                // A null callback makes taps do nothing here.
                if (callback != null) {
                    callback.call(position);
                }
            }

            // The two-argument click variant is left empty; only the position-only variant reaches
            // the callback.
            @Override
            public void onItemClick(int position, View view) {
            }
        });
    }
    /**
     * Shows the child that matches the chips and points the header at it. On TV_MOVIE pages the
     * platform index picks fragments[index]. A null slot, a null array or an index past its end
     * falls back to heatFragment, which is re-targeted and switched to only if it is not already
     * shown; a real NetMovieFragment is switched to on each call.
     */
    private void switchFragment() {
        Object[] objects = new Object[] {};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "e489e32024669a286959c068daaeda98",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirectTarget, false, "e489e32024669a286959c068daaeda98");
            return;
        }
        Fragment targetFragment = null;
        boolean needSwitch = true;
        if (hotTitle.networkHotValue == WbTypeEnum.TV_MOVIE) {
            int index = platformChoice.getSelectedIndex();
            if (fragments != null && fragments.length > index) {
                targetFragment = fragments[index];
            }
            // On TV_MOVIE pages the heat presenter is paused on each switch, including one that
            // lands back on heatFragment, before its ids change.
            pauseContent();
            if (targetFragment == null) {
                applyChoicesToFragment();
                targetFragment = heatFragment;
                needSwitch = fragmentSwitcher.current != heatFragment;
            } else {
                needSwitch = true;
            }
        } else {
            // Non-TV_MOVIE pages have no NetMovieFragments, so the chips only change the heat
            // child's ids; needSwitch stays true and switchTo runs even when heatFragment is
            // already current.
            applyChoicesToFragment();
            targetFragment = heatFragment;
        }
        if (needSwitch) {
            fragmentSwitcher.switchTo(getChildFragmentManager(), targetFragment);
        }
        // The cast needs every target to implement ScrollableContainer; targetFragment is non-null
        // here because null slots were replaced by heatFragment.
        header.setCurrentScrollableContainer((ScrollableContainer) targetFragment);
        // Only the heat child is told it was switched to; a NetMovieFragment gets no such call.
        if (targetFragment instanceof WbCastHeatFragment) {
            ((WbCastHeatFragment) targetFragment).onSwitchedTo();
        }
    }

    /**
     * Copies the chip choices into heatFragment: the series and platform values of the selected
     * entries, or 0 for a row with no selected entry, plus the page's network type.
     */
    private void applyChoicesToFragment() {
        Object[] objects = new Object[] {};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "353d845be5c39b853a415060b24d79f7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirectTarget, false, "353d845be5c39b853a415060b24d79f7");
            return;
        }
        heatFragment.setSeriesId(wbChoice.getSelectedEntry() == null ? 0 : wbChoice.getSelectedEntry().value);
        heatFragment.setPlatformId(platformChoice.getSelectedEntry() == null ? 0 : platformChoice.getSelectedEntry().value);
        heatFragment.setHotValue(hotTitle.networkHotValue);
    }

    /**
     * Public counterpart of the pending-choice branch in onViewCreated, taking the values
     * directly. It needs the view built because it touches both chip rows; a seriesValue of -1
     * selects the first series chip.
     */
    public void restoreSelection(int seriesValue, int platformValue) {
        Object[] objects = new Object[] {Integer.valueOf(seriesValue), Integer.valueOf(platformValue)};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "134a35d0edfde9daf87230c51cecdb58",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirectTarget, false, "134a35d0edfde9daf87230c51cecdb58");
            return;
        }
        wbChoice.setSelectedIndex(indexOfValue(seriesValue, hotTitle.seriesList));
        platformChoice.setSelectedIndex(indexOfValue(platformValue, hotTitle.platformList));
        switchFragment();
        resetSelection();
    }

    /**
     * Each call returns a new GradientDrawable with 2dp corners, so the two rows never share an
     * instance. The dark or pink drawable is the first argument to setChipDrawables, depending on
     * the mode.
     */
    private Drawable createDarkChipDrawable() {
        Object[] objects = new Object[] {};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "7d7d6316624a25c17b93d9eaca3d123c",
                4611686018427387904L)) {
            return (Drawable) PatchProxy.accessDispatch(objects, this, redirectTarget, false, "7d7d6316624a25c17b93d9eaca3d123c");
        }
        GradientDrawable gd = new GradientDrawable();// 创建drawable
        gd.setCornerRadius(DensityUtils.dpToPx(2.0F));
        gd.setColor(Color.parseColor("#333333"));
        return gd;
    }

    private Drawable createPinkChipDrawable() {
        Object[] objects = new Object[] {};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "b71dcc6ed20d043b3fb164b24a347f84",
                4611686018427387904L)) {
            return (Drawable) PatchProxy.accessDispatch(objects, this, redirectTarget, false, "b71dcc6ed20d043b3fb164b24a347f84");
        }
        GradientDrawable gd = new GradientDrawable();// 创建drawable
        gd.setCornerRadius(DensityUtils.dpToPx(2.0F));
        gd.setColor(Color.parseColor("#FFEFF0"));
        return gd;
    }

    /**
     * The gray drawable is the second argument to setChipDrawables in both modes.
     */
    private Drawable createGrayChipDrawable() {
        Object[] objects = new Object[] {};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "4c13fd75ea70229de95a5222ba13e6e0",
                4611686018427387904L)) {
            return (Drawable) PatchProxy.accessDispatch(objects, this, redirectTarget, false, "4c13fd75ea70229de95a5222ba13e6e0");
        }
        GradientDrawable gd = new GradientDrawable();// 创建drawable
        gd.setCornerRadius(DensityUtils.dpToPx(2.0F));
        gd.setColor(Color.parseColor("#F4F4F4"));
        return gd;
    }

    /**
     * Builds the share caption from the shown child. For the heat child, one particular platform
     * label is handed to getDefaultTitle. Otherwise the caption joins the platform label, the
     * series label, a time word when heatFragment.isRealTime() is true and a fixed suffix;
     * NetMovieFragment uses getDefaultTitle, and any other state yields "".
     */
    public String getShareTitle() {
        Object[] objects = new Object[] {};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "17c3d2c0a70be17c50a4329a2f7f75d2",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objects, this, redirectTarget, false, "17c3d2c0a70be17c50a4329a2f7f75d2");
        }
        String shareTitle = "";
        if (fragmentSwitcher.current instanceof WbCastHeatFragment) {
            String title = platformChoice.getSelectedEntry() == null ? "" : platformChoice.getSelectedEntry().label;
            if ("猫眼热度".equals(title)) {
                shareTitle = getDefaultTitle();
            } else {
                String date = heatFragment.isRealTime() ? getString(R.string.current_time) : "";
                String seriesLabel = wbChoice.getSelectedEntry() == null ? "" : wbChoice.getSelectedEntry().label;
                // A "全部" label on either row is swapped for a fixed word, so the caption never
                // starts with that label.
                title = ("全部".equals(title)) ? "猫眼" : title;
                seriesLabel = ("全部".equals(seriesLabel)) ? "剧集" : seriesLabel;

                // Example: platform label "A" and series label "B" with a heat child that is not
                // real-time give "A" + "B" + "" + suffix; when isRealTime is true, the
                // R.string.current_time text sits between "B" and the suffix.
                shareTitle = title + seriesLabel + date + "热度榜";
            }
        } else if (fragmentSwitcher.current instanceof NetMovieFragment) {
            shareTitle = getDefaultTitle();
        }
        return shareTitle;
    }

    /**
     * Caption for the NetMovieFragment child and for the special platform label. That label
     * becomes a fixed prefix followed by a description that includes the time word; any other
     * label is followed by a fixed description without it. The platform row's selected entry is
     * read directly, so it expects one to be selected.
     */
    private String getDefaultTitle() {
        Object[] objects = new Object[] {};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "1cf6db31aa0c659e3465f06ea3c3f2a5",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objects, this, redirectTarget, false, "1cf6db31aa0c659e3465f06ea3c3f2a5");
        }
        String date = heatFragment.isRealTime() ? getString(R.string.current_time) : "";
        String title = platformChoice.getSelectedEntry().label;
        String desc = "";
        if ("猫眼热度".equals(title)) {
            desc = "电影" + date + "热度榜";
            title = "全网网络";
        } else {
            desc = "网络电影榜";
        }
        return title + desc;
    }


    /**
     * Returns null when nothing is shown or the shown child is neither known type. Otherwise it
     * wraps that child's bitmap with ShareImageBuilder, using R.layout.layout_share and the
     * caption from getShareTitle.
     */
    public Bitmap createShareBitmap() {
        Object[] objects = new Object[] {};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "28e54c63b323358152f6fa48ac033edd",
                4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(objects, this, redirectTarget, false, "28e54c63b323358152f6fa48ac033edd");
        }
        if (fragmentSwitcher.current == null) {
            return null;
        }
        Bitmap bitmap = null;
        if (fragmentSwitcher.current instanceof WbCastHeatFragment) {
            bitmap = ((WbCastHeatFragment) fragmentSwitcher.current).getShareBitmap();
        } else if (fragmentSwitcher.current instanceof NetMovieFragment) {
            bitmap = ((NetMovieFragment) fragmentSwitcher.current).getShareBitmap();
        } else {
            return null;
        }
        return ShareImageBuilder.build(getActivity(), bitmap, R.layout.layout_share, getShareTitle(), false);
    }


    /**
     * Fixed identifiers, unlike getAnalyseCid and getAnalyseBid, which vary with the network type.
     */
    public String getDefaultCid() {
        Object[] objects = new Object[] {};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "ebb0e544e1a7fa6cd8ae0cf1c49459ed",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objects, this, redirectTarget, false, "ebb0e544e1a7fa6cd8ae0cf1c49459ed");
        }
        return "b_lce1zbc0";
    }

    public String getDefaultBid() {
        Object[] objects = new Object[] {};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "174136abadc642891eed9211eab0560c",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objects, this, redirectTarget, false, "174136abadc642891eed9211eab0560c");
        }
        return "c_hp4bxju4";
    }


    @Override
    public void onPause() {
        Object[] objects = new Object[] {};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "6661f846f661c75a9db777a952eac73f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirectTarget, false, "6661f846f661c75a9db777a952eac73f");
            return;
        }
        // The heat presenter is paused before the superclass pause runs.
        pauseContent();
        super.onPause();
    }

    /**
     * Returns early when no child is shown; otherwise it resets the header's scroll first and then
     * moves the shown child's list to its first position.
     */
    public void scrollToTop() {
        Object[] objects = new Object[] {};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "9fc156e675bac5dbd343e27c54d23277",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirectTarget, false, "9fc156e675bac5dbd343e27c54d23277");
            return;
        }

        if (fragmentSwitcher.current == null) {
            return;
        }
        if (header != null) {
            header.scrollTo(0, 0);
        }

        if (fragmentSwitcher.current instanceof WbCastHeatFragment) {
            ((WbCastHeatFragment) fragmentSwitcher.current).mRecycleView.scrollToPosition(0);
        } else if (fragmentSwitcher.current instanceof NetMovieFragment) {
            ((NetMovieFragment) fragmentSwitcher.current).mRecycleView.scrollToPosition(0);
        }

    }

    /**
     * Acts only on the heat child and only once that child has a presenter, so calls arriving
     * earlier are ignored; NetMovieFragment children are not resumed here.
     */
    public void resumeContent() {
        Object[] objects = new Object[] {};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "1ff760ec40ae18ef7e60df92b5e05b26",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirectTarget, false, "1ff760ec40ae18ef7e60df92b5e05b26");
            return;
        }
        if (heatFragment != null && heatFragment.getPresenter() != null) {
            heatFragment.resume();

        }
    }

    /**
     * Mirror of resumeContent; the presenter is cast to WebcastPresenter to reach pause.
     */
    public void pauseContent() {
        Object[] objects = new Object[] {};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "d2bdfdc5760482e039d53a798f3dd072",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirectTarget, false, "d2bdfdc5760482e039d53a798f3dd072");
            return;
        }
        if (heatFragment != null && heatFragment.getPresenter() != null) {
            ((WebcastPresenter) heatFragment.getPresenter()).pause();

        }
    }

    @Override
    public void onDestroy() {
        Object[] objects = new Object[] {};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "b6ce94ed77067155e27955c2d1c76750",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirectTarget, false, "b6ce94ed77067155e27955c2d1c76750");
            return;
        }
        super.onDestroy();
        // adHelper exists only on pages where onViewCreated created it, so other pages release
        // nothing.
        if (adHelper != null) {
            adHelper.release();
        }
    }

    @Override
    public void refreshAd() {
        Object[] objects = new Object[] {};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "7e9c9184425090d8f944dbd88c1fbeb1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirectTarget, false, "7e9c9184425090d8f944dbd88c1fbeb1");
            return;
        }
        // Ad refresh does nothing on pages without adHelper.
        if (adHelper != null) {
            adHelper.refresh();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The boolean is passed to the redirect check as the byte 1 or 0.
        Object[] objects = new Object[] {Byte.valueOf(isVisibleToUser ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = WbCastHeatRootFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "74e12c601d15210a558dc37a9581041e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "74e12c601d15210a558dc37a9581041e");
            return;
        }
        // Visibility changes pause or resume the heat child's presenter before the superclass
        // records the hint.
        if (isVisibleToUser) {
            resumeContent();
        } else {
            pauseContent();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Returns a fixed bid per network type; any value other than the three WbTypeEnum constants
     * yields "".
     */
    @Override
    public String getAnalyseBid() {
        String bid = "";
        switch (hotTitle.networkHotValue) {
            case WbTypeEnum.TV_SERIES:
                bid = "42023113";
                break;
            case WbTypeEnum.TV_SHOW:
                bid = "42023132";
                break;
            case WbTypeEnum.TV_MOVIE:
                bid = "42023134";
                break;
            default:
                bid = "";
                break;
        }
        return bid;
    }

    /**
     * Same mapping as getAnalyseBid, returning the cid for each network type and "" for any other
     * value.
     */
    @Override
    public String getAnalyseCid() {
        String cid = "";
        switch (hotTitle.networkHotValue) {
            case WbTypeEnum.TV_SERIES:
                cid = "c_moviepro_pu23r9j4";
                break;
            case WbTypeEnum.TV_SHOW:
                cid = "c_moviepro_s7djh0h0";
                break;
            case WbTypeEnum.TV_MOVIE:
                cid = "c_moviepro_tmd363aq";
                break;
            default:
                cid = "";
                break;
        }
        return cid;
    }

    public void refreshData() {
        Object[] objects = new Object[] {};
        ChangeQuickRedirect changeQuickRedirect = WbCastHeatRootFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "409727aaddf4a4f7adfc62c67e5561fb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "409727aaddf4a4f7adfc62c67e5561fb");
            return;
        }
        // Forwarded only when the heat child exists and this fragment is added, so calls before
        // attachment or after removal do nothing.
        if (heatFragment != null && isAdded()) {
            heatFragment.refreshData();
        }
    }

    /**
     * Annotation type used only to hold the network-type int constants compared against
     * hotTitle.networkHotValue; CLASS retention keeps it in class files but not at runtime.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface WbTypeEnum {
        /**
         * TV_SERIES 1 matches the literal checked for the ad row, and TV_MOVIE 3 matches the
         * literal in onViewCreated's platform check.
         */
        int TV_SERIES = 1;
        int TV_SHOW = 2;
        int TV_MOVIE = 3;
    }
}
