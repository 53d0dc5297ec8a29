/*
 * Renders a selectable Position row in which the title's selected state and a check icon follow
 * the chosen flag, and a divider is shown or hidden from the next row's level. setList and
 * setPosition must be called before setData, since setData looks ahead in the stored list from
 * this index.
 */
package com.sankuai.moviepro.feed.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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

public class SelectPositionItemView extends LinearLayout implements FeedItemView<Position> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;
    private ImageView chooseIcon;
    private View dividerView;
    private List<FilterItem> items;
    private int position;

    public SelectPositionItemView(Context context) {
        this(context, null);
    }

    public SelectPositionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectPositionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_select_position_normal_item, this, true);
        setOrientation(VERTICAL);
        titleView = findViewById(R.id.txt_filter_title);
        dividerView = findViewById(R.id.line);
        chooseIcon = findViewById(R.id.img_choose);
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

    @Override
    public void setData(Position data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 11064, new Class[]{Position.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 11064, new Class[]{Position.class}, Void.TYPE);
            return;
        }
        // Both the title's selected state and the icon mirror isChoose, and GONE also frees the
        // icon's space in the row.
        titleView.setSelected(data.isChoose());
        titleView.setText(data.getName());
        chooseIcon.setVisibility(data.isChoose() ? VISIBLE : GONE);
        // Same look-ahead as the normal filter row. A following item of level 2 hides the divider
        // and any other level shows it. With no following item or no list, the divider is left
        // unchanged. The next item's data must be a Position.
        if (this.items != null && this.items.size() > this.position + 1) {
            if (((Position) this.items.get(this.position + 1).data).getLevel() == 2) {
                dividerView.setVisibility(GONE);
            } else {
                dividerView.setVisibility(VISIBLE);
            }
        }
    }
}
