/*
 * Shows either a one-line title bar or a FilterQueryComponent tag panel built from the tag items
 * given to the constructor, and switches between the two. init inflates the layout, feeds the
 * items to the panel, registers this view for the panel's selection and scroll callbacks, and
 * leaves the component hidden. A tap on the title bar notifies the show-panel listener, and then
 * collapseTabPanel hides the bar and shows the panel; expandTabPanel does the reverse with an
 * entry animation. Selection and scroll events from the panel are passed on to the listeners set
 * here. updateSelection stores a selection, which is applied again a short time after the panel is
 * first shown.
 */
package com.sankuai.moviepro.components.movieboard;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.components.FilterQueryComponent;
import com.sankuai.moviepro.components.R;

import java.util.List;

/**
 * 可在简单标题和tag筛选面板之间切换的组件
 */

public class TagLayoutComponent extends LinearLayout implements View.OnClickListener, FilterQueryComponent.OnItemScrollListener, FilterQueryComponent.OnItemSelectedListener {

    TextView simpleTitleView;
    /**
     * Title bar and tag panel children found in init; after expandTabPanel or collapseTabPanel,
     * exactly one of simpleTitleLayout and tagView is visible.
     */
    LinearLayout simpleTitleLayout;
    FilterQueryComponent tagView;
    private OnTabItemScrollListener tagScrollListener;
    private OnTabItemSelectedListener tagSelectedListener;
    private OnShowTabPanelListener showTabPanelListener;
    /**
     * Last pair given to updateSelection; delayHandler reapplies exactly this pair to tagView.
     */
    private int selectedPosition = 0, selectedSubPosition = 0;
    private List<FilterQueryComponent.TagItem> tabItems;
    /**
     * Stays true until the first collapseTabPanel, which is the only place the delayed reapply is
     * scheduled.
     */
    private boolean firstShow = true;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bound to the looper of the thread that creates the view; any message it receives reapplies
     * the stored selection to tagView, whatever the message holds.
     */
    private Handler delayHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 8799, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 8799, new Class[]{Message.class}, Void.TYPE);
                return;
            }
            super.handleMessage(msg);
            tagView.setSelection(selectedPosition, selectedSubPosition);
        }
    };


    public TagLayoutComponent(Context context, List<FilterQueryComponent.TagItem> tagItems) {
        super(context);
        // The items are stored before init because init passes them to tagView.setData.
        this.tabItems = tagItems;
        init();
    }

    public void init() {
        // When PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and the
        // body below is skipped; the other methods here begin the same way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8788, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8788, new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this as the root attaches the layout's children under this view, so the
        // lookups below run on the returned view.
        View view = inflate(getContext(), R.layout.component_tab_layout, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.color.hex_ffffff);
        tagView = (FilterQueryComponent) view.findViewById(R.id.tag_view);
        tagView.setData(tabItems);

        // This view becomes the panel's selection and scroll listener and relays those events in
        // onItemSelected and onItemScroll.
        tagView.setOnItemSelectedListener(this);
        tagView.setOnItemScrollListener(this);

        tagView.setup(true, 0);
        simpleTitleLayout = (LinearLayout) view.findViewById(R.id.simple_title_ll);
        simpleTitleView = (TextView) view.findViewById(R.id.simple_title);
        simpleTitleLayout.setOnClickListener(this);
        // The component starts hidden. expandTabPanel and collapseTabPanel change only the child
        // views, so the owner must make this view visible itself.
        setVisibility(GONE);
    }

    public void expandTabPanel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8789, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8789, new Class[0], Void.TYPE);
            return;
        }
        if (simpleTitleLayout != null) {
            // The whole component is animated only when the title bar was not already visible, so
            // repeated calls while it shows do not replay the animation.
            if (simpleTitleLayout.getVisibility() != View.VISIBLE) {
                startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.component_tab_detail_in));
            }
            simpleTitleLayout.setVisibility(View.VISIBLE);
            tagView.setVisibility(View.GONE);
        }
    }

    public void setSimpleTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 8790, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, 8790, new Class[]{String.class}, Void.TYPE);
            return;
        }
        simpleTitleView.setText(title);
    }

    public void selectTag(int tabPosition, int itemPosition, String title) {
        if (PatchProxy.isSupport(new Object[]{tabPosition, itemPosition, title}, this, changeQuickRedirect, false, 8791, new Class[]{int.class, int.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabPosition, itemPosition, title}, this, changeQuickRedirect, false, 8791, new Class[]{int.class, int.class, String.class}, Void.TYPE);
            return;
        }
        // Delegates directly and leaves the stored selection pair unchanged, so a pending
        // first-show reapply still restores the values from updateSelection.
        tagView.selectTag(tabPosition, itemPosition, title);
    }

    public void collapseTabPanel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8792, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8792, new Class[0], Void.TYPE);
            return;
        }
        simpleTitleLayout.setVisibility(View.GONE);
        tagView.setVisibility(View.VISIBLE);
        // On the first collapse only, the stored selection is reapplied 20 ms later.
        // removeMessages(0) first drops any pending reapply, because new Message() has a what of
        // 0, so at most one reapply is queued.
        if (firstShow) {
            delayHandler.removeMessages(0);
            delayHandler.sendMessageDelayed(new Message(), 20);
            firstShow = false;
        }
    }

    public void setOnTabItemScrollListener(OnTabItemScrollListener tabScrollListener) {
        this.tagScrollListener = tabScrollListener;
    }

    public void setOnTabItemSelectedListener(OnTabItemSelectedListener tagSelectListener) {
        this.tagSelectedListener = tagSelectListener;
    }

    public void setOnShowTabPanleListener(OnShowTabPanelListener showTabPanelListener) {
        this.showTabPanelListener = showTabPanelListener;
    }

    public void scrollToTag(int tabPosition, int itemPosition) {
        if (PatchProxy.isSupport(new Object[]{tabPosition, itemPosition}, this, changeQuickRedirect, false, 8793, new Class[]{int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabPosition, itemPosition}, this, changeQuickRedirect, false, 8793, new Class[]{int.class, int.class}, Void.TYPE);
            return;
        }
        tagView.scrollToTag(tabPosition, itemPosition);
    }

    public void updateSelection(int selectedPosition, int selectedSubPosition) {
        if (PatchProxy.isSupport(new Object[]{selectedPosition, selectedSubPosition}, this, changeQuickRedirect, false, 8794, new Class[]{int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectedPosition, selectedSubPosition}, this, changeQuickRedirect, false, 8794, new Class[]{int.class, int.class}, Void.TYPE);
            return;
        }
        // The pair is stored before it is applied so the delayed first-show reapply uses the
        // latest values.
        this.selectedPosition = selectedPosition;
        this.selectedSubPosition = selectedSubPosition;
        tagView.setSelection(selectedPosition, selectedSubPosition);
    }

    @Override
    public void onItemSelected(int tabPosition, int itemPosition, String tagItem) {
        if (PatchProxy.isSupport(new Object[]{tabPosition, itemPosition, tagItem}, this, changeQuickRedirect, false, 8795, new Class[]{int.class, int.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabPosition, itemPosition, tagItem}, this, changeQuickRedirect, false, 8795, new Class[]{int.class, int.class, String.class}, Void.TYPE);
            return;
        }
        // Forwarded without a null check, so setOnTabItemSelectedListener is expected to be called
        // before the panel reports a selection.
        tagSelectedListener.onTagSelected(tabPosition, itemPosition, tagItem);
    }

    @Override
    public void onItemScroll(int tabPosition, int itemPosition) {
        if (PatchProxy.isSupport(new Object[]{tabPosition, itemPosition}, this, changeQuickRedirect, false, 8796, new Class[]{int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabPosition, itemPosition}, this, changeQuickRedirect, false, 8796, new Class[]{int.class, int.class}, Void.TYPE);
            return;
        }
        // Forwarded without a null check, so setOnTabItemScrollListener is expected to be called
        // before the panel reports a scroll.
        tagScrollListener.onTagScrolled(tabPosition, itemPosition);
    }


    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8797, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 8797, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The show-panel listener runs before the views swap, while the title bar is still
        // visible, and it is expected to be set before the bar can be tapped.
        showTabPanelListener.onShowTabPanel();
        collapseTabPanel();

    }

    public interface OnTabItemScrollListener {
        void onTagScrolled(int tabPosition, int itemPosition);
    }

    public interface OnTabItemSelectedListener {
        void onTagSelected(int tabPosition, int itemPosition, String title);
    }

    public interface OnShowTabPanelListener {
        void onShowTabPanel();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8798, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8798, new Class[0], Void.TYPE);
            return;
        }
        super.onDetachedFromWindow();
        // Drops any pending reapply so it cannot touch tagView after the view leaves the window.
        // The handler is kept, so a view attached again can still schedule the reapply.
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
    }
}
