package com.sankuai.moviepro.views.fragments.mine;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.views.adapter.mine.product.ProductSearchAdapter;
import com.sankuai.moviepro.views.block.mine.ProductSearchItemBlock;

import java.util.List;

/**
 * Shows search hits in recyclerView and echoes the keyword in tvShow. The two annotated fields are
 * filled by ProductSearchResultView_ViewBinding from the ids named in the annotations.
 */
public class ProductSearchResultView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ProductSearchAdapter adapter;
    public OnNoneClickListener noneClickListener;
    @BindView(R.id.b9p)
    public RecyclerView recyclerView;
    @BindView(R.id.c59)
    public TextView tvShow;

    public interface OnNoneClickListener {
    }

    protected ProductSearchResultView() {
        super(null);
    }

    /**
     * Does nothing while adapter is null. The listener is not kept for an adapter set later.
     */
    public void setOnSureClickListener(ProductSearchItemBlock.SureClickListener sureClickListener) {
        Object[] objArr = {sureClickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14025149)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14025149);
            return;
        }
        ProductSearchAdapter productSearchAdapter = this.adapter;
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
        // The keyword reaches the adapter only if one exists, but tvShow is updated either way.
        ProductSearchAdapter productSearchAdapter = this.adapter;
        if (productSearchAdapter != null) {
            productSearchAdapter.keyWord = charSequence;
        }
        // charSequence must not be null, because toString() is called on it. Its text fills the
        // format argument of the string resource.
        this.tvShow.setText(getContext().getString(R.string.um, charSequence.toString()));
    }

    public void setData(List<Movie> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13227954)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13227954);
        } else {
            // adapter must already be set, since this call does not check it.
            this.adapter.setData(list);
        }
    }

    /**
     * The view binding wires this to the view with this id through a debounced click listener.
     */
    @OnClick({R.id.c2c})
    public void clickNone() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 160721)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 160721);
        }
    }

    public void setOnNoneClickListener(OnNoneClickListener onNoneClickListener) {
        this.noneClickListener = onNoneClickListener;
    }
}
