/*
 * Renders one actor news entry in a list. The three-argument constructor inflates
 * ListHeaderBinding into this RelativeLayout, and bind() then fills the title, description and
 * time text and sets the dividers and bottom padding according to the row's position. bind() reads
 * the binding field, so it depends on the constructor chain having reached initViews. Each method
 * first asks PatchProxy whether a patch is registered for it and, if so, dispatches the call there
 * instead of running its own body.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.databinding.ListHeaderBinding;
import com.sankuai.moviepro.model.entities.actordetail.ActorNews;

public class ActorNewsItemView extends RelativeLayout {
    /**
     * Shared by all instances of the class; the PatchProxy checks in each method read it to decide
     * whether a patch takes over that call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned only in initViews and read by bind, so it stays null if the three-argument
     * constructor returns before initViews.
     */
    public ListHeaderBinding binding;

    public ActorNewsItemView(Context context) {
        // Chains through the three-argument constructor, so inflation has already run before this
        // constructor's own patch check.
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10447903)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10447903);
        }
    }

    public ActorNewsItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5219456)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5219456);
        }
    }

    public ActorNewsItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Object[] objArr = {context, attributeSet, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10112353)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10112353);
            // Returning here skips initViews, which leaves binding unset unless the patch assigns
            // it.
            return;
        }
        initViews(context);
    }

    public final void initViews(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13983267)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13983267);
        } else {
            // Inflates the layout with this view as its parent, so the item's widgets become
            // children of this RelativeLayout.
            this.binding = ListHeaderBinding.inflate(LayoutInflater.from(context), this);
        }
    }

    /**
     * 绑定演员资讯item数据
     */
    public void bind(ActorNews.ActorNewsItem item, boolean isLast, boolean isFirst) {
        // The two booleans are boxed as bytes, 1 or 0, in the argument array passed to PatchProxy.
        Object[] objArr = {item, Byte.valueOf(isLast ? (byte) 1 : (byte) 0), Byte.valueOf(isFirst ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10575988)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10575988);
        } else if (item == null) {
            // A null item hides the whole row. Only the non-null branch below sets VISIBLE again,
            // so a reused row reappears once it is bound to a real item.
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // The last row hides its bottom divider with INVISIBLE, which keeps the divider's
            // space, and uses drawable eg behind the middle divider; every other row shows the
            // divider and uses ef.
            if (isLast) {
                this.binding.bottomDivider.setVisibility(View.INVISIBLE);
                this.binding.middleDivider.setBackgroundResource(R.drawable.eg);
            } else {
                this.binding.bottomDivider.setVisibility(View.VISIBLE);
                this.binding.middleDivider.setBackgroundResource(R.drawable.ef);
            }
            // The top divider is shown for every row, whatever its position.
            this.binding.topDivider.setVisibility(View.VISIBLE);
            // The first row gets drawable c7 on its divider and no bottom padding. Other rows get
            // color jv and a 20dp bottom padding, which DensityUtils converts to pixels.
            if (isFirst) {
                this.binding.divider.setBackgroundResource(R.drawable.c7);
                LinearLayout itemContainer = this.binding.itemContainer;
                itemContainer.setPadding(itemContainer.getPaddingLeft(), this.binding.itemContainer.getPaddingTop(), getPaddingRight(), 0);
            } else {
                this.binding.divider.setBackgroundColor(getContext().getResources().getColor(R.color.jv));
                LinearLayout itemContainer = this.binding.itemContainer;
                itemContainer.setPadding(itemContainer.getPaddingLeft(), this.binding.itemContainer.getPaddingTop(), this.binding.itemContainer.getPaddingRight(), DensityUtils.dp2px(20.0f));
            }
            TextView titleView = this.binding.titleText;
            String title = item.title;
            // A null title is replaced with an empty string before it is set.
            if (title == null) {
                title = "";
            }
            titleView.setText(title);
            // When desc is null or empty, the description view is set to GONE so it takes no
            // space; otherwise it is shown with the text.
            if (TextUtils.isEmpty(item.desc)) {
                this.binding.valueText.setVisibility(View.GONE);
            } else {
                this.binding.valueText.setVisibility(View.VISIBLE);
                this.binding.valueText.setText(item.desc);
            }
            TextView timeView = this.binding.labelText;
            String newsTimeDesc = item.newsTimeDesc;
            // A null time description shows as empty text, the same way as the title.
            timeView.setText(newsTimeDesc != null ? newsTimeDesc : "");
        }
    }
}
