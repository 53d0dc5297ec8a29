/*
 * Fixed placeholder card with no data to bind. The two-argument constructor, which inflation from
 * XML uses, calls initView. initView inflates CardItemBinding's layout as children of this view,
 * sets full width with content height, and applies a background drawable.
 */
package com.sankuai.moviepro.views.block.moviedetail.topicsummary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.databinding.CardItemBinding;

public class TopicSummaryItemEmptyBlock extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When PatchProxy redirects this constructor, initView is skipped and the card stays empty.
     */
    public TopicSummaryItemEmptyBlock(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11187783)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11187783);
        } else {
            initView();
        }
    }

    public final void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14133970)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14133970);
            return;
        }
        // Passing this as parent attaches the card's views directly; the returned binding is not
        // kept, so no child view is referenced later.
        CardItemBinding.inflate(LayoutInflater.from(getContext()), this);
        // Replaces any layout params the view already had, so width fills the parent and height
        // wraps the inflated card.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.u7));
    }
}
