/*
 * Hosts a page with two rows of pill-shaped choice chips, one for content type and one for
 * platform, above a StayOffsetHeader that shows one of four child fragments at a time. Each chip
 * click runs switchContent. It reads both selected positions and picks a child, either through
 * resolveFragment and selectPlatformFragment or directly for the fifth type chip, then configures
 * that child and swaps it in by hiding the old one. After that the click is logged for analytics.
 * The children are created once in initFragments and are then only hidden and shown, and the date
 * or time type of the page being left is copied into the page being shown. updateSelection lets
 * outside code jump straight to a type and platform, and the share and scroll methods act on
 * whichever child is current.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ScreenUtils;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.modules.analytics.Analytics;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.netcasting.NetPlatformPresenter;
import com.sankuai.moviepro.mvp.views.movieboard.ViewCaptureUtils;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;
import com.sankuai.moviepro.pull.viewpager.ScrollableHelper;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Almost every method opens with the same guard. PatchProxy.isSupport is asked with patchRedirect,
 * and when it answers true the call goes through PatchProxy.accessDispatch instead: its result is
 * returned, or the method returns, without running the rest of the body. Keep the guard first when
 * editing a method, because any code placed above it still runs when the body is redirected.
 */
public class WbCastPlatformRootFragment extends BaseFragment {
    /**
     * Static, so the guards of all instances and of both anonymous listeners' outer calls consult
     * this one handle.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Content-type row. The selection logic below reads its positions 0 to 4 through
     * getSelectedIndex, not the TabItem ids built in onViewCreated.
     */
    @BindView(R.id.webcast_choice)
    public HorizontalScrollComponent wbChoice;
    /**
     * Platform row. Its positions 0 to 7 are read the same way, with position 0 meaning all
     * platforms.
     */
    @BindView(R.id.platform_choice)
    public HorizontalScrollComponent platformChoice;
    /**
     * Static, so one map is shared by every instance and outlives any single fragment. It is
     * created in the static initializer below, and stays null if that initializer is redirected.
     */
    public static HashMap<Integer, CustomDate> cache;
    private NetPlatformFragment platformFragment;
    private NetCastingFragment castingFragment;
    private NetMovieFragment movieFragment;
    private EmptyMovieFragment emptyFragment;
    /**
     * Child currently shown in R.id.content. replaceFragment and updateSelection hide it before
     * showing another, so it must already be set, which onViewCreated does with castingFragment,
     * before either of them runs.
     */
    private Fragment currentFragment;
    private StayOffsetHeader rootView;

