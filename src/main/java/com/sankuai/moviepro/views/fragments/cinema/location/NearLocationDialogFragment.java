/*
 * Shows a bottom-anchored dialog where the user picks a location, either the device's current
 * position or one entry from a saved history list. onCreateView records whether system location is
 * on, registers a receiver for provider changes, builds the content and styles the window.
 * refreshPermissionViews keeps exactly one of two rows visible: a locate row when permission is
 * granted and location is on, otherwise a row that asks for permission or opens system settings. A
 * pick reaches a LocationCallback, either set through setCallback or found through the hosting
 * CinemaActivity. onDestroyView undoes the subscription, the receiver and the permission callback
 * that onCreateView and the clicks set up.
 */
package com.sankuai.moviepro.views.fragments.cinema.location;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.city.CityLocation;
import com.sankuai.moviepro.account.city.CityLocator;
import com.sankuai.moviepro.account.city.LocationPermissionException;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.permission.PermissionChecker;
import com.sankuai.moviepro.permission.PermissionFragment;
import com.sankuai.moviepro.views.activities.cinema.CinemaActivity;
import com.sankuai.moviepro.views.fragments.cinema.CinemaListParentFragment;
import com.sankuai.moviepro.views.fragments.cinema.ModuleCinemaFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;

public class NearLocationDialogFragment extends DialogFragment {
    /**
     * Each method first asks PatchProxy whether it supports that method's id; if so, the call is
     * dispatched there and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public LinearLayout locateLayout;
    public LinearLayout permissionLayout;
    public boolean locationEnabled;      // 是否开启了定位功能
    public boolean waitingForSettings;   // 用户是否在设置页

    /**
     * Kept so onDestroyView can clear its callback, so a late permission result does not reach a
     * destroyed view.
     */
    public PermissionFragment permissionFragment;

    public interface LocationCallback {
        void onSelected(CityLocation location, boolean isUseLocation);
    }

