/*
 * Shows a list of strings as a one-column picker in a dialog pinned to the bottom of the screen,
 * and reports the chosen wheel positions to a listener. newInstance packs the strings, the cyclic
 * flag and a starting index into the fragment arguments. onCreate unpacks them into options,
 * cyclic and selectedOption1, and rejects missing or empty data. onCreateView then styles the
 * dialog window, inflates the layout, wires both buttons to onClick and hands the options to a
 * LinkagePickerView. Each method body first asks PatchProxy whether it takes the call; if so, it
 * dispatches there and skips the rest of the body.
 */
package com.sankuai.moviepro.common.views.pickerview.view;

import android.app.Dialog;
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
import com.sankuai.moviepro.common.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Collections;

public class OptionsPickerFragment<T> extends DialogFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives the wheel positions on submit; when it is null, submit only dismisses.
     */
    public OnOptionsSelectListener optionsSelectListener;
    /**
     * Filled in onCreate from the "all_data" argument and given to the wheel in onCreateView.
     */
    public ArrayList<String> options;
    /**
     * Index to preselect on the first wheel; a negative value, such as the -1 default read in
     * onCreate, leaves the wheel at its own starting position.
     */
    public int selectedOption1;
    public boolean cyclic;
    public View submitButton;
    public View cancelButton;
    public TextView titleText;
    public LinkagePickerView<String> pickerView;

    /**
     * Arguments go through the Bundle so they survive the fragment being recreated. For example,
     * newInstance(new String[]{"A", "B", "C"}, false, 1) opens with "B" selected, while a value of
     * -1 preselects nothing.
     */
    public static OptionsPickerFragment newInstance(String[] allData, boolean cyclic, int selOption1) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("all_data", allData);
        bundle.putBoolean("isCyclic", cyclic);
        bundle.putInt("selOption1", selOption1);
        OptionsPickerFragment fragment = new OptionsPickerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.optionsSelectListener = listener;
    }

    /**
     * options starts empty here and is filled in onCreate, which must run before onCreateView
     * reads it.
     */
    public OptionsPickerFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6308829)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6308829);
        } else {
            options = new ArrayList<>();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 14422884)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 14422884);
            return;
        }
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with the picker_dialog theme removes the default dialog frame, so the
        // inflated layout and the window settings in applyWindowStyle set the look.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.picker_dialog);
        final Bundle bundle = getArguments();
        // The picker cannot work without data, so a fragment created without newInstance arguments
        // fails here instead of showing an empty dialog.
        if (bundle == null) {
            throw new IllegalArgumentException("OptionsPickerFragment#onCreate()#getArguments() can not be null");
        }
        String[] itemsArray = bundle.getStringArray("all_data");
        cyclic = bundle.getBoolean("isCyclic");
        // newInstance always writes this key, so the -1 default applies only when the arguments
        // were built some other way.
        selectedOption1 = bundle.getInt("selOption1", -1);
        if (itemsArray == null || itemsArray.length == 0) {
            throw new IllegalArgumentException("picker data can not be null or empty");
        }
        Collections.addAll(options, itemsArray);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, 11174974)) {
            return (View) PatchProxy.accessDispatch(
                    new Object[]{inflater, container, savedInstanceState}, this,
                    changeQuickRedirect, 11174974);
        }
        // getDialog() returns null when the fragment is not shown as a dialog, and in that case
        // applyWindowStyle does nothing.
        applyWindowStyle();
        setCancelable(true);
        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        View view = inflater.inflate(R.layout.pickerview_options, container, false);
        submitButton = view.findViewById(R.id.btnSubmit);
        // onClick tells cancel from submit by these tags, not by view ids, so the tag strings must
        // match the ones checked there.
        submitButton.setTag("submit");
        cancelButton = view.findViewById(R.id.btnCancel);
        cancelButton.setTag("cancel");
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        titleText = (TextView) view.findViewById(R.id.tvTitle);
        //内容
        View optionsView = view.findViewById(R.id.optionspicker);
        pickerView = new LinkagePickerView<>(optionsView);
        // onCreate already checked the data, so this check only catches a list that was emptied
        // afterward through the public field.
        if (CollectionUtils.isEmpty(options)) {
            throw new IllegalArgumentException("picker data can not be null or empty");
        }
        pickerView.setItems(options);
        pickerView.setCyclic(cyclic);
        // For example, selOption1 = 2 calls setCurrentItems(2, 0, 0), which moves the first wheel
        // to the third entry.
        if (selectedOption1 >= 0) {
            setSelectedOption(selectedOption1);
        }
        return view;
    }

    private void applyWindowStyle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4935977)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4935977);
            return;
        }
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // The sheet is 210 dp tall, converted to pixels, and spans the full width. BOTTOM
            // gravity with zero offsets pins it to the lower edge, and the window behind gets a
            // dim amount of 0.3.
            int ChartListHeight = DensityUtils.dp2px(210f);
            WindowManager.LayoutParams lp = window.getAttributes();
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            lp.dimAmount = 0.3f;
            lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            lp.x = 0;
            lp.y = 0;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ChartListHeight;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.anim_bottomInOut);
        }
    }

    /**
     * Stores the index and, once the wheel exists, moves the first wheel to it and the other two
     * to 0. Called before onCreateView, it only stores the value, which the check in onCreateView
     * applies later.
     */
    private void setSelectedOption(int option) {
        if (PatchProxy.isSupport(new Object[]{option}, this, changeQuickRedirect, 11858621)) {
            PatchProxy.accessDispatch(new Object[]{option}, this, changeQuickRedirect, 11858621);
            return;
        }
        this.selectedOption1 = option;
        if (pickerView != null) {
            pickerView.setCurrentItems(selectedOption1, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 7613491)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 7613491);
            return;
        }
        String tag = (String) v.getTag();
        // The wheel is read only when the tag is not "cancel" and a listener is set. dismiss() runs on
        // every path.
        if (!"cancel".equals(tag) && optionsSelectListener != null) {
            int[] items = pickerView.getCurrentItems();
            optionsSelectListener.onOptionsSelect(items[0], items[1], items[2]);
        }
        // The listener is called synchronously above, so it has run by the time the dialog is
        // dismissed.
        dismiss();
    }

}
