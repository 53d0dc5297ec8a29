/*
 * Builds a row of equal-width text tabs from a list of labels and tracks which one is selected.
 * setData rebuilds every tab view, keeps them in tabLayouts and then selects index 0. A tap on a
 * tab calls setTab with that tab's index. setTab notifies the listener, stores the index in
 * currentTab and recolours every tab's text and underline so only the chosen one stands out.
 * Because setData selects tab 0 itself, a listener registered before setData receives
 * onTabClick(0) on each non-empty rebuild.
 */
package com.sankuai.moviepro.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 最简单的tab组件
 */

public class MultiTabComponent extends LinearLayout {

    /**
     * Index last passed to setTab; it stays 0 until a tab is set, and each non-empty setData
     * resets it to 0.
     */
    private int currentTab;
    public OnTabClickListener tabClickListener;
    /**
     * Inflated tab views in display order, so a list index equals the tab index used by setTab and
     * by the click handlers.
     */
    public List<LinearLayout> tabLayouts;
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OnTabClickListener {
        void onTabClick(int tab);
    }

    public MultiTabComponent(Context context) {
        super(context);
        init();
    }

    public MultiTabComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultiTabComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // When PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and the
        // body below is skipped; the other methods here begin the same way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8668, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8668, new Class[0], Void.TYPE);
            return;
        }
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundResource(R.color.component_ffffff);
    }

    public void setData(List<String> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8669, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 8669, new Class[]{List.class}, Void.TYPE);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The list is reused but emptied, and the child views are removed, so repeated calls
        // replace the tabs instead of appending to them.
        if (tabLayouts == null) {
            tabLayouts = new ArrayList<LinearLayout>();
        } else {
            tabLayouts.clear();
        }
        removeAllViews();
        // An empty list hides the whole row and builds no tabs, so setTab is not reached and
        // currentTab keeps its previous value.
        if (data.size() == 0) {
            this.setVisibility(GONE);
            return;
        } else {
            this.setVisibility(VISIBLE);
        }

        for (int i = 0; i < data.size(); i++) {
            LinearLayout item = (LinearLayout) inflater.inflate(R.layout.component_choice_tab, this, false);
            // A zero width with weight 1 splits the row evenly; with 4 labels, each tab takes a
            // quarter of the width.
            LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            item.setLayoutParams(layoutParams);

            TextView text = (TextView) item.findViewById(R.id.item_text);
            text.setText(data.get(i));

            View line = item.findViewById(R.id.divider_line);
            // Only the outer underlines get a 10dp inset: with three tabs, the first gets a left
            // margin, the last gets a right margin and the middle one gets none.
            if (i == 0) {
                DensityUtils.setMargins(line, DensityUtils.dp2px(10.0F), 0, 0, 0);
            }
            if (i == data.size() - 1) {
                // A single tab is both first and last, so the left 10dp is passed again here
                // instead of being reset to 0 by this second setMargins call.
                DensityUtils.setMargins(line, i == 0 ? DensityUtils.dp2px(10.0F) : 0, 0, DensityUtils.dp2px(10.0F), 0);
            }

            // The loop index is copied into a final local so each click listener keeps its own tab
            // position.
            final int finalI = i;
            item.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {

                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8672, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 8672, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    setTab(finalI);
                }
            });

            tabLayouts.add(item);
            addView(item);
        }
        // Selecting tab 0 after building sets the colours and also calls the listener.
        setTab(0);
    }


    private void setTab(int tab) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tab)}, this, changeQuickRedirect, false, 8670, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(tab)}, this, changeQuickRedirect, false, 8670, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The listener fires before currentTab changes, and it fires again when the current tab is
        // tapped, so getCurrent still returns the previous tab inside the callback.
        if (tabClickListener != null) {
            tabClickListener.onTabClick(tab);
        }
        currentTab = tab;
        // The chosen index gets red text and a red underline. Every other tab gets grey text and
        // an underline in the same colour resource as the row background.
        for (int i = 0; i < tabLayouts.size(); i++) {
            TextView textView = (TextView) tabLayouts.get(i).findViewById(R.id.item_text);
            View divider_line = tabLayouts.get(i).findViewById(R.id.divider_line);
            if (i == tab) {
                textView.setTextColor(getResources().getColor(R.color.component_hex_f34d41));
                divider_line.setBackgroundResource(R.color.component_hex_f34d41);
            } else {
                textView.setTextColor(getResources().getColor(R.color.component_hex_666666));
                divider_line.setBackgroundResource(R.color.component_ffffff);
            }
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }

    public int getCurrent() {
        return currentTab;
    }
}
