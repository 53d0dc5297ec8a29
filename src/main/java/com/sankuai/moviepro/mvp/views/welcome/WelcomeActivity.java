/*
 * Runs the app's splash screen, which can show a full-screen ad before sending the user to a
 * one-time guide or to the main screen. onCreate drops duplicate launches, inflates the layout,
 * refreshes metadata managers, and asks the presenter to schedule and load an ad. It also
 * registers a connectivity receiver and sends a user-init broadcast. showAdImage draws the ad; a
 * skip tap, or returning from an opened ad link, leads to navigateToMain, which starts the next
 * screen and finishes this one. Most methods first ask PatchProxy whether to dispatch the call
 * elsewhere, and skip their own body when it does.
 */
package com.sankuai.moviepro.mvp.views.welcome;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dianping.logreportswitcher.utils.ProcessUtils;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.builder.ImageOptions;
import com.drarevel.android.imageloader.glide.transformations.BlurTransformation;
import com.drarevel.android.serviceloader.MovieServiceLoader;
import com.drarevel.utils.DisplayUtils;
import com.meituan.metrics.Metrics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.utils.ContextHolder;
import com.movie.passport.utils.PassportLog;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.advert.FullScreenAd;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.download.NetStateChangeReceiver;
import com.sankuai.moviepro.modules.manager.CelebritySkillManager;
import com.sankuai.moviepro.modules.manager.CompanyTagsManager;
import com.sankuai.moviepro.modules.manager.HeadLineTemplateManager;
import com.sankuai.moviepro.mvp.views.GuideActivity;
import com.sankuai.moviepro.netconfig.interceptors.MockManager;
import com.sankuai.moviepro.utils.DebugUtils;
import com.sankuai.moviepro.utils.LayoutUtils;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.views.activities.MainActivity;
import com.sankuai.moviepro.views.base.MvpActivity;

import java.io.File;

/**
 * The view half of an MVP pair: createPresenter supplies the WelcomeAdPresenter that onCreate
 * reaches through presenter and getPresenter.
 */
public class WelcomeActivity extends MvpActivity<WelcomeAdPresenter> implements WelcomeView {
    /**
     * Static hook checked by PatchProxy.isSupport at the top of each patched method; when support
     * is reported, accessDispatch handles the call and the local body returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView adImage;
    public ImageView adBackground;
    public View skipButton;
    public View adOverlay;

    /**
     * Set by openAdLink just before the ad URL opens; onResume consumes it so that coming back
     * from the link moves on instead of leaving the user on the splash.
     */
    public boolean adJumpPending;
    /**
     * The ad last passed to showAdImage; openAdLink reads its link from here.
     */
    public FullScreenAd fullScreenAd;

    /**
     * Registered on the application object rather than on this activity, so onDestroy must
     * unregister it explicitly, guarded by receiverRegistered.
     */
    public NetStateChangeReceiver netStateReceiver;

    /**
     * Set true in the constructor and not reassigned in this class, so in practice shouldShowGuide
     * depends only on the stored preference.
     */
    public boolean isFirstLaunch;

    /**
     * False from the constructor and not set elsewhere here, so saveHeadlineGuideFlag writes its
     * preference on every onCreate.
     */
    public boolean headlineGuideShown;

    //是否注册 receiver
    public boolean receiverRegistered;

