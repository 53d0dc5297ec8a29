/*
 * Shows a personal center: a native header block above a web page loaded from the "url" argument,
 * with app parameters added to its query. Profile data goes from MineCenterPresenter.loadProfile
 * into the account service and then into the header through updateMineHead, both on resume and on
 * pull-to-refresh. Scrolling StayOffsetHeader fades in the action bar and its background. Account
 * events rebuild currentUrl and reload the page. A schedule helper event, or a login whose target
 * is "schedule_movies", requests schedule status and navigates on the answer. Most methods first
 * let PatchProxy claim the call through accessDispatch, and then skip their own body.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.TitansXWebView;
import com.sankuai.meituan.android.knb.t;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.AccountErrors;
import com.sankuai.moviepro.account.city.CityLocator;
import com.sankuai.moviepro.account.event.AccountEvent;
import com.sankuai.moviepro.account.service.AccountManager;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.injector.module.AccountInjectorModule;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieVO;
import com.sankuai.moviepro.model.entities.usercenter.ProUser;
import com.sankuai.moviepro.model.entities.usercenter.SimpleProfile;
import com.sankuai.moviepro.modules.actionbar.ActionBarHelper;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.modules.knb.KnbAuthProvider;
import com.sankuai.moviepro.modules.knb.KnbJsHandler;
import com.sankuai.moviepro.modules.knb.KnbWebClient;
import com.sankuai.moviepro.modules.knb.UrlUtils;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.mine.MineCenterPresenter;
import com.sankuai.moviepro.mvp.views.mine.MineCenterView;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.PullRefreshHelper;
import com.sankuai.moviepro.pull.indicator.PullIndicatorView;
import com.sankuai.moviepro.pull.viewpager.ScrollableHelper;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;
import com.sankuai.moviepro.utils.WindowUtils;
import com.sankuai.moviepro.views.activities.schedule.ScheduleMainActivity;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.fragments.settings.SettingsFragment;
import com.sankuai.moviepro.views.fragments.ticketbox.TicketboxPageListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 个人中心
 */
@Deprecated
public class NewMineCenterFragment extends MvpFragment implements View.OnClickListener, MineCenterView, ScrollableHelper.OnPagerScrollListener, TicketboxPageListener {
    /**
     * Read by the PatchProxy.isSupport checks in the outer class's methods; when a check passes,
     * the method forwards its arguments to PatchProxy.accessDispatch and returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until onViewCreated looks it up by R.id.web_view; the lifecycle callbacks below check
     * it for null before using it.
     */
    public TitansXWebView webView;
    /**
     * Created lazily by the first updateActionBar call and switched to immersive mode only then;
     * later calls only change its alpha.
     */
    public ActionBarHelper actionBar;
    /**
     * Last header scroll offset divided by 170dp in pixels, used as the alpha of the action bar
     * and its background; 0 means fully transparent.
     */
    public float scrollRatio = 0.0f;

    @BindView(R.id.block_mine_head)
    public MineHeadBlock mBlockMineHead;


    @BindView(R.id.action_settings)
    public ImageView mSetImg;

    @BindView(R.id.my_ptr_frame)
    public PullRefreshHelper mPtrFrame;
    @BindView(R.id.my_stay_header)
    public StayOffsetHeader stayHeader;
    @BindView(R.id.iv_action_bg)
    public ImageView actionBarBg;

    /**
     * URL last loaded into webView, with the parameters from buildPageUrl; account events strip
     * its query and rebuild it, and scrollToTop does nothing while it is empty.
     */
    public String currentUrl;


