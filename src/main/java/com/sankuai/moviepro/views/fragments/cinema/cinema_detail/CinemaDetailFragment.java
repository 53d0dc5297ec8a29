/*
 * Shows one cinema's detail page: a header with the name and hall/seat counts, and three content
 * views (business data, movie box, arrangement) switched by tabs. onCreate reads cinemaId and
 * cinemaName from the arguments and hands the id to the presenter. onCreateView lays a floating
 * layer over the page, holding a second tab bar plus home, compare and share buttons.
 * onViewCreated wires the content views and registers a scroll listener that shows that layer once
 * the in-page tab bar nears the top, and cross-fades the header with the title. Within this class
 * only selectTab assigns currentTab, keeping both tab bars, the visible content view and
 * scrollManager in step.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinema_detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.b.LayoutConstants;
import com.sankuai.moviepro.common.c.DensityUtils;
import com.sankuai.moviepro.common.c.PrefsHelper;
import com.sankuai.moviepro.d.a.AttentionEvent;
import com.sankuai.moviepro.d.a.DateChangeEvent;
import com.sankuai.moviepro.model.dao.AttentionCinema;
import com.sankuai.moviepro.model.entities.CinemaAddress;
import com.sankuai.moviepro.model.entities.CinemaInfo;
import com.sankuai.moviepro.modules.share.a.ShareHelper;
import com.sankuai.moviepro.mvp.a.BasePresenter;
import com.sankuai.moviepro.mvp.a.c.CinemaDetailPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.views.activities.ActivityCallback;
import com.sankuai.moviepro.views.base.SwipeRefreshFragment;
import com.sankuai.moviepro.views.block.fliter.filterscroll.ScrollItemComponent;
import com.sankuai.moviepro.views.fragments.NoticeOverDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the floating layer's buttons and as the LoadFinishCallback
 * through which the three content views report load start and finish.
 */
public class CinemaDetailFragment extends SwipeRefreshFragment implements View.OnClickListener, DataView, ActivityCallback, LoadFinishCallback {
    /**
     * Handed to every PatchProxy.isSupport/accessDispatch pair below; when isSupport returns true,
     * accessDispatch runs instead of the method's own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set first from the fragment arguments, then replaced by the loaded CinemaInfo's name; used
     * for the header, the title, the compare route and the info-page fallback.
     */
    private String cinemaName;
    /**
     * Filler passed into cinema_detail_info wherever the hall or seat count is missing or loading
     * failed.
     */
    private String emptyText;
    /**
     * Set to true by the first result or error; refreshData reads it to stop the pull-to-refresh
     * indicator at once when data is already present.
     */
    private boolean dataLoaded;
    /**
     * Seeded from the presenter in initNoticeState, flipped on each follow toggle, and sent as the
     * new state in AttentionEvent.
     */
    boolean isAttention;
    /**
     * Created on the first share click and reused afterwards, with a freshly captured bitmap each
     * time.
     */
    private ShareHelper shareHelper;
    /**
     * The inflated page, which createShareBitmap captures; a null value or zero width means no
     * share image can be made yet.
     */
    private View contentView;
    @BindView(R.id.info_part)
    RelativeLayout infoPart;
    @BindView(R.id.cinema_title)
    TextView tvName;
    @BindView(R.id.cinema_content)
    TextView tvContent;
    @BindView(R.id.tv_notice)
    LinearLayout noticeItem;
    /**
     * setShareVisible touches this item only when it is non-null and otherwise just records the
     * wanted state.
     */
    MenuItem shareItem;


    @BindView(R.id.businessTab)
    LinearLayout businessTab;
    @BindView(R.id.movieTab)
    LinearLayout movieBoxTab;
    @BindView(R.id.arrangeTab)
    LinearLayout movieArrangeTab;
    @BindView(R.id.real_tab)
    LinearLayout realTab;
    /**
     * Last CinemaInfo received from the presenter; infoClick fills in a name-only instance when
     * none has arrived.
     */
    CinemaInfo cinemaInfo;

    @BindView(R.id.businessView)
    CinemaBusinessView businessView;
    @BindView(R.id.movieView)
    CinemaMovieView movieView;
    @BindView(R.id.movieShowView)
    CinemaMovieShowView movieShowView;

