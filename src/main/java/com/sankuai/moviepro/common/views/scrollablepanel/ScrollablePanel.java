/*
 * Builds a grid-like panel as a vertical list of rows, each row holding its own horizontal list of
 * line cells, with all rows' horizontal scroll kept in step. RowAdapter turns PanelAdapter data
 * into rows, an optional title row at position 0 and then content rows. It gives each row a
 * LineAdapter that asks the PanelAdapter for cells using that row's position. When a user scrolls
 * one row, its listener copies the first visible position and pixel offset to the other registered
 * line lists and into the shared ScrollState, and rows bound later are moved to that stored pair.
 * The constructor's initViews creates contentList and the ScrollState that setPanelAdapter relies
 * on.
 */
package com.sankuai.moviepro.common.views.scrollablepanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.IdRes2;
import com.sankuai.moviepro.common.LayoutRes2;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.HashSet;

public class ScrollablePanel extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Outer list whose items are the rows, found in the inflated panel layout.
     */
    public RecyclerView contentList;
    public RowAdapter rowAdapter;
    /**
     * Only initViews reads this field, attaching a RowAdapter when it is non-null at that moment.
     */
    public PanelAdapter panelAdapter;
    /**
     * Title row height in pixels; applied only when greater than zero and only to title holders
     * created after it is set.
     */
    public int titleHeight;
    /**
     * The same object is handed to every RowAdapter this panel creates, so the horizontal position
     * carries over when the adapter is replaced.
     */
    public ScrollState scrollState;

    /**
     * Hook returning a replacement row holder for a view type. RowAdapter calls it twice for each
     * non-null result and keeps the second holder. That holder's lineList must be a RecyclerView
     * with a LinearLayoutManager.
     */
    public PanelViewHolder createCustomViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    public ScrollablePanel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Here and in the other guarded methods, a true PatchProxy.isSupport sends the arguments
        // to PatchProxy.accessDispatch in place of the method body; otherwise the body runs.
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, 1288660)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, 1288660);
        } else {
            initViews();
        }
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1477461)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1477461);
            return;
        }
        // Inflates with attachToRoot true, so the layout becomes this FrameLayout's child and
        // recycler_content_list can be found on this view.
        LayoutInflater.from(this.getContext()).inflate(LayoutRes2.view_scrollable_panel, this, true);
        contentList = (RecyclerView) findViewById(IdRes2.recycler_content_list);

        // canScrollVertically is overridden to always return false on the outer list only; the row line lists use
        // plain managers.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        contentList.setLayoutManager(layoutManager);


        // Created once per panel; every later RowAdapter receives this same object.
        scrollState = new ScrollState();

        if (panelAdapter != null) {
            rowAdapter = new RowAdapter(panelAdapter, scrollState);
            contentList.setAdapter(rowAdapter);
        }
    }

    /**
     * Moves the stored position back to the first line at offset 0. Rows already on screen keep
     * their scroll; only rows bound afterwards start from the beginning.
     */
    public void resetScrollState() {
        scrollState.scrollPosition = 0;
        scrollState.scrollOffset = 0;
    }

    public void setPanelAdapter(PanelAdapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, 1988855)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, 1988855);
            return;
        }
        // Each call builds a new RowAdapter with an empty scrolledLists set but the same
        // ScrollState, so new rows open at the previous horizontal position unless
        // resetScrollState is called first.
        rowAdapter = new RowAdapter(adapter, scrollState);
        contentList.setAdapter(rowAdapter);
    }

    /**
     * Horizontal position shared by all rows: the adapter index of the first visible line, and
     * that item's decorated left edge in pixels relative to its list. The edge is negative when
     * the item is partly scrolled off the left.
     */
    public static class ScrollState {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int scrollPosition;
        public int scrollOffset;
    }

    public static class RowViewHolder extends PanelViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public RowViewHolder(View view) {
            super(view);
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 15841761)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 15841761);
            } else {
                // Both built-in row layouts must contain fl_root, recycler_line_list and tv_float,
                // since these lookups fill the holder's fields.
                rootLayout = (FrameLayout) view.findViewById(IdRes2.fl_root);
                lineList = (RecyclerView) view.findViewById(IdRes2.recycler_line_list);
                floatView = view.findViewById(IdRes2.tv_float);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
                lineList.setLayoutManager(linearLayoutManager);
            }
        }
    }

    /**
     * Adapter for one row's line list: it holds the row index and forwards count, type, creation
     * and binding to the PanelAdapter with that index. Every row reports the same getLineCount(),
     * so a position copied from one row exists in every other row.
     */
    public static class LineAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Row position in RowAdapter, counting the title row when present; replaced through
         * setSection when the holder is rebound.
         */
        public int sectionIndex;
        public PanelAdapter panelAdapter;

        public LineAdapter(int sectionIndex, PanelAdapter panelAdapter) {
            if (PatchProxy.isSupport(new Object[]{new Integer(sectionIndex), panelAdapter}, this, changeQuickRedirect, 9861619)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(sectionIndex), panelAdapter}, this, changeQuickRedirect, 9861619);
            } else {
                this.sectionIndex = sectionIndex;
                this.panelAdapter = panelAdapter;
            }
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12489538)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12489538);
            } else {
                return panelAdapter.getLineCount();
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, 2013877)) {
                return (int) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, 2013877);
            } else {
                return panelAdapter.getLineItemViewType(sectionIndex, position);
            }
        }

        /**
         * Does not refresh the list by itself; onBindViewHolder follows it with
         * notifyDataSetChanged.
         */
        public void setSection(int section) {
            this.sectionIndex = section;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, 1645185)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, 1645185);
            } else {
                panelAdapter.bindLineView(holder, sectionIndex, position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, 4023373)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, 4023373);
            } else {
                // viewType comes from getLineItemViewType for the same row and cell, so the
                // PanelAdapter must be able to create every type it reports.
                return panelAdapter.createLineViewHolder(viewGroup, viewType);

            }
        }
    }

    /**
     * Inner, not static, so it can read the panel's title height and call createCustomViewHolder.
     */
    public class RowAdapter extends RecyclerView.Adapter<PanelViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PanelAdapter panelAdapter;
        public ScrollState scrollState;
        /**
         * Line lists created by this adapter, used to stop all rows on touch and to receive copied
         * positions. Entries are added per created holder and nothing here removes them, so
         * recycled holders keep being synced.
         */
        public HashSet<RecyclerView> scrolledLists;

        public RowAdapter(PanelAdapter panelAdapter, ScrollState scrollState) {
            if (PatchProxy.isSupport(new Object[]{ScrollablePanel.this, panelAdapter, scrollState}, this, changeQuickRedirect, 3705316)) {
                PatchProxy.accessDispatch(new Object[]{ScrollablePanel.this, panelAdapter, scrollState}, this, changeQuickRedirect, 3705316);
            } else {
                // A new set per adapter, so lists from a replaced adapter are no longer synced.
                scrolledLists = new HashSet<>();

                this.panelAdapter = panelAdapter;
                this.scrollState = scrollState;
            }
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11071426)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11071426);
            } else {
                // Example: a title and 5 rows give 6 items, positions 0 to 5; without a title, 5
                // items, positions 0 to 4.
                return (panelAdapter.hasTitle() ? 1 : 0) + panelAdapter.getRowCount();
            }
        }

        @Override
        public PanelViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, 5758298)) {
                return (PanelViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, 5758298);
            } else {
                PanelViewHolder viewHolder;
                if (createCustomViewHolder(viewGroup, viewType) != null) {
                    viewHolder = createCustomViewHolder(viewGroup, viewType);
                } else if (viewType == 0) {
                    // Type 0 is the title row, as returned by getItemViewType.
                    viewHolder = new RowViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes2.listitem_title_row, viewGroup, false));
                    // A positive title height overrides the inflated height; zero keeps the
                    // layout's own. The cast needs fl_root to be the row layout's root, since only
                    // the item view carries RecyclerView.LayoutParams.
                    if (getTitleHeight(ScrollablePanel.this) > 0) {
                        ((RecyclerView.LayoutParams) viewHolder.rootLayout.getLayoutParams()).height = getTitleHeight(ScrollablePanel.this);
                    }
                } else {
                    viewHolder = new RowViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes2.listitem_content_row, viewGroup, false));
                }
                // Registered at creation rather than binding, so each line list gets one touch
                // listener and one scroll listener for its lifetime.
                attachLineListeners(viewHolder.lineList);
                return viewHolder;
            }
        }

        @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
        public final void scrollLinesToOffset(RecyclerView lineList) {
            if (PatchProxy.isSupport(new Object[]{lineList}, this, changeQuickRedirect, 11125997)) {
                PatchProxy.accessDispatch(new Object[]{lineList}, this, changeQuickRedirect, 11125997);
            } else {
                int pos = scrollState.scrollPosition;
                int offset = scrollState.scrollOffset;
                LinearLayoutManager layoutManager = (LinearLayoutManager) lineList.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(pos, offset);

            }
        }

        public void attachLineListeners(RecyclerView list) {
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 12958020)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 12958020);
            } else {
                scrolledLists.add(list);
                // Returning false leaves the touch to the list's own handling, so a drag still
                // starts after all rows are stopped.
                list.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // A new touch stops every row that is still flinging
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                            case MotionEvent.ACTION_POINTER_DOWN:
                                for (RecyclerView list : scrolledLists) {
                                    list.stopScroll();
                                }
                                break;
                        }
                        return false;
                    }
                });

                list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    // Last reported scroll state of this list; 0 is
                    // RecyclerView.SCROLL_STATE_IDLE, and a list moved only by
                    // scrollToPositionWithOffset stays at 0.
                    public int lastState;

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        lastState = newState;
                    }

                    @Override
                    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        // Only a row that is itself scrolling drives the others
                        if (lastState == 0) {
                            // Lists moved by scrollToPositionWithOffset below still get onScrolled
                            // while idle; returning here keeps them from echoing the position back
                            // to the others.
                            return;
                        }
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // For example, k2() of 3 with an offset of -40 sends 3 and -40 to every
                        // other row and stores the same pair for rows bound later.
                        int pos = layoutManager.findFirstVisibleItemPosition();
                        // Null when the row has no children, and then nothing is copied or stored.
                        View itemView = layoutManager.getChildAt(0);
                        if (itemView != null) {
                            // Worked example with 100 px items and no decorations: after 250 px of
                            // scrolling, pos is 2 and this left edge is -50.
                            int offset = layoutManager.getDecoratedLeft(itemView);
                            for (RecyclerView list : scrolledLists) {
                                // The source list is skipped so its own drag or fling is not
                                // interrupted.
                                if (recyclerView != list) {
                                    LinearLayoutManager another = (LinearLayoutManager) list.getLayoutManager();
                                    if (another != null) {
                                        another.scrollToPositionWithOffset(pos, offset);
                                    }
                                }
                            }

                            scrollState.scrollPosition = pos;
                            scrollState.scrollOffset = offset;
                        }
                    }
                });
            }
        }


        @Override
        public void onBindViewHolder(PanelViewHolder panelViewHolder, int position) {
            if (PatchProxy.isSupport(new Object[]{panelViewHolder, new Integer(position)}, this, changeQuickRedirect, 6364388)) {
                PatchProxy.accessDispatch(new Object[]{panelViewHolder, new Integer(position)}, this, changeQuickRedirect, 6364388);
            } else {
                // A recycled holder already has its LineAdapter; only a newly created one lacks
                // it.
                LineAdapter lineAdapter = (LineAdapter) panelViewHolder.lineList.getAdapter();

                // Called for every row, title or not, with the row's adapter position; a layout
                // without tv_float passes a null view.
                panelAdapter.bindTitleView(panelViewHolder.floatView, position);

                if (lineAdapter == null) {
                    lineAdapter = new LineAdapter(position, panelAdapter);
                    panelViewHolder.lineList.setAdapter(lineAdapter);
                } else {
                    // Keeps one adapter per list: the row index is swapped and all cells rebound
                    // for the new row.
                    lineAdapter.setSection(position);
                    lineAdapter.notifyDataSetChanged();
                }

                // Runs last so the rebound cells sit at the shared position rather than where the
                // recycled list was left.
                scrollLinesToOffset(panelViewHolder.lineList);
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, 1256509)) {
                return (int) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, 1256509);
            } else {
                // Only position 0 can be the title, and only when hasTitle() is true;
                // onCreateViewHolder maps 0 to the title layout and 1 to the content layout.
                if (panelAdapter.hasTitle() && position == 0) {
                    return 0;
                }
                return 1;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Static accessor RowAdapter uses when sizing title holders.
     */
    public static int getTitleHeight(ScrollablePanel panel) {
        return panel.titleHeight;
    }

    /**
     * Affects only title holders created after the call; existing ones keep their height.
     */
    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }
}
