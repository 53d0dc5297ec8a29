package com.sankuai.moviepro.test.host;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Second page of the host mapping screen: lists the current mappings, one row per mapping ("label" over
 * "source -> target"). The config page changes the mappings and asks the activity to redraw this list.
 */
public class HostMappingListFragment extends Fragment {
    public LinearLayout urlLayout;
    public HostMappingManager mappingManager;
    private Unbinder unbinder;

    public HostMappingListFragment() {
        this.mappingManager = HostMappingManager.getInstance();
    }

    public HostMappingListFragment(HostMappingManager mappingManager) {
        this.mappingManager = mappingManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setId(R.id.c__);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        showMappings();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** Redraws after the piaofang host was switched on the config page. */
    public void applyWebHost() {
        showMappings();
    }

    /** Redraws after the cashier host was switched on the config page. */
    public void applyCashHost() {
        showMappings();
    }

    /** Reloads the saved mappings (after a clear or an edit) and redraws. */
    public void applyHostConfig() {
        mappingManager.loadMappings();
        showMappings();
    }

    private void showMappings() {
        if (urlLayout == null) {
            return;
        }
        urlLayout.removeAllViews();
        // nothing saved or added yet (a fresh install): an empty list
        if (mappingManager.getMappings() == null) {
            return;
        }
        int padding = DensityUtils.dp2px(15f);
        for (HostMapping mapping : mappingManager.getMappings()) {
            TextView row = new TextView(urlLayout.getContext());
            row.setPadding(padding, padding / 2, padding, padding / 2);
            String text = mapping.source + " -> " + mapping.target;
            row.setText(TextUtils.isEmpty(mapping.label) ? text : mapping.label + "\n" + text);
            urlLayout.addView(row);
        }
    }
}
