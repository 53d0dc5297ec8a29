/*
 * Renders one filter row for a Position: a title, its info count, text colors from the count and
 * chosen state, and a divider whose visibility depends on the next row. The adapter has to call
 * setList and setPosition before setData, because setData reads the stored list and index to look
 * one item ahead. Without them the divider is left as it was. hasInfoCount supplies the count rule
 * used for coloring.
 */
package com.sankuai.moviepro.feed.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.feed.adapter.FeedItemView;
import com.sankuai.moviepro.feed.adapter.FilterItem;
import com.sankuai.moviepro.feed.adapter.ItemListener;
import com.sankuai.moviepro.model.entities.meta.Position;

import java.util.List;

public class FilterNormalItemView extends LinearLayout implements FeedItemView<Position> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The rows shared with the adapter and this row's index in them. Only setData's look-ahead
     * reads them.
     */
    private List<FilterItem> items;
    private int position;
    private View dividerView;
    private TextView titleView;
    private TextView descView;

    public FilterNormalItemView(Context context) {
        this(context, null);
    }

    public FilterNormalItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterNormalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_filter_normal_item, this, true);
        setOrientation(VERTICAL);
        titleView = findViewById(R.id.txt_filter_title);
        descView = findViewById(R.id.txt_filter_desc);
        dividerView = findViewById(R.id.line);
    }

    @Override
    public void setListener(ItemListener listener) {
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void setList(List<FilterItem> items) {
        this.items = items;
    }

    private boolean hasInfoCount(Position position) {
        boolean hasInfo = false;
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 11060, new Class[]{Position.class}, Boolean.TYPE)) {
            hasInfo = ((Boolean) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 11060, new Class[]{Position.class}, Boolean.TYPE)).booleanValue();
        } else if (position.getInfoCount() > 0) {
            hasInfo = true;
        }
        return hasInfo;
    }

    @Override
    public void setData(Position position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 11059, new Class[]{Position.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 11059, new Class[]{Position.class}, Void.TYPE);
            return;
        }
        // Level-1 positions show a fixed label instead of their own name.
        if (position.getLevel() == 1) {
            titleView.setText("不限");
        } else {
            titleView.setText(position.getName());
        }
        // The count is always shown, even when it is 0 or negative, unlike the category row, which
        // hides -1.
        descView.setVisibility(VISIBLE);
        descView.setText(String.valueOf(position.getInfoCount()));
        if (hasInfoCount(position)) {
            if (position.isChoose()) {
                titleView.setTextColor(getResources().getColor(R.color.hex_EF4238));
                descView.setTextColor(getResources().getColor(R.color.hex_EF4238));
            } else {
                titleView.setTextColor(getResources().getColor(R.color.hex_ff606266));
                descView.setTextColor(getResources().getColor(R.color.hex_ff8f9296));
            }
        } else if (position.isChoose()) {
            titleView.setTextColor(getResources().getColor(R.color.hex_EF4238));
            descView.setTextColor(getResources().getColor(R.color.hex_8F9296));
        } else {
            titleView.setTextColor(getResources().getColor(R.color.hex_ffcccccc));
            descView.setTextColor(getResources().getColor(R.color.hex_ffcccccc));
        }
        // Looks one row ahead: with a list of size 5 and position 3, index 4 is checked, and if
        // its level is 2 the divider is hidden. The next item's data must be a Position or the
        // cast fails. For the last row, or when the list is null, the divider keeps whatever
        // visibility it had.
        if (this.items != null && this.items.size() > this.position + 1) {
            if (((Position) this.items.get(this.position + 1).data).getLevel() == 2) {
                dividerView.setVisibility(GONE);
            } else {
                dividerView.setVisibility(VISIBLE);
            }
        }
    }
}
