/*
 * Lets the user gather cinemas to monitor in one city and submit them as a single request. Picks
 * arrive from three places, and all of them feed the selectedCinemas list: CinemaSelectEvents
 * posted by the two tab fragments (types 1 and 2), the search page's result, and the bottom sheet
 * where picks are removed. The city list answers with a RecordDataEvent that reloads both tabs.
 * The mode field drives updateViews, which must run again after each change to the list or the
 * mode. The start button joins the picked ids and passes them to the presenter, and
 * onMonitorResult closes the page on success.
 */
package com.sankuai.moviepro.views.activities.workbench;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.bottomsheet.BottomSheetLayout;
import com.sankuai.moviepro.common.bottomsheet.OnSheetDismissedListener;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.utils.ShapeUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.model.entities.workbench.MonitorRefreshEvent;
import com.sankuai.moviepro.model.entities.workbench.WorkCinema;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.mvp.presenters.workbench.CinemaListPresenter;
import com.sankuai.moviepro.mvp.views.workbench.CinemaListView;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.adapter.workbench.CinemaSelectedAdapter;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.fragments.FragmentEntry;
import com.sankuai.moviepro.views.fragments.workbench.CinemaSelectEvent;
import com.sankuai.moviepro.views.fragments.workbench.MonitorCinemaListFragment;

import java.util.ArrayList;
import java.util.List;