    static {
        // When the redirect is taken, the map is never created and cache stays null.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "8374a4a6fe63971b57f0beaeb29aaf77", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "8374a4a6fe63971b57f0beaeb29aaf77", new Class[0], Void.TYPE);
        } else {
            cache = new HashMap<>();
        }
    }

    /**
     * The body only runs the redirect guard. The public no-argument form is what lets the fragment
     * be re-created by the framework.
     */
    public WbCastPlatformRootFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fb08cda10c03bcd2bae9b8cb890b264f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fb08cda10c03bcd2bae9b8cb890b264f", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static bridges called from the anonymous listeners, forwarding to the private switchContent,
     * trackWbType and trackPlatform.
     */
    public static void onWbChoiceChanged(WbCastPlatformRootFragment _this) {
        _this.switchContent();
    }

    public static void onWbTypeClicked(WbCastPlatformRootFragment _this, int type) {
        _this.trackWbType(type);
    }

    public static void onPlatformClicked(WbCastPlatformRootFragment _this, int type) {
        _this.trackPlatform(type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "7ae579a5e75d88d185309fa090a0920f", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "7ae579a5e75d88d185309fa090a0920f", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The header is inflated only on the first call and reused afterwards. onViewCreated can
        // therefore run again over views and children that already exist.
        if (rootView == null) {
            rootView = (StayOffsetHeader) inflater.inflate(R.layout.webcast_platform_root, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "cb57dcfc742fcc9b11018020c36ff7f1", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "cb57dcfc742fcc9b11018020c36ff7f1", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The chip rows are bound here, as the base fragment of this page's generation did.
        ButterKnife.bind(this, view);
        // The TabItem ids start at -1, so each id is one less than its position. Position 0 is the
        // all-types entry.
        final ArrayList<HorizontalScrollComponent.TabItem> wbTypes = new ArrayList<>();
        wbTypes.add(new HorizontalScrollComponent.TabItem(-1, getString(R.string.all_web_type)));
        wbTypes.add(new HorizontalScrollComponent.TabItem(0, getString(R.string.tv_play)));
        wbTypes.add(new HorizontalScrollComponent.TabItem(1, getString(R.string.net_tv)));
        wbTypes.add(new HorizontalScrollComponent.TabItem(2, getString(R.string.variety)));
        wbTypes.add(new HorizontalScrollComponent.TabItem(3, getString(R.string.net_film)));
        // Each create call returns a new drawable, so the two rows get their own background
        // instances while sharing the same look and 5 dp spacing.
        wbChoice.setBackgrounds(createSelectedDrawable(), createNormalDrawable());
        wbChoice.setItemMargin(ScreenUtils.dpToPx(5.0f));
        wbChoice.setItemTextPadding(0, 0, 0, 0);
        wbChoice.setData(new HorizontalScrollComponent.TabData(wbTypes, 1));
        wbChoice.updateItemStyles();
        // On a click, the content is switched first and only then is the tapped position i logged.
        wbChoice.setItemClickListener(new HorizontalScrollComponent.ItemClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onItemClick(int i) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "0f71a94fbd1fef8e14f3a8acfd1c6520", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "0f71a94fbd1fef8e14f3a8acfd1c6520", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                WbCastPlatformRootFragment.onWbChoiceChanged(WbCastPlatformRootFragment.this);
                WbCastPlatformRootFragment.onWbTypeClicked(WbCastPlatformRootFragment.this, i);
            }

            @Override
            public void onScrolled(int i, View itemView) {
            }
        });
        // Eight entries with position 0 meaning all. selectPlatformFragment turns positions 1 to 7
        // into the platform ids that NetPlatformFragment takes.
        final ArrayList<HorizontalScrollComponent.TabItem> platforms = new ArrayList<>();
        platforms.add(new HorizontalScrollComponent.TabItem(-1, getString(R.string.all_platform)));
        platforms.add(new HorizontalScrollComponent.TabItem(0, getString(R.string.tengxun)));
        platforms.add(new HorizontalScrollComponent.TabItem(1, getString(R.string.aiqiyi)));
        platforms.add(new HorizontalScrollComponent.TabItem(2, getString(R.string.youku)));
        platforms.add(new HorizontalScrollComponent.TabItem(3, getString(R.string.mangguo)));
        platforms.add(new HorizontalScrollComponent.TabItem(4, getString(R.string.souhu)));
        platforms.add(new HorizontalScrollComponent.TabItem(5, getString(R.string.leshi)));
        platforms.add(new HorizontalScrollComponent.TabItem(6, getString(R.string.pptv)));
        platformChoice.setBackgrounds(createSelectedDrawable(), createNormalDrawable());
        platformChoice.setItemMargin(ScreenUtils.dpToPx(5.0f));
        platformChoice.setItemTextPadding(0, 0, 0, 0);
        platformChoice.setData(new HorizontalScrollComponent.TabData(platforms, 0));
        platformChoice.updateItemStyles();
        // Same order as the type row. The value passed to onPlatformClicked is the row position,
        // not a platform id.
        platformChoice.setItemClickListener(new HorizontalScrollComponent.ItemClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onItemClick(int i) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "353a512842d554b669c24f512204f822", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "353a512842d554b669c24f512204f822", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                WbCastPlatformRootFragment.onWbChoiceChanged(WbCastPlatformRootFragment.this);
                WbCastPlatformRootFragment.onPlatformClicked(WbCastPlatformRootFragment.this, i);
            }

            @Override
            public void onScrolled(int i, View itemView) {
            }
        });
        // A null castingFragment means this is the first view creation, so the children are built
        // and the casting child is shown. Otherwise the children survive from before, and
        // switchContent rebuilds the shown child from the current chip state.
        if (castingFragment == null) {
            initFragments();
            this.currentFragment = castingFragment;
            // commit() schedules the transaction rather than running it at once. The header is
            // pointed at castingFragment immediately either way.
            getChildFragmentManager().beginTransaction().add(R.id.content, castingFragment).commit();
            rootView.setCurrentScrollableContainer(castingFragment);
        } else {
            switchContent();
        }
    }

    /**
     * All four children are made together and reused for this fragment's lifetime, so each keeps
     * its own state across switches.
     */
    private void initFragments() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b2c713b2552a3871c26d4dc2723b5b2a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b2c713b2552a3871c26d4dc2723b5b2a", new Class[0], Void.TYPE);
            return;
        }
        movieFragment = new NetMovieFragment();
        emptyFragment = new EmptyMovieFragment();
        castingFragment = NetCastingFragment.newInstance(0);
        platformFragment = NetPlatformFragment.newInstance(2);
    }

    /**
     * Picks the child for the current pair of chip positions, installs it, and then points the
     * header's scroll tracking at whatever is now current.
     */
    private void switchContent() {
        Fragment fragment = null;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c91444f35558f3aa620b9f4807e9aa28", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c91444f35558f3aa620b9f4807e9aa28", new Class[0], Void.TYPE);
            return;
        }
        // The fifth type position is handled here rather than in resolveFragment. Platform
        // positions 0 or 2 show movieFragment and any other shows emptyFragment; for example, type
        // 4 with platform 5 gives emptyFragment.
        if (wbChoice.getSelectedIndex() == 4) {
            if (platformChoice.getSelectedIndex() == 0 || platformChoice.getSelectedIndex() == 2) {
                fragment = movieFragment;
            } else {
                fragment = emptyFragment;
            }
        } else {
            // resolveFragment can return null, in which case replaceFragment does nothing and the
            // previous child stays shown.
            fragment = resolveFragment();
        }
        replaceFragment(fragment);
        // This cast requires every child that can become current, emptyFragment included, to
        // implement ScrollableContainer, or it throws ClassCastException.
        rootView.setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) currentFragment);
    }

    /**
     * Swaps the shown child and hands it the date or time type read from the child being left. A
     * null argument is ignored entirely.
     */
    private void replaceFragment(Fragment fragment) {
        int type;
        if (PatchProxy.isSupport(new Object[]{fragment}, this, patchRedirect, false, "18f0ce71f10d65b41bcb51559fe7aa7f", 4611686018427387904L, new Class[]{Fragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, this, patchRedirect, false, "18f0ce71f10d65b41bcb51559fe7aa7f", new Class[]{Fragment.class}, Void.TYPE);
            return;
        }
        if (fragment != null) {
            // Carry the date type of the page being left over to the new page
            if (currentFragment instanceof NetCastingFragment) {
                type = ((NetCastingFragment) currentFragment).getPresenter().dateType;
            } else if (currentFragment instanceof NetPlatformFragment) {
                type = ((NetPlatformPresenter) ((NetPlatformFragment) currentFragment).getPresenter()).timeType;
            } else if (currentFragment instanceof NetMovieFragment) {
                type = ((NetMovieFragment) currentFragment).dateType;
            } else {
                // Leaving emptyFragment, or any other type, yields -1.
                type = -1;
            }
            // Picking the child already shown skips the transaction but still re-applies the type
            // below.
            if (fragment != currentFragment) {
                // The first time a child is shown it is added to R.id.content, and later it is
                // only shown again. Hiding rather than removing keeps every child's views and
                // state.
                if (!fragment.isAdded()) {
                    getChildFragmentManager().beginTransaction().hide(currentFragment).add(R.id.content, fragment).commit();
                } else {
                    getChildFragmentManager().beginTransaction().hide(currentFragment).show(fragment).commit();
                }
                currentFragment = fragment;
            }
            // The casting and platform children receive the type even when it is -1.
            if (fragment instanceof NetCastingFragment) {
                ((NetCastingFragment) currentFragment).setDateType(type);
            } else if (fragment instanceof NetPlatformFragment) {
                ((NetPlatformFragment) currentFragment).setTimeType(type);
            } else if (fragment instanceof NetMovieFragment) {
                // The movie child is given a type only when one was found, so coming from
                // emptyFragment it keeps its own dateType.
                if (type != -1) {
                    ((NetMovieFragment) currentFragment).dateType = type;
                }
            }
        }
    }

    /**
     * Sets the platform id for the selected platform position and the given sortType, then returns
     * the shared platformFragment. For example, position 3 sets platform 0 and position 4 sets
     * platform 6.
     */
    private Fragment selectPlatformFragment(int sortType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sortType)}, this, patchRedirect, false, "2763a78bdcc7f20163de66f16e684e38", 4611686018427387904L, new Class[]{Integer.TYPE}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(sortType)}, this, patchRedirect, false, "2763a78bdcc7f20163de66f16e684e38", new Class[]{Integer.TYPE}, Fragment.class);
        }
        // Position 0 matches no branch and leaves the platform as it was. resolveFragment only
        // calls this method when the position is not 0.
        if (platformChoice.getSelectedIndex() == 1) {
            platformFragment.setPlatform(2);
        } else if (platformChoice.getSelectedIndex() == 2) {
            platformFragment.setPlatform(1);
        } else if (platformChoice.getSelectedIndex() == 3) {
            platformFragment.setPlatform(0);
        } else if (platformChoice.getSelectedIndex() == 4) {
            platformFragment.setPlatform(6);
        } else if (platformChoice.getSelectedIndex() == 5) {
            platformFragment.setPlatform(4);
        } else if (platformChoice.getSelectedIndex() == 6) {
            platformFragment.setPlatform(3);
        } else if (platformChoice.getSelectedIndex() == 7) {
            platformFragment.setPlatform(5);
        }
        platformFragment.setSortType(sortType);
        return platformFragment;
    }

    /**
     * A type position p from 0 to 3 becomes a page or sort type of p minus 1. With platform
     * position 0 the result is castingFragment with setPageType(p-1); otherwise it is
     * platformFragment with setSortType(p-1). For example, type 2 with platform 0 gives
     * castingFragment with page type 1, while type 2 with platform 3 gives platformFragment with
     * platform 0 and sort type 1.
     */
    private Fragment resolveFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "298ff27b689e735897b4390887ac27b9", 4611686018427387904L, new Class[0], Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "298ff27b689e735897b4390887ac27b9", new Class[0], Fragment.class);
        }
        if (wbChoice.getSelectedIndex() == 0) {
            if (platformChoice.getSelectedIndex() == 0) {
                castingFragment.setPageType(-1);
                return castingFragment;
            }
            return selectPlatformFragment(-1);
        } else if (wbChoice.getSelectedIndex() == 1) {
            if (platformChoice.getSelectedIndex() == 0) {
                castingFragment.setPageType(0);
                return castingFragment;
            }
            return selectPlatformFragment(0);
        } else if (wbChoice.getSelectedIndex() == 2) {
            if (platformChoice.getSelectedIndex() == 0) {
                castingFragment.setPageType(1);
                return castingFragment;
            }
            return selectPlatformFragment(1);
        } else if (wbChoice.getSelectedIndex() == 3) {
            if (platformChoice.getSelectedIndex() == 0) {
                castingFragment.setPageType(2);
                return castingFragment;
            }
            return selectPlatformFragment(2);
        } else if (wbChoice.getSelectedIndex() != 4) {
            return null;
        } else {
            if (platformChoice.getSelectedIndex() == 0) {
                castingFragment.setPageType(3);
                return castingFragment;
            }
            return selectPlatformFragment(3);
        }
    }

    /**
     * Background for the selected chip: a solid fill with 13 dp rounded corners.
     */
    private Drawable createSelectedDrawable() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "de5f4cc6238817fab60c8d02c158e23e", 4611686018427387904L, new Class[0], Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "de5f4cc6238817fab60c8d02c158e23e", new Class[0], Drawable.class);
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(ScreenUtils.dpToPx(13.0f));
        gradientDrawable.setColor(Color.parseColor("#ef4238"));
        return gradientDrawable;
    }

    /**
     * Background for unselected chips: no fill, only an outline. setStroke takes its width in
     * pixels, so the line is 1 px while the corner radius is converted from dp.
     */
    private Drawable createNormalDrawable() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "38a15c6c458faa8aeaa3271f1a92075e", 4611686018427387904L, new Class[0], Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "38a15c6c458faa8aeaa3271f1a92075e", new Class[0], Drawable.class);
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(ScreenUtils.dpToPx(13.0f));
        gradientDrawable.setStroke(1, Color.parseColor("#e5e5e5"));
        return gradientDrawable;
    }

    /**
     * Selects platform position 2 and rebuilds the content. If the fifth type chip is still
     * selected, switchContent then picks movieFragment instead of emptyFragment.
     */
    public void onEmptyAction() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4912acf3b3a53fdaa5f808c9290fbec3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4912acf3b3a53fdaa5f808c9290fbec3", new Class[0], Void.TYPE);
            return;
        }
        platformChoice.setSelectedIndex(2);
        switchContent();
    }

    /**
     * Sets both rows from a sortType from -1 to 3 and a platform id, then always shows
     * platformFragment. For example, sortType 1 with platformId 0 selects type position 2 and
     * platform position mapPlatformIndex(0)+1, which is 3. onViewCreated must have run first,
     * because platformFragment and currentFragment are used without null checks.
     */
    public void updateSelection(int sortType, int platformId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sortType), new Integer(platformId)}, this, patchRedirect, false, "932d17e41f0e5fbb7501fd9d45891443", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(sortType), new Integer(platformId)}, this, patchRedirect, false, "932d17e41f0e5fbb7501fd9d45891443", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        wbChoice.setSelectedIndex(sortType + 1);
        platformChoice.setSelectedIndex(mapPlatformIndex(platformId) + 1);
        // The type is read before currentFragment is reassigned, so it comes from the page being
        // left, or is -1 when that page is emptyFragment.
        int type = -1;
        if (currentFragment instanceof NetCastingFragment) {
            type = ((NetCastingFragment) currentFragment).getPresenter().dateType;
        } else if (currentFragment instanceof NetPlatformFragment) {
            type = ((NetPlatformPresenter) ((NetPlatformFragment) currentFragment).getPresenter()).timeType;
        } else if (currentFragment instanceof NetMovieFragment) {
            type = ((NetMovieFragment) currentFragment).dateType;
        }
        if (!platformFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().hide(currentFragment).add(R.id.content, platformFragment).commit();
        } else {
            getChildFragmentManager().beginTransaction().hide(currentFragment).show(platformFragment).commit();
        }
        currentFragment = platformFragment;
        rootView.setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) currentFragment);
        // These settings are applied directly, bypassing selectPlatformFragment, and the time type
        // is passed on even when it is -1.
        platformFragment.setPlatform(platformId);
        platformFragment.setSortType(sortType);
        platformFragment.setTimeType(type);
    }

    /**
     * Page id passed to EventTracker.writePageView by both tracking methods.
     */
    public String getCid() {
        return "c_3bqb0fl4";
    }

    // Maps a platform id to its position in the platform list, not counting the leading "all" entry
    private int mapPlatformIndex(int platformId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(platformId)}, this, patchRedirect, false, "7f4682ba69af49d3cc739622f0b8dfdf", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(platformId)}, this, patchRedirect, false, "7f4682ba69af49d3cc739622f0b8dfdf", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // This mapping is the inverse of selectPlatformFragment. For example, id 6 returns 3, the
        // caller adds 1 to get position 4, and selectPlatformFragment maps position 4 back to id
        // 6. Id 2 and any id outside 0 to 6 return 0, which is platform position 1.
        switch (platformId) {
            case 0:
                return 2;
            case 1:
                return 1;
            case 2:
            default:
                return 0;
            case 3:
                return 5;
            case 4:
                return 4;
            case 5:
                return 6;
            case 6:
                return 3;
        }
    }

    /**
     * Receives the tapped type position and logs that chip's label under one event key. Positions
     * outside 0 to 4 log no item.
     */
    private void trackWbType(int sortType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sortType)}, this, patchRedirect, false, "4805f346c02ce5b78e5f1b83d5b79518", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(sortType)}, this, patchRedirect, false, "4805f346c02ce5b78e5f1b83d5b79518", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (sortType) {
            case 0:
                Analytics.track("b_aph2etft", "item", getString(R.string.all_web_type));
                break;
            case 1:
                Analytics.track("b_aph2etft", "item", getString(R.string.tv_play));
                break;
            case 2:
                Analytics.track("b_aph2etft", "item", getString(R.string.net_tv));
                break;
            case 3:
                Analytics.track("b_aph2etft", "item", getString(R.string.variety));
                break;
            case 4:
                Analytics.track("b_aph2etft", "item", getString(R.string.net_film));
                break;
        }
        // A page view is written after every type click, whatever the position.
        EventTracker.writePageView(this, getCid(), getAnalyseParams());
    }

    /**
     * Same scheme as trackWbType for platform positions 0 to 7, each logging that chip's label.
     */
    private void trackPlatform(int platform) {
        if (PatchProxy.isSupport(new Object[]{new Integer(platform)}, this, patchRedirect, false, "f4620e25a688ef12b74aad2f4c62dc29", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(platform)}, this, patchRedirect, false, "f4620e25a688ef12b74aad2f4c62dc29", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (platform) {
            case 0:
                Analytics.track("b_aph2etft", "item", getString(R.string.all_platform));
                break;
            case 1:
                Analytics.track("b_aph2etft", "item", getString(R.string.tengxun));
                break;
            case 2:
                Analytics.track("b_aph2etft", "item", getString(R.string.aiqiyi));
                break;
            case 3:
                Analytics.track("b_aph2etft", "item", getString(R.string.youku));
                break;
            case 4:
                Analytics.track("b_aph2etft", "item", getString(R.string.mangguo));
                break;
            case 5:
                Analytics.track("b_aph2etft", "item", getString(R.string.souhu));
                break;
            case 6:
                Analytics.track("b_aph2etft", "item", getString(R.string.leshi));
                break;
            case 7:
                Analytics.track("b_aph2etft", "item", getString(R.string.pptv));
                break;
        }
        EventTracker.writePageView(this, getCid(), getAnalyseParams());
    }

    /**
     * Builds the title from optional parts followed by the rate string. Type 0 with platform 0
     * gives who+rate, type 0 with platform 3 gives platform text+rate, type 2 with platform 0
     * gives who+type text+rate, and type 2 with platform 3 gives platform text+type text+rate.
     */
    public String getShareTitle() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "866531c9ad103457138112f6269f91b2", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "866531c9ad103457138112f6269f91b2", new Class[0], String.class);
        }
        String who = getString(R.string.qw);
        String rate = getString(R.string.bflphb);
        String shareTitle = wbChoice.getSelectedIndex() == 0 ? platformChoice.getSelectedIndex() == 0 ? who + rate : platformChoice.getSelectedEntry().text + rate : platformChoice.getSelectedIndex() == 0 ? who + wbChoice.getSelectedEntry().text + rate : platformChoice.getSelectedEntry().text + wbChoice.getSelectedEntry().text + rate;
        // Under the fifth type chip, platform position 2 swaps the rate suffix for tab_boxoffice,
        // and platform position 0 returns who+type text+tab_boxoffice straight away. Any other
        // platform position keeps the title built above.
        if (wbChoice.getSelectedIndex() == 4 && platformChoice.getSelectedIndex() == 2) {
            shareTitle = platformChoice.getSelectedEntry().text + wbChoice.getSelectedEntry().text + getString(R.string.tab_boxoffice);
        }
        if (wbChoice.getSelectedIndex() == 4 && platformChoice.getSelectedIndex() == 0) {
            return who + wbChoice.getSelectedEntry().text + getString(R.string.tab_boxoffice);
        }
        return shareTitle;
    }

    /**
     * Returns null when there is no current child or when it is emptyFragment. Otherwise the
     * current child's content is captured in its own way and placed into R.layout.layout_share
     * with getShareTitle as the title.
     */
    public Bitmap captureShareImage() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fc24de0549d6a712ed37ff09a41a7c6a", 4611686018427387904L, new Class[0], Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fc24de0549d6a712ed37ff09a41a7c6a", new Class[0], Bitmap.class);
        }
        if (currentFragment != null) {
            Bitmap content = null;
            if (currentFragment instanceof NetCastingFragment) {
                content = ((NetCastingFragment) currentFragment).captureShareImage();
            } else if (currentFragment instanceof NetPlatformFragment) {
                content = ((NetPlatformFragment) currentFragment).captureScreenshot();
            } else if (currentFragment instanceof NetMovieFragment) {
                content = ViewCaptureUtils.captureRecyclerView(getActivity(), ((NetMovieFragment) currentFragment).recyclerView);
            } else {
                return null;
            }
            return ShotImageUtils.buildLayoutBitmap(getActivity(), content, R.layout.layout_share, getShareTitle(), null, false);
        }
        return null;
    }

    public String getSubtitle() {
        return "";
    }

    /**
     * Jumps the current child's list to its first item, and does nothing when no child is set or
     * the current child is emptyFragment.
     */
    public void scrollToTop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a36cb10e04f6629351e0d7053fc54c74", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a36cb10e04f6629351e0d7053fc54c74", new Class[0], Void.TYPE);
        } else if (currentFragment != null) {
            if (currentFragment instanceof NetCastingFragment) {
                ((NetCastingFragment) currentFragment).recyclerView.scrollToPosition(0);
            } else if (currentFragment instanceof NetPlatformFragment) {
                ((NetPlatformFragment) currentFragment).recyclerView.scrollToPosition(0);
            } else if (currentFragment instanceof NetMovieFragment) {
                ((NetMovieFragment) currentFragment).recyclerView.scrollToPosition(0);
            }
        }
    }
}
