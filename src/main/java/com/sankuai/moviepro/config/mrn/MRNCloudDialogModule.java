/*
 * Exposes two React Native methods that turn a JSON array of cinemas or cities into a bottom sheet
 * over the current activity. Each parses the JSON on the UI thread, wraps a new BottomSheetLayout
 * in a LinearLayout added to the activity's content, and calls showBottomSheet with a type flag, 1
 * for cinemas or 0 for cities. showBottomSheet builds the sheet through createBottomSheetView,
 * which picks a three-column city grid or a cinema list and puts a titled header with a close
 * button on top. The JS callback is invoked when the sheet reports onLayoutReady.
 */
package com.sankuai.moviepro.config.mrn;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.bottomsheet.BottomSheetLayout;
import com.sankuai.moviepro.common.bottomsheet.BottomSheetLayoutListener;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import com.sankuai.moviepro.model.entities.city.MrnCity;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

/**
 * The adapters and decoration are inner, non-static classes, and this annotation silences the
 * FindBugs check about that for the whole class.
 */
@SuppressFBWarnings({"SIC_INNER_SHOULD_BE_STATIC"})
public class MRNCloudDialogModule extends ReactContextBaseJavaModule {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Values of the type flag read by createBottomSheetView; the React methods pass the literals 1
    // and 0.
    public static final int TYPE_SELECTED_CINEMA = 1;
    public static final int TYPE_SELECTED_CITY = 0;

