/*
 * A vertical block that shows a list of MoreInfo entries as a two-column grid of title/subtitle
 * cells, hiding itself when the list is empty. initView records the display width and installs a
 * two-span GridLayoutManager with SpacingDecoration, and InfoAdapter sizes each cell from that
 * width. When a cell is tapped, it logs a click event chosen by movieType and then opens the
 * entry's jumpUrl through openLink. movieId, movieType and urlHandler are read only when a cell is
 * tapped, so values set at any point before the tap are the ones used.
 */
package com.sankuai.moviepro.views.block.moviedetail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.moviedetail.detail.MoreInfo;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;

import java.util.List;

public class BasicsInfoBlock extends LinearLayout {
    public RecyclerView recyclerView;
    /**
     * Captured once in initView, before any cell is created, so cell widths follow the display
     * width at construction time.
     */
    public int screenWidth;
    public long movieId;
    /**
     * Assigned from outside and passed to openLink on each tap; while it is null, even http links
     * take the intent path.
     */
    public KnbNavigator urlHandler;

    /**
     * Picks which click event is logged: 2, 1 (the constructor default), or any other value.
     */
    public int movieType;

    public BasicsInfoBlock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        movieType = 1;
        initView();
    }

    public final void initView() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        inflate(getContext(), R.layout.ab8, this);
        recyclerView = findViewById(R.id.b_u);
        // Two spans per row, so adapter positions 0 and 1 form the first row, 2 and 3 the second,
        // and so on.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SpacingDecoration());
    }

    // Web URLs go through the handler; anything else is opened as an intent.
    public final void openLink(String url, KnbNavigator urlHandler) {
        if (!TextUtils.isEmpty(url) && urlHandler != null && url.startsWith("http")) {
            urlHandler.openLink(getContext(), url);
        } else {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app handles this link; nothing is opened.
            }
        }
    }

    public void setData(List<MoreInfo> resources) {
        // A fresh adapter is installed on each non-empty call, replacing whatever list was shown
        // before.
        if (ListUtils.isEmpty(resources)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            recyclerView.setAdapter(new InfoAdapter(resources));
        }
    }

    public class SpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // In a two-span grid, odd positions are the right-hand column; position 3 gives 3 % 2
            // = 1, so it gets a 2.5dp gap on its left side.
            if (parent.getChildAdapterPosition(view) % 2 % 2 != 0)
                outRect.left = DensityUtils.dp2px(2.5f);

            // Positions from 2 onward are below the first row, so each gets a 5dp top gap and the
            // first row has none.
            if (parent.getChildAdapterPosition(view) > 1) {
                outRect.top = DensityUtils.dp2px(5);
            }
        }

    }


    public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.InfoViewHolder> {
        public List<MoreInfo> items;

        public InfoAdapter(List<MoreInfo> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public InfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ro, parent, false);
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            // Each cell takes half of what is left after 35dp is removed; if 35dp is 105px on a
            // 1080px screen, the width is (1080 - 105) / 2 = 487px after integer division.
            lp.width = (screenWidth - DensityUtils.dp2px(35)) / 2;
            return new InfoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull InfoViewHolder holder, int position) {
            String title = items.get(position).title;
            String subTitle = items.get(position).subtitle;

            // An empty title or subtitle clears the view's current text.
            if (!TextUtils.isEmpty(title)) {
                holder.titleView.setText(title);
            } else {
                holder.titleView.setText("");
            }
            if (!TextUtils.isEmpty(subTitle)) {
                holder.subtitleView.setText(subTitle);
            } else {
                holder.subtitleView.setText("");
            }

            // The listener captures position at bind time and reads items through it when tapped.
            holder.rootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (movieType == 2) {
                        EventTracker.writeClickWithArgs("c_moviepro_fx01q33u", "b_moviepro_2oddnp0h_mc", "item", items.get(position).title);
                    } else if (movieType == 1) {
                        EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_kdqh2bdx_mc");
                    } else {
                        EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_tpd1knwk_mc", "movie_id", movieId, "item", items.get(position).title);
                    }

                    String linkUrl = items.get(position).jumpUrl;
                    // Only non-empty links reach openLink, so Uri.parse in its fallback branch is
                    // never given an empty string from here.
                    if (!TextUtils.isEmpty(linkUrl)) {
                        openLink(linkUrl, urlHandler);
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class InfoViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView subtitleView;
            public View rootView;

            public InfoViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.title);
                subtitleView = itemView.findViewById(R.id.bjl);
                rootView = itemView;
            }
        }
    }

    /**
     * Read only inside click listeners, so a later call also affects cells that are already bound.
     */
    public void setMovieId(long movieId) {
        this.movieId = movieId;
    }

    public void setMovieType(int type) {
        movieType = type;
    }
}
