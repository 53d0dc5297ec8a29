/*
 * Binds a North America box-office list in which position 0 is a date header, position 1 a row of
 * column titles, and every later position a BoxOfficeVo movie row. getItemViewType maps positions
 * to view types 2, 3 and 2168; createItemView inflates the matching layout, and bindItem sends
 * each type to its own binder. The header and title rows read the presenter's current date choice:
 * type 1 uses the selected week, and any other type uses the start date. Tapping a movie row opens
 * its detail page unless the movie id is -1.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.model.entities.cinemabox.BoxOfficeVo;
import com.sankuai.moviepro.mvp.presenters.boxoffice.DateChoiceManager;
import com.sankuai.moviepro.mvp.presenters.boxoffice.DateChoicePresenter;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

import java.util.Calendar;

public class NorthAmericaBoxAdapter extends BaseTypeAdapter<BoxOfficeVo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source of the current date choice for the header and title rows; they call it on every bind,
     * so it must be non-null.
     */
    private DateChoicePresenter presenter;

    public NorthAmericaBoxAdapter(DateChoicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemViewType(int position, BoxOfficeVo item) {
        // The type depends only on position, so the items at positions 0 and 1 are never read;
        // their binders ignore the item.
        if (position == 0) {
            return 2;
        } else if (position == 1) {
            return 3;
        } else {
            return 2168;
        }
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13360, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13360, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        switch (viewType) {
            case 2:
                return LayoutInflater.from(context).inflate(R.layout.header_north_america, parent, false);
            case 3:
                return LayoutInflater.from(context).inflate(R.layout.title_north_america, parent, false);
            case 2168:
                return LayoutInflater.from(context).inflate(R.layout.item_ticket_box_with_date, parent, false);
            default:
                // None of getItemViewType's three types reaches this; any other type gets an empty
                // view rather than null.
                return new View(context);
        }

    }

    @Override
    public void bindItem(BaseViewHolder holder, BoxOfficeVo item, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13361, new Class[]{BaseViewHolder.class, BoxOfficeVo.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13361, new Class[]{BaseViewHolder.class, BoxOfficeVo.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }

        if (viewType == 2168) {// BoxOfficeVo data
            bindBoxItem(holder, position, item);
        } else if (viewType == 2) {// date description
            bindDateDesc(holder);
        } else if (viewType == 3) {// colomn name
            bindTitleColumns(holder);
        }
    }

    /**
     * map the props to colomns
     * */
    private void bindBoxItem(BaseViewHolder holder, int position, final BoxOfficeVo item) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position), item}, this, changeQuickRedirect, false, 13362, new Class[]{BaseViewHolder.class, Integer.TYPE, BoxOfficeVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position), item}, this, changeQuickRedirect, false, 13362, new Class[]{BaseViewHolder.class, Integer.TYPE, BoxOfficeVo.class}, Void.TYPE);
            return;
        }
        // Backgrounds alternate by position; movie rows start at position 2, so the first one is
        // white and the next gray.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.white_item_press));
        } else {
            holder.itemView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.gray_item_press));
        }
        // The name colour is set on every bind, so a recycled view never keeps another colour.
        holder.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.hex_222222));
        holder.setText(R.id.tv_name, item.nameEn);
        holder.setText(R.id.tv_label, item.nameCn);
        // The Chinese-name label is hidden when that name is empty, so a film with only an English
        // name shows just tv_name.
        holder.getView(R.id.ll_label).setVisibility(TextUtils.isEmpty(item.nameCn) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_column1, item.currentBoxDesc);
        holder.setTextColor(R.id.tv_column1, Color.parseColor("#F03D37"));
        holder.setText(R.id.tv_column2, item.totalBoxDesc);
        // Shown as a plain number; the title row labels this column with the week strings or the
        // day strings, depending on the date choice.
        holder.setText(R.id.tv_column3, String.valueOf(item.releaseTimeDuration));
        // The layout's fourth column is unused in this list.
        holder.setVisible(R.id.tv_column4, false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13385, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 13385, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // A movieId of -1 makes the tap do nothing.
                if (item.movieId != -1) {
                    knbComponent.openMovieDetail(context, item.movieId);
                }

            }
        });
    }

    /**
     * the description of date
     * */
    private void bindDateDesc(BaseViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, 13363, new Class[]{BaseViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, 13363, new Class[]{BaseViewHolder.class}, Void.TYPE);
            return;
        }
        StringBuilder builder = new StringBuilder();
        // Type 1 builds "票房明细 <year>年 第<n>周" from the shared DateChoiceManager's selected week;
        // any other type builds the year and month-day of the presenter's start calendar.
        if (presenter.getDateChoice().getType() == 1) {
            DateChoiceManager manager = DateChoiceManager.getInstance();
            if (manager.getSelectedWeek() != null) {
                builder.append("票房明细 ").append(manager.getSelectedWeek().year).append("年 ").append("第").append(manager.getSelectedWeek().week.weekNum).append("周");
            } else {
                // With no selected week the method returns before setText, so the header keeps
                // whatever text it already had.
                return;
            }
        } else {
            builder.append("票房明细 ").append(presenter.getDateChoice().getStartCalendar().get(Calendar.YEAR)).append("年 ").append(DateUtils.formatMonthDay(presenter.getDateChoice().getStartCalendar()));
        }

        holder.setText(R.id.tv_date_desc, builder.toString());
    }

    /**
     * colomn name
     * */
    private void bindTitleColumns(BaseViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, 13364, new Class[]{BaseViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, 13364, new Class[]{BaseViewHolder.class}, Void.TYPE);
            return;
        }
        // The same type test as the header swaps the column1 and column3 headings between the week
        // strings and the day strings, so they match what bindBoxItem puts in those columns.
        if (presenter.getDateChoice().getType() == 1) {
            holder.setText(R.id.tv_column1, context.getString(R.string.boxoffice_this_week));
            holder.setText(R.id.tv_column3, context.getString(R.string.show_week_count));
        } else {
            holder.setText(R.id.tv_column1, context.getString(R.string.boxoffice_current_day));
            holder.setText(R.id.tv_column3, context.getString(R.string.show_days_board));
        }
    }

}
