/*
 * Shows a date bar with previous and next controls around a central date text, plus a presell tip
 * and a divider that starts hidden. setDateText caches the date, label and suffix strings, and
 * refreshText rebuilds the central text from that cache using the showLabel and showSuffix flags.
 * That lets setShowSuffix re-render without the caller passing the strings again. Callers reach
 * the previous and next controls and the date text through the getters to attach their own click
 * handling. setPreEnabled and setNextEnabled only restyle those controls. Each method first checks
 * PatchProxy for a registered replacement and skips its own body when one is found.
 */
package com.sankuai.moviepro.views.custom_views.date_view.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.date_view.listener.DateViewListener2;
import com.sankuai.moviepro.views.custom_views.date_view.text.DateTextFace;
import com.sankuai.moviepro.views.custom_views.date_view.text.TextFace;

public class NewDateView extends FrameLayout implements DateViewListener2, DateView2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Values last passed to setDateText; refreshText reads them, so they can be null until that
     * first call.
     */
    public String date;
    public String label;
    public TextView preView;
    public TextView nextView;
    public TextView dateView;
    public TextView presellView;
    public String suffix;
    /**
     * Set by the constructors to show the label and hide the suffix; a constructor whose patch
     * branch is taken leaves both false.
     */
    public boolean showLabel;
    public boolean showSuffix;
    public View dateLine;

    public NewDateView(@NonNull Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "47b4753dde6f841831b3d98ecf7a4952", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "47b4753dde6f841831b3d98ecf7a4952");
            // Returning here skips both the flag defaults and initView, leaving every child view
            // field null.
            return;
        }
        this.showLabel = true;
        this.showSuffix = false;
        initView();
    }

    public NewDateView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7fb4f00e495ceaad283cc3bebf0b2c22", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7fb4f00e495ceaad283cc3bebf0b2c22");
            return;
        }
        this.showLabel = true;
        this.showSuffix = false;
        initView();
    }

    public NewDateView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Object[] objArr = {context, attributeSet, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7737ba83fbae0880080f2bfeeca71ece", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7737ba83fbae0880080f2bfeeca71ece");
            return;
        }
        this.showLabel = true;
        this.showSuffix = false;
        initView();
    }

    private void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5ba89b7b94d6ed92d72a854cf1c77ee8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5ba89b7b94d6ed92d72a854cf1c77ee8");
            return;
        }
        // With this as the root, the returned view is this FrameLayout, so the lookups search the
        // freshly attached children.
        View rootView = inflate(getContext(), R.layout.view_date, this);
        this.preView = (TextView) rootView.findViewById(R.id.tv_pre);
        this.nextView = (TextView) rootView.findViewById(R.id.tv_next);
        this.dateView = (TextView) rootView.findViewById(R.id.tv_date);
        this.presellView = (TextView) rootView.findViewById(R.id.iv_tip_presell);
        this.dateLine = rootView.findViewById(R.id.date_line);
        // The divider is hidden at start, and nothing in this class makes it visible again.
        this.dateLine.setVisibility(GONE);
    }

    @Override
    public void setDateText(String date, String label, String suffix) {
        Object[] objArr = {date, label, suffix};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "399affa7dc1ea32dac248e4cc3f905c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "399affa7dc1ea32dac248e4cc3f905c8");
            return;
        }
        this.date = date;
        this.label = label;
        this.suffix = suffix;
        refreshText();
    }

    // Shows "label date suffix", leaving out the label or suffix when disabled.
    public void refreshText() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1066223488a7c7753abbff27ac73a50b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1066223488a7c7753abbff27ac73a50b");
            return;
        }
        // With label "L", date "D" and suffix "S": the defaults give "L D", and showing the suffix
        // gives "L D S". A null label drops both the label and its space, while a null date with
        // label "L" leaves "L " with a trailing space.
        String labelPrefix = "";
        if (this.showLabel) {
            labelPrefix = "" + (this.label == null ? "" : this.label + " ");
        }
        String text = labelPrefix + (this.date == null ? "" : this.date);
        if (this.showSuffix) {
            text = text + (this.suffix == null ? "" : " " + this.suffix);
        }
        this.dateView.setText(text);
    }

    @Override
    public TextFace getTextFace() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Builds a fresh DateTextFace from this view's resources on every call instead of caching
        // one.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e9d283c33689e85b55a60d268e0b8d1d", 4611686018427387904L) ? (TextFace) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e9d283c33689e85b55a60d268e0b8d1d") : new DateTextFace(getResources());
    }

    @Override
    public View getClickView() {
        // Only the date text is offered as the click target, not the whole bar.
        return this.dateView;
    }

    @Override
    public void setPreEnabled(boolean enabled) {
        Object[] objArr = {new Byte(enabled ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dd0db2e99d1e0b508439de8831cd7cc9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dd0db2e99d1e0b508439de8831cd7cc9");
        } else if (enabled) {
            this.preView.setTextColor(getResources().getColor(R.color.hex_222222));
        } else {
            this.preView.setTextColor(getResources().getColor(R.color.hex_999999));
        }
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        Object[] objArr = {new Byte(enabled ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "641a9e8723b055deca5cf5af872fea46", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "641a9e8723b055deca5cf5af872fea46");
        } else if (enabled) {
            // Swaps the right-hand compound drawable and the text color together. The enabled
            // color is parsed from a hex literal, while the disabled color comes from a resource.
            this.nextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.date_right_enable, 0);
            this.nextView.setTextColor(Color.parseColor("#333333"));
        } else {
            this.nextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.date_right_disable, 0);
            this.nextView.setTextColor(this.nextView.getResources().getColor(R.color.hex_cccccc));
        }
    }

    @Override
    public void setPreText(boolean visible, String text) {
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a hidden control also gives up its
        // space in the layout.
        int visibility = 0;
        Object[] objArr = {new Byte(visible ? (byte) 1 : 0), text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1d1e2c45d13967e840c043aacb62ae51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1d1e2c45d13967e840c043aacb62ae51");
            return;
        }
        TextView textView = this.preView;
        if (!visible) {
            visibility = 8;
        }
        textView.setVisibility(visibility);
        // The text is set even when the control is hidden, so it is already current when the
        // control is shown again.
        this.preView.setText(text);
    }

    @Override
    public void setNextText(boolean visible, String text) {
        int visibility = 0;
        Object[] objArr = {new Byte(visible ? (byte) 1 : 0), text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f23329c714c44e4000ee386240cf58e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f23329c714c44e4000ee386240cf58e1");
            return;
        }
        TextView textView = this.nextView;
        if (!visible) {
            visibility = 8;
        }
        textView.setVisibility(visibility);
        // As with the previous control, GONE frees the space and the text is still updated while
        // hidden.
        this.nextView.setText(text);
    }

    @Override
    public View getPreView() {
        return this.preView;
    }

    @Override
    public View getNextView() {
        return this.nextView;
    }

    public void setPresellVisible(boolean visible) {
        int visibility = 0;
        Object[] objArr = {new Byte(visible ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "03feaef856b7bf25f6e3e299da1d339f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "03feaef856b7bf25f6e3e299da1d339f");
            return;
        }
        TextView textView = this.presellView;
        if (!visible) {
            visibility = 8;
        }
        // Only toggles the tip between VISIBLE and GONE; its content comes from the layout.
        textView.setVisibility(visibility);
    }

    public void setShowSuffix(boolean showSuffix) {
        Object[] objArr = {new Byte(showSuffix ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "21a2f148158dc2b8164fbad29631d784", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "21a2f148158dc2b8164fbad29631d784");
            return;
        }
        // Re-renders from the cached strings. If this runs before setDateText, the cache is all
        // null and the date text becomes empty.
        this.showSuffix = showSuffix;
        refreshText();
    }
}