public class MonitorCinemaActivity extends BaseActivity2 implements View.OnClickListener, CinemaListView {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_cinema_cancle)
    public TextView cancleText;
    @BindView(R.id.iv_cinema_search)

    public ImageView searchCinemaImg;
    @BindView(R.id.tv_choose_city)
    public TextView chooseCityText;

    @BindView(R.id.tabs_indicate)
    public PagerSlidingTabStrip mTabsIndicate;
    @BindView(R.id.pager)
    public ViewPager mPager;
    public TabPagerAdapter pagerAdapter;
    @BindView(R.id.tv_unselect_cinema_name)
    public TextView unselectCinemaText;
    @BindView(R.id.tv_start_monitor)
    public TextView startMonitorText;
    @BindView(R.id.fl_monitor_movie)
    public FrameLayout moviesLayout;
    @BindView(R.id.tv_select_movie_bottom)
    public View selectMoveBottom;
    @BindView(R.id.tv_select_movie_top)
    public TextView selectMovieTopText;
    @BindView(R.id.tv_select_cinema_num)
    public TextView selectCinemaText;
    @BindView(R.id.tv_select_cinema_sheet)
    public TextView selectCinemaSheet;
    @BindView(R.id.bottomSheet)
    public BottomSheetLayout bottomSheetLayout;
    @BindView(R.id.ll_bottom)
    public ViewGroup bottomView;

    /**
     * Mode seen by the last updateViews run. Mode 2 reads it so that the start button keeps its
     * colors when coming back from mode 3.
     */
    public int previousMode;
    /**
     * 1 means nothing is picked, 2 means the picks are summed up in the bottom bar, and 3 means
     * the picks sheet is shown. Set it before calling updateViews, which reads it.
     */
    public int mode = 1;

    public MonitorCinemaListFragment followedFragment, allCinemasFragment;
    public CinemaListPresenter presenter;
    public double longitude;
    public double latitude;
    public String cityName;
    public int cityId;
    /**
     * Cinemas handed in by the caller as already picked. onCreate copies them into selectedCinemas
     * so that the page opens in mode 2.
     */
    public ArrayList<WorkCinema> intentCinemas;

    /**
     * Current picks, without duplicates as judged by WorkCinema's equals. The bar, the sheet
     * adapter, the search page and the id join all read this list, and onDestroy clears it.
     */
    public List<WorkCinema> selectedCinemas = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_workbench_monitor_cinema);
        // Keys match those written by createIntent. A missing double extra reads as 0, which the
        // check below rejects.
        longitude = getIntent().getDoubleExtra("lon", 0);
        latitude = getIntent().getDoubleExtra("lat", 0);
        cityId = getIntent().getIntExtra("cityId", 0);
        cityName = getIntent().getStringExtra("cityName");
        intentCinemas = getIntent().getParcelableArrayListExtra("cinemas");
        // A latitude or longitude within 0.001 of zero counts as no location, so the page closes
        // before any view or fragment is set up. For example, lat 0.0005 closes it while lat 0.002
        // does not.
        if (Math.abs(latitude - 0) < 0.001 || Math.abs(longitude - 0) < 0.001) {
            finish();
            return;
        }
        startMonitorText.setOnClickListener(this);
        cancleText.setOnClickListener(this);
        searchCinemaImg.setOnClickListener(this);
        chooseCityText.setOnClickListener(this);
        selectMovieTopText.setOnClickListener(this);
        selectCinemaSheet.setOnClickListener(this);
        selectMovieTopText.setBackground(ShapeUtils.createRoundedDrawable(getResources().getColor(R.color.hex_FFE4BF), DimenUtils.dpToPx(1f)));
        selectMovieTopText.setBackground(ShapeUtils.createRoundedDrawable(getResources().getColor(R.color.hex_FFE4BF), DimenUtils.dpToPx(1f)));
        chooseCityText.setText(cityName);
        // The first argument selects the list type: 1 for the first tab, 2 for the second. Both
        // share the same city and location.
        followedFragment = MonitorCinemaListFragment.newInstance(1, cityId, latitude, longitude);
        allCinemasFragment = MonitorCinemaListFragment.newInstance(2, cityId, latitude, longitude);
        ArrayList<FragmentEntry> tabItems = new ArrayList<>();
        tabItems.add(new FragmentEntry("我关注的", followedFragment));
        tabItems.add(new FragmentEntry("全部影院", allCinemasFragment));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabItems);
        // Attached here, before any click can reach monitorCinemas or cancelMonitor.
        presenter = new CinemaListPresenter();
        presenter.attachView(this);
        getSupportActionBar().hide();
        // Runs with mode 1 so the selection widgets start hidden and the start button starts grey.
        updateViews();
        mPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive. Later onRetry and
        // deselectCinema calls therefore reach a live fragment in either tab.
        mPager.setOffscreenPageLimit(2);
        mTabsIndicate.setViewPager(mPager);
        mTabsIndicate.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only pages 0 and 1 exist, and each logs its own click id.
                if (position == 0) {
                    AnalyseTracker.trackClick("c_moviepro_nkxtnfhy",
                            "b_moviepro_ekzi36kr_mc");
                } else if (position == 1) {
                    AnalyseTracker.trackClick("c_moviepro_nkxtnfhy",
                            "b_moviepro_jfu4xbqa_mc");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Preselected cinemas switch the page straight to mode 2 and fill the count.
        if (intentCinemas != null && intentCinemas.size() > 0) {
            selectedCinemas.addAll(intentCinemas);
            mode = 2;
            updateViews();
            selectCinemaText.setText(String.valueOf(selectedCinemas.size()));
        }

    }

    /**
     * Shows or hides the bottom-bar widgets for the current mode and records it as previousMode.
     * Mode 1 clears the texts and greys the start button. Mode 2 shows the last pick's short name
     * and the count. Mode 3 shows only the sheet header with the count.
     */
    private void updateViews() {
        // When a patch redirect is registered for this method, PatchProxy runs it and the body is
        // skipped. The same guard opens the other methods that carry it.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ca67d8c81dfaf4be7cc8fed15a54e34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ca67d8c81dfaf4be7cc8fed15a54e34");
            return;
        }
        if (mode == 1) {
            unselectCinemaText.setVisibility(View.VISIBLE);
            selectMoveBottom.setVisibility(View.INVISIBLE);
            selectMovieTopText.setVisibility(View.INVISIBLE);
            selectCinemaText.setVisibility(View.INVISIBLE);
            selectCinemaSheet.setVisibility(View.INVISIBLE);
            selectCinemaText.setText("");
            selectMovieTopText.setText("");
            startMonitorText.setTextColor(getResources().getColor(R.color.hex_666666));
            startMonitorText.setBackground(ShapeUtils.createSolidDrawable(getResources().getColor(R.color.hex_eeeeee)));
        } else if (mode == 2) {
            unselectCinemaText.setVisibility(View.INVISIBLE);
            selectMoveBottom.setVisibility(View.VISIBLE);
            selectMovieTopText.setVisibility(View.VISIBLE);
            selectCinemaText.setVisibility(View.VISIBLE);
            selectCinemaSheet.setVisibility(View.INVISIBLE);
            // Mode 3 is entered only from the top label, which only mode 2 shows, so the button
            // already has these colors.
            if (previousMode != 3) {
                startMonitorText.setTextColor(getResources().getColor(R.color.hex_ffffff));
                startMonitorText.setBackground(ShapeUtils.createSolidDrawable(getResources().getColor(R.color.brand_color)));
            }
            selectMovieTopText.setText(getSelectedTitle());
            selectCinemaText.setText(String.valueOf(selectedCinemas.size()));
        } else if (mode == 3) {
            unselectCinemaText.setVisibility(View.INVISIBLE);
            selectMoveBottom.setVisibility(View.INVISIBLE);
            selectMovieTopText.setVisibility(View.INVISIBLE);
            selectCinemaText.setVisibility(View.INVISIBLE);
            selectCinemaSheet.setVisibility(View.VISIBLE);
            showSelectedCount(selectedCinemas.size());
        }
        // Saved after the branches, so the next call can tell whether it came from mode 3.
        previousMode = mode;
    }

    private void showSelectedCount(int count) {
        if (PatchProxy.isSupport(new Object[]{count}, this, changeQuickRedirect, false, "47061dd6dc1b8769d4479600cc4f7000", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{count}, this, changeQuickRedirect, false, "47061dd6dc1b8769d4479600cc4f7000");
            return;
        }
        // The count sits in its own red font run with a space on each side. For example, count 3
        // renders the grey label followed by " 3 ".
        selectCinemaSheet.setText(Html.fromHtml("<font color='#333333'>已添加影院</font><font color='#eb0029'> " + count + " </font>"));
    }

    @Override
    public void setData(Object data) {
        setCinemas((List<WorkCinema>) data);
    }

    public void setCinemas(List<WorkCinema> cinemas) {
    }

    @Override
    public void setCinemaCount(int cinemaCount) {

    }

    @Override
    public void onPageChanged(boolean hasNext) {

    }

    /**
     * Builds the launch intent with the extras read in onCreate. A null or empty cinemas list
     * leaves the page in mode 1.
     */
    public static Intent createIntent(Context context, int cityId, String cityName,
                                      double lon, double lat, ArrayList<WorkCinema> cinemas) {
        Intent intent = new Intent(context, MonitorCinemaActivity.class);
        intent.putExtra("lon", lon);
        intent.putExtra("lat", lat);
        intent.putExtra("cityId", cityId);
        intent.putExtra("cityName", cityName);
        intent.putParcelableArrayListExtra("cinemas", cinemas);
        return intent;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cinema_cancle:
                finish();
                break;
            case R.id.tv_choose_city:
                AnalyseTracker.trackClick("c_moviepro_nkxtnfhy",
                        "b_moviepro_62wj3scf_mc");
                Intent cityIntent = new Intent();
                cityIntent.setClass(getContext(), CityListActivity.class);
                // Page 22 is echoed back in the list's RecordDataEvent (its cityId slot).
                // onEventMainThread only reacts to that value.
                cityIntent.putExtra("page", 22);
                startActivity(cityIntent);
                break;
            case R.id.tv_select_movie_top:
                AnalyseTracker.trackClick("c_moviepro_nkxtnfhy",
                        "b_moviepro_p89snign_mc");
                // Mode 3 is set before the sheet opens. The sheet's dismiss listener later sets
                // the mode back to 1 or 2.
                mode = 3;
                updateViews();
                toggleSheet();
                break;
            case R.id.tv_select_cinema_sheet:
                // Dismissing fires the listener added in toggleSheet, which restores mode 1 or 2.
                bottomSheetLayout.dismissSheet();
                break;
            case R.id.tv_start_monitor:
                // The fragments are null when onCreate exited early for a missing location.
                if (allCinemasFragment == null) {
                    return;
                }
                AnalyseTracker.trackClick("c_moviepro_nkxtnfhy",
                        "b_moviepro_291j0uj3_mc");
                // An empty selection sends nothing, which also keeps the substring below from
                // running on an empty string.
                if (selectedCinemas.size() > 0) {
                    String ids = "";
                    for (WorkCinema cinema : selectedCinemas) {
                        ids += (cinema.id + ",");
                    }
                    // Drops the trailing comma. For example, ids 12 and 34 build "12,34," and then
                    // "12,34".
                    ids = ids.substring(0, ids.length() - 1);
                    presenter.monitorCinemas(true, ids);
                }
                break;
            case R.id.iv_cinema_search:
                AnalyseTracker.trackClick("c_moviepro_nkxtnfhy",
                        "b_moviepro_s9zb0m09_mc");
                // Request code 10 is matched in onActivityResult. The current picks are passed
                // along as an ArrayList, which is the type selectedCinemas is created with.
                startActivityForResult(
                        MonitorCinemaSearchActivity.createIntent(this, cityId, cityName, longitude, latitude, (ArrayList<WorkCinema>) selectedCinemas), 10);

                break;
        }
    }

    public CinemaSelectedAdapter selectedAdapter;

    public View cinemaSheetView;

    @Override
    public String getPageName() {
        return "c_moviepro_nkxtnfhy";
    }

    @Override
    public String getPageId() {
        return "41986350";
    }

    @Override
    public int getDefaultStatus() {
        return 1;
    }

    public boolean isPageTracked() {
        return true;
    }

    /**
     * Builds the sheet's list of picks once. Tapping a row removes that pick, updates the header
     * count and closes the sheet when the list becomes empty. For a cinema already under
     * monitoring, the tap cancels that monitoring through the presenter and reloads both tabs.
     * Otherwise it tells both tabs to clear the row's selection.
     */
    private View createSheetView() {
        RecyclerView linearLayout = new RecyclerView(getContext());
        linearLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        selectedAdapter = new CinemaSelectedAdapter();
        selectedAdapter.setData(selectedCinemas);
        linearLayout.setAdapter(selectedAdapter);
        selectedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The cinema is read before the removal, because the position no longer points at
                // it afterwards.
                WorkCinema cinema = selectedCinemas.get(position);
                selectedCinemas.remove(position);
                baseQuickAdapter.notifyDataSetChanged();
                refreshSheetCount(MonitorCinemaActivity.this, selectedCinemas.size());
                if (selectedCinemas.size() == 0) {
                    bottomSheetLayout.dismissSheet();
                }
                // monitorFlag decides whether the server-side monitoring is cancelled or only the
                // local selection is cleared.
                if (cinema.monitorFlag) {
                    getPresenter(MonitorCinemaActivity.this).cancelMonitor(true, String.valueOf(cinema.id));
                    getFollowedFragment(MonitorCinemaActivity.this).onRetry();
                    getAllCinemasFragment(MonitorCinemaActivity.this).onRetry();
                } else {
                    getFollowedFragment(MonitorCinemaActivity.this).deselectCinema(cinema);
                    getAllCinemasFragment(MonitorCinemaActivity.this).deselectCinema(cinema);
                }
            }
        });
        return linearLayout;
    }

    /**
     * Opens the picks sheet, or closes it when it is already showing. An empty selection opens
     * nothing.
     */
    private void toggleSheet() {
        // Built lazily on first use and reused afterwards.
        if (cinemaSheetView == null) {
            cinemaSheetView = createSheetView();
        }
        // On dismissal the mode returns to 1 when no picks remain and to 2 otherwise, and the bar
        // is redrawn.
        bottomSheetLayout.addOnSheetDismissedListener(new OnSheetDismissedListener() {
            @Override
            public void onDismissed(BottomSheetLayout bottomSheetLayout) {
                if (selectedCinemas.size() == 0) {
                    setMode(MonitorCinemaActivity.this, 1);
                    refreshState(MonitorCinemaActivity.this);
                } else {
                    setMode(MonitorCinemaActivity.this, 2);
                    refreshState(MonitorCinemaActivity.this);
                    selectCinemaText.setText(String.valueOf(selectedCinemas.size()));
                }

            }
        });
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else {
            if (selectedCinemas.size() == 0) {
                return;
            }
            // Refreshed before showing, so that picks added since the view was built appear.
            if (selectedAdapter != null) {
                selectedAdapter.notifyDataSetChanged();
            }
            bottomSheetLayout.showWithSheetView(cinemaSheetView);
            // Each opening starts at the first pick.
            if (cinemaSheetView != null && cinemaSheetView instanceof RecyclerView) {
                ((RecyclerView) cinemaSheetView).scrollToPosition(0);
            }
        }
    }


    // The city list posts the pick as a RecordDataEvent: the opener's page in cityId and, as this
    // page gets the single city list (type 3), the picked city's id in id.
    public void onEventMainThread(RecordDataEvent event) {
        if (event.cityId == 22) {
            // Picking the same city again, with the same id and name, changes nothing and skips
            // the reload.
            if (this.cityId == event.id && this.cityName.equals(event.name)) {
                return;
            }
            this.cityId = event.id;
            this.cityName = event.name;
            chooseCityText.setText(cityName);
            // Both tabs reload so their lists follow the newly picked city.
            followedFragment.onRetry();
            allCinemasFragment.onRetry();
        }
    }

    /**
     * Tab lists report a tap here. The cinema's selected flag says whether to add it or remove it.
     * Only types 1 and 2 are handled, and each logs its own click.
     */
    public void onEventMainThread(CinemaSelectEvent event) {
        if (event.type == 1 || event.type == 2) {
            if (event.cinema != null) {
                if (event.type == 1) {
                    AnalyseTracker.trackClick("c_moviepro_nkxtnfhy",
                            "b_moviepro_tskla2fj_mc");
                } else if (event.type == 2) {
                    AnalyseTracker.trackClick("c_moviepro_nkxtnfhy",
                            "b_moviepro_xjexnsx6_mc");
                }
                if (event.cinema.selected) {
                    // The contains check keeps a cinema from being added twice when both tabs
                    // report it.
                    if (!selectedCinemas.contains(event.cinema)){
                        selectedCinemas.add(event.cinema);
                    }
                } else {
                    selectedCinemas.remove(event.cinema);
                }
                // The mode follows the list size, so removing the last pick returns the bar to
                // mode 1.
                if (selectedCinemas.size() == 0) {
                    mode = 1;
                } else {
                    mode = 2;
                }
                updateViews();
            }
        }
    }

    /**
     * Returns the name of the last pick, cut to its first four characters, or "" when nothing is
     * picked. For example, a six-character name keeps its first four characters, while a
     * three-character name is returned whole.
     */
    private String getSelectedTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54a5a872f782b79000c600cb7f53bead", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54a5a872f782b79000c600cb7f53bead");
        }
        String selectedName = "";
        int size = selectedCinemas.size();
        if (size > 0) {
            selectedName = selectedCinemas.get(size - 1).name;
            if (!TextUtils.isEmpty(selectedName) && selectedName.length() > 4) {
                selectedName = selectedName.substring(0, 4);
            }
        }
        return selectedName;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes only results of the search request, code 10, that finished with RESULT_OK and
        // carry data.
        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
            List<WorkCinema> searchCinemas = data.getParcelableArrayListExtra("data");
            if (searchCinemas != null && searchCinemas.size() > 0) {
                for (WorkCinema cinema : searchCinemas) {
                    // Search results are merged in without duplicating picks that are already
                    // held.
                    if (!selectedCinemas.contains(cinema)){
                        selectedCinemas.add(cinema);
                    }
                }
                mode = 2;
                updateViews();
            }
        }
    }

    @Override
    public void showError(Throwable throwable) {

    }

    @Override
    public void onMonitorResult(boolean success) {
        if (PatchProxy.isSupport(new Object[]{(byte)(success ? 1 : 0)}, this, changeQuickRedirect, false, "0c24eab48cdbd05631754c309dbb1346", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0c24eab48cdbd05631754c309dbb1346");
            return;
        }
        if (success) {
            ToastUtils.show(MonitorCinemaActivity.this, "监控成功");
            finish();
        } else {
            ToastUtils.show(MonitorCinemaActivity.this, "监控失败");
        }
    }

    @Override
    public void finish() {
        if (eventBus != null) {
            eventBus.post(new MonitorRefreshEvent(2));
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.selectedCinemas != null) {
            selectedCinemas.clear();
        }
    }

    /**
     * Counts the picks whose monitorFlag is false. For example, three picks with one already
     * monitored give 2.
     */
    public int countUnmonitored() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6891aa20fc13062e24fc22855445835e", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6891aa20fc13062e24fc22855445835e");
        }
        int count = 0;
        for (WorkCinema cinema : selectedCinemas) {
            if (!cinema.monitorFlag) {
                ++count;
            }
        }
        return count;
    }

    /**
     * These static helpers reach the activity's members from its anonymous listeners.
     */
    public static CinemaListPresenter getPresenter(MonitorCinemaActivity cinemaActivity) {
        return cinemaActivity.presenter;
    }

    public static void refreshSheetCount(MonitorCinemaActivity cinemaActivity, int count) {
        cinemaActivity.showSelectedCount(count);
    }

    /**
     * Sets the mode and returns it without redrawing. refreshState must follow for the views to
     * change.
     */
    public static int setMode(MonitorCinemaActivity cinemaActivity, int mode) {
        cinemaActivity.mode = mode;
        return mode;
    }


    public static MonitorCinemaListFragment getFollowedFragment(MonitorCinemaActivity cinemaActivity) {
        return cinemaActivity.followedFragment;
    }

    public static MonitorCinemaListFragment getAllCinemasFragment(MonitorCinemaActivity cinemaActivity) {
        return cinemaActivity.allCinemasFragment;
    }

    public static void refreshState(MonitorCinemaActivity cinemaActivity) {
        cinemaActivity.updateViews();
    }
}
