/*
 * Binds each Patch to a row that shows its name, MD5 and loaded state, plus a switch. Switch
 * changes are forwarded to a single PatchToggleListener. Rows are recycled through a ViewHolder
 * stored as the view's tag. A null list is shown as empty.
 */
package com.meituan.robust.dev;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.meituan.robust.Patch;

import java.util.List;

class PatchListAdapter extends BaseAdapter {

    private PatchToggleListener patchToggleListener;
    private List<Patch> patchList;

    public PatchListAdapter(List<Patch> patchList) {
        this.patchList = patchList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.robust_patch_item, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        final Patch patch = (Patch) getItem(position);
        if(patch != null) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.patchName.setText(String.format(context.getString(R.string.robust_patch_id_format), patch.getName()));
            holder.patchMd5.setText(String.format(context.getString(R.string.robust_patch_md5_format), patch.getMd5()));
            holder.patchState.setText(String.format(context.getString(R.string.robust_patch_state_format), patch.isAppliedSuccess()? "已加载" : "未加载"));
            // The old listener is removed before setChecked. Otherwise, setting the state of a
            // recycled row would fire that row's previous listener and toggle the patch it showed
            // before.
            holder.patchSwitch.setOnCheckedChangeListener(null);
            holder.patchSwitch.setChecked(patch.isAppliedSuccess());
            holder.patchSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(patchToggleListener != null) {
                        patchToggleListener.onCheckedChanged(isChecked, patch);
                    }
                }
            });
        }
        return convertView;
    }



    @Override
    public int getCount() {
        // getItem is only reached when this count is positive, so a null list is never indexed.
        return patchList == null ? 0 : patchList.size();
    }

    @Override
    public Object getItem(int position) {
        return patchList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }


    /**
     * Does not call notifyDataSetChanged. The caller must do so for the new list to appear.
     */
    public void setPatchList(List<Patch> patchList) {
        this.patchList = patchList;
    }

    public void setPatchToggleListener(PatchToggleListener patchToggleListener) {
        this.patchToggleListener = patchToggleListener;
    }

    public class ViewHolder {
        public TextView patchName;
        public TextView patchMd5;
        public TextView patchState;
        public Switch patchSwitch;

        public ViewHolder(View itemView) {
            patchName = (TextView) itemView.findViewById(R.id.patch_name);
            patchMd5 = (TextView) itemView.findViewById(R.id.patch_md5);
            patchState = (TextView) itemView.findViewById(R.id.patch_state);
            patchSwitch = (Switch) itemView.findViewById(R.id.patch_switch);
        }
    }

    /**
     * Receives the switch's new state and the patch bound to that row when the listener was set.
     */
    public static interface PatchToggleListener {
        void onCheckedChanged(boolean isChecked, Patch patch);
    }
}
