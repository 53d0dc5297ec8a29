/*
 * Three tab labels, day, week and month, of which one shows the highlight color at a time. A tap
 * recolors the tabs and reports the tapped tab's index, 0 to 2, to the TabListener. The
 * constructor inflates the tabs into this horizontal layout, binds them with ButterKnife and keeps
 * them in tabViews in index order, and setText colors them by position in that list.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

import java.util.ArrayList;

/**
 * Day / week / month tab bar.
 */
public class BoardMarketLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.dayBox)
    public TextView dayTv;
    @BindView(R.id.weekBox)
    public TextView weekTv;
    @BindView(R.id.monthBox)
    public TextView monthTv;
    public TabListener listener;

    /**
     * Day, week and month in that order; a tab's position here is the index setText highlights and
     * the listener receives.
     */
    public ArrayList<TextView> tabViews;

    protected BoardMarketLayout() {
        super(null);
    }

    /**
     * The day / week / month tabs the older market board builds in code; day starts selected.
     */
    public BoardMarketLayout(Context context) {
        this(context, null);
    }

    /** Also the constructor a layout inflates it with. */
    public BoardMarketLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_board_market_layout, this, true);
        // bind must follow inflate so the annotated fields find their views, and tabViews is
        // filled only afterward so it holds those views rather than nulls.
        ButterKnife.bind(this);
        tabViews = new ArrayList<>();
        tabViews.add(dayTv);
        tabViews.add(weekTv);
        tabViews.add(monthTv);
        setText(0);
    }

    public void setListener(TabListener l) {
        listener = l;
    }

    /**
     * setListener must be called before any tab is clicked, since each handler calls listener
     * without a null check; the tab is recolored before the listener runs.
     */
    @OnClick(R.id.dayBox)
    public void doDay() {
        // A registered patch replaces the whole handler, recoloring and listener call included.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90469881e6026723375e0a9d014ff4f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90469881e6026723375e0a9d014ff4f7");
            return;
        }
        setText(0);
        listener.onTabSelected(0);
    }

    @OnClick(R.id.weekBox)
    public void doWeek() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ad11364ef82558262a81b6c6f68bd54", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ad11364ef82558262a81b6c6f68bd54");
            return;
        }
        setText(1);
        listener.onTabSelected(1);
    }

    @OnClick(R.id.monthBox)
    public void doMonth() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb5d2649914e6aef9a6959cb72048e9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb5d2649914e6aef9a6959cb72048e9c");
            return;
        }
        setText(2);
        listener.onTabSelected(2);
    }

    private void setText(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "44800a0276267058089ace6685d4c8ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "44800a0276267058089ace6685d4c8ea");
            return;
        }
        // Any index outside 0 to 2 leaves every tab in the normal color.
        for (int i = 0; i < tabViews.size(); ++i) {
            if (i == index)
                tabViews.get(i).setTextColor(getResources().getColor(R.color.hex_f34d41));
            else
                tabViews.get(i).setTextColor(getResources().getColor(R.color.hex_666666));
        }
    }

    public interface TabListener {
        void onTabSelected(int position);
    }
}
