/*
 * Shows one user's profile page: a collapsing header and two tabs, one for profile details and one
 * for the user's demand list. The arguments say which user to show and whether to open in edit
 * mode. The page counts as the user's own when that id matches the presenter's logged-in account.
 * User data arrives through setData and bindUser, which end the pull-to-refresh, select the
 * current tab and fill the header, the profile view and the action bar. While the page scrolls,
 * header callbacks fade the action bar and the status bar through setActionBarAlpha, and a
 * view-tree scroll listener shows a pinned copy of the tab strip (layerTabLayout) once the real
 * strip reaches the action bar. The action button opens an edit copy of this page, closes that
 * copy, or opens a private letter or the login page, and results from the avatar crop and the
 * editors update the shown user in place.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.event.AccountEvent;
import com.sankuai.moviepro.config.LayoutConstants;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.eventbus.events.ExperienceUpdatedEvent;
import com.sankuai.moviepro.utils.StringUtils;
import com.sankuai.moviepro.model.entities.usercenter.ProUser;
import com.sankuai.moviepro.modules.actionbar.CustomActionBarEvent;
import com.sankuai.moviepro.modules.DemandRouter;
import com.sankuai.moviepro.modules.actionbar.ActionBarHelper;
import com.sankuai.moviepro.modules.actionbar.UserProfileActionBar;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.mine.UserProfilePresenter;
import com.sankuai.moviepro.mvp.views.mine.UserProfileMvpView;
import com.sankuai.moviepro.views.activities.PageParams;
import com.sankuai.moviepro.views.activities.PageParamsManager;
import com.sankuai.moviepro.views.base.SwipeRefreshFragment;
import com.sankuai.moviepro.views.block.HeaderViewBlock;

/**
 * Listens to clicks on the four tab views (the real strip and its pinned copy), to the custom
 * action bar's back and action buttons, and to presenter callbacks through setData and showError.
 */