    // Binds each MrnCity to the R.layout.di item, putting the city name in tv_title and hiding
    // ae2.
    public class CityAdapter extends BaseQuickAdapter<MrnCity, QuickViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CityAdapter() {
            super(R.layout.di);
            Object[] objArr = {MRNCloudDialogModule.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6429278)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6429278);
            }
        }

        @Override
        public void convert(QuickViewHolder quickViewHolder, MrnCity mrnCity) {
            Object[] objArr = {quickViewHolder, mrnCity};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13246570)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13246570);
                return;
            }
            ((TextView) quickViewHolder.getView(R.id.tv_title)).setText(mrnCity.cityName);
            quickViewHolder.getView(R.id.ae2).setVisibility(View.GONE);
        }
    }

    // Binds each FocusCinema to the R.layout.dg row with its name and address, hiding l2.
    public class CinemaAdapter extends PtrBaseAdapter<FocusCinema> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CinemaAdapter() {
            Object[] objArr = {MRNCloudDialogModule.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15593915)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15593915);
            }
        }

        @Override
        public View createItemView(int viewType, ViewGroup viewGroup) {
            Object[] objArr = {new Integer(viewType), viewGroup};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // viewType is ignored, so every row uses the same layout; attachToRoot is false
            // because the RecyclerView attaches rows itself.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5853004) ? (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5853004) : LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dg, viewGroup, false);
        }

        @Override
        public void convertItem(QuickViewHolder quickViewHolder, FocusCinema focusCinema, int layoutPosition, int itemType) {
            Object[] objArr = {quickViewHolder, focusCinema, new Integer(layoutPosition), new Integer(itemType)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8064228)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8064228);
                return;
            }
            quickViewHolder.setText(R.id.a3s, focusCinema.cinemaName);
            quickViewHolder.setText(R.id.bfu, focusCinema.address);
            quickViewHolder.getView(R.id.l2).setVisibility(View.GONE);
        }
    }

    // The nullable context goes straight to the base module.
    public MRNCloudDialogModule(@Nullable ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
        Object[] objArr = {reactApplicationContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6726112)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6726112);
        }
    }

    @Override
    @NonNull
    public String getName() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // JS code finds the module by this name, so renaming it breaks the JS callers.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 2383232) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 2383232) : "MRNCloudDialogModule";
    }

    // Returns a RecyclerView whose adapter header is the R.layout.dh title bar. A non-empty city
    // list wins; otherwise the cinema list is shown, even if null or empty, so the callers pass
    // one list and null for the other. i only picks the title text; any value other than 0 or 1
    // leaves the layout's own title.
    private View createBottomSheetView(List<MrnCity> list, List<FocusCinema> list2, final BottomSheetLayout bottomSheetLayout, int i) {
        Object[] objArr = {list, list2, bottomSheetLayout, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15697477)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15697477);
        }
        // Inflation uses the activity when there is one and falls back to the sheet's own context
        // when getCurrentActivity() returns null.
        Context currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            currentActivity = bottomSheetLayout.getContext();
        }
        View inflate = View.inflate(currentActivity, R.layout.dh, null);
        TextView textView = (TextView) inflate.findViewById(R.id.title);
        // 1 gives the cinema title, 0 the city title.
        if (i == 1) {
            textView.setText("指定影院");
        } else if (i == 0) {
            textView.setText("指定城市");
        }
        ((ImageView) inflate.findViewById(R.id.wl)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button first sets the sheet to PEEKED and then dismisses it.
                BottomSheetLayout bottomSheetLayout2 = bottomSheetLayout;
                if (bottomSheetLayout2 != null) {
                    bottomSheetLayout2.setState(BottomSheetLayout.SheetState.PEEKED);
                    bottomSheetLayout.dismissSheet();
                }
            }
        });
        // Created in code and returned as the whole sheet view; the title bar is an adapter
        // header, so it scrolls with the items.
        RecyclerView recyclerView = new RecyclerView(currentActivity);
        recyclerView.setBackgroundResource(R.drawable.f1);
        // Cities are shown in a grid; otherwise the cinema list is shown
        if (!ListUtils.isEmpty(list)) {
            // Three cities per row.
            recyclerView.setLayoutManager(new GridLayoutManager(currentActivity, 3));
            CityAdapter cityAdapter = new CityAdapter();
            cityAdapter.setNewData(list);
            cityAdapter.addHeaderView(inflate);
            recyclerView.setAdapter(cityAdapter);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(currentActivity));
            CinemaAdapter cinemaAdapter = new CinemaAdapter();
            cinemaAdapter.setNewData(list2);
            cinemaAdapter.addHeaderView(inflate);
            recyclerView.setAdapter(cinemaAdapter);
        }
        // Sides and bottom get 10dp, the top none; with SpacingDecoration's 5dp per item side,
        // neighbours end up 10dp apart (5 + 5) and edge items 15dp from the left and right edges
        // (10 + 5).
        recyclerView.setPadding(DensityUtils.dp2px(10.0f), 0, DensityUtils.dp2px(10.0f), DensityUtils.dp2px(10.0f));
        recyclerView.addItemDecoration(new SpacingDecoration());
        return recyclerView;
    }

    // Puts the built view into the given sheet, then adds a listener that invokes the JS callback
    // with no arguments on onLayoutReady; a null callback is skipped.
    private void showBottomSheet(BottomSheetLayout bottomSheetLayout, List<MrnCity> list, List<FocusCinema> list2, final Callback callback, int i) {
        Object[] objArr = {bottomSheetLayout, list, list2, callback, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1173191)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1173191);
            return;
        }
        bottomSheetLayout.showSheetView(createBottomSheetView(list, list2, bottomSheetLayout, i));
        bottomSheetLayout.addSheetListener(new BottomSheetLayoutListener() {
            @Override
            public void onLayoutReady(BottomSheetLayout bottomSheetLayout2) {
                Callback callback2 = callback;
                if (callback2 != null) {
                    callback2.invoke();
                }
            }
        });
    }

    // Takes a JSON array of FocusCinema objects from JS. With no current activity it returns at
    // once; a null or empty string, or one that parses to an empty list, shows nothing and never
    // invokes the callback.
    @ReactMethod
    public void showSelectedCinemaDialog(String str, Callback callback) {
        Object[] objArr = {str, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11042679)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11042679);
            return;
        }
        // Captured before posting so the runnable's view work can use it.
        final Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        // React methods are not called on the main thread, yet views must be built there, so
        // parsing and all view work are posted to it.
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(str)) {
                    // The TypeToken carries the element type, so Gson builds FocusCinema objects
                    // rather than generic maps.
                    List list = (List) new Gson().fromJson(str, new TypeToken<List<FocusCinema>>() {
                    }.getType());
                    if (!ListUtils.isEmpty(list)) {
                        // The sheet gets an empty LinearLayout as its content child, and a
                        // full-size LinearLayout added over the activity's content hosts it at
                        // full width and wrapped height.
                        BottomSheetLayout bottomSheetLayout = new BottomSheetLayout(MRNCloudDialogModule.this.getCurrentActivity());
                        LinearLayout linearLayout = new LinearLayout(currentActivity);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        bottomSheetLayout.addView(new LinearLayout(currentActivity), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        currentActivity.addContentView(linearLayout, layoutParams);
                        linearLayout.addView(bottomSheetLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        // Passing null for the cities and type 1 makes createBottomSheetView use
                        // the cinema list and cinema title.
                        MRNCloudDialogModule.this.showBottomSheet(bottomSheetLayout, null, list, callback, 1);
                    }
                }
            }
        });
    }

    // Same flow as showSelectedCinemaDialog, but the JSON is parsed as MrnCity objects and the
    // city grid is shown.
    @ReactMethod
    public void showSelectedCityDialog(String str, Callback callback) {
        Object[] objArr = {str, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6557840)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6557840);
            return;
        }
        final Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(str)) {
                    // Parsed as MrnCity so the grid adapter receives typed city objects.
                    List list = (List) new Gson().fromJson(str, new TypeToken<List<MrnCity>>() {
                    }.getType());
                    if (!ListUtils.isEmpty(list)) {
                        BottomSheetLayout bottomSheetLayout = new BottomSheetLayout(MRNCloudDialogModule.this.getCurrentActivity());
                        LinearLayout linearLayout = new LinearLayout(currentActivity);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        bottomSheetLayout.addView(new LinearLayout(currentActivity), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        currentActivity.addContentView(linearLayout, layoutParams);
                        linearLayout.addView(bottomSheetLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        // A non-empty city list makes createBottomSheetView pick the grid, and
                        // type 0 picks the city title.
                        MRNCloudDialogModule.this.showBottomSheet(bottomSheetLayout, list, null, callback, 0);
                    }
                }
            }
        });
    }

    // Gives every item, the header included, 5dp on each side, converted to pixels by
    // DensityUtils.dp2px.
    public class SpacingDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SpacingDecoration() {
            Object[] objArr = {MRNCloudDialogModule.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7261669)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7261669);
            }
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            Object[] objArr = {rect, view, recyclerView, state};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3614930)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3614930);
                return;
            }
            // All four sides are rewritten on each call, so any offset already in rect is
            // replaced, not added to.
            rect.left = DensityUtils.dp2px(5.0f);
            rect.top = DensityUtils.dp2px(5.0f);
            rect.bottom = DensityUtils.dp2px(5.0f);
            rect.right = DensityUtils.dp2px(5.0f);
        }
    }
}
