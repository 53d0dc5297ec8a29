/*
 * Binds a list of ProgrammeRate items into a ranked table of TV programmes, using one header
 * layout and one row layout. getViewType picks the layout from each item's id, createItemView
 * inflates it, and convertItem routes to bindHeader or bindItem. Both binders share the realTime
 * flag set through setRealTime: it switches the header caption and decides whether rows append the
 * broadcast time window to the channel name. Rank badges are drawn by a RankViewBinder built once
 * in the constructor.
 */
package com.sankuai.moviepro.views.adapter.netcasting;

import android.app.Activity;
import android.content.res.Resources;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.netcasting.ProgrammeRate;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

public class TvProgramsAdapter extends BaseTypeAdapter<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Header view type; because it is a compile-time constant it can serve as a switch case label
     * below.
     */
    private final int defaultViewType = -1;
    private Activity activity;
    private Resources resources;
    private RankViewBinder rankViewHelper;
    /**
     * Starts true, so until setRealTime(false) is called the header shows the real-time caption
     * and rows show the channel alone.
     */
    private boolean realTime = true;

    public TvProgramsAdapter(Activity activity) {
        this.resources = activity.getResources();
        this.activity = activity;
        // The binder keeps the two view ids it writes to, and bindItem reads them back from it to
        // find the rank views.
        rankViewHelper = new RankViewBinder(resources, R.id.rank_num, R.id.iv_rank_num);
    }

    @Override
    public int getViewType(int position, Object data) {
        // an id of -1 marks the header row
        ProgrammeRate programmeRate = (ProgrammeRate) data;
        if (programmeRate.id != -1) {
            return 2168;
        } else {
            return defaultViewType;
        }
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13197, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13197, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        View itemView;
        switch (viewType) {
            case defaultViewType:
                itemView = LayoutInflater.from(activity).inflate(R.layout.item_tvprograms_layer, parent, false);
                // The divider inside the header layout is hidden for this adapter.
                itemView.findViewById(R.id.layer_line).setVisibility(View.GONE);
                break;
            case 2168:
                itemView = LayoutInflater.from(activity).inflate(R.layout.item_tvprograms_box, parent, false);
                break;
            default:
                itemView = null;
                break;
        }
        return itemView;
    }

    @Override
    public void convertItem(BaseViewHolder viewHolder, Object item, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, item, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13198, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, item, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13198, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        ProgrammeRate dataBeans = (ProgrammeRate) item;
        switch (viewType) {
            case defaultViewType:
                bindHeader(viewHolder);
                break;
            case 2168:
                bindItem(position, viewHolder, dataBeans);
                // Only data rows carry their ProgrammeRate as the view tag; the header gets none.
                viewHolder.getConvertView().setTag(dataBeans);
                break;
        }

    }

    private void bindHeader(BaseViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{viewHolder}, this, changeQuickRedirect, false, 13199, new Class[]{BaseViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder}, this, changeQuickRedirect, false, 13199, new Class[]{BaseViewHolder.class}, Void.TYPE);
            return;
        }
        // The real-time caption is parsed as HTML so markup in the string resource is rendered;
        // the other caption is set as plain text.
        if (realTime) {
            ((TextView) viewHolder.getView(R.id.tv_column1)).setText(Html.fromHtml(mContext.getString(R.string.real_time_attention_percent)));
        } else {
            ((TextView) viewHolder.getView(R.id.tv_column1)).setText(R.string.attention_percent);
        }
    }

    /**
     * Only stores the flag; rows already bound keep their old text until the adapter rebinds them.
     */
    public void setRealTime(boolean realTime) {
        this.realTime = realTime;
    }

    private void bindItem(int position, BaseViewHolder viewHolder, ProgrammeRate dataBean) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), viewHolder, dataBean}, this, changeQuickRedirect, false, 13200, new Class[]{Integer.TYPE, BaseViewHolder.class, ProgrammeRate.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), viewHolder, dataBean}, this, changeQuickRedirect, false, 13200, new Class[]{Integer.TYPE, BaseViewHolder.class, ProgrammeRate.class}, Void.TYPE);
            return;
        }
        // Stripes by adapter position: even positions get hex_ffffff and odd ones hex_fcfcfc, e.g.
        // position 3 gives 3 % 2 = 1 and so hex_fcfcfc.
        if (position % 2 == 0) {
            viewHolder.getConvertView().setBackgroundColor(resources.getColor(R.color.hex_ffffff));
        } else {
            viewHolder.getConvertView().setBackgroundColor(resources.getColor(R.color.hex_fcfcfc));
        }
        // The binder gets only the position and the two views, so the badge follows the row's
        // place in the list, not a field of the item.
        rankViewHelper.updateRankViews(position, (TextView) viewHolder.getView(rankViewHelper.textViewId), (ImageView) viewHolder.getView(rankViewHelper.imageViewId));
        ((TextView) viewHolder.getView(R.id.tv_play_name)).setText(dataBean.programmeName);
        // Outside real-time mode the time window is appended, e.g. channelName "Channel 5",
        // startTime "20:00" and endTime "21:30" give "Channel 5 20:00~21:30".
        String channel = realTime ? dataBean.channelName : dataBean.channelName + " " + dataBean.startTime + "~" + dataBean.endTime;
        ((TextView) viewHolder.getView(R.id.play_channel)).setText(channel);
        TextView tvAttention = (TextView) viewHolder.getView(R.id.tv_attentionrate);
        // Both rates are shown as the item's preformatted description strings; no formatting is
        // done here.
        tvAttention.setText(dataBean.attentionRateDesc);
        TextView tvMarketrate = (TextView) viewHolder.getView(R.id.tv_marketrate);
        tvMarketrate.setText(dataBean.marketRateDesc);
    }
}
