/*
 * Shows a bottom-anchored dialog with two linked number wheels and reports the chosen pair of
 * numbers. The RangeBean given to newInstance is stored as a Parcelable argument and read back in
 * onCreate, and it drives everything after that. onCreateView styles the window, wires the buttons
 * and builds the wheels; populateWheels fills and preselects them; onClick maps the wheel indexes
 * back to numbers. computeIndexRange is used both when filling and when reading, so the second
 * wheel's bounds for a given first value agree in both directions. Each method first lets
 * PatchProxy take the call when a redirect is registered, and then skips its own body.
 */
package com.sankuai.moviepro.common.views.pickerview.view;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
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
import com.sankuai.moviepro.common.R2;
import com.sankuai.moviepro.common.utils.DensityUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * Both buttons use this fragment as their click listener, and onClick tells them apart by the
 * string tags set in onCreateView.
 */
public class RangePickerFragment extends DialogFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives the selected first and second wheel values, not their list positions.
     */
    public interface OnRangeSelectedListener {
        void onRangeSelected(int first, int second);
    }

    /**
     * Created in onCreateView, and both populateWheels and onClick use it, so neither may run
     * before the view exists.
     */
    public LinkagePickerView<String> wheelOptions;
    /**
     * Set in onCreate from the arguments, or to a default RangeBean (min and max zero, no link)
     * when there are no arguments.
     */
    public RangeBean range;
    public OnRangeSelectedListener listener;

    /**
     * The bean is kept in the arguments bundle under "range_bean" rather than in a field, so
     * onCreate reads it from the arguments each time the fragment is created.
     */
    public static RangePickerFragment newInstance(RangeBean range) {
        if (PatchProxy.isSupport(new Object[]{range}, null, changeQuickRedirect, 3749933)) {
            return (RangePickerFragment) PatchProxy.accessDispatch(new Object[]{range}, null, changeQuickRedirect, 3749933);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("range_bean", range);
            RangePickerFragment fragment = new RangePickerFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 6833515)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 6833515);
            return;
        }
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the dialog's own frame, so the inflated layout and the
        // picker_dialog style define the look.
        setStyle(STYLE_NO_FRAME, R2.Style.picker_dialog);
        Bundle bundle = getArguments();
        if (bundle != null) {
            range = bundle.getParcelable("range_bean");
        } else {
            range = new RangeBean();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 7959205)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 7959205);
        } else {
            // Window setup runs before inflation and does nothing when no dialog or window is
            // available.
            configureWindow();
            setCancelable(true);
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(true);
            }
            View view = inflater.inflate(R2.Layout.pickerview_options, container, false);
            TextView btnSubmit = (TextView) view.findViewById(R2.Id.btnSubmit);
            // The tags, not view ids, select the branch in onClick.
            btnSubmit.setTag("submit");
            btnSubmit.setOnClickListener(this);
            // A null or empty text keeps the layout's default label, here and for the cancel
            // button and title below.
            if (!TextUtils.isEmpty(range.submitText)) {
                btnSubmit.setText(range.submitText);
            }
            TextView btnCancel = (TextView) view.findViewById(R2.Id.btnCancel);
            btnCancel.setOnClickListener(this);
            btnCancel.setTag("cancel");
            if (!TextUtils.isEmpty(range.cancelText)) {
                btnCancel.setText(range.cancelText);
            }

            TextView tvTitle = (TextView) view.findViewById(R2.Id.tvTitle);
            if (!TextUtils.isEmpty(range.title)) {
                tvTitle.setText(range.title);
            }

            View optionpicker = view.findViewById(R2.Id.optionspicker);
            // Wraps the included picker layout, and must exist before populateWheels writes data
            // into it.
            wheelOptions = new LinkagePickerView<>(optionpicker);
            populateWheels();
            return view;
        }
    }

    private void configureWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 654975)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 654975);
            return;
        }
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        // The dialog is 210dp tall, full width and pinned to the bottom with zero offsets, and a
        // dim of 0.3 shades the content behind it.
        int height = DensityUtils.dp2px(210.0f);
        WindowManager.LayoutParams params = window.getAttributes();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        params.dimAmount = 0.3f;
        params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        params.x = 0;
        params.y = 0;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = height;
        window.setAttributes(params);
        window.setWindowAnimations(R2.Style.anim_bottomInOut);
    }

    private void populateWheels() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1488841)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1488841);
            return;
        }
        // min and max may arrive in either order, so start and end are always the smaller and the
        // larger of the two.
        int start = Math.min(range.min, range.max);
        int end = Math.max(range.min, range.max);

        ArrayList<String> firstList = new ArrayList<>();
        ArrayList<ArrayList<String>> secondList = new ArrayList<>();
        // The first wheel counts down from end when descending, otherwise up from start, and
        // covers every integer in [start, end] exactly once.
        int firstValue = range.descending ? end : start;
        while (range.descending ? firstValue >= start : firstValue <= end) {
            firstList.add(String.valueOf(firstValue));
            ArrayList<String> innerList = new ArrayList<>();
            // Each first value gets its own second-wheel list from computeIndexRange. Example: min
            // 1, max 5, LESS, ascending gives a first wheel of 1..5; value 1 gets 2..5, and value
            // 5 gets 6..5, which leaves its inner list empty.
            int[] subRange = computeIndexRange(firstValue, start, end);
            int innerStart = subRange[0];
            int innerEnd = subRange[1];
            int secondValue = range.innerDescending ? innerEnd : innerStart;
            while (range.innerDescending ? secondValue >= innerStart : secondValue <= innerEnd) {
                innerList.add(String.valueOf(secondValue));
                if (range.innerDescending) {
                    secondValue--;
                } else {
                    secondValue++;
                }
            }
            secondList.add(innerList);
            if (range.descending) {
                firstValue--;
            } else {
                firstValue++;
            }
        }

        // The lists are index-aligned: secondList.get(i) holds the options for firstList.get(i).
        wheelOptions.setPickerData(firstList, secondList, null, true);
        // The third wheel is passed false for cycling, while the first two follow firstLinked and
        // secondLinked.
        wheelOptions.setCyclic(range.firstLinked, range.secondLinked, false);
        wheelOptions.setLabels(range.firstLabel, range.secondLabel, null);

        // The initial first value is clamped into [start, end], and then the second value into the
        // sub-range for that first value. Example: start 1, end 5, LESS, firstInitial 3,
        // secondInitial 0 gives firstStart 3, an inner range of 4..5 and secondStart 4.
        int firstStart = Math.max(start, range.firstInitial);
        firstStart = Math.min(end, firstStart);

        int[] subInitialRange = computeIndexRange(firstStart, start, end);
        int innerStart = subInitialRange[0];
        int innerEnd = subInitialRange[1];

        int secondStart = Math.max(innerStart, range.secondInitial);
        secondStart = Math.min(innerEnd, secondStart);

        // Values become positions by counting from the first element of each list. Continuing the
        // example, ascending gives a first index of 3 - 1 = 2 and a second index of 4 - 4 = 0;
        // with descending set, the count would start from end instead.
        int firstIndex = range.descending ? end - firstStart : firstStart - start;
        int secondIndex = range.innerDescending ? innerEnd - secondStart : secondStart - innerStart;
        wheelOptions.setCurrentItems(firstIndex, secondIndex, 0);
    }

    // Returns the second wheel's {start, end} for the given first-wheel value, according to the link type.
    private int[] computeIndexRange(int firstSelected, int initialStart, int initialEnd) {
        // LESS and LESS_EQUALS raise the lower bound to just above, or to, the first value.
        // GREATER and GREATER_EQUALS lower the upper bound. NO_LINK and any other value keep
        // [initialStart, initialEnd]. Example: with 1..5 and a first value of 3, LESS gives 4..5
        // and GREATER_EQUALS gives 1..3.
        if (PatchProxy.isSupport(new Object[]{firstSelected, initialStart, initialEnd}, this, changeQuickRedirect, 1181338)) {
            return (int[]) PatchProxy.accessDispatch(new Object[]{firstSelected, initialStart, initialEnd}, this, changeQuickRedirect, 1181338);
        } else {
            int resultStart = initialStart;
            int resultEnd = initialEnd;
            switch (range.linkType) {
                case RangeBean.LinkType.LESS:
                    resultStart = firstSelected + 1;
                    break;
                case RangeBean.LinkType.GREATER:
                    resultEnd = firstSelected - 1;
                    break;
                case RangeBean.LinkType.LESS_EQUALS:
                    resultStart = firstSelected;
                    break;
                case RangeBean.LinkType.GREATER_EQUALS:
                    resultEnd = firstSelected;
                    break;
                default:
                    break;
            }
            return new int[]{resultStart, resultEnd};
        }
    }

    /**
     * May be set before or after showing, because onClick reads the field only at submit time.
     */
    public void setListener(OnRangeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 6563767)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 6563767);
            return;
        }
        // A view whose tag is some other string matches neither case, and the dialog stays open.
        String tag = (String) v.getTag();
        switch (tag) {
            case "submit":
                // Without a listener the wheels are not read. Both buttons still reach dismiss().
                if (listener != null) {
                    int[] currentItems = wheelOptions.getCurrentItems();
                    int firstIndex = currentItems[0];
                    int secondIndex = currentItems[1];

                    // Reverses populateWheels by recomputing start and end from the bean. For
                    // example, index 1 on a descending 1..5 first wheel reads back as 5 - 1 = 4.
                    int start = Math.min(range.min, range.max);
                    int end = Math.max(range.min, range.max);

                    int firstSelected = range.descending ? end - firstIndex : start + firstIndex;
                    int[] subRange = computeIndexRange(firstSelected, start, end);
                    int innerStart = subRange[0];
                    int innerEnd = subRange[1];
                    // The second index is mapped against the sub-range of the value just computed,
                    // matching how populateWheels built that inner list.
                    int secondSelected = range.innerDescending ? innerEnd - secondIndex : innerStart + secondIndex;

                    listener.onRangeSelected(firstSelected, secondSelected);
                }
                dismiss();
                break;
            case "cancel":
                dismiss();
                break;
        }
    }

    /**
     * Holds the settings for the picker; the caller fills the public fields before passing the
     * bean to newInstance.
     */
    public static class RangeBean implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int min;
        public int max;
        /**
         * Read only by computeIndexRange; the default of 0 is NO_LINK.
         */
        public @LinkType int linkType;
        public boolean descending;
        public boolean innerDescending;
        public String firstLabel;
        public String secondLabel;
        public boolean firstLinked;
        public boolean secondLinked;
        /**
         * Preselected values; out-of-range values are clamped in populateWheels rather than
         * rejected.
         */
        public int firstInitial;
        public int secondInitial;
        public String title;
        public String submitText;
        public String cancelText;

        public RangeBean() {
        }

        public RangeBean(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 4357313)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 4357313);
                return;
            }
            // Fields are read in exactly the order writeToParcel writes them. Adding or moving a
            // field means changing both methods, or every later field reads the wrong data.
            min = in.readInt();
            max = in.readInt();
            linkType = in.readInt();
            // Booleans travel as single bytes, and any nonzero byte reads back as true.
            descending = in.readByte() != 0;
            innerDescending = in.readByte() != 0;
            firstLinked = in.readByte() != 0;
            secondLinked = in.readByte() != 0;
            firstLabel = in.readString();
            secondLabel = in.readString();
            firstInitial = in.readInt();
            secondInitial = in.readInt();
            title = in.readString();
            submitText = in.readString();
            cancelText = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, flags}, this, changeQuickRedirect, 14873197)) {
                PatchProxy.accessDispatch(new Object[]{dest, flags}, this, changeQuickRedirect, 14873197);
                return;
            }
            dest.writeInt(min);
            dest.writeInt(max);
            dest.writeInt(linkType);
            dest.writeByte((byte) (descending ? 1 : 0));
            dest.writeByte((byte) (innerDescending ? 1 : 0));
            dest.writeByte((byte) (firstLinked ? 1 : 0));
            dest.writeByte((byte) (secondLinked ? 1 : 0));
            dest.writeString(firstLabel);
            dest.writeString(secondLabel);
            dest.writeInt(firstInitial);
            dest.writeInt(secondInitial);
            dest.writeString(title);
            dest.writeString(submitText);
            dest.writeString(cancelText);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets Bundle.getParcelable in onCreate rebuild the bean from the arguments.
         */
        public static final Creator<RangeBean> CREATOR = new Creator<RangeBean>() {
            @Override
            public RangeBean createFromParcel(Parcel source) {
                return new RangeBean(source);
            }

            @Override
            public RangeBean[] newArray(int size) {
                return new RangeBean[size];
            }
        };

        /**
         * With source retention the annotation only guides checks on int fields such as linkType.
         * At runtime those fields are plain ints, and computeIndexRange treats any value outside
         * 1..4 like NO_LINK.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface LinkType {
            int NO_LINK = 0;
            int LESS = 1;
            int GREATER = 2;
            int LESS_EQUALS = 3;
            int GREATER_EQUALS = 4;
        }
    }
}
