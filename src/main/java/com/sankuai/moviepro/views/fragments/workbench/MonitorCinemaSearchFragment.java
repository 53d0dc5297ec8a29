/*
 * Hosts a city-scoped cinema search for picking cinemas to monitor. It seeds city, coordinates and
 * an already-chosen list from its arguments. On the first search it embeds a
 * MonitorCinemaListFragment in R.id.content, and on later searches it reloads that list. Selection
 * changes arrive as CinemaSelectEvent and keep selectedCinemas and the add button in step. The add
 * button hands the whole list back to the calling activity. A city picked in CityListActivity
 * comes back as a RecordDataEvent, which swaps cityId and cityName and reruns the typed query. The
 * handlers and updateAddButton use views set in onCreateView and onViewCreated, so they rely on
 * the view existing.
 */
package com.sankuai.moviepro.views.fragments.workbench;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.StringUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.model.entities.workbench.WorkCinema;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.fragments.search.NoticeWithoutSuggestFragment;

import java.util.ArrayList;
import java.util.Iterator;

import rx.functions.Action1;

public class MonitorCinemaSearchFragment extends NoticeWithoutSuggestFragment {
    @BindView(R.id.choose_btn)
    public TextView tvCity;
    /**
     * Cinemas currently chosen: seeded from the arguments, changed only by CinemaSelectEvent, and
     * returned whole by the add button.
     */
    public ArrayList<WorkCinema> selectedCinemas = new ArrayList<>();
    /**
     * The coordinates reach the list fragment only when it is created.
     */
    public double latitude;
    public double longitude;
    /**
     * Stays null until the first startSearch, and its null-ness decides whether a search creates
     * the list or reloads it.
     */
    public MonitorCinemaListFragment listFragment;
    public TextView addButton;
    /**
     * Comes from the arguments or shared preferences, is replaced by a city pick, and is sent with
     * every reload.
     */
    public int cityId;
    public String cityName;
    public static ChangeQuickRedirect changeQuickRedirect;

    public int getSearchMode() {
        return 1;
    }

