/*
 * Shows a date value in its own text view above a label line, with pressed feedback and a click
 * covering the whole view. setDateText writes the date text straight to its view and caches the
 * label and week day. refreshText composes the label line from that cache according to the
 * showLabel and showWeekDay flags, and both flag setters call it again. setLabel writes the label
 * view directly, so its output lasts only until the next refreshText. Every method first checks
 * PatchProxy for a registered replacement and skips its own body when one exists.
 */
package com.sankuai.moviepro.views.custom_views.date_view.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.date_view.text.SimpleDateTextFace;
import com.sankuai.moviepro.views.custom_views.date_view.text.TextFace;
import com.sankuai.moviepro.views.custom_views.textview.DrarevelTypeface;

public class NewSimpleDateView extends FrameLayout implements DateView2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the view returned by inflate, which is this FrameLayout itself; getClickView hands it
     * out.
     */
    public View rootView;
    public String label;
    /**
     * Despite its name, this holds the week-day argument of setDateText, not the date text itself.
     */
    public String date;
    public TextView labelView;
    public TextView dateView;
    /**
     * The constructors default to label shown and week day hidden; a constructor whose patch
     * branch is taken leaves both false.
     */
    public boolean showWeekDay;
    public boolean showLabel;

    public NewSimpleDateView(@NonNull Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1239671c83683ac8538c6ebbca6b5adc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1239671c83683ac8538c6ebbca6b5adc");
            return;
        }
        this.showWeekDay = false;
        this.showLabel = true;
        initView();
    }

    public NewSimpleDateView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6e778eea1fc6f6593a11a66ea2ef45ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6e778eea1fc6f6593a11a66ea2ef45ab");
            return;
        }
        this.showWeekDay = false;
        this.showLabel = true;
        initView();
    }

    public NewSimpleDateView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] objArr = {context, attributeSet, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e55df5fddd2282837325d2850ebdebe5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e55df5fddd2282837325d2850ebdebe5");
            return;
        }
        this.showWeekDay = false;
        this.showLabel = true;
        initView();
    }

    public void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "82f50d9448774d7cdd44b229a3b32de0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "82f50d9448774d7cdd44b229a3b32de0");
            return;
        }
        this.rootView = inflate(getContext(), R.layout.view_simple_date, this);
        this.labelView = (TextView) this.rootView.findViewById(R.id.tv_label);
        this.dateView = (TextView) this.rootView.findViewById(R.id.tv_date);
        // Only the date text gets the typeface that DrarevelTypeface returns for this font file
        // name; the label keeps its default font.
        this.dateView.setTypeface(DrarevelTypeface.getTypeface("maoyanheiti_regular.otf"));
    }

    @Override
    public void setDateText(String dateText, String label, String weekDay) {
        Object[] objArr = {dateText, label, weekDay};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "88a80e208f0e799658fc4e357e274f34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "88a80e208f0e799658fc4e357e274f34");
            return;
        }
        this.dateView.setText(dateText);
        this.label = label;
        this.date = weekDay;
        refreshText();
    }

    /**
     * Writes the label view directly and skips the showLabel and showWeekDay formatting. A later
     * setShowLabel or setShowWeekDay call rebuilds and overwrites that text.
     */
    public void setLabel(String label) {
        Object[] objArr = {label};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d8660180cb36e56214bb6c885633a89f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d8660180cb36e56214bb6c885633a89f");
            return;
        }
        this.label = label;
        this.labelView.setText(label);
    }

    // Shows the label and, if enabled, the week day in the label view.
    public void refreshText() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ca5ecdddadecf6faa569fa66c6488edf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ca5ecdddadecf6faa569fa66c6488edf");
            return;
        }
        // With label "L" and week day "W": the defaults give "L " with a trailing space, showing
        // the week day gives "L W", and hiding the label while showing the week day gives "W". A
        // null label or week day adds nothing.
        String labelPart = "";
        if (this.showLabel) {
            labelPart = "" + (this.label == null ? "" : this.label + " ");
        }
        String labelLine = labelPart;
        if (this.showWeekDay) {
            labelLine = labelPart + (this.date == null ? "" : this.date);
        }
        this.labelView.setText(labelLine);
    }

    @Override
    public TextFace getTextFace() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Returns a new SimpleDateTextFace built from this view's resources on every call.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7f9f9d2f6720886fcaba7dd0830e9276", 4611686018427387904L) ? (TextFace) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7f9f9d2f6720886fcaba7dd0830e9276") : new SimpleDateTextFace(getResources());
    }

    @Override
    public View getClickView() {
        // The whole view is the click target, and performClick in onTouchEvent feeds that target.
        return this.rootView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Object[] objArr = {motionEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cc227a67c32b8a1d0fe7c049191a07d4", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cc227a67c32b8a1d0fe7c049191a07d4")).booleanValue();
        }
        // Action codes 0, 1 and 3 are DOWN, UP and CANCEL. DOWN presses the date text and claims
        // the gesture, UP clears the pressed state and then clicks, and CANCEL clears it without a
        // click. Other actions such as MOVE leave the pressed state unchanged.
        if (motionEvent.getAction() == 0) {
            this.dateView.setPressed(true);
            return true;
        } else if (motionEvent.getAction() != 1) {
            if (motionEvent.getAction() == 3) {
                this.dateView.setPressed(false);
            }
            return false;
        } else {
            this.dateView.setPressed(false);
            performClick();
            return false;
        }
    }

    public void setShowWeekDay(boolean showWeekDay) {
        Object[] objArr = {new Byte(showWeekDay ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "54bed6d1a97d4912e2bd71900a69f828", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "54bed6d1a97d4912e2bd71900a69f828");
            return;
        }
        // Stores the flag and rebuilds the label line from the cached label and week day.
        this.showWeekDay = showWeekDay;
        refreshText();
    }

    public void setShowLabel(boolean showLabel) {
        Object[] objArr = {new Byte(showLabel ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4be84ce8af6c9b17160effa55b94396c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4be84ce8af6c9b17160effa55b94396c");
            return;
        }
        // Stores the flag and re-renders. This also replaces any text that setLabel wrote
        // directly.
        this.showLabel = showLabel;
        refreshText();
    }
}
