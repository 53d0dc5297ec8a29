/*
 * Renders a global box-office ranking table: position 0 is a header row built from the indexItems
 * column definitions, and every later position is a movie row. getItemViewType returns 3 for the
 * header and 2168 for movies, and createItemView and convertItem switch on those same values. The
 * indexItems list is shared by both row kinds: the header takes each item's name and color, and
 * each movie row looks up its column values in indexItemData by the item keys. Both row kinds
 * change the left margins of the first two data columns according to how many columns there are.
 * RankViewBinder fills the rank cell of each movie row.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.model.entities.cinema.IndexItem;
import com.sankuai.moviepro.model.entities.cinemabox.GlobalBoxVO;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.adapter.netcasting.RankViewBinder;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;

import java.util.List;

public class GlobalBoxAdapter extends PtrBaseAdapter<GlobalBoxVO> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set up with the two view ids it writes to and called with the adapter position, so its rank
     * output depends on position rather than on the record.
     */
    public RankViewBinder netcastingBinder;
    public CalendarDateController dateView;
    /**
     * Column definitions: entry 0 describes the name column, and later entries give the keys
     * looked up in each movie's indexItemData. Both row kinds read it at bind time.
     */
    public List<IndexItem> indexItems;

    public GlobalBoxAdapter(Context context, CalendarDateController dateController) {
        // When PatchProxy reports a redirect for this member, the call is handed to it and the
        // body below is skipped; every method here starts with the same guard.
        if (PatchProxy.isSupport(new Object[]{context, dateController}, this, changeQuickRedirect, 14976517)) {
            PatchProxy.accessDispatch(new Object[]{context, dateController}, this, changeQuickRedirect, 14976517);
            return;
        }
        dateView = dateController;
        netcastingBinder = new RankViewBinder(context.getResources(), R.id.b9f, R.id.afl);
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{viewType, parent}, this, changeQuickRedirect, 16120166)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewType, parent}, this, changeQuickRedirect, 16120166);
        }

        // 3 and 2168 are the two values getItemViewType returns; any other type would get a bare
        // empty View.
        switch (viewType) {
            case 3:
                return LayoutInflater.from(this.mContext).inflate(R.layout.a_l, parent, false);
            case 2168:
                return LayoutInflater.from(this.mContext).inflate(R.layout.o8, parent, false);
        }
        return new View(this.mContext);
    }

    @Override
    public void convertItem(QuickViewHolder holder, GlobalBoxVO globalBoxVO, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{holder, globalBoxVO, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, 13074721)) {
            PatchProxy.accessDispatch(new Object[]{holder, globalBoxVO, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, 13074721);
            return;
        }

        // Types outside 3 and 2168 bind nothing, which matches the empty view created for them.
        switch (viewType) {
            case 2168: {
                bindMovieItem(holder, position, globalBoxVO);
                break;
            }
            case 3:
                bindIndexRow(holder, globalBoxVO);
                break;
            default:
                break;
        }
    }

    public final void bindMovieItem(QuickViewHolder holder, int position, GlobalBoxVO globalBoxVO) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position), globalBoxVO}, this, changeQuickRedirect, 16243353)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position), globalBoxVO}, this, changeQuickRedirect, 16243353);
            return;
        }

        // Rows with a poster get drawable backgrounds and rows without one get plain colors. Both
        // alternate on adapter position, odd against even, so position 1 with a poster gets ua and
        // position 2 without one gets ka.
        if (!TextUtils.isEmpty(globalBoxVO.movieImage)) {
            if (position % 2 != 0) {
                holder.itemView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ua));
            } else {
                holder.itemView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.jh));
            }
        } else {
            if (position % 2 != 0) {
                holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.kw));
            } else {
                holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.ka));
            }
        }

        holder.setTextColor(R.id.c1y, mContext.getResources().getColor(R.color.gm));
        holder.setText(R.id.c1y, globalBoxVO.name);
        if (!TextUtils.isEmpty(globalBoxVO.movieImage)) {
            holder.setVisible(R.id.aup, true);
            RoundImageView ivMovieIcon = (RoundImageView) holder.getView(R.id.aup);
            // The poster URL is built for a 29 by 40 size and drawn with a corner radius of 5.
            String loadimg = ImageUrlBuilder.buildDefaultImageUrl(globalBoxVO.movieImage, 29, 40);
            ivMovieIcon.setRadius(5f).setImageUrl(loadimg).loadImage();
        } else {
            holder.setVisible(R.id.aup, false);
        }

        // The English-name cell is hidden when the text is empty, and the text is set either way,
        // which clears text left from a reused view.
        if (!TextUtils.isEmpty(globalBoxVO.enName)) {
            holder.setVisible(R.id.c02, true);
        } else {
            holder.setVisible(R.id.c02, false);
        }
        holder.setText(R.id.c02, globalBoxVO.enName);
        netcastingBinder.updateRankViaAdapter(position, holder);
        // A row with only an English name hides the Chinese name cell and is made unclickable. Any
        // other row gets a click listener, and that listener acts only when jumpUrl is non-empty.
        if (TextUtils.isEmpty(globalBoxVO.name) && !TextUtils.isEmpty(globalBoxVO.enName)) {
            holder.getView(R.id.c1y).setVisibility(View.GONE);
            holder.itemView.setClickable(false);
        } else {
            holder.getView(R.id.c1y).setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(globalBoxVO.jumpUrl)) {
                        // The click event is recorded before the link opens, and only for rows
                        // that actually navigate.
                        EventTracker.writeClickWithArgs("c_moviepro_z8qqf7lg", "b_moviepro_bvh7wko5_mc");
                        knbModule.openLink(mContext, globalBoxVO.jumpUrl);
                    }
                }
            });
        }
        Typeface boldTypeface = FontUtils.loadTypeface(mContext, "fonts/maoyanheiti_light.otf");

        int boxAndWeekMargin;
        // Example: two data entries give 24dp for the first two columns, and three or more give
        // 10dp, so that more columns fit.
        if (globalBoxVO.indexItemData.size() <= 2) {
            boxAndWeekMargin = 24;
        } else {
            boxAndWeekMargin = 10;
        }
        //根据指标数量调整前两列的左边距
        LinearLayout.LayoutParams boxParams = (LinearLayout.LayoutParams) holder.getView(R.id.bw8).getLayoutParams();
        boxParams.leftMargin = DensityUtils.dpToPx(boxAndWeekMargin);
        holder.getView(R.id.bw8).setLayoutParams(boxParams);
        LinearLayout.LayoutParams weekBoxParams = (LinearLayout.LayoutParams) holder.getView(R.id.bw_).getLayoutParams();
        weekBoxParams.leftMargin = DensityUtils.dpToPx(boxAndWeekMargin);
        holder.getView(R.id.bw_).setLayoutParams(weekBoxParams);
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.cja);
        // Child i shows the data for indexItems[i + 1], because indexItems[0] is the name column.
        // For example, with indexItems [name, box, week, share] and three data entries, children
        // 0–2 show box, week and share, and child 3 onward is hidden. A child with data but no
        // matching indexItems entry is hidden as well.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            TextView scheduleTitle = (TextView) linearLayout.getChildAt(i);
            scheduleTitle.setTypeface(boldTypeface);
            // Children past the number of data entries are hidden, so the count of visible value
            // cells follows the record and not the layout.
            if (i < globalBoxVO.indexItemData.size()) {
                if (i + 1 < indexItems.size()) {
                    scheduleTitle.setText(globalBoxVO.indexItemData.get(indexItems.get(i + 1).key).valueInfo);
                    // Text and color both come from the same looked-up entry, so a key missing
                    // from indexItemData fails at this point.
                    scheduleTitle.setTextColor(MovieChartUtils.parseColor(globalBoxVO.indexItemData.get(indexItems.get(i + 1).key).color));
                    scheduleTitle.setVisibility(View.VISIBLE);
                } else {
                    scheduleTitle.setVisibility(View.GONE);
                }
            } else {
                scheduleTitle.setVisibility(View.GONE);
            }
        }
        // b9a is always hidden in movie rows; c27 appears only for records flagged showNew.
        holder.getView(R.id.b9a).setVisibility(View.GONE);
        holder.getView(R.id.c27).setVisibility(globalBoxVO.showNew ? View.VISIBLE : View.GONE);

    }


    public final void bindIndexRow(QuickViewHolder holder, GlobalBoxVO globalBoxVO) {
        if (PatchProxy.isSupport(new Object[]{holder, globalBoxVO}, this, changeQuickRedirect, 14994967)) {
            PatchProxy.accessDispatch(new Object[]{holder, globalBoxVO}, this, changeQuickRedirect, 14994967);
            return;
        }
        // The header row's root view is itself the LinearLayout whose children bindIndexItems
        // fills by index.
        LinearLayout linearLayout = (LinearLayout) holder.itemView;
        bindIndexItems(linearLayout, indexItems);
    }

    @Override
    public int getItemViewType(int position, GlobalBoxVO object) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), object}, this, changeQuickRedirect, 4167293)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position), object}, this, changeQuickRedirect, 4167293);
        }
        // 第一行是指标表头，其余为影片行
        if (position == 0) {
            return 3;
        } else {
            return 2168;
        }
    }

    /**
     * Fills a header row from the column definitions and returns the same row it was given. Item 0
     * names the c1y cell, and each later item i fills child i of the row, so the row's children
     * must line up with the list.
     */
    public static View bindIndexItems(LinearLayout rowVery, List<IndexItem> indexItems) {
        if (PatchProxy.isSupport(new Object[]{rowVery, indexItems}, null, changeQuickRedirect, 7553697)) {
            return (View) PatchProxy.accessDispatch(new Object[]{rowVery, indexItems}, null, changeQuickRedirect, 7553697);
        }
        for (int i = 0; i < indexItems.size(); i++) {
            IndexItem indexItem = indexItems.get(i);
            if (i == 0) {
                ((TextView) rowVery.findViewById(R.id.c1y)).setText(indexItem.name);
                ((TextView) rowVery.findViewById(R.id.c1y)).setTextColor(MovieChartUtils.parseColor(indexItem.color));
            } else {
                // A name may hold two lines split on a newline: the first goes to the first text
                // view and the second to the second text view, and any further lines are dropped.
                String[] words = indexItem.name.split("\n");
                LinearLayout indexRow = (LinearLayout) rowVery.getChildAt(i);
                // Only child groups with exactly two text views are filled; any other child is
                // left as it is.
                if (indexRow.getChildCount() == 2) {
                    ((TextView) indexRow.getChildAt(0)).setText(words[0]);
                    ((TextView) indexRow.getChildAt(0)).setTextColor(MovieChartUtils.parseColor(indexItem.color));
                    // A one-line name blanks the second text view so that text left from an
                    // earlier bind does not remain.
                    if (words.length == 1) {
                        ((TextView) indexRow.getChildAt(1)).setText("");
                    } else {
                        ((TextView) indexRow.getChildAt(1)).setText(words[1]);
                        ((TextView) indexRow.getChildAt(1)).setTextColor(MovieChartUtils.parseColor(indexItem.color));
                    }
                }
            }
        }

        int boxAndWeekMargin;
        // The count here includes the name column, so three items mean two data columns, the same
        // case the movie rows handle with a 24dp margin. Three or fewer give 20dp and hide bqm;
        // four or more give 5dp and show it.
        if (indexItems.size() <= 3) {
            boxAndWeekMargin = 20;
            rowVery.findViewById(R.id.bqm).setVisibility(View.GONE);

        } else {
            boxAndWeekMargin = 5;
            rowVery.findViewById(R.id.bqm).setVisibility(View.VISIBLE);
        }
        LinearLayout.LayoutParams boxParams = (LinearLayout.LayoutParams) rowVery.findViewById(R.id.bqk).getLayoutParams();
        boxParams.leftMargin = DensityUtils.dpToPx(boxAndWeekMargin);
        rowVery.findViewById(R.id.bqk).setLayoutParams(boxParams);
        LinearLayout.LayoutParams weekBoxParams = (LinearLayout.LayoutParams) rowVery.findViewById(R.id.bql).getLayoutParams();
        weekBoxParams.leftMargin = DensityUtils.dpToPx(boxAndWeekMargin);
        rowVery.findViewById(R.id.bql).setLayoutParams(weekBoxParams);
        return rowVery;
    }
}
