/*
 * Builds one row of a cinema index table as a horizontal LinearLayout: a weighted title cell
 * followed by one right-aligned value cell per IndexItems entry. configure must run first, because
 * it creates the title and value cells (and, for type 2, a rank number and rank icon) that the
 * bind methods then fill by position. itemViews is the shared state linking them: bind methods
 * read it in step with the list they receive, so that list must not be longer than the one given
 * to configure. setRowBackground picks a stripe by row position, and setItems chains the steps for
 * a header row of item names.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.model.entities.cinemabox.IndexItems;
import com.sankuai.moviepro.views.adapter.netcasting.RankViewBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CinemaIndexRow extends LinearLayout {
    /**
     * Consulted by PatchProxy at the start of every method to decide whether the call is
     * dispatched elsewhere instead of running the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Value cells in the order configure added them after the title; bind methods address them by
     * the same index as the IndexItems list.
     */
    public List<TextView> itemViews;
    public TextView titleView;
    /**
     * Text sizes in sp chosen by configure from the row type; a type outside 0 to 2 leaves them as
     * they were, zero on a fresh row.
     */
    public float titleTextSize;
    public float itemTextSize;
    /**
     * Created only for type 2 rows; bindData uses it to render the rank number and icon.
     */
    public RankViewBinder netcastingAdapter;

    public CinemaIndexRow(@NonNull Context context) {
        super(context);
        // When PatchProxy reports a dispatch target for this method id, the call is handed off and
        // the constructor body is skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 14581881)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 14581881);
            return;
        }
        // The list must exist before configure appends cells to it.
        itemViews = new ArrayList<>();
        initLayout();
    }

    public final void initLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14735237)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14735237);
            return;
        }
        setOrientation(LinearLayout.HORIZONTAL);
        // Default 15dp side padding; bindData later narrows the left side for rows past position
        // 4.
        setPadding(DensityUtils.dp(15), 0, DensityUtils.dp(15), 0);
        // configure casts these params back to LinearLayout.LayoutParams to change the height, so
        // they are set here first.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public CinemaIndexRow configure(List<IndexItems> indexItemsList, int type) {
        if (PatchProxy.isSupport(new Object[]{indexItemsList, Integer.valueOf(type)}, this, changeQuickRedirect, 4192164)) {
            return (CinemaIndexRow) PatchProxy.accessDispatch(new Object[]{indexItemsList, Integer.valueOf(type)}, this, changeQuickRedirect, 4192164);
        }
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        Context context = getContext();
        // Type picks height and text sizes: 0 gives a compact 34dp row with 11sp text, 1 and 2
        // give 58dp with a 13sp title and 12sp values, and 2 also adds the rank views.
        switch (type) {
            case 1:
                layoutParams.height = DensityUtils.dp(58);
                titleTextSize = 13;
                itemTextSize = 12;
                break;
            case 2:
                layoutParams.height = DensityUtils.dp(58);
                titleTextSize = 13;
                itemTextSize = 12;

                TextView indexView = new TextView(context);
                indexView.setId(R.id.aza);
                ViewGroup.LayoutParams indexViewParams = new ViewGroup.LayoutParams(DensityUtils.dp(25), ViewGroup.LayoutParams.WRAP_CONTENT);
                indexView.setLayoutParams(indexViewParams);
                indexView.setTextSize(13);
                indexView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                // The margin is set after addView because LinearLayout converts the plain
                // ViewGroup.LayoutParams into its own type on add, which makes the cast to
                // LayoutParams valid.
                addView(indexView);
                ((LayoutParams) indexView.getLayoutParams()).rightMargin = DensityUtils.dp(4);

                ImageView netcastingView = new ImageView(context);
                netcastingView.setId(R.id.azn);
                // Together with the 25dp index and its 4dp margin, this 15dp icon plus its 8dp
                // margin reserves 52dp before the title.
                ViewGroup.LayoutParams netcastingViewParams = new ViewGroup.LayoutParams(DensityUtils.dp(15), DensityUtils.dp(18));
                netcastingView.setLayoutParams(netcastingViewParams);
                addView(netcastingView);
                LayoutParams netcastingViewLayout = (LayoutParams) netcastingView.getLayoutParams();
                netcastingViewLayout.rightMargin = DensityUtils.dp(8);
                netcastingViewLayout.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                // bindData looks the two views up again by these same ids before passing them to
                // this binder.
                netcastingAdapter = new RankViewBinder(context.getResources(), R.id.aza, R.id.azn);

                break;
            case 0:
                layoutParams.height = DensityUtils.dp(34);
                titleTextSize = 11;
                itemTextSize = 11;
                break;
            default:
                break;
        }
        titleView = new TextView(context);
        titleView.setId(R.id.bvy);
        // The title is added after any rank views, so it sits to their right; width 0 with weight
        // 1, set once it holds LinearLayout params, lets it take the space left after the value
        // cells.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(params);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Long titles wrap to two lines and then end in an ellipsis.
        titleView.setMaxLines(2);
        titleView.setTextSize(titleTextSize);
        titleView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        addView(titleView);
        ((LayoutParams) titleView.getLayoutParams()).weight = 1;
        // Adds one cell per entry; counting down only sets how many are made, since all cells are
        // identical. Each has a 55dp minimum width, so three entries take at least 165dp.
        for (int i = indexItemsList.size(); i > 0; i--) {
            TextView itemView = new TextView(context);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemView.setMinWidth(DensityUtils.dp(55));
            itemView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            // Value cells of type 1 and 2 rows use the bundled light font; type 0 rows keep the
            // default face.
            if (type != 0) {
                itemView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_light.otf"));
            }
            itemView.setTextSize(itemTextSize);
            addView(itemView);
            itemViews.add(itemView);
        }
        return this;
    }

    public CinemaIndexRow setRowBackground(int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, 12848869)) {
            return (CinemaIndexRow) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, 12848869);
        }
        Context context = getContext();
        // Positions 0 and 1 get plain colors; from 2 on, even and odd positions alternate
        // drawables, e.g. 2 and 4 use jh while 3 and 5 use ua.
        if (position == 0) {
            setBackgroundColor(context.getResources().getColor(R.color.k4));
        } else if (position == 1) {
            setBackgroundColor(context.getResources().getColor(R.color.kw));
        } else {
            if (position % 2 == 0) {
                setBackground(ContextCompat.getDrawable(context, R.drawable.jh));
            } else {
                setBackground(ContextCompat.getDrawable(context, R.drawable.ua));
            }
        }
        return this;
    }

    public void bindData(List<IndexItems> indexItemsList, int postion, Map<String, String> itemDataMap, String title) {
        if (PatchProxy.isSupport(new Object[]{indexItemsList, Integer.valueOf(postion), itemDataMap, title}, this, changeQuickRedirect, 4009015)) {
            PatchProxy.accessDispatch(new Object[]{indexItemsList, Integer.valueOf(postion), itemDataMap, title}, this, changeQuickRedirect, 4009015);
            return;
        }
        // A null or empty list leaves the row as it was.
        if (ListUtils.isEmpty(indexItemsList)) {
            return;
        }
        titleView.setText(title);
        // Needs a type 2 row: only that path creates these views and netcastingAdapter.
        TextView indexTV = (TextView) this.findViewById(R.id.aza);
        ImageView rankImage = (ImageView) this.findViewById(R.id.azn);
        // Rank is zero-based here, so position 1 becomes rank 0.
        netcastingAdapter.updateRankViews(postion - 1, indexTV, rankImage);
        titleView.setTextColor(Color.parseColor("#222222"));
        for (int i = 0; i < indexItemsList.size(); i++) {
            IndexItems indexItem = indexItemsList.get(i);
            TextView itemView = itemViews.get(i);
            // Each item's own color string must be one Color.parseColor accepts, since it throws
            // otherwise; a key missing from the map leaves the cell with empty text.
            itemView.setTextColor(Color.parseColor(indexItem.color));
            itemView.setText(itemDataMap.get(indexItem.key));
        }
        // Rows after position 4 shrink the left padding to 10dp, e.g. position 5; positions up to
        // 4 restore the 15dp default, which matters when a row is bound again.
        if (postion > 4) {
            this.setPadding(DensityUtils.dp(10), 0, DensityUtils.dp(15), 0);
        } else {
            this.setPadding(DensityUtils.dp(15), 0, DensityUtils.dp(15), 0);
        }
    }

    public void bindColorData(List<IndexItems> indexItemsList, Map<String, String> itemDataMap, String title) {
        if (PatchProxy.isSupport(new Object[]{indexItemsList, itemDataMap, title}, this, changeQuickRedirect, 10722563)) {
            PatchProxy.accessDispatch(new Object[]{indexItemsList, itemDataMap, title}, this, changeQuickRedirect, 10722563);
            return;
        }
        // Only a null map stops the bind; the list itself is not checked, so it must be non-null.
        if (itemDataMap == null) {
            return;
        }
        titleView.setText(title);
        // The single "color" entry in the map tints the title and every value cell alike, so it
        // must hold a string Color.parseColor accepts.
        titleView.setTextColor(Color.parseColor(itemDataMap.get("color")));
        for (int i = 0; i < indexItemsList.size(); i++) {
            IndexItems indexItem = indexItemsList.get(i);
            TextView itemView = itemViews.get(i);
            itemView.setTextColor(Color.parseColor(itemDataMap.get("color")));
            itemView.setText(itemDataMap.get(indexItem.key));
        }
    }

    public void bindNames(List<IndexItems> indexItemsList, String title) {
        if (PatchProxy.isSupport(new Object[]{indexItemsList, title}, this, changeQuickRedirect, 7814132)) {
            PatchProxy.accessDispatch(new Object[]{indexItemsList, title}, this, changeQuickRedirect, 7814132);
            return;
        }
        if (ListUtils.isEmpty(indexItemsList)) {
            return;
        }
        titleView.setText(title);
        titleView.setTextColor(Color.parseColor("#222222"));
        // Only the first name containing a line break gets the tighter two-line style; for names
        // "A", "B\nC", "D\nE" the second cell gets 5dp top padding and -6 line spacing and the
        // third is reset.
        boolean isOnePMone = false;
        for (int i = 0; i < indexItemsList.size(); i++) {
            IndexItems indexItem = indexItemsList.get(i);
            TextView itemView = itemViews.get(i);
            itemView.setTextColor(Color.parseColor("#222222"));
            itemView.setText(indexItem.name);
            if (indexItem.name.contains("\n") && !isOnePMone) {
                isOnePMone = true;
                itemView.setPadding(0, DensityUtils.dp(5f), 0, 0);
                itemView.setLineSpacing(-6f, 1f);
            } else {
                // Resetting padding and spacing undoes any style a cell kept from an earlier bind.
                itemView.setPadding(0, 0, 0, 0);
                itemView.setLineSpacing(0f, 1f);
            }
        }
        // Any two-line name switches the whole row to top alignment; otherwise cells are centred
        // vertically.
        setGravity(isOnePMone ? Gravity.TOP : Gravity.CENTER_VERTICAL);
    }

    public CinemaIndexRow setItems(List<IndexItems> indexItemsList, String title) {
        if (PatchProxy.isSupport(new Object[]{indexItemsList, title}, this, changeQuickRedirect, 9390969)) {
            return (CinemaIndexRow) PatchProxy.accessDispatch(new Object[]{indexItemsList, title}, this, changeQuickRedirect, 9390969);
        }
        // Shortcut for a header row: compact type 0 layout, first-position background and item
        // names as the cell text.
        configure(indexItemsList, 0).setRowBackground(0).bindNames(indexItemsList, title);
        return this;
    }
}