    public static MonitorCinemaSearchFragment newInstance(int cityId, String cityName, double lat, double lon, ArrayList<WorkCinema> selectedCinemas) {
        Object[] objArr = {Integer.valueOf(cityId), cityName, Double.valueOf(lat), Double.valueOf(lon), selectedCinemas};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the patch's result is returned and the
        // body below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c6cfb5d4ef5047804b6506abade0f472", 4611686018427387904L)) {
            return (MonitorCinemaSearchFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c6cfb5d4ef5047804b6506abade0f472");
        }
        // These keys must match the ones read in onCreate. putParcelableArrayList requires
        // WorkCinema to be Parcelable.
        Bundle bund = new Bundle();
        MonitorCinemaSearchFragment monitorCinemaSearchFragment = new MonitorCinemaSearchFragment();
        bund.putDouble("mLat", lat);
        bund.putDouble("mLon", lon);
        bund.putInt("cityId", cityId);
        bund.putString("cityName", cityName);
        bund.putParcelableArrayList("workCinema", selectedCinemas);
        monitorCinemaSearchFragment.setArguments(bund);
        return monitorCinemaSearchFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments are read before super.onCreate, so these fields are already set while the
        // base class's onCreate runs.
        this.latitude = getArguments().getDouble("mLat");
        this.longitude = getArguments().getDouble("mLon");
        this.cityId = getArguments().getInt("cityId");
        this.cityName = getArguments().getString("cityName");
        ArrayList<WorkCinema> workCinemas = getArguments().getParcelableArrayList("workCinema");
        // A null or empty list leaves selectedCinemas empty. Otherwise the references are copied
        // into this fragment's own list.
        if (workCinemas != null && workCinemas.size() > 0) {
            this.selectedCinemas.addAll(workCinemas);
        }
        super.onCreate(savedInstanceState);
        // Both values are replaced together so the pair stays consistent. For example, cityId 0
        // with a valid name still falls back to the stored id (default 1) and the stored name.
        if (TextUtils.isEmpty(this.cityName) || this.cityId == 0) {
            this.cityId = SharedPrefUtils.getInt("data_set", "city_id", 1);
            this.cityName = SharedPrefUtils.getString("data_set", "city_name", "北京");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view returned by super is discarded, and this layout is the one returned.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.movie_monitor_cinema_search, container, false);
        // The inherited fields are pointed at this layout's views, so base-class code that uses
        // emptyImage and loadingProgress acts on them.
        this.emptyImage = (ImageView) view.findViewById(R.id.et_search_icon);
        this.loadingProgress = (ProgressBar) view.findViewById(R.id.et_search_loading);
        this.addButton = (TextView) view.findViewById(R.id.tv_add_text);
        this.addButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The list goes back under "data" with RESULT_OK, including cinemas passed in at
                // creation. The button is disabled while the list is empty, so this runs only with
                // at least one cinema.
                intent.putExtra("data", MonitorCinemaSearchFragment.this.selectedCinemas);
                MonitorCinemaSearchFragment.this.getActivity().setResult(Activity.RESULT_OK, intent);
                MonitorCinemaSearchFragment.this.getActivity().finish();
            }
        });
        hideLoading();
        // This must come after addButton is assigned. It reflects any pre-selected cinemas, e.g.
        // two passed in gives an enabled button showing 2.
        updateAddButton();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // BaseFragment binds nothing: the city field (tvCity) and its changeCity click are bound here.
        ButterKnife.bind(this, view);
        this.tvCity.setText(this.cityName);
        // The hint concatenates the search string, the city name and the cinema string. The back
        // button and a city change rebuild it the same way, so the hint follows the current city.
        this.searchEditText.setHint(getString(R.string.search) + this.cityName + getString(R.string.cinema));
        this.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Object[] objArr = {v, Integer.valueOf(actionId), event};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ac85621cb7245c45a9d58452d09a6d73", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ac85621cb7245c45a9d58452d09a6d73")).booleanValue();
                }
                // Returning true consumes the editor action, so no default handling follows.
                MonitorCinemaSearchFragment.searchFromEditor(MonitorCinemaSearchFragment.this);
                return true;
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                MonitorCinemaSearchFragment.this.searchEditText.setText("");
                MonitorCinemaSearchFragment.this.searchEditText.setHint(MonitorCinemaSearchFragment.this.getString(R.string.search) + MonitorCinemaSearchFragment.this.cityName + MonitorCinemaSearchFragment.this.getString(R.string.cinema));
                MonitorCinemaSearchFragment.this.backButton.setVisibility(View.GONE);
                MonitorCinemaSearchFragment.resetSearch(MonitorCinemaSearchFragment.this);
            }
        });
        // This initial call creates the list fragment, with an empty query.
        startSearch("", 1);
    }

    @OnClick({2131296689})
    public void changeCity() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CityListActivity.class);
        // Page 23 tags the request, so only a RecordDataEvent carrying page 23 (in cityId) is handled
        // here.
        intent.putExtra("page", 23);
        startActivity(intent);
    }

    public static void resetSearch(MonitorCinemaSearchFragment fragment) {
        fragment.dismissSearch();
    }

    /**
     * Both static helpers only call dismissSearch. The editor action and the back button route
     * through them.
     */
    public static void searchFromEditor(MonitorCinemaSearchFragment fragment) {
        fragment.dismissSearch();
    }

    @Override
    public void startSearch(String query, int page) {
        // The trimmed form is what the base class, the back button check and loadCinemas all see.
        String trimmedQuery = StringUtils.trim(query);
        super.startSearch(trimmedQuery, page);
        // The back button shows only while the query is non-empty.
        if (!TextUtils.isEmpty(trimmedQuery)) {
            this.backButton.setVisibility(View.VISIBLE);
        } else {
            this.backButton.setVisibility(View.GONE);
        }
        // The first call only creates and attaches the list and returns before loadCinemas, so its
        // query is not passed on. The list starts from the cityId and coordinates given here.
        // Later calls reload with the query and the current cityId.
        if (this.listFragment == null) {
            this.listFragment = MonitorCinemaListFragment.newInstance(3, this.cityId, this.latitude, this.longitude);
            this.listFragment.setCallback(new Action1() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void call(Object result) {
                    // The callback value is cast to String, so any other type throws
                    // ClassCastException here.
                    handleResult((String) result);
                }

                public void handleResult(String result) {
                    Object[] objArr = {result};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "225ae511aacd7cdd28a6c8d5ed95b9f7", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "225ae511aacd7cdd28a6c8d5ed95b9f7");
                    } else {
                        // The loading indicator is hidden whenever the list reports back.
                        MonitorCinemaSearchFragment.this.hideLoading();
                    }
                }
            });
            // FragmentTransaction.commit is asynchronous, so the list is attached on a later pass
            // of the main thread.
            getChildFragmentManager().beginTransaction().add(R.id.content, this.listFragment).commit();
            return;
        }
        this.listFragment.loadCinemas(trimmedQuery, this.cityId);
    }

    /** Registers on the event bus, so the city list's RecordDataEvent (page 23) and its list's CinemaSelectEvent reach it. */
    @Override
    public int getReportType() {
        return 1;
    }

    // The city list's pick: page in cityId, the picked city's id in id (single city list, type 3).
    public void onEventMainThread(RecordDataEvent event) {
        if (event.cityId == 23) {
            this.cityId = event.id;
            this.cityName = event.name;
            this.tvCity.setText(this.cityName);
            // The text is saved before the field is cleared and then rerun for the new city. For
            // example, "abc" plus a city change gives an empty field, a hint with the new city,
            // and startSearch("abc", 1), which also shows the back button.
            String txt = this.searchEditText.getText().toString();
            this.searchEditText.setText("");
            this.searchEditText.setHint(getString(R.string.search) + this.cityName + getString(R.string.cinema));
            startSearch(txt, 1);
        }
    }

    public void onEventMainThread(CinemaSelectEvent event) {
        // Only events with type 3 and a non-null cinema are applied.
        if (event.type == 3 && event.cinema != null) {
            // The first element equal to the cinema is removed, and it is appended again only if
            // it is selected. The list holds it at most once, and a reselected cinema moves to the
            // end.
            this.selectedCinemas.remove(event.cinema);
            if (event.cinema.selected) {
                this.selectedCinemas.add(event.cinema);
            }
            updateAddButton();
        }
    }

    private void updateAddButton() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8301068660daf212286ef8ce140d1494", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8301068660daf212286ef8ce140d1494");
        } else if (this.selectedCinemas.size() > 0) {
            this.addButton.setText("添加 " + this.selectedCinemas.size());
            this.addButton.setBackgroundColor(getResources().getColor(R.color.brand_color));
            this.addButton.setEnabled(true);
        } else {
            this.addButton.setText("添加");
            this.addButton.setBackgroundColor(getResources().getColor(R.color.hex_cccccc));
            // Disabling the button keeps an empty list from being returned.
            this.addButton.setEnabled(false);
        }
    }

    public int getUnmonitoredCount() {
        Iterator<WorkCinema> it = this.selectedCinemas.iterator();
        int count = 0;
        while (it.hasNext()) {
            // This counts the selected cinemas whose monitorFlag is false. For example, three
            // selected with one flagged gives 2, and an empty list gives 0.
            if (!it.next().monitorFlag) {
                count++;
            }
        }
        return count;
    }
}
