/*
 * Binds a ranked list of online-movie box-office rows and header rows, told apart by a typeId of
 * -1. getItemViewType maps each NetMovieBox to -1 or 2168. createItemView inflates the header or
 * the row layout for that type, and bindItem fills only 2168 rows, through bindMovieBox, and adds
 * a click that opens the movie. Header rows get their divider hidden when inflated, and nothing is
 * bound to them.
 */
package com.sankuai.moviepro.views.adapter.netcasting;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.netcasting.NetMovieBox;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

public class NetMovieAdapter extends BaseTypeAdapter<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Resources resources;
    private Activity activity;
    /**
     * Built with the rank text and image view ids. bindMovieBox passes it the row position, not a
     * rank field from the item.
     */
    private RankNumberBinder rankNumBinder;

    public NetMovieAdapter(Activity activity) {
        this.resources = activity.getResources();
        this.activity = activity;
        rankNumBinder = new RankNumberBinder(resources, R.id.rank_num, R.id.iv_rank_num);
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13193, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13193, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        View view = null;
        switch (viewType) {
            case 2168:
                view = LayoutInflater.from(activity).inflate(R.layout.item_netmovie_box, parent, false);
                break;
            case -1:
                view = LayoutInflater.from(activity).inflate(R.layout.item_netmovie_layer, parent, false);
                ((View) view.findViewById(R.id.netcasting_line)).setVisibility(View.GONE);
                break;
            default:
                break;
        }
        return view;
    }

    @Override
    public void bindItem(BaseViewHolder helper, Object item, int position, int itemViewType) {
        if (PatchProxy.isSupport(new Object[]{helper, item, new Integer(position), new Integer(itemViewType)}, this, changeQuickRedirect, false, 13194, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{helper, item, new Integer(position), new Integer(itemViewType)}, this, changeQuickRedirect, false, 13194, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Header rows (-1) fall to the default case and receive no data.
        switch (itemViewType) {
            case 2168:
                final NetMovieBox box = (NetMovieBox) item;
                bindMovieBox(position, helper, box);
                helper.getConvertView().setTag(box);
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13208, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 13208, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Rows with a movieId of 0 or less ignore taps: nothing is logged and no
                        // page opens.
                        if (box.movieId > 0) {
                            AnalyticsTracker.logClick("b_vg05qls6");
                            NetMovieAdapter.this.knbComponent.openNetMovieDetail(NetMovieAdapter.this.context, box.movieId);
                        }
                    }
                });
                break;
            default:
                break;
        }

    }

    private void bindMovieBox(int position, BaseViewHolder helper, NetMovieBox box) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), helper, box}, this, changeQuickRedirect, false, 13195, new Class[]{Integer.TYPE, BaseViewHolder.class, NetMovieBox.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), helper, box}, this, changeQuickRedirect, false, 13195, new Class[]{Integer.TYPE, BaseViewHolder.class, NetMovieBox.class}, Void.TYPE);
            return;
        }
        // Even positions get the white pressable background and odd ones the gray.
        if (position % 2 == 0) {
            helper.getConvertView().setBackgroundDrawable(resources.getDrawable(R.drawable.white_item_press));
        } else {
            helper.getConvertView().setBackgroundDrawable(resources.getDrawable(R.drawable.gray_item_press));
        }
        // The rank shown comes from the position, so it follows the order of the data list.
        rankNumBinder.bind(position, helper);
        ((TextView) helper.getView(R.id.tv_play_name)).setText(box.movieName);
        // Day 1 gets the first-day label in an accent color; any other value reads as the release
        // string, the day count, then the day string, in gray.
        if (box.releaseDays == 1) {
            ((TextView) helper.getView(R.id.play_label)).setText(resources.getString(R.string.release_first_day));
            ((TextView) helper.getView(R.id.play_label)).setTextColor(resources.getColor(R.color.hex_ffac00));
        } else {
            ((TextView) helper.getView(R.id.play_label)).setText(resources.getString(R.string.release) + box.releaseDays + resources.getString(R.string.day));
            ((TextView) helper.getView(R.id.play_label)).setTextColor(resources.getColor(R.color.hex_666666));
        }
        ((TextView) helper.getView(R.id.play_totalbox)).setText(resources.getString(R.string.add_up_split) + box.sumBox);
        ((TextView) helper.getView(R.id.play_box)).setText(box.dailyBox);
    }

    @Override
    public int getItemViewType(int position, Object item) {
        // Every item must be a NetMovieBox or the cast fails. A typeId of -1 marks a header and
        // anything else gives 2168.
        return ((NetMovieBox) item).typeId != -1 ? 2168 : -1;
    }
}