    View currentView;
    /**
     * Added to the tab bar height to decide when scroll items stick, and passed to
     * scrollManager.setOffsets.
     */
    int headerOffset;
    /**
     * 0 is business data, 1 movie box, 2 arrangement; these match the scroll item indices created
     * in addScrollItems.
     */
    public int currentTab;
    /**
     * Guard for selectTab: selecting the tab already recorded here does nothing, so onReset sets
     * it to -1 to force the next selection to run.
     */
    public int lastTab;
    public int cinemaId;
    /**
     * Set by refreshData on the business tab so that a later non-zero setLoadState stops the
     * refresh indicator.
     */
    private boolean pendingRefresh;
    /**
     * Passed to the first load() call after onReset, then cleared by selectTab so later tab
     * switches pass false.
     */
    private boolean firstLoad;
    private double latitude;
    private double longitude;
    private boolean menuVisible;
    /**
     * Set in onCreate so the first onResume after creation does not call businessView.onShow;
     * every onResume clears it.
     */
    private boolean skipResumeRefresh;
    /**
     * Views of the floating layer built in onCreateView; the layer's tab bar mirrors the in-page
     * one through updateTabStyle.
     */
    LinearLayout layerView;
    LinearLayout layerBusinessTab;
    LinearLayout layerMovieTab;
    LinearLayout layerArrangeTab;
    TextView compareText;
    private View layerTabView;
    FrameLayout layerRoot;
    ImageView homeView;
    private View backView;
    TextView titleText;
    /**
     * Holds the three scroll items inside the layer; its visibility follows the layer in
     * setLayerVisibility.
     */
    private FrameLayout placeholder;
    private ScrollItemManager scrollManager;
    /**
     * Kept in a field so onDestroyView can remove the same instance from the view tree.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to newPresenter so both entry points build the presenter the same way.
        return newPresenter();
    }

    @Override
    public void setData(Object object) {
        // The cast requires a CinemaInfo; any other type throws ClassCastException, while null
        // passes through and shows the error state.
        this.showCinemaInfo((CinemaInfo) object);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requires non-null arguments and an existing presenter, since both are used before any
        // view exists.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 14046, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 14046, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            Bundle bundle = this.getArguments();
            // getInt yields 0 when the key is absent, so the presenter then gets id 0.
            this.cinemaId = bundle.getInt("cinemaId");
            this.cinemaName = bundle.getString("cinemaName");
            ((CinemaDetailPresenter) this.getPresenter()).setCinemaId(this.cinemaId);
            // The page loads through selectTab during view setup, so the first onResume skips the
            // extra businessView.onShow.
            this.skipResumeRefresh = true;
        }
    }

    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14047, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14047, new Class[0], View.class);
        } else {
            // Inflated without attaching; the value returned here is placed into rootContainer by
            // the caller.
            this.contentView = this.getBaseActivity().layoutInflater.inflate(R.layout.cinema_detail, this.rootContainer, false);
            scrollView.reset();
            return this.contentView;
        }
    }

    public CinemaDetailPresenter newPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14048, new Class[0], CinemaDetailPresenter.class)) {
            return (CinemaDetailPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14048, new Class[0], CinemaDetailPresenter.class);
        } else {
            // Built with the application instance rather than the hosting activity.
            return new CinemaDetailPresenter(MovieProApplication.getInstance());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 14049, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 14049, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // The cast assumes the base fragment's root view is a FrameLayout; the layer is
            // stacked on it below.
            FrameLayout root = (FrameLayout) super.onCreateView(inflater, container, savedInstanceState);
            layerView = (LinearLayout) inflater.inflate(R.layout.cinema_detail_layer, container, false);
            layerBusinessTab = (LinearLayout) layerView.findViewById(R.id.layer_businessTab);
            layerMovieTab = (LinearLayout) layerView.findViewById(R.id.layer_movieTab);
            layerArrangeTab = (LinearLayout) layerView.findViewById(R.id.layer_arrangeTab);
            // The arrangement tab is made visible explicitly, so all three layer tabs are shown.
            layerArrangeTab.setVisibility(View.VISIBLE);
            layerBusinessTab.setOnClickListener(this);
            layerMovieTab.setOnClickListener(this);
            layerArrangeTab.setOnClickListener(this);
            backView = layerView.findViewById(R.id.iv_bar_back);
            layerTabView = layerView.findViewById(R.id.layer_tab);
            titleText = (TextView) layerView.findViewById(R.id.tv_title);
            titleText.setVisibility(View.GONE);
            titleText.setText(cinemaName);
            homeView = (ImageView) layerView.findViewById(R.id.home);
            homeView.setOnClickListener(this);
            compareText = (TextView) layerView.findViewById(R.id.tv_compare);
            compareText.setOnClickListener(this);
            ((ImageView) layerView.findViewById(R.id.iv_share)).setOnClickListener(this);
            // Sizes the layer's back button to the title bar height, plus the status bar height on
            // SDK 19 and above.
            adjustHeaderHeight(layerView.findViewById(R.id.iv_bar_back));

            ((TextView) layerBusinessTab.findViewById(R.id.item_text)).setText(getString(R.string.business_data));
            ((TextView) layerMovieTab.findViewById(R.id.item_text)).setText(getString(R.string.movie_box));
            ((TextView) layerArrangeTab.findViewById(R.id.item_text)).setText(getString(R.string.movie_arrange));
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the layer spans the width and takes
            // only the height it needs.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
            // Added after super.onCreateView has built the content, so the layer is the last child
            // and draws above the page.
            root.addView(layerView, params);
            layerRoot = root;
            return root;
        }
    }

    /**
     * Uses backView's current visibility as the layer's state, so repeated calls with the same
     * value do nothing; the tab bar is toggled together with backView only when layerTabView
     * exists, and the placeholder follows when present.
     */
    private void setLayerVisibility(int visibility) {
        if (PatchProxy.isSupport(new Object[]{visibility}, this, patchRedirect, false, 14050, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visibility}, this, patchRedirect, false, 14050, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (backView != null && backView.getVisibility() != visibility) {
            if (layerTabView != null) {
                backView.setVisibility(visibility);
                layerTabView.setVisibility(visibility);
            }
            if (placeholder != null) {
                placeholder.setVisibility(visibility);
            }
        }
    }

    /**
     * Creates the scroll items in tab order (0 business, 1 movie box, 2 arrangement) so selectTab
     * can pass currentTab straight to scrollManager.select; item 0 starts selected.
     */
    private void addScrollItems(ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, patchRedirect, false, 14051, new Class[]{ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent}, this, patchRedirect, false, 14051, new Class[]{ViewGroup.class}, Void.TYPE);
        } else {
            placeholder = new FrameLayout(getContext());
            scrollManager = new ScrollItemManager();
            ScrollItemComponent item1 = scrollManager.createItem(getContext(), 0, businessView);
            placeholder.addView(item1);
            ScrollItemComponent item2 = scrollManager.createItem(getContext(), 1, movieView);
            placeholder.addView(item2);
            ScrollItemComponent item3 = scrollManager.createItem(getContext(), 2, movieShowView);
            placeholder.addView(item3);
            parent.addView(placeholder);
            scrollManager.select(0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 14052, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 14052, new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
            tvName.setText(cinemaName);
            // Shows filler for both counts until showCinemaInfo or onLoadError replaces it.
            tvContent.setText(getString(R.string.cinema_detail_info, emptyText, emptyText));
            // Must run before selectTab, which calls scrollManager.select and setOffsets.
            addScrollItems(layerView);

            ((TextView) businessTab.findViewById(R.id.item_text)).setText(getString(R.string.business_data));
            ((TextView) movieBoxTab.findViewById(R.id.item_text)).setText(getString(R.string.movie_box));
            ((TextView) movieArrangeTab.findViewById(R.id.item_text)).setText(getString(R.string.movie_arrange));

            ((CinemaDetailPresenter) this.getPresenter()).setForceRefresh(false);
            // The scroll view's child is stretched to at least the viewport height.
            scrollView.setFillViewport(true);
            // Both movie views report progress and load completion back to this fragment through
            // onLoadStart and onLoadFinish.
            movieView.setContext(getBaseActivity());
            movieView.setControlProgress(this);
            movieView.setLoadFinishCallback(this);

            movieShowView.setContext(getBaseActivity());
            movieShowView.setControlProgress(this);
            movieShowView.setLoadFinishCallback(this);

            // The business view gets the id and name directly; its location arrives later in
            // showCinemaInfo.
            businessView.setContext(getBaseActivity());
            businessView.setCinemaId(cinemaId);
            businessView.setCinemaName(cinemaName);
            businessView.setLoadFinishCallBack(this);
            // The layer starts hidden and appears only once the scroll listener sees the tab bar
            // near the top.
            setLayerVisibility(View.GONE);
            currentView = businessView;

            scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onScrollChanged() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 13943, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 13943, new Class[0], Void.TYPE);
                    } else {
                        // Fills the array with realTab's on-screen x and y; only the y value,
                        // index 1, is used below.
                        int[] realTabLocation = new int[2];
                        realTab.getLocationOnScreen(realTabLocation);
                        // Reads the list header position from whichever content view matches
                        // currentTab; any value other than 0 or 1 uses the arrangement view.
                        int listHeaderPos = currentTab == 0 ? businessView.getListHeaderPos() :
                                currentTab == 1 ? movieView.getListHeaderPos() : movieShowView.getListHeaderPos();
                        int realTabHeight = realTab.getHeight();
                        // Below SDK 19 the status bar height is added to 75dp; for example, at
                        // density 3 the checkpoint is 225px on SDK 19 and above.
                        int checkpoint = (Build.VERSION.SDK_INT < 19 ? true : false) ? DensityUtils.dp2px(75.0F) +
                                LayoutConstants.statusBarHeight : DensityUtils.dp2px(75.0F);
                        if (realTabLocation[1] < checkpoint) {
                            // The layer bar is restyled only when the layer is about to appear, so
                            // it shows the current tab without redoing this on every scroll event.
                            if (backView != null && backView.getVisibility() != View.VISIBLE) {
                                updateTabStyle();
                            }
                            setLayerVisibility(View.VISIBLE);
                            // Items stick when the current list header has scrolled above the tab
                            // bar's bottom edge, that is, above headerOffset plus the tab bar
                            // height.
                            if (listHeaderPos < headerOffset + realTabHeight) {
                                scrollManager.stick();
                            } else {
                                scrollManager.unstick();
                            }
                        } else {
                            setLayerVisibility(View.GONE);
                        }
                        // t is the bottom of the status and title bars, where the fade between the
                        // header and the title ends.
                        float t = LayoutConstants.statusBarHeight + LayoutConstants.titleBarHeight;
                        if (t < realTabLocation[1]) {
                            infoPart.setVisibility(View.VISIBLE);
                            titleText.setVisibility(View.VISIBLE);
                            // Worked example: with t = 200px, dp2px(138) = 414 and the tab bar at
                            // y = 307, alpha = 107 / 214 = 0.5, so the header and the title are
                            // each half opaque.
                            float alpha = ((float) realTabLocation[1] - t) / (DensityUtils.dp2px(138.0F) - t);
                            infoPart.setAlpha(alpha);
                            titleText.setAlpha(1 - alpha);
                        } else {
                            titleText.setAlpha(1);
                            titleText.setVisibility(View.VISIBLE);
                            infoPart.setVisibility(View.GONE);
                        }
                    }
                }
            };
            // Registered on the fragment's own view tree; onDestroyView removes it using the
            // scrollListener field.
            view.getViewTreeObserver().addOnScrollChangedListener(scrollListener);

            // Both movie views get the cinema id before selectTab may ask one of them to load.
            movieView.bindCinema(cinemaId);
            movieShowView.bindCinema(cinemaId);
            // Acts only when currentTab differs from lastTab, for example after onReset has set
            // lastTab to -1.
            selectTab(currentTab);
            initNoticeState();

        }
    }

    @Override
    public void onReset() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14053, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14053, new Class[0], Void.TYPE);
        } else {
            super.onReset();
            // The reset makes the next selectTab reload even the tab already shown, and makes that
            // load a first load.
            this.lastTab = -1;
            this.firstLoad = true;
        }
    }

    @Override
    public boolean isFooterEnabled() {
        return false;
    }

    /**
     * A null info sets load state 3; otherwise the state is set to 1, which also makes the share
     * item visible, and the header, title and business view take the new name and location.
     */
    public void showCinemaInfo(CinemaInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, patchRedirect, false, 14054, new Class[]{CinemaInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, patchRedirect, false, 14054, new Class[]{CinemaInfo.class}, Void.TYPE);
        } else {
            dataLoaded = true;
            if (info != null) {
                setLoadState(1);
            }
            if (info == null) {
                setLoadState(3);
            } else {
                this.businessView.setLocation(info.latitude, info.longitude);
                this.cinemaInfo = info;
                this.cinemaName = info.cinemaName;
                this.latitude = info.latitude;
                this.longitude = info.longitude;

                tvName.setText(info.cinemaName);
                businessView.setCinemaName(info.cinemaName);
                tvContent.setVisibility(View.VISIBLE);
                // Example: hallNum "8" with an empty seatsNum takes the second branch and shows 8
                // halls with filler seats; if both are empty the line is hidden.
                if (!TextUtils.isEmpty(info.hallNum) && !TextUtils.isEmpty(info.seatsNum)) {
                    tvContent.setText(getString(R.string.cinema_detail_info, info.hallNum, info.seatsNum));
                } else if (!TextUtils.isEmpty(info.hallNum) && TextUtils.isEmpty(info.seatsNum)) {
                    tvContent.setText(getString(R.string.cinema_detail_info, info.hallNum, emptyText));
                } else if (TextUtils.isEmpty(info.hallNum) && !TextUtils.isEmpty(info.seatsNum)) {
                    tvContent.setText(getString(R.string.cinema_detail_info, emptyText, info.seatsNum));
                } else {
                    tvContent.setVisibility(View.GONE);
                }
                titleText.setText(info.cinemaName);

                // Reloads the current tab only if lastTab no longer matches it.
                selectTab(currentTab);
            }
        }
    }

    @Override
    public void onLoadError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, 14055, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, 14055, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // Marked as loaded even on failure, so refreshData still stops the indicator at once, and
        // the header falls back to filler counts.
        dataLoaded = true;
        super.onLoadError(throwable);
        tvContent.setText(getString(R.string.cinema_detail_info, emptyText, emptyText));
    }

    @OnClick({R.id.info_part})
    public void infoClick() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14056, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14056, new Class[0], Void.TYPE);
        } else {
            // Passes the loaded info, or a new CinemaInfo carrying only the name; that new
            // instance is kept in cinemaInfo for later clicks.
            final Bundle bundle = new Bundle();
            if (cinemaInfo != null) {
                bundle.putParcelable("info", cinemaInfo);

            } else {
                cinemaInfo = new CinemaInfo();
                cinemaInfo.cinemaName = cinemaName;
                bundle.putParcelable("info", cinemaInfo);
            }
            CinemaRouter.openCinemaInfo((Context) getBaseActivity(), bundle);
        }
    }

    /**
     * The in-page tab and the layer tab (through onClick) both reach selectTab(0).
     */
    @OnClick({R.id.businessTab})
    public void busTabClick() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14057, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14057, new Class[0], Void.TYPE);
        } else {
            selectTab(0);
        }
    }

    /**
     * The in-page tab and the layer tab (through onClick) both reach selectTab(1).
     */
    @OnClick({R.id.movieTab})
    public void movieTabClick() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14058, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14058, new Class[0], Void.TYPE);
        } else {
            selectTab(1);
        }
    }

    /**
     * The in-page tab and the layer tab (through onClick) both reach selectTab(2).
     */
    @OnClick({R.id.arrangeTab})
    public void arrangeTabClick() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14059, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14059, new Class[0], Void.TYPE);
        } else {
            selectTab(2);
        }
    }

    /**
     * For a new tab: records it, shows only its content view, marks its in-page tab and divider,
     * and loads it; the business view is shown or hidden through onShow/onHide, since it is also
     * paused in onPause. Values outside 0 to 2 change no views but are still recorded and still
     * clear firstLoad.
     */
    public void selectTab(int tab) {
        if (PatchProxy.isSupport(new Object[]{tab}, this, patchRedirect, false, 14060, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tab}, this, patchRedirect, false, 14060, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (lastTab != tab) {
            lastTab = tab;
            currentTab = tab;
            switch (tab) {
                case 0:
                    currentView = businessView;
                    businessView.setVisibility(View.VISIBLE);
                    movieView.setVisibility(View.GONE);
                    movieShowView.setVisibility(View.GONE);
                    businessTab.setSelected(true);
                    movieBoxTab.setSelected(false);
                    movieArrangeTab.setSelected(false);
                    businessTab.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
                    movieBoxTab.findViewById(R.id.divider_line).setVisibility(View.INVISIBLE);
                    movieArrangeTab.findViewById(R.id.divider_line).setVisibility(View.INVISIBLE);
                    this.businessView.onShow();
                    this.businessView.load(firstLoad);
                    break;
                case 1:
                    currentView = movieView;
                    businessView.setVisibility(View.GONE);
                    movieView.setVisibility(View.VISIBLE);
                    movieShowView.setVisibility(View.GONE);
                    businessTab.setSelected(false);
                    movieBoxTab.setSelected(true);
                    movieArrangeTab.setSelected(false);
                    businessTab.findViewById(R.id.divider_line).setVisibility(View.INVISIBLE);
                    movieBoxTab.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
                    movieArrangeTab.findViewById(R.id.divider_line).setVisibility(View.INVISIBLE);
                    businessView.onHide();
                    this.movieView.load(firstLoad);
                    break;
                case 2:
                    currentView = movieShowView;
                    businessView.setVisibility(View.GONE);
                    movieView.setVisibility(View.GONE);
                    movieShowView.setVisibility(View.VISIBLE);
                    businessView.onHide();
                    businessTab.setSelected(false);
                    movieBoxTab.setSelected(false);
                    movieArrangeTab.setSelected(true);
                    businessTab.findViewById(R.id.divider_line).setVisibility(View.INVISIBLE);
                    movieBoxTab.findViewById(R.id.divider_line).setVisibility(View.INVISIBLE);
                    movieArrangeTab.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
                    this.movieShowView.load(firstLoad);
                    break;
                default:
                    break;
            }
            // Cleared after the first load, so later switches call load(false).
            firstLoad = false;
            // Keeps the layer's tab bar matched to the in-page one, then moves the scroll items to
            // the same index with current offsets.
            updateTabStyle();
            scrollManager.select(currentTab);
            scrollManager.setOffsets(realTab.getHeight(), headerOffset);
        }
    }

    /**
     * Mirrors currentTab onto the layer tab bar with the same selected state and divider pattern
     * as selectTab; any other value leaves the bar unchanged.
     */
    public void updateTabStyle() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14061, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14061, new Class[0], Void.TYPE);
        } else {
            switch (currentTab) {
                case 0:
                    layerBusinessTab.setSelected(true);
                    layerMovieTab.setSelected(false);
                    layerArrangeTab.setSelected(false);
                    layerBusinessTab.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
                    layerMovieTab.findViewById(R.id.divider_line).setVisibility(View.INVISIBLE);
                    layerArrangeTab.findViewById(R.id.divider_line).setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    layerBusinessTab.setSelected(false);
                    layerMovieTab.setSelected(true);
                    layerArrangeTab.setSelected(false);
                    layerBusinessTab.findViewById(R.id.divider_line).setVisibility(View.INVISIBLE);
                    layerMovieTab.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
                    layerArrangeTab.findViewById(R.id.divider_line).setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    layerBusinessTab.setSelected(false);
                    layerMovieTab.setSelected(false);
                    layerArrangeTab.setSelected(true);
                    layerBusinessTab.findViewById(R.id.divider_line).setVisibility(View.INVISIBLE);
                    layerMovieTab.findViewById(R.id.divider_line).setVisibility(View.INVISIBLE);
                    layerArrangeTab.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14062, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14062, new Class[0], Void.TYPE);
        } else {
            // The business view is told it is hidden whenever the fragment pauses, whichever tab
            // is shown.
            super.onPause();
            if (businessView != null) {
                this.businessView.onHide();
            }
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14063, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14063, new Class[0], Void.TYPE);
        } else {
            super.onResume();
            // Only the business tab is re-shown on resume, and not on the first resume after
            // onCreate.
            if (businessView != null && currentTab == 0 && !skipResumeRefresh) {
                this.businessView.onShow();
            }
            skipResumeRefresh = false;
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14064, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14064, new Class[0], Void.TYPE);
        } else {
            // The listener is removed from the current view tree before the content views are
            // released, so no scroll callback touches them afterwards.
            if (scrollListener != null && getView() != null) {
                getView().getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            }
            scrollListener = null;
            super.onDestroyView();
            if (businessView != null) {
                this.businessView.release();
            }
            if (movieView != null) {
                movieView.release();
            }
            if (movieShowView != null) {
                movieShowView.release();
            }
            // Not null-checked, so this requires onViewCreated to have run addScrollItems.
            scrollManager.release();
            scrollManager = null;
        }
    }

    @Override
    public int getLoadType() {
        return 1;
    }

    /**
     * Routes the chosen date by event type: 9 goes to the business view, 10 to the movie box view,
     * 19 to the arrangement view; 10 and 19 show the progress indicator first, and other types are
     * ignored.
     */
    public void onEventMainThread(DateChangeEvent dateChangeEvent) {
        if (PatchProxy.isSupport(new Object[]{dateChangeEvent}, this, patchRedirect, false, 14065, new Class[]{DateChangeEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dateChangeEvent}, this, patchRedirect, false, 14065, new Class[]{DateChangeEvent.class}, Void.TYPE);
        } else if (dateChangeEvent.getType() == 9) {
            businessView.setSelectedDate(dateChangeEvent.getDate());
        } else if (dateChangeEvent.getType() == 10) {
            onLoadStart();
            movieView.setSelectedDate(dateChangeEvent.getDate());
        } else if (dateChangeEvent.getType() == 19) {
            onLoadStart();
            movieShowView.setSelectedDate(dateChangeEvent.getDate());
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 14068, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 14068, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Handles the layer's buttons; the layer tabs reuse the in-page tab handlers so both paths
        // end in selectTab.
        switch (v.getId()) {
            case R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.tv_compare:
                CinemaRouter.openCompare(getContext(), new CinemaAddress(cinemaId, cinemaName, ""));
                // After the compare page is opened, the compare_tip flag in the data_set
                // preferences is written as false.
                PrefsHelper.putBoolean("data_set", "compare_tip", false);
                break;
            case R.id.iv_share:
                // The bitmap may be null if the page has not been laid out; it is passed to
                // ShareHelper unchanged.
                if (shareHelper == null) {
                    shareHelper = new ShareHelper(getActivity(), createShareBitmap());
                } else {
                    shareHelper.setBitmap(createShareBitmap());
                }
                shareHelper.show();
                break;
            case R.id.layer_businessTab:
                busTabClick();
                break;

            case R.id.layer_movieTab:
                movieTabClick();
                break;
            case R.id.layer_arrangeTab:
                arrangeTabClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14069, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14069, new Class[0], Void.TYPE);
        } else {
            this.showProgress();
        }
    }

    @Override
    public void onLoadFinish() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14070, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14070, new Class[0], Void.TYPE);
        } else {
            this.hideProgress();
        }
    }

    private void initNoticeState() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14071, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14071, new Class[0], Void.TYPE);
        } else {
            // Reads the follow state from the presenter and lets the presenter draw noticeItem.
            isAttention = ((CinemaDetailPresenter) this.presenter).isAttention();
            ((CinemaDetailPresenter) this.presenter).initNoticeView(noticeItem);
        }
    }

    @OnClick(R.id.cinema_notice)
    public void changeNotice() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14072, new Class[0], Void.TYPE)) {
            // Following is refused at 100 followed cinemas unless this one is already followed, so
            // unfollowing is never blocked by the cap.
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14072, new Class[0], Void.TYPE);
        } else if (((CinemaDetailPresenter) this.presenter).attentionStore.getCount() >= 100
                && !((CinemaDetailPresenter) this.presenter).attentionStore.contains(String.valueOf(cinemaId))) {
            //关注影院达上限
            new NoticeOverDialog().show(getActivity().getSupportFragmentManager(), "overdialog");
        } else {
            ((CinemaDetailPresenter) this.presenter).toggleNotice(noticeItem);
            //关注or取消关注
            List<AttentionCinema> list = new ArrayList<>();
            AttentionCinema ac = new AttentionCinema();
            ac.cinemaId = cinemaId;
            list.add(ac);
            // Toggled locally rather than re-read from the presenter, so it stays correct only
            // while every toggle goes through here.
            isAttention = !isAttention;
            EventPoster.post(new AttentionEvent(list, isAttention, 1));
        }
    }


    @Override
    public void setLoadState(int state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, patchRedirect, false, 14073, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, patchRedirect, false, 14073, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            if (state == 0) {
                startRefreshing();
            } else if (pendingRefresh) {
                this.stopRefreshing();
            }
            super.setLoadState(1);
            setShareVisible(state == 1);
        }
    }

    /**
     * menuVisible records the wanted state even when shareItem does not exist.
     */
    private void setShareVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{visible}, this, patchRedirect, false, 14074, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visible}, this, patchRedirect, false, 14074, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (shareItem != null) {
            shareItem.setVisible(visible);
        }
        menuVisible = visible;
    }

    private Bitmap createShareBitmap() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14075, new Class[0], Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14075, new Class[0], Bitmap.class);
        } else if (contentView == null || contentView.getWidth() <= 0) {
            return null;
        } else {
            // The header is forced visible and opaque only for the capture, then given back its
            // faded visibility and alpha.
            int visibility = infoPart.getVisibility();
            float alpha = infoPart.getAlpha();
            infoPart.setVisibility(View.VISIBLE);
            infoPart.setAlpha(1);
            Bitmap bitmap = com.sankuai.moviepro.i.b.ShareImageUtils.captureView(contentView);
            infoPart.setVisibility(visibility);
            infoPart.setAlpha(alpha);
            // Rows under the title bar are cropped off the top; for example, with titleBarHeight
            // 144 and dp2px(5) = 15, 159 rows are removed and the result is the capture's height
            // minus 159.
            float scale = LayoutConstants.titleBarHeight + DensityUtils.dp2px(5f);
            Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, (int) scale, bitmap.getWidth(), (int) (bitmap.getHeight() - scale));
            // Wraps the cropped capture in layout_share with a caption built from two string
            // resources.
            return com.sankuai.moviepro.i.b.ShareImageUtils.createShareImage(getActivity(), bitmap1, R.layout.layout_share, getResources().getString(R.string.share_interval) + getResources().getString(R.string.cinema_detail));
        }
    }

    /**
     * Sets the height on the header's layout params: the title bar, plus the status bar on SDK 19
     * and above.
     */
    private void adjustHeaderHeight(View header) {
        if (PatchProxy.isSupport(new Object[]{header}, this, patchRedirect, false, 14076, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{header}, this, patchRedirect, false, 14076, new Class[]{View.class}, Void.TYPE);
            return;
        }
        ViewGroup.LayoutParams params = header.getLayoutParams();
        if (params == null) {
            // A new params object is used when the view has none yet.
            params = new ViewGroup.LayoutParams(-1, -2);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            params.height = (int) (LayoutConstants.titleBarHeight + LayoutConstants.statusBarHeight);
        } else {
            params.height = (int) LayoutConstants.titleBarHeight;
        }
    }

    @Override
    public boolean canPullToRefresh() {
        return true;
    }

    @Override
    public android.support.v4.h.a_2<String, Object> getRequestParams() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14077, new Class[0], android.support.v4.h.a_2.class)) {
            return (android.support.v4.h.a_2) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14077, new Class[0], android.support.v4.h.a_2.class);
        } else {
            // The request carries only the cinema id, under the key "id".
            android.support.v4.h.a_2<String, Object> map = new android.support.v4.h.a_2<>();
            map.put("id", this.cinemaId);
            return map;
        }
    }

    @Override
    public void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14078, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14078, new Class[0], Void.TYPE);
        } else {
            reloadData();
            if (currentTab == 0) {
                pendingRefresh = true;
                if (dataLoaded) {
                    stopRefreshing();
                }
            }
        }
    }
}
