/*
 * Builds a white card in code: a title TextView over a vertical rowsLayout, which subclasses fill
 * by calling clearRows once and then addRow for each item. Each row is one TextView whose text
 * joins the name, release info and figures. Rows with a positive movie id open that movie through
 * pageLocator, which defaults to the shared KnbNavigator and which subclasses may replace.
 */
package com.sankuai.moviepro.views.block.workbench;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.modules.knb.KnbNavigator;

/**
 * Base of the Me page's monitor cards (publicity and distribution tabs): a white card with a
 * title and one row per monitored movie (name, release info and the figures); a tap on a row
 * opens the movie. Without data the card shows an empty note.
 */
public class MineDataBlock extends LinearLayout {
    public TextView titleView;
    public LinearLayout rowsLayout;
    /**
     * Read when a row is tapped, not when it is added, so replacing it later also changes where
     * rows already on the card navigate.
     */
    public KnbNavigator pageLocator;

    public MineDataBlock(Context context, int titleRes) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = DimenUtils.dp2px(12.0F);
        setPadding(padding, padding, padding, padding);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = DimenUtils.dp2px(10.0F);
        setLayoutParams(params);
        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setText(titleRes);
        addView(titleView);
        rowsLayout = new LinearLayout(context);
        rowsLayout.setOrientation(VERTICAL);
        addView(rowsLayout);
        pageLocator = KnbNavigator.getInstance();
    }

    public void clearRows(boolean empty) {
        rowsLayout.removeAllViews();
        if (empty) {
            // The empty note uses id 0, so addRow gives it no click listener.
            addRow(0, "暂无数据", null, null);
        }
    }

    public void addRow(final int movieId, String name, String info, String figures) {
        TextView row = new TextView(getContext());
        row.setPadding(0, DimenUtils.dp2px(8.0F), 0, 0);
        row.setTextColor(Color.parseColor("#666666"));
        // A null name becomes empty text rather than the word null.
        StringBuilder text = new StringBuilder(name == null ? "" : name);
        if (!TextUtils.isEmpty(info)) {
            text.append("  ").append(info);
        }
        if (!TextUtils.isEmpty(figures)) {
            text.append("  ").append(figures);
        }
        row.setText(text);
        if (movieId > 0) {
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pageLocator.openMovie(getContext(), movieId);
                }
            });
        }
        rowsLayout.addView(row);
    }

    /**
     * Skips null or empty parts and puts two spaces only between the parts it keeps, so join("a",
     * null, "b") gives "a  b", and input that is all empty gives an empty string.
     */
    public static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append("  ");
                }
                text.append(part);
            }
        }
        return text.toString();
    }
}
