/*
 * Binds ProgrammeRate rows and placeholder rows in a PtrBaseAdapter list. displayType, fixed at
 * construction, picks which fields fill the four text views of a rate row and which strings a
 * placeholder shows; values 0, 1 and 2 are handled. For type 0, channelOnly also decides whether
 * the subtitle adds start and end times, and which placeholder text appears. Rate rows get
 * alternating backgrounds and a rank drawn by a RankViewBinder, and each bound rate row keeps its
 * ProgrammeRate as its root view's tag.
 */
package com.sankuai.moviepro.views.adapter.netcasting;

import android.app.Activity;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.netcasting.ProgrammeRate;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

/**
 * Rows are either placeholders (view type -1, chosen when a ProgrammeRate has id -1) or rate rows
 * (view type 2168). Every item must be a ProgrammeRate, because both getItemViewType and
 * convertItem cast before looking at the type.
 */
public class ProgrammeRateAdapter extends PtrBaseAdapter<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once in the constructor with two view ids and called on each rate row with its
     * position.
     */
    public RankViewBinder styler;
    public Resources resources;
    public Activity activity;
    /**
     * Values 0, 1 and 2 each select a set of fields; any other value leaves both row and
     * placeholder texts unset.
     */
    public int displayType;

    /**
     * Affects only rows bound afterwards, because nothing here requests a rebind.
     */
    public void setChannelOnly(boolean channelOnly) {
        this.channelOnly = channelOnly;
    }

    /**
     * Set to true by the constructor, so type-0 rows show only the channel name until it is set to
     * false.
     */
    public boolean channelOnly;

    public ProgrammeRateAdapter(Activity activity, int displayType) {
        Object[] objArr = {activity, Integer.valueOf(displayType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3375481)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3375481);
            return;
        }
        this.channelOnly = true;
        // activity must be non-null: its Resources are read here, and it later inflates every row.
        this.resources = activity.getResources();
        this.activity = activity;
        this.styler = new RankViewBinder(this.resources, R.id.b9f, R.id.afl);
        this.displayType = displayType;
    }

    @Override
    public void convertItem(QuickViewHolder viewHolder, Object item, int position, int type) {
        Object[] objArr = {viewHolder, item, Integer.valueOf(position), Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6924788)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6924788);
            return;
        }
        ProgrammeRate rate = (ProgrammeRate) item;
        // Placeholder rows are bound without reading rate; any type other than -1 and 2168 binds
        // nothing.
        if (type == -1) {
            bindEmptyItem(viewHolder);
        } else if (type != 2168) {
        } else {
            bindRateItem(position, viewHolder, rate);
            // The tag lets code holding the row view recover its ProgrammeRate; placeholder rows
            // get no tag.
            viewHolder.getRootView().setTag(rate);
        }
    }

    @Override
    public View createItemView(int type, ViewGroup parent) {
        Object[] objArr = {Integer.valueOf(type), parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15924813)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15924813);
        } else if (type != -1) {
            // Returns null for an unknown type, a value getItemViewType never produces.
            if (type != 2168) {
                return null;
            }
            return LayoutInflater.from(this.activity).inflate(R.layout.sy, parent, false);
        } else {
            return LayoutInflater.from(this.activity).inflate(R.layout.sz, parent, false);
        }
    }

    public final void bindRateItem(int position, QuickViewHolder viewHolder, ProgrammeRate rate) {
        Object[] objArr = {Integer.valueOf(position), viewHolder, rate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5528404)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5528404);
            return;
        }
        // Even positions use ka and odd ones use kw, so rows 0, 2 and 4 share one colour.
        if (position % 2 == 0) {
            viewHolder.getRootView().setBackgroundColor(this.resources.getColor(R.color.ka));
        } else {
            viewHolder.getRootView().setBackgroundColor(this.resources.getColor(R.color.kw));
        }
        this.styler.updateRankViaAdapter(position, viewHolder);
        int i = this.displayType;
        // Type 0 fills the name, the channel subtitle, the attention rate and the market rate.
        // Types 1 and 2 fill the name, the release and series descriptions joined by a space, the
        // attention rate and audienceView.
        if (i == 0) {
            ((APTextView) viewHolder.getView(R.id.c30)).setText(rate.programmeName);
            String text;
            // The time range is added only when channelOnly is false and both times are non-empty.
            // Channel "A" from "19:30" to "21:00" gives "A 19:30~21:00"; if either time is
            // missing, only "A" shows.
            if (this.channelOnly) {
                text = rate.channelName;
            } else if (!TextUtils.isEmpty(rate.startTime) && !TextUtils.isEmpty(rate.endTime)) {
                text = rate.channelName + " " + rate.startTime + "~" + rate.endTime;
            } else {
                text = rate.channelName;
            }
            ((APTextView) viewHolder.getView(R.id.bae)).setText(text);
            ((APTextView) viewHolder.getView(R.id.btr)).setText(rate.attentionRateDesc);
            ((APTextView) viewHolder.getView(R.id.bts)).setText(rate.marketRateDesc);
        } else if (i != 1 && i != 2) {
        } else {
            ((APTextView) viewHolder.getView(R.id.c30)).setText(rate.programmeName);
            ((APTextView) viewHolder.getView(R.id.bae)).setText(String.format("%s %s", rate.releaseDesc, rate.seriesNumDesc));
            ((APTextView) viewHolder.getView(R.id.btr)).setText(rate.attentionRateDesc);
            ((APTextView) viewHolder.getView(R.id.bts)).setText(rate.audienceView);
        }
    }

    public final void bindEmptyItem(QuickViewHolder viewHolder) {
        Object[] objArr = {viewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9472541)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9472541);
            return;
        }
        // Type 0 sets only the first text: the HTML-rendered string aed when channelOnly is true,
        // the plain string c6 otherwise. Types 1 and 2 set both texts and share a23 on the second.
        // Any other type changes nothing.
        int i = this.displayType;
        if (i == 0) {
            if (this.channelOnly) {
                ((TextView) viewHolder.getView(R.id.bw8)).setText(Html.fromHtml(this.mContext.getString(R.string.aed)));
            } else {
                ((TextView) viewHolder.getView(R.id.bw8)).setText(R.string.c6);
            }
        } else if (i == 1) {
            ((TextView) viewHolder.getView(R.id.bw8)).setText(R.string.t8);
            ((TextView) viewHolder.getView(R.id.bw_)).setText(R.string.a23);
        } else if (i != 2) {
        } else {
            ((TextView) viewHolder.getView(R.id.bw8)).setText(R.string.be);
            ((TextView) viewHolder.getView(R.id.bw_)).setText(R.string.a23);
        }
    }

    @Override
    public int getItemViewType(int position, Object item) {
        Object[] objArr = {Integer.valueOf(position), item};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15783837)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15783837)).intValue();
        }
        // An id of -1 marks a placeholder; every other id, including 0, is a rate row.
        if (((ProgrammeRate) item).id == -1) {
            return -1;
        }
        return 2168;
    }
}
