/*
 * Shows three tabs of monitored items (promoted movies, released movies, cinemas), loading per-tab
 * counts from MonitorWorkbenchPresenter and building the pager only once they arrive. onCreate
 * starts the count request and creates the three fragments. setData hands the result to
 * showResults, which builds the tab titles and wires the listeners, or routes an empty list to
 * showError. The add and manage buttons open selection or deletion screens for the current tab.
 * Their results come back through onActivityResult or MonitorRefreshEvent posts, each reloading
 * one fragment by tab index, while updateTabs keeps the title count and button states in step with
 * that fragment's adapter data.
 */
package com.sankuai.moviepro.views.activities.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.model.entities.workbench.MonitorRefreshEvent;
import com.sankuai.moviepro.model.entities.workbench.SumResult;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.mvp.presenters.workbench.MonitorWorkbenchPresenter;
import com.sankuai.moviepro.mvp.views.MovieListView;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.custom_views.StatusView;
import com.sankuai.moviepro.views.fragments.FragmentEntry;
import com.sankuai.moviepro.views.fragments.mine.MineCenterFragment;
import com.sankuai.moviepro.views.fragments.workbench.MonitorCinemaListFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for managing monitored items in three tabs, with counts from the server summary list.
 * Each tab has add and manage buttons, and a tab counts as full at 10 items.
 */
public class MonitorManagerActivity extends BaseActivity2 implements View.OnClickListener, MovieListView {

    @BindView(R.id.tabs_indicate)
    public PagerSlidingTabStrip mTabsIndicate;
    @BindView(R.id.pager)
    public ViewPager mPager;

    @BindView(R.id.action_manager)
    public TextView managerBtn;

    @BindView(R.id.action_add)
    public TextView addBtn;

    @BindView(R.id.progress)
    public ProgressBar mProgress;
    @BindView(R.id.content)
    public ViewGroup mContent;
    @BindView(R.id.statuLayout)
    public StatusView mStateView;
    @BindView(R.id.home)
    public ImageView backImg;
    /**
     * Rebuilt in fixed order by showResults. Other code treats positions as fixed: 0 is
     * movieFragment, 1 is releaseFragment, and anything else is cinemaFragment.
     */
    public ArrayList<FragmentEntry> tabs = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;
    /**
     * Tab index to open once the pager is built; it is read from the "tab" intent extra in
     * onCreate, defaults to 0 and is applied by showResults.
     */
    public int initialTab = 0;

    /**
     * Created in onCreate with type 1 for the first tab, and releaseFragment with type 2 for the
     * second; the same 1 and 2 are passed to the selector and deletion screens for these tabs.
     */
    public MonitorMovieFragment movieFragment;
    public MonitorMovieFragment releaseFragment;
    public MonitorCinemaListFragment cinemaFragment;

    @Override
    public MonitorWorkbenchPresenter createPresenter() {
        return new MonitorWorkbenchPresenter();
    }