public class UserProfilePageFragment extends SwipeRefreshFragment implements View.OnClickListener, CustomActionBarEvent, UserProfileMvpView {
    /**
     * Checked at the top of every method through PatchProxy.isSupport. When that check passes, the
     * result comes from PatchProxy.accessDispatch and the body in the else branch does not run.
     */
    public static ChangeQuickRedirect patchRedirect;
    @BindView(R.id.hvc_header)
    HeaderViewBlock hcvHeader;
    @BindView(R.id.tab_demand)
    LinearLayout layoutTabDemand;
    @BindView(R.id.tab_profile)
    LinearLayout layoutTabProfile;
    @BindView(R.id.real_tab)
    LinearLayout layoutRealTab;
    @BindView(R.id.profile_view)
    UserProfileTabView profileView;
    @BindView(R.id.demand_view)
    UserDemandTabView demandView;
    @BindView(R.id.tv_profile_integrity_tip)
    TextView tvIntegrity;
    @BindView(R.id.ll_layout_root)
    LinearLayout layoutContentRoot;
    /**
     * Pinned copy of the tab strip, laid over the scroll content in onCreateView. It stays null in
     * edit mode, which is why switchTab and updateUserInfo test for null before using it.
     */
    LinearLayout layerTabLayout;
    LinearLayout layerTabProfile;
    LinearLayout layerTabDemand;
    /**
     * Null until the first bindUser. refreshUserState, the avatar crop and the editor results all
     * read fields from it.
     */
    private ProUser user;
    /**
     * Starts at -1 so that the first switchTab call, even for tab 0, differs from it and runs.
     */
    public int selectedTab = -1;
    private boolean needsRefresh;
    private ActionBarHelper statusBar;
    /** Opens the pages this one leads to (profile copies, editors, lists, letters, login). */
    private final DemandRouter cityRouter = new DemandRouter();
    private UserProfileActionBar actionBar;
    private Drawable[] actionBarBackgrounds;
    private LayerDrawable actionBarBackground;
    /**
     * Read from the "userId" argument. Bundle.getInt gives 0 when the key is missing.
     */
    private int userId;
    /**
     * isOwnProfile is computed again in updateUserInfo, so a login or logout is reflected when
     * data reloads. isEditMode can be true only on the user's own profile.
     */
    private boolean isOwnProfile, isEditMode;
    private int actionBarHeight;
    /**
     * tabScrollY keeps the scroll offset at which the real tab strip first reached the action bar.
     * profileScrollY and demandScrollY keep each tab's own offset. tabIndex is 0 for the profile
     * tab and any other value means the demand tab.
     */
    private int tabScrollY, profileScrollY, demandScrollY, tabIndex;//获取标签位置
    /**
     * Starts at -1, outside the 0 to 255 range, so the first setActionBarAlpha call is always
     * applied.
     */
    private int currentAlpha = -1;

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }


    @Override
    public void setData(Object o) {
        // Presenter callback for loaded data. Any object that is not a ProUser fails the cast with
        // a ClassCastException.
        bindUser((ProUser) o);
    }

    /**
     * The bundle should carry an int "userId" and may carry a boolean "edit". onCreate reads both,
     * and it reads the bundle without a null check.
     */
    public static UserProfilePageFragment newInstance(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, null, patchRedirect, true, 14160, new Class[]{Bundle.class}, UserProfilePageFragment.class)) {
            return (UserProfilePageFragment) PatchProxy.accessDispatch(new Object[]{bundle}, null, patchRedirect, true, 14160, new Class[]{Bundle.class}, UserProfilePageFragment.class);
        } else {
            UserProfilePageFragment fragment = new UserProfilePageFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 14161, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 14161, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            Bundle bundle = getArguments();
            // userId is read before super.onCreate, so it is already set if the base class builds
            // the presenter through createPresenter during that call.
            userId = bundle.getInt("userId");
            super.onCreate(savedInstanceState);
            actionBar = StringUtils.createActionBar(getContext(), this, getSupportBar(), "");
            actionBarHeight = DensityUtils.dp2px(44.0F);
            // Needs the presenter to exist after super.onCreate. The comparison is against the id
            // of the account currently logged in.
            isOwnProfile = userId == ((UserProfilePresenter) presenter).accountService.getUserId();
            // An "edit" flag on someone else's profile is ignored, so edit mode always implies
            // isOwnProfile.
            isEditMode = bundle.getBoolean("edit") && isOwnProfile;
        }
    }

    /**
     * Scroll callbacks are installed on both tabs, so each tab's offset is stored. onScrollBottom
     * pages only while the demand tab is shown.
     */
    private void updateScrollListener() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14162, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14162, new Class[0], Void.TYPE);
        } else if (tabIndex != 0 && tabIndex != 1) {
            scrollListener = null;
        } else {
            scrollListener = new ScrollRefreshListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onScrollChanged(int scrollY) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(scrollY)}, this, patchRedirect, false, 14349, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(scrollY)}, this, patchRedirect, false, 14349, new Class[]{Integer.TYPE}, Void.TYPE);
                    } else if (tabIndex == 0) {
                        // Reads the offset from scrollView instead of the callback argument. The
                        // offset is stored under whichever tab is current, and switchTab later
                        // restores from these values.
                        profileScrollY = scrollView.getScrollY();
                    } else {
                        demandScrollY = scrollView.getScrollY();
                    }
                }

                @Override
                public void onScrollBottom() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14350, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14350, new Class[0], Void.TYPE);
                    } else {
                        int size = demandView.getDataSize();
                        // Paging happens only on the demand tab and only after at least one item
                        // is loaded. The first page comes from onClick through isFirstLoad.
                        if ((selectedTab == 1) && (size > 0)) {
                            demandView.requestData(false);
                        }
                    }
                }

                @Override
                public void onScrollTop() {

                }
            };
        }
    }

    @Override
    public View createScrollContent() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14163, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14163, new Class[0], View.class);
        } else {
            // attachToRoot is false: the content takes its layout params from scrollView but is
            // returned unattached.
            return LayoutInflater.from(getContext()).inflate(R.layout.fragment_user_center, scrollView, false);
        }
    }

    public UserProfilePresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14164, new Class[0], UserProfilePresenter.class)) {
            return (UserProfilePresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14164, new Class[0], UserProfilePresenter.class);
        } else {
            // One presenter per page, bound to the user id read in onCreate.
            return new UserProfilePresenter(userId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 14165, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 14165, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // The cast assumes the base class's root view is a FrameLayout, so the pinned strip
            // can be stacked over the scroll content.
            FrameLayout rootView = (FrameLayout) super.onCreateView(inflater, container, savedInstanceState);
            // Edit mode gets no pinned strip, and onViewCreated hides the real strip too.
            if (!isEditMode) {
                initLayerView(inflater, container);
                // The pinned strip sits just below the overlaid action bar. From KitKat on, the
                // translucent status bar is also counted, for example 132 px of action bar plus 72
                // px of status bar gives a top margin of 204 px.
                int topMargin = (int) (LayoutConstants.actionBarHeightPx + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? LayoutConstants.statusBarHeightPx : 0));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = topMargin;
                rootView.addView(layerTabLayout, params);
            }
            return rootView;
        }
    }

    private void initLayerView(LayoutInflater inflater, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{inflater, container}, this, patchRedirect, false, 14166, new Class[]{LayoutInflater.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{inflater, container}, this, patchRedirect, false, 14166, new Class[]{LayoutInflater.class, ViewGroup.class}, Void.TYPE);
        } else {
            // Starts hidden. The scroll listener in bindListeners shows it once the real strip
            // passes under the action bar.
            layerTabLayout = (LinearLayout) inflater.inflate(R.layout.layer_user_profile, container, false);
            layerTabLayout.setVisibility(View.GONE);
            layerTabProfile = (LinearLayout) layerTabLayout.findViewById(R.id.layer_tab_profile);
            layerTabDemand = (LinearLayout) layerTabLayout.findViewById(R.id.layer_tab_demand);
            layerTabProfile.setOnClickListener(this);
            layerTabDemand.setOnClickListener(this);
            TextView tabProfile = (TextView) layerTabProfile.findViewById(R.id.item_text);
            tabProfile.setText(getString(R.string.tab_profile));
            TextView tabDemand = (TextView) layerTabDemand.findViewById(R.id.item_text);
            // The label is chosen from isOwnProfile as known at view creation, and updateUserInfo
            // sets it again once data arrives.
            tabDemand.setText(getString(isOwnProfile ? R.string.tab_demand : R.string.tab_his_demand));
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 14167, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 14167, new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
            // Must come before any use of the @BindView fields below.
            ButterKnife.bind(this, view);
            getSupportBar().setDisplayHomeAsUpEnabled(false);
            TextView tabProfile = (TextView) layoutTabProfile.findViewById(R.id.item_text);
            tabProfile.setText(getString(R.string.tab_profile));
            TextView tabDemand = (TextView) layoutTabDemand.findViewById(R.id.item_text);
            tabDemand.setText(getString(isOwnProfile ? R.string.tab_demand : R.string.tab_his_demand));
            // Makes short content stretch to the scroll view's height, so a nearly empty tab still
            // fills the page.
            scrollView.setFillViewport(true);
            bindListeners(view);
            layoutRealTab.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
            profileView.setUp(this, isEditMode, cityRouter);
            // The demand list ends the pull-to-refresh itself, just as bindUser does for profile
            // data.
            demandView.setup(getActivity(), cityRouter, userId, new UserDemandTabView.DemandLoadListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onDataLoaded() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14351, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14351, new Class[0], Void.TYPE);
                    } else {
                        refreshLayout.refreshComplete();
                    }
                }
            });
            hcvHeader.setActionBarHeight((int) LayoutConstants.actionBarHeightPx);
            ((Toolbar) actionBar.getParent()).setContentInsetsAbsolute(0, 0);
            demandView.refreshAdapter();
            // The action text is hidden while nothing is loaded, and showError hides it again on
            // failure.
            actionBar.hideActionText();
        }
    }

    private void bindListeners(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 14168, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 14168, new Class[]{View.class}, Void.TYPE);
        } else {
            layoutTabProfile.setOnClickListener(this);
            layoutTabDemand.setOnClickListener(this);
            if (!isEditMode) {
                // Registered only outside edit mode, because it drives layerTabLayout, which
                // exists only then.
                view.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onScrollChanged() {
                        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14352, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14352, new Class[0], Void.TYPE);
                        } else {
                            int[] loc = new int[2];
                            // loc[1] is the real strip's top on screen. With a 72 px status bar
                            // and a 132 px action bar, a strip at y=190 gives 118, which is under
                            // 132, so the pinned copy shows. At y=250 it gives 178 and the copy
                            // hides.
                            layoutRealTab.getLocationOnScreen(loc);
                            if (loc[1] - LayoutConstants.statusBarHeightPx < LayoutConstants.actionBarHeightPx) {
                                // Only the first crossing is recorded, since the value is kept
                                // while it stays nonzero.
                                if (tabScrollY == 0) {
                                    tabScrollY = scrollView.getScrollY();
                                }
                                updateTabSelection();
                                layerTabLayout.setVisibility(View.VISIBLE);
                            } else {
                                layerTabLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
            hcvHeader.setHeaderScrollListener(new HeaderViewBlock.HeaderScrollListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onHeaderCollapsed() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14358, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14358, new Class[0], Void.TYPE);
                    } else {
                        setActionBarAlpha(255);
                        ((UserProfileActionBar) getSupportBar().getCustomView()).setTitleAlpha(255.0F);
                    }
                }

                @Override
                public void onHeaderScrolled(float alphaRatio) {
                    if (PatchProxy.isSupport(new Object[]{new Float(alphaRatio)}, this, patchRedirect, false, 14357, new Class[]{Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Float(alphaRatio)}, this, patchRedirect, false, 14357, new Class[]{Float.TYPE}, Void.TYPE);
                    } else {
                        // Maps the header's ratio onto 0 to 255 with truncation, for example 0.5
                        // gives 127.
                        setActionBarAlpha((int) (255 * alphaRatio));
                        ((UserProfileActionBar) getSupportBar().getCustomView()).setTitleAlpha(alphaRatio);
                    }
                }

                @Override
                public void onHeaderExpanded() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14356, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14356, new Class[0], Void.TYPE);
                    } else {
                        // A fully expanded header leaves the action bar transparent, matching the
                        // state initActionBar sets up.
                        setActionBarAlpha(0);
                        ((UserProfileActionBar) getSupportBar().getCustomView()).setTitleAlpha(0);
                    }
                }
            });
            hcvHeader.setAvatarClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 14359, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 14359, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Request code 6 ties this to the case 6 branch in onActivityResult, which
                        // receives the cropped avatar's URL.
                        cityRouter.openAvatarCrop(UserProfilePageFragment.this, user.avatar, userId, 6);
                        ((UserProfilePresenter) presenter).onAvatarClick();
                    }
                }
            });
            hcvHeader.setEditClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 14360, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 14360, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // The user is handed to the editor through PageParamsManager, keyed by the
                        // editor's class name and "prouser", not through arguments.
                        PageParams intentParams = new PageParams();
                        intentParams.selectedData = user;
                        PageParamsManager.getInstance().put(EditBaseInfoFragment.class.getName(), "prouser", intentParams);
                        cityRouter.openFragment(getContext(), EditBaseInfoFragment.class.getName());
                    }
                }
            });
            hcvHeader.setIdentifyClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 14361, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 14361, new Class[]{View.class}, Void.TYPE);
                    } else {
                        UserProfilePageFragment.this.cityRouter.openIdentify(getContext(), userId);
                    }
                }
            });
            // getView is already set by the time onViewCreated runs. Returning true consumes the
            // back key, and closePage finishes the whole activity.
            getView().setOnKeyListener(new View.OnKeyListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (PatchProxy.isSupport(new Object[]{v, new Integer(keyCode), event}, this, patchRedirect, false, 14362, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, new Integer(keyCode), event}, this, patchRedirect, false, 14362, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        closePage();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 14169, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 14169, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onActivityCreated(savedInstanceState);
            // statusBar must exist before initActionBar, because the setActionBarAlpha(0) call
            // there uses it.
            statusBar = new ActionBarHelper(getActivity());
            statusBar.setStatusBarTintEnabled(true);
            initActionBar();
        }
    }

    public void bindUser(ProUser newUser) {
        if (PatchProxy.isSupport(new Object[]{newUser}, this, patchRedirect, false, 14170, new Class[]{ProUser.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newUser}, this, patchRedirect, false, 14170, new Class[]{ProUser.class}, Void.TYPE);
        } else {
            // Clears loading state before binding. switchTab(tabIndex) selects the profile tab on
            // the first bind, since selectedTab is still -1. On later binds it does nothing unless
            // the tab changed.
            refreshLayout.refreshComplete();
            hidePlaceholderView();
            setStatus(1);
            switchTab(tabIndex);
            updateUserInfo(newUser);
        }
    }


    private void updateUserInfo(ProUser newUser) {
        if (PatchProxy.isSupport(new Object[]{newUser}, this, patchRedirect, false, 14171, new Class[]{ProUser.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newUser}, this, patchRedirect, false, 14171, new Class[]{ProUser.class}, Void.TYPE);
        } else {
            // Keeps the latest user for refreshUserState, the avatar crop, the edit page and the
            // editor results. updateUserInfo is also the entry point for edited users returned
            // from the editors.
            user = newUser;
            isOwnProfile = userId == ((UserProfilePresenter) presenter).accountService.getUserId();
            hcvHeader.setData(newUser);
            profileView.setData(newUser);
            refreshUserState();
            if (layerTabDemand != null) {
                TextView tabDemand = (TextView) layoutTabDemand.findViewById(R.id.item_text);
                tabDemand.setText(getString(isOwnProfile ? R.string.tab_demand : R.string.tab_his_demand));

            }
            // Relabels the pinned copy, which exists only outside edit mode.
            if (layerTabDemand != null) {
                TextView tabDemand = (TextView) layerTabDemand.findViewById(R.id.item_text);
                tabDemand.setText(getString(isOwnProfile ? R.string.tab_demand : R.string.tab_his_demand));
            }
        }
    }

    private void refreshUserState() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14172, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14172, new Class[0], Void.TYPE);
        } else {
            // The completeness tip stays only in edit mode and only while infoCompletionRate is
            // under 100: a rate of 80 keeps it, a rate of 100 hides it.
            if (!isEditMode || (user != null && user.infoCompletionRate >= 100)) {
                tvIntegrity.setVisibility(View.GONE);
            }
            ((UserProfilePresenter) presenter).setUser(user);
            // Requires user to be non-null, as it is after updateUserInfo.
            actionBar.setTitle(user.nickname);
            if (isEditMode && isOwnProfile) {
                hcvHeader.showEditButton();
            }
            // Sets the action label: own profile shows "done" in edit mode and "edit profile"
            // otherwise, and another user's profile shows "send private letter". onActionClick
            // branches on the same two flags.
            if (isOwnProfile) {
                String strEdit = isEditMode ? getString(R.string.done) : getString(R.string.edit_profile);
                actionBar.setActionText(strEdit);
            } else {
                tvIntegrity.setVisibility(View.GONE);
                actionBar.setActionText(getString(R.string.send_private_letter));
            }
        }
    }

    public void updateTabSelection() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14173, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14173, new Class[0], Void.TYPE);
        } else if (tabIndex == 0) {
            layerTabProfile.setSelected(true);
            layerTabDemand.setSelected(false);
            layerTabProfile.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
            layerTabDemand.findViewById(R.id.divider_line).setVisibility(View.INVISIBLE);
        } else {
            layerTabProfile.setSelected(false);
            layerTabDemand.setSelected(true);
            layerTabProfile.findViewById(R.id.divider_line).setVisibility(View.INVISIBLE);
            layerTabDemand.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
        }
    }



    /* 此函数用于切换所要显示的tab */
    public void switchTab(int tabTargetIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tabTargetIndex)}, this, patchRedirect, false, 14174, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(tabTargetIndex)}, this, patchRedirect, false, 14174, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Selecting the tab already shown does nothing, so a repeated tap keeps its scroll
            // position.
            if (selectedTab != tabTargetIndex) {
                needsRefresh = true;
                selectedTab = tabTargetIndex;
                tabIndex = tabTargetIndex;
                // Changing which tab is visible triggers a new layout, so the scroll is adjusted
                // once that layout is done. If the pinned strip is hidden, the new tab starts at
                // the old tab's offset. For example, leaving the profile tab at y=300 scrolls the
                // demand tab to 300 and sets demandScrollY to 300. If the pinned strip is visible,
                // the position is left as it is.
                if (layerTabLayout != null) {
                    scrollView.getViewTreeObserver().
                            addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                public static ChangeQuickRedirect patchRedirect;

                                public void onGlobalLayout() {
                                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14363, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14363, new Class[0], Void.TYPE);
                                    } else {
                                        if (tabIndex == 0) {
                                            if (layerTabLayout.getVisibility() != View.VISIBLE) {
                                                scrollView.scrollTo(0, demandScrollY);
                                                profileScrollY = demandScrollY;
                                            }
                                        } else {
                                            if (layerTabLayout.getVisibility() != View.VISIBLE) {
                                                scrollView.scrollTo(0, profileScrollY);
                                                demandScrollY = profileScrollY;
                                            }
                                        }
                                        // Removes itself so the adjustment runs only for the
                                        // layout right after this switch.
                                        scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                }
                            });
                }

                if (tabIndex == 0) {
                    profileView.setVisibility(View.VISIBLE);
                    demandView.setVisibility(View.GONE);
                    layoutTabProfile.setSelected(true);
                    layoutTabDemand.setSelected(false);
                    layoutTabProfile.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
                    layoutTabDemand.findViewById(R.id.divider_line).setVisibility(View.INVISIBLE);
                } else {
                    profileView.setVisibility(View.GONE);
                    demandView.setVisibility(View.VISIBLE);
                    layoutTabProfile.setSelected(false);
                    layoutTabDemand.setSelected(true);
                    layoutTabProfile.findViewById(R.id.divider_line).setVisibility(View.INVISIBLE);
                    layoutTabDemand.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
                }
                if (!isEditMode) {
                    updateTabSelection();
                }
                // Scroll callbacks are rebuilt for the new tabIndex.
                updateScrollListener();
            }
        }
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, patchRedirect, false, 14175, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, patchRedirect, false, 14175, new Class[]{Throwable.class}, Void.TYPE);
        } else {
            super.showError(e);
            // The action bar is made fully opaque so it stays readable over the error view, and
            // the title and action text are cleared because no user is loaded.
            setActionBarAlpha(255);
            actionBar.setTitleAlpha(255);
            actionBar.hideActionText();
            actionBar.setTitle("");
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 14176, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 14176, new Class[]{View.class}, Void.TYPE);
        } else {
            switch (view.getId()) {
                case R.id.tab_profile:
                case R.id.layer_tab_profile:
                    switchTab(0);
                    onPageShown();
                    ((UserProfilePresenter) presenter).onProfileTabClick();
                    break;
                case R.id.tab_demand:
                case R.id.layer_tab_demand:
                    switchTab(1);
                    onPageShown();
                    // The first visit to the demand tab loads its first page. Later pages come
                    // from onScrollBottom.
                    if (demandView.isFirstLoad()) {
                        demandView.requestData(false);
                    }
                    ((UserProfilePresenter) presenter).onDemandTabClick();
                    break;
            }
        }
    }

    @Override
    public void reloadData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14177, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14177, new Class[0], Void.TYPE);
        } else if (selectedTab == 1) {
            demandView.requestData(true);
        } else {
            super.reloadData();
        }
    }

    public int getStatusBarMode() {
        return 1;
    }

    private void initActionBar() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14178, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14178, new Class[0], Void.TYPE);
        } else {
            // Two stacked layers: the action bar color over a transparent color. setActionBarAlpha
            // cross-fades them.
            actionBarBackgrounds = new Drawable[]{
                    new ColorDrawable(getResources().getColor(R.color.actionbar_color)),
                    new ColorDrawable(getResources().getColor(R.color.hex_00000000))
            };
            actionBarBackground = new LayerDrawable(actionBarBackgrounds);
            statusBar.setStatusBarTintColor(getResources().getColor(R.color.hex_8e8f92));
            // Starts transparent, matching an expanded header.
            setActionBarAlpha(0);
        }
    }

    public void setActionBarAlpha(int alpha) {
        if (PatchProxy.isSupport(new Object[]{new Integer(alpha)}, this, patchRedirect, false, 14179, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(alpha)}, this, patchRedirect, false, 14179, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (currentAlpha != alpha) {
            currentAlpha = alpha;
            actionBarBackgrounds[0].setAlpha(alpha);
            actionBarBackgrounds[1].setAlpha(255 - alpha);
            statusBar.setStatusBarAlpha(alpha / 255.0f);
            // The LayerDrawable is set as the background again on each change.
            getSupportBar().setBackgroundDrawable(actionBarBackground);
        }
    }

    @Override
    public void onBackClick() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14180, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14180, new Class[0], Void.TYPE);
        } else {
            closePage();
        }
    }

    @Override
    public void onActionClick() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14181, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14181, new Class[0], Void.TYPE);
        } else if (isOwnProfile) {
            if (isEditMode) {
                closePage();
            } else {
                if (user != null) {
                    openEditPage();
                }
                ((UserProfilePresenter) presenter).onEditProfileClick();
            }
        } else {
            if (((UserProfilePresenter) presenter).accountService.isLogin()) {
                if (user != null) {
                    cityRouter.openPrivateLetter(getActivity(), userId, user.nickname);
                }
            } else {
                cityRouter.openLogin(getActivity());
            }
        }
    }

    private void openEditPage() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14182, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14182, new Class[0], Void.TYPE);
        } else {
            // Opens a second copy of this page with "edit" set. Its "done" button finishes that
            // copy's activity and returns here.
            Bundle data = new Bundle();
            data.putInt("userId", userId);
            data.putBoolean("edit", true);
            cityRouter.openUserProfile(this, data);
        }
    }

    private void closePage() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14183, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14183, new Class[0], Void.TYPE);
        } else {
            // Finishes the host activity, not just this fragment.
            getActivity().finish();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, patchRedirect, false, 14184, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, patchRedirect, false, 14184, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
            // Cancelled results and results without data are ignored.
            if (resultCode == Activity.RESULT_OK && intent != null) {
                switch (requestCode) {
                    case 6:
                        // Case 6 answers the avatar crop opened from the header. An empty or
                        // missing URL leaves the avatar unchanged.
                        String avatar = intent.getStringExtra("user imgUrl");
                        if (!TextUtils.isEmpty(avatar)) {
                            hcvHeader.setCivAvatar(avatar);
                            ((UserProfilePresenter) presenter).updateAvatar(avatar);
                            fragmentEvents.post(new ExperienceUpdatedEvent());
                        }
                        break;
                    // Both editor request codes return the user under "prouser", flagged under
                    // "data_cahnged".
                    case 207:
                    case 213:
                        Bundle bundle = intent.getExtras();
                        boolean flag = bundle.getBoolean("data_cahnged");
                        if (flag) {
                            ProUser userBundle = (ProUser) bundle.getParcelable("prouser");
                            // Products and experiences are taken from the current user, so the
                            // returned user keeps the lists the page already shows. This requires
                            // user to be non-null.
                            userBundle.products = user.products;
                            userBundle.experiences = user.experiences;
                            updateUserInfo(userBundle);
                        }
                        break;
                }
            }
        }
    }

    public boolean hasOverlayActionBar() {
        // The action bar overlays the content, which is why the pinned strip's top margin adds the
        // action bar's height.
        return true;
    }

    public String getTrackName() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14185, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14185, new Class[0], String.class);
        }
        // Picks a suffix from the mode and tab: edit mode gives "Edit", the demand tab gives
        // "Demand" for one's own profile and "DemandTA" for another's, and the profile tab gives
        // no suffix for one's own profile and "TA" for another's.
        return isEditMode ? getFragmentName() + "Edit" :
                selectedTab == 1 && isOwnProfile ? getFragmentName() + "Demand" :
                        selectedTab == 1 && !isOwnProfile ? getFragmentName() + "DemandTA" :
                                (selectedTab != 1 && isOwnProfile) ? getFragmentName() :
                                        selectedTab != 1 && !isOwnProfile ? getFragmentName() + "TA" :
                                                getFragmentName();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14186, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14186, new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            // Drops the bound child views after the base class's teardown.
            hcvHeader = null;
            profileView = null;
            demandView = null;
        }
    }

    /** Registers on the event bus, so the editors' ExperienceUpdatedEvent and a login or logout reach the page. */
    @Override
    public int getReportType() {
        return 1;
    }

    public void onEventMainThread(ExperienceUpdatedEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 14187, new Class[]{ExperienceUpdatedEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 14187, new Class[]{ExperienceUpdatedEvent.class}, Void.TYPE);
        } else {
            // An updated experience reloads the page. On the demand tab only the demand list is
            // reloaded.
            reloadData();
        }
    }

    public void onEventMainThread(AccountEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 14188, new Class[]{AccountEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 14188, new Class[]{AccountEvent.class}, Void.TYPE);
        } else {
            // A login or logout reloads the page, so updateUserInfo can decide again whether the
            // profile is the user's own.
            reloadData();
        }
    }
}
