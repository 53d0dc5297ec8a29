/*
 * Hosts a ViewPager2 of film-library pages under a TabLayout, building each page from an integer
 * type key through the hosting MovieProLibraryActivity. newInstance, or onCreate after recreation,
 * fills the parallel titles, types and selectedIndex fields, and onViewCreated builds pages if
 * needed before setupPager wires the adapter, tabs, indicator image and touch handling. The
 * initialized flag allows that wiring once per view. Tab selection updates selectedIndex, the
 * typefaces and the indicator, and notifies the listener. An item-touch listener on the pager's
 * inner RecyclerView hands horizontal drags at the first or last page to the activity header, and
 * setRedDot stores a count that updateFilingDot draws on the tab whose type is 7.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.databinding.TabPagerBinding4;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.activities.movieboard.MovieProLibraryActivity;
import com.sankuai.moviepro.views.adapter.FragmentTabAdapter;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;
import java.util.List;

public class LibraryFilmPagerFragment extends Fragment {
    /**
     * Receives the type key at the newly selected tab's position, not the position itself.
     */
    public interface OnFilmSelectedListener {
        void onFilmSelected(int filmType);
    }

    /**
     * Checked at the top of every method; when PatchProxy.isSupport passes, the call goes to
     * accessDispatch and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * fragments, titles and types are read by the same position: page, tab label and type key.
     */
    public List<Fragment> fragments;
    public List<String> titles;
    public List<Integer> types;
    /**
     * Position of the current tab, 0 by default; newInstance keeps it inside the fragments range
     * and onTabSelected updates it.
     */
    public int selectedIndex;
    public OnFilmSelectedListener listener;
    /**
     * When false, tab selections made before initialized turns true, such as the one made while
     * setupPager attaches the tabs, neither reach the listener nor get tracked.
     */
    public boolean analysable;
    /**
     * True from the end of setupPager until onDestroyView, so a second setupPager call on the same
     * view returns early.
     */
    public boolean initialized;
    /**
     * filingCount and filingTime are kept by setRedDot even without a view, so setupPager can draw
     * the dot later; filingTime is written to preferences when the dot is cleared.
     */
    public int filingCount;
    public long filingTime;
    /**
     * Non-null only between onCreateView and onDestroyView; posted runnables and listeners check
     * it because they may run after the view is gone.
     */
    public TabPagerBinding4 binding;

    public LibraryFilmPagerFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11110466)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11110466);
            return;
        }
        // Empty lists rather than null, so the ListUtils.isEmpty checks in onCreate can tell a
        // recreated instance from one filled by newInstance.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        types = new ArrayList<>();
        analysable = true;
    }

    public static LibraryFilmPagerFragment newInstance(
            List<Fragment> fragments, List<String> titles, List<Integer> types, int selectedIndex) {
        if (PatchProxy.isSupport(new Object[]{fragments, titles, types, new Integer(selectedIndex)}, null,
                changeQuickRedirect, 7491871)) {
            return (LibraryFilmPagerFragment) PatchProxy.accessDispatch(
                    new Object[]{fragments, titles, types, new Integer(selectedIndex)}, null, changeQuickRedirect,
                    7491871);
        }
        LibraryFilmPagerFragment instance = new LibraryFilmPagerFragment();
        instance.fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
        instance.titles = titles == null ? new ArrayList<String>() : titles;
        instance.types = types == null ? new ArrayList<Integer>() : types;
        // An out-of-range index keeps the default 0, e.g. three fragments with selectedIndex 5
        // leave selection on the first page.
        if (selectedIndex >= 0 && selectedIndex < instance.fragments.size()) {
            instance.selectedIndex = selectedIndex;
        }
        // Fragments can't go into a Bundle, so only titles, types and the selection are saved;
        // after recreation onCreate rebuilds the pages from the types. Copies are made because the
        // put methods need ArrayList.
        Bundle args = new Bundle();
        args.putStringArrayList("film_titles", new ArrayList<>(instance.titles));
        args.putIntegerArrayList("film_types", new ArrayList<>(instance.types));
        args.putInt("film_selected", instance.selectedIndex);
        instance.setArguments(args);
        return instance;
    }

    public void setAnalysable(boolean analysable) {
        this.analysable = analysable;
    }

    public void setOnFilmSelectedListener(OnFilmSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 16240524)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 16240524);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, such as after plain construction, the fields stay as they are.
        if (args == null) {
            return;
        }
        // Fields are empty only when the system recreated the fragment with the default
        // constructor, so lists passed to newInstance are never replaced.
        if (ListUtils.isEmpty(titles)) {
            ArrayList<String> savedTitles = args.getStringArrayList("film_titles");
            if (savedTitles != null) {
                titles = savedTitles;
            }
        }
        if (ListUtils.isEmpty(types)) {
            ArrayList<Integer> savedTypes = args.getIntegerArrayList("film_types");
            if (savedTypes != null) {
                types = savedTypes;
            }
        }
        if (ListUtils.isEmpty(fragments)) {
            // The saved index is read only here, when pages must be rebuilt; the range check from
            // newInstance isn't repeated.
            selectedIndex = args.getInt("film_selected", selectedIndex);
            // Returns an empty list if the host isn't a MovieProLibraryActivity yet; onViewCreated
            // and refreshPages try again.
            fragments = buildFragments();
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect,
                10547586)) {
            return (View) PatchProxy.accessDispatch(
                    new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 10547586);
        }
        // Not attached to the container because the fragment manager adds the returned view
        // itself.
        binding = TabPagerBinding4.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12395702)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12395702);
            return;
        }
        super.onDestroyView();
        // Clearing binding stops posted work that checks it, and resetting initialized lets the
        // next view run setupPager again.
        binding = null;
        initialized = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 10794206)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 10794206);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // A second attempt for when onCreate had nothing to build from; if pages are still
        // missing, the pager stays empty until refreshPages succeeds.
        if (ListUtils.isEmpty(fragments)) {
            fragments = buildFragments();
        }
        if (ListUtils.isEmpty(fragments)) {
            return;
        }
        setupPager();
    }

    public final void setupPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9945033)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9945033);
            return;
        }
        // Each of these cases returns quietly, and refreshPages relies on that to call again
        // later.
        if (binding == null || initialized || ListUtils.isEmpty(fragments)) {
            return;
        }
        // Bound to the child fragment manager and this fragment's lifecycle, so the pages are
        // children of this fragment.
        FragmentTabAdapter adapter =
                new FragmentTabAdapter(getChildFragmentManager(), getLifecycle());
        for (Fragment fragment : fragments) {
            adapter.addFragment(fragment);
        }
        binding.pager.setAdapter(adapter);
        // Keeps every page alive, e.g. four titles give a limit of 4; the floor of 1 matters
        // because ViewPager2 rejects 0.
        binding.pager.setOffscreenPageLimit(Math.max(titles.size(), 1));
        // Set before the mediator attaches, so the tab it selects matches this page, without a
        // scroll animation.
        binding.pager.setCurrentItem(selectedIndex, false);
        binding.pager.setUserInputEnabled(true);
        setupTouchInterceptor();
        // Added before the mediator populates the tabs, so the first selection already reaches
        // onTabSelected while initialized is still false.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LibraryFilmPagerFragment.this.onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // customizeTab inflates each tab's custom view and sets its title from titles by position.
        new TabLayoutMediator(binding.tabLayout, binding.pager, (tab, position) -> customizeTab(tab, position)).attach();
        // Keeps the indicator image under the selected tab while the tab strip scrolls sideways.
        binding.tabLayout.setOnScrollChangeListener(
                (view, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(view, scrollX, scrollY, oldScrollX,
                        oldScrollY));
        // Tab widths are 0 before the first layout, so updateIndicator would skip; this one-shot
        // listener places the indicator once sizes exist and then removes itself.
        binding.tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (binding == null) {
                    return;
                }
                binding.tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                TabLayout.Tab initialTab = binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition());
                if (initialTab != null) {
                    updateIndicator(initialTab);
                }
            }
        });
        // Set after all wiring; a count stored by setRedDot while no tabs existed is drawn now.
        initialized = true;
        if (filingCount > 0) {
            updateFilingDot();
        }
    }

    public final void setupTouchInterceptor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1034525)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1034525);
            return;
        }
        // Read once here and captured by the posted lambda, which runs after the current message
        // so the pager's inner RecyclerView exists.
        int touchSlop = ViewConfiguration.get(binding.pager.getContext()).getScaledTouchSlop();
        binding.pager.post(() -> attachTouchInterceptor(touchSlop));
    }

    // Hands horizontal drags at the pager's first or last page over to the activity's header.
    private void attachTouchInterceptor(int touchSlop) {
        if (PatchProxy.isSupport(new Object[]{new Integer(touchSlop)}, this, changeQuickRedirect, 1186602)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(touchSlop)}, this, changeQuickRedirect, 1186602);
            return;
        }
        if (binding == null) {
            return;
        }
        // ViewPager2 keeps its RecyclerView as the first child; if that isn't found, no header
        // hand-off is installed.
        View child = binding.pager.getChildAt(0);
        if (!(child instanceof RecyclerView)) {
            return;
        }
        ((RecyclerView) child).addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            // Per-gesture state: down position, x at the previous move for deltas, whether the
            // slop decision has been made, and whether moves go to the header.
            public float startX;
            public float startY;
            public float lastX;
            public boolean intercepting;
            public boolean dragging;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
                // Returning true here makes the RecyclerView send the rest of the gesture to
                // onTouchEvent instead of paging.
                return handleTouch(recyclerView, event);
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
                handleTouch(recyclerView, event);
            }

            public final boolean handleTouch(@NonNull RecyclerView recyclerView, MotionEvent event) {
                int action = event.getActionMasked();
                // A down resets the gesture state and asks ancestors not to intercept, but returns
                // false so the RecyclerView still receives the down.
                if (action == MotionEvent.ACTION_DOWN) {
                    startX = lastX = event.getX();
                    startY = event.getY();
                    intercepting = false;
                    dragging = false;
                    disallowParentIntercept(recyclerView);
                    return false;
                }
                if (action == MotionEvent.ACTION_MOVE) {
                    return handleMove(recyclerView, event, touchSlop);
                }
                // Only a gesture that went to the header ends with collapseActivityHeader and
                // consumes the up or cancel.
                if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragging) {
                    collapseActivityHeader();
                    dragging = false;
                    return true;
                }
                return false;
            }

            public final boolean handleMove(RecyclerView recyclerView, MotionEvent event, int touchSlop) {
                float dx = event.getX() - startX;
                float dy = event.getY() - startY;
                // The direction decision is made once, on the first move beyond the slop. Example
                // with slop 16 on the first page: dx 20, dy 5 is horizontal, so
                // handleOverscroll(20) asks canNavigate(true); dx -5, dy 30 sets intercepting but
                // leaves dragging false, so the RecyclerView keeps the gesture.
                if (!intercepting) {
                    if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                        disallowParentIntercept(recyclerView);
                        return false;
                    }
                    intercepting = true;
                    if (Math.abs(dx) > Math.abs(dy) && handleOverscroll(dx)) {
                        // Even at an edge, the drag goes to the header only if the activity also
                        // allows it through canScrollPager.
                        dragging = canPagerScroll();
                    }
                }
                // Repeated on every move so ancestors keep leaving the gesture to this view after
                // the decision.
                disallowParentIntercept(recyclerView);
                if (dragging) {
                    // Sends the step since the previous move, not the total, e.g. lastX 100 and x
                    // 112 send 12.
                    forwardHeaderScroll(event.getX() - lastX);
                }
                lastX = event.getX();
                return dragging;
            }
        });
    }

    public final void disallowParentIntercept(RecyclerView recyclerView) {
        if (PatchProxy.isSupport(new Object[]{recyclerView}, this, changeQuickRedirect, 11922226)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView}, this, changeQuickRedirect, 11922226);
            return;
        }
        if (recyclerView.getParent() != null) {
            recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * True only for a rightward drag on the first page or a leftward drag on the last, and only
     * when the activity's canNavigate allows that direction.
     */
    public final boolean handleOverscroll(float dx) {
        if (PatchProxy.isSupport(new Object[]{new Float(dx)}, this, changeQuickRedirect, 11989081)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Float(dx)}, this, changeQuickRedirect,
                    11989081);
        }
        if (binding == null) {
            return false;
        }
        ViewPager2 pager = binding.pager;
        // With user input off, as set by setInputEnabled, header forwarding stops as well as
        // paging.
        if (pager == null || !pager.isUserInputEnabled()) {
            return false;
        }
        RecyclerView.Adapter adapter = binding.pager.getAdapter();
        if (adapter == null) {
            return false;
        }
        MovieProLibraryActivity activity = getLibraryActivity();
        if (activity == null) {
            return false;
        }
        int currentItem = binding.pager.getCurrentItem();
        if (dx > 0 && currentItem == 0) {
            return activity.canNavigate(true);
        }
        // Example with three pages on page 2: dx -30 gives lastItem 2, so the answer is
        // canNavigate(false). An empty adapter gives lastItem -1, which never equals the current
        // item.
        int lastItem = adapter.getItemCount() - 1;
        return dx < 0 && currentItem == lastItem && activity.canNavigate(false);
    }

    public final void forwardHeaderScroll(float dx) {
        if (PatchProxy.isSupport(new Object[]{new Float(dx)}, this, changeQuickRedirect, 16565295)) {
            PatchProxy.accessDispatch(new Object[]{new Float(dx)}, this, changeQuickRedirect, 16565295);
            return;
        }
        MovieProLibraryActivity activity = getLibraryActivity();
        if (activity != null) {
            activity.onHeaderScroll(dx);
        }
    }

    public final void collapseActivityHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3037418)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3037418);
            return;
        }
        MovieProLibraryActivity activity = getLibraryActivity();
        if (activity != null) {
            activity.collapseHeader();
        }
    }

    public final boolean canPagerScroll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13900272)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13900272);
        }
        MovieProLibraryActivity activity = getLibraryActivity();
        // False when the host isn't the library activity, so no drag is forwarded.
        return activity != null && activity.canScrollPager();
    }

    public final MovieProLibraryActivity getLibraryActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13705536)) {
            return (MovieProLibraryActivity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    13705536);
        }
        FragmentActivity activity = getActivity();
        // Null when detached or hosted by another activity; every caller then skips its activity
        // work.
        return activity instanceof MovieProLibraryActivity ? (MovieProLibraryActivity) activity : null;
    }

    /**
     * Null type entries are skipped. If any createFragmentByKey call returns null, the whole
     * result is dropped and an empty list returned, so the pager is not set up.
     */
    public final List<Fragment> buildFragments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1712561)) {
            return (List<Fragment>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1712561);
        }
        List<Fragment> result = new ArrayList<>();
        MovieProLibraryActivity activity = getLibraryActivity();
        if (activity == null || ListUtils.isEmpty(types)) {
            return result;
        }
        for (Integer type : types) {
            if (type != null) {
                Fragment fragment = activity.createFragmentByKey(type);
                if (fragment == null) {
                    return new ArrayList<>();
                }
                result.add(fragment);
            }
        }
        return result;
    }

    public void refreshPages() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12761934)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12761934);
            return;
        }
        // Retries setup when a view exists but setupPager never finished, such as when pages
        // couldn't be built earlier; the child refresh runs in every case.
        if (binding != null && !initialized) {
            if (ListUtils.isEmpty(fragments)) {
                fragments = buildFragments();
            }
            if (!ListUtils.isEmpty(fragments)) {
                setupPager();
            }
        }
        refreshChildFragments();
    }

    public void setInputEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                15978856)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, 15978856);
            return;
        }
        if (binding == null) {
            return;
        }
        binding.pager.setUserInputEnabled(enabled);
    }

    public void setRedDot(int count, long time) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count), new Long(time)}, this, changeQuickRedirect,
                10680856)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count), new Long(time)}, this,
                    changeQuickRedirect, 10680856);
            return;
        }
        // Counts of zero or less are ignored and leave any earlier count in place.
        if (count <= 0) {
            return;
        }
        filingCount = count;
        filingTime = time;
        // Without a view the count waits in the fields; setupPager draws it later because
        // filingCount is positive.
        if (binding == null) {
            return;
        }
        updateFilingDot();
    }

    public int getCurrentType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2090486)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2090486);
        }
        // Returns 0 when there are no types and the first type when selectedIndex is out of range.
        if (ListUtils.isEmpty(types)) {
            return 0;
        }
        return selectedIndex >= 0 && selectedIndex < types.size()
                ? types.get(selectedIndex)
                : types.get(0);
    }

    public boolean onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10952544)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10952544);
        }
        boolean handled = false;
        // Stops at the first MovieLibraryFragment child that handles back; false when none does.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof MovieLibraryFragment && ((MovieLibraryFragment) child).onBackPressed()) {
                handled = true;
                break;
            }
        }
        return handled;
    }

    private void customizeTab(TabLayout.Tab tab, int position) {
        if (PatchProxy.isSupport(new Object[]{tab, new Integer(position)}, this, changeQuickRedirect, 12566495)) {
            PatchProxy.accessDispatch(new Object[]{tab, new Integer(position)}, this, changeQuickRedirect, 12566495);
            return;
        }
        // The inflated layout holds tv_title and tv_red_dot, which the typeface and dot methods
        // look up later.
        tab.setCustomView(R.layout.item_library_film_tab);
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.tv_title)).setText(titles.get(position));
    }

    private void onScrollChanged(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(scrollX), new Integer(scrollY),
                new Integer(oldScrollX), new Integer(oldScrollY)}, this, changeQuickRedirect, 7926923)) {
            PatchProxy.accessDispatch(
                    new Object[]{view, new Integer(scrollX), new Integer(scrollY), new Integer(oldScrollX),
                            new Integer(oldScrollY)},
                    this, changeQuickRedirect, 7926923);
            return;
        }
        // Scrolling changes where the selected tab sits on screen, so the indicator is recomputed
        // from the strip's new scrollX.
        TabLayout.Tab selectedTab = binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition());
        if (selectedTab != null) {
            updateIndicator(selectedTab);
        }
    }

    public final void refreshChildFragments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15102004)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15102004);
            return;
        }
        // getChildFragmentManager throws when the fragment isn't attached, so the refresh is
        // skipped then.
        if (!isAdded()) {
            return;
        }
        List<Fragment> childFragments = getChildFragmentManager().getFragments();
        for (Fragment child : childFragments) {
            if (child instanceof MovieLibraryFragment) {
                ((MovieLibraryFragment) child).refreshDataIfNeeded();
            }
        }
    }

    public final void onTabSelected(TabLayout.Tab tab) {
        if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, 6918471)) {
            PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, 6918471);
            return;
        }
        int position = tab.getPosition();
        // Positions are checked against types because titles and types are both read by this index
        // below.
        if (position < 0 || position >= types.size()) {
            return;
        }
        selectedIndex = position;
        updateTabTypefaces();
        postIndicatorUpdate(tab);
        int filmType = types.get(position);
        // With analysable false, the selection made during setupPager stays silent while later
        // user selections are still reported and tracked.
        if (listener != null && (initialized || analysable)) {
            listener.onFilmSelected(filmType);
        }
        if (initialized || analysable) {
            EventTracker.writeClickWithArgs("c_moviepro_47a2owiq", "b_moviepro_nxajdw50_mc", "item",
                    titles.get(position));
        }
        // Selecting the tab of type 7 hides its dot and records the time stored by setRedDot.
        if (filmType == 7) {
            clearFilingDot(tab);
        }
    }

    public final void updateTabTypefaces() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9093907)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9093907);
            return;
        }
        if (binding == null) {
            return;
        }
        // The selected tab's title uses medium weight and every other tab uses the default
        // typeface.
        int selectedPosition = binding.tabLayout.getSelectedTabPosition();
        for (int index = 0; index < binding.tabLayout.getTabCount(); index++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(index);
            View tabView = tab == null ? null : tab.getCustomView();
            if (tab == null || tabView == null) {
                continue;
            }
            TextView titleView = tabView.findViewById(R.id.tv_title);
            if (titleView == null) {
                continue;
            }
            Typeface typeface = index == selectedPosition ? Typeface.create("sans-serif-medium", Typeface.NORMAL) :
                    Typeface.DEFAULT;
            titleView.setTypeface(typeface);
        }
    }

    public final void clearFilingDot(TabLayout.Tab tab) {
        if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, 6856221)) {
            PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, 6856221);
            return;
        }
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        APTextView red = view.findViewById(R.id.tv_red_dot);
        // The time is stored only while the dot is showing, so reselecting the tab doesn't rewrite
        // it.
        if (red.getVisibility() == View.VISIBLE) {
            SharedPrefUtils.putLong("show_time", "filings_red_dot", filingTime);
            red.setVisibility(View.GONE);
        }
    }

    public final void updateFilingDot() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16301240)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16301240);
            return;
        }
        if (binding == null) {
            return;
        }
        // Tab positions follow types, so index here is also the tab position.
        for (int index = 0; index < types.size(); index++) {
            if (types.get(index) != 7) {
                continue;
            }
            TabLayout.Tab tab = binding.tabLayout.getTabAt(index);
            if (tab == null) {
                return;
            }
            View view = tab.getCustomView();
            if (view == null) {
                return;
            }
            if (tab.view == null) {
                return;
            }
            // Adds 15dp of left padding to that tab, which changes its width and so the
            // indicator's position.
            tab.view.setPadding(DensityUtils.dp2px(15.0f), 0, 0, 0);
            APTextView red = view.findViewById(R.id.tv_red_dot);
            TextView title = view.findViewById(R.id.tv_title);
            if (red == null || title == null) {
                return;
            }
            // Counts above 99 show as "99+", e.g. 120 gives "99+" and 5 gives "5".
            red.setText(filingCount > 99 ? "99+" : String.valueOf(filingCount));
            red.setVisibility(View.VISIBLE);
            // Posted because the title has no width until it is laid out.
            red.post(() -> positionRedDot(red, title));
        }
    }

    private void positionRedDot(APTextView red, TextView title) {
        if (PatchProxy.isSupport(new Object[]{red, title}, this, changeQuickRedirect, 3371080)) {
            PatchProxy.accessDispatch(new Object[]{red, title}, this, changeQuickRedirect, 3371080);
            return;
        }
        if (binding == null) {
            return;
        }
        ViewGroup.LayoutParams rawParams = red.getLayoutParams();
        if (!(rawParams instanceof ConstraintLayout.LayoutParams)) {
            return;
        }
        // Places the dot 10dp to the left of the title's right edge, e.g. a 60px title at density
        // 3 gives a 30px margin.
        int marginLeft = title.getWidth() - DensityUtils.dp2px(10.0f);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rawParams;
        params.leftMargin = marginLeft;
        red.setLayoutParams(params);
        red.setVisibility(View.VISIBLE);
        // The padding and the dot can move the tabs, so the indicator is placed again after them.
        TabLayout.Tab selectedTab = binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition());
        if (selectedTab != null) {
            postIndicatorUpdate(selectedTab);
        }
    }

    public final void postIndicatorUpdate(TabLayout.Tab tab) {
        if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, 429163)) {
            PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, 429163);
            return;
        }
        if (binding == null || tab == null) {
            return;
        }
        // Posted to run after pending layout; updateIndicatorForTab checks binding again because
        // the view may be destroyed first.
        binding.tabIcon.post(() -> updateIndicatorForTab(tab));
    }

    private void updateIndicatorForTab(TabLayout.Tab tab) {
        if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, 3883526)) {
            PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, 3883526);
            return;
        }
        if (binding == null) {
            return;
        }
        updateIndicator(tab);
    }

    // Centers the indicator image under the tab, accounting for the tab strip's scroll.
    public final void updateIndicator(TabLayout.Tab tab) {
        if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, 15944664)) {
            PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, 15944664);
            return;
        }
        if (binding == null || tab == null) {
            return;
        }
        View tabView = tab.view;
        // Zero widths mean layout hasn't run; the one-shot layout listener or a later post places
        // the indicator instead.
        if (tabView == null || tabView.getWidth() == 0 || binding.tabIcon.getWidth() == 0) {
            return;
        }
        ImageView indicator = binding.tabIcon;
        // Example: tab left 300, strip scrolled 100, tab width 200, indicator width 40 gives 300 -
        // 100 + 80 = 280.
        float indicatorX =
                tabView.getLeft() - binding.tabLayout.getScrollX() + (tabView.getWidth() - indicator.getWidth()) / 2f;
        indicator.setTranslationX(indicatorX);
        indicator.setVisibility(View.VISIBLE);
    }
}
