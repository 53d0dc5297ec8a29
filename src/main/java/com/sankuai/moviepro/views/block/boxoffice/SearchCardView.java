/*
 * Shows a search result's movie list as a card holding a grid that does not scroll, with one
 * MovieItemView per movie. The constructor runs initView, which inflates the layout, sets the
 * card's margins and attaches a SearchMovieAdapter to the grid. setData writes a tag color
 * resource onto each movie by its place in the list, which MovieItemView uses for the rank badge,
 * and then hands the list to the adapter. A tap on a row passes that movie to the callback given
 * to setItemCallback.
 */
package com.sankuai.moviepro.views.block.boxoffice;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.BaseListAdapter;
import com.sankuai.moviepro.common.views.NoScrollGridView;
import com.sankuai.moviepro.model.entities.bigsearch.Movie;
import com.sankuai.moviepro.model.entities.bigsearch.SearchCard;

import rx.functions.Action1;

public class SearchCardView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public NoScrollGridView gridView;
    /**
     * Set by setItemCallback; while it is null, taps on rows do nothing.
     */
    public Action1<Movie> itemCallback;
    public SearchMovieAdapter adapter;

    public class SearchMovieAdapter extends BaseListAdapter<Movie> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SearchMovieAdapter(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{SearchCardView.this, context}, this, changeQuickRedirect, 13235893)) {
                PatchProxy.accessDispatch(new Object[]{SearchCardView.this, context}, this, changeQuickRedirect, 13235893);
            }
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, 6843897)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, 6843897);
            }
            MovieItemView movieItemView = new MovieItemView(SearchCardView.this.getContext());
            movieItemView.setData(this.items.get(i));
            movieItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is looked up again by index when the tap happens. The callback only
                    // runs if it is set, the item is non-null and the item has a non-empty
                    // jumperUrl.
                    if (SearchCardView.this.itemCallback != null && SearchMovieAdapter.this.items.get(i) != null && !TextUtils.isEmpty(SearchMovieAdapter.this.items.get(i).jumperUrl)) {
                        SearchCardView.this.itemCallback.call(SearchMovieAdapter.this.items.get(i));
                    }
                }
            });
            return movieItemView;
        }
    }

    public SearchCardView(Context context) {
        super(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 6713242)) {
            // When the redirect takes the constructor, initView is skipped, leaving gridView and
            // adapter null.
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 6713242);
            return;
        }
        initView();
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3901993)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3901993);
            return;
        }
        View inflate = inflate(getContext(), R.layout.a7w, this);
        setOrientation(LinearLayout.VERTICAL);
        this.gridView = (NoScrollGridView) inflate.findViewById(R.id.a73);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Card margins are 30dp above and below and 15dp on each side.
        layoutParams.topMargin = DensityUtils.dp2px(30.0f);
        layoutParams.leftMargin = DensityUtils.dp2px(15.0f);
        layoutParams.rightMargin = DensityUtils.dp2px(15.0f);
        layoutParams.bottomMargin = DensityUtils.dp2px(30.0f);
        setLayoutParams(layoutParams);
        this.adapter = new SearchMovieAdapter(getContext());
        this.gridView.setAdapter(this.adapter);
    }

    public void setData(SearchCard searchCard) {
        if (PatchProxy.isSupport(new Object[]{searchCard}, this, changeQuickRedirect, 12962379)) {
            PatchProxy.accessDispatch(new Object[]{searchCard}, this, changeQuickRedirect, 12962379);
        } else if (searchCard == null || ListUtils.isEmpty(searchCard.movie)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // This changes the caller's Movie objects: index 0 gets b4, 1 gets kj, 2 gets kn and
            // every later one gets hd, so for example the fourth movie gets hd.
            for (int i = 0; i < searchCard.movie.size(); i++) {
                if (i == 0) {
                    searchCard.movie.get(i).tagColorResId = R.color.b4;
                } else if (i == 1) {
                    searchCard.movie.get(i).tagColorResId = R.color.kj;
                } else if (i == 2) {
                    searchCard.movie.get(i).tagColorResId = R.color.kn;
                } else {
                    searchCard.movie.get(i).tagColorResId = R.color.hd;
                }
            }
            this.adapter.setItems(searchCard.movie);
        }
    }

    public void setItemCallback(Action1<Movie> action1) {
        this.itemCallback = action1;
    }
}