    public WelcomeActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1065343)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1065343);
            return;
        }
        adJumpPending = false;
        isFirstLaunch = true;
        headlineGuideShown = false;
        receiverRegistered = false;
    }

    /**
     * Only valid after setContentView; the click listeners route the skip view to onSkipClick and
     * the ad image to onAdClick.
     */
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3227919)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3227919);
            return;
        }
        adBackground = (ImageView) findViewById(R.id.adk);
        adImage = (ImageView) findViewById(R.id.b64);
        skipButton = findViewById(R.id.b66);
        adOverlay = findViewById(R.id.ca2);
        findViewById(R.id.b66).setOnClickListener(v -> onSkipClick(v));
        findViewById(R.id.b64).setOnClickListener(v -> onAdClick(v));
    }

    @Override
    public void showError(Throwable e) {
    }

    @Override
    public void setData(Object data) {
    }

    /**
     * A null ad sends nothing; otherwise a click event carries the ad id and material id as value
     * labels.
     */
    public void reportAdClick(FullScreenAd fullScreenAd) {
        if (PatchProxy.isSupport(new Object[]{fullScreenAd}, this, changeQuickRedirect, 12552601)) {
            PatchProxy.accessDispatch(new Object[]{fullScreenAd}, this, changeQuickRedirect, 12552601);
            return;
        }
        if (fullScreenAd != null) {
            ArrayMap<String, Object> valLab = new ArrayMap<>();
            valLab.put("ad_id", fullScreenAd.adId);
            valLab.put("materialId", fullScreenAd.materialId);
            EventTracker.writeEvent(EventTracker.newEvent().category("rediantong")
                    .cid("c_hw1gt8n5")
                    .bid("b_xmm5sgjk")
                    .valLab(valLab)
            );
        }
    }

    /**
     * Only content type 0 is drawn; a path ending in ".gif" returns early, leaving the ad views in
     * their layout state but still recording the ad for openAdLink.
     */
    @Override
    public void showAdImage(String image, FullScreenAd fullScreenAd) {
        if (PatchProxy.isSupport(new Object[]{image, fullScreenAd}, this, changeQuickRedirect, 9901501)) {
            PatchProxy.accessDispatch(new Object[]{image, fullScreenAd}, this, changeQuickRedirect, 9901501);
            return;
        }
        this.fullScreenAd = fullScreenAd;
        if (fullScreenAd.content.type == 0) {
            if (image.endsWith(".gif")) {
                return;
            }

            RelativeLayout.LayoutParams layoutParams;
            // On a wide screen the ad is half the screen width and centred, with the background
            // view shown beside it; for example, a 1600 px screen gives an 800 px image. Otherwise
            // it fills the parent and the background is hidden.
            if (LayoutUtils.isWideScreen(this)) {
                layoutParams = new RelativeLayout.LayoutParams(DisplayUtils.getScreenWidth() / 2, ViewGroup.LayoutParams.MATCH_PARENT);
                adBackground.setVisibility(View.VISIBLE);
            } else {
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                adBackground.setVisibility(View.GONE);
            }
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            // Requests a centre-cropped variant of the same path with a blur transformation
            // (values 25 and 10) ahead of time; this method does not assign that variant to any
            // view itself.
            ImageLoader imageLoad = MovieServiceLoader.getProvider(this, ImageLoader.class);
            BlurTransformation blurTransform = new BlurTransformation(this, 25, 10);
            imageLoad.advanceLoad(image, new ImageOptions.Builder().centerCrop().transform(blurTransform).build());

            adImage.setVisibility(View.VISIBLE);
            adImage.setLayoutParams(layoutParams);
            // The image argument is a local file path, so it is loaded from a File rather than as
            // a URL.
            imageLoad.load(adImage, new File(image), false);
            skipButton.setVisibility(View.VISIBLE);
            // The overlay drawable depends on the mourn_config flag in the gray_control_file
            // preferences, which defaults to false.
            if (SharedPrefUtils.getBoolean("gray_control_file", "mourn_config", false)) {
                adOverlay.setBackgroundResource(R.drawable.jj);
            } else {
                adOverlay.setBackgroundResource(R.drawable.fz);
            }
            adOverlay.setVisibility(View.VISIBLE);
            EventTracker.writePageView(this, "c_my9zx7qk", null);
            // Once the ad is on screen, the window background is set to white before the show
            // event is reported.
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
            reportAdShow(fullScreenAd.adId, fullScreenAd.materialId);
        }
    }

    /**
     * Sends a view event for the ad; positionId is always 1046 here, whatever ad is passed.
     */
    public void reportAdShow(int adId, int materialId) {
        if (PatchProxy.isSupport(new Object[]{adId, materialId}, this, changeQuickRedirect, 12575841)) {
            PatchProxy.accessDispatch(new Object[]{adId, materialId}, this, changeQuickRedirect, 12575841);
            return;
        }
        ArrayMap<String, Object> valLab = new ArrayMap<>();
        valLab.put("ad_id", adId);
        valLab.put("materialId", materialId);
        valLab.put("positionId", 1046);
        EventTracker.writeEvent(EventTracker.newEvent().eventType("view")
                .category("rediantong")
                .cid("c_hw1gt8n5")
                .bid("b_cy70t5em")
                .valLab(valLab)
        );
    }


    /**
     * Reached from skipAndNavigate and from onResume after an ad link. The first time through,
     * setGuideShown stores the guide flag before the guide starts, so the next launch goes
     * straight to main. On the main path, the window first gets FLAG_FORCE_NOT_FULLSCREEN. finish
     * removes the splash from the back stack, so Back does not return to it.
     */
    @Override
    public void navigateToMain() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 8553705)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 8553705);
            return;
        }

        Intent homeIntent;
        if (shouldShowGuide()) {
            setGuideShown();
            homeIntent = new Intent(this, GuideActivity.class);
        } else {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            homeIntent = new Intent(this, MainActivity.class);
        }
        this.startActivity(homeIntent);
        finish();
    }

    /**
     * Repeats the width rule from showAdImage when the configuration changes, but tests wide mode
     * through getAppCompatActivity and LayoutUtils.isWideScreenMode. The null check covers an
     * activity that finished in onCreate before initViews ran. Visibility of the ad image itself
     * is left unchanged.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (PatchProxy.isSupport(new Object[]{newConfig}, this, changeQuickRedirect, 15841141)) {
            PatchProxy.accessDispatch(new Object[]{newConfig}, this, changeQuickRedirect, 15841141);
            return;
        }
        super.onConfigurationChanged(newConfig);
        if (adBackground == null || adImage == null) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams;
        androidx.appcompat.app.AppCompatActivity actionBar = getAppCompatActivity();
        if (actionBar != null && LayoutUtils.isWideScreenMode(actionBar)) {
            layoutParams = new RelativeLayout.LayoutParams(DisplayUtils.getScreenWidth() / 2, ViewGroup.LayoutParams.MATCH_PARENT);
            adBackground.setVisibility(View.VISIBLE);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            adBackground.setVisibility(View.GONE);
        }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        adImage.setLayoutParams(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 5473512)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 5473512);
            return;
        }
        super.onCreate(savedInstanceState);

        // Runs before the duplicate-launch checks, so the preference is written even when this
        // instance finishes immediately.
        saveHeadlineGuideFlag();

        //已经启动进来
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Finishes before setContentView, so the view fields stay null; onConfigurationChanged
            // guards against that.
            finish();
            return;
        }
        // A MAIN/LAUNCHER intent that is not the task root means the app already has a task under
        // this activity; finishing returns the user to it. The null check on action keeps equals
        // from failing on intents without one.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null
                    && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // Must come before initViews, which looks up views in this layout.
        setContentView(R.layout.acr);
        initViews();
        // handleMockUrl always runs first. initManagers runs here unless a mockUrl was registered
        // in a debug build; in that case the mock callbacks run it instead.
        if (!handleMockUrl() || !DebugUtils.isDebug()) {
            initManagers();
        }

        adJumpPending = false;

        // Initialised before the presenter is asked to schedule and load the ad.
        AppConfig.init(this.getApplicationContext());
        // The order is: schedule the ad, register the receiver, then loadAdWithRetry through
        // getPresenter.
        if (presenter != null) {
            presenter.scheduleShowAd();
        }

        registerNetReceiver();

        getPresenter().loadAdWithRetry();

        Metrics.getInstance().markStep("splash_create");

        // Sent last, after the splash has been fully set up.
        sendInitUserBroadcast();
    }

    /**
     * Clears the flag before unregistering, so a repeated call does not try to unregister twice;
     * the receiver must be removed from the same application instance it was registered on.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12517319)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12517319);
            return;
        }
        if (receiverRegistered) {
            receiverRegistered = false;
            MovieProApplication.instance.unregisterReceiver(netStateReceiver);
        }
        super.onDestroy();
    }

    /**
     * A null or empty link does nothing, so the tap is ignored and the splash keeps its schedule.
     * adJumpPending is set before the URL opens so that onResume, on return, navigates onward; the
     * presenter's pending messages are then cancelled.
     */
    public final void openAdLink() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1566443)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1566443);
            return;
        }
        if (!TextUtils.isEmpty(fullScreenAd.link)) {
            reportAdClick(fullScreenAd);
            adJumpPending = true;
            IntentUtils.openUrl(this, fullScreenAd.link);
            if (presenter != null) {
                presenter.cancelPendingMessages();
            }
        }
    }

    /**
     * Listens for CONNECTIVITY_ACTION on the application object; repeated calls do nothing while
     * receiverRegistered is true.
     */
    public final void registerNetReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14802008)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14802008);
            return;
        }
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            receiverRegistered = true;
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            netStateReceiver = new NetStateChangeReceiver();
            MovieProApplication.instance.registerReceiver(netStateReceiver, filter);
        }
    }

    /**
     * Returns true only when the launch intent carries a non-empty mockUrl. That URL is registered
     * with MockManager using two callbacks, and both of them call initManagers.
     */
    public final boolean handleMockUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6775824)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6775824);
        }
        MockManager.getMockHost();
        MockManager.isMockEnabled();
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("mockUrl"))) {
            MockManager.registerMock(getIntent().getStringExtra("mockUrl"), () -> initManagers(), () -> initManagers());
            return true;
        }
        return false;
    }

    /**
     * Refreshes three singleton caches; it can run more than once, once from onCreate and again
     * from the mock callbacks.
     */
    public final void initManagers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 174666)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 174666);
            return;
        }
        CompanyTagsManager.getInstance().refreshTags();
        HeadLineTemplateManager.getInstance().refreshTemplates();
        CelebritySkillManager.getInstance().refreshMeta();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14847675)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14847675);
            return;
        }
        super.onResume();
        Metrics.getInstance().markStep("splash_resume");
        // A pending ad jump means the user has just come back from the ad link, so the splash
        // moves on and clears the flag.
        if (adJumpPending) {
            navigateToMain();
            adJumpPending = false;
        }

        // Written on every resume, whether or not an ad was shown.
        SharedPrefUtils.putBoolean("data_set", "open_home_adv", true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1853299)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1853299);
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        // Marks and reports the timing step only when focus is gained, not when it is lost.
        if (hasFocus) {
            Metrics.getInstance().markStep("window_focus").report();
        }
    }

    private void onSkipClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 9542750)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 9542750);
            return;
        }
        skipAndNavigate();
    }

    private void onAdClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 12562018)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 12562018);
            return;
        }
        openAdLink();
    }

    /**
     * Logs the skip click against this page's name before navigating, so the event is recorded
     * before finish runs.
     */
    public final void skipAndNavigate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2203723)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2203723);
            return;
        }
        EventTracker.logClick(getPageName(), "b_obua0i5k");
        navigateToMain();
    }

    @NonNull
    @Override
    public WelcomeAdPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4954916)) {
            return (WelcomeAdPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4954916);
        }
        return new WelcomeAdPresenter();
    }

    @Override
    public boolean shouldWrapContext() {
        return false;
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13043999)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13043999);
            return;
        }
        super.onStart();
    }

    /**
     * The key is shared with shouldShowGuide; once it is true, the guide is not chosen again.
     */
    public final void setGuideShown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13687013)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13687013);
            return;
        }
        SharedPrefUtils.putBoolean("data_set", "8014001has_open_guide", true);
    }

    /**
     * For example, on a fresh install the preference is missing and reads false, so this returns
     * true and the guide opens; after setGuideShown writes true, it returns false.
     */
    public final boolean shouldShowGuide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10677815)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10677815);
        }
        return isFirstLaunch && !SharedPrefUtils.getBoolean("data_set", "8014001has_open_guide", false);
    }

    /**
     * Writes the headline attention guide preference as true while headlineGuideShown is false,
     * which it is at every onCreate.
     */
    public final void saveHeadlineGuideFlag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 477281)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 477281);
            return;
        }
        if (!headlineGuideShown) {
            SharedPrefUtils.putBoolean("data_set", "headline_attention_guide", true);
        }
    }

    /**
     * Returns early outside the main process. The local broadcast is limited to this app's
     * package, and the send is logged.
     */
    public final void sendInitUserBroadcast() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11372177)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11372177);
            return;
        }
        if (!ProcessUtils.isMainProcess(ContextHolder.getContext())) {
            return;
        }
        Intent intent = new Intent("com.meituan.passport.action.init.user");
        intent.setPackage(ContextHolder.getContext().getPackageName());
        LocalBroadcastManager.getInstance(ContextHolder.getContext())
                .sendBroadcast(intent);
        PassportLog.log("PassportPlugins.sendInitUserBroadcast", "send user init broadcast", null);
    }
}
