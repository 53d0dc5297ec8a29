/*
 * Shows a daily-champion report for one date and one report type. It reads the date and type from
 * the fragment arguments, asks the presenter to load the report, and renders the result in
 * setData: a header with a date picker and a grand-slam banner, a two-column grid of achievement
 * cards, and lines of footer text. Picking a new date, or tapping the error view, loads again
 * through the presenter, and failures come back through showError. Scrolling switches the host
 * action bar and status bar between transparent and white. The grand-slam animation starts only
 * after two images have preloaded, and the date it ran for is saved in shared preferences so that
 * date does not trigger it again.
 */
package com.sankuai.moviepro.views.fragments.movie;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.builder.ImageOptions;
import com.drarevel.android.image.service.builder.CacheStrategy;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.databinding.AnimationPanelBinding;
import com.sankuai.moviepro.databinding.GradientShareBinding;
import com.sankuai.moviepro.databinding.GrandSlamLayoutBinding;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.model.entities.movie.MovieChampionReport;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.movie.MovieChampionReportPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.activities.movie.MovieChampionActivity;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.HashMap;
import java.util.List;

public class MovieChampionFragment extends MvpFragment<MovieChampionReportPresenter> implements DataView<MovieChampionReport>, DateSelectionListener {
    /**
     * Each guarded method passes this field to PatchProxy first. When PatchProxy reports support,
     * the call goes through accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onCreateView and cleared in onDestroyView. Image-load callbacks that can finish after
     * the view is gone check it for null first.
     */
    public GrandSlamLayoutBinding binding;
    /**
     * Taken from the inflater in onCreateView. createEmptyView and the card builders rely on it,
     * so it must be set before they run.
     */
    public Context context;
    /**
     * The card option caches with SOURCE and the banner option with RESULT. Achievement cards use
     * the first; header, title and grand-slam images use the second.
     */
    public ImageLoader imageLoader;
    public ImageOptions cardImageOptions;
    public ImageOptions bannerImageOptions;
    public View emptyView;
    /**
     * These stay null unless the host is a MovieChampionActivity with a custom action bar view;
     * they are looked up in onViewCreated.
     */
    public ImageView actionBarIcon;
    public View actionBarBackground;

    public String showDate;
    public int type;
    /**
     * Starts at -1 so the first updateStatusBarAlpha call, with 0 or 1, is never skipped as
     * unchanged.
     */
    public float titleAlpha;
    /**
     * Counts successful grand-slam image preloads. checkGrandSlamAnimation resets it, and the
     * animation starts only when it reaches 2.
     */
    public int preloadCount;
    /**
     * Maps champion type codes 1 to 5, filled in onCreate, to the names sent as the champion_type
     * tracking parameter.
     */
    public HashMap<Integer, String> championTypeNames;

