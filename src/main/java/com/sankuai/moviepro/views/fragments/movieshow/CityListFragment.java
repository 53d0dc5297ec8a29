/*
 * Shows a picker of cities or provinces as a sectioned list with pinned headers, grid headers for
 * recent, tier and hot cities, a letter bar for jumping, and a debounced search box. onCreate
 * reads the arguments and builds the recent-city cache, and onCreateView adds the letter bar and
 * binds the search views. The presenter's lists arrive through mapCities or mapProvinces, which
 * rebuild the header views, sectionTitles, headerOffset and sectionIndexMap together. Every pick
 * from a grid, list row or province header ends in selectCity, which posts events, records
 * recents, then saves, opens a screen or finishes by pageType.
 */
package com.sankuai.moviepro.views.fragments.movieshow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.views.QuickAlphabeticBar;
import com.sankuai.moviepro.common.views.pinned.PinnedStateListener;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.eventbus.events.SendCityDataToKnbEvent;
import com.sankuai.moviepro.model.entities.cinemabox.AreaData;
import com.sankuai.moviepro.model.entities.cinemabox.Primary;
import com.sankuai.moviepro.model.entities.city.City;
import com.sankuai.moviepro.model.entities.city.CityList;
import com.sankuai.moviepro.model.entities.city.ProvinceList;
import com.sankuai.moviepro.model.entities.city.SimpleCity;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.movieshow.AreaCityPresenter;
import com.sankuai.moviepro.mvp.views.showrate.ShowRateCityView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.recyclerview.LinearRecyclerView;
import com.sankuai.moviepro.utils.KeyboardHelper;
import com.sankuai.moviepro.utils.RecentCityCache;
import com.sankuai.moviepro.views.activities.schedule.SchAddCinemaActivity;
import com.sankuai.moviepro.views.activities.search.CinemaNoticeSearchActivity;
import com.sankuai.moviepro.views.adapter.movieshow.CityGroupAdapter;
import com.sankuai.moviepro.views.adapter.movieshow.SelectableCityAdapter;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;
import com.sankuai.moviepro.views.fragments.search.CinemaDistanceSearchFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

/**
 * Acts as the presenter's view, the letter bar's listener and the list's click listener, so all
 * three callbacks land here and share the same header and index state.
 */