    /**
     * May stay null until findCallback fills it from the host; a pick made with no callback only
     * closes the dialog.
     */
    public LocationCallback callback;
    public CityLocator locator;
    public View rootView;
    /**
     * The current location request; requestLocation cancels it before starting another, and
     * onDestroyView cancels it.
     */
    public Subscription locationSubscription;
    /**
     * Registered in onCreateView and unregistered in onDestroyView, which use the same receiver
     * object.
     */
    public LocationServiceReceiver locationReceiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 13228700)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 13228700);
            return;
        }
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.nr);
        // Taken from the application context, so the locator does not hold on to this fragment's
        // activity.
        locator = CityLocator.getInstance(MovieProApplication.getAppContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 1196896)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 1196896);
        }
        setCancelable(true);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // Must be set before setupContent, because refreshPermissionViews reads it to choose which
        // row to show.
        locationEnabled = isLocationServiceEnabled();
        locationReceiver = new LocationServiceReceiver();
        IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        Context context = getContext();
        if (context != null) {
            // Without a context nothing is registered; onDestroyView makes the same context check
            // before unregistering.
            context.registerReceiver(locationReceiver, filter);
        }
        // 加载布局
        rootView = inflater.inflate(R.layout.a2k, container, false);
        // setupContent looks up views through rootView, so the inflate must come first.
        setupContent();
        // Runs after setupContent so the bottom padding is set on the finished root view.
        setupWindow(rootView);
        EventTracker.writeViewWithArgs("c_moviepro_49burwmv", "b_moviepro_jy8pwijm_mv");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10152564)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10152564);
            return;
        }
        // Stops a pending location result from calling refreshPermissionViews or the callback
        // after the views are gone.
        if (locationSubscription != null && !locationSubscription.isUnsubscribed()) {
            locationSubscription.unsubscribe();
        }
        Context context = getContext();
        if (locationReceiver != null && context != null) {
            context.unregisterReceiver(locationReceiver);
        }
        if (permissionFragment != null) {
            permissionFragment.setCallback(null);
        }
        super.onDestroyView();
    }

    public final void setupContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3351278)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3351278);
            return;
        }
        // If nothing is saved, the default is the JSON of an empty list, so parsing yields an
        // empty list and no history rows are built.
        String historyJson = SharedPrefUtils.getString("choose", "sy_history_location", new Gson().toJson(new ArrayList<>()));
        Type listType = new TypeToken<List<CityLocation>>() {
        }.getType();
        List<CityLocation> locationList = new Gson().fromJson(historyJson, listType);

        locationList = CityListUtils.filterVisible(locationList);
        CityListUtils.removeDuplicates(locationList);
        rootView.findViewById(R.id.a45).setOnClickListener(new View.OnClickListener() {
            //点击取消
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        locateLayout = rootView.findViewById(R.id.aoh);
        permissionLayout = rootView.findViewById(R.id.any);
        // Needs locateLayout and permissionLayout, so it has to come after the two lookups above.
        refreshPermissionViews();

        locateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() == null) return;
                EventTracker.writeClickWithArgs("c_moviepro_49burwmv", "b_moviepro_xaxepvpc_mc");
                requestLocation();
            }
        });

        // With an empty or null history, the history rows and the top item are left as the layout
        // inflated them.
        if (locationList != null && !locationList.isEmpty()) {
            fillLocationList(locationList, rootView);
        }
    }

    /**
     * 设置Window样式
     *
     * @param view 根视图
     */
    public final void setupWindow(@NonNull final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 8647338)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 8647338);
            return;
        }
        Dialog dialog = getDialog();
        // With no dialog or window, none of the window styling runs, and the root view gets no
        // bottom padding either.
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) return;
        // 顶/左/右/底padding值
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Together with dimAmount 0.3 below, the content behind the sheet is dimmed to 30 percent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // 宽度充满
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 高度自适应
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.3F;
        lp.gravity = Gravity.BOTTOM;
        // 支持刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On Android P and later, the window may extend into the short-edge display cutout
            // area.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        window.setAttributes(lp);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.WHITE);
        // 列表的padding值
        int bottomPadding = DensityUtils.dp(5);
        FragmentActivity context = getActivity();
        // The padding keeps the last rows above the navigation bar: when a bar is present, its
        // height is added to the 5 dp base.
        if (context != null && DensityUtils.hasNavigationBar(context)) {
            bottomPadding += DensityUtils.getNavigationBarHeight(context, false);
        }
        view.setPadding(0, 0, 0, bottomPadding);

        window.setBackgroundDrawable(ContextCompat.getDrawable(view.getContext(), R.color.ui));
        window.setWindowAnimations(R.style.wz);
    }

    public final void fillLocationList(List<CityLocation> locationList, View rootView) {
        if (PatchProxy.isSupport(new Object[]{locationList, rootView}, this, changeQuickRedirect, 1397205)) {
            PatchProxy.accessDispatch(new Object[]{locationList, rootView}, this, changeQuickRedirect, 1397205);
            return;
        }
        // The top item always shows the first history entry, bound with isFirst true.
        NearLocationItemView topItem = rootView.findViewById(R.id.c_x);
        // Passing the same object as location and reference makes bind leave the distance empty.
        topItem.bind(locationList.get(0), locationList.get(0), true);

        Context context = getContext();
        if (context == null) return;
        LinearLayout layout = rootView.findViewById(R.id.an2);
        // Clearing first means a second call replaces the rows instead of adding more.
        layout.removeAllViews();

        // The first entry is listed again here; because it is the reference object itself, its row
        // shows no distance, and every later row shows its distance from it.
        for (final CityLocation location : locationList) {
            NearLocationItemView itemView = new NearLocationItemView(context);
            itemView.bind(location, locationList.get(0), false);

            layout.addView(itemView);
            // A view made in code gets layout params only when added, so the height is set after
            // addView.
            itemView.getLayoutParams().height = DensityUtils.dp(65);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As in requestLocation, a missing callback is looked up from the host;
                    // without one the dialog just closes without reporting.
                    if (findCallback() != null) {
                        callback.onSelected(location, false);
                    }
                    EventTracker.writeClickWithArgs("c_moviepro_49burwmv", "b_moviepro_ty9ysvo4_mc");
                    dismiss();
                }
            });

            // Each row is followed by a divider half a dp high, so there is also one after the
            // last row.
            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#eeeeee"));
            layout.addView(line);
            line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp(0.5F)));
        }
    }

    public final void requestLocation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8191639)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8191639);
            return;
        }
        // context is captured by the observer below for its toasts.
        Context context = getContext();
        if (context == null) return;

        // Cancelling the previous request keeps two results from both reaching the callback after
        // repeated taps.
        if (locationSubscription != null && !locationSubscription.isUnsubscribed()) {
            locationSubscription.unsubscribe();
        }
        if (locator == null) {
            locator = CityLocator.getInstance(MovieProApplication.getAppContext());
        }
        // Every outcome is handled in onError or onNext; onCompleted needs no action.
        locationSubscription = locator.observeLocation().subscribe(new Observer<CityLocation>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A permission error also refreshes the rows, so the permission row replaces the
                // locate row; other errors only show a failure toast.
                if (e instanceof LocationPermissionException) {
                    ToastUtils.showToast(context, "无定位权限");
                    refreshPermissionViews();
                } else {
                    ToastUtils.showToast(context, "定位失败");
                }
            }

            @Override
            public void onNext(CityLocation cityLocation) {
                // An empty result refreshes the rows; a result without a city id is reported as a
                // failure; only a result with a city id is passed on with isUseLocation set to
                // true.
                if (cityLocation.isEmpty()) {
                    refreshPermissionViews();
                } else if (cityLocation.hasNoCityId()) {
                    ToastUtils.showToast(context, "定位失败");
                } else {
                    // With no callback set, it is looked up from the host. If none is found, the
                    // dialog just closes without reporting.
                    if (findCallback() == null) {
                        // The dialog closes whether or not a callback was found;
                        // dismissAllowingStateLoss does not fail if the result arrives after the
                        // activity saved its state.
                        dismissAllowingStateLoss();
                    } else {
                        callback.onSelected(cityLocation, true);
                        dismissAllowingStateLoss();
                    }
                }
            }
        });
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    /**
     * With no callback set, it is looked up from the cinema list of the hosting CinemaActivity, for
     * example after the dialog was recreated. Returns null when none is found.
     */
    public final LocationCallback findCallback() {
        if (callback == null) {
            FragmentActivity activity = getActivity();
            if (activity instanceof CinemaActivity) {
                ModuleCinemaFragment cinemaFragment = ((CinemaActivity) activity).getCinemaFragment();
                if (cinemaFragment != null) {
                    CinemaListParentFragment cinemaListParentFragment = cinemaFragment.getListParentFragment();
                    if (cinemaListParentFragment != null) {
                        // The found callback is kept in the field, so later calls return it
                        // without walking the host again.
                        callback = cinemaListParentFragment.getLocationView().getDialogCallback();
                    }
                }
            }
        }
        return callback;
    }

    /**
     * 是否开启了系统定位功能
     *
     * @return bool
     */
    public final boolean isLocationServiceEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12795174)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12795174);
        }

        Context context = getContext();
        // Without a context or a LocationManager it reports location as off.
        if (context == null) {
            return false;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider is enough: GPS off but network on still counts as enabled.
        return isGpsEnabled || isNetworkEnabled;
    }

    /**
     * 更新定位权限视图
     */
    public final void refreshPermissionViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6731465)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6731465);
            return;
        }
        boolean permissionGranted = PermissionChecker.areAllPermissionsGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        // The two rows are opposite: granted and enabled shows the locate row; any other case
        // shows the permission row.
        permissionLayout.setVisibility(permissionGranted && locationEnabled ? View.GONE : View.VISIBLE);
        locateLayout.setVisibility(permissionGranted && locationEnabled ? View.VISIBLE : View.GONE);
        // Permission is checked first. When permission is granted but location is off, a tap opens
        // system settings; with neither, a tap asks for permission.
        if (!permissionGranted) {
            permissionLayout.setOnClickListener(createPermissionClickListener());
        } else if (!locationEnabled) {
            permissionLayout.setOnClickListener(createSettingsClickListener());
        }
    }

    /**
     * 开启定位功能的点击事件
     *
     * @return 点击事件
     */
    public final View.OnClickListener createPermissionClickListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13457576)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13457576);
        }
        // The listener keeps no state; each tap makes a new PermissionFragment and stores it in
        // permissionFragment.
        return new View.OnClickListener() {
            private void onPermissionResult(int index, boolean isAllGranted) {
                // Only results for request code 1, the code passed to newInstance below, are
                // handled.
                if (index != 1) return;
                if (isAllGranted) {
                    // 更新布局
                    refreshPermissionViews();
                    // 获取定位
                    if (locationEnabled) {
                        // If location is still off, the refresh above has already switched the row
                        // to the settings prompt, so no request is made.
                        requestLocation();
                    }
                }
            }

            @Override
            public void onClick(View v) {
                Context context = getContext();
                // A FragmentActivity is needed for its support FragmentManager; otherwise the tap
                // does nothing.
                if (!(context instanceof FragmentActivity)) {
                    return;
                }
                FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
                permissionFragment = PermissionFragment.newInstance(manager, 1, true, true,
                        Manifest.permission.ACCESS_FINE_LOCATION);
                permissionFragment.setCallback((index, isAllGranted) -> this.onPermissionResult(index, isAllGranted));
            }
        };
    }

    public final View.OnClickListener createSettingsClickListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2407647)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2407647);
        }
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                if (!(context instanceof FragmentActivity)) {
                    return;
                }
                // Tells the receiver that the user went to settings from this dialog, so turning
                // location on there starts a request.
                waitingForSettings = true;
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(intent);
            }
        };
    }

    /**
     * 监听系统定位功能打开或关闭
     */
    public class LocationServiceReceiver extends BroadcastReceiver {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * An inner class, so it reads and writes the dialog's locationEnabled and
         * waitingForSettings fields.
         */
        public LocationServiceReceiver() {
            if (PatchProxy.isSupport(new Object[]{NearLocationDialogFragment.this}, this, changeQuickRedirect, 11833738)) {
                PatchProxy.accessDispatch(new Object[]{NearLocationDialogFragment.this}, this, changeQuickRedirect, 11833738);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, 1735317)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, 1735317);
                return;
            }
            String action = intent.getAction();
            // Only provider-change broadcasts, the action used in the filter, are acted on.
            if (!LocationManager.PROVIDERS_CHANGED_ACTION.equals(action)) {
                return;
            }
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return;
            }
            boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            locationEnabled = isGpsEnabled || isNetworkEnabled;

            // The rows are refreshed on each change, including when location is turned off.
            refreshPermissionViews();
            // For example: the user taps the settings row and turns GPS on, so locationEnabled and
            // waitingForSettings are both true and a request starts. If location is turned off
            // instead, the flag stays set for a later change.
            if (!locationEnabled || !waitingForSettings) return;

            // Cleared before the request, so later provider changes do not start more requests.
            waitingForSettings = false;
            if (PermissionChecker.areAllPermissionsGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestLocation();
            }
        }
    }
}
