/*
 * Shows one date entry as two text views from a layout: a date string and a label built from a
 * label and a date value. setData stores its three inputs in fields and then calls updateLabel.
 * updateLabel rebuilds the label from those fields and from the showLabel and showDate flags, so
 * setShowLabel also calls it to re-render. onTouchEvent drives the date view's pressed state and
 * fires performClick on release. Most methods first ask PatchProxy whether a dispatch is supported
 * and, if so, hand the call to it and skip their own body.
 */
package com.sankuai.moviepro.views.custom_views.date_view.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontLoader;
import com.sankuai.moviepro.views.custom_views.date_view.text.ResourceTextFace;
import com.sankuai.moviepro.views.custom_views.date_view.text.TextFace;

public class ScheduleDateView extends FrameLayout implements DateView2 {

    /**
     * Passed to every PatchProxy.isSupport check in this class; getClickView is the one method
     * that runs no such check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public View rootView;
    public TextView labelView;
    public TextView dateView;

    /**
     * The last values given to setData; updateLabel reads label and dateValue from these fields,
     * not from arguments.
     */
    public String dateText;
    public String label;
    public String dateValue;

    /**
     * Each constructor sets these to showDate false and showLabel true, so by default the label
     * shows only the label text.
     */
    public boolean showDate;
    public boolean showLabel;

    public ScheduleDateView(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1f6f01d1064a06889b180d5e555c2ec6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1f6f01d1064a06889b180d5e555c2ec6");
        } else {
            // The flags are set before initView, and the child views exist only after initView, so
            // setData or updateLabel must not run before construction completes.
            showDate = false;
            showLabel = true;
            initView();
        }
    }

    public ScheduleDateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "fc259ec2e5d5570ae7f2fca0d528c3af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "fc259ec2e5d5570ae7f2fca0d528c3af");
        } else {
            showDate = false;
            showLabel = true;
            initView();
        }
    }

    public ScheduleDateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "3ee9e0a6e7dd16a031d2f18f6ea70dd5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "3ee9e0a6e7dd16a031d2f18f6ea70dd5");
        } else {
            showDate = false;
            showLabel = true;
            initView();
        }
    }

    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6665f7cf3e8fe96950b970aa7ea86269", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6665f7cf3e8fe96950b970aa7ea86269");
            return;
        }
        // Because this view is passed as the root, the layout is attached to it and inflate
        // returns this view, so rootView and getClickView both refer to this view itself.
        rootView = inflate(getContext(), R.layout.view_simple_date, this);
        labelView = (TextView) rootView.findViewById(R.id.tv_label);
        dateView = (TextView) rootView.findViewById(R.id.tv_date);
    }

    @Override
    public void setData(String _dateText, String _label, String _dateValue) {

        if (PatchProxy.isSupport(new Object[]{_dateText, _label, _dateValue}, this, changeQuickRedirect, false, "393c1ec6a4832188c21687f9049ceb47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{_dateText, _label, _dateValue}, this, changeQuickRedirect, false, "393c1ec6a4832188c21687f9049ceb47");
            return;
        }
        dateView.setText((_dateText));
        // The typeface is looked up and applied again on each setData call, not once at creation.
        dateView.setTypeface(FontLoader.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        label = _label;
        dateValue = _dateValue;
        dateText = _dateText;

        // Runs after the fields are assigned, because updateLabel builds its text from them.
        updateLabel();

    }

    public void updateLabel() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "888d75817e3a5a7c9035390ebf072656", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "888d75817e3a5a7c9035390ebf072656");
            return;
        }
        // Example: label "A", dateValue "B" and both flags true give "A B"; with showDate false
        // the result is "A " with its trailing space; a null label adds nothing, so showDate alone
        // gives "B".
        String labelBuilder = "";
        if (showLabel) {
            labelBuilder += label == null ? "" : label + " ";
        }
        if (showDate) {
            labelBuilder += dateValue == null ? "" : dateValue;
        }

        // A 4 dp right padding separates a non-empty label from the date; with an empty label the
        // padding is removed so it takes no space.
        if (TextUtils.isEmpty((labelBuilder))) {
            labelView.setPadding(0, 0, 0, 0);
        } else {
            labelView.setPadding(0, 0, DensityUtils.dp2px(4.0F), 0);
        }

        labelView.setText(labelBuilder);

    }

    @Override
    public TextFace getTextFace() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7da132f84f011e36b1094cbf3dfd4a22", 4611686018427387904L)) {
            return (TextFace) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7da132f84f011e36b1094cbf3dfd4a22");
        }
        // A new ResourceTextFace is built from the current resources on each call.
        return new ResourceTextFace(getResources());

    }

    @Override
    public View getClickView() {
        return rootView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "88bb4cc38ac37d02b5e8d70cffe71dd8", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "88bb4cc38ac37d02b5e8d70cffe71dd8");
        }
        // Returning true on ACTION_DOWN is what makes the later UP and CANCEL events of the same
        // gesture reach this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dateView.setPressed(true);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            dateView.setPressed(false);
            // The click fires on ACTION_UP, after the pressed state is cleared; UP still returns
            // false.
            performClick();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture clears the pressed state without firing a click.
            dateView.setPressed(false);
        }
        return false;
    }

    public void setShowLabel(boolean showLabel) {

        if (PatchProxy.isSupport(new Object[]{new Byte(showLabel ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ba7e061c5856a967e1597baa010e2f10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showLabel ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ba7e061c5856a967e1597baa010e2f10");
            return;
        }
        this.showLabel = showLabel;
        // The label is rebuilt at once, using the values already stored by setData.
        updateLabel();

    }

    public void setTextSize(int sp) {

        if (PatchProxy.isSupport(new Object[]{new Integer(sp)}, this, changeQuickRedirect, false, "3148f9c29a48117f9a1dce57a5a9d148", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(sp)}, this, changeQuickRedirect, false, "3148f9c29a48117f9a1dce57a5a9d148");
            return;
        }
        // TextView.setTextSize(float) reads the value in sp, and the same size is given to both
        // views.
        labelView.setTextSize(sp);
        dateView.setTextSize(sp);
    }
}