    public NewMineCenterFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7aa189ec6d1a2b7f0fc53c34352c537d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7aa189ec6d1a2b7f0fc53c34352c537d");
            return;
        }
    }

    /**
     * Delegates so that the presenter is a MineCenterPresenter; the rest of the class casts
     * presenter and getPresenter() to that type, so returning anything else would break those
     * casts.
     */
    @Override
    public BasePresenter createPresenter() {
        return createMinePresenter();
    }

    public MineCenterPresenter createMinePresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4870b4e273ff56242d685129cb223e20", 4611686018427387904L)) {
            return (MineCenterPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4870b4e273ff56242d685129cb223e20");
        }
        return new MineCenterPresenter();
    }


    /**
     * Receiver for the "schedulehelper" action, registered on the host activity in onCreate and
     * unregistered in onDestroy; it stays null when there was no activity at creation time.
     */
    public SchedulehelperBroadcastReceiver scheduleReceiver;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "328e7ca9aa96445ef8c7f01580cdd847", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "328e7ca9aa96445ef8c7f01580cdd847");
            return;
        }
        super.onCreate(bundle);
        // Registration needs the activity; without one the receiver is never created, which is why
        // onDestroy checks it for null before unregistering.
        if (getActivity() != null) {
            scheduleReceiver = new SchedulehelperBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter("schedulehelper");
            getActivity().registerReceiver(scheduleReceiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63ae633b55e820bdc122bcb75e038459", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63ae633b55e820bdc122bcb75e038459");
            return;
        }
        // Only a receiver that was actually registered is passed to unregisterReceiver, since
        // Android throws IllegalArgumentException for a receiver it does not know.
        if (getActivity() != null && scheduleReceiver != null) {
            getActivity().unregisterReceiver(scheduleReceiver);
        }
        super.onDestroy();
    }

    /**
     * Handles a ScheduleHelperEvent. Logged-in users get a loading dialog and a schedule status
     * request whose answer arrives in onScheduleStatus or onRequestError, and both of these
     * dismiss the dialog. Other users are sent to login with the target "schedule_movies", which
     * the AccountEvent handler checks after a login so it can resume the same request.
     */
    public void onEventMainThread(ScheduleHelperEvent scheduleHelperEvent) {
        if (PatchProxy.isSupport(new Object[]{scheduleHelperEvent}, this, changeQuickRedirect, false, "a609f6e0a72524586f439ce232d612aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{scheduleHelperEvent}, this, changeQuickRedirect, false, "a609f6e0a72524586f439ce232d612aa");
            return;
        }
        if (((MineCenterPresenter) presenter).accountService.isLogin()) {
            loadingDialog.show(getChildFragmentManager());
            AnalyseTracker.trackClick("b_kna67q3t");
            ((MineCenterPresenter) presenter).requestScheduleStatus();
        } else {
            this.navigator.toLogin(this.getContext(), "schedule_movies");
        }
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "4be21fcefefe481dcf45dd0e93c84c98", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "4be21fcefefe481dcf45dd0e93c84c98");
        }
        // Initialise the KNB web container if the application has not done so yet
        if (!MovieProApplication.knbInitialized) {
            AccountManager accountManager = new AccountInjectorModule(MovieProApplication.application).provideAccountManager();
            t.a(MovieProApplication.getInstance(), new KnbJsHandler(accountManager), "com.sankuai.moviepro", 53, new KnbAuthProvider(new AccountManager(MovieProApplication.getInstance()), new CityLocator(MovieProApplication.getInstance())));
            t.a(new com.sankuai.meituan.android.knb.listener.c() {
                public static ChangeQuickRedirect changeQuickRedirect;


                // Answers true for every string passed in.
                @Override
                public boolean a(String str) {
                    return true;
                }
            });
        }
        if (WindowUtils.isDebug()) {
            t.a(true);
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(R.layout.new_mine_center, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "ed6eb0ccdb31e32faa879ad70d58160d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "ed6eb0ccdb31e32faa879ad70d58160d");
            return;
        }
        super.onViewCreated(view, bundle);
        // The header block needs navigator and accountService before fetchProfile or
        // onProfileError call setData on it, so they are copied in first.
        mBlockMineHead.navigator = this.navigator;
        mBlockMineHead.accountService = this.accountService;
        // Starts the action bar and its background fully transparent, which matches a header that
        // has not scrolled yet.
        updateActionBar(0.0f);
        // From API 19 the action bar is immersive, so the background is stretched to cover the
        // status bar too; for example, a 72px status bar and a 144px action bar give a 216px
        // background.
        if (Build.VERSION.SDK_INT >= 19) {
            actionBarBg.getLayoutParams().height = (int) (AppConfig.statusBarHeight + AppConfig.actionBarHeight);
        }
        mSetImg.setOnClickListener(this);
        // A pull starts a profile fetch and a web refresh; each path through fetchProfile,
        // including success, failure and logged out, ends in mPtrFrame.refreshComplete, and that
        // call stops the indicator.
        mPtrFrame.setPtrHandler(new PtrHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;


            @Override
            public void onRefreshBegin(PullRefreshHelper pullRefreshHelper) {
                NewMineCenterFragment.this.fetchProfile();
                NewMineCenterFragment.this.notifyWebRefresh();
            }

            @Override
            public boolean checkCanDoRefresh(PullRefreshHelper pullRefreshHelper, View content, View header) {
                return NewMineCenterFragment.this.stayHeader.isAtTop();
            }
        });
        this.stayHeader.setOnScrollListener(new StayOffsetHeader.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScroll(int i, int i2) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "c0265acb4809128fe0cdb9a99560305b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "c0265acb4809128fe0cdb9a99560305b");
                    return;
                }
                // On a screen where 170dp is 510px, an offset of 255px gives 0.5, and offsets past
                // 510px give values above 1.
                NewMineCenterFragment.this.scrollRatio = (float) i / DimenUtils.dp2px(170.0f);
                NewMineCenterFragment newMineCenterFragment = NewMineCenterFragment.this;
                newMineCenterFragment.updateActionBar(newMineCenterFragment.scrollRatio);
                // Type 3 is the type updateMineHead passes when a user name is stored, so named
                // users get a black background; every other case, including a missing head block
                // or missing data, gets the red one. The colour is set again on each scroll event.
                if (NewMineCenterFragment.this.mBlockMineHead != null && NewMineCenterFragment.this.mBlockMineHead.headData != null && NewMineCenterFragment.this.mBlockMineHead.headData.type == 3) {
                    NewMineCenterFragment.this.actionBarBg.setBackgroundColor(NewMineCenterFragment.this.getResources().getColor(R.color.black));
                } else {
                    NewMineCenterFragment.this.actionBarBg.setBackgroundColor(NewMineCenterFragment.this.getResources().getColor(R.color.main_actionbar_red));
                }
            }
        });
        // Built in code with full width (-1) and wrap-content height (-2), 15dp top and 10dp
        // bottom padding, and registered both as the header view and as a UI handler so it
        // receives pull state changes.
        PullIndicatorView pullIndicatorView = new PullIndicatorView(getActivity());
        pullIndicatorView.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        pullIndicatorView.setLayoutParams(new PullRefreshHelper.RefreshLayoutParams(-1, -2));
        pullIndicatorView.setPadding(0, DimenUtils.dp2px(15.0f), 0, DimenUtils.dp2px(10.0f));
        pullIndicatorView.setPtrFrameLayout(this.mPtrFrame);
        this.mPtrFrame.setHeaderView(pullIndicatorView);
        this.mPtrFrame.addPtrUIHandler(pullIndicatorView);
        // Content stays pinned while pulling, and the header is held open by 120dp while loading.
        this.mPtrFrame.setPinContent(true);
        this.mPtrFrame.setOffsetToKeepHeaderWhileLoading(DimenUtils.dp2px(120.0f));
        // Registers this fragment as the scrollable container, so the header asks
        // getScrollableView for the web content when it coordinates scrolling.
        this.stayHeader.setCurrentScrollableContainer(this);
        this.webView = (TitansXWebView) view.findViewById(R.id.web_view);
        // Each override calls the KnbWebClient method first, then reports its own event string
        // through reportPageEvent.
        this.webView.getmKnbWebCompat().a(new KnbWebClient(this, this.webView.getmKnbWebCompat()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void a(String str) {
                super.a(str);
                NewMineCenterFragment newMineCenterFragment = NewMineCenterFragment.this;
                newMineCenterFragment.reportPageEvent("webview_page_finished");
            }

            @Override
            public void a(String str, Bitmap bitmap) {
                super.a(str, bitmap);
                NewMineCenterFragment newMineCenterFragment = NewMineCenterFragment.this;
                newMineCenterFragment.reportPageEvent("webview_page_started");
            }
        });
        this.webView.getmKnbWebCompat().h().a();
        this.webView.getmKnbWebCompat().b(false);
        // getArguments() must carry a "url" string; buildPageUrl adds the parameters to it, and
        // the result is kept in currentUrl so later reloads can strip it and rebuild it.
        this.currentUrl = buildPageUrl(getArguments().getString("url"));
        this.webView.a(this.currentUrl);
    }

    /**
     * Applies one alpha to both the action bar helper and its background view; f comes from
     * scrollRatio and runs upward from 0.
     */
    private void updateActionBar(float f) {
        if (PatchProxy.isSupport(new Object[]{new Float(f)}, this, changeQuickRedirect, false, "95dde57e53538c410f915903a7a6a523", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(f)}, this, changeQuickRedirect, false, "95dde57e53538c410f915903a7a6a523");
            return;
        }
        if (this.actionBar == null) {
            this.actionBar = new ActionBarHelper(getActivity());
            this.actionBar.setImmersive(true);
        }
        this.actionBar.setAlpha(f);
        this.actionBarBg.setAlpha(f);
    }


    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4f703fee14da042b14f3b2a6f973891c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4f703fee14da042b14f3b2a6f973891c");
        } else if (view.getId() == R.id.action_settings) {
            AnalyseTracker.trackPageClick("c_chdw2lty", "b_lcyfqtzy");
            this.navigator.toFragment(getContext(), SettingsFragment.class.getName());
        }
    }

    @Override
    public void setData(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "9fc23f96874b585d5012fd6d03d8449b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "9fc23f96874b585d5012fd6d03d8449b");
        } else if (obj instanceof ProUser) {
            ProUser proUser = (ProUser) obj;
            ((MineCenterPresenter) presenter).updateUser(proUser);
        }
    }

    @Override
    public void onProfileError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "337153c6b806c70ce45b293b8d9d47c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "337153c6b806c70ce45b293b8d9d47c4");
        } else {
            this.mBlockMineHead.setData(new MineHeadBlock.HeadData(1));
        }
    }


    @Override
    public View getScrollableView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "711882cf7669f05d54ee630a511a4e88", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "711882cf7669f05d54ee630a511a4e88");
        }
        return this.webView.getmKnbWebCompat().j();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64dcd83aebc724c01f92a5da15f13f64", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64dcd83aebc724c01f92a5da15f13f64");
            return;
        }
        super.onResume();
        fetchProfile();
        notifyWebRefresh();
        TitansXWebView titansXWebView = this.webView;
        if (titansXWebView != null) {
            titansXWebView.a();
            this.mSetImg.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    NewMineCenterFragment.this.webView.getmKnbWebCompat().i().b("javascript:__pageScrollToTop()");
                }
            }, 100L);
        }
    }

    /**
     * Logged-in users get an asynchronous loadProfile for their user id; both callbacks end the
     * refresh and redraw the header. Logged-out users have the refresh ended and a type 1 header
     * set at once, without a request.
     */
    private void fetchProfile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0319d0b7b16b11dc27068b663b8622aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0319d0b7b16b11dc27068b663b8622aa");
        } else if (((MineCenterPresenter) getPresenter()).accountService.isLogin()) {
            Action1<SimpleProfile> onSuccess = new Action1<SimpleProfile>() {
                public static ChangeQuickRedirect changeQuickRedirect;


                @Override
                public void call(SimpleProfile simpleProfile) {
                    if (PatchProxy.isSupport(new Object[]{simpleProfile}, this, changeQuickRedirect, false, "6bb460f74f1c2cac3b591e481650028f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{simpleProfile}, this, changeQuickRedirect, false, "6bb460f74f1c2cac3b591e481650028f");
                        return;
                    }
                    // On success, cnName, proAvatar and the whole profile are stored in the
                    // account service before updateMineHead, which reads them back only from
                    // there.
                    NewMineCenterFragment.this.mPtrFrame.refreshComplete();
                    ((MineCenterPresenter) NewMineCenterFragment.this.getPresenter()).accountService.setCnName(simpleProfile.cnName);
                    ((MineCenterPresenter) NewMineCenterFragment.this.getPresenter()).accountService.setProAvatar(simpleProfile.proAvatar);
                    ((MineCenterPresenter) NewMineCenterFragment.this.getPresenter()).accountService.setProfile(simpleProfile);
                    NewMineCenterFragment.this.updateMineHead();
                }
            };
            ((MineCenterPresenter) getPresenter()).loadProfile(((MineCenterPresenter) getPresenter()).accountService.getUserId(), onSuccess, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;


                @Override
                public void call(Throwable th) {
                    // On failure the header is rebuilt from the values already held in the account
                    // service, so earlier data stays visible.
                    NewMineCenterFragment.this.mPtrFrame.refreshComplete();
                    NewMineCenterFragment.this.updateMineHead();
                }
            });
        } else {
            this.mPtrFrame.refreshComplete();
            this.mBlockMineHead.setData(new MineHeadBlock.HeadData(1));
        }
    }


    /**
     * The header type is 3 when a user name is stored and 2 when it is null or empty. With a
     * profile, the roles, auth status and extend show status come from it, and the four counts
     * fall back to 0 when celebrityExtend is null; without a profile, roles are null and every
     * number is 0.
     */
    private void updateMineHead() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc2fb0fd1f6bc9a3d52d8c860c6e9c29", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc2fb0fd1f6bc9a3d52d8c860c6e9c29");
            return;
        }
        String userName = ((MineCenterPresenter) presenter).accountService.getUserName();
        int type;
        if (TextUtils.isEmpty(userName)) {
            type = 2;
        } else {
            type = 3;
        }
        SimpleProfile profile = ((MineCenterPresenter) presenter).accountService.getProfile();
        if (profile != null) {
            MineHeadBlock mineHeadBlock = this.mBlockMineHead;
            mineHeadBlock.setData(new MineHeadBlock.HeadData(type, userName, ((MineCenterPresenter) presenter).accountService.getAvatarUrl(), profile.roles, profile.authStatus,
                    profile.celebrityExtend == null ? 0 : profile.celebrityExtend.workNums,
                    profile.celebrityExtend == null ? 0 : profile.celebrityExtend.awardNums,
                    profile.celebrityExtend == null ? 0 : profile.celebrityExtend.photoNums,
                    profile.celebrityExtend == null ? 0 : profile.celebrityExtend.contactNums, profile.extendShowStatus));
            return;
        }
        this.mBlockMineHead.setData(new MineHeadBlock.HeadData(type, userName, ((MineCenterPresenter) presenter).accountService.getAvatarUrl(), null, 0, 0, 0, 0, 0, 0));
    }

    /**
     * Type 0 and type 1 both strip the query from currentUrl before rebuilding it; without the
     * strip, appendActionBarHeight and appendTimestamp would keep their old values because they
     * only add missing parameters. Any other type is ignored.
     */
    public void onEventMainThread(AccountEvent accountEvent) {
        if (PatchProxy.isSupport(new Object[]{accountEvent}, this, changeQuickRedirect, false, "6c5a08abf78dcd30b26377b9cd90c38d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{accountEvent}, this, changeQuickRedirect, false, "6c5a08abf78dcd30b26377b9cd90c38d");
            return;
        }
        switch (accountEvent.type) {
            case 0:
                this.currentUrl = buildPageUrl(stripQuery(this.currentUrl));
                this.webView.a(this.currentUrl);
                if ("schedule_movies".equals(accountEvent.target)) {
                    // This is the same dialog and request as in the ScheduleHelperEvent path, so
                    // onScheduleStatus or onRequestError closes the dialog; the branch runs only
                    // when login was started with the "schedule_movies" target.
                    this.loadingDialog.show(getChildFragmentManager());
                    ((MineCenterPresenter) this.presenter).requestScheduleStatus();
                    return;
                }
                return;
            case 1:
                // Both UserCenter and the account service log out before the reload, so
                // buildPageUrl runs with the account already signed out.
                UserCenter.getInstance(MovieProApplication.getInstance()).logout();
                ((MineCenterPresenter) this.presenter).accountService.logout();
                this.currentUrl = buildPageUrl(stripQuery(this.currentUrl));
                this.webView.a(this.currentUrl);
                return;
            default:
                return;
        }
    }


    @Override
    public void scrollToTop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5bf5e2b7f34be505921822947cac496", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5bf5e2b7f34be505921822947cac496");
        } else if (this.stayHeader != null && this.webView != null && !TextUtils.isEmpty(this.currentUrl)) {
            this.stayHeader.scrollTo(0, 0);
            this.webView.getmKnbWebCompat().i().b("javascript:__appToTop()");
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90daca500a71feeeb2d9fa3da85dc761", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90daca500a71feeeb2d9fa3da85dc761");
            return;
        }
        TitansXWebView titansXWebView = this.webView;
        if (titansXWebView != null) {
            titansXWebView.d();
        }
        super.onDestroyView();
    }

    @Override
    public String getTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29bf381fa45b05f5f3897cb6ec397ee9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29bf381fa45b05f5f3897cb6ec397ee9");
        }
        return "我的";
    }

    @Override
    public int getPageType() {
        return 1;
    }

    private String stripQuery(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "5922472408ff1593fcdd0415dc6cfa0a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "5922472408ff1593fcdd0415dc6cfa0a");
        }
        Uri.Builder buildUpon = Uri.parse(str).buildUpon();
        buildUpon.clearQuery();
        return buildUpon.build().toString();
    }

    /**
     * Parameters are added in a fixed chain, innermost first: common, city, action bar height,
     * timestamp, then auth. Each step works on the previous step's output, so changing the order
     * changes which parameters a later step sees.
     */
    private String buildPageUrl(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "ed8a38117eb82c023237199f77c4707e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "ed8a38117eb82c023237199f77c4707e");
        }
        return UrlUtils.appendAuthParams(appendTimestamp(appendActionBarHeight(UrlUtils.appendCityParams(UrlUtils.appendCommonParams(str)))));
    }

    /**
     * Adds actionBarHeight only when the URL lacks it or has it empty. From API 19 the status bar
     * is included, so a 72px status bar and a 144px action bar sum to 216px. That sum goes through
     * DimenUtils.px2dp before it is appended.
     */
    private String appendActionBarHeight(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "1634481f861b874f93c8ed76ea63e237", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "1634481f861b874f93c8ed76ea63e237");
        }
        Uri parse = Uri.parse(str);
        Uri.Builder buildUpon = parse.buildUpon();
        int i = (int) (Build.VERSION.SDK_INT >= 19 ? AppConfig.statusBarHeight + AppConfig.actionBarHeight : AppConfig.actionBarHeight);
        if (TextUtils.isEmpty(parse.getQueryParameter("actionBarHeight"))) {
            buildUpon.appendQueryParameter("actionBarHeight", String.valueOf(DimenUtils.px2dp(i)));
        }
        return buildUpon.build().toString();
    }

    /**
     * Adds the current time in epoch milliseconds as timestamp unless a non-empty one is present,
     * so a URL keeps its first timestamp until stripQuery clears it.
     */
    private String appendTimestamp(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "1a2e09abb8e369a9e6898264039ffa1e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "1a2e09abb8e369a9e6898264039ffa1e");
        }
        Uri parse = Uri.parse(str);
        Uri.Builder buildUpon = parse.buildUpon();
        if (TextUtils.isEmpty(parse.getQueryParameter("timestamp"))) {
            buildUpon.appendQueryParameter("timestamp", "" + System.currentTimeMillis());
        }
        return buildUpon.build().toString();
    }


    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c116fd241f61400db71d5731e8e7f849", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c116fd241f61400db71d5731e8e7f849");
            return;
        }
        super.onPause();
        TitansXWebView titansXWebView = this.webView;
        if (titansXWebView != null) {
            titansXWebView.b();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b18dd8331f13921f3ec3c611c3131b8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b18dd8331f13921f3ec3c611c3131b8d");
            return;
        }
        super.onStop();
        TitansXWebView titansXWebView = this.webView;
        if (titansXWebView != null) {
            titansXWebView.c();
        }
    }

    /**
     * Builds {"action":"my_refresh"} and passes it to com.dianping.titans.js.g.a; if put throws,
     * the stack trace is printed and nothing is passed on.
     */
    public void notifyWebRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6815c5713a230c880f0b81c04114a2e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6815c5713a230c880f0b81c04114a2e0");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "my_refresh");
            com.dianping.titans.js.g.a(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScheduleStatus(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "04dd86f2374bf523e2dc9fdc26047642", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "04dd86f2374bf523e2dc9fdc26047642");
            return;
        }
        loadingDialog.dismiss(getChildFragmentManager());
        if (z) {
            startActivity(new Intent(getContext(), ScheduleMainActivity.class));
        } else {
            this.navigator.toMovieSelect(getActivity(), new ArrayList<MovieSessionMovieVO>(), false, 100);
        }
    }

    @Override
    public void onRequestError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "86025a90f2e5cf5c1d68e2f8e69cda81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "86025a90f2e5cf5c1d68e2f8e69cda81");
            return;
        }
        loadingDialog.dismiss(getChildFragmentManager());
        AccountErrors.handle(th, getActivity(), this.navigator, false);
        ToastUtils.show(getContext(), R.string.network_exception);
    }
}
