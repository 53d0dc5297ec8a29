/*
 * Shows one cinema's detail screen as four swipeable tab fragments that are built only after the
 * presenter returns the authorized cinema list together with the cinema info. onCreate reads the
 * cinema id and starting tab from the intent and asks the presenter to load; showAuthCinemas then
 * fills tabItems and tabControllers in the same order and sets up the pager and the overflow popup
 * menu. tabControllers is indexed by currentTabIndex for sharing and screenshots, and selectCinema
 * walks it to push a cinema switch to every tab. The followed state lives in cinemaInfo and is
 * mirrored onto focusView whenever either one changes.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.TabPagerBinding;
import com.sankuai.moviepro.eventbus.events.FlagValueEvent;
import com.sankuai.moviepro.model.entities.cinema.AuthCinemaList;
import com.sankuai.moviepro.model.entities.cinema.AuthCinemalistCinemaInfoZip;
import com.sankuai.moviepro.model.entities.cinema.CinemaInfo;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;
import com.sankuai.moviepro.model.entities.compare.CinemaAddress;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.member.ImageShareSession;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaAuthPresenter;
import com.sankuai.moviepro.mvp.views.cinema.CinemaInfoView;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.activities.FloatWindowActivity;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.fragments.FragmentEntry;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.CinemaMovieShowVipFragment;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.CompetitiveInfoFragment;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.auth.AuthCinemaPopupView;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.businessdata.BusinessDataFragment;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.profile.CustomerProfileFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * 影院详情Activity（VIP版本）
 * 使用ViewPager + Fragment切换
 * 支持多影院切换功能
 */
public class CinemaDetailActivityVip extends MvpActivity<CinemaAuthPresenter> implements CinemaInfoView, View.OnClickListener {

    /**
     * Set from tabControllers at currentTabIndex by shareTab and handleCustomMessage, and read
     * again later when the share session asks for its bitmap.
     */
    @Nullable
    public ITabRefreshController currentController;
    public List<FragmentEntry> tabItems;
    public int cinemaId;
    public String cinemaName;
    public BusinessDataFragment businessDataFragment;
    public CinemaMovieShowVipFragment movieShowFragment;
    public CustomerProfileFragment customerProfileFragment;
    public CompetitiveInfoFragment competitiveInfoFragment;
    public Context context;
    public CinemaInfo cinemaInfo;
    public PopupWindow popupMenu;
    public APTextView focusView;
    /**
     * Taken at construction and also used as the share id, so a ShareStatusEvent can be matched to
     * the image this activity saved.
     */
    public long createdTime;
    /**
     * Updated from onPageScrolled callbacks and used as an index into tabControllers, so it must
     * stay below that list's size.
     */
    public int currentTabIndex;
    /**
     * Written by handleCustomMessage and read in onEventMainThread when the matching share event
     * arrives.
     */
    public String screenPath;
    /**
     * Filled in parallel with tabItems, so entry i here is the fragment shown on page i of the
     * pager.
     */
    public List<ITabRefreshController> tabControllers;
    public TabPagerBinding binding;
    // 影院列表数据（用于切换影院）
    public AuthCinemaList cinemaListData;
    // 当前选中的影院
    public AuthCinemaList.CinemaList selectedCinema;
    /**
     * Read from the "tabId" extra, default 0, and passed straight to the pager as a page index.
     */
    public int initialTabId; // 初始Tab位置

    /**
     * The lists are created here so they are non-null before the presenter callback adds the tabs.
     */
    public CinemaDetailActivityVip() {
        tabItems = new ArrayList<>();
        tabControllers = new ArrayList<>();
        createdTime = System.currentTimeMillis();
    }

    /**
     * Implemented by every tab fragment; showAuthCinemas casts each fragment to this type, so a
     * tab fragment that does not implement it fails with a ClassCastException.
     */
    public interface ITabRefreshController {
        void refresh();

        /**
         * shareTab and handleCustomMessage compare this against 4097 and 4099; either value stops
         * the share, and any other value leads to refresh and capture.
         */
        @RefreshStatus
        int getRefreshStatus();

        /**
         * The view returned here is the one captured into the shared image.
         */
        View getTabView();

        /**
         * 切换影院
         *
         * @param cinema 新选中的影院信息
         */
        void refreshCinema(AuthCinemaList.CinemaList cinema);