    public MovieChampionFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9732308)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9732308);
            return;
        }

        // This default is only used when no arguments are set; onCreate replaces it with the
        // "showDate" argument.
        this.showDate = "2023-09-11";
        this.titleAlpha = -1.0F;
        this.preloadCount = 0;
        this.championTypeNames = new HashMap<>();
        this.cardImageOptions = new ImageOptions.Builder()
                .defaults()
                .placeholder(R.color.ui)
                .cacheStrategy(CacheStrategy.SOURCE)
                .build();
        this.bannerImageOptions = new ImageOptions.Builder()
                .defaults()
                .placeholder(R.color.ui)
                .cacheStrategy(CacheStrategy.RESULT)
                .build();
    }

    /**
     * Builds a colour string of black plus the given alpha and applies
     * MovieChartUtils.parseColor's result to the custom action-bar title. It quietly does nothing
     * if the host activity, action bar or custom view is missing.
     */
    public final void updateTitleColor(float alpha) {
        if (PatchProxy.isSupport(new Object[]{alpha}, this, changeQuickRedirect, 146065)) {
            PatchProxy.accessDispatch(new Object[]{alpha}, this, changeQuickRedirect, 146065);
            return;
        }
        FragmentActivity activity = getActivity();
        if (!(activity instanceof MovieChampionActivity)) return;
        ActionBar supportActionBar = ((MovieChampionActivity) activity).getSupportActionBar();
        if (supportActionBar == null) return;
        View actionBarView = supportActionBar.getCustomView();
        if (actionBarView == null) return;
        TextView title = actionBarView.findViewById(R.id.title);
        int resultColor = MovieChartUtils.parseColor("#000000 " + alpha);
        title.setTextColor(resultColor);
    }

    /**
     * type 2 picks the first title string and any other type picks the second. The title starts
     * with alpha 0 so it stays invisible over the header until the page scrolls.
     */
    public final void updateTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12063084)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12063084);
            return;
        }
        FragmentActivity activity = getActivity();
        if (!(activity instanceof MovieChampionActivity)) return;

        ActionBar supportActionBar = ((MovieChampionActivity) activity).getSupportActionBar();
        if (supportActionBar == null) return;

        View actionBarView = supportActionBar.getCustomView();
        if (actionBarView == null) return;

        TextView title = actionBarView.findViewById(R.id.title);
        if (type == 2) {
            title.setText("宣发日冠榜");
        } else {
            title.setText("日冠荣誉榜");
        }
        updateTitleColor(0);
    }

    /**
     * Called with only 0 or 1 from the scroll listener. The equality check stops repeated scroll
     * events from redoing the window work. Example: scrolling from 0 to 50 calls it once with 1;
     * further scrolling with the same value returns here at once.
     */
    public final void updateStatusBarAlpha(float alpha) {
        if (PatchProxy.isSupport(new Object[]{alpha}, this, changeQuickRedirect, 8609719)) {
            PatchProxy.accessDispatch(new Object[]{alpha}, this, changeQuickRedirect, 8609719);
            return;
        }
        if (titleAlpha == alpha) return;
        titleAlpha = alpha;
        String heightStr = "#ffffff " + alpha;
        actionBarBackground.setAlpha(alpha);
        // Above 0.8, meaning a white bar, the icon switches to the drawable meant for the opaque
        // bar. At 0 it uses the other one.
        if (alpha > 0.8) {
            actionBarIcon.setImageResource(R.drawable.abs);
        } else {
            actionBarIcon.setImageResource(R.drawable.abr);
        }
        final int heightColor = MovieChartUtils.parseColor(heightStr);
        FragmentActivity activity = getActivity();
        if (activity instanceof MovieChampionActivity) {
            ActionBar supportActionBar = ((MovieChampionActivity) activity).getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setBackgroundDrawable(new ColorDrawable(heightColor));
            }
        }

        //为状态栏着色
        Activity context = (Activity) this.getContext();
        if (context == null) {
            return;
        }
        Window window = context.getWindow();
        //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark status-bar icons so they stay readable
        // when the bar turns white.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(heightColor);
    }

    /**
     * Resets scroll to the top and ties the scroll listener to the view's attach state. The
     * ViewTreeObserver can change between attachments, so the listener is added on every attach
     * and removed on detach.
     */
    public final void setupScrollListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3883280)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3883280);
            return;
        }

        final NestedScrollView scrollView = binding.scrollView;
        scrollView.setScrollY(0);
        final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Scroll events can still arrive while the fragment is detaching. This keeps the
                // code from touching the activity's action bar at that point.
                if (!isAdded()) return;
                // Any offset above 0 makes the bars fully opaque, and only the exact top makes
                // them transparent. There is no gradual fade in between.
                if (scrollView.getScrollY() > 0) {
                    updateTitleColor(1);
                    updateStatusBarAlpha(1);
                } else {
                    updateTitleColor(0);
                    updateStatusBarAlpha(0);
                }
            }
        };
        scrollView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            }
        });
        // onViewAttachedToWindow does not fire for a view that is already attached, so the
        // listener is registered directly in that case.
        if (scrollView.isAttachedToWindow()) {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
    }

    @Override
    public void showError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, 13103701)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, 13103701);
            return;
        }
        binding.achievementContainer.removeAllViews();
        binding.header.grandSlamContainer.setVisibility(View.GONE);
        binding.bottomInfoContainer.removeAllViews();
        binding.loadingLayout.getRoot().setVisibility(View.GONE);
        binding.errorContainer.setVisibility(View.VISIBLE);
        viewHelper.dismissProgress(getFragmentManager());
    }

    /**
     * Arguments go into a Bundle so they survive the fragment being recreated; onCreate reads them
     * back.
     */
    public static MovieChampionFragment newInstance(String showDate, int type) {
        if (PatchProxy.isSupport(new Object[]{showDate, type}, null, changeQuickRedirect, 14352631)) {
            return (MovieChampionFragment) PatchProxy.accessDispatch(new Object[]{showDate, type}, null, changeQuickRedirect, 14352631);
        }
        Bundle args = new Bundle();
        MovieChampionFragment fragment = new MovieChampionFragment();
        args.putString("showDate", showDate);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 13269458)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 13269458);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            showDate = args.getString("showDate");
            type = args.getInt("type");
        }
        championTypeNames.put(1, "票房日冠");
        championTypeNames.put(2, "观影人次日冠");
        championTypeNames.put(3, "上座率日冠");
        championTypeNames.put(4, "预售票房日冠");
        championTypeNames.put(5, "大满贯");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 407360)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 407360);
        }
        context = inflater.getContext();
        imageLoader = ProviderLoader.getProvider(context, ImageLoader.class);
        View view = View.inflate(context, R.layout.mz, null);
        binding = GrandSlamLayoutBinding.bind(view);

        if (type == 2) {
            binding.headerBackground.setBackground(context.getDrawable(R.drawable.atr));
            binding.scrollView.setBackgroundColor(Color.parseColor("#9E0000"));
        }

        binding.errorContainer.addView(createEmptyView());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 8155552)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 8155552);
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity instanceof MovieChampionActivity) {
            ActionBar supportActionBar = ((MovieChampionActivity) activity).getSupportActionBar();
            if (supportActionBar != null) {
                View actionBarView = supportActionBar.getCustomView();
                if (actionBarView != null) {
                    actionBarIcon = actionBarView.findViewById(R.id.acn);
                    actionBarBackground = actionBarView.findViewById(R.id.cc4);
                }
            }
        }
        setupScrollListener();
        binding.header.getRoot().setVisibility(View.GONE);

        requestData();
    }

    /**
     * Shows the loading layout and asks the presenter for the report of the current showDate and
     * type. setData and showError both hide the loading layout again.
     */
    public final void requestData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14103250)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14103250);
            return;
        }
        binding.loadingLayout.getRoot().setVisibility(View.VISIBLE);
        presenter.loadChampionReport(showDate, type);
    }

    @Override
    public int getReportType() { return 1;}

    /**
     * The returned page identifier is the same one passed as the first argument to every
     * EventTracker call in this class.
     */
    @Override
    public String getFragmentName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8916023)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8916023);
        }
        return "c_moviepro_9x8vsrl7";
    }

    public void onEventMainThread(DateCell dateCell) {
        if (PatchProxy.isSupport(new Object[]{dateCell}, this, changeQuickRedirect, 16052491)) {
            PatchProxy.accessDispatch(new Object[]{dateCell}, this, changeQuickRedirect, 16052491);
            return;
        }
        // Only DateCell events with index 92 are handled. This relies on presenter.dateView
        // having been created by setupDateRange.
        if (dateCell.index == 92) {
            CustomDate date = dateCell.date;
            presenter.dateView.setSelectedDate(date);
        }
    }

    /**
     * Binds the animation panel onto the header root, loads the title image if present, and
     * rebuilds the date picker. It shows the update text under the date view and then fills the
     * grand-slam banner.
     */
    public final void showHeader(MovieChampionReport data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 791034)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 791034);
            return;
        }

        final AnimationPanelBinding animationPanelBinding = AnimationPanelBinding.bind(binding.header.getRoot());
        if (!TextUtils.isEmpty(data.titleImage)) {
            imageLoader.advanceLoad(animationPanelBinding.titleImage, ImageUrlBuilder.buildDefaultImageUrl(
                            data.titleImage, ImageSizeConfig.TITLE_IMAGE),
                    bannerImageOptions);
        }

        setupDateRange(data.dateRange, showDate, animationPanelBinding);

        if (!TextUtils.isEmpty(data.updateInfo)) {
            animationPanelBinding.dateView.setUnderTime(data.updateInfo);
        }

        showGrandSlam(data.grandSlamInfo, type);
    }

    /**
     * The range runs from range.startTime to range.endTime, and the selected date uses showDate
     * for both start and end, so one day is selected. A new CalendarDateController replaces the
     * presenter's previous one on every call. The parameter binding shadows the field, so
     * clearBackground uses the panel binding while addDateView uses the field's header.
     */
    public final void setupDateRange(MovieChampionReport.DateRange range, String showDate, AnimationPanelBinding binding) {
        if (PatchProxy.isSupport(new Object[]{range, showDate, binding}, this, changeQuickRedirect, 8882475)) {
            PatchProxy.accessDispatch(new Object[]{range, showDate, binding}, this, changeQuickRedirect, 8882475);
            return;
        }
        binding.dateView.clearBackground();
        binding.dateView.showPrefix = false;
        CustomDate min = new CustomDate();
        min.startCalendar = com.sankuai.moviepro.common.utils.DateUtils.parseCalendar(range.startTime, com.sankuai.moviepro.common.utils.DateUtils.DATE_FORMAT);
        min.endCalendar = com.sankuai.moviepro.common.utils.DateUtils.parseCalendar(range.endTime, com.sankuai.moviepro.common.utils.DateUtils.DATE_FORMAT);
        min.dateType = 0;
        CustomDate selectDate = new CustomDate();
        selectDate.startCalendar = com.sankuai.moviepro.common.utils.DateUtils.parseCalendar(showDate, com.sankuai.moviepro.common.utils.DateUtils.DATE_FORMAT);
        selectDate.endCalendar = com.sankuai.moviepro.common.utils.DateUtils.parseCalendar(showDate, com.sankuai.moviepro.common.utils.DateUtils.DATE_FORMAT);
        selectDate.dateType = 0;

        presenter.dateView = new CalendarDateController(min, selectDate);
        presenter.dateView.addDateView(this.binding.header.dateView, this.binding.header.dateView);
        presenter.dateView.setSelectListener(this);
    }

    @Override
    public void onDateSelected(CustomDate date, boolean isDateViewEnable) {
        if (PatchProxy.isSupport(new Object[]{date, new Byte(isDateViewEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14798299)) {
            PatchProxy.accessDispatch(new Object[]{date, new Byte(isDateViewEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14798299);
            return;
        }
        viewHelper.showProgress(getFragmentManager());
        showDate = com.sankuai.moviepro.common.utils.DateUtils.formatDateDay(date.startCalendar.getTimeInMillis());
        presenter.loadChampionReport(showDate, type);
    }

    /**
     * Lays cards out two per row, with rowSize rounded up for odd counts. Example: 5 items give
     * halfSize 2 and rowSize 3, and the rows take subLists [0,2), [2,4) and [4,5). 0 items give
     * rowSize 0 and no rows, and 1 item gives a single row.
     */
    public final void showAchievements(List<MovieChampionReport.AchievementInfos> achievementInfos) {
        if (PatchProxy.isSupport(new Object[]{achievementInfos}, this, changeQuickRedirect, 4445187)) {
            PatchProxy.accessDispatch(new Object[]{achievementInfos}, this, changeQuickRedirect, 4445187);
            return;
        }
        binding.achievementContainer.removeAllViews();

        int totalSize = achievementInfos.size();
        boolean hasSingle = totalSize % 2 != 0;
        int halfSize = totalSize / 2;
        int rowSize = 1;
        if (totalSize != 1) {
            rowSize = hasSingle ? halfSize + 1 : halfSize;
        }
        int startIndex = 0;
        for (int i = 0; i < rowSize; i++) {
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            int endIndex = startIndex + 2;
            View achievementRow;
            // Only the last row of an odd-length list hits this branch. It is clamped to totalSize
            // so subList does not go past the end.
            if (endIndex > totalSize) {
                achievementRow = createAchievementRow(achievementInfos.subList(startIndex, totalSize));
            } else {
                achievementRow = createAchievementRow(achievementInfos.subList(startIndex, endIndex));
            }
            startIndex = endIndex;
            // Rows after the first get a 15dp gap above them, so the block starts flush with the
            // container.
            if (i != 0) {
                rowParams.topMargin = DensityUtils.dp(15.0F);
            }
            binding.achievementContainer.addView(achievementRow, rowParams);
        }
    }

    /**
     * Builds one horizontal row with a card for each item. Each card is half of the screen width
     * minus 40dp. Example: if the screen is 1080px and dp(40) is 120px, each card is (1080-120)/2
     * = 480px wide.
     */
    public final View createAchievementRow(List<MovieChampionReport.AchievementInfos> achievementInfos) {
        if (PatchProxy.isSupport(new Object[]{achievementInfos}, this, changeQuickRedirect, 10402794)) {
            return (View) PatchProxy.accessDispatch(new Object[]{achievementInfos}, this, changeQuickRedirect, 10402794);
        }
        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);

        int itemWidth = (DensityUtils.screenWidth() - DensityUtils.dp(40.0F)) / 2;

        for (int i = 0; i < achievementInfos.size(); i++) {
            final MovieChampionReport.AchievementInfos info = achievementInfos.get(i);

            if (type == 2) {
                // For type 2 the page type is written into the info itself, so it is included when
                // the info is serialised to JSON on click.
                info.pageType = type;
            }

            View root = View.inflate(context, R.layout.yg, null);
            GradientShareBinding itemBinding = GradientShareBinding.bind(root);

            if (type == 2) {
                itemBinding.gradientView.setColors("#FFFF0000", "#00000000",
                        "#FFEA1A1A", "#00EA1A1A");
            }

            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The same params object stays attached to the added view, so the margin, width and
            // height set below still apply at the first layout.
            rowLayout.addView(root, itemParams);

            // Only the second card in a row gets the 10dp left margin, which with two cards spends
            // 10 of the 40dp taken off the screen width.
            if (i != 0) {
                itemParams.leftMargin = DensityUtils.dp(10.0F);
            }
            itemParams.width = (DensityUtils.screenWidth() - DensityUtils.dp(40.0F)) / 2;
            itemParams.height = DensityUtils.dp(248.0F);

            if (!TextUtils.isEmpty(info.titleImageUrl)) {
                String imageUrl = achievementInfos.get(i).titleImageUrl;
                imageUrl = ImageUrlBuilder.buildWidthUrl(imageUrl, 18);
                imageLoader.advanceLoad(itemBinding.titleImage, imageUrl, cardImageOptions);
            }

            if (!TextUtils.isEmpty(info.movieImageUrl)) {

                String imageUrl = achievementInfos.get(i).movieImageUrl;
                imageUrl = ImageUrlBuilder.buildDefaultImageUrl(imageUrl, ImageSizeConfig.MOVIE_IMAGE);
                itemBinding.movieImage.setImageUrl(imageUrl).loadImage();
            }

            if (!TextUtils.isEmpty(info.movieName)) {
                itemBinding.movieName.setText(info.movieName);
            }

            String majorIndexName = info.majorIndexName;
            if (!TextUtils.isEmpty(majorIndexName)) {
                itemBinding.majorIndexName.setText(majorIndexName);
            }

            String majorIndexValueDesc = info.majorIndexValueDesc;
            if (!TextUtils.isEmpty(majorIndexValueDesc)) {
                itemBinding.majorIndexValue.setText(majorIndexValueDesc);
            }

            if (!TextUtils.isEmpty(info.iconImage)) {
                imageLoader.advanceLoad(itemBinding.iconImage,
                        ImageUrlBuilder.buildWidthUrl(info.iconImage, 17),
                        cardImageOptions);
            } else {
                itemBinding.iconImage.setVisibility(View.GONE);
            }

            String url = info.jumpUrl;
            final long movieId = info.movieId;
            final int infoType = info.type;
            // An impression is logged each time a card is built, so rebuilding the grid after a
            // date change logs the cards again.
            EventTracker.trackView("c_moviepro_9x8vsrl7", "b_moviepro_tf3ljtda_mv", "movie_id", movieId, "champion_type", championTypeNames.get(infoType));
            itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.trackClick("c_moviepro_9x8vsrl7", "b_moviepro_xr0mhzk6_mc", "movie_id", movieId, "champion_type", championTypeNames.get(infoType));

                    // When MovieProUtils.isNetworkConnected() is false, a toast is shown and no jump
                    // happens.
                    if (!MovieProUtils.isNetworkConnected()) {
                        ToastUtils.show(context, R.string.s2);
                        return;
                    }

                    // The whole achievement is passed to the share page as Gson JSON, along with
                    // the item's jump URL captured when the card was built.
                    moduleManager.openShareToImage(context, 17, new Gson().toJson(info), "", url);
                }
            });
        }

        return rowLayout;
    }

    /**
     * Adds one APTextView per footer string, with 5dp between lines. A null report or an empty
     * list returns before clearing, leaving the container as it was. showError and showLoading
     * clear it in those paths.
     */
    public final void showBottomInfos(MovieChampionReport data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 7702791)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 7702791);
            return;
        }
        if (data == null || ListUtils.isEmpty(data.bottomInfos)) {
            return;
        }
        binding.bottomInfoContainer.removeAllViews();
        LinearLayout bottomInfo = binding.bottomInfoContainer;
        for (int i = 0; i < data.bottomInfos.size(); i++) {
            APTextView textView = new APTextView(context);
            textView.setLineHeight(DensityUtils.dp(17.0F));
            textView.setTextAppearance(R.style.hk);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                params.topMargin = DensityUtils.dp(5.0F);
            }
            bottomInfo.addView(textView, params);
            textView.setText(data.bottomInfos.get(i));
        }
    }

    @Override
    @NonNull
    public MovieChampionReportPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8211875)) {
            return (MovieChampionReportPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8211875);
        }
        return new MovieChampionReportPresenter();
    }

    @Override
    public void setData(final MovieChampionReport data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 3936130)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 3936130);
            return;
        }
        binding.loadingLayout.getRoot().setVisibility(View.GONE);
        binding.header.getRoot().setVisibility(View.VISIBLE);
        viewHelper.dismissProgress(getFragmentManager());
        binding.errorContainer.setVisibility(View.GONE);
        if (data == null) {
            return;
        }
        // With no date from the arguments, the range's end time becomes the shown date, and both
        // the picker and the animation check compare against it.
        if (TextUtils.isEmpty(showDate) && data.dateRange != null) {
            showDate = data.dateRange.endTime;
        }

        // With no achievements, the no-data view replaces the content. The date picker is still
        // rebuilt from the range so the user can choose another day.
        if (ListUtils.isEmpty(data.achievementInfos)) {
            showLoading();
            if (data.dateRange != null)
                setupDateRange(data.dateRange, showDate, AnimationPanelBinding.bind(binding.header.getRoot()));
            return;
        }

        binding.noDataView.setVisibility(View.GONE);
        showHeader(data);
        if (!ListUtils.isEmpty(data.achievementInfos)) {
            binding.noDataView.setVisibility(View.GONE);
            showAchievements(data.achievementInfos);
        }
        showBottomInfos(data);
        // Called last so the title text and colour match the type once the content is in place.
        updateTitle();
    }

    /**
     * Despite its name, this shows the no-data view and clears the cards, footer and grand-slam
     * banner; it does not show the loading layout.
     */
    public final void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3360828)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3360828);
            return;
        }
        binding.noDataView.setVisibility(View.VISIBLE);
        binding.achievementContainer.removeAllViews();
        binding.bottomInfoContainer.removeAllViews();
        binding.header.grandSlamContainer.setVisibility(View.GONE);
    }

    // 处理大满贯部分的数据绑定
    public final void showGrandSlam(MovieChampionReport.GrandSlamInfo grandSlamInfo, int type) {
        if (PatchProxy.isSupport(new Object[]{grandSlamInfo, type}, this, changeQuickRedirect, 3091455)) {
            PatchProxy.accessDispatch(new Object[]{grandSlamInfo, type}, this, changeQuickRedirect, 3091455);
            return;
        }
        if (grandSlamInfo == null || ListUtils.isEmpty(grandSlamInfo.dataList)) {
            binding.header.grandSlamContainer.setVisibility(View.GONE);
        } else {
            EventTracker.trackView("c_moviepro_9x8vsrl7", "b_moviepro_c91pywej_mv");

            String iconImage = grandSlamInfo.iconImage;

            binding.header.grandSlamContainer.setVisibility(View.VISIBLE);

            imageLoader.advanceLoad(binding.header.grandSlamIcon,
                    ImageUrlBuilder.buildDefaultImageUrl(
                            iconImage, ImageSizeConfig.ICON_IMAGE),
                    bannerImageOptions);

            TextView movieTitle = binding.header.grandSlamMovieName;
            TextPaint textPaint = movieTitle.getPaint();

            if (!TextUtils.isEmpty(grandSlamInfo.movieName)) {
                String movieName = "《" + grandSlamInfo.movieName + "》";
                final int MAX_TEXT_WIDTH = DensityUtils.screenWidth() - DensityUtils.dp(102.0F);

                // Long names are cut so the brackets and ellipsis still fit. Example: with a 780px
                // limit, "..." measuring 30px and the brackets 60px, breakText fits as many
                // leading characters as fit in 690px. The text then shows as "《prefix...》".
                if (textPaint.measureText(movieName) >= MAX_TEXT_WIDTH) {
                    int measureWidth = MAX_TEXT_WIDTH - (int) Math.ceil(textPaint.measureText("...") + textPaint.measureText("《》"));
                    int i = textPaint.breakText(grandSlamInfo.movieName, 0, grandSlamInfo.movieName.length(), true, measureWidth, null);
                    movieName = grandSlamInfo.movieName.substring(0, i);
                    movieTitle.setText("《" + movieName + "...》");
                } else {
                    movieTitle.setText(movieName);
                }
            }

            if (!TextUtils.isEmpty(grandSlamInfo.subtitleImageUrl)) {
                imageLoader.advanceLoad(binding.header.grandSlamSubtitle,
                        ImageUrlBuilder.buildWidthUrl(
                                grandSlamInfo.subtitleImageUrl, 20),
                        bannerImageOptions);
            }

            // The banner is passed to the click handler through the lambda, so each reload's
            // listener replaces the old one and uses that reload's data.
            binding.header.grandSlamContainer.setOnClickListener(v -> onGrandSlamClick(grandSlamInfo, v));

            // 检查是否需要播放动画
            checkGrandSlamAnimation(grandSlamInfo, type);


        }
    }

    /**
     * Tracks the click with the movie id. With no network it shows a toast; otherwise it opens the
     * share page with the banner serialised to JSON and its jump URL.
     */
    private void onGrandSlamClick(MovieChampionReport.GrandSlamInfo data, View view) {
        if (PatchProxy.isSupport(new Object[]{data, view}, this, changeQuickRedirect, 1606897)) {
            PatchProxy.accessDispatch(new Object[]{data, view}, this, changeQuickRedirect, 1606897);
            return;
        }
        EventTracker.trackClick("c_moviepro_9x8vsrl7", "b_moviepro_c91pywej_mc", "movie_id", data.movieId);

        if (!MovieProUtils.isNetworkConnected()) {
            ToastUtils.show(context, R.string.s2);
            return;
        }

        moduleManager.openShareToImage(context, 18, new Gson().toJson(data), "", data.jumpUrl);
    }

    /**
     * Compares showDate with the request-date string of the range built with offsets 0 and 0. Any
     * exception while building that string counts as no match.
     */
    public final boolean isShowDateToday() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3488502)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3488502);
        }
        CustomDate createRangeWithOffsets = DateUtils.createRangeWithOffsets(0, 0);
        try {
            return TextUtils.equals(showDate, DateUtils.toRequestDate(createRangeWithOffsets));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same comparison as isShowDateToday, but the range is built with a first offset of -1.
     */
    public final boolean isShowDateYesterday() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13367272)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13367272);
        }
        CustomDate createRangeWithOffsets = DateUtils.createRangeWithOffsets(-1, 0);
        try {
            return TextUtils.equals(showDate, DateUtils.toRequestDate(createRangeWithOffsets));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Resetting preloadCount first means a new pass needs two fresh image successes, whatever an
     * earlier pass counted. type 2 uses its own preference key with the type appended and the -1
     * offset check. Other types share one key with the 0 offset check. Preloading starts only when
     * the saved date differs from showDate, and startGrandSlamAnimation saves that date once both
     * images are in.
     */
    public final void checkGrandSlamAnimation(@NonNull MovieChampionReport.GrandSlamInfo data, int type) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(type)}, this, changeQuickRedirect, 7461395)) {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(type)}, this, changeQuickRedirect, 7461395);
            return;
        }

        preloadCount = 0;


        if (type == 2) {
            String activeText = SharedPrefUtils.getString("show_time", "animation_slam" + type, "");

            if (isShowDateYesterday()) {
                if (!TextUtils.equals(showDate, activeText)) {
                    preloadGrandSlamImages(data);
                }
            }
        } else {
            String activeText = SharedPrefUtils.getString("show_time", "animation_slam", "");

            if (isShowDateToday()) {
                if (!TextUtils.equals(showDate, activeText)) {
                    preloadGrandSlamImages(data);
                }
            }
        }
    }

    // 预加载大满贯的相关图片
    public final void preloadGrandSlamImages(MovieChampionReport.GrandSlamInfo grandSlamInfo) {
        if (PatchProxy.isSupport(new Object[]{grandSlamInfo}, this, changeQuickRedirect, 16544900)) {
            PatchProxy.accessDispatch(new Object[]{grandSlamInfo}, this, changeQuickRedirect, 16544900);
            return;
        }

        // 预加载 Movie Image
        String movieImageUrl = ImageUrlBuilder.buildDefaultImageUrl(grandSlamInfo.movieImageUrl, ImageSizeConfig.MOVIE_IMAGE);
        imageLoader.preLoad(movieImageUrl, Integer.MIN_VALUE, Integer.MIN_VALUE, new ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                // 图片下载成功后检查 binding 是否为空
                if (binding != null) {
                    // Callbacks can arrive after onDestroyView has nulled binding. The check above
                    // stops the counter and animation from touching a destroyed view.
                    preloadCount++;
                    startGrandSlamAnimation(binding.header.grandSlamMovieName, grandSlamInfo, binding.header.grandSlamBadge);
                }
            }

            @Override
            public void onLoadFailed(Exception e) {
            }
        });

        // 预加载 Animation Grand Slam Title
        String buildDefaultImageUrl = ImageUrlBuilder.buildDefaultImageUrl(grandSlamInfo.animationGrandSlamTitle, DensityUtils.toDpWidth(DensityUtils.screenWidth()));
        imageLoader.preLoad(buildDefaultImageUrl, Integer.MIN_VALUE, Integer.MIN_VALUE, new ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                // 图片下载成功后检查 binding 是否为空
                if (binding != null) {
                    preloadCount++;
                    startGrandSlamAnimation(binding.header.grandSlamMovieName, grandSlamInfo, binding.header.grandSlamBadge);
                }
            }

            @Override
            public void onLoadFailed(Exception e) {
            }
        });
    }

    /**
     * Posting to titleView runs the animation after pending layout, so the title's screen position
     * and height are measured. The date is saved right away, so the animation is not queued again
     * for the same date and type.
     */
    public final void startGrandSlamAnimation(View titleView, @NonNull MovieChampionReport.GrandSlamInfo data, View iconView) {
        if (PatchProxy.isSupport(new Object[]{titleView, data, iconView}, this, changeQuickRedirect, 11376324)) {
            PatchProxy.accessDispatch(new Object[]{titleView, data, iconView}, this, changeQuickRedirect, 11376324);
            return;
        }

        if (preloadCount == 2) {  // 只有当两个图片都下载完成后才执行动画
            EventTracker.trackView("c_moviepro_9x8vsrl7", "b_moviepro_tmcfe7gh_mv", "movie_id", data.movieId);
            titleView.post(() -> playGrandSlamAnimation(titleView, data, iconView));
            if (type == 2) {
                SharedPrefUtils.putString("show_time", "animation_slam" + type, showDate);
            } else {
                SharedPrefUtils.putString("show_time", "animation_slam", showDate);
            }
        }
    }

    /**
     * The animation is anchored at the vertical centre of the title on screen. Example: if the
     * title's top is at y 400 and its height is 60, yOffset is 400 + 30 = 430.
     */
    private void playGrandSlamAnimation(View titleView, MovieChampionReport.GrandSlamInfo data, View iconView) {
        if (PatchProxy.isSupport(new Object[]{titleView, data, iconView}, this, changeQuickRedirect, 1889014)) {
            PatchProxy.accessDispatch(new Object[]{titleView, data, iconView}, this, changeQuickRedirect, 1889014);
            return;
        }


        // The posted runnable can run after the view is destroyed, so binding is checked again
        // here.
        if (binding != null) {
            // 获取控件在屏幕中的位置
            int[] location = new int[2];
            titleView.getLocationOnScreen(location);

            // 计算y轴中点
            int yOffset = location[1] + titleView.getHeight() / 2;
            binding.grandSlamAnimationView.bindData(data.movieImageUrl, data.movieName, data.animationGrandSlamTitle, data.animationGrandSlamSubtitle, yOffset, iconView);
        }
    }

    //设置无数据以及未查询到的View
    public final View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1231636)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1231636);
        }
        emptyView = View.inflate(getContext(), R.layout.a2n, null);
        TextView textView = emptyView.findViewById(R.id.ba2);
        ((TextView) emptyView.findViewById(R.id.bj_)).setTextColor(context.getColor(R.color.ic));
        textView.setTextColor(context.getColor(R.color.ic));

        Drawable drawable = context.getDrawable(R.drawable.a91);
        // setCompoundDrawables draws a drawable within its own bounds, so bounds must be set
        // first. Here the icon is sized to 19dp square.
        drawable.setBounds(0, 0, DensityUtils.dp(19.0F), DensityUtils.dp(19.0F));
        textView.setCompoundDrawables(drawable, null, null, null);
        emptyView.setPadding(0, DensityUtils.dp(120.0F), 0, DensityUtils.dp(10.0F));
        emptyView.setOnClickListener(v -> {
            onEmptyViewClick(v);
        });
        return emptyView;
    }

    /**
     * Hides the error container before requestData shows the loading layout, so the two are not on
     * screen at once.
     */
    private void onEmptyViewClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 226290)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 226290);
        } else {
            binding.errorContainer.setVisibility(View.GONE);
            requestData();
        }
    }

    @Override
    public void onReset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15466697)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15466697);
        } else {
            presenter.openDateChooser(getHostActivity());
        }
    }

    @Override
    public boolean isAnalysable() { return true; }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7588656)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7588656);
            return;
        }
        // Dropping the binding lets the view tree be collected. The async image and animation
        // callbacks check for this null and stop.
        super.onDestroyView();
        binding = null;
    }
}
