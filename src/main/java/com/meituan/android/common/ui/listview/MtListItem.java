package com.meituan.android.common.ui.listview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.common.ui.listview.extension.BaseMtListItemExtension;
import com.meituan.android.common.ui.listview.holder.BaseMtListItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the common list: a horizontal layout whose content comes from the holder of its style
 * (one line, two lines, three lines, address, question, show more). Extensions (such as a radio
 * button) add their own view to the row and receive its clicks.
 */
public class MtListItem extends LinearLayout {

    /** The row styles; each maps to the holder code of BaseMtListItemHolder.getHolderByStyle. */
    public enum Style {
        ONELINE(0),
        TWOLINE(1),
        THREELINE(2),
        ADDRESS(3),
        QUESTION(4),
        SHOWMORE(7);

        public final int code;

        Style(int code) {
            this.code = code;
        }
    }

    public final Style style;
    public final BaseMtListItemHolder holder;
    public final List<BaseMtListItemExtension> extensions = new ArrayList<>();

    public MtListItem(Context context, Style style) {
        super(context);
        setOrientation(HORIZONTAL);
        this.style = style == null ? Style.ONELINE : style;
        this.holder = BaseMtListItemHolder.getHolderByStyle(getStyle(this.style));
        View content = holder.inflate(context, this);
        holder.bindView(content);
        holder.initAttribute(context, null);
        addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** The list view type of a style: its holder code (0 to 7). */
    public static int getStyle(Style style) {
        return style == null ? Style.ONELINE.code : style.code;
    }

    public Style getStyle() {
        return style;
    }

    public boolean isShowRightArrow() {
        return holder.isShowRightArrow();
    }

    public void showRightArrow(boolean show) {
        holder.showRightArrow(show);
    }

    /** Adds an extension when the row's holder allows it; the extension then puts its view on the row. */
    public void addExtension(BaseMtListItemExtension extension) {
        if (extension == null || !holder.allowExtension(extension)) {
            return;
        }
        extensions.add(extension);
        extension.addExtensionView(this);
    }

    /**
     * Routes the row's clicks and long clicks to its extensions, in the order they were added, until one
     * consumes it (returns true).
     */
    public void setOnClickListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (BaseMtListItemExtension extension : extensions) {
                    if (extension.onClick(v)) {
                        return;
                    }
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                for (BaseMtListItemExtension extension : extensions) {
                    if (extension.onLongClick(v)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
