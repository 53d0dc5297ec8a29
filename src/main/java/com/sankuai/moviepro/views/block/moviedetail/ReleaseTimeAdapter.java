/*
 * Lists ReleaseTimeData entries as rows, each a single TextView showing the entry's releaseTag,
 * with the row at selectedIndex marked selected. getView reuses rows: a new row is inflated once
 * and keeps its ViewHolder in the view tag, so later binds only update text and selection. The
 * list and selectedIndex are public fields read on every call, so changes to them appear on the
 * next redraw, such as after notifyDataSetChanged.
 */
package com.sankuai.moviepro.views.block.moviedetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ReleaseTimeData;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings({"SIC_INNER_SHOULD_BE_STATIC"})
public class ReleaseTimeAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;
    // Must be non-null, because getCount, getItem and getView read it without a check.
    public List<ReleaseTimeData> releaseTimes;
    // Index of the row drawn as selected; a value outside 0 to count-1, such as -1, leaves every
    // row unselected.
    public int selectedIndex;

    public ReleaseTimeAdapter(Context context, List<ReleaseTimeData> releaseTimes, int selectedIndex) {
        // When PatchProxy reports a redirect for this method, the call goes to accessDispatch and
        // the assignments below are skipped.
        if (PatchProxy.isSupport(new Object[]{context, releaseTimes, selectedIndex}, this, changeQuickRedirect, 602741)) {
            PatchProxy.accessDispatch(new Object[]{context, releaseTimes, selectedIndex}, this, changeQuickRedirect, 602741);
            return;
        }
        this.context = context;
        this.releaseTimes = releaseTimes;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{position, convertView, parent}, this, changeQuickRedirect, 14325983)) {
            return (View) PatchProxy.accessDispatch(new Object[]{position, convertView, parent}, this, changeQuickRedirect, 14325983);
        }
        ReleaseTimeData subData = releaseTimes.get(position);
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder as its tag, so only new rows pay for the
        // inflate and the findViewById lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dn, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.bno);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.titleView.setText(subData.releaseTag);
        // Both branches set the state, because a recycled row may still be selected from the
        // position it showed before.
        if (selectedIndex == position) {
            viewHolder.titleView.setSelected(true);
        } else {
            viewHolder.titleView.setSelected(false);
        }

        return convertView;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7251721)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7251721);
        }
        return releaseTimes.size();
    }

    @Override
    public Object getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 1492381)) {
            return PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 1492381);
        }
        return releaseTimes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an entry when the list changes.
        return position;
    }


    public class ViewHolder {
        public TextView titleView;
    }
}
