/*
 * A three-tab selector row where a click colors the clicked tab jz and the other two tabs hl.
 * BoardMarketLayout_ViewBinding assigns dayTv, weekTv and monthTv. It routes their clicks to
 * doDay, doWeek and doMonth, which pass indexes 0, 1 and 2 to setText. The click handlers and
 * setText first ask PatchProxy whether changeQuickRedirect takes over their method id. If it does,
 * the call is dispatched there and the local body is skipped.
 */
package com.sankuai.moviepro.views.customviews;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

import java.util.ArrayList;

// 排行榜 日 周 月
public class BoardMarketLayout extends LinearLayout {

    public interface BoardMarketListener {
    }

    /**
     * Static, so one redirect object is consulted by the guarded methods of every instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.ve)
    public TextView dayTv;
    @BindView(R.id.ce3)
    public TextView weekTv;
    @BindView(R.id.att)
    public TextView monthTv;

    /**
     * Built on the first setText call in the order day, week, month, so indexes 0, 1 and 2 map to
     * those tabs.
     */
    public ArrayList<TextView> tabViews;

    public BoardMarketListener listener;

    public void setListener(BoardMarketListener listener) {
        this.listener = listener;
    }

    /**
     * Colors the tab at index with jz and every other tab with hl. An index outside 0..2, such as
     * 3, leaves all three tabs in hl.
     */
    private void setText(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, 1461491)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect,
                    1461491);
            return;
        }
        // Filled on first use, after the binding has assigned the three fields. The list keeps
        // those references even if unbind later nulls the fields.
        if (tabViews == null) {
            tabViews = new ArrayList<TextView>();
            tabViews.add(dayTv);
            tabViews.add(weekTv);
            tabViews.add(monthTv);
        }
        for (int i = 0; i < tabViews.size(); i++) {
            if (i == index) {
                tabViews.get(i).setTextColor(getResources().getColor(R.color.jz));
            } else {
                tabViews.get(i).setTextColor(getResources().getColor(R.color.hl));
            }
        }
    }

    @OnClick(R.id.ve)
    public void doDay() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 5920790)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 5920790);
            return;
        }
        // Index 0 is the first list entry, dayTv, so only the day tab turns jz.
        setText(0);
    }

    @OnClick(R.id.ce3)
    public void doWeek(){
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                8027088)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,
                    8027088);
            return;
        }
        setText(1);
    }

    @OnClick(R.id.att)
    public void doMonth(){
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                4825742)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,
                    4825742);
            return;
        }
        setText(2);
    }

    protected BoardMarketLayout() {
        super(null);
    }

}
