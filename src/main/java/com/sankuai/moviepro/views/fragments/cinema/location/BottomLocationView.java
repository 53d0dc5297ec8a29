/*
 * Shows the most recently chosen location in a bottom bar and keeps the choice in shared
 * preferences under "choose". The stored real location and a history list of up to five entries
 * are kept in two keys. Tapping the bar opens NearLocationDialogFragment, whose callback runs
 * updateLocation and then notifies the LocationChangeCallback. updateLocation re-reads
 * preferences, optionally saves the pick, and sets the label from the head of the history. At most
 * once a day, when the stored location is in China and more than 5 km from the shown one, it shows
 * a tip bubble for three seconds. Tapping the bubble switches the bar to that stored location, and
 * fadeIn and fadeOut animate the bar's alpha.
 */
package com.sankuai.moviepro.views.fragments.cinema.location;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.city.CityLocation;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every method below with a PatchProxy check first asks PatchProxy.isSupport and, when it answers
 * true, hands the call to accessDispatch and skips its own body.
 */
public class BottomLocationView extends ConstraintLayout {

    /**
     * Static, so one value is checked by the PatchProxy calls of all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built once in initView and given to each dialog opened by showNearLocationDialog.
     */
    public NearLocationDialogFragment.LocationCallback nearLocationCallback;
    public LocationChangeCallback locChangeCallback;

    /**
     * Reloaded from "sy_real_location" by each getLocDataFromSp call. It is null when nothing is
     * stored, since Gson returns null for an empty string.
     */
    public CityLocation selectedLocation;
    /**
     * Newest entry first, and addToHistory trims it to five entries.
     */
    public List<CityLocation> historyLocations;

    public APTextView cityText, tipText;
    public LinearLayout tipLayout;
    /**
     * Kept so onDetachedFromWindow can cancel a pending hide of the tip.
     */
    public Subscription tipTimer;
    /**
     * Only the latest show and hide animators are kept, so fadeIn and fadeOut can stop each other.
     */
    public ValueAnimator showAnimator, hideAnimator;

