/*
 * Vertical list built on the pinned-section base class. Each constructor path installs a vertical
 * LinearLayoutManager and a scroll listener. Scrolling, setting a section adapter and toggling
 * pinning all lead to updatePinnedHeader, which passes the base's onMyScroll the section adapter,
 * the first visible position and the number of children on screen. The section adapter is kept in
 * pinnedAdapter apart from the list's own adapter, and setPinnedSectionAdapter installs it as that
 * adapter too when it is one. The loading flag is only stored and read back here.
 */
package com.sankuai.moviepro.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionedRecyclerView;
import com.sankuai.moviepro.common.views.pinned.PinnedStateListener;

/**
 * Vertical list with a pinned section header: the section adapter given to it supplies the header
 * that stays at the top while its section scrolls. It also keeps a loading flag for load-more.
 */
public class LinearRecyclerView extends PinnedSectionedRecyclerView implements PinnedStateListener {

    private PinnedSectionAdapter pinnedAdapter;
    private boolean loading;

    /**
     * Both shorter constructors chain down to the three-argument one, so the layout manager and
     * scroll listener are set whichever one inflation or code uses.
     */
    public LinearRecyclerView(Context context) {
        this(context, null);
    }

    public LinearRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updatePinnedHeader();
            }
        });
    }

    /** Re-reads the pinned header from the section adapter for the rows now on screen. */
    public void updatePinnedHeader() {
        // findFirstVisibleItemPosition exists only on LinearLayoutManager, so a layout manager
        // swapped in later disables the update instead of failing the cast.
        if (pinnedAdapter == null || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        int first = lm.findFirstVisibleItemPosition();
        // NO_POSITION (-1) comes back when no row is laid out, as with an empty adapter or before
        // the first layout, and then there is no section to pin.
        if (first < 0) {
            return;
        }
        onMyScroll(this, pinnedAdapter, first, getChildCount());
    }

    /** Sets the adapter; when it is a section adapter its headers are pinned. */
    public void attachAdapter(RecyclerView.Adapter adapter) {
        setAdapter(adapter);
        if (adapter instanceof PinnedSectionAdapter) {
            setPinnedSectionAdapter((PinnedSectionAdapter) adapter);
        }
    }

    public void setPinnedSectionAdapter(PinnedSectionAdapter adapter) {
        this.pinnedAdapter = adapter;
        // Skips setAdapter when attachAdapter has already set this same adapter, so a second
        // setAdapter call does not make the list drop and rebind its views.
        if (adapter instanceof RecyclerView.Adapter && getAdapter() != adapter) {
            setAdapter((RecyclerView.Adapter) adapter);
        }
        updatePinnedHeader();
    }

    public void setPinnedHeaderAdapter(PinnedSectionAdapter adapter) {
        setPinnedSectionAdapter(adapter);
    }

    public void setPinnedAdapter(PinnedSectionAdapter adapter) {
        setPinnedSectionAdapter(adapter);
    }

    public PinnedSectionAdapter getPinnedSectionAdapter() {
        return pinnedAdapter;
    }

    /**
     * The refresh and invalidate follow the toggle so the pinned header is redrawn at once rather
     * than at the next scroll.
     */
    public void setEnablePinnedSectionHeader(boolean enable) {
        setShouldPin(enable);
        updatePinnedHeader();
        invalidate();
    }

    /**
     * The listener's pinned state is used directly as the enable flag.
     */
    @Override
    public void onPinnedStateChanged(boolean isPinned) {
        setEnablePinnedSectionHeader(isPinned);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
