/*
 * Presents a bottom-anchored dialog for a daily schedule notification, with an on/off check button
 * and a picker of the hours 0 to 23. onCreateView sizes the dialog window, wires the buttons and
 * seeds both controls from the stored settings values, which default to enabled at hour 21.
 * Toggling the check button flips its selected state and shows or hides disabledView through
 * updateDisabledView. On submit, the current flag and the picked hour go to the NotifyPickListener
 * if one is set; the fragment itself writes no settings.
 */
package com.sankuai.moviepro.views.custom_views;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.AppConfig;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.views.pickerview.view.OptionsPickerView;

import java.util.ArrayList;

public class ScheduleNotifyPickerFragment extends DialogFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The static block fills this once with 0 to 23, so each entry's index equals its hour, and
     * the picker positions read and written below rely on that.
     */
    public static final ArrayList<Integer> HOURS = new ArrayList<>();

    static {
        for (int i = 0; i < 24; i++) {
            HOURS.add(i);
        }
    }

    public View disabledView;
    public OptionsPickerView<Integer> pickerView;
    /**
     * Public and assigned by the caller; when it is null, submit delivers nothing.
     */
    public NotifyPickListener listener;
    /**
     * Its selected state is the enabled flag: it is seeded from settings, toggled on click and
     * read on submit.
     */
    public View checkButton;

    public interface NotifyPickListener {
        void onConfirm(boolean enabled, int hour);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(DialogFragment.STYLE_NO_FRAME, R.style.picker_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //获取Dialog对应的window，设置大小和位置
        Window window = c().getWindow();
        if (window != null) {
            // The window is anchored to the bottom edge, stretched to full width and given a fixed
            // height of 261dp converted to pixels, with a dim amount of 0.3.
            WindowManager.LayoutParams params = window.getAttributes();
            window.addFlags(0x00000002);
            params.dimAmount = 0.3f;
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            params.x = 0;
            params.y = 0;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = DimenUtils.dp2px(261.0f);
            window.setAttributes(params);
            window.setWindowAnimations(R.style.anim_bottomInOut);
        }
        a(true);//点击其他区域可以取消dialog
        c().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.schedule_notify_picker_fragment, container, false);
        View topbar = view.findViewById(R.id.pickerview_topbar);
        topbar.setBackgroundColor(0xffffffff);
        // checkButton and disabledView must be assigned before updateDisabledView runs at the end
        // of this method, because it reads both.
        checkButton = view.findViewById(R.id.check_button);
        checkButton.setOnClickListener(this);
        disabledView = view.findViewById(R.id.disabled_view);
        // This fragment is disabledView's click handler, but onClick has no case for its id, so a
        // click on it does nothing further.
        disabledView.setOnClickListener(this);
        TextView btnSubmit = (TextView) view.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.enable_push_title);
        View optionsPicker = view.findViewById(R.id.optionspicker);
        pickerView = new OptionsPickerView<>(optionsPicker);
        pickerView.setItems(HOURS);
        pickerView.setLabels(getString(R.string.pickerview_hours), null, null);
        // With cyclic off, scrolling stops at 0 and 23 instead of wrapping around.
        pickerView.setCyclic(false);

        // When nothing is stored, the defaults apply: enabled, and hour 21, which selects index 21
        // in HOURS.
        boolean s = AppConfig.getBoolean("settings", "schedule_notify_enabled", true);
        int h = AppConfig.getInt("settings", "schedule_notify_hour", 21);

        checkButton.setSelected(s);
        pickerView.setSelectedOptions(h, 0, 0);
        updateDisabledView();
        return view;
    }

    private void updateDisabledView() {
        // When PatchProxy reports a redirect for this method, the call goes to accessDispatch and
        // the body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "721c75e522fa2fcf02d7a728c83743f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "721c75e522fa2fcf02d7a728c83743f7");
            return;
        }
        // Selected, meaning enabled, hides the view with GONE; unselected shows it.
        disabledView.setVisibility(checkButton.isSelected() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                a();
                break;
            case R.id.btnSubmit:
                if (listener != null) {
                    // The first picker column's selection is passed as the hour, so with HOURS,
                    // picking the row that shows 8 yields 8.
                    listener.onConfirm(checkButton.isSelected(), pickerView.getSelectedOptions()[0]);
                }
                a();
                break;
            case R.id.check_button:
                // The button is toggled before the refresh, so disabledView reflects the new
                // state.
                checkButton.setSelected(!checkButton.isSelected());
                updateDisabledView();
                break;
        }
    }
}
