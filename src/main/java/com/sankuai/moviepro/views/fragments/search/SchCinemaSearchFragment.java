/*
 * Fragment that lets the user search cinemas in a chosen city and build a selection, while a child
 * result fragment shows the matching list. startSearch packs the cleaned key, city id, province
 * code, single-select flag and business type into a Bundle, then either creates the child result
 * fragment or asks it to reload. City changes arrive through onEventMainThread; they are saved to
 * shared preferences and start a fresh search with the current text. The selection lives in the
 * static selectedFocusCinemas map and the activity's selectedCinemas map on SchAddCinemaActivity.
 * The selectedCinemas list here feeds the bottom-sheet panel, and removing a row there updates
 * both maps, the result list and the bottom bar.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.bottomsheet.BottomSheetLayout;
import com.sankuai.moviepro.common.utils.CommonUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import com.sankuai.moviepro.model.entities.cinema.MrnCinema;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.activities.schedule.SchAddCinemaActivity;
import com.sankuai.moviepro.views.customviews.SchEditBottomView;

import java.util.ArrayList;
import java.util.Map;

import javax.annotation.Nullable;

public class SchCinemaSearchFragment extends NoticeWithoutSuggestFragment {
    /**
     * Patch redirect hook checked at the top of most methods below; when PatchProxy.isSupport
     * reports a patch, the call goes to it and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView cityView;
    public SchEditBottomView bottomView;
    public BottomSheetLayout bottomSheet;

    public TextView titleView;

    public View tipView;
    public View listView;

    /**
     * Read from the arguments in onCreate, with a default of 1, and passed to the result fragment
     * under business_type.
     */
    public int businessType;

    /**
     * Created only inside createCinemaListView, so it stays null until the selected panel is first
     * built.
     */
    public FocusCinemaAdapter adapter;

    // 是否单选
    public boolean isSingle;

    // 选中的影院
    public ArrayList<FocusCinema> selectedCinemas;

    /**
     * The city fields are loaded from the data_set preferences in onCreate (defaults 1 and 0 for
     * the ints). A city event replaces them and writes them back.
     */
    public int cityId;
    public String cityName;
    public int provinceCode;

    /**
     * Resource string chosen by isSingle in onCreate; appended to the page title, the search hint
     * and the panel header.
     */
    public String targetLabel;

    /**
     * selectedCinemas is created here, so handlers can use it before onCreate or before any panel
     * exists.
     */
    public SchCinemaSearchFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2854870)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2854870);
            return;
        }
        selectedCinemas = new ArrayList<>();
    }

    @Override
    public void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 15758371)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 15758371);
            return;
        }
        // The base class binds its own views first; the fields below are then filled from the same
        // root.
        super.bindViews(view);
        cityView = view.findViewById(R.id.ob);
        bottomView = view.findViewById(R.id.jb);
        bottomSheet = view.findViewById(R.id.jd);
        titleView = view.findViewById(R.id.tv_title);
        tipView = view.findViewById(R.id.bte);

        // Tapping the city label opens the city picker through onCityViewClicked.
        view.findViewById(R.id.ob).setOnClickListener(this::onCityViewClicked);
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public int getReportType() {
        return 1;
    }


    /**
     * Runs once with an empty key from onViewCreated, then again for each search or city change.
     */
    @Override
    public void startSearch(String key, int page) {
        if (PatchProxy.isSupport(new Object[]{key, page}, this, changeQuickRedirect, 11236863)) {
            PatchProxy.accessDispatch(new Object[]{key, page}, this, changeQuickRedirect, 11236863);
            return;
        }
        // The key is cleaned before the base class, the back button and the Bundle see it, so all
        // three use the same cleaned text.
        key = CommonUtils.stripUnsafeChars(key);
        // page only reaches the base class; the Bundle sent to the result fragment carries no
        // page.
        super.startSearch(key, page);
        if (!TextUtils.isEmpty(key)) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }
        Bundle args = new Bundle();
        args.putString("cinema_key", key);
        args.putInt("cityId", cityId);
        args.putInt("provinceCode", provinceCode);
        args.putBoolean("single", isSingle);
        args.putInt("business_type", businessType);
        // The first call adds the child into the container, and commitAllowingStateLoss does not
        // throw if state is already saved. Later calls reuse that child through loadData, so only
        // one result fragment is added.
        if (resultFragment == null) {
            resultFragment = new SchCinemaSearchResultFragment();
            resultFragment.setArguments(args);
            getChildFragmentManager().beginTransaction().add(R.id.bf5, resultFragment).commitAllowingStateLoss();
        } else {
            resultFragment.loadData(args);
        }
    }

    /**
     * The context falls back from activity, to fragment context, to the application context. The
     * last of these has no task of its own, so NEW_TASK is added for it.
     */
    public final void openCityList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16623594)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16623594);
            return;
        }
        Intent intent = new Intent();
        Context context = getActivity();
        if (context == null) {
            context = getContext();
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setClass(context, CityListActivity.class);
        // city_type is 1 when a province code is set (non-zero), otherwise 3.
        if (provinceCode != 0) {
            intent.putExtra("city_type", 1);
        } else {
            intent.putExtra("city_type", 3);
        }
        intent.putExtra("page", 9);
        startActivity(intent);
    }

    /**
     * Builds the bottom-sheet content: a header with title and close button over a RecyclerView of
     * selectedCinemas. Returns null without a context; listView then stays null and
     * updateSelectedPanel tries again on its next call.
     */
    @Nullable
    public final View createCinemaListView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10903575)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10903575);
        }
        Context context = getActivity();
        if (context == null) {
            context = getContext();
        }
        if (context == null) {
            return null;
        }
        View headView = View.inflate(context, R.layout.dh, null);
        TextView titleView = headView.findViewById(R.id.title);
        titleView.setText("已添加" + targetLabel);
        // The close button sets the sheet to PEEKED before dismissing it.
        headView.findViewById(R.id.wl).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (bottomSheet == null) {
                    return;
                }
                bottomSheet.setState(BottomSheetLayout.SheetState.PEEKED);
                bottomSheet.dismissSheet();
            }
        });
        RecyclerView view = new RecyclerView(context);
        view.setBackgroundResource(R.drawable.f1);
        view.setLayoutManager(new LinearLayoutManager(context));
        view.setPadding(DensityUtils.dp2px(15.0F), 0, DensityUtils.dp2px(15.0F), DensityUtils.dp2px(15.0F));
        adapter = new FocusCinemaAdapter();
        // The adapter is handed the fragment's selectedCinemas list, which onDetailClick refills
        // before each panel refresh.
        adapter.setData(selectedCinemas);
        view.setAdapter(adapter);
        // The header is added after the adapter is attached; SpacingDecoration then pads every
        // row, header included.
        adapter.addHeaderView(headView);
        view.addItemDecoration(new SpacingDecoration());
        return view;
    }

    /**
     * Toggles the panel. If the sheet is showing, it refreshes the bar with false and closes. If
     * the list is empty, it does nothing. Otherwise it refreshes the bar with true, rebinds the
     * rows and shows the sheet at the top. Example: two selected cinemas with the sheet hidden
     * gives updateSelection(2, isSingle ? 12 : 6, true), then the list opens.
     */
    public final void updateSelectedPanel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11790826)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11790826);
            return;
        }
        // The list view is built on first use and reused on every later toggle.
        if (listView == null) {
            listView = createCinemaListView();
        }
        if (bottomSheet.isSheetShowing()) {
            bottomView.updateSelection(SchAddCinemaActivity.selectedFocusCinemas.size(), isSingle ? 12 : 6, false);

            bottomSheet.dismissSheet();
            return;
        }
        if (selectedCinemas.size() == 0) {
            return;
        }
        bottomView.updateSelection(SchAddCinemaActivity.selectedFocusCinemas.size(), isSingle ? 12 : 6, true);

        // This local shadows the field; the null check covers a panel whose list view was never
        // built.
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        bottomSheet.showWithSheetView(listView);
        // scrollToPosition(0) puts the header and first row in view each time the sheet opens.
        if (listView != null && listView instanceof RecyclerView) {
            ((RecyclerView) listView).scrollToPosition(0);
        }
    }

    /**
     * Preferences are read before the arguments, so city fields are set even when no Bundle was
     * passed.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 4424475)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 4424475);
            return;
        }
        super.onCreate(savedInstanceState);
        cityId = SharedPrefUtils.getInt("data_set", "city_id", 1);
        cityName = SharedPrefUtils.getString("data_set", "city_name", "北京");
        provinceCode = SharedPrefUtils.getInt("data_set", "search_province", 0);
        Bundle bundle = getArguments();
        // Without arguments the fragment runs in multi-select mode with business type 1.
        if (bundle != null) {
            isSingle = bundle.getBoolean("single", false);
            businessType = bundle.getInt("business_type", 1);
        } else {
            isSingle = false;
            businessType = 1;
        }
        targetLabel = getString(isSingle ? R.string.i_ : R.string.hg);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 4533009)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 4533009);
        }
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.a7h, container, false);
        emptyImage = root.findViewById(R.id.a2_);
        loadingProgress = root.findViewById(R.id.a2a);
        // The close button clears the static selection map before finishing. The map is static, so
        // without this it would keep its entries for the next page.
        root.findViewById(R.id.a8x).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SchAddCinemaActivity.selectedFocusCinemas.clear();
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        return root;
    }

    /**
     * Handles city-picker results; the fields used are id, name and provinceId.
     */
    public void onEventMainThread(RecordDataEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 15803109)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 15803109);
            return;
        }
        // 城市选择事件
        if (event.cityId == 9) {
            cityId = event.id;
            cityName = event.name;
            cityView.setText(cityName);
            provinceCode = event.provinceId;
            // Written back so the next onCreate starts in the same city and province.
            SharedPrefUtils.putInt("data_set", "search_province", provinceCode);
            SharedPrefUtils.putInt("data_set", "city_id", cityId);
            SharedPrefUtils.putString("data_set", "city_name", cityName);
            // The current text is kept, so the same query reruns in the new city, and the hint
            // names the new city.
            String searchKey = searchEditText.getText().toString();
            searchEditText.setHint(getString(R.string.afw) + cityName + targetLabel);
            startSearch(searchKey, 1);
            // After the reload, the result list is scrolled back to its first item.
            resultFragment.scrollToTop();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 7216662)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 7216662);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        cityView.setText(cityName);

        tipView.setVisibility(View.GONE);

        Activity activity = getActivity();
        // The title prefix depends on the host activity's redPackageMode; any other host gets the
        // monitoring title.
        if (activity instanceof SchAddCinemaActivity && ((SchAddCinemaActivity) activity).redPackageMode) {
            titleView.setText("添加目标" + targetLabel);
        } else {
            titleView.setText("添加监控" + targetLabel);
        }

        searchEditText.setHint(getString(R.string.afw) + cityName + targetLabel);
        // Every editor action, whatever its actionId, closes the search UI and is consumed.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                dismissSearch();
                return true;
            }
        });
        // Clears the text, restores the city hint and hides the back button before closing the
        // search UI.
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 清空文字
                searchEditText.setText("");
                // 重置搜索框提示文字
                searchEditText.setHint(getString(R.string.afw) + cityName + targetLabel);
                backButton.setVisibility(View.GONE);
                dismissSearch();
            }
        });
        // The toggle button confirms the selection and the detail button opens or closes the
        // selected panel.
        bottomView.setListener(new SchEditBottomView.SchEditBottomListener() {
            @Override
            public void onToggleClick() {
                // Nothing happens until the result fragment exists and the host is
                // SchAddCinemaActivity.
                if (resultFragment == null) {
                    return;
                }
                Activity activity = getActivity();
                if (!(activity instanceof SchAddCinemaActivity)) {
                    return;
                }
                final SchAddCinemaActivity sCA = (SchAddCinemaActivity) activity;
                // In redPackageMode with at least one entry, each MrnCinema key becomes a JSON
                // object with cinemaId, cinemaName, address, cityId and cityName. The array string
                // is returned as the data extra with RESULT_OK, and the map's Integer values are
                // not sent. Otherwise, including redPackageMode with an empty map, the result
                // fragment submits the selection itself.
                if (sCA.redPackageMode && sCA.selectedCinemas.size() > 0) {
                    JsonArray array = new JsonArray();
                    for (Map.Entry<MrnCinema, Integer> mrnCinemaIntegerEntry : sCA.selectedCinemas.entrySet()) {
                        JsonObject json = new JsonObject();
                        json.addProperty("cinemaId", mrnCinemaIntegerEntry.getKey().cinemaId);
                        json.addProperty("cinemaName", mrnCinemaIntegerEntry.getKey().cinemaName);
                        json.addProperty("address", mrnCinemaIntegerEntry.getKey().address);
                        json.addProperty("cityId", mrnCinemaIntegerEntry.getKey().cityId);
                        json.addProperty("cityName", mrnCinemaIntegerEntry.getKey().cityName);
                        array.add(json);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("data", array.toString());
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {
                    ((SchCinemaSearchResultFragment) resultFragment).submitSelected();
                }
            }

            // The panel list is rebuilt from the static map's keys, in that map's iteration order,
            // before each toggle.
            @Override
            public void onDetailClick() {
                selectedCinemas.clear();
                selectedCinemas.addAll(SchAddCinemaActivity.selectedFocusCinemas.keySet());
                updateSelectedPanel();
            }
        });
        // The bar starts from the static map's size. The empty search then creates the result
        // fragment and loads the default list.
        bottomView.updateSelection(SchAddCinemaActivity.selectedFocusCinemas.size(), isSingle ? 12 : 6, false);
        startSearch("", 1);
    }

    /**
     * Rows of the selected panel; each row shows name and address and a remove button.
     */
    public class FocusCinemaAdapter extends PtrBaseAdapter<FocusCinema> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public FocusCinemaAdapter() {
            if (PatchProxy.isSupport(new Object[]{SchCinemaSearchFragment.this}, this, changeQuickRedirect, 16116414)) {
                PatchProxy.accessDispatch(new Object[]{SchCinemaSearchFragment.this}, this, changeQuickRedirect, 16116414);
            }
        }

        @Override
        public View createItemView(int position, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{position, parent}, this, changeQuickRedirect, 12262680)) {
                return (View) PatchProxy.accessDispatch(new Object[]{position, parent}, this, changeQuickRedirect, 12262680);
            }
            // Every position uses the same row layout.
            return layoutInflater.inflate(R.layout.dg, parent, false);
        }

        @Override
        public void convertItem(QuickViewHolder holder, final FocusCinema cinema, final int position, int type) {
            if (PatchProxy.isSupport(new Object[]{holder, cinema, position, type}, this, changeQuickRedirect, 5364086)) {
                PatchProxy.accessDispatch(new Object[]{holder, cinema, position, type}, this, changeQuickRedirect, 5364086);
                return;
            }
            holder.setText(R.id.a3s, cinema.cinemaName);
            holder.setText(R.id.bfu, cinema.address);
            // The remove button is made visible on every row.
            holder.getView(R.id.l2).setVisibility(View.VISIBLE);
            holder.getView(R.id.l2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal runs only inside SchAddCinemaActivity, whose activity map must be
                    // updated too.
                    Activity activity = getActivity();
                    if (!(activity instanceof SchAddCinemaActivity)) {
                        return;
                    }
                    // The cinema is taken out of the panel list and the static map. A new
                    // MrnCinema built from its name, id and address plus the fragment's current
                    // city is then used as the key for the activity's map.
                    FocusCinema removedCinema = selectedCinemas.get(position);
                    selectedCinemas.remove(position);
                    SchAddCinemaActivity.selectedFocusCinemas.remove(removedCinema);
                    MrnCinema cinema = new MrnCinema(removedCinema.cinemaName, removedCinema.cinemaId, removedCinema.address, cityId, cityName);
                    ((SchAddCinemaActivity) activity).selectedCinemas.remove(cinema);
                    SchCinemaSearchFragment.this.adapter.notifyDataSetChanged();
                    // Removing the last selected cinema closes the sheet.
                    if (SchAddCinemaActivity.selectedFocusCinemas.size() == 0) {
                        bottomSheet.dismissSheet();
                    }
                    // The result list is refreshed so its rows match the smaller selection, and
                    // the bar count is updated with true.
                    resultFragment.adapter.notifyDataSetChanged();
                    bottomView.updateSelection(SchAddCinemaActivity.selectedFocusCinemas.size(), isSingle ? 12 : 6, true);
                }
            });
        }
    }

    /**
     * Method-reference target for the city label's click listener.
     */
    private void onCityViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 8167300)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 8167300);
            return;
        }
        openCityList();
    }

    /**
     * Adds 5dp on every side of each row, so two neighbouring rows end up 5 + 5 = 10dp apart
     * vertically.
     */
    public class SpacingDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SpacingDecoration() {
            if (PatchProxy.isSupport(new Object[]{SchCinemaSearchFragment.this}, this, changeQuickRedirect, 986274)) {
                PatchProxy.accessDispatch(new Object[]{SchCinemaSearchFragment.this}, this, changeQuickRedirect, 986274);
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, 13581690)) {
                PatchProxy.accessDispatch(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, 13581690);
                return;
            }
            outRect.left = DensityUtils.dp2px(5.0F);
            outRect.top = DensityUtils.dp2px(5.0F);
            outRect.bottom = DensityUtils.dp2px(5.0F);
            outRect.right = DensityUtils.dp2px(5.0F);
        }
    }
}
