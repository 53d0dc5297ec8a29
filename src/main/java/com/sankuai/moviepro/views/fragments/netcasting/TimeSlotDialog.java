/*
 * Bottom-sheet dialog for choosing a span of broadcast time slots from a fixed list of nine
 * entries: an all-day entry at index 0 followed by eight consecutive timed slots. Taps go through
 * onItemClick, which routes by index to rules that keep the selected slots contiguous and let the
 * all-day entry stand only alone. Confirming reports the start of the first selected entry and the
 * end values of the last one to the listener, then snapshots the list as JSON. show restores that
 * snapshot, so taps made before a cancel are dropped the next time the dialog opens.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.netcasting.ProgramsTime;
import com.sankuai.moviepro.views.adapter.netcasting.TimeAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TimeSlotDialog extends Dialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView recyclerView;
    public TextView cancelButton;
    public TextView confirmButton;

    public TimeAdapter adapter;
    public Context context;
    /**
     * Live selection state: index 0 is all-day and indexes 1 to 8 are the timed slots. Entries are
     * changed in place, and the adapter is redrawn after each tap.
     */
    public List<ProgramsTime> programsTimes;
    /**
     * JSON snapshot of the last confirmed selection, or of the defaults until the first confirm;
     * show reads it back.
     */
    public String savedJson;


    public TimeSlotDialog(@NonNull Context context) {
        super(context, R.style.y9);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 6834101)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 6834101);
            return;
        }
        this.context = context;
        initView();
    }

    /**
     * Toggles the all-day entry. Turning it on clears every timed slot, and turning it off leaves
     * nothing selected.
     */
    public final void selectAllDay(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 10617776)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 10617776);
            return;
        }
        if (programsTimes.get(position).isSelect) {
            programsTimes.get(position).isSelect = false;
        } else {
            programsTimes.get(position).isSelect = true;
            // Starts at 1 so the all-day entry just turned on is not cleared.
            for (int i = 1; i < programsTimes.size(); i++) {
                programsTimes.get(i).isSelect = false;
            }
        }
    }

    /**
     * Only called for indexes 2 through size - 2, so both neighbours position - 1 and position + 1
     * always exist.
     */
    public final void toggleMiddleSlot(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 3442778)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 3442778);
            return;
        }
        // Example: with 5, 6 and 7 selected, tapping 6 shows the h7 toast and keeps it on, while
        // tapping 5 or 7 turns that slot off.
        if (programsTimes.get(position).isSelect) {
            // 前后时段都已选中时不能取消，否则选中的时段不连续
            if (programsTimes.get(position - 1).isSelect && programsTimes.get(position + 1).isSelect) {
                ToastUtils.showToast(getContext(), R.string.h7);
            } else {
                programsTimes.get(position).isSelect = false;
            }
        } else {
            // A new slot is accepted only next to a selected one, when nothing is selected, or
            // when all-day is on, in which case it replaces all-day. With the default 7 and 8
            // selected, tapping 6 succeeds and tapping 4 shows the h8 toast.
            if (programsTimes.get(0).isSelect || programsTimes.get(position - 1).isSelect || programsTimes.get(position + 1).isSelect || isNoneSelected()) {
                programsTimes.get(0).isSelect = false;
                programsTimes.get(position).isSelect = true;
            } else {
                ToastUtils.showToast(getContext(), R.string.h8);
            }
        }
    }

    /**
     * Handles the last entry, which has only a left neighbour, so turning it off can never split
     * the run and is always allowed.
     */
    public final void selectLastSlot(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 680123)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 680123);
            return;
        }
        if (programsTimes.get(position).isSelect) {
            programsTimes.get(position).isSelect = false;
        } else {
            if (programsTimes.get(0).isSelect || programsTimes.get(position - 1).isSelect || isNoneSelected()) {
                programsTimes.get(0).isSelect = false;
                programsTimes.get(position).isSelect = true;
                // If this completes every timed slot, the selection collapses to the all-day entry
                // alone.
                autoSelectAllDay();
            } else {
                ToastUtils.showToastText(getContext(), "不相邻时段不能复选");
            }
        }
    }

    /**
     * Handles index 1, which has only a right neighbour. Like the last slot, it can always be
     * turned off.
     */
    public final void selectFirstSlot(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 14460787)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 14460787);
            return;
        }
        if (programsTimes.get(position).isSelect) {
            programsTimes.get(position).isSelect = false;
        } else {
            // Selecting it needs index 2 on, all-day on, or nothing selected.
            if (programsTimes.get(0).isSelect || programsTimes.get(position + 1).isSelect || isNoneSelected()) {
                programsTimes.get(0).isSelect = false;
                programsTimes.get(position).isSelect = true;
                autoSelectAllDay();
            } else {
                ToastUtils.showToast(getContext(), R.string.h8);
            }
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7275359)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7275359);
            return;
        }
        // Passing to super.dismiss only while showing makes a repeated dismiss do nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }

    public final void autoSelectAllDay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14607537)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14607537);
            return;
        }
        // Example: with 1 through 7 on, selecting 8 makes all eight timed slots true, so they are
        // all cleared and only index 0 stays on.
        if (isAllSlotsSelectedExceptAllDay()) {
            programsTimes.get(0).isSelect = true;
            for (int i = 1; i < programsTimes.size(); i++) {
                programsTimes.get(i).isSelect = false;
            }
        }
    }

    /**
     * Builds a fresh list on each call. The last two entries start selected, so they form the
     * default span.
     */
    public final List<ProgramsTime> buildDefaultSlots() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2659321)) {
            return (List<ProgramsTime>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2659321);
        }
        List<ProgramsTime> times = new ArrayList<>();
        times.add(new ProgramsTime("全天时段", "00:00", "24:00", "23:59", false));
        times.add(new ProgramsTime("凌晨时段", "00:00", "06:00", "05:59", false));
        times.add(new ProgramsTime("早晨时段", "06:00", "09:00", "08:59", false));
        times.add(new ProgramsTime("上午时段", "09:00", "12:00", "11:59", false));
        times.add(new ProgramsTime("中午时段", "12:00", "14:00", "13:59", false));
        times.add(new ProgramsTime("下午时段", "14:00", "17:00", "16:59", false));
        times.add(new ProgramsTime("傍晚时段", "17:00", "19:00", "18:59", false));
        times.add(new ProgramsTime("黄金时段", "19:00", "22:00", "21:59", true));
        times.add(new ProgramsTime("后黄金时段", "22:00", "24:00", "23:59", true));
        return times;
    }

    /**
     * Scans the whole list without stopping, so it returns the last selected entry, or null when
     * none is selected.
     */
    public ProgramsTime getSelectedSlot() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16724486)) {
            return (ProgramsTime) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16724486);
        }
        ProgramsTime slot = null;
        for (int i = 0; i < programsTimes.size(); i++) {
            if (programsTimes.get(i).isSelect) {
                slot = programsTimes.get(i);
            }
        }
        return slot;
    }

    /**
     * Stops at the first selected entry, so for a contiguous run this is the earliest slot's
     * start. An empty string means nothing is selected.
     */
    public final String getSelectedStartTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12767131)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12767131);
        }
        ProgramsTime selectedSlot = null;
        for (int i = 0; i < programsTimes.size(); i++) {
            if (programsTimes.get(i).isSelect) {
                selectedSlot = programsTimes.get(i);
                break;
            }
        }
        if (selectedSlot == null) {
            return "";
        }
        return selectedSlot.startTime;
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 720652)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 720652);
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.uj, null);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full screen width, anchored to the bottom, with R.style.xl window animations.
        attributes.width = DensityUtils.getScreenWidth();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.xl);
        recyclerView = view.findViewById(R.id.bdo);
        cancelButton = view.findViewById(R.id.bw3);
        confirmButton = view.findViewById(R.id.c60);
        setCanceledOnTouchOutside(true);
        // programsTimes is the list the selection methods change and the list the adapter is
        // given.
        programsTimes = buildDefaultSlots();
        adapter = new TimeAdapter();
        adapter.setNewData(programsTimes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Seeding the snapshot with the defaults means the first show restores the default
        // selection.
        savedJson = new Gson().toJson(buildDefaultSlots());
    }

    /**
     * Index 0 is skipped, so the result is true when every timed slot is on, whatever the all-day
     * entry holds.
     */
    public final boolean isAllSlotsSelectedExceptAllDay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14865132)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14865132);
        }
        for (int i = 1; i < programsTimes.size(); i++) {
            if (!programsTimes.get(i).isSelect) {
                return false;
            }
        }
        return true;
    }


    /**
     * Checks all entries, including all-day.
     */
    public final boolean isNoneSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6406057)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6406057);
        }
        for (int i = 0; i < programsTimes.size(); i++) {
            if (programsTimes.get(i).isSelect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 11303000)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 11303000);
            return;
        }
        switch (v.getId()) {
            case R.id.bw3: // 取消
                dismiss();
                break;
            case R.id.c60: // 确认
                // With entries 6 and 7 selected, startTime comes from 6 while endTime and
                // requestEndTime come from 7, so the reported span covers both slots.
                String startTime = getSelectedStartTime();
                // 这里获取到的是前端选中的时段结束时间
                String endTime = getSelectedSlot() == null ? "" : getSelectedSlot().endTime;
                // With nothing selected, the toast shows and the dialog stays open, with no
                // snapshot taken.
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    ToastUtils.showToast(context, R.string.al2);
                    return;
                }
                // A null listener still lets the selection be saved and the dialog close.
                if (listener != null) {
                    String requestEndTime = getSelectedSlot() == null ? "" : getSelectedSlot().requestEndTime;
                    listener.onTimeSelected(startTime, endTime, requestEndTime);
                }
                // 保存选中状态
                savedJson = new Gson().toJson(programsTimes);
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (PatchProxy.isSupport(new Object[]{baseQuickAdapter, view, new Integer(i)}, this, changeQuickRedirect, 5441977)) {
            PatchProxy.accessDispatch(new Object[]{baseQuickAdapter, view, new Integer(i)}, this, changeQuickRedirect, 5441977);
            return;
        }
        // Routing by index: 0 goes to all-day, 1 to the first slot, the final index to the last
        // slot, and anything else to a middle slot with two neighbours.
        if (i == 0) {
            selectAllDay(i);
        } else if (i == 1) {
            selectFirstSlot(i);
        } else if (i == programsTimes.size() - 1) {
            selectLastSlot(i);
        } else {
            toggleMiddleSlot(i);
        }

        // Each branch may change several entries, so the whole list is redrawn.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16576612)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16576612);
            return;
        }
        // Restoring replaces unconfirmed taps from the previous opening with the confirmed
        // snapshot. The list is refilled in place rather than replaced, then redrawn.
        super.show();
        if (TextUtils.isEmpty(savedJson)) {
            return;
        }
        Type resultType = new TypeToken<List<ProgramsTime>>() {
        }.getType();
        programsTimes.clear();
        programsTimes.addAll(new Gson().fromJson(savedJson, resultType));
        adapter.notifyDataSetChanged();
    }

    /**
     * Receives the confirmed span; it may stay null.
     */
    public TimeSlotSelectListener listener;

    public interface TimeSlotSelectListener {
        void onTimeSelected(String start, String end, String requestEndTime);
    }

    public void setTimeSlotListener(TimeSlotSelectListener listener) {
        this.listener = listener;
    }
}
