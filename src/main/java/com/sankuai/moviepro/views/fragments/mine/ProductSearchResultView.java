/*
 * A vertical list of product search results, headed by a line that shows the typed keyword and a
 * tappable line for when no result fits. The constructor builds these three children in code and
 * gives each the id that ButterKnife.bind looks for, then attaches the result adapter. The setters
 * forward the keyword, the data and the confirm listener to that adapter. A tap on the fallback
 * line reaches clickNone through the generated binding and is passed on to the registered
 * OnNoneClickListener.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.views.adapter.mine.product.ProductSearchResultAdapter;
import com.sankuai.moviepro.views.block.mine.ProductSearchItemBlock;

import java.util.List;

public class ProductSearchResultView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the constructor, and every setter below writes through it.
     */
    public ProductSearchResultAdapter adapter;
    /**
     * Stays null until setOnNoneClickListener is called. clickNone checks it before each use.
     */
    public OnNoneClickListener noneClickListener;
    /**
     * Assigned by ButterKnife.bind from the child that the constructor creates with this same id.
     */
    @BindView(R.id.b9p)
    public RecyclerView recyclerView;
    @BindView(R.id.c59)
    public TextView tvShow;

    /** Told when the user says none of the results is the one. */
    public interface OnNoneClickListener {
        void onNoneClick();
    }

    public ProductSearchResultView(Context context) {
        this(context, null);
    }

    /**
     * Builds the keyword line, the "none of these" line and the result list in code, binds them and
     * attaches the result adapter.
     */
    public ProductSearchResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Converts 15 dp to pixels. At a density of 2.0 this gives 30 px of side padding and 15 px
        // (pad / 2) above and below each text row.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        TextView show = new TextView(context);
        // The id has to match the @BindView on tvShow, or bind cannot find the view and throws.
        show.setId(R.id.c59);
        show.setPadding(pad, pad / 2, pad, pad / 2);
        show.setTextColor(Color.parseColor("#999999"));
        addView(show, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView none = new TextView(context);
        // No field holds this view. The binding looks it up by id only to attach the click that
        // calls clickNone.
        none.setId(R.id.c2c);
        none.setPadding(pad, pad / 2, pad, pad / 2);
        none.setGravity(Gravity.CENTER_VERTICAL);
        none.setTextColor(Color.parseColor("#eb0029"));
        none.setText("以上都不是，手动添加");
        addView(none, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView list = new RecyclerView(context);
        list.setId(R.id.b9p);
        // A height of 0 with weight 1 makes the list fill whatever height is left below the two
        // wrap-content text rows.
        addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // This has to run after the three addView calls, because the binding finds the children by
        // id and throws for any that is missing. Until it runs, recyclerView and tvShow are null.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ProductSearchResultAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Has no patch check and no null check. It needs the list that the constructor binds.
     */
    public void addScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    public void setOnSureClickListener(ProductSearchItemBlock.SureClickListener sureClickListener) {
        Object[] objArr = {sureClickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14025149)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14025149);
            return;
        }
        ProductSearchResultAdapter productSearchAdapter = this.adapter;
        // Guards against a null adapter field. Otherwise the listener goes to the adapter.
        if (productSearchAdapter != null) {
            productSearchAdapter.setOnSureClickListener(sureClickListener);
        }
    }

    public void setKeyWord(CharSequence charSequence) {
        Object[] objArr = {charSequence};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6709005)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6709005);
            return;
        }
        ProductSearchResultAdapter productSearchAdapter = this.adapter;
        if (productSearchAdapter != null) {
            // The adapter keeps the keyword for its rows. tvShow then shows the R.string.um format
            // filled with the keyword, so charSequence must not be null, since toString is called
            // on it.
            productSearchAdapter.keyword = charSequence;
        }
        this.tvShow.setText(getContext().getString(R.string.um, charSequence.toString()));
    }

    public void setData(List<Movie> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13227954)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13227954);
        } else {
            // No null check is made here. This depends on the adapter that the constructor set.
            this.adapter.setData(list);
        }
    }

    /**
     * Called through the debounced click listener that the generated binding puts on this id.
     */
    @OnClick({R.id.c2c})
    public void clickNone() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 160721)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 160721);
        } else if (noneClickListener != null) {
            noneClickListener.onNoneClick();
        }
    }

    public void setOnNoneClickListener(OnNoneClickListener onNoneClickListener) {
        // Passing null turns later taps on the fallback line into no-ops.
        this.noneClickListener = onNoneClickListener;
    }
}
