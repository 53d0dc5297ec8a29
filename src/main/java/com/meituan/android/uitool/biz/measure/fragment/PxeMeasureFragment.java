/*
 * Shows a measuring screen. It inflates a layout, adds MeasureRectView strips to a container, and
 * labels the screen with the top activity's class name. Every strip is bound to one shared
 * PxeMeasureChangeView. A drag click makes that strip its current view, and deleting the current
 * strip hides it. The add control on any strip creates another strip through addMeasureView, so
 * onCreateView must run first to fill the two view fields that this method uses.
 */
package com.meituan.android.uitool.biz.measure.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.meituan.android.uitool.library.LibraryResources;
import com.meituan.android.uitool.plugin.MeasureRectView;
import com.meituan.android.uitool.plugin.PxeBoardTextView;
import com.meituan.android.uitool.plugin.PxeMeasureChangeView;
import com.meituan.android.uitool.utils.ActivityUtils;
import com.meituan.android.uitool.utils.Analytics;
import com.meituan.android.uitool.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 测尺工具Fragment
 */
public class PxeMeasureFragment extends Fragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Parent of every measure strip. It is null until onCreateView looks it up.
     */
    public FrameLayout measureContainer;
    /**
     * Shared view bound to each strip and read by the click listeners. It is null until
     * onCreateView runs.
     */
    public PxeMeasureChangeView measureChangeView;
    /**
     * Index source for strips. Because of the post-increment, the first strip gets index 0, the
     * second gets 1, and so on.
     */
    public int viewCount;

    public PxeMeasureFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11359546)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11359546);
            return;
        }
        viewCount = 0;
    }

    public static PxeMeasureFragment newInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 2095633)) {
            return (PxeMeasureFragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 2095633);
        }
        PxeMeasureFragment fragment = new PxeMeasureFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 7074159)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 7074159);
        }
        // Passing attachToRoot as false is required here, because the fragment framework attaches
        // the returned view to the container itself.
        View v = inflater.inflate(LibraryResources.LayoutResources.pxe_measure_layout, container, false);
        measureContainer = (FrameLayout) v.findViewById(LibraryResources.IdResources.measureContainer);
        measureChangeView = (PxeMeasureChangeView) v.findViewById(LibraryResources.IdResources.measureChangedView);
        // Both lookups must come before this call, because addMeasureView adds into
        // measureContainer and binds to measureChangeView. Running it earlier would dereference
        // null fields.
        addMeasureView();
        setInfoText(v);
        return v;
    }

    private void addMeasureView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9889783)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9889783);
            return;
        }
        MeasureRectView view = new MeasureRectView(getContext());
        // Full-width strip 50 dp tall, with its top margin at half the screen height. For example,
        // a screen height of 2000 gives a margin of 1000. Each added strip gets the same
        // placement.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(50.0F));
        layoutParams.topMargin = DensityUtils.getScreenHeight() / 2;
        view.setLayoutParams(layoutParams);
        // Add and delete log the same event key and differ only by type, 1 for add and 0 for
        // delete.
        view.setOnAddClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> val = new HashMap<>();
                val.put("type", 1);
                Analytics.moduleClick("b_meishi_ibn9c6r5_mc", val);
                // The static helper reaches the enclosing fragment's private method, so each new
                // strip gets these same three listeners.
                addMeasureViewFor(PxeMeasureFragment.this);
            }
        });
        view.setOnDragClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only counts when it comes from a MeasureRectView, which then becomes
                // the change view's current target.
                if (v instanceof MeasureRectView) {
                    Analytics.moduleClick("b_meishi_y85smlse_mc");
                    getMeasureChangeView(PxeMeasureFragment.this).setCurrentView((MeasureRectView) v);
                }
            }
        });
        view.setOnDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> val = new HashMap<>();
                val.put("type", 0);
                Analytics.moduleClick("b_meishi_ibn9c6r5_mc", val);
                // Only deleting the strip the change view currently targets hides it. Deleting any
                // other strip leaves it as it was.
                if (v == getMeasureChangeView(PxeMeasureFragment.this).getCurrentRectView()) {
                    getMeasureChangeView(PxeMeasureFragment.this).setVisibility(View.GONE);
                }
            }
        });
        view.setIndex(viewCount++);
        measureChangeView.bindRectView(view);
        measureContainer.addView(view);
    }

    /**
     * Static accessors used by the anonymous listeners to reach this fragment's members.
     */
    public static void addMeasureViewFor(PxeMeasureFragment pxeMeasureFragment) {
        pxeMeasureFragment.addMeasureView();
    }

    public static PxeMeasureChangeView getMeasureChangeView(PxeMeasureFragment pxeMeasureFragment) {
        return pxeMeasureFragment.measureChangeView;
    }

    private void setInfoText(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 9545027)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 9545027);
            return;
        }
        // The label stays empty when there is no top activity or ActivityUtils reports it invalid.
        String text = "";
        Activity activity = ActivityUtils.getTopActivity();
        if (!(activity == null) && !ActivityUtils.isInvalid(activity)) {
            // A fixed prefix followed by the fully qualified class name, for example ending in
            // com.example.MainActivity.
            text = "测量 / " + activity.getClass().getName();
        }
        PxeBoardTextView tv = (PxeBoardTextView) view.findViewById(LibraryResources.IdResources.pxe_view_info);
        tv.setText(text);
    }
}
