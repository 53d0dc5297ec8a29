/*
 * Shows a bottom dialog with two numeric wheels for choosing a start value and an end value, and
 * reports the pair when the user submits. newInstance stores a SectionTimeData in the arguments,
 * and onCreate reads it back. onCreateView builds the view and then calls initWheels, which needs
 * that data to fill and position the wheels. The selection callback on each wheel runs
 * adjustOtherWheel, which keeps the left value from staying above the right one. On submit the
 * submit listener is called and submitted is set before dismissing, so onDismiss calls the dismiss
 * listener only when the dialog closes any other way. Most methods first ask PatchProxy and, when
 * it dispatches, skip their own body.
 */
package com.sankuai.moviepro.common.views.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.pickerview.adapter.NumericWheelAdapter;
import com.sankuai.moviepro.common.views.pickerview.adapter.WheelAdapter;
import com.sankuai.moviepro.common.views.pickerview.lib.WheelView;
import com.sankuai.moviepro.common.views.pickerview.listener.ValueSelectListener;

import java.io.Serializable;

public class SectionTimeFragment extends DialogFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WheelView leftWheel;
    public WheelView rightWheel;
    public View submitButton;
    public View cancelButton;

    /**
     * Set only from the arguments in onCreate, and initWheels dereferences it, so the fragment has
     * to be built through newInstance.
     */
    public SectionTimeData sectionData;
    public SectionSubmitListener submitListener;
    public DismissListener dismissListener;
    /**
     * Becomes true just before dismiss() on submit; this flag is what stops onDismiss from calling
     * the dismiss listener after a submit.
     */
    public boolean submitted;

    public static SectionTimeFragment newInstance(SectionTimeData data) {
        Object[] patchArgs = {data};
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect, 9498677)) {
            return (SectionTimeFragment) PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect, 9498677);
        }
        // The data goes in as a Serializable under "section_time_data", the same key onCreate
        // reads, so it is kept when the fragment is recreated from its arguments.
        Bundle args = new Bundle();
        args.putSerializable("section_time_data", data);
        SectionTimeFragment fragment = new SectionTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] patchArgs = {savedInstanceState};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, 8247938)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, 8247938);
            return;
        }
        super.onCreate(savedInstanceState);
        // Frameless dialog with the picker_dialog style; setStyle has to run before the dialog is
        // created, which is why it is called in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.picker_dialog);
        Bundle args = getArguments();
        if (args != null) {
            sectionData = (SectionTimeData) args.getSerializable("section_time_data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object[] patchArgs = {inflater, container, savedInstanceState};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, 9055274)) {
            return (View) PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, 9055274);
        }
        // The window is sized and placed before the content view is built; see configureWindow.
        configureWindow();
        setCancelable(true);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        Activity activity = getActivity();
        View view = null;
        // Uses the activity's inflater when the fragment is attached, and falls back to the
        // inflater passed in when there is no activity.
        if (activity != null) {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            view = layoutInflater.inflate(R.layout.common_picker_section_time, container, false);
        }
        if (view == null) {
            view = inflater.inflate(R.layout.common_picker_section_time, container, false);
        }
        submitButton = view.findViewById(R.id.btnSubmit);
        cancelButton = view.findViewById(R.id.btnCancel);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        leftWheel = view.findViewById(R.id.left_time);
        // Only the left wheel gets a label, and it is aligned to the right.
        leftWheel.setLabel("至");
        leftWheel.setLableAlignRight(true);
        rightWheel = view.findViewById(R.id.right_time);
        // Each listener passes which side moved, so adjustOtherWheel knows which wheel to leave
        // alone and which to pull along.
        leftWheel.setOnItemSelectedListener(new ValueSelectListener() {
            @Override
            public void onValueSelected(int index) {
                adjustOtherWheel(true);
            }
        });
        rightWheel.setOnItemSelectedListener(new ValueSelectListener() {
            @Override
            public void onValueSelected(int index) {
                adjustOtherWheel(false);
            }
        });
        // Runs only after both wheels are looked up, since it sets their adapters and positions.
        initWheels();
        return view;
    }

    public final void initWheels() {
        Object[] patchArgs = new Object[0];
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, 7991472)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, 7991472);
            return;
        }
        // Each wheel gets an adapter built from its own min and max, so the two ranges may differ.
        leftWheel.setAdapter(createAdapter(sectionData.leftMin, sectionData.leftMax));
        rightWheel.setAdapter(createAdapter(sectionData.rightMin, sectionData.rightMax));
        // leftSelected and rightSelected are values, not positions; they are turned into indexes
        // through each wheel's adapter.
        int leftIndex = indexOfValue(leftWheel, sectionData.leftSelected);
        int rightIndex = indexOfValue(rightWheel, sectionData.rightSelected);
        leftWheel.setCurrentItem(leftIndex);
        rightWheel.setCurrentItem(rightIndex);
        // Both wheels share the single cyclic setting.
        leftWheel.setCyclic(sectionData.cyclic);
        rightWheel.setCyclic(sectionData.cyclic);
    }

    public WheelAdapter createAdapter(int min, int max) {
        Object[] patchArgs = {min, max};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, 7486840)) {
            return (WheelAdapter) PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, 7486840);
        }
        return new NumericWheelAdapter(min, max);
    }

    public int indexOfValue(WheelView wheelView, int value) {
        Object[] patchArgs = {wheelView, value};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, 6051892)) {
            return (Integer) PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, 6051892);
        }
        WheelAdapter adapter = wheelView.getAdapter();
        // Maps a value to a position through the wheel's current adapter, so the adapter must be
        // set before this is called.
        return adapter.indexOf(value);
    }

    public int valueAt(WheelView wheelView, int index) {
        Object[] patchArgs = {wheelView, index};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, 4767956)) {
            return (Integer) PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, 4767956);
        }
        WheelAdapter adapter = wheelView.getAdapter();
        Object item = adapter.getItem(index);
        // Unboxing cast: the item at index must be an Integer, or this throws.
        return (Integer) item;
    }

    public final void configureWindow() {
        Object[] patchArgs = new Object[0];
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, 7680398)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, 7680398);
            return;
        }
        Dialog dialog = getDialog();
        // Without a dialog there is no window to change, so nothing is configured.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // Dims what lies behind by 0.3 and pins the dialog to the bottom, full width and 210
            // dp high, with the bottom-in/out animation.
            float dimAmount = 0.3f;
            int gravity = Gravity.BOTTOM | Gravity.RIGHT;
            int x = 0;
            int y = 0;
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = DensityUtils.dp2px(210.0F);
            WindowManager.LayoutParams params = window.getAttributes();
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            params.dimAmount = dimAmount;
            params.gravity = gravity;
            params.x = x;
            params.y = y;
            params.width = width;
            params.height = height;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.anim_bottomInOut);
        }
    }

    /**
     * Keeps the left value at or below the right value by moving the wheel the user did not touch.
     * Example: left shows 15 and right shows 10; if the left wheel moved, the right jumps to 15,
     * and if the right wheel moved, the left drops to 10. When left is at or below right, nothing
     * changes.
     */
    public void adjustOtherWheel(boolean leftChanged) {
        Object[] patchArgs = {Byte.valueOf(leftChanged ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, 11304243)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, 11304243);
            return;
        }
        int leftIndex = leftWheel.getCurrentItem();
        int rightIndex = rightWheel.getCurrentItem();
        int leftValue = valueAt(leftWheel, leftIndex);
        int rightValue = valueAt(rightWheel, rightIndex);
        if (leftValue > rightValue) {
            if (leftChanged) {
                // The left value is looked up in the right wheel's own adapter, because the two
                // ranges can differ and the same value may sit at different indexes.
                int newRightIndex = indexOfValue(rightWheel, leftValue);
                rightWheel.setCurrentItem(newRightIndex);
            } else {
                int newLeftIndex = indexOfValue(leftWheel, rightValue);
                leftWheel.setCurrentItem(newLeftIndex);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Object[] patchArgs = {v};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, 431157)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, 431157);
            return;
        }
        // The two buttons are told apart by view id.
        int id = v.getId();
        if (id == R.id.btnCancel) {
            dismiss();
        } else if (id == R.id.btnSubmit) {
            // Values are read only when a listener is set; submitted and dismiss() happen either
            // way.
            if (submitListener != null) {
                int leftIndex = leftWheel.getCurrentItem();
                int rightIndex = rightWheel.getCurrentItem();
                int leftValue = valueAt(leftWheel, leftIndex);
                int rightValue = valueAt(rightWheel, rightIndex);
                submitListener.onSectionSubmitted(leftValue, rightValue);
            }
            // Must be set before dismiss(), because onDismiss reads it to decide whether to call
            // the dismiss listener.
            submitted = true;
            dismiss();
        }
    }

    public void setSubmitListener(SectionSubmitListener listener) {
        submitListener = listener;
    }

    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Object[] patchArgs = {dialog};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, 15987056)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, 15987056);
            return;
        }
        super.onDismiss(dialog);
        // Reports only a close without submit, such as the cancel button, a touch outside or a
        // back press, since the dialog is cancelable.
        if (dismissListener != null && !submitted) {
            dismissListener.onDismiss();
        }
    }

    public interface SectionSubmitListener {
        void onSectionSubmitted(int start, int end);
    }

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Holds both wheel ranges, the initial values and the shared cyclic flag; it is Serializable
     * so it can be stored in the arguments Bundle.
     */
    public static class SectionTimeData implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int leftMin;
        public int leftMax;
        public int rightMin;
        public int rightMax;
        public int leftSelected;
        public int rightSelected;
        public boolean cyclic;
    }
}
