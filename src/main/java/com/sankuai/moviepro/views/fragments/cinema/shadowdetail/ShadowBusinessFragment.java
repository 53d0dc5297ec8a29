/*
 * Shows a cinema's business box-office panel inside a pager page. Arguments packed by newInstance
 * are read back in onCreate and views are looked up in onCreateView. onViewCreated then binds the
 * presenter to businessView, pushes the date and day ranges to the presenter, and adds a sticky
 * filter header. The presenter reports back through setData, setComp, showError and
 * showDatesError, each of which updates businessView; setData and showError also hide the loading
 * view and dismiss the progress dialog. onResume starts a load while boxList is empty, and
 * event-bus callbacks forward matching date cells and record events to businessView with the
 * progress dialog shown.
 */
package com.sankuai.moviepro.views.fragments.cinema.shadowdetail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.ProgressDialogUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBox;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxDatesList;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxModel;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaBoxTrendPresenter2;
import com.sankuai.moviepro.mvp.views.cinema.CommonBoxDatesView;
import com.sankuai.moviepro.pull.viewpager.PullViewPager;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.activities.cinema.ShadowDetailActivity;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.fragments.cinema.ShadowBusinessView;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.CinemaFilterManager;

import java.util.List;

public class ShadowBusinessFragment extends MvpFragment<CinemaBoxTrendPresenter2> implements CommonBoxDatesView, PullViewPager.ScrollableContainer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These five values are filled from the fragment arguments in onCreate. Without arguments they
     * keep their defaults of 0 or null.
     */
    public int shadowId;
    public int cityId;
    public int cityTier;
    public String cityName;
    public int provinceCode;
    public FrameLayout containerLayout;
    public NestedScrollView scrollView;
    public ShadowBusinessView businessView;
    public View loadingView;

    /**
     * Holds the last list received in setData. onResume checks whether it is empty to decide
     * whether to load again.
     */
    public List<CommonBoxModel> boxList;
    /**
     * Created in initHeader and cleared in onDestroyView, so it is null outside that span.
     */
    public CinemaFilterManager headerHelper;

    /**
     * Keys written here must match those read in onCreate. A key that does not match reads back as
     * 0 or null there.
     */
    public static ShadowBusinessFragment newInstance(int shadowId, int cityId, int cityTier, String cityName, int provinceCode) {
        // If PatchProxy reports a redirect for this method, the dispatched result is returned and
        // the body is skipped. The same guard opens every guarded method in this class.
        if (PatchProxy.isSupport(new Object[]{shadowId, cityId, cityTier, cityName, provinceCode}, null, changeQuickRedirect, 6519811)) {
            return (ShadowBusinessFragment) PatchProxy.accessDispatch(new Object[]{shadowId, cityId, cityTier, cityName, provinceCode}, null, changeQuickRedirect, 6519811);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("shadow_id", shadowId);
        bundle.putInt("city_id", cityId);
        bundle.putInt("city_tier", cityTier);
        bundle.putString("city_name", cityName);
        bundle.putInt("province_code", provinceCode);
        ShadowBusinessFragment fragment = new ShadowBusinessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getReportType() {
        return 1;
    }

    /**
     * The capture keeps the full screen width. Its height is businessView's height minus however
     * much the scroll layout exceeds 35 dp + 580 dp. For example, if that sum converts to 1230 px,
     * a 1500 px scroll layout trims 270 px, so a 2000 px businessView gives a 1730 px bitmap.
     */
    public Bitmap captureScreenshot() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9564634)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9564634);
        }
        int extraPadding = 0;
        int layoutHeight = DensityUtils.dpToPx(35.0F) + DensityUtils.dpToPx(580.0F);
        LinearLayout scrollLayout = businessView.getScrollLayout();
        // With no scroll layout, or one no taller than the limit, nothing is trimmed.
        if (scrollLayout != null) {
            int sumHeight = scrollLayout.getHeight();
            if (sumHeight > layoutHeight) {
                extraPadding = sumHeight - layoutHeight;
            }
        }
        int targetHeight = businessView.getHeight() - extraPadding;
        return ShotImageUtils.captureViewSize(getScrollableView(), DensityUtils.getScreenWidth(), targetHeight);
    }

    public final void initHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16401219)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16401219);
            return;
        }
        // A new manager is built on each call. The header it returns is added to containerLayout,
        // so this runs once per view, from onViewCreated.
        headerHelper = new CinemaFilterManager();
        // Page key 0 identifies this page to the filter manager, while the movie box page uses 1.
        // The same key is passed to addScrollView and setSelectedKey.
        Integer pageKey = 0;
        FrameLayout header = headerHelper.addScrollView(getContext(), pageKey, businessView);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        containerLayout.addView(header);
        headerHelper.setSelectedKey(pageKey);

        // On every scroll, the header is shown once businessView's list header sits at or above
        // the title-bar height, and hidden otherwise.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Read inside the listener on each scroll, so the check uses businessView's
                // current position at that moment.
                int listHeaderPos = businessView.getListHeaderPos();
                if (listHeaderPos <= ShadowDetailActivity.TITLE_BAR_HEIGHT) {
                    headerHelper.showSelected();
                } else {
                    headerHelper.hideAll();
                }
            }
        });
    }

    @NonNull
    @Override
    public CinemaBoxTrendPresenter2 createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1601320)) {
            return (CinemaBoxTrendPresenter2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1601320);
        }
        return new CinemaBoxTrendPresenter2(getContext());
    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }

    @Override
    public void setComp(CommonBox comp) {
        if (PatchProxy.isSupport(new Object[]{comp}, this, changeQuickRedirect, 3313783)) {
            PatchProxy.accessDispatch(new Object[]{comp}, this, changeQuickRedirect, 3313783);
            return;
        }
        businessView.setCompData(comp);
    }

    @Override
    public void showDatesError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 13117329)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 13117329);
            return;
        }
        businessView.setCompData(null);
    }

    public final void setTrackingArgs(int shadowId, int cityId, int cityTier, int provinceCode) {
        if (PatchProxy.isSupport(new Object[]{shadowId, cityId, cityTier, provinceCode}, this, changeQuickRedirect, 9165786)) {
            PatchProxy.accessDispatch(new Object[]{shadowId, cityId, cityTier, provinceCode}, this, changeQuickRedirect, 9165786);
            return;
        }
        // Location arguments go to setDateRange and the shadow id to setDayRange. This is reached
        // from loadData, after businessView already holds the presenter.
        presenter.setDateRange(cityId, cityTier, provinceCode);
        presenter.setDayRange(shadowId);
    }

    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1397491)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1397491);
            return;
        }
        // businessView receives the presenter and the city name before the ranges are pushed to
        // the presenter.
        businessView.bindPresenter(presenter);
        businessView.setCityArgs(cityName);
        setTrackingArgs(shadowId, cityId, cityTier, provinceCode);
    }

    /**
     * Shows the progress dialog and passes the flag straight to presenter.loadBoxData. setData or
     * showError dismisses the dialog again.
     */
    public void setLoadingState(boolean isLoading) {
        if (PatchProxy.isSupport(new Object[]{(byte) (isLoading ? 1 : 0)}, this, changeQuickRedirect, 8590283)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (isLoading ? 1 : 0)}, this, changeQuickRedirect, 8590283);
            return;
        }
        ProgressDialogUtils.show(getChildFragmentManager());
        presenter.loadBoxData(isLoading);
    }

    @Override
    public void setData(CommonBoxDatesList commonBoxDatesList) {
        if (PatchProxy.isSupport(new Object[]{commonBoxDatesList}, this, changeQuickRedirect, 1317784)) {
            PatchProxy.accessDispatch(new Object[]{commonBoxDatesList}, this, changeQuickRedirect, 1317784);
            return;
        }
        loadingView.setVisibility(View.GONE);
        ProgressDialogUtils.dismiss(getChildFragmentManager());
        // commonBoxDatesList itself must be non-null. Its list is kept even when it is empty, so
        // that onResume retries the load later.
        boxList = commonBoxDatesList.list;
        businessView.setBoxData(boxList);
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 11726807)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 11726807);
            return;
        }
        loadingView.setVisibility(View.GONE);
        ProgressDialogUtils.dismiss(getChildFragmentManager());
        // Only a RetrofitException whose kind is 1 shows the empty state. Any other kind, or any
        // other exception type, shows the error state.
        if (e instanceof RetrofitException
                && ((RetrofitException) e).kind == 1) {
            businessView.showEmptyState();
        } else {
            businessView.showErrorState();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 15949566)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 15949566);
            return;
        }
        // The fields are read before super.onCreate, so they are set before the base class runs
        // its own setup.
        Bundle args = getArguments();
        if (args != null) {
            shadowId = args.getInt("shadow_id");
            cityId = args.getInt("city_id");
            cityTier = args.getInt("city_tier");
            cityName = args.getString("city_name");
            provinceCode = args.getInt("province_code");
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 7968492)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 7968492);
        }
        // The four views found here are used by every later callback, which all assume they are
        // non-null.
        View view = inflater.inflate(R.layout.ni, container, false);
        containerLayout = view.findViewById(R.id.a4u);
        scrollView = view.findViewById(R.id.bet);
        businessView = view.findViewById(R.id.bgi);
        loadingView = view.findViewById(R.id.b6p);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7180598)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7180598);
            return;
        }
        // headerHelper is set only in initHeader, so this relies on onViewCreated having run for
        // this view.
        super.onDestroyView();
        headerHelper.clear();
        headerHelper = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 11821804)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 11821804);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // loadData runs before initHeader, so businessView is bound to the presenter before the
        // header is built around it.
        loadData();
        initHeader();
    }

    public void onEventMainThread(DateCell cell) {
        if (PatchProxy.isSupport(new Object[]{cell}, this, changeQuickRedirect, 2988877)) {
            PatchProxy.accessDispatch(new Object[]{cell}, this, changeQuickRedirect, 2988877);
            return;
        }
        // Only cells with index 12 are handled, and other cells are ignored. The dialog is shown
        // before the date goes to businessView, and setData or showError dismisses it.
        if (cell.index == 12) {
            ProgressDialogUtils.show(getChildFragmentManager());
            businessView.setSelectedDate(cell.date);
        }
    }

    public void onEventMainThread(RecordDataEvent e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 10172927)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 10172927);
            return;
        }
        // Only events whose cityId is 7 are forwarded to businessView, with the progress dialog
        // shown first.
        if (e.cityId == 7) {
            ProgressDialogUtils.show(getChildFragmentManager());
            businessView.onEventMainThread(e);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14528951)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14528951);
            return;
        }
        super.onResume();
        // Reloads and shows the loading view whenever no box list has arrived yet or the last one
        // was empty. For example, after a showError call boxList stays unset, so the next resume
        // tries again.
        if (ListUtils.isEmpty(boxList)) {
            loadingView.setVisibility(View.VISIBLE);
            presenter.loadBoxData(true);
        }
    }
}
