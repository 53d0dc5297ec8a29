/*
 * List adapter for FocusCinema rows in which each row's CheckBox toggles a selection stored in
 * checkedStates, keyed by list position. setData marks every position unchecked before handing the
 * list to PtrBaseAdapter. convertItem binds each row's check state and name, and tags the checkbox
 * with its position. onClick reads that tag, flips the stored state, counts all checked entries
 * and reports the count to the listener. getSelectedCinemas maps the checked positions back onto
 * getData(). Because keys are positions, selections follow rows rather than cinemas and are lost
 * on the next setData.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class FocusCinemaAdapter extends PtrBaseAdapter<FocusCinema> implements View.OnClickListener{

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps a position in the current data to whether that row is checked.
     */
    public SparseBooleanArray checkedStates;
    public OnCheckedCountListener checkedCountListener;

    /**
     * Receives the total number of checked rows after each checkbox click.
     */
    public interface OnCheckedCountListener{
        public void onCheckedCountChanged(int newCount);
    }

    public FocusCinemaAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12887002)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12887002);
            return;
        }
        checkedStates = new SparseBooleanArray();
    }

    @Override
    public void setData(@Nullable List<FocusCinema> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 9740666)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 9740666);
            return;
        }
        // Clearing first keeps entries from a longer earlier list from surviving. append fits here
        // because keys arrive in ascending order.
        checkedStates.clear();
        // For null data the map stays empty, and get(position) then reads false.
        if (data != null){
            for (int index = 0; index < data.size(); index++){
                checkedStates.append(index, false);
            }
        }
        super.setData(data);
    }

    @Override
    public void convertItem(QuickViewHolder holder, FocusCinema cinema, int position, int type) {
        if (PatchProxy.isSupport(new Object[]{holder, cinema, position, type}, this, changeQuickRedirect, 366008)) {
            PatchProxy.accessDispatch(new Object[]{holder, cinema, position, type}, this, changeQuickRedirect, 366008);
            return;
        }
        ((CheckBox) holder.getView(R.id.my)).setChecked(checkedStates.get(position));
        ((CheckBox) holder.getView(R.id.my)).setText(cinema.cinemaName);
        // The last row shows ajp instead of ak3. Both branches set both views, so a recycled
        // holder never keeps the other row's visibility.
        if(position == getItemCount() - 1){
            holder.getView(R.id.ak3).setVisibility(View.GONE);
            holder.getView(R.id.ajp).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ak3).setVisibility(View.VISIBLE);
            holder.getView(R.id.ajp).setVisibility(View.GONE);
        }
        // The adapter is the single shared listener, so the position tag is how onClick knows
        // which row was clicked; rebinding refreshes the tag on recycled views.
        holder.getView(R.id.my).setOnClickListener(this);
        holder.getView(R.id.my).setTag(position);
    }

    /**
     * Walks the keys in order; for states {0:false, 1:true, 2:true} it returns data items 1 and 2.
     * It assumes getData() is the list last passed to setData.
     */
    public List<FocusCinema> getSelectedCinemas(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7995096)) {
            return (List<FocusCinema>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7995096);
        }
        List<FocusCinema> selectedCinemas = new ArrayList<>();
        int size = checkedStates.size();
        for (int index = 0; index < size; index++){
            if (checkedStates.valueAt(index)){
                selectedCinemas.add(getData().get(checkedStates.keyAt(index)));
            }
        }
        return selectedCinemas;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 13709128)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 13709128);
            return;
        }
        // The tag is the Integer set in convertItem, unboxed here.
        int position = (int) v.getTag();
        // A CheckBox toggles its own checked state before calling the click listener, so flipping
        // the stored value keeps the map in step with what is shown.
        checkedStates.put(position, !checkedStates.get(position));
        // Counts all entries again instead of tracking a delta; with two rows checked, clicking an
        // unchecked row reports 3.
        int checkCount = 0;
        for (int index = 0; index < checkedStates.size(); index++){
            if (checkedStates.valueAt(index)){
                checkCount++;
            }
        }
        if (checkedCountListener != null){
            checkedCountListener.onCheckedCountChanged(checkCount);
        }
    }

    @Override
    public View createItemView(int type, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{type, parent}, this, changeQuickRedirect, 5481386)) {
            return (View) PatchProxy.accessDispatch(new Object[]{type, parent}, this, changeQuickRedirect, 5481386);
        }
        // Inflated without attaching, so the list decides where the row goes; mLayoutInflater
        // comes from the base adapter.
        return mLayoutInflater.inflate(R.layout.qi, parent, false);
    }

    public void setOnCheckedCountListener(OnCheckedCountListener checkedCountListener){
        this.checkedCountListener = checkedCountListener;
    }
}