        /**
         * CLASS retention keeps the annotation in the class file but not at runtime; it only marks
         * the int return of getRefreshStatus.
         */
        @Retention(RetentionPolicy.CLASS)
        @interface RefreshStatus {
        }
    }

    /**
     * 切换影院
     *
     * @param cinema 新选中的影院
     */
    private void selectCinema(AuthCinemaList.CinemaList cinema) {
        // cinemaId and cinemaName are updated before the reload and the tab loop, so the
        // presenter, analytics params and later focus toggles all use the new cinema.
        selectedCinema = cinema;
        binding.labelText.setText(cinema.name);

        // 更新影院信息
        cinemaName = selectedCinema.name;
        cinemaId = selectedCinema.cinemaId;
        // 重新加载影院详情
        getPresenter().loadCinemaInfo(cinemaId);

        // 通知所有Tab刷新影院
        for (ITabRefreshController controller : tabControllers) {
            // Every tab is told, not just the visible one; the pager keeps all pages alive, so
            // each controller exists at this point.
            controller.refreshCinema(selectedCinema);
        }
    }

    /**
     * 显示影院选择器
     *
     * @param authCinemaList 影院列表
     * @param anchor         锚点View
     */
    private void showCinemaPicker(AuthCinemaList authCinemaList, View anchor) {
        // The arrow icon stays selected while the picker is open and is cleared by the dismiss
        // listener below.
        binding.iconImage.setSelected(true);
        AuthCinemaPopupView popupView = new AuthCinemaPopupView(anchor.getContext());
        // Passing the current cinema id lets the popup mark it, and a pick calls back into
        // selectCinema; selectedCinema is non-null here because initAuthCinemas sets it before
        // registering this click path.
        popupView.showCinemas(authCinemaList, selectedCinema.cinemaId, this::selectCinema);
        popupView.showPopup(binding.tabContainer);
        if (popupView.popupWindow != null) {
            popupView.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    binding.iconImage.setSelected(false);
                }
            });
        }
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public Map<String, Object> getAnalyseParams() {
        // Analytics params carry the current cinemaId, so after a cinema switch later events
        // report the new id.
        Map<String, Object> params = new ArrayMap<>();
        params.put("cinemaid", cinemaId);
        return params;
    }

    @Override
    public void showCinemaIndex(int index) {
        if (isFinishing()) {
            return;
        }
        Context appContext = MovieProApplication.getAppContext();
        if (index == 0) {
            // cinemaInfo is non-null here because the request comes only from onFocusClicked,
            // which returns early when it is null.
            cinemaInfo.focused = true;
            ToastUtils.showToast(appContext, appContext.getString(R.string.a1x), Toast.LENGTH_SHORT);
        } else if (index == 1) {
            cinemaInfo.focused = false;
            ToastUtils.showToast(appContext, appContext.getString(R.string.ft), Toast.LENGTH_SHORT);
        }
        // The FlagValueEvent is posted after every handled reply, whatever the index.
        eventBus.post(new FlagValueEvent(1));
        if (focusView != null) {
            focusView.setSelected(index == 0);
        }
    }

    @Override
    public void showError(Throwable throwable) {

    }

    @Override
    public void showCinemaInfo(CinemaInfo info) {
        cinemaInfo = info;
        // Also runs after selectCinema reloads the info, so the menu's follow item follows the new
        // cinema.
        updateFocusState(cinemaInfo);
    }

    public final void onFocusClicked() {
        if (cinemaInfo == null) {
            return;
        }
        // Sends the current state (1 if followed, 0 if not) rather than the wanted one; the reply
        // in showCinemaIndex sets the new value.
        int state = cinemaInfo.focused ? 1 : 0;
        presenter.updateAttention(state, String.valueOf(cinemaId));
    }

    /**
     * Stacks the three bitmaps top to bottom on a screen-wide canvas whose height is the sum of
     * theirs. For example, heights 150, 132 and 2000 give a 2282 px image, with the second bitmap
     * drawn at y=150 and the third at y=282. The background color is painted first, so transparent
     * or narrower areas show it.
     */
    public Bitmap mergeBitmaps(Bitmap bitmap1, Bitmap bitmap2, Bitmap bitmap3) {
        Bitmap mergeBitmap = Bitmap.createBitmap(DensityUtils.getScreenWidth(), bitmap1.getHeight() + bitmap2.getHeight() + bitmap3.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mergeBitmap);
        canvas.drawColor(getResources().getColor(R.color.kw));
        canvas.drawBitmap(bitmap1, 0, 0, null);
        canvas.drawBitmap(bitmap2, 0, bitmap1.getHeight(), null);
        canvas.drawBitmap(bitmap3, 0, bitmap1.getHeight() + bitmap2.getHeight(), null);
        return mergeBitmap;
    }

    @Nullable
    public final Bitmap captureTabBitmap(ITabRefreshController tabController) {
        Bitmap businessBitmap;
        // The third page is captured at its current on-screen height. The other pages are measured
        // in full on the background color.
        if (currentTabIndex == 2) {
            businessBitmap = ShotImageUtils.captureView(tabController.getTabView(), DensityUtils.getScreenWidth(), tabController.getTabView().getHeight());
        } else {
            businessBitmap = ShotImageUtils.captureMeasuredView(tabController.getTabView(), getResources().getColor(R.color.kw));
        }
        // A failed capture shows a toast and returns null; both callers treat null as a failed
        // share.
        if (businessBitmap == null) {
            ToastUtils.showResToast(getAppCompatActivity(), R.string.s2);
            return null;
        }
        // An off-screen title view of screen width by 50dp, with cinemaName centered in it.
        TextView tv = new TextView(context);
        tv.setTextColor(Color.parseColor("#222222"));
        tv.setTextSize(16);
        tv.setText(cinemaName);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.getScreenWidth(), DensityUtils.dp2px(50.0f)));
        Bitmap title = ShotImageUtils.captureTextView(tv);
        // The tab strip is captured at 44dp, so the image shows which tab was shared.
        Bitmap positionBar = ShotImageUtils.captureView(binding.tabStrip, DensityUtils.getScreenWidth(), DensityUtils.dp2px(44.0f));
        Bitmap finalBitmap = mergeBitmaps(title, positionBar, businessBitmap);
        // The merged image is placed into a layout with a caption built from string resources.
        return ShotImageUtils.buildLayoutBitmap(this, finalBitmap, R.layout.v4,
                this.getResources().getString(R.string.agz) + "影院详情", this.getResources().getString(R.string.ags), false);
    }

    @Override
    public boolean handleCustomMessage(final String msg) {
        if (!MovieProUtils.isNetworkConnected()) {
            return false;
        } else {
            currentController = tabControllers.get(currentTabIndex);
            int status = currentController.getRefreshStatus();
            if (status == 4097) {
                return false;
            } else if (status == 4099) {
                return false;
            } else {
                currentController.refresh();
                Bitmap bitmap = captureTabBitmap(currentController);
                if (bitmap == null) {
                    return false;
                }
                screenPath = ShareUtils.getShareImagePath(this);
                // createdTime goes along as the id, so onEventMainThread can later tell that this
                // image was saved by this activity.
                ShareUtils.saveImageAndNotify(createdTime, bitmap, screenPath);
                return true;
            }
        }
    }

    /**
     * The popup is created focusable, so it takes touches and closes on an outside touch. All four
     * items route to onClick. updateFocusState runs last because cinemaInfo is already loaded when
     * this is called from showAuthCinemas.
     */
    public final void initPopupMenu() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.jx, null);
        popupMenu = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupMenu.setElevation(20.0f);
        contentView.findViewById(R.id.b4r).setOnClickListener(this);
        contentView.findViewById(R.id.bgl).setOnClickListener(this);
        contentView.findViewById(R.id.ho).setOnClickListener(this);
        focusView = contentView.findViewById(R.id.a5b);
        focusView.setOnClickListener(this);
        updateFocusState(cinemaInfo);
    }

    public final void initViewPager() {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabItems, 1);
        binding.viewPager.setAdapter(adapter);
        // 配置Tab栏
        binding.tabStrip.setTabPaddingLeftRight(DensityUtils.dp2px(5.0f));
        // The tab strip is bound to the pager here, and the page listener below is set on the
        // strip.
        binding.tabStrip.setViewPager(binding.viewPager);
        binding.tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Each scroll callback overwrites the index, so currentTabIndex follows the page
                // being scrolled.
                currentTabIndex = position;
            }

            @Override
            public void onPageSelected(int position) {
                // Analytics are logged only on selection, not while scrolling.
                trackTabChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // 预加载所有页面
        binding.viewPager.setOffscreenPageLimit(tabItems.size());
        // 切换到初始Tab
        binding.viewPager.setCurrentItem(initialTabId);
        // 初始埋点
        trackTabChange(initialTabId);
    }

    /**
     * Tab切换埋点
     */
    public final void trackTabChange(int position) {
        // Maps a page position to a click id by looking up each fragment's index in
        // tabControllers. For example, position 1 matches movieShowFragment, which was added
        // second. A position that matches nothing leaves the name empty, and no event is sent.
        String tabName = "";
        if (position == tabControllers.indexOf(businessDataFragment)) {
            tabName = "b_moviepro_gzgjnlhb_mc";
        } else if (position == tabControllers.indexOf(customerProfileFragment)) {
            tabName = "b_moviepro_lrzym1o5_mc";
        } else if (position == tabControllers.indexOf(movieShowFragment)) {
            tabName = "b_moviepro_5arxfoo0_mc";
        } else if (position == tabControllers.indexOf(competitiveInfoFragment)) {
            tabName = "b_moviepro_zydpajob_mc";
        }
        if (!TextUtils.isEmpty(tabName)) {
            EventTracker.trackClick("c_moviepro_4275u6mb", tabName, "cinemaid", cinemaId);
        }
    }

    /**
     * The first listed cinema becomes the selected one, and the picker is offered only when there
     * are two or more. With a single cinema the arrow is hidden and the label is not clickable.
     */
    public final void initAuthCinemas(AuthCinemaList authCinemaList) {
        if (ListUtils.isEmpty(authCinemaList.list)) {
            return;
        }
        selectedCinema = authCinemaList.list.get(0);
        // 限制labelText的最大宽度
        binding.labelText.setMaxWidth(DensityUtils.getScreenWidth() - DensityUtils.dp2px(135));
        binding.labelText.setText(selectedCinema.name);
        if (authCinemaList.list.size() < 2) {
            binding.iconImage.setVisibility(View.GONE);
        } else {
            binding.iconImage.setVisibility(View.VISIBLE);
            binding.contentLayout.setOnClickListener(v -> {
                showCinemaPicker(authCinemaList, v);
            });
        }
    }

    /**
     * Both checks are needed because this runs both before the popup exists and before the info
     * has loaded.
     */
    public final void updateFocusState(CinemaInfo info) {
        if (focusView != null && info != null) {
            focusView.setSelected(info.focused);
        }
    }

    /**
     * A 315 by 282dp image dialog that closes on a tap on the image or outside it; its display is
     * also logged. showAuthCinemas shows it only once, using a preference flag.
     */
    public final void showWelcomeDialog() {
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ad5));
        Dialog materialDialog = new Dialog(context);
        imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.ui));
        materialDialog.addContentView(imageView, new ViewGroup.LayoutParams(DensityUtils.dp2px(315.0f), DensityUtils.dp2px(282.0f)));
        materialDialog.getWindow().setBackgroundDrawableResource(R.color.ui);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });
        materialDialog.setCanceledOnTouchOutside(true);
        materialDialog.show();
        EventTracker.trackView("c_moviepro_4275u6mb", "b_moviepro_lgbemm4f_mv", "cinemaid", cinemaId);
    }

    /**
     * Uses the same status checks as handleCustomMessage but tells the user why a share stopped.
     * The bitmap is made lazily by the share session through the provider, which reads
     * currentController when it is called.
     */
    public void shareTab() {
        if (!MovieProUtils.isNetworkConnected()) {
            ToastUtils.showResToast(this.getAppCompatActivity(), R.string.s2);
            return;
        }
        currentController = tabControllers.get(currentTabIndex);
        int status = currentController.getRefreshStatus();
        if (status == 4097) {
            ToastUtils.showTextToast(this, this.getString(R.string.a2t));
            return;
        } else if (status == 4099) {
            ToastUtils.showResToast(this.getAppCompatActivity(), R.string.s2);
            return;
        } else {
            currentController.refresh();
        }
        new ImageShareSession.Builder(this, new ImageShareSession.BitmapProvider() {
            @Nullable
            @Override
            public Bitmap getBitmap() {
                return captureTabBitmap(currentController);
            }
        }).shareDefault();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate and before inflation, so the background library can hook
        // into view inflation for this activity.
        com.noober.background.BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        MovieProUtils.setTransparentStatusBar(getWindow());
        hideActionBar();
        showExitConfirm();
        binding = TabPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imageOne.setOnClickListener(this);
        binding.imageTwo.setOnClickListener(this);
        if (getIntent() != null) {
            // A missing extra gives 0, which ends the activity.
            cinemaId = getIntent().getIntExtra("cinemaId", 0);
            initialTabId = getIntent().getIntExtra("tabId", 0);
            if (cinemaId == 0) {
                finish();
            }
            context = this;
            getPresenter().loadCinemaAuthInfo(cinemaId);
            // May be null here; showAuthCinemas replaces it with the loaded cinema name.
            cinemaName = getIntent().getStringExtra("cinemaName");
        }
    }

    @Override
    public void onDestroy() {
        // Restores CalendarDateController.defaultSchedules from the JSON list saved in
        // preferences; when nothing has been stored the shared value is left as it is.
        String result = SharedPrefUtils.getString("schedule_data", "schedule_key", "");
        if (!TextUtils.isEmpty(result)) {
            CalendarDateController.defaultSchedules = new Gson().fromJson(result, new TypeToken<List<ScheduleVO>>() {
            }.getType());
        }
        super.onDestroy();
    }

    public void onEventMainThread(ShareStatusEvent event) {
        // Reacts only to the share event whose id equals createdTime, and opens the float window
        // with the image path saved by handleCustomMessage.
        if (event.shareId == createdTime) {
            Intent intent = new Intent(this, FloatWindowActivity.class);
            intent.putExtra("need_back", false);
            intent.putExtra("screen_path", screenPath);
            intent.putExtra("share_fragment_type", 1);
            startActivity(intent);
        }
    }

    /**
     * The three flags act independently: the first shows a 315 by 179dp image dialog, the second
     * hides the b4r menu item once the menu exists, and the third opens the compare list using the
     * same name fallback as the menu click.
     */
    public void onEventMainThread(FlagTriple event) {
        if (event.firstFlag) {
            ImageView imageView = new ImageView(context);
            imageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ae6));
            Dialog materialDialog = new Dialog(context);
            imageView.setBackgroundColor(context.getColor(R.color.ui));
            materialDialog.addContentView(imageView, new ViewGroup.LayoutParams(DensityUtils.dp2px(315.0f), DensityUtils.dp2px(179.0f)));
            materialDialog.getWindow().setBackgroundDrawableResource(R.color.ui);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog.dismiss();
                }
            });
            materialDialog.setCanceledOnTouchOutside(true);
            materialDialog.show();
        }
        if (event.secondFlag && popupMenu != null) {
            View contentView = popupMenu.getContentView();
            if (contentView != null) {
                View shareView = contentView.findViewById(R.id.b4r);
                if (shareView != null) {
                    shareView.setVisibility(View.GONE);
                }
            }
        }
        if (event.thirdFlag) {
            // An empty name from the intent falls back to the loaded cinema name.
            if (TextUtils.isEmpty(cinemaName) && cinemaInfo != null) {
                cinemaName = cinemaInfo.cinemaName;
            }
            activityRouter.openCompareList(this, new CinemaAddress(cinemaId, cinemaName, ""));
        }
    }

    @Override
    @NonNull
    public CinemaAuthPresenter createPresenter() {
        return new CinemaAuthPresenter();
    }

    @Override
    public void setData(Object result) {
    }

    @Override
    public int getDefaultStatus() {
        return 1;
    }

    public ViewPager getViewPager() {
        return binding.viewPager;
    }

    @Override
    public String getPageName() {
        return "c_moviepro_4275u6mb";
    }

    @Override
    public void showCinemaError(Throwable throwable) {
        // On a load error the included bar is shown; tapping it hides the bar and retries the same
        // auth-info load.
        dismissDialogs();
        binding.includedBar.getRoot().setVisibility(View.VISIBLE);
        binding.includedBar.getRoot().setOnClickListener(v -> {
            binding.includedBar.getRoot().setVisibility(View.GONE);
            showExitConfirm();
            getPresenter().loadCinemaAuthInfo(cinemaId);
        });
    }

    @Override
    public void showAuthCinemas(AuthCinemalistCinemaInfoZip authCinemalistCinemaInfoZip) {
        // A null result only dismisses the dialogs. Otherwise four tabs are added in a fixed
        // order, which sets their page positions 0 to 3 and their order in tabControllers;
        // trackTabChange and the third-page check in captureTabBitmap rely on that order.
        dismissDialogs();
        if (authCinemalistCinemaInfoZip != null) {
            cinemaInfo = authCinemalistCinemaInfoZip.cinemaInfo;
            cinemaListData = authCinemalistCinemaInfoZip.authCinemaList;
            updateFocusState(cinemaInfo);
            binding.imageTwo.setVisibility(View.VISIBLE);
            if (cinemaInfo != null) {
                cinemaName = cinemaInfo.cinemaName;
            }
            if (cinemaListData != null && !ListUtils.isEmpty(cinemaListData.list)) {
                initAuthCinemas(cinemaListData);
            }
            businessDataFragment = BusinessDataFragment.newInstance(cinemaId, cinemaName);
            FragmentEntry familyEntry = new FragmentEntry(getString(R.string.fd), businessDataFragment);
            tabItems.add(familyEntry);
            tabControllers.add((ITabRefreshController) familyEntry.fragment);
            movieShowFragment = CinemaMovieShowVipFragment.newInstance(cinemaId);
            FragmentEntry businessEntry = new FragmentEntry(getString(R.string.hi), movieShowFragment);
            tabItems.add(businessEntry);
            tabControllers.add((ITabRefreshController) businessEntry.fragment);
            customerProfileFragment = CustomerProfileFragment.newInstance(cinemaId, cinemaName);
            FragmentEntry financeEntry = new FragmentEntry(getString(R.string.hp), customerProfileFragment);
            tabItems.add(financeEntry);
            tabControllers.add((ITabRefreshController) financeEntry.fragment);
            competitiveInfoFragment = CompetitiveInfoFragment.newInstance(cinemaId, cinemaName);
            FragmentEntry squdenEntry = new FragmentEntry(getString(R.string.aim), competitiveInfoFragment);
            tabItems.add(squdenEntry);
            tabControllers.add((ITabRefreshController) squdenEntry.fragment);
            // The pager is set up only after all four entries exist, because it reads tabItems for
            // the adapter and the offscreen limit.
            initViewPager();
            initPopupMenu();
            // The cinema_welcome flag is written right after the first display, so the dialog
            // appears once per stored preference set.
            if (!SharedPrefUtils.getBoolean("settings", "cinema_welcome", false)) {
                showWelcomeDialog();
                SharedPrefUtils.putBoolean("settings", "cinema_welcome", true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Dispatches both the bar buttons and the popup items. acn ends the activity, aew drops
        // the menu 3dp over its anchor, b4r opens the compare list, bgl shares the current tab, ho
        // opens the info screen with cinemaInfo, and a5b toggles following.
        switch (v.getId()) {
            case R.id.acn:
                finish();
                return;
            case R.id.aew:
                popupMenu.showAsDropDown(v, 0, -DensityUtils.dp2px(3.0f));
                return;
            case R.id.b4r:
                // An empty name falls back to the loaded cinema name before the compare list is
                // opened.
                if (TextUtils.isEmpty(cinemaName) && cinemaInfo != null) {
                    cinemaName = cinemaInfo.cinemaName;
                }
                activityRouter.openCompareList(this, new CinemaAddress(cinemaId, cinemaName, ""));
                popupMenu.dismiss();
                return;
            case R.id.bgl:
                shareTab();
                popupMenu.dismiss();
                return;
            case R.id.ho:
                popupMenu.dismiss();
                Bundle bundle = new Bundle();
                bundle.putParcelable("info", cinemaInfo);
                activityRouter.openActivityWithBundle(this, CinemaInfoActivity.class, bundle);
                return;
            case R.id.a5b:
                onFocusClicked();
                return;
            default:
                return;
        }
    }
}
