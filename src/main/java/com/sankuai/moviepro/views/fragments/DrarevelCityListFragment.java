/*
 * Shows a city picker: a recycler list of cities grouped under letter labels, with up to three
 * grids above it (recently chosen cities on page type 12, a single nationwide entry when show_area
 * is on, and a fixed set of 15 hot cities) and a letter bar on the right edge. The presenter's
 * city rows arrive through setData, and onDataLoaded rebuilds the header grids before
 * buildSectionItems sorts the rows, inserts labels, fills the letter bar and records in
 * sectionPositions where each label sits. Touching the bar calls onLetterSelected, which scrolls
 * to a grid or a label. Picking a city from a grid or a city row goes through finishWithCity,
 * which posts a CitySelectedEvent, stores the city as recent in shared preferences and returns its
 * id and name to the host activity. Most methods first let PatchProxy take the call when it
 * reports support for it.
 */
package com.sankuai.moviepro.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.views.QuickAlphabeticBar;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter;
import com.sankuai.moviepro.eventbus.events.CitySelectedEvent;
import com.sankuai.moviepro.model.entities.city.DrarevelCity;
import com.sankuai.moviepro.mvp.presenters.movie.CityPresenter;
import com.sankuai.moviepro.mvp.views.CityListView;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.recyclerview.LinearRecyclerView;
import com.sankuai.moviepro.views.adapter.cooperate.CityGridAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DrarevelCityListFragment extends PageRcFragment<Object, CityPresenter> implements BaseQuickAdapter.OnItemClickListener, QuickAlphabeticBar.TouchLetterListener, CityListView {
    /**
     * Checked at the top of most methods: when PatchProxy.isSupport accepts the call for this
     * redirect and the method's number, PatchProxy.accessDispatch runs instead and its result, if
     * any, is returned without running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One row of the letter list: type 0 is a city with its name in label and its id in cityId,
     * type 1 is a section label holding an uppercase letter with cityId -1, as built in
     * buildSectionItems.
     */
    public static final class CityListItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int cityId;
        public int type;
        public String label;

        public CityListItem(String label, int type, int cityId) {
            Object[] objArr = {label, Integer.valueOf(type), Integer.valueOf(cityId)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11136182)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11136182);
                return;
            }
            this.label = label;
            this.type = type;
            this.cityId = cityId;
        }
    }

    /**
     * The header views, grids and adapters below are recreated by the create...View methods on
     * each load; the stored views are what onDataLoaded and showError later remove from the
     * adapter's headers.
     */
    public CityGridAdapter cityAdapter;
    public GridView cityGrid;
    public CityGridAdapter nationwideAdapter;
    public GridView nationwideGrid;
    public View recentView;
    public View cityView;
    public View nationwideView;
    public CityGridAdapter recentAdapter;
    public GridView recentGrid;
    /**
     * Created in onCreateView through initAlphabeticBar and used by onDataLoaded,
     * buildSectionItems and showError, so those calls rely on the view having been created first.
     */
    public QuickAlphabeticBar alphabetBar;
    //page
    public int pageType;
    /**
     * Next free key in sectionPositions: it starts past the fixed keys (2, or 3 on page 12) and
     * grows by one per letter label.
     */
    public int headerCount;
    /**
     * Maps an index in the letter bar to the adapter position to scroll to; keys 0 to 2 map to
     * themselves from onCreate, letter keys come from buildSectionItems and are overwritten on
     * reload, since SparseArray.append with an existing key replaces its value.
     */
    public SparseArray<Integer> sectionPositions;
    /**
     * Rows the adapter reads directly through getCount, getItemAt and getHeaderView;
     * buildSectionItems clears and refills this same list and also hands it to the base setData.
     */
    public List<CityListItem> items;
    /**
     * Uppercase section letters in list order, appended after the fixed labels to form the bar.
     */
    public List<String> alphaLetters;
    /**
     * From the "show_area" argument, true by default; when false the nationwide grid is not added
     * and its bar label scrolls to the top of the header row.
     */
    public boolean showArea;

    /**
     * These defaults hold until onCreate reads the arguments; sectionPositions stays null until
     * onCreate runs.
     */
    public DrarevelCityListFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14269381)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14269381);
            return;
        }
        headerCount = 0;
        items = new ArrayList<>();
        alphaLetters = new ArrayList<>();
        showArea = true;
    }

    /**
     * args may carry "page" (int) and "show_area" (boolean), read in onCreate; a null bundle
     * leaves pageType at 0 and showArea true.
     */
    public static DrarevelCityListFragment newInstance(Bundle args) {
        Object[] objArr = {args};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7272919)) {
            return (DrarevelCityListFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7272919);
        }
        DrarevelCityListFragment fragment = new DrarevelCityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every load, a reload included, passes through onDataLoaded, which rebuilds the header grids
     * before the rows reach the base class.
     */
    @Override
    public void setData(List<Object> data) {
        // The presenter hands over the DrarevelCity rows; the cast is unchecked.
        onDataLoaded((List) data);
    }

    @Override
    public final int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15703916)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15703916)).intValue();
        }
        return R.layout.a56;
    }

    @Override
    public void onCreate(Bundle saved) {
        Object[] objArr = {saved};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3663773)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3663773);
            return;
        }
        super.onCreate(saved);
        sectionPositions = new SparseArray<>();
        Bundle extra = getArguments();
        if (extra != null) {
            pageType = extra.getInt("page", -1);
            showArea = extra.getBoolean("show_area", true);
        }
        sectionPositions.append(0, 0);
        sectionPositions.append(1, 1);
        headerCount = 2;
        if (pageType == 12) {
            sectionPositions.append(2, 2);
            headerCount++;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        Object[] objArr = {inflater, container, saved};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14152585)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14152585);
        }
        FrameLayout fg = (FrameLayout) super.onCreateView(inflater, container, saved);
        initAlphabeticBar();
        if (fg != null) {
            fg.addView(this.alphabetBar);
        }
        return fg;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Object[] objArr = {view, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9579266)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9579266);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        ((LinearRecyclerView) this.recyclerView).setPinnedSectionAdapter((CityListAdapter) this.adapter);
        this.adapter.setOnItemClickListener(this);
    }

    /**
     * Builds the grid of recently chosen cities in the order given, newest first after
     * onDataLoaded reverses them; it is inflated against the recycler view for layout params but
     * not attached to it. A tap reports the city's id and name with the fixed py value quanguo.
     */
    private View createRecentView(final List<DrarevelCity> cities) {
        Object[] objArr = {cities};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4789513)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4789513);
        }
        this.recentView = getHostActivity().layoutInflater.inflate(R.layout.on, this.recyclerView, false);
        this.recentGrid = (GridView) this.recentView.findViewById(R.id.a75);
        setGridHeight(this.recentGrid, cities.size());
        ((TextView) this.recentView.findViewById(R.id.bz0)).setText(getString(R.string.aot));
        this.recentAdapter = new CityGridAdapter(getHostActivity(), cities);
        this.recentGrid.setAdapter(this.recentAdapter);
        this.recentGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DrarevelCity city = cities.get(position);
                finishWithCity(-1, city.id, city.nm, "quanguo");
            }
        });
        return this.recentView;
    }

    /**
     * Single-entry grid for the whole country: id 0, name from R.string.uc, py quanguo; its tap
     * sends the same values, so the result carries cityId 0.
     */
    private View createNationwideView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16405848)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16405848);
        }
        List<DrarevelCity> cities = new ArrayList<>();
        cities.add(new DrarevelCity(0, getString(R.string.uc), "quanguo"));
        this.nationwideView = getHostActivity().layoutInflater.inflate(R.layout.on, (ViewGroup) null);
        this.nationwideGrid = (GridView) this.nationwideView.findViewById(R.id.a75);
        ((TextView) this.nationwideView.findViewById(R.id.bz0)).setText(getString(R.string.aou));
        this.nationwideAdapter = new CityGridAdapter(getHostActivity(), cities);
        setGridHeight(this.nationwideGrid, cities.size());
        this.nationwideGrid.setAdapter(this.nationwideAdapter);
        this.nationwideGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DrarevelCityListFragment drarevelCityListFragment = DrarevelCityListFragment.this;
                drarevelCityListFragment.finishWithCity(-1, 0, drarevelCityListFragment.getString(R.string.uc), "quanguo");
            }
        });
        return this.nationwideView;
    }

    /**
     * Fixed grid of 15 hot cities with hard-coded ids, shown on every load; at three columns it
     * takes five rows.
     */
    private View createCityView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11081487)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11081487);
        }
        final List<DrarevelCity> cities = new ArrayList<>();
        cities.add(new DrarevelCity(1, "北京", "beijing"));
        cities.add(new DrarevelCity(10, "上海", "shanghai"));
        cities.add(new DrarevelCity(20, "广州", "guangzhou"));
        cities.add(new DrarevelCity(30, "深圳", "shenzhen"));
        cities.add(new DrarevelCity(59, "成都", "chengdu"));
        cities.add(new DrarevelCity(851, "横店", "hengdian"));
        cities.add(new DrarevelCity(40, "天津", "tianjin"));
        cities.add(new DrarevelCity(50, "杭州", "hangzhou"));
        cities.add(new DrarevelCity(42, "西安", "xian"));
        cities.add(new DrarevelCity(55, "南京", "nanjing"));
        cities.add(new DrarevelCity(62, "厦门", "xiamen"));
        cities.add(new DrarevelCity(96, "济南", "jinan"));
        cities.add(new DrarevelCity(57, "武汉", "wuhan"));
        cities.add(new DrarevelCity(45, "重庆", "chongqing"));
        cities.add(new DrarevelCity(80, "苏州", "suzhou"));
        this.cityView = getHostActivity().layoutInflater.inflate(R.layout.on, (ViewGroup) null);
        this.cityGrid = (GridView) this.cityView.findViewById(R.id.a75);
        ((TextView) this.cityView.findViewById(R.id.bz0)).setText(getString(R.string.aor));
        this.cityAdapter = new CityGridAdapter(getHostActivity(), cities);
        setGridHeight(this.cityGrid, cities.size());
        this.cityGrid.setAdapter(this.cityAdapter);
        this.cityGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DrarevelCity city = cities.get(position);
                // Each tap here passes the city's own py, which saveRecentCity then stores with
                // the city.
                finishWithCity(-1, city.id, city.nm, city.py);
            }
        });
        return this.cityView;
    }

    /**
     * Single exit for every selection: the event is posted and the recent list saved before the
     * host activity gets RESULT_OK with "cityId" and "cityName" extras and is finished. Every
     * caller here passes -1 as id; the event also carries pageType and the constants 0, 3 and an
     * empty string.
     */
    private void finishWithCity(int id, int cityId, String cityName, String py) {
        Object[] objArr = {Integer.valueOf(id), Integer.valueOf(cityId), cityName, py};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12182718)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12182718);
            return;
        }
        // py is kept only in the saved recent entry; the intent and the event do not carry it.
        DrarevelCity city = new DrarevelCity(cityId, cityName, py);
        fragmentEvents.post(new CitySelectedEvent(id, cityId, cityName, this.pageType, 0, 3, ""));
        saveRecentCity(city);
        Intent data = new Intent();
        data.putExtra("cityId", cityId);
        data.putExtra("cityName", cityName);
        getHostActivity().setResult(Activity.RESULT_OK, data);
        getHostActivity().finish();
    }

    /**
     * Fixes the grid at three columns and gives it a height for every row: rows are size / 3
     * rounded up, each 45dp. Example: 15 hot cities give 5 rows, 225dp; 2 recent cities give 1
     * row, 45dp. The cast needs the grid's parent in the inflated layout to be a LinearLayout.
     */
    private void setGridHeight(GridView gridView, int size) {
        Object[] objArr = {gridView, Integer.valueOf(size)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9184184)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9184184);
            return;
        }
        gridView.setNumColumns(3);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) gridView.getLayoutParams();
        int mod = size % 3;
        int rows = size / 3;
        int col = mod != 0 ? rows + 1 : rows;
        param.height = DensityUtils.dp(45.0f) * col;
        gridView.setLayoutParams(param);
    }

    @Override
    public final BaseQuickAdapter<CityListItem, QuickViewHolder> createAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7210881)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7210881);
        }
        return new CityListAdapter();
    }

    /**
     * Adapter over the fragment's items list that also answers the pinned-section queries: label
     * rows (type 1) are the ones that pin, and getHeaderPosition finds the label above any row.
     */
    final class CityListAdapter extends PtrBaseAdapter<CityListItem> implements PinnedSectionAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getSpanSize(int position) {
            return 1;
        }

        @Override
        public final int getSectionId(int position) {
            return 0;
        }

        /**
         * Holds no state of its own; it reads the enclosing fragment's items and sectionPositions.
         */
        private CityListAdapter() {
            Object[] objArr = {DrarevelCityListFragment.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1014824)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1014824);
            }
        }

        @Override
        public final View getHeaderView(int position, View convertView, ViewGroup parent) {
            View view;
            Object[] objArr = {Integer.valueOf(position), convertView, parent};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12385670)) {
                return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12385670);
            }
            if (convertView != null) {
                view = convertView;
                if (view instanceof TextView) {
                    ((TextView) view).setText(DrarevelCityListFragment.this.items.get(position).label);
                }
            } else {
                TextView itemView = (TextView) mLayoutInflater.inflate(R.layout.sh, parent, false);
                itemView.setText(DrarevelCityListFragment.this.items.get(position).label);
                view = itemView;
            }
            return view;
        }

        @Override
        public final View createItemView(int type, ViewGroup parent) {
            Object[] objArr = {Integer.valueOf(type), parent};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3450438)) {
                return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3450438);
            } else if (type == 0) {
                return mLayoutInflater.inflate(R.layout.qx, parent, false);
            } else {
                return mLayoutInflater.inflate(R.layout.sh, parent, false);
            }
        }

        /**
         * Reads the row from items by position rather than using the item passed in; city rows set
         * their name on a child view, label rows set it on the root view, which must be a
         * TextView. A null entry leaves the holder unbound.
         */
        private void bindItem(QuickViewHolder holder, CityListItem item, int position, int itemType) {
            Object[] objArr = {holder, item, Integer.valueOf(position), Integer.valueOf(itemType)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4209861)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4209861);
                return;
            }
            CityListItem currItem = getItemAt(position);
            if (currItem != null) {
                if (currItem.type == 0) {
                    holder.setText(R.id.we, currItem.label);
                    return;
                }
                ((TextView) holder.itemView).setText(currItem.label);
            }
        }

        // number of list entries, without header views
        @Override
        public final int getCount() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14276464)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14276464)).intValue();
            } else if (DrarevelCityListFragment.this.items == null) {
                return 0;
            } else {
                return DrarevelCityListFragment.this.items.size();
            }
        }

        /**
         * There is no range check: an index outside items throws IndexOutOfBoundsException from
         * List.get.
         */
        private CityListItem getItemAt(int position) {
            Object[] objArr = {Integer.valueOf(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10709824)) {
                return (CityListItem) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10709824);
            }
            return DrarevelCityListFragment.this.items.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return (long) position;
        }

        /**
         * Looks up the scroll target for a bar index; the index must already be a key in
         * sectionPositions, since a missing key yields null and the unboxing throws.
         */
        public final int getSectionPosition(int position) {
            Object[] objArr = {Integer.valueOf(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6103823)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6103823)).intValue();
            }
            return DrarevelCityListFragment.this.sectionPositions.get(position).intValue();
        }

        @Override
        public final boolean isSectionHeader(int position) {
            Object[] objArr = {Integer.valueOf(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9634666)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9634666)).booleanValue();
            } else if (position >= getCount()) {
                return false;
            } else {
                return getItemViewType(position) == 1;
            }
        }

        @Override
        public final int getHeaderPosition(int position) {
            Object[] objArr = {Integer.valueOf(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6038823)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6038823)).intValue();
            } else if (DrarevelCityListFragment.this.items == null || position < 0 || position >= DrarevelCityListFragment.this.items.size()) {
                return -1;
            } else {
                for (int pos = position; pos >= 0; pos--) {
                    if (DrarevelCityListFragment.this.items.get(pos).type == 1) {
                        return pos;
                    }
                }
                return -1;
            }
        }

        @Override
        public final CityListItem getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public final int getItemViewType(int position, CityListItem item) {
            return itemTypeOf(position, item);
        }

        @Override
        public final void convertItem(QuickViewHolder holder, CityListItem item, int position, int itemType) {
            bindItem(holder, item, position, itemType);
        }

        /**
         * The view type is the row's own type field: 0 for a city, 1 for a label.
         */
        private static int itemTypeOf(int index, CityListItem item) {
            return item.type;
        }
    }

    /**
     * Keeps the recent cities as a JSON list, oldest first, under recent_demand_city in the user
     * store, capped at two. Example: stored [A, B] plus C gives [B, C]; stored [A, B] plus A gives
     * [B, A].
     */
    private void saveRecentCity(DrarevelCity city) {
        Object[] objArr = {city};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12154954)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12154954);
            return;
        }
        String cityListJson = SharedPrefUtils.getString("user", "recent_demand_city", "");
        Gson gson = new Gson();
        List<DrarevelCity> cities = new ArrayList<>();
        // With nothing stored, the list starts with just this city and needs no trimming.
        if (TextUtils.isEmpty(cityListJson)) {
            cities.add(city);
        } else {
            cities = (List) gson.fromJson(cityListJson, new TypeToken<List<DrarevelCity>>() {
            }.getType());
            // A city chosen again is moved to the end instead of duplicated. This depends on how
            // DrarevelCity defines equality.
            if (cities.contains(city)) {
                cities.remove(city);
            }
            cities.add(city);
            // This method stores at most two entries and adds one per call, so dropping the single
            // oldest entry keeps the list at two.
            if (cities.size() > 2) {
                cities.remove(0);
            }
        }
        SharedPrefUtils.putString("user", "recent_demand_city", gson.toJson(cities));
    }

    /**
     * Returns the stored list oldest first, or a new empty list when nothing is stored;
     * onDataLoaded reverses it so the latest pick appears first.
     */
    private List<DrarevelCity> loadRecentCities() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4260902)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4260902);
        }
        String cityListJson = SharedPrefUtils.getString("user", "recent_demand_city", "");
        List<DrarevelCity> cities = new ArrayList<>();
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(cityListJson)) {
            return (List) gson.fromJson(cityListJson, new TypeToken<List<DrarevelCity>>() {
            }.getType());
        }
        return cities;
    }

    /**
     * A null list goes straight to the base setData without touching headers or the bar. Otherwise
     * the previous header views are removed first so a reload does not stack copies, then the
     * recent grid (page 12 with a non-empty store), the nationwide grid (when showArea) and the
     * hot grid are added in that order, the order onLetterSelected counts back through. The rows
     * reach the base class only after buildSectionItems has sorted and labelled them.
     */
    public final void onDataLoaded(List datas) {
        Object[] objArr = {datas};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7168344)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7168344);
        } else if (datas == null) {
            super.setData(null);
        } else {
            this.alphabetBar.setVisibility(View.VISIBLE);
            if (this.recentView != null) {
                this.adapter.removeHeaderView(this.recentView);
            }
            if (this.nationwideView != null) {
                this.adapter.removeHeaderView(this.nationwideView);
            }
            if (this.cityView != null) {
                this.adapter.removeHeaderView(this.cityView);
            }
            if (this.pageType == 12) {
                List<DrarevelCity> recentCities = loadRecentCities();
                if (!CollectionUtils.isEmpty(recentCities)) {
                    Collections.reverse(recentCities);
                    this.adapter.addHeaderView(createRecentView(recentCities));
                }
            }
            if (this.showArea) {
                this.adapter.addHeaderView(createNationwideView());
            }
            this.adapter.addHeaderView(createCityView());
            // The headers changed, so the adapter is refreshed before the rows are replaced.
            this.adapter.notifyDataSetChanged();
            super.setData(buildSectionItems(datas));
        }
    }

    /**
     * Sorts datas in place by py with String.compareTo, then walks it, opening a new type 1 label
     * whenever the first character of py differs from the previous row's, and records each label's
     * adapter position under the next bar key. Example: py baoding, beijing, chengdu with one
     * header layout give rows B, baoding, beijing, C, chengdu, letters B and C, and their keys
     * mapped to positions 1 and 4. Every py must be non-empty, since substring(0, 1) throws on an
     * empty string.
     */
    public final List<CityListItem> buildSectionItems(List<DrarevelCity> datas) {
        Object[] objArr = {datas};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1214798)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1214798);
        }
        // A null or empty list leaves items, the bar's letters and sectionPositions as they were
        // and returns a new empty list.
        if (datas == null || datas.size() == 0) {
            return new ArrayList<>();
        }
        this.alphabetBar.setVisibility(View.VISIBLE);
        Collections.sort(datas, new Comparator<DrarevelCity>() {
            @Override
            public int compare(DrarevelCity lhs, DrarevelCity rhs) {
                return lhs.py.compareTo(rhs.py);
            }
        });
        // Both lists are rebuilt from scratch on each load; sectionPositions is not cleared, only
        // overwritten from the first letter key up.
        this.items.clear();
        this.alphaLetters.clear();
        // Letter keys restart after the fixed keys set in onCreate, so a reload overwrites them.
        this.headerCount = this.pageType == 12 ? 3 : 2;
        // The first label is added before the loop because the loop only opens labels where the
        // first character changes; index 0 then joins it as a city row.
        String section = datas.get(0).py.substring(0, 1).toUpperCase();
        this.items.add(new CityListItem(section, 1, -1));
        this.alphaLetters.add(section);
        // The value is an adapter position: header layouts come first, and the label was just
        // added at items.size() - 1.
        this.sectionPositions.append(this.headerCount, this.adapter.getHeaderLayoutCount() + this.items.size() - 1);
        this.headerCount++;
        for (int i = 0; i < datas.size(); i++) {
            // A row joins the current section when its first py character equals the previous
            // row's; after sorting, equal first characters sit next to each other.
            if (i == 0 || datas.get(i).py.substring(0, 1).equals(datas.get(i - 1).py.substring(0, 1))) {
                this.items.add(new CityListItem(datas.get(i).nm, 0, datas.get(i).id));
            } else {
                String sectionLetter = datas.get(i).py.substring(0, 1).toUpperCase();
                this.items.add(new CityListItem(sectionLetter, 1, -1));
                this.alphaLetters.add(sectionLetter);
                this.sectionPositions.append(this.headerCount, this.adapter.getHeaderLayoutCount() + this.items.size() - 1);
                this.headerCount++;
                this.items.add(new CityListItem(datas.get(i).nm, 0, datas.get(i).id));
            }
        }
        // Fixed labels lead the bar: recent, area and hot on page 12, area and hot on page 13,
        // none on other pages; onLetterSelected uses the same counts.
        List<String> alphas = new ArrayList<>();
        int type = this.pageType;
        if (type == 12) {
            alphas.add("最近");
            alphas.add("区域");
            alphas.add("热门");
        } else if (type == 13) {
            alphas.add("区域");
            alphas.add("热门");
        }
        alphas.addAll(this.alphaLetters);
        this.alphabetBar.setAlphas(alphas.toArray(new String[0]));
        // The bar reports touches back to this fragment through onLetterSelected and onTouchEnded.
        this.alphabetBar.setOnTouchingLetterChangedListener(this);
        this.alphabetBar.invalidate();
        return this.items;
    }

    /**
     * Sizes the bar 25dp wide and full height, pinned to the right edge and centred vertically,
     * with 50dp kept free at the top and 30dp at the bottom; FrameLayout params match the
     * container onCreateView adds it to.
     */
    private void initAlphabeticBar() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5460359)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5460359);
            return;
        }
        this.alphabetBar = (QuickAlphabeticBar) getHostActivity().layoutInflater.inflate(R.layout.ab4, (ViewGroup) null);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(DensityUtils.dp(25.0f), ViewGroup.LayoutParams.MATCH_PARENT);
        param.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        param.bottomMargin = DensityUtils.dp(30.0f);
        param.topMargin = DensityUtils.dp(50.0f);
        this.alphabetBar.setLayoutParams(param);
    }

    @Override
    public final CityPresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5265804)) {
            return (CityPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5265804);
        }
        return new CityPresenter();
    }

    @Override
    public final void showError(Throwable e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6079946)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6079946);
            return;
        }
        this.adapter.removeHeaderView(this.cityView);
        this.adapter.removeHeaderView(this.nationwideView);
        this.adapter.removeHeaderView(this.recentView);
        this.adapter.notifyDataSetChanged();
        super.showError(e);
        this.alphabetBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onLetterSelected(int position) {
        Object[] objArr = {Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7142979)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7142979);
        } else if (this.adapter.getItemCount() > 0) {
            int sectionCount = 0;
            int type = this.pageType;
            if (type == 12) {
                sectionCount = 3;
            } else if (type == 13) {
                sectionCount = 2;
            }
            RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                // Indices below sectionCount are the fixed header entries. The grids shown all sit
                // in the adapter's one header row (recent, area, hot), so the labels, counted back
                // from the hot grid, scroll to their grid within that row. A label whose grid is
                // not shown goes to the top of the row. Letter indices go through
                // sectionPositions.
                if (position < sectionCount) {
                    // Example on page 12: index 0 gives offset 2 and scrolls to the top of the
                    // row, index 1 gives offset 1 and the nationwide grid when showArea is set,
                    // and index 2 gives offset 0 and the hot grid.
                    int offset = sectionCount - 1 - position;
                    View grid = offset == 0 ? this.cityView : (offset == 1 && this.showArea ? this.nationwideView : null);
                    // Scrolling to position 0 with an offset of minus the grid's top brings that
                    // grid to the top of the list.
                    linearLayoutManager.scrollToPositionWithOffset(0, grid != null ? -grid.getTop() : 0);
                } else {
                    // Bar indices are used as keys unchanged, so on page 12 the first letter, bar
                    // index 3, uses key 3 set by buildSectionItems, and on page 13 it is index and
                    // key 2.
                    linearLayoutManager.scrollToPositionWithOffset(((CityListAdapter) this.adapter).getSectionPosition(position), 0);
                }
            }
        }
    }

    @Override
    public final void onTouchEnded() {
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object[] objArr = {adapter, view, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6095305)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6095305);
            return;
        }
        Object item = this.adapter.getItem(position);
        if (item instanceof CityListItem) {
            CityListItem cityItem = (CityListItem) item;
            if (cityItem.type == 0) {
                finishWithCity(-1, cityItem.cityId, cityItem.label, "");
            }
        }
    }
}
