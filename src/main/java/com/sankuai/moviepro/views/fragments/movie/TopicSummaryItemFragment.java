/*
 * Renders one tab of the topic summary: the rank entries of a single sub tab, listed in a
 * RecyclerView, or an empty view when there are none. newInstance packs the tab index, rank type,
 * sub tab type, movie id and list into the arguments, and onCreate unpacks them into fields. In
 * onCreateView the root view is handed to a parent TopicSummaryFragment under its tab index, so
 * the parent's pager can size itself to this page.
 */
package com.sankuai.moviepro.views.fragments.movie;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.databinding.TopicSummaryItemBinding;
import com.sankuai.moviepro.model.entities.movie.RankListInfo;
import com.sankuai.moviepro.views.adapter.movie.RankListAdapter;
import com.sankuai.moviepro.views.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TopicSummaryItemFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TopicSummaryItemBinding binding;
    /**
     * The -1 defaults remain only when the fragment has no arguments.
     */
    public int fragmentId = -1;
    public int platformRankType = -1;
    public int subTabType = -1;
    public int movieId = -1;
    public List<RankListInfo> rankList;
    public RankListAdapter rankAdapter;

    /**
     * fragmentId is the tab index in the parent's pager, not a view id.
     */
    public static TopicSummaryItemFragment newInstance(int fragmentId, int platformRankType, int subTabType, int movieId, ArrayList<RankListInfo> rankList) {
        Object[] objArr = {Integer.valueOf(fragmentId), Integer.valueOf(platformRankType), Integer.valueOf(subTabType), Integer.valueOf(movieId), rankList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9715654646f21f42f9a5371c59040291", 4611686018427387904L)) {
            return (TopicSummaryItemFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9715654646f21f42f9a5371c59040291");
        }
        Bundle bundle = new Bundle();
        bundle.putInt("fragment_id", fragmentId);
        bundle.putInt("platform_rank_type", platformRankType);
        bundle.putInt("sub_tab_type", subTabType);
        bundle.putInt("movie_id", movieId);
        bundle.putParcelableArrayList("sub_tab_rank_list", rankList);
        TopicSummaryItemFragment topicSummaryItemFragment = new TopicSummaryItemFragment();
        topicSummaryItemFragment.setArguments(bundle);
        return topicSummaryItemFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Fields are filled before super.onCreate runs. rankList may be null if the key was
        // absent.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.fragmentId = arguments.getInt("fragment_id");
            this.platformRankType = arguments.getInt("platform_rank_type");
            this.subTabType = arguments.getInt("sub_tab_type");
            this.movieId = arguments.getInt("movie_id");
            this.rankList = arguments.getParcelableArrayList("sub_tab_rank_list");
        }
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = TopicSummaryItemBinding.inflate(layoutInflater, viewGroup, false);
        // Registration happens only under a TopicSummaryFragment parent; elsewhere the view is
        // just returned.
        if (getParentFragment() instanceof TopicSummaryFragment) {
            ((TopicSummaryFragment) getParentFragment()).setTabViewAt(this.fragmentId, this.binding.getRoot());
        }
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Null and empty lists both fall back to the empty view and build no adapter.
        if (CollectionUtils.isEmpty(this.rankList)) {
            this.binding.recyclerView.setVisibility(View.GONE);
            this.binding.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        this.binding.emptyView.setVisibility(View.GONE);
        this.binding.recyclerView.setVisibility(View.VISIBLE);
        // The adapter receives movieId and platformRankType; the rows come from setData below.
        this.rankAdapter = new RankListAdapter(getContext(), this.movieId, this.platformRankType);
        this.binding.recyclerView.setNestedScrollingEnabled(false);
        // canScrollVertically returns false and nested scrolling is off, so this list never
        // scrolls on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        this.binding.recyclerView.setLayoutManager(linearLayoutManager);
        this.binding.recyclerView.setAdapter(this.rankAdapter);
        // Data is set after the adapter is attached, so the first bind already has the rows.
        this.rankAdapter.setData(this.rankList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the destroyed view is not held; the parent's pager may still keep the view
        // it was given.
        this.binding = null;
    }
}
