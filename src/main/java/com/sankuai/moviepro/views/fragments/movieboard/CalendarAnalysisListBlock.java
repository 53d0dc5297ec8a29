/*
 * Shows a list of calendar analysis rows in a RecyclerView, with an expand control and an empty or
 * error view, inside a vertical white block. setData stores the rows and the type: type 1 uses
 * MoviePreSellVO rows and type 2 uses WishNumVO rows. If a tab key is remembered, setData re-sorts
 * the rows through applyTag; otherwise it hands them to setAdapter. applyTag keeps rows with a
 * positive movieId, sorts them in descending order by the chosen column, puts a blank row first
 * and passes the result to updateList, which stores it and shows at most four rows while
 * collapsed. Tab picks come back from the adapter through onTabSelected, and the expand control
 * flips expanded and then calls refreshList.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.movieboard.CalendarAnalysisData;
import com.sankuai.moviepro.model.entities.movieboard.MoviePreSellVO;
import com.sankuai.moviepro.model.entities.movieboard.WishNumVO;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.adapter.movieboard.CalendarAnalysisAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the adapter's tab listener, so a tab picked in the header re-sorts this
 * block's own rows.
 */
public class CalendarAnalysisListBlock extends LinearLayout implements CalendarAnalysisAdapter.OnTabListener {
    @BindView(R.id.an_)
    public RecyclerView recyclerView;
    @BindView(R.id.byb)
    public DisplayMoreLayout tvExpand;
    @BindView(R.id.a18)
    public View emptyView;
    @BindView(R.id.am3)
    public LinearLayout llContent;

    /**
     * Created in the three-argument constructor, which both other constructors reach through
     * chaining.
     */
    public CalendarAnalysisAdapter adapter;
    /**
     * When false, no more than four rows are handed to the adapter; flExpandOnClick flips it.
     */
    public boolean expanded;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A value of 1 selects MoviePreSellVO rows and their sort keys, and 2 selects WishNumVO rows;
     * any other value gets no title, and applyTag leaves the list unchanged.
     */
    public int type;
    /**
     * The last tab key accepted by onTabSelected, kept so that a later setData applies the same
     * sort again.
     */
    public String tag;

