/*
 * Renders one category row in a filter list: the name, an optional count, and text colors picked
 * from the count and the chosen flag. Callers inflate it once through any constructor, then call
 * setData for each Category. setData first decides whether the number is visible, then asks
 * hasValidCount which pair of colors to use.
 */
package com.sankuai.moviepro.feed.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.feed.adapter.FeedItemView;
import com.sankuai.moviepro.feed.adapter.FilterItem;
import com.sankuai.moviepro.feed.adapter.ItemListener;
import com.sankuai.moviepro.model.entities.meta.Category;

import java.util.List;

public class CategoryItemView extends LinearLayout implements FeedItemView<Category> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;
    private TextView numberView;

    public CategoryItemView(Context context) {
        this(context, null);
    }

    public CategoryItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the row layout into this view itself, so the two TextViews found below are
        // children of this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_category_item, this, true);
        setOrientation(HORIZONTAL);
        titleView = findViewById(R.id.txt_title);
        numberView = findViewById(R.id.txt_number);
    }

    @Override
    public void setListener(ItemListener listener) {
    }

    @Override
    public void setPosition(int position) {
    }

    private boolean hasValidCount(Category category) {
        boolean hasValidCount = false;
        // When PatchProxy reports a redirect for this method, the result comes from accessDispatch
        // and the local rules below are skipped.
        if (PatchProxy.isSupport(new Object[]{category}, this, changeQuickRedirect, false, 11065, new Class[]{Category.class}, Boolean.TYPE)) {
            hasValidCount = ((Boolean) PatchProxy.accessDispatch(new Object[]{category}, this, changeQuickRedirect, false, 11065, new Class[]{Category.class}, Boolean.TYPE)).booleanValue();
        } else {
            // A count of -1 is treated as valid even though setData hides the number for it. A
            // count of 0 and other negatives fall through as invalid, so 5 gives true while 0 and
            // -2 give false.
            if (category.getInfoCount() == -1) {
                return true;
            }
            if (category.getInfoCount() > 0) {
                hasValidCount = true;
            }
        }
        return hasValidCount;
    }

    @Override
    public void setData(Category category) {
        if (PatchProxy.isSupport(new Object[]{category}, this, changeQuickRedirect, false, 11066, new Class[]{Category.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category}, this, changeQuickRedirect, false, 11066, new Class[]{Category.class}, Void.TYPE);
            return;
        }
        titleView.setText(category.getName());
        // Only counts of 0 or more are shown, so -1 keeps the row without a number while still
        // coloring it as valid.
        if (category.getInfoCount() >= 0) {
            numberView.setVisibility(VISIBLE);
            numberView.setText(String.valueOf(category.getInfoCount()));
        } else {
            numberView.setVisibility(GONE);
        }
        // Four color cases: valid and chosen, valid and not chosen, invalid but chosen, and
        // invalid and not chosen, which gives both texts the same color.
        if (hasValidCount(category)) {
            if (category.isChoose()) {
                titleView.setTextColor(getResources().getColor(R.color.hex_EF4238));
                numberView.setTextColor(getResources().getColor(R.color.hex_EF4238));
            } else {
                titleView.setTextColor(getResources().getColor(R.color.hex_ff606266));
                numberView.setTextColor(getResources().getColor(R.color.hex_ff8f9296));
            }
        } else if (category.isChoose()) {
            titleView.setTextColor(getResources().getColor(R.color.hex_EF4238));
            numberView.setTextColor(getResources().getColor(R.color.hex_8F9296));
        } else {
            titleView.setTextColor(getResources().getColor(R.color.hex_ffcccccc));
            numberView.setTextColor(getResources().getColor(R.color.hex_ffcccccc));
        }
    }

    @Override
    public void setList(List<FilterItem> list) {
    }
}
