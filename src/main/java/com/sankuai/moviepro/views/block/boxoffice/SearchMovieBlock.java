/*
 * A vertical block that shows the movies of a SearchCard in a grid. initView inflates the layout,
 * sets fixed margins, binds gridView and installs a SearchMovieAdapter. setData tags each movie
 * with a color by index and hands the list to that adapter. The adapter builds a
 * SearchMovieItemBlock per row and forwards taps to itemCallback, which is read at tap time, so
 * the callback may be set before or after the data.
 */
package com.sankuai.moviepro.views.block.boxoffice;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.BaseListAdapter;
import com.sankuai.moviepro.common.views.NoScrollGridView;
import com.sankuai.moviepro.model.entities.bigsearch.Movie;
import com.sankuai.moviepro.model.entities.bigsearch.SearchCard;

import rx.functions.Action1;

public class SearchMovieBlock extends LinearLayout {
    @BindView(R.id.a73)
    public NoScrollGridView gridView;
    public SearchMovieAdapter adapter;
    /**
     * Receives the tapped Movie; while it is null, taps do nothing.
     */
    public Action1<Movie> itemCallback;
    public static ChangeQuickRedirect changeQuickRedirect;

    public SearchMovieBlock(Context context) {
        super(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 6713242)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 6713242);
            return;
        }
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3901993)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3901993);
            return;
        }
        inflate(getContext(), R.layout.a7w, this);
        setOrientation(LinearLayout.VERTICAL);
        // Margins are 30 top and bottom and 15 left and right, each passed through
        // DensityUtils.dp2px.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dp2px(30.0f);
        layoutParams.leftMargin = DensityUtils.dp2px(15.0f);
        layoutParams.rightMargin = DensityUtils.dp2px(15.0f);
        layoutParams.bottomMargin = DensityUtils.dp2px(30.0f);
        setLayoutParams(layoutParams);
        ButterKnife.bind(this);
        // The adapter is created after binding because gridView is null until ButterKnife.bind
        // runs.
        adapter = new SearchMovieAdapter(getContext());
        gridView.setAdapter(adapter);
    }

    public void setData(SearchCard data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 12962379)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 12962379);
            return;
        }
        // A null card or an empty movie list hides the block and leaves the adapter's previous
        // items in place. A non-empty list makes the block visible again.
        if (data == null || CollectionUtils.isEmpty(data.movie)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // Writes tagColorResId into the caller's own Movie objects. Indexes 0, 1 and 2 get
            // distinct color resources and every later index shares a fourth, so in a list of
            // five, the last two share one color.
            for (int i = 0; i < data.movie.size(); i++) {
                if (i == 0) {
                    data.movie.get(i).tagColorResId = R.color.b4;
                } else if (i == 1) {
                    data.movie.get(i).tagColorResId = R.color.kj;
                } else if (i == 2) {
                    data.movie.get(i).tagColorResId = R.color.kn;
                } else {
                    data.movie.get(i).tagColorResId = R.color.hd;
                }
            }
            adapter.setData(data.movie);
        }
    }

    public void setItemCallback(Action1<Movie> itemCallback) {
        this.itemCallback = itemCallback;
    }

    /**
     * Inner, non-static adapter, so its click handlers can read the enclosing block's itemCallback
     * and context.
     */
    public final class SearchMovieAdapter extends BaseListAdapter<Movie> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SearchMovieAdapter(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{SearchMovieBlock.this, context}, this, changeQuickRedirect, 13235893)) {
                PatchProxy.accessDispatch(new Object[]{SearchMovieBlock.this, context}, this, changeQuickRedirect, 13235893);
            }
        }

        /**
         * Each call builds and binds a new SearchMovieItemBlock for the item at position. When
         * tapped, the listener looks up items.get(position) again. It calls itemCallback only if
         * the callback is set, the item is non-null and its jumperUrl is non-empty, so a movie
         * without a jumperUrl ignores taps.
         */
        @Override
        public final View getView(final int position, View view, ViewGroup viewGroup) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), view, viewGroup}, this, changeQuickRedirect, 6843897)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), view, viewGroup}, this, changeQuickRedirect, 6843897);
            }
            SearchMovieItemBlock itemBlock = new SearchMovieItemBlock(SearchMovieBlock.this.getContext());
            itemBlock.setData(items.get(position));
            itemBlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemCallback != null && items.get(position) != null) {
                        if(!TextUtils.isEmpty(items.get(position).jumperUrl)) {
                            itemCallback.call(items.get(position));
                        }
                    }
                }
            });
            return itemBlock;
        }

    }
}
