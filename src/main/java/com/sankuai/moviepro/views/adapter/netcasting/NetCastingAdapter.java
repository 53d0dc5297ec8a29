/*
 * Binds a ranked list of series rows together with header rows whose seriesId is -1; both kinds
 * are held as SeriesDailyRank items. getViewType maps each item to the header type or to 2168.
 * createItemView inflates the matching layout and, for a header, keeps its column title views so
 * the setters can update them later. setDayMode, setColumnTitle and setThirdColumn store their
 * values in fields as well as applying them, so a header inflated afterwards still picks them up.
 * convertItem binds only series rows, through bindSeriesRank, and attaches a click that logs a
 * tab-specific event and opens the series.
 */
package com.sankuai.moviepro.views.adapter.netcasting;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.SeriesDailyRank;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

public class NetCastingAdapter extends BaseTypeAdapter<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Marks a header item by its seriesId and also serves as that row's view type.
     */
    private final int layerType = -1;// 图层样式 item 的类型
    // 播放量列标题
    private TextView columnHeader;
    /**
     * Chooses between the today and real-time play-count header texts in setDayMode.
     */
    private boolean isToday = false;
    private Resources resources;
    private Activity activity;
    private int tabType;
    /**
     * Built with the rank text and image view ids, which it later looks up in each row.
     */
    private RankViewBinder rankNumBinder;
    // 第三列（微博数）的表头，与列表页的悬浮表头一致
    private TextView thirdColumnHeader;
    /**
     * The last title passed to setColumnTitle, or null if it was never called.
     */
    private String columnTitle;
    private boolean thirdColumnVisible;
    private String thirdColumnTitle = "";
    private int dateType;

    public NetCastingAdapter(Activity activity, int tabType) {
        this.resources = activity.getResources();
        this.activity = activity;
        this.tabType = tabType;
        rankNumBinder = new RankViewBinder(resources, R.id.rank_num, R.id.iv_rank_num);
    }

    @Override
    public int getViewType(int position, Object item) {
        // Every item must be a SeriesDailyRank or the cast fails. A seriesId of -1 gives the
        // header type and any other value gives 2168.
        return ((SeriesDailyRank) item).seriesId != layerType ? 2168 : layerType;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13201, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13201, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        View view = null;
        switch (viewType) {
            case 2168:
                view = LayoutInflater.from(activity).inflate(R.layout.new_item_netcasting_box, parent, false);
                break;
            case layerType:
                view = LayoutInflater.from(activity).inflate(R.layout.item_netcasting_layer, parent, false);
                view.findViewById(R.id.netcasting_line).setVisibility(View.GONE);
                columnHeader = (TextView) view.findViewById(R.id.tv_column1);
                // The day-mode text is applied first, so a title set through setColumnTitle,
                // applied next, takes precedence.
                setDayMode(isToday);
                if (columnTitle != null) {
                    columnHeader.setText(columnTitle);
                }
                thirdColumnHeader = (TextView) view.findViewById(R.id.tv_column3);
                // Replays the stored visibility and title, since setThirdColumn may have run
                // before this header existed.
                setThirdColumn(thirdColumnVisible, thirdColumnTitle);
                break;
            default:
                break;
        }

        return view;
    }

    @Override
    public void convertItem(BaseViewHolder helper, Object item, int position, int itemViewType) {
        if (PatchProxy.isSupport(new Object[]{helper, item, new Integer(position), new Integer(itemViewType)}, this, changeQuickRedirect, false, 13202, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{helper, item, new Integer(position), new Integer(itemViewType)}, this, changeQuickRedirect, false, 13202, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Header rows fall to the default case and get no binding; their text comes from
        // createItemView and the setters.
        switch (itemViewType) {
            case 2168:
                final SeriesDailyRank seriesRank = (SeriesDailyRank) item;
                bindSeriesRank(position, helper, seriesRank);
                helper.getConvertView().setTag(seriesRank);
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13196, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 13196, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Tabs 0, 1 and 2 each log their own event id along with the series name.
                        // Any other tab type logs nothing but still opens the series.
                        if (NetCastingAdapter.this.tabType == 0) {
                            AnalyticsTracker.logClick("b_SBr3Q", "movie_name", seriesRank.name);
                        } else if (NetCastingAdapter.this.tabType == 1) {
                            AnalyticsTracker.logClick("b_73Hsr", "movie_name", seriesRank.name);
                        } else if (NetCastingAdapter.this.tabType == 2) {
                            AnalyticsTracker.logClick("b_vyueW", "movie_name", seriesRank.name);
                        }
                        NetCastingAdapter.this.knbComponent.openTv(NetCastingAdapter.this.mContext, seriesRank.seriesId);
                    }
                });
                break;
            default:
                break;
        }

    }

    private void bindSeriesRank(int position, BaseViewHolder helper, SeriesDailyRank seriesRank) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), helper, seriesRank}, this, changeQuickRedirect, false, 13203, new Class[]{Integer.TYPE, BaseViewHolder.class, SeriesDailyRank.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), helper, seriesRank}, this, changeQuickRedirect, false, 13203, new Class[]{Integer.TYPE, BaseViewHolder.class, SeriesDailyRank.class}, Void.TYPE);
            return;
        }
        if (position % 2 == 0) {
            // The row at position 0 with seriesId 0 gets a flat white background in place of the
            // pressable drawable. Other even rows are white and odd rows are gray.
            if (position == 0 && seriesRank.seriesId == 0) {
                helper.getConvertView().setBackgroundColor(resources.getColor(R.color.hex_ffffff));
            } else {
                helper.getConvertView().setBackgroundDrawable(resources.getDrawable(R.drawable.white_item_press));
            }
        } else {
            helper.getConvertView().setBackgroundDrawable(resources.getDrawable(R.drawable.gray_item_press));
        }
        // The binder receives the current rank and this row's badge text and image views.
        rankNumBinder.updateRankViews(seriesRank.currRank, (TextView) helper.getView(rankNumBinder.textViewId), (ImageView) helper.getView(rankNumBinder.imageViewId));
        helper.getView(R.id.rank_info_ll).setVisibility(View.VISIBLE);
        // riseRank arrives as text. Empty or the literal "null" hides the change block; otherwise
        // Integer.valueOf must be able to parse it. A value of 0 shows a flat icon with no number,
        // a positive value shows the number with an up arrow, and a negative value shows its
        // absolute value with a down arrow, so "-3" displays 3.
        if (TextUtils.isEmpty(seriesRank.riseRank) || seriesRank.riseRank.equals("null")) {
            helper.getView(R.id.rank_info_ll).setVisibility(View.GONE);
        } else if (Integer.valueOf(seriesRank.riseRank) == 0) {
            ((TextView) helper.getView(R.id.rank_info)).setText("");
            ((TextView) helper.getView(R.id.rank_info)).setTextColor(resources.getColor(R.color.hex_979797));
            ((ImageView) helper.getView(R.id.up_down_img)).setImageResource(R.drawable.netcasting_flat);
        } else if (Integer.valueOf(seriesRank.riseRank) > 0) {
            ((TextView) helper.getView(R.id.rank_info)).setText(seriesRank.riseRank);
            ((TextView) helper.getView(R.id.rank_info)).setTextColor(resources.getColor(R.color.hex_888888));
            ((ImageView) helper.getView(R.id.up_down_img)).setImageResource(R.drawable.net_casting_rank_up);
        } else if (Integer.valueOf(seriesRank.riseRank) < 0) {
            ((TextView) helper.getView(R.id.rank_info)).setText(Math.abs(Integer.valueOf(seriesRank.riseRank)) + "");
            ((TextView) helper.getView(R.id.rank_info)).setTextColor(resources.getColor(R.color.hex_888888));
            ((ImageView) helper.getView(R.id.up_down_img)).setImageResource(R.drawable.net_casting_rank_down);
        }
        ((TextView) helper.getView(R.id.tv_play_name)).setText(TextUtils.isEmpty(seriesRank.name) ? resources.getString(R.string.two_bar) : seriesRank.name);
        ((TextView) helper.getView(R.id.play_totalbox)).setText(TextUtils.isEmpty(seriesRank.currSumPlayCountDesc) ? resources.getString(R.string.two_bar) : (resources.getString(R.string.add_up) + seriesRank.currSumPlayCountDesc));
        // Day 1 gets the first-day label in an accent color. Day 5 reads as the release string,
        // then 5, then the day string, in gray.
        if (seriesRank.daysAfterReleased == 1) {
            ((TextView) helper.getView(R.id.play_label)).setText(resources.getString(R.string.release_first_day));
            ((TextView) helper.getView(R.id.play_label)).setTextColor(resources.getColor(R.color.hex_ffac00));
        } else {
            ((TextView) helper.getView(R.id.play_label)).setText(resources.getString(R.string.release) + seriesRank.daysAfterReleased + resources.getString(R.string.day));
            ((TextView) helper.getView(R.id.play_label)).setTextColor(resources.getColor(R.color.hex_666666));
        }
        // The release label shows only when dateType is 0.
        helper.getView(R.id.play_label).setVisibility(dateType == 0 ? View.VISIBLE : View.GONE);
        ((TextView) helper.getView(R.id.play_count)).setText(TextUtils.isEmpty(seriesRank.playCountDesc) ? resources.getString(R.string.two_bar) : seriesRank.playCountDesc);

        ((TextView) helper.getView(R.id.play_plantform)).setText(TextUtils.isEmpty(seriesRank.platformInfoDesc) ? "" : seriesRank.platformInfoDesc);
    }

    /**
     * The play-count column's title, as the page's floating header shows it; kept for a header row inflated later.
     */
    public void setColumnTitle(int column, String title) {
        columnTitle = title;
        // Before a header row exists only the field is set; createItemView applies it when the
        // header is inflated.
        if (columnHeader != null) {
            columnHeader.setText(title);
        }
    }

    /**
     * Shows or hides the third (weibo count) column of the header row, with its title.
     */
    public void setThirdColumn(boolean visible, String title) {
        thirdColumnVisible = visible;
        thirdColumnTitle = title;
        if (thirdColumnHeader != null) {
            thirdColumnHeader.setVisibility(visible ? View.VISIBLE : View.GONE);
            thirdColumnHeader.setText(title);
        }
    }

    /**
     * The list's date type (0 day, 1 week, 2 month, 3 year, 4 total): the release-day label belongs to day lists only.
     */
    public void setDateType(int dateType) {
        this.dateType = dateType;
        // Rebinds every row so the release-label visibility follows the new type.
        notifyDataSetChanged();
    }

    public void setDayMode(boolean isT) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (isT ? 1 : 0))}, this, changeQuickRedirect, false, 13204, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (isT ? 1 : 0))}, this, changeQuickRedirect, false, 13204, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The flag is stored even when there is no header yet, and createItemView applies it
        // later.
        isToday = isT;
        if (columnHeader != null) {
            if (isToday) {
                columnHeader.setText(resources.getString(R.string.play_count_today));
            } else {
                columnHeader.setText(resources.getString(R.string.play_count_real_time));
            }
        }
    }
}
