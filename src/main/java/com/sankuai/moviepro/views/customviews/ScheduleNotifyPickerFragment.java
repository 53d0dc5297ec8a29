/*
 * Dialog anchored at the bottom of the screen that sets schedule notifications on or off and
 * chooses an hour from 0 to 23. onCreateView styles the window, loads the saved switch state and
 * hour from the "settings" preferences and fills the hour picker. Tapping the switch flips it and
 * shows or hides the hour row. Confirm passes the switch state and picked hour to the listener and
 * dismisses, and cancel only dismisses. The fragment itself only reads the preference keys.
 */
package com.sankuai.moviepro.views.customviews;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.views.pickerview.view.LinkagePickerView;

import java.util.ArrayList;

public class ScheduleNotifyPickerFragment extends DialogFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled once with 0 to 23 and shared by every instance. Each item's position equals its
     * value, so position 21 is hour 21.
     */
    public static final ArrayList<Integer> HOURS = new ArrayList<>();

    static {
        for (int i = 0; i < 24; i++) {
            HOURS.add(Integer.valueOf(i));
        }
    }

    public LinkagePickerView<Integer> hourPicker;
    /**
     * May be null. Confirm still dismisses without notifying anyone.
     */
    public ScheduleNotifyListener listener;
    public View switchView;
    public View timeLayout;

    public interface ScheduleNotifyListener {
        void onSettingsConfirmed(boolean enabled, int hour);
    }

    /**
     * Called after each switch toggle and once in onCreateView, so the hour row matches the
     * restored state.
     */
    public final void updateTimeVisibility() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 473340)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 473340);
        } else {
            // 8 is View.GONE and 0 is View.VISIBLE. The hour row is shown while the switch is
            // selected and hidden otherwise.
            this.timeLayout.setVisibility(this.switchView.isSelected() ? View.VISIBLE : View.GONE);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15233386)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15233386);
            return;
        }
        int id = view.getId();
        // The kt id dismisses without notifying, kv confirms, and nx toggles the switch. Any other
        // id returns, so taps on the time row, which also routes here, are consumed and do
        // nothing.
        if (id != R.id.kt) {
            if (id != R.id.kv) {
                if (id != R.id.nx) {
                    return;
                }
                this.switchView.setSelected(!this.switchView.isSelected());
                updateTimeVisibility();
                return;
            }
            ScheduleNotifyListener scheduleNotifyListener = this.listener;
            if (scheduleNotifyListener != null) {
                // Reads the picker's first and only column. Because HOURS positions equal hours,
                // this is the hour itself.
                scheduleNotifyListener.onSettingsConfirmed(this.switchView.isSelected(), this.hourPicker.getCurrentItems()[0]);
            }
            dismiss();
            return;
        }
        dismiss();
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1006626)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1006626);
            return;
        }
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.z0);
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        Object[] objArr = {layoutInflater, container, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4730392)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4730392);
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // A dim of 0.3, bottom gravity, full width and wrap height place the dialog as a
                // sheet along the bottom edge.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                attributes.dimAmount = 0.3f;
                attributes.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                attributes.x = 0;
                attributes.y = 0;
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attributes);
                window.setWindowAnimations(R.style.wz);
            }
            // The dialog can be closed with back or by tapping outside, and neither reaches the
            // listener.
            setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
        View root = layoutInflater.inflate(R.layout.a7s, container, false);
        // -1 is the colour int 0xFFFFFFFF, opaque white.
        root.findViewById(R.id.b4i).setBackgroundColor(-1);
        this.switchView = root.findViewById(R.id.nx);
        this.switchView.setOnClickListener(this);
        this.timeLayout = root.findViewById(R.id.y0);
        this.timeLayout.setOnClickListener(this);
        ((TextView) root.findViewById(R.id.kv)).setOnClickListener(this);
        ((TextView) root.findViewById(R.id.kt)).setOnClickListener(this);
        ((TextView) root.findViewById(R.id.bsv)).setText(R.string.p6);
        // A single-column picker with one label that does not wrap from 23 back to 0.
        this.hourPicker = new LinkagePickerView<>(root.findViewById(R.id.b0p));
        this.hourPicker.setItems(HOURS);
        this.hourPicker.setLabels(getString(R.string.a_p), null, null);
        this.hourPicker.setCyclic(false);
        // When a key is absent, the switch defaults to on and the hour to 21.
        boolean enabled = SharedPrefUtils.getBoolean("settings", "schedule_notify_enabled", true);
        int hour = SharedPrefUtils.getInt("settings", "schedule_notify_hour", 21);
        this.switchView.setSelected(enabled);
        // The stored hour is used as the item position, which works because of how HOURS is
        // ordered.
        this.hourPicker.setCurrentItems(hour, 0, 0);
        updateTimeVisibility();
        return root;
    }
}