    /**
     * Chains through the attribute-set constructor, so the layout is inflated and the views are
     * bound before type is stored.
     */
    public CalendarAnalysisListBlock(Context context, int type) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(type)}, this, changeQuickRedirect, 2671293)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(type)}, this, changeQuickRedirect, 2671293);
        } else {
            this.type = type;
        }
    }

    public CalendarAnalysisListBlock(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 16608485)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 16608485);
        }
    }

    public CalendarAnalysisListBlock(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each method opens with this PatchProxy check: when it reports support, the call goes to
        // accessDispatch and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 4327554)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 4327554);
            return;
        }
        this.expanded = false;
        // Inflation has to come before ButterKnife.bind, because binding looks the required child
        // views up by id and throws if one is missing.
        CalendarAnalysisListBlock.inflate(getContext(), R.layout.abu, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        // The value -1 is 0xFFFFFFFF, which is opaque white.
        setBackgroundColor(-1);

        // titleView is found directly by id and is not bound through the generated binding.
        titleView = findViewById(R.id.cmo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        adapter = new CalendarAnalysisAdapter();
        this.recyclerView.setAdapter(adapter);
        adapter.setTabListener(this);
    }

    /**
     * The rows behind the adapter: setData sets the raw list here, and updateList replaces it with
     * the filtered, sorted list that starts with the blank row.
     */
    public List<CalendarAnalysisData> dataList;

    /**
     * Shows the list as given, with no filtering or sorting. For example, 6 rows while collapsed
     * send the first 4 to the adapter and show the expand control, and 3 rows send all 3 and hide
     * it.
     */
    private void setAdapter(List<CalendarAnalysisData> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 1906553)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 1906553);
            return;
        }
        // A null or empty list switches to the empty state.
        if (ListUtils.isEmpty(list)) {
            showError(new EmptyDataException());
        } else {
            if (expanded) {
                tvExpand.showCollapse();
            } else {
                tvExpand.showExpand();
            }
            llContent.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);
            // collapsed state shows at most four rows
            if (expanded)
                adapter.setData(list, type);
            else
                adapter.setData(list.subList(0, Math.min(list.size(), 4)), type);
            if (list.size() > 4) {
                tvExpand.setVisibility(VISIBLE);
            } else {
                tvExpand.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onTabsCleared() {
    }

    @Override
    public void onTabSelected(String key, boolean isSelected) {
        if (PatchProxy.isSupport(new Object[]{key, new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11467281)) {
            PatchProxy.accessDispatch(new Object[]{key, new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11467281);
            return;
        }
        // A tab picked before any data has arrived is ignored and not stored, so a later setData
        // will not apply it.
        if (TextUtils.isEmpty(key) || ListUtils.isEmpty(dataList))
            return;
        tag = key;
        applyTag(tag);

        // FragmentManager.findFragment throws IllegalStateException if this view is not inside a
        // fragment.
        Fragment backFragment = FragmentManager.findFragment(this);
        // Scrolls the host's nested scroll view to 46dp below this block's top over 380 ms,
        // bringing the re-sorted rows into view.
        if (backFragment instanceof DateMarketingAnalysisFragment) {
            ((DateMarketingAnalysisFragment) backFragment).nestedScrollView.smoothScrollTo(0, getTop() + DensityUtils.dp2px(46.0F), 380);
        }
    }

    @OnClick({R.id.byb})
    public void flExpandOnClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15757374)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15757374);
            return;
        }
        // Logs a click event chosen by type before toggling; any other type logs nothing.
        if (type == 1) {
            EventTracker.writeClickWithArgs("c_qoics0e2", "b_dq239v1v");
        }
        else if(type == 2)
            EventTracker.writeClickWithArgs("c_qoics0e2", "b_cuo9fec3");

        // refreshList redraws from dataList, which after applyTag already holds the blank first
        // row.
        expanded = !expanded;
        refreshList();
    }

    /**
     * Builds a new tab row from the adapter on every call; it returns null only when adapter is
     * null.
     */
    public View getTitleLayout() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 11013939)) {
            return (View) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 11013939);
        }
        if (adapter != null) {
            return adapter.createTabRow(getContext(), true);
        }
        return null;
    }

    /**
     * Receives this block's type when the retry view in the error state is clicked; while it is
     * null, those clicks do nothing.
     */
    public PositionSelectListener listener;

    public TextView titleView;


    /**
     * Hides the content, shows the empty view and sets the title by type, then picks the image and
     * text from the kind of throwable.
     */
    public void showError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 7205014)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 7205014);
            return;
        }
        llContent.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
        // The retry view is hidden first, so only the final branch makes it visible.
        emptyView.findViewById(R.id.ba1).setVisibility(GONE);

        if (type == 1) {
            titleView.setText("首日票房对比");
        } else if (type == 2) {
            titleView.setText("想看人数对比");
        }

        // RetrofitException with kind 1 and EmptyDataException each get their own image and text
        // with no retry; any other throwable also shows the retry view.
        if (throwable instanceof RetrofitException && ((RetrofitException) throwable).kind == 1) {
            ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zh);
            ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.pk));
        } else if (throwable instanceof EmptyDataException) {
            ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zw);
            ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.oq));
        } else {
            ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zu);
            ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.aak));
            emptyView.findViewById(R.id.ba1).setVisibility(VISIBLE);
            // The lambda reads listener when the click happens, so a listener set after showError
            // still receives it.
            emptyView.findViewById(R.id.ba1).setOnClickListener(view -> {
                if (listener != null) {
                    listener.onPositionSelected(type);
                }
            });
        }
    }

    /**
     * Redraws from the stored dataList after expanded changes and switches the control between its
     * collapse and expand forms.
     */
    public final void refreshList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11640248)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11640248);
            return;
        }
        if (ListUtils.isEmpty(dataList)) {
            showError(new EmptyDataException());
        } else {
            llContent.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);
            if (expanded) {
                tvExpand.showCollapse();
                if (adapter != null) {
                    adapter.setData(dataList, type);
                }
            } else {
                if (adapter != null) {
                    if (!ListUtils.isEmpty(dataList) && dataList.size() > 4)
                        adapter.setData(dataList.subList(0, 4), type);
                }
                tvExpand.showExpand();
            }
        }
    }

    /**
     * The position argument is stored as type, so it decides the title, the row class and the sort
     * keys.
     */
    public void setData(List<CalendarAnalysisData> list, int position) {
        if (PatchProxy.isSupport(new Object[]{list, new Integer(position)}, this, changeQuickRedirect, 5399557)) {
            PatchProxy.accessDispatch(new Object[]{list, new Integer(position)}, this, changeQuickRedirect, 5399557);
            return;
        }

        dataList = list;
        this.type = position;

        if (type == 1) {
            titleView.setText("首日票房对比");
        } else if (type == 2) {
            titleView.setText("想看人数对比");
        }

        // With a stored tag and rows present, the rows are filtered and sorted again; otherwise
        // setAdapter shows them unfiltered.
        if (!TextUtils.isEmpty(tag) && !ListUtils.isEmpty(list))
            applyTag(tag);
        else
            setAdapter(list);
    }

    /**
     * Builds a sorted list for the current type from dataList and passes it to updateList.
     */
    public void applyTag(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, 4337825)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, 4337825);
            return;
        }

        if (TextUtils.isEmpty(key))
            return;

        if (ListUtils.isEmpty(dataList))
            return;

        if (type == 1) {
            List<MoviePreSellVO> moviePreSellVOList = new ArrayList<>();
            for (CalendarAnalysisData vo : dataList) {
                if (vo instanceof MoviePreSellVO) {
                    MoviePreSellVO item = (MoviePreSellVO) vo;
                    // Rows whose movieId is not positive are dropped before sorting.
                    if (item.movieId > 0) {
                        moviePreSellVOList.add(item);
                    }
                }
            }

            // If no rows match for type 1, the empty result still reaches updateList, which shows
            // the empty state.
            if (!ListUtils.isEmpty(moviePreSellVOList)) {
                // descending by the selected column
                if (key.equals("box"))
                    moviePreSellVOList.sort((o1, o2) -> compareByBox(o1, o2));
                else if (key.equals("showNum"))
                    moviePreSellVOList.sort((o1, o2) -> compareByShowNum(o1, o2));
                else if (key.equals("showRateValue"))
                    moviePreSellVOList.sort((o1, o2) -> compareByShowRate(o1, o2));
                else if (key.equals("sumBox"))
                    moviePreSellVOList.sort((o1, o2) -> compareBySumBox(o1, o2));

                // empty item kept at the first position
                if (!ListUtils.isEmpty(moviePreSellVOList)) {
                    // The blank row is inserted after sorting, so it stays first whatever column
                    // was chosen.
                    moviePreSellVOList.add(0, new MoviePreSellVO());
                }
            }
            // Copied into a new ArrayList because a List<MoviePreSellVO> cannot be passed where a
            // List<CalendarAnalysisData> is expected.
            updateList(new ArrayList<>(moviePreSellVOList));
        } else if (type == 2) {
            List<WishNumVO> moviePreSellVOList = new ArrayList<>();
            for (CalendarAnalysisData vo : dataList) {
                if (vo instanceof WishNumVO) {
                    WishNumVO item = (WishNumVO) vo;
                    if (item.movieId > 0) {
                        moviePreSellVOList.add(item);
                    }
                }
            }

            if (!ListUtils.isEmpty(moviePreSellVOList)) {
                // A key other than these two leaves the filtered rows in their original order; the
                // same holds for unknown keys under type 1.
                if (key.equals("sumWishNum"))
                    moviePreSellVOList.sort((o1, o2) -> compareBySumWishNum(o1, o2));
                else if (key.equals("yesterdayWishNum"))
                    moviePreSellVOList.sort((o1, o2) -> compareByYesterdayWishNum(o1, o2));
            }

            if (!ListUtils.isEmpty(moviePreSellVOList)) {
                moviePreSellVOList.add(0, new WishNumVO());
            }
            // As with type 1, an empty result still reaches updateList and replaces dataList.
            updateList(new ArrayList<>(moviePreSellVOList));

        }
    }

    /**
     * Stores the given list as the current rows, then shows it in full when expanded or its first
     * four rows when collapsed.
     */
    public final void updateList(List<CalendarAnalysisData> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 652070)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 652070);
            return;
        }

        // dataList is replaced before the empty check, so an empty result also becomes the list
        // that refreshList reads later.
        dataList = list;

        if (ListUtils.isEmpty(list)) {
            showError(new EmptyDataException());
            return;
        }
        llContent.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);

        // For example, 5 movies plus the blank row make 6 rows: the collapsed view shows the blank
        // row and 3 movies, and the expand control is visible. An empty list shows the empty
        // state instead.
        if (!ListUtils.isEmpty(list)) {
            if (list.size() > 4) {
                tvExpand.setVisibility(VISIBLE);
            } else {
                tvExpand.setVisibility(GONE);
            }
        }

        if (expanded) {
            tvExpand.showCollapse();
            if (adapter != null) {
                adapter.setData(list, type);
            }
        } else {
            if (adapter != null) {
                // The list is not empty here; an empty one has already shown the empty state.
                if (!ListUtils.isEmpty(list)) {
                    if (list.size() > 4) {
                        adapter.setData(list.subList(0, 4), type);
                    } else {
                        adapter.setData(list, type);
                    }
                }
            }
            tvExpand.showExpand();
        }
    }

    /**
     * The arguments to Float.compare are swapped, so larger values sort first. For example, boxes
     * 3.0 and 5.0 give Float.compare(5.0, 3.0) = 1, which places 3.0 after 5.0.
     */
    public static int compareByBox(MoviePreSellVO first, MoviePreSellVO second) {
        if (PatchProxy.isSupport(new Object[]{first, second}, null, changeQuickRedirect, 1312643)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{first, second}, null, changeQuickRedirect, 1312643);
        }
        return Float.compare(second.box, first.box);
    }

    /**
     * Descending by showNum, using the same swapped-argument pattern as compareByBox.
     */
    public static int compareByShowNum(MoviePreSellVO first, MoviePreSellVO second) {
        if (PatchProxy.isSupport(new Object[]{first, second}, null, changeQuickRedirect, 5608735)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{first, second}, null, changeQuickRedirect, 5608735);
        }
        return Float.compare(second.showNum, first.showNum);
    }

    /**
     * Descending by showRateValue, using the same swapped-argument pattern as compareByBox.
     */
    public static int compareByShowRate(MoviePreSellVO first, MoviePreSellVO second) {
        if (PatchProxy.isSupport(new Object[]{first, second}, null, changeQuickRedirect, 14317586)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{first, second}, null, changeQuickRedirect, 14317586);
        }
        return Float.compare(second.showRateValue, first.showRateValue);
    }

    /**
     * Descending by sumBox, using the same swapped-argument pattern as compareByBox.
     */
    public static int compareBySumBox(MoviePreSellVO first, MoviePreSellVO second) {
        if (PatchProxy.isSupport(new Object[]{first, second}, null, changeQuickRedirect, 4405912)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{first, second}, null, changeQuickRedirect, 4405912);
        }
        return Float.compare(second.sumBox, first.sumBox);
    }

    /**
     * Descending by sumWishNum, for type 2 rows.
     */
    public static int compareBySumWishNum(WishNumVO first, WishNumVO second) {
        if (PatchProxy.isSupport(new Object[]{first, second}, null, changeQuickRedirect, 7869648)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{first, second}, null, changeQuickRedirect, 7869648);
        }
        return Float.compare(second.sumWishNum, first.sumWishNum);
    }

    /**
     * Descending by yesterdayWishNum, for type 2 rows.
     */
    public static int compareByYesterdayWishNum(WishNumVO first, WishNumVO second) {
        if (PatchProxy.isSupport(new Object[]{first, second}, null, changeQuickRedirect, 191656)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{first, second}, null, changeQuickRedirect, 191656);
        }
        return Float.compare(second.yesterdayWishNum, first.yesterdayWishNum);
    }
}