public class CityListFragment extends PageRcFragment<Object, AreaCityPresenter> implements ShowRateCityView, QuickAlphabeticBar.TouchLetterListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Robust patch hook: each method first asks PatchProxy.isSupport with its own id, and when a
     * patch claims the call it returns the dispatched result and skips the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Chooses the tracking id, which headers mapCities adds, which titles addSectionHeaders
     * prepends and what selectCity does after a pick; read from the "page" argument, default -1
     * when arguments exist but the key is missing.
     */
    public int pageType;
    /**
     * Passed with cityId into every SelectableCityAdapter built here, together with provinceCode
     * for the recent grid only.
     */
    public String cityName;
    /**
     * Raw JSON from the "area_data" argument; onCreate parses it into areaData only when it is
     * non-empty, so areaData stays null otherwise.
     */
    public String areaDataJson;
    public AreaData areaData;
    public int provinceCode;
    /**
     * Only read for pageType 16, 25 and 30, where it decides whether the host finishes and is
     * forwarded in SendCityDataToKnbEvent.
     */
    public boolean finishAfterSelect;
    /**
     * Switches grids to 5 columns instead of 3 and sizes the letter bar from the shorter screen
     * side.
     */
    public boolean landscape;
    public int cityId;
    /**
     * The initializer only holds when there are no arguments; onCreate reads "show_recent" with a
     * default of false.
     */
    public boolean showRecent = true;
    /**
     * Value 3 selects the city-based paths (hot and area titles, city_id pref, city slots in
     * RecordDataEvent); any other value takes the province-based paths. Read from the "type"
     * argument, default 3.
     */
    public int businessType;
    public GridView cityGridAll, cityGridTier, cityGridHot;
    public View hotCityView, tierCityView, allCityView, alphabeticBarView, provinceView;
    public SelectableCityAdapter allCityAdapter, tierCityAdapter, hotCityAdapter;
    /**
     * Maps a letter-bar section number to an adapter position; filled by buildSectionIndex.
     * SparseArray.append on an existing key replaces its value, so a rebuild overwrites the keys
     * it produces again.
     */
    public SparseArray<Integer> sectionIndexMap;
    public RecentCityCache recentCityManager;
    public String searchKeyword;
    /**
     * Static, so it is shared by every instance; each onCreate resets it to 6 for pageType 9 and 4
     * otherwise before it sizes the recent cache and caps the recent header.
     */
    public static int pageSize = 4;
    public ArrayList<String> sectionTitles = new ArrayList<>();//所有的头部的title,包括特殊的头部（定位，最近，区域），还有A-Z头部还有热门
    /**
     * Zero means no search has run yet, which makes the first keyword search at once instead of
     * being delayed.
     */
    public long lastSearchTime = (long) 0;
    /**
     * First four tier cities plus first four hot cities, each group added only when it has at
     * least four; pageType 16 then appends recents not already present. selectCity uses it to skip
     * recording these cities as recents.
     */
    public List<SimpleCity> featuredCities = new ArrayList<SimpleCity>();
    /**
     * When false, the recent header drops the nationwide and tier-group entries and the tier grid
     * header is not added; it also changes how pageType 16 fills cityType on recent-grid clicks.
     */
    public boolean showArea;
    /**
     * Titles with an index below this value scroll straight to the adapter position of the same
     * number in onLetterSelected.
     */
    public int headerOffset = 0;//头部组偏移量
    /**
     * Carries search requests as message 100; created here and again in onCreateView if
     * onDestroyView has nulled it, so a recreated view gets a fresh one.
     */
    public CityListHandler handler = new CityListHandler(this);

    /**
     * Nothing beyond the patch hook; configuration arrives through the arguments Bundle built by
     * newInstance.
     */
    public CityListFragment() {
        super();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4384737)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4384737);
            return;
        }
    }

    /**
     * Maps six page types to a page id for click logging with the picked name; any other pageType
     * leaves bid empty and nothing is logged.
     */
    public final void trackCityClick(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, 189460)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, 189460);
            return;
        }

        String bid = "";
        if (pageType == 6) {
            bid = "c_65m90nn";
        } else if (pageType == 10) {
            bid = "c_lvbgd5a";
        } else if (pageType == 5) {
            bid = "c_vjywotl";
        } else if (pageType == 7) {
            bid = "c_lupnrmz";
        } else if (pageType == 11) {
            bid = "c_yxuc23i";
        } else if (pageType == 9) {
            bid = "c_1xbde3z";
        }
        if (!TextUtils.isEmpty(bid)) {
            EventTracker.writeClickWithArgs(bid, "b_moviepro_awr7sr0b_mc", "item", name);
        }
    }

    /**
     * Builds the hot-city grid header and stores it in hotCityView, replacing any earlier one, so
     * later removeHeaderView calls only reach the newest instance.
     */
    public final View createHotCityView(final List<SimpleCity> cities) {
        if (PatchProxy.isSupport(new Object[]{cities}, this, changeQuickRedirect, 5326831)) {
            return (View) PatchProxy.accessDispatch(new Object[]{cities}, this, changeQuickRedirect, 5326831);
        }

        hotCityView = getHostActivity().layoutInflater.inflate(R.layout.on, null);

        cityGridHot = hotCityView.findViewById(R.id.a75);

        TextView tv = hotCityView.findViewById(R.id.bz0);
        tv.setText(getString(R.string.aor));
        // Province code 0 is passed here, while only the recent grid gets the real provinceCode.
        hotCityAdapter = new SelectableCityAdapter(getHostActivity(), cities, cityId, cityName, 0, businessType);
        // Sizes the grid height from the row count before the adapter is attached; see
        // layoutGridView.
        layoutGridView(cityGridHot, cities.size());
        cityGridHot.setAdapter(hotCityAdapter);
        cityGridHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the list captured at creation, so positions must match the adapter
                // built from the same list.
                SimpleCity city = cities.get(position);
                // Hot picks send cityType 0, the key as id, an empty requestKey and relate id 0.
                selectCity(0, city.key, city.value, "", 0);

            }
        });

        return hotCityView;
    }

    /**
     * Returns the first primary entry of areaData as a SimpleCity for businessType 3 only; any
     * other type, null data or an empty primary list gives null.
     */
    public final SimpleCity findPrimaryCity(AreaData areaData) {
        if (PatchProxy.isSupport(new Object[]{areaData}, this, changeQuickRedirect, 4884159)) {
            return (SimpleCity) PatchProxy.accessDispatch(new Object[]{areaData}, this, changeQuickRedirect, 4884159);
        }

        if (businessType == 3 && areaData != null && areaData.cityData != null && !ListUtils.isEmpty(areaData.cityData.primary)) {
            List<Primary> primaryList = areaData.cityData.primary;
            SimpleCity simpleCity = new SimpleCity();
            simpleCity.value = primaryList.get(0).name;
            simpleCity.key = primaryList.get(0).id;
            simpleCity.requestKey = primaryList.get(0).requestKey;
            return simpleCity;
        }
        return null;
    }

    /**
     * 字母索引条
     */
    public final QuickAlphabeticBar createAlphabeticBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1794851)) {
            return (QuickAlphabeticBar) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1794851);
        }

        // The inflated view is cast straight to QuickAlphabeticBar, so the layout's root must be
        // that class.
        QuickAlphabeticBar alphabeticBar = (QuickAlphabeticBar) getHostActivity().layoutInflater.inflate(R.layout.ab4, null);
        FrameLayout.LayoutParams params;
        if (landscape) {
            // In landscape the smaller of the two screen sizes is used as height, so the result
            // does not depend on which side AppConfig reports as height; status bar, title bar and
            // 50dp are then subtracted.
            int height = AppConfig.screenHeight;
            int width = AppConfig.screenWidth;
            if (height > width) {
                height = width;
            }
            params = new FrameLayout.LayoutParams(DensityUtils.dp(25), (height - AppConfig.statusBarHeight - ScreenConfig.titleBarHeight - DensityUtils.dp(50)));
        } else {
            // Portrait reserves 250dp below the bars for businessType 1 and 118dp for other types;
            // for example a 2000px screen with 60px status bar, 120px title bar and 118dp at
            // density 3 (354px) gives 1466px.
            if (businessType == 1) {
                params = new FrameLayout.LayoutParams(DensityUtils.dp(25), (AppConfig.screenHeight - AppConfig.statusBarHeight - ScreenConfig.titleBarHeight - DensityUtils.dp(250)));
            } else {
                params = new FrameLayout.LayoutParams(DensityUtils.dp(25), (AppConfig.screenHeight - AppConfig.statusBarHeight - ScreenConfig.titleBarHeight - DensityUtils.dp(118)));
            }
        }
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        // Vertical margins of 10dp are applied in portrait only; landscape keeps both at 0.
        params.bottomMargin = landscape ? 0 : DensityUtils.dp(10);
        params.topMargin = !landscape ? DensityUtils.dp(10) : 0;
        alphabeticBar.setLayoutParams(params);
        // Prepends the special titles and raises headerOffset; mapCities clears both and calls
        // this again, so the values from this first call do not stack with later ones.
        addSectionHeaders();
        alphabeticBar.setOnTouchingLetterChangedListener(this);
        alphabeticBar.invalidate();
        return alphabeticBar;
    }

    /**
     * Builds the recent-city grid header (for pageType 16 it holds featuredCities) and stores it
     * in allCityView; the list passed in is also the one the click and delete listeners later read
     * and shrink.
     */
    public final View createAllCityView(final List<SimpleCity> cities) {
        if (PatchProxy.isSupport(new Object[]{cities}, this, changeQuickRedirect, 7793983)) {
            return (View) PatchProxy.accessDispatch(new Object[]{cities}, this, changeQuickRedirect, 7793983);
        }

        //去除"全国"和一线至四线城市分组
        if (!showArea && !ListUtils.isEmpty(cities)) {
            // Filters the caller's list in place, which may be featuredCities or the list from the
            // recent cache. Each entry matches at most one of the names, so remove runs at most
            // once per step.
            Iterator<SimpleCity> iterator = cities.iterator();
            while (iterator.hasNext()) {
                SimpleCity next = iterator.next();
                if (next.key == 0 && "全国".equals(next.value)) {
                    iterator.remove();
                }
                if ("一线城市".equals(next.value)) {
                    iterator.remove();
                }
                if ("二线城市".equals(next.value)) {
                    iterator.remove();
                }
                if ("三线城市".equals(next.value)) {
                    iterator.remove();
                }
                if ("四线城市".equals(next.value)) {
                    iterator.remove();
                }
            }
        }

        // Inflated with the recycler as parent but not attached, so its layout params are of the
        // parent's type; layoutGridView then casts the grid's own params.
        allCityView = getHostActivity().layoutInflater.inflate(R.layout.on, recyclerView, false);

        cityGridAll = allCityView.findViewById(R.id.a75);
        layoutGridView(cityGridAll, cities.size());
        // Only pageType 16 gets a different title string.
        if (pageType == 16) {
            TextView tv = allCityView.findViewById(R.id.bz0);
            tv.setText(getString(R.string.aoq));
        } else {
            TextView tv = allCityView.findViewById(R.id.bz0);
            tv.setText(getString(R.string.aot));
        }
        allCityAdapter = new SelectableCityAdapter(getHostActivity(), cities, cityId, cityName, provinceCode, businessType);
        // Turns on the delete control; its callback is installed by setupCityClicks below, which
        // must run after allCityAdapter is assigned.
        allCityAdapter.setShowDelete(true);
        cityGridAll.setAdapter(allCityAdapter);
        cityGridAll.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SimpleCity city = cities.get(position);
                // For pageType 16 the click position decides how cityType and id are filled.
                // Without showArea, the first 4 entries send cityType 0. With showArea, the first
                // 4 send their key as cityType with id 0 (as the tier grid does), positions 4 to 7
                // send cityType 0, and later ones keep their own cityType.
                if (pageType == 16) {
                    if (!showArea) {
                        if (position < 4) {
                            selectCity(0, city.key, city.value, city.requestKey, city.relateCityId);
                        } else {
                            selectCity(city.cityType, city.key, city.value, city.requestKey, city.relateCityId);
                        }
                    } else {
                        if (position < 4) {
                            selectCity(city.key, 0, city.value, city.requestKey, city.relateCityId);
                        } else if (position < 8) {
                            selectCity(0, city.key, city.value, city.requestKey, city.relateCityId);
                        } else {
                            selectCity(city.cityType, city.key, city.value, city.requestKey, city.relateCityId);
                        }
                    }
                } else {
                    selectCity(city.cityType, city.key, city.value, city.requestKey, city.relateCityId);
                }

            }
        });
        setupCityClicks(cities);

        return allCityView;
    }

    /**
     * Builds the tier grid header; it copies each entry's key into cityType, which mutates the
     * caller's list, before the adapter is built.
     */
    public final View createTierCityView(final List<SimpleCity> cities) {
        if (PatchProxy.isSupport(new Object[]{cities}, this, changeQuickRedirect, 15259238)) {
            return (View) PatchProxy.accessDispatch(new Object[]{cities}, this, changeQuickRedirect, 15259238);
        }

        for (SimpleCity simpleCity : cities) {
            simpleCity.cityType = simpleCity.key;
        }

        tierCityView = getHostActivity().layoutInflater.inflate(R.layout.on, null);

        cityGridTier = tierCityView.findViewById(R.id.a75);

        if (pageType == 28) {
            TextView tv = tierCityView.findViewById(R.id.bz0);
            tv.setText(getString(R.string.aol));
        } else {
            TextView tv = tierCityView.findViewById(R.id.bz0);
            tv.setText(getString(R.string.aou));
        }
        tierCityAdapter = new SelectableCityAdapter(getHostActivity(), cities, cityId, cityName, 0, businessType);
        layoutGridView(cityGridTier, cities.size());
        cityGridTier.setAdapter(tierCityAdapter);
        cityGridTier.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SimpleCity city = cities.get(position);
                // Tier picks send the key as cityType and id 0, with empty requestKey and relate
                // id 0.
                selectCity(city.key, 0, city.value, "", 0);
            }
        });


        return tierCityView;
    }

    //绑定搜索
    public final void bindSearchViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13146087)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13146087);
            return;
        }

        // All search views are looked up in the host activity's layout rather than in this
        // fragment's view, so this needs an attached activity and returns early without one.
        final FragmentActivity host = getActivity();
        if (host == null) {
            return;
        }

        ImageView backIcon = host.findViewById(R.id.a3f);
        if (backIcon != null) {
            backIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity hostActivity = getActivity();
                    if (hostActivity != null) {
                        hostActivity.finish();
                    }
                }
            });
        }

        // Looked up without a null check and used right away, so the host layout must contain this
        // edit text.
        final ClearButtonEditText editText = host.findViewById(R.id.a29);
        editText.setClearButtonOnClickListener(new ClearButtonEditText.OnClearClickListener() {
            @Override
            public void onClearClick() {
                // Clearing the text stops any loading state on the presenter.
                getPresenter().setLoading(false);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Pull-to-refresh is disabled while a keyword is present and re-enabled when the
                // box is empty, except for pageType 24, which keeps it off.
                if (ptrFrameLayout != null) {
                    if (s == null || s.length() == 0) {
                        if (pageType != 24) {
                            ptrFrameLayout.setEnabled(true);//重新恢复下拉刷新
                        }
                    } else {
                        ptrFrameLayout.setEnabled(false);//关闭下拉刷新
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Activity hostActivity = getActivity();
                // Returns once onDestroyView has nulled handler, so typing after the view is gone
                // posts nothing.
                if (hostActivity == null || handler == null) {
                    return;
                }

                String keyword = ((ClearButtonEditText) hostActivity.findViewById(R.id.a29)).getText().toString().trim();
                // An empty box cancels any pending search and resets searchKeyword to "", so
                // typing the same word again later is not treated as a repeat.
                if (keyword.length() == 0) {
                    handler.removeMessages(100);
                    searchKeyword = "";
                    getPresenter().setLoading(false);
                } else if (keyword.equals(searchKeyword)) {
                    return;
                } else {
                    searchKeyword = keyword;
                    long now = System.currentTimeMillis();
                    // Debounce at 600ms: if lastSearchTime is 1000 and now is 1400, frequency is
                    // 400, so the search is rescheduled for 200ms later. Earlier pending messages
                    // are removed first, so only the newest keyword runs.
                    long frequency = now - lastSearchTime;
                    if (lastSearchTime != 0 && frequency < 600) {
                        handler.removeMessages(100);
                        //延迟搜索
                        handler.sendMessageDelayed(handler.obtainMessage(100, searchKeyword), 600 - frequency);
                    } else {
                        // Only the immediate path sets lastSearchTime here; a delayed search sets
                        // it in CityListHandler when it actually runs.
                        lastSearchTime = System.currentTimeMillis();
                        //立即搜索
                        handler.removeMessages(100);
                        // The keyword travels in msg.obj, but handleMessage searches with the
                        // fragment's searchKeyword field instead.
                        handler.sendMessage(handler.obtainMessage(100, searchKeyword));
                    }
                }
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The action key only hides the keyboard; returning true consumes it and no search
                // is started here.
                getHostActivity().keyboardHelper.hideKeyboard(getActivity());
                return true;
            }
        });

        final TextView cancelButton = host.findViewById(R.id.mn);
        // The keyboard listener and the cancel behaviour are only installed when the layout has
        // both the cancel button and the back icon.
        if (cancelButton != null && backIcon != null) {
            getHostActivity().keyboardHelper.setShowListener(new KeyboardHelper.OnKeyboardShowListener() {
                @Override
                public void onShow() {
                    // Swaps the back icon for the cancel button only while the helper does not yet
                    // report the keyboard as showing.
                    if (!getHostActivity().keyboardHelper.isKeyboardShowing()) {
                        backIcon.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.VISIBLE);
                    }
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getHostActivity().keyboardHelper.isKeyboardShowing()) {
                        getHostActivity().keyboardHelper.hideKeyboard(host);
                    }
                    // Clearing the text runs afterTextChanged with an empty keyword, which cancels
                    // any pending search message.
                    editText.setText("");
                    getPresenter().setLoading(false);
                    backIcon.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                    //编辑框右移
                    final RelativeLayout rlSearch = (RelativeLayout) host.findViewById(R.id.bfb);
                    if (rlSearch != null) {
                        // The search box's left margin is animated back to 15dp, undoing the space
                        // freed when the cancel button was shown.
                        animateLeftMargin(rlSearch);
                    }
                }
            });
        }
    }

    /**
     * businessType 3 stores the id as "city_id", other types as "search_province"; the name goes
     * to "city_name" in both cases, so the two ids share one name key.
     */
    public final void saveCityToPrefs(int productId, String productName) {
        if (PatchProxy.isSupport(new Object[]{productId, productName}, this, changeQuickRedirect, 12344284)) {
            PatchProxy.accessDispatch(new Object[]{productId, productName}, this, changeQuickRedirect, 12344284);
            return;
        }

        if (businessType == 3) {
            SharedPrefUtils.putInt("data_set", "city_id", productId);
        } else {
            SharedPrefUtils.putInt("data_set", "search_province", productId);
        }
        SharedPrefUtils.putString("data_set", "city_name", productName);
    }

    /**
     * Animates the left margin from 0 to 15dp over 170ms. The layout's params must be
     * LinearLayout.LayoutParams, because the cast throws otherwise.
     */
    public final void animateLeftMargin(final RelativeLayout relativeLayout) {
        if (PatchProxy.isSupport(new Object[]{relativeLayout}, this, changeQuickRedirect, 12649563)) {
            PatchProxy.accessDispatch(new Object[]{relativeLayout}, this, changeQuickRedirect, 12649563);
            return;
        }

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(DensityUtils.dp(0), DensityUtils.dp(15));
        valueAnimator.setDuration(170);
        valueAnimator.start();
        // The same params object is changed and set again on each frame instead of being copied.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                params.leftMargin = value.intValue();
                relativeLayout.setLayoutParams(params);

            }
        });
    }

    /**
     * Wires the recent grid's delete control; for an empty list no listener is set.
     */
    public final void setupCityClicks(final List<SimpleCity> cities) {
        if (PatchProxy.isSupport(new Object[]{cities}, this, changeQuickRedirect, 6687954)) {
            PatchProxy.accessDispatch(new Object[]{cities}, this, changeQuickRedirect, 6687954);
            return;
        }

        if (!ListUtils.isEmpty(cities)) {
            allCityAdapter.setDeleteListener(new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    // The callback's Integer is the index into the captured list.
                    if (cities.get(integer) == null) {
                        return;
                    }
                    City city = new City();
                    city.id = cities.get(integer).key;
                    city.cityType = cities.get(integer).cityType;
                    city.name = cities.get(integer).value;
                    // Removes the city from the cache and then from the list; an exception is only
                    // printed and the grid height is recomputed anyway.
                    try {
                        recentCityManager.removeCity(city);
                        cities.remove(cities.get(integer));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //布局
                    layoutGridView(cityGridAll, cities.size());
                    // When the last recent city is deleted, the whole header is removed from the
                    // adapter.
                    if (ListUtils.isEmpty(cities)) {
                        adapter.removeHeaderView(allCityView);
                    }
                }
            });
        }
    }

    /**
     * Fills sectionIndexMap so section numbers match the order of sectionTitles. Example: with
     * "最近" and "热门" present, sections 0 and 1 map to positions 0 and 1, and position becomes 2. If
     * dataWithSection has the String "A" at index 0 and "B" at index 5, sections 2 and 3 map to 2
     * and 7. Every String item counts as a section title and other items are rows.
     */
    public final void buildSectionIndex(List<Object> sectionData) {
        if (PatchProxy.isSupport(new Object[]{sectionData}, this, changeQuickRedirect, 14691406)) {
            PatchProxy.accessDispatch(new Object[]{sectionData}, this, changeQuickRedirect, 14691406);
            return;
        }

        int section = 0;
        int position = 0;
        // Each special title adds one section at the next position, one per header view, so their
        // order among themselves does not change the result.
        if (sectionTitles.contains("定位")) {
            sectionIndexMap.append(section++, position);
            position++;
        }
        if (sectionTitles.contains("最近")) {
            sectionIndexMap.append(section++, position++);
        }
        if (sectionTitles.contains("区域")) {
            sectionIndexMap.append(section++, position++);
        }
        if (sectionTitles.contains("热门")) {
            sectionIndexMap.append(section++, position++);
        }
        for (int i = 0, size = sectionData.size(); i < size; i++) {
            if (sectionData.get(i) instanceof String) {
                sectionIndexMap.append(section++, i + position);
            }
        }
    }

    @Override
    public void onAdapterReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1872338)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1872338);
            return;
        }

        // The base setup runs first, then the presenter is told the businessType it should load.
        super.onAdapterReady();
        getPresenter().cityMode = businessType;
    }

    @Override
    public void setData(List<Object> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 15670059)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 15670059);
            return;
        }

        if (data == null) {
            super.setData(null); // Clear data
            return;
        }

        super.setData(data);
    }

    @Override
    public void showItem(Object item) {

    }

    /**
     * On error every header grid and the province header are taken out of the list and the letter
     * bar is hidden before the base class shows its error state.
     */
    @Override
    public void showError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, 721741)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, 721741);
            return;
        }

        adapter.removeHeaderView(allCityView);
        adapter.removeHeaderView(tierCityView);
        adapter.removeHeaderView(hotCityView);
        adapter.removeHeaderView(provinceView);
        adapter.notifyDataSetChanged();
        super.showError(error);
        alphabeticBarView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCityError(Throwable e) {

    }

    /**
     * Rebuilds the whole city view from one CityList and returns its sectioned rows as the list
     * data. Headers are added in the order recent, area or province, hot, which matches the order
     * of special titles set by addSectionHeaders; a null list or missing dataWithSection returns
     * an empty list and changes nothing.
     */
    @Override
    public List<Object> mapCities(CityList cityList) {
        if (PatchProxy.isSupport(new Object[]{cityList}, this, changeQuickRedirect, 15467452)) {
            return (List) PatchProxy.accessDispatch(new Object[]{cityList}, this, changeQuickRedirect, 15467452);
        }

        if (cityList != null && cityList.dataWithSection != null) {
            // Both must be reset first, because addSectionHeaders only prepends titles and
            // increments headerOffset.
            sectionTitles.clear();
            headerOffset = 0;
            addSectionHeaders();
            // Runs before the letters are appended to sectionTitles, since it only checks which
            // special titles are present.
            buildSectionIndex(cityList.dataWithSection);
            if (alphabeticBarView != null) {
                alphabeticBarView.setVisibility(View.VISIBLE);
                // Page 24 uses the letters that the data actually contains, and sizes the bar at
                // 18dp per letter pinned to the top; for example 12 letters give a 216dp bar.
                if (pageType == 24 && !ListUtils.isEmpty(cityList.citiesList)) {
                    int num_section = cityList.citiesList.size();
                    for (int i = 0; i < num_section; i++) {
                        sectionTitles.add(cityList.citiesList.get(i).letter);
                    }
                    alphabeticBarView.getLayoutParams().height = DensityUtils.dp(18) * num_section;
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) alphabeticBarView.getLayoutParams();
                    layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
                    ((QuickAlphabeticBar) alphabeticBarView).setAlphas(sectionTitles.toArray(new String[]{}));
                } else {
                    // Other pages append this fixed list of 22 letters after the special titles,
                    // so a letter with no cities has no entry in sectionIndexMap.
                    Collections.addAll(sectionTitles, new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z"});
                    ((QuickAlphabeticBar) alphabeticBarView).setAlphas(sectionTitles.toArray(new String[]{}));
                }
            }
            // Old header views are removed first, so a repeated delivery does not stack duplicate
            // headers.
            if (allCityView != null) {
                adapter.removeHeaderView(allCityView);
            }
            if (tierCityView != null) {
                adapter.removeHeaderView(tierCityView);
            }
            if (hotCityView != null) {
                adapter.removeHeaderView(hotCityView);
            }
            if (provinceView != null) {
                adapter.removeHeaderView(provinceView);
            }
            ((LinearRecyclerView) recyclerView).removeAllViews();

            featuredCities.clear();
            // Each group only contributes when it has at least four cities, and then exactly its
            // first four; tier 5 and hot 10 give 8 entries, while tier 3 and hot 10 give 4.
            if (!ListUtils.isEmpty(cityList.tierCityList) && cityList.tierCityList.size() > 3) {
                featuredCities.addAll(cityList.tierCityList.subList(0, 4));
            }
            if (!ListUtils.isEmpty(cityList.hotCityList) && cityList.hotCityList.size() > 3) {
                featuredCities.addAll(cityList.hotCityList.subList(0, 4));
            }

            List<SimpleCity> recentCities = recentCityManager.getCities();
            if (showRecent) {
                if (!ListUtils.isEmpty(recentCities)) {
                    // When there are more recents than pageSize, exactly the first four are shown.
                    // With pageSize 6 and five recents the size check fails, so all five are
                    // shown.
                    if (recentCities.size() > pageSize) {
                        List<SimpleCity> subRecentCities = new ArrayList<SimpleCity>();
                        for (int i = 0; i < 4; i++)
                            subRecentCities.add(recentCities.get(i));
                        // pageType 16 merges recents into featuredCities without duplicates, so
                        // its recent header shows the featured cities first and the recents after
                        // them.
                        if (pageType == 16) {
                            for (int i = 0; i < subRecentCities.size(); i++) {
                                if (!featuredCities.contains(subRecentCities.get(i))) {
                                    featuredCities.add(subRecentCities.get(i));
                                }
                            }
                            adapter.addHeaderView(createAllCityView(featuredCities));
                        } else {
                            adapter.addHeaderView(createAllCityView(subRecentCities));
                        }
                    } else {
                        if (pageType == 16) {
                            for (int i = 0; i < recentCities.size(); i++) {
                                if (!featuredCities.contains(recentCities.get(i))) {
                                    featuredCities.add(recentCities.get(i));
                                }
                            }
                            adapter.addHeaderView(createAllCityView(featuredCities));
                        } else {
                            adapter.addHeaderView(createAllCityView(recentCities));
                        }
                    }
                } else {
                    // pageType 16 still shows its featured header when there are no recents.
                    if (pageType == 16) {
                        adapter.addHeaderView(createAllCityView(featuredCities));
                    }
                }
            }
            // These pages add no area header, which matches addSectionHeaders leaving out the "区域"
            // title for pages 8, 9, 14 and 15.
            if (pageType == 9 || pageType == 8 || pageType == 14 || pageType == 15
                    || pageType == 20 || pageType == 22 || pageType == 23) {
                // 这些页面不添加区域头部
            } else if (pageType == 24 && businessType == 3) {
                if (areaData != null && areaData.cityData != null && !ListUtils.isEmpty(areaData.cityData.primary)) {
                    final SimpleCity primary = findPrimaryCity(areaData);
                    if (primary != null) {
                        provinceView = new TextView(getContext());
                        provinceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        provinceView.setPadding(DensityUtils.dp(15), DensityUtils.dp(15), 0, DensityUtils.dp(13));
                        ((TextView) provinceView).setText(primary.value);
                        ((TextView) provinceView).setTextColor(getResources().getColor(R.color.gm));
                        ((TextView) provinceView).setTextSize(15);
                        provinceView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectCity(0, primary.key, primary.value, primary.requestKey, 0);

                            }
                        });
                        adapter.addHeaderView(provinceView);
                    }
                }
            } else if (pageType == 24 && businessType == 1) {
                if (areaData != null && areaData.provinceData != null && !ListUtils.isEmpty(areaData.provinceData)) {
                    View divideLine = new View(getContext());
                    ViewGroup.LayoutParams divideParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp(15));
                    divideLine.setBackgroundColor(getResources().getColor(R.color.un));
                    divideLine.setLayoutParams(divideParams);
                    adapter.addHeaderView(divideLine);
                }
            } else if (!ListUtils.isEmpty(cityList.tierCityList) && showArea) {
                adapter.addHeaderView(createTierCityView(cityList.tierCityList));
            }

            // The hot grid is always the last header when hot cities exist.
            if (!ListUtils.isEmpty(cityList.hotCityList)) {
                adapter.addHeaderView(createHotCityView(cityList.hotCityList));
            }
            adapter.notifyDataSetChanged();

            return cityList.dataWithSection;
        }

        return new ArrayList<>();
    }

    /**
     * Rebuilds the view for a province list. Unlike mapCities it neither resets headerOffset nor
     * calls addSectionHeaders, and it removes only the recent header; titles are the province
     * letters alone, and a null list returns empty.
     */
    @Override
    public List<Object> mapProvinces(ProvinceList provinceList) {
        if (PatchProxy.isSupport(new Object[]{provinceList}, this, changeQuickRedirect, 9060792)) {
            return (List) PatchProxy.accessDispatch(new Object[]{provinceList}, this, changeQuickRedirect, 9060792);
        }

        if (provinceList != null && provinceList.dataWithSection != null) {
            sectionTitles.clear();
            // Called right after the clear, so no special titles are present and sections map
            // straight to the String rows of dataWithSection.
            buildSectionIndex(provinceList.dataWithSection);

            if (allCityView != null) {
                adapter.removeHeaderView(allCityView);
            }

            for (int i = 0, num_section = provinceList.province.size(); i < num_section; i++) {
                sectionTitles.add(provinceList.province.get(i).letter);
            }
            ((LinearRecyclerView) recyclerView).removeAllViews();

            //最近使用
            List<SimpleCity> recentCities = recentCityManager.getCities();
            // The recent header follows the same cap as in mapCities: more than pageSize shows the
            // first four, otherwise all of them.
            if (showRecent && !ListUtils.isEmpty(recentCities)) {
                if (recentCities.size() > pageSize) {
                    List<SimpleCity> subRecentCities = new ArrayList<SimpleCity>();
                    for (int i = 0; i < 4; i++)
                        subRecentCities.add(recentCities.get(i));
                    adapter.addHeaderView(createAllCityView(subRecentCities));
                } else {
                    adapter.addHeaderView(createAllCityView(recentCities));
                }
            }

            if (alphabeticBarView != null) {
                ((QuickAlphabeticBar) alphabeticBarView).setAlphas(sectionTitles.toArray(new String[]{}));
                alphabeticBarView.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
            return provinceList.dataWithSection;
        }
        return new ArrayList<>();
    }

    /**
     * Reads the arguments before super.onCreate runs; without arguments the field initializers
     * stay, for example pageType 0 and showRecent true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 6048402)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 6048402);
            return;
        }

        Bundle args = getArguments();
        if (args != null) {
            pageType = args.getInt("page", -1);
            businessType = args.getInt("type", 3);
            // The key is spelled "landspace", the same as newInstance writes it.
            landscape = args.getBoolean("landspace", false);
            areaDataJson = args.getString("area_data", "");
            showRecent = args.getBoolean("show_recent");
            cityId = args.getInt("city_id", 0);
            cityName = args.getString("city_name");
            provinceCode = args.getInt("province_code", 0);
            showArea = args.getBoolean("showArea", true);
        }

        if (!TextUtils.isEmpty(areaDataJson)) {
            // Parsed with Gson into AreaData; a malformed string throws here.
            areaData = new Gson().fromJson(areaDataJson, new TypeToken<AreaData>() {
            }.getType());
        }
        sectionIndexMap = new SparseArray<>();
        if (pageType == 9) {
            pageSize = 6;
        } else {
            pageSize = 4;
        }
        // The recent-city cache is scoped by pageSize, pageType and businessType, so it must be
        // built after pageSize is set above.
        recentCityManager = new RecentCityCache(pageSize, pageType, businessType);
        super.onCreate(savedInstanceState);
    }

    /**
     * Wraps the base view in a vertical LinearLayout and lays the letter bar over the list inside
     * the base FrameLayout; the bar is created even when the frame is null but then is not
     * attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 14795167)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 14795167);
        }

        LinearLayout parent = new LinearLayout(getContext());
        parent.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frameLayout = (FrameLayout) super.onCreateView(inflater, container, savedInstanceState);
        if (frameLayout != null) {
            ((LinearRecyclerView) frameLayout.findViewById(R.id.bdg)).setPinnedHeaderAdapter((CityGroupAdapter) adapter);
        }

        alphabeticBarView = createAlphabeticBar();
        if (frameLayout != null) {
            frameLayout.addView(alphabeticBarView);
            parent.addView(frameLayout);
        }
        // After onDestroyView nulls the handler, a new view gets a fresh one here before search is
        // bound.
        if (handler == null) {
            handler = new CityListHandler(this);
        }
        bindSearchViews();
        return parent;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15710449)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15710449);
        }

        return new CityGroupAdapter();
    }

    @Override
    public AreaCityPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15913238)) {
            return (AreaCityPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15913238);
        }

        // Uses areaData and pageType, so it depends on onCreate having read the arguments first.
        return new AreaCityPresenter(areaData, pageType);
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3317356)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3317356);
        }

        return R.layout.a56;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 15940590)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 15940590);
            return;
        }

        // Only the base behaviour runs; nothing is added here.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onTouchEnded() {

    }

    /**
     * Pending search messages are dropped so none runs after the view is gone, and nulling handler
     * makes afterTextChanged return early.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14255307)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14255307);
            return;
        }

        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 12965500)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 12965500);
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        // List row clicks come back to onItemClick below.
        adapter.setOnItemClickListener(this);
        ((CityGroupAdapter) adapter).setPinnedHeaderHelper((PinnedStateListener) recyclerView);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.kw));
        // Pages 24 and 28 turn pull-to-refresh off for good; the text watcher also leaves it off
        // for page 24.
        if (pageType == 24 || pageType == 28) { //关闭下拉刷新
            ptrFrameLayout.setEnabled(false);
        }
    }

    /**
     * Only affects pageType 16, 25 and 30, where it makes selectCity finish the host and is sent
     * in SendCityDataToKnbEvent.
     */
    public void setFinishAfterSelect(boolean finishAfterSelect) {
        this.finishAfterSelect = finishAfterSelect;
    }


    /**
     * Scrolls to the section picked on the letter bar; an empty adapter does nothing.
     */
    @Override
    public void onLetterSelected(int section) {
        if (PatchProxy.isSupport(new Object[]{section}, this, changeQuickRedirect, 6010523)) {
            PatchProxy.accessDispatch(new Object[]{section}, this, changeQuickRedirect, 6010523);
            return;
        }

        if (adapter.getItemCount() <= 0) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        //区域“定位”,"最近","区域","热门"头部
        if (section < headerOffset) {
            if (layoutManager != null) {
                layoutManager.scrollToPosition(section);
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(sectionIndexMap.get(section), 0);
        }
    }

    /**
     * Only City rows start a selection; section title rows and other items are ignored.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{baseQuickAdapter, view, new Integer(position)}, this, changeQuickRedirect, 15307558)) {
            PatchProxy.accessDispatch(new Object[]{baseQuickAdapter, view, new Integer(position)}, this, changeQuickRedirect, 15307558);
            return;
        }

        Object item = adapter.getItem(position);
        if (item instanceof City) {
            City city = (City) item;
            selectCity(city.cityType, city.id, city.name, city.requestKey, city.relateCityId);
        }
    }

    /**
     * Sets the column count and makes the grid tall enough for every row at 45dp each, so it never
     * scrolls inside the list. Example: 7 items in portrait give 7/3 = 2 rows with remainder 1, so
     * 3 rows and 135dp; 0 items give height 0.
     */
    public final void layoutGridView(GridView gridView, int totalItem) {
        if (PatchProxy.isSupport(new Object[]{gridView, totalItem}, this, changeQuickRedirect, 5320339)) {
            PatchProxy.accessDispatch(new Object[]{gridView, totalItem}, this, changeQuickRedirect, 5320339);
            return;
        }

        int column = landscape ? 5 : 3;
        gridView.setNumColumns(column);

        // Expects the grid's parent to be a LinearLayout; other params types make this cast throw.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gridView.getLayoutParams();
        int remainder = totalItem % column;
        int itemHeight = totalItem / column;
        if (remainder != 0) {
            itemHeight++;
        }
        layoutParams.height = DensityUtils.dp(45) * itemHeight;
        if (landscape) {
            // In landscape the grid also gets an 80dp right margin.
            layoutParams.rightMargin = DensityUtils.dp(80);
        }
        gridView.setLayoutParams(layoutParams);
    }

    /**
     * Each title is added at index 0, so the last one added comes first. Page 14 gives "最近", "定位",
     * "热门"; most city pages give "最近", "区域", "热门". Calling it twice without clearing sectionTitles
     * and headerOffset repeats titles and double counts.
     */
    public final void addSectionHeaders() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4139096)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4139096);
            return;
        }
        if (businessType == 3) {
            headerOffset++;
            sectionTitles.add(0, "热门");
            if (pageType != 15 && pageType != 9 && pageType != 8 && pageType != 14) {
                headerOffset++;
                sectionTitles.add(0, "区域");
            }
            if (pageType == 14) {
                headerOffset++;
                sectionTitles.add(0, "定位");
            }
        }
        // "最近" only counts when recents are shown and the cache is non-empty, matching when
        // mapCities adds the recent header.
        if (showRecent && recentCityManager != null && !ListUtils.isEmpty(recentCityManager.getCities())) {
            headerOffset++;
            sectionTitles.add(0, "最近");
        }
    }

    /**
     * The single exit for every pick: it builds the City, logs, posts RecordDataEvent, hides the
     * keyboard, records recents and then acts by pageType.
     */
    public final void selectCity(int cityType, int id, String name, String requestKey, int relateKey) {
        if (PatchProxy.isSupport(new Object[]{cityType, id, name, requestKey, relateKey}, this, changeQuickRedirect, 16279430)) {
            PatchProxy.accessDispatch(new Object[]{cityType, id, name, requestKey, relateKey}, this, changeQuickRedirect, 16279430);
            return;
        }

        City city = new City();
        city.cityType = cityType;
        city.id = id;
        city.name = name;
        city.requestKey = requestKey;
        city.relateCityId = relateKey;

        trackCityClick(name);
        // businessType 3 sends cityType and id in the city slots; other types put the id in the
        // province slot, fixed type 1, and carry relateKey in extra.
        if (businessType == 3) {
            fragmentEvents.post(new RecordDataEvent(cityType, id, name, pageType, 0, 3, requestKey));
        } else {
            RecordDataEvent recordDataEvent = new RecordDataEvent(0, 0, name, pageType, id, 1, requestKey);
            recordDataEvent.extra = relateKey;
            fragmentEvents.post(recordDataEvent);
        }

        FragmentActivity host = getActivity();
        Context context = host;
        if (host != null) {
            InputMethodManager imm = (InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden through the search box's window token, so the host layout
            // must contain that view.
            imm.hideSoftInputFromWindow(host.findViewById(R.id.a29).getWindowToken(), 0);
        }

        // pageType 16 does not record featured cities as recents. The probe only sets value, so
        // the match depends on SimpleCity equality. With showArea only the first eight entries
        // (tier and hot) are checked, and nothing is recorded when there are fewer than eight.
        if (pageType == 16) {
            SimpleCity simpleCity = new SimpleCity();
            simpleCity.value = name;
            if (!showArea) {
                if (!featuredCities.subList(0, featuredCities.size()).contains(simpleCity)) {
                    recentCityManager.addCity(city);
                }
            } else {
                if (featuredCities.size() > 7 && !featuredCities.subList(0, 8).contains(simpleCity)) {
                    recentCityManager.addCity(city);
                }
            }
        } else {
            recentCityManager.addCity(city);
        }

        // Pages 8 and 14 open their search screen and then reach the final else, which finishes
        // the host.
        if (pageType == 8) {
            saveCityToPrefs(id, name);
            moduleManager.openActivity(getContext(), CinemaNoticeSearchActivity.class);
        }

        if (pageType == 14) {
            saveCityToPrefs(id, name);
            CinemaDistanceSearchFragment.needReloadCity = false;
            moduleManager.openCinemaSearch(getContext());
        }

        // Page 15 reports RESULT_OK to its caller and returns before the finish at the end.
        if (pageType == 15) {
            saveCityToPrefs(id, name);
            if (context != null) {
                host.setResult(Activity.RESULT_OK);
                host.finish();
            }
            return;
        }
        // Page 20 waits for the add-cinema screen with request 100; onActivityResult finishes the
        // host on success.
        if (pageType == 20) {
            saveCityToPrefs(id, name);
            Intent intent = new Intent(context == null ? MovieProApplication.getAppContext() : context, SchAddCinemaActivity.class);
            startActivityForResult(intent, 100);
            return;
        }

        // These pages do not finish by default; the host closes only when finishAfterSelect is
        // set, and the pick is always forwarded as SendCityDataToKnbEvent with the id in the city
        // or province slot by businessType.
        if (pageType == 16 || pageType == 25 || pageType == 30) {
            saveCityToPrefs(id, name);
            if (finishAfterSelect && context != null) {
                host.finish();
            }

            if (businessType == 3) {
                fragmentEvents.post(new SendCityDataToKnbEvent(cityType, name, id, 0, finishAfterSelect));
            } else {
                fragmentEvents.post(new SendCityDataToKnbEvent(cityType, name, 0, id, finishAfterSelect));
            }
        } else {
            getHostActivity().finish();
        }
    }

    /**
     * Swaps the nationwide name for a string resource; every other name, null included, is
     * returned unchanged.
     */
    public static String getDisplayCityName(Context context, String cityName) {
        if (PatchProxy.isSupport(new Object[]{context, cityName}, null, changeQuickRedirect, 1423611)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, cityName}, null, changeQuickRedirect, 1423611);
        }
        if ("全国".equals(cityName)) {
            return context.getString(R.string.uc);
        }
        return cityName;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 13716148)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 13716148);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one selectCity uses for pageType 20.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {//新增影院成功
            Activity activity = getActivity();
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }

    /**
     * 搜索城市
     */
    public static class CityListHandler extends Handler {
        public WeakReference<CityListFragment> fragmentRef;
        public static ChangeQuickRedirect changeQuickRedirect;

        public CityListHandler(CityListFragment cityListFragment) {
            if (PatchProxy.isSupport(new Object[]{cityListFragment}, this, changeQuickRedirect, 5398917)) {
                PatchProxy.accessDispatch(new Object[]{cityListFragment}, this, changeQuickRedirect, 5398917);
                return;
            }

            fragmentRef = new WeakReference<CityListFragment>(cityListFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, 9500626)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, 9500626);
                return;
            }

            super.handleMessage(msg);
            CityListFragment fragment = fragmentRef.get();
            // Only message 100 is handled, and only while the fragment, its adapter and its
            // presenter exist.
            if (msg.what == 100 && fragment != null && fragment.adapter != null && fragment.getPresenter() != null) {
                // Restarts the debounce window from the time the search actually runs.
                fragment.lastSearchTime = System.currentTimeMillis();
                fragment.adapter.removeHeaderView(fragment.allCityView);
                fragment.adapter.removeHeaderView(fragment.tierCityView);
                fragment.adapter.removeHeaderView(fragment.hotCityView);
                fragment.adapter.removeHeaderView(fragment.provinceView);
                fragment.adapter.notifyDataSetChanged();
                // During a search every header and the letter bar are hidden, because the list
                // then holds only the results.
                fragment.alphabeticBarView.setVisibility(View.INVISIBLE);
                // Searches with the fragment's current keyword rather than msg.obj, so a message
                // always uses the newest text.
                fragment.adapter.setNewData(fragment.getPresenter().searchCities(fragment.searchKeyword));
            }
        }
    }


    /**
     * Packs the options into arguments under the same keys onCreate reads: pageKey becomes
     * pageType and type becomes businessType. mode is stored as "business_type" only when it is
     * positive.
     */
    public static CityListFragment newInstance(boolean landscape, int pageKey, boolean showRecent,
                                               int type, String areaData, int mode, int cityId, String cityName, int provinceCode, boolean showArea) {
        if (PatchProxy.isSupport(new Object[]{new Byte(landscape ? (byte) 1 : (byte) 0), new Integer(pageKey), new Byte(showRecent ? (byte) 1 : (byte) 0), new Integer(type), areaData, new Integer(mode), new Integer(cityId),
                cityName, new Integer(provinceCode), new Byte(showArea ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, 12037038)) {
            return (CityListFragment) PatchProxy.accessDispatch(new Object[]{new Byte(landscape ? (byte) 1 : (byte) 0), new Integer(pageKey), new Byte(showRecent ? (byte) 1 : (byte) 0), new Integer(type), areaData, new Integer(mode), new Integer(cityId),
                    cityName, new Integer(provinceCode), new Byte(showArea ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, 12037038);
        }

        Bundle arguments = new Bundle();
        arguments.putInt("page", pageKey);
        arguments.putBoolean("landspace", landscape);
        arguments.putInt("type", type);
        arguments.putBoolean("show_recent", showRecent);
        arguments.putString("area_data", areaData);
        arguments.putInt("city_id", cityId);
        arguments.putString("city_name", cityName);
        arguments.putInt("province_code", provinceCode);
        arguments.putBoolean("showArea", showArea);
        if (mode > 0) {
            arguments.putInt("business_type", mode);
        }
        CityListFragment fragment = new CityListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
