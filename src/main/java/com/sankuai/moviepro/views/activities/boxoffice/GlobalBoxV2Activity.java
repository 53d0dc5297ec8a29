/*
 * Shows a global box office screen with three parts: a header row of link cards, a tab strip with
 * one GlobalBoxFragment page per tab, and a three-column popup grid for jumping between tabs.
 * onCreate builds the layout and pager adapter and asks the presenter to load. The presenter
 * answers through setData with a zipped pair: its list part feeds showTopRanks and its
 * GlobalTabList part feeds setupViewPager and then showTabGrid. On failure it answers through
 * showError, which shows a tap-to-retry view. currentIndex is the shared record of the page in
 * view; the tab listener and the grid write it, and the title bar's right icon, the popup and
 * refreshCurrentFragment read it. Nearly every method first asks PatchProxy whether a redirect is
 * registered for its numeric id and, if so, hands the call to it and returns its result instead of
 * running the body.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.drarevel.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.MaskPopupWindow;
import com.sankuai.moviepro.databinding.TabPagerLayoutBinding;
import com.sankuai.moviepro.model.entities.cinemabox.GlobalTabList;
import com.sankuai.moviepro.model.entities.cinemabox.TopRankList;
import com.sankuai.moviepro.model.entities.common.ObservableZipData;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.analyse.type.AnalyseActionType;
import com.sankuai.moviepro.modules.analyse.type.AnalyseObjectType;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.mvp.presenters.boxoffice.BoxOfficeWeekSelector;
import com.sankuai.moviepro.mvp.presenters.boxoffice.RankTabPresenter;
import com.sankuai.moviepro.mvp.views.boxoffice.ObservableView;
import com.sankuai.moviepro.pull.viewpager.PullViewPager;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.adapter.FragmentTabAdapter;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.fragments.ticketbox.GlobalBoxFragment;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Acts as the ObservableView the RankTabPresenter reports to; setData and showError override its
 * callbacks.
 */
public class GlobalBoxV2Activity extends MvpActivity<RankTabPresenter> implements ObservableView {
    /**
     * Static redirect holder passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept from createPresenter so onCreate can start loading through it directly.
     */
    public RankTabPresenter rankTabPresenter;
    /**
     * Index of the page in view. It starts at 0 until setupViewPager moves it to the default tab.
     */
    public int currentIndex;
    /**
     * Tab titles in the same order as the fragments added to pagerAdapter, so one position indexes
     * both. TabLayoutMediator and the share event read titles from it.
     */
    public List<String> tabNames;
    public List<TopRankList> topRankList;
    /**
     * Created lazily on the first showTabPopup that finds a grid, then reused for every later
     * open.
     */
    public MaskPopupWindow popupWindow;
    public TabAdapter tabListAdapter;
    public FragmentTabAdapter pagerAdapter;
    public TabPagerLayoutBinding binding;
    public GlobalTabList tabList;
    /**
     * Stays null until showTabGrid gets a non-empty tab list. The header click uses that null to
     * skip rotating the arrow, and showTabPopup uses it to skip building the popup.
     */
    public GridView gridView;

