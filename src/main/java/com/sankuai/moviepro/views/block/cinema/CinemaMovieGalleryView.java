/*
 * Shows a horizontal, snapping carousel of competing movies whose snapped item is scaled up and
 * treated as selected. setData hands the list to the adapter and scrolls to a start position.
 * After a 200 ms delay, centerCurrentItem finds the snapped view, records currentPosition and
 * scales it, and 200 ms after that onItemSelected sets the footer title and click target. Snap
 * changes rerun the path from centerCurrentItem, while taps on items only scroll by whole strides.
 * The flags needsInitialScroll and suppressTracking decide whether a setData jumps to the
 * highlighted movie and whether the next selection triggers a fragment request and an event.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drarevel.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.databinding.RecyclerSectionBinding;
import com.sankuai.moviepro.model.entities.cinema.CompetitiveInfo;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.adapter.cinema.MovieGalleryAdapter;
import com.sankuai.moviepro.views.customviews.recycleview.moviegallery.MovieGalleryLayoutManager;
import com.sankuai.moviepro.views.customviews.recycleview.moviegallery.MovieGallerySnapHelper;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.CompetitiveInfoFragment;

import java.util.List;

public class CinemaMovieGalleryView extends LinearLayout implements MovieGalleryLayoutManager.ItemTransformer {
    /**
     * Static hook checked first in each method; a supported call is dispatched to the patch proxy
     * and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RecyclerSectionBinding binding;
    public MovieGalleryLayoutManager layoutManager;
    public MovieGallerySnapHelper snapHelper;
    public MovieGalleryAdapter adapter;
    public KnbNavigator knbHelper;
    public Fragment fragment;

    /**
     * Last list given to setData; it is used only to fold adapter positions back into list indexes
     * when logging.
     */
    public List<CompetitiveInfo.MovieItem> movieItems;
    /**
     * Adapter position of the last snapped view, written by centerCurrentItem and read by taps and
     * tracking.
     */
    public int currentPosition;
    /**
     * When true, the next completed onItemSelected skips the fragment request and event, then
     * clears the flag.
     */
    public boolean suppressTracking;
    /**
     * When true, the next non-empty setData scrolls to the highlighted movie, clears this flag and
     * allows tracking.
     */
    public boolean needsInitialScroll;

    public CinemaMovieGalleryView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 16485202)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 16485202);
        }
    }

    public CinemaMovieGalleryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 1661819)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 1661819);
        }
    }

    /**
     * Both shorter constructors chain here, so initView runs once for every construction path.
     */
    public CinemaMovieGalleryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 7626435)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 7626435);
            return;
        }
        initView(context);
    }

    /**
     * The binding must be inflated first because every later step uses its recyclerView. The
     * layout manager gets this view as its ItemTransformer so it can call transformItem, and the
     * snap helper reports snap changes to onSnapPositionChanged.
     */
    public final void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 6263723)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 6263723);
            return;
        }
        this.setOrientation(VERTICAL);
        binding = RecyclerSectionBinding.inflate(LayoutInflater.from(context), this);
        knbHelper = KnbNavigator.getInstance();

        layoutManager = new MovieGalleryLayoutManager(getContext());
        layoutManager.setItemTransformer(this);
        binding.recyclerView.setLayoutManager(layoutManager);

        snapHelper = new MovieGallerySnapHelper(Gravity.START);
        snapHelper.setCenterEnabled(true);
        snapHelper.attachToRecyclerView(binding.recyclerView);
        snapHelper.setOnSnapPositionChangedListener(this::onSnapPositionChanged);
        binding.recyclerView.addItemDecoration(new MovieGalleryLayoutManager.MovieGalleryItemDecoration(getContext(), MovieGalleryAdapter.itemSpacing));

        adapter = new MovieGalleryAdapter();
        adapter.setOnItemClickListener(this::onAdapterItemClick);
        binding.recyclerView.setAdapter(adapter);
    }

    private void onAdapterItemClick(View view, int position) {
        if (PatchProxy.isSupport(new Object[]{view, position}, this, changeQuickRedirect, 3903612)) {
            PatchProxy.accessDispatch(new Object[]{view, position}, this, changeQuickRedirect, 3903612);
            return;
        }
        // Scrolls by whole strides from the current item, e.g. current 3 and tapped 5 moves two
        // strides right. Tapping an item before the current one gives a negative distance and
        // scrolls left.
        binding.recyclerView.smoothScrollBy(MovieGalleryAdapter.itemStride * (position - currentPosition), 0);
    }

    private void onSnapPositionChanged(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 2979385)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 2979385);
            return;
        }
        centerCurrentItem();
    }

    public void centerCurrentItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11927788)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11927788);
            return;
        }
        // Both guards leave currentPosition and the selection unchanged when there is no helper or
        // no snapped view.
        if (snapHelper == null) {
            return;
        }
        View view = snapHelper.findSnapView(layoutManager);
        if (view == null) {
            return;
        }

        if (layoutManager != null) {
            // currentPosition is updated before scaling. An extra offset of 0 scales the view from
            // its current left edge.
            currentPosition = layoutManager.getPosition(view);
            transformItem(layoutManager, view, 0);
        }

        // Selection is applied 200 ms later on the view's message queue, after the scroll has had
        // time to settle.
        view.postDelayed(() -> this.onItemSelected(view), 200);
    }

    private void onItemSelected(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 3272287)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 3272287);
            return;
        }
        Object tag = view.getTag();
        // Only views tagged with a MovieItem are handled. The early returns here skip the
        // suppressTracking reset below, so suppression carries over to the next selection.
        if (!(tag instanceof CompetitiveInfo.MovieItem)) {
            return;
        }

        if (binding == null) {
            return;
        }
        CompetitiveInfo.MovieItem movieItem = (CompetitiveInfo.MovieItem) tag;

        binding.footerText.setText(movieItem.movieName);
        // The content click target is replaced on every selection, so it always opens the most
        // recently selected movie.
        binding.contentLayout.setOnClickListener(v -> onMovieClick(view, movieItem, v));

        // The request and event happen only when the fragment is a CompetitiveInfoFragment and
        // tracking is not suppressed. The modulo maps a position past the list end back to a list
        // index, e.g. position 9 with 4 movies logs number 1.
        if (!suppressTracking && fragment instanceof CompetitiveInfoFragment) {
            ((CompetitiveInfoFragment) fragment).requestByTime(movieItem.movieId);
            if (!CollectionUtils.isEmpty(movieItems)) {
                int index = currentPosition % movieItems.size();
                EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_xzex3onf_mc", "movie_id", movieItem.movieId, "number", index);
            }
        }
        suppressTracking = false;
    }

    private void onMovieClick(View view, CompetitiveInfo.MovieItem movieItem, View v) {
        if (PatchProxy.isSupport(new Object[]{view, movieItem, v}, this, changeQuickRedirect, 5061966)) {
            PatchProxy.accessDispatch(new Object[]{view, movieItem, v}, this, changeQuickRedirect, 5061966);
            return;
        }
        // Opens the movie's jumpUrl, then logs the click with its movie id.
        knbHelper.openLink(view.getContext(), movieItem.jumpUrl);
        EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_egoj5gme_mc", "movie_id", movieItem.movieId);
    }

    @Override
    public void transformItem(MovieGalleryLayoutManager layoutManager, View item, float extraOffset) {
        if (PatchProxy.isSupport(new Object[]{layoutManager, item, extraOffset}, this, changeQuickRedirect, 9499513)) {
            PatchProxy.accessDispatch(new Object[]{layoutManager, item, extraOffset}, this, changeQuickRedirect, 9499513);
            return;
        }
        if (item == null) {
            return;
        }

        // The pivot is the bottom-right corner, so scaling grows the item upward and to the left
        // while that corner stays fixed.
        item.setPivotX(item.getWidth());
        item.setPivotY(item.getHeight());

        float centerOffset = computeCenterOffset(item, extraOffset);
        float scale = computeScale(item, centerOffset);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    /**
     * Gives the item's left-edge distance from the list padding, in item widths, clamped to [-1,
     * 1]. With width 200 and padding 20, a left of 120 gives 0.5, and a left of 520 gives 2.5,
     * clamped to 1.
     */
    public final float computeCenterOffset(View child, float extraOffset) {
        if (PatchProxy.isSupport(new Object[]{child, extraOffset}, this, changeQuickRedirect, 8942391)) {
            return (float) PatchProxy.accessDispatch(new Object[]{child, extraOffset}, this, changeQuickRedirect, 8942391);
        }
        return Math.max(-1f, Math.min(1f, (child.getLeft() - extraOffset - binding.recyclerView.getPaddingLeft()) / ((float) child.getWidth())));
    }

    public final float computeScale(View child, float centerOffset) {
        if (PatchProxy.isSupport(new Object[]{child, centerOffset}, this, changeQuickRedirect, 5412977)) {
            return (float) PatchProxy.accessDispatch(new Object[]{child, centerOffset}, this, changeQuickRedirect, 5412977);
        }
        // The result runs from 1.22 when the offset is 0 down to about 1.0 at ±1. For
        // example, 0.5 gives 1.11.
        return (float) 1.22 - Math.abs(centerOffset) * 0.22000003f;
    }

    /**
     * A null or empty title shows as an empty string, and an empty or null list hides both the
     * list and the content area.
     */
    public void setData(String title, List<CompetitiveInfo.MovieItem> items, long highlightMovieId) {
        if (PatchProxy.isSupport(new Object[]{title, items, highlightMovieId}, this, changeQuickRedirect, 6369979)) {
            PatchProxy.accessDispatch(new Object[]{title, items, highlightMovieId}, this, changeQuickRedirect, 6369979);
            return;
        }
        this.movieItems = items;
        binding.titleView.setText(TextUtils.isEmpty(title) ? "" : title);
        if (CollectionUtils.isEmpty(items)) {
            binding.recyclerView.setVisibility(GONE);
            binding.contentLayout.setVisibility(GONE);
        } else {
            binding.contentLayout.setVisibility(VISIBLE);
            binding.recyclerView.setVisibility(VISIBLE);
            if (adapter != null) {
                // Checks whether the scaled first poster plus every later stride and the left
                // padding overflows the screen. For example, 5 items with stride 100, poster width
                // 100 and padding 16 give 122 + 400 + 16 = 538, which is more than a 360-pixel
                // screen, so needRepeat is true.
                int lastPosition = CollectionUtils.isEmpty(items) ? 0 : items.size() - 1;
                int lastPositionOffset = lastPosition * MovieGalleryAdapter.itemStride;
                int leftPadding = binding.recyclerView.getPaddingLeft();
                int itemTail = (int) (MovieGalleryAdapter.posterWidth * 1.22f) + lastPositionOffset + leftPadding;
                int screenWidth = DensityUtils.getScreenWidth();
                boolean needRepeat = itemTail > screenWidth;
                // When needRepeat is set, the start offset is 50 list lengths in. Because that is
                // a multiple of the size, position % size still gives the list index: 4 movies
                // with the highlight at index 2 give 202, and 202 % 4 = 2.
                adapter.setMovies(items, needRepeat);

                // needsInitialScroll为true时定位到highlightMovieId；否则下一次选中不触发请求和埋点
                int offset = needRepeat ? items.size() * 50 : 0;
                if (needsInitialScroll) {
                    offset += indexOfMovie(highlightMovieId, items);
                    needsInitialScroll = false;
                    suppressTracking = false;
                } else {
                    suppressTracking = true;
                }
                // centerCurrentItem is posted after the scroll so the snapped view is looked up
                // once the new layout has run.
                layoutManager.scrollToOffset(offset, 0);
                binding.recyclerView.postDelayed(this::centerCurrentItem, 200);
            }
        }
    }

    /**
     * Returns the index of the first item with a matching id. It returns 0 for an empty list or an
     * unknown id, so the carousel then starts at the first movie.
     */
    public final int indexOfMovie(long movieId, List<CompetitiveInfo.MovieItem> items) {
        if (PatchProxy.isSupport(new Object[]{movieId, items}, this, changeQuickRedirect, 4866059)) {
            return (int) PatchProxy.accessDispatch(new Object[]{movieId, items}, this, changeQuickRedirect, 4866059);
        }
        if (CollectionUtils.isEmpty(items)) {
            return 0;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).movieId == movieId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Only a CompetitiveInfoFragment enables the per-selection request and event logging in
     * onItemSelected.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
