/*
 * A two-mode header for a movie board: it starts hidden, then shows either a single title row or a
 * horizontally scrolling filter bar backed by FilterQueryComponent, switching between the two.
 * Selections and scrolls made in the filter bar are relayed outward through the three listener
 * interfaces. Callers push state back in through setSelectedPosition, notifyItemSelected and
 * setItemScroll. Tapping the title row notifies the panel listener and switches to the filter bar;
 * the first such switch also replays the saved row and offset through a delayed Handler message,
 * which is cancelled if the view leaves its window.
 */
package com.sankuai.moviepro.components.movieboard;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.moviepro.components.AnimRes;
import com.sankuai.moviepro.components.ColorRes2;
import com.sankuai.moviepro.components.FilterQueryComponent;
import com.sankuai.moviepro.components.LayoutRes2;
import com.sankuai.moviepro.components.ViewIds;

import java.util.List;

public class MovieBoardTabView extends LinearLayout implements View.OnClickListener,
        FilterQueryComponent.ItemSelectedListener,
        FilterQueryComponent.ItemScrollListener {


    /**
     * The only message id in use. The message built in showFilterBar has a default what of 0, so
     * removeMessages with this value cancels it.
     */
    private static final int WHAT_RESTORE_SCROLL_POS = 0;
    private static final long DELAY_RESTORE_SCROLL_POS_MILLIS = 20;

    public interface OnTabItemSelectedListener {
        void onTabItemSelected(int pos, int pos2, String val);
    }

    public interface OnTabItemScrollListener {
        void onTabItemScrolled(int pos, int offset);
    }

    public interface OnShowTabPanelListener {
        void onShowTabPanel();
    }

    public FilterQueryComponent filterQueryComponent;
    public LinearLayout titleLayout;
    public View titleDivider;
    public TextView titleView;
    public List<FilterQueryComponent.FilterRow> tabItems;

    /**
     * Holds the last row index and pixel offset passed to setSelectedPosition. The delayed restore
     * reads them when it fires, so a later call made before then wins.
     */
    public int selectedIndex = 0;
    public int selectedOffset = 0;

    // 只在首次显示筛选栏时恢复一次滚动位置
    public boolean pendingShow = true;

    /**
     * Ignores the message content and scrolls to whatever selectedIndex and selectedOffset hold at
     * delivery time, not at posting time.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            filterQueryComponent.scrollRowTo(selectedIndex, selectedOffset);
            return true;
        }
    });

    public OnTabItemSelectedListener tabItemSelectedListener;
    public OnTabItemScrollListener tabItemScrollListener;
    public OnShowTabPanelListener showPanelListener;


    public MovieBoardTabView(Context context, List<FilterQueryComponent.FilterRow> tabItems) {
        super(context);
        this.tabItems = tabItems;
        initView();
    }

    public final void initView() {
        View view = inflate(getContext(), LayoutRes2.component_tab_layout, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(ColorRes2.hex_ffffff);

        filterQueryComponent = (FilterQueryComponent) view.findViewById(ViewIds.tag_view);
        filterQueryComponent.setData(tabItems);
        filterQueryComponent.setOnItemSelectedListener(this);//设置子项被点击监听
        filterQueryComponent.setOnItemScrollListener(this);//设置滑动监听
        filterQueryComponent.setShowTopBorder(false);
        filterQueryComponent.setWillNotDraw(true);
        filterQueryComponent.setBottomBorderAtLineX(true, 0);

        titleLayout = (LinearLayout) view.findViewById(ViewIds.simple_title_ll);
        titleDivider = view.findViewById(ViewIds.simple_title_divider);
        titleView = (TextView) view.findViewById(ViewIds.simple_title);

        titleLayout.setOnClickListener(this);

        // Stays hidden until a caller makes it visible; showDetail and showFilterBar switch only
        // the children, never this view's own visibility.
        setVisibility(GONE);
    }

    /**
     * Stores the position for the later restore and also scrolls now, so the position takes effect
     * whether or not the filter bar has been shown yet.
     */
    public void setSelectedPosition(int section, int offset) {
        this.selectedIndex = section;
        this.selectedOffset = offset;
        filterQueryComponent.scrollRowTo(section, offset);
    }

    public void setSimpleTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Switches to the title row. The slide-in animation plays only when the title was not already
     * visible, so repeated calls do not replay it; nothing happens while titleLayout is null.
     */
    public void showDetail() {
        if (titleLayout != null) {
            if (titleLayout.getVisibility() != VISIBLE) {
                Animation anim = AnimationUtils.loadAnimation(getContext(), AnimRes.component_tab_detail_in);
                this.startAnimation(anim);
            }
            titleLayout.setVisibility(VISIBLE);
            if (titleDivider != null) {
                titleDivider.setVisibility(VISIBLE);
            }
            filterQueryComponent.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The panel listener is called without a null check, so it has to be registered through
        // setOnShowTabPanleListener before the title row can be tapped.
        showPanelListener.onShowTabPanel();
        showFilterBar();
    }

    public void showFilterBar() {
        titleLayout.setVisibility(GONE);
        if (titleDivider != null) {
            titleDivider.setVisibility(GONE);
        }
        filterQueryComponent.setVisibility(VISIBLE);

        // 首次显示时延迟恢复滚动位置
        if (pendingShow) {
            // The scroll is deferred by 20 ms so it runs on a later turn of the main loop, after
            // the component has just been made visible. Any earlier pending restore is dropped
            // first, so only one runs.
            handler.removeMessages(WHAT_RESTORE_SCROLL_POS);
            handler.sendMessageDelayed(new Message(), DELAY_RESTORE_SCROLL_POS_MILLIS);
            // Clearing the flag means later switches back to the filter bar keep whatever scroll
            // the component already has.
            pendingShow = false;
        }
    }

    public void notifyItemSelected(int section, int row, String val) {
        filterQueryComponent.setColumnText(section, row, val);
    }

    public void setItemScroll(int section, int row, boolean isSmoothScroll) {
        filterQueryComponent.selectColumn(section, row, isSmoothScroll);
    }

    public void setOnTabItemSelectedListener(OnTabItemSelectedListener tabItemSelectedListener) {
        this.tabItemSelectedListener = tabItemSelectedListener;
    }

    @Override
    public void onItemSelected(int rowIdx, int pos, String val) {
        // Pass-through: the filter bar's row index, position in the row and value go out
        // unchanged.
        tabItemSelectedListener.onTabItemSelected(rowIdx, pos, val);
    }

    public void setOnTabItemScrollListener(OnTabItemScrollListener tabItemScrollListener) {
        this.tabItemScrollListener = tabItemScrollListener;
    }

    @Override
    public void onItemScrolled(int rowIdx, int offset) {
        tabItemScrollListener.onTabItemScrolled(rowIdx, offset);
    }

    public void setOnShowTabPanleListener(OnShowTabPanelListener showPanelListener) {
        this.showPanelListener = showPanelListener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (handler != null) {
            // Dropping queued messages stops a pending restore from scrolling a component that is
            // no longer attached.
            handler.removeCallbacksAndMessages(null);
        }
    }

}
