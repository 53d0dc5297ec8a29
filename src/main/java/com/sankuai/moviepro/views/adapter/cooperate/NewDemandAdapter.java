/*
 * Binds Demand items into the demand_item layout, styling each row by one of three states: solved
 * (solveStatus == 1), read (id in readIds), or unread. A tag appears only for recommended or hot
 * demands; its text comes from the flag and its background from the state, with solved checked
 * before read. Field colours and the time and city icons switch to grey for read or solved rows
 * and to dark for unread ones. readIds is the caller's set, held by reference.
 */
package com.sankuai.moviepro.views.adapter.cooperate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.model.entities.cooperation.Demand;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

import java.util.HashSet;

public class NewDemandAdapter extends BaseTypeAdapter<Demand> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The empty initial set is replaced in the constructor, which stores the caller's set itself.
     */
    HashSet<Long> readIds = new HashSet<Long>();

    public NewDemandAdapter(HashSet<Long> readIds) {
        this.readIds = readIds;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13215, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13215, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        } else {
            // mLayoutInflater comes from BaseTypeAdapter. Passing false leaves attaching the view
            // to the RecyclerView.
            return mLayoutInflater.inflate(R.layout.demand_item, parent, false);
        }
    }

    @Override
    public void convertItem(BaseViewHolder holder, Demand demand, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{holder, demand, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13216, new Class[]{BaseViewHolder.class, Demand.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, demand, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13216, new Class[]{BaseViewHolder.class, Demand.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {

            holder.setText(R.id.demand_name, demand.title);
            // The creation time is shown relative to now, unlike the absolute date range further
            // down.
            holder.setText(R.id.demand_time, DateUtils.formatRelativeTime(demand.created));
            View convertView = holder.getConvertView();
            TextView tagView = (TextView) convertView.findViewById(R.id.demand_tag);
            // If a demand is both recommended and hot, the recommended branch wins and the tag
            // reads "recommend". With neither flag set, the tag is GONE and takes no space.
            if (demand.recommended || demand.hot) {
                tagView.setVisibility(View.VISIBLE);
                if (demand.recommended) {
                    tagView.setText(mContext.getString(R.string.recommend));
                    // Solved outranks read. A recommended demand that is solved and also in
                    // readIds gets solve_tag, not read_recommand_tag.
                    if (demand.solveStatus == 1) {
                        tagView.setBackgroundResource(R.drawable.solve_tag);
                    } else if (readIds.contains(demand.id)) {
                        tagView.setBackgroundResource(R.drawable.read_recommand_tag);
                    } else {
                        tagView.setBackgroundResource(R.drawable.recommand_tag);
                    }
                } else {
                    tagView.setText(mContext.getString(R.string.hot));
                    // The hot tag uses the same order: solved, then read, then the plain hot_tag.
                    if (demand.solveStatus == 1) {
                        tagView.setBackgroundResource(R.drawable.solve_tag);
                    } else if (readIds.contains(demand.id)) {
                        tagView.setBackgroundResource(R.drawable.read_hot_tag);
                    } else {
                        tagView.setBackgroundResource(R.drawable.hot_tag);
                    }
                }
            } else {
                tagView.setVisibility(View.GONE);
            }
            // The project title is wrapped in 《》 title marks.
            holder.setText(R.id.project_name, "《" + demand.projectTitle + "》");
            // Start and end dates are formatted together as a single range string.
            holder.setText(R.id.dtime_txt, DateUtils.formatDateRange(demand.startDate, demand.endDate));
            holder.setText(R.id.dcity_txt, demand.cityName);
            holder.setText(R.id.demand_detail, demand.detail);
            holder.setText(R.id.push_user, demand.userName);
            // The browse label and pageView are joined with no separator, so the label string must
            // supply any spacing.
            holder.setText(R.id.view_num, mContext.getString(R.string.browse) + demand.pageView);
            // Either condition greys the details. An unread but solved demand still takes this
            // branch because solveStatus is tested directly.
            if (readIds.contains(demand.id) || demand.solveStatus == 1) {
                holder.setTextColorRes(R.id.project_name, R.color.hex_8F9296);
                holder.setTextColorRes(R.id.dtime_txt, R.color.hex_8F9296);
                holder.setTextColorRes(R.id.dcity_txt, R.color.hex_8F9296);
                holder.setTextColorRes(R.id.demand_detail, R.color.hex_8F9296);
                ImageView dTimeImg = (ImageView) convertView.findViewById(R.id.dtime_img);
                ImageView dcityImg = (ImageView) convertView.findViewById(R.id.dcity_img);
                dTimeImg.setImageResource(R.drawable.little_icon_time_ash);
                dcityImg.setImageResource(R.drawable.little_icon_location_ash);
                // The solved marker shows only for solved demands; a read but unsolved demand
                // hides it.
                if (demand.solveStatus == 1) {
                    convertView.findViewById(R.id.solve_img).setVisibility(View.VISIBLE);
                } else {
                    convertView.findViewById(R.id.solve_img).setVisibility(View.GONE);
                }
            } else {
                // The unread branch also colours the title red and restores the normal time and
                // location icons. This undoes the grey styling a recycled view may carry.
                holder.setTextColorRes(R.id.demand_name, R.color.hex_EF4238);
                holder.setTextColorRes(R.id.project_name, R.color.hex_26282E);
                holder.setTextColorRes(R.id.dtime_txt, R.color.hex_26282E);
                holder.setTextColorRes(R.id.dcity_txt, R.color.hex_26282E);
                holder.setTextColorRes(R.id.demand_detail, R.color.hex_606266);
                ImageView dTimeImg = (ImageView) convertView.findViewById(R.id.dtime_img);
                ImageView dcityImg = (ImageView) convertView.findViewById(R.id.dcity_img);
                dTimeImg.setImageResource(R.drawable.little_icon_time);
                dcityImg.setImageResource(R.drawable.little_icon_location);
                convertView.findViewById(R.id.solve_img).setVisibility(View.GONE);
            }
            // This runs after both branches. Since a solved demand always takes the grey branch,
            // this line is what greys its title.
            if (demand.solveStatus == 1) {
                holder.setTextColorRes(R.id.demand_name, R.color.hex_8F9296);
            }
        }
    }
}
