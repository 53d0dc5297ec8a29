/*
 * Shows a movie's cast and crew as one horizontal list, plus a "more" row that opens the full
 * celebrity list page. updateWithConfig is the entry point: it hides the block when the group list
 * is empty, takes the list URL from the config, and flattens every group's members into
 * celebrities for a new CelebrityListAdapter. setType must run before binding. movieType is handed
 * to the adapter when the adapter is built, and it also picks the tracking event in onClick.
 */
package com.sankuai.moviepro.views.block.moviedetail;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Celebrity;
import com.sankuai.moviepro.model.entities.moviedetail.detail.CelebrityBasicInfo;
import com.sankuai.moviepro.model.entities.moviedetail.detail.JumpUrlConfig;
import com.sankuai.moviepro.model.entities.wbmoviedetail.MovieDetailType;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.views.adapter.moviedetail.CelebrityListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MovieDetailCelebrityBlock extends LinearLayout implements View.OnClickListener {
    public RecyclerView recyclerView;
    public RelativeLayout moreLayout;
    /**
     * The same list is reused across binds: it is cleared and refilled each time and handed to
     * each new adapter.
     */
    public List<CelebrityBasicInfo> celebrities;
    public String celebrityListUrl;
    public long movieId;
    /**
     * Chooses the tracking event for the more row, and is passed to the adapter; set through
     * setType.
     */
    @MovieDetailType.TYPE
    public int movieType;

    public MovieDetailCelebrityBlock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        celebrities = new ArrayList<>();
        initViews();
    }

    public final void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(getContext().getResources().getColor(R.color.un));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inflate(getContext(), R.layout.f2, this);
        recyclerView = findViewById(R.id.bdo);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        moreLayout = findViewById(R.id.au5);
        // The decoration is added only once here, so repeated binds do not stack extra insets.
        recyclerView.addItemDecoration(new CelebrityItemDecoration());
    }

    public void bindCelebrities(List<Celebrity> celebrity, long movieId, BasePresenter presenter) {
        this.movieId = movieId;
        celebrities.clear();
        // Groups are flattened in order, and groups with a null or empty list are skipped; for
        // example, groups [A, B], [], [C] give A, B, C.
        for (int i = 0; i < celebrity.size(); i++) {
            List<CelebrityBasicInfo> list = celebrity.get(i).list;
            if (ListUtils.isEmpty(list)) continue;
            for (int j = 0; j < list.size(); j++) {
                celebrities.add(list.get(j));
            }
        }
        moreLayout.setOnClickListener(this);
        // A new adapter is set on each bind, so the list is redrawn from the refilled celebrities.
        recyclerView.setAdapter(new CelebrityListAdapter(celebrities, getContext(), movieType, movieId, presenter));
    }

    public void updateWithConfig(List<Celebrity> celebrity, long movieId, BasePresenter presenter, JumpUrlConfig jumpUrlConfig) {
        if (ListUtils.isEmpty(celebrity)) {
            this.setVisibility(GONE);
            return;
        }
        // Without a config, the previously stored celebrityListUrl is kept.
        if (jumpUrlConfig != null) {
            celebrityListUrl = jumpUrlConfig.celebrityList;
        }
        bindCelebrities(celebrity, movieId, presenter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.au5) {
            // 写点击埋点
            if (movieType == 3) {
                EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_caaeostt_mc");
            } else if (movieType == 2) {
                EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_4mk1bv2x_mc", "movie_id", movieId);
            } else if (movieType == 1) {
                EventTracker.writeClickWithArgs("c_moviepro_fx01q33u", "b_moviepro_5ju7rfid_mc", "movie_id", movieId);
            }
            if (!TextUtils.isEmpty(celebrityListUrl)) {
                KnbNavigator.getInstance().openLink(getContext(), celebrityListUrl);
            }
        }
    }

    public void setType(@MovieDetailType.TYPE int type) {
        movieType = type;
    }

    public class CelebrityItemDecoration extends RecyclerView.ItemDecoration {
        public CelebrityItemDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the item at adapter position 0 gets a 14 dp left inset; every other item keeps
            // zero offsets.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = DensityUtils.dp2px(14);
            }
        }
    }
}
