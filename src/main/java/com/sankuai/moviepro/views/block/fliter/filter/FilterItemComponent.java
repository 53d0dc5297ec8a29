/*
 * Draws one row of a position filter list: a title, a count, an arrow, and divider lines that
 * change when the row is selected. setData stores the Position and chooses arrow visibility, count
 * text and colours from its choose flag, infoCount and subPositions. setSelected later reads that
 * stored Position to decide whether to show the top and bottom lines or the right line. setData
 * therefore has to run before setSelected is called.
 */
package com.sankuai.moviepro.views.block.fliter.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.meta.Position;

public class FilterItemComponent extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;


    private TextView titleView;
    private TextView numView;

    private ImageView arrowView;
    private View lineTop;
    private View lineBottom;
    private View lineRight;

    /**
     * Set by setData. setSelected dereferences it, so it must be non-null before the selection
     * changes.
     */
    private Position position;

    public FilterItemComponent(Context context) {
        this(context, null);
    }

    public FilterItemComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterItemComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true adds the layout's children directly to this
        // LinearLayout, so the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_filter, this, true);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        this.titleView = (TextView) findViewById(R.id.title);
        this.numView = (TextView) findViewById(R.id.num);
        this.arrowView = (ImageView) findViewById(R.id.arrow);
        this.lineTop = findViewById(R.id.line_top);
        this.lineBottom = findViewById(R.id.line_bottom);
        this.lineRight = findViewById(R.id.line_right);
    }

    public Position getData() {
        return null;
    }

    @Override
    public void setSelected(boolean selected) {
        if (PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15471, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15471, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.setSelected(selected);
        // The open look appears only when the row is selected and has at least one sub-position. A
        // selected leaf, or any unselected row, shows the right line instead.
        if (selected && position.subPositions != null && position.subPositions.size() > 0) {
            setSubVisible(true);
        } else {
            setSubVisible(false);
        }
    }

    private void setSubVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15472, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15472, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The top and bottom lines always take the opposite state to the right line.
        lineBottom.setVisibility(visible ? VISIBLE : GONE);
        lineTop.setVisibility(visible ? VISIBLE : GONE);
        lineRight.setVisibility(visible ? GONE : VISIBLE);
    }

    /**
     * Counts an infoCount of -1 as having info, and any positive count too; 0 and other negatives
     * do not. For 5 or -1 it returns true; for 0 it returns false.
     */
    private boolean hasInfoCount(Position position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, patchRedirect, false, 15473, new Class[]{Position.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{position}, this, patchRedirect, false, 15473, new Class[]{Position.class}, Boolean.TYPE);
        } else
            return position.infoCount == -1 || position.infoCount > 0;
    }


    public void setData(Position data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, 15474, new Class[]{Position.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, 15474, new Class[]{Position.class}, Void.TYPE);
            return;
        }
        this.position = data;
        titleView.setTextColor(getResources().getColor(data.choose ? R.color.hex_EF4238 : R.color.hex_ff606266));
        titleView.setText(data.name);
        // The arrow is hidden with INVISIBLE rather than GONE, so the row keeps the arrow's space
        // whether or not it has sub-positions.
        if (data.subPositions != null && data.subPositions.size() > 0) {
            arrowView.setVisibility(VISIBLE);
        } else
            arrowView.setVisibility(INVISIBLE);
        // The raw infoCount is written, including -1; the -1 case is hidden at the end of this
        // method.
        numView.setText(String.valueOf(data.infoCount));

        // There are four colour cases. With info, a chosen leaf gets hex_EF4238 on both title and
        // count; any other row gets a hex_ff606266 title and a hex_ff8f9296 count. Without info, a
        // chosen row gets a hex_EF4238 title and a hex_8F9296 count; an unchosen row gets
        // hex_ffcccccc on both. A chosen row that has sub-positions is not highlighted in the
        // first case.
        if (hasInfoCount(data)) {
            if (data.choose && (data.subPositions == null || data.subPositions.size() == 0)) {
                titleView.setTextColor(getResources().getColor(R.color.hex_EF4238));
                numView.setTextColor(getResources().getColor(R.color.hex_EF4238));
            } else {
                titleView.setTextColor(getResources().getColor(R.color.hex_ff606266));
                numView.setTextColor(getResources().getColor(R.color.hex_ff8f9296));
            }
        } else {
            if (data.choose) {
                titleView.setTextColor(getResources().getColor(R.color.hex_EF4238));
                numView.setTextColor(getResources().getColor(R.color.hex_8F9296));
            } else {
                titleView.setTextColor(getResources().getColor(R.color.hex_ffcccccc));
                numView.setTextColor(getResources().getColor(R.color.hex_ffcccccc));
            }

        }

        // For -1 the count is made INVISIBLE, so the slot keeps its space while hasInfoCount still
        // treats the row as having info.
        numView.setVisibility(data.infoCount == -1 ? View.INVISIBLE : View.VISIBLE);
    }
}
