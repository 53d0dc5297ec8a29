/*
 * Renders one entry of a multi-level position picker: a title, an arrow or a tick, an optional
 * chosen count, and divider lines that change on selection. bindPosition records which level the
 * entry sits on, then calls setData. For an entry with sub-positions, setData shows an arrow plus
 * the number of chosen level-3 descendants; for a chosen leaf it shows a tick. setSelected reads
 * the Position saved by setData to switch between the top/bottom lines and the right line. The
 * level must be set before setData, because setNum uses it to decide whether the count appears.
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

import java.util.List;

public class SelectPositionCategoryComponent extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;


    private TextView titleView;
    private TextView numView;

    private ImageView arrowView;
    private ImageView imgChoose;
    private View lineTop;
    private View lineBottom;
    private View lineRight;

    private Position position;
    /**
     * The level of this entry in the picker, set only through bindPosition; setNum hides the count
     * when it is 1 or less. It is separate from Position.level, which countChosen reads.
     */
    private int level;//第几层级

    public SelectPositionCategoryComponent(Context context) {
        this(context, null);
    }

    public SelectPositionCategoryComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectPositionCategoryComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching the inflated children directly to this view lets the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.view_select_position_category, this, true);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        this.titleView = (TextView) findViewById(R.id.title);
        this.numView = (TextView) findViewById(R.id.num);
        this.arrowView = (ImageView) findViewById(R.id.arrow);
        this.imgChoose = (ImageView) findViewById(R.id.img_choose);
        this.lineTop = findViewById(R.id.line_top);
        this.lineBottom = findViewById(R.id.line_bottom);
        this.lineRight = findViewById(R.id.line_right);
    }

    @Override
    public void setSelected(boolean selected) {
        if (PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15459, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15459, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.setSelected(selected);
        // Requires setData to have stored a Position first. Top and bottom lines appear only for a
        // selected entry that has children; in every other case the right line shows.
        if (selected && position.subPositions != null && position.subPositions.size() > 0) {
            setSubVisible(true);
        } else {
            setSubVisible(false);
        }
    }

    private void setSubVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15460, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15460, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        lineBottom.setVisibility(visible ? VISIBLE : GONE);
        lineTop.setVisibility(visible ? VISIBLE : GONE);
        lineRight.setVisibility(visible ? GONE : VISIBLE);
    }

    /**
     * Returns true for an infoCount of -1 or any positive value, and false for 0.
     */
    private boolean hasInfoCount(Position position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, patchRedirect, false, 15461, new Class[]{Position.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{position}, this, patchRedirect, false, 15461, new Class[]{Position.class}, Boolean.TYPE);
        } else
            return position.infoCount == -1 || position.infoCount > 0;
    }

    /**
     * The level is stored first because setData calls setNum, which reads it; in the other order
     * the count would be judged by the previous level. When the redirect handles the call, neither
     * step runs.
     */
    public void bindPosition(Position position, int level) {
        if (PatchProxy.isSupport(new Object[]{position, new Integer(level)}, this, patchRedirect, false, 15462, new Class[]{Position.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{position, new Integer(level)}, this, patchRedirect, false, 15462, new Class[]{Position.class, Integer.TYPE}, Void.TYPE);
        } else {
            this.level = level;
            setData(position);
        }
    }

    /**
     * Walks the tree depth-first, adding one for each chosen Position whose own level field is 3,
     * and threads the running total through the recursive calls. Example: for [A level 2 with
     * children B (level 3, chosen) and C (level 3, not chosen), then D (level 3, chosen)], the
     * total goes 0, stays 0 at A, becomes 1 at B, stays 1 at C and becomes 2 at D. A null list
     * returns the count passed in.
     */
    private int countChosen(List<Position> positionList, int chosenCount) {
        if (PatchProxy.isSupport(new Object[]{positionList, new Integer(chosenCount)}, this, patchRedirect, false, 15463, new Class[]{List.class, Integer.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{positionList, new Integer(chosenCount)}, this, patchRedirect, false, 15463, new Class[]{List.class, Integer.TYPE}, Integer.TYPE);
        } else if (positionList != null) {
            for (Position position : positionList) {
                if (position.level == 3) {
                    if (position.choose) {
                        chosenCount++;
                    }
                }
                // Children are visited whatever this node's level is, so chosen level-3 entries
                // are found at any depth.
                if (position.subPositions != null) {
                    chosenCount = countChosen(position.subPositions, chosenCount);
                }
            }
        }
        return chosenCount;
    }

    public void setNum(int num) {
        if (PatchProxy.isSupport(new Object[]{new Integer(num)}, this, patchRedirect, false, 15464, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(num)}, this, patchRedirect, false, 15464, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // A count of zero or less is hidden, and so is any count on an entry at level 1 or below.
        // For example, 4 chosen descendants are hidden at level 1 but shown as 4 at level 2.
        if (num <= 0 || level <= 1) {
            numView.setVisibility(View.GONE);
        } else {
            numView.setVisibility(View.VISIBLE);
            numView.setText(String.valueOf(num));
        }
    }


    public Position getData() {
        return null;
    }

    public void setData(Position data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, 15465, new Class[]{Position.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, 15465, new Class[]{Position.class}, Void.TYPE);
            return;
        }
        this.position = data;
        titleView.setText(data.name);

        // An entry with children shows the arrow and its chosen-descendant count and hides the
        // tick. A leaf never shows a count; it shows the tick and marks its title selected only
        // when chosen.
        if (data.subPositions != null && data.subPositions.size() != 0) {
            arrowView.setVisibility(View.VISIBLE);
            imgChoose.setVisibility(View.GONE);
            setNum(countChosen(data.subPositions, 0));
        } else {
            arrowView.setVisibility(View.GONE);
            numView.setVisibility(View.GONE);
            imgChoose.setVisibility(data.choose ? VISIBLE : GONE);
            titleView.setSelected(data.choose);
        }

        // Only a chosen leaf with info gets hex_EF4238. A chosen leaf whose infoCount is 0 keeps
        // hex_ff606266, as does every entry with children.
        if (hasInfoCount(data)) {
            if (data.choose && (data.subPositions == null || data.subPositions.size() == 0)) {

                titleView.setTextColor(getResources().getColor(R.color.hex_EF4238));

            } else {

                titleView.setTextColor(getResources().getColor(R.color.hex_ff606266));
            }
        } else {

            titleView.setTextColor(getResources().getColor(R.color.hex_ff606266));

        }

    }
}
