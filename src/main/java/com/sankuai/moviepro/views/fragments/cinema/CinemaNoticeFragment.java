/*
 * Hosts the followed-cinema list as a child fragment and owns two controls outside it: a bottom
 * button that sends the user to city selection or to cinema search, and an action-bar image that
 * opens the edit screen with the current cinema list. The child's setData calls showEmptyView or
 * hideEmptyView to toggle both controls together. The list's cinema count is reported as the
 * "number" analytics parameter. The child is only created in onViewCreated, so noticeListFragment
 * is null before then, which the analytics and edit paths check for.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.views.activities.cinema.AttentionCinemaEditActivity;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.activities.search.CinemaNoticeSearchActivity;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.customviews.BottomCommonButton;

import java.util.ArrayList;

public class CinemaNoticeFragment extends BaseFragment {
    public CinemaNoticeListFragment noticeListFragment;
    public BottomCommonButton bottomButton;
    public ImageView hintImage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hs, container, false);
        bottomButton = (BottomCommonButton) view.findViewById(R.id.l1);
        bottomButton.findViewById(R.id.l8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ids come from the "data_set" preferences and default to 0 when unset, so
                // with neither key stored the city-picker branch is taken.
                int cityId = SharedPrefUtils.getInt("data_set", "city_id", 0);
                int searchProvinceId = SharedPrefUtils.getInt("data_set", "search_province", 0);
                // No city or province chosen yet: let the user pick a city first
                if (cityId == 0 && searchProvinceId == 0) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), CityListActivity.class);
                    // Page 8 is the same value the list fragment's empty view passes when it opens
                    // the city list.
                    intent.putExtra("page", 8);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getHostActivity(), CinemaNoticeSearchActivity.class));
                }
            }
        });
        // The hint image lives in the action bar's custom view and starts hidden; without a
        // support bar hintImage stays null, which is why showHintImage and hideHintImage check it.
        if (getSupportBar() != null) {
            hintImage = (ImageView) getSupportBar().getCustomView().findViewById(R.id.wj);
            hintImage.setVisibility(View.GONE);
            hintImage.setOnClickListener(v -> openAttentionEdit(v));
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        noticeListFragment = new CinemaNoticeListFragment();
        // commitAllowingStateLoss lets the replace run even after state has been saved, at the
        // cost of the transaction not being kept if state is restored.
        getChildFragmentManager().beginTransaction().replace(R.id.akl, noticeListFragment).commitAllowingStateLoss();
    }

    public void showEmptyView() {
        bottomButton.setVisibility(View.VISIBLE);
        showHintImage();
    }

    public void hideEmptyView() {
        bottomButton.setVisibility(View.GONE);
        hideHintImage();
    }

    public void showHintImage() {
        if (hintImage != null) {
            hintImage.setVisibility(View.VISIBLE);
        }
    }

    public void hideHintImage() {
        if (hintImage != null) {
            hintImage.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public ArrayMap<String, Object> getAnalyseParams() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (noticeListFragment != null) {
            // For example, three followed cinemas give number=3; no child or a null or empty list
            // gives 0.
            params.put("number", noticeListFragment.getCinemaCount());
        } else {
            params.put("number", 0);
        }
        return params;
    }

    private void openAttentionEdit(View v) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), AttentionCinemaEditActivity.class);
        if (noticeListFragment != null) {
            // The list is wrapped in a new ArrayList because the extra needs that type; the edit
            // screen reads it under "bundle_data".
            intent.putParcelableArrayListExtra("bundle_data", new ArrayList<>(noticeListFragment.getCinemas()));
        }
        startActivity(intent);
    }
}