    public GlobalBoxV2Activity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9191876)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9191876);
            return;
        }
        // Allocated here so setupViewPager can append to it and callbacks can read it before any
        // data arrives.
        this.tabNames = new ArrayList();
    }

    /**
     * Records a view event under this page's id each time a message is checked, then leaves the
     * decision to the base class.
     */
    @Override
    public boolean shouldIgnoreMessage(@NonNull String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, 9586289)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, 9586289);
        }
        EventTracker.writeViewWithArgs("c_moviepro_z8qqf7lg", "b_moviepro_5rpa5g5z_mv");
        return super.shouldIgnoreMessage(msg);
    }

    /**
     * Builds the popup grid: three columns with 10dp gaps and 15dp padding, one cell per tab,
     * starting with currentIndex highlighted. With an empty tab list nothing is built and gridView
     * stays null, which keeps the popup from ever showing.
     */
    public final void showTabGrid(GlobalTabList tabList) {
        if (PatchProxy.isSupport(new Object[]{tabList}, this, changeQuickRedirect, 4768315)) {
            PatchProxy.accessDispatch(new Object[]{tabList}, this, changeQuickRedirect, 4768315);
            return;
        }
        if (!ListUtils.isEmpty(tabList.tabList)) {
            gridView = new GridView(this);
            gridView.setNumColumns(3);
            gridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            gridView.setHorizontalSpacing(DensityUtils.dpToPx(10.0f));
            gridView.setVerticalSpacing(DensityUtils.dpToPx(10.0f));
            gridView.setPadding(DensityUtils.dpToPx(15.0f), DensityUtils.dpToPx(15.0f), DensityUtils.dpToPx(15.0f), DensityUtils.dpToPx(15.0f));
            gridView.setBackgroundColor(ContextCompat.getColor(this, R.color.e0));
            // The adapter keeps the same list that setupViewPager walked in order, so cell
            // positions match page positions.
            tabListAdapter = new TabAdapter(tabList.tabList, this, currentIndex);
            gridView.setAdapter(tabListAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Order here is close the popup, move the highlight, then record and show the
                    // page. Switching the pager also selects the matching tab through the
                    // mediator, so the tab listener runs too and rebinds the scroll container.
                    popupWindow.dismiss();
                    tabListAdapter.setSelectedIndex(position);
                    currentIndex = position;
                    binding.viewPager.setCurrentItem(currentIndex);
                }
            });

        }
    }


    /**
     * Wires the base class's title bar: the left icon closes the screen, the title is fixed text,
     * and the right icon shares the page in view.
     */
    public final void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11702904)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11702904);
            return;
        }
        commonTitleBar.attachToActionBar(this, true);
        commonTitleBar.setLeftIcon(new Action1<View>() {
            @Override
            public void call(View view) {
                finish();
            }
        }, null, false);
        commonTitleBar.setTitle("全球票房", true, false);
        commonTitleBar.setRightIcon(new Action1<View>() {
            @Override
            public void call(View view) {
                // The instanceof check also rejects a null result, so the event and the share only
                // happen when a GlobalBoxFragment sits at currentIndex.
                Fragment fragment = pagerAdapter.getFragment(currentIndex);
                if (fragment instanceof GlobalBoxFragment) {
                    EventTracker.writeObjectClick(getPageName(),"b_moviepro_43xhlq1e_mc", AnalyseObjectType.OTHER_TYPE.getValue(), 0,"movie_type", AnalyseActionType.NONE.getValue(), "type",tabNames.get(currentIndex));
                    // Type 0 marks a share started from this icon; handleCustomMessage passes 1
                    // instead.
                    refreshCurrentFragment(0);
                }
            }
        }, null);
    }

    /**
     * Spins view between 0 and 180 degrees over 300 ms: true turns it to 180 when the popup opens,
     * and false turns it back to 0 when it closes. Each call animates from a fixed start angle, so
     * a call made mid-animation jumps to that angle first.
     */
    public final void rotateArrow(boolean isRotate, View view) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isRotate ? (byte) 1 : (byte) 0), view}, this, changeQuickRedirect, 10010785)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isRotate ? (byte) 1 : (byte) 0), view}, this, changeQuickRedirect, 10010785);
            return;
        }
        ObjectAnimator animator;
        if (isRotate) {
            animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 180f);
        } else {
            animator = ObjectAnimator.ofFloat(view, "rotation", 180f, 0f);
        }
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Points the header at the fragment that scrolls, so headerLayout works with the scrolling of
     * the page in view. A fragment that is not a ScrollableContainer leaves the earlier binding in
     * place.
     */
    public final void bindScrollContainer(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 4920435)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 4920435);
            return;
        }
        Fragment fragment = pagerAdapter.getFragment(position);
        if (fragment instanceof PullViewPager.ScrollableContainer) {
            PullViewPager.ScrollableContainer scrollableContainer = (PullViewPager.ScrollableContainer) fragment;
            binding.headerLayout.setCurrentScrollableContainer(scrollableContainer);
        }

    }

    /**
     * Presenter callback with loaded data. It hides the retry view and shows the divider and
     * header before looking at the payload, so they appear even when the payload is null or holds
     * neither part. tObject is taken as the top-rank list and pObject as the tab list, and each
     * part is handled only if its runtime type matches.
     */
    @Override
    public void setData(ObservableZipData observableZipData) {
        if (PatchProxy.isSupport(new Object[]{observableZipData}, this, changeQuickRedirect, 38895)) {
            PatchProxy.accessDispatch(new Object[]{observableZipData}, this, changeQuickRedirect, 38895);
            return;
        }
        binding.tabBinding.getRoot().setVisibility(View.GONE);
        binding.divider.setVisibility(View.VISIBLE);
        binding.headerLayout.setVisibility(View.VISIBLE);
        if (observableZipData != null) {
            if (observableZipData.tObject instanceof List) {
                // Only List is tested, so the element type is taken on trust by this unchecked
                // cast.
                topRankList = (List<TopRankList>) observableZipData.tObject;
                showTopRanks(topRankList);
            }
            if (observableZipData.pObject instanceof GlobalTabList) {
                tabList = (GlobalTabList) observableZipData.pObject;
                // setupViewPager runs first so that tabNames and currentIndex are set before the
                // grid adapter takes currentIndex as its highlight.
                setupViewPager(tabList);
                showTabGrid(tabList);
            }
        }
        // The listener is set on every call, even when no tab list came; in that case a tap only
        // logs and finds no popup to show.
        binding.frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.writeClickWithArgs(getPageName(), "b_moviepro_ftsfvhor_mc");
                if (gridView != null) {
                    rotateArrow(true, binding.icon);
                }
                showTabPopup(v);
            }
        });
    }

    /**
     * Fills the pager with one GlobalBoxFragment per tab and starts on the tab whose id equals
     * defaultId. For ids [3, 7, 9] and defaultId 7 the loop picks index 1; with no match it stays
     * at 0, and if ids repeat the last match wins. The tab listener and the first-run hint are set
     * up even when the list is empty.
     */
    public final void setupViewPager(GlobalTabList tabList) {

        if (PatchProxy.isSupport(new Object[]{tabList}, this, changeQuickRedirect, 2989323)) {
            PatchProxy.accessDispatch(new Object[]{tabList}, this, changeQuickRedirect, 2989323);
            return;
        }
        if (!ListUtils.isEmpty(tabList.tabList)) {
            int defaultIndex = 0;
            for (int i = 0; i < tabList.tabList.size(); i++) {
                GlobalTabList.Tab tab = tabList.tabList.get(i);
                if (tabList.defaultId == tab.id) {
                    defaultIndex = i;
                }
                tabNames.add(tab.name);
                pagerAdapter.addFragment(GlobalBoxFragment.newInstance(tab.id, tab.name));
            }
            // An offscreen limit equal to the tab count keeps every page's fragment alive, so
            // switching back does not rebuild it. This sits inside the non-empty branch, so the
            // limit is at least 1.
            binding.viewPager.setOffscreenPageLimit(tabNames.size());
            binding.viewPager.setAdapter(pagerAdapter);
            // false jumps without a scroll animation. currentIndex is set by hand because the tab
            // listener is only added further down.
            binding.viewPager.setCurrentItem(defaultIndex, false);
            currentIndex = defaultIndex;
            // The mediator names each tab from tabNames by position, so tabNames must be filled
            // before attach.
            new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                    tab.setText(tabNames.get(position));
                }
            }).attach();
            // Binds the start page's scroll container now, since no tab selection event has fired
            // for it yet.
            bindScrollContainer(binding.viewPager.getCurrentItem());
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Runs for swipes, tab taps and grid clicks alike. It keeps currentIndex and the
                // header's scroll container on the page in view, then logs the tab title.
                currentIndex = tab.getPosition();
                bindScrollContainer(currentIndex);
                EventTracker.writeClickWithArgs(getPageName(), "b_moviepro_nmu02z2r_mc", "item", tab.getText());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        final SharedPreferences sp = MovieProApplication.instance.getSharedPreferences("settings", MODE_PRIVATE);
        // On first show, scroll the tab bar back and forth once to hint that more tabs exist
        if (!sp.getBoolean("global_new_tip", false)) {
            // Waits for the tab strip's first pre-draw so its tabs are laid out and there is width
            // to scroll. The listener removes itself at once so it runs a single time.
            binding.tabLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    binding.tabLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Starts the hint half a second after that frame.
                    binding.viewPager.postDelayed(() -> playTipAnimation(), 500);
                    // The flag is saved as soon as the strip is about to draw, before the hint
                    // plays, so leaving the screen during the delay still counts as shown.
                    sp.edit().putBoolean("global_new_tip", true).apply();
                    return true;
                }

                // Both animators start together, but the second waits 800 ms. The strip scrolls
                // right by half the screen width over 0 to 500 ms, holds, then scrolls back over
                // 800 to 1300 ms. On a 1080 px wide screen the offset is 540 px.
                private void playTipAnimation() {
                    AnimatorSet animatorSet = new AnimatorSet();
                    int offset = DensityUtils.getScreenWidth() / 2;
                    ObjectAnimator objectAnimator1 = ObjectAnimator.ofInt(binding.tabLayout, "scrollX", 0, offset);
                    objectAnimator1.setDuration(500);
                    ObjectAnimator objectAnimator2 = ObjectAnimator.ofInt(binding.tabLayout, "scrollX", offset, 0);
                    objectAnimator2.setStartDelay(800);
                    objectAnimator2.setDuration(500);
                    animatorSet.playTogether(objectAnimator1, objectAnimator2);
                    animatorSet.start();
                }
            });
        }

    }

    /**
     * Opens the tab grid under the anchor view. The popup is built once, screen wide, focusable
     * and masked, and only if a grid exists; otherwise the method ends without showing anything.
     */
    public final void showTabPopup(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 11191203)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 11191203);
            return;
        }
        if (popupWindow == null && gridView != null) {
            popupWindow = new MaskPopupWindow(gridView, DensityUtils.getScreenWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setMaskColor(Color.parseColor("#a0000000"));
            popupWindow.setOnDismissListener(() -> onPopupDismiss());
        }

        // The highlight is reset to currentIndex on each open, since swipes and tab taps change
        // the page without touching the adapter.
        if (tabListAdapter != null) {
            tabListAdapter.setSelectedIndex(currentIndex);
        }


        // Places the popup's top at the anchor's bottom edge in window coordinates, raised by half
        // a dp. For an anchor at y 200 px that is 120 px tall, the top lands just above 320 px.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        if (popupWindow != null) {
            popupWindow.updateAnchorBottom(view);
            popupWindow.showAtLocation(view, Gravity.TOP, location[0], location[1] + view.getHeight() - DensityUtils.dpToPx(0.5f));
            // Set on each open, this listener turns the arrow back to 0 degrees when the popup
            // closes.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    rotateArrow(false, binding.icon);
                }
            });
        }
    }

    public static void onPopupDismiss() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 10110929)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 10110929);
            return;
        }
    }


    /**
     * Fills the header row with one card per entry; each card shows its title and opens its
     * jumpUrl through KnbNavigator when tapped. With entries the header's top offset is 0 and the
     * row shows; with none the offset is 55 and the row is hidden.
     */
    public final void showTopRanks(List<TopRankList> lists) {
        if (PatchProxy.isSupport(new Object[]{lists}, this, changeQuickRedirect, 14322783)) {
            PatchProxy.accessDispatch(new Object[]{lists}, this, changeQuickRedirect, 14322783);
            return;
        }
        // One drawable with 5dp corners is the background of every card, so a change to it shows
        // on all of them.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DisplayUtils.dpToPx(5.0f));
        drawable.setColor(ContextCompat.getColor(GlobalBoxV2Activity.this, R.color.vm));
        if (!ListUtils.isEmpty(lists)) {
            binding.headerLayout.setTopOffset(0);
            binding.linearLayout.setVisibility(View.VISIBLE);
            int size = lists.size();
            for (int i = 0; i < size; i++) {
                View inflate = View.inflate(this, R.layout.ahw, null);
                binding.linearLayout.addView(inflate);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // With two or more cards each is half of the screen width less 35dp, and every
                // card after the first gets a 5dp left margin. On a 1080 px screen at density 3
                // that is (1080 - 105) / 2 = 487 px per card; a single card fills the row instead.
                if (size > 1) {
                    params.width = (int) ((DensityUtils.getScreenWidth() - DensityUtils.dpToPx(35.0f)) / 2f);
                    if (i != 0) {
                        params.leftMargin = DensityUtils.dpToPx(5.0f);
                    }
                }
                inflate.setLayoutParams(params);

                AppCompatTextView iconText = inflate.findViewById(R.id.ax9);
                iconText.setText(lists.get(i).title);
                // Read into a local for each card so each click listener opens its own link.
                String jumpUrl = lists.get(i).jumpUrl;
                inflate.setBackground(drawable);
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The title is read back from the tapped card's view for the analytics
                        // event.
                        TextView titleView = view.findViewById(R.id.ax9);
                        EventTracker.writeClickWithArgs(getPageName(), "b_moviepro_1vta412t_mc", "item", titleView.getText());
                        KnbNavigator.getInstance().openLink(GlobalBoxV2Activity.this, jumpUrl);
                    }
                });
            }
        } else {
            binding.headerLayout.setTopOffset(55);
            binding.linearLayout.setVisibility(View.GONE);
        }
    }


    @NonNull
    @Override
    public RankTabPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10246099)) {
            return (RankTabPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10246099);
        }
        rankTabPresenter = new RankTabPresenter();
        return rankTabPresenter;
    }

    /**
     * Hides the header placeholder that showLoading reveals.
     */
    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3134274)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3134274);
            return;
        }
        binding.headerBinding.getRoot().setVisibility(View.GONE);
    }

    /**
     * Makes the first right-hand title bar button respond to taps again.
     */
    public void enableRightButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5958429)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5958429);
            return;
        }
        commonTitleBar.getRight1().setClickable(true);
    }

    /**
     * Presenter callback on a failed load: hides the header and shows the retry view. Tapping it
     * shows loading, hides itself and asks the base class's presenter to load again; the answer
     * comes back through setData or here.
     */
    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 10456715)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 10456715);
            return;
        }
        binding.headerLayout.setVisibility(View.GONE);
        binding.tabBinding.getRoot().setVisibility(View.VISIBLE);
        binding.tabBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                binding.tabBinding.getRoot().setVisibility(View.GONE);
                presenter.setLoading(true);
            }
        });
    }

    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2624839)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2624839);
            return;
        }
        binding.headerBinding.getRoot().setVisibility(View.VISIBLE);
    }


    /**
     * Sets up the screen in a fixed order. The title bar is attached before the content view, the
     * window draws under a transparent status bar with dark icons, and the header is pushed down
     * to clear the status bar.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 11024433)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 11024433);
            return;
        }
        super.onCreate(savedInstanceState);
        initTitleBar();
        binding = TabPagerLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.headerLayout.getLayoutParams();
        // The header's top margin is the status bar height plus 49dp; with a 72 px status bar at
        // density 3 it is 72 + 147 = 219 px.
        params.topMargin = DensityUtils.getStatusBarHeight(getApplicationContext()) + DensityUtils.dpToPx(49.0f);
        binding.headerLayout.setLayoutParams(params);
        // The adapter must exist before any setData call, since setupViewPager adds fragments to
        // it.
        pagerAdapter = new FragmentTabAdapter(this);
        // rankTabPresenter is assigned only in createPresenter, so that must already have run by this
        // point. This call starts the first data load.
        rankTabPresenter.setLoading(true);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4198550)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4198550);
            return;
        }
        super.onDestroy();
        // Clears the shared BoxOfficeWeekSelector singleton so its state does not carry over after
        // this screen is gone.
        BoxOfficeWeekSelector.getInstance().clear();

    }

    /**
     * Page id used as the first argument of the analytics events written here.
     */
    @Override
    public String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12270678)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12270678);
        }
        return "c_moviepro_z8qqf7lg";
    }


    /**
     * Any custom message triggers a share of the page in view with type 1 and is reported as
     * handled.
     */
    @Override
    public boolean handleCustomMessage(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, 12501207)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, 12501207);
        }
        refreshCurrentFragment(1);
        return true;
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    /**
     * Asks the page in view to share with the given type. Without a network connection, or while
     * binding is null, it shows a toast instead. With a network it does nothing if the adapter is
     * missing or no GlobalBoxFragment sits at currentIndex.
     */
    public void refreshCurrentFragment(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, 839107)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, 839107);
            return;
        }
        if (MovieProUtils.isNetworkConnected() && binding != null) {
            if (pagerAdapter == null) {
                return;
            }
            Fragment fragment = pagerAdapter.getFragment(currentIndex);
            if (!(fragment instanceof GlobalBoxFragment)) {
                return;
            }
            GlobalBoxFragment tabFragment = (GlobalBoxFragment) fragment;
            tabFragment.share(type);
        } else {
            ToastUtils.show(this, R.string.s2);
        }
    }

    /**
     * Feeds the popup grid with one cell per tab and marks the cell at selectedIndex as selected.
     * It holds the tab list it is given rather than a copy.
     */
    public static class TabAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public List<GlobalTabList.Tab> tabs;
        public int selectedIndex;


        public TabAdapter(List<GlobalTabList.Tab> infoList, Context context, int selectedIndex) {
            if (PatchProxy.isSupport(new Object[]{infoList, context, new Integer(selectedIndex)}, this, changeQuickRedirect, 12524114)) {
                PatchProxy.accessDispatch(new Object[]{infoList, context, new Integer(selectedIndex)}, this, changeQuickRedirect, 12524114);
                return;
            }
            this.tabs = infoList;
            this.selectedIndex = selectedIndex;
        }

        /**
         * Updates the highlight and redraws the grid cells.
         */
        public void setSelectedIndex(int selectedIndex) {
            if (PatchProxy.isSupport(new Object[]{new Integer(selectedIndex)}, this, changeQuickRedirect, 9601450)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(selectedIndex)}, this, changeQuickRedirect, 9601450);
                return;
            }
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8887271)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8887271);
            }
            return tabs.size();
        }

        @Override
        public Object getItem(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, 10937177)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, 10937177);
            }
            return tabs.get(i);
        }

        /**
         * Uses the tab's own id as the item id.
         */
        @Override
        public long getItemId(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, 16350457)) {
                return (long) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, 16350457);
            }
            return tabs.get(i).id;
        }

        /**
         * Reuses a recycled cell when given one and reads its holder from the view tag; a new cell
         * is inflated and tagged once. Selected state is set on every bind because a recycled cell
         * may carry the previous tab's state.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, 3346011)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, 3346011);
            }
            TabViewHolder viewHolder;
            if (view == null) {
                view = View.inflate(viewGroup.getContext(), R.layout.ahu, null);
                viewHolder = new TabViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (TabViewHolder) view.getTag();
            }

            if (selectedIndex == i) {
                viewHolder.titleView.setSelected(true);
            } else {
                viewHolder.titleView.setSelected(false);
            }
            viewHolder.titleView.setText(tabs.get(i).name);
            return view;
        }

        /**
         * Caches the title view of a grid cell; nothing here uses RecyclerView behavior beyond
         * holding itemView.
         */
        public static class TabViewHolder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;

            public TextView titleView;

            public TabViewHolder(@NonNull View itemView) {
                // super runs before the redirect check because a Java constructor must call it
                // first.
                super(itemView);
                if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, 13109508)) {
                    PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, 13109508);
                    return;
                }
                titleView = itemView.findViewById(R.id.tv_title);
            }
        }

    }
}