    @Override
    public void setData(Object data) {
        showResults((List)data);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        if (getIntent() != null) {
            initialTab = getIntent().getIntExtra("tab", 0);
        }
        setContentView(R.layout.activity_monitor_manager_main);
        // The progress bar stays visible until showResults or showError hides it.
        mProgress.setVisibility(View.VISIBLE);
        ((MonitorWorkbenchPresenter) presenter).loadMonitorCounts(true);
        // The fragments exist before any tab is built; showResults only places them, so onClick
        // and updateTabs read the adapters of these same instances.
        movieFragment = MonitorMovieFragment.newInstance(1);
        releaseFragment = MonitorMovieFragment.newInstance(2);
        // The cinema fragment takes its city and coordinates from MineCenterFragment's static
        // fields as they stand at creation.
        cinemaFragment = MonitorCinemaListFragment.newInstance(5, MineCenterFragment.cityId, MineCenterFragment.latitude, MineCenterFragment.longitude);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home:
                finish();
                break;
            case R.id.action_manager: {
                Bundle bundle = new Bundle();
                // Request codes 0, 1 and 2 equal the tab index and tell onActivityResult which
                // fragment to reload.
                if (mPager.getCurrentItem() == 0) {
                    AnalyseTracker.trackClick("c_moviepro_n2g3qjcc", "b_moviepro_s6fej3jo_mc");
                    bundle.putInt("type", 1);
                    // The adapter list is cast to Serializable, so it must be a serializable List
                    // such as ArrayList or the cast throws.
                    bundle.putSerializable("movies", (Serializable) movieFragment.adapter.getData());
                    Intent intent = new Intent(this, MonitorDelMovieActivity.class);
                    intent.putExtras(bundle);
                    this.startActivityForResult(intent, 0);
                } else if (mPager.getCurrentItem() == 1) {
                    AnalyseTracker.trackClick("c_moviepro_n2g3qjcc", "b_moviepro_eqg7pody_mc");
                    bundle.putInt("type", 2);
                    bundle.putSerializable("movies", (Serializable) releaseFragment.adapter.getData());
                    Intent intent = new Intent(this, MonitorDelMovieActivity.class);
                    intent.putExtras(bundle);
                    this.startActivityForResult(intent, 1);
                } else {
                    AnalyseTracker.trackClick("c_moviepro_n2g3qjcc","b_moviepro_2uuhzx2w_mc");
                    // The cinema deletion screen gets no list from here.
                    Intent intent = new Intent(this, MonitorCinemaDeleteActivity.class);
                    startActivityForResult(intent, 2);
                }
                break;
            }
            case R.id.action_add:
                // Matches the label updateTabs sets when a tab holds 10 or more items; in that
                // state a toast is shown instead of opening a selector.
                if (addBtn.getText().equals("监控达到上限")) {
                    if (mPager.getCurrentItem() == 0 || mPager.getCurrentItem() == 1) {
                        ToastUtils.showToast(getToastContext(), R.string.movie_max);
                    } else {
                        ToastUtils.showToast(getToastContext(), "最多选择10家影院");
                    }
                } else {
                    if (mPager.getCurrentItem() == 0) {
                        AnalyseTracker.trackClick("c_moviepro_n2g3qjcc","b_moviepro_69wssfxp_mc");
                        MonitorMovieSelector.startSelection(this, (ArrayList) movieFragment.adapter.getData(), 1);
                    } else if (mPager.getCurrentItem() == 1) {
                        AnalyseTracker.trackClick("c_moviepro_n2g3qjcc","b_moviepro_ao522xo9_mc");
                        MonitorMovieSelector.startSelection(this, (ArrayList) releaseFragment.adapter.getData(), 2);
                    } else {
                        AnalyseTracker.trackClick("c_moviepro_n2g3qjcc","b_moviepro_2m3epsw2_mc");
                        // The cinema list is copied into a new ArrayList and stays empty when the
                        // fragment or its adapter is null, while the movie tabs hand the adapter
                        // list straight to startSelection.
                        ArrayList cList = new ArrayList<>();
                        if (cinemaFragment != null && cinemaFragment.adapter != null) {
                            cList.addAll((ArrayList) cinemaFragment.adapter.getData());
                        }
                        // Started without a request code, so onActivityResult never sees it; a
                        // reload of the cinema tab can then come only through onEventMainThread
                        // with type 2.
                        startActivity(MonitorCinemaActivity.createIntent(MonitorManagerActivity.this, MineCenterFragment.cityId, MineCenterFragment.cityName, MineCenterFragment.longitude, MineCenterFragment.latitude, cList));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes directly and returns true, so the base class does not handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public int getContentType() {
        return 1;
    }

    @Override
    public String getPageId() {
        return "41986351";
    }

    @Override
    public String getPageName() {
        // This page name is also the first argument of every trackClick call in this class.
        return "c_moviepro_n2g3qjcc";
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    // Refreshes the tab title count and the add/manage buttons for the given tab
    private void updateTabs(int index) {
        int sum = 0;
        if (index == 0) {
            // A null or empty list counts as 0; any index other than 0 or 1 is treated as the
            // cinema tab.
            sum = CollectionUtils.isEmpty(movieFragment.adapter.getData()) ? 0 : movieFragment.adapter.getData().size();
            mTabsIndicate.setTabTitle("宣传电影 (" + sum + ")", 0);
        } else if (index == 1) {
            sum = CollectionUtils.isEmpty(releaseFragment.adapter.getData()) ? 0 : releaseFragment.adapter.getData().size();
            mTabsIndicate.setTabTitle("发行电影 (" + sum + ")", 1);
        } else {
            sum = CollectionUtils.isEmpty(cinemaFragment.adapter.getData()) ? 0 : cinemaFragment.adapter.getData().size();
            mTabsIndicate.setTabTitle("影院 (" + sum + ")", 2);
        }
        // Three button states: 0 items shows only add; 1 to 9 show add and manage; 10 or more keep
        // manage and disable add with the full label. For example, 10 cinemas give the title "影院
        // (10)" and a disabled add button.
        if (sum == 0) {
            addBtn.setEnabled(true);
            addBtn.setSelected(true);
            addBtn.setVisibility(View.VISIBLE);
            managerBtn.setVisibility(View.GONE);
            addBtn.setText("添加新监控");
        } else if (sum > 0 && sum < 10) {
            addBtn.setSelected(true);
            addBtn.setEnabled(true);

            addBtn.setVisibility(View.VISIBLE);
            managerBtn.setVisibility(View.VISIBLE);
            managerBtn.setSelected(false);
            addBtn.setText("添加新监控");
        } else {
            managerBtn.setVisibility(View.VISIBLE);
            addBtn.setSelected(false);
            addBtn.setEnabled(false);
            addBtn.setText("监控达到上限");
            managerBtn.setSelected(true);
        }

    }

    public void onPageSelected(int position) {
        // Updates only when the position is already the pager's current item.
        if (position == mPager.getCurrentItem()) {
            updateTabs(position);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the tabs unchanged; the request codes match the tab
        // indices set in onClick.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0: {
                    // onRetry reloads the fragment before updateTabs reads its adapter data for
                    // the count.
                    movieFragment.onRetry();
                    updateTabs(0);
                    break;
                }
                case 1: {
                    releaseFragment.onRetry();
                    updateTabs(1);
                    break;
                }
                case 2: {
                    cinemaFragment.onRetry();
                    updateTabs(2);
                    break;
                }
                default:
            }
        }
    }

    public void showResults(List<SumResult> data) {
        mProgress.setVisibility(View.INVISIBLE);
        // A null or empty summary list goes to the status view with its retry.
        if (CollectionUtils.isEmpty(data)) {
            showError(new EmptyDataException());
        } else {
            mContent.setVisibility(View.VISIBLE);

            tabs.clear();
            // Counts default to "0" for any type the server leaves out.
            String[] values = {"0", "0", "0"};
            for (SumResult r : data) {
                // Type 1 fills tab 0, type 2 fills tab 1, and every other type fills tab 2; a
                // later entry for the same slot overwrites an earlier one. For example, [{type 2,
                // value 4}, {type 5, value 3}] gives titles with 0, 4 and 3.
                values[r.type == 1 ? 0 : r.type == 2 ? 1 : 2] = "" + r.value;
            }
            tabs.add(new FragmentEntry("宣传电影 (" + values[0] + ")", movieFragment));
            tabs.add(new FragmentEntry("发行电影 (" + values[1] + ")", releaseFragment));
            tabs.add(new FragmentEntry("影院 (" + values[2] + ")", cinemaFragment));

            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabs);
            mPager.setAdapter(pagerAdapter);
            mTabsIndicate.setViewPager(mPager);
            // A limit of 3 keeps pages on either side of the current one, so all three stay
            // attached when switching tabs.
            mPager.setOffscreenPageLimit(3);
            // initialTab is applied after the adapter exists; ViewPager clamps a value outside 0
            // to 2 into that range.
            mPager.setCurrentItem(initialTab);

            // Button listeners are attached only once counts arrive, so this class handles no
            // clicks on them before then.
            managerBtn.setOnClickListener(this);
            addBtn.setOnClickListener(this);
            backImg.setOnClickListener(this);

            mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (position == 0) {
                        AnalyseTracker.trackClick("c_moviepro_n2g3qjcc","b_moviepro_of6qvpep_mc");
                    } else if (position == 1) {
                        AnalyseTracker.trackClick("c_moviepro_n2g3qjcc","b_moviepro_vof9k9lj_mc");
                    } else {
                        AnalyseTracker.trackClick("c_moviepro_n2g3qjcc","b_moviepro_7grfgt6q_mc");
                    }
                    // updateTabs runs only on later page changes, because setCurrentItem above ran
                    // before this listener was added.
                    updateTabs(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    public void showError(Throwable error) {
        // Hides both progress and content so only the status view with its retry is visible.
        mProgress.setVisibility(View.INVISIBLE);
        mContent.setVisibility(View.INVISIBLE);
        mStateView.showError(error, new StatusView.RetryListener() {
            @Override
            public void onRetry() {
                // Retry repeats the same count request as onCreate, and its result arrives through
                // setData again.
                mStateView.setVisibility(View.INVISIBLE);
                mProgress.setVisibility(View.VISIBLE);
                ((MonitorWorkbenchPresenter) presenter).loadMonitorCounts(true);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Posts refresh events of types 2 and 3 before the base teardown; in onEventMainThread,
        // type 2 reloads the cinema tab and type 3 matches no branch.
        eventBus.post(new MonitorRefreshEvent(2));
        eventBus.post(new MonitorRefreshEvent(3));
        super.onDestroy();
    }

    /** Registers on the event bus, so a monitoring page it opens (MonitorCinemaActivity, MonitorMovieActivity) reloads its tab. */
    @Override
    public int getDefaultStatus() {
        return 1;
    }

    /**
     * Types 0, 1 and 2 reload the matching tab's fragment, following the tab order, and other
     * types are ignored; only the fragment reloads here, not the title or buttons.
     */
    public void onEventMainThread(MonitorRefreshEvent event) {
        if (event.mType == 0) {
            movieFragment.onRetry();
        } else if (event.mType == 1) {
            releaseFragment.onRetry();
        } else if (event.mType == 2) {
            cinemaFragment.onRetry();
        }
    }
}
