/*
 * Shows a horizontally scrolling row of text labels built from a list of TypeName entries, with
 * exactly one label styled as selected. setTypeData fills the single inner LinearLayout created by
 * initContainer, so initContainer must run first, which the constructor ensures. Each label's
 * click handler compares against selectedName and previousName, restyles every label, notifies the
 * TypeSelectListener and calls scrollToView so the tapped label ends up fully on screen. Every
 * method first asks PatchProxy whether a redirect is installed in changeQuickRedirect; if so, the
 * call is dispatched there and the rest of the body is skipped.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.drarevel.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.TypeName;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;
import java.util.Objects;

public class ScrollMutButtonLayout extends HorizontalScrollView {

    public static ChangeQuickRedirect changeQuickRedirect;

    public interface TypeSelectListener {
        void onTypeSelected(TypeName typeName);
    }

    public LinearLayout container;

    /**
     * Names of the currently tapped label and the last accepted selection; a tap whose name equals
     * previousName is ignored.
     */
    public String selectedName, previousName;

    public ScrollMutButtonLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 1577378)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 1577378);
            return;
        }
        // Empty strings rather than null, so the equality checks in the click handler never see
        // null before setTypeData runs.
        selectedName = "";
        previousName = "";
        initContainer();
    }

    /**
     * Scrolls only when the target sticks out past a screen edge, and adds a small margin beyond
     * that edge; a label already fully visible causes no scroll.
     */
    public final void scrollToView(View targetView) {
        if (PatchProxy.isSupport(new Object[]{targetView}, this, changeQuickRedirect, 13687933)) {
            PatchProxy.accessDispatch(new Object[]{targetView}, this, changeQuickRedirect, 13687933);
            return;
        }
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        int screenWidth = DisplayUtils.getScreenWidth();
        // The target starts left of the screen: a negative x plus a further 30dp scrolls left. For
        // example, x = -40 at a density of 2 gives smoothScrollBy(-40 - 60) = -100 px.
        if (location[0] < 0) {
            smoothScrollBy(location[0] - DisplayUtils.dpToPx(30f), 0);
        } else if (location[0] + targetView.getWidth() >= screenWidth) {
            smoothScrollBy((location[0] + targetView.getWidth() - screenWidth) + DisplayUtils.dpToPx(20f), 0);
        }
    }

    /**
     * A HorizontalScrollView holds one direct child, so every label and divider goes into this one
     * horizontal LinearLayout, padded 15dp on each side.
     */
    public final void initContainer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7362358)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7362358);
            return;
        }
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        container.setPadding(DisplayUtils.dpToPx(15f), 0, DisplayUtils.dpToPx(15f), 0);
        container.setGravity(Gravity.CENTER_VERTICAL);
        addView(container);
    }

    /**
     * position must be a valid index into names, or names.get throws before any view is added;
     * listener must be non-null, because it is called on every accepted tap.
     */
    public void setTypeData(final ArrayList<TypeName> names, int position, final TypeSelectListener listener) {
        if (PatchProxy.isSupport(new Object[]{names, position, listener}, this, changeQuickRedirect, 6405233)) {
            PatchProxy.accessDispatch(new Object[]{names, position, listener}, this, changeQuickRedirect, 6405233);
            return;
        }
        selectedName = names.get(position).name;
        previousName = selectedName;
        for (int i = 0; i < names.size(); i++) {
            APTextView textView = new APTextView(getContext());
            textView.setText(names.get(i).name);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#ff222222"));
            // Selected look: 17sp, default typeface, dark text. Every other label is 15sp,
            // sans-serif and grey; the click handler reapplies the same two styles.
            if (i == position) {
                textView.setTextSize(17f);
                textView.setTextColor(Color.parseColor("#ff222222"));
                textView.setTypeface(Typeface.DEFAULT);
            } else {
                textView.setTextSize(15f);
                textView.setTypeface(Typeface.SANS_SERIF);
                textView.setTextColor(Color.parseColor("#777777"));
            }
            // The TypeName itself is stored as the tag so the click handler can read the name back
            // and pass the same object to the listener.
            textView.setTag(names.get(i));
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedName = ((TypeName)v.getTag()).name;
                    // Tapping the label that is already selected does nothing: no restyle, no
                    // callback and no scroll.
                    if (Objects.equals(selectedName, previousName)) {
                        return;
                    }
                    // Children alternate between labels and dividers, so only every second one is a label
                    for (int i = 0; i < container.getChildCount(); i += 2) {
                        APTextView textView = (APTextView) container.getChildAt(i);
                        if (selectedName.equals(((TypeName) textView.getTag()).name)) {
                            textView.setTextSize(17f);
                            textView.setTypeface(Typeface.DEFAULT);
                            textView.setTextColor(Color.parseColor("#ff222222"));
                        } else {
                            // The old selection is always in this branch, because it differs from
                            // the new one. Matching it moves previousName to the new name, so
                            // later labels in the loop are compared against that new value.
                            if (previousName.equals(((TypeName) textView.getTag()).name)) {
                                previousName = selectedName;
                            }
                            textView.setTextSize(15f);
                            textView.setTypeface(Typeface.SANS_SERIF);
                            textView.setTextColor(Color.parseColor("#777777"));
                        }
                    }
                    listener.onTypeSelected((TypeName) v.getTag());
                    scrollToView(v);
                }
            });
            // Each label is 46dp tall and as wide as its text.
            container.addView(textView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DisplayUtils.dpToPx(46f)));
            // A 0.5dp by 10dp grey divider follows every label except the last, which keeps labels
            // at the even child indices that the click handler's loop depends on.
            if (i != names.size() - 1) {
                View view = new View(getContext());
                view.setBackgroundColor(Color.parseColor("#cccccc"));
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DisplayUtils.dpToPx(0.5f), DisplayUtils.dpToPx(10f));
                lp.setMargins(DisplayUtils.dpToPx(10f), DisplayUtils.dpToPx(0.5f), DisplayUtils.dpToPx(10f), 0);
                lp.gravity = Gravity.CENTER_VERTICAL;
                container.addView(view, lp);
            }
        }
        requestLayout();
    }
}