    public BottomLocationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 266371)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 266371);
            return;
        }
        // The view is built and filled from preferences right away, so a new bar shows the last
        // choice without any further call.
        initView(context);
    }

    /**
     * Overwrites both fields from preferences and drops any in-memory changes, so callers reload
     * after each write.
     */
    private void getLocDataFromSp() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 10288049)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 10288049);
            return;
        }
        // With the empty default, a missing key leaves selectedLocation null.
        String json = SharedPrefUtils.getString("choose", "sy_real_location", "");
        selectedLocation = new Gson().fromJson(json, new TypeToken<CityLocation>() {
        }.getType());

        // The default is an empty JSON array, so a missing key parses to an empty list rather than
        // null before filtering.
        String json2 = SharedPrefUtils.getString("choose", "sy_history_location", new Gson().toJson(new ArrayList<CityLocation>()));
        historyLocations = CityListUtils.filterVisible(new Gson().fromJson(json2, new TypeToken<List<CityLocation>>() {
        }.getType()));
    }

    /**
     * Prepends the entry, removes duplicates, keeps the first five and persists the list. Example:
     * history [A,B,C,D,E] plus new F gives [F,A,B,C,D,E], then trimmed to [F,A,B,C,D].
     */
    public final void addToHistory(final CityLocation cityLocation) {
        if (PatchProxy.isSupport(new Object[]{cityLocation}, this, changeQuickRedirect, 14373738)) {
            PatchProxy.accessDispatch(new Object[]{cityLocation}, this, changeQuickRedirect, 14373738);
            return;
        }
        // A fresh list is used when ListUtils reports this one empty, so the add below has a list
        // to write into.
        if (ListUtils.isEmpty(historyLocations)) {
            historyLocations = new ArrayList<>();
        }
        historyLocations.add(0, cityLocation);
        CityListUtils.removeDuplicates(historyLocations);
        // Drops entries from the end, so the oldest choices are lost first.
        while (historyLocations.size() > 5) {
            historyLocations.remove(historyLocations.size() - 1);
        }
        // Saves the whole list, so the next getLocDataFromSp reads it back as it is now.
        SharedPrefUtils.putString("choose", "sy_history_location", new Gson().toJson(historyLocations));
    }

    public final void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 8275491)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 8275491);
            return;
        }
        // The dialog's isRelLoc flag becomes saveReal and history is always recorded. The listener
        // gets the dialog's pick, not the reloaded field.
        nearLocationCallback = new NearLocationDialogFragment.LocationCallback() {
            @Override
            public void onSelected(CityLocation selectedLocation, boolean isRelLoc) {
                updateLocation(selectedLocation, isRelLoc, true);
                if (locChangeCallback != null) {
                    locChangeCallback.onLocationChanged(selectedLocation);
                }
            }
        };
        inflate(context, R.layout.g1, this);
        cityText = (APTextView) findViewById(R.id.c51);
        tipText = (APTextView) findViewById(R.id.bxn);
        ConstraintLayout root = (ConstraintLayout) findViewById(R.id.pc);
        tipLayout = (LinearLayout) findViewById(R.id.apb);

        // Preferences must be loaded before the history check below.
        getLocDataFromSp();

        if (ListUtils.isEmpty(historyLocations)) {
            // INVISIBLE hides the bar but keeps its layout space.
            setVisibility(INVISIBLE);
        } else {
            CityLocation showLocation = historyLocations.get(0); // 从历史数据中显示最后选择的地址
            // Uses the name and falls back to the district when the name is empty.
            String text = TextUtils.isEmpty(showLocation.name) ? showLocation.district : showLocation.name;
            cityText.setText(text);
        }

        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the click before opening the dialog.
                EventTracker.writeClickWithArgs("c_moviepro_49burwmv", "b_moviepro_rbvstark_mc");
                showNearLocationDialog();
            }
        });

        // Adopts the stored real location: hides the tip, notifies the listener, records it in
        // history and shows it. Its fallback label joins cityName and district.
        tipLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tipLayout.setVisibility(GONE);
                if (locChangeCallback != null) {
                    locChangeCallback.onLocationChanged(selectedLocation);
                }
                addToHistory(selectedLocation);
                String text = TextUtils.isEmpty(selectedLocation.name) ? (selectedLocation.cityName + selectedLocation.district) : selectedLocation.name;
                cityText.setText(text);
                EventTracker.writeClickWithArgs("c_moviepro_49burwmv", "b_moviepro_3dpe46xl_mc");
            }
        });

    }

    /**
     * @param selectedLocation 选择的地址
     * @param saveReal         是否保存为真实位置
     * @param recordHistory    记录历史数据
     */
    public void updateLocation(CityLocation selectedLocation, boolean saveReal, boolean recordHistory) {
        // The two booleans are boxed as Byte 1 or 0 for the patch dispatch.
        if (PatchProxy.isSupport(new Object[]{selectedLocation, new Byte(saveReal ? (byte) 1 : (byte) 0), new Byte(recordHistory ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12398619)) {
            PatchProxy.accessDispatch(new Object[]{selectedLocation, new Byte(saveReal ? (byte) 1 : (byte) 0), new Byte(recordHistory ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12398619);
            return;
        }
        // Reloads first, so addToHistory extends the history as last saved.
        getLocDataFromSp();
        if (saveReal) { // 同步选择数据
            SharedPrefUtils.putString("choose",
                    "sy_real_location",
                    new Gson().toJson(selectedLocation));
        }
        if (recordHistory) {
            addToHistory(selectedLocation);
        }
        // After this second reload, this.selectedLocation is the saved real location. It matches
        // the parameter only when saveReal was true.
        getLocDataFromSp();
        // 更新显示地址
        CityLocation showLocation = historyLocations.get(0); // 从历史数据中显示最后选择的地址
        String showText = TextUtils.isEmpty(showLocation.name) ? showLocation.district : showLocation.name;
        cityText.setText(showText);
        // Any tip from an earlier call is hidden before deciding whether to show a new one.
        tipLayout.setVisibility(GONE);

        Calendar nowCalendar = DateUtils.getNowCalendar();
        // Formatted as year_month_day with a 1-based month and no zero padding. It is only
        // compared with the stored stamp for equality.
        String todayString = nowCalendar.get(Calendar.YEAR) + "_" + (nowCalendar.get(Calendar.MONTH) + 1) + "_" + nowCalendar.get(Calendar.DAY_OF_MONTH);

        String lastTime = SharedPrefUtils.getString("choose", "sy_bottom_loc_tips_last_time", "");
        // Once the stamp equals today, no tip is shown again until the date changes.
        if (TextUtils.equals(todayString, lastTime)) return; // 今天内显示过，取消显示
        if (this.selectedLocation == null) return;
        // Only a country string exactly equal to "中国" goes on to the distance check.
        if (!TextUtils.equals(this.selectedLocation.country, "中国")) return; // 海外地址,不再运行此逻辑

        float[] result = new float[3];
        // Android writes the distance in metres to result[0]. The other slots hold bearings.
        Location.distanceBetween(this.selectedLocation.latitude, this.selectedLocation.longitude, showLocation.latitude, showLocation.longitude, result);
        // 只使用返回的[0]距离
        if (result[0] <= 5000) return; // 距离 <= 5km 取消显示

        showTipBubble();
        // The stamp is written only after a tip is shown, so calls that return early don't use up
        // the day.
        SharedPrefUtils.putString("choose", "sy_bottom_loc_tips_last_time", todayString);
    }

    public NearLocationDialogFragment.LocationCallback getDialogCallback() {
        return nearLocationCallback;
    }

    public void showNearLocationDialog() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 14787744)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 14787744);
            return;
        }
        Context context = getContext();
        // Any other context opens no dialog, because a FragmentActivity is needed for its fragment
        // manager.
        if (context instanceof FragmentActivity) {
            NearLocationDialogFragment dialog = new NearLocationDialogFragment();
            dialog.setCallback(nearLocationCallback);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "NearLocationDialogFragment");
        }
    }

    public final void showTipBubble() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 10594739)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 10594739);
            return;
        }
        EventTracker.writeViewWithArgs("c_moviepro_49burwmv", "b_moviepro_3dpe46xl_mv");
        // Reads the field, so it names the stored real location, using its name or, failing that,
        // its district.
        String text = "我在[" +
                (TextUtils.isEmpty(selectedLocation.name) ? selectedLocation.district : selectedLocation.name)
                + "]，点击查看附近影院";
        tipText.setText(text);
        tipLayout.setVisibility(VISIBLE);
        // Emits once after three seconds. The emission is delivered on the main thread, where the
        // tip is hidden.
        tipTimer = Observable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        tipLayout.setVisibility(GONE);
                    }
                });
    }

    public void fadeIn() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 6490634)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 6490634);
            return;
        }
        // A running fade-out is paused so it does not pull the alpha back to 0 during the fade-in.
        if (hideAnimator != null && hideAnimator.isRunning()) {
            hideAnimator.pause();
            hideAnimator = null;
        }
        // Starts from the current alpha: at 0.4 it animates 0.4 to 1 over 500 ms with no jump.
        showAnimator = ObjectAnimator.ofFloat(this, "alpha", getAlpha(), 1f).setDuration(500);
        showAnimator.start();
    }

    public void fadeOut() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 13744950)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 13744950);
            return;
        }
        // Repeated fadeOut calls during a fade are ignored, so the fade does not restart.
        if (hideAnimator != null && hideAnimator.isRunning()) return;
        if (showAnimator != null && showAnimator.isRunning()) {
            showAnimator.pause();
            showAnimator = null;
        }
        // Fades from the current alpha to 0 over 500 ms.
        hideAnimator = ObjectAnimator.ofFloat(this, "alpha", getAlpha(), 0f).setDuration(500);
        hideAnimator.start();
    }

    public void setLocChangeCallBack(LocationChangeCallback locChangeCallback) {
        this.locChangeCallback = locChangeCallback;
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 6777314)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 6777314);
            return;
        }
        // Cancelling the timer keeps the three-second hide from running after the view leaves the
        // window.
        if (tipTimer != null && !tipTimer.isUnsubscribed()) {
            tipTimer.unsubscribe();
        }
        if (showAnimator != null && showAnimator.isRunning()) {
            // end() moves straight to the final alpha instead of leaving the bar part-faded.
            showAnimator.end();
        }
        if (hideAnimator != null && hideAnimator.isRunning()) {
            hideAnimator.end();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Receives a dialog pick or, from the tip, the stored real location.
     */
    public interface LocationChangeCallback {
        void onLocationChanged(CityLocation selectedLocation);
    }
}
